/*
 * Shows the user's membership points: today's change, total earned, usable and frozen amounts, and
 * a seven-day bar chart. Each onResume asks the presenter for fresh data. requestPointSucess fills
 * the views and stores the result in mPersonalMembershipPoint, while requestPointFailed only
 * reveals the retry view, whose retry repeats the request. The stored result supplies the
 * usable-point amount to the donate and withdraw screens. Withdrawal is also gated on the cached
 * "authstate" preference; other states go through a dialog to the real-name authentication
 * screens.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.PersonalMembershipPoint;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.membershippoint.MembershipPointPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow.AccountFullFlowActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent.AccountPresentMainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.AccountWithDrawActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationStatusActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetworkExceptionView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeGradientView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分首页
 */
public class MembershipPointHomeActivity extends BaseActivity<MembershipPointPresenter> implements IMembershipPointHomeView {
    private static int ACTION_REFRESH = 100;
    private static int ACTION_LOADMORE = 200;
    /**
     * Last non-null result from requestPointSucess. It is null until the first one arrives, and
     * while null the donate and withdraw intents carry no applicationNum extra. A later null
     * result leaves it unchanged.
     */
    PersonalMembershipPoint mPersonalMembershipPoint;
    @BindView(R.id.membership_home_public_topview)
    LGPublicTopView membership_home_public_topview;//标题栏
    @BindView(R.id.columeview_jifen)
    LGColumeGradientView columeview_jifen;//柱行图 近七天
    @BindView(R.id.ns_point_view)
    NestedScrollView ns_point_view;
    @BindView(R.id.tv_point_num)
    TextView tv_point_num;//积分
    @BindView(R.id.tv_total_get)
    TextView tv_total_get;//总共获得
    @BindView(R.id.tv_point_total)
    TextView tv_point_total;//可用积分
    @BindView(R.id.tv_point_freeze)
    TextView tv_point_freeze;//冻结金额
    @BindView(R.id.tv_today_no_income)
    TextView tv_today_no_income;//今日暂无收益
    @BindView(R.id.tv_topview)
    TextView tv_topview;//今日收益

    @BindView(R.id.ll_today_income)
    LinearLayout ll_today_income;//今日积分

    @BindView(R.id.fl_has_no_day_income)
    FrameLayout fl_has_no_day_income;//无收益布局

    @BindView(R.id.ll_has_day_income)
    LinearLayout ll_has_day_income;//有收益

    @BindView(R.id.view_net_work_exception)
    NetworkExceptionView view_net_work_exception;

