/*
 * Shows a right-side popup in which the user picks sale areas from an indexed, sticky-header list
 * of regions, each with its own sub-areas. A caller sets the listener, calls refreshSpecialData
 * with region beans and preselected ids, and then shows the window. refreshSpecialData converts
 * the beans into IndexItemBean rows, puts a "不限" sub-item first in each region and builds a fresh
 * adapter. Confirm reads the selection back from the adapter, keeps it in selectAreaMap and
 * selectAreaItems so the next refresh restores it, and passes it to the listener; reset sends an
 * empty list and clears both maps. A history tag row is read from shared preferences but kept
 * hidden.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ittiger.indexlist.IndexStickyView;
import cn.ittiger.indexlist.listener.OnItemClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product.VirtualSpecialProductSaleAreaAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ComIdValueBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSaleArea;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGSaleAreaItem;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.IndexStickyViewDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 品牌专属的可售区域
 */
public class ProSaleSpecialAreaPopupWindow extends PopupWindow implements View.OnClickListener, cn.ittiger.indexlist.listener.OnItemClickListener<IndexItemBean> {

    /**
     * Kept as a FragmentActivity because it is used both to inflate views and to dim the screen
     * through TempUtils.setBackgroundAlpha.
     */
    private FragmentActivity mContext;
    private View popView;

    @BindView(R.id.recy_index)
    IndexStickyView recyIndex;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;

    @BindArray(R.array.provinces)
    String[] str_provinces;

    /**
     * The rows shown in the index list. refreshSpecialData replaces this list wholesale and builds
     * a new adapter over it at the same time.
     */
    private List<IndexItemBean> mDatas = new ArrayList<>();
    /**
     * Rebuilt on every refreshSpecialData, so the instance made in initView only serves until the
     * first refresh.
     */
    private VirtualSpecialProductSaleAreaAdapter mBrandIndexAdapter;
    OnBrandWindowListener onBrandWindowListener;

    //已选中的区域
    Map<String, List<String>> selectAreaMap;

    /**
     * Together with selectAreaMap, this holds the adapter's selection as of the last confirm.
     * refreshSpecialData hands both back to each new adapter, and reset sets both to null.
     */
    Map<String, List<LGSaleAreaItem>> selectAreaItems;

    /**
     * Starts empty and is replaced by the list parsed from the "data_pro_detail_salearea"
     * preference; it only feeds the hidden history tags.
     */
    List<LGSaleAreaItem> saleAreaItemList = new ArrayList<>();//历史记录

    /**
     * typeId and typeName are stored by refreshSpecialData and passed unchanged to the listener on
     * both reset and confirm.
     */
    private String typeId;
    private String typeName;

    public interface OnBrandWindowListener {
        /**
         * On confirm, provinceIds is the adapter's filter list and the map is its filtered area
         * map; on reset, provinceIds is an empty list and the map is null.
         */
        void onProSalesConfirmClick(List<String> provinceIds,String typeId,String typeName,Map<String, List<LGSaleAreaItem>> list);
    }

    public ProSaleSpecialAreaPopupWindow(FragmentActivity context) {
        mContext = context;
        // initView must run before initHistoryRecordData and initPop, because both use views and
        // popView set up there.
        initView();
        String localHistoryData = SharedPreferenceHandler.getInstance().getString("data_pro_detail_salearea");
        if (!TextUtils.isEmpty(localHistoryData)){
            Gson gson = new Gson();
            // If the parse gives null or an empty list, initHistoryRecordData skips setting an
            // adapter on the flow layout.
            saleAreaItemList = (List<LGSaleAreaItem>) gson.fromJson(localHistoryData,new TypeToken<List<LGSaleAreaItem>>(){}.getType());
        }
        initHistoryRecordData();
        initPop();
        //历史记录隐藏
        id_flowlayout.setVisibility(View.GONE);
        tv_top_tip.setVisibility(View.GONE);
    }

