/*
 * Lets the user choose a product's spec values and quantity in a bottom popup, then add to cart or
 * buy. The owner builds it with a GoodsDetailDataManager, registers an outer delegate and calls
 * resetProSkuAndSpecList, which fills the header from the current SKU and builds the spec adapter.
 * Selections come back through the adapter's delegate: a matching SKU becomes current, the header
 * and selectable values are refreshed and isLessSpec is cleared, while no match, or the adapter's
 * spec-list callback, sets it. Add and buy are refused while isLessSpec is set and otherwise
 * passed to the outer delegate.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductParamCopyAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.SeeBigPicActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyNumView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductParamPopupWindow extends PopupWindow implements View.OnClickListener{
    @BindView(R.id.imgv_delete)
    ImageView imgvDelete;
    @BindView(R.id.imgv_product)
    RoundImageView imgvProduct;

    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;
    @BindView(R.id.tv_select_spec)
    TextView tv_select_spec;

    @BindView(R.id.tv_pro_left)
    TextView tv_pro_left;
    @BindView(R.id.tv_pro_limit)
    TextView tv_pro_limit;
    @BindView(R.id.tv_pro_min_sale_num)
    TextView tv_pro_min_sale_num;

    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_by)
    Button btnBy;

    @BindView(R.id.view_num)
    MyNumView viewNum;
    @BindView(R.id.recy_param)
    RecyclerView recy_param;

    /**
     * True while the chosen values do not name one SKU; the add and buy buttons check it. It
     * starts false, so both buttons work before any selection is made.
     */
    private boolean isLessSpec = false;

    private AppCompatActivity mContext;
    private View popView;
    private List<LGProductSpec> productSpecList;//当前商品规格列表
    private ProductParamCopyAdapter.ProductParamAdapterDelegate delegate;
    private ProductParamCopyAdapter paramAdapter;
    /**
     * The SKU whose price, picture, stock and limit the header shows; it is replaced whenever a
     * full selection matches a SKU.
     */
    private LGProSkuBean defaultSkuBean;
    private List<LGProSkuBean> proSkuBeanList;//商品sku列表
    private String skuName;
    private GoodsDetailDataManager dataManager;

    /**
     * initView must run before initPop, which installs the view it inflates; the data manager is
     * only used later, from callbacks and reset.
     */
    public ProductParamPopupWindow(AppCompatActivity context,GoodsDetailDataManager dataManage) {
        this.mContext = context;
        initView(context);
        this.dataManager = dataManage;
        initPop();
    }

    //注册代理
    public void regisDelegate(ProductParamCopyAdapter.ProductParamAdapterDelegate paramDelegate){
        this.delegate = paramDelegate;
    }

    //外界刷新规格数据
    public void resetProSkuAndSpecList(List<LGProSkuBean> proSkuBeanList, List<LGProductSpec> productSpecList, LGProSkuBean defaultSkuBean, String skuName){
        this.proSkuBeanList = proSkuBeanList;
        this.productSpecList = productSpecList;

        // A single spec named empty or "--" is treated as no spec: the list, which is the caller's
        // own object, is emptied, so no spec rows are built and the enabled-state pass returns
        // early.
        if(this.productSpecList != null && this.productSpecList.size()==1){
            String specName = this.productSpecList.get(0).getSpecName();
            if(TextUtils.isEmpty(specName) || specName.equals("--"))
                this.productSpecList.clear();
        }

        this.defaultSkuBean = defaultSkuBean;
        this.skuName = skuName;

        // The header is filled from the given SKU first, then the adapter is built, which marks
        // the selection matching that SKU.
        refreshSkuSpecUI();
        initParasAdapterData();
    }

    //设置商品失效状态
    public void setProSaleInValid() {
        // Grey and disabled for both buttons; setProSaleValid restores their colours.
        this.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.color_B8_B8_B8));
        this.btnAdd.setEnabled(false);
        this.btnBy.setBackgroundColor(mContext.getResources().getColor(R.color.color_B8_B8_B8));
        this.btnBy.setEnabled(false);
    }

    //设置商品恢复状态
    public void setProSaleValid(){
        this.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF_59_10));
        this.btnAdd.setEnabled(true);
        this.btnBy.setBackgroundColor(mContext.getResources().getColor(R.color.color_F2_30_30));
        this.btnBy.setEnabled(true);
    }

    //设置最小起订量
    public void setSelectMinNum(int minNum){
        // Values below 1 are raised to 1. For example, 0 becomes 1 and hides the note, while 3
        // sets the number view's minimum and current value to 3 and shows "3件起售".
        if(minNum <1){
            minNum = 1;
        }

        viewNum.setMinNum(minNum);
        viewNum.setNum(minNum);


        if(minNum>1){
            tv_pro_min_sale_num.setVisibility(View.VISIBLE);
            tv_pro_min_sale_num.setText(String.valueOf(minNum)+"件起售");
        }else {
            tv_pro_min_sale_num.setVisibility(View.GONE);
        }
    }

    //特殊商品：隐藏加入购物车按钮
    public void setSpecialProduct(){
        // Only the cart button is hidden; the buy button is untouched.
        this.btnAdd.setVisibility(View.GONE);
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        popView = inflater.inflate(R.layout.popupwindow_product_param, null);
        // Fills the @BindView fields from the inflated layout, which initListener needs first.
        ButterKnife.bind(this,popView);
        initListener();
    }

    //刷新商品规格属性
    private void refreshSkuSpecUI(){
        // Does nothing until a SKU, the SKU list and the data manager are all set.
        if(defaultSkuBean != null && proSkuBeanList!= null && dataManager != null) {

            //促销
            if(defaultSkuBean.getProductActList()!= null && defaultSkuBean.getProductActList().getActivityType()==5){
                CharSequence sulocaStr = TempUtils.getDifferentSizePriceStrLabel(defaultSkuBean.getProductActList().getSpecPrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30));
                this.tvProMoney.setText(sulocaStr);
            }else {
                CharSequence sulocaStr = TempUtils.getDifferentSizePriceStrLabel(defaultSkuBean.getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30));
                this.tvProMoney.setText(sulocaStr);
            }

            //商品图片
            ImageManager.loadImg(defaultSkuBean.getMainImg(), this.imgvProduct);
            //规格：已选规格
            String selectProSpecStr = dataManager.getSelectProSpec(defaultSkuBean.getSpecValueList());
            // An empty or "--" result leaves the previous text in place.
            if(!TextUtils.isEmpty(selectProSpecStr) && !selectProSpecStr.equals("--")) {
                this.tv_select_spec.setText("已选：" + selectProSpecStr);
            }

            //商品库存:1-5有货，小于等于0无货
            if(defaultSkuBean.getStock()<=5 && defaultSkuBean.getStock()>0) {
                this.tv_pro_left.setVisibility(View.VISIBLE);
                this.tv_pro_left.setText("仅剩" + String.valueOf(defaultSkuBean.getStock())+"件");
            }else {
                this.tv_pro_left.setVisibility(View.INVISIBLE);
            }

            //限购
            if(defaultSkuBean.getRedMaxNum()>0){
                this.tv_pro_limit.setVisibility(View.VISIBLE);
                this.tv_pro_limit.setText("限购"+String.valueOf(defaultSkuBean.getRedMaxNum())+"件");
            }else {
                this.tv_pro_limit.setVisibility(View.INVISIBLE);
            }


            // The outer delegate gets the spec string even when it is empty or "--".
            if(delegate != null)
                delegate.selectSpecList(selectProSpecStr, defaultSkuBean);
        }
    }

    /**
     * Recomputes which spec values can still be chosen, writes the result onto the value objects
     * and hands the list to the adapter. It returns before touching the adapter when there are no
     * specs or no data manager, so paramAdapter must already exist on every other path;
     * initParasAdapterData creates it first.
     */
    private void updateProSpecEnabledStatus2(){
        if(productSpecList == null || productSpecList.size()==0 || dataManager==null)
            return;

        //只有一个规格
        if(productSpecList.size()==1){
            // With one spec, a value is enabled when some SKU's spec string equals its code
            // exactly; for example, values S and M with only an S SKU leave M disabled.
            List<LGProductSpecValue> productSpecValueList = productSpecList.get(0).getSpecValueList();
            if(productSpecValueList != null && productSpecValueList.size()>0){

                for(LGProductSpecValue proSpecValue : productSpecValueList){
                    boolean isAvailable = false;
                    for(LGProSkuBean proSkuBean : proSkuBeanList){
                        if(proSkuBean.getSpecValueListStr().equals(proSpecValue.getGoodsSpecValue())){
                            isAvailable = true;
                        }
                    }
                    if(isAvailable){
                        proSpecValue.setEnabled(true);
                    }else {
                        proSpecValue.setEnabled(false);
                    }
                }
            }
        }else {//多个规格
            //遍历当前规格液下列表
            for (int i = 0; i < productSpecList.size(); i++) {
                // Spec i's checked value carries spec i's id, set by getSpecItemCheckedIndex,
                // which lets the inner loop skip spec i itself.
                LGProductSpecValue checkedSpecValue = getSpecItemCheckedIndex(i);
                //遍历其他规格属性值
                if (checkedSpecValue != null) {
                    // Each checked spec rewrites the enabled flags of every other spec, so with
                    // several checked specs the last one in list order decides. For example, with
                    // colour, size and style all checked, style's flags are set first from
                    // colour's choice and then overwritten from size's.
                    for (int k = 0; k < productSpecList.size(); k++) {
                        LGProductSpec otherSpec = productSpecList.get(k);
                        //其他规格包含当前规格不处理
                        if (TextUtils.equals(otherSpec.getSpecId(), checkedSpecValue.getSpecId()) && productSpecList.size() > 1) {
                            continue;
                        }
                        List<LGProductSpecValue> otherSpecValues = otherSpec.getSpecValueList();
                        // These are the values of otherSpec that the data manager relates to the
                        // checked value's code.
                        List<LGProductSpecValue> relatedOtherPSpecs = dataManager.getRelatedSpecByCode(checkedSpecValue.getGoodsSpecValue(),otherSpec.getSpecId());

                        //只有一个规格
                        if (productSpecList.size() == 1) {
                            for (int j = 0; j < otherSpecValues.size(); j++) {
                                LGProductSpecValue otherSpecValue = otherSpecValues.get(j);
                                otherSpecValue.setEnabled(true);
                            }
                        } else {//多个规格
                            //遍历其他规格中的规格属性值
                            for (int j = 0; j < otherSpecValues.size(); j++) {
                                LGProductSpecValue otherSpecValue = otherSpecValues.get(j);
                                boolean isSatisfyCondition = false;

                                //确定当前必选规格属性值对应的其他规格属性值
                                for (LGProductSpecValue safeProSpecValue : relatedOtherPSpecs) {
                                    // Values with an empty code are never enabled here.
                                    if (!TextUtils.isEmpty(otherSpecValue.getGoodsSpecValue()) && !TextUtils.isEmpty(safeProSpecValue.getGoodsSpecValue()) && otherSpecValue.getGoodsSpecValue().equals(safeProSpecValue.getGoodsSpecValue())) {
                                        isSatisfyCondition = true;
                                        break;
                                    }
                                }
                                //确定当前集合规格属性值是否存在其他规格中满足的的规格属性值对象
                                if (isSatisfyCondition) {
                                    otherSpecValue.setEnabled(true);
                                } else {
                                    otherSpecValue.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        paramAdapter.setProductSpecList(productSpecList);
    }

    //获取某个选中的商品规格
    private LGProductSpecValue getSpecItemCheckedIndex(int index){
        // Returns the first checked value of spec index, or null when index is out of range, the
        // spec has no values or none is checked.
        LGProductSpecValue result = null;
        if(productSpecList == null || productSpecList.size()<=index)
            return result;

        List<LGProductSpecValue> checkedSpecValues = productSpecList.get(index).getSpecValueList();
        if(checkedSpecValues == null || checkedSpecValues.size()==0)
            return null;

        for(int i=0;i<checkedSpecValues.size();i++){
            if(checkedSpecValues.get(i).isChecked()){
                result = checkedSpecValues.get(i);
                // Stamps the value with its spec's id; this changes the value object held in the
                // list.
                result.setSpecId(productSpecList.get(index).getSpecId());
                break;
            }
        }
        return result;
    }

    /**
     * Marks the default SKU's values as selected, then builds the adapter on the first call or
     * just swaps its spec list on later calls, and finally recomputes enabled states.
     */
    private void initParasAdapterData(){
        ///静态设置规格列表
        //设置RecyclerView的高度固定
        recy_param.setHasFixedSize(true);
        recy_param.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.px2),
                mContext.getResources().getColor(R.color.color_F6_F5_F6));
        recy_param.addItemDecoration(itemDecoration);

        //规格列表为空时初始化
        if(productSpecList == null){
            productSpecList = new ArrayList<>();
        }

        // Runs before the adapter is built, so the adapter receives the list with the default
        // SKU's values already selected.
        dataManager.setSelectedSpecByDefaultSku(productSpecList,defaultSkuBean);

        if(paramAdapter == null){
            // The SKU list reaches the adapter only here; later calls pass just the spec list.
            paramAdapter = new ProductParamCopyAdapter(productSpecList, dataManager, proSkuBeanList);

            paramAdapter.regisDelegate(new ProductParamCopyAdapter.ProductParamAdapterDelegate() {
                // The adapter's cart, buy, number and minimum-number events are left empty; the
                // popup's own buttons and number view handle those actions.
                @Override
                public void addGoodToShopCart() {

                }

                @Override
                public void gotoOrderCommit() {

                }

                @Override
                public void selectSpecList(int specId, int specValueId) {
                    // A full combination was picked; buying is allowed again once it maps to a SKU.
                    //刷新规格列表
                    String proSpecValues = dataManager.getSelectProSpecValues(productSpecList);
                    final LGProSkuBean skuBean = dataManager.getProductSkuByTargetSpec(proSpecValues,proSkuBeanList);

                    // If no SKU matches the chosen values, the shown SKU and enabled states stay
                    // as they were, and add and buy stay blocked.
                    if(skuBean == null) {
                        isLessSpec = true;
                        return;
                    }
                    isLessSpec = false;

                    //更新快照
                    defaultSkuBean = skuBean;
                    //刷新商品属性
                    refreshSkuSpecUI();

                    // Order matters: refreshSkuSpecUI shows the new SKU and tells the outer
                    // delegate, then the selection is re-marked from that SKU before enabled
                    // states are recomputed from it.
                    dataManager.setSelectedSpecByDefaultSku(productSpecList,defaultSkuBean);
                    //更新规格可选状态
                    updateProSpecEnabledStatus2();
                }

                @Override
                public void selectSpecList(String proSpecStr, List<LGProductSpec> productSpecs) {
                    // This path always blocks add and buy, and the list the adapter passes
                    // replaces the popup's own.
                    isLessSpec = true;
                    productSpecList = productSpecs;
                    //更新规格可选状态
                    updateProSpecEnabledStatus2();
                    //至少展示一个选中规格
                    String selectProSpec = dataManager.getSelectProSpecOnlyValues(productSpecList);
                    if(!TextUtils.isEmpty(selectProSpec) && !selectProSpec.equals("--")) {
                        tv_select_spec.setText("已选：" + selectProSpec);
                    }
                    if(delegate!= null)
                        delegate.selectSpecList(proSpecStr,productSpecs);
                }

                @Override
                public void selectNum(int productNums) {

                }

                @Override
                public void selectSpecList(String specStr, LGProSkuBean skuBean) {
                    // Only unblocks add and buy; the header and enabled states are left unchanged.
                    isLessSpec = false;
                }

                @Override
                public void selectNumToMin(int minNum) {

                }
            });
            recy_param.setAdapter(paramAdapter);
        }else {
            paramAdapter.setProductSpecList(productSpecList);
        }
        updateProSpecEnabledStatus2();
    }

    /**
     * Add, buy, delete and picture clicks go to onClick; the number view's callbacks are handled
     * inline.
     */
    private void initListener() {
        // 设置popupWindow里的按钮的事件
        imgvDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnBy.setOnClickListener(this);
        imgvProduct.setOnClickListener(this);
        viewNum.setOnChangListen(new MyNumView.OnChangListen() {

            @Override
            public void onFocusChange(EditText v, Boolean hasFocus) {

            }

            @Override
            public void onClickJiaJian(int vid, boolean isEdit) {

            }

            @Override
            public void onToMin(int minNum) {
                // Only forwarded once a SKU is known.
                if(delegate != null && defaultSkuBean != null){
                    delegate.selectNumToMin(minNum);
                }
            }

            @Override
            public void onToMax(int maxNum) {

            }

            @Override
            public void onNumChanges(int num, boolean isEdit) {
                // Above stock the delegate is not told. A typed value makes this code set the view
                // to its current number minus one, while a tapped change is left as it is; for
                // example, with stock 3, if the view holds a typed 4, it becomes 3 after the
                // toast.
                if(defaultSkuBean!= null && num > defaultSkuBean.getStock()){
                    ToastUtil.showMessage(mContext, "库存不足啦~");
                    if (isEdit) {
                        int changNum = viewNum.getNum();
                        viewNum.setNum(changNum - 1);
                    }
                }else {
                    if(delegate != null)
                        delegate.selectNum(num);
                }
            }
        });
    }


    private void initPop() {
        this.setContentView(popView);
        //设置页面弹出的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置页面弹出的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        // 需要先设置以下两个属性才能让popwindow点击外部关闭
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        this.setAnimationStyle(R.style.pop_anim_bottom_style);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity dimmed to 0.5 in showAtLocation.
                TempUtils.setBackgroundAlpha(mContext,1f);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent first.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.imgv_delete:
                dismiss();
                break;
            case R.id.btn_add:
                // Blocked with a toast while the selection names no SKU; with no outer delegate
                // the click does nothing and the popup stays open.
                if(this.isLessSpec){
                    ToastUtil.showAlertToast(this.mContext,"请选择完整规格~");
                    return;
                }

                if(delegate != null) {
                    delegate.addGoodToShopCart();
                    dismiss();
                }
                break;
            case R.id.btn_by:
                if (this.isLessSpec){
                    ToastUtil.showAlertToast(this.mContext,"请选择完整规格~");
                    return;
                }

                // Same rules as add: the popup closes only after a delegate handles the click.
                if(delegate != null) {
                    delegate.gotoOrderCommit();
                    dismiss();
                }
                break;
            case R.id.imgv_product://查看大图
                // Opens the picture viewer with a one-item list holding the SKU's main image, the
                // SKU name or an empty title, and index 0.
                if(defaultSkuBean != null && !TextUtils.isEmpty(defaultSkuBean.getMainImg()) && mContext != null){
                    List<String> banners = new ArrayList<String>();
                    banners.add(defaultSkuBean.getMainImg());
                    Intent intent = new Intent(mContext, SeeBigPicActivity.class);
                    intent.putExtra("ProductBanners",(Serializable) banners);
                    if(!TextUtils.isEmpty(skuName))
                        intent.putExtra("ProductTitle",skuName);
                    else
                        intent.putExtra("ProductTitle","");
                    //更新产品索引
                    intent.putExtra("ProductIndex",0);
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host window to half opacity after showing; the dismiss listener undoes it.
        TempUtils.setBackgroundAlpha(mContext,0.5f);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setPayBtnVisible(int visible) {
        this.btnBy.setVisibility(visible);
    }
}
