/*
 * Lets the user resubmit an after-sale application with a new reason and remark. The launch intent
 * carries the existing application bean; initData takes the order id, order number and service id
 * from it, fills the goods list and the amount, and asks the presenter for the reason list.
 * getReasonDataSuccess builds parallel lists of reason beans and their descriptions. The picker
 * chooses from these lists and stores the chosen reason code in mReasonIndex, which controls both
 * the submit button's colour and whether a submit is allowed. A successful submit opens the detail
 * screen for the returned id and closes this one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailStateAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGServiceStatusBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ChangeAfterSaleDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.schedulerules.AfterSaleProssItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ChangeAfterSaleDetailActivity extends BaseActivity<ChangeAfterSaleDetailPresenter> implements View.OnClickListener, IChangeAfterSaleDetailView {

    @BindView(R.id.recy_aftersale_detail_state)
    RecyclerView recy_aftersale_detail_state;
    @BindView(R.id.recy_aftersale_detail_goods)
    RecyclerView recy_aftersale_detail_goods;
    @BindView(R.id.tv_aftersale_detail_service_money)
    TextView tv_aftersale_detail_service_money;
    @BindView(R.id.line_aftersale_detail_reason)
    LinearLayout line_aftersale_detail_reason;
    @BindView(R.id.tv_aftersale_detail_reason)
    TextView tv_aftersale_detail_reason;
    @BindView(R.id.edit_aftersale_detail_remark)
    EditText edit_aftersale_detail_remark;
    @BindView(R.id.tv_aftersale_detail_remark_count)
    TextView tv_aftersale_detail_remark_count;
    @BindView(R.id.tv_aftersale_detail_submit)
    TextView tv_aftersale_detail_submit;
    @BindView(R.id.view_aftersale_detail_desc_xian)
    View view_aftersale_detail_desc_xian;

    private AfterSaleDetailStateAdapter mStateAdapter;
    /**
     * Fixed step labels for the progress row, rebuilt on each call to setServiceStateStyle.
     */
    private ArrayList<LGServiceStatusBean> mList = new ArrayList<>();

    //订单处理
    private AfterSaleProssItemDecoration mItemDecoration;
    private AfterSaleDetailGoodsAdapter mGoodsAdapter;

    /**
     * Reason beans and their descriptions, kept in the same order so that one picker position
     * indexes both lists.
     */
    private ArrayList<LGAfterSaleReasonBean> mReasonListBean = new ArrayList<>();
    private ArrayList<String> mReasonList = new ArrayList<>();
    /**
     * A new picker is built on every tap of the reason row.
     */
    private OptionsPickerView mReasonPickerView;
    private LGApplyAfterSaleDetailBean mLGApplyAfterSaleDetailBean;

    /**
     * These start empty and are overwritten in initData.
     */
    private String mOrderId = ""; //订单id
    private String mServiceId = ""; //服务id
    private String mOrderNo = ""; //订单号
    /**
     * Holds the chosen reason's code, not a list position; 0 stands for "no reason chosen" in both
     * the button colour and the submit check.
     */
    private int mReasonIndex = 0;//申请售后原因

    /**
     * Only the bean is put in the intent, under the key that initData reads; the three string
     * extras initData also reads are not set here.
     */
    public static void actionStartActivity(Context mContext, LGApplyAfterSaleDetailBean mLGApplyAfterSaleDetailBean) {
        Intent intent = new Intent(mContext, ChangeAfterSaleDetailActivity.class);
        intent.putExtra("apply_aftersale_detail_key", mLGApplyAfterSaleDetailBean);
        mContext.startActivity(intent);
    }

    @Override
    protected ChangeAfterSaleDetailPresenter createPresenter() {
        return new ChangeAfterSaleDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_activity_aftersale_detail;
    }

    @Override
    protected void initView() {
        setTitle("申请售后");
        recy_aftersale_detail_goods.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAdapter = new AfterSaleDetailGoodsAdapter(this, 5);
        recy_aftersale_detail_goods.setAdapter(mGoodsAdapter);
        // The description divider is hidden on this screen.
        view_aftersale_detail_desc_xian.setVisibility(View.GONE);
        setServiceStateStyle();
    }

    public void setServiceStateStyle() {
        mList.clear();
        mList.add(new LGServiceStatusBean("提交申请"));
        mList.add(new LGServiceStatusBean("等待审核"));
        mList.add(new LGServiceStatusBean("退款完成"));

        // The span count equals the number of steps (3), so all steps sit side by side in one row.
        recy_aftersale_detail_state.setLayoutManager(new GridLayoutManager(this, mList.size()));
        mStateAdapter = new AfterSaleDetailStateAdapter(this);
        recy_aftersale_detail_state.setAdapter(mStateAdapter);
        mStateAdapter.setData(mList, 0);
        // Removing the previous decoration first keeps repeated calls from stacking decorations on
        // the list.
        if (mItemDecoration != null) {
            recy_aftersale_detail_state.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new AfterSaleProssItemDecoration(this, 0, false, true);
        recy_aftersale_detail_state.addItemDecoration(mItemDecoration);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // These extras are read first, but the bean's values replace them whenever the bean is
        // present; after a launch through actionStartActivity they are null until then.
        mOrderId = intent.getStringExtra("order_id_key");
        mServiceId = intent.getStringExtra("service_id_key");
        mOrderNo = intent.getStringExtra("order_no_key");
        mLGApplyAfterSaleDetailBean = (LGApplyAfterSaleDetailBean) intent.getSerializableExtra("apply_aftersale_detail_key");
        if (mLGApplyAfterSaleDetailBean != null) {
            mOrderId = mLGApplyAfterSaleDetailBean.getOrderId();  //订单id
            mOrderNo = mLGApplyAfterSaleDetailBean.getOrderNo();//订单号
            mServiceId = mLGApplyAfterSaleDetailBean.getServiceId(); //服务id
            mGoodsAdapter.setData(mLGApplyAfterSaleDetailBean.getServiceSkus(), mLGApplyAfterSaleDetailBean.getOrderType(), 0f);
            // The amount is rounded half-up to two decimals through a BigDecimal built from its
            // string form, then printed with exactly two decimals: 3.5 shows as 3.50 and 12.345 as
            // 12.35.
            float maxAmont = new BigDecimal(String.valueOf(mLGApplyAfterSaleDetailBean.getApplyAmount())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            DecimalFormat df = new DecimalFormat("0.00");
            tv_aftersale_detail_service_money.setText(df.format(maxAmont) + "");
        }
        // Requested even when the bean is missing, so the reason picker can still be filled.
        getReasonData(0);
    }

    @Override
    protected void initLisenners() {
        line_aftersale_detail_reason.setOnClickListener(this);
        tv_aftersale_detail_submit.setOnClickListener(this);
        edit_aftersale_detail_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length out of 200 and updates on every edit; for
                // example, 15 characters give 15/200.
                tv_aftersale_detail_remark_count.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.line_aftersale_detail_reason:
                //售后原因
                showReasonSelect();
                break;
            case R.id.tv_aftersale_detail_submit:
                //提交
                changeAfterSaleRecord();
                break;
        }
    }

    public void getReasonData(int serviceType) {
        mPresenter.getReasonData(serviceType);
    }

    @Override
    public void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> list) {
        // The incoming list replaces the stored one and the descriptions are rebuilt in the same
        // order; a null list leaves mReasonList empty and mReasonListBean null.
        mReasonListBean = list;
        mReasonList.clear();
        if (mReasonListBean != null) {
            for (LGAfterSaleReasonBean lgAfterSaleReasonBean : mReasonListBean) {
                mReasonList.add(lgAfterSaleReasonBean.getDesc());
            }
        }
    }

    @Override
    public void getReasonDataError(String error) {

    }

    //检查输入信息并提交按钮变灰
    public void checkInputSubmitBg() {
        // The background is grey while no reason code is set and a gradient once one is chosen; it
        // is called after each picker selection.
        if (mReasonIndex == 0) {
            tv_aftersale_detail_submit.setBackgroundResource(R.color.color_c4_c4_c4);
        } else {
            tv_aftersale_detail_submit.setBackgroundResource(R.drawable.shape_gradient_yellow_red);
        }
    }

    /**
     * 提交修改后的售后申请，未选择原因时提示
     */
    public void changeAfterSaleRecord() {
        // Submission is refused locally until a reason is picked; the remark may be empty.
        if (mReasonIndex == 0) {
            showNomalToastMessage("请选择售后原因");
            return;
        }
        // Sends the order number, order id, reason code, service id and remark text, in that
        // order.
        mPresenter.changeAfterSaleRecord(mOrderNo, mOrderId, mReasonIndex, mServiceId, edit_aftersale_detail_remark.getText().toString());
    }

    @Override
    public void changeAfterSaleRecordSuccess(String id) {
        // The id returned on success opens the detail screen, and finish removes this form from
        // the back stack.
        ApplyAfterSaleDetailActivity.actionActivity(this, id);
        this.finish();
    }

    @Override
    public void changeAfterSaleRecordError(String message) {
        // Both dialog callbacks are empty, so confirming does nothing further here and the form
        // keeps the user's input.
        showCommonSingleBtDialog("提示", message,
                "确认", new CommonDialogInterface() {
                    @Override
                    public void doLeftOperation() {

                    }

                    @Override
                    public void doRightOperation() {

                    }
                });
    }


    private void showReasonSelect() {
        mReasonPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists at once, which holds because getReasonDataSuccess
                // builds them in the same order: picking the third entry shows mReasonList[2] and
                // stores the code of mReasonListBean[2].
                tv_aftersale_detail_reason.setText(mReasonList.get(options1));
                mReasonIndex = mReasonListBean.get(options1).getCode();
                checkInputSubmitBg();
            }
        }).setSubmitColor(getResources().getColor(R.color.color_F2_64_64))
                .setCancelColor(getResources().getColor(R.color.color_F2_64_64))
                .isCenterLabel(false)// 是否显示标签
                .setLabels("", "", "")
                .build();
        // The picker is filled from what mReasonList holds at this moment; if no reasons have
        // loaded, it has no options.
        mReasonPickerView.setPicker(mReasonList);
        mReasonPickerView.show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden when CommonUtils judges that the touch falls
        // outside the focused input.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window gets the event first; the activity's default dispatch runs only when nothing
        // in the window consumes it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

}
