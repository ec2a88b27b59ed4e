// Stand-in for xys BadgeUtil (com.xys.badge_lib), which Maven Central does not serve.
// Sets the unread count on the app's launcher icon through the launcher badge broadcast.
package com.xys.badge_lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BadgeUtil {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Tells the launcher to show count on the icon of this app's launcher activity; 0 or less
     * clears it. iconResId names the icon the badge sits on.
     */
    public static void setBadgeCount(Context context, int count, int iconResId) {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent badge = new Intent(ACTION_BADGE_COUNT_UPDATE);
        badge.putExtra("badge_count", Math.max(0, count));
        badge.putExtra("badge_count_package_name", component.getPackageName());
        badge.putExtra("badge_count_class_name", component.getClassName());
        badge.putExtra("badge_icon_res_id", iconResId);
        context.sendBroadcast(badge);
    }

    public static void resetBadgeCount(Context context, int iconResId) {
        setBadgeCount(context, 0, iconResId);
    }
}
