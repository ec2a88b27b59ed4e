/*
 * Shows a chooser where the user takes a photo or picks one from the gallery, then returns a local
 * JPEG path to the caller under the "data" extra. Taking a photo first asks for storage and camera
 * permissions. The shot is written to a timestamped file, its EXIF rotation or mirror is fixed, it
 * is compressed into a second file and the first file is deleted. A gallery pick is compressed the
 * same way, or, like a camera shot, sent to PictureCropActivity when cropping was requested.
 * localPicPath carries the current image path across these steps, and onActivityResult tells the
 * camera (201) and crop (200) returns apart by request code.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.PictureCropActivity;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BitmapImageUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.functions.Action1;

/**
 * 用户中心--个人设置--用户头像Dialog
 */

public class SelectPhotoActivity extends Activity {
    /**
     * Bound by ButterKnife.bind in onCreate; all three views send their clicks to onViewClicked.
     */
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Read from the IS_CROP extra; when true, both the camera and gallery paths go through
     * PictureCropActivity instead of returning at once.
     */
    private boolean isCrop;//是否需要裁剪

    /**
     * Static, so every instance shares it; both permission callbacks set it, and
     * openSystemImageCamera reads it before starting the camera.
     */
    private static boolean READ_WRITE_STORAGE_FLAG;


    /**
     * 首次拍照 缓存数据的存储路径
     */
    private String localPicPath;

    /**
     * Passed unchanged to PictureCropActivity; stays 0 when the caller sends no CropScaleType
     * extra.
     */
    private int cropScaleType = 0;

