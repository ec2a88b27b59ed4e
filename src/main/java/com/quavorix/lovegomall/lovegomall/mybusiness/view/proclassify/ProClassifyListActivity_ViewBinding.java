/*
 * Binds the views of ProClassifyListActivity from its content view into the activity's fields and
 * releases them on unbind. The constructor runs every lookup at once through ButterKnife's
 * findRequiredViewAsType. That call throws as soon as an id is absent or the view does not match
 * the requested class, naming the field from its description string. unbind drops the target first
 * and then nulls each field, so views are only valid between construction and unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGFilterMenuView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicSpecialTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProClassifyListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and uses that to reject a repeated call.
     */
    private ProClassifyListActivity target;

    public ProClassifyListActivity_ViewBinding(ProClassifyListActivity target, View source) {
        this.target = target;

        // Each lookup casts to the class given last. A layout whose view with this id has a
        // different type makes construction fail rather than leaving a wrongly typed field.
        target.proclass_public_topview = Utils.findRequiredViewAsType(source, R.id.proclass_public_topview, "field 'proclass_public_topview'", LGPublicSpecialTopView.class);
        target.lg_filter_view = Utils.findRequiredViewAsType(source, R.id.lg_filter_view, "field 'lg_filter_view'", LGFilterMenuView.class);
        target.recy_proclassify_filter_vetical = Utils.findRequiredViewAsType(source, R.id.recy_proclassify_filter_vetical, "field 'recy_proclassify_filter_vetical'", RecyclerView.class);
        target.recy_proclassify_filter_horizontal = Utils.findRequiredViewAsType(source, R.id.recy_proclassify_filter_horizontal, "field 'recy_proclassify_filter_horizontal'", RecyclerView.class);
        // rv_proclass_good_list is bound as a RelativeLayout container, not as a list widget, so
        // callers must treat it as a layout.
        target.rv_proclass_good_list = Utils.findRequiredViewAsType(source, R.id.rv_proclass_good_list, "field 'rv_proclass_good_list'", RelativeLayout.class);
        target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
        target.rv_classify_no_result = Utils.findRequiredViewAsType(source, R.id.rv_classify_no_result, "field 'rv_classify_no_result'", RelativeLayout.class);
        target.rv_classify_no_result_classical = Utils.findRequiredViewAsType(source, R.id.rv_classify_no_result_classical, "field 'rv_classify_no_result_classical'", LinearLayout.class);
        target.imgv_to_butler_custom = Utils.findRequiredViewAsType(source, R.id.imgv_to_butler_custom, "field 'imgv_to_butler_custom'", ImageView.class);
        target.page_total_view=  Utils.findRequiredViewAsType(source, R.id.page_total_view, "field 'page_total_view'", PageTotalCountView.class);
    }

    @Override
    public void unbind() {
        ProClassifyListActivity target = this.target;
        // Guards against double release; without it a second call would find no target to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer refers to the activity
        // while the views are being released.
        this.target = null;

        target.proclass_public_topview = null;
        target.lg_filter_view = null;
        target.recy_proclassify_filter_vetical = null;
        target.recy_proclassify_filter_horizontal = null;
        target.rv_proclass_good_list = null;
        target.sr_filter_refresh = null;
        target.rv_classify_no_result = null;
        target.rv_classify_no_result_classical = null;
        target.imgv_to_butler_custom = null;
        target.page_total_view =null;
    }
}
