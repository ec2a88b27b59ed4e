/*
 * Shows a row of floor-name tabs in which only checked floors get a gradient title and, in the
 * large layout, an underline. Tapping a tab makes it the only checked floor through
 * selectSingleItem, redraws the list and then reports the index to the delegate. The
 * isBottomVisible flag, fixed at construction, chooses between the large and small item layouts
 * and hides the underline in the small one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicFloor;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGLinearGradientTextView;

import java.util.List;

//活动商品楼层分类
public class ThematicOneFloorAdapater extends RecyclerView.Adapter<ThematicOneFloorAdapater.MyViewHolder> {
    private Context          mContext;
    /**
     * Never null-checked here, so it must be non-null: getItemCount and onBindViewHolder read its
     * size directly.
     */
    private List<ThematicFloor> thematicFloorList; //楼层菜单数据
    /**
     * Read both when inflating and when binding: true picks the underlined layout, false picks the
     * small layout and keeps the underline hidden.
     */
    private boolean    isBottomVisible = true; //是否显示选中的下划线，同时决定使用的布局
    private ThematicOneFloorAdapaterDelegate delegate;

    public ThematicOneFloorAdapater(Context context, List<ThematicFloor> skuTagBeanList, boolean isShowBottom) {
        this.mContext = context;
        this.thematicFloorList = skuTagBeanList;
        this.isBottomVisible = isShowBottom;
    }

    public void setNewData(List<ThematicFloor> skuTagBeanList) {
        this.thematicFloorList = skuTagBeanList;

        notifyDataSetChanged();
    }

    public void regisDelegate(ThematicOneFloorAdapaterDelegate delegate) {
      this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        return thematicFloorList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        if (isBottomVisible) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            inflate = inflater.inflate(R.layout.item_thematic_floor_select, parent, false);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            inflate = inflater.inflate(R.layout.item_thematic_floor_select_small, parent, false);
        }
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bounds check skips positions outside the current list, for example after setNewData
        // supplies a shorter list.
        if (position < 0 || position >= thematicFloorList.size()) {
            return;
        }
        ThematicFloor floor = thematicFloorList.get(position);
        // An empty name clears the text so a recycled tab does not keep the previous floor's name.
        if (!TextUtils.isEmpty(floor.getFloorName())) {
            holder.tv_thematic_floor_name.setText(floor.getFloorName());
        } else {
            holder.tv_thematic_floor_name.setText("");
        }

        if (floor.isChecked()) {
            // A checked tab gets a two-color gradient, and the underline is shown and then hidden
            // again when the small layout is in use.
            holder.tv_thematic_floor_name.setLinearColor(mContext.getResources().getColor(R.color.color_FF_FF_00_3F), mContext.getResources().getColor(R.color.color_60_FE_8B_41));
            holder.lv_thematic_floor_bottom.setVisibility(View.VISIBLE);
            if (!isBottomVisible) {
                holder.lv_thematic_floor_bottom.setVisibility(View.GONE);
            }
        } else {
            // An unchecked tab goes back to a single plain color and always hides its underline.
            holder.tv_thematic_floor_name.setDefaultColor(mContext.getResources().getColor(R.color.color_FF_00_00_00));
            holder.lv_thematic_floor_bottom.setVisibility(View.GONE);
        }

        //点击某个选项
        holder.tv_thematic_floor_name.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Selection is updated before the delegate is called, so the delegate sees the new
                // checked flags.
                selectSingleItem(position);
                if (delegate != null) {
                    delegate.onItemClick(position);
                }
            }
        });
    }
    //仅选中某个成员，其余取消选中
    public void selectSingleItem(int index) {
      // An index at or past the end leaves every flag as it is, while a negative index matches no
      // i and unchecks every floor.
      if (thematicFloorList == null  || index >= thematicFloorList.size()) {
            return;
        }

        // With three floors and index 1 the flags become false, true, false.
        for (int i = 0; i < thematicFloorList.size(); i++) {
            if (index == i) {
                thematicFloorList.get(i).setChecked(true);
            } else {
                thematicFloorList.get(i).setChecked(false);
            }
        }
        // A full redraw is used because both the previously checked tab and the new one change
        // appearance.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LGLinearGradientTextView tv_thematic_floor_name;
        LinearLayout      lv_thematic_floor_bottom;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_thematic_floor_name = (LGLinearGradientTextView) itemView.findViewById(R.id.tv_thematic_floor_name);
            lv_thematic_floor_bottom = (LinearLayout) itemView.findViewById(R.id.lv_thematic_floor_bottom);
        }
    }

    public interface ThematicOneFloorAdapaterDelegate {
        void onItemClick(int position);
    }
}
