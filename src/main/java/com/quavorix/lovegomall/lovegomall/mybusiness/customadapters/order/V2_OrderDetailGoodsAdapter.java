/*
 * Binds the goods rows of an order detail screen, each showing a name, spec text, price, count and
 * image, plus an optional nested list of child items. onBindViewHolder reads each row's bean
 * together with the order state and type given to the constructor to decide what shows. Image taps
 * open the goods detail screen, while after-sale button taps and nested card taps go to the
 * OnItemClickListener set through setOnItemClickListener. The order type must be known before any
 * holder is built, since each holder reads it once when created.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyImageGetter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面商品相关列表适配器(子商品list也嵌套使用了)
 */
public class V2_OrderDetailGoodsAdapter extends RecyclerView.Adapter<V2_OrderDetailGoodsAdapter.MyViewHodle> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The constructor replaces this with the caller's list without copying it, and getItemCount
     * treats a null list as empty.
     */
    private List<LGOrderSkuDetailBean> mList = new ArrayList<>();
    /**
     * Only states 3 and 4 can show the middle after-sale layout, and the constructor always
     * overwrites the initial 1.
     */
    private int mOrderState = 1;//传进来的当前订单状态
    /**
     * Type 7 clears the count, hides the middle layout, adds a divider in each new holder and uses
     * the card list for children.
     */
    private int mOrderType;
    private int mCutState;

    public V2_OrderDetailGoodsAdapter(Context context, List<LGOrderSkuDetailBean> list, int orderState, int OrderType,
            int cutState) {
        mContext = context;
        mList = list;
        mOrderState = orderState;
        mOrderType = OrderType;
        mCutState = cutState;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent (not attached) keeps the layout params in the item's root
        // XML, so the row fills the list's width.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_goods, parent, false);
        return new MyViewHodle(convertView);
    }

    @Override
    public void onBindViewHolder(final MyViewHodle holder, int position) {
        // A null entry returns before any view is set, so the row keeps whatever an earlier bind
        // put in it.
        final LGOrderSkuDetailBean detailBean = mList.get(position);
        if (detailBean == null) {
            return;
        }

        // Category 0 shows the plain name. Any other value becomes the src of an inline img tag
        // before the name, which Html.fromHtml passes to MyImageGetter at px35 by px35. For
        // example, category 2 with name Tea gives the markup <img src='2'/> Tea.
        if (detailBean.getVirtualProductCategory() == 0) {
            holder.tvName.setText(detailBean.getSkuName());
        } else {
            /*设置特殊字符的字体样式*/
            String textResult = "<img src='" + detailBean.getVirtualProductCategory() + "'/> " + detailBean.getSkuName();
            holder.tvName.setText(Html.fromHtml(textResult,
                    new MyImageGetter(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.px35),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.px35)), null));
        }

        // The spec text shows with the 已选 prefix only when it is non-empty after cleaning and not
        // the placeholder "--". Otherwise the text is cleared so a recycled row does not keep old
        // specs.
        String skuSpecvalue = StringUtils.clearInvalidSpec(detailBean.getSpecValues());
        if (!TextUtils.isEmpty(skuSpecvalue) && !TextUtils.equals("--", skuSpecvalue)) {
            holder.tvParams.setText("已选：" + skuSpecvalue);
        } else {
            holder.tvParams.setText("");
        }

        // The price label uses the px28 size, larger than the px26 used by the order state list.
        CharSequence priceStr = TempUtils.getDifferentSizePriceStrLabel(detailBean.getSalePrice(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.px28));
        holder.tvPrice.setText(priceStr);
        //虚拟卡券隐藏数量
        if (mOrderType != 7) {
            // A quantity of 3 shows as "x 3", while type 7 clears the count instead.
            holder.tvCount.setText("x " + String.valueOf(detailBean.getQuantity()));
        } else {
            holder.tvCount.setText("");
        }
        //商品的主图
        ImageManager.loadImg(detailBean.getMainImg(), holder.imgvPro);
        // A new listener is set on every bind, so a tap always uses the bean for the row's current
        // position.
        holder.imgvPro.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the tap to the GrowingIO agent before handling it.
                VdsAgent.onClick(this, v);
                // Passes a partial product built only from the name, price, image and sku id,
                // along with fixed source and sort extras.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                LGProductBean proObj = new LGProductBean();
                proObj.setProCName(detailBean.getSkuName());
                proObj.setProPrice(detailBean.getSalePrice());
                proObj.setProPicUrl(detailBean.getMainImg());
                proObj.setProId(detailBean.getSkuId());
                intent.putExtra("ProductBean", proObj);
                intent.putExtra("source", "13");
                intent.putExtra("sort", "0");
                mContext.startActivity(intent);
            }
        });

        //是否显示底部状态
        if (mOrderState == 3
                || mOrderState == 4) {
            // The middle layout shows only for state 3 or 4 with a type other than 7. Every other
            // branch hides it, so a recycled row never keeps it visible by mistake.
            if (mOrderType != 7) {
                holder.ll_middle_layout.setVisibility(View.VISIBLE);
            } else {
                holder.ll_middle_layout.setVisibility(View.GONE);
            }
        } else {
            holder.ll_middle_layout.setVisibility(View.GONE);
        }
        //退款点击
        holder.tv_order_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null) {
                    // Forwards the parent row's sku id and service id, and does nothing when no
                    // listener is set.
                    mOnItemClickListener.setOnItemClick(v, detailBean.getSkuId(), detailBean.getServiceId());
                }
            }
        });
        //一个商品里面可能还对应有其他SKU-子商品（隐藏状态）------------------start
        if (detailBean.getSkuDetails() != null && detailBean.getSkuDetails().size() > 0) {
            // A null or empty child list hides the nested view. Otherwise a fresh layout manager
            // and adapter are set on each bind, replacing those from the row's last use.
            holder.recy_order_good_child.setVisibility(View.VISIBLE);
            if (mOrderType == 7) {//虚拟卡券
                // A fixed size tells RecyclerView that changes to the children do not resize the
                // nested list itself.
                holder.recy_order_good_child.setHasFixedSize(true);
                holder.recy_order_good_child.setLayoutManager(new LinearLayoutManager(mContext));
                // The item decoration is added once per holder, in MyViewHodle.
                // Mode 2 is passed to the card list; card after-sale taps are forwarded with this
                // parent's skuId and serviceId plus the card's virtualNo.
                AFSCardListAdapater adapater = new AFSCardListAdapater(mContext, detailBean.getSkuDetails(), 2, new AFSCardListAdapater.OnItemClickListener() {
                    @Override
                    public void cardCouponAFS(String virtualNo) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.cardCouponAFS(detailBean.getSkuId(), detailBean.getServiceId(), virtualNo);
                        }
                    }
                });
                holder.recy_order_good_child.setAdapter(adapater);
            } else {
                holder.recy_order_good_child.setHasFixedSize(true);
                holder.recy_order_good_child.setLayoutManager(new LinearLayoutManager(mContext));
                // Children of types other than 7 go to OrderGoodsChildAdapter with the parent's
                // combine type, and no click listener is set on it here.
                OrderGoodsChildAdapter adapter = new OrderGoodsChildAdapter(mContext, detailBean.getSkuDetails(), detailBean.getSkuCombineType());
                holder.recy_order_good_child.setAdapter(adapter);
            }
        } else {
            holder.recy_order_good_child.setVisibility(View.GONE);
        }
        //一个商品里面可能还对应有其他SKU-子商品-----------------------end
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through this holder's binding class.
     */
    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_pro)
        ImageView imgvPro;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_params)
        TextView tvParams;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_order_botton)
        TextView tv_order_botton;//退款
        @BindView(R.id.recy_order_good_child)
        RecyclerView recy_order_good_child;//子商品

        @BindView(R.id.ll_middle_layout)
        LinearLayout ll_middle_layout;//售后

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The divider is added only here, once per holder, so rebinding never stacks
            // decorations. This relies on mOrderType being set before the first holder is created,
            // which the adapter constructor ensures.
            if (mOrderType == 7) {
                recy_order_good_child.addItemDecoration(new DividerItemDecoration(mContext, 1,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.px20), mContext.getResources().getColor(R.color.color_ff_ff_ff)));
            }
        }
    }

    /**
     * Click handlers read this field at tap time, so the listener may be set before or after rows
     * are bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Both calls receive the parent row's skuId and serviceId, and cardCouponAFS also gets the
     * tapped card's virtualNo.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View view, String skuId, String mServiceId);//1-进入售后方法
        void cardCouponAFS(String skuId, String mServiceId, String virtualNo);//售后-卡券使用与卡券反馈
    }
}
