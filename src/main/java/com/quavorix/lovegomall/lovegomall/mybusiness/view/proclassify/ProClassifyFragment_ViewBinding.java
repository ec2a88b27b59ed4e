/*
 * Looks up the views that ProClassifyFragment needs in its inflated layout and writes them into
 * the fragment's fields, then clears them again on unbind. The constructor does every lookup at
 * once, and ButterKnife's findRequiredViewAsType throws if an id is missing or the view has an
 * unexpected type. After unbind the fields are null, so the fragment must not touch these views
 * any more.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGSpecialPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetworkExceptionView;

public class ProClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the binding as already
     * released.
     */
    private ProClassifyFragment target;

    public ProClassifyFragment_ViewBinding(ProClassifyFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the exception message when this view cannot be
        // found or cast.
        target.recyClassify = Utils.findRequiredViewAsType(source, R.id.recy_classify, "field 'recyClassify'", RecyclerView.class);
        target.layoutContain = Utils.findRequiredViewAsType(source, R.id.layout_contain, "field 'layoutContain'", LinearLayout.class);
        target.publicTopView = Utils.findRequiredViewAsType(source, R.id.home_public_topview, "field 'publicTopView'", LGSpecialPublicTopView.class);
        target.netview_net_error = Utils.findRequiredViewAsType(source, R.id.netview_net_error, "field 'netview_net_error'", NetworkExceptionView.class);
        target.lv_classify_content= Utils.findRequiredViewAsType(source, R.id.lv_classify_content, "field 'lv_classify_content'",LinearLayout.class);
        target.banner_visual_class = Utils.findRequiredViewAsType(source,R.id.banner_visual_class,"field 'banner_visual_class'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        ProClassifyFragment target = this.target;
        // A second unbind fails here instead of clearing the fields of a fragment that is no
        // longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyClassify = null;
        target.layoutContain = null;
        target.publicTopView = null;
        target.netview_net_error = null;
        target.lv_classify_content = null;
        target.banner_visual_class = null;
    }
}
