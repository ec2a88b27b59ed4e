/*
 * Shows owner-member statistics. The screen asks OwnerMemberPresenter for data once in initData
 * and handles the result in requestOwnerMemberSucess or requestOwnerMemberFailed. A non-null bean
 * fills a two-item grid and its labels through refreshGridData, a column chart through
 * initSevenDayData, and today's and total counts. A null bean or a failure goes through
 * noDataInit, which shows the same widgets in their zero state. The top bar's left button closes
 * the screen and its right button opens MemberListActivity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.ownermember.OwnerMemberAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MineMemberItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.OwnerMemberBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember.OwnerMemberPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeGradientView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主会员
 */
public class OwnerMemberHomeActivity extends BaseActivity<OwnerMemberPresenter> implements IOwnerMemberHomeView {


    @BindView(R.id.membership_home_public_topview)
    LGPublicTopView membership_home_public_topview;
    @BindView(R.id.columeview_jifen)
    LGColumeGradientView columeview_jifen;
    @BindView(R.id.ns_point_view)
    NestedScrollView ns_point_view;
    @BindView(R.id.tv_point_num)
    TextView tv_point_num;
    @BindView(R.id.tv_total_get)
    TextView tv_total_get;
    @BindView(R.id.tv_today_no_income)
    TextView tv_today_no_income;
    @BindView(R.id.tv_topview)
    TextView tv_topview;
    @BindView(R.id.ll_today_income)
    LinearLayout ll_today_income;

    @BindView(R.id.fl_has_no_day_income)
    FrameLayout fl_has_no_day_income;

    @BindView(R.id.ll_has_day_income)
    LinearLayout ll_has_day_income;
    @BindView(R.id.tv_vertical_member)
    TextView tv_vertical_member;
    @BindView(R.id.tv_all_member)
    TextView tv_all_member;

    /**
     * This list is reused across refreshes: it is created on the first refreshGridData call and
     * cleared on later ones, so after any refresh it holds exactly two items.
     */
    List<MineMemberItemBean> mineMemberItemBeans;
    OwnerMemberAdapter ownerMemberAdapter;

    @Override
    protected OwnerMemberPresenter createPresenter() {
        return new OwnerMemberPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_member_home;
    }

    @Override
    protected void initView() {
        membership_home_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_home_public_topview.setRightButtonImage(R.mipmap.point_list_detail);
        membership_home_public_topview.setViewTitle(getResources().getString(R.string.owner_member_mine));
        // refreshGridData calls setNewData on this adapter, so the adapter must exist before
        // either presenter callback runs.
        ownerMemberAdapter = new OwnerMemberAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mPresenter.requestOwnerMember();

    }

    /**
     * Of the seven counts, the grid and the two labels use toKeenCount and allMember. For example,
     * 5 and 12 give items labelled with verticl_member and all_member that hold 5 and 12, and the
     * labels read "5" and "12".
     */
    public void refreshGridData(int toKeenCount, int ownerMemberCount, int tongmingCount, int zhunOnwerCount, int diAgentCount, int shengAgentCount, int allMember) {


        // Clearing the list instead of adding to it keeps the list from growing by two items each
        // time success or failure refreshes the screen.
        if (mineMemberItemBeans == null) {
            mineMemberItemBeans = new ArrayList<>();
        } else {
            mineMemberItemBeans.clear();
        }
        mineMemberItemBeans.add(new MineMemberItemBean(getString(R.string.verticl_member), R.mipmap.member_city, toKeenCount, null));
        mineMemberItemBeans.add(new MineMemberItemBean(getString(R.string.all_member), R.mipmap.city_province, allMember, null));

        ownerMemberAdapter.setNewData(mineMemberItemBeans);
        // Concatenating with "" turns the int into its decimal text; setText(int) would instead
        // look up a string resource with that id.
        tv_vertical_member.setText(toKeenCount + "");
        tv_all_member.setText(allMember + "");
    }


    /**
     * Shows the chart only when at least one day has a positive count. For counts 0, 0, 3, flag
     * ends false and the chart gets all three points, including the zeros. All zeros, an empty
     * list or null show the no-income frame and hide the chart.
     */
    private void initSevenDayData(final List<SevenDayItem> sevenDayItemList) {


        if (sevenDayItemList != null && sevenDayItemList.size() > 0) {
            ArrayList<ColumeXYBean> sExX = new ArrayList<>();

            // flag stays true only while every count seen so far is zero or below.
            boolean flag = true;
            for (SevenDayItem item : sevenDayItemList) {
                sExX.add(new ColumeXYBean(item.getDate(), item.getCount()));

                if (item.getCount() > 0) {
                    flag = false;
                }
            }

            if (flag) {
                fl_has_no_day_income.setVisibility(View.VISIBLE);
                ll_has_day_income.setVisibility(View.GONE);
            } else {
                fl_has_no_day_income.setVisibility(View.GONE);
                ll_has_day_income.setVisibility(View.VISIBLE);
                columeview_jifen.setColumeData(sExX);
            }
        } else {
            fl_has_no_day_income.setVisibility(View.VISIBLE);
            ll_has_day_income.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initLisenners() {
        membership_home_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                OwnerMemberHomeActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(getBaseContext(), MemberListActivity.class));
            }

            @Override
            public void onSearchViewFocus() {

            }
        });
    }

    @Override
    public void requestOwnerMemberFailed(String errorMsg) {
        noDataInit();
    }

    /**
     * This zero state is shared by the failure path and a null bean. It hides today's block and
     * the chart, shows "0人" as the total and resets the grid to zeros. It also passes null to
     * initSevenDayData, which keeps the no-income frame visible.
     */
    private void noDataInit() {
        tv_today_no_income.setVisibility(View.VISIBLE);
        fl_has_no_day_income.setVisibility(View.VISIBLE);
        tv_topview.setVisibility(View.GONE);
        ll_today_income.setVisibility(View.GONE);
        ll_has_day_income.setVisibility(View.GONE);
        tv_total_get.setText("0人");
        refreshGridData(
                0,
                0,
                0,
                0,
                0,
                0,
                0);
        initSevenDayData(null);
    }

    @Override
    public void requestOwnerMemberSucess(OwnerMemberBean bean) {
        // A null bean is handled the same way as a failed request.
        if (bean != null) {
            refreshGridData(
                    bean.getTooKeenCount(),
                    bean.getConsumerCount(),
                    bean.getChannelCount(),
                    bean.getPrepareChannelCCount(),
                    bean.getCityAgentorCount(),
                    bean.getAreaAgentorCount(),
                    bean.getBenefitUserCount());

            initSevenDayData(bean.getRecords());


            // Today's block is shown only for a positive dayNewCount; zero or a negative value
            // shows the no-income text instead.
            if (bean.getDayNewCount() > 0) {
                tv_today_no_income.setVisibility(View.GONE);
                tv_topview.setVisibility(View.VISIBLE);
                ll_today_income.setVisibility(View.VISIBLE);

                tv_point_num.setText(ConvertUtils.parseNumberByThousands(bean.getDayNewCount()));
            } else {
                tv_today_no_income.setVisibility(View.VISIBLE);
                tv_topview.setVisibility(View.GONE);
                ll_today_income.setVisibility(View.GONE);
            }

            // This total uses the same benefit-user count that fills the all-member grid item and
            // its label.
            tv_total_get.setText(ConvertUtils.parseNumberByThousands(bean.getBenefitUserCount()) + "人");


        } else {
            noDataInit();
        }
    }


    @Override
    protected void onResume() {
        // This runs on every resume, before the superclass's onResume.
        columeview_jifen.setInterger(true);
        super.onResume();
    }
}
