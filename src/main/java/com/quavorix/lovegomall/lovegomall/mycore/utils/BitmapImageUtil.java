/*
 * Writes images to files, loads an image file into a drawable, and re-encodes an image file at a
 * smaller size as JPEG. The two writeImage variants differ only in whether they first compress a
 * Bitmap to JPEG bytes or take ready bytes. Both create the target folder, replace any existing
 * file and report failures only by printing the stack trace. compressImage signals success or
 * failure through its returned string rather than by throwing.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapImageUtil {
    /**
     * quality is the JPEG quality handed to Bitmap.compress, from 0 to 100, so 80 keeps more
     * detail and a larger file than 50; the whole image is encoded into memory before the file is
     * opened.
     */
    public static void writeImage(Bitmap bitmap, String fileName, String filePath, int quality) {

        byte[] bitmapByte = null;
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            bitmapByte = baos.toByteArray();

            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath, fileName);
            // An existing file is deleted and a missing one created; either way the
            // FileOutputStream below then creates or truncates the file, so it ends up holding
            // only the new bytes.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bitmapByte);

        } catch (Exception e) {
            // Failures are printed and not rethrown, so the caller cannot tell whether the file
            // was written.
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Closing the buffered stream flushes its buffer into fos before closing it, so it has
            // to come before fos is closed or the buffered bytes would be lost.
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 写入图片
    public static void writeImage(byte[] bitmapByte, String fileName, String filePath) {

        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            baos = new ByteArrayOutputStream();

            // Same folder and file handling as the Bitmap variant; the bytes are written exactly
            // as given, with no re-encoding.
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bitmapByte);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取指定文件路径的图片
     *
     * @param url 图片的文件路径
     * @return 文件不存在时返回 null
     * @throws IOException
     */
    public static BitmapDrawable getImageDrawable(String url) throws IOException {
        File file = new File(url);
        if (!file.exists()) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The file is read in 1024-byte chunks, so a 3000-byte file takes three reads of data and
        // a fourth read that returns -1.
        byte[] buffer = new byte[1024];
        // The input stream is closed once reading ends, on success or on failure.
        InputStream is = new FileInputStream(file);
        try {
        int r = 0;
        r = is.read(buffer);
        while(r!=-1){
            bos.write(buffer, 0, r);
            r = is.read(buffer);
        }
        } finally {
            is.close();
        }
        byte[] data = bos.toByteArray();
        // decodeByteArray returns null for bytes it cannot decode, and the drawable is built from
        // whatever it returns.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        return drawable;
    }


    /**
     * 图片压缩
     * @param samplesize 压缩比例
     * @param path       压缩前图片路径
     * @param tofilename 压缩后图片名字
     *
     * 返回结果：
     * "" ：没有图片路径
     * "1" ：没有压缩图片
     * "2" ： 图片压缩出错
     * 压缩后的地址：压缩图片成功
     */
    public static String compressImage(int samplesize, String path, String tofilename) {
        String Imagefilename = "";
        if (TextUtils.isEmpty(path)) {
            return Imagefilename;
        }
        Bitmap bitMap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The flag must be cleared before the real decode, otherwise decodeFile would again fill
        // in only the size and return no bitmap.
        options.inJustDecodeBounds = false;
        // inSampleSize shrinks each dimension by that factor, so 2 turns a 4000x3000 photo into
        // 2000x1500, a quarter of the pixels.
        options.inSampleSize = samplesize;
        bitMap = BitmapFactory.decodeFile(path, options);
        if (bitMap == null) {
            return "" + 2;
        }

        // tofilename is used as a full path, not as a name relative to path.
        File f = new File(tofilename);
        if (f.exists()) {
            f.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(f);
            // Output is fixed at JPEG quality 80.
            bitMap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            Imagefilename = tofilename;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Result codes share the return channel with the path: "1" when the file cannot be
            // opened, "2" for decode or other write errors, empty for no input path.
            Imagefilename = "" + 1;

        } catch (IOException e) {
            e.printStackTrace();
            Imagefilename = "" + 2;
        }
        return Imagefilename;
    }
}
