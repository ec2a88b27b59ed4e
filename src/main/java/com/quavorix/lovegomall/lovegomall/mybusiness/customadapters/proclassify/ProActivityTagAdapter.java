/*
 * Shows up to three activity tag images for a product in a row list. The tag list comes from the
 * constructor or from setActivityTagList, which also redraws. Each holder finds its single image
 * view by id, and each bound row loads the tag's image into it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

public class ProActivityTagAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LGActivityTag> activityTagList;

    public void setActivityTagList(List<LGActivityTag> activityTagList) {
        this.activityTagList = activityTagList;
        notifyDataSetChanged();
    }

    public ProActivityTagAdapter(Context mContext, List<LGActivityTag> activityTagList) {
        this.mContext = mContext;
        this.activityTagList = activityTagList;
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: five tags give 3 rows, two tags give 2, and a null list gives 0,
        // so tags past the third are never drawn.
        if (activityTagList == null) {
            return 0;
        } else {
            if (activityTagList.size() > 3) {
                return 3;
            } else {
                return activityTagList.size();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_activity_tag
                , null, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Guards against a position beyond the list, leaving that row's image untouched. The cast
        // holds because onCreateViewHolder builds only MyViewHolder instances.
        if (activityTagList != null && activityTagList.size() > position) {
            LGActivityTag lgActivityTag = activityTagList.get(position);

            ImageManager.loadImg(lgActivityTag.getActivityTagImag(),((MyViewHolder) holder).imgv_activity_tag_item);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imgv_activity_tag_item;
        public MyViewHolder(View itemView) {
            super(itemView);
            imgv_activity_tag_item = (ImageView)itemView.findViewById(R.id.imgv_activity_tag_item);
        }
    }
}
