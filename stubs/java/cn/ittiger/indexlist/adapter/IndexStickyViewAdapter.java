// Stand-in for ittiger indexlist's IndexStickyViewAdapter (cn.ittiger.indexlist), which Maven
// Central does not serve. The entries are shown grouped by letter, each group under an index row.
package cn.ittiger.indexlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.ittiger.indexlist.entity.BaseEntity;
import cn.ittiger.indexlist.listener.OnItemClickListener;
import cn.ittiger.indexlist.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexStickyViewAdapter<T extends BaseEntity> {

    /** View type of the index (letter/title) rows in the list. */
    public static final int TYPE_INDEX = 0;
    /** View type of the entries' rows. */
    public static final int TYPE_CONTENT = 1;

    List<T> data;
    OnItemClickListener<T> clickListener;
    OnItemLongClickListener<T> longClickListener;
    Runnable observer;

    public IndexStickyViewAdapter(List<T> data) {
        this.data = data;
    }

    public abstract RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindIndexViewHolder(RecyclerView.ViewHolder holder, int position, String indexName);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        longClickListener = listener;
    }

    /** Shows these entries instead (null shows none). */
    public void reset(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** The entries or their fields have changed: regroup and redraw. */
    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    List<T> getData() {
        return data == null ? new ArrayList<T>() : data;
    }
}
