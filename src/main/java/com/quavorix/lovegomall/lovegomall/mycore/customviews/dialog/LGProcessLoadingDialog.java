/*
 * A centered loading dialog that shows an optional message, closes on back but not on an outside
 * tap, and lets its text be changed while open.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

/**
 * @Discription: 加载弹框
 */
public class LGProcessLoadingDialog extends Dialog {
    private TextView messageTv;

    public LGProcessLoadingDialog(Context context, String message) {
        this(context, R.style.LoadingProgressDialog, message);
    }

    /**
     * An empty or null message keeps whatever text the layout defines.
     */
    public LGProcessLoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.setContentView(R.layout.loading_progress_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        messageTv = findViewById(R.id.tv_loading_message);
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Empty or null text is ignored, so the message on screen stays unchanged.
     */
    public void updateProcessText(String text){
        if (!TextUtils.isEmpty(text)&&messageTv!=null){
            messageTv.setText(text);
        }
    }
}
