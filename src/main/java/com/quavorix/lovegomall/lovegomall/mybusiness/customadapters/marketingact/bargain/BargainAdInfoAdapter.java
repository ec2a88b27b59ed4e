/*
 * Shows a list of advertisement banners as a RecyclerView of images, each loaded from the ad's
 * picture address and opening the ad's target page when tapped. The list comes from the
 * constructor or later from setAdvertiseBeanList, which swaps the reference and redraws every row.
 * The click handler captures the ad bound to the row, so each tap acts on the ad that row shows.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

import java.util.List;

public class BargainAdInfoAdapter extends RecyclerView.Adapter<BargainAdInfoAdapter.MyViewHolder> {

    private Context mContext;
    private List<AdvertiseBean> mBeanList;

    /**
     * With this constructor the list stays null, and getItemCount reports 0 until
     * setAdvertiseBeanList supplies one.
     */
    public BargainAdInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public BargainAdInfoAdapter(Context mContext, List<AdvertiseBean> mBeanList) {
        this.mContext = mContext;
        this.mBeanList = mBeanList;
    }

    @Override
    public int getItemCount() {
        return null == mBeanList ? 0 : mBeanList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so the item's root layout
        // parameters from XML take effect while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bargain_advertise_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (position < 0 || position >= mBeanList.size()) {
            return;
        }
        final AdvertiseBean advertiseBean = mBeanList.get(position);
        // With an empty or null picture address, no image load is started for this row.
        if (!TextUtils.isEmpty(advertiseBean.getAdPic())) {
            ImageManager.loadImg(advertiseBean.getAdPic(), holder.imgv_bargain_ad_img);
        }
        holder.imgv_bargain_ad_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Navigation needs a context, so without one the tap stops after VdsAgent has
                // recorded it.
                if (mContext == null) {
                    return;
                }
                // The business type is text. An empty or null value is sent as 0, and any other
                // value is parsed as a decimal int, so "3" becomes 3.
                JumpUtil.jumpToTargetPage(mContext, advertiseBean.getUrlType(), advertiseBean.getUrl(), advertiseBean.getSkipTargetName(),
                        TextUtils.isEmpty(advertiseBean.getBusinessType()) ? 0 : Integer.parseInt(advertiseBean.getBusinessType()));
            }
        });

    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgv_bargain_ad_img;

        public MyViewHolder(View view) {
            super(view);
            imgv_bargain_ad_img = (ImageView) view.findViewById(R.id.imgv_bargain_ad_img);
        }
    }

    public void setAdvertiseBeanList(List<AdvertiseBean> beanList) {
        this.mBeanList = beanList;
        notifyDataSetChanged();
    }

}
