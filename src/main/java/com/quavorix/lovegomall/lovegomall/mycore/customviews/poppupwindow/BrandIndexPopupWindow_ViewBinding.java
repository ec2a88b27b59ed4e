/*
 * Connects a BrandIndexPopupWindow to an inflated view: the constructor looks up each view by id
 * in source, writes it into the window's matching field, then loads the provinces string array
 * from resources. unbind clears the view fields and the stored target, so it can run only once; a
 * second call throws IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGIndexBar;

public class BrandIndexPopupWindow_ViewBinding implements Unbinder {
    private BrandIndexPopupWindow target;

    public BrandIndexPopupWindow_ViewBinding(BrandIndexPopupWindow target, View source) {
        this.target = target;

        // Each lookup is required: it fails with an exception naming the field if the id is
        // missing or the view is of another class.
        target.recyIndex = Utils.findRequiredViewAsType(source, R.id.recy_index, "field 'recyIndex'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", LGIndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read through the source view's context, so the array comes from the same resources as
        // the views.
        target.str_provinces = res.getStringArray(R.array.provinces);
    }

    @Override
    public void unbind() {
        BrandIndexPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are cleared; str_provinces keeps its array after unbinding.
        target.recyIndex = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.tvReset = null;
        target.tvSure = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ll_left = null;
    }
}
