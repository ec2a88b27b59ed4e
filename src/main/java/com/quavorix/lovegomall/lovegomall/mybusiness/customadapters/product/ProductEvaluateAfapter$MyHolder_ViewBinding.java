/*
 * Binds and releases the nine views of a product review row holder: avatar, nickname, rating bar,
 * date, content, reply icon, reply text, spec and bottom text view. The constructor finds each
 * view by id in the row view and stores it on the holder. unbind clears the same fields once, and
 * a second call throws. Adding a field to the holder means adding it to both the constructor and
 * unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.RatingBarView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;

public class ProductEvaluateAfapter$MyHolder_ViewBinding implements Unbinder {
    private ProductEvaluateAfapter.MyHolder target;

    public ProductEvaluateAfapter$MyHolder_ViewBinding(ProductEvaluateAfapter.MyHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView and the rating a RatingBarView, or the lookup
        // throws with the quoted field name in the message.
        target.civ_imgv_user_pic = Utils.findRequiredViewAsType(source, R.id.civ_imgv_user_pic, "field 'civ_imgv_user_pic'", CircleImageView.class);
        target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
        target.rb_progress = Utils.findRequiredViewAsType(source, R.id.rb_progress, "field 'rb_progress'", RatingBarView.class);
        target.tv_eval_date = Utils.findRequiredViewAsType(source, R.id.tv_eval_date, "field 'tv_eval_date'", TextView.class);
        target.tv_eval_content = Utils.findRequiredViewAsType(source, R.id.tv_eval_content, "field 'tv_eval_content'", TextView.class);
        target.imgv_eval_custom_feed_tip = Utils.findRequiredViewAsType(source, R.id.imgv_eval_custom_feed_tip, "field 'imgv_eval_custom_feed_tip'", ImageView.class);
        target.tv_eval_custom_feed = Utils.findRequiredViewAsType(source, R.id.tv_eval_custom_feed, "field 'tv_eval_custom_feed'", TextView.class);
        target.tv_eval_good_spec = Utils.findRequiredViewAsType(source, R.id.tv_eval_good_spec, "field 'tv_eval_good_spec'", TextView.class);
        // Every view here is required, so a row layout without any one of these ids fails at
        // holder creation, not at bind time.
        target.tv_botton_xian_write = Utils.findRequiredViewAsType(source, R.id.tv_botton_xian_write, "field 'tv_botton_xian_write'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductEvaluateAfapter.MyHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so no later unbind call reaches the
        // holder again.
        this.target = null;

        target.civ_imgv_user_pic = null;
        target.tv_user_nickname = null;
        target.rb_progress = null;
        target.tv_eval_date = null;
        target.tv_eval_content = null;
        target.imgv_eval_custom_feed_tip = null;
        target.tv_eval_custom_feed = null;
        target.tv_eval_good_spec = null;
        target.tv_botton_xian_write = null;
    }
}
