/*
 * Connects AddBankCardActivity's seven view fields to its layout and routes clicks on the ID card
 * image, the add-bank row and the save button to OnViewClick. The constructor finds each view in
 * the given root, casts it and stores it in the target. It also keeps the three clickable views so
 * their listeners can be removed later. unbind nulls the fields, detaches those three listeners
 * and releases the target, and it may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to remove their
   * listeners after those fields are nulled.
   */
  private View imgvIdCardClickView;
  private View rlAddBankClickView;
  private View btnSaveClickView;

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in its failure message.
    view = Utils.findRequiredView(source, R.id.imgv_id_card, "field 'imgv_id_card' and method 'OnViewClick'");
    target.imgv_id_card = Utils.castView(view, R.id.imgv_id_card, "field 'imgv_id_card'", RoundImageView.class);
    imgvIdCardClickView = view;
    // A debouncing listener, so clicks that arrive before it re-enables itself on the main thread
    // are ignored rather than calling OnViewClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_bank, "field 'rl_add_bank' and method 'OnViewClick'");
    target.rl_add_bank = Utils.castView(view, R.id.rl_add_bank, "field 'rl_add_bank'", RelativeLayout.class);
    rlAddBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // These four views have no click handler and are only looked up and type-checked.
    target.tv_select_bank_list = Utils.findRequiredViewAsType(source, R.id.tv_select_bank_list, "field 'tv_select_bank_list'", TextView.class);
    target.et_collections_people = Utils.findRequiredViewAsType(source, R.id.et_collections_people, "field 'et_collections_people'", EditText.class);
    target.et_collections_user = Utils.findRequiredViewAsType(source, R.id.et_collections_user, "field 'et_collections_user'", EditText.class);
    target.et_collections_bank_full_name = Utils.findRequiredViewAsType(source, R.id.et_collections_bank_full_name, "field 'et_collections_bank_full_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'OnViewClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_id_card = null;
    target.rl_add_bank = null;
    target.tv_select_bank_list = null;
    target.et_collections_people = null;
    target.et_collections_user = null;
    target.et_collections_bank_full_name = null;
    target.btn_save = null;

    // Listeners are removed through the kept references, because target.imgv_id_card and the
    // others were already set to null above.
    imgvIdCardClickView.setOnClickListener(null);
    imgvIdCardClickView = null;
    rlAddBankClickView.setOnClickListener(null);
    rlAddBankClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
