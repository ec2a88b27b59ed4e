/*
 * Screen where a buyer applies for after-sale service on one ordered item, or edits an existing
 * application. On it the buyer picks a service type, goods state, reason and quantity, writes a
 * remark, attaches photos and submits. initData reads the launch extras and asks the presenter for
 * the after-sale detail. getDataSuccess stores that detail in mAfterSaleDetailBean, fills the
 * views and requests the reason list and the product detail, whose results come back through the
 * other success and error callbacks. Type switches go through setCheckedCategory, which reapplies
 * the platform and combined-goods limits. checkInputSubmitBg and creatAfterSaleRecord apply the
 * same three checks on the shared fields mCount, mGoodState and mReasonIndex.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailPhotoAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailStateAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGServiceStatusBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.V2_AfterSaleParamPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.schedulerules.AfterSaleProssItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 申请售后
 */
public class V2_AfterSaleDetailActivity extends BaseActivity<AfterSaleDetailPresenter> implements View.OnClickListener, IAfterSaleDetailView {

    /**
     * The four service-type buttons match the type codes 2 to 5 that setCheckedCategory, onClick
     * and mServiceType use, in the order they are declared here.
     */
    @BindView(R.id.tv_back_only_money) TextView tv_back_only_money;//仅退款
    @BindView(R.id.tv_back_cart_money) TextView tv_back_cart_money;//退货退款
    @BindView(R.id.tv_back_exchange_cart) TextView tv_back_exchange_cart;//换货
    @BindView(R.id.tv_back_makeup_delivery) TextView tv_back_makeup_delivery;//补发货

    //中间显示布局
    @BindView(R.id.view_aftersale_detail_desc_xian) View view_aftersale_detail_desc_xian;//描述下面的划线
    /**
     * Holds the quantity stepper and refund amount; setCheckedCategory shows it only for types 2
     * and 3, and line_aftersale_changegoods only for type 4.
     */
    @BindView(R.id.line_aftersale_detail_money)LinearLayout line_aftersale_detail_money;//退货
    @BindView(R.id.recy_aftersale_detail_state) RecyclerView recy_aftersale_detail_state;//售后进度
    @BindView(R.id.recy_aftersale_detail_goods) RecyclerView recy_aftersale_detail_goods;//商品列表
    @BindView(R.id.line_aftersale_changegoods) LinearLayout line_aftersale_changegoods;//换货布局
    @BindView(R.id.imgv_aftersale_goods_pro) ImageView imgv_aftersale_goods_pro;
    @BindView(R.id.tv_aftersale_goods_name) TextView tv_aftersale_goods_name;
    @BindView(R.id.tv_aftersale_goods_price) TextView tv_aftersale_goods_price;
    @BindView(R.id.tv_aftersale_goods_desc) TextView tv_aftersale_goods_desc;
    @BindView(R.id.tv_aftersale_goods_count) TextView tv_aftersale_goods_count;
    @BindView(R.id.rl_aftersale_changegoods_info) RelativeLayout rl_aftersale_changegoods_info;
    @BindView(R.id.tv_aftersale_to_changegoods) TextView tv_aftersale_to_changegoods;

    @BindView(R.id.tv_aftersale_detail_remark_count) TextView tv_aftersale_detail_remark_count;
    @BindView(R.id.edit_aftersale_detail_remark)EditText edit_aftersale_detail_remark;//留言
    @BindView(R.id.recy_aftersale_userphoto)RecyclerView recy_aftersale_userphoto;//凭证
    @BindView(R.id.line_aftersale_detail_state)LinearLayout line_aftersale_detail_state;//商品状态选择
    @BindView(R.id.line_aftersale_detail_reason)LinearLayout line_aftersale_detail_reason;//售后原因
    @BindView(R.id.line_aftersale_detail_vircard)LinearLayout line_aftersale_detail_vircard;//虚拟卡类型显示
    @BindView(R.id.tv_aftersale_detail_sale_price)TextView tv_aftersale_detail_sale_price;//商品原售价
    @BindView(R.id.tv_aftersale_detail_name)TextView tv_aftersale_detail_name;//虚拟卡的名称
    @BindView(R.id.tv_aftersale_detail_submit)TextView tv_aftersale_detail_submit;//提交申请
    @BindView(R.id.tv_aftersale_detail_reason)TextView tv_aftersale_detail_reason;//售后原因
    @BindView(R.id.tv_aftersale_detail_state)TextView tv_aftersale_detail_state;//商品状态
    @BindView(R.id.edit_num)EditText edit_num;//退货数量
    @BindView(R.id.tv_add)TextView tv_add;//+
    @BindView(R.id.tv_max_count)TextView tv_max_count;//最高退货数量
    @BindView(R.id.tv_reduce)TextView tv_reduce;//-
    @BindView(R.id.tv_aftersale_detail_service_money)TextView tv_aftersale_detail_service_money;//退款金额
    @BindView(R.id.tv_aftersale_detail_money_tips)TextView tv_aftersale_detail_money_tips;//退款说明

    /**
     * The goods and photo adapters are created once in initView, but setServiceStateStyle replaces
     * mStateAdapter and mItemDecoration on every type change.
     */
    private AfterSaleDetailGoodsAdapter mGoodsAdapter;
    private AfterSaleDetailPhotoAdapter mPhotosAdapter;
    private AfterSaleDetailStateAdapter mStateAdapter;
    private AfterSaleProssItemDecoration mItemDecoration;
    /**
     * SKU handed back with the product detail; the exchange popup gets it as its main SKU, and the
     * exchange card shows its sale price, not the price of the chosen SKU.
     */
    private LGProSkuBean mainSkuBean;

    private OptionsPickerView mStatePickerView;

