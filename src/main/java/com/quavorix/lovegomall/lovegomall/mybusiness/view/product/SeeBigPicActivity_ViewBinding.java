/*
 * Binds SeeBigPicActivity's banner, title text and root layout from a source view. It sets no
 * click listeners, so unbind only has to drop the three field references and the target.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quavorix.lovegomall.R;

public class SeeBigPicActivity_ViewBinding implements Unbinder {
  private SeeBigPicActivity target;

  public SeeBigPicActivity_ViewBinding(SeeBigPicActivity target, View source) {
    this.target = target;

    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", ConvenientBanner.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeBigPicActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGoods = null;
    target.tvIntroduce = null;
    target.ll_main = null;
  }
}
