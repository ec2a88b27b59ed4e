/*
 * Looks up the five views of CollageHomeActivity by resource id under the given root view, checks
 * that each has the expected type and stores it in the matching field; unbind clears those fields
 * again. If an id is missing or a view has the wrong type, the constructor fails with the quoted
 * field name in its message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;
import com.quavorix.lovegomall.R;

public class CollageHomeActivity_ViewBinding implements Unbinder {
  private CollageHomeActivity target;

  /**
   * The views must already be inflated under source when this runs.
   */
  public CollageHomeActivity_ViewBinding(CollageHomeActivity target, View source) {
    this.target = target;

    target.coordinator_content = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'coordinator_content'", CoordinatorLayout.class);
    target.banner_collage = Utils.findRequiredViewAsType(source, R.id.banner_collage, "field 'banner_collage'", ConvenientBanner.class);
    target.tablayout_collage = Utils.findRequiredViewAsType(source, R.id.tablayout_collage, "field 'tablayout_collage'", CommonTabLayout.class);
    target.vp_containt_collage = Utils.findRequiredViewAsType(source, R.id.vp_containt_collage, "field 'vp_containt_collage'", ViewPager.class);
    target.video_collage = Utils.findRequiredViewAsType(source, R.id.video_collage, "field 'video_collage'", VideoView.class);
  }

  @Override
  public void unbind() {
    CollageHomeActivity target = this.target;
    // Each binding can be cleared once; a second call throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator_content = null;
    target.banner_collage = null;
    target.tablayout_collage = null;
    target.vp_containt_collage = null;
    target.video_collage = null;
  }
}
