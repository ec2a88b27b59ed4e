/*
 * Shows the user's commission balance, today's change and a seven-day income chart, and leads to
 * the account-flow list and the withdrawal screen. Each onResume, and each retry from the
 * network-error view, asks the presenter for data, and the presenter replies through
 * requestCommissionSucess or requestCommissionFailed. A successful reply fills the text fields,
 * chooses between the chart and its placeholder, and is kept in mPersonalCommissionBean so the
 * withdrawal button can pass the usable amount. Withdrawal opens only when the cached authstate
 * preference equals "3". Any other value shows a dialog whose right button goes to a real-name
 * authentication screen chosen by confirmAuthor.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commission.PersonalCommissionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commission.CommissionPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow.AccountFullFlowActivity;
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

public class CommissionHomeActivity extends BaseActivity<CommissionPresenter> implements ICommissionView {

    @BindView(R.id.membership_home_public_topview)
    LGPublicTopView membership_home_public_topview;
    @BindView(R.id.ns_point_view)
    NestedScrollView ns_point_view;

    @BindView(R.id.tv_topview)
    TextView tv_topview;
    @BindView(R.id.tv_commission_num)
    TextView tv_commission_num;
    @BindView(R.id.ll_today_income)
    LinearLayout ll_today_income;
    @BindView(R.id.tv_today_no_income)
    TextView tv_today_no_income;
    @BindView(R.id.tv_commission_total)
    TextView tv_commission_total;
    @BindView(R.id.tv_commission_used)
    TextView tv_commission_used;
    @BindView(R.id.tv_commission_freeze)
    TextView tv_commission_freeze;
    @BindView(R.id.fl_has_no_day_income)
    FrameLayout fl_has_no_day_income;
    @BindView(R.id.ll_has_day_income)
    LinearLayout ll_has_day_income;
    @BindView(R.id.columeview_jifen)
    LGColumeGradientView columeview_jifen;

    @BindView(R.id.view_net_work_exception)
    NetworkExceptionView view_net_work_exception;

    /**
     * Last non-null response, null until the first one arrives; before that, withdrawal opens
     * without an amount.
     */
    PersonalCommissionBean mPersonalCommissionBean;

    @Override
    protected CommissionPresenter createPresenter() {
        return new CommissionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_home;
    }

    @Override
    protected void initView() {
        membership_home_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_home_public_topview.setRightButtonImage(R.mipmap.point_list_detail);
        membership_home_public_topview.setViewTitle(getResources().getString(R.string.commission_mine));
    }

    /**
     * Left empty because onResume runs after creation and makes the first request.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void requestCommissionData() {
        mPresenter.requestCommission();
    }

    /**
     * Builds one chart bar per day from its date and count. The chart is shown only when at least
     * one count is above zero: seven days of 0 show the no-income placeholder instead. A null or
     * empty list also shows the placeholder.
     */
    private void initSevenDayData(List<SevenDayItem> sevenDayItemList) {

        if (sevenDayItemList != null && sevenDayItemList.size() > 0) {
            ArrayList<ColumeXYBean> columeXYBeanList = new ArrayList<>();
            boolean isNohistory = true;
            for (SevenDayItem sevenDayItem : sevenDayItemList) {
                columeXYBeanList.add(new ColumeXYBean(sevenDayItem.getDate(), sevenDayItem.getCount()));
                if (sevenDayItem.getCount() > 0) {
                    isNohistory = false;
                }
            }
            if (isNohistory) {
                fl_has_no_day_income.setVisibility(View.VISIBLE);
                ll_has_day_income.setVisibility(View.GONE);
            } else {
                fl_has_no_day_income.setVisibility(View.GONE);
                ll_has_day_income.setVisibility(View.VISIBLE);
                columeview_jifen.setColumeData(columeXYBeanList);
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
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Opens the account-flow list with jumpType 3, the same value this screen passes
                // to the withdrawal screen.
                Intent intent = new Intent(getApplicationContext(), AccountFullFlowActivity.class);
                intent.putExtra("jumpType", 3);
                startActivity(intent);
            }

            @Override
            public void onSearchViewFocus() {

            }
        });

        view_net_work_exception.setOnNetWorkListener(new NetworkExceptionView.NetWorkListener() {
            @Override
            public void OnNetReTry() {
                // Retrying from the error view repeats the same request that onResume makes.
                requestCommissionData();
            }
        });
    }

    @OnClick({R.id.ll_bottom})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                // Authorization state read from shared preferences; only the string "3" opens
                // withdrawal directly.
                String authstate = SharedPreferenceHandler.getInstance().getString("authstate");
                if (!TextUtils.isEmpty(authstate) && String.valueOf(3).equals(authstate)) {

                    Intent intent = new Intent(this, AccountWithDrawActivity.class);
                    intent.putExtra("jumpType", 3);
                    // If no response has arrived yet, the applicationNum extra is left out.
                    if (mPersonalCommissionBean != null) {
                        intent.putExtra("applicationNum", mPersonalCommissionBean.getUsableAmount());
                    }
                    startActivity(intent);

                } else {
                    showCommonContentDialog(getResources().getString(R.string.dialog_author_unsucess),
                            getResources().getString(R.string.dialog_application_commison_tip),
                            getResources().getString(R.string.dialog_author_know),
                            getResources().getString(R.string.dialog_author_goauthor), new BaseActivity.CommonDialogInterface() {
                                @Override
                                public void doRightOperation() {
                                    // Passes the authstate read when the button was clicked; the
                                    // preference is not read again.
                                    confirmAuthor(authstate);
                                }

                                @Override
                                public void doLeftOperation() {

                                }
                            });
                }
                break;
        }
    }

    /**
     * Routes to the status screen for states "1", "2", "3" or "4" and to the authentication form
     * for anything else, including null or empty. Each equals call sits behind an isEmpty check,
     * so it is never made on null.
     */
    private void confirmAuthor(String authstate) {
        boolean getAuthor = false;
        if (!TextUtils.isEmpty(authstate)) {
            if (authstate.equals("3")) {
                getAuthor = true;
            }
        }
        if (!TextUtils.isEmpty(authstate)) {
            if (authstate.equals("1") || authstate.equals("2")) {
                getAuthor = true;
            }
        }
        if (!TextUtils.isEmpty(authstate)) {
            if (authstate.equals("4")) {
                getAuthor = true;
            }
        }
        if (getAuthor) {
            startActivity(new Intent(this, RealNameAuthenticationStatusActivity.class));
        } else {
            startActivity(new Intent(this, RealNameAuthenticationActivity.class));
        }

    }


    @Override
    public void requestCommissionFailed(String message) {
        // Only shows the error view; the fields keep their previous values, and the next success
        // hides the view again.
        view_net_work_exception.setVisibility(View.VISIBLE);

    }

    /**
     * Used when the response is null. It shows the no-income placeholders, hides today's income
     * and the chart, and sets the three totals to "0".
     */
    private void initNoData(){
        tv_today_no_income.setVisibility(View.VISIBLE);
        fl_has_no_day_income.setVisibility(View.VISIBLE);

        tv_topview.setVisibility(View.GONE);
        ll_today_income.setVisibility(View.GONE);
        ll_has_day_income.setVisibility(View.GONE);

        tv_commission_total.setText("0");
        tv_commission_used.setText("0");
        tv_commission_freeze.setText("0");
    }

    @Override
    public void requestCommissionSucess(PersonalCommissionBean personalCommissionBean) {
        // Any success hides the error view, even one with a null response.
        view_net_work_exception.setVisibility(View.GONE);
        if (personalCommissionBean != null) {
            mPersonalCommissionBean = personalCommissionBean;
            // A zero change shows the no-income label. Otherwise the amount is shown: 1234.5 gets
            // a leading "+" before the thousands-formatted text, while a negative value is shown
            // exactly as the formatter returns it.
            if (personalCommissionBean.getTodayAddAmount() == 0) {
                tv_today_no_income.setVisibility(View.VISIBLE);
                tv_topview.setVisibility(View.GONE);
                ll_today_income.setVisibility(View.GONE);
            } else {
                tv_today_no_income.setVisibility(View.GONE);
                tv_topview.setVisibility(View.VISIBLE);
                ll_today_income.setVisibility(View.VISIBLE);

                if (personalCommissionBean.getTodayAddAmount() > 0) {
                    tv_commission_num.setText("+" + ConvertUtils.parsePointNumberByThousands(personalCommissionBean.getTodayAddAmount()));
                } else {
                    tv_commission_num.setText(ConvertUtils.parsePointNumberByThousands(personalCommissionBean.getTodayAddAmount()));
                }
            }
            // Only the total carries the yuan suffix; the usable and frozen amounts are plain
            // numbers.
            tv_commission_total.setText(ConvertUtils.parsePointNumberByThousands(personalCommissionBean.getAddupAmount()) + "元");
            tv_commission_used.setText(ConvertUtils.parsePointNumberByThousands(personalCommissionBean.getUsableAmount()));
            tv_commission_freeze.setText(ConvertUtils.parsePointNumberByThousands(personalCommissionBean.getUnUsableAmount()));

            // The response's records feed the seven-day chart.
            initSevenDayData(personalCommissionBean.getRecords());

        } else {
            initNoData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back into view, so the balances are fetched again
        // after returning from withdrawal or other screens.
        requestCommissionData();
    }

}