    /**
     * Re-entry guard for the edit_num watcher: setCountMoneyOil stores its isEdiFlag here just
     * before calling edit_num.setText, so the callback that setText triggers can tell it was
     * caused by code.
     */
    private boolean mIsOneSelfFlag = false;//代码设置数量时跳过输入监听

    /**
     * Request code shared by the photo picker launch in the adapter's click handler and the check
     * in onActivityResult.
     */
    private int START_PHOTO_CODE = 1001;
    /**
     * Photo slot that was tapped; kept across the picker round trip so the uploaded path goes back
     * to the same slot in upLoadImageeSuccess.
     */
    private int mIndexPhoto = 0;//当前刷新的第几张
    private ArrayList<LGServiceStatusBean> mList = new ArrayList<>();//RecyclerView样式
    private ArrayList<String> mPhotoList = new ArrayList<>();//所有展示的照片地址
    private ArrayList<String> mGoodStateList = new ArrayList<>();//展示的所有的商品状态
    private ArrayList<LGAfterSaleReasonBean> mReasonListBean = new ArrayList<>();//全部售后原因
    private OptionsPickerView mReasonPickerView;//售后原因
    private ArrayList<String> mReasonList = new ArrayList<>();//展示的所有售后原因

    private String mSkuId="";
    private String mServiceId="";
    private String mOrderId;
    private String mOrderNo = "";//订单号
    /**
     * Chooses between the two creatAfterSaleRecord calls: true sends mServiceId so an existing
     * record is changed, false sends an empty id.
     */
    private boolean mIsUpdate = false;//true修改售后状态的时候

    /**
     * Starts at 2 so the screen opens on refund-only; setCheckedCategory and toExternalPlatform
     * overwrite it, and it is sent unchanged on submit.
     */
    private int mServiceType = 2;//类型 2.仅退款 3.退货退款 4.换货 5.补发货
    private int mGoodState = 0;//商品状态 1.未收到货  2.已收到 0.初始化
    /**
     * Despite the name, this holds the code of the chosen reason bean, not its position in the
     * picker; 0 means no reason chosen, and both the button styling and the submit checks test for
     * that.
     */
    private int mReasonIndex = 0;//选择的售后原因编码
    /**
     * Kept between 0 and the detail's getSkuMaxCount by the reduce and add buttons and by the
     * clamp in the edit_num watcher.
     */
    private int mCount = 0;//退款数量
    /**
     * Time of the last accepted submit tap, used for the 2000 ms debounce in onClick; starting at
     * 0 lets the first tap through.
     */
    private long lastClickBackTime = 0L;

    /**
     * Pool code of the SKU being serviced, found in queryGoodDetailByIdSuccess and used with
     * mSalePrice to filter the exchange options; stays empty when mSkuId is not in the product's
     * SKU list.
     */
    private String mSkuPoolCode = "";//单个商品的code码
    /**
     * Unit price used to filter exchange SKUs: taken first from the first order SKU, and from the
     * product detail only if it is still 0.
     */
    private float mSalePrice=0;//单个商品的price
    private LGAfterSaleDetailBean mAfterSaleDetailBean;
    private V2_AfterSaleParamPopupWindow mExParamPopupWindow;//换货功能弹框
    /**
     * Exchange SKU confirmed in the popup, or null when none is chosen or the choice was cleared;
     * it is passed to the presenter on submit whatever the type.
     */
    private LGProSkuBean mSelectSkuBean=null;//选择的规格
    private String selectSpecsStr;//换货商品的规格描述
    /**
     * Refund amount sent on submit, worked out in setCountMoneyOil from the chosen count and
     * rounded to two decimals.
     */
    private float mApplyAmount;//申请售后的金额

    @Override
    protected AfterSaleDetailPresenter createPresenter() {
        return new AfterSaleDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale_detail;
    }

