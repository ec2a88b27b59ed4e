/*
 * Runs a camera scan screen. Frames are requested one at a time with a one-shot callback and
 * decoded on a dedicated looper thread. A result handler on the main thread then either returns
 * the text or asks for the next frame. The camera is opened in onResume and released in onPause,
 * and the crop rectangle in frame coordinates is recomputed from the layout whenever sizes become
 * known. The decode thread is started in onCreate and sent a quit message in onDestroy.
 */
package com.zbar.lib.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavorix.lovegomall.R;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 扫一扫：相机预览的每一帧交给解码线程（DecodeHandler）在扫描框内解码；解出的文字回到本页的
 * Handler，作为结果（"result"）返回给打开本页的页面。解不出时取下一帧再试。
 */
public class ScanerCodeActivity extends Activity implements SurfaceHolder.Callback {

    @BindView(R.id.capture_preview)
    SurfaceView surfaceView;
    @BindView(R.id.capture_containter)
    RelativeLayout captureContainter;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout captureCropLayout;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;

    Camera camera;//包内可见：相机（设备）的预览帧由它回调
    private Camera.Size previewSize;
    /**
     * volatile because it is written on the decode thread and read on the main thread.
     */
    private volatile DecodeHandler decodeHandler;
    /**
     * Main-thread handler that receives decode results; set to null in onDestroy.
     */
    private Handler handler;

