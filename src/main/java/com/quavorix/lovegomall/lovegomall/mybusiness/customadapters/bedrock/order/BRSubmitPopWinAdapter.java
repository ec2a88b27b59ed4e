/*
 * Lists every goods item of an order in a pop-up, one row per bean, showing its picture, name,
 * spec text and price. Where the bean has sku detail entries, the row also shows a nested list of
 * coupon details. setData replaces the list and refreshes the view. onBindViewHolder fills each
 * row and, for beans that carry detail entries, attaches a fresh vertical list adapter to the
 * row's inner RecyclerView. Unlike the thumbnail adapter, this one has no cap on the number of
 * rows.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderDetailCouponSkuAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class BRSubmitPopWinAdapter extends RecyclerView.Adapter<BRSubmitPopWinAdapter.MyViewHodler>{

    private List<BRSubmitGoodsBean> mList = new ArrayList<>();
    private Context mContext;

    public BRSubmitPopWinAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list from setData yields zero rows, so no bind is requested while the list is
        // null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_bro_submit_onlyone,null);
        MyViewHodler hodler = new MyViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(MyViewHodler hodler, int position) {
        // A position past the current list end leaves the holder's previous contents as they were.
        if (position >= mList.size()) return;
        BRSubmitGoodsBean bean = mList.get(position);
        ImageManager.loadImg(bean.getMainImg(),hodler.imgv_goods_pic);
        hodler.tv_goods_name.setText(bean.getSkuName());
        // An empty spec value, "-" and "--" are all shown as blank text, and any other value is
        // shown as it is. Setting the text in both branches keeps a recycled holder from showing
        // the previous bean's spec.
        if (TextUtils.isEmpty(bean.getSpecsValues()) ||
                TextUtils.equals("-",bean.getSpecsValues()) ||
                TextUtils.equals("--",bean.getSpecsValues())) {
            hodler.tv_goods_desc.setText("");
        } else {
            hodler.tv_goods_desc.setText(bean.getSpecsValues());
        }

        // The price text comes from a helper that gets the sale price and the px28 dimension,
        // which getDimensionPixelOffset converts to whole pixels.
        hodler.tv_goods_price.setText(TempUtils.getDifferentSizePriceThrousStrLabel(
                bean.getSalePrice(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.px28)));

        // Both branches set visibility because holders are recycled. A row whose bean has two
        // detail entries shows the coupon area, and a later bean with none hides it again. Each
        // bind builds a new layout manager and a new adapter.
        if (bean.getRockOrderSkuDetailDtos() != null && bean.getRockOrderSkuDetailDtos().size() > 0){
            hodler.line_good_coupon.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            hodler.rcy_good_coupon.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            hodler.rcy_good_coupon.setAdapter(new OrderDetailCouponSkuAdapater(mContext, bean.getRockOrderSkuDetailDtos()));
        } else {
            hodler.line_good_coupon.setVisibility(View.GONE);
        }
    }

    public void setData(List<BRSubmitGoodsBean> mList) {
        // The list is kept by reference, and notifyDataSetChanged then rebinds every visible row.
        this.mList = mList;
        notifyDataSetChanged();
    }

    class MyViewHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.imgv_goods_pic)
        ImageView imgv_goods_pic;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_desc)
        TextView tv_goods_desc;

        @BindView(R.id.line_goods_price)
        LinearLayout line_goods_price;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;
        @BindView(R.id.tv_goods_quanlity)
        TextView tv_goods_quanlity;

        @BindView(R.id.line_good_coupon)
        LinearLayout line_good_coupon;
        @BindView(R.id.recy_good_coupon)
        RecyclerView rcy_good_coupon;
        public MyViewHodler(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
