/*
 * Feeds a RecyclerView of product cards from a list of LGProductBean, optionally followed by a
 * single footer row. When setIsLastBotton enables the footer, getItemCount adds one slot and
 * getItemViewType marks that last slot as type 2. Creation and binding branch on that type: the
 * footer only gets its height, while product rows get picture, name, price, earnings, sold-out
 * state, tag row and corner badges. The card layout (vertical or horizontal) is fixed by the
 * constructor, and in vertical mode the sizes derive from the screen width read once at
 * construction. Tapping a card opens one of two detail screens, passing the product, skuSource and
 * position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.List;

public class ProclassifyGoodsListAdapater extends RecyclerView.Adapter {
    private Context mContext;
    private List<LGProductBean> productSingleEntities;
    /**
     * Picks the card layout in onCreateViewHolder and turns on the width-based resizing in
     * onBindViewHolder. Only the constructor sets it, so every holder uses the same layout.
     */
    private boolean previewVeticalMode = true;
    /**
     * Screen width in pixels, read once by the constructor and not refreshed afterwards.
     */
    private int mWidthPixels;//屏幕宽带
    /**
     * Sent as the source extra on every card tap and replaced through setSkuSource.
     */
    private String skuSource = "7";//默认7
    /**
     * When true, getItemCount adds one footer row after the products.
     */
    private boolean mIsLastBotton = false;//判断最后一个是否追加脚布菜单
    /**
     * Footer height in pixels. onBindViewHolder applies it only when it is above 200.
     */
    private int mFootHeight = 0;//底部菜单高度
    /**
     * Shared by all holders; it turns activity tags into the tag row list and into the
     * right-corner badge URLs.
     */
    GoodsDetailDataManager goodsDetailDataManager;

    public ProclassifyGoodsListAdapater(Context mContext, List<LGProductBean> productSingleEntities, boolean previewVeticalMode) {
        this.mContext = mContext;
        this.productSingleEntities = productSingleEntities;
        this.previewVeticalMode = previewVeticalMode;
        // getSacnWidth casts mContext to Activity, so the adapter must be built with an Activity
        // context.
        this.mWidthPixels = getSacnWidth();
        goodsDetailDataManager = new GoodsDetailDataManager();
    }

    public void setSkuSource(String skuSource) {
        this.skuSource = skuSource;
    }

    /**
     * Replaces the list reference and rebinds everything. A null list leaves only the footer slot,
     * if the footer is on.
     */
    public void setNewData(List<LGProductBean> productSingleEntities) {
        this.productSingleEntities = productSingleEntities;
        notifyDataSetChanged();
    }

    public int getSacnWidth() {
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Both values take effect through the full rebind triggered here.
     */
    public void setIsLastBotton(boolean isLastBotton, int fothHeight) {
        this.mIsLastBotton = isLastBotton;
        this.mFootHeight = fothHeight;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Example: 10 products with the footer on gives 11 items, and a null list gives 1, which
        // is the footer alone.
        if (mIsLastBotton) {//列表有脚布菜单，则多加一项
            int batBottonSize = 0;
            if (productSingleEntities != null) {
                batBottonSize = productSingleEntities.size();
            } else {
                batBottonSize = 0;
            }
            batBottonSize += 1;
            return batBottonSize;
        }
        return productSingleEntities != null ? productSingleEntities.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot is the footer, so with 10 products it is position 10. Every other
        // position is type 0.
        if (mIsLastBotton && position == getItemCount() - 1) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 2 gets the footer layout, whose view BottonViewHodle binds through ButterKnife. Any
        // other type gets a product card.
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_classlcal_butler_service, null);
            BottonViewHodle bottonViewHodle = new BottonViewHodle(view);
            return bottonViewHodle;
        } else {
            // The card layout depends on previewVeticalMode. Because that mode never changes after
            // construction, recycled holders always match.
            if (previewVeticalMode) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_proclassify_goods, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_proclassify_goods_horizontal, parent, false);
            }
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 2) {//判断类型，是否绑定脚布菜单
            // Heights above 200 px are applied as given. Anything else, including the default 0,
            // falls back to WRAP_CONTENT: setIsLastBotton(true, 180) gives a wrap-content footer,
            // while 300 gives a 300 px one.
            if (mFootHeight > 200) {
                BottonViewHodle bottonViewHodle = (BottonViewHodle) holder;
                ViewGroup.LayoutParams layoutParams = bottonViewHodle.rel_foot_open_bttler.getLayoutParams();
                layoutParams.height = mFootHeight;
                bottonViewHodle.rel_foot_open_bttler.setLayoutParams(layoutParams);
            } else {
                BottonViewHodle bottonViewHodle = (BottonViewHodle) holder;
                ViewGroup.LayoutParams layoutParams = bottonViewHodle.rel_foot_open_bttler.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                bottonViewHodle.rel_foot_open_bttler.setLayoutParams(layoutParams);
            }
            return;
        }

        // Positions beyond the product list are left unbound.
        if (position < 0 || position >= productSingleEntities.size()) {
            return;
        }
        // Only positions 0 and 1 show imgv_top_xian. Both branches set the visibility because
        // holders are recycled.
        if (position <= 1) {
            ((MyViewHolder) holder).imgv_top_xian.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).imgv_top_xian.setVisibility(View.GONE);
        }
        //获取商品
        final LGProductBean productBean = productSingleEntities.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Made visible here, but the activity-tag check below decides its final state.
        myViewHolder.rv_product_discount.setVisibility(View.VISIBLE);
        if (previewVeticalMode) {
            // The card is resized only when half the screen width minus 24 px exceeds the px350
            // dimension. Otherwise the sizes from the layout file stay.
            int imgMiniHeight = (int) mContext.getResources().getDimension(R.dimen.px350);
            int imgHeight = (mWidthPixels / 2 - 24);
            if (imgHeight > imgMiniHeight) {
                ViewGroup.LayoutParams layoutParamsCenter = myViewHolder.rv_proclassify_good_listitem.getLayoutParams();
                int bottomLineHeight = (int) mContext.getResources().getDimension(R.dimen.px166);
                // Example on a 1080 px screen: imgHeight is 540 - 24 = 516. If that exceeds px350,
                // the card height becomes px166 plus (1080 - 7) / 2 = 536, and the picture becomes
                // a square of 536 minus px24 on each side.
                int centerHeight = bottomLineHeight + (mWidthPixels - 7) / 2;
                layoutParamsCenter.height = centerHeight;
                layoutParamsCenter.width = ViewGroup.LayoutParams.MATCH_PARENT;
                myViewHolder.rv_proclassify_good_listitem.setLayoutParams(layoutParamsCenter);

                ViewGroup.LayoutParams layoutParams = myViewHolder.imgv_pro_pic.getLayoutParams();
                layoutParams.height = (mWidthPixels - 7) / 2 - (int) mContext.getResources().getDimension(R.dimen.px24);
                layoutParams.width = (mWidthPixels - 7) / 2 - (int) mContext.getResources().getDimension(R.dimen.px24);
                myViewHolder.imgv_pro_pic.setLayoutParams(layoutParams);
            }
        }
        ImageManager.loadImg(productBean.getProPicUrl(), myViewHolder.imgv_pro_pic);//商品图片
        myViewHolder.tv_product_name.setText(productBean.getProCName());//商品标题
        // A positive brokerage shows an expected-earnings line with the formatted amount. Zero or
        // negative hides it.
        if (productBean.getBrokerage() > 0) {
            myViewHolder.tv_product_price_old.setVisibility(View.VISIBLE);
            String product_show_txt = "预计赚 ¥ " + ConvertUtils.getPriceFloatFormat(productBean.getBrokerage());
            myViewHolder.tv_product_price_old.setText(product_show_txt);
        } else {
            myViewHolder.tv_product_price_old.setVisibility(View.GONE);
        }
        // Activity types 1 to 5 inclusive show the special price, and any other type shows the
        // normal price. Both are rendered through TempUtils with the px32 size.
        if (productBean != null && productBean.getActivityType() <= 5 && productBean.getActivityType() >= 1) {
            //正在活动中，显示活动价
            myViewHolder.tv_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(productBean.getSpecPrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        } else {
            myViewHolder.tv_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(productBean.getProPrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        }
        //商品是否售罄
        if (productBean.getProStock() > 0) {
            // Positive stock hides the sold-out marker, and zero or negative stock shows it.
            myViewHolder.tv_goods_sold_out_v.setVisibility(View.GONE);
        } else {
            myViewHolder.tv_goods_sold_out_v.setVisibility(View.VISIBLE);
        }
        //设置活动标签
        if (productBean.getActivityTags() == null || productBean.getActivityTags().size() <= 0) {
            // With no tags the row becomes INVISIBLE rather than GONE, so it keeps its space and
            // cards keep the same height.
            myViewHolder.rv_product_discount.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.rv_product_discount.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).bindActivityData(productBean.getActivityTags());
        }
        // Only the exact value 1 shows the label image. Any other value hides it, which also
        // resets recycled holders.
        if (productBean.getIsNewRedPackage() == 1) {
            myViewHolder.imgv_activity_label.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.imgv_activity_label.setVisibility(View.GONE);
        }

        //展示右上角标
        List<String> lgActivityTagsafds = goodsDetailDataManager.getRightCornerTagList(productBean.getActivityTags());
        // fl_greet_good is cleared before corner tag images are added, so a recycled holder keeps
        // no earlier tag views.
        myViewHolder.fl_greet_good.removeAllViews();
        // Each badge URL becomes its own ImageView filling the frame (-1 is MATCH_PARENT). Later
        // entries are added on top of earlier ones, so the last URL in the list is the one drawn
        // uppermost.
        if (lgActivityTagsafds != null && lgActivityTagsafds.size() > 0) {
            myViewHolder.fl_greet_good.setVisibility(View.VISIBLE);
            for (int i = 0; i < lgActivityTagsafds.size(); i++) {
                ImageView tagImageView = new ImageView(mContext);
                tagImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageManager.loadHomePageImg(lgActivityTagsafds.get(i), tagImageView);
                myViewHolder.fl_greet_good.addView(tagImageView, new FrameLayout.LayoutParams(-1, -1));
            }
        } else {
            myViewHolder.fl_greet_good.setVisibility(View.GONE);
        }
        //设置点击事件
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent;
                // Products with spuType 1 or a virtual SKU flag of 1 open
                // BedRockGoodDetailActivity, and all others open GoodsDetailActivity.
                if (productBean.getSpuType() == 1 || productBean.getIsVirtualSku() == 1) {
                    intent = new Intent(mContext, BedRockGoodDetailActivity.class);
                } else {
                    intent = new Intent(mContext, GoodsDetailActivity.class);
                }
                // Both destinations receive the same three extras.
                intent.putExtra("ProductBean", productBean);
                intent.putExtra("source", skuSource);
                // sort is the bind-time position as text, for example "3" for the fourth card.
                intent.putExtra("sort", String.valueOf(position));
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Holder for one product card. Its views are looked up by id once, and tagAdapter lives as
     * long as the holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgv_pro_pic;
        TextView tv_product_name;
        TextView tv_product_price_old;
        TextView tv_goods_sold_out_v;
        TextView tv_product_price;
        ImageView imgv_top_xian;
        RelativeLayout rv_product_discount;
        FrameLayout fl_greet_good;
        RecyclerView rcy_activity_list;
        RelativeLayout rv_proclassify_good_listitem;
        ProActivityTagAdapter tagAdapter;
        ImageView imgv_activity_label;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgv_top_xian = (ImageView) itemView.findViewById(R.id.imgv_proclassify_good_top_xian);
            rv_product_discount = (RelativeLayout) itemView.findViewById(R.id.rv_product_discount);
            rv_proclassify_good_listitem = (RelativeLayout) itemView.findViewById(R.id.rv_proclassify_good_listitem);
            imgv_pro_pic = (ImageView) itemView.findViewById(R.id.imgv_pro_pic);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_price_old = (TextView) itemView.findViewById(R.id.tv_product_price_old);
            tv_goods_sold_out_v = (TextView) itemView.findViewById(R.id.tv_goods_sold_out_v);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            rcy_activity_list = (RecyclerView) itemView.findViewById(R.id.rcy_activity_list);
            imgv_activity_label = (ImageView) itemView.findViewById(R.id.imgv_activity_label);
            fl_greet_good = (FrameLayout) itemView.findViewById(R.id.fl_greet_good);
        }

        /**
         * Fills the horizontal activity-tag row. A null list returns without touching the row.
         */
        public void bindActivityData(List<LGActivityTag> activityTagList) {//设置活动标签
            if (activityTagList == null) {
                return;
            }
            // The tag adapter is built on the first bind of this holder. Later binds of a recycled
            // holder only swap its list, keeping the same layout manager and adapter.
            if (null == tagAdapter) {
                tagAdapter = new ProActivityTagAdapter(mContext, goodsDetailDataManager.getProTagList(activityTagList));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                rcy_activity_list.setLayoutManager(linearLayoutManager);
                // The orientation is set after the manager is attached, so tags lay out in a
                // single horizontal row.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Right after attaching, change animations are turned off on the tag list, which
                // casts its item animator to SimpleItemAnimator.
                rcy_activity_list.setAdapter(tagAdapter);
                ((SimpleItemAnimator) rcy_activity_list.getItemAnimator()).setSupportsChangeAnimations(false);
            } else {
                tagAdapter.setActivityTagList(goodsDetailDataManager.getProTagList(activityTagList));
            }
        }
    }

    /**
     * Holder for the footer row. ButterKnife fills rel_foot_open_bttler through the generated
     * binder.
     */
    class BottonViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_foot_open_bttler)
        RelativeLayout rel_foot_open_bttler;

        public BottonViewHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Compares against the product count, which equals the footer's index when the footer is on.
     * With the footer off, no row index reaches that value.
     */
    public boolean isFooter(int position) {
        return position == productSingleEntities.size();
    }
}
