/*
 * A confirm-or-cancel dialog whose title, content and remark views and two buttons get attached by
 * the generated binding class. Either button closes the dialog and then tells the registered
 * listener which one was pressed.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;

/**
 * The views and click handler are wired through ButterKnife. The only constructor passes the
 * caller's context to AlertDialog.
 */
public class ProductSetArrivalInformDialog extends AlertDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private OnConfirmListener mConfirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        mConfirmListener = listener;
    }

    /**
     * Protected, so only subclasses or classes in this package can create it; it sets no content
     * and binds no views itself.
     */
    protected ProductSetArrivalInformDialog(Context context) {
        super(context);
    }

    public interface OnConfirmListener {
        void okClickListener();
        void cancelClickListener();
    }

    /**
     * Dismisses first, then calls the listener, so with no listener set a button only closes the
     * dialog. Any other view id matches no case and does nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (mConfirmListener!=null){
                    mConfirmListener.cancelClickListener();
                }
                break;
            case R.id.tv_collect:
                dismiss();
                if (mConfirmListener!=null){
                    mConfirmListener.okClickListener();
                }
                break;
        }
    }
}
