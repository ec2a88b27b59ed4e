/*
 * Lets the user pick a replacement SKU for an after-sale exchange from a bottom popup, and hands
 * the chosen SKU to a registered delegate on confirm. After construction, resetProSkuAndSpecList
 * supplies the SKU list, the spec list and the current SKU. It then builds allMap, derives
 * checkedMap for the current SKU from it, refreshes the price, image and selected text, and fills
 * the spec adapter. For each spec value, allMap records the values the other specs can take among
 * SKUs containing it. Each tap on a spec value in the adapter rebuilds the value combination,
 * looks up the matching SKU, then repeats the UI and checkedMap refresh. Showing the popup dims
 * the activity and dismissing it restores full opacity.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.V2_ProductParamAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后换货时选择商品规格（sku）的弹窗
 */
public class V2_AfterSaleParamPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Inflated layout holding all bound views; it becomes the popup's content in initPop.
     */
    private View popView;
    /**
     * Activity used for resources, for dimming the window behind the popup and for the adapter's
     * layout manager.
     */
    private AppCompatActivity mContext;
    @BindView(R.id.imgv_product)
    ImageView imgvProduct;
    @BindView(R.id.imgv_delete)
    ImageView imgvDelete;
    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.tv_select_spec)
    TextView tv_select_spec;
    @BindView(R.id.recy_param)
    RecyclerView recy_param;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private V2_ProductParamAdapter paramAdapter;

    private String skuOldId="";

    private List<LGProductSpec> productSpecList;//商品规格列表
    private List<LGProSkuBean> proSkuBeanList;//商品sku列表

    /**
     * Must be non-null before resetProSkuAndSpecList runs its lookups. After that it is only
     * replaced by a non-null SKU from queryMatchSku, so selection never sets it back to null.
     */
    private LGProSkuBean selectedSkuBean;//当前正在选择的sku对象

    /**
     * Keyed by "specId:value", so two specs sharing a value text keep separate entries here.
     */
    private Map<String, Map<String, ArrayList<String>>> allMap = new HashMap<>();//所有规格sku包含的规格集合
    /**
     * One allMap entry per spec value of selectedSkuBean, in that SKU's spec order; pairs with no
     * allMap entry are skipped.
     */
    private List<Map<String, ArrayList<String>>> defaultList = new ArrayList<>();//默认已选中的规格集合
    /**
     * Maps a spec id to the values that stay selectable alongside the current SKU's other values;
     * it is handed to the adapter to enable or disable spec values.
     */
    private Map<String, ArrayList<String>> checkedMap = new HashMap<>();

    /**
     * Single listener: regisDelegate overwrites any earlier one, and confirm skips the call while
     * it is null.
     */
    private AfterSaleParamPopupWindowDelegate delegate;

    public interface AfterSaleParamPopupWindowDelegate {
        //确认退货商品选择的sku
        void confirmExChangeSku(LGProSkuBean skuBean);

    }

    public void regisDelegate(AfterSaleParamPopupWindowDelegate adapterDelegate) {
        this.delegate = adapterDelegate;
    }

    /**
     * Only builds the view and the popup settings. No data or adapter exists until
     * resetProSkuAndSpecList is called.
     */
    public V2_AfterSaleParamPopupWindow(AppCompatActivity context, LGOrderSkuDetailBean skuDetailBean) {
        this.mContext = context;
        initView(context);
        initPop();
    }

    /**
     * 设置sku列表、规格列表及当前选中的sku，并刷新界面
     */
    public void resetProSkuAndSpecList(List<LGProSkuBean> proSkuBeanList, List<LGProductSpec> productSpecList, LGProSkuBean selectSkuBean) {
        this.proSkuBeanList = proSkuBeanList;
        this.productSpecList = productSpecList;
        this.selectedSkuBean = selectSkuBean;

        // A lone spec whose name is empty or "--" is treated as no spec at all. The list is
        // emptied in place, so the caller's list object is emptied too, allMap gets no entries and
        // the adapter shows no rows.
        if (this.productSpecList != null && this.productSpecList.size() == 1) {
            String oldName = productSpecList.get(0).getSpecName();
            if (TextUtils.isEmpty(oldName) || oldName.equals("--"))
                this.productSpecList.clear();
        }

        //获取所有的已选规格包含的规格sku
        allSpecMap(); //将商品的规格遍历后生成一个map
        Log.e("vivi", "---allSpecMap--" + new Gson().toJson(allMap));
        queryCheckMsg();            //查询默认的信息

        // Runs before the adapter is set up; it returns early if the SKU or the SKU list is null.
        refreshSkuSpecUI();

        initParasAdapterData();
    }

    /**
     * 查询默认的信息
     */
    public void queryCheckMsg() {

        //该方法把选中的sku包含的规格值对应的map生成一个list
        defaultPitchSpecValue();
        Log.e("vivi", "---defaultPitchSpecValue--" + new Gson().toJson(defaultList));

        //该方法把上面生成的list整合成一个map，key为规格id，value为规格值列表
        checkDefPitchSpecValue();
        Log.e("vivi", "---checkDefPitchSpecValue--" + new Gson().toJson(checkedMap));
    }

    /**
     * 该方法把全部sku的不同规格值全部提取出来生成map
     */
    public void allSpecMap() {
        // Requires productSpecList and proSkuBeanList to be non-null. Example: specs color {red,
        // blue} and size {S, M} with SKUs red/S, red/M and blue/S. Key "color:blue" maps to
        // {color:[red, blue], size:[S]}, and "size:M" maps to {size:[S, M], color:[red]}.
        for (int i = 0; i < productSpecList.size(); i++) {  //遍历出来已有的规格
            for (int j = 0; j < productSpecList.get(i).getSpecValueList().size(); j++) {   //遍历该规格列表下的具体规格值
                Map<String, ArrayList<String>> mapSku = new HashMap<>();

                //查询这个规格值对应的sku包括的所有规格值
                Map<String, ArrayList<String>> stringArrayListMap = cursorSkus(productSpecList.get(i).getSpecId(), productSpecList.get(i).getSpecValueList().get(j).getGoodsSpecValue());

                /**
                 * 以规格id和已选规格值作为key，该规格值对应sku的所有其他规格值集合作为value，放置到map中
                 */
                allMap.put(productSpecList.get(i).getSpecId() + ":" + productSpecList.get(i).getSpecValueList().get(j).getGoodsSpecValue(), stringArrayListMap);
            }
        }
        Log.e("vivi", "---allMap--" + new Gson().toJson(allMap));
    }

    /**
     * 查询该规格值对应sku所有包括的规格值及所属的规格id
     */
    public Map<String, ArrayList<String>> cursorSkus(String specId, String goodsSpecValue) {
        Map<String, ArrayList<String>> stringListMap = new HashMap<>();
        //遍历sku列表
        for (int i = 0; i < proSkuBeanList.size(); i++) {
            boolean flag = false;
            //遍历每个sku包含的规格值
            for (int j = 0; j < proSkuBeanList.get(i).getSpecValueList().size(); j++) {
                if (proSkuBeanList.get(i).getSpecValueList().get(j).getSpecId().equals(specId) && proSkuBeanList.get(i).getSpecValueList().get(j).getGoodsSpecValue().equals(goodsSpecValue)) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                for (int j = 0; j < proSkuBeanList.get(i).getSpecValueList().size(); j++) {
                    //同一规格下放入该规格的全部规格值
                    if (TextUtils.equals(proSkuBeanList.get(i).getSpecValueList().get(j).getSpecId(), specId)) {
                        stringListMap.put(proSkuBeanList.get(i).getSpecValueList().get(j).getSpecId(), specIdValueList(specId));
                        continue;
                    }

                    // Other specs collect the distinct values seen across matching SKUs, in
                    // first-seen order.
                    ArrayList<String> goodsSpecValueList = stringListMap.get(proSkuBeanList.get(i).getSpecValueList().get(j).getSpecId());
                    if (goodsSpecValueList != null) {
                        if (!goodsSpecValueList.contains(proSkuBeanList.get(i).getSpecValueList().get(j).getGoodsSpecValue())) {
                            goodsSpecValueList.add(proSkuBeanList.get(i).getSpecValueList().get(j).getGoodsSpecValue());
                            stringListMap.put(proSkuBeanList.get(i).getSpecValueList().get(j).getSpecId(), goodsSpecValueList);
                        }
                    } else {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(proSkuBeanList.get(i).getSpecValueList().get(j).getGoodsSpecValue());
                        stringListMap.put(proSkuBeanList.get(i).getSpecValueList().get(j).getSpecId(), strings);
                    }
                }
            }
        }
        // Empty map when no SKU holds the pair.
        return stringListMap;
    }

    /**
     * 将该规格下的全部规格值生成集合
     */
    public ArrayList<String> specIdValueList(String specId) {
        // Value texts repeated within a spec are kept once; an unknown spec id gives an empty
        // list.
        ArrayList<String> goodsSpecValueList = new ArrayList<>();
        for (int i = 0; i < productSpecList.size(); i++) {
            if (TextUtils.equals(productSpecList.get(i).getSpecId(), specId)) {
                for (int j = 0; j < productSpecList.get(i).getSpecValueList().size(); j++) {
                    if (!goodsSpecValueList.contains(productSpecList.get(i).getSpecValueList().get(j).getGoodsSpecValue())) {
                        goodsSpecValueList.add(productSpecList.get(i).getSpecValueList().get(j).getGoodsSpecValue());
                    }
                }

            }
        }
        return goodsSpecValueList;
    }

    /**
     * 默认选中的sku传递进来后会生成一个规格数据的集合
     */
    public void defaultPitchSpecValue() {
        // Cleared first because it is rebuilt on every selection through queryCheckMsg.
        defaultList.clear();
        List<LGProductSpecValue> specValueList = selectedSkuBean.getSpecValueList();
        for (int i = 0; i < specValueList.size(); i++) {
            // Looks up by the same specId:value key that allSpecMap writes; pairs with no entry
            // are left out.
            Map<String, ArrayList<String>> stringArrayListMap = allMap.get(specValueList.get(i).getSpecId() + ":" + specValueList.get(i).getGoodsSpecValue());
            if (stringArrayListMap != null) {
                defaultList.add(stringArrayListMap);
            }
        }
    }

    /*
        该方法根据上一个方法生成的列表，按选中sku的每个规格id，
        取各map中该规格的规格值的交集，放到checkedMap中
    */
    public void checkDefPitchSpecValue() {
        // Worked case with the allSpecMap example and current SKU blue/S: defaultList is
        // [{color:[red, blue], size:[S]}, {size:[S, M], color:[red, blue]}]. For size, the first
        // map gives [S], and intersecting with [S, M] keeps [S], so M is disabled while color
        // keeps [red, blue].
        checkedMap.clear();
        //key 规格id,value 规格值列表
        for (int i = 0; i < selectedSkuBean.getSpecValueList().size(); i++) {
            String specId = selectedSkuBean.getSpecValueList().get(i).getSpecId();
            for (int j = 0; defaultList != null && j < defaultList.size(); j++) {
                if (defaultList.get(j) != null) {

                    // Running list from the earlier maps for this spec; a fresh list replaces it
                    // after each map, which is what narrows the result.
                    ArrayList<String> goodsSpecValueList = checkedMap.get(specId);
                    ArrayList<String> strings = new ArrayList<>();

                    // If the running list is empty, as on the first map, this map's full list is
                    // taken instead of being intersected.
                    if (goodsSpecValueList != null && goodsSpecValueList.size() > 0) {

                        //将已有的规格值列表和查询出来的规格值列表对比，只保留两者都有的
                        for (int k = 0; k < goodsSpecValueList.size(); k++) {
                            boolean flag = false;
                            for (int l = 0; l < defaultList.get(j).get(specId).size(); l++) {
                                if (TextUtils.equals(defaultList.get(j).get(specId).get(l), goodsSpecValueList.get(k))) {
                                    flag = true;
                                }
                            }

                            if (flag) {
                                //新数据包括老数据，且还没添加过，添加到新集合中
                                boolean b = false;
                                // Keeps each value once in the new list.
                                for (int m = 0; m < strings.size(); m++) {
                                    if (TextUtils.equals(strings.get(m), goodsSpecValueList.get(k))) {
                                        b = true;
                                    }
                                }
                                if (!b) {
                                    strings.add(goodsSpecValueList.get(k));
                                }

                            } else {
                                strings.remove(goodsSpecValueList.get(k));     //删除禁用
                            }
                        }
                    } else {
                        //将所有规格值加进来并生成集合
                        strings.addAll(defaultList.get(j).get(specId));
                    }
                    //一次循环生成一个规格值集合
                    checkedMap.put(specId, strings);
                }
            }
        }
    }


    private void initView(final Context context) {
        // Inflated with a null parent because the popup window hosts it. Binding must come before
        // initListener, which uses the bound views.
        popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_aftersale_param, null);
        ButterKnife.bind(this, popView);

        initListener();
    }

    /**
     * 刷新 选择的规格、商品主图和价格
     */
    private void refreshSkuSpecUI() {
        // Skipped until resetProSkuAndSpecList has supplied a current SKU and an SKU list.
        if (selectedSkuBean == null || proSkuBeanList == null) {
            return;
        }

        //刷新商品价格
        tvProMoney.setText(TempUtils.getDifferentSizePriceStrLabel(selectedSkuBean.getSalePrice(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));

        //刷新商品主图
        ImageManager.loadImg(selectedSkuBean.getMainImg(), imgvProduct);

        //选择的规格
        String selectSpecStr = getSelectProSpec(selectedSkuBean.getSpecValueList());

        // A lone "--" value shows nothing, matching the "--" spec name check in
        // resetProSkuAndSpecList. Otherwise, values L and red show "已选：L；red".
        if (TextUtils.isEmpty(selectSpecStr) || TextUtils.equals("--", selectSpecStr)) {   //显示的数据为空的情况
            tv_select_spec.setText("");
        } else {
            tv_select_spec.setText("已选：" + selectSpecStr);
        }
    }

    /**
     *  刷新规格值可点击与不可点击状态
     */
    private void updateProSpecEnabledStatus2() {
        // Recomputes checkedMap from the current selectedSkuBean, so callers must update that SKU
        // first; paramAdapter must already exist.
        queryCheckMsg();

        // queryMatchSku keeps the previous SKU when no SKU matches, so selectedSkuBean stays set.
        paramAdapter.setCanChangeList(checkedMap,selectedSkuBean.getSpecValueList());
    }

    /**
     * 展示商品规格列表
     */
    private void initParasAdapterData() {
        recy_param.setHasFixedSize(true);
        recy_param.setLayoutManager(new LinearLayoutManager(mContext));

        // Guards the adapter against a null list; allSpecMap has already run by this point.
        if (productSpecList == null)
            productSpecList = new ArrayList<>();

        // The adapter and its callback are created once. Later resets only swap in the new spec
        // list, and the same callback reads the fields at tap time.
        if (paramAdapter == null) {
            paramAdapter = new V2_ProductParamAdapter(productSpecList);
            paramAdapter.setCanChangeList(checkedMap,selectedSkuBean.getSpecValueList());
            paramAdapter.regisDelegate(new V2_ProductParamAdapter.ProductParamAdapterDelegate() {
                @Override
                public void selectSpecIdValue(String specId, String specValue) {
                    //用户手动选中的规格

                    List<LGProductSpecValue> newSpecValueList = new ArrayList<>();
                    // Builds the picked combination from new value objects made from the current
                    // SKU's values, so setting the tapped value leaves the objects in
                    // selectedSkuBean's list as they were.
                    List<LGProductSpecValue> specValueList = selectedSkuBean.getSpecValueList();

                    if (specValueList != null) {
                        for (LGProductSpecValue productSpecValue : specValueList) {
                            LGProductSpecValue newProSpecValue = new LGProductSpecValue(productSpecValue);
                            newSpecValueList.add(newProSpecValue);
                        }
                    }

                    // Only the first value with the tapped spec id is changed; a spec id absent
                    // from the current SKU leaves the combination unchanged.
                    for (int i = 0; i < newSpecValueList.size(); i++) {
                        LGProductSpecValue newSpecValue = newSpecValueList.get(i);
                        if (TextUtils.equals(specId, newSpecValue.getSpecId())) {
                            newSpecValue.setGoodsSpecValue(specValue);
                            break;
                        }
                    }

                    //查询规格对应的sku对象
                    queryMatchSku(newSpecValueList);

                    //刷新UI
                    refreshSkuSpecUI();
                    //刷新规格值可点击与不可点击状态
                    updateProSpecEnabledStatus2();
                }
            });
            recy_param.setAdapter(paramAdapter);
        } else {
            paramAdapter.setNewData(productSpecList);
        }

        // Applies checkedMap and the current values to the adapter on both the first-creation and
        // reuse paths.
        updateProSpecEnabledStatus2();
    }

    /**
     * Example: current SKU red/S plus a tap on size M gives key "color:red;size:M", and SKU red/M
     * becomes selectedSkuBean. With current SKU blue/S, the same tap finds no blue/M, so blue/S
     * stays.
     */
    public void queryMatchSku(List<LGProductSpecValue> newSpecValueList) {
        //查询出用户选择后的sku
        String currentTargetSpec = specKey(newSpecValueList);

        // Keeps the current selectedSkuBean when no SKU matches the combination.
        LGProSkuBean matchSku = getProductSkuByTargetSpec(currentTargetSpec, proSkuBeanList);
        if (matchSku != null) {
            selectedSkuBean = matchSku;
        }

        Log.e("vivi","---selectedSkuBean----"+selectedSkuBean);
    }

    /**
     * Builds "specId:value" pairs joined by ";": the key of the picked values, and of each SKU's own spec value list.
     */
    private String specKey(List<LGProductSpecValue> newSpecValueList) {
        // Pairs keep list order, e.g. [(color, red), (size, S)] gives "color:red;size:S". Null or
        // empty input gives an empty string, which getProductSkuByTargetSpec turns into no match.
        String currentTargetSpec = "";
        for (int i = 0; newSpecValueList != null && i < newSpecValueList.size(); i++) {
            if (i > 0) {
                currentTargetSpec += ";";
            }
            currentTargetSpec += (newSpecValueList.get(i).getSpecId() + ":" + newSpecValueList.get(i).getGoodsSpecValue());
        }
        return currentTargetSpec;
    }

    /**
     * 指定规格匹配sku
     */
    public LGProSkuBean getProductSkuByTargetSpec(String targetSpec, List<LGProSkuBean> skuList) {
        if (TextUtils.isEmpty(targetSpec) || skuList == null || skuList.size() == 0) {
            return null;
        }

        // Returns the first SKU whose key matches, so when two SKUs share a combination, the
        // earlier one in the list wins.
        for (LGProSkuBean tempSku : skuList) {
            // The SKU's own key in the target's format (its getSpecValues() is rewritten to value ids).
            String skuSpec = specKey(tempSku.getSpecValueList());
            // SKUs with no spec values are never matched.
            if (!TextUtils.isEmpty(skuSpec)) {
                boolean isEquals = isSpecValuesTheSame(targetSpec, skuSpec);

                if (isEquals) {
                    return tempSku;
                }
            }
        }
        return null;
    }

    /**
     * 比较两个规格值是否相同
     */
    private boolean isSpecValuesTheSame(String specValue01, String specValue02) {
        boolean isTheSame = false;
        if (!TextUtils.isEmpty(specValue01) && !TextUtils.isEmpty(specValue02)) {

            // Exact equality is tried first. Otherwise, only keys that both contain ";" are
            // compared pair by pair, so "color:red;size:S" matches "size:S;color:red", while
            // single-pair keys must be equal.
            if (specValue01.equals(specValue02)) {
                isTheSame = true;

            } else {
                // 此处代码：防止规格的顺序不一致，导致匹配sku不准确

                if (specValue01.contains(";") && specValue02.contains(";")) {
                    String[] split01 = specValue01.split(";");
                    String[] split02 = specValue02.split(";");

                    // Each pair of the first key must appear somewhere in the second key; the
                    // first missing pair returns false.
                    for (int i = 0; i < split01.length; i++) {
                        boolean isContain = false;
                        for (int j = 0; j < split02.length; j++) {
                            if (split01[i].equals(split02[j])) {
                                isContain = true;
                                break;
                            }
                        }
                        if (!isContain) {
                            return false;
                        }
                    }
                    isTheSame = true;
                }
            }
        }
        return isTheSame;
    }

    /**
     * 获取选择的规格,格式：L；红色 多个规格用；分隔
     */
    public String getSelectProSpec(List<LGProductSpecValue> specValueList) {
        // Joins value texts with the full-width "；", e.g. [L, red] becomes "L；red"; a null or
        // empty list gives "".
        String selectSpec = "";

        if (specValueList == null || specValueList.size() == 0)
            return selectSpec;

        for (int i = 0; i < specValueList.size(); i++) {
            if (i != specValueList.size() - 1) {
                selectSpec += (specValueList.get(i).getGoodsSpecValue() + "；");
            } else {
                //最后一个不拼接符号
                selectSpec += (specValueList.get(i).getGoodsSpecValue());
            }
        }
        return selectSpec;
    }


    private void initListener() {
        // Only the close icon and the confirm button react to clicks, and both are routed to
        // onClick.
        imgvDelete.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * 初始化PopupWindow的宽高，背景，动画等  全屏宽  wrap_content高
     */
    private void initPop() {
        this.setContentView(popView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // A background drawable lets the focusable popup be closed by touching outside it or
        // pressing back.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_anim_bottom_style);
        // Restores full opacity on every dismissal path, including close, confirm and outside
        // touches, undoing the dimming done in showAtLocation.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TempUtils.setBackgroundAlpha(mContext, 1.0f);//关闭时恢复原来的透明度
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.imgv_delete:
                dismiss();
                break;
            case R.id.tv_confirm:

                if (delegate != null) {
                    // Passes the last SKU that matched a chosen spec combination.
                    delegate.confirmExChangeSku(selectedSkuBean);
                }
                // Dismisses whether or not a delegate is registered.
                dismiss();

                break;
            default:
                break;
        }
    }

    /**
     * Only this overload dims the activity; dismissal sets full opacity however the popup was
     * shown.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //popupwindow出现时变暗
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }

}
