/*
 * Renders each product line of an order as a RecyclerView row built from an LGShopCartProBean:
 * name, cleaned spec text, main image, quantity, price, up to three promotion corner images, a
 * horizontal strip of activity tags and an optional list of gift products. The constructor keeps
 * the caller's list by reference, and getItemCount and onBindViewHolder read it directly, so the
 * caller must notify the adapter after changing it. onCreateViewHolder inflates the row, and
 * MyViewHolder looks up its views once. Each bind then sets every conditional view's visibility
 * explicitly, so a recycled row never keeps the previous product's state.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart.ShopCartSkuActivityAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.List;

public class OrderSingleProListAdapater extends RecyclerView.Adapter<OrderSingleProListAdapater.MyViewHolder>{

    private Context mContext;
    private List<LGShopCartProBean> shopCartProBeanList;
    private int orderType;

    public OrderSingleProListAdapater(Context mContext, List<LGShopCartProBean> shopCartProBeanList, int orderType){
        this.mContext=mContext;
        this.shopCartProBeanList=shopCartProBeanList;
        this.orderType=orderType;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because size() is called on it directly; an empty list
        // gives zero rows.
        return shopCartProBeanList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets its layout params, but with attachToRoot
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_storage_product_item, parent, false);
        return new OrderSingleProListAdapater.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderSingleProListAdapater.MyViewHolder holder, int position) {
        // A position past the end of the list returns without touching the holder, so that row
        // keeps whatever it last showed.
        if( position>= shopCartProBeanList.size()){
            return;
        }
      final  LGShopCartProBean shopCartProBean = shopCartProBeanList.get(position);
      holder.tv_order_product_name.setText(shopCartProBean.getSkuName());
        // Spec values are cleaned by StringUtils first, and the visibility depends on the cleaned
        // text; INVISIBLE, unlike GONE, keeps the line's space so the row height stays the same
        // when there is no spec.
        String  stockDescrption= StringUtils.clearInvalidSpec(shopCartProBean.getSpecsValues());;
        if(!TextUtils.isEmpty(stockDescrption)) {
            holder.tv_order_product_discrption.setVisibility(View.VISIBLE);
        }else{
            holder.tv_order_product_discrption.setVisibility(View.INVISIBLE);
        }
        holder.tv_order_product_discrption.setText(stockDescrption);
        ImageManager.loadImg(shopCartProBean.getMainImg(),holder.imgv_order_pro_pic);
        // Shows the count after an "x " prefix, for example "x 3" for a count of 3.
        holder.tv_order_product_quanlity.setText("x "+shopCartProBean.getCount());
        // SKUs whose activity bean reports activity type 5 show getSpecPrice; every other SKU,
        // including one with no activity bean, shows getPrice. Both use the px30 dimension for the
        // price label.
        if (shopCartProBean != null && shopCartProBean.getSkuActivityBean() != null && shopCartProBean.getSkuActivityBean().getActivityType() == 5){
            holder.tv_order_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(shopCartProBean.getSpecPrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));

        }else {
            holder.tv_order_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(shopCartProBean.getPrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));

        }

        // The activity tag image is hidden on every bind, whatever the product.
        holder.imgv_order_act_tag.setVisibility(View.GONE);
        // Tags are handled only when the activity bean has a non-empty tag list.
        // GoodsDetailDataManager splits that list into corner image URLs and text tags for the
        // strip.
        if (shopCartProBean.getSkuActivityBean() != null && shopCartProBean.getSkuActivityBean().getActivityTagList() != null && shopCartProBean.getSkuActivityBean().getActivityTagList().size() > 0) {
            GoodsDetailDataManager dataManager = new GoodsDetailDataManager();
            List<String> imgTagList = dataManager.getRightCornerTagList(shopCartProBean.getSkuActivityBean().getActivityTagList());
            List<LGActivityTag> lgActivityTagList = dataManager.getProTagList(shopCartProBean.getSkuActivityBean().getActivityTagList());

            // Fills the three corner slots in order and hides the unused ones. For example, with
            // two URLs, slots 0 and 1 load images and slot 2 is set GONE; any URLs beyond the
            // third are ignored.
            if (imgTagList != null && imgTagList.size() > 0) {
                holder.imgv_prometo_img.setVisibility(View.VISIBLE);
                ImageManager.loadImg(imgTagList.get(0),holder.imgv_prometo_img);
                if(imgTagList.size() >1){
                    holder.imgv_prometo_img_1.setVisibility(View.VISIBLE);
                    ImageManager.loadImg(imgTagList.get(1),holder.imgv_prometo_img_1);
                    if(imgTagList.size() >2){
                        holder.imgv_prometo_img_2.setVisibility(View.VISIBLE);
                        ImageManager.loadImg(imgTagList.get(2),holder.imgv_prometo_img_2);
                    }else{
                        holder.imgv_prometo_img_2.setVisibility(View.GONE);
                    }
                }else{
                    holder.imgv_prometo_img_1.setVisibility(View.GONE);
                    holder.imgv_prometo_img_2.setVisibility(View.GONE);
                }
            }else {
                holder.imgv_prometo_img.setVisibility(View.GONE);
                holder.imgv_prometo_img_1.setVisibility(View.GONE);
                holder.imgv_prometo_img_2.setVisibility(View.GONE);
            }
            if (lgActivityTagList != null && lgActivityTagList.size() > 0){
                holder.rcy_activity_list.setVisibility(View.VISIBLE);
                // Builds a new adapter and horizontal layout manager on every bind instead of
                // reusing the ones from an earlier bind of this holder.
                ProActivityTagAdapter adapter = new ProActivityTagAdapter(mContext, lgActivityTagList);
                holder.rcy_activity_list .setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                holder.rcy_activity_list .setAdapter(adapter);

            }else {
                holder.rcy_activity_list.setVisibility(View.GONE);
            }
        }else {
            // Without activity tags, the strip and all three corner images are hidden so a
            // recycled row shows none of them.
            holder.rcy_activity_list.setVisibility(View.GONE);
            holder.imgv_prometo_img.setVisibility(View.GONE);
            holder.imgv_prometo_img_1.setVisibility(View.GONE);
            holder.imgv_prometo_img_2.setVisibility(View.GONE);
        }


        // The gift section and its title appear only for a non-empty gift list; otherwise both are
        // hidden and bindItemData is not called.
        if(shopCartProBean!=null && shopCartProBean.getGiftProList()!=null && shopCartProBean.getGiftProList().size()>0){
            holder.line_order_product_gift.setVisibility(View.VISIBLE);
            holder.tv_activity_gift_title.setVisibility(View.VISIBLE);
            holder.bindItemData(shopCartProBean.getGiftProList());
        }else{
            holder.line_order_product_gift.setVisibility(View.GONE);
            holder.tv_activity_gift_title.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the row's views, which are found once in the constructor, plus a lazily created
     * adapter for the gift list.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_order_product_name;
        private TextView tv_order_product_discrption;
        private TextView tv_order_product_quanlity;
        private TextView tv_activity_gift_title;
        private ImageView imgv_order_pro_pic;
        private ImageView imgv_prometo_img;
        private ImageView imgv_prometo_img_1;
        private ImageView imgv_prometo_img_2;
        private TextView tv_order_product_price;
        private ImageView imgv_order_act_tag;
        private LinearLayout  line_order_product_gift;
        private RecyclerView rcy_activity_gift;
        private RecyclerView  rcy_activity_list;

        /**
         * Stays null until the first bind with gifts; after that it is reused whenever this holder
         * is bound to another product that has gifts.
         */
        ShopCartSkuActivityAdapater skuActivityAdapater;


        public MyViewHolder(View view) {
            super(view);
            tv_order_product_name=(TextView) view.findViewById(R.id.tv_order_product_name);
            tv_order_product_discrption=(TextView) view.findViewById(R.id.tv_order_product_discrption);
            tv_order_product_quanlity=(TextView) view.findViewById(R.id.tv_order_product_quanlity);
            tv_activity_gift_title=(TextView) view.findViewById(R.id.tv_activity_gift_title);
            imgv_order_pro_pic=(ImageView) view.findViewById(R.id.imgv_order_pro_pic);
            imgv_prometo_img=(ImageView) view.findViewById(R.id.imgv_prometo_img);
            imgv_prometo_img_1=(ImageView) view.findViewById(R.id.imgv_prometo_img_1);
            imgv_prometo_img_2=(ImageView) view.findViewById(R.id.imgv_prometo_img_2);

            tv_order_product_price=(TextView) view.findViewById(R.id.tv_order_product_price);
            imgv_order_act_tag=(ImageView) view.findViewById(R.id.imgv_order_act_tag);
            line_order_product_gift=(LinearLayout) view.findViewById(R.id.line_order_product_gift);
            rcy_activity_gift=(RecyclerView) view.findViewById(R.id.rcy_activity_gift);
            rcy_activity_list=(RecyclerView) view.findViewById(R.id.rcy_activity_list);

        }

        /**
         * A null list returns with no change. On the first call it creates the gift adapter with a
         * vertical layout manager. Later calls pass the new list to the existing adapter through
         * setProductBeanList, so a recycled holder moving between two rows with gifts keeps one
         * adapter.
         */
        public void bindItemData(List<LGProductBean> list){

            if(list==null){
                return;
            }
            if(skuActivityAdapater==null){
                skuActivityAdapater=new ShopCartSkuActivityAdapater(mContext,list);
                rcy_activity_gift.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rcy_activity_gift.setAdapter(skuActivityAdapater);
            }else {
                skuActivityAdapater.setProductBeanList(list);
            }
        }
    }

}
