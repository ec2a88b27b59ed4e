/*
 * Keeps a lazily created shared rebound SpringSystem and one shared instance whose spring config
 * uses bounciness 4 and speed 2. It also removes an advertise pop-up from the screen: stopAnim
 * fades it out when position is 2 and removes it at once for any other value.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateInterpolator;

import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class AdvertiseAnimSpring {
    public SpringConfig springConfig;
    public static AdvertiseAnimSpring animSpring;

    public static  SpringSystem springSystem ;

    public AdvertiseAnimSpring(){
        springConfig = SpringConfig.fromBouncinessAndSpeed(4, 2);
    }

    /**
     * Creates the static SpringSystem and the instance on the first call and returns that same
     * instance on every later call.
     */
    public static AdvertiseAnimSpring getInstance(){
        if(springSystem == null){
            springSystem = SpringSystem.create();
        }
        if(animSpring == null){
            animSpring = new AdvertiseAnimSpring();
        }
        return animSpring;
    }

    /**
     * 停止动画
     */
    public void stopAnim(final int position, final AdvertiseAnimDialogUtils animDialogUtils) {
        if (animDialogUtils == null) {
            return;
        }

        // Here removal and setShowing(false) wait for the 500 ms accelerating alpha fade to end,
        // so the helper still reports showing during the fade.
        if (position == 2) {
            animDialogUtils.getAnimContainer().animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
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