    @Override
    protected void initView() {
        // The desc view under the exchange card is always shown; its text is filled only after an
        // exchange SKU is confirmed.
        setTitle("申请售后");
        tv_aftersale_goods_desc.setVisibility(View.VISIBLE);
        tv_aftersale_goods_desc.setBackgroundResource(R.color.color_F6_F5_F6);
        //显示商品列表
        recy_aftersale_detail_goods.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAdapter = new AfterSaleDetailGoodsAdapter(this, 1);
        recy_aftersale_detail_goods.setAdapter(mGoodsAdapter);

        //显示售后凭证
        recy_aftersale_userphoto.setLayoutManager(new GridLayoutManager(this,5));
        // Photo grid with five columns; its adapter reports both slot taps and deletions back
        // through the listener set in initLisenners.
        mPhotosAdapter = new AfterSaleDetailPhotoAdapter(this);
        recy_aftersale_userphoto.setAdapter(mPhotosAdapter);

        // Two fixed goods states; a picker position p becomes state p+1 in showStateSelect, so
        // their order must match the codes 1 (not received) and 2 (received).
        mGoodStateList.clear();
        mGoodStateList.add("未收到货");
        mGoodStateList.add("已收到货");
        // Runs before any detail has loaded; since mCount is still 0, checkInputSubmitBg returns
        // at its first test and never reads the still-null mAfterSaleDetailBean.
        setCheckedCategory(2,true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras are read with the same keys that actionStartActivity writes; mServiceId is only
        // used when is_update_key is true.
        mOrderId = getIntent().getStringExtra("order_id_key");
        mSkuId = getIntent().getStringExtra("sku_id_key");
        mServiceId = getIntent().getStringExtra("service_id_key");
        mOrderNo = getIntent().getStringExtra("order_no_key");
        mIsUpdate = getIntent().getBooleanExtra("is_update_key",false);
        // Everything else on the screen waits for getDataSuccess or getDataError from this
        // request.
        getData(mOrderId,mSkuId,mServiceId);
    }

    @Override
    protected void initLisenners() {
        tv_reduce.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_back_only_money.setOnClickListener(this);
        tv_back_cart_money.setOnClickListener(this);
        tv_back_exchange_cart.setOnClickListener(this);
        tv_back_makeup_delivery.setOnClickListener(this);
        tv_aftersale_detail_money_tips.setOnClickListener(this);
        line_aftersale_detail_state.setOnClickListener(this);
        line_aftersale_detail_reason.setOnClickListener(this);
        tv_aftersale_to_changegoods.setOnClickListener(this);
        rl_aftersale_changegoods_info.setOnClickListener(this);
        tv_aftersale_detail_submit.setOnClickListener(this);

        edit_num.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A true flag means this change came from setCountMoneyOil called by this watcher;
                // clearing it and doing nothing ends the loop that setText would otherwise start
                // again.
                if(mIsOneSelfFlag){
                    mIsOneSelfFlag = false;
                }else{
                    // An empty box counts as 0. Any other text is parsed as an integer, so the
                    // input is taken to be digits only.
                    int num = 0;
                    if(!TextUtils.isEmpty(s)){
                        num = Integer.parseInt(s.toString());
                    }
                    // Until the detail has loaded there is no maximum to clamp against, so typing
                    // is ignored and mCount stays as it was.
                    if(mAfterSaleDetailBean == null){return;}
                    // Values above the maximum are clamped. With a maximum of 3, typing 5 calls
                    // setCountMoneyOil(3, true), and its setText turns the box back into 3 without
                    // another recalculation.
                    if(num > mAfterSaleDetailBean.getSkuMaxCount()){
                        setCountMoneyOil(mAfterSaleDetailBean.getSkuMaxCount(),true);
                    }else{
                        setCountMoneyOil(num,true);
                    }
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        edit_aftersale_detail_remark.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter shown under the remark box; only the fixed 200 in the label is set here,
                // and no length limit is enforced in this code.
                tv_aftersale_detail_remark_count.setText(s.length()+"/200");
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        mPhotosAdapter.setOnItemClickListener(new AfterSaleDetailPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is saved first because the picker result arrives later in
                // onActivityResult, which has no position of its own.
                mIndexPhoto = position;
                SelectPhotoActivity.launchForResult(V2_AfterSaleDetailActivity.this,
                        START_PHOTO_CODE,true,1);
            }
            @Override
            public void onItemDeliect(View view, int position) {
                // Deletion takes the path out of mPhotoList at once, with no upload step, then
                // refreshes the grid and the submit style.
                mPhotoList.remove(position);
                mPhotosAdapter.setData(mPhotoList);
                checkInputSubmitBg();
            }
        });

    }

    /**
     * Switches the service type. All four buttons are reset to the unselected style and made
     * visible, then the chosen one is highlighted and its panels shown. With firstFlag false the
     * other three buttons are hidden, which locks the screen to that type. toExternalPlatform and
     * toCombineGoods then run again, so their limits hold after every switch. For example,
     * setCheckedCategory(4, true) shows the exchange card, hides the money panel and keeps all
     * four buttons visible.
     */
    public void setCheckedCategory(int type,boolean firstFlag){
        //重新设置布局样式并显示
        mServiceType = type;
        // The progress steps are rebuilt from the new type before the buttons are styled;
        // toExternalPlatform below may rebuild them again for type 3.
        setServiceStateStyle(type);
        tv_back_only_money.setTextColor(getResources().getColor(R.color.color_34_34_34));
        tv_back_only_money.setBackgroundResource(R.drawable.shape_solid_white_stroke_black);
        tv_back_cart_money.setTextColor(getResources().getColor(R.color.color_34_34_34));
        tv_back_cart_money.setBackgroundResource(R.drawable.shape_solid_white_stroke_black);
        tv_back_exchange_cart.setTextColor(getResources().getColor(R.color.color_34_34_34));
        tv_back_exchange_cart.setBackgroundResource(R.drawable.shape_solid_white_stroke_black);
        tv_back_makeup_delivery.setTextColor(getResources().getColor(R.color.color_34_34_34));
        tv_back_makeup_delivery.setBackgroundResource(R.drawable.shape_solid_white_stroke_black);
        tv_back_only_money.setVisibility(View.VISIBLE);
        tv_back_cart_money.setVisibility(View.VISIBLE);
        tv_back_exchange_cart.setVisibility(View.VISIBLE);
        tv_back_makeup_delivery.setVisibility(View.VISIBLE);
        // Types outside 2 to 5 fall through with no button highlighted and the panels left as they
        // were.
        switch (type){
            case 2://仅退款
                line_aftersale_changegoods.setVisibility(View.GONE);
                line_aftersale_detail_money.setVisibility(View.VISIBLE);
                view_aftersale_detail_desc_xian.setVisibility(View.GONE);
                tv_back_only_money.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_back_only_money.setBackgroundResource(R.drawable.shape_solid_white_stroke_red);
                // Callers pass false when the order allows only this type, as getDataSuccess does
                // for order state 2 and order type 7.
                if(!firstFlag){//只保留当前类型，隐藏其它的
                    tv_back_cart_money.setVisibility(View.GONE);
                    tv_back_exchange_cart.setVisibility(View.GONE);
                    tv_back_makeup_delivery.setVisibility(View.GONE);
                }
                break;
            case 3://退货退款
                line_aftersale_changegoods.setVisibility(View.GONE);
                line_aftersale_detail_money.setVisibility(View.VISIBLE);
                view_aftersale_detail_desc_xian.setVisibility(View.GONE);
                tv_back_cart_money.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_back_cart_money.setBackgroundResource(R.drawable.shape_solid_white_stroke_red);
                if(!firstFlag){
                    tv_back_only_money.setVisibility(View.GONE);
                    tv_back_exchange_cart.setVisibility(View.GONE);
                    tv_back_makeup_delivery.setVisibility(View.GONE);
                }
                break;
            case 4://换货
                line_aftersale_changegoods.setVisibility(View.VISIBLE);
                line_aftersale_detail_money.setVisibility(View.GONE);
                view_aftersale_detail_desc_xian.setVisibility(View.VISIBLE);
                tv_back_exchange_cart.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_back_exchange_cart.setBackgroundResource(R.drawable.shape_solid_white_stroke_red);
                if(!firstFlag){
                    tv_back_only_money.setVisibility(View.GONE);
                    tv_back_cart_money.setVisibility(View.GONE);
                    tv_back_makeup_delivery.setVisibility(View.GONE);
                }
                break;
            case 5://补发货
                line_aftersale_changegoods.setVisibility(View.GONE);
                line_aftersale_detail_money.setVisibility(View.GONE);
                view_aftersale_detail_desc_xian.setVisibility(View.VISIBLE);
                tv_back_makeup_delivery.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_back_makeup_delivery.setBackgroundResource(R.drawable.shape_solid_white_stroke_red);
                if(!firstFlag){
                    tv_back_only_money.setVisibility(View.GONE);
                    tv_back_cart_money.setVisibility(View.GONE);
                    tv_back_exchange_cart.setVisibility(View.GONE);
                }
                break;
        }
        // Order matters: the platform and combined-goods limits run after the chosen style so they
        // can hide buttons and, for the platform case, override mServiceType.
        toExternalPlatform();
        toCombineGoods();
        checkInputSubmitBg();
    }
    