    /**
     * @param activity 上个页面
     * @param is_crop  是否需要裁剪
     */
    public static void launchForResult(Activity activity, int requestCode, boolean is_crop, int cropScaleType) {
        // These extra keys must match the ones onCreate reads.
        Intent mIntent = new Intent(activity, SelectPhotoActivity.class);
        mIntent.putExtra("IS_CROP", is_crop);
        mIntent.putExtra("CropScaleType", cropScaleType);
        activity.startActivityForResult(mIntent, requestCode);
        // Zero animation ids make the chooser appear without a transition, matching the override
        // of finish().
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        // A missing IS_CROP extra means no cropping.
        isCrop = getIntent().getBooleanExtra("IS_CROP", false);
        if (getIntent().hasExtra("CropScaleType")) {
            cropScaleType = getIntent().getIntExtra("CropScaleType", 0);
        }
        // Full width but only as tall as its content, so the chooser sits over the previous page
        // like a dialog.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding needs the views inflated by setContentView above.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_select, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                //相机拍照
                setRequestCameraPerm();
                break;
            case R.id.tv_select:
                //打开相册
                openSystemImageManager();
                break;
            // Cancel closes without calling setResult, so the caller gets RESULT_CANCELED.
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * 设置SD卡的Read/Write权限
     */
    private void setSDCardStoragePerm() {
        // The outcome is not returned; it lands in the static flag, which callers read afterwards.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            READ_WRITE_STORAGE_FLAG = true;
                            GreenDBHelper.getInstance().getReadWritePemissions();
                        } else {
                            READ_WRITE_STORAGE_FLAG = false;
                        }
                    }
                });
    }

    /**
     * 设置Camera权限
     */
    private void setRequestCameraPerm() {
        // The camera request is made from the storage-permission callback, once both storage
        // permissions have been granted.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean storageGranted) {
                        // The flag is stored before the early return, so openSystemImageCamera,
                        // which is reached only through the camera grant below, finds it already
                        // true.
                        READ_WRITE_STORAGE_FLAG = storageGranted;
                        if (!storageGranted) {
                            ToastUtil.showMessage(SelectPhotoActivity.this, "您拒绝了存储读写权限，图片缓存功能无法使用");
                            //无权限存储：直接返回无权限提示
                            return;
                        }
                        // The camera permission is asked only after storage is granted, so a
                        // storage denial never shows the camera prompt.
                        RxPermissions.getInstance(SelectPhotoActivity.this)
                                .request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            openSystemImageCamera();
                                        } else {
                                            ToastUtil.showMessage(SelectPhotoActivity.this, "您拒绝了相机权限，拍照功能无法使用");
                                        }
                                    }
                                });
                    }
                });
    }

    private void openSystemImageCamera() {
        // When this is reached from the camera-permission callback, the flag is already true and
        // the check below passes; this request updates the flag again through its own callback.
        setSDCardStoragePerm();
        if (!READ_WRITE_STORAGE_FLAG) {
            ToastUtil.showMessage(this, "您拒绝了存储读写权限，图片缓存功能无法使用");
            setSDCardStoragePerm();
            //无权限存储：直接返回无权限提示
            return;
        }
        // A millisecond timestamp keeps names apart, e.g. 123 gives LoveGo_123.jpg in the cache
        // directory.
        String fileName = "LoveGo_" + System.currentTimeMillis();
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_local_storage_cache_path);
        try {
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The camera writes to this file but returns no path, so localPicPath must keep it until
        // onActivityResult handles request 201.
        localPicPath = dirPath;
        File file = new File(localPicPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        localPicPath += File.separator + fileName + ".jpg";
        // Passing a file Uri as EXTRA_OUTPUT makes the camera write the full image there instead
        // of returning a thumbnail.
        Uri uri = Uri.fromFile(new File(localPicPath));
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 打开照相模式
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(it, 201);
    }

    private void openSystemImageManager() {
        // With a limit of 1 the listener gets at most one item, and only items.get(0) is used.
        AndroidImagePicker.getInstance().setSelectLimit(1);
        AndroidImagePicker.getInstance().pickMulti(this, false,
                new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        // A null or empty pick returns without finishing, leaving the chooser
                        // open.
                        if (items == null || items.size() < 1) {
                            return;
                        }
                        ImageItem imageItem = items.get(0);
                        localPicPath = imageItem.path;

                        if (isCrop) {
                            Intent intent = new Intent(SelectPhotoActivity.this, PictureCropActivity.class);
                            intent.putExtra("localPicPath", localPicPath);
                            intent.putExtra("CropScaleType", cropScaleType);
                            // The crop screen reports back under request code 200, which
                            // onActivityResult handles.
                            startActivityForResult(intent, 200);
                        } else {
                            //不裁剪：需要缓存图片，设置压缩的bitmap
                            String dirPath = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_local_storage_cache_path);
                            try {
                                File file = new File(dirPath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The suffix C marks the compressed copy, e.g. millis 123 gives
                            // 123C.jpg; the picked original file is left in place.
                            String picPath = dirPath + File.separator + System.currentTimeMillis() + "C.jpg";
                            //图片进行压缩处理
                            BitmapImageUtil.compressImage(2, localPicPath, picPath);
                            localPicPath = picPath;

                            Intent data = new Intent();
                            data.putExtra("data", localPicPath);
                            setResult(Activity.RESULT_OK, data);
                            finish();

                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop return is ignored, and the chooser stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 201) {
            //相机拍照
            if (TextUtils.isEmpty(localPicPath)) {
                return;
            }
            File file = new File(localPicPath);
            if (!file.exists()) {
                return;
            }


            int degree = getBitmapDegree(localPicPath);
            Log.d("vivi", "----onActivityResult: degree----" + degree);
            // Here 2 is getBitmapDegree's marker for a horizontal flip, not an angle; 0 means
            // there is nothing to fix.
            if (degree == 90 || degree == 180 || degree == 270) {
                Bitmap bm = BitmapFactory.decodeFile(localPicPath);
                Matrix m = new Matrix();
                m.postRotate(degree);
                // The rotated pixels overwrite the capture, so the compressed copy made below
                // comes out upright.
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
                saveBitmapFile(bm, localPicPath);
            } else if (degree == 2) {
                Bitmap bm = BitmapFactory.decodeFile(localPicPath);
                Matrix matrix = new Matrix();
                // Scaling x by -1 mirrors the image left to right, undoing the flipped
                // orientation.
                matrix.postScale(-1, 1);
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                saveBitmapFile(bm, localPicPath);
            }

            String dirPath = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_local_storage_cache_path);
            try {
                File f = new File(dirPath);
                if (!f.exists()) {
                    f.mkdirs();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The compressed copy replaces the capture, which is deleted below, so only the C.jpg
            // file remains.
            String picPath = dirPath + File.separator + System.currentTimeMillis() + "C.jpg";
            //图片进行压缩处理
            BitmapImageUtil.compressImage(2, localPicPath, picPath);
            //删除原始拍照图
            file.delete();
            localPicPath = picPath;
            // From here the flow matches the gallery path: crop under request 200, or return the
            // path directly.
            if (isCrop) {
                Intent intent = new Intent(this, PictureCropActivity.class);
                intent.putExtra("localPicPath", localPicPath);
                intent.putExtra("CropScaleType", cropScaleType);
                startActivityForResult(intent, 200);
            } else {
                Intent it = new Intent();
                it.putExtra("data", localPicPath);
                setResult(Activity.RESULT_OK, it);
                finish();
            }

        } else if (requestCode == 200) {
            //裁剪页面
            if (data.hasExtra("cropImagePath")) {
                // Without a cropImagePath extra nothing is returned, and the chooser stays open.
                localPicPath = data.getStringExtra("cropImagePath");
                Intent it = new Intent();
                it.putExtra("data", localPicPath);
                setResult(Activity.RESULT_OK, it);
                finish();
            }
        }
    }

    /**
     * Overwrites localPath as a JPEG at quality 90; failures are printed and not reported to the
     * caller.
     */
    public void saveBitmapFile(Bitmap bitmap, String localPath) {
        try {
            FileOutputStream outputStream = new FileOutputStream(localPath);//初始化一个输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close(); //关闭输出流
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 for rotations and to 2 for a horizontal
     * flip; any other tag value, or a read error, gives 0, which onActivityResult treats as no
     * change.
     */
    private int getBitmapDegree(String imagePath) {
        int degree = 0;
        try {
            //从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(imagePath);
            //1.获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: //顺时针旋转90度
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270: //顺时针旋转270度
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180: //顺时针旋转180度
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: //水平翻转
                    degree = 2;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    /**
     * 单击空白处销毁 Activity
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that the chooser's views do not consume reach here and close it without a
        // result.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // Each finish() call, including those after setResult, comes through here, so the chooser
        // closes without an exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
