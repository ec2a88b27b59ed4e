/*
 * Shows the line items of one order (LGOrderWareHouseDemo) as rows with image, name, specs, price,
 * quantity, up to three corner promo images, a horizontal activity tag list and a group-buy status
 * label. Order status, order type and group-buy state are given once to the constructor and apply
 * to every row: orderType 7 hides the quantity and sends image taps to BedRockGoodDetailActivity,
 * while orderType 5 enables the group-buy label and its tap to CollageDetailActivity. Because
 * holders are recycled, onBindViewHolder sets the visibility of each optional view on every path.
 * Whole-row taps go to a listener registered through setOnItemClickListener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderWareHouseDemo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyImageGetter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderStateGoodsAdapter extends RecyclerView.Adapter<OrderStateGoodsAdapter.MyViewHodle> {

    private Context mContext;
    /**
     * The constructor replaces this default with the caller's list itself, not a copy, and that
     * list may be null; getItemCount and onBindViewHolder both allow for it.
     */
    private List<LGOrderWareHouseDemo> mList = new ArrayList<>();
    private int mOrderStatus;//订单状态，11 为已关闭

    /**
     * Only the values 7 and 5 change behaviour in this adapter; any other type gets the normal
     * product layout and no group-buy label.
     */
    private int orderType;
    /**
     * Group-buy state; read only when orderType is 5, where 5 to 8 each map to a label text.
     */
    private int mCutState;

    /**
     * All three settings are fixed here and have no setters, so an order with different settings
     * needs a new adapter.
     */
    public OrderStateGoodsAdapter(Context context, List<LGOrderWareHouseDemo> list, int orderStatus, int orderType,int cutState) {
        this.mList = list;
        this.mContext = context;
        this.mOrderStatus = orderStatus;
        this.orderType=orderType;
        this.mCutState=cutState;
    }

    @Override
    public int getItemCount() {
        // A null list simply shows zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the RecyclerView (not attached), so the layout params of the item root
        // are kept and the row fills the list's width.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_state_goods, parent, false);
        MyViewHodle myViewHodle = new MyViewHodle(v);
        return myViewHodle;
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, final int position) {
        // Skips binding when the list is null or the position is past its end, for example after
        // the list shrank without a matching notify.
        if (mList == null || position >= mList.size()) {
            return;
        }

        // Final so the click listeners below can capture it; they are recreated on every bind, so
        // a recycled holder always opens the item it currently shows.
        final LGOrderWareHouseDemo lgOrderWareHouseDemo = mList.get(position);

        //商品名称
        //处理商品名前面可能加图片
        if (lgOrderWareHouseDemo.getVirtualProductCategory() == 0) {
            holder.tvName.setText(lgOrderWareHouseDemo.getSkuName());
        }else
            {
            // The category number becomes the img src, so category 3 with name Tea gives "<img
            // src='3'/> Tea"; Html.fromHtml hands that src to MyImageGetter, built with the px35
            // dimension for both size arguments.
            String html = "<img src='" + lgOrderWareHouseDemo.getVirtualProductCategory() + "'/> " + lgOrderWareHouseDemo.getSkuName();
            holder.tvName.setText(Html.fromHtml(html, new MyImageGetter(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.px35), mContext.getResources().getDimensionPixelOffset(R.dimen.px35)), null));
        }
        //商品的参数
        String textParams = lgOrderWareHouseDemo.getSpecsValues();
        textParams = StringUtils.clearInvalidSpec(textParams);
            holder.tvParams.setText(textParams);
        //商品的价格
        holder.tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(lgOrderWareHouseDemo.getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        //商品的数量
        if (orderType==7)
        {
            //渣渣订单不显示数量
            holder.tvCount.setText("");
        }else {
            // Quantity 2 shows as "x 2".
            holder.tvCount.setText("x " + lgOrderWareHouseDemo.getQuantity());
        }
        ImageManager.loadImg(lgOrderWareHouseDemo.getMainImg(), holder.imgvPro);
        // Always hidden in this adapter, so a recycled row never shows it.
        holder.imgv_order_sku_tag.setVisibility(View.GONE);

        //所有订单类型中的商品都应该点击跳转到详情页面
        holder.imgvPro.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Passes the click to the GrowingIO VdsAgent before the adapter's own handling.
                VdsAgent.onClick(this, view);

                // Both branches build the same LGProductBean and the same extras and differ only
                // in the target activity, so a change to the extras has to be made in both.
                if(orderType==7)
                {
                    //跳转到渣渣详情页面
                    Intent detail = new Intent(mContext, BedRockGoodDetailActivity.class);
                    LGProductBean p = new LGProductBean();
                    p.setProCName(lgOrderWareHouseDemo.getSkuName()); //商品标题
                    p.setProPrice(lgOrderWareHouseDemo.getSalePrice()); //价格
                    p.setProPicUrl(lgOrderWareHouseDemo.getMainImg()); //图片Url
                    p.setProId(lgOrderWareHouseDemo.getSkuId()); //商品id
                    detail.putExtra("ProductBean", p); //封装到intent中用于点击进入详情页面需要传递的商品bean
                    // source and sort go in as Strings, so the receiving activity has to read them
                    // with getStringExtra.
                    detail.putExtra("source","9");
                    detail.putExtra("sort","0");
                    // No FLAG_ACTIVITY_NEW_TASK is set, so mContext must be an Activity context
                    // for this start to work.
                    mContext.startActivity(detail);
                }
                else
                {
                    //跳转到普通商品详情页面
                    Intent detail = new Intent(mContext, GoodsDetailActivity.class);
                    LGProductBean p = new LGProductBean();
                    p.setProCName(lgOrderWareHouseDemo.getSkuName()); //商品标题
                    p.setProPrice(lgOrderWareHouseDemo.getSalePrice()); //价格
                    p.setProPicUrl(lgOrderWareHouseDemo.getMainImg()); //图片Url
                    p.setProId(lgOrderWareHouseDemo.getSkuId()); //商品id
                    detail.putExtra("ProductBean", p); //封装到intent中用于点击进入详情页面需要传递的商品bean
                    detail.putExtra("source","9");
                    detail.putExtra("sort","0");
                    mContext.startActivity(detail);
                }

            }
        });

        //隐藏商品的必填选项
        holder.recy_order_good_child.setVisibility(View.GONE);

        //活动图
        if (lgOrderWareHouseDemo.getProductActBean() != null&&
                lgOrderWareHouseDemo.getProductActBean().getActivityTagList() != null &&
                lgOrderWareHouseDemo.getProductActBean().getActivityTagList().size() > 0)
        {
            // One data manager per bind derives two lists from the same activity tags: corner
            // images and product tags.
            GoodsDetailDataManager dataManager = new GoodsDetailDataManager();
            List<String> tagList = dataManager.getRightCornerTagList(lgOrderWareHouseDemo.getProductActBean().getActivityTagList());
            //商品标签
            List<LGActivityTag> proTagList= dataManager.getProTagList(lgOrderWareHouseDemo.getProductActBean().getActivityTagList());

            // Shows the first min(3, size) corner images and hides the rest; with two tags, images
            // 0 and 1 are visible and image 2 is gone, and tags beyond the third are ignored.
            if(tagList != null && tagList.size() >0){
                holder.imgv_prometo_img.setVisibility(View.VISIBLE);
                ImageManager.loadImg(tagList.get(0), holder.imgv_prometo_img);
                if(tagList.size() >1) {
                    holder.imgv_prometo_img_1.setVisibility(View.VISIBLE);
                    ImageManager.loadImg(tagList.get(1), holder.imgv_prometo_img_1);
                    if(tagList.size() >2) {
                        holder.imgv_prometo_img_2.setVisibility(View.VISIBLE);
                        ImageManager.loadImg(tagList.get(2), holder.imgv_prometo_img_2);
                    }
                    else
                    {
                        holder.imgv_prometo_img_2.setVisibility(View.GONE);
                        }
                } else
                    {
                    holder.imgv_prometo_img_1.setVisibility(View.GONE);
                    holder.imgv_prometo_img_2.setVisibility(View.GONE);
                }
            }else {
                holder.imgv_prometo_img.setVisibility(View.GONE);
                holder.imgv_prometo_img_1.setVisibility(View.GONE);
                holder.imgv_prometo_img_2.setVisibility(View.GONE);
            }

            if(proTagList != null  && proTagList.size() >0) {
                holder.rcy_activity_list.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are set on every bind, so the inner list always
                // reflects the current item's tags.
                ProActivityTagAdapter adapter=new ProActivityTagAdapter(mContext,proTagList);
                holder.rcy_activity_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                holder.rcy_activity_list.setAdapter(adapter);
            }else
                {
                // Hidden when no product tags are derived, even though activity tags exist.
                holder.rcy_activity_list.setVisibility(View.GONE);
            }
        }else
            {
            // In this branch all three corner images are hidden, so a recycled row never
            // shows them.
            holder.rcy_activity_list.setVisibility(View.GONE);
            holder.imgv_prometo_img.setVisibility(View.GONE);
            holder.imgv_prometo_img_1.setVisibility(View.GONE);
            holder.imgv_prometo_img_2.setVisibility(View.GONE);
        }

        //拼团状态显示
        if(orderType==5)
        {
            // Starts empty so the default case writes an empty text over any label left from a
            // recycled row.
            String collageText="";
            switch (mCutState)
            {
                // States 5 to 8 each show their label; any other state hides it.
                case 5:
                    collageText=" 拼团订单：待开团 ";
                    holder.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    collageText=" 拼团订单：待成团 ";
                    holder.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    collageText=" 拼团订单：拼团成功 ";
                    holder.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    collageText=" 拼团订单：拼团失败 ";
                    //判断已关闭订单，不显示
                    if(mOrderStatus==11)
                    {
                        // Status 11 is a closed order, and a failed group-buy label is not shown
                        // for it.
                        holder.tv_order_sku_collage.setVisibility(View.GONE);
                    }else
                        {
                        holder.tv_order_sku_collage.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    holder.tv_order_sku_collage.setVisibility(View.GONE);
                    break;
            }
            // The text is set even when the label is hidden.
            holder.tv_order_sku_collage.setText(collageText);
        }else
            {
            // Every order type other than 5 hides the label.
            holder.tv_order_sku_collage.setVisibility(View.GONE);
        }
        // Attached for every row but acts only for orderType 5; in other orders the label is GONE
        // and cannot be tapped.
        holder.tv_order_sku_collage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if(orderType==5)
                {
                    Intent detailActIntent = new Intent(mContext, CollageDetailActivity.class);
                    LGCollageProBean collageProBean = new LGCollageProBean();
                    // The detail screen receives the SKU id, the activity id as the bean id, and
                    // the user's group-buy id.
                    collageProBean.setSkuId(lgOrderWareHouseDemo.getSkuId()); //sku
                    collageProBean.setId(lgOrderWareHouseDemo.getActivityId()); //活动id
                    collageProBean.setUserCutActivityId(lgOrderWareHouseDemo.getUserCutId());//用户拼团id
                    detailActIntent.putExtra("LGCollageProBean", collageProBean);
                    mContext.startActivity(detailActIntent);
                }
            }
        });

    }

    /**
     * Row holder whose widget fields are filled by ButterKnife.bind in the constructor.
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

        @BindView(R.id.recy_order_good_child)
        RecyclerView recy_order_good_child;

        @BindView(R.id.imgv_order_sku_tag)
        ImageView imgv_order_sku_tag;

        @BindView(R.id.rcy_activity_list)
        RecyclerView rcy_activity_list;

        @BindView(R.id.tv_order_sku_collage)
        TextView tv_order_sku_collage;

        public MyViewHodle(View itemView) {
            super(itemView);
            // Must run before any field is used; every bound view is required, so a layout missing
            // one of these ids fails here.
            ButterKnife.bind(this, itemView);

            // Set once per holder; the listener field is read at click time, so a listener
            // registered after the rows exist still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // With no listener registered, a row tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClick(view);
                    }
                }
            });
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The callback gets only the clicked row view, not its position or item, so callers must work
     * those out from the view.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View view);
    }

}
