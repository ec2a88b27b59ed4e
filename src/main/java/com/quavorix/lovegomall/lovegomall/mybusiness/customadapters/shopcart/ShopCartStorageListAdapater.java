/*
 * Lists the cart's warehouses, each row showing a name, a select-all image and a nested vertical
 * list of promotion activities driven by ShopCartActivityAdapater. On every bind the warehouse's
 * checked flag is recomputed from its products' selected values rather than kept from earlier
 * taps. Tapping the image flips that flag, writes 1 or 0 into every product's selected field, then
 * calls itemStorageChecked. Events from the nested adapter are forwarded to the same delegate with
 * the warehouse index added. Nothing reaches the outside until regisDelegate has been called, and
 * the warehouse list is read and mutated by both the adapter and its click listeners.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProWareHourse;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProCheckBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGStorageActBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//代表所有的仓库区域的Item类型
public class ShopCartStorageListAdapater extends RecyclerView.Adapter<ShopCartStorageListAdapater.MyViewHolder> {
    private Context   mContext;
    /**
     * Stays null until regisDelegate is called; every forwarding path and the select-all click
     * check it first.
     */
    private ShopCartStorageListAdapaterDelegate    delegate;

    /**
     * Starts as an empty list so getItemCount returns 0 before data arrives; the constructor keeps
     * it when passed null.
     */
    private List<LGProWareHourse> proWareHoursesList = new ArrayList<>();//需要显示的仓库数据(List)

    public void setProWareHoursesList(List<LGProWareHourse> list) {
        this.proWareHoursesList = list;

        notifyDataSetChanged();
    }

    public ShopCartStorageListAdapater(Context context, List<LGProWareHourse> list) {
        this.mContext = context;
        if(list != null){
            this.proWareHoursesList = list;
        }
    }

    public void regisDelegate(ShopCartStorageListAdapaterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        return proWareHoursesList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.listitem_shopcart_storage_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null warehouse entry returns early, leaving the recycled holder showing whatever it
        // was last bound to.
        if (proWareHoursesList.get(position) == null) {
            return;
        }
        LGProWareHourse wareHourse = proWareHoursesList.get(position);

        //仓库里的商品是否有选中的
        if (hasSingleWareHouseProChecked(wareHourse)) {
            proWareHoursesList.get(position).setWrChecked(true);
            //设置仓库的选中图片
            holder.imgv_shopcart_storage.setImageResource(R.mipmap.shopcart_select_confirm);
        } else {
            proWareHoursesList.get(position).setWrChecked(false);
            //设置仓库的非选中图片
            holder.imgv_shopcart_storage.setImageResource(R.mipmap.shopcart_select_none);
        }
        //设置仓库名
        holder.tv_cart_storage_name.setText(wareHourse.getWrName());
        //装载促销活动列表
        holder.bindItemData(proWareHoursesList.get(position).getActivityInfoList(),position);

        //仓库的全选功能
        holder.imgv_shopcart_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //切换仓库的选中与非选中状态(全选)
                if(position < proWareHoursesList.size() && delegate != null){
                    if(proWareHoursesList.get(position).isWrChecked()){
                        proWareHoursesList.get(position).setWrChecked(false);
                        //单个仓库全部取消选中
                        getSingleStorageChecked(false,position);
                        // The delegate is told only after every product's selected value has been
                        // rewritten, so it reads the new state.
                        delegate.itemStorageChecked();
                    } else {
                        proWareHoursesList.get(position).setWrChecked(true);
                        //单个仓库自己全选了
                        getSingleStorageChecked(true,position);
                        delegate.itemStorageChecked();
                    }
                }
            }
        });
    }

    //判断仓库里面的商品是否有选中的
    private boolean hasSingleWareHouseProChecked(LGProWareHourse proWareHourse) {
        // A null warehouse or a null activity list counts as not checked.
        if (proWareHourse == null || proWareHourse.getActivityInfoList() == null) {
            return false;
        }

        boolean isChecked = false;
        // Activities are scanned in order, and the scan stops at the first activity whose products
        // are all selected (non-zero). For example, [1,0] then [1] gives false, then true, so the
        // result is true; [0] followed by an empty list gives false. Activities with null or empty
        // product lists leave the result unchanged.
        for (LGStorageActBean actBean : proWareHourse.getActivityInfoList()) {
            if (isChecked) {
                break;
            }
            if (actBean != null && actBean.getShopCartProBeanList() != null && actBean.getShopCartProBeanList().size() > 0) {
                for (LGShopCartProBean proBean : actBean.getShopCartProBeanList()) {
                    // A single unselected product marks this activity as not checked and moves on
                    // to the next one.
                    if (proBean.getSelected() == 0) {
                        isChecked = false;
                        break;
                    }
                    isChecked = true;
                }
            }
        }
        return isChecked;
    }

    //单个仓库的全选和非选
    private void getSingleStorageChecked(boolean isSelected, int position) {
        // Out-of-range positions and an empty list are ignored, so a stale click position cannot
        // index past the end.
        if(proWareHoursesList == null||proWareHoursesList.size() == 0 || position >= proWareHoursesList.size()){
            return;
        }

        LGProWareHourse wareHourse = proWareHoursesList.get(position);

        List<LGStorageActBean> actBeanList = wareHourse.getActivityInfoList();

        if(actBeanList == null){
            return;
        }

        // Every product under every activity of the warehouse gets the same value; activities
        // without a product list are skipped. If a warehouse has no products at all, the next bind
        // sets its flag back to false.
        for (LGStorageActBean actBean : actBeanList) {
            //单个产品
            List<LGShopCartProBean> productBeanList = actBean.getShopCartProBeanList();

            if (productBeanList == null) {
                continue;
            }

            for (LGShopCartProBean proBean : productBeanList) {
                //设置单个产品的选中状态
                proBean.setSelected(isSelected?1:0);
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView            tv_cart_storage_name;
        private RecyclerView        rcy_cart_storage_activity;
        private ImageView           imgv_shopcart_storage;

        /**
         * Created on the holder's first bind and reused by later binds, which only swap its data.
         */
        ShopCartActivityAdapater miniAdapaeter;

        //当前绑定的仓库位置
        int bindPos;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgv_shopcart_storage = (ImageView) itemView.findViewById(R.id.imgv_shopcart_storage);
            tv_cart_storage_name = (TextView) itemView.findViewById(R.id.tv_cart_storage_name);
            rcy_cart_storage_activity = (RecyclerView) itemView.findViewById(R.id.rcy_cart_storage_activity);
        }

        /**
         * bindPos is set before the null check, so the forwarded indices follow the latest bind
         * even when that bind has no activity list.
         */
        public void bindItemData(List<LGStorageActBean> actBeanList, final int pos) {
            bindPos = pos;
            if (actBeanList == null) {
                return;
            }

            if (miniAdapaeter == null) {
                // The callbacks read bindPos, which is updated on every bind, so a recycled
                // holder reports its current warehouse index.
                miniAdapaeter = new ShopCartActivityAdapater(mContext, actBeanList);
                miniAdapaeter.regisDelegate(new ShopCartActivityAdapater.ShopCartActivityAdapaterDelegate() {
                    @Override
                    public void itemDeleteClick(String skuId, int actIndex, int proIndex, String cartId) {
                        if (delegate != null) {
                            // The nested adapter knows only activity and product indices; this
                            // adds the warehouse index as storeIndex.
                            delegate.itemDeleteClick(skuId, bindPos, actIndex, proIndex, cartId);
                        }
                    }

                    @Override
                    public void itemCollectClick(String skuId, String cartId) {
                        if (delegate != null) {
                            delegate.itemCollectClick(skuId,cartId);
                        }
                    }

                    @Override
                    public void itemNumChangeClick(String skuId, int actIndex, int proIndex, int oldNum, int newNum, String cartId) {
                        if (delegate != null) {
                            // The warehouse index from bindPos is passed in the delegate's
                            // proBeanIndex parameter.
                            delegate.itemNumChangeClick(skuId, bindPos, actIndex, proIndex, oldNum, newNum, cartId);
                        }
                    }

                    @Override
                    public void itemNumToMinClick(String skuId, int actIndex, int proIndex, int minNum) {
                        if (delegate != null) {
                            delegate.itemNumToMinClick(skuId, bindPos, actIndex, proIndex, minNum);
                        }
                    }

                    @Override
                    public void itemStorageProductChecked(String skuId, int isChecked) {
                        if (delegate != null) {
                            // The single SKU's change is wrapped in a one-element list of
                            // LGShopCartProCheckBean, carrying the selected value and the skuId.
                            List<LGShopCartProCheckBean> proCheckBeanList = new ArrayList<>();
                            LGShopCartProCheckBean cartProCheckBean = new LGShopCartProCheckBean();
                            cartProCheckBean.setSelected(isChecked);
                            cartProCheckBean.setSkuId(skuId);
                            proCheckBeanList.add(cartProCheckBean);
                            delegate.itemStorageProductChecked(proCheckBeanList);
                        }
                    }

                    @Override
                    public void giftPopWindowClick(String skuId, LGShopCartActInfo checkActInfo) {
                        if (delegate != null) {
                            delegate.giftPopWindowClick(skuId, checkActInfo);
                        }
                    }
                });
                //促销活动列表纵向排列
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                rcy_cart_storage_activity.setLayoutManager(layoutManager);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rcy_cart_storage_activity.setAdapter(miniAdapaeter);
            } else {
                // A recycled holder reuses its nested adapter and only replaces the activity list
                // it shows.
                miniAdapaeter.setProductBeanList(actBeanList);
            }
        }
    }

    //仓库列表的回调
    public interface ShopCartStorageListAdapaterDelegate{
        //仓库里的商品选中状态有变化
        void itemStorageProductChecked(List<LGShopCartProCheckBean> proCheckBeanList);

        //显示赠品列表
        void giftPopWindowClick(String skuId, LGShopCartActInfo actInfo);

        //数量有变化
        void itemNumChangeClick(String skuId, int proBeanIndex, int actIndex, int proIndex, int oldNum, int num,String skuCarId);

        //数量到最小了
        void itemNumToMinClick(String skuId, int proBeanIndex,int actIndex, int proIndex, int minNum);

        //一个收藏的点击回调
        void itemCollectClick(String skuId,String cartId);

        //一个删除的点击回调
        void itemDeleteClick(String skuId,int storeIndex, int actIndex, int proIndex,String cartId);

        //一个仓库的全选状态被切换了
        void itemStorageChecked();
    }
}
