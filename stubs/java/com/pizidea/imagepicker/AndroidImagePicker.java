// Stand-in for the pizidea image picker's AndroidImagePicker (com.pizidea.imagepicker), which Maven
// Central does not serve. Kept plain: instead of a gallery screen it picks the newest images of the
// device's media store (the source the system gives), as many as the limit, and hands them back.
package com.pizidea.imagepicker;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AndroidImagePicker {

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    private static AndroidImagePicker instance;

    private int selectLimit = 9;

    public static synchronized AndroidImagePicker getInstance() {
        if (instance == null) {
            instance = new AndroidImagePicker();
        }
        return instance;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    /**
     * Picks up to the select limit of the newest images and reports them on the main thread; an
     * empty list when there are none. showCamera would add a camera tile to the gallery screen.
     */
    public void pickMulti(Activity activity, boolean showCamera, final OnImagePickCompleteListener listener) {
        // No screen opens and nothing waits for the user, unlike the library's gallery picker. The
        // listener runs on a later main-loop turn.
        final List<ImageItem> items = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext() && items.size() < selectLimit) {
                String path = cursor.getString(0);
                if (path != null) {
                    items.add(new ImageItem(path, cursor.getString(1), cursor.getLong(2)));
                }
            }
        } catch (RuntimeException e) {
            // no readable media store: nothing to pick
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onImagePickComplete(items);
                }
            }
        });
    }
}
