/*
 * Shows each floor as a title above a two-column vertical grid of its SKUs, with a
 * ThematicOneSkuAdapater nested in each row. The grid adapter is built on a holder's first bind
 * and later binds only swap its data. setNewData replaces the whole floor list and redraws every
 * row.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicFloor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.RecyclerViewForEmpty;

import java.util.List;

//活动商品楼层
public class ThematicOneFloorSkuAdapater extends RecyclerView.Adapter<ThematicOneFloorSkuAdapater.MyViewHolder> {
    private Context            mContext;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read its size without a check.
     */
    private List<ThematicFloor> thematicFloorList; //楼层菜单数据

    public void setNewData(List<ThematicFloor> skuTagBeanList) {
        this.thematicFloorList = skuTagBeanList;

        notifyDataSetChanged();
    }

    public ThematicOneFloorSkuAdapater(Context context, List<ThematicFloor> skuTagBeanList) {
        this.mContext = context;
        this.thematicFloorList = skuTagBeanList;
    }

    @Override
    public int getItemCount() {
        return thematicFloorList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null parent ignores the layout params of the item's XML root, so the
        // RecyclerView supplies default ones.
        View inflate = inflater.inflate(R.layout.item_thematic_floor_sku, null, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (position < 0 || position >= thematicFloorList.size()) {
            return;
        }
        ThematicFloor floor = thematicFloorList.get(position);
        // An empty name leaves the title text that the recycled holder already showed.
        if (floor != null && !TextUtils.isEmpty(floor.getFloorName())) {
            holder.tv_thematic_title.setText(floor.getFloorName());
        }

        // Floors without a SKU list skip the grid update, so the nested grid keeps whatever it
        // showed before.
        if (floor != null && floor.getThematicSkuBeanList() != null) {
            holder.bindItemData(floor.getThematicSkuBeanList());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView           tv_thematic_title;
        RecyclerViewForEmpty recyclerFirst;

        private ThematicOneSkuAdapater thematicOneSkuAdapater;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_thematic_title = (TextView) itemView.findViewById(R.id.tv_thematic_title);
            recyclerFirst = (RecyclerViewForEmpty) itemView.findViewById(R.id.rcy_thematic_floor_sku_first);
        }

        public void bindItemData(List<ThematicSkuBean> thematicSkuBeanList) {
            if (thematicSkuBeanList == null) {
                return;
            }
            // Grid setup runs only once per holder; calling addItemDecoration on every bind would
            // stack one more divider each time.
            if (thematicOneSkuAdapater == null) {
                thematicOneSkuAdapater = new ThematicOneSkuAdapater(mContext, thematicSkuBeanList);
                recyclerFirst.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                recyclerFirst.setHasFixedSize(true);
                recyclerFirst.addItemDecoration(new MyItemDecoration(mContext, R.drawable.my_divider_translate_bg));
                recyclerFirst.setAdapter(thematicOneSkuAdapater);
            } else {
                // A recycled holder keeps its grid adapter and only hands it the new floor's SKU
                // list.
                thematicOneSkuAdapater.setNewData(thematicSkuBeanList);
            }
        }
    }
}
