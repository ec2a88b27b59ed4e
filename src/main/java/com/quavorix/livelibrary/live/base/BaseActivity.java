/*
 * Base class for the live library's screens. onCreate saves the app context, then calls
 * handleIntent, setContentView(getContentView()) and initView in that order, so subclasses may
 * read Intent values while building views. A main-looper Handler is created only on first use, and
 * its pending work is cleared in onDestroy.
 */
package com.quavorix.livelibrary.live.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.quavorix.livelibrary.live.DemoCache;

/**
 * 直播库页面的基类：先处理启动 Intent，再设置布局、初始化控件；提供主线程 Handler 与 Toast
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every screen creation, so DemoCache and the preference classes have a context
        // before subclass code runs.
        DemoCache.setContext(getApplicationContext());
        handleIntent(getIntent());
        setContentView(getContentView());
        initView();
    }

    /**
     * 读取启动参数（在 setContentView 之前）
     */
    protected abstract void handleIntent(Intent intent);

    protected abstract int getContentView();

    protected abstract void initView();

    protected View findView(int id) {
        return findViewById(id);
    }

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending runnables so none run after destruction. A handler that was never
            // requested is skipped.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
