/*
 * Keeps one app-wide floating icon in a system overlay window. createWindowView adds the icon when
 * overlay drawing is allowed, the icon can be dragged up and down, a tap brings MainActivity
 * forward, and removeFloatWindow takes the icon away. The singleton's window params and floatView
 * are shared by the touch listener and both methods, and a non-null floatView is what marks the
 * icon as shown. Calling createWindowView again does nothing while the icon is shown; after
 * removeFloatWindow it builds a new icon.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;

/**
 * 悬浮窗管理：首页创建时在屏幕边上加一个可拖动的悬浮图标（需要悬浮窗权限，没有权限时不显示），
 * 点击回到商城首页；首页销毁时移除
 */
public class HMFloatingWindowHandler {

    /**
     * Created on the first getInstance call and kept for the life of the process. Because
     * getInstance is synchronized, concurrent first calls still build only one instance.
     */
    private static HMFloatingWindowHandler instance;

    private final Context mContext;
    private final WindowManager windowManager;
    private View floatView;
    private WindowManager.LayoutParams floatParams;

    private HMFloatingWindowHandler(Context context) {
        // Holds the application context, so the singleton keeps no reference to the activity that
        // first asked for it.
        mContext = context.getApplicationContext();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized HMFloatingWindowHandler getInstance(Context context) {
        if (instance == null) {
            instance = new HMFloatingWindowHandler(context);
        }
        return instance;
    }

    /**
     * 创建悬浮窗，已创建或没有悬浮窗权限时不做处理
     */
    public void createWindowView() {
        // floatView is set only after addView succeeds, so a failed earlier attempt lets a later
        // call try again.
        if (floatView != null || windowManager == null) {
            return;
        }
        // From Android 6.0 the overlay permission is granted at runtime; without it, this call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mContext)) {
            return;
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.lovego_logo);
        int size = mContext.getResources().getDimensionPixelOffset(R.dimen.px98);

        floatParams = new WindowManager.LayoutParams();
        // Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for app overlays; older
        // versions use TYPE_PHONE.
        floatParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        floatParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so keys and text input still go to the app underneath.
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Anchored to the right edge and centred vertically, so y is an offset from the vertical
        // centre, and the drag changes that offset.
        floatParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        floatParams.width = size;
        floatParams.height = size;

        imageView.setOnTouchListener(new View.OnTouchListener() {
            private float downRawY;
            private int downY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawY = event.getRawY();
                        // Records the finger's screen y and the window's y at the press. Each move
                        // then sets an absolute position from this start point instead of adding
                        // up small steps.
                        downY = floatParams.y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:      //上下拖动
                        int dy = (int) (event.getRawY() - downRawY);
                        // More than 10px of travel makes the gesture a drag, so the release will
                        // not count as a tap. For example, a 6px wobble still clicks.
                        if (Math.abs(dy) > 10) moved = true;
                        floatParams.y = downY + dy;
                        windowManager.updateViewLayout(floatView, floatParams);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The tap is detected here because returning true from ACTION_DOWN
                        // consumes the events, and the click listener would otherwise never fire.
                        if (!moved) v.performClick();
                        return true;
                    default:
                        return false;
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                // NEW_TASK is required to start an activity from the application context.
                // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
                // another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mContext.startActivity(intent);
            }
        });

        try {
            windowManager.addView(imageView, floatParams);
            floatView = imageView;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除悬浮窗
     */
    public void removeFloatWindow() {
        if (floatView != null && windowManager != null) {
            try {
                windowManager.removeView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if removeView threw, so the next createWindowView builds a new icon.
            floatView = null;
        }
    }
}
