// Stand-in for ittiger indexlist's IndexHeaderFooterAdapter (cn.ittiger.indexlist), which Maven
// Central does not serve: a section above the lettered entries, under its own title, reached from
// the side bar by its own index name.
package cn.ittiger.indexlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.ittiger.indexlist.listener.OnItemClickListener;
import cn.ittiger.indexlist.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexHeaderFooterAdapter<T> {

    final String indexName;
    final String indexTitle;
    final List<T> data;
    OnItemClickListener<T> clickListener;
    OnItemLongClickListener<T> longClickListener;

    /**
     * @param indexName  shown in the side bar, e.g. "热"
     * @param indexTitle shown in the section's index row, e.g. "热门银行"
     * @param data       the section's entries (null: none)
     */
    public IndexHeaderFooterAdapter(String indexName, String indexTitle, List<T> data) {
        this.indexName = indexName;
        this.indexTitle = indexTitle;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        longClickListener = listener;
    }
}
