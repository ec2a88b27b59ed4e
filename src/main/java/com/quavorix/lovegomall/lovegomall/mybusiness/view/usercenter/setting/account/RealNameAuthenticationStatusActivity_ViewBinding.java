/*
 * Looks up the nine views of RealNameAuthenticationStatusActivity in source and assigns them to
 * its fields, and clears those fields again in unbind. A required view that is missing or has the
 * wrong type makes the lookup throw. Nothing here binds a click, because the activity sets its own
 * listeners in initLisenners.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class RealNameAuthenticationStatusActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationStatusActivity target;

  public RealNameAuthenticationStatusActivity_ViewBinding(
      RealNameAuthenticationStatusActivity target, View source) {
    // target is kept so that unbind can null the same fields later.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tv_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tv_auth_status'", TextView.class);
    target.tv_auth_reason = Utils.findRequiredViewAsType(source, R.id.tv_auth_reason, "field 'tv_auth_reason'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_auth_kefu = Utils.findRequiredViewAsType(source, R.id.tv_auth_kefu, "field 'tv_auth_kefu'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.imgv_author_status = Utils.findRequiredViewAsType(source, R.id.imgv_author_status, "field 'imgv_author_status'", ImageView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RealNameAuthenticationStatusActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped here. The listeners the activity set itself stay on the views.
    target.tvName = null;
    target.tvCard = null;
    target.tv_auth_status = null;
    target.tv_auth_reason = null;
    target.btn_submit = null;
    target.tv_auth_kefu = null;
    target.tv_phone = null;
    target.imgv_author_status = null;
    target.ll_no_data = null;
  }
}
