/*
 * Shows the photo URLs of an after-sale request in a RecyclerView. While there are fewer than five
 * photos, an add-photo tile follows them. getItemCount both returns the count and sets
 * isAddLastDefault. onBindViewHolder reads that flag to decide whether the last position is the
 * tile, so binding depends on getItemCount having run for the current list. Clicks on a row and on
 * its delete icon go to the listener the host registers.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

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
 * 功    能：售后图片列表，不足5张时末尾显示添加图片项
 */
public class AfterSaleDetailPhotoAdapter extends RecyclerView.Adapter<AfterSaleDetailPhotoAdapter.MyViewHodle> {

    private ArrayList<String> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Written only by getItemCount. It is true while the tile occupies position mList.size().
     */
    private boolean isAddLastDefault = true;

    public AfterSaleDetailPhotoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // For example, 3 photos give 4 items: positions 0 to 2 are photos and position 3 is the
        // tile. With 5 or more photos, the item count equals the list size and there is no tile.
        if (mList.size() < 5) {
            isAddLastDefault = true;
            return mList.size() + 1;
        }
        isAddLastDefault = false;
        return mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aftersale_detail_photo, null);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodle myViewHodle, int i) {
        // Every bind first makes the delete icon visible, because a recycled holder may have
        // hidden it while it showed the tile.
        myViewHodle.imgv_delect_photo.setVisibility(View.VISIBLE);
        if (isAddLastDefault) {
            if (i < mList.size()) {
                ImageManager.loadImg(mList.get(i), myViewHodle.imgv_pro_photo);
            } else {
                myViewHodle.imgv_pro_photo.setImageResource(R.mipmap.camera_photo_default_img);
                myViewHodle.imgv_delect_photo.setVisibility(View.GONE);
            }
        } else {
            ImageManager.loadImg(mList.get(i), myViewHodle.imgv_pro_photo);
        }
    }

    /**
     * Copies the entries into the adapter's own list, so the caller's later changes to arrayList
     * are not shown.
     */
    public void setData(ArrayList<String> arrayList) {
        mList.clear();
        mList.addAll(arrayList);
        notifyDataSetChanged();
    }


    public class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_pro_photo)
        ImageView imgv_pro_photo;
        @BindView(R.id.imgv_delect_photo)
        ImageView imgv_delect_photo;

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reports the holder's position at the time of the click. A click on the tile reports
            // mList.size(), which lets the listener tell it apart from a photo.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            // The tile hides its delete icon, so onItemDeliect only receives photo positions.
            imgv_delect_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemDeliect(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host to react to taps on a row and on a photo's delete icon.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemDeliect(View v, int position);
    }

    /**
     * Read by the holders at click time, so a listener set after the holders exist still receives
     * events.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
