/*
 * Connects RegisterThirdActivity to its layout through Butterknife. The constructor looks up five
 * required views by id, stores them in the activity's fields, attaches click listeners for
 * btn_next and tv_agreement, and loads the agreement string. unbind reverses this and may be
 * called only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class RegisterThirdActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a second unbind sees null and throws.
     */
    private RegisterThirdActivity target;

    /**
     * Kept so unbind can detach the click listener it set on this view.
     */
    private View btnNextView;
    private View tvAgreementView;


    @UiThread
    public RegisterThirdActivity_ViewBinding(RegisterThirdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the layout or the view has a different
        // type, so a layout change shows up here at bind time.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
        target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
        // One lookup serves both the btnNext field and the onViewClicked handler, as the
        // description string says.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener drops a rapid repeat click, so two quick taps on btn_next do
        // not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // Read from the resources of the source view's context, which gives the activity's
        // str_agreement its value before initView runs.
        target.str_agreement = res.getString(R.string.register_user_agreement);

    }

    @Override
    public void unbind() {

        RegisterThirdActivity target = this.target;
        // Guards against unbinding twice; the target is taken into a local before the field is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etCode = null;
        target.cbShowPwd = null;
        target.etPeople = null;
        target.btnNext = null;
        target.tvAgreement = null;


        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;

    }
}
