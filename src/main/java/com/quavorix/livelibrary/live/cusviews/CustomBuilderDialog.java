/*
 * Builds a dialog through its nested Builder. The builder inflates a layout, stores the
 * outside-touch flag and an optional theme, and build() picks the constructor that matches.
 * onCreate then sets the inflated view as content, applies the outside-touch flag, and sizes the
 * window to three quarters of the screen width, centred, with height wrapping the content.
 * view(...) must be called before the dialog is shown, because onCreate hands the view to
 * setContentView.
 */
package com.quavorix.livelibrary.live.cusviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavorix.livelibrary.live.util.UnitsUtil;

/**
 * 自定义dialog
 */
public class CustomBuilderDialog extends Dialog {
    private boolean cancelTouchout;
    private View view;

    private CustomBuilderDialog(Builder builder) {
        super(builder.context);
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    private CustomBuilderDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    public View getView() {
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);

        setCanceledOnTouchOutside(cancelTouchout);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division happens first: a width of 1080 gives 1080 / 4 = 270, then 270 * 3 =
        // 810, and a width of 1081 also gives 810.
        lp.width = UnitsUtil.getWindowsWidth(view.getContext()) / 4 * 3;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public static final class Builder {
        private Context context;
        private boolean cancelTouchout;
        private View view;
        /**
         * -1 means no style was chosen, and build() then uses the constructor without a theme.
         */
        private int resStyle = -1;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // The layout is inflated with no parent, so the root's XML layout params are dropped;
            // the window size set in onCreate controls the width.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public CustomBuilderDialog build() {
            if (resStyle != -1) {
                return new CustomBuilderDialog(this, resStyle);
            } else {
                return new CustomBuilderDialog(this);
            }
        }
    }

}
