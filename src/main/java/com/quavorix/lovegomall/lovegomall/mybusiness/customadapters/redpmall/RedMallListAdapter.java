/*
 * Binds RedpMallProductBean items into RecyclerView rows. Each row shows an image, a name, an
 * optional earnings line, corner tag images, an exchange price and a sold-out marker, and a tap
 * opens RedpMallDetailActivity with the item's SKU id. The constructor fixes the layout mode and
 * reads the screen width once. onCreateViewHolder uses the mode to pick one of two row layouts,
 * and onBindViewHolder uses the width to size rows in vertical mode. The context must be an
 * Activity, since the width lookup casts it and item taps start activities from it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.redpmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.RedpMallDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

public class RedMallListAdapter extends RecyclerView.Adapter<RedMallListAdapter.MyViewHolder> {

    /**
     * True selects the vertical row layout and the width-based sizing in onBindViewHolder; false
     * selects the horizontal layout. It is set only by the constructor, so it never changes for
     * holders already created.
     */
    private boolean previewVeticalMode = true;

    private Context mContext;

    private List<RedpMallProductBean> productSingleEntities;

    /**
     * Created in the constructor and used only to turn each product's activity tags into the image
     * sources shown in the row's corner.
     */
    GoodsDetailDataManager goodsDetailDataManager;
    /**
     * Screen width in pixels, read once at construction, so a later rotation does not change the
     * row sizes computed from it.
     */
    private int mWidthPixels;

    public RedMallListAdapter(Context mContext, List<RedpMallProductBean> productSingleEntities, boolean previewVeticalMode) {
        this.mContext = mContext;
        this.productSingleEntities = productSingleEntities;
        this.previewVeticalMode = previewVeticalMode;
        this.mWidthPixels = getSacnWidth();
        goodsDetailDataManager = new GoodsDetailDataManager();
    }

    public void setNewData(List<RedpMallProductBean> productSingleEntities) {
        this.productSingleEntities = productSingleEntities;
        // Redraws every row; passing null empties the list because getItemCount treats null as
        // zero.
        notifyDataSetChanged();
    }

    public int getSacnWidth() {
        // Throws ClassCastException if the adapter was built with a non-Activity context, such as
        // the application context.
        Activity activity = (Activity) mContext;
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        return productSingleEntities == null ? 0 : productSingleEntities.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType is ignored, so every row gets the layout chosen by the mode; both layouts must
        // contain every id that MyViewHolder looks up.
        if (previewVeticalMode) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_proclassify_goods, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_proclassify_goods_horizontal, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Bind only runs when getItemCount is above zero, so the list is non-null here; this check
        // just drops out-of-range positions.
        if (position < 0 || position >= productSingleEntities.size()) {
            return;
        }

        // Only positions 0 and 1 show the top line; the else branch is needed because a recycled
        // holder keeps the visibility set for its previous position.
        if (position <= 1) {
            holder.imgv_top_xian.setVisibility(View.VISIBLE);
        } else {
            holder.imgv_top_xian.setVisibility(View.GONE);
        }

        //纵向模式下按屏幕宽度动态设置条目和图片大小
        if (previewVeticalMode && mWidthPixels / 2 - 24 > 0) {
            // Reached only when width / 2 - 24 is positive; otherwise the sizes from the layout
            // file are kept.
            ViewGroup.LayoutParams lps_userTenderContent = holder.rv_proclassify_good_listitem.getLayoutParams();
            // This uses integer division. For a 1080-pixel screen the image side is (1080 - 7) / 2
            // - 24 = 512, and the row height is 512 - 350 + 580 = 742, which is the image side
            // plus 230.
            lps_userTenderContent.height = (mWidthPixels - 7) / 2 - 24 - 350 + 580;
            lps_userTenderContent.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            holder.rv_proclassify_good_listitem.setLayoutParams(lps_userTenderContent);

            ViewGroup.LayoutParams lpsImage = holder.imgv_pro_pic.getLayoutParams();
            lpsImage.height = (mWidthPixels - 7) / 2 - 24;
            lpsImage.width = (mWidthPixels - 7) / 2 - 24;
            holder.imgv_pro_pic.setLayoutParams(lpsImage);
        }

        final RedpMallProductBean productBean = productSingleEntities.get(position);

        //商品商品主图
        ImageManager.loadImg(productBean.getSpuMainImag(), holder.imgv_pro_pic);
        //商品商品名称
        holder.tv_product_name.setText(productBean.getSkuName());

        //预计赚
        if (productBean.getBrokerage() > 0) {
            // The old-price view is reused for the expected-earnings text.
            holder.tv_product_price_old.setVisibility(View.VISIBLE);
            holder.tv_product_price_old.setText("预计赚 \u00a5 " + ConvertUtils.getPriceFloatFormat(productBean.getBrokerage()));
        } else {
            // Zero or negative brokerage hides the line, so a recycled row does not keep another
            // product's text.
            holder.tv_product_price_old.setVisibility(View.GONE);
        }

        //右上角标记
        List<String> rightCornerTagList = goodsDetailDataManager.getRightCornerTagList(productBean.getActivityTags());
        if (rightCornerTagList != null && rightCornerTagList.size() > 0) {
            holder.fl_greet_good.setVisibility(View.VISIBLE);
            // Cleared first because a recycled holder still carries the previous product's tag
            // images.
            holder.fl_greet_good.removeAllViews();
            for (int i = 0; i < rightCornerTagList.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                ImageManager.loadHomePageImg(rightCornerTagList.get(i), imageView);
                // Each tag image fills the whole FrameLayout, so several tags are drawn on top of
                // each other, with the last one added on top.
                holder.fl_greet_good.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            holder.fl_greet_good.setVisibility(View.GONE);
        }

        holder.tv_product_price.setText("大洋 " + ConvertUtils.parseNumberByThousands(productBean.getExchangeNum()));
        // The discount block is always hidden in this list.
        holder.rv_product_discount.setVisibility(View.GONE);

        // Despite its name, this holds the numeric getStockNumber value, which is combined below
        // with the parsed string stock.
        int skuStatus = productBean.getStockNumber();
        int stockNum = 0;
        if (!TextUtils.isEmpty(productBean.getStock())) {
            try {
                stockNum = Integer.parseInt(productBean.getStock());
            } catch (Exception e) {
                // An empty or non-numeric stock string leaves stockNum at 0, which marks the item
                // sold out.
                e.printStackTrace();
            }
        }

        // Both counts must be positive to hide the marker. For example, a stock number of 5 with a
        // stock string of "0" still shows it.
        if (skuStatus > 0 && stockNum > 0) {
            holder.tv_goods_sold_out_v.setVisibility(View.GONE);
        } else {
            holder.tv_goods_sold_out_v.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and captures this position's final productBean,
        // replacing the listener left from the holder's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before handling it.
                VdsAgent.onClick(this, v);
                //点击商品商品跳转到商品详情
                Intent intent = new Intent(mContext, RedpMallDetailActivity.class);
                // The SKU id travels under the key productId, which must match the key the detail
                // screen reads.
                intent.putExtra("productId", productBean.getSkuId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the row's views once per inflation, so binding does not repeat findViewById. It is
     * a non-static inner class, so it holds a reference to the adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rv_proclassify_good_listitem;
        ImageView imgv_pro_pic;
        TextView tv_product_name;
        TextView tv_product_price_old;
        TextView tv_goods_sold_out_v;
        TextView tv_product_price;
        RelativeLayout rv_product_discount;
        FrameLayout fl_greet_good;
        ImageView imgv_top_xian;

        public MyViewHolder(View itemView) {
            super(itemView);
            // A field stays null if the inflated layout lacks its id, and the first bind that uses
            // that field then fails.
            imgv_top_xian = (ImageView) itemView.findViewById(R.id.imgv_proclassify_good_top_xian);
            rv_product_discount = (RelativeLayout) itemView.findViewById(R.id.rv_product_discount);
            rv_proclassify_good_listitem = (RelativeLayout) itemView.findViewById(R.id.rv_proclassify_good_listitem);
            imgv_pro_pic = (ImageView) itemView.findViewById(R.id.imgv_pro_pic);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_price_old = (TextView) itemView.findViewById(R.id.tv_product_price_old);
            tv_goods_sold_out_v = (TextView) itemView.findViewById(R.id.tv_goods_sold_out_v);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            fl_greet_good = (FrameLayout) itemView.findViewById(R.id.fl_greet_good);
        }
    }
}
