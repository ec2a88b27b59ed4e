/*
 * Shows the goods lines of an after-sale record in a RecyclerView, one row per
 * LGOrderSkuDetailBean. The constructor fixes a user type from 1 to 5. setData later supplies the
 * list and an order type and triggers a full rebind. onBindViewHolder uses the user type to choose
 * the count label and the quantity getter. Order type 7 blanks the count, and only in that case
 * can a nested service-SKU list appear, and only for user type 2. User types 1 and 2 also show a
 * gift list. The holder's views are filled by ButterKnife when the holder is constructed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderDetailSkuActivityAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyImageGetter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;

/**
 * 功    能：提交售后的部分信息
 */
public class AfterSaleDetailGoodsAdapter extends RecyclerView.Adapter<AfterSaleDetailGoodsAdapter.MyViewHodle> {

    /**
     * setData replaces this field with the caller's list reference, and that list may be null. For
     * that reason getItemCount and onBindViewHolder both check for null.
     */
    private ArrayList<LGOrderSkuDetailBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Chooses the count label and quantity source in onBindViewHolder. Values 1 and 2 also enable
     * the gift list, and only 2 enables the nested service list. For any other value the count and
     * price views are not set in onBindViewHolder.
     */
    private int mAFSDUserType = 0;
    /**
     * Assigned only through setData. The value 7 blanks the count and is the only case in which
     * the nested service list can show.
     */
    private int mOrderType = 0;
    private float mPreferPrice = 0;

