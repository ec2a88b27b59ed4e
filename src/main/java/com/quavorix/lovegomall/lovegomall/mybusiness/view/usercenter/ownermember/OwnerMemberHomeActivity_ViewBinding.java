/*
 * Binds twelve views of the owner-member home layout to the fields of an OwnerMemberHomeActivity,
 * then releases them again. The constructor looks up each id in source and casts it to the field's
 * type, including the custom LGPublicTopView and LGColumeGradientView. unbind nulls the same
 * twelve fields. The activity's initView and callbacks use these fields, so the fields are usable
 * only between binding and unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeGradientView;

public class OwnerMemberHomeActivity_ViewBinding implements Unbinder {
    private OwnerMemberHomeActivity target;

    /**
     * Every lookup is required: a missing id, or a view of another class, makes
     * findRequiredViewAsType throw an error that names the field from the quoted description. Any
     * layout change must therefore keep all twelve ids and their view types.
     */
    public OwnerMemberHomeActivity_ViewBinding(OwnerMemberHomeActivity target, View source) {
        this.target = target;

        target.membership_home_public_topview =  Utils.findRequiredViewAsType(source, R.id.membership_home_public_topview, "field 'membership_home_public_topview'", LGPublicTopView.class);
        target.columeview_jifen = Utils.findRequiredViewAsType(source, R.id.columeview_jifen, "field 'columeview_jifen'", LGColumeGradientView.class);
        target.ns_point_view =  Utils.findRequiredViewAsType(source, R.id.ns_point_view, "field 'ns_point_view'", NestedScrollView.class);
        target.tv_point_num = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tv_point_num'", TextView.class);
        target.tv_total_get =    Utils.findRequiredViewAsType(source, R.id.tv_total_get, "field 'tv_total_get'", TextView.class);
        target.tv_today_no_income = Utils.findRequiredViewAsType(source, R.id.tv_today_no_income, "field 'tv_today_no_income'", TextView.class);
        target.tv_topview = Utils.findRequiredViewAsType(source, R.id.tv_topview, "field 'tv_topview'", TextView.class);
        target.ll_today_income =  Utils.findRequiredViewAsType(source, R.id.ll_today_income, "field 'll_today_income'", LinearLayout.class);
        target.fl_has_no_day_income = Utils.findRequiredViewAsType(source, R.id.fl_has_no_day_income, "field 'fl_has_no_day_income'", FrameLayout.class);
        target.ll_has_day_income =  Utils.findRequiredViewAsType(source, R.id.ll_has_day_income, "field 'll_has_day_income'", LinearLayout.class);
        target.tv_vertical_member = Utils.findRequiredViewAsType(source, R.id.tv_vertical_member, "field 'tv_vertical_member'", TextView.class);
        target.tv_all_member =  Utils.findRequiredViewAsType(source, R.id.tv_all_member, "field 'tv_all_member'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field before the nulling means a second call
        // throws IllegalStateException rather than repeating the work.
        OwnerMemberHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, so adding a bound view needs matching
        // lines in both methods.
        target.membership_home_public_topview = null;
        target.columeview_jifen = null;
        target.ns_point_view = null;
        target.tv_point_num = null;
        target.tv_total_get = null;
        target.tv_today_no_income = null;
        target.tv_topview = null;
        target.ll_today_income = null;
        target.fl_has_no_day_income = null;
        target.ll_has_day_income = null;
        target.tv_vertical_member = null;
        target.tv_all_member = null;
    }
}
