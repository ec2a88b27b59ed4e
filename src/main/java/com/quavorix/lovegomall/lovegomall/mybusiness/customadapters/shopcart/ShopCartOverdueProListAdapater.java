/*
 * Lists the cart's products that can no longer be bought. Each row shows the picture, the SKU name
 * and a status label chosen from the bean's invalid-status code, plus a collect button. The list
 * is held by reference: setShopCartProBeanList replaces it and clearAllOverdueProList empties it,
 * and both call notifyDataSetChanged so the visible rows rebind. Collect clicks pass only the
 * row's SKU id to the delegate set through regisDelegate, and do nothing while no delegate is set.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class ShopCartOverdueProListAdapater extends RecyclerView.Adapter<ShopCartOverdueProListAdapater.MyViewHolder>  {

   /**
    * Stays null until regisDelegate is called; the collect handler checks for null, so clicks
    * before registration are ignored.
    */
   private ShopCartOverdueProListAdapaterDelegate delegate;

    /**
     * Starts as an empty list so getItemCount returns 0 when the constructor receives null data.
     */
    private List<LGShopCartProBean> shopCartProBeanList=new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list object itself, not a copy, so later edits the caller makes appear
     * only after another notify call.
     */
    public void setShopCartProBeanList(List<LGShopCartProBean> mSortBeanList) {
        this.shopCartProBeanList = mSortBeanList;
        notifyDataSetChanged();
    }


    /**
     * 清除所有失效商品列表
     */
    public void clearAllOverdueProList(){
        if(shopCartProBeanList!=null) {
            // Locks on the list object itself, so this only excludes other code that synchronizes
            // on the same list instance.
            synchronized (shopCartProBeanList) {
                shopCartProBeanList.clear();
                notifyDataSetChanged();
            }
        }
    }

    public ShopCartOverdueProListAdapater(Context context, List<LGShopCartProBean> data){
        this.mContext=context;;
        // With null data the empty default list is kept.
        if(data!=null) {
            this.shopCartProBeanList = data;
        }
    }

    public void regisDelegate(ShopCartOverdueProListAdapaterDelegate delegate){
        this.delegate=delegate;
    }

    @Override
    public int getItemCount() {
        return shopCartProBeanList.size();
    }

    @Override
    public ShopCartOverdueProListAdapater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_shopcart_offline_product, parent, false);
        return new ShopCartOverdueProListAdapater.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopCartOverdueProListAdapater.MyViewHolder holder, final int position) {

        // Skips binding for a position past the current list size.
        if(position>=shopCartProBeanList.size()){
            return;
        }

         final LGShopCartProBean bean=shopCartProBeanList.get(position);
        //图片
        ImageManager.loadImg(bean.getMainImg()+"", holder.imgv_pro_invalid_pic);

        holder.tv_product_invalid_name.setText(bean.getSkuName());
        // Status code to label: 3 gives the sold-out text, 1 the disabled text, 2 the not-for-sale
        // text, and 0 or any other value, such as 7, gives the off-the-shelf text.
        switch (bean.getShopCarInvalidStatus()){
            case 0:
                holder.tv_goods_sold_out_v.setText("已下架");
                break;
            case 1:
                holder.tv_goods_sold_out_v.setText("已停用");
                break;
            case 2:
                holder.tv_goods_sold_out_v.setText("暂不销售");
                break;
            case 3:
                holder.tv_goods_sold_out_v.setText("已售罄");
                break;
            default:
                holder.tv_goods_sold_out_v.setText("已下架");
                break;
        }
        holder.tv_cart_product_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if(delegate!=null) {
                    // The SKU id is read from the list at click time, using the position captured
                    // when the row was bound.
                    delegate.itemCollectClick(shopCartProBeanList.get(position).getSkuId());
                }


            }
        });

    }


    /**
     * Looks up the row's four views once per inflated layout, so rebinding only sets their
     * contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private ImageView imgv_pro_invalid_pic;   //失效商品的图片

        private TextView tv_product_invalid_name,tv_cart_product_collection,tv_goods_sold_out_v;

        public MyViewHolder(View itemView) {
            super(itemView);

             imgv_pro_invalid_pic=(ImageView) itemView.findViewById(R.id.imgv_pro_invalid_pic);
            tv_product_invalid_name=(TextView)itemView.findViewById(R.id.tv_product_invalid_name);
           tv_cart_product_collection =(TextView)itemView.findViewById(R.id.tv_cart_product_collection);
           tv_goods_sold_out_v =(TextView)itemView.findViewById(R.id.tv_goods_sold_out_v);

        }
    }

    /**
     * 失效商品列表中商品的点击处理监听器回调方法接口。
     */
    public interface ShopCartOverdueProListAdapaterDelegate {


        /**
         * 加入到收藏夹的点击回调
         */
        void itemCollectClick(String skuId);


    }
}
