/*
 * Shows a list of image URLs as banner pages. Each item is inflated from one layout, and its URL
 * is loaded into that layout's image view. A tap on the image is passed to an optional delegate
 * along with the item's position. setNewDatas replaces the whole list and refreshes the view. The
 * item count always follows the list size.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class BannerRecycleViewAdapter extends BannerRecyclerView.BannerAdapter {
    /**
     * This may be null. Taps are then ignored, because onClick checks for it before calling.
     */
    private BannerRecycleViewAdapterDelegate delegate;
    public void regisDelegate(BannerRecycleViewAdapterDelegate delegate) {
        this.delegate = delegate;
    }
    Context mContext;
    List<String> bannerList;

    public BannerRecycleViewAdapter(Context context) {
        this.mContext = context;
        bannerList = new ArrayList<>();
    }

    /**
     * This copies the caller's items into the adapter's own list, so later changes to the caller's
     * list only show up after another call. A null argument makes addAll throw.
     */
    public void setNewDatas(List<String> bannerList) {
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bannerList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new BaseViewHolder(inflater.inflate(R.layout.banner_recylceview_item,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The position is the one ProxyAdapter passes through getBannerPosition, which returns it
        // unchanged.
        String url = bannerList.get(position);
        ImageView imageView = holder.getView(R.id.iv_banner);
        ImageManager.loadImg(url,imageView);
        // A new listener is set on every bind, so a recycled view reports the position it was
        // bound to most recently.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(BannerRecycleViewAdapter.this.delegate != null) {
                    BannerRecycleViewAdapter.this.delegate.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every item has the same view type, so all banner views share one recycling pool.
        return 1;
    }

    public interface BannerRecycleViewAdapterDelegate {
        void onItemClick(int position);
    }
}
