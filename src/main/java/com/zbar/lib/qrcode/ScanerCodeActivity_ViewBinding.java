/*
 * Binds the scan screen's preview surface, containers and scan line to ScanerCodeActivity fields
 * and routes clicks on the back view to tvClick; unbind reverses this. unbind may succeed only
 * once, because it clears the stored target and a second call throws.
 */
package com.zbar.lib.qrcode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ScanerCodeActivity_ViewBinding implements Unbinder {
    private ScanerCodeActivity target;

    /**
     * Held only so unbind can detach the click listener it set.
     */
    private View lvScanBackView;

    public ScanerCodeActivity_ViewBinding(final ScanerCodeActivity target, View source) {
        this.target = target;

        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'",
                SurfaceView.class);
        target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'",
                RelativeLayout.class);
        target.captureCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'captureCropLayout'",
                RelativeLayout.class);
        target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'",
                ImageView.class);
        // A required lookup fails at bind time if this id is absent from the source view tree.
        View view = Utils.findRequiredView(source, R.id.lv_scan_back, "method 'tvClick'");
        lvScanBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam makes the clicked view a TextView, so a different view type under this
                // id fails when clicked.
                target.tvClick(Utils.castParam(v, "doClick", 0, "tvClick", 0, TextView.class));
            }
        });
    }

    @Override
    public void unbind() {
        ScanerCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above.
        this.target = null;

        target.surfaceView = null;
        target.captureContainter = null;
        target.captureCropLayout = null;
        target.captureScanLine = null;

        lvScanBackView.setOnClickListener(null);
        lvScanBackView = null;
    }
}
