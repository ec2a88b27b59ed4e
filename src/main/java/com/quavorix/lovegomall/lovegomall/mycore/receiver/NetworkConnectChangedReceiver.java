/*
 * Turns connectivity-change broadcasts into an int callback on a single listener. onReceive
 * ignores other actions and asks ConnectivityManager for the active network. It reports that
 * network's type only when it is connected, and NO_NETWORK otherwise.
 */
package com.quavorix.lovegomall.lovegomall.mycore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播：收到 CONNECTIVITY_ACTION 时把当前连接类型告诉监听者。
 * 类型为 ConnectivityManager 的 TYPE_WIFI、TYPE_MOBILE 等，没有连接时为 NO_NETWORK。
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * -1 lies outside the non-negative ConnectivityManager.TYPE_* values, so it cannot be mistaken
     * for a real network type.
     */
    public static final int NO_NETWORK = -1;

    /**
     * Only one listener is kept; setting another replaces it, and broadcasts that arrive while it
     * is null are dropped.
     */
    private INetStatusListener netStatusListener;

    public interface INetStatusListener {
        void getNetState(int connectType);
    }

    public void setNetStateListener(INetStatusListener listener) {
        this.netStatusListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int type = NO_NETWORK;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A network that exists but is still connecting counts as no network.
            if (info != null && info.isConnected()) {
                type = info.getType();
            }
        }
        if (netStatusListener != null) {
            netStatusListener.getNetState(type);
        }
    }
}
