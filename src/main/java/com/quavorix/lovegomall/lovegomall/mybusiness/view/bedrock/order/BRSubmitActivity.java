/*
 * Drives the order-submission screen. It shows totals from the LGBRSubmitData extra, lets the user
 * toggle red-packet, points and oil deductions, pick a payment mode, and submit and pay. Deduction
 * toggles go to the presenter, and its cutDownDiscountSuccess callback sets the three deduction
 * flags and the payable total. Submission goes through commitOrder, whose success callback caches
 * the returned OrderSubmitRes and dispatches on mPayMode to WeChat, Alipay, UnionPay or
 * friend-pay. Any deduction or oil-claim toggle sets mIsChangeOrderId, which forces a fresh
 * commitOrder instead of reusing the cached order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order.BRSubmitSuiteGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitWareHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.order.BRSubmitPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderOtherPayActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderPayActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.BRSubmitGoodsPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.BRSubmitPayTypePopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.unionpay.UPPayAssistEx;

import java.util.Date;

import org.json.JSONObject;

/**
 * 基岩提交订单
 */
public class BRSubmitActivity extends BaseActivity<BRSubmitPresenter> implements View.OnClickListener,IBRSubmitView{

    @BindView(R.id.tv_total_all_amount)
    TextView tv_total_all_amount;
    @BindView(R.id.tv_discount_minus)
    TextView tv_discount_minus;
    @BindView(R.id.tv_all_activity_amount)
    TextView tv_all_activity_amount;
    @BindView(R.id.tv_user_redpackage_amount)
    TextView tv_user_redpackage_amount;
    @BindView(R.id.imgv_switch_redpackage)
    ImageView imgv_switch_redpackage;
    @BindView(R.id.tv_user_jifen_amount)
    TextView tv_user_jifen_amount;
    @BindView(R.id.imgv_switch_jifen)
    ImageView imgv_switch_jifen;
    @BindView(R.id.tv_user_loveoil_amount)
    TextView tv_user_loveoil_amount;
    @BindView(R.id.imgv_switch_loveoil)
    ImageView imgv_switch_loveoil;
    @BindView(R.id.tv_pay_type_msg)
    TextView tv_pay_type_msg;
    @BindView(R.id.tv_botton_sale_quality)
    TextView tv_botton_sale_quality;
    @BindView(R.id.tv_pay_total_money)
    TextView tv_pay_total_money;
    @BindView(R.id.tv_botton_tips)
    TextView tv_botton_tips;
    @BindView(R.id.tv_bro_submit)
    TextView tv_bro_submit;
    @BindView(R.id.recy_bro_suite)
    RecyclerView recy_bro_suite;
    @BindView(R.id.imgv_getoil_switch_oil)
    ImageView imgv_getoil_switch_oil;
    @BindView(R.id.rv_order_submit_redpackage)
    RelativeLayout rv_order_submit_redpackage;
    @BindView(R.id.rel_user_point)
    RelativeLayout rel_user_point;
    @BindView(R.id.rel_pay_type)
    RelativeLayout rel_pay_type;
    @BindView(R.id.rv_get_oil)
    RelativeLayout rv_get_oil;
    @BindView(R.id.rel_user_loveoil)
    RelativeLayout rel_user_loveoil;
    @BindView(R.id.line_bottom_submit)
    LinearLayout line_bottom_submit;
    @BindView(R.id.layout_main)
    RelativeLayout layout_main;




    /**
     * Order being submitted. initData reads it from the intent extra or creates it empty, and the
     * remark callback changes its sku beans in place.
     */
    private LGBRSubmitData mSubmitData;
    /**
     * Last deduction result from the presenter. It is null until a cutDownDiscount succeeds, and
     * it is passed as is to commitOrder and OrderPayActivity.
     */
    private LGBRSubmBalanceData mSubmBalanceData;

