/*
 * Connects eighteen fields of BargainDetailActivity to views in its layout through Butterknife,
 * covering the image, names and prices, the countdown, the progress bar, the record and ad lists,
 * and the description area. Every lookup is required, so binding fails as soon as any id is
 * missing from the layout or refers to a view of a different type. No listeners are attached here.
 * unbind sets each of the eighteen fields back to null and throws if it has already run once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.LGCountDownView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.processbar.LGActProcessBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 砍价商品的详情
 */
public class BargainDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which sets it to null before clearing the fields.
     */
    private BargainDetailActivity target;

    @UiThread
    public BargainDetailActivity_ViewBinding(BargainDetailActivity target, View source) {
        // Lookups run in field order, and the first missing view throws, leaving later fields
        // unset.
        this.target = target;
        // The description string names the field, so a failed lookup reports which activity field
        // it was for.
        target.lv_bargain_detail = Utils.findRequiredViewAsType(source, R.id.lv_bargain_detail, "field 'lv_bargain_detail'", LinearLayout.class);
        // Bound as SmartRefreshLayout, so the id must belong to that view type in the layout or
        // the cast check throws.
        target.sr_bargain_refresh = Utils.findRequiredViewAsType(source, R.id.sr_bargain_refresh, "field 'sr_bargain_refresh'", SmartRefreshLayout.class);
        target.imgv_bargain_detail_pro = Utils.findRequiredViewAsType(source, R.id.imgv_bargain_detail_pro, "field 'imgv_bargain_detail_pro'", ImageView.class);
        target.tv_bargain_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_bargain_pro_name, "field 'tv_bargain_pro_name'", TextView.class);
        target.tv_bargain_old_price = Utils.findRequiredViewAsType(source, R.id.tv_bargain_old_price, "field 'tv_bargain_old_price'", TextView.class);
        target.tv_bargain_detail_act_start = Utils.findRequiredViewAsType(source, R.id.tv_bargain_detail_act_start, "field 'tv_bargain_detail_act_start'", TextView.class);
        // The field name does not match the id here: countDownView is looked up by
        // R.id.count_timer_activity, so renaming either one needs this line changed too.
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_timer_activity, "field 'countDownView'", LGCountDownView.class);
        target.tv_bargain_detail_startprice = Utils.findRequiredViewAsType(source, R.id.tv_bargain_detail_startprice, "field 'tv_bargain_detail_startprice'", TextView.class);
        target.tv_bargain_detail_endprice = Utils.findRequiredViewAsType(source, R.id.tv_bargain_detail_endprice, "field 'tv_bargain_detail_endprice'", TextView.class);
        target.tv_act_bargain_done = Utils.findRequiredViewAsType(source, R.id.tv_act_bargain_done, "field 'tv_act_bargain_done'", TextView.class);
        target.tv_bargain_detail_share = Utils.findRequiredViewAsType(source, R.id.tv_bargain_detail_share, "field 'tv_bargain_detail_share'", TextView.class);
        target.tv_act_bargain_timeout_tip = Utils.findRequiredViewAsType(source, R.id.tv_act_bargain_timeout_tip, "field 'tv_act_bargain_timeout_tip'", TextView.class);
        // Bound to the project's LGActProcessBar type, so the layout must use that class for this
        // id.
        target.lg_act_proccess_bar = Utils.findRequiredViewAsType(source, R.id.lg_act_proccess_bar, "field 'lg_act_proccess_bar'", LGActProcessBar.class);
        target.lv_bargain_see_all = Utils.findRequiredViewAsType(source, R.id.lv_bargain_see_all, "field 'lv_bargain_see_all'", LinearLayout.class);
        target.tv_act_bargain_see_record_count = Utils.findRequiredViewAsType(source, R.id.tv_act_bargain_see_record_count, "field 'tv_act_bargain_see_record_count'", TextView.class);
        // Two separate RecyclerViews are bound, one for the record list and one for the ads list,
        // each with its own id.
        target.rcy_bargain_record_list = Utils.findRequiredViewAsType(source, R.id.rcy_bargain_record_list, "field 'rcy_bargain_record_list'", RecyclerView.class);
        target.rcy_bargain_ads = Utils.findRequiredViewAsType(source, R.id.rcy_bargain_ads, "field 'rcy_bargain_ads'", RecyclerView.class);
        // Last lookup; once it succeeds every field the activity uses from this binder is
        // non-null.
        target.lv_bargain_detail_des = Utils.findRequiredViewAsType(source, R.id.lv_bargain_detail_des, "field 'lv_bargain_detail_des'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BargainDetailActivity target = this.target;
        // A second unbind on the same binder fails here instead of clearing a target that is
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound, eighteen in all, so adding a
        // binding above needs a matching null here.
        target.lv_bargain_detail = null;
        target.sr_bargain_refresh = null;
        target.imgv_bargain_detail_pro = null;
        target.tv_bargain_pro_name = null;
        target.tv_bargain_old_price = null;
        target.tv_bargain_detail_act_start = null;
        // Only the reference is dropped here; unbind does not call any stop or cleanup method on
        // the countdown view.
        target.countDownView = null;
        target.tv_bargain_detail_startprice = null;
        target.tv_bargain_detail_endprice = null;
        target.tv_act_bargain_done = null;
        target.tv_bargain_detail_share = null;
        target.tv_act_bargain_timeout_tip = null;
        target.lg_act_proccess_bar = null;
        target.lv_bargain_see_all = null;
        target.tv_act_bargain_see_record_count = null;
        target.rcy_bargain_record_list = null;
        target.rcy_bargain_ads = null;
        // After this the activity holds no view references from this binder, so the layout can be
        // freed.
        target.lv_bargain_detail_des = null;
    }
}
