/*
 * Shows the items of one order for the user to rate and sends the ratings back through
 * ReportEvaluatePresenter. initData reads the order id from the launching intent and asks the
 * presenter for the rateable items. The presenter answers through getReproEvalDataSuccess or
 * getReproEvalDataError. The loaded list is stored in mList and handed to ReportEvaluateAdapter,
 * so the adapter and submitEval share one list object. Tapping the right-hand title text submits
 * that list, and a successful submit closes the screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.evaluate.ReportEvaluateAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ReportEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.evaluate.ReportEvaluatePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.util.ArrayList;

public class ReportEvaluateAvtivity extends BaseActivity<ReportEvaluatePresenter> implements IReportEvaluateView {

    @BindView(R.id.recy_report_evaluate)
    RecyclerView recy_report_evaluate;

    /**
     * Same list object the adapter displays, so submitEval sends whatever state the items hold at
     * tap time; it is never null, because a null load result is replaced by an empty list.
     */
    private ArrayList<ReportEvalData> mList = new ArrayList<>();

    private ReportEvaluateAdapter mAdapter;

    /**
     * Filled from the "orderId" intent extra; getStringExtra yields null when the extra is absent,
     * and that value is passed to the presenter as is.
     */
    private String mOrderId = "";

    @Override
    protected ReportEvaluatePresenter createPresenter() {
        return new ReportEvaluatePresenter();
    }

    @Override
    protected void initView() {
        setTitle("发表评价");
        setRight(0, "发表", ContextCompat.getColor(this, R.color.color_f2_30_30));
        recy_report_evaluate.setLayoutManager(new LinearLayoutManager(this));
        recy_report_evaluate.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDimensionPixelOffset(R.dimen.px10), ContextCompat.getColor(this, R.color.color_F6_F5_F6)));
        mAdapter = new ReportEvaluateAdapter(this);
        recy_report_evaluate.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The order id must be set before the load, since getReproEvalData passes mOrderId
        // straight to the presenter.
        mOrderId = getIntent().getStringExtra("orderId");
        getReproEvalData();
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    public void onRightText(View view) {
        submitEval();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_report_evaluate;
    }


    public void getReproEvalData() {
        mPresenter.getReproEvalData(mOrderId);
    }

    @Override
    public void getReproEvalDataSuccess(ArrayList<ReportEvalData> mList) {
        // Every returned item is preset to isAnonymous 1 and score 5 before display, so items the
        // user never changes are submitted with these defaults.
        if (mList != null) {
            for (ReportEvalData bean : mList) {
                bean.setIsAnonymous(1);
                bean.setScore(5);
            }
            // Keeps the caller's list object itself; the parameter shadows the field, which is why
            // "this." is needed here.
            this.mList = mList;
        } else {
            // A null result becomes an empty list, so neither the adapter nor a later submit
            // receives null.
            this.mList = new ArrayList<>();
        }
        mAdapter.setData(this.mList);
    }

    @Override
    public void getReproEvalDataError(String errorMsg) {
        showWarningToastMessage(errorMsg);
    }

    public void submitEval() {
        // No check is made that the list was loaded; before a successful load this submits the
        // initial empty list.
        mPresenter.submitEval(mList);
    }

    @Override
    public void submitEvalSuccess(String errorMsg) {
        // A non-empty message from the submit response replaces the default success text; the
        // screen finishes in both cases.
        if (!TextUtils.isEmpty(errorMsg)) {
            showWarningToastMessage(errorMsg);
        } else {
            showWarningToastMessage("评价成功");
        }
        finish();
    }

    @Override
    public void submitEvalError(String errorMsg) {
        // On failure only a warning is shown, and the screen stays open with the same list.
        showWarningToastMessage(errorMsg);
    }

}
