/*
 * Binds ForgetPwdActivity to its layout. The constructor looks up every required view, stores each
 * in the activity's fields and loads the contact-service string from resources. The get-code text,
 * next button and contact-service text each get a DebouncingOnClickListener that forwards to the
 * activity's onViewClicked, which branches on the view id. Those three views are also kept here,
 * so unbind can detach their listeners after nulling the activity's fields; unbind works once and
 * throws IllegalStateException on a second call.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    /**
     * These three are held only so unbind can remove the click listeners set in the constructor.
     */
    private View tvMsgGetCodeView;
    private View btnNextView;
    private View tvConnectServiceView;

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
        // Looked up once and used twice: cast into the field, and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_msg_get_code, "field 'tvMsgGetCode' and method 'onViewClicked'");
        target.tvMsgGetCode = Utils.castView(view, R.id.tv_msg_get_code, "field 'tvMsgGetCode'", TextView.class);
        tvMsgGetCodeView = view;
        // The debouncing wrapper drops taps that arrive right after an accepted one, so a double
        // tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_connect_service, "field 'tv_connect_service' and method 'onViewClicked'");
        target.tv_connect_service = Utils.castView(view, R.id.tv_connect_service, "field 'tv_connect_service'", TextView.class);
        tvConnectServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imgv_delete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgv_delete'", ImageView.class);
        target.lv_message_voice = Utils.findRequiredViewAsType(source, R.id.lv_message_voice, "field 'lv_message_voice'", LinearLayout.class);
        target.tv_message_voice = Utils.findRequiredViewAsType(source, R.id.tv_message_voice, "field 'tv_message_voice'", TextView.class);

        // Fills the string field used by initView, read through the source view's context.
        target.str_conntet_service = source.getContext().getResources().getString(R.string.forget_pwd_conntet_service);
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so any later unbind fails at the check above.
        this.target = null;

        target.etPhone = null;
        target.etMsgCode = null;
        target.tvMsgGetCode = null;
        target.btnNext = null;
        target.tv_connect_service = null;
        target.imgv_delete = null;
        target.lv_message_voice = null;
        target.tv_message_voice = null;

        // Listeners are detached so the views no longer call into the activity after unbinding.
        tvMsgGetCodeView.setOnClickListener(null);
        tvMsgGetCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvConnectServiceView.setOnClickListener(null);
        tvConnectServiceView = null;
    }
}
