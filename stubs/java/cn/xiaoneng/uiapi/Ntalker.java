// Stand-in for the xiaoneng (Ntalker) customer-service SDK's Ntalker (cn.xiaoneng.uiapi), which
// Maven Central does not serve. The chat service is a sign-in cloud service that can't be had:
// sign-in and chat answer "not available", the listeners hear it as an error, and the user is told.
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;

import java.util.ArrayList;
import java.util.List;

public class Ntalker {

    /** The answer of every call that would need the service. */
    public static final int ERROR_NOT_AVAILABLE = 601;

    private static Ntalker instance;

    private final List<XNSDKListener> listeners = new ArrayList<>();

    public static synchronized Ntalker getInstance() {
        if (instance == null) {
            instance = new Ntalker();
        }
        return instance;
    }

    public int login(String userId, String userName, int userLevel) {
        return ERROR_NOT_AVAILABLE;
    }

    public int logout() {
        return 0;
    }

    public void setSDKListener(XNSDKListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSDKListener(XNSDKListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike the SDK, this opens no chat. The listeners registered at this moment hear onError
     * later, on the main thread, after this call returns.
     */
    public int startChat(Context context, String settingId, String groupName, String kfUid,
            String kfName, ChatParamsBody params) {
        if (context != null) {
            Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
        }
        final List<XNSDKListener> now = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (XNSDKListener l : now) {
                    l.onError(ERROR_NOT_AVAILABLE);
                }
            }
        });
        return ERROR_NOT_AVAILABLE;
    }
}
