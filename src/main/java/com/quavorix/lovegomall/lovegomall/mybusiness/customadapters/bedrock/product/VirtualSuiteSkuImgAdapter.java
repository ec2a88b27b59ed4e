/*
 * Shows the main images of a virtual suite's SKUs as cells grouped in threes, with a plus sign
 * between items. The item's position modulo 3 chooses whether the image appears in the left,
 * middle or right container of the cell, and the plus sign is hidden only for the first of each
 * group. The list and context come from the caller and are read on every bind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGSuiteSkuBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

/**
 * Item count mirrors the caller's list; a null list gives zero cells.
 */
public class VirtualSuiteSkuImgAdapter extends RecyclerView.Adapter<VirtualSuiteSkuImgAdapter.MyViewHodle> {

    private Context mContext;
    private ArrayList<LGSuiteSkuBean>  mList = new ArrayList<>();


    public VirtualSuiteSkuImgAdapter(Context ctx, ArrayList<LGSuiteSkuBean> mList) {
        this.mContext = ctx;
        this.mList = mList;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout params of the cell's root
        // are applied by the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_virtual_suite_imgs, parent, false);
        MyViewHodle hodle = new MyViewHodle(view);
        return hodle;
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, int position) {
        // Guards against a list that shrank since the count was taken.
        if (position >= mList.size()) return;

        LGSuiteSkuBean bean = mList.get(position);
        // A null entry leaves the recycled cell exactly as it was last bound.
        if(bean == null) return;

        //每行三个
        int res = position%3;
        // The first item of each group of three has no preceding item to join, so no plus sign.
        if(res == 0){
            holder.tv_plus_sign.setVisibility(View.GONE);
        }else{
            holder.tv_plus_sign.setVisibility(View.VISIBLE);
        }
        //左边
        if(res == 0){
            holder.top_rel_left.setVisibility(View.VISIBLE);
            holder.top_rel.setVisibility(View.GONE);
            holder.top_rel_right.setVisibility(View.GONE);

            ImageManager.loadImg(bean.getMainImg(), holder.imgv_goods_pic_left);

        }else if(res == 1){
            //中间
            holder.top_rel_left.setVisibility(View.GONE);
            holder.top_rel.setVisibility(View.VISIBLE);
            holder.top_rel_right.setVisibility(View.GONE);

            ImageManager.loadImg(bean.getMainImg(), holder.imgv_goods_pic);
        }else {
            //右边
            holder.top_rel_left.setVisibility(View.GONE);
            holder.top_rel.setVisibility(View.GONE);
            holder.top_rel_right.setVisibility(View.VISIBLE);

            ImageManager.loadImg(bean.getMainImg(), holder.imgv_goods_pic_right);
        }

    }



    /**
     * Holds the plus sign and the three container/image pairs; only one pair is visible at a time,
     * chosen in onBindViewHolder.
     */
    class MyViewHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plus_sign)
        TextView tv_plus_sign;
        @BindView(R.id.top_rel_left)
        LinearLayout top_rel_left;
        @BindView(R.id.imgv_goods_pic_left)
        ImageView imgv_goods_pic_left;
        @BindView(R.id.top_rel)
        LinearLayout top_rel;
        @BindView(R.id.imgv_goods_pic)
        ImageView imgv_goods_pic;
        @BindView(R.id.top_rel_right)
        LinearLayout top_rel_right;
        @BindView(R.id.imgv_goods_pic_right)
        ImageView imgv_goods_pic_right;




        public MyViewHodle(View convertView) {
            super(convertView);
            // Fills the annotated fields through the matching ViewBinding, failing if the layout
            // lacks any of these ids.
            ButterKnife.bind(this, convertView);
        }
    }
}
