// Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader (com.scwang.smartrefresh.layout.api):
// a view shown above the content while it is pulled down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * Returns nothing here, while the library's onFinish returns how many milliseconds the
     * finished view stays.
     */
    void onFinish(RefreshLayout refreshLayout, boolean success);
}
