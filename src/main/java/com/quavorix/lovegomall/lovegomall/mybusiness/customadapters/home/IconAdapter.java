/*
 * Lays out one home-page icon floor, where each RecommendItemBean becomes an icon with a
 * gradient-colored name. Each icon's width depends on how many icons there are. The screen width
 * is read once in the constructor. Tapping an icon builds a jump map with source 2 and the floor's
 * 1-based index and passes it to JumpUtil.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGLinearGradientTextView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHolder> {

    private Context mContext;
    /**
     * A null list is replaced by an empty one in the constructor.
     */
    private List<RecommendItemBean> mRecommends;
    private int screenWidth;
    private int realWidth;
    private int mFloorPosition;

    public IconAdapter(Context context, List<RecommendItemBean> recommends, int floorPosition) {
        mContext = context;
        if (recommends == null) {
            mRecommends = new ArrayList<>();
        } else {
            mRecommends = recommends;
        }
        // The context must be an Activity because it is cast to one to read the display size. Any
        // other context throws ClassCastException here.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Integer division, so a 1080-pixel-wide screen gives 270.
        realWidth = metrics.widthPixels / 4;
        mFloorPosition = floorPosition;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconHolder holder = new IconHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_icon_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(IconHolder holder, final int position) {
        // An empty list leaves the holder untouched.
        if (mRecommends == null || mRecommends.size() <= 0) {
            return;
        }
        if (position < mRecommends.size()) {
            ImageManager.loadHomePageImg(mRecommends.get(position).getImageUrl(), holder.imgv_icon_url);
            String startColor = mRecommends.get(position).getInitialTone();
            String endColor = mRecommends.get(position).getGradualTone();
            // The gradient is applied only when both colors have more than six characters, as a
            // seven-character "#RRGGBB" string does. Otherwise the name keeps the colors it
            // already has.
            if (startColor.length() > 6 && endColor.length() > 6) {
                holder.tv_icon_name.setLinearColor(startColor, endColor);
            }
            holder.tv_icon_name.setText(mRecommends.get(position).getName());

            // The cast requires the item to be placed by a GridLayoutManager.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)holder.ll_icon_layout.getLayoutParams();
            // Up to four icons split the screen into quarters. With more icons, each takes two
            // ninths of the width, so 1080 * 2 / 9 = 240 and four and a half icons fit across the
            // screen. The multiplication comes before the division, so rounding happens only once.
            if (mRecommends.size() <= 4) {
                layoutParams.width = realWidth;
            } else {
                layoutParams.width = screenWidth * 2/9;
            }
            holder.ll_icon_layout.setLayoutParams(layoutParams);
            holder.ll_icon_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // For the first icon on floor 0, the map carries floorindex 1 and sort 1. A
                    // null id or name is sent as an empty string.
                    Map<String, Object> map = new HashMap<>();
                    map.put("skipType", mRecommends.get(position).getSkipType());
                    map.put("skipTarget", mRecommends.get(position).getSkipTarget());
                    map.put("skipTargetName", mRecommends.get(position).getSkipTargetName());
                    map.put("businessType", mRecommends.get(position).getBusinessType());
                    map.put("source", 2);
                    map.put("floorindex", mFloorPosition + 1);
                    map.put("sort", position + 1);
                    map.put("floorid", mRecommends.get(position).getId() == null ? "" : mRecommends.get(position).getId());
                    map.put("floorname", mRecommends.get(position).getName() == null ? "" : mRecommends.get(position).getName());

                    JumpUtil.jumpToTargetPage(mContext, map);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mRecommends == null ? 0 : mRecommends.size();
    }

    public class IconHolder extends RecyclerView.ViewHolder {

        ImageView imgv_icon_url;
        LGLinearGradientTextView tv_icon_name;
        LinearLayout ll_icon_layout;
        public IconHolder(View itemView) {
            super(itemView);
            imgv_icon_url = (ImageView)itemView.findViewById(R.id.imgv_icon_url);
            tv_icon_name = (LGLinearGradientTextView)itemView.findViewById(R.id.tv_icon_name);
            ll_icon_layout = (LinearLayout)itemView.findViewById(R.id.ll_icon_layout);
        }
    }
}
