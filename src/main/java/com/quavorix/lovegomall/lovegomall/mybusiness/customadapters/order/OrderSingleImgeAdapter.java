/*
 * Shows a strip of product thumbnails with their counts for an order, capped at four items however
 * many products the list holds. The list reference passed in is used directly for both counting
 * and binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class OrderSingleImgeAdapter extends RecyclerView.Adapter<OrderSingleImgeAdapter.MyViewHodler> {
    private List<LGShopCartProBean> mList=new ArrayList<>();
    private Context mContext;

    public OrderSingleImgeAdapter(Context context, List<LGShopCartProBean> mlist) {
        mContext = context;
        mList = mlist;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, and more than four items gives exactly four; with seven
        // products, only the first four are shown.
        if(mList==null){
            return 0;
        }else {
            if(mList.size() >4){
                return 4;
            }else{
                return mList.size();
            }
        }
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_bro_more_goods, null);
        return new MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position) {
        // Guards against positions past the end of the list.
        if(position>=mList.size()) return;
        LGShopCartProBean shopCartProBean=mList.get(position);
        ImageManager.loadImg(shopCartProBean.getMainImg(),holder.imgv_pro_photo);
        // The count is followed by the unit 件, so a count of 2 reads 2件.
        holder.tv_pro_count.setText(shopCartProBean.getCount()+"件");
    }

    class MyViewHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.imgv_pro_photo)
        ImageView imgv_pro_photo;
        @BindView(R.id.tv_pro_count)
        TextView tv_pro_count;

        public MyViewHodler(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
