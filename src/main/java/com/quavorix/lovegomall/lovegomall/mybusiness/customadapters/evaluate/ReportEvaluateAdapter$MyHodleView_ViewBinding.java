/*
 * Copies the views of one evaluation row into the fields of a ReportEvaluateAdapter.MyHodleView,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by its name and runs its constructor, so the fields set here must match the holder's @BindView
 * fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.RatingBarView;

public class ReportEvaluateAdapter$MyHodleView_ViewBinding implements Unbinder {
  private ReportEvaluateAdapter.MyHodleView target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. A missing view
   * or a wrong type throws, and the quoted string names the field in that error.
   */
  public ReportEvaluateAdapter$MyHodleView_ViewBinding(ReportEvaluateAdapter.MyHodleView target,
      View source) {
    this.target = target;

    target.imgv_goods_pic = Utils.findRequiredViewAsType(source, R.id.imgv_goods_pic, "field 'imgv_goods_pic'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.rb_goods_evaluate = Utils.findRequiredViewAsType(source, R.id.rb_goods_evaluate, "field 'rb_goods_evaluate'", RatingBarView.class);
    target.edit_report_evaluate_msg = Utils.findRequiredViewAsType(source, R.id.edit_report_evaluate_msg, "field 'edit_report_evaluate_msg'", EditText.class);
    target.rel_is_anonymous_eval = Utils.findRequiredViewAsType(source, R.id.rel_is_anonymous_eval, "field 'rel_is_anonymous_eval'", RelativeLayout.class);
    target.imgv_is_anonymous_eval = Utils.findRequiredViewAsType(source, R.id.imgv_is_anonymous_eval, "field 'imgv_is_anonymous_eval'", ImageView.class);
  }

  /**
   * Unbind works only once: a second call finds target already null and throws. Nulling the fields
   * leaves the holder with no references to its views.
   */
  @Override
  public void unbind() {
    ReportEvaluateAdapter.MyHodleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_goods_pic = null;
    target.tv_goods_name = null;
    target.rb_goods_evaluate = null;
    target.edit_report_evaluate_msg = null;
    target.rel_is_anonymous_eval = null;
    target.imgv_is_anonymous_eval = null;
  }
}
