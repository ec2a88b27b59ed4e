/*
 * Binds the ten views of ButlerServiceActivity and later clears them. The constructor looks up
 * each id under the source view, casts it to the field's type and assigns it to the activity.
 * unbind drops the activity reference first and then nulls every view field, so the views are not
 * held after teardown.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.butlerservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ButlerServiceActivity_ViewBinding implements Unbinder {
  private ButlerServiceActivity target;

  /**
   * findRequiredViewAsType fails if an id is missing or the view has another type, so the layout
   * must contain all ten ids with matching widget classes. The quoted field name is used in that
   * failure message.
   */
  public ButlerServiceActivity_ViewBinding(ButlerServiceActivity target, View source) {
    this.target = target;

    target.line_qr_code = Utils.findRequiredViewAsType(source, R.id.line_qr_code, "field 'line_qr_code'", LinearLayout.class);
    target.line_pop_main = Utils.findRequiredViewAsType(source, R.id.line_pop_main, "field 'line_pop_main'", LinearLayout.class);
    target.edit_butler_name = Utils.findRequiredViewAsType(source, R.id.edit_butler_name, "field 'edit_butler_name'", EditText.class);
    target.edit_butler_price = Utils.findRequiredViewAsType(source, R.id.edit_butler_price, "field 'edit_butler_price'", EditText.class);
    target.edit_butler_desc = Utils.findRequiredViewAsType(source, R.id.edit_butler_desc, "field 'edit_butler_desc'", EditText.class);
    target.tv_butler_date = Utils.findRequiredViewAsType(source, R.id.tv_butler_date, "field 'tv_butler_date'", TextView.class);
    target.edit_butler_factory = Utils.findRequiredViewAsType(source, R.id.edit_butler_factory, "field 'edit_butler_factory'", EditText.class);
    target.recy_butler_service_photo = Utils.findRequiredViewAsType(source, R.id.recy_butler_service_photo, "field 'recy_butler_service_photo'", RecyclerView.class);
    target.line_butler_customer = Utils.findRequiredViewAsType(source, R.id.line_butler_customer, "field 'line_butler_customer'", LinearLayout.class);
    target.tv_butler_submit = Utils.findRequiredViewAsType(source, R.id.tv_butler_submit, "field 'tv_butler_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ButlerServiceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_qr_code = null;
    target.line_pop_main = null;
    target.edit_butler_name = null;
    target.edit_butler_price = null;
    target.edit_butler_desc = null;
    target.tv_butler_date = null;
    target.edit_butler_factory = null;
    target.recy_butler_service_photo = null;
    target.line_butler_customer = null;
    target.tv_butler_submit = null;
  }
}
