/*
 * Wraps a BannerAdapter and passes RecyclerView adapter calls on to it. Every position goes
 * through getBannerPosition first, and that mapping leaves it unchanged. Data observers are
 * registered on the wrapped adapter itself, so its notify calls reach the RecyclerView directly
 * without the wrapper re-sending them. Lifecycle callbacks, recycling callbacks, view types, item
 * ids and the stable-ids setting are forwarded the same way. Binding goes through the overload
 * that takes payloads, which is the one RecyclerView calls.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter that forwards every call to the wrapped BannerAdapter.
 */
class ProxyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    BannerRecyclerView.BannerAdapter adapter;


    public ProxyAdapter(BannerRecyclerView.BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return adapter.onCreateViewHolder(viewGroup, viewType);
    }

    /**
     * This is left empty because RecyclerView binds through the payloads overload below. That
     * overload hands work to the wrapped adapter, whose default payload method calls its own
     * two-argument version.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position,
                                 List<Object> payloads) {
        adapter.onBindViewHolder(viewHolder, adapter.getBannerPosition(position), payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(adapter.getBannerPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(adapter.getBannerPosition(position));
    }

    /**
     * The setting is stored on the wrapped adapter, not on this one.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        adapter.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        adapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(BaseViewHolder holder) {
        return adapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }
}
