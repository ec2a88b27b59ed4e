/*
 * Fills the seven view fields of a BargainBeingAdapter.MyViewHodle holder from its item view and
 * clears them again on unbind. The constructor does all lookups at once. Each
 * findRequiredViewAsType call throws if its id is absent from the layout or the view has another
 * type, and the message names the field.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class BargainBeingAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private BargainBeingAdapter.MyViewHodle target;

  public BargainBeingAdapter$MyViewHodle_ViewBinding(BargainBeingAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.imgv_bargain_main = Utils.findRequiredViewAsType(source, R.id.imgv_bargain_main, "field 'imgv_bargain_main'", ImageView.class);
    target.tv_saleout_label = Utils.findRequiredViewAsType(source, R.id.tv_saleout_label, "field 'tv_saleout_label'", TextView.class);
    target.imgv_involed = Utils.findRequiredViewAsType(source, R.id.imgv_involed, "field 'imgv_involed'", ImageView.class);
    target.tv_bargain_name = Utils.findRequiredViewAsType(source, R.id.tv_bargain_name, "field 'tv_bargain_name'", TextView.class);
    target.tv_end_price = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tv_end_price'", TextView.class);
    target.tv_start_price = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tv_start_price'", TextView.class);
    target.imgv_bargain_being_vs = Utils.findRequiredViewAsType(source, R.id.imgv_bargain_being_vs, "field 'imgv_bargain_being_vs'", ImageView.class);
  }

  @Override
  public void unbind() {
    BargainBeingAdapter.MyViewHodle target = this.target;
    // Unbinding is allowed once: the target reference is cleared first, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to its views.
    target.imgv_bargain_main = null;
    target.tv_saleout_label = null;
    target.imgv_involed = null;
    target.tv_bargain_name = null;
    target.tv_end_price = null;
    target.tv_start_price = null;
    target.imgv_bargain_being_vs = null;
  }
}
