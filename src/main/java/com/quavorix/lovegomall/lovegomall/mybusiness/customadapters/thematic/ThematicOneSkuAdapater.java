/*
 * Fills RecyclerView rows from a list of ThematicSkuBean items, each row showing image, name,
 * price, estimated earnings, sold-out state, activity tags and corner badge images.
 * onCreateViewHolder inflates the row layout and MyViewHolder finds its views once.
 * onBindViewHolder then sets every part of the row from the item at that position and attaches a
 * click listener that opens a product detail screen. One GoodsDetailDataManager, made in the
 * constructor, is shared by the adapter and its holders to derive tag lists. setNewData swaps the
 * whole list and redraws all rows.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  主题活动商品列表的适配器
 */
public class ThematicOneSkuAdapater extends RecyclerView.Adapter<ThematicOneSkuAdapater.MyViewHolder> {

    /**
     * Backing list for the rows. The constructor turns a null argument into an empty list, so
     * getItemCount can read its size from the start.
     */
    private List<ThematicSkuBean> productSingleEntities;
    /**
     * Used for dimension lookups, for creating badge image views and the tag adapter, and for
     * starting the detail screen.
     */
    private Context mContext;

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setNewData(List<ThematicSkuBean> productSingleEntities) {
        this.productSingleEntities = productSingleEntities;
        notifyDataSetChanged();
    }

    public ThematicOneSkuAdapater(Context context, List<ThematicSkuBean> productSingleEntities) {
        this.mContext = context;
        if (null == productSingleEntities) {
            this.productSingleEntities = new ArrayList<>();
        } else {
            this.productSingleEntities = productSingleEntities;
        }
        goodsDetailDataManager=new GoodsDetailDataManager();
    }

    /**
     * Used by onBindViewHolder for corner-tag image sources and by MyViewHolder.bindActivityData
     * for the displayed tag list.
     */
    GoodsDetailDataManager goodsDetailDataManager;

