/*
 * Binds the goods rows of an order in the order state list, each showing a name, spec text, price,
 * count, image and an optional nested list of child items. Binding follows the same steps as the
 * detail adapter, but it uses a px26 price size, ignores order state, has no after-sale layout,
 * and puts type 7 children into a read-only card record list. Taps on the whole row and on
 * non-card child rows both reach the single OnItemClickListener with the tapped view, while image
 * taps open the goods detail screen. The order type must be set before holders are built, because
 * each holder reads it once.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AFSCardRecodAdapater;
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
 * 商品的显示列表适配器(商品状态列表页面使用)
 */
public class V2_OrderStateGoodsAdapter extends RecyclerView.Adapter<V2_OrderStateGoodsAdapter.MyViewHodle> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The constructor replaces this with the caller's list without copying it, and a null list
     * shows no rows.
     */
    private List<LGOrderSkuDetailBean> mList = new ArrayList<>();
    /**
     * Type 7 clears the count, adds a divider in each new holder and uses the card record adapter
     * for children.
     */
    private int mOrderType;

    public V2_OrderStateGoodsAdapter(Context context, List<LGOrderSkuDetailBean> list, int orderType) {
        mList = list;
        mContext = context;
        mOrderType = orderType;
    }

    /**
     * The listener is read at tap time, and both row taps and child row taps use it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_state_goods, parent, false);
        return new MyViewHodle(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, int position) {
        final LGOrderSkuDetailBean skuDetailBean = mList.get(position);
        // Category 0 gives the plain name. Otherwise the category value becomes an img src before
        // the name, sized px35 square through MyImageGetter. For example, category 5 with name
        // Card gives the markup <img src='5'/> Card.
        if (skuDetailBean.getVirtualProductCategory() == 0) {
            holder.tvName.setText(skuDetailBean.getSkuName());
        } else {
            /*设置特殊字符的字体样式*/
            String textResult = "<img src='" + skuDetailBean.getVirtualProductCategory() + "'/> " + skuDetailBean.getSkuName();
            holder.tvName.setText(Html.fromHtml(textResult,
                    new MyImageGetter(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.px35),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.px35)), null));
        }

        // If the cleaned spec text is Red, the row shows 已选：Red. An empty result or "--" clears
        // the field so a recycled row loses its old value.
        String skuSpecvalue = StringUtils.clearInvalidSpec(skuDetailBean.getSpecValues());
        if (!TextUtils.isEmpty(skuSpecvalue) && !TextUtils.equals("--", skuSpecvalue)) {
            holder.tvParams.setText("已选：" + skuSpecvalue);
        } else {
            holder.tvParams.setText("");
        }
        // This label size, px26, is smaller than the detail adapter's px28.
        CharSequence priceStr = TempUtils.getDifferentSizePriceStrLabel(skuDetailBean.getSalePrice(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.px26));
        holder.tvPrice.setText(priceStr);

        //虚拟卡券不展示数量
        if (mOrderType != 7) {
            // A quantity of 2 shows as "x 2", while type 7 clears the text.
            holder.tvCount.setText("x " + String.valueOf(skuDetailBean.getQuantity()));
        } else {
            holder.tvCount.setText("");
        }
        //商品的主图
        ImageManager.loadImg(skuDetailBean.getMainImg(), holder.imgvPro);
        // The listener is set on every bind so the captured bean always matches the row's current
        // position.
        holder.imgvPro.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the tap to the GrowingIO agent first.
                VdsAgent.onClick(this, v);
                // Builds a partial product from the name, price, image and sku id, adds fixed
                // source and sort extras, then starts the goods detail screen.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                LGProductBean proObj = new LGProductBean();
                proObj.setProCName(skuDetailBean.getSkuName());
                proObj.setProPrice(skuDetailBean.getSalePrice());
                proObj.setProPicUrl(skuDetailBean.getMainImg());
                proObj.setProId(skuDetailBean.getSkuId());
                intent.putExtra("ProductBean", proObj);
                intent.putExtra("source", "13");
                intent.putExtra("sort", "0");
                mContext.startActivity(intent);
            }

        });

        //一个商品里面可能还对应有其他SKU-子商品（隐藏状态）------------------start
        if (skuDetailBean.getSkuDetails() != null && skuDetailBean.getSkuDetails().size() > 0) {//有子商品
            // The nested view shows for a non-empty child list, and its layout manager and adapter
            // are recreated on each bind, replacing earlier ones.
            holder.recy_order_good_child.setVisibility(View.VISIBLE);//显示嵌套View
            if (mOrderType == 7) {//虚拟卡券
                holder.recy_order_good_child.setHasFixedSize(true);
                holder.recy_order_good_child.setLayoutManager(new LinearLayoutManager(mContext));
                // The divider is added once per holder, in MyViewHodle.
                // Read-only card record mode: arguments 0 and 0.0F are passed with no click
                // callback, so card taps here reach no listener.
                AFSCardRecodAdapater adapater = new AFSCardRecodAdapater(mContext, skuDetailBean.getSkuDetails(), 0, 0.0F);
                holder.recy_order_good_child.setAdapter(adapater);
            } else {//其他子商品
                holder.recy_order_good_child.setHasFixedSize(true);
                holder.recy_order_good_child.setLayoutManager(new LinearLayoutManager(mContext));
                // The parent's combine type is passed along with its children.
                OrderGoodsChildAdapter adapter = new OrderGoodsChildAdapter(mContext, skuDetailBean.getSkuDetails(), skuDetailBean.getSkuCombineType());
                holder.recy_order_good_child.setAdapter(adapter);
                // A child tap is passed on with the tapped view alone, the same call that a tap on
                // the whole row makes.
                adapter.setOnItemClickListener(new OrderGoodsChildAdapter.OnItemClickListener() {
                    @Override
                    public void setOnItemClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.setOnItemClick(view);
                        }
                    }
                });
            }
        } else {//没有子商品
            // Hiding the view on an empty list also covers a recycled row that had children
            // before.
            holder.recy_order_good_child.setVisibility(View.GONE);//隐藏嵌套View
        }
        //一个商品里面可能还对应有其他SKU-子商品-----------------------end
    }

    /**
     * A holder is built once per recycled row, so the divider and row click listener set here last
     * for its whole life and are never added again on bind.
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
        @BindView(R.id.recy_order_good_child)
        RecyclerView recy_order_good_child;//子商品

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This reads mOrderType, which the adapter constructor has already set, so a holder
            // built for type 7 gets exactly one divider.
            if (mOrderType == 7) {
                recy_order_good_child.addItemDecoration(new DividerItemDecoration(mContext, 1,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.px20), mContext.getResources().getColor(R.color.color_ff_ff_ff)));
            }
            // The whole-row listener is set once here and reads mOnItemClickListener when tapped,
            // so setting the listener later still works.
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
    }

    /**
     * Receives only the tapped view, with no position or bean.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View view);
    }
}
