/*
 * Binds the four view fields of CollageBeingFragment to the views with matching ids under a root
 * view, and nulls them on unbind. Every lookup requires its id to exist with the declared type, so
 * the layout must be inflated before construction. unbind works once; a repeated call throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollageBeingFragment_ViewBinding implements Unbinder {
    private CollageBeingFragment target;

    /**
     * The fields are assigned directly from this class, so in the fragment they must be visible to
     * classes in the same package.
     */
    public CollageBeingFragment_ViewBinding(CollageBeingFragment target, View source) {
        this.target = target;

        target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
        target.recy_goodlist = Utils.findRequiredViewAsType(source, R.id.recy_goodlist, "field 'recy_goodlist'", RecyclerView.class);
        target.line_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_list_no_list, "field 'line_list_no_list'", LinearLayout.class);
        target.btn_no_date_jump = Utils.findRequiredViewAsType(source, R.id.btn_no_date_jump, "field 'btn_no_date_jump'", Button.class);
    }

    @Override
    public void unbind() {
        CollageBeingFragment target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's callbacks must null-check these views, as getDataError does
        // for the refresh layout.
        target.sr_filter_refresh = null;
        target.recy_goodlist = null;
        target.line_list_no_list = null;
        target.btn_no_date_jump = null;
    }
}