    //扫描框在（旋转后的）预览帧里的位置和大小
    private int x = 0;
    private int y = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaner_code);
        ButterKnife.bind(this);

        // Moves the scan line from the top of its parent down to 90% of the parent's height every
        // 1.5 s, then restarts from the top.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        captureScanLine.startAnimation(animation);

        // Created before the decode thread, so getHandler already returns it once decoding can
        // run.
        handler = new ResultHandler(this);
        startDecodeThread();
    }

    /**
     * 解码线程：DecodeHandler 建在这个线程的 Looper 上（收到 quit 时退出）
     */
    private void startDecodeThread() {
        // The latch makes onCreate wait until the decode handler exists, so the first preview
        // callback finds it set.
        final CountDownLatch ready = new CountDownLatch(1);
        Thread decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Looper.prepare must run before a handler can be built on this thread.
                Looper.prepare();
                decodeHandler = new DecodeHandler(ScanerCodeActivity.this);
                ready.countDown();
                Looper.loop();
            }
        }, "zbar-decode");
        // Daemon, so this thread does not keep the process alive if its looper never stops.
        decodeThread.setDaemon(true);
        decodeThread.start();
        try {
            ready.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; decodeHandler may then still be null, which the frame
            // callback checks for.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        // The callback is added on every resume and removed on every pause, so only one
        // registration exists at a time.
        holder.addCallback(this);
        // The surface may not exist yet; openCamera still starts the preview, and surfaceCreated
        // attaches the display later.
        openCamera(holder);
    }

    @Override
    protected void onPause() {
        super.onPause();
        surfaceView.getHolder().removeCallback(this);
        // Releasing the camera here lets other apps use it; the next onResume opens it again.
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending results, so none of them calls finish or requestPreviewFrame after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Sends the quit message to the decode handler so its thread can end.
        Message.obtain(decodeHandler, R.id.quit).sendToTarget();
    }

    @OnClick(R.id.lv_scan_back)
    public void tvClick(TextView view) {
        finish();
    }

    /**
     * Null after onDestroy.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * These four values stay 0 until initCrop has succeeded.
     */
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    private void openCamera(SurfaceHolder holder) {
        // The camera is already open; a second call from surfaceCreated after onResume does
        // nothing.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open without an argument opens the first back-facing camera; it returns null
            // if there is none and throws if the camera cannot be opened.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机，请检查相机权限", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // the frames still come without a surface to show them on
        }
        Camera.Parameters parameters = camera.getParameters();
        // Only a missing preview size is filled in; an existing default is kept.
        if (parameters.getPreviewSize() == null) {
            // 没有默认预览尺寸时取相机支持的第一个，都没有时用 640x480
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null && !sizes.isEmpty()) {
                parameters.setPreviewSize(sizes.get(0).width, sizes.get(0).height);
            } else {
                parameters.setPreviewSize(640, 480);
            }
            camera.setParameters(parameters);
        }
        // Read back after any change, so previewSize matches what the camera reports.
        previewSize = camera.getParameters().getPreviewSize();
        // initCrop does nothing before the layout is measured; the frame callback and
        // surfaceChanged try it again later.
        initCrop();
        camera.startPreview();
        requestPreviewFrame();
    }

    private void closeCamera() {
        if (camera != null) {
            // Clears any pending frame callback before stopping and releasing the camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null marks the camera as closed, so openCamera reopens it and requestPreviewFrame
            // skips.
            camera = null;
        }
    }

    /**
     * 扫描框在容器里的位置换算到预览帧（帧旋转了 90 度：帧宽对应容器高，帧高对应容器宽）
     */
    private void initCrop() {
        int containerWidth = captureContainter.getWidth();
        int containerHeight = captureContainter.getHeight();
        if (previewSize == null || containerWidth == 0 || containerHeight == 0) {
            return;
        }
        int frameWidth = previewSize.height;//旋转后的宽
        int frameHeight = previewSize.width;//旋转后的高
        // Multiplying before dividing keeps integer precision. With a 1920x1080 preview, the
        // rotated frame is 1080 wide and 1920 high. A crop top of 300 in a 1600-high container
        // maps to 300 * 1920 / 1600 = 360.
        x = captureCropLayout.getLeft() * frameWidth / containerWidth;
        y = captureCropLayout.getTop() * frameHeight / containerHeight;
        cropWidth = captureCropLayout.getWidth() * frameWidth / containerWidth;
        cropHeight = captureCropLayout.getHeight() * frameHeight / containerHeight;
    }

    /**
     * 取下一帧：交给解码线程
     */
    private void requestPreviewFrame() {
        if (camera == null) {
            return;
        }
        // A one-shot callback delivers a single frame; the next one is requested only after a
        // decode failure or when the camera is reopened.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                // A frame that arrives before the preview size or the decode handler is ready is
                // dropped, and no further frame is requested.
                if (data == null || previewSize == null || decodeHandler == null) {
                    return;
                }
                if (cropWidth == 0 || cropHeight == 0) {
                    // Tries the crop mapping again in case the layout was not measured when the
                    // camera opened.
                    initCrop();
                }
                // Passes the unrotated preview width and height as arg1 and arg2, with the raw
                // frame bytes as the object.
                decodeHandler.obtainMessage(R.id.decode, previewSize.width, previewSize.height, data).sendToTarget();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            // opened in onResume before the surface existed: show the preview on it now
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                // the frames still come without a surface to show them on
            }
        }
        // openCamera then returns at once if the camera is already open, or opens it now if the
        // attempt in onResume failed.
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The container size may have changed, so the crop mapping is recomputed.
        initCrop();
    }

    /**
     * Nothing to do here; onPause releases the camera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * 解码结果：成功时把文字作为结果返回，失败时取下一帧
     */
    private static final class ResultHandler extends Handler {
        /**
         * Strong reference to the activity; onDestroy removes pending messages, so none reaches a
         * destroyed activity.
         */
        private final ScanerCodeActivity activity;

        ResultHandler(ScanerCodeActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // On success the text is returned under the extra key "result" with RESULT_OK, shown
            // briefly in a toast, and the page closes.
            if (msg.what == R.id.decode_succeeded) {
                String text = (String) msg.obj;
                Intent data = new Intent();
                data.putExtra("result", text);
                activity.setResult(RESULT_OK, data);
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                activity.finish();
            } else if (msg.what == R.id.decode_failed) {
                // On failure another frame is requested, so scanning continues until a result
                // arrives or the page closes.
                activity.requestPreviewFrame();
            }
        }
    }
}
