/*
 * Shows product pictures from ThematicThrildSkusBean items in a RecyclerView, optionally followed
 * by one footer row. setData and setInsertData copy the items into the adapter's own list, and
 * setIsLastBotton turns the footer on or off and sets its height. getItemCount and getItemViewType
 * treat the last position as the footer (type 2) only while the footer is on. onCreateViewHolder
 * and onBindViewHolder then pick the holder and the binding by that type. Taps on pictures go to
 * the listener set through setOnItemClickListener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThrildSkusBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class ThematicThirdAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Never null. setData and setInsertData refill it in place instead of keeping the caller's
     * list.
     */
    private ArrayList<ThematicThrildSkusBean> mList = new ArrayList<>();
    private boolean mIsLastBotton = false;
    private int mFootHeight = 0;

    public ThematicThirdAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        if (mIsLastBotton) {
            // With the footer on, 3 items give a count of 4, and the footer sits at position 3.
            return (mList != null ? mList.size() : 0) + 1;
        } else {
            return mList != null ? mList.size() : 0;
        }
    }

    public void setIsLastBotton(boolean isLastbotton, int footHeight) {
        this.mIsLastBotton = isLastbotton;
        this.mFootHeight = footHeight;
        // Needs a full refresh because both the row count and the type of the last row can change.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, so picture rows keep positions 0 to size-1.
        // onBindViewHolder therefore uses position directly as an mList index.
        if (mIsLastBotton && position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_open_butler_service, null);
            return new BottonViewHodle(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thematic_third_picture, null);
            return new MyViewHodle(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            // Heights of 200 or less fall back to wrap-content. Larger values are set as an exact
            // pixel height.
            if (mFootHeight > 200) {
                ViewGroup.LayoutParams layoutParams = ((BottonViewHodle) holder).rel_foot_open_bttler.getLayoutParams();
                layoutParams.height = mFootHeight;
                ((BottonViewHodle) holder).rel_foot_open_bttler.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = ((BottonViewHodle) holder).rel_foot_open_bttler.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((BottonViewHodle) holder).rel_foot_open_bttler.setLayoutParams(layoutParams);
            }
        } else {
            ImageManager.loadImg(mList.get(position).getMainImg(), ((MyViewHodle) holder).imgv_pro_pic);
        }
    }

    public void setData(ArrayList<ThematicThrildSkusBean> list) {
        mList.clear();
        // list must not be null, because ArrayList.addAll throws on null.
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The whole list is replaced, but only the rows from startInsertIndex on are reported as
     * inserted; the caller passes the old items followed by the new ones.
     */
    public void setInsertData(ArrayList<ThematicThrildSkusBean> list, int startInsertIndex) {
        mList.clear();
        mList.addAll(list);
        // Example: 10 old items plus 5 new ones give a list of size 15 with startInsertIndex 10,
        // so 5 rows are reported inserted at position 10.
        notifyItemRangeInserted(startInsertIndex, list.size() - startInsertIndex);
    }

    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_pro_pic)
        ImageView imgv_pro_pic;

        public MyViewHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener is read at tap time, so it may be set after the holders exist.
                    // While none is set, taps are ignored.
                    if (mListener != null) {
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    class BottonViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_foot_open_bttler)
        RelativeLayout rel_foot_open_bttler;

        public BottonViewHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