    private void initHistoryRecordData() {
        if (saleAreaItemList!=null && saleAreaItemList.size()>0){

            // Each tag view is inflated per position. Its click handler checks the index against
            // saleAreaItemList again at click time instead of trusting the captured position.
            id_flowlayout.setAdapter(new TagAdapter(saleAreaItemList) {
                @Override
                public View getView(FlowLayout parent, final int position, Object o) {
                    View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sale_area_label_tv,parent,false);
                    TextView textView = (TextView) itemView.findViewById(R.id.tv_tag);

                    if (position>=0 && position< saleAreaItemList.size()){
                        textView.setText(saleAreaItemList.get(position).getAreaName());
                    }

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            if (position>=0 && position< saleAreaItemList.size()){
                                LGSaleAreaItem areaItem = saleAreaItemList.get(position);
                                onHistoryItemClick(areaItem.getAreaName());
                            }
                        }
                    });
                    return itemView;
                }
            });
        }
    }

    /**
     * Checks only the row whose index name equals areaName, unchecks all the others, then pushes
     * mDatas back into the adapter. An empty name leaves the selection as it is.
     */
    private void onHistoryItemClick(String areaName) {
        if (!TextUtils.isEmpty(areaName)){
            if (mDatas!=null){
                for (IndexItemBean bean:mDatas){
                    if (bean.getIndexName().equals(areaName))
                        bean.setChecked(true);
                    else
                        bean.setChecked(false);
                }

                mBrandIndexAdapter.reset(mDatas);
            }
        }
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_sale_area_index, null);
        // Binds the @BindView fields and str_provinces from popView; every later view access
        // depends on this call.
        ButterKnife.bind(this, popView);

        tvTitle.setText("可售区域");

        recyIndex.addItemDecoration(new IndexStickyViewDecoration(mContext));
        // Wraps mDatas while it is still empty, so the list shows nothing until refreshSpecialData
        // runs.
        mBrandIndexAdapter = new VirtualSpecialProductSaleAreaAdapter(mContext, mDatas);
        recyIndex.setAdapter(mBrandIndexAdapter);

        initListener();

    }


    private void initListener() {
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        ll_left.setOnClickListener(this);
        mBrandIndexAdapter.setOnItemClickListener(this);
    }


    private void initPop() {
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Full width and content height. A background drawable is set so that the focusable window
        // can be closed by a touch outside it or by the back key.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_right_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that showAtLocation lowered to 0.5, so every way of
                // closing the window undoes the dimming.
                TempUtils.setBackgroundAlpha(mContext, 1.0f);
            }
        });
    }


    /**
     * 重写此方法，添加灰度渐变
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after super has shown the window; onDismiss pairs with this by restoring 1.0f.
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset notifies the listener and clears the saved selection only when a listener
                // is set; the window is dismissed either way.
                if (onBrandWindowListener != null&&mDatas!=null) {
                    onBrandWindowListener.onProSalesConfirmClick(new ArrayList<String>(),typeId,typeName,null);
                    selectAreaMap = null;
                    selectAreaItems = null;
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (onBrandWindowListener != null) {
                    // The two maps are kept so the next refreshSpecialData can pass them to the
                    // new adapter through setSelectIds, which keeps the picks across refreshes.
                    selectAreaMap = mBrandIndexAdapter.getSelectIds();
                    selectAreaItems = mBrandIndexAdapter.getSelectMap();
                    List<String> cvbList = mBrandIndexAdapter.getSelectFilterList();
                    onBrandWindowListener.onProSalesConfirmClick(cvbList,typeId,typeName,mBrandIndexAdapter.getSelectFilterArea());
                }
                dismiss();
                break;
            case R.id.tv_left:
            case R.id.ll_left:
                dismiss();
                break;
        }
    }





    /**
     * Call this after construction and before showing the window. Each call rebuilds mDatas and
     * the adapter, then reapplies selectedList and the maps saved on the last confirm.
     */
    public void refreshSpecialData(ComIdValueBean[] saleAreaList,List<String> selectedList,String typeId,String typeName){
        List<LGProductSaleArea> areaBeans = convertValueBean2SaleArea(saleAreaList);
        this.typeId = typeId;
        this.typeName = typeName;

        // When no regions arrive, a fixed list of three cities is built instead: 南京, 上海 and 北京,
        // with three, three and six districts.
        if (areaBeans==null || areaBeans.size()==0){//假数据
            areaBeans = new ArrayList<>();
            List<LGSaleAreaItem> items = new ArrayList<>();
            LGProductSaleArea item1 = new LGProductSaleArea("1","玄武区");
            LGProductSaleArea item2 = new LGProductSaleArea("2","栖霞区");
            LGProductSaleArea item3 = new LGProductSaleArea("3","建邺区");
            items.add(item1);
            items.add(item2);
            items.add(item3);
            LGProductSaleArea areaBean1 = new LGProductSaleArea("101","南京");
            areaBean1.setSaleAreaItemList(items);
            areaBeans.add(areaBean1);

            List<LGSaleAreaItem> items1 = new ArrayList<>();
            LGProductSaleArea item11 = new LGProductSaleArea("1","普陀区");
            LGProductSaleArea item12 = new LGProductSaleArea("2","黄埔区");
            LGProductSaleArea item13 = new LGProductSaleArea("3","浦东新区");
            items1.add(item11);
            items1.add(item12);
            items1.add(item13);
            LGProductSaleArea areaBean2 = new LGProductSaleArea("102","上海");
            areaBean2.setSaleAreaItemList(items1);
            areaBeans.add(areaBean2);


            List<LGSaleAreaItem> items2 = new ArrayList<>();
            LGProductSaleArea item21 = new LGProductSaleArea("1","东城区");
            LGProductSaleArea item22 = new LGProductSaleArea("2","海淀区");
            LGProductSaleArea item23 = new LGProductSaleArea("3","朝阳区");
            LGProductSaleArea item24 = new LGProductSaleArea("4","顺义区");
            LGProductSaleArea item25 = new LGProductSaleArea("5","昌平区");
            LGProductSaleArea item26 = new LGProductSaleArea("6","通州区");
            items2.add(item21);
            items2.add(item22);
            items2.add(item23);
            items2.add(item24);
            items2.add(item25);
            items2.add(item26);
            LGProductSaleArea areaBean3 = new LGProductSaleArea("103","北京");
            areaBean3.setSaleAreaItemList(items2);
            areaBeans.add(areaBean3);
        }

        // A null typeName leaves the title blank, replacing the "可售区域" text set in initView.
        tvTitle.setText(typeName==null?"":typeName);
        mDatas = convertToFormat(areaBeans);
        // Runs on the freshly converted rows, whose sub-area lists are built anew on every call,
        // so each refresh adds exactly one "不限" entry per region.
        changeOriginalData();

        mBrandIndexAdapter = new VirtualSpecialProductSaleAreaAdapter(mContext, mDatas);
        mBrandIndexAdapter.setSelectedData(selectedList);
        // Both maps are null before the first confirm and again after a reset.
        mBrandIndexAdapter.setSelectIds(selectAreaMap,selectAreaItems);
        mBrandIndexAdapter.setOnItemClickListener(this);
        recyIndex.setAdapter(mBrandIndexAdapter);
    }

    //将原有数据添加一个不限项
    private void changeOriginalData() {

        // Regions with a null sub-area list get no "不限" entry. For example, 南京 with three
        // districts becomes 不限, 玄武区, 栖霞区, 建邺区, where 不限 carries 南京's id "101".
        if (mDatas!=null && mDatas.size()>0){
            for (IndexItemBean itemBean:mDatas){
                if (itemBean!=null && itemBean.getSaleAreaItemList()!=null){
                    LGSaleAreaItem subAreaItem = new LGProductSaleArea();
                    subAreaItem.setAreaName("不限");
                    subAreaItem.setAreaId(itemBean.getIndexId());
                    itemBean.getSaleAreaItemList().add(0,subAreaItem);
                }
            }
        }
    }

    /**
     * Returns null rather than an empty list for a null or empty array, which sends
     * refreshSpecialData to its fixed city list. Each entry's getChids children become sub-items,
     * and an entry with no children keeps a null sub-list.
     */
    List<LGProductSaleArea> convertValueBean2SaleArea(ComIdValueBean[] saleAreaList){
        List<LGProductSaleArea> list = null;
        if (saleAreaList!=null && saleAreaList.length>0){
            list = new ArrayList<>();

            for (int i=0;i<saleAreaList.length;i++){
                ComIdValueBean item = saleAreaList[i];
                LGProductSaleArea productSaleArea = new LGProductSaleArea(item.getId(),item.getName());
                List<ComIdValueBean> saleAreas = item.getChids();
                List<LGSaleAreaItem> saleAreaItemList = null;

                if (saleAreas!=null && saleAreas.size()>0){
                    saleAreaItemList = new ArrayList<>();
                    for (ComIdValueBean currentBean:saleAreas){
                        LGSaleAreaItem cureentSaleAreaItem = new LGProductSaleArea(currentBean.getId(),currentBean.getName());
                        saleAreaItemList.add(cureentSaleAreaItem);
                    }

                    productSaleArea.setSaleAreaItemList(saleAreaItemList);
                }

                list.add(productSaleArea);
            }

        }

        return  list;
    }



    private List<IndexItemBean> convertToFormat(List<LGProductSaleArea> saleAreaBeans) {
        List<IndexItemBean> filterList = new ArrayList<>();
        // Regions with an empty name are dropped, so the result can be shorter than the input; a
        // null or empty input gives an empty list.
        if (saleAreaBeans != null && saleAreaBeans.size() > 0) {
            for (LGProductSaleArea brandBean : saleAreaBeans) {
                IndexItemBean itemBean = new IndexItemBean();
                itemBean.setIndexId(brandBean.getAreaId());
                if (!TextUtils.isEmpty(brandBean.getAreaName())) {
                    itemBean.setIndexName(brandBean.getAreaName());
                    itemBean.setSaleAreaItemList(brandBean.getSaleAreaItemList());
                    filterList.add(itemBean);
                }
            }
        }
        return filterList;
    }

    public void setOnBrandWindowListener(OnBrandWindowListener listener){
        onBrandWindowListener = listener;
    }

    @Override
    public void onItemClick(View view, int position, IndexItemBean indexItemBean) {
        mBrandIndexAdapter.setItemSelected(indexItemBean);
        // Redraws every row after the adapter updates its selection for the clicked item.
        mBrandIndexAdapter.notifyDataSetChanged();
    }
}
