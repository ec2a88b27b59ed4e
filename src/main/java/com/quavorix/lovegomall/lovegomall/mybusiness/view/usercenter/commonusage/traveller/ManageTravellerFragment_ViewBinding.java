/*
 * Connects the fragment's RecyclerView field to the recy_address view of the given root and clears
 * it again on unbind. The target is nulled right after the check in unbind, so a second call
 * throws IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ManageTravellerFragment_ViewBinding implements Unbinder {
  private ManageTravellerFragment target;

  public ManageTravellerFragment_ViewBinding(ManageTravellerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageTravellerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
