// Stand-in for ittiger indexlist's OnItemClickListener (cn.ittiger.indexlist), which Maven Central
// does not serve.
package cn.ittiger.indexlist.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View childView, int position, T item);
}
