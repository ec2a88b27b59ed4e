/*
 * Shows the entries of one account record, such as points, commission or sales. initView reads the
 * page type ("jumpType", default 1) and an optional "detailId" from the launching intent, sets the
 * title and prepares the list. initData then asks the presenter for the detail, and the presenter
 * answers through requestCommonDetailSuccess or requestCommonDetailFailed. The page type is state
 * shared by these steps: it picks the title in initView and the number formatter for the amount
 * header on success.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountdetail.CommonDetailAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.DetailItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountdetail.AccountDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.List;

public class AccountDetailActivity extends BaseActivity<AccountDetailPresenter> implements IAccountDetailView {

    @BindView(R.id.tv_point_money)
    TextView tv_point_money;

    @BindView(R.id.rcy_detail_point)
    RecyclerView rcy_detail_point;

    /**
     * Passed to the adapter when it is created; the rows shown later come from setNewData on
     * success.
     */
    List<DetailItem> detailItems;

    /**
     * Expected to be 1 to 5. Any other value sets no title, uses the non-point formatter and is
     * still sent with the request.
     */
    int currentPageType;

    CommonDetailAdapter commonDetailAdapter;

    /**
     * Starts as an empty string so the presenter gets "" rather than null when the intent carries
     * no "detailId".
     */
    String detailId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_point_detail;
    }

    @Override
    protected AccountDetailPresenter createPresenter() {
        return new AccountDetailPresenter();
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "jumpType" extra falls back to 1, the points page, as does a missing
            // intent.
            currentPageType = intent.getIntExtra("jumpType", 1);
        } else {
            currentPageType = 1;
        }
        if (getIntent() != null && getIntent().hasExtra("detailId")) {
            detailId = getIntent().getStringExtra("detailId");
        }

        if (currentPageType == 1) {
            setTitle(getResources().getString(R.string.point_detail_page));
        } else if (currentPageType == 2) {
            setTitle(getResources().getString(R.string.love_oil_detail_page));
        } else if (currentPageType == 3) {
            setTitle(getResources().getString(R.string.commission_detail_page));
        } else if (currentPageType == 4) {
            setTitle(getResources().getString(R.string.red_packet_detail_page));
        }else if (currentPageType == 5) {
            setTitle(getResources().getString(R.string.sales_detail_page));
        }

        rcy_detail_point.setLayoutManager(new LinearLayoutManager(this));
        rcy_detail_point.addItemDecoration(new DividerItemDecoration(this,
                0, (int) getResources().getDimension(R.dimen.px2),
                getResources().getColor(R.color.color_F6_F5_F6)));
        // The adapter is attached before any data arrives, so the list is empty until
        // requestCommonDetailSuccess replaces its contents.
        commonDetailAdapter = new CommonDetailAdapter(this, detailItems);
        rcy_detail_point.setAdapter(commonDetailAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses the detailId and currentPageType values that initView set.
        mPresenter.requestCommonDetail(detailId,currentPageType);
    }

    @Override
    protected void initLisenners() {
    }

    @OnClick(R.id.tv_left)
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
            default:
                break;
        }
    }


    @Override
    public void requestCommonDetailFailed(String msg) {
        // Failure only shows the message; the header and the list keep whatever they showed
        // before.
        showNomalToastMessage(msg);
    }

    @Override
    public void requestCommonDetailSuccess(CommonDetailBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAmount())) {
                // Parsed before the sign check, so an amount that is not a number throws
                // NumberFormatException here and the records below are not set.
                float parseFloat = Float.parseFloat(data.getAmount());
                // A value such as "12.5" has no minus sign and is shown as "+" plus the formatted
                // number; "-12.5" gets no prefix added.
                if (!data.getAmount().contains("-")) {
                    // Page types 1, 3 and 5 go through parsePointNumberByThousands; every other
                    // type goes through parseNumberByThousands.
                    if (currentPageType == 1 ||currentPageType == 3 ||currentPageType == 5) {
                        tv_point_money.setText("+" + ConvertUtils.parsePointNumberByThousands(parseFloat));
                    }else{
                        tv_point_money.setText("+" + ConvertUtils.parseNumberByThousands(parseFloat));
                    }
                } else {
                    if (currentPageType == 1 ||currentPageType == 3 ||currentPageType == 5) {
                        tv_point_money.setText(ConvertUtils.parsePointNumberByThousands(parseFloat));
                    }else{
                        tv_point_money.setText(ConvertUtils.parseNumberByThousands(parseFloat));
                    }
                }
            }
            // Records are set even when the amount is empty, in which case the header text is left
            // as it was.
            commonDetailAdapter.setNewData(data.getRecords());
        }
    }


}