    //支付方式对应类型 0：微信 APP支付、1：支付宝APP支付、2：银联APP支付、3：好友代付
    private int mPayMode = 0;
    //订单类型
    private int mOrderType = 7;
    /**
     * Flipped only by the oil-claim switch in onClick and sent to commitOrder; no presenter
     * recalculation follows a change.
     */
    private boolean mGetOilFlag = true;//领取石油  默认为true
    /**
     * This flag and the two below are set only in cutDownDiscountSuccess, from whether the server
     * allows a deduction above zero, so a click only requests the toggled value.
     */
    private boolean mOilFlag = false;//爱用油标志
    private boolean mRedPacageFlag = false;//红包标志
    private boolean mPointFlag = false;//积分标志
    /**
     * Set to true by every deduction or oil-claim toggle and never set back to false in this
     * class, so once set, every later submit calls commitOrder again.
     */
    private boolean mIsChangeOrderId=false;//订单金额改变后是否需要获取新的订单号标志
    private BRSubmitPayTypePopupWindow mPayTypePopupWindow;
    private BRSubmitGoodsPopupWindow mGoodsPopupWindow;
    /**
     * Timestamp of the last accepted pay tap, shared by the popup's onToPay and the submit button
     * so both obey one two-second debounce.
     */
    private long lastClickBackTime = 0;
    /**
     * Order returned by the last commitOrderSuccess; a submit reuses it while its amount is above
     * zero and nothing has changed since.
     */
    private OrderSubmitRes mCommitOrder;

