/*
 * Finds the recycler view in the inflated layout and assigns it to the fragment's field; unbind
 * clears that field again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.shopaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ManageAddressFragment_ViewBinding implements Unbinder {
  private ManageAddressFragment target;

  @UiThread
  public ManageAddressFragment_ViewBinding(ManageAddressFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