    /**
     * For an order whose external platform equals the literal checked below, only
     * return-and-refund is offered. The other three buttons are hidden, type 3 is forced and its
     * steps are rebuilt, whatever type the caller picked. The panels set by the caller are not
     * changed here. With no detail loaded yet, nothing happens.
     */
    public void toExternalPlatform(){
        //外部订单，仅仅退货
        if(mAfterSaleDetailBean!=null && TextUtils.equals(mAfterSaleDetailBean.getExternalPlatform(),"jd")){
            tv_back_only_money.setVisibility(View.GONE);
            tv_back_exchange_cart.setVisibility(View.GONE);
            tv_back_makeup_delivery.setVisibility(View.GONE);
            tv_back_cart_money.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_back_cart_money.setBackgroundResource(R.drawable.shape_solid_white_stroke_red);
            mServiceType = 3;
            setServiceStateStyle(mServiceType);
        }
    }

    /**
     * Only the first order SKU is inspected. If it is a combined item (combine type 1) or carries
     * gift SKUs, the exchange and reissue buttons are hidden. Only visibility changes here;
     * mServiceType keeps the value set by the caller.
     */
    public void toCombineGoods(){
        //组合商品
        if(mAfterSaleDetailBean!=null && mAfterSaleDetailBean.getOrderSkus()!=null
                && mAfterSaleDetailBean.getOrderSkus().size()>0){
            LGOrderSkuDetailBean orderSkuBean = mAfterSaleDetailBean.getOrderSkus().get(0);
            if(orderSkuBean!=null && orderSkuBean.getSkuCombineType()==1){
                tv_back_exchange_cart.setVisibility(View.GONE);
                tv_back_makeup_delivery.setVisibility(View.GONE);
            }
            //带赠品的商品
            if(orderSkuBean!=null && orderSkuBean.getGifySkuDetails()!=null &&
                    orderSkuBean.getGifySkuDetails().size()>0) {
                tv_back_exchange_cart.setVisibility(View.GONE);
                tv_back_makeup_delivery.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The type buttons pass firstFlag true, so switching between types keeps every allowed button
     * visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_only_money:
                setCheckedCategory(2,true);
                break;
            case R.id.tv_back_cart_money:
                setCheckedCategory(3,true);
                break;
            case R.id.tv_back_exchange_cart:
                setCheckedCategory(4,true);
                break;
            case R.id.tv_back_makeup_delivery:
                setCheckedCategory(5,true);
                break;
            case R.id.line_aftersale_detail_state:
                showStateSelect();
                break;
            case R.id.line_aftersale_detail_reason:
                showReasonSelect();
                break;
            case R.id.tv_reduce:
                // Stops at 0; tv_add stops at getSkuMaxCount. Both pass false, so the setText
                // inside setCountMoneyOil goes once through the watcher, which repeats the same
                // count with true and then stops.
                if(mCount > 0){
                    mCount--;
                    setCountMoneyOil(mCount,false);
                }
                break;
            case R.id.tv_add:
                // A missing detail also blocks increments, so mCount can only rise after
                // getDataSuccess has stored the bean.
                if(mAfterSaleDetailBean!=null && mCount < mAfterSaleDetailBean.getSkuMaxCount()){
                    mCount++;
                    setCountMoneyOil(mCount,false);
                }
                break;
            case R.id.rl_aftersale_changegoods_info://换货按钮-显示已经选择的商品信息
            case R.id.tv_aftersale_to_changegoods://换货按钮-前去选择
                // The popup exists only after queryGoodDetailByIdSuccess has built it, so until
                // then both exchange entries do nothing.
                if(mExParamPopupWindow == null) {return;}
                mExParamPopupWindow.showAtLocation(tv_aftersale_detail_submit,Gravity.BOTTOM,0,0);
                break;
            case R.id.tv_aftersale_detail_submit:
                // Taps less than 2000 ms after the last accepted one are dropped, so a double tap
                // cannot send two requests.
                if(TimeUtils.date2Millis(new Date())-lastClickBackTime>2000){
                    lastClickBackTime = TimeUtils.date2Millis(new Date());
                    creatAfterSaleRecord();
                }
                break;
            case R.id.tv_aftersale_detail_money_tips://退款说明
                // Opens the refund explanation page in the in-app web screen; the address is the
                // application's configured base plus a fixed page path and query.
                Intent mIntent = new Intent(V2_AfterSaleDetailActivity.this, LGWebPageActivity.class);
                mIntent.putExtra("WebUrl", BaseApplication.getInstance()
                        .getErpHttpExchangeConfig() + "static/contract.html?type=6&callback=callback");
                mIntent.putExtra("WebTitle", "退款说明");
                mIntent.putExtra("IsHideTop", true);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this screen's picker request starts an upload; its path is
        // read from the data extra and goes to the slot saved in mIndexPhoto.
        if (requestCode == START_PHOTO_CODE && resultCode == RESULT_OK) {
           upLoadImage(mIndexPhoto,data.getStringExtra("data"));
        }
    }
    
    public void getData(String orderId,String skuId,String serviceId){
        mPresenter.getData(orderId,skuId,serviceId);
    }
    /**
     * Fills the screen from the loaded detail. A null detail is ignored and the screen stays as
     * initView left it. The order of steps matters: reasons and product detail are requested
     * first, then the unit price is computed, then the virtual-card block is set, then type locks
     * and limits are applied, and the count is reset last.
     */
    @Override
    public void getDataSuccess(LGAfterSaleDetailBean gafterSaleDetailBean) {
        if(gafterSaleDetailBean == null){return;}
        this.mAfterSaleDetailBean = gafterSaleDetailBean;

        //有虚拟物品 请求下不同的原因数据
        if(mAfterSaleDetailBean.getOrderType() == 7){//虚拟卡类
            // Order type 7 (virtual card) loads reason set 2, and every other order type loads set
            // 1.
            getReasonData(2);
        }else{
            getReasonData(1);
        }

        //获取商品的详情原价
        if(!TextUtils.isEmpty(mSkuId) && mAfterSaleDetailBean.getOrderType() != 7){
            //不是虚拟类型时先取订单商品的sale_price
            if(gafterSaleDetailBean.getOrderSkus()!=null && gafterSaleDetailBean.getOrderSkus().size()>0){
                // The order price is stored before the product request goes out, so
                // queryGoodDetailByIdSuccess falls back to the catalogue price only when this is
                // 0.
                mSalePrice = gafterSaleDetailBean.getOrderSkus().get(0).getSalePrice();
            }
            // Virtual orders and launches without a SKU id skip this, so they never get an
            // exchange popup.
            queryGoodDetailById(mSkuId);
        }

        // Unit price shown in the goods list is the service amount split over the maximum count
        // and rounded half up to two decimals. For example, 100 over 3 gives 33.33. It stays 0
        // when the maximum is 0, which avoids dividing by zero.
        float salePrice=0f;
        if(this.mAfterSaleDetailBean.getSkuMaxCount()!=0){
            float salePriceTemp = (this.mAfterSaleDetailBean.getServiceOrderAmount()*1f/this.mAfterSaleDetailBean.getSkuMaxCount());
            // The float goes through String.valueOf so BigDecimal rounds its short decimal form
            // rather than its exact binary value.
            salePrice = new BigDecimal(String.valueOf(salePriceTemp)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        mGoodsAdapter.setData(this.mAfterSaleDetailBean.getOrderSkus(),this.mAfterSaleDetailBean.getOrderType(),
                salePrice);

        //虚拟卡类型
        if(mAfterSaleDetailBean.getOrderType() == 7){
            // The virtual-card row is shown only when the first order SKU has at least one child
            // SKU; its face value and price come from that first child.
            if(mAfterSaleDetailBean.getOrderSkus()!=null && mAfterSaleDetailBean.getOrderSkus().size()>0 &&
                    mAfterSaleDetailBean.getOrderSkus().get(0)!=null &&
                    mAfterSaleDetailBean.getOrderSkus().get(0).getSkuDetails()!=null &&
                    mAfterSaleDetailBean.getOrderSkus().get(0).getSkuDetails().size()>0) {
                line_aftersale_detail_vircard.setVisibility(View.VISIBLE);
                LGChildSkuDetailBean childSkuDetailBean = mAfterSaleDetailBean.getOrderSkus().get(0).getSkuDetails().get(0);
                tv_aftersale_detail_name.setText(ConvertUtils.parseFloatRemoveEndZero(childSkuDetailBean.getMarketPrice())+" 元");
                // The computed unit price wins; the child SKU's own sale price is shown only when
                // the computed price is 0.
                if(salePrice>0f){
                    tv_aftersale_detail_sale_price.setText("¥" + ConvertUtils.parseFloatKeepTwoDecimal(salePrice));
                }else{
                    tv_aftersale_detail_sale_price.setText("¥" + ConvertUtils.parseFloatKeepTwoDecimal(childSkuDetailBean.getSalePrice()));
                }
            }else{
                line_aftersale_detail_vircard.setVisibility(View.GONE);
            }
        }else{
            line_aftersale_detail_vircard.setVisibility(View.GONE);
        }
        // Order state 2 locks the screen to refund-only, with the other type buttons hidden.
        if(mAfterSaleDetailBean.getOrderState() == 2){
            setCheckedCategory(2,false);
        }

        if(mAfterSaleDetailBean.getOrderType()==7){//虚拟件只能退款
            // Resetting the goods state and hiding its picker fits the submit checks, which skip
            // the goods-state test for order type 7.
            mGoodState =0;
            setCheckedCategory(2,false);
            line_aftersale_detail_state.setVisibility(View.GONE);
        }else{
            line_aftersale_detail_state.setVisibility(View.VISIBLE);
        }
        // Run again here because the two setCheckedCategory calls above are skipped for most
        // orders, and these limits need the detail that has only now been stored.
        toExternalPlatform();
        toCombineGoods();
        tv_max_count.setText(getResources().getString(R.string.aftersale_goods_detail_count_label)+ this.mAfterSaleDetailBean.getSkuMaxCount());
        // Resets the count to 0, which also sets the refund amount to 0 when the maximum is not 0,
        // and greys the submit button.
        setCountMoneyOil(0,false);
    }

    @Override
    public void getDataError(String message) {
        ToastUtil.showToastMessage(this,""+message);
    }

    /**
     * Rebuilds the progress steps for a type code: 3 steps for type 2, 5 for types 3 and 4, and 4
     * for type 5. The grid span equals the step count, so all steps sit in one row. A new adapter
     * is attached each time with step 0 as the current one. The old decoration is removed before
     * the new one is added so that repeated calls do not stack them.
     */
    public void setServiceStateStyle(int type){//2.仅退款 3.退货退款 4.换货 5.补发货
        mList.clear();
        if(type == 2){
            mList.add(new LGServiceStatusBean("提交申请"));
            mList.add(new LGServiceStatusBean("等待审核"));
            mList.add(new LGServiceStatusBean("退款完成"));
        } else if(type == 3){
            mList.add(new LGServiceStatusBean("提交申请"));
            mList.add(new LGServiceStatusBean("等待审核"));
            mList.add(new LGServiceStatusBean("寄回商品"));
            mList.add(new LGServiceStatusBean("等待质检"));
            mList.add(new LGServiceStatusBean("完成退款"));
        } else if(type == 4){
            mList.add(new LGServiceStatusBean("提交申请"));
            mList.add(new LGServiceStatusBean("等待审核"));
            mList.add(new LGServiceStatusBean("寄回商品"));
            mList.add(new LGServiceStatusBean("等待质检"));
            mList.add(new LGServiceStatusBean("换货完成"));
        } else if(type == 5){
            mList.add(new LGServiceStatusBean("提交申请"));
            mList.add(new LGServiceStatusBean("等待审核"));
            mList.add(new LGServiceStatusBean("仓库发货"));
            mList.add(new LGServiceStatusBean("完成"));
        }
        recy_aftersale_detail_state.setLayoutManager(new GridLayoutManager(V2_AfterSaleDetailActivity.this,mList.size()));
        mStateAdapter = new AfterSaleDetailStateAdapter(this);
        recy_aftersale_detail_state.setAdapter(mStateAdapter);
        mStateAdapter.setData(mList,0);
        if(mItemDecoration !=null){
            recy_aftersale_detail_state.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new AfterSaleProssItemDecoration(V2_AfterSaleDetailActivity.this,
                0,false,true);
        recy_aftersale_detail_state.addItemDecoration(mItemDecoration);
    }

    /**
     * The reason list loaded here replaces the previous one when it arrives, but mReasonIndex is
     * not reset.
     */
    public void getReasonData(int type) {
        // 售后原因 1：实物件 2：虚拟件
        mPresenter.getReasonData(type);
    }

    /**
     * The display list is built in the same order as the beans, so picker position p in
     * showReasonSelect maps to mReasonListBean.get(p). A null result leaves both lists empty.
     */
    @Override
    public void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> mReasonListBean) {
        this.mReasonListBean = mReasonListBean;
        mReasonList.clear();
        if(mReasonListBean != null){
            for(LGAfterSaleReasonBean afterSaleReasonBean : mReasonListBean){
                mReasonList.add(afterSaleReasonBean.getDesc());
            }
        }
    }

    @Override
    public void getReasonDataError(String message) {}

    /**
     * Prepares the exchange popup. First it finds the SKU being serviced in the product's SKU list
     * to learn its pool code and, if needed, its price. Then it keeps only the SKUs with that same
     * price and pool code, so the buyer can exchange only for an equivalent SKU. For example, with
     * A(10, P), B(10, P) and C(12, P), where A is the serviced SKU, only A and B stay. Finally it
     * builds the popup and wires up the confirm callback.
     */
    @Override
    public void queryGoodDetailByIdSuccess(LGProductDetailBean productDetailBean,LGProSkuBean skuBean) {
        //根据商品的编号code码  过滤掉不符合的规格
        if(productDetailBean!=null && productDetailBean.getProSkuBeanList()!=null
                && productDetailBean.getProSkuBeanList().size()>0){
            for(LGProSkuBean proSkuBean:productDetailBean.getProSkuBeanList()){
                if(TextUtils.isEmpty(proSkuBean.getSkuId())){continue;}
                // SKUs without an id are skipped above, and the loop stops at the first match.
                if(mSkuId.equals(proSkuBean.getSkuId())){
                    mSkuPoolCode = proSkuBean.getPoolCode();
                    if(mSalePrice ==0f){//订单商品没有sale_price时取商品详情的价格
                        mSalePrice = proSkuBean.getSalePrice();
                    }
                    break;
                }
            }
            List<LGProSkuBean> tempBeans = new ArrayList<>();
            for(int i=0;i<productDetailBean.getProSkuBeanList().size();i++){
                LGProSkuBean proSkuBean = productDetailBean.getProSkuBeanList().get(i);
                if(proSkuBean==null){continue;}
                // Prices are compared as floats with ==, so only an exact match keeps a SKU.
                if(proSkuBean.getSalePrice() == mSalePrice && proSkuBean.getPoolCode().equals(mSkuPoolCode)){
                    tempBeans.add(proSkuBean);
                }
            }
            // The filtered list replaces the bean's own list, so the popup below sees only the
            // matching SKUs.
            productDetailBean.setProSkuBeanList(tempBeans);
        }

        //拿到数据 保存下来 然后品详情弹框显示不同的规格
        if(productDetailBean == null || skuBean==null){
            // Without a product or a main SKU nothing is stored and no popup is built, so the
            // exchange entries stay inert.
            showWarningToastMessage("暂无其他的规格");
            return;
        }
        this.mainSkuBean = skuBean;
        // A popup also needs a SKU id and at least one order SKU; the first order SKU is what it
        // is built around.
        if(TextUtils.isEmpty(mSkuId) || mAfterSaleDetailBean == null){return;}
        if(mAfterSaleDetailBean.getOrderSkus()==null || mAfterSaleDetailBean.getOrderSkus().size()<=0){return;}
        mExParamPopupWindow = new V2_AfterSaleParamPopupWindow(this,mAfterSaleDetailBean.getOrderSkus().get(0));
        mExParamPopupWindow.resetProSkuAndSpecList(productDetailBean.getProSkuBeanList(),
                productDetailBean.getProductSpecList(), mainSkuBean);

        mExParamPopupWindow.regisDelegate(new V2_AfterSaleParamPopupWindow.AfterSaleParamPopupWindowDelegate() {
            @Override
            public void confirmExChangeSku(LGProSkuBean selectSkuBean) {
                // A confirmed SKU swaps the choose button for a card with its image, the product
                // name, the main SKU's price and the current count. A null choice clears
                // mSelectSkuBean and brings the choose button back.
                if(selectSkuBean!=null){
                    mSelectSkuBean = selectSkuBean;
                    tv_aftersale_to_changegoods.setVisibility(View.GONE);
                    rl_aftersale_changegoods_info.setVisibility(View.VISIBLE);
                    //展示头像、名称、描述、价格
                    selectSpecsStr = getSelectProSpec(selectSkuBean.getSpecValueList());
                    // An empty spec text, or the literal "--", leaves the description blank rather
                    // than showing a label with nothing after it.
                    if(!TextUtils.isEmpty(selectSpecsStr) && !TextUtils.equals("--",selectSpecsStr)){
                        tv_aftersale_goods_desc.setText("已选：" + selectSpecsStr);
                    }else{
                        tv_aftersale_goods_desc.setText("");
                    }
                    ImageManager.loadImg(selectSkuBean.getMainImg(),imgv_aftersale_goods_pro);
                    tv_aftersale_goods_name.setText(productDetailBean.getProSpuName());
                    tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mainSkuBean.getSalePrice(),
                            getResources().getDimensionPixelOffset(R.dimen.px26)));
                    tv_aftersale_goods_count.setText("x"+mCount);
                }else{
                    mSelectSkuBean = null;
                    tv_aftersale_to_changegoods.setVisibility(View.VISIBLE);
                    rl_aftersale_changegoods_info.setVisibility(View.GONE);
                }
            }
        });
    }

    public void queryGoodDetailById(String skuId) {
        mPresenter.queryGoodDetailById(skuId);
    }
    @Override
    public void queryGoodDetailByIdError(String message) {}


    /**
     * Joins the spec values with a full-width semicolon and no separator after the last one. For
     * example, ["Red", "XL"] gives "Red；XL". A null or empty list gives an empty string.
     */
    public String getSelectProSpec(List<LGProductSpecValue> selectSpecList){
        String specStr = "";
        if(selectSpecList==null || selectSpecList.size()==0){return specStr;}
        for(int i=0;i<selectSpecList.size();i++){
            if(i==selectSpecList.size()-1){
                specStr+=(selectSpecList.get(i).getGoodsSpecValue());
            }else{
                specStr+=(selectSpecList.get(i).getGoodsSpecValue()+"；");
            }
        }
        return specStr;
    }

    //上传图片
    public void upLoadImage(int index,String path) {
        // The slot index goes out with the path and comes back in upLoadImageeSuccess, which
        // decides whether to replace or append.
        mPresenter.upLoadImage(index,path);
    }

    @Override
    public void upLoadImageError(String message) {
    }

    @Override
    public void upLoadImageeSuccess(int index, String path) {
        // If the list is longer than the upload's slot, the path replaces the photo at that index.
        // Otherwise the upload is a new photo and is appended.
        if(mPhotoList.size()>index) {
            mPhotoList.set(index, path);
        }else{
            mPhotoList.add(path);
        }
        mPhotosAdapter.setData(mPhotoList);
        checkInputSubmitBg();
    }

    //检查完整的输入框数据
    public void checkInputSubmitBg(){
        // The three checks run in the same order as in creatAfterSaleRecord, so the grey style
        // always matches the first message submit would show.
        if(mCount==0){
            tv_aftersale_detail_submit.setBackgroundResource(R.color.color_c4_c4_c4);
            return;
        }
        // Goods state is required for every order type except 7, where its picker is hidden and
        // mGoodState is forced to 0.
        if(mAfterSaleDetailBean.getOrderType() != 7 && mGoodState==0){
            tv_aftersale_detail_submit.setBackgroundResource(R.color.color_c4_c4_c4);
            return;
        }
        if(mReasonIndex==0){
            tv_aftersale_detail_submit.setBackgroundResource(R.color.color_c4_c4_c4);
            return;
        }
        // Only when the count, goods state and reason are all set does the button get the active
        // gradient; it changes only the look, and taps still go through creatAfterSaleRecord's own
        // checks.
        tv_aftersale_detail_submit.setBackgroundResource(R.drawable.shape_gradient_yellow_red);
    }

    //生成售后记录-提交申请
    public void creatAfterSaleRecord() {
        // Each check stops at the first missing value and shows its own message. mCount can only
        // be above 0 once the detail has loaded, so the detail reads below happen only after that.
        if(mCount==0){
            showNomalToastMessage("请选择退款商品数量");
            return;
        }
        if(mAfterSaleDetailBean.getOrderType() != 7 && mGoodState==0){
            showNomalToastMessage("请选择货物状态");
            return;
        }
        if(mReasonIndex==0){
            showNomalToastMessage("请选择售后原因");
            return;
        }
        // Both calls send the same fields, including the current photo paths, the remark text and
        // the exchange SKU; they differ only in the service id.
        if(mIsUpdate){//修改状态的接口
            mPresenter.creatAfterSaleRecord(mServiceId,mAfterSaleDetailBean,
                    mPhotoList,mOrderNo,mOrderId,mServiceType,mCount,mGoodState,mReasonIndex,mApplyAmount,
                    edit_aftersale_detail_remark.getText().toString(),mSelectSkuBean);
        }else{//生成售后的接口
            mPresenter.creatAfterSaleRecord(""/*申请售后没有serviceId*/,
                    mAfterSaleDetailBean,mPhotoList,mOrderNo,mOrderId,mServiceType,
                    mCount,mGoodState,mReasonIndex,mApplyAmount,edit_aftersale_detail_remark.getText().toString(),
                    mSelectSkuBean);
        }
    }

    /**
     * The error message is shown in a one-button dialog; neither callback does anything, so the
     * form stays filled for another try.
     */
    @Override
    public void creatAfterSaleRecordError(String message) {
        showCommonSingleBtDialog("提示", message, "确认", new CommonDialogInterface() {
            @Override
            public void doLeftOperation() {

            }

            @Override
            public void doRightOperation() {

            }
        });
    }

    @Override
    public void creatAfterSaleRecordSuccess(String serviceId) {
        // The new record's screen is opened with the returned id, and this form is closed so the
        // back button does not return to it.
        ApplyAfterSaleDetailActivity.actionActivity(this,serviceId);
        finish();
    }

    //设置退款数量和退款金额
    public void setCountMoneyOil(int count,boolean isEdiFlag) {
        // The flag must be set before edit_num.setText below, because setText calls the watcher
        // straight away.
        mIsOneSelfFlag = isEdiFlag;
        mCount = count;
        // Amount = service amount × count ÷ maximum, rounded half up to two decimals. For example,
        // 100 with a maximum of 3 gives 33.33 for one item and 66.67 for two. When the maximum is
        // 0 the previous amount is kept.
        if(mAfterSaleDetailBean.getSkuMaxCount()!=0){
            float amountTemp = mAfterSaleDetailBean.getServiceOrderAmount()*(this.mCount*1f)/mAfterSaleDetailBean.getSkuMaxCount();
            mApplyAmount = new BigDecimal(String.valueOf(amountTemp)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        // The cursor is moved to the end after the programmatic text change, so further typing
        // adds to the number instead of landing before it.
        edit_num.setText(""+mCount);
        edit_num.setSelection(edit_num.getText().length());
        tv_aftersale_detail_service_money.setText(TempUtils.getDifferentSizePriceStrLabel(mApplyAmount,
                getResources().getDimensionPixelOffset(R.dimen.px30)));
        tv_aftersale_goods_count.setText("x"+mCount);
        checkInputSubmitBg();
    }

    private void showStateSelect() {
        mStatePickerView = new OptionsPickerView.Builder(V2_AfterSaleDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_aftersale_detail_state.setText(mGoodStateList.get(options1));
                // Picker positions 0 and 1 become states 1 and 2, so 0 stays free to mean not
                // chosen.
                mGoodState = options1+1;//选择的索引值+1 才等于接口实际的状态
                checkInputSubmitBg();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.color_F2_64_64))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_F2_64_64))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .build();
        mStatePickerView.setPicker(mGoodStateList);
        mStatePickerView.show();
    }

    private void showReasonSelect() {
        mReasonPickerView = new OptionsPickerView.Builder(V2_AfterSaleDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_aftersale_detail_reason.setText(mReasonList.get(options1));
                // The stored value is the bean's code, not the position; the text and the code
                // come from the same position in the two parallel lists.
                mReasonIndex = mReasonListBean.get(options1).getCode();
                checkInputSubmitBg();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.color_F2_64_64))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_F2_64_64))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .build();
        mReasonPickerView.setPicker(mReasonList);
        mReasonPickerView.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, if CommonUtils decides the focused view should lose input, the soft
        // keyboard is hidden before the touch is dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window gets the event first; the activity's own dispatch runs only when the window
        // leaves it unconsumed.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pickers are created lazily on first use, so either may still be null here.
        if(mStatePickerView!=null){
            mStatePickerView.dismiss();
        }
        if(mReasonPickerView!=null){
            mReasonPickerView.dismiss();
        }
    }

    /**
     * Writes the five extras under the keys that initData reads. Pass isUpdate true together with
     * the existing serviceId to edit a record; for a new application the serviceId is ignored.
     */
    public static void actionStartActivity(Context mContext, String orderId,String skuId,String serviceId,String orderNo,
                                           boolean isUpdate) {
        Intent intent = new Intent(mContext, V2_AfterSaleDetailActivity.class);
        intent.putExtra("order_id_key",orderId);
        intent.putExtra("sku_id_key",skuId);
        intent.putExtra("service_id_key",serviceId);
        intent.putExtra("order_no_key",orderNo);
        intent.putExtra("is_update_key",isUpdate);
        mContext.startActivity(intent);
    }
}
