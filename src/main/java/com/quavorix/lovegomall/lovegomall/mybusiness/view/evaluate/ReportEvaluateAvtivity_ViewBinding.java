/*
 * Connects ReportEvaluateAvtivity to its layout. The constructor looks up the required
 * RecyclerView in the source view and stores it in the activity's field, and unbind clears that
 * field again. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ReportEvaluateAvtivity_ViewBinding implements Unbinder {
    private ReportEvaluateAvtivity target;

    public ReportEvaluateAvtivity_ViewBinding(ReportEvaluateAvtivity target, View source) {
        this.target = target;

        target.recy_report_evaluate = Utils.findRequiredViewAsType(source, R.id.recy_report_evaluate, "field 'recy_report_evaluate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportEvaluateAvtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_report_evaluate = null;
    }
}
