/*
 * Binds SelectBankListActivity's six view fields and routes clicks on four of them to its
 * onClickView. Each clickable view is found with findRequiredView, cast into the activity's field,
 * stored in a view2131296796-style field and given a DebouncingOnClickListener that forwards the
 * click. The other two views only need the typed lookup. unbind nulls the activity's fields,
 * removes the four listeners and can run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class SelectBankListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * undone.
   */
  private SelectBankListActivity target;

  /**
   * Holds the imgv_add_bank view so unbind can detach its click listener. The three fields below
   * do the same for imgv_msg, ll_add_bank and ll_add_bank_add.
   */
  private View view2131296796;

  private View view2131296912;

  private View view2131297266;

  private View view2131297267;

  public SelectBankListActivity_ViewBinding(final SelectBankListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the untyped view is also needed for the
    // stored field and the listener.
    view = Utils.findRequiredView(source, R.id.imgv_add_bank, "field 'imgv_add_bank' and method 'onClickView'");
    target.imgv_add_bank = Utils.castView(view, R.id.imgv_add_bank, "field 'imgv_add_bank'", ImageView.class);
    view2131296796 = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so onClickView is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This view takes no click, so a single typed lookup is enough.
    target.recy_select_bank_list = Utils.findRequiredViewAsType(source, R.id.recy_select_bank_list, "field 'recy_select_bank_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgv_msg, "field 'imgv_msg' and method 'onClickView'");
    target.imgv_msg = Utils.castView(view, R.id.imgv_msg, "field 'imgv_msg'", ImageView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_bank, "field 'll_add_bank' and method 'onClickView'");
    target.ll_add_bank = Utils.castView(view, R.id.ll_add_bank, "field 'll_add_bank'", LinearLayout.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_bank_add, "field 'll_add_bank_add' and method 'onClickView'");
    target.ll_add_bank_add = Utils.castView(view, R.id.ll_add_bank_add, "field 'll_add_bank_add'", LinearLayout.class);
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectBankListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_add_bank = null;
    target.recy_select_bank_list = null;
    target.imgv_msg = null;
    target.ll_add_bank = null;
    target.ll_add_bank_add = null;
    target.rl_title = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // holds the final target.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
  }
}
