/*
 * Connects GuidePageActivity to its layout. The constructor finds the ConvenientBanner with id
 * banner_guide and stores it in the activity's convenientBanner field. unbind nulls that field and
 * may run only once; a repeat call throws IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.guidepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quavorix.lovegomall.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
    private GuidePageActivity target;

    public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
        this.target = target;

        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'convenientBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        GuidePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.convenientBanner = null;
    }
}
