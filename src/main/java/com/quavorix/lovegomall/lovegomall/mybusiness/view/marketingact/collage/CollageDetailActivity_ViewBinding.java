/*
 * Connects thirty-one view fields of CollageDetailActivity to the views with matching ids under a
 * root view, and releases them on unbind. The constructor looks up each id in turn and casts the
 * view to the field's declared type, so the activity's layout must already be inflated and must
 * contain every id. unbind can run once: it drops the link to the activity and then sets each of
 * the same thirty-one fields to null, so the activity holds no reference to the old views
 * afterwards.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.CollageItemTimeView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 拼团详情
 */

public class CollageDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled; it becomes null once unbind runs, which is how a repeated unbind
     * is detected.
     */
    private CollageDetailActivity target;

    /**
     * The views are looked up under source and written straight into the activity's fields, so
     * those fields must be visible to classes in this package.
     */
    public CollageDetailActivity_ViewBinding(CollageDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
        // another type; the quoted field description is used only to name the field in that
        // message.
        target.sr_collage_detail_refresh = Utils.findRequiredViewAsType(source, R.id.sr_collage_detail_refresh, "field 'sr_collage_detail_refresh'", SmartRefreshLayout.class);
        target.imgv_collage_detail_pro = Utils.findRequiredViewAsType(source, R.id.imgv_collage_detail_pro, "field 'imgv_collage_detail_pro'", ImageView.class);
        target.tv_collage_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_collage_pro_name, "field 'tv_collage_pro_name'", TextView.class);
        target.tv_collage_pnum = Utils.findRequiredViewAsType(source, R.id.tv_collage_pnum, "field 'tv_collage_pnum'", TextView.class);
        target.tv_collage_market_price = Utils.findRequiredViewAsType(source, R.id.tv_collage_market_price, "field 'tv_collage_market_price'", TextView.class);
        target.tv_collage_old_price = Utils.findRequiredViewAsType(source, R.id.tv_collage_old_price, "field 'tv_collage_old_price'", TextView.class);
        target.tv_collage_detail_act_start = Utils.findRequiredViewAsType(source, R.id.tv_collage_detail_act_start, "field 'tv_collage_detail_act_start'", TextView.class);
        target.tv_collage_detail_act_start_other_status = Utils.findRequiredViewAsType(source, R.id.tv_collage_detail_act_start_other_status, "field 'tv_collage_detail_act_start_other_status'", TextView.class);
        target.lv_collage_detail_des = Utils.findRequiredViewAsType(source, R.id.lv_collage_detail_des, "field 'lv_collage_detail_des'", LinearLayout.class);
        target.tv_collage_detail_launch_person = Utils.findRequiredViewAsType(source, R.id.tv_collage_detail_launch_person, "field 'tv_collage_detail_launch_person'", TextView.class);
        target.ll_participate = Utils.findRequiredViewAsType(source, R.id.ll_participate, "field 'll_participate'", LinearLayout.class);
        // The four head images are bound as CircleImageView, so the layout must declare these ids
        // with that custom class or the cast fails when the activity binds.
        target.civ_user_head_one = Utils.findRequiredViewAsType(source, R.id.civ_user_head_one, "field 'civ_user_head_one'", CircleImageView.class);
        target.civ_user_head_two = Utils.findRequiredViewAsType(source, R.id.civ_user_head_two, "field 'civ_user_head_two'", CircleImageView.class);
        target.civ_user_head_third = Utils.findRequiredViewAsType(source, R.id.civ_user_head_third, "field 'civ_user_head_third'", CircleImageView.class);
        target.tv_more_line = Utils.findRequiredViewAsType(source, R.id.tv_more_line, "field 'tv_more_line'", TextView.class);
        target.civ_user_head_last = Utils.findRequiredViewAsType(source, R.id.civ_user_head_last, "field 'civ_user_head_last'", CircleImageView.class);
        target.ll_collage_processing = Utils.findRequiredViewAsType(source, R.id.ll_collage_processing, "field 'll_collage_processing'", LinearLayout.class);
        target.ll_left_time = Utils.findRequiredViewAsType(source, R.id.ll_left_time, "field 'll_left_time'", LinearLayout.class);
        // Binding follows the declared type, not the name prefix: this tv_ field is a
        // CollageItemTimeView.
        target.tv_collage_counter_time = Utils.findRequiredViewAsType(source, R.id.tv_collage_counter_time, "field 'tv_collage_counter_time'", CollageItemTimeView.class);
        target.tv_collage_left_num = Utils.findRequiredViewAsType(source, R.id.tv_collage_left_num, "field 'tv_collage_left_num'", TextView.class);
        target.ll_collage_processed = Utils.findRequiredViewAsType(source, R.id.ll_collage_processed, "field 'll_collage_processed'", LinearLayout.class);
        target.tv_collage_process_title = Utils.findRequiredViewAsType(source, R.id.tv_collage_process_title, "field 'tv_collage_process_title'", TextView.class);
        target.tv_collage_process_content = Utils.findRequiredViewAsType(source, R.id.tv_collage_process_content, "field 'tv_collage_process_content'", TextView.class);
        target.line_record_list = Utils.findRequiredViewAsType(source, R.id.line_record_list, "field 'line_record_list'", LinearLayout.class);
        target.rel_record_to_all_more = Utils.findRequiredViewAsType(source, R.id.rel_record_to_all_more, "field 'rel_record_to_all_more'", RelativeLayout.class);
        target.tv_current_collage_people = Utils.findRequiredViewAsType(source, R.id.tv_current_collage_people, "field 'tv_current_collage_people'", TextView.class);
        // Likewise, this imgv_ field is bound as a TextView, so the layout view with this id must
        // be a TextView.
        target.imgv_collage_right_text = Utils.findRequiredViewAsType(source, R.id.imgv_collage_right_text, "field 'imgv_collage_right_text'", TextView.class);
        target.imgv_collage_right_arrow = Utils.findRequiredViewAsType(source, R.id.imgv_collage_right_arrow, "field 'imgv_collage_right_arrow'", ImageView.class);
        // Only the RecyclerView itself is found here and at rcy_collage_ads; adapters and layout
        // managers are left for the activity to set.
        target.rcy_collage_record_list = Utils.findRequiredViewAsType(source, R.id.rcy_collage_record_list, "field 'rcy_collage_record_list'", RecyclerView.class);
        target.lv_collage_rule_des = Utils.findRequiredViewAsType(source, R.id.lv_collage_rule_des, "field 'lv_collage_rule_des'", LinearLayout.class);
        target.rcy_collage_ads = Utils.findRequiredViewAsType(source, R.id.rcy_collage_ads, "field 'rcy_collage_ads'", RecyclerView.class);
    }

    /**
     * Releases every field bound in the constructor, in the same order, so the activity keeps no
     * reference to the detached views.
     */
    @Override
    public void unbind() {
        CollageDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, so a double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the link first is what makes the check above trip on any later call.
        this.target = null;

        // From here on every bound field is null, so code that can run after unbind must check a
        // view before using it.
        target.sr_collage_detail_refresh = null;
        target.imgv_collage_detail_pro = null;
        target.tv_collage_pro_name = null;
        target.tv_collage_pnum = null;
        target.tv_collage_market_price = null;
        target.tv_collage_old_price = null;
        target.tv_collage_detail_act_start = null;
        target.tv_collage_detail_act_start_other_status = null;
        target.lv_collage_detail_des = null;
        target.tv_collage_detail_launch_person = null;
        target.ll_participate = null;
        target.civ_user_head_one = null;
        target.civ_user_head_two = null;
        target.civ_user_head_third = null;
        target.tv_more_line = null;
        target.civ_user_head_last = null;
        target.ll_collage_processing = null;
        target.ll_left_time = null;
        target.tv_collage_counter_time = null;
        target.tv_collage_left_num = null;
        target.ll_collage_processed = null;
        target.tv_collage_process_title = null;
        target.tv_collage_process_content = null;
        target.line_record_list = null;
        target.rel_record_to_all_more = null;
        target.tv_current_collage_people = null;
        target.imgv_collage_right_text = null;
        target.imgv_collage_right_arrow = null;
        target.rcy_collage_record_list = null;
        target.lv_collage_rule_des = null;
        target.rcy_collage_ads = null;
    }
}
