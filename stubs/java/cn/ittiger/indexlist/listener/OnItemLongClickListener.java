// Stand-in for ittiger indexlist's OnItemLongClickListener (cn.ittiger.indexlist), which Maven
// Central does not serve.
package cn.ittiger.indexlist.listener;

import android.view.View;

public interface OnItemLongClickListener<T> {

    void onItemLongClick(View childView, int position, T item);
}
