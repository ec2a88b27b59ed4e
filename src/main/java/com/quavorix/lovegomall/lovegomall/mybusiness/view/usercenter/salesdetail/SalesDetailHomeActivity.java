/*
 * Shows the signed-in user's sales summary: initData asks the presenter for sales details, and the
 * presenter answers through requestSalesDetailSucess or requestSalesDetailFailed. A successful
 * response is kept in mMineSalesBean. It fills the today and cumulative figures and pushes the
 * default tab's data into the DaysSevenFragment. Each tab click reads mMineSalesBean again to
 * refresh that fragment, recolors the labels and underlines, and slides the arrow under the chosen
 * tab. The role stored in shared preferences is read once in initView. It decides between a
 * four-tab layout and a two-tab layout, and which data set each tab sends to the fragment.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.salesdetail.MineSalesBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.salesdetail.SalesDetailHomePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow.AccountFullFlowActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetworkExceptionView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ScreenUtils;

import java.util.List;

public class SalesDetailHomeActivity extends BaseActivity<SalesDetailHomePresenter> implements ISalesDetailHomeView {

    @BindView (R.id.membership_home_public_topview)
    LGPublicTopView membership_home_public_topview;
    /**
     * Arrow that marks the selected tab; its x translation is worked out from the screen width and
     * the arrow's own width.
     */
    @BindView(R.id.imgv_up_red_arrow)
    ImageView imgv_up_red_arrow;

    @BindView(R.id.tv_agent)
    TextView tv_agent;
    @BindView(R.id.tv_agent_center)
    TextView tv_agent_center;
    /**
     * In the two-tab layout this label and tv_distribuator_center are relabeled and become the
     * only visible tabs.
     */
    @BindView(R.id.tv_distribuator)
    TextView tv_distribuator;
    @BindView(R.id.tv_distribuator_center)
    TextView tv_distribuator_center;

    /**
     * Underline views; the selected tab's line gets color_f2_64_64 and the others get
     * color_F6_F5_F6.
     */
    @BindView(R.id.tv_agent_line)
    View tv_agent_line;
    @BindView(R.id.tv_agent_center_line)
    View tv_agent_center_line;
    @BindView(R.id.tv_distribuator_line)
    View tv_distribuator_line;

    @BindView(R.id.tv_topview)
    TextView tv_topview;

    /**
     * Shown in place of ll_today_income and tv_topview when today's sale amount is not above zero
     * or the response bean is null.
     */
    @BindView(R.id.tv_today_no_income)
    TextView tv_today_no_income;
    //ll_today_income
    @BindView(R.id.ll_today_income)
    LinearLayout ll_today_income;
    @BindView(R.id.tv_sales_num)
    TextView tv_sales_num;
    @BindView(R.id.tv_sales_total)
    TextView tv_sales_total;


    /**
     * Looked up from the fragment manager in initView, not bound by annotation; every tab click
     * and every success or null response calls into it, so initView must run before any of them.
     */
    DaysSevenFragment ds_sales_fragment;

    @BindView(R.id.view_net_work_exception)
    NetworkExceptionView view_net_work_exception;

    /**
     * Role code parsed in initView, defaulting to 1 when none is stored; the values 3, 4, 7 and 8
     * switch to the two-tab layout here and in every click and success branch.
     */
    private int userRoleInt = 1;

    /**
     * Latest non-null response. It stays null until the first success, so a click before then
     * sends 0, 0 and null records to the fragment. A later null response leaves the old bean in
     * place.
     */
    MineSalesBean mMineSalesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_detail_home;
    }

    @Override
    protected SalesDetailHomePresenter createPresenter() {
        return new SalesDetailHomePresenter();
    }

    @BindView(R.id.fl_middle_tab)
    FrameLayout fl_middle_tab;

    @Override
    protected void initView() {
        ds_sales_fragment = (DaysSevenFragment) getSupportFragmentManager().findFragmentById(R.id.ds_sales_fragment);
        membership_home_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_home_public_topview.setRightButtonImage(R.mipmap.point_list_detail);
        membership_home_public_topview.setViewTitle(getResources().getString(R.string.sales_detil_home_mine));


        // Measuring with UNSPECIFIED size-0 specs gives the arrow its natural width through
        // getMeasuredWidth before layout has run, which the centering below needs.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        String role = SharedPreferenceHandler.getInstance().getString("role");
        if (!TextUtils.isEmpty(role)){
            // Only null or empty falls back to 1; a stored value that is not a whole number makes
            // Integer.parseInt throw NumberFormatException here.
            userRoleInt = Integer.parseInt(role);
        }else {
            userRoleInt = 1;
        }

        imgv_up_red_arrow.measure(w,h);

        // Two-tab layout: the agent tabs and their lines are hidden, and the left remaining tab is
        // colored as selected.
        if (userRoleInt == 4||userRoleInt == 3||userRoleInt == 7
                ||userRoleInt == 8
                ) {
            tv_distribuator.setText(getResources().getString(R.string.grow_product_sales));
            tv_distribuator_center.setText(getResources().getString(R.string.not_grow_product_sales));
            tv_agent.setVisibility(View.GONE);
            tv_agent_line.setVisibility(View.GONE);
            tv_agent_center.setVisibility(View.GONE);
            tv_agent_center_line.setVisibility(View.GONE);
            tv_distribuator.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_distribuator_center.setTextColor(getResources().getColor(R.color.color_34_34_34));
            tv_distribuator_line.setBackgroundColor(getResources().getColor(R.color.color_f2_64_64));

            // With two equal tabs the left tab's center is at width/4; for a 1080px screen and a
            // 40px arrow, 1080/4 - 40/2 = 250. Integer division truncates both terms.
            imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() / 4 - (imgv_up_red_arrow.getMeasuredWidth() / 2));
        }else{
            // Four equal tabs are centered at 1/8, 3/8, 5/8 and 7/8 of the width; the first gives
            // 1080/8 - 20 = 115 for the same example.
            imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() / 8 - (imgv_up_red_arrow.getMeasuredWidth() / 2));
        }

    }

    /**
     * Every case moves the arrow, recolors the labels and lines, and calls refreshFragment with a
     * tab index, today's amount, the cumulative amount and the record list. The tab index is 0 to
     * 5, depending on the label and the role.
     */
    @OnClick(value = {R.id.tv_agent, R.id.tv_agent_center, R.id.tv_distribuator, R.id.tv_distribuator_center})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agent:
                imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() / 8 - imgv_up_red_arrow.getWidth() / 2);
                tv_agent.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_agent_center.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_distribuator.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_distribuator_center.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_agent_line.setBackgroundColor(getResources().getColor(R.color.color_f2_64_64));
                tv_agent_center_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));
                tv_distribuator_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));

                // Agent tab, index 0, using the agency amount fields; each null check falls back
                // to 0 or null records.
                ds_sales_fragment.refreshFragment(0,
                        mMineSalesBean == null?0f:mMineSalesBean.getTodayAgencyAmount(),
                        mMineSalesBean == null?0:mMineSalesBean.getAddupAgencyAmount(),
                        mMineSalesBean == null?null:mMineSalesBean.getAgencyRecords());
                break;
            case R.id.tv_agent_center:
                imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() * 3 / 8 - imgv_up_red_arrow.getWidth() / 2);
                tv_agent.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_agent_center.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_distribuator.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_distribuator_center.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_agent_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));
                tv_agent_center_line.setBackgroundColor(getResources().getColor(R.color.color_f2_64_64));
                tv_distribuator_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));
                // Second of four tabs, index 1, using the agency "Btw" fields; the arrow goes to
                // 3/8 of the width.
                ds_sales_fragment.refreshFragment(1,
                        mMineSalesBean == null?0f:mMineSalesBean.getTodayAgencyBtwunt(),
                        mMineSalesBean == null?0:mMineSalesBean.getAddupAgencyBtwunt(),
                        mMineSalesBean == null?null:mMineSalesBean.getAgencyBtRecords());
                break;
            case R.id.tv_distribuator:
                //getTodayGrowAmount
                if (userRoleInt == 4||userRoleInt == 3||userRoleInt == 7
                        ||userRoleInt == 8
                        ) {
                    ds_sales_fragment.refreshFragment(4,
                            mMineSalesBean == null?0f:mMineSalesBean.getTodayGrowAmount(),
                            mMineSalesBean == null?0:mMineSalesBean.getTotalGrowAmount(),
                            mMineSalesBean == null?null:mMineSalesBean.getGrowAmountRecords());
                    imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() / 4 -(imgv_up_red_arrow.getMeasuredWidth() / 2));
                } else {
                    ds_sales_fragment.refreshFragment(2,
                            mMineSalesBean == null?0f:mMineSalesBean.getTodayChannelAmount(),
                            mMineSalesBean == null?0:mMineSalesBean.getAddupChannelAmount(),
                            mMineSalesBean == null?null:mMineSalesBean.getChannelRecords());
                    imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() * 5 / 8 - imgv_up_red_arrow.getWidth() / 2);
                }
                tv_agent.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_agent_center.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_distribuator.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_distribuator_center.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_agent_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));
                tv_agent_center_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));
                tv_distribuator_line.setBackgroundColor(getResources().getColor(R.color.color_f2_64_64));


                break;
            case R.id.tv_distribuator_center:

                // In the two-tab layout this is the right tab: index 5, the not-grow fields, and
                // the arrow at 3/4. Otherwise it is the fourth of four: index 3, the channel "Btw"
                // fields, and the arrow at 7/8.
                if (userRoleInt == 4||userRoleInt == 3||userRoleInt == 7
                        ||userRoleInt == 8
                        ) {
                    ds_sales_fragment.refreshFragment(5,
                            mMineSalesBean == null?0f:mMineSalesBean.getTodayNotGrowAmount(),
                            mMineSalesBean == null?0:mMineSalesBean.getTotalNotGrowAmount(),
                            mMineSalesBean == null?null:mMineSalesBean.getNotGrowAmountRecords());
                    imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() * 3 / 4 - imgv_up_red_arrow.getMeasuredWidth() / 2);
                    tv_distribuator_line.setBackgroundColor(getResources().getColor(R.color.color_f2_64_64));
                } else {
                    ds_sales_fragment.refreshFragment(3,
                            mMineSalesBean == null?0f:mMineSalesBean.getTodayChannelBtwAmount(),
                            mMineSalesBean == null?0:mMineSalesBean.getAddupChannelBtwAmount(),
                            mMineSalesBean == null?null:mMineSalesBean.getChannelBtRecords());
                    imgv_up_red_arrow.animate().translationX(ScreenUtils.getWindowsWidth() * 7 / 8 - imgv_up_red_arrow.getWidth() / 2);
                }
                tv_agent.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_agent_center.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_distribuator.setTextColor(getResources().getColor(R.color.color_34_34_34));
                tv_distribuator_center.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_agent_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));
                tv_agent_center_line.setBackgroundColor(getResources().getColor(R.color.color_F6_F5_F6));


                break;
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result comes back through requestSalesDetailSucess or requestSalesDetailFailed
        // below.
        mPresenter.requestSalesDetail();
    }

    @Override
    protected void initLisenners() {
        // The left button closes this screen; the right button opens AccountFullFlowActivity with
        // jumpType 5.
        membership_home_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                SalesDetailHomeActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                //进入账户流水
                Intent intent_set_pass = new Intent(SalesDetailHomeActivity.this.getApplicationContext(), AccountFullFlowActivity.class);
                intent_set_pass.putExtra("jumpType", 5);
                SalesDetailHomeActivity.this.startActivity(intent_set_pass);
            }

            @Override
            public void onSearchViewFocus() {

            }
        });

        view_net_work_exception.setOnNetWorkListener(new NetworkExceptionView.NetWorkListener() {
            @Override
            public void OnNetReTry() {
                // A retry sends the same request again; the exception view is hidden only when
                // requestSalesDetailSucess runs.
                mPresenter.requestSalesDetail();
            }
        });
    }

    @Override
    public void requestSalesDetailFailed(String msg) {

        // Only shows the error view; the figures on screen and mMineSalesBean keep whatever they
        // held before.
        view_net_work_exception.setVisibility(View.VISIBLE);
    }

    /**
     * Zeroed display for a success callback that carries no bean: totals read 0, and the fragment
     * resets to index 0 with no records. The arrow and tab colors are not touched.
     */
    private void requestFail(){
        tv_today_no_income.setVisibility(View.VISIBLE);
        ll_today_income.setVisibility(View.GONE);
        tv_topview.setVisibility(View.GONE);

        tv_sales_num.setText("0");
        tv_sales_total.setText("0元");

        ds_sales_fragment.refreshFragment(0,0f,0,null);
    }

    @Override
    public void requestSalesDetailSucess(MineSalesBean mineSalesBean) {
        // Hidden before the null check, so a null bean also clears the error view.
        view_net_work_exception.setVisibility(View.GONE);
        if (mineSalesBean != null){
            mMineSalesBean = mineSalesBean;
            // A positive amount shows the income block with a leading "+"; zero or a negative
            // amount shows the no-income text instead.
            if (mineSalesBean.getTodaySaleAmount() >0){
                tv_today_no_income.setVisibility(View.GONE);
                ll_today_income.setVisibility(View.VISIBLE);
                tv_topview.setVisibility(View.VISIBLE);
                if (mineSalesBean.getTodaySaleAmount()>0){
                    tv_sales_num.setText("+"+ConvertUtils.parsePointNumberByThousands(mineSalesBean.getTodaySaleAmount()));
                }else {
                    tv_sales_num.setText(ConvertUtils.parsePointNumberByThousands(mineSalesBean.getTodaySaleAmount()));
                }

            }else {
                tv_today_no_income.setVisibility(View.VISIBLE);
                ll_today_income.setVisibility(View.GONE);
                tv_topview.setVisibility(View.GONE);
            }

            // The cumulative total is formatted by ConvertUtils and suffixed with 元 (yuan) whether
            // or not today had sales.
            tv_sales_total.setText(ConvertUtils.parsePointNumberByThousands(mineSalesBean.getAddupSaleAmount())+"元");

            // Fills the fragment for the tab the arrow was placed under in initView: index 4 for
            // the two-tab layout, index 0 otherwise.
            if (userRoleInt == 4||userRoleInt == 3||userRoleInt == 7
                    ||userRoleInt == 8
                    ) {
                ds_sales_fragment.refreshFragment(4,
                        mMineSalesBean == null?0f:mMineSalesBean.getTodayGrowAmount(),
                        mMineSalesBean == null?0:mMineSalesBean.getTotalGrowAmount(),
                        mMineSalesBean == null?null:mMineSalesBean.getGrowAmountRecords());
            } else {
                ds_sales_fragment.refreshFragment(0,mineSalesBean.getTodayAgencyAmount(),mineSalesBean.getAddupAgencyAmount(),mineSalesBean.getAgencyRecords());
            }

            // Role 7 also gets the channel records through refreshPtSevenDays, on top of the grow
            // data from the two-tab branch.
            if (userRoleInt == 7){
                ds_sales_fragment.refreshPtSevenDays(mMineSalesBean == null?null:mMineSalesBean.getChannelRecords());
            }

        }else {
            requestFail();
        }
    }

}
