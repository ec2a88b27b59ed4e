/*
 * Shows the user's orders on five pages, one per order state, with a tab strip and a ViewPager
 * kept in step. initView builds the five fragments and their matching tabs. initData picks the
 * opening page from the launch intent, and initLisenners links page swipes to tab selection and
 * tab taps to page changes. initData's setCurrentItem only moves the pager once initView has set
 * its adapter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderPageAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.TabEntity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity
        implements OnTabSelectListener {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private ArrayList<OrderStateFragment> fragment_list;
    private ArrayList<CustomTabEntity> mTabEntities;
    private OrderPageAdapter mOrderPageAdapter;
    /**
     * Tab titles in page order. Index i here matches the fragment created with newIntance(i), and
     * the array's length bounds the valid start index.
     */
    private String[] str_tags =new String[]{"全部","待付款","待发货","待收货","已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * checked_index selects the opening page, from 0 through 4, and is stored under the key that
     * initData reads back.
     */
    public static void actionActivity(Context context,int checked_index){
        Intent intent=new Intent(context,OrderListActivity.class);
        intent.putExtra("order_checked_index_key",checked_index);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        // The right-side search icon is set here, but the right text view is hidden at the end of
        // initView.
        setRight(R.mipmap.order_search,"",0);
        fragment_list=new ArrayList<>();
        // The fragment order must match str_tags, since the adapter pairs page i with title i.
        fragment_list.add(OrderStateFragment.newIntance(0));
        fragment_list.add(OrderStateFragment.newIntance(1));
        fragment_list.add(OrderStateFragment.newIntance(2));
        fragment_list.add(OrderStateFragment.newIntance(3));
        fragment_list.add(OrderStateFragment.newIntance(4));
        mOrderPageAdapter=new OrderPageAdapter(getSupportFragmentManager(),fragment_list,str_tags);
        viewPager.setAdapter(mOrderPageAdapter);

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < str_tags.length; i++) {
            // Title-only tab entries; both icon ids are 0.
            mTabEntities.add(new TabEntity(str_tags[i], 0,0));
        }
        tabLayout.setTabData(mTabEntities);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to page 0 when the extra is absent. Values of 5 or more also fall back to 0;
        // for example, 7 becomes 0.
        int checked_index=getIntent().getIntExtra("order_checked_index_key",0);
        if (checked_index>=str_tags.length){
            checked_index=0;
        }

        // The pager and the tab strip are each set directly, so both start on the same index.
        viewPager.setCurrentItem(checked_index);
        tabLayout.setCurrentTab(checked_index);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initLisenners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onRightText(View view) {
    }


    @Override
    public void onTabSelect(int position) {
        // This is the reverse direction: a tab tap moves the pager, which then fires
        // onPageSelected and sets the same tab again.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }


}
