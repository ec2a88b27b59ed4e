/*
 * Holds the view lookups for one row holder of the bargain list adapter. The constructor finds
 * each child view of the row by its resource id, checks its type and stores it in the matching
 * holder field, and unbind later sets those same fields back to null. The two calls must pair up:
 * one construction per holder and at most one unbind, because unbind forgets its target and
 * refuses a second call.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.MyBagainTimeView;

public class BargainMyAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private BargainMyAdapter.MyViewHodle target;

  public BargainMyAdapter$MyViewHodle_ViewBinding(BargainMyAdapter.MyViewHodle target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the row lacks the id or the view has
    // another type, so all thirteen views must exist in the layout with these exact classes.
    target.tv_bargain_date = Utils.findRequiredViewAsType(source, R.id.tv_bargain_date, "field 'tv_bargain_date'", TextView.class);
    target.line_bargain_countdown = Utils.findRequiredViewAsType(source, R.id.line_bargain_countdown, "field 'line_bargain_countdown'", LinearLayout.class);
    target.tv_bargain_countdown = Utils.findRequiredViewAsType(source, R.id.tv_bargain_countdown, "field 'tv_bargain_countdown'", MyBagainTimeView.class);
    target.tv_bargain_status = Utils.findRequiredViewAsType(source, R.id.tv_bargain_status, "field 'tv_bargain_status'", TextView.class);
    target.imgv_bargain_main = Utils.findRequiredViewAsType(source, R.id.imgv_bargain_main, "field 'imgv_bargain_main'", ImageView.class);
    target.tv_bargain_name = Utils.findRequiredViewAsType(source, R.id.tv_bargain_name, "field 'tv_bargain_name'", TextView.class);
    target.tv_end_price = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tv_end_price'", TextView.class);
    target.tv_start_price = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tv_start_price'", TextView.class);
    target.progress_bar_bargain = Utils.findRequiredViewAsType(source, R.id.progress_bar_bargain, "field 'progress_bar_bargain'", ProgressBar.class);
    target.progress_bar_bargain_fail = Utils.findRequiredViewAsType(source, R.id.progress_bar_bargain_fail, "field 'progress_bar_bargain_fail'", ProgressBar.class);
    target.img_bargain_progress_label = Utils.findRequiredViewAsType(source, R.id.img_bargain_progress_label, "field 'img_bargain_progress_label'", ImageView.class);
    target.tv_bargain_already_money = Utils.findRequiredViewAsType(source, R.id.tv_bargain_already_money, "field 'tv_bargain_already_money'", TextView.class);
    target.tv_bargain_remain_money = Utils.findRequiredViewAsType(source, R.id.tv_bargain_remain_money, "field 'tv_bargain_remain_money'", TextView.class);
  }

  @Override
  public void unbind() {
    BargainMyAdapter.MyViewHodle target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer points at the row's views after
    // unbinding.
    target.tv_bargain_date = null;
    target.line_bargain_countdown = null;
    target.tv_bargain_countdown = null;
    target.tv_bargain_status = null;
    target.imgv_bargain_main = null;
    target.tv_bargain_name = null;
    target.tv_end_price = null;
    target.tv_start_price = null;
    target.progress_bar_bargain = null;
    target.progress_bar_bargain_fail = null;
    target.img_bargain_progress_label = null;
    target.tv_bargain_already_money = null;
    target.tv_bargain_remain_money = null;
  }
}
