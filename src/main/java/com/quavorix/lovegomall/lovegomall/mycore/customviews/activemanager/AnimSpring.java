/*
 * Moves a view in from off screen with a rebound spring, and removes a dialog's root view on
 * close. startAnim picks a start offset from the anim type and sets it as the view's translation.
 * It then drives a spring from 0 to 1 whose listener scales the offset down to zero. stopAnim
 * either removes the root right away or fades the container first, and clears the dialog's showing
 * flag after removal. The instance and the SpringSystem are both static and are created on the
 * first getInstance call.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * 弹框进场的弹簧动画（rebound）。动画类型：-11 自上而下、-12 自下而上、-13 自左向右、
 * -14 自右向左、-15 左上角、-16 右上角、-17 左下角、-18 右下角飞入；0 到 360 为按该角度
 * （0 度指向右侧，逆时针）从屏幕外飞入；其他值不做动画。
 */
public class AnimSpring {
    public static AnimSpring animSpring;
    /**
     * Shared by every spring that startAnim creates.
     */
    public static SpringSystem springSystem;

    public static AnimSpring getInstance() {
        if (springSystem == null) {
            springSystem = SpringSystem.create();
        }
        if (animSpring == null) {
            animSpring = new AnimSpring();
        }
        return animSpring;
    }

    /**
     * 让 view 从 animType 指定的方向以弹簧效果回到原位
     */
    public void startAnim(int animType, final View view, double bounciness, double speed) {
        if (view == null) {
            return;
        }
        // The larger screen side is the distance, so the start offset moves the view at least one
        // full screen length along each nonzero axis.
        float distance = Math.max(view.getResources().getDisplayMetrics().widthPixels,
                view.getResources().getDisplayMetrics().heightPixels);
        float startX;
        float startY;
        if (AdConstant.isConstantAnim(animType)) {
            float[] start = constantStart(animType, distance);
            startX = start[0];
            startY = start[1];
        } else if (AdConstant.isCircleAnim(animType)) {
            // Screen y grows downward, so the sine is negated. An angle of 90 gives an offset of
            // (0, -distance), straight above, and 0 gives (distance, 0), to the right.
            double radians = Math.toRadians(animType);
            startX = (float) (Math.cos(radians) * distance);
            startY = (float) (-Math.sin(radians) * distance);
        } else {
            // Types that neither check accepts only reset the translation, so the view appears in
            // place without animating.
            view.setTranslationX(0);
            view.setTranslationY(0);
            return;
        }
        final float fromX = startX;
        final float fromY = startY;
        view.setTranslationX(fromX);
        view.setTranslationY(fromY);
        Spring spring = springSystem.createSpring();
        spring.setSpringConfig(SpringConfig.fromBouncinessAndSpeed(bounciness, speed));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                // A bouncy spring passes 1 before settling, which makes the factor negative. The
                // view overshoots its place on the far side before coming back.
                view.setTranslationX(fromX * (1 - value));
                view.setTranslationY(fromY * (1 - value));
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                // Each spring is destroyed once it comes to rest, so it is not kept in the system.
                spring.destroy();
            }
        });
        spring.setCurrentValue(0);
        // Setting the end value after the listener is attached starts the motion. Starting from 0
        // places the view at the full offset.
        spring.setEndValue(1);
    }

    private float[] constantStart(int animType, float distance) {
        switch (animType) {
            case -11:
                return new float[]{0, -distance};
            case -12:
                return new float[]{0, distance};
            case -13:
                return new float[]{-distance, 0};
            case -14:
                return new float[]{distance, 0};
            case -15:
                return new float[]{-distance, -distance};
            case -16:
                return new float[]{distance, -distance};
            case -17:
                return new float[]{-distance, distance};
            default:
                // Covers -18 and any other type that AdConstant.isConstantAnim accepts beyond -11
                // to -17.
                return new float[]{distance, distance};
        }
    }

    /**
     * 关闭弹框：position 为2时淡出后移除，否则立即移除
     */
    public void stopAnim(final int position, final AnimDialogUtils animDialogUtils) {
        if (animDialogUtils == null) {
            return;
        }
        if (position == 2) {
            animDialogUtils.getAnimContainer().animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Removal and the showing flag wait for the fade to end, so isShowing
                            // stays true during the 500 ms fade.
                            animDialogUtils.getAndroidContentView().removeView(animDialogUtils.getRootView());
                            animDialogUtils.setShowing(false);
                        }
                    })
                    .setDuration(500)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        } else {
            animDialogUtils.getAndroidContentView().removeView(animDialogUtils.getRootView());
            animDialogUtils.setShowing(false);
        }
    }
}
