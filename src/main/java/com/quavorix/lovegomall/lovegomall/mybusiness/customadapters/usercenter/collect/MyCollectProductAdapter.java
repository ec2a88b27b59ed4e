/*
 * Shows a user's collected products in a RecyclerView with two modes. In browse mode, tapping an
 * on-shelf item opens its detail screen. In edit mode, taps toggle each item's checked flag. That
 * flag lives on the LGShopCartProBean objects themselves, so getMyCollectSelectCount and
 * getSelectProSpuIds read it straight from the list, and the delegate's selectItemClick runs after
 * each toggle so the host can refresh. setEditMode clears every check, and setNewData swaps in
 * another list by reference.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.collect;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.List;

/**
 * 收藏 adapter
 *
 */
public class MyCollectProductAdapter extends RecyclerView.Adapter<MyCollectProductAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so edit-mode toggles write into the caller's beans;
     * getItemCount calls size() on it, so it must be non-null while the list is shown.
     */
    private List<LGShopCartProBean> productSingleEntities; //收藏商品对象
    /**
     * Decides both whether the check icon is shown and what a row tap does.
     */
    private boolean isEditMode = false;   //默认不是管理模式
    private MyCollectProductAdapterDelegate delegate;
    private Context mContext;

    public MyCollectProductAdapter(Context mContext, List<LGShopCartProBean> productSingleEntities) {
        this.mContext = mContext;
        this.productSingleEntities = productSingleEntities;
    }

    /**
     * 设置新数据
     */
    public void setNewData(List<LGShopCartProBean> newProductSingleEntities) {
        // Only the reference is replaced; the checked flags in the new list are used as they come.
        productSingleEntities = newProductSingleEntities;
        notifyDataSetChanged();
    }

    public void setDelegate(MyCollectProductAdapterDelegate aDelegate) {
        this.delegate = aDelegate;
    }

    /**
     * 得到选中的商品的个数
     */
    public int getMyCollectSelectCount() {
        if (productSingleEntities == null || productSingleEntities.size() == 0) {
            return 0;
        }
        // Counts only beans whose isChecked is true; an empty or null list returns 0 above.
        int count = 0;
        for (LGShopCartProBean productSingleEntity : productSingleEntities) {
            if (productSingleEntity.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 得到选中的商品的spuID  用","分割
     */
    public String getSelectProSpuIds() {
        // Example: checked items with spuIds 12 and 40 and an unchecked one between them give
        // "12,40"; a comma is added only before the second and later ids, so none trails.
        String selectProSkuIds = "";
        if (productSingleEntities == null || productSingleEntities.size() == 0) {
            return "";
        }
        for (int i = 0; i < productSingleEntities.size(); i++) {
            LGShopCartProBean productSingleEntity = productSingleEntities.get(i);
            if (productSingleEntity.isChecked()) {
                if (!selectProSkuIds.isEmpty()) {
                    selectProSkuIds += ",";
                }
                selectProSkuIds += productSingleEntity.getSpuId();
            }
        }
        return selectProSkuIds;
    }

    /**
     * 设置是否为编辑模式
     */
    public void setEditMode(boolean isEditMode) {
        // The mode is stored before the empty check, so it takes effect on an empty list too;
        // there is then nothing to uncheck or redraw.
        this.isEditMode = isEditMode;
        if (productSingleEntities == null || productSingleEntities.size() == 0) {
            return;
        }
        for (LGShopCartProBean productSingleEntity : productSingleEntities) {
            // Every item is unchecked on entering and on leaving edit mode, so a selection does
            // not survive a mode switch.
            productSingleEntity.setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productSingleEntities.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A position outside the current list returns at once and leaves the row as it was last
        // bound.
        if(position < 0 || position >= productSingleEntities.size()) return;
        LGShopCartProBean shopCartProBean = productSingleEntities.get(position);
        //商品名称
        holder.tv_product_name.setText(shopCartProBean.getSkuName());
        //图片
        ImageManager.loadImg(shopCartProBean.getMainImg(), holder.imgv_pro_pic);

        //价格
        if (shopCartProBean.getSkuActivityBean() != null && shopCartProBean.getSkuActivityBean().getActivityType() <= 5 && shopCartProBean.getSkuActivityBean().getActivityType() >= 1) {
            // Activity types 1 through 5 show getSpecPrice; any other type, or no activity bean,
            // shows getPrice. Example: type 3 uses the special price, type 6 the regular one.
            holder.tv_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(shopCartProBean.getSpecPrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        } else {
            holder.tv_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(shopCartProBean.getPrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        }

        //已下架、已售罄判断
        if (shopCartProBean.getStatus() != 1) {//已下架
            holder.tv_goods_sold_out_v.setVisibility(View.VISIBLE);
            holder.tv_goods_sold_out_v.setText("已下架");
        } else if (shopCartProBean.getRepertoryCount() <= 0 && shopCartProBean.getStatus() == 1) {//已售罄
            holder.tv_goods_sold_out_v.setText("已售罄");
            holder.tv_goods_sold_out_v.setVisibility(View.VISIBLE);
        } else {
            holder.tv_goods_sold_out_v.setVisibility(View.GONE);
        }

        if (isEditMode) {
            holder.imgv_collect_checked.setVisibility(View.VISIBLE);
        } else {
            holder.imgv_collect_checked.setVisibility(View.GONE);
        }

        // The icon image follows isChecked even while hidden, so it is already correct when edit
        // mode shows it.
        if (shopCartProBean.isChecked()) {
            holder.imgv_collect_checked.setImageResource(R.mipmap.address_default_address_select);
        } else {
            holder.imgv_collect_checked.setImageResource(R.mipmap.collect_select);
        }

        //添加 角标图片 及 优惠活动信息
        if (shopCartProBean.getSkuActivityBean() != null) {
            // A fresh GoodsDetailDataManager turns the bean's activity tag list into corner image
            // URLs here and into display tags below.
            GoodsDetailDataManager goodsDetailDataManager = new GoodsDetailDataManager();
            List<String> greetGiftImg = goodsDetailDataManager.getRightCornerTagList(shopCartProBean.getSkuActivityBean().getActivityTagList());
            //设置角标图片 //显示角标图片
            if(greetGiftImg != null && greetGiftImg.size() > 0) {
                holder.fl_greet_good.setVisibility(View.VISIBLE);
                // Old corner images are removed first because recycled rows keep their FrameLayout
                // children; each new image fills the frame and they stack in list order.
                holder.fl_greet_good.removeAllViews();
                for(int i = 0; i < greetGiftImg.size(); i ++) {
                    ImageView mp1Img = new ImageView(mContext);
                    mp1Img.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageManager.loadHomePageImg(greetGiftImg.get(i), mp1Img);
                    holder.fl_greet_good.addView(mp1Img, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }

            }else {
                holder.fl_greet_good.setVisibility(View.GONE);
            }

            holder.rv_product_discount.setVisibility(View.VISIBLE);
            holder.bindActivityData(goodsDetailDataManager.getProTagList(shopCartProBean.getSkuActivityBean().getActivityTagList()));
        }else {
            holder.fl_greet_good.setVisibility(View.GONE);
            // With no activity bean the discount area is INVISIBLE, not GONE, so it still takes
            // its space in the row.
            holder.rv_product_discount.setVisibility(View.INVISIBLE);
        }

        // The expected-earnings line reuses tv_product_price_old and shows only for a positive
        // brokerage, formatted by ConvertUtils.getPriceFloatFormat.
        if (shopCartProBean.getBrokerage() > 0) {
            holder.tv_product_price_old.setVisibility(View.VISIBLE);
            String brok = "预计赚 ¥ " + ConvertUtils.getPriceFloatFormat(shopCartProBean.getBrokerage());
            holder.tv_product_price_old.setText(brok);
        }else {
            holder.tv_product_price_old.setVisibility(View.GONE);
        }



        // Listeners are set again on every bind and capture this bind's position and holder.
        holder.rv_collect_good_listitem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!isEditMode) {//非编辑状态 是跳转商品详情
                    LGShopCartProBean shopCartProBean = productSingleEntities.get(position);
                    // Only status 1 items open a detail screen; taps on other items do nothing
                    // outside edit mode.
                    if (shopCartProBean.getStatus() == 1) {//已上架
                        LGProductBean temProductBean = new LGProductBean(productSingleEntities.get(position));
                        Intent intent = null;
                        // spuType 1 opens BedRockGoodDetailActivity and any other type opens
                        // GoodsDetailActivity; both get the product, source "11" and the tapped
                        // position as a string.
                        if (temProductBean.getSpuType() == 1){ //基石产品type
                            intent= new Intent(mContext, BedRockGoodDetailActivity.class);
                        }else {
                            intent = new Intent(mContext, GoodsDetailActivity.class);
                        }
                        intent.putExtra("ProductBean", temProductBean);
                        intent.putExtra("source", "11");
                        intent.putExtra("sort", String.valueOf(position));//点击列表的位置
                        mContext.startActivity(intent);
                    }
                } else {//编辑状态 是多选
                    // Flips the bean's flag and redraws only this icon instead of notifying the
                    // adapter, then lets the delegate react.
                    boolean isCheck = !productSingleEntities.get(position).isChecked();
                    productSingleEntities.get(position).setChecked(isCheck);
                    if (isCheck)
                        holder.imgv_collect_checked.setImageResource(R.mipmap.address_default_address_select);
                    else
                        holder.imgv_collect_checked.setImageResource(R.mipmap.collect_select);
                    if (delegate != null) {
                        delegate.selectItemClick();
                    }
                }
            }
        });

        // The check icon toggles the item directly; it is GONE outside edit mode, so it only takes
        // taps while editing.
        holder.imgv_collect_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                boolean isCheck = !productSingleEntities.get(position).isChecked();
                productSingleEntities.get(position).setChecked(isCheck);
                if (isCheck)
                    holder.imgv_collect_checked.setImageResource(R.mipmap.address_default_address_select);
                else
                    holder.imgv_collect_checked.setImageResource(R.mipmap.collect_select);
                if (delegate != null) {
                    delegate.selectItemClick();
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout params fit the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_mycolloect_product, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up each child view once per holder so that binds reuse the references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rv_collect_good_listitem;
        ImageView imgv_pro_pic;
        ImageView imgv_collect_checked;
        TextView tv_product_name;
        TextView tv_product_price_old;
        TextView tv_product_price;
        TextView tv_collect_checked_bg;

        TextView tv_goods_sold_out_v; // 已下架、已售罄

        /**
         * Created on the first bindActivityData call and reused when the same holder is bound
         * again.
         */
        ProActivityTagAdapter tagAdapter;  //买送活动签
        RecyclerView rcy_activity_list;
        //优惠活动区
        RelativeLayout rv_product_discount;
        //角标控件区
        FrameLayout fl_greet_good;

        public MyViewHolder(View itemView) {
            super(itemView);

            rv_collect_good_listitem = (RelativeLayout) itemView.findViewById(R.id.rv_collect_good_listitem);
            imgv_pro_pic = (ImageView) itemView.findViewById(R.id.imgv_pro_pic);
            imgv_collect_checked = (ImageView) itemView.findViewById(R.id.imgv_collect_checked);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_price_old = (TextView) itemView.findViewById(R.id.tv_product_price_old);

            tv_goods_sold_out_v = (TextView) itemView.findViewById(R.id.tv_goods_sold_out_v);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            tv_collect_checked_bg = (TextView) itemView.findViewById(R.id.tv_collect_checked_bg);
            rv_product_discount = (RelativeLayout) itemView.findViewById(R.id.rv_product_discount);

            //角标
            fl_greet_good = (FrameLayout) itemView.findViewById(R.id.fl_greet_good);

            rcy_activity_list = (RecyclerView) itemView.findViewById(R.id.rcy_activity_list);
        }

        /**
         * A null tag list returns without touching the nested RecyclerView or its adapter.
         */
        public void bindActivityData(List<LGActivityTag> activityList) {
            if (activityList == null) {
                return;
            }
            GoodsDetailDataManager goodsDetailDataManager = new GoodsDetailDataManager();
            // The first call builds the adapter and a horizontal LinearLayoutManager; later calls
            // only hand the new tag list to the existing adapter.
            if (tagAdapter == null) {
                tagAdapter = new ProActivityTagAdapter(mContext, goodsDetailDataManager.getProTagList(activityList));
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
                rcy_activity_list.setLayoutManager(mLinearLayoutManager);
                mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcy_activity_list.setAdapter(tagAdapter);

                ((SimpleItemAnimator) rcy_activity_list.getItemAnimator()).setSupportsChangeAnimations(false);
            } else {
                tagAdapter.setActivityTagList(goodsDetailDataManager.getProTagList(activityList));
            }
        }

    }

    /**
     * Host callback fired after each check toggle with no arguments; the host reads the new state
     * back through getMyCollectSelectCount or getSelectProSpuIds.
     */
    public interface MyCollectProductAdapterDelegate {
        void selectItemClick();
    }
}
