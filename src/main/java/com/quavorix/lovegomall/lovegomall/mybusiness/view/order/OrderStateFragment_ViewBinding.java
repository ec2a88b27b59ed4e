/*
 * Finds the three views that OrderStateFragment uses by id in its root view, failing at once if
 * one is missing or has the wrong type, and clears them again on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderStateFragment_ViewBinding implements Unbinder {
    private OrderStateFragment target;

    public OrderStateFragment_ViewBinding(OrderStateFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the view is absent.
        target.sr_order_state_refresh = Utils.findRequiredViewAsType(source, R.id.sr_order_state_refresh, "field 'sr_order_state_refresh'", SmartRefreshLayout.class);
        target.recyOrder = Utils.findRequiredViewAsType(source, R.id.recy_order, "field 'recyOrder'", RecyclerView.class);
        target.line_order_state_no_list = Utils.findRequiredViewAsType(source, R.id.line_order_state_no_list, "field 'line_order_state_no_list'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderStateFragment target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sr_order_state_refresh = null;
        target.recyOrder = null;
        target.line_order_state_no_list = null;
    }
}
