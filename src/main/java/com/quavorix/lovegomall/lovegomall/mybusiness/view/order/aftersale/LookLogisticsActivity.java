/*
 * Shows the parcels of an order or of an after-sale service order, one LogisticFragment page per
 * parcel in a ViewPager with matching tabs. initData chooses the request from the Intent extras,
 * and the presenter's result comes back through getLogisticDataSuccess or getLogisticDataError. A
 * successful result builds the pages and the tabs. Listeners set up in initLisenners keep the
 * pager and the tab bar in step, each one moving the other to the same position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.LogisticPageAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.TabEntity;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.LookLogisticsPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看物流：订单（orderId）或售后服务单（serviceId）的包裹，一个包裹一页
 */
public class LookLogisticsActivity extends BaseActivity<LookLogisticsPresenter> implements ILookLogisticsView {

    private CommonTabLayout tablayout_logistic;
    private ViewPager viewpager_logistic;
    private TextView tv_logistic_none;
    private String mOrderId;
    private String mServiceId;

    /**
     * 打开物流页：服务单号不为空时查服务单物流，否则查订单物流
     */
    public static void actionActivity(Context context, String orderId, String serviceId) {
        // Both extras are always put, even when null; initData decides between them.
        Intent intent = new Intent(context, LookLogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("serviceId", serviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_logistics;
    }

    @Override
    protected LookLogisticsPresenter createPresenter() {
        return new LookLogisticsPresenter();
    }

    @Override
    protected void initView() {
        setTitle("查看物流");
        tablayout_logistic = (CommonTabLayout) findViewById(R.id.tablayout_logistic);
        viewpager_logistic = (ViewPager) findViewById(R.id.viewpager_logistic);
        tv_logistic_none = (TextView) findViewById(R.id.tv_logistic_none);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mOrderId = getIntent().getStringExtra("orderId");
        mServiceId = getIntent().getStringExtra("serviceId");
        // A non-empty serviceId wins even when an orderId is also given; otherwise the order
        // request runs with whatever orderId was passed, null included.
        if (!TextUtils.isEmpty(mServiceId)) {
            mPresenter.getServiceLogisticData(mServiceId);
        } else {
            mPresenter.getLogisticData(mOrderId);
        }
    }

    @Override
    protected void initLisenners() {
        // Paging updates the tab, and tab taps move the pager below, so swiping and tapping stay
        // in step.
        viewpager_logistic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tablayout_logistic.setCurrentTab(position);
            }
        });
        tablayout_logistic.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager_logistic.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void getLogisticDataSuccess(ArrayList<LookLogisticsBean> lookLogisticsBeans) {
        // A null or empty result shows only the no-logistics text and hides both the tabs and the
        // pager.
        if (lookLogisticsBeans == null || lookLogisticsBeans.isEmpty()) {
            tv_logistic_none.setVisibility(View.VISIBLE);
            tablayout_logistic.setVisibility(View.GONE);
            viewpager_logistic.setVisibility(View.GONE);
            return;
        }
        tv_logistic_none.setVisibility(View.GONE);
        viewpager_logistic.setVisibility(View.VISIBLE);
        ArrayList<LogisticFragment> fragments = new ArrayList<>();
        ArrayList<String> tags = new ArrayList<>();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Tab and page titles count from 1, e.g. three parcels give 包裹1, 包裹2, 包裹3 in the order the
        // server returned them.
        for (int i = 0; i < lookLogisticsBeans.size(); i++) {
            fragments.add(LogisticFragment.newInstance(lookLogisticsBeans.get(i)));
            tags.add("包裹" + (i + 1));
            tabs.add(new TabEntity("包裹" + (i + 1), 0, 0));
        }
        // one parcel needs no tabs
        tablayout_logistic.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
        // The tab data is set even for a single parcel, whose tab bar stays hidden, so the tab
        // count always matches the page count.
        tablayout_logistic.setTabData(tabs);
        // A fresh adapter replaces any earlier one each time a result arrives.
        viewpager_logistic.setAdapter(new LogisticPageAdapter(getSupportFragmentManager(), fragments, tags));
    }

    @Override
    public void getLogisticDataError(String errorMessage) {
        // An error shows a toast and the no-logistics text but leaves the tab and pager visibility
        // as it was.
        showNomalToastMessage(errorMessage);
        tv_logistic_none.setVisibility(View.VISIBLE);
    }
}
