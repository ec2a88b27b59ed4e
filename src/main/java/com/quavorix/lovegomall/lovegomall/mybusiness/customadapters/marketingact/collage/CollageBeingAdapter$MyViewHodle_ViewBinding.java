/*
 * Connects each view field of a CollageBeingAdapter row holder to its widget in an inflated row
 * view, and later drops those references. The constructor looks up eleven views by resource id
 * under source and writes each one straight into the holder's matching field. unbind reverses this
 * by nulling the same fields. Each binding can be undone only once, because unbind clears its
 * target before anything else and a second call then throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyElideTextView;

public class CollageBeingAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays set until unbind, and its null value marks the
   * binding as already cleared.
   */
  private CollageBeingAdapter.MyViewHodle target;

  public CollageBeingAdapter$MyViewHodle_ViewBinding(CollageBeingAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, ButterKnife throws, and the
    // quoted field name appears in the error. The class argument types the result as the field's
    // declared widget type.
    target.imgv_collage_main = Utils.findRequiredViewAsType(source, R.id.imgv_collage_main, "field 'imgv_collage_main'", ImageView.class);
    target.tv_saleout_label = Utils.findRequiredViewAsType(source, R.id.tv_saleout_label, "field 'tv_saleout_label'", TextView.class);
    target.imgv_istokenin = Utils.findRequiredViewAsType(source, R.id.imgv_istokenin, "field 'imgv_istokenin'", ImageView.class);
    target.tv_collage_name = Utils.findRequiredViewAsType(source, R.id.tv_collage_name, "field 'tv_collage_name'", TextView.class);
    target.line_hot = Utils.findRequiredViewAsType(source, R.id.line_hot, "field 'line_hot'", LinearLayout.class);
    target.tv_hot_price = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'tv_hot_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.line_hot_fail = Utils.findRequiredViewAsType(source, R.id.line_hot_fail, "field 'line_hot_fail'", LinearLayout.class);
    target.tv_fail_hot_price = Utils.findRequiredViewAsType(source, R.id.tv_fail_hot_price, "field 'tv_fail_hot_price'", TextView.class);
    target.tv_fail_count = Utils.findRequiredViewAsType(source, R.id.tv_fail_count, "field 'tv_fail_count'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", MyElideTextView.class);
  }

  @Override
  public void unbind() {
    CollageBeingAdapter.MyViewHodle target = this.target;
    // Guards against a second unbind, which would otherwise run on a cleared binding without any
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the local copy is what the remaining lines work
    // on.
    this.target = null;

    target.imgv_collage_main = null;
    target.tv_saleout_label = null;
    target.imgv_istokenin = null;
    target.tv_collage_name = null;
    target.line_hot = null;
    target.tv_hot_price = null;
    target.tv_count = null;
    target.line_hot_fail = null;
    target.tv_fail_hot_price = null;
    target.tv_fail_count = null;
    target.tv_sale_price = null;
  }
}
