/*
 * Shows a popup for choosing a sale area from an indexed sticky list, with recently chosen areas
 * shown as tags above the list. refreshData supplies the list data, which is converted into
 * IndexItemBean entries kept in mDatas and shown by VirtualProductSaleAreaAdapter. The history
 * lives in saleAreaItemList and is stored as JSON in SharedPreferences under the key
 * data_pro_detail_salearea. Picking a list item or a history tag checks only the matching list
 * entries and keeps the tags' checked state in step. The confirm button reports the first checked
 * entry to OnBrandWindowListener, reset reports null, and both then close the window.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product.VirtualProductSaleAreaAdapter;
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

public class ProSaleAreaPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the confirm or reset result. When it is null, both buttons still close the window
     * but report nothing.
     */
    OnBrandWindowListener onBrandWindowListener;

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

    @BindArray(R.array.provinces)
    String[] str_provinces;
    private View popView;
    private FragmentActivity mContext;
    /**
     * Current area entries. refreshData replaces the whole list, so the adapter must be pointed at
     * the new list each time.
     */
    private List<IndexItemBean> mDatas = new ArrayList<>();
    /**
     * Recent areas, newest first. The TagAdapter wraps this same list object, so once the adapter
     * exists the list is only changed in place, never reassigned.
     */
    List<LGSaleAreaItem> saleAreaItemList = new ArrayList<>();
    private VirtualProductSaleAreaAdapter mBrandIndexAdapter;
    private TagAdapter tagAdapter;
    public ProSaleAreaPopupWindow(FragmentActivity activity) {
        this.mContext = activity;
        // Views are bound before the cached history is read, because initHistoryRecordData sets
        // the adapter on id_flowlayout.
        initView();
        String cacheSaleArea = SharedPreferenceHandler.getInstance().getString("data_pro_detail_salearea");
        // With no cached value, the history stays the empty list from the field initializer and no
        // tag adapter is made yet.
        if (!TextUtils.isEmpty(cacheSaleArea)){
            saleAreaItemList = new Gson().fromJson(cacheSaleArea, new TypeToken<List<LGSaleAreaItem>>() {
            }.getType());
        }
        initHistoryRecordData();
        initPop();
    }

    private void initHistoryRecordData(){
        if (saleAreaItemList!=null&&saleAreaItemList.size()>0){
            if (tagAdapter == null){
                // The tag adapter is built only once, on the first call with a non-empty history;
                // later calls just redraw. So with an empty cache, the tags first appear after the
                // first list pick.
                tagAdapter = new TagAdapter<LGSaleAreaItem>(saleAreaItemList) {
                    @Override
                    public View getView(final FlowLayout parent, final int position, LGSaleAreaItem s) {
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sale_area_label_tv, parent, false);
                        final TextView tv_tag = (TextView) inflate.findViewById(R.id.tv_tag);
                        // Text and colour come from the live list at this position. The checked
                        // entry is drawn in color_2d_2d_2d and the others in color_85_85_85.
                        if (position>=0 && position < saleAreaItemList.size()) {
                            tv_tag.setText(saleAreaItemList.get(position).getAreaName());
                            if (saleAreaItemList.get(position).isChecked()) {
                                tv_tag.setTextColor(mContext.getResources().getColor(R.color.color_2d_2d_2d));
                            } else {
                                tv_tag.setTextColor(mContext.getResources().getColor(R.color.color_85_85_85));
                            }
                        }
                        tv_tag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (position>=0 && position < saleAreaItemList.size()) {
                                    // The tag is marked only when its name matches an entry in the
                                    // current list. A history area this list does not offer
                                    // changes nothing.
                                    if (onHistoryItemClick(saleAreaItemList.get(position).getAreaName())) {
                                        for (int i = 0; i < saleAreaItemList.size(); i++) {
                                            if (i == position) {
                                                saleAreaItemList.get(i).setChecked(true);
                                            } else {
                                                saleAreaItemList.get(i).setChecked(false);
                                            }
                                        }
                                        if (tagAdapter != null) {
                                            // Redraws the tags so that only the tapped one shows
                                            // as checked.
                                            tagAdapter.notifyDataChanged();
                                        }
                                    }
                                }
                            }
                        });
                        return inflate;
                    }
                };
                id_flowlayout.setAdapter(tagAdapter);
            }else {
                tagAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Returns true when some entry in mDatas has exactly this name. In that case it checks every
     * entry with that name, unchecks the rest and pushes mDatas to the adapter. An empty name or a
     * null list returns false and changes nothing.
     */
    private boolean onHistoryItemClick(String areaName){
        if (TextUtils.isEmpty(areaName)){
            return false;
        }
        if (mDatas == null){
            return false;
        }
        int index = -1;
        for (int i = 0; i < mDatas.size(); i++){
            IndexItemBean indexItemBean = mDatas.get(i);
            if (indexItemBean.getIndexName().equals(areaName)){
                index = i;
                break;
            }
        }
        if (index >= 0 && index < mDatas.size()) {
            for (int i = 0; i < mDatas.size(); i++){
                IndexItemBean indexItemBean = mDatas.get(i);
                if (indexItemBean.getIndexName().equals(areaName)) {
                    indexItemBean.setChecked(true);
                }else {
                    indexItemBean.setChecked(false);
                }
            }
            mBrandIndexAdapter.reset(mDatas);
            return true;
        }
        return false;
    }
    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_sale_area_index, null);
        ButterKnife.bind(this, popView);
        tvTitle.setText("可售区域");
        recyIndex.addItemDecoration(new IndexStickyViewDecoration(mContext));
        // The adapter starts on the initial empty mDatas; refreshData later gives it the real
        // entries.
        mBrandIndexAdapter = new VirtualProductSaleAreaAdapter(mContext, mDatas);
        recyIndex.setAdapter(mBrandIndexAdapter);
        initListener();
    }

    private void initListener() {
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        ll_left.setOnClickListener(this);
        mBrandIndexAdapter.regisDelegate(new VirtualProductSaleAreaAdapter.VirtualProductSaleAreaAdapterDelegate() {
            @Override
            public void onItemClick(IndexItemBean indexItemBean) {
                // A list pick checks only the entry with the same indexId, then records the area
                // in the history.
                if (mDatas != null && indexItemBean != null) {
                    for (IndexItemBean indexItemBean1 : mDatas) {
                        if (indexItemBean1.getIndexId().equals(indexItemBean.getIndexId())) {
                            indexItemBean1.setChecked(true);
                        } else {
                            indexItemBean1.setChecked(false);
                        }
                    }
                    mBrandIndexAdapter.reset(mDatas);
                    boolean isContains = false;
                    int index = -1;
                    for (int i = 0; i < saleAreaItemList.size(); i++){
                        LGSaleAreaItem saleAreaItem = saleAreaItemList.get(i);
                        // History entries are matched by area name, not by id.
                        if (!TextUtils.isEmpty(indexItemBean.getIndexName()) && indexItemBean.getIndexName().equals(saleAreaItem.getAreaName())){
                            isContains = true;
                            index = i;
                            break;
                        }
                    }
                    if (!isContains){
                        // The history is capped. When it holds seven entries, the last one is
                        // dropped before the new one goes to the front, so it stays at seven; at
                        // six entries it grows to seven.
                        if (saleAreaItemList.size()>6){
                            saleAreaItemList.remove(saleAreaItemList.size() - 1);
                        }
                        for (LGSaleAreaItem saleAreaItem : saleAreaItemList){
                            saleAreaItem.setChecked(false);
                        }
                        LGSaleAreaItem clickLGSaleArea = new LGSaleAreaItem(indexItemBean.getIndexId(), indexItemBean.getIndexName());
                        clickLGSaleArea.setChecked(true);
                        saleAreaItemList.add(0, clickLGSaleArea);
                        // Only a new area is saved. The stored JSON includes the checked flags, so
                        // the newest entry shows as checked the next time the window is built.
                        String recordDataStr = new Gson().toJson(saleAreaItemList);
                        SharedPreferenceHandler.getInstance().setString("data_pro_detail_salearea", recordDataStr);
                    }else {
                        // A known area is only marked checked in memory; its position and the
                        // stored history stay the same.
                        if (index>=0 && index < saleAreaItemList.size()) {
                            for (int i = 0; i < saleAreaItemList.size(); i++) {
                                if (i == index) {
                                    saleAreaItemList.get(i).setChecked(true);
                                } else {
                                    saleAreaItemList.get(i).setChecked(false);
                                }
                            }
                        }
                    }
                    // Creates the tag adapter if this was the first history entry; otherwise it
                    // redraws the tags.
                    initHistoryRecordData();

                }
            }
        });
    }

    /**
     * 设置popupwindow的样式
     */
    private void initPop() {
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The width fills the parent while the height follows the content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background lets the focusable window close on outside touches and back
        // presses.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_right_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                TempUtils.setBackgroundAlpha(mContext, 1.0f);//设置屏幕透明度
            }
        });
    }

    /**
     * 是否处理屏幕比例  透明效果
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the activity while the popup is shown; the dismiss listener set in initPop restores
        // full alpha.
        TempUtils.setBackgroundAlpha(mContext, 0.5f);//设置屏幕透明度
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.tv_reset:
                // Reset unchecks every list entry and reports null, but only when a listener is
                // set. The window closes either way, and the history tags keep their checked
                // flags.
                if (onBrandWindowListener != null){
                    if (mDatas!=null){
                        for (IndexItemBean indexItemBean:mDatas){
                            indexItemBean.setChecked(false);
                        }
                        onBrandWindowListener.onConfirmClick(null);
                        mBrandIndexAdapter.reset(mDatas);
                    }
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (onBrandWindowListener != null) {
                    IndexItemBean sureIndexItemBean = null;
                    // Reports the first checked entry, or null when nothing is checked.
                    for (IndexItemBean indexItemBean : mDatas) {
                        if (indexItemBean.isChecked()) {
                            sureIndexItemBean = indexItemBean;
                            break;
                        }
                    }
                    onBrandWindowListener.onConfirmClick(sureIndexItemBean);
                }
                dismiss();
                break;
            // Both the back text and the left area only close the window and report nothing.
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.ll_left:
                dismiss();
                break;
        }
    }

    public void refreshData(List<LGProductSaleArea> saleAreaBeanList, String areaType) {
        // A null area type clears the title instead of keeping the title set in initView.
        tvTitle.setText(areaType == null ? "" : areaType);
        // mDatas now refers to a new list, so history-tag and list clicks act on these entries
        // from here on.
        mDatas = convertToFormat(saleAreaBeanList);
        mBrandIndexAdapter.reset(mDatas);
        mBrandIndexAdapter.notifyDataSetChanged();
    }

    private List<IndexItemBean> convertToFormat(List<LGProductSaleArea> saleAreaBeanList) {
        List<IndexItemBean> iIndexItemBeanList = new ArrayList<>();
        if (saleAreaBeanList != null && saleAreaBeanList.size()>0){
            for (LGProductSaleArea lgProductSaleArea : saleAreaBeanList){
                IndexItemBean indexItemBean = new IndexItemBean();
                indexItemBean.setIndexId(lgProductSaleArea.getId());
                // Entries with no area name are dropped; for example, three areas where one has an
                // empty name give two items. This also means the name comparisons in the click
                // handlers never see a null name.
                if (!TextUtils.isEmpty(lgProductSaleArea.getAreaName())) {
                    indexItemBean.setIndexName(lgProductSaleArea.getAreaName());
                }else {
                    continue;
                }
                indexItemBean.setSaleAreaItemList(lgProductSaleArea.getSaleAreaItemList());
                iIndexItemBeanList.add(indexItemBean);

            }
        }
        return iIndexItemBeanList;
    }

    public void setOnBrandWindowListener(OnBrandWindowListener onBrandWindowListener) {
        this.onBrandWindowListener = onBrandWindowListener;
    }

    public interface OnBrandWindowListener{
        void onConfirmClick(IndexItemBean resetIndexItemBean);
    }
}
