/*
 * Backs a sticky-index list of sale areas. Each content row is an index item that can expand into
 * a flow of area tags, and the adapter records which tags the user checks for each item. The host
 * seeds state through setSelectedData and setSelectIds before binding, toggles expansion with
 * setItemSelected, and reads results back with getSelectIds, getSelectMap or getSelectFilterList.
 * Expansion lives in proFilterList and the previous confirmed choice in proSelectFilterList. Live
 * choices sit in two maps keyed by index ID, one of area ID strings and one of LGSaleAreaItem
 * objects, which onSelected keeps in step. Each row's holder carries working lists that are
 * rebuilt from these maps on every bind and copied back into them after every tag tap.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGSaleAreaItem;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.CheckLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.IndexItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMFlowLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VirtualSpecialProductSaleAreaAdapter extends IndexStickyViewAdapter<IndexItemBean> {
    private Context mContext;
    //选择了的数据
    Map<String, List<String>> mSelectFilterMap;//key是索引项ID，value是该项下面选中了的区域ID列表
    List<String> proFilterList;//展开了子列表的索引项ID列表
    List<String> proSelectFilterList;//上次筛选选择的列表
    Map<String, List<LGSaleAreaItem>> mSelectFilterAreaMap;//选中了的map，便于外部可以拿到规则对象
    Map<String, IndexItemBean> mSelectModelMap;//已绑定的索引项，key是索引项ID

    public VirtualSpecialProductSaleAreaAdapter(Context context, List<IndexItemBean> datas) {
        super(datas);
        mContext = context;
        mSelectFilterMap = new HashMap<>();
        proFilterList = new ArrayList<>();
        proSelectFilterList = new ArrayList<>();
        mSelectFilterAreaMap = new HashMap<>();
        mSelectModelMap = new HashMap<>();
    }

    /**
     * Returns the index IDs whose whole item is chosen, meaning the item's list contains the tag
     * whose area ID equals the index ID. For example {"A": ["A"], "B": ["b1"]} yields ["A"], and
     * an item with only single areas chosen is left out. Order follows the HashMap's iteration,
     * which is not fixed. The result is a fresh list and is null only when the map itself is null.
     */
    public List<String> getSelectFilterList() {
        //遍历mSelectFilterMap，只收集选中了整体（选中列表包含key值）的项
        List<String> fillterList = null;
        if (mSelectFilterMap != null) {
            fillterList = new ArrayList<>();
            for (String key : mSelectFilterMap.keySet()) {
                List<String> values = mSelectFilterMap.get(key);
                if (values.contains(key)) {
                    fillterList.add(key);
                }
            }
        }
        return fillterList;
    }

    //切换该项子列表的展开状态
    public void setItemSelected(IndexItemBean item) {
        if (proFilterList.contains(item.getIndexId())) {
            proFilterList.remove(item.getIndexId());
        } else {
            proFilterList.add(item.getIndexId());
        }
    }

    /**
     * 设置上次选中的数据
     */
    public void setSelectedData(List<String> list) {
        if (proSelectFilterList == null) {
            proSelectFilterList = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            proFilterList.addAll(list);
            proSelectFilterList.addAll(list);
        }
    }

    /**
     * 设置选中的列表数据
     */
    public void setSelectIds(Map<String, List<String>> ids, Map<String, List<LGSaleAreaItem>> selectMap) {
        if (ids != null) {
            mSelectFilterMap = ids;
            Set<String> keys = mSelectFilterMap.keySet();
            if (keys != null) {
                for (String key : keys) {
                    proFilterList.add(key);
                }
            }
        }
        if (selectMap != null) {
            mSelectFilterAreaMap = selectMap;
        }

    }

    /**
     * 获取选中的对象
     */
    public Map<String, List<LGSaleAreaItem>> getSelectMap() {
        if (mSelectFilterAreaMap == null) {
            mSelectFilterAreaMap = new HashMap<>();
        }
        return mSelectFilterAreaMap;
    }

    /**
     * 获取选中的id
     */
    public Map<String, List<String>> getSelectIds() {
        // This is the live map of chosen area ID lists, the same one getSelectFilterList reads.
        if (mSelectFilterMap == null) {
            mSelectFilterMap = new HashMap<>();
        }
        return mSelectFilterMap;
    }

    /**
     * 获取  filter信息
     */
    public Map<String, List<LGSaleAreaItem>> getSelectFilterArea() {
        if (mSelectFilterAreaMap == null) {
            mSelectFilterAreaMap = new HashMap<>();
        }
        return mSelectFilterAreaMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_index_bar, viewGroup, false);
        IndexViewHolder holder = new IndexViewHolder(view);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        // Content rows reuse IndexViewHolder. Binding them reads only the flow layout field and
        // views looked up by ID, while header binding reads only mTextView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_pro_salearea_index, viewGroup, false);
        IndexViewHolder holder = new IndexViewHolder(view);
        return holder;
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder viewHolder, int i, String s) {
        TextView textView = ((IndexViewHolder) viewHolder).mTextView;
        textView.setText(s);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int i, final IndexItemBean item) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        final IndexViewHolder indexViewHolder =(IndexViewHolder)viewHolder;
        TextView itemName = (TextView) viewHolder.itemView.findViewById(R.id.tv_name);
        itemName.setText(item.getIndexName());
        // Remembers each bound item by its index ID, and a later bind of the same ID replaces the
        // entry.
        mSelectModelMap.put(item.getIndexId(), item);

        //是否获取展示子列表
        if (proFilterList.contains(item.getIndexId()))  {
            indexViewHolder.id_item_flowlayout.setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.view_area_bottom).setVisibility(View.VISIBLE);
        }else{
            indexViewHolder.id_item_flowlayout.setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.view_area_bottom).setVisibility(View.GONE);
        }
        // The holder is recycled across items, so its working lists must start empty before this
        // item's state is loaded.
        indexViewHolder.mSelectedList.clear();
        indexViewHolder.mSelectedArea.clear();
        //重新打开该界面,应该是用上次确定的选择信息
        if(proSelectFilterList.contains(item.getIndexId()) && !mSelectFilterMap.containsKey(item.getIndexId())){
            indexViewHolder.mSelectedList.clear();
            // Only the whole-item tag, whose area ID equals the index ID, is checked, and the
            // object list stays empty until a tap.
            indexViewHolder.mSelectedList.add(item.getIndexId());
        }
        //否则读取已记录的该项选择结果进行展示
        else if (mSelectFilterMap.containsKey(item.getIndexId())) {
            // Copies the recorded lists so that taps edit the holder's lists and not the stored
            // ones, which onSelected later replaces with fresh copies.
            indexViewHolder.mSelectedList.addAll(mSelectFilterMap.get(item.getIndexId()));
            indexViewHolder.mSelectedArea.addAll(mSelectFilterAreaMap.get(item.getIndexId()));
        }


        // A new tag adapter is built on each bind. Its callbacks capture this bind's item and
        // holder, so they act only on that item.
        indexViewHolder.id_item_flowlayout.setAdapter(new HMTagAdapter(item.getSaleAreaItemList()) {
            @Override
            public View getView(HMFlowLayout parent, int position, Object o) {
                // A tag's check state comes only from the holder's ID list, so getView must run
                // again, via notifyDataChanged, to show any change.
                final LGSaleAreaItem tempItem = item.getSaleAreaItemList().get(position);
                View flowLayoutView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_point_tag, parent, false);
                TextView textView = (TextView) flowLayoutView.findViewById(R.id.proy);
                if (item != null) {
                    if (position >= 0 && position < item.getSaleAreaItemList().size()) {
                        textView.setText(item.getSaleAreaItemList().get(position).getAreaName());
                    }
                    CheckLinearLayout checkLinearLayout = (CheckLinearLayout) flowLayoutView.findViewById(R.id.topLayout);
                    if (indexViewHolder.mSelectedList.contains(tempItem.getAreaId())) {
                        checkLinearLayout.setChecked(true);
                    } else {
                        checkLinearLayout.setChecked(false);
                    }
                }
                return flowLayoutView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                final LGSaleAreaItem tempItem = item.getSaleAreaItemList().get(position);
                //选中全部，那么关闭其他选择，反之勾选其他，那么需要把全选去掉
                if (tempItem.getAreaId().equals(item.getIndexId())) {
                    if (indexViewHolder.mSelectedList.contains(tempItem.getAreaId())) {
                        indexViewHolder.mSelectedList.remove(tempItem.getAreaId());
                    } else {
                        indexViewHolder.mSelectedList.clear();
                        indexViewHolder.mSelectedList.add(tempItem.getAreaId());
                    }
                } else {
                    if (indexViewHolder.mSelectedList.contains(tempItem.getAreaId())) {
                        indexViewHolder.mSelectedList.remove(tempItem.getAreaId());
                    } else {
                        if (indexViewHolder.mSelectedList.contains(item.getIndexId())) {
                            indexViewHolder.mSelectedList.remove(item.getIndexId());
                        }
                        indexViewHolder.mSelectedList.add(tempItem.getAreaId());
                    }
                }

                //记录选中的数据
                if (tempItem.getAreaId().equals(item.getIndexId())) {
                    if (indexViewHolder.mSelectedArea.contains(tempItem)) {
                        indexViewHolder.mSelectedArea.remove(tempItem);
                    } else {
                        indexViewHolder.mSelectedArea.clear();
                        indexViewHolder.mSelectedArea.add(tempItem);
                    }
                } else {
                    if (indexViewHolder.mSelectedArea.contains(tempItem)) {
                        indexViewHolder.mSelectedArea.remove(tempItem);
                    } else {
                        // Drops the whole-area tag, found by the ID it shares with the index item.
                        for (int k = indexViewHolder.mSelectedArea.size() - 1; k >= 0; k--) {
                            if (item.getIndexId().equals(indexViewHolder.mSelectedArea.get(k).getAreaId())) {
                                indexViewHolder.mSelectedArea.remove(k);
                            }
                        }
                        indexViewHolder.mSelectedArea.add(tempItem);
                    }
                }
                // Stores copies of the row's lists, so a later bind of this holder to another
                // item does not change them.
                mSelectFilterMap.put(item.getIndexId(), new ArrayList<>(indexViewHolder.mSelectedList));
                mSelectFilterAreaMap.put(item.getIndexId(), new ArrayList<>(indexViewHolder.mSelectedArea));
                // Redraws every tag so getView reapplies the check states, including a whole-item
                // tag that this tap cleared.
                indexViewHolder.id_item_flowlayout.getAdapter().notifyDataChanged();
            }
        });
    }


    /**
     * 索引View布局的ViewHolder
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        HMTagFlowLayout id_item_flowlayout;
        /**
         * Area IDs checked in the row currently bound, rebuilt on each bind.
         */
        List<String> mSelectedList;
        /**
         * LGSaleAreaItem objects that match mSelectedList, kept for getSelectMap.
         */
        List<LGSaleAreaItem> mSelectedArea;

        public IndexViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_index);
            id_item_flowlayout = itemView.findViewById(R.id.id_item_flowlayout);
            mSelectedList = new ArrayList<>();
            mSelectedArea = new ArrayList<>();
        }
    }

}