    @Override
    public int getItemCount() {

        return productSingleEntities.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the row's root element are not
        // applied at inflate time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_proclassify_goods, null, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // An out-of-range position leaves the holder exactly as it was.
        if (position < 0 || position >= productSingleEntities.size())
            return;
        // imgv_top_xian shows only for positions 0 and 1. Both branches set visibility explicitly
        // because holders are recycled between positions.
        if (position <= 1) {
            holder.imgv_top_xian.setVisibility(View.VISIBLE);
        } else {
            holder.imgv_top_xian.setVisibility(View.GONE);
        }
        final ThematicSkuBean skuBean = productSingleEntities.get(position);
        if (skuBean == null)
            return;
        // Both branches pass the view to the loader, so a recycled image view is always given this
        // item's image source, even when the item has none.
        if (!TextUtils.isEmpty(skuBean.getMainImg())) {
            ImageManager.loadImg(skuBean.getMainImg(), holder.imgv_pro_pic);
        } else {
            ImageManager.loadImg("", holder.imgv_pro_pic);
        }
        //预计赚
        if (skuBean.getBrokerage() > 0) {
            // The earnings line appears only for a positive brokerage. A value of 0 or below hides
            // it.
            holder.tv_product_price_old.setVisibility(View.VISIBLE);
            holder.tv_product_price_old.setText("预计赚 ¥ " + ConvertUtils.getPriceFloatFormat(skuBean.getBrokerage()));
        } else {
            holder.tv_product_price_old.setVisibility(View.GONE);
        }
        //秒杀的话 使用秒杀价格
        if (skuBean != null && skuBean.getActivityType() == 5) {
            // Items with activity type 5 show the special price and all others show the sale
            // price. Both are sized with the px32 dimension.
            holder.tv_product_price.setText(TempUtils
                    .getDifferentSizePriceStrLabel(skuBean.getSpecPrice(),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        } else {
            holder.tv_product_price.setText(TempUtils
                    .getDifferentSizePriceStrLabel(skuBean.getSalePrice(),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        }
        holder.tv_product_name.setText(skuBean.getSkuName());
        //商品已售完
        if (skuBean.getQuantity() > 0) {
            // A quantity of 0 or below shows the sold-out overlay.
            holder.tv_goods_sold_out_v.setVisibility(View.GONE);
        } else {
            holder.tv_goods_sold_out_v.setVisibility(View.VISIBLE);
        }
        // With no tags, the tag area becomes INVISIBLE rather than GONE, so the row keeps its
        // space in the layout.
        if (skuBean.getActivityTags() != null && skuBean.getActivityTags().size() > 0) {
            //商品的活动标签
            holder.rv_product_discount.setVisibility(View.VISIBLE);
            holder.bindActivityData(skuBean.getActivityTags());
        } else {
            holder.rv_product_discount.setVisibility(View.INVISIBLE);
        }
        //新人活动商品  活动标签
        if (skuBean.getIsNewRedPackage() == 1) {
            holder.imgv_activity_label.setVisibility(View.VISIBLE);
        } else {
            holder.imgv_activity_label.setVisibility(View.GONE);
        }

        //商品的角标
        List<String> rightCornerTagList=goodsDetailDataManager.getRightCornerTagList(skuBean.getActivityTags());
        // Corner images from an earlier bind are removed first, so a recycled row shows only this
        // item's tags.
        holder.fl_greet_good.removeAllViews();
        // Each corner tag gets its own full-size ImageView stacked in the FrameLayout, so later
        // tags draw over earlier ones. A null or empty list hides the container.
        if(rightCornerTagList!=null&&rightCornerTagList.size()>0){
            holder.fl_greet_good.setVisibility(View.VISIBLE);
            for(int i=0;i<rightCornerTagList.size();i++){
                ImageView greetImageView = new ImageView(mContext);
                ImageManager.loadHomePageImg(rightCornerTagList.get(i), greetImageView);
                holder.fl_greet_good.addView(greetImageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        else {
            holder.fl_greet_good.setVisibility(View.GONE);
        }

        // A new listener is set on each bind. When clicked, it checks the bound position against
        // the current list again and re-reads the item there, since setNewData may have replaced
        // the list since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //跳转到商品详情页面
                if (position >= 0 && position < productSingleEntities.size()) {
                    ThematicSkuBean skuBean = productSingleEntities.get(position);
                    Intent intentClick;
                    
                    // spuType 1 opens BedRockGoodDetailActivity. Any other value opens
                    // GoodsDetailActivity.
                    if(skuBean.getSpuType() == 1){
                        intentClick = new Intent(mContext, BedRockGoodDetailActivity.class);
                    } else {
                        intentClick = new Intent(mContext, GoodsDetailActivity.class);
                    }

                    // The detail screen receives an LGProductBean built from the sku under the
                    // ProductBean key, plus source "14" and the row position as a string under
                    // sort. For example, the third row sends sort "2".
                    LGProductBean coupon = new LGProductBean();
                    coupon.setProCName(skuBean.getSkuName());
                    coupon.setProId(skuBean.getSkuId());
                    coupon.setProPrice(skuBean.getSalePrice());
                    coupon.setProOldPrice(skuBean.getMarketPrice());
                    coupon.setProPicUrl(skuBean.getMainImg());
                    intentClick.putExtra("ProductBean", coupon);
                    intentClick.putExtra("source", "14");
                    intentClick.putExtra("sort", String.valueOf(position));
                    mContext.startActivity(intentClick);
                }
            }
        });
    }

    /**
     * Holds the row's views, found once by id, and a tag adapter that is created on the first tag
     * bind and reused after that.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgv_top_xian;
        RelativeLayout rv_product_discount, rv_proclassify_good_listitem;
        ImageView imgv_pro_pic;//商品图标
        TextView tv_product_name, tv_product_price_old, tv_goods_sold_out_v, tv_product_price;
        RecyclerView rcy_activity_list;
        ImageView imgv_activity_label;
        ProActivityTagAdapter tagAdapter;
        FrameLayout fl_greet_good;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgv_top_xian = itemView.findViewById(R.id.imgv_proclassify_good_top_xian);

            rv_product_discount = itemView.findViewById(R.id.rv_product_discount);
            rv_proclassify_good_listitem = itemView.findViewById(R.id.rv_proclassify_good_listitem);
            imgv_pro_pic = itemView.findViewById(R.id.imgv_pro_pic);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_price_old = itemView.findViewById(R.id.tv_product_price_old);
            tv_goods_sold_out_v = itemView.findViewById(R.id.tv_goods_sold_out_v);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            rcy_activity_list = itemView.findViewById(R.id.rcy_activity_list);

            imgv_activity_label = itemView.findViewById(R.id.imgv_activity_label);

            fl_greet_good=itemView.findViewById(R.id.fl_greet_good);
        }

        /**
         * Builds the horizontal tag list on the first call. Later calls only pass the newly
         * filtered tags to the existing adapter, so a recycled row doesn't create another adapter
         * and layout manager.
         */
        public void bindActivityData(List<LGActivityTag> activityTags) {
            if (activityTags == null) return;
            if (tagAdapter == null) {
                tagAdapter = new ProActivityTagAdapter(mContext, goodsDetailDataManager.getProTagList(activityTags));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                rcy_activity_list.setLayoutManager(linearLayoutManager);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcy_activity_list.setAdapter(tagAdapter);
            } else {
                tagAdapter.setActivityTagList(goodsDetailDataManager.getProTagList(activityTags));
            }
        }
    }

}
