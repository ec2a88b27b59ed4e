/*
 * Binds each warehouse order line (LGOrderWareHouseDemo) into a row of the order-detail goods
 * list. Which parts of a row show depends on three values held by the adapter: the order state,
 * the order type and the group-buy (cut) state. onBindViewHolder fills the name, specs, price,
 * quantity and image, then decides on the group-buy label, the activity tags and corner badges
 * (through MyViewHodle.bindActivityData) and the after-sale button. It then picks one of several
 * nested lists: combined-product children, gifts, coupon cards or coupon goods. Clicks either open
 * a detail screen directly or go out through OnItemClickListener, and setData replaces the list
 * and all three state values together before redrawing every row.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AFSCardListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderWareHouseDemo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyImageGetter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情商品列表的adapter
 */

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.MyViewHodle> {

    /**
     * Held by reference from the constructor or setData, so later changes to the caller's list
     * appear only after a notify call; a null list gives zero rows.
     */
    List<LGOrderWareHouseDemo> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read on every bind: states 3 or 4 allow the after-sale button, 4 or 5 switch coupon items to
     * the card list, and 11 hides the failed group-buy label.
     */
    private int mOrderState = 1;
    private int mCutState;
    private int orderType;   //订单类型 ( 5-拼团订单 7-至尊母钻订单 )

    /**
     * Only stores the arguments; nothing is drawn until the RecyclerView asks for rows, and the
     * same values can later be swapped through setData.
     */
    public OrderDetailGoodsAdapter(Context context, List<LGOrderWareHouseDemo> list, int orderState, int oType,int cutState) {
        mOrderState = orderState;
        mList = list;
        mContext = context;
        mCutState = cutState;
        orderType = oType;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView (not attached), so the item root's match_parent width
        // from XML is kept and the nested card list is measured at the row's full width.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_goods, parent, false);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodle hodle, final int position) {
        // A null entry is skipped, and its holder's views are left as they are.
        final LGOrderWareHouseDemo lgOrderWareHouseDemo = mList.get(position);
        if (lgOrderWareHouseDemo == null) {
            return;
        }
    // A category of 0 means a plain name. Any other value is written into an img tag's src, so
    // Html.fromHtml hands it to the image getter as the source of the image placed before the
    // name.
    if (lgOrderWareHouseDemo.getVirtualProductCategory() == 0) {
            //非虚拟主商品
            hodle.tvName.setText(lgOrderWareHouseDemo.getSkuName());
    } else {
            //虚拟主商品
            String text = "<img src='" + lgOrderWareHouseDemo.getVirtualProductCategory() + "'/> " + lgOrderWareHouseDemo.getSkuName();
            // The px35 dimension is passed for both sizes given to the image getter.
            MyImageGetter imageGetter = new MyImageGetter(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.px35), mContext.getResources().getDimensionPixelOffset(R.dimen.px35));
            hodle.tvName.setText(Html.fromHtml(text, imageGetter, null));
        }
        String params = StringUtils.clearInvalidSpec(lgOrderWareHouseDemo.getSpecsValues());
        hodle.tvParams.setText(params);
        // The price text from TempUtils is appended after the yuan sign, with px28 passed as a
        // size for the styled label.
        hodle.tvPrice.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(lgOrderWareHouseDemo.getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px28)));
        // Type 7 orders show no quantity; every other type shows "x " and the quantity, for
        // example "x 2".
        if (orderType == 7){
            //至尊母钻
            hodle.tvCount.setText("");
        }else {
            hodle.tvCount.setText("x " + lgOrderWareHouseDemo.getQuantity());
        }
        ImageManager.loadImg(lgOrderWareHouseDemo.getMainImg(), hodle.imgvPro);
        //活动标签
        hodle.imgv_order_sku_tag.setVisibility(View.GONE);
        // For group-buy orders the label text follows mCutState, and any value outside 5 to 8
        // hides the label and leaves its text empty. For example, cut state 8 with order state 11
        // sets the failure text but hides the label, while cut state 8 with order state 2 shows
        // it.
        if (orderType == 5) {//拼团订单
            String textType = "";
            switch (mCutState) {
                case 5:
                    textType = " 拼团订单：待开团 ";
                    hodle.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    textType = " 拼团订单：待成团 ";
                    hodle.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    textType = " 拼团订单：拼团成功 ";
                    hodle.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    textType = " 拼团订单：拼团失败 ";
                    if (mOrderState == 11) {
                        hodle.tv_order_sku_collage.setVisibility(View.GONE);
                    } else {
                        hodle.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    hodle.tv_order_sku_collage.setVisibility(View.GONE);
                    break;
            }
            // The text is set even when the label is hidden, so a recycled holder never keeps text
            // from another row.
            hodle.tv_order_sku_collage.setText(textType);
        } else {
            hodle.tv_order_sku_collage.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so that it captures this row's item. It acts
        // only for type 5 orders, passing the sku id, activity id and user cut id to the group-buy
        // detail screen inside an LGCollageProBean.
        hodle.tv_order_sku_collage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (orderType == 5) {//拼团订单详情
                    Intent intent = new Intent(mContext, CollageDetailActivity.class);
                    LGCollageProBean lgCollageProBean = new LGCollageProBean();
                    lgCollageProBean.setSkuId(lgOrderWareHouseDemo.getSkuId());
                    lgCollageProBean.setId(lgOrderWareHouseDemo.getActivityId());
                    lgCollageProBean.setUserCutActivityId(lgOrderWareHouseDemo.getUserCutId());
                    intent.putExtra("LGCollageProBean",lgCollageProBean);
                    mContext.startActivity(intent);
                }
            }
        });
        //活动标签与角标
        if (lgOrderWareHouseDemo.getProductActBean() != null
                && lgOrderWareHouseDemo.getProductActBean().getActivityTagList() != null
                && lgOrderWareHouseDemo.getProductActBean().getActivityTagList().size() > 0) {
            // Only a non-empty tag list reaches bindActivityData; otherwise the tag list and all
            // three corner badges are hidden below.
            hodle.bindActivityData(lgOrderWareHouseDemo.getProductActBean().getActivityTagList());
            hodle.rcy_activity_list.setVisibility(View.VISIBLE);
        } else {
            hodle.rcy_activity_list.setVisibility(View.GONE);
            hodle.imgv_prometo_img.setVisibility(View.GONE);
            hodle.imgv_prometo_img_1.setVisibility(View.GONE);
            hodle.imgv_prometo_img_2.setVisibility(View.GONE);
        }
        // Both branches build the same LGProductBean fields and the same source and sort extras.
        // Only the target screen differs: BedRockGoodDetailActivity for type 7 orders and
        // GoodsDetailActivity for all others.
        hodle.imgvPro.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //商品详情
                if (orderType == 7){
                    //至尊母钻
                    Intent intent = new Intent(mContext, BedRockGoodDetailActivity.class);
                    LGProductBean productBean = new LGProductBean();
                    productBean.setProCName(lgOrderWareHouseDemo.getSkuName());
                    productBean.setProPrice(lgOrderWareHouseDemo.getSalePrice());
                    productBean.setProPicUrl(lgOrderWareHouseDemo.getMainImg());
                    productBean.setProId(lgOrderWareHouseDemo.getSkuId());
                    intent.putExtra("ProductBean", productBean);
                    intent.putExtra("source", "10");
                    intent.putExtra("sort", "0");
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    LGProductBean productBean = new LGProductBean();
                    productBean.setProCName(lgOrderWareHouseDemo.getSkuName());
                    productBean.setProPrice(lgOrderWareHouseDemo.getSalePrice());
                    productBean.setProPicUrl(lgOrderWareHouseDemo.getMainImg());
                    productBean.setProId(lgOrderWareHouseDemo.getSkuId());
                    intent.putExtra("ProductBean", productBean);
                    intent.putExtra("source", "10");
                    intent.putExtra("sort", "0");
                    mContext.startActivity(intent);
                }
            }
        });

        //售后
        if (mOrderState == 3 || mOrderState == 4) {
            // After-sale controls need order state 3 or 4, an order type other than 7, and an item
            // after-sales status of 1. The button and the middle layout are always shown or hidden
            // together.
            if (orderType == 7){
                //至尊母钻
                // 售后按钮
                hodle.tv_order_botton.setVisibility(View.GONE);
                hodle.ll_middle_layout.setVisibility(View.GONE);
            }else {
                if (lgOrderWareHouseDemo.getAftersalesStatus() == 1) {
                    // 售后按钮
                    hodle.tv_order_botton.setVisibility(View.VISIBLE);
                    hodle.ll_middle_layout.setVisibility(View.VISIBLE);
                } else {
                    hodle.tv_order_botton.setVisibility(View.GONE);
                    hodle.ll_middle_layout.setVisibility(View.GONE);
                }
            }
        } else {
            hodle.tv_order_botton.setVisibility(View.GONE);
            hodle.ll_middle_layout.setVisibility(View.GONE);
        }

        // Forwards only the sku id, with an empty string for the collage state; nothing happens if
        // no listener has been set.
        hodle.tv_order_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemSeviceClick(v, lgOrderWareHouseDemo.getSkuId(),"");
                }
            }
        });

        //商品类型  1-组合商品
        if (lgOrderWareHouseDemo.getSkuCombineType() == 1) {
            // Combined products never show the gift or coupon sections; their sub-items go into
            // recy_order_good_child instead.
            hodle.line_order_product_gift.setVisibility(View.GONE);
            hodle.line_coupon_goods.setVisibility(View.GONE);
            //组合商品
            if (lgOrderWareHouseDemo.getOrderSkuDetails() != null && lgOrderWareHouseDemo.getOrderSkuDetails().size() > 0) {
                hodle.recy_order_good_child.setVisibility(View.VISIBLE);
                // recy_order_good_child is also used for coupon cards, which add a divider. It is
                // removed here so that a holder recycled from a coupon row does not keep that
                // spacing under combined-product children.
                if (hodle.childDivider != null) {
                    hodle.recy_order_good_child.removeItemDecoration(hodle.childDivider);
                    hodle.childDivider = null;
                }
                hodle.recy_order_good_child.setHasFixedSize(true);
                hodle.recy_order_good_child.setLayoutManager(new LinearLayoutManager(mContext));
                // A fresh layout manager and adapter are set on every bind, so a recycled holder
                // always shows this item's details.
                hodle.recy_order_good_child.setAdapter(new OrderGoodsChildAdapter(mContext, lgOrderWareHouseDemo.getOrderSkuDetails(), lgOrderWareHouseDemo.getSkuCombineType()));
            } else {
                hodle.recy_order_good_child.setVisibility(View.GONE);
            }
        } else {
            // For single products the child list stays hidden unless the coupon card branch below
            // shows it again.
            hodle.recy_order_good_child.setVisibility(View.GONE);
            //单品商品
            //礼品赠品列表
           if (lgOrderWareHouseDemo.getOrderSkuDetails() != null && lgOrderWareHouseDemo.getOrderSkuDetails().size() > 0) {
               // Sku type 1 is handled as a coupon item; every other type goes through the gift
               // check.
               if (lgOrderWareHouseDemo.getSkuType() != 1){
                   hodle.line_coupon_goods.setVisibility(View.GONE);
               //非优惠卷商品
               boolean haveGift = false;
               // Stops at the first child with isGift equal to 1, since a single gift is enough to
               // show the whole gift section.
               for (LGChildSkuDetailBean child:lgOrderWareHouseDemo.getOrderSkuDetails()) {
                   if (child.getIsGift() == 1){
                       //判断是否存在赠品
                       haveGift = true;
                       break;
                   }
               }
               if (haveGift == true){
                   hodle.line_order_product_gift.setVisibility(View.VISIBLE);
                   LinearLayoutManager manager = new LinearLayoutManager(mContext);
                   hodle.rcy_activity_gift.setLayoutManager(manager);
                   manager.setOrientation(LinearLayoutManager.VERTICAL);
                   // The adapter receives the full detail list, not only the gift children.
                   hodle.rcy_activity_gift.setAdapter(new OrderDetailSkuActivityAdapater(mContext,lgOrderWareHouseDemo.getOrderSkuDetails()));
               }else {
                   hodle.line_order_product_gift.setVisibility(View.GONE);
               }
               }else {
                     //优惠卷列表的显示
                   hodle.line_order_product_gift.setVisibility(View.GONE);
                    // Order states 4 and 5 show coupon items as a card list inside
                    // recy_order_good_child. The card callback is passed on as cardCouponAFS with
                    // this row's sku id and an empty name. Other states show the plain coupon
                    // goods list instead.
                    if (mOrderState == 4 || mOrderState == 5){
                        hodle.recy_order_good_child.setVisibility(View.VISIBLE);
                        hodle.line_coupon_goods.setVisibility(View.GONE);
                        hodle.recy_order_good_child.setHasFixedSize(true);
                        hodle.recy_order_good_child.setLayoutManager(new LinearLayoutManager(mContext));
                        // The 20px divider is added once per holder and kept across rebinds.
                        if (hodle.childDivider == null) {
                            hodle.childDivider = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, mContext.getResources().getDimensionPixelOffset(R.dimen.px20), mContext.getResources().getColor(R.color.color_ff_ff_ff));
                            hodle.recy_order_good_child.addItemDecoration(hodle.childDivider);
                        }
                        hodle.recy_order_good_child.setAdapter(new AFSCardListAdapater(mContext, lgOrderWareHouseDemo.getOrderSkuDetails(), 1, new AFSCardListAdapater.OnItemClickListener() {
                            @Override
                            public void cardCouponAFS(String afsCardC) {
                                //优惠卷列表售后
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.cardCouponAFS(lgOrderWareHouseDemo.getSkuId(), "", afsCardC);
                                }
                            }
                        }));
                    }else {
                        hodle.line_coupon_goods.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        hodle.rcy_coupon_goods.setLayoutManager(manager);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        hodle.rcy_coupon_goods.setAdapter(new OrderDetailCouponSkuAdapater(mContext,lgOrderWareHouseDemo.getOrderSkuDetails()));
                    }
               }
            } else {
               //没有赠品
                hodle.line_order_product_gift.setVisibility(View.GONE);
                // With no child details at all, neither the gift section nor the coupon section is
                // shown.
                hodle.line_coupon_goods.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Can be set after holders exist, because every click handler reads this field at click time
     * rather than at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A non-static inner class, so its click handler and bindActivityData can use the adapter's
     * listener and context.
     */
    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_pro)
        ImageView imgvPro;
        @BindView(R.id.imgv_prometo_img)
        ImageView imgv_prometo_img;
        @BindView(R.id.imgv_prometo_img_1)
        ImageView imgv_prometo_img_1;
        @BindView(R.id.imgv_prometo_img_2)
        ImageView imgv_prometo_img_2;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_params)
        TextView tvParams;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_order_botton)
        TextView tv_order_botton;
        @BindView(R.id.recy_order_good_child)
        RecyclerView recy_order_good_child;
        @BindView(R.id.imgv_order_sku_tag)
        ImageView imgv_order_sku_tag;
        @BindView(R.id.ll_middle_layout)
        LinearLayout ll_middle_layout;
        @BindView(R.id.rcy_activity_list)
        RecyclerView rcy_activity_list;
        @BindView(R.id.tv_order_sku_collage)
        TextView tv_order_sku_collage;
        @BindView(R.id.line_order_product_gift)
        LinearLayout line_order_product_gift;
        @BindView(R.id.rcy_activity_gift)
        RecyclerView rcy_activity_gift;
        @BindView(R.id.line_coupon_goods)
        LinearLayout line_coupon_goods;
        @BindView(R.id.rcy_coupon_goods)
        RecyclerView rcy_coupon_goods;
        /**
         * Not bound to a view. It tracks the divider this holder's child list carries, so the
         * divider is added at most once and can be removed again.
         */
        DividerItemDecoration childDivider;

        public MyViewHodle(View itemView) {
            super(itemView);
            // Must run before any field is used, since it fills every @BindView field from
            // itemView.
            ButterKnife.bind(this, itemView);

            // Attached once per holder, so a whole-row click reports only the clicked view, not
            // the item or its position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClick(v);
                    }
                }
            });
        }

        /**
         * 活动角标的绑定
         */
        public void bindActivityData(List<LGActivityTag> activityTagList) {
            // Uses a new GoodsDetailDataManager on each call to split the tags into corner image
            // sources and promotion tags.
            if (activityTagList != null && activityTagList.size() > 0) {
                GoodsDetailDataManager dataManager = new GoodsDetailDataManager();
                List<String> rightConners = dataManager.getRightCornerTagList(activityTagList);
                List<LGActivityTag> tags = dataManager.getProTagList(activityTagList);

                //右上角角标
                if (rightConners != null && rightConners.size() > 0) {
                    // Up to three corner badges are filled from the first entries, in order, and
                    // any further entries are ignored. For example, two entries show the first two
                    // badges and hide the third.
                    imgv_prometo_img.setVisibility(View.VISIBLE);
                    ImageManager.loadImg(rightConners.get(0), imgv_prometo_img);
                    if (rightConners.size() > 1) {
                        imgv_prometo_img_1.setVisibility(View.VISIBLE);
                        ImageManager.loadImg(rightConners.get(1), imgv_prometo_img_1);
                        if (rightConners.size() > 2) {
                            imgv_prometo_img_2.setVisibility(View.VISIBLE);
                            ImageManager.loadImg(rightConners.get(2), imgv_prometo_img_2);
                        } else {
                            imgv_prometo_img_2.setVisibility(View.GONE);
                        }
                    } else {
                        imgv_prometo_img_1.setVisibility(View.GONE);
                        imgv_prometo_img_2.setVisibility(View.GONE);
                    }
                } else {
                    imgv_prometo_img.setVisibility(View.GONE);
                    imgv_prometo_img_1.setVisibility(View.GONE);
                    imgv_prometo_img_2.setVisibility(View.GONE);
                }

                //促销标签
                if (tags != null && tags.size() > 0) {
                    // Promotion tags scroll horizontally in their own list, which gets a new
                    // adapter on each call.
                    rcy_activity_list.setVisibility(View.VISIBLE);
                    ProActivityTagAdapter proActivityTagAdapter = new ProActivityTagAdapter(mContext, tags);
                    rcy_activity_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rcy_activity_list.setAdapter(proActivityTagAdapter);
                } else {
                    rcy_activity_list.setVisibility(View.GONE);
                }
            } else {
                //活动角标
                rcy_activity_list.setVisibility(View.GONE);
                // Reached only when the given list is null or empty, and hides every tag and badge
                // view.
                imgv_prometo_img.setVisibility(View.GONE);
                imgv_prometo_img_1.setVisibility(View.GONE);
                imgv_prometo_img_2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Replaces the list and all three state values at once, then redraws every row, since any of
     * them can change what a row shows.
     */
    public void setData(List<LGOrderWareHouseDemo> list, int orderStatus, int orderT, int cutState) {
        mOrderState = orderStatus;
        mList = list;
        orderType = orderT;
        mCutState = cutState;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen hosting the list to handle row clicks and after-sale actions.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View v);

        /**
         * Called from the after-sale button with the row's sku id; this adapter always passes an
         * empty string as the last argument.
         */
        void setOnItemSeviceClick(View v, String skuID, String orderCollageState);

        /**
         * Called when a coupon card asks for after-sale service, with this row's sku id, an empty
         * name and the card id supplied by the card list.
         */
        void cardCouponAFS(String skuId, String skuName, String cardCouponId);
    }


}
