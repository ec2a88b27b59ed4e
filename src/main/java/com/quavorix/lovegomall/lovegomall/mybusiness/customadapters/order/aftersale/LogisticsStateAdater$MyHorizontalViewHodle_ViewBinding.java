/*
 * Binds the single state text view of a LogisticsStateAdater.MyHorizontalViewHodle by id and
 * releases it again on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class LogisticsStateAdater$MyHorizontalViewHodle_ViewBinding implements Unbinder {
    private LogisticsStateAdater.MyHorizontalViewHodle target;

    public LogisticsStateAdater$MyHorizontalViewHodle_ViewBinding(LogisticsStateAdater.MyHorizontalViewHodle target,
            View source) {
        this.target = target;

        // Required lookup: if the layout lacks this id, binding fails with the quoted field name.
        target.tv_item_draw_detail_state = Utils.findRequiredViewAsType(source, R.id.tv_item_draw_detail_state, "field 'tv_item_draw_detail_state'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticsStateAdater.MyHorizontalViewHodle target = this.target;
        // Unbinding twice throws, since the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_item_draw_detail_state = null;
    }
}
