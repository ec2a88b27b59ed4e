/*
 * An adapter for the y-axis label list, one row per label, highest first as LGColumeDataBean
 * supplies them. Once a measured height has been set, each row gets an equal share of it, so the
 * labels span the plot area. The top row shows an arrow and the bottom row hides its divider.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 类的用途：横柱状图背景横向适配器
 */

public class LGColumeHorizontalAdapter extends RecyclerView.Adapter<LGColumeHorizontalAdapter.MyViewHolder> {
    private List<LGColumeYCoorBean> columeYCoorBeanList; //纵坐标集合
    /**
     * The total height split among the rows; at 0 or below, rows keep their layout height.
     */
    private int messaueHeight = 0; //纵坐标数据区域测量高度

    public LGColumeHorizontalAdapter(List<LGColumeYCoorBean> columeYCoorBeanList) {
        this.columeYCoorBeanList = columeYCoorBeanList == null ? new ArrayList<LGColumeYCoorBean>() : columeYCoorBeanList;
    }

    public void setColumeYCoorBeanList(List<LGColumeYCoorBean> columeYCoorBeanList) {
        this.columeYCoorBeanList = columeYCoorBeanList;
        notifyDataSetChanged();
    }

    public void setMessaueHeight(int messaueHeight) {
        this.messaueHeight = messaueHeight;
    }

    @Override
    public int getItemCount() {
        return columeYCoorBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rv_colume_horizontal;     //横坐标适配器每个item的父布局
        TextView tv_colume_ycoor;             //描述纵坐标的描述
        ImageView imgv_colume_arrow;             //纵坐标顶部箭头
        View view_colume_x_split_bottom;  //分割线

        public MyViewHolder(View itemView) {
            super(itemView);
            rv_colume_horizontal = (RelativeLayout)itemView.findViewById(R.id.rv_colume_horizontal);
            tv_colume_ycoor = (TextView)itemView.findViewById(R.id.tv_colume_ycoor);
            imgv_colume_arrow = (ImageView)itemView.findViewById(R.id.imgv_colume_arrow);
            view_colume_x_split_bottom = itemView.findViewById(R.id.view_colume_x_split_bottom);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colume_gradient_horizontal, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (position < 0 || position >= columeYCoorBeanList.size()){
            return;
        }
        int heightPerGrid = 0;
        if (messaueHeight > 0){
            //说明测量高度是有值，因此计算单个条目的高度
            heightPerGrid = messaueHeight / columeYCoorBeanList.size();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rv_colume_horizontal.getLayoutParams();
            layoutParams.height = heightPerGrid;
            holder.rv_colume_horizontal.setLayoutParams(layoutParams);
        }
        // The label string is passed through ConvertUtils before it is shown.
        String showTxt = ConvertUtils.getNumTransToWanInt(columeYCoorBeanList.get(position).getyCoorLabel());
        holder.tv_colume_ycoor.setText(showTxt);
        // Position 0 holds the highest label because the list arrives reversed, so only that row
        // gets the arrow.
        if (position == 0){
            holder.imgv_colume_arrow.setVisibility(View.VISIBLE);
        }else{
            holder.imgv_colume_arrow.setVisibility(View.GONE);
        }
        // Alpha 0 hides the last row's divider while the divider still takes up its space in the
        // row.
        if (position == columeYCoorBeanList.size() -1){
            holder.view_colume_x_split_bottom.setAlpha(0);
        }else{
            holder.view_colume_x_split_bottom.setAlpha(1);
        }
    }
}
