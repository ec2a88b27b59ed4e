/*
 * Shows a bottom popup where the user picks a product's spec values and a quantity for a
 * red-packet purchase, then adds it to the cart or buys it. A caller builds it with an activity
 * and a GoodsDetailDataManager, calls resetProSkuAndSpecList to pass SKUs, specs and the current
 * SKU, and may register a delegate that receives spec, number and button events. Taps in the spec
 * list come back through the adapter's callback, which looks up the matching SKU, redraws the
 * price, image and 已选 text, and recomputes which values stay enabled. The isLessSpec flag, set by
 * those callbacks, stops the add and buy buttons while the selection is incomplete.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductParamAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.SeeBigPicActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大洋红包商城 (小) 规格弹框
 */
public class RedpMallParamPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Root view inflated in initView; the bound fields are found inside it, and initPop sets it as
     * the popup content.
     */
    private View popView;
    @BindView(R.id.imgv_product)
    RoundImageView imgvProduct;                 //商品图片
    @BindView(R.id.imgv_delete)
    ImageView imgvDelete;                       //关闭弹框
    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;                        //商品金额
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;                       //库存----红包购物车暂不需要用
    @BindView(R.id.tv_select_spec)
    TextView tv_select_spec;                     //已选
    @BindView(R.id.recy_param)
    RecyclerView recy_param;                    //规格列表
    @BindView(R.id.view_num)
    MyNumView viewNum;                          //购买商品数量

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_by)
    Button btnBy;

    /**
     * Outside listener, null until regisDelegate is called; each forward to it checks for null, so
     * without one the add and buy taps do nothing and the popup stays open.
     */
    private ProductParamAdapter.ProductParamAdapterDelegate delegate;

    /**
     * Used for resources, toasts, starting the big-picture screen and dimming the window behind
     * the popup.
     */
    private AppCompatActivity mContext;
    private ProductParamAdapter paramAdapter;
    private GoodsDetailDataManager dataManager;

    /**
     * Replaced when a complete selection matches a SKU; its stock, red stock and red max count cap
     * the quantity in the number listener.
     */
    private LGProSkuBean defaultSkuBean;           //当前已选的sku实体
    private List<LGProSkuBean> proSkuBeanList;              //sku对象集合
    private List<LGProductSpec> productSpecList;            //规格集合
    private String skuName;   //sku名字
    /**
     * Set true by the partial-selection callback and false by the other two spec callbacks; while
     * it is true, add and buy show a toast instead of forwarding.
     */
    private boolean isLessSpec = false;          //标识规格尚未选择完整


    /**
     * initView must run before initPop, because initPop sets popView as the content.
     */
    public RedpMallParamPopupWindow(AppCompatActivity activity, GoodsDetailDataManager dataManager){
        this.mContext = activity;
        initView(activity);
        this.dataManager = dataManager;
        initPop();
    }

    public void regisDelegate(ProductParamAdapter.ProductParamAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    //传入商品规格参数
    public  void  resetProSkuAndSpecList(List<LGProSkuBean> proSkuList, List<LGProductSpec> productSpecList, LGProSkuBean proSkuBean, String skuName){
        this.proSkuBeanList = proSkuList;
        this.productSpecList = productSpecList;
        //单一规格时，如果规格名为空或为"--"，就视为无规格
        if(productSpecList != null && productSpecList.size()==1) {
            String specName = productSpecList.get(0).getSpecName();
            if (TextUtils.isEmpty(specName) || specName.equals("--")) {
                // Clearing empties the caller's own list, so the adapter and the greying logic
                // then see zero specs and do nothing.
                productSpecList.clear();
            }
        }
        this.defaultSkuBean = proSkuBean;
        this.skuName = skuName;
        // Order matters: the header is drawn from the given SKU first, then the adapter marks that
        // SKU's values as checked and recomputes the enabled states.
        refreshSkuSpecUI();
        initParasAdapterData();
    }

    //商品不可售
    public  void setProSaleInValid(){
        // Disabling both buttons means onClick is never reached for them; setProSaleValid restores
        // their colours and enables them again.
        btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.color_B8_B8_B8));
        btnAdd.setEnabled(false);
        btnBy.setBackgroundColor(mContext.getResources().getColor(R.color.color_B8_B8_B8));
        btnBy.setEnabled(false);
    }

    //商品可售卖
    public void  setProSaleValid(){
        btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.color_FE_51_65));
        btnAdd.setEnabled(true);
        btnBy.setBackgroundColor(mContext.getResources().getColor(R.color.color_F1_5E_5E));
        btnBy.setEnabled(true);
    }



    public  void setSelectMinNum(int selectNum){
        // Values below 1 are raised to 1, so 0 and -3 both give a minimum of 1.
        if(selectNum<1){selectNum=1;}
        viewNum.setMinNum(selectNum);
    }


    private void initView(Context context){
        popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_product_param,null);
        // Binding must come before initListener, which sets listeners on the bound views.
        ButterKnife.bind(this,popView);
        initListener();

    }

    /**
     * 刷新规格中的SKU信息
     */
    private void refreshSkuSpecUI(){
        // Returns without drawing if any of the three is null, so calling this before
        // resetProSkuAndSpecList leaves the header unchanged and tells no delegate.
        if(defaultSkuBean==null || proSkuBeanList==null || dataManager==null){return;}
        // The red-packet price is cast to int, which drops any fraction: 12.9 shows as 大洋 12.
        tvProMoney.setText("大洋 "+ (int) defaultSkuBean.getRedpacketPrice());
        ImageManager.loadImg(defaultSkuBean.getMainImg(),imgvProduct);      //填充商品图路径
        String spec = dataManager.getSelectProSpec(defaultSkuBean.getSpecValueList());
        // An empty or "--" spec leaves the previous 已选 text in place.
        if(!TextUtils.isEmpty(spec) && !spec.equals("--")){
            tv_select_spec.setText("已选："+spec);
        }
        if(delegate != null){
            delegate.selectSpecList(spec,defaultSkuBean);
        }

    }


    /**
     * 根据用户选取的规格信息,实时动态的判断其他规格值是否需要置灰，以及规格之间的组合关系
     * 需要置灰的>>>他们的组合已无商品sku信息
     */
    private void updateProSpecEnabledStatus2() {
        // Without specs there is nothing to grey, and the adapter is not refreshed.
        if (productSpecList == null || productSpecList.size() == 0 || dataManager == null){ return;  }
        LGProductSpecValue lastSelectSpecItem;
        List<LGProductSpecValue> subSpecValueList;          //子规格值信息
        //1.只有一个规格，直接遍历置灰
        if (productSpecList.size() == 1) {
            List<LGProductSpecValue> givenSpecValueList = productSpecList.get(0).getSpecValueList();
            if (givenSpecValueList != null && givenSpecValueList.size() > 0) {
                for (LGProductSpecValue specItem : givenSpecValueList) {
                    boolean canSelected = false;
                    for (LGProSkuBean skuItem : proSkuBeanList) {
                        // A value stays enabled only if some SKU's getSpecValueListStr equals the
                        // value's getGoodsSpecValue exactly.
                        if (skuItem.getSpecValueListStr().equals(specItem.getGoodsSpecValue())) {
                            canSelected = true;
                        }
                    }
                    if (canSelected) {
                        specItem.setEnabled(true);
                    } else {
                        specItem.setEnabled(false);
                    }
                }
            }
        } else {
            //2.多个规格，以每个规格的选中值为准,策略：让其它规格设置组合关系[是否置灰]
            for (int i = 0; i < productSpecList.size(); i++) {
                // A spec with no checked value puts no limit on the others and is skipped.
                lastSelectSpecItem = getSpecItemCheckedIndex(i);
                if (lastSelectSpecItem == null) {
                    continue;
                }
                for (int j = 0; j < productSpecList.size(); j++) {
                    LGProductSpec professionSpecItem = productSpecList.get(j);
                    // The spec that owns the checked value is not greyed by its own choice, so the
                    // user can still switch to another value within it.
                    if (TextUtils.equals(professionSpecItem.getSpecId(), lastSelectSpecItem.getSpecId()) && productSpecList.size() > 1) {
                        continue;
                    } else {
                        subSpecValueList = professionSpecItem.getSpecValueList();
                        // Gets the values of spec j that the data manager relates to the checked
                        // value; any value of spec j missing from this list is disabled below.
                        List<LGProductSpecValue> otherSpecList = dataManager.getRelatedSpecByCode(lastSelectSpecItem.getGoodsSpecValue(), professionSpecItem.getSpecId());
                        if(productSpecList.size() ==1){
                            //当只有一个有效规格值时，全部可以选定
                            for (int k = 0; k < subSpecValueList.size(); k++) {
                                subSpecValueList.get(k).setEnabled(true);
                            }
                        }else{
                            // Each outer pass overwrites the flags of every other spec, so the
                            // last checked spec in list order decides a spec's final state; with
                            // colour and size both checked, colour is greyed by size and size by
                            // colour.
                            for (int k = 0; k < subSpecValueList.size(); k++) {
                                LGProductSpecValue itemSpecValue = subSpecValueList.get(k);
                                boolean isSelectableSpecValue = false;
                                for(int ii=0;ii<otherSpecList.size();ii++){
                                    LGProductSpecValue specValue = otherSpecList.get(ii);
                                    // An empty value never matches, so a value with an empty code
                                    // ends up disabled.
                                    if(!TextUtils.isEmpty(itemSpecValue.getGoodsSpecValue()) && !TextUtils.isEmpty(specValue.getGoodsSpecValue())
                                            && itemSpecValue.getGoodsSpecValue().equals(specValue.getGoodsSpecValue())){
                                        isSelectableSpecValue = true;
                                        break;
                                    }
                                }
                                if (isSelectableSpecValue) {
                                    itemSpecValue.setEnabled(true);
                                } else {
                                    itemSpecValue.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        paramAdapter.notifyDataSetChanged();
    }
    /**
     * Returns the first checked value of the spec at position, or null if the position is out of
     * range or nothing is checked; it also writes that spec's id into the value, which the greying
     * loop compares against.
     */
    private LGProductSpecValue getSpecItemCheckedIndex(int position) {
        LGProductSpecValue selectedProSpecValue = null;
        if (productSpecList == null || productSpecList.size() <= position) { return selectedProSpecValue; }
        List<LGProductSpecValue> specValueList = productSpecList.get(position).getSpecValueList();
        if (specValueList == null || specValueList.size() == 0) { return selectedProSpecValue; }
        for (int i = 0; i < specValueList.size(); i++) {
            if (specValueList.get(i).isChecked()) {
                selectedProSpecValue = specValueList.get(i);
                selectedProSpecValue.setSpecId(productSpecList.get(position).getSpecId());
                break;
            }
        }
        return selectedProSpecValue;
    }


    /**
     * 初始化规格参数Adapter
     */
    private void initParasAdapterData() {
        recy_param.setHasFixedSize(true);
        recy_param.setLayoutManager(new LinearLayoutManager(mContext));
        recy_param.addItemDecoration(new DividerItemDecoration(mContext, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.px2), mContext.getResources().getColor(R.color.color_F6_F5_F6)));
        // Replaced with an empty list so the data manager and adapter are never handed null.
        if (productSpecList == null) {
            productSpecList = new ArrayList<LGProductSpec>();
        }
        // Marks the default SKU's values as checked in the spec list before the adapter is created
        // or given the new data.
        dataManager.setSelectedSpecByDefaultSku(productSpecList,defaultSkuBean); //初始化默认规格的选中值
        // The adapter and its callback are created only once; later resets only swap the adapter's
        // data.
        if (paramAdapter == null) {
            paramAdapter = new ProductParamAdapter(productSpecList,dataManager);
            paramAdapter.regisDelegate(new ProductParamAdapter.ProductParamAdapterDelegate() {
                @Override
                public void addGoodToShopCart() {

                }

                @Override
                public void gotoOrderCommit() {

                }

                @Override
                public void selectSpecList(String specInfo, LGProSkuBean proSkuBean) {
                    isLessSpec = false;
                }

                @Override
                public void selectSpecList(String specInfo, List<LGProductSpec> specList) {
                    // This overload marks the selection as incomplete, adopts the adapter's list,
                    // regreys values and shows the partial values before telling the outer
                    // delegate.
                    isLessSpec = true;
                    productSpecList = specList;
                    updateProSpecEnabledStatus2();//更新属性置灰状态
                    String specValues = dataManager.getSelectProSpecOnlyValues(productSpecList);
                    if (!TextUtils.isEmpty(specValues) && !specValues.equals("--")) {
                        tv_select_spec.setText("已选：" + specValues);
                    }
                    if (delegate != null) {
                        delegate.selectSpecList(specInfo, specList);
                    }

                }

                @Override
                public void selectNum(int num) {

                }

                @Override
                public void selectNumToMin(int num) {

                }

                @Override
                public void selectSpecList(int position, int checkCount) {
                    // Joins the checked values into a code and looks up the SKU with it; on a
                    // match it becomes current and the header is redrawn, otherwise the previous
                    // SKU stays and only the greying is refreshed.
                    isLessSpec = false;
                    String selectGoodsSpecValue = dataManager.getSelectProSpecValues(productSpecList);
                    LGProSkuBean skuBean = dataManager.getProductSkuByTargetSpec(selectGoodsSpecValue,proSkuBeanList);
                    if(skuBean != null){
                        defaultSkuBean = skuBean;
                        //更新UI
                        refreshSkuSpecUI();
                    }
                    updateProSpecEnabledStatus2();

                }
            });
            recy_param.setAdapter(paramAdapter);
        } else {
            paramAdapter.setNewData(productSpecList);
        }
        // Runs on every reset, so the enabled states match the default selection from the start.
        updateProSpecEnabledStatus2();
    }

    private void initListener(){

        imgvDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnBy.setOnClickListener(this);

        imgvProduct.setOnClickListener(this);

        viewNum.setOnChangListen(new MyNumView.OnChangListen() {
            @Override
            public void onNumChanges(int num, boolean isDirectSet) {
                // Checks stock first, then the red max count: with stock 5, red stock 3, max 10
                // and num 4, the stock toast shows. When the number was typed directly, the shown
                // number is stepped back by one.
                if(defaultSkuBean!=null && (num >defaultSkuBean.getStock() || num>defaultSkuBean.getRedStock())){
                    ToastUtil.showMessage(mContext,"库存不足啦~");
                    if (isDirectSet) {
                        int currentNum = viewNum.getNum();
                        viewNum.setNum(currentNum - 1);
                    }
                    return;
                }
                if(defaultSkuBean!=null && num >defaultSkuBean.getRedMaxNum()){
                    ToastUtil.showMessage(mContext,"最多限购"+defaultSkuBean.getRedMaxNum()+"件哦~");
                    if (isDirectSet) {
                        int currentNum = viewNum.getNum();
                        viewNum.setNum(currentNum - 1);
                    }
                    return;
                }
                // Only a count that passes both checks reaches the delegate.
                if(delegate != null) {
                    delegate.selectNum(num);
                }
            }

            @Override
            public void onToMin(int num) {
                // Forwarded only once a current SKU exists.
                if(delegate != null && defaultSkuBean!=null) {
                    delegate.selectNumToMin(num);
                }
            }

            @Override
            public void onToMax(int num) {

            }

            @Override
            public void onClickJiaJian(int currentNum, boolean isJia) {

            }

            @Override
            public void onFocusChange(EditText editText, Boolean isFocus) {

            }
        });
    }


    private void initPop(){
        setContentView(popView);
        // 设置弹出窗体的View
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
        // Focusable lets the quantity field inside the popup take keyboard input.
        setFocusable(true);// 设置弹出窗体可点击
         setBackgroundDrawable(new BitmapDrawable());//若为Normal模式,需要设置一个背景才行。可以设置 透明背景
        setAnimationStyle(R.style.pop_anim_bottom_style);// 设置弹出窗体动画效果
        //设置窗口消失监听  在此方法中让窗口又还原为原来的透明度
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming from showAtLocation; this runs on every dismiss,
                // including the close icon and the add and buy buttons.
                TempUtils.setBackgroundAlpha(mContext, 1f);
            }
        });
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // Hands the click to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.imgv_delete:  //取消
                this.dismiss();
                break;
            case R.id.imgv_product: //查看大图
                    // Opens the big-picture screen only when there is a SKU with an image; the
                    // list holds that single image at index 0, and the title becomes an empty
                    // string when skuName is empty.
                    if (defaultSkuBean!=null && !TextUtils.isEmpty(defaultSkuBean.getMainImg()) && mContext != null){
                    List<String> list = new ArrayList<String>();
                    list.add(defaultSkuBean.getMainImg());

                    Intent in = new Intent(mContext, SeeBigPicActivity.class);
                    in.putExtra("ProductBanners", (Serializable)list);
                    if(!TextUtils.isEmpty(skuName)){
                        in.putExtra("ProductTitle",skuName);
                    }else{
                        in.putExtra("ProductTitle","");
                    }
                    in.putExtra("ProductIndex", 0);
                    mContext.startActivity(in);
                }
                break;

            case R.id.btn_add:
                // While the spec selection is incomplete, the tap only shows a toast and the popup
                // stays open.
                if(isLessSpec){
                    ToastUtil.showAlertToast(mContext,"请选择完整规格~");
                }else {
                    // The popup is dismissed only after a delegate has been called.
                    if (delegate != null) {
                        delegate.addGoodToShopCart();
                        this.dismiss();
                    }
                }
                break;
            case R.id.btn_by:
                if(isLessSpec){
                    ToastUtil.showAlertToast(mContext,"请选择完整规格~");
                }else {
                    if (delegate != null) {
                        delegate.gotoOrderCommit();
                        this.dismiss();
                    }
                }
                break;
        }
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this override dims the activity, so showAsDropDown leaves the background as it is.
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }


    /**
     * GONE removes the add button from the layout rather than leaving an empty gap.
     */
    public void setAddProductVisible(boolean isAddShow) {
        btnAdd.setVisibility(isAddShow ? View.VISIBLE : View.GONE);
    }
}
