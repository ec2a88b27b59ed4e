/*
 * Binds BrandIndexActivity's eight view fields and its province string array from the given root
 * view. The constructor finds each view by id, requiring it to exist with the declared type, and
 * reads the array from the root's resources. unbind() releases the activity and nulls the views,
 * throwing if called twice. The string array stays set on unbind, since it holds no view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class BrandIndexActivity_ViewBinding implements Unbinder {
  private BrandIndexActivity target;

  public BrandIndexActivity_ViewBinding(BrandIndexActivity target, View source) {
    this.target = target;

    target.recyIndex = Utils.findRequiredViewAsType(source, R.id.recy_index, "field 'recyIndex'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    // The array comes from the root view's context resources, so it follows that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.str_provinces = res.getStringArray(R.array.provinces);
  }

  @Override
  public void unbind() {
    BrandIndexActivity target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyIndex = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.tvReset = null;
    target.tvSure = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ll_left = null;
  }
}
