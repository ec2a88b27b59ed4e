/*
 * Feeds one home-page floor into a vlayout DelegateAdapter, where each row is an image from a
 * RecommendItemBean placed by the LayoutHelper given at construction. Tapping a row packs the
 * bean's jump target, the floor's type, and 1-based floor and item indexes into a map and passes
 * it to JumpUtil. The row count can be set apart from the list, and positions past the list then
 * bind nothing. BannerPagerAdapter shows the same items as pages and draws its holders from this
 * adapter through a shared view pool.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.RecyclablePagerAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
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

public class FloorAreaAdapter extends DelegateAdapter.Adapter<FloorAreaAdapter.FloorAreaHolder> {

    private Context mContext;
    private List<RecommendItemBean> recommendItemBeans;
    private LayoutHelper mLayoutHelper;
    /**
     * Zero-based index of this floor on the home page, reported as floorindex plus one.
     */
    private int mFloorPosition;
    private int mCount;
    /**
     * Passed on unchanged as the source value of every jump.
     */
    private int mFloorType;

    /**
     * A null list becomes an empty one, and the row count follows the list size, so this form has
     * exactly one row per bean.
     */
    public FloorAreaAdapter(Context context, LayoutHelper helper, List<RecommendItemBean> beans, int position, int floortype) {
        this.mContext = context;

        if (beans == null) {
            this.recommendItemBeans = new ArrayList<>();
        } else {
            this.recommendItemBeans = beans;
        }
        this.mLayoutHelper = helper;
        this.mCount = this.recommendItemBeans.size();
        this.mFloorPosition = position;
        this.mFloorType = floortype;
    }

    /**
     * Here the count is taken as given and the list is stored as it is. With a count above the
     * list size, or a null list, the extra rows still appear but are never bound.
     */
    public FloorAreaAdapter(Context context, LayoutHelper helper, int count, List<RecommendItemBean> beans, int position, int floorType ) {
        this.mContext = context;

        this.recommendItemBeans = beans;
        this.mLayoutHelper = helper;
        this.mFloorPosition = position;
        this.mCount = count;
        this.mFloorType = floorType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout asks for this helper to place this sub-adapter's rows.
        return mLayoutHelper;
    }

    @Override
    public FloorAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FloorAreaHolder holder = new FloorAreaHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_floor_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(FloorAreaHolder holder, final int position) {
        // Only positions inside the list are bound. Other rows keep whatever their holder already
        // shows.
        if (recommendItemBeans != null && recommendItemBeans.size() > 0) {
            if (position < recommendItemBeans.size()) {
                // Every bound row is set to full width and a fixed height of 300 pixels, replacing
                // the layout params from inflation.
                holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, 300));
                final RecommendItemBean bean = recommendItemBeans.get(position);
                if (bean != null) {
                    // An empty URL leaves the image view as it was.
                    if (!TextUtils.isEmpty(bean.getImageUrl())) {
                        ImageManager.loadHomePageImg(bean.getImageUrl(), holder.imgv_floor_item);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // For the item at position 2 on floor 0, the map carries floorindex 1
                            // and sort 3. A null id or name is sent as an empty string.
                            Map<String, Object> map = new HashMap<>();
                            map.put("skipType", recommendItemBeans.get(position).getSkipType());
                            map.put("skipTarget", recommendItemBeans.get(position).getSkipTarget());
                            map.put("skipTargetName", recommendItemBeans.get(position).getSkipTargetName());
                            map.put("businessType", recommendItemBeans.get(position).getBusinessType());
                            map.put("source", mFloorType);
                            map.put("floorindex", mFloorPosition + 1);
                            map.put("sort", position + 1);
                            map.put("floorid", recommendItemBeans.get(position).getId() == null ? "" : recommendItemBeans.get(position).getId());
                            map.put("floorname", recommendItemBeans.get(position).getName() == null ? "" : recommendItemBeans.get(position).getName());

                            JumpUtil.jumpToTargetPage(mContext, map);
                        }
                    });

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public class FloorAreaHolder extends RecyclerView.ViewHolder {
        public ImageView imgv_floor_item;
        public ImageView imgv_icon_bg;
        public RecyclerView recy_horizonal_icon;
        public ViewFlipper flipper;

        public FloorAreaHolder(View itemView) {
            super(itemView);
            imgv_floor_item = (ImageView) itemView.findViewById(R.id.imgv_floor_item);
            imgv_icon_bg = (ImageView) itemView.findViewById(R.id.imgv_icon_bg);
            recy_horizonal_icon = (RecyclerView) itemView.findViewById(R.id.recy_horizonal_icon);
            flipper = (ViewFlipper) itemView.findViewById(R.id.flipper);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Pages are FloorAreaHolder instances created by the outer adapter and recycled through the
     * pool passed in, so the list rows and the pages can reuse one set of holders.
     */
    public class BannerPagerAdapter extends RecyclablePagerAdapter<FloorAreaHolder> {

        public BannerPagerAdapter(RecyclerView.RecycledViewPool pool) {
            super(FloorAreaAdapter.this, pool);
        }

        @Override
        public int getCount() {
            // There is one page per bean, unlike the outer adapter, whose count may differ from
            // the list size.
            return recommendItemBeans == null ? 0 : recommendItemBeans.size();
        }

        @Override
        public int getItemViewType(int position) {
            // All pages share a single view type, so any recycled holder fits any page.
            return 0;
        }

        @Override
        public void onBindViewHolder(FloorAreaHolder holder, int position) {
            // Only the image is bound here, and pages get no click handling.
            if (holder.imgv_floor_item != null && !TextUtils.isEmpty(recommendItemBeans.get(position).getImageUrl())) {
                ImageManager.loadHomePageImg(recommendItemBeans.get(position).getImageUrl(), holder.imgv_floor_item);
            }
        }
    }
}
