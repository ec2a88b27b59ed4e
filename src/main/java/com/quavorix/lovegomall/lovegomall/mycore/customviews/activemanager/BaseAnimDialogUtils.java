/*
 * Builds and shows a dialog inside the Activity's own view tree. Calls must go in order. The
 * setters store options, and initView reads them while inflating the root and putting the caller's
 * view into the container. show then adds that root to the chosen parent and starts the entrance
 * spring through AnimSpring. dismiss hands the close to the subclass's stopAnim, which removes the
 * root and clears the flag through getAndroidContentView, getRootView and setShowing. The self
 * type T lets chained setters return the subclass.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

/**
 * 弹框容器的共同部分，活动红包弹框（AnimDialogUtils）与首页广告弹框（AdvertiseAnimDialogUtils）共用；
 * 各子类只给出关闭动画。弹框不是 Dialog 窗口：根布局（半透明背景 + 居中的内容容器 + 关闭按钮）直接加到 Activity 的
 * 内容区（overScreen 为 true 时加到整个 DecorView 上，盖住标题栏与状态栏）。
 */
public abstract class BaseAnimDialogUtils<T extends BaseAnimDialogUtils<T>> {
    private final Activity activity;
    private View rootView;
    private View animBackView;
    private RelativeLayout animContainer;
    private FrameLayout flContentContainer;
    private ImageView ivClose;
    /**
     * Parent the root is added to and removed from. initView chooses it based on isOverScreen.
     */
    private ViewGroup androidContentView;

    /**
     * Set true by show and cleared only through setShowing, which the close path calls after
     * removal.
     */
    private boolean isShowing = false;
    private boolean isAnimBackViewTransparent = false;
    private boolean isDialogCloseable = true;
    private boolean isOverScreen = true;
    /**
     * ARGB with alpha bf, a mostly opaque black.
     */
    private int backViewColor = Color.parseColor("#bf000000");
    private View.OnClickListener onCloseClickListener;

    protected BaseAnimDialogUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The cast holds because each subclass names itself as T, as AnimDialogUtils and
     * AdvertiseAnimDialogUtils do.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * 关闭动画（见 AnimSpring / AdvertiseAnimSpring 的 stopAnim）
     */
    protected abstract void stopAnim(int position);

    /**
     * These setters take effect only when called before initView, which reads the values once.
     * Later calls change nothing on screen.
     */
    public T setAnimBackViewTransparent(boolean animBackViewTransparent) {
        isAnimBackViewTransparent = animBackViewTransparent;
        return self();
    }

    public T setDialogCloseable(boolean dialogCloseable) {
        isDialogCloseable = dialogCloseable;
        return self();
    }

    public T setDialogBackViewColor(int color) {
        backViewColor = color;
        return self();
    }

    public T setOnCloseClickListener(View.OnClickListener listener) {
        onCloseClickListener = listener;
        return self();
    }

    public T setOverScreen(boolean overScreen) {
        isOverScreen = overScreen;
        return self();
    }

    /**
     * 把内容 view 放进弹框的容器中
     */
    public T initView(View contentView) {
        if (isOverScreen) {
            androidContentView = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            androidContentView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
        }
        // Inflating with a null parent drops the root's layout params from XML. show supplies
        // MATCH_PARENT in both directions instead.
        rootView = LayoutInflater.from(activity).inflate(R.layout.anim_dialog_layout, null);
        // The class-name tag lets show find and remove an earlier root of the same dialog type
        // from the same parent.
        rootView.setTag(getClass().getSimpleName());
        animBackView = rootView.findViewById(R.id.anim_back_view);
        animContainer = (RelativeLayout) rootView.findViewById(R.id.anim_container);
        flContentContainer = (FrameLayout) rootView.findViewById(R.id.fl_content_container);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        animBackView.setBackgroundColor(isAnimBackViewTransparent ? Color.TRANSPARENT : backViewColor);
        // 背景吃掉触摸，弹框下的页面不可点
        animBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        ivClose.setVisibility(isDialogCloseable ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes in the immediate mode first, then notifies the caller's listener.
                dismiss(0);
                if (onCloseClickListener != null) {
                    onCloseClickListener.onClick(v);
                }
            }
        });
        // The content view must not already have a parent, or addView throws. It fills the
        // container's width and keeps its own height.
        flContentContainer.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return self();
    }

    /**
     * 显示弹框，内容容器按 animType 以弹簧动画进场（见 AnimSpring）
     */
    public void show(int animType, double bounciness, double speed) {
        // A second show while showing is ignored, and show before initView does nothing.
        if (isShowing || rootView == null || androidContentView == null) {
            return;
        }
        // 同一页面上只保留一个同类弹框
        View old = androidContentView.findViewWithTag(getClass().getSimpleName());
        if (old != null) {
            androidContentView.removeView(old);
        }
        androidContentView.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShowing = true;
        // Only the content container animates; the background appears at once. Both subclasses use
        // AnimSpring for the entrance.
        AnimSpring.getInstance().startAnim(animType, animContainer, bounciness, speed);
    }

    /**
     * 关闭弹框：2 为淡出，其他值立即关闭
     */
    public void dismiss(int position) {
        if (!isShowing) {
            return;
        }
        // isShowing stays true until the subclass's close path calls setShowing(false).
        stopAnim(position);
    }

    public View getAnimContainer() {
        return animContainer;
    }

    public ViewGroup getAndroidContentView() {
        return androidContentView;
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Public so the close helpers in AnimSpring can clear the flag after removing the root.
     */
    public void setShowing(boolean showing) {
        isShowing = showing;
    }
}
