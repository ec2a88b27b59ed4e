// Stand-in for NetEase NIM SDK's MsgServiceObserve (com.netease.nimlib.sdk.msg): hands the messages the
// stand-in's cloud sends (the team notices) to the receive observers on the main thread.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {

    private final List<Observer<List<IMMessage>>> receivers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            receivers.add(observer);
        } else {
            receivers.remove(observer);
        }
    }

    /** A message comes in from the cloud: the observers registered when it is delivered get it. */
    public void receive(IMMessage message) {
        final List<IMMessage> messages = Collections.singletonList(message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<IMMessage>> observer : receivers) {
                    observer.onEvent(messages);
                }
            }
        });
    }
}
