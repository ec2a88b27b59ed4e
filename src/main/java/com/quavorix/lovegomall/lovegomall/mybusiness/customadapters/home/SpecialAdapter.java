/*
 * Binds the product cells of one home-page recommendation floor, where the first cell may instead
 * show a full-width image. getItemViewType picks type 1 only for position 0 when that product
 * lacks a name or a sale price, and picks type 2 otherwise. onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder fills it. Every click builds a parameter map with the
 * floor's 1-based index, the cell's 1-based order, and the floor id and name, then passes it with
 * the context to JumpUtil.jumpToTargetPage.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.SpecialHolder>{

    private Context mContext;
    /**
     * Floor-level data: its skip fields drive the type 1 click, and its id and name fill floorid
     * and floorname in both click types.
     */
    private RecommendItemBean recommendItemBean;
    /**
     * One product per cell; a null list becomes an empty list, so getItemCount returns 0.
     */
    private List<HomeProductBean> mRecommends;
    /**
     * Zero-based floor index; clicks report it as mFloorPosition + 1.
     */
    private int mFloorPosition;
    public SpecialAdapter(Context context, RecommendItemBean recommendItemBean, List<HomeProductBean> mRecommends,int mFloorPosition) {
        this.mContext = context;
        this.recommendItemBean = recommendItemBean;
        this.mFloorPosition = mFloorPosition;
        if (mRecommends == null) {
            this.mRecommends = new ArrayList<>();
        } else {
            this.mRecommends = mRecommends;
        }
    }

    @Override
    public SpecialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets the product layout with image, name and price; any other type (only type 1
        // here) gets the full-image layout.
        if(viewType == 2){
            return new SpecialHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_special_item,parent,false));
        }else {
            return new SpecialHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_special_imgv_item,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(SpecialHolder holder, final int position) {
        // A position past the list end returns without binding anything.
        if (mRecommends == null || position >= mRecommends.size()) {
            return;
        }
        if(holder.getItemViewType() == 2){
            if(mRecommends != null && mRecommends.size() > 0  && position < mRecommends.size()){
                ImageManager.loadHomePageImg(mRecommends.get(
                        position).getMainImg(),holder.imgv_icon_url);
                // Name and price are shown together only when both are non-empty, and are hidden
                // together otherwise. A product at position 1 or later without a price therefore
                // still uses the product layout but shows only its image.
                if(!TextUtils.isEmpty(mRecommends.get(position).getName()) && !TextUtils.isEmpty(mRecommends.get(position).getSalePrice())  ){
                    holder.tv_icon_name.setVisibility(View.VISIBLE);
                    holder.tv_icon_price.setVisibility(View.VISIBLE);
                    holder.tv_icon_name.setText(mRecommends.get(position).getName());
                    // The price text is the raw sale-price string after a yuan sign, so a sale
                    // price of 99.00 shows as ¥99.00.
                    holder.tv_icon_price.setText("¥"+mRecommends.get(position).getSalePrice());
                }else {
                    holder.tv_icon_name.setVisibility(View.GONE);
                    holder.tv_icon_price.setVisibility(View.GONE);
                }

                // The listener uses the position captured at bind time; rebinding this holder
                // replaces it with a listener for the new position.
                holder.rl_good_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Map<String,Object> map = new HashMap<>();
                        // Product clicks always send skip type 10107 with the SKU id as target and
                        // business type 0, while type 1 clicks take these values from the floor.
                        map.put("skipType", 10107);
                        map.put("skipTarget",mRecommends.get(position).getSkuId());
                        map.put("skipTargetName", mRecommends.get(position).getName());
                        map.put("businessType", 0);
                        map.put("source",3);
                        // Floor and order are sent 1-based: floor 0 with position 2 gives
                        // floorindex 1 and sort 3.
                        map.put("floorindex",mFloorPosition+1);
                        map.put("sort", position+1);
                        // A null or empty floor id or name is sent as an empty string.
                        map.put("floorid",  TextUtils.isEmpty(recommendItemBean.getId())?"":recommendItemBean.getId());
                        map.put("floorname", TextUtils.isEmpty(recommendItemBean.getName())?"":recommendItemBean.getName());
                        JumpUtil.jumpToTargetPage(mContext,map);
                    }
                });
            }
        }else {
            // A type 1 cell shows the first product's main image, but its click goes to the
            // floor's own skip target, not to that product.
            ImageManager.loadHomePageImg(mRecommends.get(
                    position).getMainImg(),holder.imgv_full_subject);
            holder.ll_full_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Map<String,Object> map = new HashMap<>();
                    map.put("skipType", recommendItemBean.getSkipType());
                    map.put("skipTarget",recommendItemBean.getSkipTarget());
                    map.put("skipTargetName", recommendItemBean.getSkipTargetName());
                    map.put("businessType", recommendItemBean.getBusinessType());
                    map.put("source",3);
                    map.put("floorindex",mFloorPosition+1);
                    map.put("sort", position+1);
                    map.put("floorid", TextUtils.isEmpty(recommendItemBean.getId())?"":recommendItemBean.getId());
                    map.put("floorname", TextUtils.isEmpty(recommendItemBean.getName())?"":recommendItemBean.getName());
                    JumpUtil.jumpToTargetPage(mContext,map);
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be type 1, and only when its product lacks a name or a sale price;
        // every other position is type 2.
        if(position == 0 && (TextUtils.isEmpty(mRecommends.get(position).getName()) || TextUtils.isEmpty(mRecommends.get(position).getSalePrice()))){
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return mRecommends == null ? 0 : mRecommends.size();
    }

    public class SpecialHolder extends RecyclerView.ViewHolder{

        ImageView imgv_icon_url;
        TextView tv_icon_name;
        TextView tv_icon_price;
        ImageView imgv_full_subject;
        RelativeLayout rl_good_detail;
        LinearLayout ll_full_item;
        /**
         * Looks up the views of both layouts; ids missing from the inflated layout leave null
         * fields, and each bind branch touches only the views of its own layout.
         */
        public SpecialHolder(View itemView) {
            super(itemView);
            imgv_icon_url = itemView.findViewById(R.id.imgv_icon_url);
            tv_icon_name = itemView.findViewById(R.id.tv_icon_name);
            tv_icon_price = itemView.findViewById(R.id.tv_icon_price);
            imgv_full_subject = itemView.findViewById(R.id.imgv_full_subject);
            rl_good_detail = itemView.findViewById(R.id.rl_good_detail);
            ll_full_item = itemView.findViewById(R.id.ll_full_item);
        }
    }
}
