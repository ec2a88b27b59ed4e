/*
 * Connects LGShareActivity's view fields and its cancel click to the views of an inflated layout,
 * and later undoes that. The constructor finds each view by id under the source root and writes it
 * straight into the activity's fields, so those fields can't be private. unbind() clears the
 * fields and the click listener so the views are no longer held after teardown.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

/**
 * Binding class that attaches the annotated views and the cancel click handler to LGShareActivity.
 * unbind() may be called only once.
 */
public class LGShareActivity_ViewBinding implements Unbinder {
  private LGShareActivity target;

  private View tvCancleView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups fail.
   */
  public LGShareActivity_ViewBinding(LGShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LGShareActivity_ViewBinding(final LGShareActivity target, View source) {
    this.target = target;

    View view;
    target.recyShare = Utils.findRequiredViewAsType(source, R.id.recy_share, "field 'recyShare'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.rv_share_code = Utils.findRequiredViewAsType(source, R.id.rv_share_code, "field 'rv_share_code'", RelativeLayout.class);
    target.tv_share_code_content = Utils.findRequiredViewAsType(source, R.id.tv_ShareCode_content, "field 'tv_share_code_content'", TextView.class);
    // The click is wired to the view with id tv_cancle, a lookup separate from the tv_cancel field
    // above; the debouncing listener drops further taps until the first has been handled.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LGShareActivity target = this.target;
    // Nulling target first makes a second unbind() fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyShare = null;
    target.title = null;
    target.tv_cancel = null;
    target.rv_share_code = null;
    target.tv_share_code_content = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
