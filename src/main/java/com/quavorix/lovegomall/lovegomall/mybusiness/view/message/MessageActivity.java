/*
 * Shows the user's messages as three tabs, one MsgFragment per type, and keeps the tab labels
 * showing the unread counts that the fragments report back through sendMessageValue. MSG_TYPES,
 * MSG_TITLES, mFragments and the tabs share one index, so position i means the same type in each
 * of them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message.MessagePageAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.EventMesgBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

/**
 * 我的消息：每类消息一页（MsgFragment），页签上显示该类的未读数；切到哪页就刷新哪页
 */
public class MessageActivity extends BaseActivity implements MsgFragment.CallBackValue {

    /**
     * 消息类型（msgType）与页签名一一对应
     */
    public static final int[] MSG_TYPES = new int[]{1, 2, 3};
    private static final String[] MSG_TITLES = new String[]{"活动消息", "通知消息", "订单消息"};

    private TabLayout tab_message;
    private ViewPager vp_message;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        setTitle("我的消息");
        tab_message = (TabLayout) findViewById(R.id.tab_message);
        vp_message = (ViewPager) findViewById(R.id.vp_message);
        for (int type : MSG_TYPES) {
            mFragments.add(MsgFragment.newIntance(type));
        }
        // A limit equal to the page count keeps every fragment alive, so paging doesn't tear one
        // down and lose its state.
        vp_message.setOffscreenPageLimit(MSG_TYPES.length);
        // The adapter gets a copy of the titles, so it can't change the base labels that
        // sendMessageValue adds counts to.
        vp_message.setAdapter(new MessagePageAdapter(getSupportFragmentManager(), mFragments, MSG_TITLES.clone()));
        tab_message.setupWithViewPager(vp_message);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initLisenners() {
        // Each page reloads when it is selected; the cast holds because initView fills mFragments
        // only with MsgFragment.
        vp_message.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((MsgFragment) mFragments.get(position)).setUpdataData();
            }
        });
    }

    /**
     * 各类未读数显示在对应页签上，如"活动消息(2)"
     */
    @Override
    public void sendMessageValue(ArrayList<EventMesgBean> eventMesgBeanList) {
        if (eventMesgBeanList == null) {
            return;
        }
        // Each reported type is checked against every tab, so unknown types and null entries
        // change nothing, and a count of 0 or less puts back the plain title.
        for (EventMesgBean bean : eventMesgBeanList) {
            for (int i = 0; i < MSG_TYPES.length; i++) {
                TabLayout.Tab tab = tab_message.getTabAt(i);
                if (bean != null && bean.getMsgType() == MSG_TYPES[i] && tab != null) {
                    tab.setText(bean.getUnReadNum() > 0 ? MSG_TITLES[i] + "(" + bean.getUnReadNum() + ")" : MSG_TITLES[i]);
                }
            }
        }
    }
}
