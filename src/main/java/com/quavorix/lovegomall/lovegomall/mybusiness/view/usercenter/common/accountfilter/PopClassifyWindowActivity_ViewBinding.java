/*
 * Looks up the screen's views by id, stores them in the activity's fields and sends taps on five
 * of them to onViewClick. It keeps each clickable view so that unbind can later detach its
 * listener. unbind then nulls every field, and calling it a second time throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class PopClassifyWindowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PopClassifyWindowActivity target;

  /**
   * These five fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131297325;

  private View view2131297324;

  private View view2131297380;

  private View view2131297327;

  private View view2131297326;

  /**
   * Each lookup fails with an error naming the field or method in its description string if the
   * layout lacks the id. Reset and confirm get a listener but no field in the activity.
   */
  public PopClassifyWindowActivity_ViewBinding(final PopClassifyWindowActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcy_filter_point = Utils.findRequiredViewAsType(source, R.id.rcy_filter_point, "field 'rcy_filter_point'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_point_classify_starttime, "field 'll_point_classify_starttime' and method 'onViewClick'");
    target.ll_point_classify_starttime = Utils.castView(view, R.id.ll_point_classify_starttime, "field 'll_point_classify_starttime'", LinearLayout.class);
    view2131297325 = view;
    // The debouncing listener drops a repeat tap that comes before the first one is handled, so a
    // double tap cannot run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_classify_endtime, "field 'll_point_classify_endtime' and method 'onViewClick'");
    target.ll_point_classify_endtime = Utils.castView(view, R.id.ll_point_classify_endtime, "field 'll_point_classify_endtime'", LinearLayout.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_start_time = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'et_start_time'", TextView.class);
    target.et_end_time = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'et_end_time'", TextView.class);
    target.imgv_start_down = Utils.findRequiredViewAsType(source, R.id.imgv_start_down, "field 'imgv_start_down'", ImageView.class);
    target.imgv_end_down = Utils.findRequiredViewAsType(source, R.id.imgv_end_down, "field 'imgv_end_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lv_filter_left, "field 'lv_filter_left' and method 'onViewClick'");
    target.lv_filter_left = Utils.castView(view, R.id.lv_filter_left, "field 'lv_filter_left'", LinearLayout.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_reset, "method 'onViewClick'");
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_confirm, "method 'onViewClick'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; after it, the activity's view fields are null and no bound view
   * calls back into it.
   */
  @Override
  public void unbind() {
    PopClassifyWindowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_filter_point = null;
    target.ll_point_classify_starttime = null;
    target.ll_point_classify_endtime = null;
    target.et_start_time = null;
    target.et_end_time = null;
    target.imgv_start_down = null;
    target.imgv_end_down = null;
    target.lv_filter_left = null;

    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
  }
}
