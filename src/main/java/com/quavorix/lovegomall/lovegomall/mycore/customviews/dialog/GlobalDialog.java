/*
 * Builds and immediately shows a text confirmation dialog in a system-alert window type, so that
 * it can appear over other windows. The dialog cannot be closed by the back key or by touching
 * outside it. The constructor stores the title, content, button texts and single-button flag, and
 * then initUi lays out and shows the window. After that, initListener routes button clicks to a
 * UniverserDialog.OnConfirmListener that can be set later. There is no close icon, so the listener
 * is the only way these buttons act on the dialog.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class GlobalDialog extends AlertDialog {
    private TextView mTextViewTitle;
    private TextView mTextViewContent;
    private TextView mTextViewOk;
    private TextView mTextViewCancle;
    private LinearLayout ll_content_layout;
    private LinearLayout ll_self_layout;
    private Context mContext;
    private String noticeContent;
    private String noticeTitle;
    private String confirmTextOk;
    private String confirmTextCancel;
    private View dialogView;
    private UniverserDialog.OnConfirmListener mConfirmListener;
    private View resourceId;
    private View mViewDivider;
    private LinearLayout ll_two_bt;
    private TextView tv_single;
    private boolean isSingle = false;

    /**
     * Construction also shows the dialog. isSingle is set before initUi so that the button layout
     * follows it.
     */
    public GlobalDialog(Context context, String title, String content, String cancelString, String okString, boolean isSingle) {
        super(context, R.style.MyDialog);
        this.isSingle = isSingle;
        this.mContext = context;
        this.noticeTitle = title;
        this.noticeContent = content;
        this.confirmTextCancel = cancelString;
        this.confirmTextOk = okString;
        initUi();
        initListener();
    }


    /**
     * 设置内容布局
     * view 的大小根据内容而定
     *
     * @param title
     * @param content
     * @param confirmTextCancel
     * @param confirmTextOk
     */
    public void setCommonContent(String title, String content, String confirmTextCancel, String confirmTextOk) {
        // The title text is always set and its visibility is never changed, unlike CommonDialog.
        // The content and OK-button visibility follow the same empty checks as in initUi.
        this.noticeTitle = title;
        this.noticeContent = content;
        this.confirmTextCancel = confirmTextCancel;
        this.confirmTextOk = confirmTextOk;
        mTextViewTitle.setText(this.noticeTitle);
        mTextViewCancle.setText(this.confirmTextCancel);
        mTextViewOk.setText(this.confirmTextOk);
        if (!TextUtils.isEmpty(content)) {//文本内容不为空
            mTextViewContent.setText(content);
            ll_content_layout.setVisibility(View.VISIBLE);
        } else {//隐藏文本框
            ll_content_layout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.confirmTextOk)) {
            mViewDivider.setVisibility(View.GONE);
            mTextViewOk.setVisibility(View.GONE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            mTextViewOk.setVisibility(View.VISIBLE);
        }
    }


    private void initUi() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_dialog, null);
        mTextViewTitle = (TextView) dialogView.findViewById(R.id.tvDialogConfirmTitle);
        mTextViewCancle = (TextView) dialogView.findViewById(R.id.tvCommonDialogCancel);
        mTextViewOk = (TextView) dialogView.findViewById(R.id.tvCommonDialogConfirm);
        mTextViewContent = (TextView) dialogView.findViewById(R.id.tvDialogConfirmContent);
        ll_self_layout = (LinearLayout) dialogView.findViewById(R.id.ll_self_layout);
        ll_content_layout = (LinearLayout) dialogView.findViewById(R.id.ll_content_layout);
        ll_two_bt = (LinearLayout) dialogView.findViewById(R.id.ll_two_bt);
        tv_single = (TextView) dialogView.findViewById(R.id.tv_single);
        mViewDivider = dialogView.findViewById(R.id.divider);

        // The title is written even when null or empty. In that case the title view stays visible
        // but blank.
        mTextViewTitle.setText(noticeTitle);
        mTextViewCancle.setText(confirmTextCancel);
        mTextViewOk.setText(confirmTextOk);

        if (TextUtils.isEmpty(confirmTextOk)) {
            mViewDivider.setVisibility(View.GONE);
            mTextViewOk.setVisibility(View.GONE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            mTextViewOk.setVisibility(View.VISIBLE);
        }
        // resourceId is not assigned by this class's constructor, so the text-content branch
        // decides the layout here.
        if (resourceId == null) {
            ll_self_layout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(noticeContent)) {//文本内容不为空
                mTextViewContent.setText(noticeContent);
                ll_content_layout.setVisibility(View.VISIBLE);
            } else {//隐藏文本框
                ll_content_layout.setVisibility(View.GONE);
            }

        } else {
            ll_self_layout.setVisibility(View.VISIBLE);
            ll_content_layout.setVisibility(View.GONE);
            // The custom view fills the container in both directions, unlike CommonDialog, which
            // uses WRAP_CONTENT height.
            ll_self_layout.addView(resourceId, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//获取自己布局文件
        }
        // In single mode, a non-empty cancel string labels the lone button, which reports
        // okClickListener when clicked.
        if (isSingle) {
            ll_two_bt.setVisibility(View.GONE);
            tv_single.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(confirmTextCancel)) {
                tv_single.setText(confirmTextCancel);
            }
        } else {
            ll_two_bt.setVisibility(View.VISIBLE);
            tv_single.setVisibility(View.GONE);
        }
        try {
            // The window type is set before showing, since it must be in place when the window is
            // added. Android requires overlay permission for this type on newer releases, and a
            // failure lands in the catch block below.
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//设置弹框属性，达到全局
            if (!(this instanceof Dialog)) {
                this.show();
            } else {
                VdsAgent.showDialog((Dialog) this);
            }
            getWindow().setContentView(dialogView);
            setCanceledOnTouchOutside(false);//外部点击不取消
            // Together with the line above, this makes the dialog close only through code such as
            // a listener calling dismiss.
            setCancelable(false);
        } catch (Exception e) {
            // Failures are only logged under the tag "error", so a caller gets a dialog object
            // that may not be visible.
            Log.e("error", e.toString());
        }

    }

    /**
     * As in CommonDialog, the cancel handler exists only if the cancel text was non-empty at
     * construction, and no handler dismisses the dialog itself.
     */
    private void initListener() {
        if (!TextUtils.isEmpty(confirmTextCancel))
            mTextViewCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mConfirmListener != null) {
                        mConfirmListener.cancelClickListener();
                    }
                }
            });
        mTextViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mConfirmListener != null) {
                    mConfirmListener.okClickListener();
                }
            }
        });
        // The single button reports an OK click rather than a cancel.
        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mConfirmListener != null) {
                    mConfirmListener.okClickListener();
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it may be set after the dialog is already showing.
     */
    public void setOnConfirmListener(UniverserDialog.OnConfirmListener listener) {
        mConfirmListener = listener;
    }
}
