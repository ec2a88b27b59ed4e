/*
 * Shows one after-sale service record and runs the actions its current state allows. initData
 * reads the service id from the launching intent and asks the presenter for the detail. The
 * success callback stores the bean, and updataUI rebuilds every section from it: the progress row,
 * the status image and buttons, the exchange or reissue item, the returned goods, the request
 * summary and the refund block. Clicks read the stored bean, the cached status and the pay mode
 * picked in the pay-type view. A successful cancel, confirm-receipt, logistics submission or
 * payment reloads the detail, so the screen re-renders from server data. Logistics input comes
 * back from a child screen as JSON and controls whether the submit button is enabled, through
 * mSubmitFlag.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailStateAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleFillInBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleLogistBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGServiceStatusBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ApplyAfterSaleDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PayTypeListView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.addline.MyLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.MyCountDownView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.schedulerules.AfterSaleProssItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Acts as the view for the presenter: its results arrive in the Success, Error and resPay
 * callbacks below, and these either reload the detail or show a toast.
 */
public class ApplyAfterSaleDetailActivity extends BaseActivity<ApplyAfterSaleDetailPresenter> implements View.OnClickListener,IApplyAfterSaleDetailView{
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recy_apply_aftersale_detail_state)
    RecyclerView recy_apply_aftersale_detail_state;
    @BindView(R.id.imgv_apply_detail_statue)
    ImageView imgv_apply_detail_statue;
    @BindView(R.id.tv_apply_detail_statue_msg)
    TextView tv_apply_detail_statue_msg;
    @BindView(R.id.tv_apply_detail_statue_detail)
    TextView tv_apply_detail_statue_detail;
    @BindView(R.id.tv_apply_aftersale_chenge_title)
    TextView tv_apply_aftersale_chenge_title;
    @BindView(R.id.imgv_aftersale_goods_pro)
    ImageView imgv_aftersale_goods_pro;
    @BindView(R.id.tv_aftersale_goods_name)
    TextView tv_aftersale_goods_name;
    @BindView(R.id.tv_aftersale_goods_desc)
    TextView tv_aftersale_goods_desc;
    @BindView(R.id.tv_aftersale_goods_price_desc)
    TextView tv_aftersale_goods_price_desc;
    @BindView(R.id.tv_aftersale_goods_price)
    TextView tv_aftersale_goods_price;
    @BindView(R.id.tv_aftersale_goods_count)
    TextView tv_aftersale_goods_count;
    @BindView(R.id.recy_sendback_goods)
    RecyclerView recy_sendback_goods;
    @BindView(R.id.my_pay_type_view)
    PayTypeListView my_pay_type_view;
    @BindView(R.id.line_apply_aftersale_chenge_good)
    LinearLayout line_apply_aftersale_chenge_good;
    @BindView(R.id.tv_apply_detail_cancel_apply)
    TextView tv_apply_detail_cancel_apply;
    @BindView(R.id.tv_apply_detail_fillin_logist)
    TextView tv_apply_detail_fillin_logist;
    @BindView(R.id.line_apply_detail_to_btn)
    LinearLayout line_apply_detail_to_btn;
    @BindView(R.id.tv_service_no)
    TextView tv_service_no;
    @BindView(R.id.tv_service_no_copy)
    TextView tv_service_no_copy;
    @BindView(R.id.myline_money_msg)
    MyLinearLayout myline_money_msg;
    @BindView(R.id.myline_apply_changegood_msg)
    MyLinearLayout myline_apply_changegood_msg;
    @BindView(R.id.tv_expect_return_amount)
    TextView tv_expect_return_amount;
    @BindView(R.id.tv_expect_return_amount_tax)
    TextView tv_expect_return_amount_tax;
    @BindView(R.id.tv_aftersale_dateil_talk)
    TextView tv_aftersale_dateil_talk;
    @BindView(R.id.count_down_apply_detail_view)
    MyCountDownView count_down_apply_detail_view;
    @BindView(R.id.tv_line_pay_submit)
    TextView tv_line_pay_submit;
    @BindView(R.id.line_aftersale_returnto_fillin)
    LinearLayout line_aftersale_returnto_fillin;
    @BindView(R.id.tv_aftersale_returnto_fillin)
    TextView tv_aftersale_returnto_fillin;
    @BindView(R.id.tv_aftersale_returnto_reject)
    TextView tv_aftersale_returnto_reject;
    @BindView(R.id.scrollView_aftersale_orderstate)
    ScrollView scrollView_aftersale_orderstate;

    /**
     * Service id taken from the intent extra; every reload after a successful action reuses it, so
     * it must stay the id this screen was opened with.
     */
    private String mServiceId = "";
    /**
     * Last detail received; null until the first load succeeds. Most click handlers dereference it
     * without a check, so they rely on the buttons only becoming useful after a render.
     */
    private LGApplyAfterSaleDetailBean mLGApplyAfterSaleDetailBean;
    /**
     * Backing list for the progress row; cleared and refilled on each updataUI call.
     */
    private ArrayList<LGServiceStatusBean> mStateList = new ArrayList<>();
    private AfterSaleDetailStateAdapter mStateAdapter;
    /**
     * Kept so the previous decoration can be removed before a new one is added on each refresh.
     */
    private AfterSaleProssItemDecoration mItemDecoration;

    /**
     * Goods list handed to the goods adapter; cleared on each render before the server's SKUs are
     * copied in.
     */
    private ArrayList<LGOrderSkuDetailBean> mList = new ArrayList<>();
    private AfterSaleDetailGoodsAdapter mGoodsAdapter;
    /**
     * Raw JSON returned by the logistics fill-in screen; it is parsed into
     * mApplyAfterSaleFillInBean in onActivityResult.
     */
    private String mFillIn_Json = "";
    private LGApplyAfterSaleFillInBean mApplyAfterSaleFillInBean;// 提交填写的物流信息
    /**
     * Set only by the pay-type listener to 0, 1, 2 or 3; the bottom-button handler acts on 0, 1
     * and 2 and does nothing for 3.
     */
    private int payMode = 1; //默认支付宝支付
    /**
     * Copy of the bean's service state from the last render; onClick uses it to decide what the
     * two shared buttons do.
     */
    private int mServiceStatus;
    /**
     * Whether the bottom button may submit logistics. checkInputSubmitDelieveryBg sets it true
     * only when the returned data passes every check. The freight-payment layout also sets it, but
     * the click handler takes the payment branch before reading it.
     */
    private boolean mSubmitFlag = false;
    /**
     * Time of the last accepted bottom-button tap, used to drop repeat taps within 2000 ms.
     */
    private long lastClickBackTime = 0L;


    /**
     * Starts this screen with the service id stored under the same extra key that initData reads
     * back.
     */
    public static void actionActivity(Context context, String serviced_id) {
        Intent intent = new Intent(context, ApplyAfterSaleDetailActivity.class);
        intent.putExtra("serviced_id_key", serviced_id);
        context.startActivity(intent);
    }

    @Override
    protected ApplyAfterSaleDetailPresenter createPresenter() {
        return new ApplyAfterSaleDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_aftersale_detail;
    }

    @Override
    protected void initView() {
        setTitle("售后详情");
        setRight(R.mipmap.apply_aftersale_customer_img, "", R.color.color_ff_ff_ff);
        recy_sendback_goods.setHasFixedSize(true);
        // The goods adapter is created once here and only given new data on later refreshes; the
        // second constructor argument is passed through unchanged.
        mGoodsAdapter = new AfterSaleDetailGoodsAdapter(this, 2);
        recy_sendback_goods.setLayoutManager(new LinearLayoutManager(this));
        recy_sendback_goods.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDimensionPixelOffset(R.dimen.px1), ContextCompat.getColor(this, R.color.color_ea_ea_ea)));
        recy_sendback_goods.setAdapter(mGoodsAdapter);

        // Union pay is hidden and type 1 is preselected, so the view and payMode start in
        // agreement; the submit handler also refuses mode 2 with a warning.
        my_pay_type_view.setUnionPayGone();
        my_pay_type_view.setCheckPayType(1);
        payMode = 1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if the screen was started without the extra; the value goes to the presenter
        // unchecked.
        mServiceId = getIntent().getStringExtra("serviced_id_key");
        getApplyAfterSaleDetailData(mServiceId);
    }

    //获取售后详情数据
    public void getApplyAfterSaleDetailData(String serviceId) {
        // The result arrives later through getApplyAfterSaleDetailDataSuccess or
        // getApplyAfterSaleDetailDataError.
        mPresenter.getApplyAfterSaleDetailData(serviceId);
    }

    @Override
    public void getApplyAfterSaleDetailDataSuccess(LGApplyAfterSaleDetailBean lgApplyAfterSaleDetailBean) {
        mLGApplyAfterSaleDetailBean = lgApplyAfterSaleDetailBean;
        updataUI();
        // The instant scroll followed by the smooth one puts the page back at the top after the
        // content is rebuilt, for example after an action triggered from the bottom buttons.
        scrollView_aftersale_orderstate.scrollTo(0, 0);
        scrollView_aftersale_orderstate.smoothScrollTo(0, 0);
    }

    @Override
    public void getApplyAfterSaleDetailDataError(String errorMsg) {
        // A failed load only shows the message; the views keep whatever the last successful render
        // set.
        showNomalToastMessage(errorMsg);
    }

    /**
     * Rebuilds every section from mLGApplyAfterSaleDetailBean and returns without touching views
     * when no detail has loaded. Each section hides, clears or resets its widgets before filling
     * them, so a later call after a reload leaves nothing from the previous state. countAll
     * collects the quantity shown in the request summary.
     */
    public void updataUI() {
        if (mLGApplyAfterSaleDetailBean == null) {
            return;
        }
        int countAll = 0;
        mStateList.clear();
        // When the server sends no status list, the list ends up empty and the progress row keeps
        // its previous adapter; only the rest of the screen is refreshed.
        if (mLGApplyAfterSaleDetailBean.getServiceStatusList() != null) {
            mStateList.addAll(mLGApplyAfterSaleDetailBean.getServiceStatusList());
        } else {
            mStateList = new ArrayList<>();
        }
        if (mStateList.size() > 0) {
            //筛选展示到第多少个状态，找不到时为列表长度
            int mSelPosition = mStateList.size();
            // Takes the first entry whose status equals the current service state. For example,
            // statuses [1,3,8,13] with state 8 give position 2. With no match, the position stays
            // equal to the size, one past the last index.
            for (int i = 0; i < mStateList.size(); i++) {
                if (mStateList.get(i).getServiceStatus() == mLGApplyAfterSaleDetailBean.getServiceState()) {
                    mSelPosition = i;
                    break;
                }
            }

            //刷新状态列表UI
            boolean findFlag=false;
            // findFlag records whether the last step in the row is status 4, 12, 15 or 16; it is
            // passed to the decoration together with the selected position.
            if((mStateList.get(mStateList.size() - 1).getServiceStatus() == 4) ||
                    (mStateList.get(mStateList.size() - 1).getServiceStatus() == 12) ||
                    (mStateList.get(mStateList.size() - 1).getServiceStatus() == 15) ||
                    (mStateList.get(mStateList.size() - 1).getServiceStatus() == 16)){
                findFlag=true;
            }

            // The span count equals the number of states, so all steps sit on one row at equal
            // widths; a new layout manager and adapter are created on each refresh.
            recy_apply_aftersale_detail_state.setLayoutManager(new GridLayoutManager(this, mStateList.size()));
            mStateAdapter = new AfterSaleDetailStateAdapter(this);
            recy_apply_aftersale_detail_state.setAdapter(mStateAdapter);
            mStateAdapter.setData(mStateList, mSelPosition);
            // Decorations accumulate on a RecyclerView, so the old one is removed first; without
            // this, each reload would draw the progress lines again on top of the old ones.
            if (mItemDecoration != null) {
                recy_apply_aftersale_detail_state.removeItemDecoration(mItemDecoration);
            }
            mItemDecoration = new AfterSaleProssItemDecoration(this, mSelPosition, false,findFlag);
            recy_apply_aftersale_detail_state.addItemDecoration(mItemDecoration);
        }

        //刷新当前阶段下的上面的UI、中间的物流UI、下面的按钮UI
        imgv_apply_detail_statue.setVisibility(View.GONE);
        line_apply_detail_to_btn.setVisibility(View.GONE);
        count_down_apply_detail_view.setVisibility(View.GONE);
        my_pay_type_view.setVisibility(View.GONE);
        tv_line_pay_submit.setVisibility(View.GONE);
        line_aftersale_returnto_fillin.setVisibility(View.GONE);

        // The status image, button row, countdown, pay-type view, submit button and return-choice
        // row were all hidden just above. Each case turns on only what its state needs, and any
        // state without a case leaves them all hidden.
        mServiceStatus=mLGApplyAfterSaleDetailBean.getServiceState();
        switch (mServiceStatus) {
            case 1:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_review_img);
                break;
            case 2:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_review_img);
                break;
            case 3:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_review_img);
                // In state 3 the shared button row shows only the cancel action.
                line_apply_detail_to_btn.setVisibility(View.VISIBLE);
                tv_apply_detail_fillin_logist.setVisibility(View.GONE);
                tv_apply_detail_cancel_apply.setVisibility(View.VISIBLE);
                tv_apply_detail_cancel_apply.setText("撤销售后申请");
                break;
            case 4:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_fail_img);
                break;
            case 5:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_success_img);
                break;
            case 6:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_fail_img);
                line_apply_detail_to_btn.setVisibility(View.VISIBLE);
                // Editing the application is offered in state 6 only when the application type is
                // 1; onClick sends this button to toAfterSaleDetail while the state is 6.
                if(mLGApplyAfterSaleDetailBean.getApplicationType()==1){
                    tv_apply_detail_fillin_logist.setVisibility(View.VISIBLE);
                    tv_apply_detail_fillin_logist.setText("修改申请");
                }else{
                    tv_apply_detail_fillin_logist.setVisibility(View.GONE);
                }
                tv_apply_detail_cancel_apply.setVisibility(View.VISIBLE);
                tv_apply_detail_cancel_apply.setText("撤销售后申请");
                break;
            case 7:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_review_img);
                break;
            case 8: //待提交物流信息
                // The countdown is shown on every state-8 render, even when no time is left.
                count_down_apply_detail_view.setVisibility(View.VISIBLE);
                // Remaining time is end time minus the server's current time, both taken from the
                // response, so the device clock plays no part. For example, an end of 1,000,000
                // and a server time of 400,000 leave 600,000 ms, counted down in 1000 ms steps. A
                // zero or negative value leaves the view visible but not started.
                long leftTime = mLGApplyAfterSaleDetailBean.getReturnLogisticsEndTime() - mLGApplyAfterSaleDetailBean.getCurrentServerTime();
                if (leftTime > 0) {
                    count_down_apply_detail_view.setData(leftTime, 1000l, true);
                }

                // An exchange (service type 4) whose freight difference is positive and already
                // paid gets no cancel row; every other case in this state shows cancel only.
                if(mLGApplyAfterSaleDetailBean.getFreightCompensate()>0&&mLGApplyAfterSaleDetailBean.getFreightIsPay()==1&&mLGApplyAfterSaleDetailBean.getServiceType()==4){
                    //已付运费的换货不显示撤销按钮
                }else{
                    line_apply_detail_to_btn.setVisibility(View.VISIBLE);
                    tv_apply_detail_fillin_logist.setVisibility(View.GONE);
                    tv_apply_detail_cancel_apply.setVisibility(View.VISIBLE);
                    tv_apply_detail_cancel_apply.setText("撤销售后申请");
                }

                // The bottom button is shown throughout this state; the branch below decides its
                // text and what a tap does.
                tv_line_pay_submit.setVisibility(View.VISIBLE);

                //支付运费差价
                if (mLGApplyAfterSaleDetailBean.getFreightCompensate() > 0&&mLGApplyAfterSaleDetailBean.getFreightIsPay() == 0&&mLGApplyAfterSaleDetailBean.getServiceType()==4) {
                    // Exchange with an unpaid positive freight difference: the bottom button
                    // becomes a pay button showing the amount, for example 12.5 renders as "¥ 12.5
                    // 立即付款". onClick then routes payment by payMode.
                    line_aftersale_returnto_fillin.setVisibility(View.GONE);
                    my_pay_type_view.setVisibility(View.VISIBLE);
                    tv_line_pay_submit.setText("¥ " + mLGApplyAfterSaleDetailBean.getFreightCompensate() + "  立即付款");
                    tv_line_pay_submit.setBackgroundResource(R.drawable.shape_gradient_yellow_red);
                    mSubmitFlag = true;
                } else { //提交物流信息
                    // For the "jd" external platform, the platform type decides the return
                    // choices: "0" shows only the send-back option, "1" only the no-return option,
                    // and any other value, null included, shows both. Other platforms always show
                    // both.
                    if (TextUtils.equals("jd", mLGApplyAfterSaleDetailBean.getExternalPlatform())) {
                        line_aftersale_returnto_fillin.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("0", mLGApplyAfterSaleDetailBean.getExternalPlatformType())) {
                            tv_aftersale_returnto_fillin.setVisibility(View.VISIBLE);
                            tv_aftersale_returnto_reject.setVisibility(View.GONE);
                        } else if (TextUtils.equals("1", mLGApplyAfterSaleDetailBean.getExternalPlatformType())) {
                            tv_aftersale_returnto_fillin.setVisibility(View.GONE);
                            tv_aftersale_returnto_reject.setVisibility(View.VISIBLE);
                        } else {
                            tv_aftersale_returnto_fillin.setVisibility(View.VISIBLE);
                            tv_aftersale_returnto_reject.setVisibility(View.VISIBLE);
                        }
                    } else {
                        line_aftersale_returnto_fillin.setVisibility(View.VISIBLE);
                        tv_aftersale_returnto_fillin.setVisibility(View.VISIBLE);
                        tv_aftersale_returnto_reject.setVisibility(View.VISIBLE);
                    }
                    // The pay-type view is hidden here; payMode keeps its last value, but the
                    // click handler takes the logistics branch in this layout.
                    my_pay_type_view.setVisibility(View.GONE);
                    tv_line_pay_submit.setText("提交物流信息");
                    tv_line_pay_submit.setBackgroundResource(R.color.color_c4_c4_c4);
                    mSubmitFlag = false;
                }
                break;
            case 9:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_review_img);
                break;
            case 10:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_warehouse_receipt_img);
                break;
            case 11:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_success_img);
                break;
            case 12:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_fail_img);
                break;
            case 13:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_have_sent_img);
                // In state 13 the two buttons switch to viewing logistics and confirming receipt;
                // onClick checks mServiceStatus to tell these from cancel.
                line_apply_detail_to_btn.setVisibility(View.VISIBLE);
                tv_apply_detail_fillin_logist.setVisibility(View.VISIBLE);
                tv_apply_detail_fillin_logist.setText("查看物流");
                tv_apply_detail_cancel_apply.setVisibility(View.VISIBLE);
                tv_apply_detail_cancel_apply.setText("确认收货");
                break;
            case 14:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_refunding_img);
                break;
            case 15:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_success_img);
                break;
            case 16:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_success_img);
                break;
            case 17:
                imgv_apply_detail_statue.setVisibility(View.VISIBLE);
                imgv_apply_detail_statue.setImageResource(R.mipmap.apply_statue_review_img);
                break;
            default:
                break;
        }
        // Both status texts come from the server for every state, including states that have no
        // case above.
        tv_apply_detail_statue_msg.setText(mLGApplyAfterSaleDetailBean.getServiceAboveStatusDesc());
        tv_apply_detail_statue_detail.setText(mLGApplyAfterSaleDetailBean.getServiceBelowDesc());


        //设置申请更换/补发的商品信息
        if (mLGApplyAfterSaleDetailBean.getServiceType() == 4 && mLGApplyAfterSaleDetailBean.getExchangeServiceSku() != null && mLGApplyAfterSaleDetailBean.getExchangeServiceSku().size() > 0) {
            // Only the first SKU of the exchange list (type 4) or the reissue list (type 5) is
            // displayed. An empty or null list, or any other type, hides the block.
            line_apply_aftersale_chenge_good.setVisibility(View.VISIBLE);
            tv_apply_aftersale_chenge_title.setText("更换商品信息");
            ImageManager.loadImg(mLGApplyAfterSaleDetailBean.getExchangeServiceSku().get(0).getMainImg(), imgv_aftersale_goods_pro);
            tv_aftersale_goods_name.setText(mLGApplyAfterSaleDetailBean.getExchangeServiceSku().get(0).getSkuName());
            tv_aftersale_goods_desc.setText(mLGApplyAfterSaleDetailBean.getExchangeServiceSku().get(0).getSpecValues());
            tv_aftersale_goods_desc.setVisibility(View.VISIBLE);
            // The price-description label is blanked; the price itself is formatted by TempUtils
            // from the SKU's sale price.
            tv_aftersale_goods_price_desc.setText("");
            tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mLGApplyAfterSaleDetailBean.getExchangeServiceSku().get(0).getSalePrice(), getResources().getDimensionPixelOffset(R.dimen.px26)));
            tv_aftersale_goods_count.setText(getResources().getString(R.string.apply_ex_aftersale_price_count_label) + mLGApplyAfterSaleDetailBean.getExchangeServiceSku().get(0).getQuantity());
        } else if (mLGApplyAfterSaleDetailBean.getServiceType() == 5 && mLGApplyAfterSaleDetailBean.getReplenishAndDispatchSku() != null && mLGApplyAfterSaleDetailBean.getReplenishAndDispatchSku().size() > 0) {
            line_apply_aftersale_chenge_good.setVisibility(View.VISIBLE);
            tv_apply_aftersale_chenge_title.setText("补发货商品信息");
            ImageManager.loadImg(mLGApplyAfterSaleDetailBean.getReplenishAndDispatchSku().get(0).getMainImg(), imgv_aftersale_goods_pro);
            tv_aftersale_goods_name.setText(mLGApplyAfterSaleDetailBean.getReplenishAndDispatchSku().get(0).getSkuName());
            tv_aftersale_goods_desc.setText(mLGApplyAfterSaleDetailBean.getReplenishAndDispatchSku().get(0).getSpecValues());
            tv_aftersale_goods_desc.setVisibility(View.VISIBLE);
            tv_aftersale_goods_price_desc.setText("");
            tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mLGApplyAfterSaleDetailBean.getReplenishAndDispatchSku().get(0).getSalePrice(), getResources().getDimensionPixelOffset(R.dimen.px26)));
            tv_aftersale_goods_count.setText(getResources().getString(R.string.apply_ex_aftersale_price_count_label) + mLGApplyAfterSaleDetailBean.getReplenishAndDispatchSku().get(0).getQuantity());
        } else {
            line_apply_aftersale_chenge_good.setVisibility(View.GONE);
        }

        //设置申请售后的商品列表
        mList.clear();
        if (mLGApplyAfterSaleDetailBean.getServiceSkus() != null) {
            // Order type 7 takes the total from the server's service-wide quantity; other orders
            // sum each SKU's quantity, so two SKUs with 2 and 3 give 5. With a null SKU list,
            // countAll stays 0 and the goods adapter receives no new data.
            if (mLGApplyAfterSaleDetailBean.getOrderType() == 7) {
                countAll = mLGApplyAfterSaleDetailBean.getServiceAllQuantity();
            } else {
                for (int i = 0; i < mLGApplyAfterSaleDetailBean.getServiceSkus().size(); i++) {
                    countAll += mLGApplyAfterSaleDetailBean.getServiceSkus().get(i).getQuantity();
                }
            }
            mList.addAll(mLGApplyAfterSaleDetailBean.getServiceSkus());
            recy_sendback_goods.setHasFixedSize(true);
            // Along with the list, the adapter receives the order type and 0f; how it uses them is
            // decided inside the adapter.
            mGoodsAdapter.setData(mList, mLGApplyAfterSaleDetailBean.getOrderType(), 0f);
        }

        //设置售后信息
        myline_apply_changegood_msg.removeAllViews();

        // Service types 1 to 4 each get their own label, and any other value is labelled as
        // reissue. Type 1 never lists a problem description; the other branches add it only when
        // it is non-empty.
        if (mLGApplyAfterSaleDetailBean.getServiceType() == 1) {
            myline_apply_changegood_msg.addTextView("售后类型：申请退款");
            myline_apply_changegood_msg.addTextView("售后商品数量：" + countAll);
            myline_apply_changegood_msg.addTextView("售后原因：" + mLGApplyAfterSaleDetailBean.getServiceReason());
            myline_apply_changegood_msg.addTextView("申请时间：" + TimeUtils.timeStampToyyMMDDHHmmss(mLGApplyAfterSaleDetailBean.getStartTime()));
        } else if (mLGApplyAfterSaleDetailBean.getServiceType() == 2) {
            myline_apply_changegood_msg.addTextView("售后类型：仅退款");
            myline_apply_changegood_msg.addTextView("售后商品数量：" + countAll);
            myline_apply_changegood_msg.addTextView("售后原因：" + mLGApplyAfterSaleDetailBean.getServiceReason());
            if (!TextUtils.isEmpty(mLGApplyAfterSaleDetailBean.getServiceDesc())) {
                myline_apply_changegood_msg.addTextView("问题描述：" + mLGApplyAfterSaleDetailBean.getServiceDesc());
            }
            myline_apply_changegood_msg.addTextView("申请时间：" + TimeUtils.timeStampToyyMMDDHHmmss(mLGApplyAfterSaleDetailBean.getStartTime()));
        } else if (mLGApplyAfterSaleDetailBean.getServiceType() == 3) {
            myline_apply_changegood_msg.addTextView("售后类型：退货退款");
            myline_apply_changegood_msg.addTextView("售后商品数量：" + countAll);
            myline_apply_changegood_msg.addTextView("售后原因：" + mLGApplyAfterSaleDetailBean.getServiceReason());
            if (!TextUtils.isEmpty(mLGApplyAfterSaleDetailBean.getServiceDesc())) {
                myline_apply_changegood_msg.addTextView("问题描述：" + mLGApplyAfterSaleDetailBean.getServiceDesc());
            }
            myline_apply_changegood_msg.addTextView("申请时间：" + TimeUtils.timeStampToyyMMDDHHmmss(mLGApplyAfterSaleDetailBean.getStartTime()));
        } else if (mLGApplyAfterSaleDetailBean.getServiceType() == 4) {
            myline_apply_changegood_msg.addTextView("售后类型：换货");
            myline_apply_changegood_msg.addTextView("售后数量：" + countAll);
            myline_apply_changegood_msg.addTextView("售后原因：" + mLGApplyAfterSaleDetailBean.getServiceReason());
            if (!TextUtils.isEmpty(mLGApplyAfterSaleDetailBean.getServiceDesc())) {
                myline_apply_changegood_msg.addTextView("问题描述：" + mLGApplyAfterSaleDetailBean.getServiceDesc());
            }
            myline_apply_changegood_msg.addTextView("申请时间：" + TimeUtils.timeStampToyyMMDDHHmmss(mLGApplyAfterSaleDetailBean.getStartTime()));
        } else {
            myline_apply_changegood_msg.addTextView("售后类型：补发货");
            myline_apply_changegood_msg.addTextView("售后数量：" + countAll);
            myline_apply_changegood_msg.addTextView("售后原因：" + mLGApplyAfterSaleDetailBean.getServiceReason());
            if (!TextUtils.isEmpty(mLGApplyAfterSaleDetailBean.getServiceDesc())) {
                myline_apply_changegood_msg.addTextView("问题描述：" + mLGApplyAfterSaleDetailBean.getServiceDesc());
            }
            myline_apply_changegood_msg.addTextView("申请时间：" + TimeUtils.timeStampToyyMMDDHHmmss(mLGApplyAfterSaleDetailBean.getStartTime()));
        }
        // The service number shown here is the same value the copy button puts on the clipboard.
        tv_service_no.setText(mLGApplyAfterSaleDetailBean.getServiceNo());

        //设置退款信息
        myline_money_msg.removeAllViews();
        // Refund information appears only for service types 1, 2 and 3; exchange and reissue hide
        // all three refund views.
        if (mLGApplyAfterSaleDetailBean.getServiceType() == 1 || mLGApplyAfterSaleDetailBean.getServiceType() == 2 || mLGApplyAfterSaleDetailBean.getServiceType() == 3) {
            // A positive real paid amount means a refund has already been made, so the actual
            // breakdown is listed; otherwise a single expected-amount line is shown.
            if (mLGApplyAfterSaleDetailBean.getRealpayAmount() > 0) { //显示已退款的详情
                myline_money_msg.setVisibility(View.VISIBLE);
                tv_expect_return_amount.setVisibility(View.GONE);
                tv_expect_return_amount_tax.setVisibility(View.GONE);

                // The total adds the paid amount, points, oil divided by 100 and brokerage, for
                // example 10 + 2 + 150/100 + 3 = 16.5. The tax field is not part of the total.
                float realBackMoney = mLGApplyAfterSaleDetailBean.getRealpayAmount()+0+mLGApplyAfterSaleDetailBean.getRealReturnPoint()+mLGApplyAfterSaleDetailBean.getRealReturnOil()/100f+mLGApplyAfterSaleDetailBean.getRealReturnBrokerage();
                myline_money_msg.addTextView("退款总金额：¥ " + ConvertUtils.parseFloatKeepTwoDecimal(realBackMoney));
                myline_money_msg.addTextView("支付宝/微信/银联：¥ " + ConvertUtils.parseFloatKeepTwoDecimal(mLGApplyAfterSaleDetailBean.getRealpayAmount()));
                // Each component line is added only when positive, while the tax line is added
                // whenever the value is non-zero, so a negative tax is listed as well.
                if (mLGApplyAfterSaleDetailBean.getRealReturnPoint() > 0) {
                    myline_money_msg.addTextView("积分：" + ConvertUtils.parseFloatKeepTwoDecimal(mLGApplyAfterSaleDetailBean.getRealReturnPoint()));
                }
                if (mLGApplyAfterSaleDetailBean.getRealReturnOil() > 0) {
                    // Oil is printed in its raw unit here, whereas the total above divides it by
                    // 100.
                    myline_money_msg.addTextView("乐富油：" + ConvertUtils.parseFloatRemoveEndZero(mLGApplyAfterSaleDetailBean.getRealReturnOil()));
                }
                if (mLGApplyAfterSaleDetailBean.getRealReturnBrokerage() > 0) {
                    myline_money_msg.addTextView("佣金：¥ " + ConvertUtils.parseFloatKeepTwoDecimal(mLGApplyAfterSaleDetailBean.getRealReturnBrokerage()));
                }
                if (mLGApplyAfterSaleDetailBean.getRealReturnTax() != 0) {
                    myline_money_msg.addTextView("佣金个税：¥ " + ConvertUtils.parseFloatKeepTwoDecimal(mLGApplyAfterSaleDetailBean.getRealReturnTax()));
                }
            } else {//显示预计退款的详情
                myline_money_msg.setVisibility(View.GONE);
                tv_expect_return_amount.setVisibility(View.VISIBLE);
                tv_expect_return_amount.setText("预计退还金额（含佣金、积分、乐富油、现金）：" + ConvertUtils.parseFloatKeepTwoDecimal(mLGApplyAfterSaleDetailBean.getApplyAmount()));
                // Whether the expected-tax line shows depends on getRealReturnTax, while the
                // figure printed comes from getReturnTaxTotal.
                if (mLGApplyAfterSaleDetailBean.getRealReturnTax() != 0) {
                    tv_expect_return_amount_tax.setVisibility(View.VISIBLE);
                    tv_expect_return_amount_tax.setText("预计退还佣金个税：¥ " + ConvertUtils.parseFloatKeepTwoDecimal(mLGApplyAfterSaleDetailBean.getReturnTaxTotal()));
                } else {
                    tv_expect_return_amount_tax.setVisibility(View.GONE);
                }
            }
        } else {
            myline_money_msg.setVisibility(View.GONE);
            tv_expect_return_amount.setVisibility(View.GONE);
            tv_expect_return_amount_tax.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLisenners() {
        tv_right.setOnClickListener(this);
        tv_apply_detail_fillin_logist.setOnClickListener(this);
        tv_apply_detail_cancel_apply.setOnClickListener(this);
        tv_aftersale_returnto_fillin.setOnClickListener(this);
        tv_aftersale_returnto_reject.setOnClickListener(this);
        tv_aftersale_dateil_talk.setOnClickListener(this);
        tv_line_pay_submit.setOnClickListener(this);
        //支付方法的点击响应
        my_pay_type_view.setTitleAndColor(getResources().getString(R.string.apply_aftersale_exchange_money_text), getResources().getColor(R.color.color_34_34_34));
        // The listener only records the chosen mode; nothing is paid until the bottom button is
        // tapped.
        my_pay_type_view.setOnPayTypeListViewListener(new PayTypeListView.OnPayTypeListViewListener() {
            @Override
            public void onWeixinClick(View v) {
                payMode = 0;
            }

            @Override
            public void onZhifubaoClick(View v) {
                payMode = 1;
            }

            @Override
            public void onUnionClick(View v) {
                payMode = 2;
            }

            @Override
            public void onWeixinHelpClick(View v) {
                payMode = 3;
            }
        });
        tv_service_no_copy.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_right: //联系客服
                openCustomService();
                break;
            case R.id.tv_apply_detail_cancel_apply: //取消售后申请
                // This button confirms receipt in state 13 and cancels the request otherwise.
                // Cancel first asks for confirmation, and only the right-hand dialog button sends
                // the request.
                if(mServiceStatus==13){//确认收货
                    userConfirmReceipt(mServiceId);
                }else{
                    showCommonContentDialog("撤销申请后，不可以再次申请哦～\n" + "确认撤销吗？", "", "取消", "确定", new CommonDialogInterface() {
                        @Override
                        public void doLeftOperation() {

                        }

                        @Override
                        public void doRightOperation() {
                            toCancleAfterSales(mServiceId);
                        }
                    });
                }
                break;
            case R.id.tv_apply_detail_fillin_logist: //修改申请或查看物流
                // States other than 6 and 13 do nothing here, which matches updataUI showing this
                // button only in those two states.
                switch (mServiceStatus) {
                    case 6:
                        toAfterSaleDetail();
                        break;
                    case 13:
                        // Opens the logistics screen with an empty first argument and the service
                        // id.
                        LookLogisticsActivity.actionActivity(this,"",mLGApplyAfterSaleDetailBean.getServiceId());
                        break;
                }
                break;
            case R.id.tv_line_pay_submit:
                // Taps within 2000 ms of the last accepted tap are ignored, so a tap accepted at
                // 10,000 ms blocks further taps until 12,000 ms. The timestamp updates only when a
                // tap passes, and a rejected tap leaves onClick entirely.
                if (TimeUtils.date2Millis(new Date()) - lastClickBackTime < 2000) {
                    return;
                } else {
                    lastClickBackTime = TimeUtils.date2Millis(new Date());
                }
                // Repeats the payment condition from updataUI's state 8, so a payable freight
                // difference always leads to payment and mSubmitFlag is not consulted.
                if (mLGApplyAfterSaleDetailBean.getFreightCompensate() > 0 && mLGApplyAfterSaleDetailBean.getFreightIsPay() == 0&&mLGApplyAfterSaleDetailBean.getServiceType()==4) {
                    switch (payMode) {
                        case 0:
                            // Payment through WeChat is attempted only when the app is installed;
                            // otherwise a toast asks the user to install it.
                            if (CommonUtils.isWeixinAvilible(this)) {
                                requestWeiXinPay();
                            } else {
                                ToastUtil.showMessage(getApplicationContext(), getResources().getString(R.string.order_install_app));
                            }
                            break;
                        case 1:
                            requestAliPay();
                            break;
                        case 2:
                            showWarningToastMessage("售后运费暂不支持银联支付");
                            break;
                    }
                } else {
                    // Logistics are sent only when the last validation enabled the button; a gray
                    // button does nothing.
                    if (mSubmitFlag) {
                        creatAfterSaleLogistics();
                    }
                }
                break;
            case R.id.tv_aftersale_dateil_talk: // 进入对话
                // Passes the whole detail bean to the conversation screen.
                ApplyAfterSaleTalkActivity.actionActivity(this, mLGApplyAfterSaleDetailBean);
                break;
            case R.id.tv_aftersale_returnto_fillin: // 寄回商品并填单
                // The argument becomes the fillin_if_back_leave_key extra of the fill-in screen: 0
                // from the send-back button, 1 from the no-return button.
                toAfterSaleReturnGoods(0);
                break;
            case R.id.tv_aftersale_returnto_reject: // 不需要寄回商品
                toAfterSaleReturnGoods(1);
                break;
            case R.id.tv_service_no_copy:
                // Guards against copying before any detail has loaded.
                if (mLGApplyAfterSaleDetailBean == null) {
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mLGApplyAfterSaleDetailBean.getServiceNo()));
                showNomalToastMessage("已复制订单号到剪贴板");
                break;
        }
    }

    /**
     * Chooses the edit screen by type. Service type 1 opens the change screen with the whole bean.
     * Otherwise the generic edit screen needs a SKU id: for order type 7 it comes from the first
     * detail entry of the first service SKU, and for other orders from the first service SKU
     * itself. If any list on that path is null or empty, nothing is launched.
     */
    public void toAfterSaleDetail(){
        if (mLGApplyAfterSaleDetailBean.getServiceType() == 1) {
            ChangeAfterSaleDetailActivity.actionStartActivity(this, mLGApplyAfterSaleDetailBean);
        } else if (mLGApplyAfterSaleDetailBean.getOrderType() == 7) {
            if (mLGApplyAfterSaleDetailBean.getServiceSkus() != null && mLGApplyAfterSaleDetailBean.getServiceSkus().size() > 0 && mLGApplyAfterSaleDetailBean.getServiceSkus().get(0) != null && mLGApplyAfterSaleDetailBean.getServiceSkus().get(0).getServiceSkuDetail() != null && mLGApplyAfterSaleDetailBean.getServiceSkus().get(0).getServiceSkuDetail().size() > 0) {
                V2_AfterSaleDetailActivity.actionStartActivity(this, mLGApplyAfterSaleDetailBean.getOrderId() + "", mLGApplyAfterSaleDetailBean.getServiceSkus().get(0).getServiceSkuDetail().get(0).getSkuId() + "", mLGApplyAfterSaleDetailBean.getServiceId() + "", mLGApplyAfterSaleDetailBean.getOrderNo(), true);
            }
        } else {
            if (mLGApplyAfterSaleDetailBean.getServiceSkus() != null && mLGApplyAfterSaleDetailBean.getServiceSkus().size() > 0 && mLGApplyAfterSaleDetailBean.getServiceSkus().get(0) != null) {
                V2_AfterSaleDetailActivity.actionStartActivity(this, mLGApplyAfterSaleDetailBean.getOrderId() + "", mLGApplyAfterSaleDetailBean.getServiceSkus().get(0).getSkuId() + "", mLGApplyAfterSaleDetailBean.getServiceId() + "", mLGApplyAfterSaleDetailBean.getOrderNo(), true);
            }
        }
    }

    /**
     * 寄回商品，填写物流信息
     */
    public void toAfterSaleReturnGoods(int ifBackLeave) {
        // Request code 1002 must match the case in onActivityResult, where the returned JSON is
        // parsed.
        Intent intent = new Intent(this, AfterSaleFillInLogisActivity.class);
        intent.putExtra("apply_aftersale_detail_key", mLGApplyAfterSaleDetailBean);
        intent.putExtra("fillin_if_back_leave_key", ifBackLeave);
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so any earlier fill-in data and
        // button state stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // An empty or missing "data" extra keeps the previous bean and button state.
                    mFillIn_Json = data.getStringExtra("data");
                    if(!TextUtils.isEmpty(mFillIn_Json)){
                        // Gson builds a new bean each time, replacing the earlier one; the button
                        // is then shown and validated again.
                        mApplyAfterSaleFillInBean = new Gson().fromJson(mFillIn_Json, new TypeToken<LGApplyAfterSaleFillInBean>() {}.getType());
                        tv_line_pay_submit.setVisibility(View.VISIBLE);
                        checkInputSubmitDelieveryBg();
                    }
                    break;
            }
        }
    }

    /**
     * Enables the submit button only when the returned data is complete. Each failing check paints
     * the button gray, clears mSubmitFlag and returns early, and only a full pass reaches the
     * highlighted style at the end. Null data counts as incomplete.
     */
    public void checkInputSubmitDelieveryBg(){
        if(mApplyAfterSaleFillInBean==null){
            tv_line_pay_submit.setBackgroundResource(R.color.color_c4_c4_c4);
            mSubmitFlag=false;
        } else if(mApplyAfterSaleFillInBean.ismIfBackLeave() == 1){
            for(int i=0;mApplyAfterSaleFillInBean.getReturnDepotList()!=null&&i<mApplyAfterSaleFillInBean.getReturnDepotList().size();i++){
                LGApplyAfterSaleLogistBean lgApplyAfterSaleLogistBean = mApplyAfterSaleFillInBean.getReturnDepotList().get(i);
                if(lgApplyAfterSaleLogistBean.getDeliveryCompanyBean()==null){
                    tv_line_pay_submit.setBackgroundResource(R.color.color_c4_c4_c4);
                    mSubmitFlag=false;
                    return;
                }
                if(TextUtils.isEmpty(lgApplyAfterSaleLogistBean.getLogistNo())){
                    tv_line_pay_submit.setBackgroundResource(R.color.color_c4_c4_c4);
                    mSubmitFlag=false;
                    return;
                }
                if(TextUtils.isEmpty(lgApplyAfterSaleLogistBean.getLogistPhotoImg())){
                    tv_line_pay_submit.setBackgroundResource(R.color.color_c4_c4_c4);
                    mSubmitFlag=false;
                    return;
                }
            }
            if(TextUtils.isEmpty(mApplyAfterSaleFillInBean.getRemark())){
                tv_line_pay_submit.setBackgroundResource(R.color.color_c4_c4_c4);
                mSubmitFlag=false;
                return;
            }
        }else {
            if(TextUtils.isEmpty(mApplyAfterSaleFillInBean.getRemark())){
                tv_line_pay_submit.setBackgroundResource(R.color.color_c4_c4_c4);
                mSubmitFlag=false;
                return;
            }
        }

        tv_line_pay_submit.setBackgroundResource(R.drawable.shape_gradient_yellow_red);
        mSubmitFlag=true;
    }



    /**
     * 取消售后申请
     */
    public void toCancleAfterSales(String serviced_id) {
        // The outcome arrives in toCancleAfterSalesSuccess or toCancleAfterSalesError.
        mPresenter.toCancleAfterSales(serviced_id);
    }

    @Override
    public void toCancleAfterSalesSuccess(String successMsg) {
        // Fetching the detail again, instead of editing the bean locally, keeps the progress row
        // and buttons in step with the server's new state.
        getApplyAfterSaleDetailData(mServiceId);

    }

    @Override
    public void toCancleAfterSalesError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    /**
     * 确认收货
     */
    public void userConfirmReceipt(String serviced_id) {
        // Reached only from state 13; as with cancel, success reloads the detail and failure only
        // shows a toast.
        mPresenter.userConfirmReceipt(serviced_id);
    }

    @Override
    public void userConfirmReceiptSuccess(String successMsg) {
        getApplyAfterSaleDetailData(mServiceId);
    }

    @Override
    public void userConfirmReceiptError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }


    /**
     * 提交售后物流信息
     */
    public void creatAfterSaleLogistics() {
        // Without returned fill-in data there is nothing to send, so the call is skipped silently.
        if(mApplyAfterSaleFillInBean!=null){
            mPresenter.creatAfterSaleLogistics(mApplyAfterSaleFillInBean, mLGApplyAfterSaleDetailBean);
        }
    }

    @Override
    public void creatAfterSaleLogisticsSuccess(String successMsg) {
        // A successful submission reloads the detail, so the screen moves on from the logistics
        // layout.
        getApplyAfterSaleDetailData(mServiceId);
    }

    @Override
    public void creatAfterSaleLogisticsError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    /**
     * 进行微信支付请求订单支付相关字段
     */
    public void requestWeiXinPay() {
        // The session token is read from shared preferences each time a payment starts.
        String mToken = SharedPreferenceHandler.getInstance().getString("token");
        // The WeChat request receives the freight difference multiplied by 100, so 12.5 becomes
        // 1250.0, while the Alipay request below receives the amount unscaled.
        mPresenter.requestWeiXinPay(mToken, mLGApplyAfterSaleDetailBean.getOrderNo() + "", mLGApplyAfterSaleDetailBean.getFreightCompensate() * 100f, mLGApplyAfterSaleDetailBean.getServiceNo());

    }

    @Override
    public void requestWeiXinPayParasError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }


    /**
     * 支付宝支付
     */
    public void requestAliPay() {
        String mToken = SharedPreferenceHandler.getInstance().getString("token");
        // Same arguments as the WeChat request, except that the amount is passed as is.
        mPresenter.requestAliPay(mToken, mLGApplyAfterSaleDetailBean.getOrderNo() + "", mLGApplyAfterSaleDetailBean.getFreightCompensate(), mLGApplyAfterSaleDetailBean.getServiceNo());
    }

    @Override
    public void requestAliPayParasError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    @Override
    public void resPaySuccess() {
        showConfirmToastMessage("支付成功");
        // Only a successful payment reloads the detail, which moves the screen out of the payment
        // layout; errors and cancels leave it unchanged and show a toast.
        getApplyAfterSaleDetailData(mServiceId);
    }

    @Override
    public void resPayError(String errorMsg) {
        // The presenter's error message is not shown; a fixed text is used instead.
        showWarningToastMessage("支付失败");
    }

    @Override
    public void resPayCancle() {
        showWarningToastMessage("支付取消");
    }

    /**
     * 上传GrowingIO 统计信息并打开在线客服
     */
    private void openCustomService() {
        // The same event name and payload go to both analytics trackers before the chat window
        // opens.
        JSONObject customServiceJson = GIOAppDataUtil.getCustomServiceJson("", "", "", "10");
        GrowingIO.getInstance().track("custom_service", customServiceJson);
        StateDataHandel.getInstance().track("custom_service", customServiceJson);
        // A new parameter body gets fixed item settings each time, and then the chat starts with
        // this activity as its context.
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.itemparams.appgoodsinfo_type = 1;
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.itemparam = "cn";
        chatParamsBody.itemparams.clicktoshow_type = 1;
        Ntalker.getInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", chatParamsBody);
    }


}
