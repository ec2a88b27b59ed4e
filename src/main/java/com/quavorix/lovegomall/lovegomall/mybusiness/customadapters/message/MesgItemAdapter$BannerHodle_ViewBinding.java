/*
 * ButterKnife binder for MesgItemAdapter.BannerHodle: the constructor fills the holder's image and
 * divider fields from the row view, and unbind drops the binder's own reference and nulls both
 * fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.ImageRoundOvalView;

public class MesgItemAdapter$BannerHodle_ViewBinding implements Unbinder {
  private MesgItemAdapter.BannerHodle target;

  @UiThread
  public MesgItemAdapter$BannerHodle_ViewBinding(MesgItemAdapter.BannerHodle target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imgv_banner_img = Utils.findRequiredViewAsType(source, R.id.imgv_banner_img, "field 'imgv_banner_img'", ImageRoundOvalView.class);
    target.tv_divide_xian = Utils.findRequiredViewAsType(source, R.id.tv_divide_xian, "field 'tv_divide_xian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesgItemAdapter.BannerHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_banner_img = null;
    target.tv_divide_xian = null;
  }
}
