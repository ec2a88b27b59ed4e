/*
 * Binds BankListActivity's indexed list, title text and search bar to their layout views by id,
 * each one required and type-checked. unbind clears those three fields and the target, and it
 * fails if called a second time.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ittiger.indexlist.IndexStickyView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    // The field recy_bank_index is bound to the view with id isv_bank_list; the field name and the
    // id differ.
    target.recy_bank_index = Utils.findRequiredViewAsType(source, R.id.isv_bank_list, "field 'recy_bank_index'", IndexStickyView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mysearch_top = Utils.findRequiredViewAsType(source, R.id.mysearch_top, "field 'mysearch_top'", MySearchView.class);
  }

  @Override
  public void unbind() {
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_bank_index = null;
    target.tvTitle = null;
    target.mysearch_top = null;
  }
}
