/*
 * Bottom popup offering save picture, see original and cancel, which hands the first two choices
 * to a registered delegate. Construction inflates the layout, binds the three views, makes this
 * their click listener, then sizes and styles the window. Showing it dims the activity to half
 * opacity, and any dismissal restores full opacity. Every choice closes the popup first; with no
 * delegate registered, the two actions only close it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

/**
 * 类说明：保存图片
 */
public class SavePicPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * 委托类
     */
    public interface SavePicPopupWindowDelegate {
        void savePictureToLocal();

        void seeOriginPicture();
    }

    /**
     * May be null; onClick checks before each call, and a later regisDelegate replaces the earlier
     * delegate.
     */
    private SavePicPopupWindowDelegate delegate;

    public void regisDelegate(SavePicPopupWindowDelegate delegate) {
        this.delegate = delegate;
    }


    private AppCompatActivity mContext;
    private View popView;


    public SavePicPopupWindow(AppCompatActivity context) {
        this.mContext = context;
        // initView must run before initPop, since initPop sets popView as the content and only
        // initView creates it.
        initView();
        initPop();
    }

    //生成View

    @BindView(R.id.tv_save_pic)
    TextView tvSavePic;
    @BindView(R.id.tv_see_original)
    TextView tvSeeOriginal;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_save_pic, null);
        // Binding fills the three annotated fields from popView, so initListener must come after
        // it or those fields would still be null.
        ButterKnife.bind(this, popView);
        initListener();
    }

    private void initListener() {
        tvSavePic.setOnClickListener(this);
        tvSeeOriginal.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private void initPop() {
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_bottom_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dim applied in showAtLocation, whichever choice or outside action
                // closed the popup.
                TempUtils.setBackgroundAlpha(mContext, 1f);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_save_pic:
                dismiss();
                if (delegate!=null){
                    delegate.savePictureToLocal();
                }
                break;
            case R.id.tv_see_original:
                dismiss();
                if (delegate!=null){
                    delegate.seeOriginPicture();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim is applied only after super has shown the window, and the dismiss listener sets
        // alpha back to 1.
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }
}
