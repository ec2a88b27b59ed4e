/*
 * Supplies the drawables that Html.ImageGetter asks for when HTML text with images is built for a
 * TextView. A source containing an http or https address gets a LevelListDrawable that shows a
 * bundled placeholder at level 0. It is returned at once while a LoadImage task downloads the
 * bitmap in the background. Any other source is matched as a code from "1" to "18" against bundled
 * icons. When a download succeeds, the task adds the bitmap as level 1, rescales the bounds to the
 * configured height, switches to level 1 and sets the TextView's text again so the image is laid
 * out. The context, sizes and TextView given to the constructor are shared by the getter and by
 * every task it starts.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 自定义获取网络资源
 */

public class MyURLImageGetter implements Html.ImageGetter {

    private Context mContext;
    /**
     * Its text is set again after each finished download so the new drawable bounds take effect.
     */
    private TextView mTextView;
    /**
     * Target height in pixels: the placeholder's bounds use it, and a downloaded image is scaled
     * so its bounds are exactly this tall.
     */
    private int mHeight;
    private int mWidth;

    public MyURLImageGetter(Context context, int height, int width, TextView textView) {
        mContext = context;
        mHeight = height;
        mHeight = height;
        mWidth = width;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            if (urlString.contains("http://") || urlString.contains("https://")) {
                LevelListDrawable levelListDrawable = new LevelListDrawable();
                Drawable emptyDrawable = mContext.getResources().getDrawable(R.drawable.lg_mask_scan_ray);
                levelListDrawable.addLevel(0, 0, emptyDrawable);
                // Bounds are set now because the TextView measures the drawable when the text is
                // built, before the download has finished.
                levelListDrawable.setBounds(0, 0, mWidth, mHeight);

                // The drawable returned below is the one handed to the task, which later changes
                // its levels and bounds in place instead of replacing it in the text.
                new LoadImage().execute(urlString, levelListDrawable);

                return levelListDrawable;
            } else {
                Drawable result = null;

                /***根据urlString来***/
                if (urlString.equals("1")) {//住宿
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_1_jiudian);
                } else if (urlString.equals("2")) {//旅游
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_2_lvyou);
                } else if (urlString.equals("3")) {//餐饮
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_3_canyin);
                } else if (urlString.equals("4")) {//房产
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_4_fangchan);
                } else if (urlString.equals("5")) {//租赁
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_5_zulin);
                } else if (urlString.equals("6")) {//金融
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_6_jinrong);
                } else if (urlString.equals("7")) {//体检
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_7_tijian);
                } else if (urlString.equals("8")) {//教育
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_8_jiaoyu);
                } else if (urlString.equals("9")) {//娱乐
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_9_yule);
                } else if (urlString.equals("10")) {//美容
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_10_meirong);
                } else if (urlString.equals("11")) {//医疗
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_11_yiliao);
                } else if (urlString.equals("12")) {//家政
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_12_jiazheng);
                } else if (urlString.equals("13")) {//驾校
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_13_jiaxiao);
                } else if (urlString.equals("14")) {//机票
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_14_jipiao);
                } else if (urlString.equals("15")) {//留学
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_15_liuxue);
                } else if (urlString.equals("16")) {//宠物
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_16_chongwu);
                } else if (urlString.equals("17")) {//车辆
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_17_cheliang);
                } else if (urlString.equals("18")) {//限制
                    result = mContext.getResources().getDrawable(R.mipmap.lovego_18_xianzhi);
                }

                if (result != null) {
                    result.setBounds(0, 0, mHeight, mWidth);
                    return result;
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Inner, non-static task, so it can read the enclosing getter's context, height and TextView;
     * it expects params[0] to be the URL string and params[1] the LevelListDrawable, in the order
     * getDrawable passes them.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            InputStream in = null;
            try {
                in = new URL(source).openStream();
                // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                // image, and onPostExecute treats that like a failed download.
                return BitmapFactory.decodeStream(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on both paths; the decoded bitmap is already built before
                // close runs.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so the drawable and TextView can be touched here; a null
            // bitmap changes nothing.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // Bounds are recomputed from the bitmap's own size before the level switch, so
                // level 1 draws at the scaled size.
                mDrawable = getDrawableAdapter(mContext, mDrawable, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);

                // re-set the text so the TextView lays out the loaded image
                mTextView.invalidate();
                CharSequence t = mTextView.getText();
                mTextView.setText(t);
            }
        }

        /**
         * Scales the image so its height equals mHeight while keeping its aspect ratio; e.g.
         * mHeight 200 and a 400x300 bitmap give zoomH 1.5 and bounds 266x200, since the int casts
         * truncate 266.67.
         */
        public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable defaultDrawable, int imageWidth, int imageHeight) {
            double base = 1.0;
            double screenHeight = base * mHeight;
            double zoomH = imageHeight / screenHeight;
            // zoomH is 0 when the bitmap height is 0 and mHeight is not; using 1 instead keeps the
            // divisions below finite, giving bounds of the image width by 0.
            if (zoomH == 0.0) {
                zoomH = base;
            }
            double zoomW = imageWidth / zoomH;
            defaultDrawable.setBounds(0, 0, (int) zoomW, (int) (imageHeight / zoomH));
            return defaultDrawable;
        }
    }
}