    private BRSubmitSuiteGoodsAdapter mSuiteGoodsAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.layout_bro_order_submit;
    }

    @Override
    protected BRSubmitPresenter createPresenter() {
        return new BRSubmitPresenter();
    }


    @Override
    protected void initView() {
        setTitle("提交订单");

        mGoodsPopupWindow=new BRSubmitGoodsPopupWindow(this);

        //初始化适配器
        mSuiteGoodsAdapter = new BRSubmitSuiteGoodsAdapter(BRSubmitActivity.this);
        recy_bro_suite.setLayoutManager(new LinearLayoutManager(BRSubmitActivity.this, RecyclerView.VERTICAL,false));
        recy_bro_suite.addItemDecoration(new MyItemDecoration(this, R.drawable.my_divider_suite_submit_bg));
        recy_bro_suite.setAdapter(mSuiteGoodsAdapter);

        // The adapter reports two events: tapping "more" on a row and editing that row's remark
        // text.
        mSuiteGoodsAdapter.setOnItemClickListener(new BRSubmitSuiteGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemMore(int position) {
                if(mSubmitData!=null){
                    // Passes the sku bean at the tapped position to the goods popup and shows it
                    // at the bottom of the root layout.
                    mGoodsPopupWindow.setData(mSubmitData.getRockOrderSkuFont().get(position));
                    mGoodsPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM,0,0);
                }
            }

            @Override
            public void onClickTextChange(int position, String neirong) {
                // Writes the edited remark into the sku bean and sets it back at the same index,
                // so the remark reaches commitOrder through mSubmitData.
                BRSubmitWareHouseBean bean = mSubmitData.getRockOrderSkuFont().get(position);
                bean.setRemark(neirong);
                mSubmitData.getRockOrderSkuFont().set(position,bean);
            }
        });


        //初始化支付框
        mPayTypePopupWindow = new BRSubmitPayTypePopupWindow(this);
        mPayTypePopupWindow.setOnChoicePayTypeListener(new BRSubmitPayTypePopupWindow.OnChoicePayTypeListener() {
            @Override
            public void onChoicePayType(int payType) {
                // The mode is stored before the switch, so a value outside 0–3 still changes
                // mPayMode while the label keeps its old text; commitOrderSuccess then matches no
                // case and does nothing.
                mPayMode=payType;
                switch (payType){
                    case 0:
                        tv_pay_type_msg.setText("微信支付");
                        break;
                    case 1:
                        tv_pay_type_msg.setText("支付宝支付");
                        break;
                    case 2:
                        tv_pay_type_msg.setText("银联支付");
                        break;
                    case 3:
                        tv_pay_type_msg.setText("好友代付");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onToPay() {
                // Two-second debounce: taps at 10000 ms and 11500 ms differ by 1500, so the second
                // is dropped. Because lastClickBackTime starts at 0, the first tap passes.
                if (TimeUtils.date2Millis(new Date()) - lastClickBackTime > 2000) {
                    lastClickBackTime = TimeUtils.date2Millis(new Date());
                    // The cached order is reused only if it has a positive amount and no toggle
                    // has happened since; otherwise a new order is requested.
                    if(mCommitOrder!=null&&mCommitOrder.getOrderAmount()>0&&mIsChangeOrderId==false){//订单号存在直接拉起支付界面 金额没有改变
                        commitOrderSuccess(mCommitOrder);
                    }else{//调接口获取订单号
                        commitOrder();
                    }
                }
            }
        });

        //读取本地缓存 设置上次支付使用的方式
        String one = SharedPreferenceHandler.getInstance().getString("order_pay_mode", "");
        // Restores the saved mode into both mPayMode and the popup so the two agree; an empty or
        // unrecognised saved value falls back to mode 1.
        if(!TextUtils.isEmpty(one)){
            switch (one){
                case "0":
                    mPayMode = 0;
                    mPayTypePopupWindow.setPayMode(0);
                    break;
                case "1":
                    mPayMode = 1;
                    mPayTypePopupWindow.setPayMode(1);
                    break;
                case "2":
                    mPayMode = 2;
                    mPayTypePopupWindow.setPayMode(2);
                    break;
                case "3":
                    mPayMode = 3;
                    mPayTypePopupWindow.setPayMode(3);
                    break;
                default:
                    mPayMode = 1;
                    mPayTypePopupWindow.setPayMode(1);
                    break;
            }
        }else {
            mPayMode = 1;
            mPayTypePopupWindow.setPayMode(1);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra, an empty LGBRSubmitData is used, so mSubmitData is not null after
        // initData.
        if(getIntent().hasExtra("LGBRSubmitData")){
            mSubmitData=(LGBRSubmitData)getIntent().getSerializableExtra("LGBRSubmitData");
        }else {
            mSubmitData=new LGBRSubmitData();
        }
        // The order type is fixed here and passed unchanged to every commitOrder call.
        mOrderType=7;
        upDataGoodsUI();
    }

    /**
     * Fills the summary views from mSubmitData. It is called from initData before any deduction is
     * requested, so the payable figure shown is getDiscountAmount and not a presenter total.
     */
    public void upDataGoodsUI(){
        if(mSubmitData==null){
            return;
        }
        //总金额
        tv_total_all_amount.setText(TempUtils.setDiffDianPriceThrousSize(mSubmitData.getSkuAllAmount()
                , getResources().getDimensionPixelOffset(R.dimen.px26)));
        //优惠
        if(mSubmitData!=null&&mSubmitData.getActivityDiscount()>0){
            // The minus sign shows only for a positive activity discount; the discount amount text
            // is set either way.
            tv_discount_minus.setVisibility(View.VISIBLE);
        }else{
            tv_discount_minus.setVisibility(View.GONE);
        }
        tv_all_activity_amount.setText(TempUtils.getDifferentSizePriceThrousStrLabel(mSubmitData.getActivityDiscount()
                , getResources().getDimensionPixelOffset(R.dimen.px28)));
        //红包
        if(mSubmitData.getUseRedpacketAmount()>0){
            // The red-packet and points rows are hidden when nothing is usable, which makes their
            // switches unreachable; the oil row stays visible.
            rv_order_submit_redpackage.setVisibility(View.VISIBLE);
            tv_user_redpackage_amount.setText("可用"+ ConvertUtils.parseFloatRemoveEndZero(mSubmitData.getUseRedpacketAmount()) +"大洋");
        }else {
            rv_order_submit_redpackage.setVisibility(View.GONE);
        }
        //积分
        if(mSubmitData.getUsePointsAmount()>0){
            rel_user_point.setVisibility(View.VISIBLE);
            tv_user_jifen_amount.setText("可用"+ ConvertUtils.parseNumberFloatByThousands(mSubmitData.getUsePointsAmount()) +"积分");
        }else {
            rel_user_point.setVisibility(View.GONE);
        }
        //爱用油
        if(mSubmitData.getUseOilAmount()>0){
            // The oil-use switch gets its listener only when oil is usable, unlike the red-packet
            // and points switches, which initLisenners always wires.
            imgv_switch_loveoil.setOnClickListener(this);
        }
        tv_user_loveoil_amount.setText("可用"+ ConvertUtils.parseFloatRemoveEndZero(mSubmitData.getUseOilAmount()) +"乐富油");
        //数量
        tv_botton_sale_quality.setText("共"+mSubmitData.getSkuAllQuantity()+"件商品");
        //实际支付金额
        tv_pay_total_money.setText(TempUtils.setDiffDianPriceThrousSize(mSubmitData.getDiscountAmount()
                , getResources().getDimensionPixelOffset(R.dimen.px26)));

        if(mPayTypePopupWindow!=null){
            // Seeds the payment popup with quantity and amount; cutDownDiscountSuccess later
            // updates only the money, through setTotalMoney.
            mPayTypePopupWindow.setTotalCount(mSubmitData.getSkuAllQuantity(),mSubmitData.getDiscountAmount());
        }

        //商品信息
        if(mSubmitData.getRockOrderSkuFont()!=null&&mSubmitData.getRockOrderSkuFont().size()>0){
            // A null or empty sku list clears the adapter with null and hides the list.
            mSuiteGoodsAdapter.setData(mSubmitData.getRockOrderSkuFont());
            recy_bro_suite.setVisibility(View.VISIBLE);
        }else {
            mSuiteGoodsAdapter.setData(null);
            recy_bro_suite.setVisibility(View.GONE);
        }

    }



    /**
     * 触摸屏幕隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On each finger-down, the soft keyboard is hidden when CommonUtils.isShouldHideInput
            // accepts the focused view and the touch; the event is still dispatched below.
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window's views get the event first; super.dispatchTouchEvent runs only if none of
        // them consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }



    @Override
    protected void initLisenners() {
        // The oil-use switch is not wired here; upDataGoodsUI adds its listener when oil is
        // usable.
        imgv_getoil_switch_oil.setOnClickListener(this);
        imgv_switch_redpackage.setOnClickListener(this);
        imgv_switch_jifen.setOnClickListener(this);
        rel_pay_type.setOnClickListener(this);
        tv_bro_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgv_getoil_switch_oil:
                // The oil claim needs no presenter round trip: this case flips the local flag and
                // icon and marks the cached order stale.
                mIsChangeOrderId=true;
                mGetOilFlag=!mGetOilFlag;
                if(mGetOilFlag){
                    imgv_getoil_switch_oil.setImageResource(R.mipmap.order_switch_on);
                }else {
                    imgv_getoil_switch_oil.setImageResource(R.mipmap.order_switch_off);
                }
                break;

            case R.id.imgv_switch_redpackage:
                // Each deduction switch passes the current flags with only its own flag inverted;
                // flags and icons change only when cutDownDiscountSuccess answers.
                cutDownDiscount(!mRedPacageFlag,mPointFlag,mOilFlag);
                break;

            case R.id.imgv_switch_jifen:
                cutDownDiscount(mRedPacageFlag,!mPointFlag,mOilFlag);
                break;

            case R.id.imgv_switch_loveoil:
                cutDownDiscount(mRedPacageFlag,mPointFlag,!mOilFlag);
                break;

            case R.id.rel_pay_type:
                if(mPayTypePopupWindow!=null){
                    mPayTypePopupWindow.showAtLocation(line_bottom_submit, Gravity.BOTTOM,0,0);
                }
                break;

            case R.id.tv_bro_submit:
                // Same debounce and cached-order reuse rule as onToPay in the payment popup.
                if (TimeUtils.date2Millis(new Date()) - lastClickBackTime > 2000) {
                    lastClickBackTime = TimeUtils.date2Millis(new Date());
                    if(mCommitOrder!=null&&mCommitOrder.getOrderAmount()>0&&mIsChangeOrderId==false){//订单号存在直接拉起支付界面 金额没有改变
                        commitOrderSuccess(mCommitOrder);
                    }else{//调接口获取订单号
                        commitOrder();
                    }

                }
                break;

            default:
                break;
        }
    }


    /**
     * 使用红包、积分、爱用油 计算折扣
     * @param isUseRedPacket false:表示不使用红包，true:表示使用红包
     * @param isUsePoint false:表示不使用积分，true:表示使用积分
     * @param isUseOil false:表示不使用爱用油，true:表示使用爱用油
     */
    public void cutDownDiscount(boolean isUseRedPacket,boolean isUsePoint,boolean isUseOil){
            // The cached order is marked stale before the request, so even a failed recalculation
            // makes the next submit create a new order.
            mIsChangeOrderId=true;

            // Each amount is the full allowance from mSubmitData when its toggle is on and 0
            // otherwise. With only points on and 500 usable points, the presenter gets 0 red
            // packets, 500 points and 0 oil.
            float useRedPacket=0;
            if(isUseRedPacket){
                useRedPacket=mSubmitData.getUseRedpacketAmount();//最多使用红包额度
            }
            // usePacket stays 0 and is passed in that form.
            float usePacket=0;

            float oilPacket=0;
            if(isUseOil){
                oilPacket=mSubmitData.getUseOilAmount();//最多使用爱用油额度
            }

            float pointPacket=0;
            if(isUsePoint){
                pointPacket=mSubmitData.getUsePointsAmount();//最多使用积分额度
            }

            // Nothing is sent when the sku list is null. Otherwise the list size goes as the item
            // count, with getDiscountAmount, usePacket and the literal 3.
            if (mSubmitData != null && mSubmitData.getRockOrderSkuFont() != null) {
                mPresenter.cutDownDiscount(useRedPacket,pointPacket,oilPacket,mSubmitData.getDiscountAmount(),
                        mSubmitData.getRockOrderSkuFont().size(),usePacket, 3);

        }
    }

    /**
     * 根据红包、积分、爱用油 计算折扣成功
     * @param balanceBean
     */
    @Override
    public void cutDownDiscountSuccess(LGBRSubmBalanceData balanceBean) {
        // Stored before the null check, so a null result also replaces the balance that
        // commitOrder would send.
        mSubmBalanceData=balanceBean;//用来在提交订单的时候判断用户是否使用了该活动
        if(balanceBean!=null){
            //红包
            if( balanceBean.getAllowDeductRedPackage()>0){
                // Each flag follows the server's allowed deduction, not the requested toggle.
                // Requesting red packets but getting 0 allowed leaves the switch off and restores
                // the usable-amount text.
                mRedPacageFlag=true;
                tv_user_redpackage_amount.setText("抵扣¥"+ ConvertUtils.parseNumberFloatByThousands( balanceBean.getAllowDeductRedPackage()));
                imgv_switch_redpackage.setImageResource(R.mipmap.order_switch_on);
            }else{
                mRedPacageFlag=false;
                tv_user_redpackage_amount.setText("可用"+ ConvertUtils.parseFloatRemoveEndZero( mSubmitData.getUseRedpacketAmount()) +"大洋");
                imgv_switch_redpackage.setImageResource(R.mipmap.order_switch_off);
            }
            //爱用油
            if(balanceBean.getAllowDeductOil()>0){
                mOilFlag=true;
                tv_user_loveoil_amount.setText("抵扣¥"+ConvertUtils.parseNumberFloatByThousands(balanceBean.getAllowDeductOil()));
                imgv_switch_loveoil.setImageResource(R.mipmap.order_switch_on);
            }else {
                mOilFlag=false;
                tv_user_loveoil_amount.setText("可用"+ConvertUtils.parseFloatRemoveEndZero(mSubmitData.getUseOilAmount()) +"乐富油");
                imgv_switch_loveoil.setImageResource(R.mipmap.order_switch_off);
            }
            //积分
            if(balanceBean.getAllowDeductPoint()>0){
                mPointFlag=true;
                tv_user_jifen_amount.setText("抵扣¥"+ConvertUtils.parseNumberFloatByThousands(balanceBean.getAllowDeductPoint()));
                imgv_switch_jifen.setImageResource(R.mipmap.order_switch_on);
            }else {
                mPointFlag=false;
                tv_user_jifen_amount.setText("可用"+ConvertUtils.parseNumberFloatByThousands(mSubmitData.getUsePointsAmount()) +"积分");
                imgv_switch_jifen.setImageResource(R.mipmap.order_switch_off);
            }
            // The payable total now comes from the server result, replacing the getDiscountAmount
            // figure that upDataGoodsUI showed.
            tv_pay_total_money.setText(TempUtils.setDiffDianPriceThrousSize(balanceBean.getTotalAmount(),getResources().getDimensionPixelOffset(R.dimen.px26)));
            if(mPayTypePopupWindow!=null){
                mPayTypePopupWindow.setTotalMoney(balanceBean.getTotalAmount());
            }

        }
    }

    /**
     * 根据红包、积分、爱用油 计算折扣失败
     * @param error
     */
    @Override
    public void cutDownDiscountError(String error) {
        // The empty-string prefix turns a null error into the text "null". Flags and icons stay
        // unchanged, but mIsChangeOrderId is already true.
        ToastUtil.showToastMessage(this,""+error);
    }



    /**
     *提交订单
     */
    public void commitOrder() {
        // Sends the order with the current deduction flags, the latest balance result and the
        // oil-claim flag; the answer comes through commitOrderSuccess or commitOrderError.
        mPresenter.commitOrder(mSubmitData,mSubmBalanceData,mGetOilFlag, mOilFlag, mRedPacageFlag,mPointFlag,mOrderType);
    }

    @Override
    public void commitOrderSuccess(OrderSubmitRes resNet) {
        if (resNet == null) {
            return;
        }
        // Cached before dispatch, so a later submit with nothing changed reuses this order instead
        // of creating another one.
        mCommitOrder = resNet;//获取到订单号数据
        switch (mPayMode) {
            case 0:
                // WeChat pay requires the app to be installed; otherwise only a message is shown,
                // and the cached order stays for the next attempt.
                if (CommonUtils.isWeixinAvilible(BRSubmitActivity.this)) {
                    requestWeiXinPay();
                }else{
                    ToastUtil.showMessage(getApplicationContext(), getResources().getString(R.string.order_install_app));
                }
                break;
            case 1:
                requestAliPay();
                break;
            case 2:
                requestUnionPay();
                break;
            case 3:
                if(mCommitOrder!=null){
                    Intent intentPayPerson = new Intent(this, OrderOtherPayActivity.class);
                    intentPayPerson.putExtra("OrderSubmitRes", mCommitOrder);
                    intentPayPerson.putExtra("ComeFromOrder",false);
                    // The image comes from the first entry of getRockOrderSkuDtos, a different
                    // list from getRockOrderSkuFont shown on screen, and is added only when that
                    // list has an entry.
                    if(mSubmitData!=null&&mSubmitData.getRockOrderSkuDtos()!=null&&mSubmitData.getRockOrderSkuDtos().size()>0){
                        intentPayPerson.putExtra("ProSkuPic",mSubmitData.getRockOrderSkuDtos().get(0).getMainImg());
                    }
                    // Friend-pay hands off to OrderOtherPayActivity and does not finish this
                    // screen.
                    startActivity(intentPayPerson);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void commitOrderError(String errorCode,String error) {
        // Only error code 20129 gets a single-button dialog whose button closes the screen; every
        // other code, empty included, shows a toast and keeps the user here.
        if (!TextUtils.isEmpty(errorCode)  && errorCode.equals("20129")) {
            showCommonSingleBtDialog("温馨提示", error, getResources().getString(R.string.product_know), new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {

                }

                @Override
                public void doRightOperation() {
                    finishSelfAct();
                }
            });
        } else {
            showNomalToastMessage(error);
        }
    }


    /********************************微信支付相关交互******************************************/
    //请求微信支付
    public void requestWeiXinPay() {
        // Does nothing without a cached order; the token is read from shared preferences on each
        // call.
        if (mCommitOrder != null) {

            String token = SharedPreferenceHandler.getInstance().getString("token");
            // WeChat uses getOrderNos, while Alipay and UnionPay use getOrderNoList.
            mPresenter.requestWeiXinPay(token, mCommitOrder.getOrderNO(), mCommitOrder.getOrderNos(),
                    mCommitOrder.getOrderAmount());
        }
    }

    @Override
    public void requestWeiXinPayParasError(String message) {
        showWarningToastMessage(message);
    }


    /********************************支付宝支付相关交互******************************************/
    public void requestAliPay() {
        // Same guard and token source as the WeChat request, but it sends the order number list.
        if (mCommitOrder != null) {
            String token = SharedPreferenceHandler.getInstance().getString("token");
            mPresenter.requestAliPay(token, mCommitOrder.getOrderNO(), mCommitOrder.getOrderNoList(),
                    mCommitOrder.getOrderAmount());
        }
    }

    @Override
    public void requestAliPayParasError(String message) {
        showWarningToastMessage(message);
    }


    @Override
    public void resPaySuccess() {
        ToastUtil.showToastMessage(this,"支付已完成");
        // Before navigating, reports the order number, order amount and sku total to GrowingIO
        // under the order_service event.
        if(mCommitOrder!=null){
            //growingIO上报
            JSONObject objectJson=GIOAppDataUtil.getOrderServiceJson(mCommitOrder.getOrderNO(),mCommitOrder.getOrderAmount(),mSubmitData.getSkuAllAmount(),1,null);
            GrowingIO.getInstance().track("order_service", objectJson);
        }

        // Opens the payment-result page with the order, the balance result and the bedRockSubmit
        // open type, then finishes this screen.
        Intent intent = new Intent(BRSubmitActivity.this, OrderPayActivity.class);
        intent.putExtra("OrderSubmitRes", mCommitOrder);
        intent.putExtra("LGBRSubmBalanceData", mSubmBalanceData);
        intent.putExtra("openType", "bedRockSubmit");
        // The category is converted to a string by concatenating it with an empty string.
        intent.putExtra("VirtualProductCategory",mSubmitData.getVirtualProductCategory()+"");
        startActivity(intent);
        finishSelfAct();
    }

    @Override
    public void resPayCancle() {
        showWarningToastMessage("支付取消");
        // Cancel and failure both open the order list with argument 1 and close this screen; the
        // created order is not kept here.
        OrderListActivity.actionActivity(BRSubmitActivity.this,1);
        finishSelfAct();
    }

    @Override
    public void resPayError(String errorMsg) {
        ToastUtil.showToastMessage(this,"支付失败");
        OrderListActivity.actionActivity(BRSubmitActivity.this,1);
        finishSelfAct();
    }


    /********************************银联支付相关交互******************************************/
    public void requestUnionPay() {
        // Unlike WeChat and Alipay, this request sends no token: only the order number, list and
        // amount.
        if (mCommitOrder != null) {
            mPresenter.requestUnionPay(mCommitOrder.getOrderNO(), mCommitOrder.getOrderNoList(),
                    mCommitOrder.getOrderAmount());
        }
    }

    @Override
    public void requestUnionPayParasSuccess(String tn) {
        // An empty transaction number shows a warning instead of launching the UnionPay SDK; the
        // SDK's outcome returns through onActivityResult.
        if (!TextUtils.isEmpty(tn)) {
            UPPayAssistEx.startPay(this, null, null, tn, "00");
        } else {
            showWarningToastMessage("获取银联支付信息失败");
        }

    }

    @Override
    public void requestUnionPayParasError(String message) {
        showWarningToastMessage(message);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent returns without any result callback, so the screen stays open.
        if (data == null) {
            return;
        }
        //银联支付取消。
         if (data.getExtras() != null &&data.getExtras().getString("pay_result")!=null&& "cancel".equals(data.getExtras().getString("pay_result"))) {
            resPayCancle();
        }//银联支付成功
         else if (data.getExtras() != null && data.getExtras().getString("pay_result")!=null&&"success".equals(data.getExtras().getString("pay_result"))) {
            resPaySuccess();
        } //银联支付失败
         else {
            // Any other outcome, including extras without pay_result or with an unknown value, is
            // treated as a failure with an empty message.
            resPayError("");
        }

    }

}
