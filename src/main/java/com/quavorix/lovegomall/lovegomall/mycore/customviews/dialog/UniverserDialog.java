/*
 * Builds a confirm dialog with a title, a cancel text and an optional OK text, shows it during
 * construction and reports taps to an OnConfirmListener. initUi fills in the texts and hides the
 * OK button and its divider when the OK text is empty. It then shows the dialog through
 * VdsAgent.showDialog and sets its content view inside a try block, so a failure there is printed
 * rather than thrown. initListener then wires the buttons. Both handlers call mConfirmListener
 * with no null check, so setOnConfirmListener must run before the user can tap.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class UniverserDialog extends AlertDialog {


    private Context mContext;
    private String noticeTitle;
    private String confirmTextCancel;
    private String confirmTextOk;


    private TextView mTextViewTitle;
    private TextView mTextViewCancle;
    private TextView mTextViewOk;
    private View mViewDivider;


    private View dialogView;

    public UniverserDialog(Context context, String noticeTitle, String confirmTextCancel, String confirmTextOk) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.noticeTitle = noticeTitle;
        this.confirmTextCancel = confirmTextCancel;
        this.confirmTextOk = confirmTextOk;
        initUi();
        initListener();
    }

    /**
     * Visibility is not checked again here: an OK button hidden at construction because its text
     * was empty stays hidden after new text is set.
     */
    public void setNoticeTitle(String noticeTitle,String content) {
        this.noticeTitle = noticeTitle;
        this.confirmTextOk = content;
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(noticeTitle);
        }
        this.mTextViewOk.setText(confirmTextOk);
    }

    private void initUi() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_universer_dialog, null);

        mTextViewTitle = dialogView.findViewById(R.id.tvDialogConfirmTitle);
        mTextViewCancle = dialogView.findViewById(R.id.tvCommonDialogCancel);
        mTextViewOk = dialogView.findViewById(R.id.tvCommonDialogConfirm);
        mViewDivider = dialogView.findViewById(R.id.divider);

        mTextViewTitle.setText(noticeTitle);
        mTextViewCancle.setText(confirmTextCancel);
        mTextViewOk.setText(confirmTextOk);

        // With confirmTextOk null or "", only the cancel button remains and the divider is gone.
        if (TextUtils.isEmpty(confirmTextOk)) {
           mViewDivider.setVisibility(View.GONE);
           mTextViewOk.setVisibility(View.GONE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            mTextViewOk.setVisibility(View.VISIBLE);
        }
        // If showing throws, for instance a BadTokenException when the context's window is gone,
        // the content view and the outside-touch setting are skipped and the constructor still
        // returns.
        try {
            if(this instanceof Dialog) {
                VdsAgent.showDialog((Dialog)this);
            } else {
                show();
            }
            getWindow().setContentView(dialogView);
            setCanceledOnTouchOutside(false);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {

        // An empty cancel text leaves that view with no listener, so tapping it does nothing.
        if (!TextUtils.isEmpty(confirmTextCancel)){
            mTextViewCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mConfirmListener.cancelClickListener();
                }
            });
        }


        mTextViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mConfirmListener.okClickListener();
            }
        });

    }

    private OnConfirmListener mConfirmListener;

    public interface OnConfirmListener {
        void okClickListener();
        void cancelClickListener();
    }

    public void setOnConfirmListener(OnConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

}
