/*
 * Builds and immediately shows a confirmation dialog that displays either a title and text message
 * or a caller-supplied view, followed by either two buttons (cancel and OK) or a single button.
 * Each constructor stores its arguments in fields and then calls initUi, which inflates the
 * layout, sets visibility from those fields and shows the window, and then initListener, which
 * wires the clicks. Button clicks go to a UniverserDialog.OnConfirmListener that can be set at any
 * time, because it is read only when a click happens. The close icon dismisses the dialog without
 * notifying that listener.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class CommonDialog extends AlertDialog {
    private TextView mTextViewTitle;
    private TextView mTextViewContent;
    private TextView mTextViewOk;
    private TextView mTextViewCancle;
    private LinearLayout ll_content_layout;
    private LinearLayout ll_helper_layout;
    private LinearLayout ll_self_layout;
    private Context mContext;
    private String noticeContent;
    private String noticeTitle;
    private String confirmTextOk;
    private String confirmTextCancel;
    private View dialogView;
    private UniverserDialog.OnConfirmListener mConfirmListener;
    /**
     * Holds a caller-supplied View, not an id. When it is null, initUi uses the text-content
     * layout; otherwise initUi places this view in ll_self_layout.
     */
    private View resourceId;
    private View mViewDivider;
    private LinearLayout ll_two_bt;
    private TextView tv_single;
    /**
     * When this is true, ll_two_bt is hidden and only tv_single is shown. It must be set before
     * initUi runs to change the layout.
     */
    private boolean isSingle = false;
    private ImageView common_close;
    private RelativeLayout rl_title_layout;

    /**
     * Construction also shows the dialog, because initUi calls the show path. Callers must not
     * show it again before the content view is set.
     */
    public CommonDialog(Context context, String title, String content, String cancelString, String okString) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.noticeTitle = title;
        this.noticeContent = content;
        this.confirmTextCancel = cancelString;
        this.confirmTextOk = okString;
        initUi();
        initListener();
    }

    /**
     * Same as the text constructor, but isSingle is assigned first so that initUi sees it.
     */
    public CommonDialog(Context context, String title, String content, String cancelString, String okString, boolean isSingle) {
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
     * Uses a custom view instead of text content. noticeContent stays null, and the view is added
     * to ll_self_layout.
     */
    public CommonDialog(Context context, String title, View view, String cancelString, String okString) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.confirmTextCancel = cancelString;
        this.noticeTitle = title;
        this.resourceId = view;
        this.confirmTextOk = okString;
        initUi();
        initListener();
    }

    /**
     * Same as the custom-view constructor, but isSingle is assigned before initUi.
     */
    public CommonDialog(Context context, String title, View view, String cancelString, String okString, boolean isSingle) {
        super(context, R.style.MyDialog);
        this.isSingle = isSingle;
        this.mContext = context;
        this.confirmTextCancel = cancelString;
        this.noticeTitle = title;
        this.resourceId = view;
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
        // Rewrites the stored texts and updates the existing views of an already-built dialog. The
        // title row and helper layout keep the visibility that initUi gave them, and isSingle is
        // not re-applied.
        this.noticeTitle = title;
        this.noticeContent = content;
        this.confirmTextCancel = confirmTextCancel;
        this.confirmTextOk = confirmTextOk;
        // Only the title TextView's visibility follows the new title. A null or empty title hides
        // it.
        if (!TextUtils.isEmpty(title)) {
            mTextViewTitle.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(title);
        } else {
            mTextViewTitle.setVisibility(View.GONE);
        }


        mTextViewCancle.setText(this.confirmTextCancel);
        mTextViewOk.setText(this.confirmTextOk);

        // With a null or empty OK text, both the OK button and its divider are hidden. For
        // example, ("Tip", "msg", "Close", null) shows only Close.
        if (TextUtils.isEmpty(this.confirmTextOk)) {
            mViewDivider.setVisibility(View.GONE);
            mTextViewOk.setVisibility(View.GONE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            mTextViewOk.setVisibility(View.VISIBLE);
        }

        // Empty content hides the whole content block rather than showing an empty text view.
        if (!TextUtils.isEmpty(content)) {//文本内容不为空
            mTextViewContent.setText(content);
            ll_content_layout.setVisibility(View.VISIBLE);
        } else {//隐藏文本框
            ll_content_layout.setVisibility(View.GONE);
        }
    }


    /**
     * 设置自定义布局
     *
     * @param title
     * @param resourceId
     * @param confirmTextCancel
     * @param confirmTextOk
     */
    public void setCustomLayout(String title, View resourceId, String confirmTextCancel, String confirmTextOk) {
        // Only swaps the custom view. The stored title and button strings are not pushed to the
        // views here, and ll_self_layout keeps whatever visibility initUi set.
        this.confirmTextCancel = confirmTextCancel;
        this.noticeTitle = title;
        this.resourceId = resourceId;
        this.confirmTextOk = confirmTextOk;
        if (this.resourceId != null) {
            // Clearing first removes the view added earlier. It also detaches the same view if it
            // is passed again, since adding a view that already has a parent throws in Android.
            ll_self_layout.removeAllViews();
            ll_self_layout.addView(resourceId, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//获取自己布局文件
        }
    }

    public void setCustomLayout(String title, View resourceId, String confirmTextCancel, String confirmTextOk, boolean isSingle) {
        // isSingle is stored here but the button rows are not re-laid out, so the change only
        // shows in logic that reads the field later.
        this.isSingle = isSingle;
        this.confirmTextCancel = confirmTextCancel;
        this.noticeTitle = title;
        this.resourceId = resourceId;
        this.confirmTextOk = confirmTextOk;
        if (this.resourceId != null) {
            ll_self_layout.removeAllViews();
            ll_self_layout.addView(resourceId, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//获取自己布局文件
        }
    }

    private void initUi() {
        // Inflates with no parent. The root's own layout params are dropped, and the window sizes
        // it once setContentView is called.
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_dialog, null);
        common_close = (ImageView) dialogView.findViewById(R.id.common_close);
        mTextViewTitle = (TextView) dialogView.findViewById(R.id.tvDialogConfirmTitle);
        mTextViewCancle = (TextView) dialogView.findViewById(R.id.tvCommonDialogCancel);
        mTextViewOk = (TextView) dialogView.findViewById(R.id.tvCommonDialogConfirm);
        mTextViewContent = (TextView) dialogView.findViewById(R.id.tvDialogConfirmContent);
        ll_self_layout = (LinearLayout) dialogView.findViewById(R.id.ll_self_layout);
        ll_helper_layout = (LinearLayout) dialogView.findViewById(R.id.ll_helper_layout);
        ll_content_layout = (LinearLayout) dialogView.findViewById(R.id.ll_content_layout);
        ll_two_bt = (LinearLayout) dialogView.findViewById(R.id.ll_two_bt);
        tv_single = (TextView) dialogView.findViewById(R.id.tv_single);
        mViewDivider = dialogView.findViewById(R.id.divider);
        rl_title_layout = (RelativeLayout) dialogView.findViewById(R.id.rl_title_layout);
        // A title shows the title row and hides ll_helper_layout. With a null or empty title, the
        // reverse happens: the helper layout is visible and the title row is gone.
        if (!TextUtils.isEmpty(noticeTitle)) {
            mTextViewTitle.setVisibility(View.VISIBLE);
            ll_helper_layout.setVisibility(View.GONE);
            mTextViewTitle.setText(noticeTitle);
            rl_title_layout.setVisibility(View.VISIBLE);
        } else {
            ll_helper_layout.setVisibility(View.VISIBLE);
            mTextViewTitle.setVisibility(View.GONE);
            rl_title_layout.setVisibility(View.GONE);
        }

        // Button texts are set even when empty. Visibility below decides whether the OK button
        // appears at all.
        mTextViewCancle.setText(confirmTextCancel);
        mTextViewOk.setText(confirmTextOk);
        if (TextUtils.isEmpty(confirmTextOk)) {
            mViewDivider.setVisibility(View.GONE);
            mTextViewOk.setVisibility(View.GONE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            mTextViewOk.setVisibility(View.VISIBLE);
        }
        // When no custom view is given, the text block is used. A custom view always hides the
        // text block, even if text content was supplied.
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
            ll_self_layout.addView(resourceId, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//获取自己布局文件
        }
        // In single mode, the cancel string becomes the lone button's label. For example,
        // isSingle=true with cancelString "Got it" shows one button reading "Got it", and clicking
        // it fires okClickListener. An empty cancel string leaves the layout's default label.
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

        // The dialog is shown before its window content is replaced, because AlertDialog builds
        // its own content during show. Any exception is only printed, so the constructor still
        // returns a dialog object.
        try {
            if (!(this instanceof Dialog)) {
                this.show();
            } else {
                VdsAgent.showDialog((Dialog) this);
            }
            getWindow().setContentView(dialogView);
            // Touches outside the window do not close it, but the back key still can, since
            // cancelable is left at its default.
            setCanceledOnTouchOutside(false);//外部点击不取消
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initListener() {
        // The cancel handler is attached only if the cancel text was non-empty at construction.
        // Texts set later through setCommonContent do not add it.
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
        // None of these click handlers dismiss the dialog. Closing on OK or cancel is left to the
        // listener.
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
        // The single button reports an OK click, not a cancel, even though its label comes from
        // the cancel string.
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
        // The close icon dismisses the dialog directly and never calls mConfirmListener.
        common_close.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
    }

    /**
     * Can be called after construction, because each click handler reads mConfirmListener at click
     * time. Passing null makes the buttons do nothing except the tracking call.
     */
    public void setOnConfirmListener(UniverserDialog.OnConfirmListener listener) {
        mConfirmListener = listener;
    }
}
