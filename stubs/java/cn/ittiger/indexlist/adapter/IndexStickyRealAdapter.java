// Part of the stand-in for ittiger indexlist (cn.ittiger.indexlist), which Maven Central does not
// serve: the RecyclerView adapter behind IndexStickyView. It lays the header sections and the
// entries out as rows: each section, and each letter group of the entries (sorted by the pinyin
// of their index field, "#" last), under its index row.
package cn.ittiger.indexlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ittiger.indexlist.entity.BaseEntity;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class IndexStickyRealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER_BASE = 2;

    private static class Row {
        int type;
        String section;
        Object item;
        IndexHeaderFooterAdapter header;
    }

    private static class Entry {
        Object item;
        String letter;
        String key;
    }

    private final Runnable onChanged;
    private IndexStickyViewAdapter content;
    private final List<IndexHeaderFooterAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final List<String> indexNames = new ArrayList<>();
    private final List<Integer> indexRows = new ArrayList<>();

    public IndexStickyRealAdapter(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    /** A new list of entries; the header sections added before belong to the old one. */
    public void setContentAdapter(IndexStickyViewAdapter adapter) {
        if (content != null) {
            content.observer = null;
        }
        content = adapter;
        headers.clear();
        if (adapter != null) {
            adapter.observer = new Runnable() {
                @Override
                public void run() {
                    rebuild();
                }
            };
        }
        rebuild();
    }

    public void addHeaderAdapter(IndexHeaderFooterAdapter adapter) {
        if (adapter != null) {
            headers.add(adapter);
            rebuild();
        }
    }

    public boolean hasContentAdapter() {
        return content != null;
    }

    /** The side bar's names: the sections' index names, then the letters. */
    public List<String> getIndexNames() {
        return indexNames;
    }

    /** The row of the index row of the i-th side bar name. */
    public int getRowOfIndex(int i) {
        return indexRows.get(i);
    }

    /** The title of the section that row position is in. */
    public String getSectionTitle(int position) {
        return rows.get(position).section;
    }

    /** The next index row after position, or -1. */
    public int nextIndexRow(int position) {
        for (int r : indexRows) {
            if (r > position) {
                return r;
            }
        }
        return -1;
    }

    public RecyclerView.ViewHolder createIndexHolder(ViewGroup parent) {
        return content.onCreateIndexViewHolder(parent);
    }

    public void bindIndexHolder(RecyclerView.ViewHolder holder, int position, String title) {
        content.onBindIndexViewHolder(holder, position, title);
    }

    private void rebuild() {
        rows.clear();
        indexNames.clear();
        indexRows.clear();
        if (content != null) {
            for (int h = 0; h < headers.size(); h++) {
                IndexHeaderFooterAdapter header = headers.get(h);
                if (header.data.isEmpty()) {
                    continue;
                }
                indexNames.add(header.indexName == null ? "" : header.indexName);
                indexRows.add(rows.size());
                rows.add(indexRow(header.indexTitle));
                for (int i = 0; i < header.data.size(); i++) {
                    Row row = new Row();
                    row.type = TYPE_HEADER_BASE + h;
                    row.section = header.indexTitle;
                    row.item = header.data.get(i);
                    row.header = header;
                    rows.add(row);
                }
            }
            List<Entry> entries = new ArrayList<>();
            List data = content.getData();
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                String field = item == null ? null : ((BaseEntity) item).getIndexField();
                Entry e = new Entry();
                e.item = item;
                e.key = field == null ? "" : Pinyin.toPinyin(field.trim(), "").toUpperCase();
                char c = e.key.isEmpty() ? '#' : e.key.charAt(0);
                e.letter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                entries.add(e);
            }
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    boolean aOther = "#".equals(a.letter);
                    boolean bOther = "#".equals(b.letter);
                    if (aOther != bOther) {
                        return aOther ? 1 : -1;
                    }
                    int byLetter = a.letter.compareTo(b.letter);
                    return byLetter != 0 ? byLetter : a.key.compareTo(b.key);
                }
            });
            String last = null;
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (!e.letter.equals(last)) {
                    last = e.letter;
                    indexNames.add(last);
                    indexRows.add(rows.size());
                    rows.add(indexRow(last));
                }
                Row row = new Row();
                row.type = IndexStickyViewAdapter.TYPE_CONTENT;
                row.section = last;
                row.item = e.item;
                rows.add(row);
            }
        }
        notifyDataSetChanged();
        onChanged.run();
    }

    private static Row indexRow(String title) {
        Row row = new Row();
        row.type = IndexStickyViewAdapter.TYPE_INDEX;
        row.section = title == null ? "" : title;
        return row;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IndexStickyViewAdapter.TYPE_INDEX) {
            return content.onCreateIndexViewHolder(parent);
        } else if (viewType == IndexStickyViewAdapter.TYPE_CONTENT) {
            return content.onCreateContentViewHolder(parent);
        }
        return headers.get(viewType - TYPE_HEADER_BASE).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);
        if (row.type == IndexStickyViewAdapter.TYPE_INDEX) {
            content.onBindIndexViewHolder(holder, position, row.section);
            return;
        }
        if (row.type == IndexStickyViewAdapter.TYPE_CONTENT) {
            content.onBindContentViewHolder(holder, position, (BaseEntity) row.item);
        } else {
            row.header.onBindViewHolder(holder, position, row.item);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos < 0 || pos >= rows.size()) {
                    return;
                }
                Row r = rows.get(pos);
                if (r.header != null && r.header.clickListener != null) {
                    r.header.clickListener.onItemClick(v, pos, r.item);
                } else if (r.header == null && content.clickListener != null) {
                    content.clickListener.onItemClick(v, pos, r.item);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos < 0 || pos >= rows.size()) {
                    return false;
                }
                Row r = rows.get(pos);
                if (r.header != null && r.header.longClickListener != null) {
                    r.header.longClickListener.onItemLongClick(v, pos, r.item);
                    return true;
                } else if (r.header == null && content.longClickListener != null) {
                    content.longClickListener.onItemLongClick(v, pos, r.item);
                    return true;
                }
                return false;
            }
        });
    }
}
