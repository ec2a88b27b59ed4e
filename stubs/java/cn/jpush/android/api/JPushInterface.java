// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android), which Maven Central does not serve.
// Push is a device/cloud service that can't be had here: nothing registers with a push server, so
// there is no registration id, and no push broadcast ever arrives. The action/extra names are the
// strings the push receiver reads.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** The push SDK's own logging; nothing to log here. */
    public static void setDebugMode(boolean debug) {
    }

    /** Would register the device with the push service; there is none here. */
    public static void init(Context context) {
    }

    /** Would bind an alias to this device on the push server; there is none here. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /** Empty: without a push service the device never gets a registration id. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
