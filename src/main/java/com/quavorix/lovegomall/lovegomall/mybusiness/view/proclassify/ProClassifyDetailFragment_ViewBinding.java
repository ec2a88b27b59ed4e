/*
 * Binds the fragment's list and no-result view from the given root, requiring both ids with their
 * declared types, and unbind() clears them. Once unbound, the fields are null, which the null
 * checks in refreshData's empty branch tolerate.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ProClassifyDetailFragment_ViewBinding implements Unbinder {
  private ProClassifyDetailFragment target;

  public ProClassifyDetailFragment_ViewBinding(ProClassifyDetailFragment target, View source) {
    this.target = target;

    target.recyClassify = Utils.findRequiredViewAsType(source, R.id.recy_classify, "field 'recyClassify'", RecyclerView.class);
    target.rv_classify_no_result = Utils.findRequiredViewAsType(source, R.id.rv_classify_no_result, "field 'rv_classify_no_result'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProClassifyDetailFragment target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyClassify = null;
    target.rv_classify_no_result = null;
  }
}
