/*
 * Binds the three views AccountWithDrawActivity uses: its top bar, tab strip and ViewPager. Each
 * is looked up by id under source and cast to the field's type, failing at once if one is absent.
 * unbind clears the target first and then nulls the three fields, so a second call throws
 * IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;

public class AccountWithDrawActivity_ViewBinding implements Unbinder {
  private AccountWithDrawActivity target;

  public AccountWithDrawActivity_ViewBinding(AccountWithDrawActivity target, View source) {
    this.target = target;

    target.lgptv_with_draw_topview = Utils.findRequiredViewAsType(source, R.id.lgptv_with_draw_topview, "field 'lgptv_with_draw_topview'", LGPublicTopView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AccountWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lgptv_with_draw_topview = null;
    target.tabLayout = null;
    target.vp_content = null;
  }
}
