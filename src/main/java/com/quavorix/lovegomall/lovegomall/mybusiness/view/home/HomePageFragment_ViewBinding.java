/*
 * Connects HomePageFragment to its view tree. The constructor looks up six required views (list,
 * top bar, refresh layout, floor background, back-to-top image and scroll view) by id and stores
 * each in the fragment's matching field. unbind clears the target reference first and then every
 * one of those fields, so the fragment no longer holds views after unbinding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGObserveScrollView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGSpecialPublicTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // Each lookup demands that a view with this id exists and has the given type; the quoted
        // text names the field in the error raised when it does not.
        target.recy_home_list = Utils.findRequiredViewAsType(source, R.id.recy_home_list, "field 'recy_home_list'", LGScrollRecyclerView.class);
        target.publicTopView = Utils.findRequiredViewAsType(source, R.id.home_public_topview, "field 'publicTopView'", LGSpecialPublicTopView.class);
        target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
        target.rv_floor_background = Utils.findRequiredViewAsType(source, R.id.rv_floor_background, "field 'rv_floor_background'", RelativeLayout.class);
        target.imgv_home_back_top = Utils.findRequiredViewAsType(source, R.id.imgv_home_back_top, "field 'imgv_home_back_top'", ImageView.class);
        target.scrollview_home_page = Utils.findRequiredViewAsType(source, R.id.scrollview_home_page, "field 'scrollview_home_page'", LGObserveScrollView.class);
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a second unbind stops at the
        // null check above instead of running again.
        this.target = null;

        target.recy_home_list = null;
        target.publicTopView = null;
        target.sr_filter_refresh = null;
        target.rv_floor_background = null;
        target.imgv_home_back_top = null;
        target.scrollview_home_page = null;
    }
}
