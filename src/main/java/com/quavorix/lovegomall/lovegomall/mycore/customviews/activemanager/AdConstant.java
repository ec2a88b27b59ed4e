/*
 * Classifies animation codes: isConstantAnim is true only for -11 through -18, and isCircleAnim
 * for any value from 0 to 360 inclusive, such as 90.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager;

public class AdConstant {
    public static boolean isConstantAnim(int position) {
        return position == -11 || position == -12
                || position == -13
                || position == -14
                || position == -15
                || position == -16
                || position == -17
                || position == -18;
    }

    public static boolean isCircleAnim(int position) {
        return position >= 0 && position <= 360;
    }
}
