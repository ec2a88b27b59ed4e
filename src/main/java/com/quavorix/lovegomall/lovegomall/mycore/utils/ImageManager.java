/*
 * Loads network images into ImageView instances. A URL is first made absolute and then looked up
 * in an in-memory LRU cache; on a miss it is downloaded on a three-thread pool, downsampled,
 * cached, and posted back to the main thread. The URL is stored in a view tag before any work
 * starts. The posted result is applied only while that tag still holds the same URL. Circle mode
 * wraps the bitmap in a circular rounded drawable and uses a default image as its placeholder; the
 * other mode shows a flat color.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 图片加载：通过 OkHttp 下载网络图片，按目标控件的大小采样解码，放入内存缓存后显示。
 * 相对路径的地址先补全为服务器上的完整地址。加载期间显示浅灰占位，失败时保留占位。
 * 每个 ImageView 只显示最后一次请求的图片（以 tag 标记当前地址）。
 */
public class ImageManager {
    /**
     * Opaque light gray in ARGB, used only outside circle mode.
     */
    private static final int PLACEHOLDER_COLOR = 0xFFF2F2F2;
    private static final int MAX_DECODE_SIZE = 1080;

    /**
     * Shared by every load; the 15 s connect and 30 s read timeouts limit how long one pool thread
     * stays blocked on one image.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * At most three downloads run at once; further loads wait in the pool's queue in submission
     * order.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Runnables posted here run on the UI thread, the only thread allowed to touch the ImageView.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Capacity is in bytes because sizeOf returns each bitmap's byte count: one eighth of the heap
     * limit, capped at 32 MiB, so a 192 MiB heap gives 24 MiB.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32L * 1024 * 1024)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * 补全图片、视频地址：已是 http(s) 地址的原样返回，否则拼在服务器地址之后。
     */
    public static String getFullImgVideoUrl(String url) {
        // Empty input and absolute http(s) URLs are returned unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // The server base comes from the application instance; when it is empty the relative path
        // is returned as is, and load then shows only the placeholder for it.
        String base = BaseApplication.getInstance().getHttpExchangeConfig();
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        // Joins base and path with exactly one slash: "a/" with "/b" gives "a/b", "a" with "b"
        // gives "a/b", and a single slash on either side is kept.
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    public static void loadImg(String url, ImageView imageView) {
        load(url, imageView, false);
    }

    /**
     * 首页楼层图片，与 loadImg 相同的加载方式
     */
    public static void loadHomePageImg(String url, ImageView imageView) {
        load(url, imageView, false);
    }

    /**
     * 圆形头像；没有地址或加载失败时显示默认头像
     */
    public static void loagCircleImage(String url, ImageView imageView) {
        load(url, imageView, true);
    }

    /**
     * Clears the URL tag first so that a download still running for this view does not replace the
     * resource image when it finishes.
     */
    public static void loadResourceImg(int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setTag(R.id.image_manager_url, null);
        imageView.setImageResource(resId);
    }

    /**
     * Must run on the main thread, since it sets the tag and the image on the view directly.
     */
    private static void load(String url, final ImageView imageView, final boolean circle) {
        if (imageView == null) {
            return;
        }
        final String fullUrl = getFullImgVideoUrl(url);
        // The tag is set even for empty or invalid URLs, so any earlier pending download for this
        // view is ignored when it completes.
        imageView.setTag(R.id.image_manager_url, fullUrl);
        // A relative path that could not be made absolute, or any other scheme, gets the
        // placeholder and no download.
        if (TextUtils.isEmpty(fullUrl) || !(fullUrl.startsWith("http://") || fullUrl.startsWith("https://"))) {
            showPlaceholder(imageView, circle);
            return;
        }
        // A cache hit is shown synchronously, with no placeholder shown first.
        Bitmap cached = CACHE.get(fullUrl);
        if (cached != null) {
            show(imageView, cached, circle);
            return;
        }
        // The placeholder replaces whatever a reused view showed before while the download runs.
        showPlaceholder(imageView, circle);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(fullUrl);
                // On failure nothing is posted, so the placeholder stays; nothing is cached
                // either, so the next call for this URL tries again.
                if (bitmap == null) {
                    return;
                }
                // Cached before the tag check, so a later request for the same URL hits the cache
                // even if this view has moved on.
                CACHE.put(fullUrl, bitmap);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been bound to another URL during the download; the
                        // bitmap is applied only if the tag still matches.
                        if (fullUrl.equals(imageView.getTag(R.id.image_manager_url))) {
                            show(imageView, bitmap, circle);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null on a non-2xx response, a missing body, a network error or undecodable bytes;
     * try-with-resources closes the response in every case.
     */
    private static Bitmap download(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // The whole body is read into memory so it can be decoded twice: once for bounds and
            // once for pixels.
            byte[] bytes = body.bytes();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; for
            // undecodable data they are -1, so the loop below does not run.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            int sample = 1;
            // Doubles the sample while the next halving would still leave a side of at least 1080
            // px: 4000x3000 at sample 1 gives 2000 (continue), at sample 2 gives 1000 and 750
            // (stop), so it decodes to 2000x1500.
            while (bounds.outWidth / (sample * 2) >= MAX_DECODE_SIZE || bounds.outHeight / (sample * 2) >= MAX_DECODE_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static void show(ImageView imageView, Bitmap bitmap, boolean circle) {
        if (circle) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            drawable.setCircular(true);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Circle mode shows a default image resource; the other mode gets a new flat color drawable
     * each time.
     */
    private static void showPlaceholder(ImageView imageView, boolean circle) {
        if (circle) {
            imageView.setImageResource(R.mipmap.pic_default);
        } else {
            imageView.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
        }
    }
}
