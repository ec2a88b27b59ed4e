/*
 * Connects MyCollectActivity's view fields to the views in its layout. The constructor looks up
 * each id in the given root view, checks the view's type and assigns it to the matching field.
 * unbind clears those fields again and may run only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
    private MyCollectActivity target;

    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field if the id is missing or the view
        // has another type, so layout changes must keep these ids and classes.
        target.sr_collect_refresh = Utils.findRequiredViewAsType(source, R.id.sr_collect_refresh, "field 'sr_collect_refresh'", SmartRefreshLayout.class);
        target.rcy_collect_view = Utils.findRequiredViewAsType(source, R.id.rcy_collect_view, "field 'rcy_collect_view'", RecyclerView.class);
        target.rv_collect_delete = Utils.findRequiredViewAsType(source, R.id.rv_collect_delete, "field 'rv_collect_delete'", RelativeLayout.class);
        target.tv_collect_select = Utils.findRequiredViewAsType(source, R.id.tv_collect_select, "field 'tv_collect_select'", TextView.class);
        target.imgv_collect_delete = Utils.findRequiredViewAsType(source, R.id.imgv_collect_delete, "field 'imgv_collect_delete'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.rv_collect_empty = Utils.findRequiredViewAsType(source, R.id.rv_collect_empty, "field 'rv_collect_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sr_collect_refresh = null;
        target.rcy_collect_view = null;
        target.rv_collect_delete = null;
        target.tv_collect_select = null;
        target.imgv_collect_delete = null;
        target.tv_right = null;
        target.rv_collect_empty = null;
    }
}
