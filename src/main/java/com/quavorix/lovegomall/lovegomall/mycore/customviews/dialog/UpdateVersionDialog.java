/*
 * Shows an update prompt with the new version, the release notes, a close image and a commit
 * button, and reports taps to optional listeners. Nothing is built until the caller shows the
 * dialog: onCreate sets the layout and must find the views before it fills in data and wires the
 * listeners. In force mode the dialog cannot be cancelled, uses a different header image and
 * ignores the close image. Neither click dismisses the dialog; that is left to the listeners.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class UpdateVersionDialog extends Dialog {
    /**
     * These defaults are replaced by the constructor. updateContent must not be null, because
     * initData calls replace on it.
     */
    private String mVersion = "";
    private String mContent = "";
    private boolean isForce = false;

    private ImageView imgv_update_version_close;
    private TextView tv_update_version_code;
    private TextView tv_update_version_content;
    private TextView tv_update_version_commit;


    public UpdateVersionDialog(Context context, String version, String updateContent, boolean isForce) {
        super(context, R.style.MyDialog);
        mVersion = version;
        mContent = updateContent;
        this.isForce = isForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_version);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        imgv_update_version_close = findViewById(R.id.imgv_update_version_close);
        tv_update_version_code = findViewById(R.id.tv_update_version_code);
        tv_update_version_content = findViewById(R.id.tv_update_version_content);
        tv_update_version_commit = findViewById(R.id.tv_update_version_commit);
    }

    private void initData() {
        tv_update_version_code.setText("最新版本： V" + mVersion);
        // Turns each literal backslash-n pair into a real line break, so "a\nb" as typed text
        // shows on two lines.
        tv_update_version_content.setText(mContent.replace("\\n", "\n"));

        if (isForce) {
            // Blocks cancelling with the back key; outside touches are already blocked in
            // onCreate.
            setCancelable(false);
            RelativeLayout rel_update_version_top = findViewById(R.id.rel_update_version_top);
            rel_update_version_top.setBackground(getContext().getResources().getDrawable(R.mipmap.update_version_top_img_force));
        } else {
            RelativeLayout rel_update_version_top = findViewById(R.id.rel_update_version_top);
            rel_update_version_top.setBackground(getContext().getResources().getDrawable(R.mipmap.update_version_top_img));
        }
    }

    private void initListener() {

        imgv_update_version_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The close image reports a tap only in normal mode with a listener set; in force
                // mode it does nothing.
                if (mNoListener != null && !isForce) {
                    mNoListener.onNoClick();
                }
            }
        });

        tv_update_version_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The commit button reports a tap in both modes.
                if (mYesListener != null) {
                    mYesListener.onYesClick();
                }
            }
        });
    }



    private OnYesOnclickListener mYesListener;
    private OnNoOnclickListener mNoListener;

    public void setOnYesOnclickListener(OnYesOnclickListener mYesListener) {
        this.mYesListener = mYesListener;
    }

    public void setOnNoOnclickListener(OnNoOnclickListener mNoListener) {
        this.mNoListener = mNoListener;
    }

    public interface OnNoOnclickListener {
        void onNoClick();
    }

    public interface OnYesOnclickListener {
        void onYesClick();

    }
}
