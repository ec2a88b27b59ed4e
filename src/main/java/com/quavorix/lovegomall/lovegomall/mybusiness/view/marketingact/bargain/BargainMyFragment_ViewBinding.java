/*
 * Binds the five view fields of BargainMyFragment to the views with matching ids under a root
 * view, and releases them on unbind. The constructor needs the layout inflated first, because
 * every lookup requires its id to be present with the declared type. unbind may run only once: it
 * clears the link to the fragment and nulls each field, so a second call throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainMyFragment_ViewBinding implements Unbinder {
    private BargainMyFragment target;

    public BargainMyFragment_ViewBinding(BargainMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view cannot be cast to the
        // class given; the quoted field name appears only in that error message.
        target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
        target.recy_goodlist = Utils.findRequiredViewAsType(source, R.id.recy_goodlist, "field 'recy_goodlist'", RecyclerView.class);
        target.tv_no_date_msg = Utils.findRequiredViewAsType(source, R.id.tv_no_date_msg, "field 'tv_no_date_msg'", TextView.class);
        target.btn_no_date_jump = Utils.findRequiredViewAsType(source, R.id.btn_no_date_jump, "field 'btn_no_date_jump'", Button.class);
        target.line_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_list_no_list, "field 'line_list_no_list'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BargainMyFragment target = this.target;
        // A null target means unbind already ran, so repeated calls fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sr_filter_refresh = null;
        target.recy_goodlist = null;
        target.tv_no_date_msg = null;
        target.btn_no_date_jump = null;
        target.line_list_no_list = null;
    }
}
