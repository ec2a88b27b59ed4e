/*
 * Shows the SKUs of a logistics record as a list, one row per LookLogisticSkusBean with its main
 * image and an "x<quantity>" label. The caller fills it through setData, which swaps the list and
 * redraws every row. Each holder gets its two views from ButterKnife when it is built.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticSkusBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class LogisticsSkusAdater extends RecyclerView.Adapter<LogisticsSkusAdater.MyHodle> {

    private List<LookLogisticSkusBean> mList = new ArrayList<>();
    private Context mContext;

    public LogisticsSkusAdater(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can pass in, yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHodle onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistic_sku, null);

        return new  MyHodle(view);
    }

    @Override
    public void onBindViewHolder(MyHodle holder, int position) {

        LookLogisticSkusBean lookLogisticSkusBean = mList.get(position);

        ImageManager.loadImg(lookLogisticSkusBean.getMainImg(),holder.imgv_sku_img);
        // The name view carries the quantity, not the name: a quantity of 3 is shown as "x3".
        holder.tv_sku_name.setText("x" + lookLogisticSkusBean.getQuantity());
    }

    /**
     * 添加数据
     * @param list
     */
    public void setData(ArrayList<LookLogisticSkusBean> list) {

        // The caller's list is stored by reference, not copied, so later changes to it show up on
        // the next redraw.
        this.mList = list;
        notifyDataSetChanged();
    }

    public class MyHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_sku_img)
        ImageView imgv_sku_img;
        @BindView(R.id.tv_sku_name)
        TextView tv_sku_name;

        public MyHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
