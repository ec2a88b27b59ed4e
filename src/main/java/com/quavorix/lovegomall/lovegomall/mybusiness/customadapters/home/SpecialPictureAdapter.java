/*
 * Shows a floor's recommendation entries as full-width images, one cell per RecommendItemBean, all
 * with the same layout. Each entry supplies its own image URL and skip data. A click sends that
 * entry's skip type, target, target name and business type to JumpUtil.jumpToTargetPage, along
 * with source 3, the 1-based floor index and the 1-based position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialPictureAdapter extends RecyclerView.Adapter<SpecialPictureAdapter.SpecialHolder>{

    private Context mContext;
    /**
     * A null list becomes an empty list, so getItemCount returns 0.
     */
    private List<RecommendItemBean> mRecommends;
    private int mFloorPosition;
    public SpecialPictureAdapter(Context context, List<RecommendItemBean> mRecommends,int mFloorPosition) {
        this.mContext = context;
        this.mFloorPosition = mFloorPosition;
        if (mRecommends == null) {
            this.mRecommends = new ArrayList<>();
        } else {
            this.mRecommends = mRecommends;
        }
    }

    @Override
    public SpecialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_special_imgv_item,parent,false));
    }

    @Override
    public void onBindViewHolder(SpecialHolder holder, final int position) {
        // Positions past the list end are left unbound.
        if(mRecommends != null && position < mRecommends.size()){
            ImageManager.loadHomePageImg(mRecommends.get(position).getImageUrl(),holder.imgv_full_subject);

            // The listener reads the entry at the position captured when this holder was bound.
            holder.ll_full_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Map<String,Object> map = new HashMap<>();
                    map.put("skipType", mRecommends.get(position).getSkipType());
                    map.put("skipTarget",mRecommends.get(position).getSkipTarget());
                    map.put("skipTargetName", mRecommends.get(position).getSkipTargetName());
                    map.put("businessType", mRecommends.get(position).getBusinessType());
                    map.put("source",3);
                    // With floor 1 and position 0, this sends floorindex 2 and sort 1.
                    map.put("floorindex",mFloorPosition+1);
                    map.put("sort", position+1);
                    // Only a null id or name becomes an empty string; an empty value passes
                    // through as is, whereas SpecialAdapter tests for emptiness.
                    map.put("floorid",mRecommends.get(position).getId() == null ? "" : mRecommends.get(position).getId());
                    map.put("floorname",mRecommends.get(position).getName() == null ? "" : mRecommends.get(position).getName());
                    JumpUtil.jumpToTargetPage(mContext,map);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mRecommends == null ? 0 : mRecommends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, matching the one layout inflated in onCreateViewHolder.
        return 1;
    }

    public class SpecialHolder extends RecyclerView.ViewHolder{

        ImageView imgv_full_subject;
        LinearLayout ll_full_item;
        public SpecialHolder(View itemView) {
            super(itemView);
            imgv_full_subject = itemView.findViewById(R.id.imgv_full_subject);
            ll_full_item = itemView.findViewById(R.id.ll_full_item);
        }
    }
}
