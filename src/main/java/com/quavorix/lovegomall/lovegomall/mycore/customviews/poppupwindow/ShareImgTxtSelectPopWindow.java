/*
 * Shows a bottom popup with a share action and a cancel action over a dimmed activity. The owner
 * registers a delegate: tapping share calls its gotoShareFriend and then closes the popup, while
 * tapping cancel only closes it. showAtLocation lowers the host window alpha to 0.5, and the
 * dismiss listener sets it back to 1, so the dim lasts while the popup is open.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class ShareImgTxtSelectPopWindow extends PopupWindow implements View.OnClickListener {

    private TextView tv_share;
    private TextView tv_cancle;
    /**
     * The host activity is kept because its window attributes hold the dim level.
     */
    private Activity mContext ;
    private ShareImgTxtSelectPopWindowDelegate delegate ;

    public void regisDelegate(ShareImgTxtSelectPopWindowDelegate delegate ) {

        this.delegate = delegate ;

    }

    public void unRegisDelegate(  ) {

        this.delegate = null ;

    }

    public ShareImgTxtSelectPopWindow(Activity context) {
        super(context);
        this.mContext = context ;

        initView();
    }

    private void initView() {

        View mView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_share_imgtxt_select, null);

        tv_share = mView.findViewById(R.id.tv_share);
        tv_cancle = mView.findViewById(R.id.tv_cancle);

        setContentView(mView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        setAnimationStyle(R.style.pop_anim_bottom_style);

        // Any call to dismiss, including the ones after share and cancel taps, reaches this
        // listener, so full opacity comes back whichever way the popup closes.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        setListener();

    }

    private void setListener() {
        tv_share.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before the view id is switched on. Ids
        // other than the two buttons are ignored.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_share:
                onClickShareOrDownLoad();
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    private void onClickShareOrDownLoad() {

        // With no delegate registered, or after unRegisDelegate, share just closes the popup.
        if (null != delegate) {

            delegate.gotoShareFriend();

        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Writes alpha into the activity window's layout params and reapplies them. A value of 0.5
        // dims everything behind the popup, and 1 is fully opaque.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);

    }

    public interface ShareImgTxtSelectPopWindowDelegate {

        void gotoShareFriend() ;

    }

}