    /**
     * Until setData is called, the list is empty and the order type is 0.
     */
    public AfterSaleDetailGoodsAdapter(Context context, int AFSDUserType) {
        this.mContext = context;
        this.mAFSDUserType = AFSDUserType;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aftersale_detail_goods, null);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodle myViewHodle, int i) {
        // Returns without touching the views when there is no list or the position is beyond its
        // end.
        if (mList == null || i >= mList.size()) return;

        LGOrderSkuDetailBean data = mList.get(i);
        ImageManager.loadImg(data.getMainImg(), myViewHodle.imgv_aftersale_goods_pro);
        // Category 0 shows the plain SKU name. Any other value is placed as the src of an img tag
        // in front of the name. Html.fromHtml then asks the MyImageGetter, created here with the
        // px35 dimension for both sizes, for the drawable of that src.
        if(data.getVirtualProductCategory()==0){
            myViewHodle.tv_aftersale_goods_name.setText(data.getSkuName());
        }else {
            //虚拟商品
            String concatStr="<img src='"+data.getVirtualProductCategory()+"'/> "+data.getSkuName();
            myViewHodle.tv_aftersale_goods_name.setText(Html.fromHtml(concatStr,new MyImageGetter(mContext,mContext.getResources().getDimensionPixelOffset(R.dimen.px35),mContext.getResources().getDimensionPixelOffset(R.dimen.px35)),null));

        }
        // Types 1 and 2 share apply_aftersale_price_count_label, but 1 reads getQuantity and 2
        // reads getOrderQuantity. Types 3 and 4 use fillin_count_label, and 5 uses
        // aftersale_goods_count_label. Each branch clears the price description and formats the
        // sale price through TempUtils at the px26 size.
        if (mAFSDUserType == 1) {
            myViewHodle.tv_aftersale_goods_count.setText(mContext.getResources().getString(R.string.apply_aftersale_price_count_label) + data.getQuantity());
            myViewHodle.tv_aftersale_goods_price_desc.setText("");
            myViewHodle.tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mList.get(i).getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        } else if (mAFSDUserType == 2) {
            myViewHodle.tv_aftersale_goods_count.setText(mContext.getResources().getString(R.string.apply_aftersale_price_count_label) + data.getOrderQuantity());
            myViewHodle.tv_aftersale_goods_price_desc.setText("");
            myViewHodle.tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mList.get(i).getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        } else if (mAFSDUserType == 3) {
            myViewHodle.tv_aftersale_goods_count.setText(mContext.getResources().getString(R.string.fillin_count_label) + data.getQuantity());
            myViewHodle.tv_aftersale_goods_price_desc.setText("");
            myViewHodle.tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mList.get(i).getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        } else if (mAFSDUserType == 4) {
            myViewHodle.tv_aftersale_goods_count.setText(mContext.getResources().getString(R.string.fillin_count_label) + data.getQuantity());
            myViewHodle.tv_aftersale_goods_price_desc.setText("");
            myViewHodle.tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mList.get(i).getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        } else if (mAFSDUserType == 5) {
            myViewHodle.tv_aftersale_goods_count.setText(mContext.getResources().getString(R.string.aftersale_goods_count_label) + data.getQuantity());
            myViewHodle.tv_aftersale_goods_price_desc.setText("");
            myViewHodle.tv_aftersale_goods_price.setText(TempUtils.getDifferentSizePriceStrLabel(mList.get(i).getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        }

        // This check comes after the branches above, so it overrides whatever count text they set.
        if (mOrderType == 7) {
            //该订单类型不显示数量
           myViewHodle. tv_aftersale_goods_count.setText("");
        }

        if (mOrderType == 7) { //套餐明细
            // Both conditions must hold: user type 2 and a non-empty service detail list. Every
            // other path sets the list to GONE, so a recycled holder never keeps a list left from
            // an earlier row.
            if (mAFSDUserType == 2 && data.getServiceSkuDetail() != null && data.getServiceSkuDetail().size() > 0) {

                myViewHodle.recy_aftersale_goods_child.setVisibility(View.VISIBLE);
                myViewHodle. recy_aftersale_goods_child.setHasFixedSize(true);
                // A new layout manager and a new AFSCardRecodAdapater are created on every bind.
                // The nested list therefore always reflects the current row's data.
                myViewHodle. recy_aftersale_goods_child.setLayoutManager(new LinearLayoutManager(mContext));
                // This runs on every bind, so the divider decoration is added only the first time
                // a holder is bound here.
                if (!myViewHodle.childDecorationAdded) {
                    myViewHodle. recy_aftersale_goods_child.addItemDecoration(new DividerItemDecoration(mContext, 1, mContext.getResources().getDimensionPixelOffset(R.dimen.px20), mContext.getResources().getColor(R.color.color_ff_ff_ff)));
                    // The flag lives on the holder and travels with its recycled view, so later
                    // binds of the same holder skip the decoration.
                    myViewHodle.childDecorationAdded = true;
                }
                AFSCardRecodAdapater adapater = new AFSCardRecodAdapater(mContext, data.getServiceSkuDetail(), mAFSDUserType, 0);
                myViewHodle.recy_aftersale_goods_child.setAdapter(adapater);
            } else {
                myViewHodle.recy_aftersale_goods_child.setVisibility(View.GONE);
            }
        } else {
            myViewHodle.recy_aftersale_goods_child.setVisibility(View.GONE);
        }
        // For example, user type 1 with two gift beans marks both beans as gifts and shows them.
        // User type 3 always hides the gift section.
        if (mAFSDUserType == 1 || mAFSDUserType == 2) { //赠品
            if (data.getGifySkuDetails() != null && data.getGifySkuDetails().size() > 0) {
                for (LGChildSkuDetailBean bean : data.getGifySkuDetails()) {
                    // This changes the beans inside the bound list itself. Binding the same row
                    // again just sets the same value.
                    bean.setIsGift(1);
                }
                myViewHodle.line_aftersale_goods_gift.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                myViewHodle.rcy_aftersale_goods_gift.setLayoutManager(manager);
                manager.setOrientation(OrientationHelper.VERTICAL);
                myViewHodle.rcy_aftersale_goods_gift.setAdapter(new OrderDetailSkuActivityAdapater(mContext, data.getGifySkuDetails()));
            } else {
                myViewHodle.line_aftersale_goods_gift.setVisibility(View.GONE);
            }
        } else {
            myViewHodle.line_aftersale_goods_gift.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the given list reference, not a copy, together with the order type and price.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(ArrayList<LGOrderSkuDetailBean> arrayList, int orderType, float preferPrice) {
        this.mList = arrayList;
        this.mOrderType = orderType;
        this.mPreferPrice = preferPrice;
        notifyDataSetChanged();
    }


    public class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_aftersale_goods_pro)
        ImageView imgv_aftersale_goods_pro;
        @BindView(R.id.tv_aftersale_goods_name)
        TextView tv_aftersale_goods_name;
        @BindView(R.id.tv_aftersale_goods_desc)
        TextView tv_aftersale_goods_desc;
        @BindView(R.id.tv_aftersale_goods_count)
        TextView tv_aftersale_goods_count;
        @BindView(R.id.tv_aftersale_goods_price_desc)
        TextView tv_aftersale_goods_price_desc;
        @BindView(R.id.tv_aftersale_goods_price)
        TextView tv_aftersale_goods_price;
        @BindView(R.id.recy_aftersale_goods_child)
        RecyclerView recy_aftersale_goods_child;
        @BindView(R.id.line_aftersale_goods_gift)
        LinearLayout line_aftersale_goods_gift;
        @BindView(R.id.rcy_aftersale_goods_gift)
        RecyclerView rcy_aftersale_goods_gift;
        /**
         * Set by onBindViewHolder once this holder's nested list has been given its divider.
         */
        boolean childDecorationAdded = false;

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
