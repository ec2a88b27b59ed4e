/*
 * Binds AgentStatusActivity's eight view fields by id from the source layout and gives the apply
 * button a debounced listener that forwards to onViewClick. unbind nulls every field and removes
 * that listener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AgentStatusActivity_ViewBinding implements Unbinder {
  private AgentStatusActivity target;

  /**
   * view2131296399 keeps the apply button so that unbind can detach its listener.
   */
  private View view2131296399;

  public AgentStatusActivity_ViewBinding(final AgentStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with this description in the message, if the id is absent or
    // the view is not of the given class.
    target.imagvCheckStatus = Utils.findRequiredViewAsType(source, R.id.imagv_check_status, "field 'imagvCheckStatus'", ImageView.class);
    target.tvCheckTip1 = Utils.findRequiredViewAsType(source, R.id.tv_check_tip1, "field 'tvCheckTip1'", TextView.class);
    target.tvCheckTip2 = Utils.findRequiredViewAsType(source, R.id.tv_check_tip2, "field 'tvCheckTip2'", TextView.class);
    // The four item rows stay plain Views, and the activity looks up their inner TextViews itself.
    target.itemName = Utils.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemPhone = Utils.findRequiredView(source, R.id.item_phone, "field 'itemPhone'");
    target.itemId = Utils.findRequiredView(source, R.id.item_id, "field 'itemId'");
    target.itemIdPic = Utils.findRequiredView(source, R.id.item_id_pic, "field 'itemIdPic'");
    // The button is found first as a plain View so that the same reference can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_apply_agent, "field 'btnApplyAgent' and method 'onViewClick'");
    target.btnApplyAgent = Utils.castView(view, R.id.btn_apply_agent, "field 'btnApplyAgent'", Button.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AgentStatusActivity target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagvCheckStatus = null;
    target.tvCheckTip1 = null;
    target.tvCheckTip2 = null;
    target.itemName = null;
    target.itemPhone = null;
    target.itemId = null;
    target.itemIdPic = null;
    target.btnApplyAgent = null;

    // Removing the listener stops the button from calling onViewClick on an unbound activity.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
