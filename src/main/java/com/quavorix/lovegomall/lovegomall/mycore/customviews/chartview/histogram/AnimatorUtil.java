/*
 * Animates a view's layout height with a ValueAnimator. The Activity overload measures the view's
 * natural height against the screen size and animates from 0 up to it. It records the view in a
 * shared list so that a second call for the same view is ignored until the first animation ends.
 * The end listener of the int overload removes the view again. Calling the int overload directly
 * adds nothing to the list, so those calls are never blocked.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class AnimatorUtil{
    //正在执行动画的view
    private List<View> animationViewList = new ArrayList<>();


    /***
     * 将view高度执行动画从指定值展示至指定值
     * @param fromHeight
     * @param toHeight
     */
    public void  animHeightToView(final View view, int fromHeight, final int toHeight, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated height into the view's existing layout params and
                // applies them again so the parent re-lays it out; the view must already have
                // layout params.
                int currentHeight = (Integer) animation.getAnimatedValue();
                // 修改控件高度
                ViewGroup.LayoutParams layoutParms = view.getLayoutParams();
                layoutParms.height = currentHeight;
                view.setLayoutParams(layoutParms);
                view.requestLayout();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                /**
                 * 动画结束后移除记录，允许该view再次执行动画
                 */
                if (animationViewList != null && animationViewList.contains(view)) {
                    synchronized (animationViewList) {
                        animationViewList.remove(view);
                    }
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /***
     * 将view高度执行动画从0值展示至wrap_content下的view高度
     * @param view
     */
    public void  animHeightToView(Activity activity,final View view, long duration) {
        if (activity == null || animationViewList == null){
            return;
        }
        // A view already in the list is ignored, so a repeat call cannot restart its animation
        // mid-way.
        if (!animationViewList.contains(view)){
            synchronized (animationViewList){
                animationViewList.add(view);
                WindowManager wm = activity.getWindowManager();
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                // Width is bounded by the screen width and height is left unspecified, so the target
                // height is the measured height under those specs, and the animation always starts from 0.
                view.measure(View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(point.y, View.MeasureSpec.UNSPECIFIED));
                int fromHeight = 0;
                int toHeight = view.getMeasuredHeight();
                animHeightToView(view,fromHeight,toHeight,duration );
            }
        }
    }

}
