/*
 * Connects a BrandIndexSimplePopupWindow to its inflated layout: the constructor fills six view
 * fields by id from source and loads the provinces array through the source's resources. unbind
 * nulls those view fields and its own target reference, so a second call throws
 * IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ittiger.indexlist.IndexStickyView;

import com.quavorix.lovegomall.R;

public class BrandIndexSimplePopupWindow_ViewBinding implements Unbinder {
    private BrandIndexSimplePopupWindow target;

    public BrandIndexSimplePopupWindow_ViewBinding(BrandIndexSimplePopupWindow target, View source) {
        this.target = target;

        // Required lookups fail with an exception naming the field when the id is absent or the
        // view is not of the requested class; the list view is typed as IndexStickyView.
        target.recy_brand_index = Utils.findRequiredViewAsType(source, R.id.isv_brand_list, "field 'recy_brand_index'", IndexStickyView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.str_provinces = res.getStringArray(R.array.provinces);
    }

    @Override
    public void unbind() {
        BrandIndexSimplePopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // str_provinces is left as is; only the views are released.
        target.recy_brand_index = null;
        target.tvReset = null;
        target.tvSure = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ll_left = null;
    }
}
