/*
 * Shows the user's love-oil balances: today's gain, the total, usable and frozen amounts, and a
 * seven-day chart. Every onResume switches the chart to whole-number display and asks the
 * presenter for fresh data, which comes back through requestLoveOilSucess or requestLoveOilFailed.
 * Success hides the network error view and fills the screen, a null body resets it to zeros, and
 * failure shows the error view, whose retry button repeats the request. The latest non-null
 * response is kept so the bottom bar can pass the usable amount on to AccountPresentMainActivity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.loveoil.PersonalLoveOil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.loveoil.LoveOilPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow.AccountFullFlowActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent.AccountPresentMainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetworkExceptionView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeGradientView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class LoveOilHomeActivity extends BaseActivity<LoveOilPresenter> implements ILoveOilHomeView {

    @BindView(R.id.membership_home_public_topview)
    LGPublicTopView membership_home_public_topview;

    @BindView(R.id.columeview_jifen)
    LGColumeGradientView columeview_jifen;

    @BindView(R.id.ns_point_view)
    NestedScrollView ns_point_view;

    @BindView(R.id.tv_oil_num)
    TextView tv_oil_num;
    @BindView(R.id.tv_oil_total)
    TextView tv_oil_total;
    @BindView(R.id.tv_love_oil_used)
    TextView tv_love_oil_used;
    @BindView(R.id.tv_oil_freeze)
    TextView tv_oil_freeze;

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
    @BindView(R.id.view_net_work_exception)
    NetworkExceptionView view_net_work_exception;

    /**
     * Replaced only by a later non-null body; onViewClick reads it and sends 0 when nothing has
     * loaded yet.
     */
    PersonalLoveOil mPersonalLoveOil;

    @Override
    protected LoveOilPresenter createPresenter() {
        return new LoveOilPresenter();
    }

    @Override
    protected void initView() {
        membership_home_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_home_public_topview.setRightButtonImage(R.mipmap.point_list_detail);
        membership_home_public_topview.setViewTitle(getResources().getString(R.string.love_oil_mine));
    }

    /**
     * Nothing is loaded here; the first request is made from onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private void requestLoveOilData(){
        mPresenter.requestLoveOil();
    }

    private void initSevenDayData(List<SevenDayItem> submitDatas) {
        // A null or empty record list is treated like an all-zero week: the empty-income layout is
        // shown and the chart is left as it was.
        if (submitDatas != null && submitDatas.size() > 0) {
            ArrayList<ColumeXYBean> arrayList = new ArrayList<>();
            boolean isEmpty=true;
            for (SevenDayItem sevenDayItem : submitDatas) {
                // Each record becomes one chart column keyed by its date, with the count narrowed
                // to int for the chart.
                arrayList.add(new ColumeXYBean(sevenDayItem.getDate(), (int) sevenDayItem.getCount()));
                // The zero test uses the count before narrowing, so any positive day counts as
                // income.
                if(sevenDayItem.getCount()>0){
                    isEmpty=false;
                }
            }
            //如果七日数据都是0显示空布局提示用户
            if(isEmpty){
                fl_has_no_day_income.setVisibility(View.VISIBLE);
                ll_has_day_income.setVisibility(View.GONE);
            }else{
                fl_has_no_day_income.setVisibility(View.GONE);
                ll_has_day_income.setVisibility(View.VISIBLE);
                columeview_jifen.setColumeData(arrayList);
            }
        }else{
            fl_has_no_day_income.setVisibility(View.VISIBLE);
            ll_has_day_income.setVisibility(View.GONE);
        }

    }


    @Override
    protected void initLisenners() {
        // The left button closes the screen; the right button opens the full account flow with
        // jumpType 2, the same value the bottom bar sends.
        membership_home_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intentFlow = new Intent(getApplicationContext(), AccountFullFlowActivity.class);
                intentFlow.putExtra("jumpType",2);
                startActivity(intentFlow);
            }

            @Override
            public void onSearchViewFocus() {

            }
        });

        view_net_work_exception.setOnNetWorkListener(new NetworkExceptionView.NetWorkListener() {
            @Override
            public void OnNetReTry() {
                // Retry only repeats the presenter request; the error view is hidden again only
                // when a success arrives.
                requestLoveOilData();
            }
        });
    }

    @OnClick(R.id.ll_bottom)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                Intent mIntent = new Intent(this, AccountPresentMainActivity.class);
                mIntent.putExtra("jumpType",2);
                // Sends the usable amount from the last loaded response as a long extra, or 0L if
                // none has arrived.
                mIntent.putExtra("applicationLoveOilNum" , mPersonalLoveOil == null ? 0L : mPersonalLoveOil.getUsefulPoint());
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestLoveOilSucess(PersonalLoveOil body) {
        // Hidden before the null check, so even a null body clears an earlier failure display.
        view_net_work_exception.setVisibility(View.GONE);
        if(body != null){
            mPersonalLoveOil = body;
            //今日未产生
            if (body.getDayNewCount() == 0) {
                tv_today_no_income.setVisibility(View.VISIBLE);
                tv_topview.setVisibility(View.GONE);
                ll_today_income.setVisibility(View.GONE);
            } else {
                tv_today_no_income.setVisibility(View.GONE);
                tv_topview.setVisibility(View.VISIBLE);
                ll_today_income.setVisibility(View.VISIBLE);
                // Only a positive daily count gets a leading plus, so 35 becomes "+" followed by
                // the formatted 35; a negative count is shown exactly as the formatter returns it.
                if (body.getDayNewCount()>0) {
                    tv_oil_num.setText("+"+ConvertUtils.parseNumberByThousands(body.getDayNewCount()));
                } else {
                    tv_oil_num.setText(ConvertUtils.parseNumberByThousands(body.getDayNewCount()));
                }
            }

            //爱心总油数
            tv_oil_total.setText(ConvertUtils.parseNumberByThousands(body.getLoveuAmount()));
            //可使用的爱心油
            tv_love_oil_used.setText(ConvertUtils.parseNumberByThousands(body.getUsefulPoint()));
            //冻结的爱心油
            tv_oil_freeze.setText(ConvertUtils.parseNumberByThousands(body.getFreezePoint()));

            //七日收益
            initSevenDayData(body.getRecords());
        }else{
            // A null body resets the counters to "0" and shows both empty layouts, but
            // mPersonalLoveOil keeps its previous value.
            noDataInit();
        }

    }

    @Override
    public void requestLoveOilFailed() {
        // Only shows the error view; values from any earlier success stay as they were.
        view_net_work_exception.setVisibility(View.VISIBLE);
    }

    /**
     * Puts every section into its empty state and sets the three balance texts to "0"; tv_oil_num
     * is not touched because its container is hidden.
     */
    private void noDataInit(){
        tv_today_no_income.setVisibility(View.VISIBLE);
        fl_has_no_day_income.setVisibility(View.VISIBLE);
        tv_topview.setVisibility(View.GONE);
        ll_today_income.setVisibility(View.GONE);
        ll_has_day_income.setVisibility(View.GONE);
        tv_oil_total.setText("0");
        tv_love_oil_used.setText("0");
        tv_oil_freeze.setText("0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //7天收益 是否整数显示
        columeview_jifen.setInterger(true);
        // Requesting on every resume refreshes the balances after returning from the flow or
        // present screens.
        requestLoveOilData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_oil_home;
    }
}
