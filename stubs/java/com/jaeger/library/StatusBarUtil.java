// Stand-in for StatusBarUtil (com.jaeger.library): colours the status bar, or makes it
// transparent so the content draws beneath it, with a fake bar view for a dark overlay.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class StatusBarUtil {

    /** Darkening applied by setColor(activity, color) when no alpha is given. */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    private static final int FAKE_STATUS_BAR_VIEW_ID = View.generateViewId();
    /** Views already pushed down below the status bar, so a second call does not push again. */
    private static final Map<View, Boolean> OFFSET_VIEWS = new WeakHashMap<>();

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * Colours the status bar with color darkened by statusBarAlpha (0 = the colour as given,
     * 255 = black).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This is called with no version check, though it needs API 21. On API 19 and 20,
        // StatusBarUtil colours a fake bar view instead.
        window.setStatusBarColor(darken(color, statusBarAlpha));
        hideFakeStatusBarView(activity);
    }

    /**
     * Makes the status bar transparent with the content drawn beneath it; a non-zero alpha lays
     * a translucent black bar over it; needOffsetView is pushed down by the bar's height.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (activity == null) {
            return;
        }
        setTransparentForWindow(activity);
        if (statusBarAlpha > 0) {
            showFakeStatusBarView(activity, Color.argb(clamp(statusBarAlpha), 0, 0, 0));
        } else {
            hideFakeStatusBarView(activity);
        }
        offsetBelowStatusBar(activity, needOffsetView);
    }

    /** As setTranslucentForImageView with no overlay, for activities whose fragments draw the top. */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /** Hides the fake status bar view laid over the content, if there is one. */
    public static void hideFakeStatusBarView(Activity activity) {
        if (activity == null) {
            return;
        }
        View fake = activity.getWindow().getDecorView().findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fake != null) {
            fake.setVisibility(View.GONE);
        }
    }

    private static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void showFakeStatusBarView(Activity activity, int color) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View fake = decor.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fake == null) {
            fake = new View(activity);
            fake.setId(FAKE_STATUS_BAR_VIEW_ID);
            decor.addView(fake, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        fake.setBackgroundColor(color);
        fake.setVisibility(View.VISIBLE);
    }

    private static void offsetBelowStatusBar(Activity activity, View view) {
        if (view == null || OFFSET_VIEWS.containsKey(view)) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.topMargin += getStatusBarHeight(activity);
            view.setLayoutParams(margins);
            OFFSET_VIEWS.put(view, Boolean.TRUE);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - clamp(alpha) / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        // This keeps the alpha of color, whereas StatusBarUtil returns an opaque colour.
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }
}
