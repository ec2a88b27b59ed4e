/*
 * Shows a bottom popup for choosing a virtual product's spec combination and the quantity of each
 * voucher under the chosen SKU, and keeps a local list of chosen SKUs with its running total. The
 * caller supplies SKUs, specs and a default SKU through resetProSkuAndSpecList; spec taps then go
 * through GoodsDetailDataManager to resolve the matching SKU, which becomes defaultSkuBean and
 * drives the header, voucher list and add button. "Add" merges the current SKU's selected vouchers
 * into selectedProSkuList, and "buy" turns that list into BRSubmitGoodsBean entries for the
 * registered delegate. After order creation the caller can push back per-SKU and per-voucher
 * inventory flags, which drop entries from totals and submission and sort them last.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product.VirtualProductParamAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product.VirtualProductSelectedAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product.VirtualProductTicketAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGVirtualCardVoucher;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description: 虚拟商品参数选择窗口
 */

public class VirtualProParamPopupWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Kept as the activity, not a plain Context, because initView reads its WindowManager for the
     * screen height and the background alpha is applied to it.
     */
    private AppCompatActivity mContext;

    @BindView(R.id.tv_virtual_pro_name)
    TextView tv_virtual_pro_name;    //商品名称
    @BindView(R.id.btn_virtual_buy)
    Button btn_virtual_buy;         //立即购买
    @BindView(R.id.btn_virtual_add)
    Button btn_virtual_add;         //加入清单
    @BindView(R.id.imgv_product)
    RoundImageView imgv_product;    //商品图片
    @BindView(R.id.tv_virtual_pro_price)
    TextView tv_virtual_pro_price;  //默认价格
    @BindView(R.id.recy_param_spec)
    RecyclerView recy_param_spec;   //商品规格选择
    @BindView(R.id.recy_param_ticket)
    RecyclerView recy_param_ticket; //票券选择列表
    @BindView(R.id.recy_param_selected_list)
    RecyclerView recy_param_selected_list; //选中的商品清单列表
    @BindView(R.id.tv_virtual_total_price)
    TextView tv_virtual_total_price; //选中商品总价
    @BindView(R.id.tv_virtual_total_num)
    TextView tv_virtual_total_num;  //选中商品总数

    /**
     * Outer listener for this popup; it receives the resolved SKU after each spec change and the
     * submit list from the buy button, and is skipped while null.
     */
    private VirtualProductParamAdapter.VirtualProductParamAdapterDelegate delegate;  //回调监听
    /**
     * Assigned only at the end of the constructor, so it is null during initView, initData and
     * initListener; the delegates read it only when they fire, after construction.
     */
    private GoodsDetailDataManager dataManager;    //数据源控制

    /**
     * Spec rows whose values carry checked and enabled flags; resetProSkuAndSpecList replaces the
     * reference and the adapter receives it again through resetNewData.
     */
    private List<LGProductSpec> productSpecList = new ArrayList<>();    //规格数据
    private VirtualProductParamAdapter productParamAdapter;  //规格选择适配器

    /**
     * Voucher list of the current SKU, reassigned whenever defaultSkuBean changes; the stock and
     * selection checks sum over this list, not over the cart.
     */
    private List<LGVirtualCardVoucher> skuCardVoucherList = new ArrayList<>(); //票券数据
    private VirtualProductTicketAdapter productTicketAdapter;

    /**
     * Cart of SKUs built by addSkuToSelectedList; each entry is a new LGProSkuBean holding only
     * vouchers that had a selected count when added.
     */
    private List<LGProSkuBean> selectedProSkuList = new ArrayList<>();  //选中的虚拟商品清单
    private VirtualProductSelectedAdapter productSelectedAdapter;

    /**
     * SKU currently resolved from the checked specs; null until resetProSkuAndSpecList supplies
     * one, and most UI updates return early while it is null.
     */
    private LGProSkuBean defaultSkuBean;   //默认的sku
    /**
     * All SKUs of the product, searched by the data manager to map a checked spec combination to
     * one SKU.
     */
    private List<LGProSkuBean> proSkuBeanList = new ArrayList<>();  //商品sku,规格Map信息.

    /**
     * Order matters: views must be bound before initData creates adapters on them, and the
     * adapters must exist before initListener registers delegates on them.
     */
    public VirtualProParamPopupWindow(AppCompatActivity mContext,GoodsDetailDataManager _dataManager) {
        super(mContext);
        this.mContext = mContext;
        initView(mContext);
        initData();
        initListener();
        this.dataManager = _dataManager;
    }

    public void regisDelegate(VirtualProductParamAdapter.VirtualProductParamAdapterDelegate _delegate){
        this.delegate = _delegate;
    }

    public void unRegisDelegate(){
        this.delegate = null;
    }

    /**
     * Inflates and binds the layout, then sizes the popup to full width and to the screen height
     * minus a fixed top offset.
     */
    private void initView(Context _mContext) {
        View mView = LayoutInflater.from(_mContext).inflate(R.layout.popupwindow_virtual_product_param, null);
        ButterKnife.bind(this,mView);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager wm = mContext.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Overrides the WRAP_CONTENT height set above; for example a 1920 px screen and a 152 px
        // offset give a 1768 px tall popup.
        setHeight(dm.heightPixels - mContext.getResources().getDimensionPixelOffset(R.dimen.px152));
        setFocusable(true);  //是否响应键盘或用户点击的事件
        // A non-null background lets the popup close on outside touches and the back key together
        // with setFocusable.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_bottom_style);
        // Undoes the 0.5 dimming applied in showAtLocation, so the activity is restored however
        // the popup is closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                TempUtils.setBackgroundAlpha(mContext, 1f);
            }
        });
    }

    /**
     * Runs once from the constructor, when all three adapters are still null, so only the creation
     * branches run here; the adapters start on the empty field lists.
     */
    private void initData(){
        recy_param_spec.setHasFixedSize(true);
        recy_param_spec.setLayoutManager(new LinearLayoutManager(mContext));

        recy_param_ticket.setHasFixedSize(true);
        recy_param_ticket.setLayoutManager(new LinearLayoutManager(mContext));

        recy_param_selected_list.setHasFixedSize(true);
        recy_param_selected_list.setLayoutManager(new LinearLayoutManager(mContext));

        if(productParamAdapter == null){
            productParamAdapter = new VirtualProductParamAdapter(productSpecList,proSkuBeanList);
            recy_param_spec.setAdapter(productParamAdapter);
        }else{
            productParamAdapter.setNewData(productSpecList);
        }

        if(productTicketAdapter == null){
            productTicketAdapter = new VirtualProductTicketAdapter(skuCardVoucherList,mContext);
            recy_param_ticket.setAdapter(productTicketAdapter);
        }else{
            productTicketAdapter.setNewData(skuCardVoucherList);
        }

        if(productSelectedAdapter == null){
            productSelectedAdapter = new VirtualProductSelectedAdapter(mContext,selectedProSkuList);
            recy_param_selected_list.setAdapter(productSelectedAdapter);
        }else{
            productSelectedAdapter.setNewData(selectedProSkuList);
        }

        // With an empty cart this shows a zero total and a count of 0.
        reCalculatePriceNum();
    }

    /**
     * Wires the two buttons to onClick and registers this popup as delegate of each adapter, so
     * adapter events flow back into the shared lists here.
     */
    private void initListener(){
        btn_virtual_add.setOnClickListener(this);
        btn_virtual_buy.setOnClickListener(this);

        // Spec adapter events: both callbacks resolve the SKU from the currently checked values;
        // only the int variant refreshes enabled flags and vouchers and notifies the outer
        // delegate.
        productParamAdapter.regisDelegate(new VirtualProductParamAdapter.VirtualProductParamAdapterDelegate() {

            // Light variant: when the checked values match a SKU it becomes current and only the
            // price, image and name are refreshed; a non-matching combination leaves the previous
            // SKU in place.
            @Override
            public void selectSpecList(String _selectedSpec,LGProSkuBean _currentSkuBean) {
                String curSelectedProSpecValue = dataManager.getSelectProSpecValues(productSpecList);
                LGProSkuBean mSelectedSkuBean = dataManager.getProductSkuByTargetSpec(curSelectedProSpecValue,proSkuBeanList);
                if(mSelectedSkuBean != null){
                    defaultSkuBean = mSelectedSkuBean;
                    refreshSkuSpecUI("");
                }
            }

            /**
             * @param proSpecListSize
             * @param position
             */
            @Override
            public void selectSpecList(int proSpecListSize, int position) {
                // Full variant: on a match the specs are re-checked from the new SKU, other rows'
                // enabled flags are recomputed, the SKU's vouchers get default counts from its
                // sale price, and the add button is re-evaluated.
                String curSelectedProSpecValue = dataManager.getSelectProSpecValues(productSpecList);
                LGProSkuBean mSelectedSkuBean = dataManager.getProductSkuByTargetSpec(curSelectedProSpecValue,proSkuBeanList);
                if(mSelectedSkuBean != null){
                    defaultSkuBean = mSelectedSkuBean;

                    //1.重置默认的规格列表
                    dataManager.setSelectedSpecByDefaultSku(productSpecList,defaultSkuBean);

                    // Must run after the spec rows are re-checked, since it reads the checked
                    // value of each row.
                    updateProSpecEnabledStatus2();

                    // Points the voucher field at the new SKU's own list, so counts chosen under
                    // the previous SKU are not carried over.
                    skuCardVoucherList = defaultSkuBean.getVirtualCardVoucherList();
                    dataManager.reAutoCalVoucherSelectNum(defaultSkuBean.getSalePrice(),skuCardVoucherList);
                    productTicketAdapter.setNewData(skuCardVoucherList);
                    updateStockAndSelectedNum();

                    // Receives the joined spec string built from the checked values together with
                    // the resolved SKU.
                    if(delegate != null){
                        delegate.selectSpecList(curSelectedProSpecValue,defaultSkuBean);
                    }
                }
            }

            @Override
            public void gotoOrderCommit(List<BRSubmitGoodsBean> skuDetailDtoList) {

            }
        });

        // Removes the first cart entry equal to the tapped bean, then refreshes the list and the
        // totals.
        productSelectedAdapter.regisDelegate(new VirtualProductSelectedAdapter.VirtualProductSelectedAdapterDelegate() {
            @Override
            public void deleteItem(LGProSkuBean _selectedSkuBean) {
                if(selectedProSkuList != null && selectedProSkuList.size() > 0 && _selectedSkuBean != null){
                    int thisIndex = -1;
                    for(int i = 0;i<selectedProSkuList.size();i++){
                        if(selectedProSkuList.get(i).equals(_selectedSkuBean) ){
                            thisIndex = i;
                            break;
                        }
                    }
                    // thisIndex stays -1 when no entry matches, in which case nothing is removed
                    // or refreshed.
                    if(thisIndex >= 0 && thisIndex < selectedProSkuList.size()){
                        selectedProSkuList.remove(thisIndex);
                        productSelectedAdapter.setNewData(selectedProSkuList);
                        reCalculatePriceNum();
                    }
                }
            }
        });

        // Any count change in the voucher list only re-evaluates the add button; the cart totals
        // change only when something is added or removed.
        productTicketAdapter.regisDelegate(new VirtualProductTicketAdapter.VirtualProductTicketAdapterDelegate() {
            @Override
            public void onSelectedNumChange() {
                updateStockAndSelectedNum();
            }
        });
    }

    /**
     * Sets the add button's label, enabled state and color from the current SKU: its status, then
     * voucher stock, then whether any count is selected.
     */
    private void updateStockAndSelectedNum(){
        if(defaultSkuBean == null){
            return;
        }
        boolean hasStockFlag = getSkuVoucherStockValid();
        boolean hasSelectedVoucher = hasSelectedVoucher();

        // Any status other than "1", including empty, shows the off-shelf label and stops before
        // the stock checks.
        if(TextUtils.isEmpty(defaultSkuBean.getStatus()) || !defaultSkuBean.getStatus().equals("1")){
            btn_virtual_add.setText("已下架");
            btn_virtual_add.setEnabled(false);
            btn_virtual_add.setBackgroundColor(mContext.getResources().getColor(R.color.color_B8_B8_B8));
            return;
        }

        // Enabled only when stock is consistent and at least one voucher count is above zero; with
        // stock but no selection the button keeps its add label yet stays disabled.
        if(hasStockFlag && hasSelectedVoucher){
            btn_virtual_add.setText("加入清单");
            btn_virtual_add.setEnabled(true);
            btn_virtual_add.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF_59_10));
        }else{
            btn_virtual_add.setEnabled(false);
            btn_virtual_add.setBackgroundColor(mContext.getResources().getColor(R.color.color_B8_B8_B8));
            if(hasStockFlag  && !hasSelectedVoucher){
                btn_virtual_add.setText("加入清单");
            }else{
                btn_virtual_add.setText("已售罄");
            }
        }
    }

    /**
     * 新规格匹配方式.
     */
    private void updateProSpecEnabledStatus2(){
        // Recomputes which spec values can be tapped; with no specs or no data manager the flags
        // are left as they are and the adapter is not notified.
        if(productSpecList == null || productSpecList.size() == 0  || dataManager == null){
            return;
        }

        // Single spec row: a value stays enabled only if some SKU's spec string equals it exactly,
        // for example value "A" is enabled when one SKU has spec string "A".
        if(productSpecList.size() == 1){
            List<LGProductSpecValue> thisSpecValueList = productSpecList.get(0).getSpecValueList();
            if(thisSpecValueList != null && thisSpecValueList.size() > 0){
                for(LGProductSpecValue proSpecValue : thisSpecValueList){
                    boolean validFlag = false;
                    for(LGProSkuBean proSkuBean : proSkuBeanList){
                        if(proSkuBean.getSpecValueListStr().equals(proSpecValue.getGoodsSpecValue())){
                            validFlag = true;
                        }
                    }
                    if(validFlag){
                        proSpecValue.setEnabled(true);
                    }else{
                        proSpecValue.setEnabled(false);
                    }
                }
            }
        }else{
            // Several rows: for each row with a checked value, every other row is filtered by the
            // values the data manager relates to that checked value.
            for(int i = 0;i<productSpecList.size();i++){
                LGProductSpecValue mProductSpecValue = getSpecItemCheckedIndex(i);
                if(mProductSpecValue != null){
                    for(int j = 0;j<productSpecList.size();j++){
                        LGProductSpec curSpec = productSpecList.get(j);
                        // The row holding the checked value is not filtered by its own choice, so
                        // the user can still switch within that row.
                        if(TextUtils.equals(curSpec.getSpecId(),mProductSpecValue.getSpecId())
                                && productSpecList.size() > 1){
                            continue;
                        }
                        List<LGProductSpecValue> mSpecValueList = curSpec.getSpecValueList();
                        // Each pass sets the flag of every value in row j to true or false, so
                        // with three rows the flags of a row end up set by the last other row that
                        // has a checked value.
                        List<LGProductSpecValue> mValidSpecList = dataManager.getRelatedSpecByCode(mProductSpecValue.getGoodsSpecValue(),curSpec.getSpecId());
                        if(productSpecList.size() == 1){
                            for(int k = 0;k<mSpecValueList.size();k++){
                                mSpecValueList.get(k).setEnabled(true);
                            }
                        }else{
                            for(int k = 0;k<mSpecValueList.size();k++){
                                LGProductSpecValue curProductSpecValue = mSpecValueList.get(k);
                                boolean validFlag = false;
                                for(int m = 0;m<mValidSpecList.size();m++){
                                    LGProductSpecValue mValidProductSpecValue = mValidSpecList.get(m);
                                    if(!TextUtils.isEmpty(curProductSpecValue.getGoodsSpecValue()) && !TextUtils.isEmpty(mValidProductSpecValue.getGoodsSpecValue())
                                            && curProductSpecValue.getGoodsSpecValue().equals(mValidProductSpecValue.getGoodsSpecValue())){
                                        validFlag = true;
                                        break;
                                    }
                                }

                                if(validFlag){
                                    curProductSpecValue.setEnabled(true);
                                }else{
                                    curProductSpecValue.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Adapter refresh is needed because only the flags on the model objects were changed.
        productParamAdapter.notifyDataSetChanged();
    }

    //获取选中的规格项.
    private LGProductSpecValue getSpecItemCheckedIndex(int specListIndex){
        // Returns the first checked value of the row at the given index, or null when the index is
        // out of range or nothing in the row is checked.
        LGProductSpecValue returnValue = null;
        if(productSpecList == null || productSpecList.size() <= specListIndex){
            return null;
        }
        LGProductSpec mProductSpec = productSpecList.get(specListIndex);
        List<LGProductSpecValue> mSpecValueList = mProductSpec.getSpecValueList();
        if(mSpecValueList == null || mSpecValueList.size() == 0){
            return null;
        }
        for(int j = 0;j<mSpecValueList.size();j++){
            if(mSpecValueList.get(j).isChecked()){
                returnValue = mSpecValueList.get(j);
                // The row's spec id is written onto the returned value, because the caller
                // compares that id with each row to skip the value's own row.
                returnValue.setSpecId(productSpecList.get(specListIndex).getSpecId());
                break;
            }
        }

        return returnValue;
    }


    /**
     * Add button: requires consistent stock and a selected count above zero before merging the
     * current SKU into the cart; buy button: requires login and a registered delegate, then
     * submits the cart.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the GrowingIO agent before it is handled here.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_virtual_add:{   //加入清单
                // The counts check comes after the stock check, so with inconsistent stock the tap
                // does nothing and shows no message.
                boolean hasStockFlag = getSkuVoucherStockValid();
                if(hasStockFlag){
                    int skuVoucherSelectedNum = getSkuVoucherSelectedNum();
                    if(skuVoucherSelectedNum <= 0){
                        ToastUtil.showToastMessage(mContext,"请选择购买券的数量");
                        return;
                    }
                    if(selectedProSkuList != null && defaultSkuBean != null){
                        addSkuToSelectedList(defaultSkuBean);
                        productSelectedAdapter.setNewData(selectedProSkuList);
                        reCalculatePriceNum();

                        // After adding, every count on the current SKU's vouchers is reset to 0 so
                        // the picker starts over; the cart keeps its counts in its own voucher
                        // list objects.
                        if(skuCardVoucherList != null && skuCardVoucherList.size() > 0){
                            for(LGVirtualCardVoucher mChildVoucher : skuCardVoucherList){
                                mChildVoucher.setSelectedNum(0);
                            }

                            productTicketAdapter.setNewData(skuCardVoucherList);
                            updateStockAndSelectedNum();
                        }
                    }
                }
            }
            break;
            case R.id.btn_virtual_buy:{
                // Continues only when the login check returns true.
                if(BaseApplication.getInstance().isUserLoginAndGotoLogin(mContext,-1)){
                    if(delegate != null){
                        List<BRSubmitGoodsBean> brSubmitGoodsBeanList = getSubmitGoodsListFromSelected();
                        // Off-shelf entries are excluded by getSubmitGoodsListFromSelected, so a
                        // cart holding only such entries also shows this message.
                        if(brSubmitGoodsBeanList == null || brSubmitGoodsBeanList.size() == 0){
                            ToastUtil.showToastMessage(mContext,"您的清单中没有有效商品，请添加");
                            return;
                        }
                        delegate.gotoOrderCommit(brSubmitGoodsBeanList);
                    }
                }
            }
            break;
        }
    }

    /**
     * Merges a SKU into the cart: an existing entry with the same skuId takes the new counts,
     * otherwise a new entry is built; a null voucher list on the new SKU adds nothing.
     */
    private void addSkuToSelectedList(LGProSkuBean _newSkuBean){
        if(selectedProSkuList == null || _newSkuBean == null || _newSkuBean.getVirtualCardVoucherList() == null){
            return;
        }

        boolean orderExistFlag = false;
        for(LGProSkuBean itemBean : selectedProSkuList){
            // An empty skuId never matches, so such a SKU always becomes a new entry.
            if(TextUtils.isEmpty(_newSkuBean.getSkuId()) || !_newSkuBean.getSkuId().equals(itemBean.getSkuId())){
                continue;
            }
            orderExistFlag = true; //该订单已经存在.

            List<LGVirtualCardVoucher> exitCardVoucher = itemBean.getVirtualCardVoucherList();
            List<LGVirtualCardVoucher> newCardVoucherList = _newSkuBean.getVirtualCardVoucherList();

            if(exitCardVoucher != null && newCardVoucherList != null){
                List<LGVirtualCardVoucher> appendVoucherList = new ArrayList<>();

                for(LGVirtualCardVoucher newVoucher : newCardVoucherList){
                    boolean voucherExistFlag = false;
                    for(LGVirtualCardVoucher exitVoucher : exitCardVoucher){
                        // Same voucher id: the counts are added, for example an entry holding 2
                        // that receives 3 ends at 5; the voucher is not re-checked for stock on
                        // this path.
                        if(exitVoucher.getVirCardId().equals(newVoucher.getVirCardId())){
                            voucherExistFlag = true;
                            exitVoucher.setSelectedNum(exitVoucher.getSelectedNum() + newVoucher.getSelectedNum());
                        }
                    }
                    if(!voucherExistFlag){
                        LGVirtualCardVoucher mCopyVoucher = new LGVirtualCardVoucher(newVoucher);
                        // A voucher not yet in the entry is appended only when its count and its
                        // card stock are both above zero.
                        if(mCopyVoucher.getSelectedNum() <= 0 || mCopyVoucher.getCardStock() <= 0){
                            continue;
                        }
                        appendVoucherList.add(mCopyVoucher);
                    }
                }
                exitCardVoucher.addAll(appendVoucherList);
            }
        }


        // New entry: a fresh LGProSkuBean copies the listed SKU fields, so the cart does not hold
        // defaultSkuBean itself.
        if(!orderExistFlag){
            LGProSkuBean copySkuBean = new LGProSkuBean();
            copySkuBean.setSkuId(_newSkuBean.getSkuId());
            copySkuBean.setMainImg(_newSkuBean.getMainImg());
            copySkuBean.setSalePrice(_newSkuBean.getSalePrice());
            copySkuBean.setSpecValueList(_newSkuBean.getSpecValueList());
            copySkuBean.setSpecValues(_newSkuBean.getSpecValues());
            copySkuBean.setStock(_newSkuBean.getStock());

            List<LGVirtualCardVoucher> copyVirtualVoucherlist = new ArrayList<>();
            for(LGVirtualCardVoucher copyCardVoucher : _newSkuBean.getVirtualCardVoucherList()){
                // Only vouchers with a count above zero are kept; card stock is not checked on
                // this path.
                if(copyCardVoucher.getSelectedNum() > 0){
                    LGVirtualCardVoucher mCopyVoucher = new LGVirtualCardVoucher(copyCardVoucher);
                    copyVirtualVoucherlist.add(mCopyVoucher);
                }
            }
            copySkuBean.setVirtualCardVoucherList(copyVirtualVoucherlist);
            selectedProSkuList.add(copySkuBean);
        }

    }

    /**
     * Dims the activity after showing; the dismiss listener set in initView restores full alpha.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    /**
     * Loads a product's data; the two list references are replaced, not copied, and the default
     * SKU and data manager must be non-null for any UI update to happen.
     */
    public void resetProSkuAndSpecList(List<LGProSkuBean> proSkuBeanList ,List<LGProductSpec> defaultProSpecList,
                                       LGProSkuBean defaultSkuBean,String proMainTitle){

        this.proSkuBeanList = proSkuBeanList;
        this.productSpecList = defaultProSpecList;

        // A single spec row with an empty name or "--" is cleared, so the popup shows no spec
        // rows; single-row filtering in updateProSpecEnabledStatus2 then has nothing to do.
        if(productSpecList != null && productSpecList.size() == 1){
            String specName = productSpecList.get(0).getSpecName();
            if(TextUtils.isEmpty(specName) || specName.equals("--")){
                productSpecList.clear();
            }
        }

        this.defaultSkuBean = defaultSkuBean;
        // Returns before touching the UI when the default SKU, SKU list or data manager is
        // missing, leaving the earlier display in place.
        if(this.defaultSkuBean == null || this.proSkuBeanList == null || dataManager == null){
            return;
        }

        // The header is filled first; the spec and voucher lists are then rebuilt for the default
        // SKU.
        refreshSkuSpecUI(proMainTitle);

        //重新更新一下默认的规格sku的
        initParasAdapterData();
    }

    /**
     * Shows the current SKU's price and image; the name falls back to the given title only when
     * the SKU name is empty, and if both are empty the previous name stays.
     */
    private void refreshSkuSpecUI(String proMainTitle){
        //默认的sku信息.
        tv_virtual_pro_price.setText(TempUtils.getDifferentSizePriceStrLabel(defaultSkuBean.getSalePrice(),mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        ImageManager.loadImg(defaultSkuBean.getMainImg(),imgv_product);

        if(!TextUtils.isEmpty(defaultSkuBean.getSkuName())){
            tv_virtual_pro_name.setText(defaultSkuBean.getSkuName());
        }else{
            if(!TextUtils.isEmpty(proMainTitle)){
                tv_virtual_pro_name.setText(proMainTitle);
            }
        }
    }

    /**
     * Checks the default SKU's spec values, hands the new lists to the spec adapter, recomputes
     * enabled flags, then loads the SKU's vouchers with counts the data manager derives from the
     * sale price.
     */
    private void initParasAdapterData(){
        if(dataManager != null){
            dataManager.setSelectedSpecByDefaultSku(productSpecList,defaultSkuBean);
        }

        if(productParamAdapter != null){
            productParamAdapter.resetNewData(productSpecList,proSkuBeanList);
        }

        updateProSpecEnabledStatus2(); //更新一下非法的规格列表

        // Skipped when the SKU list is empty, so the voucher list and add button then keep their
        // previous state.
        if(productTicketAdapter != null && proSkuBeanList.size() > 0){
            if(defaultSkuBean != null){
                skuCardVoucherList = defaultSkuBean.getVirtualCardVoucherList();
            }else{
                skuCardVoucherList = proSkuBeanList.get(0).getVirtualCardVoucherList();
            }

            dataManager.reAutoCalVoucherSelectNum(defaultSkuBean.getSalePrice(),skuCardVoucherList);
            productTicketAdapter.setNewData(skuCardVoucherList);
            updateStockAndSelectedNum();
        }
    }

    //检查该规格下的票券的库存是否正常.
    private boolean getSkuVoucherStockValid(){
        // Voucher stock is valid only when the card stocks sum above zero and equal the SKU stock;
        // for example stocks 3 and 2 with SKU stock 5 pass, while SKU stock 6 fails.
        if(skuCardVoucherList == null || skuCardVoucherList.size() == 0 || defaultSkuBean == null){
            return false;
        }

        int sumVoucherStock = 0;
        for(LGVirtualCardVoucher mVoucherBean : skuCardVoucherList){
            sumVoucherStock += mVoucherBean.getCardStock();
        }

        if(sumVoucherStock <= 0 || defaultSkuBean.getStock() <= 0){
            return false;
        }

        // Equality is required, not just a positive total.
        if(sumVoucherStock != defaultSkuBean.getStock()){
            return false;
        }

        return true;
    }

    //选中的数量.
    private boolean hasSelectedVoucher(){
        // True when the selected counts of the current vouchers sum above zero.
        if(skuCardVoucherList == null || skuCardVoucherList.size() == 0 || defaultSkuBean == null){
            return false;
        }
        int sumVoucherSelectedNum = 0;
        for(LGVirtualCardVoucher mVoucherBean : skuCardVoucherList){
            sumVoucherSelectedNum += mVoucherBean.getSelectedNum();
        }

        if(sumVoucherSelectedNum <= 0){
            return false;
        }

        return true;
    }

    /**
     * Same sum as hasSelectedVoucher, returned as a number; 0 when there is no voucher list or no
     * SKU.
     */
    private int getSkuVoucherSelectedNum(){
        if(skuCardVoucherList == null || skuCardVoucherList.size() == 0 || defaultSkuBean == null){
            return 0;
        }
        int sumVoucherSelectedNum = 0;
        for(LGVirtualCardVoucher mVoucherBean : skuCardVoucherList){
            sumVoucherSelectedNum += mVoucherBean.getSelectedNum();
        }

        return sumVoucherSelectedNum;
    }

    //计算选择商品的总数量和总价格.
    private void reCalculatePriceNum(){
        // Totals the cart over vouchers not flagged with inventory type 1, inside entries not
        // flagged either, for example counts 2 at 10.5 and 1 at 20 give a count of 3 and a price
        // of 41.0.
        float sumValuatePrice = 0;
        int sumSelectedNum = 0;
        if(selectedProSkuList != null){
            for(LGProSkuBean mSkuBean : selectedProSkuList){
                //下架的商品不进入选择范围.
                if(mSkuBean.getHasInventoryType() == 1){
                    continue;
                }

                List<LGVirtualCardVoucher> mChildVoucherList = mSkuBean.getVirtualCardVoucherList();
                for(LGVirtualCardVoucher mVoucherBean : mChildVoucherList){
                    // A flagged voucher is skipped on its own, so the rest of its SKU still
                    // counts.
                    if(mVoucherBean.getHasInventoryType() == 1){
                        continue;
                    }
                    sumSelectedNum += mVoucherBean.getSelectedNum();
                    // Summed as float, so prices with cents can carry small rounding in the label.
                    sumValuatePrice += mVoucherBean.getVirCardPrice() * mVoucherBean.getSelectedNum();
                }
            }
        }

        tv_virtual_total_price.setText(TempUtils.getDifferentSizePriceStrLabel(sumValuatePrice,mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
        tv_virtual_total_num.setText("共" + String.valueOf(sumSelectedNum) + "件商品");
    }

    /**
     * Builds the order items from the cart, skipping entries flagged with inventory type 1; the
     * result is never null and is empty for an empty cart.
     */
    private List<BRSubmitGoodsBean> getSubmitGoodsListFromSelected(){
        List<BRSubmitGoodsBean> returnList = new ArrayList<>();
        if(selectedProSkuList == null || selectedProSkuList.size() == 0){
            return returnList;
        }

        for(LGProSkuBean mSkuBean : selectedProSkuList){
            //下架的商品不进入选择范围.
            if(mSkuBean.getHasInventoryType() == 1){
                continue;
            }

            BRSubmitGoodsBean mNewBRBean = new BRSubmitGoodsBean(mSkuBean);
            List<LGVirtualCardVoucher> mChildVoucherList = mSkuBean.getVirtualCardVoucherList();
            // An entry without a voucher list is submitted with no detail list.
            if(mChildVoucherList == null){
                returnList.add(mNewBRBean);
            }else{
                List<LGChildSkuDetailBean> mSkuDetailBeanList = new ArrayList<>();
                for(LGVirtualCardVoucher mVoucherBean : mChildVoucherList){
                    if(mVoucherBean.getHasInventoryType() == 1){
                        continue;
                    }

                    // Within a voucher list only unflagged vouchers with stock and a count above
                    // zero become details; an entry whose vouchers are all filtered is still
                    // returned with an empty detail list.
                    if(mVoucherBean.getCardStock() <= 0 || mVoucherBean.getSelectedNum() <= 0){
                        continue;
                    }

                    LGChildSkuDetailBean childSkuBean = new LGChildSkuDetailBean(mVoucherBean);
                    mSkuDetailBeanList.add(childSkuBean);
                }
                mNewBRBean.setRockOrderSkuDetailDtos(mSkuDetailBeanList);
                returnList.add(mNewBRBean);
            }
        }

        return returnList;
    }

    //当网络请求创单的时候，规格商品已下架.
    public void onOrderSubmitSubVoucherLess(List<BRSubmitGoodsBean> skuDetailDtoList) {
        // Applies the inventory flags returned by order creation to matching cart entries and
        // vouchers, then moves flagged entries last and recomputes totals.
        if(skuDetailDtoList == null || skuDetailDtoList.size() == 0){
            return;
        }

        if(selectedProSkuList == null || selectedProSkuList.size() == 0){
            return;
        }

        // SKUs match by skuId; a submitted item with an empty skuId matches nothing.
        for(BRSubmitGoodsBean brSkuBean : skuDetailDtoList){
            for(LGProSkuBean mProSkuBean : selectedProSkuList){
                if(TextUtils.isEmpty(brSkuBean.getSkuId()) || !mProSkuBean.getSkuId().equals(brSkuBean.getSkuId())){
                    continue;
                }
                // The flag is copied as given, so an entry can also become counted again if the
                // returned value is not 1.
                mProSkuBean.setHasInventoryType(brSkuBean.getHasInventoryType());

                List<LGChildSkuDetailBean> childSkuDetailBeanList = brSkuBean.getRockOrderSkuDetailDtos();
                if(childSkuDetailBeanList == null){
                    continue;
                }

                for(LGChildSkuDetailBean mChildSkuDetail : childSkuDetailBeanList){
                    List<LGVirtualCardVoucher> selectedVoucherList = mProSkuBean.getVirtualCardVoucherList();
                    for(LGVirtualCardVoucher mVoucherBean : selectedVoucherList){
                        // Vouchers are matched by comparing the voucher's card id with the
                        // detail's skuId.
                        if(TextUtils.isEmpty(mChildSkuDetail.getSkuId()) || !mVoucherBean.getVirCardId().equals(mChildSkuDetail.getSkuId())){
                            continue;
                        }
                        mVoucherBean.setHasInventoryType(mChildSkuDetail.getHasInventoryType());
                    }
                }
            }
        }

        //规格和票券已下架的放在最后来显示.
        Collections.sort(selectedProSkuList,new SortInventoryBy());

        // The sort above is stable, so entries keep their order inside the unflagged group and
        // inside the flagged group.
        productSelectedAdapter.setNewData(selectedProSkuList);
        reCalculatePriceNum();
    }

    //下架的商品放在最后排序.
    class SortInventoryBy implements Comparator {
        /**
         * Maps inventory type 1 to 1 and any other value to 0 and subtracts, for example a flagged
         * left and an unflagged right give 1, placing the left entry after.
         */
        @Override
        public int compare(Object o1, Object o2) {
            LGProSkuBean left = (LGProSkuBean) o1;
            LGProSkuBean right = (LGProSkuBean) o2;
            // Returns -1, 0 or 1 so that off-shelf SKUs sort after the others.
            int leftOff = (left.getHasInventoryType() == 1) ? 1 : 0;
            int rightOff = (right.getHasInventoryType() == 1) ? 1 : 0;
            return leftOff - rightOff;
        }
    }

    /**
     * Detaches this popup from the three adapters' delegates; the popup's own outer delegate is
     * cleared separately by unRegisDelegate.
     */
    public void destroyAllResources(){
        if(productParamAdapter != null){
            productParamAdapter.unRegisDelegate();
        }

        if(productSelectedAdapter != null){
            productSelectedAdapter.unRegisDelegate();
        }

        if(productTicketAdapter != null){
            productTicketAdapter.unRegisDelegate();
        }
    }

}
