/*
 * Feeds a RecyclerView with photo thumbnails and, while fewer than five photos are held, a
 * trailing camera placeholder tile. getItemCount recomputes isAddLastDefault each time it is
 * asked, and onBindViewHolder reads that flag to decide whether the last position is the
 * placeholder. Taps on a tile and on its delete icon are passed, with the holder's position, to a
 * single OnItemClickListener. mList changes only through setData, so removing or adding a photo is
 * left to the listener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.butlerservice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

/**
 * 管家服务上传图片适配器
 *
 */
public class ButlerServicePhotoAdapter extends RecyclerView.Adapter<ButlerServicePhotoAdapter.MyViewHodle> {

    /**
     * Photo sources passed to ImageManager.loadImg; setData copies items into this list rather
     * than keeping the caller's list.
     */
    private ArrayList<String> mList = new ArrayList<>();//图片信息对象
    private OnItemClickListener mOnItemClickListener;
    /**
     * onBindViewHolder relies on getItemCount having been called for the current mList, because
     * that is the only place this flag is set.
     */
    private boolean isAddLastDefault = true;
    private Context mContext;

    public ButlerServicePhotoAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 items with the placeholder at position 3; 5 photos give exactly
        // 5 items and no placeholder.
        if(mList.size() < 5) {//每次加入最后的'添加图片'
            isAddLastDefault = true;
            return mList.size()+1;
        }
        isAddLastDefault = false;
        return mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes of the item's root view are not turned into
        // layout params here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_aftersale_detail_photo, null);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, int position) {
        // Reset to visible first because holders are recycled; one last used for the placeholder
        // would otherwise keep its delete icon hidden.
        holder.imgv_delect_photo.setVisibility(View.VISIBLE);

        //可能有1.图片 2.添加 3.图片+添加  水平间的样式 普通list item模式
        if(isAddLastDefault) {
            if(position < mList.size()){
                ImageManager.loadImg(mList.get(position), holder.imgv_pro_photo);
            }else {//显示默认的添加图片
                // Position mList.size() is the placeholder: camera image, no delete icon.
                holder.imgv_pro_photo.setImageResource(R.mipmap.butler_camera_photo_default_img);
                holder.imgv_delect_photo.setVisibility(View.GONE);
            }
        }else {//如果大于4张，每次都显示图片 最大5个
            // Here the count equals mList.size(), so every position maps to a photo.
            ImageManager.loadImg(mList.get(position), holder.imgv_pro_photo);
        }
    }

    public class MyViewHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_pro_photo)
        ImageView imgv_pro_photo;
        @BindView(R.id.imgv_delect_photo)
        ImageView imgv_delect_photo;

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Whole-tile taps are forwarded for photos and for the placeholder alike; the
            // placeholder reports position mList.size(), one past the last photo.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            // Delete taps go to onItemDeliect; the adapter does not drop the photo itself, so the
            // list only changes when the listener calls setData.
            imgv_delect_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemDeliect(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Clears the list, copies every item in, and redraws all rows; addAll throws if dataList is
     * null.
     */
    public void setData(ArrayList<String> dataList) {
        mList.clear();
        mList.addAll(dataList);
        notifyDataSetChanged();
    }


    /**
     * item点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
        void onItemDeliect(View view, int pos);//删除
    }

    /*设置回调*/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only one listener is kept: a later call replaces the earlier one, and null stops clicks
        // from being forwarded.
        mOnItemClickListener = onItemClickListener;
    }
}
