/*
 * Connects SelectPhotoActivity's layout to its fields and click handler. The constructor finds the
 * take-photo, select and cancel views, stores them in the activity's fields and gives each one a
 * debouncing listener that calls onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind throws IllegalStateException.
   */
  private SelectPhotoActivity target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View view2131298855;

  private View view2131298787;

  private View view2131296404;

  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the layout
    // ids and these lookups must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    view2131298855 = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so rapid taps do not
    // start the camera or the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131298787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvSelect = null;
    target.btnCancel = null;

    // Removing the listeners drops their references to the activity.
    view2131298855.setOnClickListener(null);
    view2131298855 = null;
    view2131298787.setOnClickListener(null);
    view2131298787 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
