/*
 * Shows the goods of a submitted order as thumbnails, each with its quantity. A caller hands the
 * list to setDat, which replaces it and refreshes the view. getItemCount caps the rows shown, and
 * onBindViewHolder reads the image URL and the quantity of the bean at each position into the
 * holder's two bound views.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class BRSubmitGoodsAdapter extends RecyclerView.Adapter<BRSubmitGoodsAdapter.MyViewHodler> {

    private List<BRSubmitGoodsBean> mList = new ArrayList<>();
    private Context mContext;

    public BRSubmitGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        // Caps the row count at four, so a list of seven beans shows only positions 0 to 3, while
        // a list of two shows both.
        return mList.size() > 4 ? 4 : mList.size();
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bro_more_goods,null);
        MyViewHodler hodler = new MyViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(MyViewHodler hodler, int position) {
        if (position >= mList.size()) return;
        ImageManager.loadImg(mList.get(position).getMainImg(),hodler.imgv_pro_photo);
        // A fixed suffix follows the number, so a quantity of 3 shows as "3" with that suffix
        // after it.
        hodler.tv_pro_count.setText(mList.get(position).getQuantity() + "张");
    }

    public void setDat(List<BRSubmitGoodsBean> mList){
        // The list is kept by reference, not copied. A null list gives zero rows through the null
        // check in getItemCount.
        this.mList = mList;
        notifyDataSetChanged();
    }

    class MyViewHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.imgv_pro_photo)
        ImageView imgv_pro_photo;
        @BindView(R.id.tv_pro_count)
        TextView tv_pro_count;
        public MyViewHodler(View itemView){
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
