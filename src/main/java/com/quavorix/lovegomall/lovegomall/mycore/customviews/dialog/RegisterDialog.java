/*
 * Builds and immediately shows a top-aligned pop-up that fills the window, puts the content layout
 * inside an animated container and displays the amount from the given ActiveBean. The constructor
 * inflates both layouts, fills the content, tries to show the window as a system alert, and then
 * starts the spring animation; initListener afterwards forwards the close and watch-packet taps to
 * whatever OnConfirmListener has been set. The dialog never dismisses itself on these taps, so the
 * listener decides what each one does.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.AnimSpring;

public class RegisterDialog extends AlertDialog {
    RelativeLayout anim_container;
    LinearLayout ll_no_register_layout;
    LinearLayout ll_register_layout;
    ImageView imgv_pop_bg;
    TextView tv_discount_money;
    ImageView imgv_watch_packet;
    ImageView iv_close;
    private View rootView;
    private View contentView;
    /**
     * Spring parameters that get handed to AnimSpring.startAnim for the animation of
     * anim_container.
     */
    private double bounciness = 8;
    private double speed = 2;
    private Context mContext;

    FrameLayout flContentContainer;
    ActiveBean mActiveBean;
    private OnConfirmListener mConfirmListener;

    public RegisterDialog(Context context, ActiveBean activeBean) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mActiveBean = activeBean;
        initUi();
        initListener();
    }

    private void initUi() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.anim_register_layout, null);
        // Two separate layouts: rootView holds the container, the animated view and the close
        // button, while contentView holds the register and amount views and is added into
        // fl_content_container below.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_active_pop_window, null);
        flContentContainer = rootView.findViewById(R.id.fl_content_container);
        anim_container = rootView.findViewById(R.id.anim_container);
        ll_no_register_layout = contentView.findViewById(R.id.ll_no_register_layout);
        ll_register_layout = contentView.findViewById(R.id.ll_register_layout);
        imgv_pop_bg = contentView.findViewById(R.id.imgv_pop_bg);
        tv_discount_money = contentView.findViewById(R.id.tv_discount_money);
        imgv_watch_packet = contentView.findViewById(R.id.imgv_watch_packet);

        // Only the register variant of the content is shown; the no-register layout stays hidden
        // and the background image is register_pop.
        ll_no_register_layout.setVisibility(View.GONE);
        ll_register_layout.setVisibility(View.VISIBLE);
        imgv_pop_bg.setImageResource(R.mipmap.register_pop);
        iv_close = rootView.findViewById(R.id.iv_close);
        // A null ActiveBean shows "0大洋"; otherwise the value of getSignTodayAmount is followed by
        // 大洋, so an amount of 5 gives "5大洋".
        tv_discount_money.setText(mActiveBean == null ? "0大洋" : mActiveBean.getSignTodayAmount() + "大洋");

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content takes the full width and only the height it needs.
        flContentContainer.addView(contentView, layoutParams);
        getWindow().setGravity(Gravity.TOP);
        // The window type has to be set before the dialog is shown. TYPE_SYSTEM_ALERT windows need
        // the overlay permission on Android; without it the failure is logged and no pop-up shows.
        try {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            if (!(this instanceof Dialog)) {
                show();
            } else {
                VdsAgent.showDialog((Dialog) this);
            }
        } catch (Exception e) {
            // A failure to show is only logged; the code below still sets the content and starts
            // the animation.
            Log.e("error", e.toString());
        }
        // Content is set after the show attempt and made to fill the whole window, replacing the
        // layout AlertDialog installs when shown.
        getWindow().setContentView(rootView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        AnimSpring.getInstance().startAnim(-11, anim_container, bounciness, speed);
        // Outside taps don't close it, and iv_close does not dismiss it either; that button only
        // calls onCloseListener.
        setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        // Taps made before setOnConfirmListener is called do nothing, which matters because the
        // dialog is already visible when the constructor returns.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mConfirmListener != null) {
                    mConfirmListener.onCloseListener();
                }
            }
        });
        imgv_watch_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mConfirmListener != null) {
                    mConfirmListener.watchRedPacketListener();
                }
            }
        });
    }

    /**
     * Can be set after construction; a null listener turns both taps into no-ops.
     */
    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onCloseListener();

        void watchRedPacketListener();
    }


}
