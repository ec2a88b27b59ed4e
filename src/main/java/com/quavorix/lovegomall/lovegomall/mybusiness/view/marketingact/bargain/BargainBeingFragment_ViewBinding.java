/*
 * Connects BargainBeingFragment's refresh layout, list, empty-state layout and button to their
 * view ids through Butterknife. Only fields are bound, with no click handlers, and unbind clears
 * all four so the fragment keeps no views. Any id missing from the layout, or bound to the wrong
 * view type, throws when binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 砍价列表
 */
public class BargainBeingFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is what the repeat-unbind check tests.
     */
    private BargainBeingFragment target;

    @UiThread
    public BargainBeingFragment_ViewBinding(BargainBeingFragment target, View source) {
        this.target = target;
        // The refresh layout must be bound before initListener attaches its refresh and load-more
        // listeners.
        target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
        target.recy_goodlist = Utils.findRequiredViewAsType(source, R.id.recy_goodlist, "field 'recy_goodlist'", RecyclerView.class);
        target.line_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_list_no_list, "field 'line_list_no_list'", LinearLayout.class);
        target.btn_no_date_jump = Utils.findRequiredViewAsType(source, R.id.btn_no_date_jump, "field 'btn_no_date_jump'", Button.class);
    }

    @Override
    public void unbind() {
        BargainBeingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later unbind throw instead of running again.
        this.target = null;

        // Dropping these references lets the fragment's old views be freed while the fragment
        // itself lives on.
        target.sr_filter_refresh = null;
        target.recy_goodlist = null;
        target.line_list_no_list = null;
        target.btn_no_date_jump = null;
    }
}
