/*
 * Binds the root layout, the refresh container, the empty-result view, the product grid, the two
 * activity header blocks and the page indicator of ActivityDisCountActivity to the fields marked
 * with @BindView. The constructor resolves every id at once, and ButterKnife's
 * findRequiredViewAsType throws on a missing view or a wrong type. unbind nulls the same fields,
 * after which the activity must not use them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDisCountActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. The null check in unbind depends on this.
     */
    private ActivityDisCountActivity target;

    public ActivityDisCountActivity_ViewBinding(ActivityDisCountActivity target, View source) {
        this.target = target;

        // Each lookup both finds the view and casts it. The quoted field name appears only in the
        // exception text when that fails.
        target.rel_dis_count_main = Utils.findRequiredViewAsType(source, R.id.rel_dis_count_main, "field 'rel_dis_count_main'", RelativeLayout.class);
        target.sr_activity_refresh = Utils.findRequiredViewAsType(source, R.id.sr_activity_refresh, "field 'sr_activity_refresh'", SmartRefreshLayout.class);
        target.rv_activity_no_result = Utils.findRequiredViewAsType(source, R.id.rv_activity_no_result, "field 'rv_activity_no_result'", RelativeLayout.class);
        target.recy_activity_discount = Utils.findRequiredViewAsType(source, R.id.recy_activity_discount, "field 'recy_activity_discount'", RecyclerView.class);
        target.rv_activity_title_manzeng = Utils.findRequiredViewAsType(source, R.id.rv_activity_title_manzeng, "field 'rv_activity_title_manzeng'", RelativeLayout.class);
        target.rv_activity_title_manjian = Utils.findRequiredViewAsType(source, R.id.rv_activity_title_manjian, "field 'rv_activity_title_manjian'", RelativeLayout.class);
        target.page_total_view= Utils.findRequiredViewAsType(source, R.id.page_total_view, "field 'page_total_view'", PageTotalCountView.class);
    }

    @Override
    public void unbind() {
        ActivityDisCountActivity target = this.target;
        // Rejects a second unbind, since the target was already released by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rel_dis_count_main = null;
        target.sr_activity_refresh = null;
        target.rv_activity_no_result = null;
        target.recy_activity_discount = null;

        target.rv_activity_title_manzeng = null;
        target.rv_activity_title_manjian = null;
        target.page_total_view = null;
    }
}
