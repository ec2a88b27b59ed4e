/*
 * Binds one store's purchasable cart products to swipeable rows. Each row shows the picture, name,
 * cleaned spec text, price, quantity stepper, selection tick, activity tags, free-shipping label
 * and gift list. Picture and info clicks open GoodsDetailActivity directly. Collect, confirmed
 * delete, selection toggle, quantity change and decrement-at-minimum are reported to the
 * registered delegate with the SKU id and, where needed, the row index. The store's
 * LGShopCartActInfo supplies the rule id sent with quantity changes. None of these handlers edit
 * the list or the beans; they only report the action.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGNumMinusAddDelayView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UniverserDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.DragItemHelpter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.LGSwipeLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.SwipeMenuLayout;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCartSingleProListAdapater2 extends RecyclerView.Adapter<ShopCartSingleProListAdapater2.MyViewHolder> implements DragItemHelpter.Callback {

    /**
     * Null until regisDelegate; every handler that reports an action checks it first, while the
     * two detail-opening handlers do not use it.
     */
    private ShopCartSingleProListAdapaterDelegate delegate;

    /**
     * Defaults to an empty list so a null constructor argument gives a count of 0.
     */
    private List<LGShopCartProBean> productSingleEntities=new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecycler;

    /**
     * May be null, or may have no current rule or rule id; in those cases quantity changes send an
     * empty rule id.
     */
    private LGShopCartActInfo mLgShopCartActInfo;//当前店铺对应的活动信息

    /**
     * The list is stored by reference; null data keeps the empty default.
     */
    public ShopCartSingleProListAdapater2(Context context, List<LGShopCartProBean> data, final LGShopCartActInfo mLgShopCartActInfo){
        this.mContext=context;;
        if(data!=null) {
            this.productSingleEntities = data;
        }
        this.mLgShopCartActInfo=mLgShopCartActInfo;

    }

    public void regisDelegate(ShopCartSingleProListAdapaterDelegate delegate){
        this.delegate=delegate;
    }

    @Override
    public int getItemCount() {
        return productSingleEntities.size();
    }

    @Override
    public ShopCartSingleProListAdapater2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_shopcart_storage_product_item2, parent, false);
        return new ShopCartSingleProListAdapater2.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopCartSingleProListAdapater2.MyViewHolder holder, final int position) {

        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);
        if(productSingleEntities==null||position>=productSingleEntities.size()){
            return;
        }

        final LGShopCartProBean bean=productSingleEntities.get(position);

        ImageManager.loadImg(bean.getMainImg(),holder.imgv_pro_pic);

        holder.tv_product_name.setText(bean.getSkuName());
        // Spec values are passed through StringUtils.clearInvalidSpec before display.
        String clearSpecVaue= StringUtils.clearInvalidSpec(bean.getSpecsValues());
        holder.tv_product_discrption.setText(clearSpecVaue);//规格属性展示
        holder.numview_plus_add.setNum(bean.getCount());

        // Activity type 5 shows getSpecPrice and any other case shows getPrice, both formatted
        // with the px30 dimension. For example, a SKU with activity type 1 shows its getPrice
        // value.
        if(bean!=null&&bean.getSkuActivityBean()!=null
                &&bean.getSkuActivityBean().getActivityType()==5){
            //秒杀商品
            holder.tv_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(bean.getSpecPrice(),mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
        }else {
            holder.tv_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(bean.getPrice(),mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
        }

        //选中状态
        if(bean.getSelected()==1){
            holder.cb_shopcart_product.setImageResource(R.mipmap.shopcart_select_confirm);
        }else{
            holder.cb_shopcart_product.setImageResource(R.mipmap.shopcart_select_none);
        }

        // The stepper minimum follows the minimum order quantity when it is above 1. For example,
        // 3 gives a minimum of 3, while 0 or 1 gives 1.
        if(bean.getMinimumOrderQuantity()>1){
            //起订量处理
            holder.numview_plus_add.setMinNum(bean.getMinimumOrderQuantity());
        }else{
            holder.numview_plus_add.setMinNum(1);
        }
        // Hidden first because a recycled holder may still show it from an earlier type 5 row;
        // only case 5 makes it visible again.
        holder.imgv_activity_tag_limit.setVisibility(View.GONE);
        if (bean.getSkuActivityBean()!=null){//单品的活动类型
            holder.rv_activity_with_sku.setVisibility(View.VISIBLE);
            // Types 1 to 4 each pick a tag background and leave the activity block visible. Type 5
            // shows the seckill tag and hides the block. Any other type hides the block.
            switch (bean.getSkuActivityBean().getActivityType()){//活动类型为(1->满减；2->满n件打折；3->订单满额赠品；4->订单满件赠品；5->秒杀)
                case 1:
                    holder.imgv_activity_tag_discount.setBackground(mContext.getResources().getDrawable(R.mipmap.activity_man_minus));//满减
                    break;
                case 2:
                    holder.imgv_activity_tag_discount.setBackground(mContext.getResources().getDrawable(R.mipmap.activity_man_num_discount));//满件折扣
                    break;
                case 3:
                    holder.imgv_activity_tag_discount.setBackground(mContext.getResources().getDrawable(R.mipmap.activity_man_money_gift));//满额赠品
                    break;
                case 4:
                    holder.imgv_activity_tag_discount.setBackground(mContext.getResources().getDrawable(R.mipmap.activity_man_num_gift));//满件赠
                    break;
                case 5:
                    holder.imgv_activity_tag_limit.setVisibility(View.VISIBLE);//秒杀活动标签
                    holder.rv_activity_with_sku.setVisibility(View.GONE);//优惠活动标签
                    break;
                default:
                    holder.rv_activity_with_sku.setVisibility(View.GONE);
                    break;
            }

            String skuActivityLabel=bean.getSkuActivityBean().getActTitleByTypeRule();
            // An empty label leaves the description text view as it was.
            if(!TextUtils.isEmpty(skuActivityLabel)) {
                holder.tv_product_activity_dis.setText(skuActivityLabel);//活动描述（条形描述）
            }
        }else {
            holder.rv_activity_with_sku.setVisibility(View.GONE);
        }
        //单品的所有活动标签列表
        if (bean.getSkuActivityBean() != null&&bean.getSkuActivityBean().getActivityTagList() != null&&bean.getSkuActivityBean().getActivityTagList().size()>0) {
            // A new tag adapter and horizontal layout manager are created on every bind of a row
            // with tags.
            List<LGActivityTag> proTagList=new GoodsDetailDataManager().getProTagList(bean.getSkuActivityBean().getActivityTagList());
            if(proTagList!=null&&proTagList.size()>0){
                holder.rcy_activity_list.setVisibility(View.VISIBLE);
                ProActivityTagAdapter adapter= new ProActivityTagAdapter(mContext, proTagList);
                holder.rcy_activity_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                holder.rcy_activity_list.setAdapter(adapter);
            }else {
                holder.rcy_activity_list.setVisibility(View.GONE);
            }

        } else {
            holder.rcy_activity_list.setVisibility(View.GONE);
        }
        //免运费标签
        if(!TextUtils.isEmpty(bean.getFreeShippingLabel())){
            holder.tv_activity_tag_limit.setVisibility(View.VISIBLE);
            holder.tv_activity_tag_limit.setText(bean.getFreeShippingLabel());
        }else {
            holder.tv_activity_tag_limit.setVisibility(View.GONE);
        }


      //满减赠品列表数据
        if(bean!=null&&bean.getGiftProList()!=null&&bean.getGiftProList().size()>0){
            holder.tv_activity_gift_title.setVisibility(View.VISIBLE);
            holder.rcy_activity_gift.setVisibility(View.VISIBLE);
            // Gift rows go through bindItemData, which reuses the holder's gift adapter after the
            // first call.
            holder.bindItemData(bean.getGiftProList());
        }else {
            holder.tv_activity_gift_title.setVisibility(View.GONE);
            holder.rcy_activity_gift.setVisibility(View.GONE);
        }

        holder.imgv_pro_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Checked again at click time, because the list can shrink after the row was
                // bound.
                if(productSingleEntities==null||position>=productSingleEntities.size()){
                    return;
                }
                // The detail screen gets a product bean built from the cart bean, the source extra
                // "8" and the row position as a string.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("ProductBean", new LGProductBean(productSingleEntities.get(position)));
                intent.putExtra("source","8");
                intent.putExtra("sort",String.valueOf(position));
                mContext.startActivity(intent);
            }
        });

        //跳转到商品详情
        holder.rel_shopcart_message.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if(productSingleEntities==null||position>=productSingleEntities.size()){
                    return;
                }
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("ProductBean", new LGProductBean(productSingleEntities.get(position)));
                intent.putExtra("source","8");
                intent.putExtra("sort",String.valueOf(position));
                mContext.startActivity(intent);

            }
        });

        //商品的加入到收藏夹的点击
        holder.tv_cart_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // After reporting the collect, the swipe menu is closed; nothing happens without a
                // delegate.
                if(delegate!=null&&position<productSingleEntities.size()){
                    delegate.itemCollectClick(productSingleEntities.get(position).getSkuId(),productSingleEntities.get(position).getSkuName());

                    ((SwipeMenuLayout) holder.itemView).quickClose();
                }

            }
        });

        //商品的删除
        holder.tv_cart_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // Deletion needs confirmation; cancel only dismisses the dialog.
                UniverserDialog  dialog = new UniverserDialog(mContext,"确定删除此商品吗？","取消","确定");
                dialog.setOnConfirmListener(new UniverserDialog. OnConfirmListener() {
                    @Override
                    public void cancelClickListener() {
                        dialog.dismiss();
                    }

                    @Override
                    public void okClickListener() {
                        dialog.dismiss();

                        // Checked when the user confirms, since the list may change while the
                        // dialog is open.
                        if(productSingleEntities==null||position>=productSingleEntities.size()){
                            return;
                        }

                        if(delegate!=null){

                            // The delete is reported with the row index, and the menu closes only
                            // when a delegate exists.
                            delegate.itemDeleteClick(productSingleEntities.get(position).getSkuId(),position,productSingleEntities.get(position).getSkuName());

                            ((SwipeMenuLayout) holder.itemView).quickClose();
                        }
                    }
                });
                // If the dialog is a Dialog instance, it is shown through VdsAgent.showDialog;
                // otherwise show() is called directly.
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }


            }
        });

        //商品的选中
        holder.cb_shopcart_product.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if(delegate!=null&&position<productSingleEntities.size()){

                    // Sends the opposite of the current state: 1 becomes 0 and any other value
                    // becomes 1. The bean itself is left unchanged for the delegate to apply.
                    int selectedVal=0;

                    if(productSingleEntities.get(position).getSelected()==1){
                        selectedVal=0;
                    }else{
                        selectedVal=1;
                    }

                    delegate.itemStorageProductChecked(productSingleEntities.get(position).getSkuId(),selectedVal);
                }
            }
        });


        // Only onToMin and onClickJiaJian act; the other callbacks are empty.
        holder.numview_plus_add.setOnChangListen(new LGNumMinusAddDelayView.OnChangListen() {
            @Override
            public void onNumChanges(int num, boolean isBlue) {

            }

            @Override
            public void onToMin(int min) {

                if (delegate != null&&position<productSingleEntities.size()) {
                    // Reports a decrement attempted at the minimum, passing that minimum value.
                    delegate.itemNumToMinClick(productSingleEntities.get(position).getSkuId(),position,min);
                }
            }

            @Override
            public void onToMax(int max) {

            }

            @Override
            public void onClickJiaJian(int flag, boolean isMaxOrMin) {

                // Like the other handlers, this one checks the range before reading the list at
                // position.
                if (delegate != null&&position<productSingleEntities.size()) {

                    // The stepper has already applied the click, so this is the requested count.
                    int curCount = holder.numview_plus_add.getNum();

                    //判断是否是库存限制
                    if(productSingleEntities.get(position).getRepertoryCount()<curCount){
                        ToastUtil.showMessage(mContext,"库存不足啦~");

                        if(isMaxOrMin){
                            holder.numview_plus_add.setNum(curCount-1);
                        }

                        return;
                    }

                    // The current rule id is sent only when the activity info, its current rule
                    // and the rule id are all non-null; otherwise "" is sent.
                    if(mLgShopCartActInfo!=null&&mLgShopCartActInfo.getCurrentRuleInfo()!=null&&mLgShopCartActInfo.getCurrentRuleInfo().getRuleId()!=null){
                        delegate.itemNumChangeClick(productSingleEntities.get(position).getSkuId(), position, flag,productSingleEntities.get(position).getSelected(),mLgShopCartActInfo.getCurrentRuleInfo().getRuleId());
                    }else {
                        delegate.itemNumChangeClick(productSingleEntities.get(position).getSkuId(), position, flag,productSingleEntities.get(position).getSelected(),"");
                    }
                }

            }

            @Override
            public void onFocusChange(EditText editText, Boolean hasFocuse) {

            }
        });
    }

    @Override
    public LGSwipeLayout getSwipLayout(float x, float y) {
        // For DragItemHelpter, returns the RecyclerView child under the touch point, cast to
        // LGSwipeLayout.
        return (LGSwipeLayout) mRecycler.findChildViewUnder(x, y);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Created on the first bindItemData call for this holder and reused for later rows bound
         * to it.
         */
        ShopCartSkuActivityAdapater skuActivityAdapater;

        private TextView tv_activity_gift_title;

        private TextView tv_product_name,tv_product_discrption,tv_product_price,tv_cart_collection,tv_cart_delete;
        private RelativeLayout rel_shopcart_message;
        private LGNumMinusAddDelayView numview_plus_add;
        private ImageView cb_shopcart_product;

        private RoundImageView imgv_pro_pic;
        private TextView  tv_activity_tag_limit  ;//免运费标签
        private ImageView imgv_activity_tag_discount  ; //活动标签
        private RelativeLayout rv_activity_with_sku;//单品标签以后所有的数据
        private TextView   tv_product_activity_dis;//商品优惠描述
        private RecyclerView rcy_activity_gift;//满减赠品列表
        private RecyclerView rcy_activity_list;//所有活动标签列表

        private ImageView imgv_activity_tag_limit  ; //单品秒杀活动


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_cart_collection=(TextView)itemView.findViewById(R.id.tv_cart_collection);
            tv_cart_delete=(TextView)itemView.findViewById(R.id.tv_cart_delete);
            cb_shopcart_product=(ImageView)itemView.findViewById(R.id.cb_shopcart_product);

            imgv_activity_tag_limit  =(ImageView)itemView.findViewById(R.id.imgv_activity_tag_limit);
            tv_activity_tag_limit    =(TextView)itemView.findViewById(R.id.tv_activity_tag_limit);


            imgv_pro_pic=(RoundImageView)itemView.findViewById(R.id.imgv_pro_pic);


            imgv_activity_tag_discount  =(ImageView) itemView.findViewById(R.id.imgv_activity_tag_discount);
            rel_shopcart_message=(RelativeLayout) itemView.findViewById(R.id.rel_shopcart_message);
            tv_product_name      =(TextView)itemView.findViewById(R.id.tv_product_name);
            tv_product_discrption=(TextView)itemView.findViewById(R.id.tv_product_discrption);
            tv_product_price     =(TextView)itemView.findViewById(R.id.tv_product_price);
            numview_plus_add =(LGNumMinusAddDelayView)itemView.findViewById(R.id.numview_plus_add);


            rv_activity_with_sku       =(RelativeLayout) itemView.findViewById(R.id.rv_activity_with_sku);


            tv_activity_gift_title    =(TextView) itemView.findViewById(R.id.tv_activity_gift_title);
            tv_product_activity_dis  =(TextView) itemView.findViewById(R.id.tv_product_activity_dis);
            rcy_activity_gift  =(RecyclerView) itemView.findViewById(R.id.rcy_activity_gift);
            rcy_activity_list  =(RecyclerView) itemView.findViewById(R.id.rcy_activity_list);
        }

        /**
         * Null leaves the gift list unchanged. The first call creates the adapter and a vertical
         * layout manager, and later calls pass the new list to the existing adapter.
         */
        public void bindItemData(List<LGProductBean> results) {

            if (results == null) {
                return;
            }
            if (skuActivityAdapater == null) {
                skuActivityAdapater = new ShopCartSkuActivityAdapater(mContext, results);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

                rcy_activity_gift.setLayoutManager(linearLayoutManager);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                rcy_activity_gift.setAdapter(skuActivityAdapater);

            } else {

                skuActivityAdapater.setProductBeanList(results);
            }

        }
    }

    /**
     * 购物车中商品的点击处理监听器回调方法接口。
     */
    public interface ShopCartSingleProListAdapaterDelegate {


        /**
         * 加入到收藏夹的点击回调
         */
        void itemCollectClick(String skuId,String skuName);

        /**
         * 删除商品时的点击回调
         */
        void itemDeleteClick(String skuId,int itemIndex,String skuName);


        /**
         * 单个商品选中状态变化时候的点击回调
         */
        void itemStorageProductChecked(String skuId,int selected);


        /**
         * 购买数量编辑时的点击回调
         */
        void itemNumChangeClick(String skuId, int itemIndex, int flag, int selected, String ruleId);


        /**
         * 购买数量已到最小值时，继续点击减号的点击回调
         */
        void itemNumToMinClick(String skuId, int index, int min);


    }
}