    private int action = ACTION_LOADMORE;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_point_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        membership_home_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_home_public_topview.setRightButtonImage(R.mipmap.point_list_detail);
        membership_home_public_topview.setViewTitle(getResources().getString(R.string.membership_point_mine));
    }

    //请求积分数据
    private void requestPersonalPoint() {
        // Called from onResume and from the network-retry listener, so each return to this screen
        // reloads the figures.
        mPresenter.requestPersonalPoint();

    }

    //近七天积分
    private void initSevenDayData(List<SevenDayItem> mList) {
        // A null or empty list falls to the else branch and shows the no-income layout, the same
        // as a week of zeros.
        if (mList != null && mList.size() > 0) {
            ArrayList<ColumeXYBean> mlistjf = new ArrayList<ColumeXYBean>();
            // Stays true unless some day has a count above zero, so weeks of only zero or negative
            // counts are treated as no income. Example: counts 0, 0, 4, 0, 0, 0, 0 turn it false
            // and draw seven bars, while seven zeros keep it true.
            boolean isAllzero = true;
            for (SevenDayItem itemJf : mList) {
                // Every day goes into the chart list in the order given, zero days included.
                mlistjf.add(new ColumeXYBean(itemJf.getDate(), itemJf.getCount()));
                if (itemJf.getCount() > 0) {
                    isAllzero = false;
                }
            }
            if (isAllzero) {
                fl_has_no_day_income.setVisibility(View.VISIBLE);
                ll_has_day_income.setVisibility(View.GONE);
            } else {
                fl_has_no_day_income.setVisibility(View.GONE);
                ll_has_day_income.setVisibility(View.VISIBLE);
                // The chart is fed only in this branch. In the no-income branches it keeps
                // whatever data it last had, hidden behind GONE.
                columeview_jifen.setColumeData(mlistjf);
            }

        } else {
            fl_has_no_day_income.setVisibility(View.VISIBLE);
            ll_has_day_income.setVisibility(View.GONE);
        }
    }

    @Override
    protected MembershipPointPresenter createPresenter() {
        return new MembershipPointPresenter();
    }

    @Override
    protected void initLisenners() {
        //标题栏按钮事件
        membership_home_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                //跳转到积分详情列表
                Intent intent = new Intent(getApplicationContext(), AccountFullFlowActivity.class);
                // The same jumpType value 1 is sent to the flow, donate and withdraw screens
                // opened from here.
                intent.putExtra("jumpType", 1);
                startActivity(intent);

            }

            @Override
            public void onSearchViewFocus() {

            }
        });
        view_net_work_exception.setOnNetWorkListener(new NetworkExceptionView.NetWorkListener() {
            @Override
            public void OnNetReTry() {
                // Retries the same request. A success then hides this view at the top of
                // requestPointSucess.
                requestPersonalPoint();
            }
        });
    }

    @OnClick({R.id.ll_donate_other, R.id.ll_get_cash})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_donate_other://赠送他人
                Intent intent = new Intent(this, AccountPresentMainActivity.class);
                intent.putExtra("jumpType", 1);
                if (mPersonalMembershipPoint != null) {
                    intent.putExtra("applicationNum", mPersonalMembershipPoint.getUsefulPoint()); //账户余额
                }

                startActivity(intent);
                break;

            case R.id.ll_get_cash://申请提现

                // Read at click time from shared preferences, not from the points response. It is
                // final so the dialog callback below can pass it on.
                final String userAuth = SharedPreferenceHandler.getInstance().getString("authstate");
                /*
                 * 认证状态 true ：认证成功去申请提现
                 * 其他情况：弹框（关闭、去认证）
                 * */
                if (!TextUtils.isEmpty(userAuth) && String.valueOf(3).equals(userAuth)) {
                    Intent acashIntent = new Intent(getBaseContext(), AccountWithDrawActivity.class);
                    acashIntent.putExtra("jumpType", 1);
                    if (mPersonalMembershipPoint != null)
                        acashIntent.putExtra("applicationNum", mPersonalMembershipPoint.getUsefulPoint()); //账户余额
                    startActivity(acashIntent);
                } else {
                    showCommonContentDialog(getResources().getString(R.string.dialog_author_unsucess),
                            getResources().getString(R.string.dialog_application_cash_tip),
                            getResources().getString(R.string.dialog_author_know),
                            getResources().getString(R.string.dialog_author_goauthor), new CommonDialogInterface() {
                                @Override
                                public void doLeftOperation() {

                                }

                                @Override
                                public void doRightOperation() {
                                    confirmAuthor(userAuth);
                                }
                            });
                }


                break;
        }

    }

    //验证认证状态
    private void confirmAuthor(String state) {
        // Maps the state string to a target screen: "1", "2", "3" and "4" open the status screen,
        // and anything else, null and empty included, opens the authentication form. Example: "2"
        // sets ifAuthorto and opens the status screen, while "5" opens the form.
        boolean ifAuthortofail = !TextUtils.isEmpty(state) && state.equals("3") ? true : false;
        boolean ifAuthorto = !TextUtils.isEmpty(state) && (state.equals("1") || state.equals("2")) ? true : false;
        boolean ifAuthorstate = !TextUtils.isEmpty(state) && state.equals("4") ? true : false;

        if (ifAuthortofail || ifAuthorto || ifAuthorstate) {
            startActivity(new Intent(this, RealNameAuthenticationStatusActivity.class));
        } else {
            startActivity(new Intent(this, RealNameAuthenticationActivity.class));
        }
    }

    @Override
    public void requestPointSucess(PersonalMembershipPoint data) {
        // Hidden first, before the null check, so even a null result clears an earlier failure
        // view.
        view_net_work_exception.setVisibility(View.GONE);
        if (data != null) {
            mPersonalMembershipPoint = data;

            // Zero hides today's figure and shows the no-income text. A nonzero count shows the
            // figure, with a plus sign added only for positive counts. Example: 12 shows "+"
            // before the formatted 12, while -5 is formatted without an added sign.
            if (data.getDayNewCount() == 0) {//今日积分为0
                tv_today_no_income.setVisibility(View.VISIBLE);
                tv_topview.setVisibility(View.GONE);
                ll_today_income.setVisibility(View.GONE);
            } else {
                tv_today_no_income.setVisibility(View.GONE);
                tv_topview.setVisibility(View.VISIBLE);
                ll_today_income.setVisibility(View.VISIBLE);
                if (data.getDayNewCount() > 0) {
                    tv_point_num.setText("+" + ConvertUtils.parsePointNumberByThousands(data.getDayNewCount()));
                } else {
                    tv_point_num.setText(ConvertUtils.parsePointNumberByThousands(data.getDayNewCount()));
                }
            }

            // The three totals are refreshed on every non-null result, regardless of today's
            // count.
            tv_total_get.setText(ConvertUtils.parsePointNumberByThousands(data.getPointAmount()));
            tv_point_total.setText(ConvertUtils.parsePointNumberByThousands(data.getUsefulPoint()));
            tv_point_freeze.setText(ConvertUtils.parsePointNumberByThousands(data.getFreezePoint()));

            // Chart visibility is decided separately from today's figure, so a zero today can sit
            // beside a populated week.
            initSevenDayData(data.getRecords());
        } else {
            // Null data resets the screen to the zero state. mPersonalMembershipPoint keeps any
            // earlier result, so the buttons still pass its usable points.
            initNoData();
        }
    }

    @Override
    public void requestPointFailed() {
        // Only shows the retry view; the figures already on screen stay as they were.
        view_net_work_exception.setVisibility(View.VISIBLE);
    }

    private void initNoData() {
        tv_today_no_income.setVisibility(View.VISIBLE);
        fl_has_no_day_income.setVisibility(View.VISIBLE);
        tv_topview.setVisibility(View.GONE);
        ll_today_income.setVisibility(View.GONE);
        ll_has_day_income.setVisibility(View.GONE);
        // Literal text, not passed through ConvertUtils like the loaded figures.
        tv_total_get.setText("0.00");
        tv_point_total.setText("0.00");
        tv_point_freeze.setText("0.00");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and each return from the screens opened
        // here, so the figures are reloaded after coming back from them.
        requestPersonalPoint();
    }
}
