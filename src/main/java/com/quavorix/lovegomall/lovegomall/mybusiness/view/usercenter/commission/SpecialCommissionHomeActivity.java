/*
 * Shows the user's commission summary, a seven-day income chart and entry points for settlement
 * and explanations. Each onResume and each retry from the network error view asks the presenter
 * for data. The presenter answers through requestCommissionSucess, which fills the amounts and
 * chart, or through requestCommissionFailed, which shows the error view. The bottom button reads
 * the stored authstate: only the value "3" opens the settlement-type chooser, which starts the
 * withdraw screen with a commissionType. Any other value shows a dialog that can route to the
 * authentication status page or the authentication page.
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
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.SpecialDialogBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialCommissionHomeActivity extends BaseActivity<CommissionPresenter> implements ICommissionView {

    @BindView(R.id.membership_home_public_topview)
    LGPublicTopView membership_home_public_topview;

    @BindView(R.id.columeview_jifen)
    LGColumeGradientView columeview_jifen;

    @BindView(R.id.ns_point_view)
    NestedScrollView ns_point_view;

    @BindView(R.id.tv_commission_num)
    TextView tv_commission_num;

    @BindView(R.id.tv_commission_total)
    TextView tv_commission_total;

    @BindView(R.id.tv_commission_used)
    TextView tv_commission_used;

    @BindView(R.id.tv_commission_freeze)
    TextView tv_commission_freeze;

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

    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;

    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;

    @BindView(R.id.view_net_work_exception)
    NetworkExceptionView view_net_work_exception;

    /**
     * Supplies the presenter that BaseActivity keeps in mPresenter, which requestCommissionData
     * calls.
     */
    @Override
    protected CommissionPresenter createPresenter() {
        return new CommissionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_commission_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The left icon is the back arrow handled by onLeftButtonClick; the right icon opens the
        // account flow list.
        membership_home_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_home_public_topview.setRightButtonImage(R.mipmap.point_list_detail);
        membership_home_public_topview.setViewTitle(this.getResources().getString(R.string.commission_mine));
    }

    /**
     * Single entry for loading, used by onResume and by the network-retry listener so both paths
     * reach the same presenter call.
     */
    private void requestCommissionData(){
        mPresenter.requestCommission();
    }

    /**
     * Turns the daily records into chart bars and chooses between chart and placeholder: the chart
     * appears only if at least one day has a count above zero. For counts 0, 0, 0 the placeholder
     * shows; for 0, 5, 0 the chart shows all three bars. A null or empty list also shows the
     * placeholder.
     */
    private void initSevenDayData(List<SevenDayItem> result){
        boolean isEmpty = true;
        if(result != null && result.size() > 0) {
            // Bars are built for every record, zero days included, so the chart keeps one bar per
            // record.
            ArrayList<ColumeXYBean> mColumeXYData = new ArrayList<>();
            for(SevenDayItem bean : result){
                mColumeXYData.add(new ColumeXYBean(bean.getDate(),bean.getCount()));
                if(bean.getCount() > 0){
                    isEmpty = false;
                }
            }
            if(isEmpty){
                fl_has_no_day_income.setVisibility(View.VISIBLE);
                ll_has_day_income.setVisibility(View.GONE);
            }else {
                fl_has_no_day_income.setVisibility(View.GONE);
                ll_has_day_income.setVisibility(View.VISIBLE);
                columeview_jifen.setColumeData(mColumeXYData);
            }
        }else {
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
                // Opens the account flow page with jumpType 3, the same value checkPopProperty
                // passes to the withdraw page.
                Intent mIntent = new Intent(getApplicationContext(), AccountFullFlowActivity.class);
                mIntent.putExtra("jumpType", 3);
                SpecialCommissionHomeActivity.this.startActivity(mIntent);
            }

            @Override
            public void onSearchViewFocus() {

            }
        });
        // The retry reloads through the same path as onResume; the error view is hidden again only
        // when a success callback arrives.
        view_net_work_exception.setOnNetWorkListener(new NetworkExceptionView.NetWorkListener() {
            @Override
            public void OnNetReTry() {
                requestCommissionData();

            }
        });
    }

    /**
     * The view binding ties ll_bottom, ll_sales and ll_recommend to this method; the view id picks
     * the branch.
     */
    @OnClick({R.id.ll_bottom,R.id.ll_sales,R.id.ll_recommend})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom: {
                // authstate is read fresh on each tap, so a change made on the authentication
                // pages counts as soon as the user returns. Only the exact string "3" passes;
                // null, empty or any other value falls into the dialog branch.
                String userAuth = SharedPreferenceHandler.getInstance().getString("authstate");
                if(!TextUtils.isEmpty(userAuth) && String.valueOf(3).equals(userAuth)){/*认证成功*/

                    checkPopProperty();
                }else {
                    // The right button of this dialog passes the same authstate string on to
                    // confirmAuthor, which picks the page to open; the left button's callback does
                    // nothing.
                    showCommonContentDialog(this.getResources().getString(R.string.dialog_author_unsucess), this.getResources().getString(R.string.dialog_application_commison_tip),this.getResources().getString(R.string.dialog_author_know), this.getResources().getString(R.string.dialog_author_goauthor),
                            new CommonDialogInterface() {
                                @Override
                                public void doRightOperation() {
                                    confirmAuthor(userAuth);
                                }

                                @Override
                                public void doLeftOperation() {

                                }
                            });
                }

                break;
            }
            // ll_sales and ll_recommend only show explanation dialogs with a single confirm
            // button, and both of their callbacks are empty.
            case R.id.ll_sales:{
                showCommonSingleBtDialog("销售奖励说明",this.getResources().getString(R.string.sales_commission_dialog_tip),"确定", new CommonDialogInterface() {
                    @Override
                    public void doLeftOperation() {
                        
                    }

                    @Override
                    public void doRightOperation() {

                    }
                });
                break;
            }
            case R.id.ll_recommend:{
                showCommonSingleBtDialog("推广奖励说明",this.getResources().getString(R.string.recommend_commission_dialog_tip),"确定", new CommonDialogInterface() {
                    @Override
                    public void doLeftOperation() {

                    }

                    @Override
                    public void doRightOperation() {

                    }
                });
                break;
            }

        }
    }

    /**
     * Picks the authentication page from the stored state: "1", "2", "3" or "4" opens the status
     * page, while null, empty or any other string, such as "0", opens the authentication form.
     */
    private void confirmAuthor(String userAuthAction){
        boolean isJumpToAuthGood = (!TextUtils.isEmpty(userAuthAction) && userAuthAction.equals("3")) || (!TextUtils.isEmpty(userAuthAction) && (userAuthAction.equals("1") || userAuthAction.equals("2"))) || (!TextUtils.isEmpty(userAuthAction) && userAuthAction.equals("4"));
        // 表示需要前往认证 进入审核结果查看页
        if (isJumpToAuthGood) {
            startActivity(new Intent(SpecialCommissionHomeActivity.this, RealNameAuthenticationStatusActivity.class));
        } else { // 表示需要跳到实名认证
            startActivity(new Intent(SpecialCommissionHomeActivity.this, RealNameAuthenticationActivity.class));
        }
    }

    @Override
    public void requestCommissionFailed(String error) {
        // Shows the error view over the page; its retry calls requestCommissionData again.
        view_net_work_exception.setVisibility(View.VISIBLE);
    }

    /**
     * Last non-null bean received; a null result leaves the earlier value here.
     */
    PersonalCommissionBean mPersonalCommissionBean;

    /**
     * Fallback for a null result: hides today's amount and the chart, shows both placeholders and
     * writes "0" into the three totals. tv_commission_num keeps whatever text it had.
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
    public void requestCommissionSucess(PersonalCommissionBean mPersonalCommissionBean) {
        // The error view is hidden first, so a successful retry clears it even when the bean is
        // null.
        view_net_work_exception.setVisibility(View.GONE);
        if(mPersonalCommissionBean != null){/*奖励金*/
            this.mPersonalCommissionBean = mPersonalCommissionBean;
            // Today's amount selects the layout. Zero shows the no-income text. A positive value
            // gets a "+" prefix, so an amount of 12 becomes "+" followed by the formatted 12. A
            // negative value is shown as formatted, with no prefix added.
            if(mPersonalCommissionBean.getTodayAddAmount() == 0){
                tv_today_no_income.setVisibility(View.VISIBLE);
                tv_topview.setVisibility(View.GONE);
                ll_today_income.setVisibility(View.GONE);
            }else {
                tv_today_no_income.setVisibility(View.GONE);
                tv_topview.setVisibility(View.VISIBLE);
                ll_today_income.setVisibility(View.VISIBLE);
                if(mPersonalCommissionBean.getTodayAddAmount() > 0){
                    tv_commission_num.setText("+"+ConvertUtils.parsePointNumberByThousands(mPersonalCommissionBean.getTodayAddAmount()));
                }else {
                    tv_commission_num.setText(ConvertUtils.parsePointNumberByThousands(mPersonalCommissionBean.getTodayAddAmount()));
                }
            }
            // Only the total gets the 元 suffix; tv_commission_used shows the sale amount and
            // tv_commission_freeze shows the promotion amount.
            tv_commission_total.setText(ConvertUtils.parsePointNumberByThousands(mPersonalCommissionBean.getAddupAmount())+"元");
            tv_commission_used.setText(ConvertUtils.parsePointNumberByThousands(mPersonalCommissionBean.getSaleAmount()));
            tv_commission_freeze.setText(ConvertUtils.parsePointNumberByThousands(mPersonalCommissionBean.getPromotionAmount()));
            // The chart and its placeholder are set from the records, independently of today's
            // amount.
            initSevenDayData(mPersonalCommissionBean.getRecords());
        }else {
            initNoData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including after the withdraw or
        // authentication screens, rather than once in initData.
        requestCommissionData();
    }

    /**
     * Builds the two settlement choices in order, promotion commission first and sales commission
     * second; the chosen position maps to the commissionType extra.
     */
    public void checkPopProperty(){

        List<SpecialDialogBean> list = new ArrayList<>();
        SpecialDialogBean specialDialogBean1 = new SpecialDialogBean();
        specialDialogBean1.setDialogContent("结算推广佣金");
        specialDialogBean1.setDialogTip("(每自然周可申请成功一次)");
        list.add(specialDialogBean1);
        SpecialDialogBean specialDialogBean2 = new SpecialDialogBean();
        specialDialogBean2.setDialogContent("结算销售佣金");
        specialDialogBean2.setDialogTip("(每自然月可申请成功一次)");
        list.add(specialDialogBean2);
        showSpecialSelectDialog("请选择结算类型", list, new CommonSpecialSelectInterface() {
            @Override
            public void onItemSelect(int position, SpecialDialogBean specialDialogBean) {
                Intent mIntent = new Intent(SpecialCommissionHomeActivity.this, AccountWithDrawActivity.class);
                mIntent.putExtra("jumpType", 3);
                // Position 0 (promotion, weekly) sends commissionType 2; any other position, here
                // the sales entry, sends 1.
                if(position == 0){
                    mIntent.putExtra("commissionType",2);
                }else {
                    mIntent.putExtra("commissionType",1);
                }
                SpecialCommissionHomeActivity.this.startActivity(mIntent);
            }
        });
    }
}
