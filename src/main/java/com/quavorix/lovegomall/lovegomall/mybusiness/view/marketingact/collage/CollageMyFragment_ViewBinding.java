/*
 * Finds the refresh layout, list, empty-view container, message text and jump button of
 * CollageMyFragment by id under the fragment's root view, checks each one's type and assigns it to
 * the matching field; unbind sets all five back to null and throws if it is called again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollageMyFragment_ViewBinding implements Unbinder {
  private CollageMyFragment target;

  public CollageMyFragment_ViewBinding(CollageMyFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws during binding, and the message names the field.
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.recy_goodlist = Utils.findRequiredViewAsType(source, R.id.recy_goodlist, "field 'recy_goodlist'", RecyclerView.class);
    target.line_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_list_no_list, "field 'line_list_no_list'", LinearLayout.class);
    target.tv_no_date_msg = Utils.findRequiredViewAsType(source, R.id.tv_no_date_msg, "field 'tv_no_date_msg'", TextView.class);
    target.btn_no_date_jump = Utils.findRequiredViewAsType(source, R.id.btn_no_date_jump, "field 'btn_no_date_jump'", Button.class);
  }

  @Override
  public void unbind() {
    CollageMyFragment target = this.target;
    // The guard turns a second unbind into an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_filter_refresh = null;
    target.recy_goodlist = null;
    target.line_list_no_list = null;
    target.tv_no_date_msg = null;
    target.btn_no_date_jump = null;
  }
}
