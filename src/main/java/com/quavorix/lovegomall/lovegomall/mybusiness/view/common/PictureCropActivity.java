/*
 * Lets the user pick part of a local picture and returns that part as a new JPEG file. onCreate
 * decodes a downsampled bitmap and lays a draggable frame overlay over the ImageView.
 * imageDisplayRect finds where the bitmap sits on screen, and both the overlay's drawing and
 * cropAndReturn pass that to CropFrameView.frame, so the drawn frame and the region that is cut
 * come from the same calculation. The region is then mapped back into bitmap pixels, written to a
 * cache directory and returned.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavorix.lovegomall.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片裁剪：显示 localPicPath 的图片，上面一个可拖动的裁剪框，确定后把框内的部分存为 JPEG，
 * 以 cropImagePath 返回（RESULT_OK）。
 * CropScaleType 为裁剪框的宽高比：0 证件/卡片（85.6:54），1 正方形（头像等），2 营业执照（4:3）。
 */
public class PictureCropActivity extends Activity {

    private ImageView imgvCropSource;
    private CropFrameView cropFrameView;
    /**
     * The downsampled bitmap, so crop coordinates are in its pixels and not in the original
     * file's.
     */
    private Bitmap sourceBitmap;
    private int cropScaleType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_crop);
        imgvCropSource = (ImageView) findViewById(R.id.imgv_crop_source);
        FrameLayout flCropContainer = (FrameLayout) findViewById(R.id.fl_crop_container);
        TextView tvCropCancel = (TextView) findViewById(R.id.tv_crop_cancel);
        TextView tvCropConfirm = (TextView) findViewById(R.id.tv_crop_confirm);

        // Any value other than 1 or 2 gets the card ratio.
        cropScaleType = getIntent().getIntExtra("CropScaleType", 0);
        String localPicPath = getIntent().getStringExtra("localPicPath");
        if (!TextUtils.isEmpty(localPicPath) && new File(localPicPath).exists()) {
            // Files wider or taller than 1600 px are decoded at a smaller power-of-two scale,
            // which limits memory use.
            sourceBitmap = decodeSampled(localPicPath, 1600);
        }
        // Covers a missing path, a missing file and a file that can't be decoded; returning here
        // leaves cropFrameView unset.
        if (sourceBitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        imgvCropSource.setImageBitmap(sourceBitmap);

        cropFrameView = new CropFrameView(this);
        flCropContainer.addView(cropFrameView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        tvCropCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCropConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndReturn();
            }
        });
    }

    /**
     * 宽/高
     */
    private float cropRatio() {
        // The card ratio 85.6/54 is about 1.585, so a frame 1000 px wide is about 631 px tall.
        switch (cropScaleType) {
            case 1:
                return 1f;
            case 2:
                return 4f / 3f;
            default:
                return 85.6f / 54f;
        }
    }

    /**
     * 图片在 ImageView（fitCenter）中显示的区域
     */
    private RectF imageDisplayRect() {
        float vw = imgvCropSource.getWidth();
        float vh = imgvCropSource.getHeight();
        float bw = sourceBitmap.getWidth();
        float bh = sourceBitmap.getHeight();
        // Before layout the view has no size, so the bitmap's own bounds are returned to avoid
        // dividing by zero.
        if (vw <= 0 || vh <= 0) {
            return new RectF(0, 0, bw, bh);
        }
        // For example, a 1600x1200 bitmap in a 1080x1500 view gets scale min(0.675, 1.25) = 0.675,
        // shows at 1080x810 and is centred with dy = 345; adding the view's left and top moves the
        // result into its parent's coordinates.
        float scale = Math.min(vw / bw, vh / bh);
        float dx = (vw - bw * scale) / 2f + imgvCropSource.getLeft();
        float dy = (vh - bh * scale) / 2f + imgvCropSource.getTop();
        return new RectF(dx, dy, dx + bw * scale, dy + bh * scale);
    }

    private void cropAndReturn() {
        RectF display = imageDisplayRect();
        RectF frame = cropFrameView.frame(display);
        // This reverses the display scale: 1600 / 1080 is about 1.48, so a frame edge 200 px right
        // of the image's left edge maps to bitmap x = 296.
        float scale = sourceBitmap.getWidth() / display.width();
        // The clamps keep x and y inside the bitmap and keep w and h between 1 and the pixels left
        // after x or y, so rounding never gives createBitmap a region outside the bitmap.
        int x = clamp(Math.round((frame.left - display.left) * scale), 0, sourceBitmap.getWidth() - 1);
        int y = clamp(Math.round((frame.top - display.top) * scale), 0, sourceBitmap.getHeight() - 1);
        int w = clamp(Math.round(frame.width() * scale), 1, sourceBitmap.getWidth() - x);
        int h = clamp(Math.round(frame.height() * scale), 1, sourceBitmap.getHeight() - y);
        Bitmap cropped = Bitmap.createBitmap(sourceBitmap, x, y, w, h);

        // Falls back to the internal cache when external storage is unavailable; the timestamp
        // keeps file names apart between crops.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(out);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("cropImagePath", out.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until both sides fit: a 4000x3000 file goes from 1 to 2 (2000 is still too wide)
        // and then to 4, so it decodes at 1000x750.
        while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the bitmap from the ImageView before recycling it, so the view can't draw a
        // recycled bitmap.
        imgvCropSource.setImageBitmap(null);
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    /**
     * 裁剪框：按比例取图片显示区域内最大矩形的 80%，可在显示区域内拖动；框外半透明遮罩。
     */
    private class CropFrameView extends View {
        private final Paint maskPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * How far the frame's centre is dragged from the display centre; frame() clamps it on
         * every call.
         */
        private float offsetX = 0;
        private float offsetY = 0;
        private float lastX;
        private float lastY;

        CropFrameView(Context context) {
            super(context);
            maskPaint.setColor(Color.argb(140, 0, 0, 0));
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(3f);
        }

        /**
         * Sizes the frame at 80% of the display width, or at 80% of the height if the ratio makes
         * it too tall: a 1080x810 display with ratio 1 first gives 864x864, then 648x648, which
         * leaves 216 px of sideways and 81 px of vertical drag room each way.
         */
        RectF frame(RectF display) {
            float ratio = cropRatio();
            float w = display.width() * 0.8f;
            float h = w / ratio;
            if (h > display.height() * 0.8f) {
                h = display.height() * 0.8f;
                w = h * ratio;
            }
            float maxX = (display.width() - w) / 2f;
            float maxY = (display.height() - h) / 2f;
            // The clamped offsets are written back, so dragging past an edge doesn't build up
            // hidden travel that would have to be undone before the frame moves back.
            offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
            offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
            float left = display.centerX() - w / 2f + offsetX;
            float top = display.centerY() - h / 2f + offsetY;
            return new RectF(left, top, left + w, top + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (sourceBitmap == null) {
                return;
            }
            RectF f = frame(imageDisplayRect());
            // Four bands above, below, left and right of the frame dim everything outside it
            // without covering the frame itself.
            canvas.drawRect(0, 0, getWidth(), f.top, maskPaint);
            canvas.drawRect(0, f.bottom, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
            canvas.drawRect(f.right, f.top, getWidth(), f.bottom, maskPaint);
            canvas.drawRect(f, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                // Returning true on the down event is what makes this view receive the move events
                // that follow.
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
