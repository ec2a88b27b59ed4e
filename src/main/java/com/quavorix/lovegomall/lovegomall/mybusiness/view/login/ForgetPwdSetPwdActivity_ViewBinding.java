/*
 * Connects ForgetPwdSetPwdActivity's annotated fields to views under a layout root and loads its
 * string resource. Taps on the contact text and the next button go to onViewClicked through
 * debounced listeners. The constructor binds everything at once, and unbind may follow only once,
 * clearing the fields and detaching both listeners.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ForgetPwdSetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdSetPwdActivity target;

    /**
     * These keep the contact text view and the next button so that unbind can remove their click
     * listeners.
     */
    private View view2131298375;
    private View view2131296422;

    public ForgetPwdSetPwdActivity_ViewBinding(final ForgetPwdSetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView* throws when the id is missing or the view has the wrong type, so the
        // layout must contain every id bound here.
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_connect_service, "field 'tvConnectService' and method 'onViewClicked'");
        target.tvConnectService = Utils.castView(view, R.id.tv_connect_service, "field 'tvConnectService'", TextView.class);
        view2131298375 = view;
        // DebouncingOnClickListener ignores repeated rapid clicks and forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The string is read from the source view's resources because no view holds it.
        target.str_conntet_service = source.getContext().getResources().getString(R.string.forget_pwd_conntet_service);
    }

    @Override
    public void unbind() {
        ForgetPwdSetPwdActivity target = this.target;
        // A second unbind throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pwd = null;
        target.cbShowPwd = null;
        target.tvConnectService = null;
        target.btn_next = null;

        // The fields are already cleared by this point, but the stored references still reach the
        // views whose listeners must be dropped.
        view2131298375.setOnClickListener(null);
        view2131298375 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
    }
}
