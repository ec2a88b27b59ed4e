/*
 * Binds the date and title text views of a text-only message row into its holder, and on unbind
 * sets both fields back to null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MsgAdapter$OnlyTextHodle_ViewBinding implements Unbinder {
    private MsgAdapter.OnlyTextHodle target;

    public MsgAdapter$OnlyTextHodle_ViewBinding(MsgAdapter.OnlyTextHodle target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_messge_title = Utils.findRequiredViewAsType(source, R.id.tv_messge_title, "field 'tv_messge_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgAdapter.OnlyTextHodle target = this.target;
        // A second unbind throws, because the first one clears target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date = null;
        target.tv_messge_title = null;
    }
}
