/*
 * Wraps the Qiniu Android SDK's UploadManager in a lazily built singleton that uploads one local
 * file per call on a background thread and reports the stored key or an error through a listener.
 * getInstance must run first to build the shared manager. That manager gets a file recorder in the
 * temp directory for upload progress records, a key generator that names those records, and a
 * fixed zone pointing both of its hosts at the app's configured address. uploadFile then puts the
 * file under its own name and passes the SDK's completion result to the caller.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice;

import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片 管理类
 */
public class QiNiuUploadService {
    private static QiNiuUploadService sQiNiuUploadPicManager;
    /**
     * Static and shared by all uploads. getInstance sets it, and uploadFile builds a default one
     * only if it is still null.
     */
    private static UploadManager uploadManager;
    int[] counter = { 0 };

    /**
     * onUploadSuccess receives the key returned by the server, not the local path. onUploadFail
     * carries the SDK's error text.
     */
    public interface UploadListener{

        void onUploadFail(Error e);

       void onUploadSuccess(String filePath);

    }
    public static QiNiuUploadService getInstance (){
        if(sQiNiuUploadPicManager == null){
            synchronized (QiNiuUploadService.class){
                // Checked again inside the lock so two callers racing past the first check build
                // only one manager.
                if(sQiNiuUploadPicManager == null){

                    String dir = "/storage/emulated/0/Download";
                    FileRecorder fileRecorder = null;
                    try {
                        // The temp file is made only to learn the temp directory. If this throws,
                        // fileRecorder stays null and the config is built without a working
                        // recorder.
                        File f = File.createTempFile("qiniu_xxxx", ".tmp");
                        Log.d("qiniu", f.getAbsolutePath().toString());
                        dir = f.getParent();

                        fileRecorder = new FileRecorder(dir);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The anonymous KeyGenerator below can only capture a final local, so dir is
                    // copied here.
                    final String recordDir = dir;
                    KeyGenerator keyGen = new KeyGenerator() {
                        @Override
                        public String gen(String key, File file) {

                            // 不可在此方法中抛出异常
                            String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();

                            Log.d("qiniu", path);

                            File f = new File(recordDir, UrlSafeBase64.encodeToString(path));
                            try {
                                // The existing record is read only to log its lines. A missing
                                // file just prints a stack trace, and the returned key is the same
                                // either way.
                                BufferedReader reader = new BufferedReader(new FileReader(f));
                                try {
                                    String tempString = null;
                                    int line = 1;
                                    // 一次读一行，读入null时文件结束
                                    while ((tempString = reader.readLine()) != null) {
                                        Log.d("qiniu", "line " + line + ": " + tempString);
                                        line++;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        reader.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            return path;
                        }
                    };

                    // The upload host is the environment's API server (set in BaseApplication's settings).
                    ServiceAddress upHost = new ServiceAddress(BaseApplication.getInstance().getHttpExchangeConfig());
                    // Both FixedZone arguments are the same address, so the primary and backup
                    // upload hosts are identical.
                    Configuration config = new Configuration.Builder()
                            .recorder(fileRecorder, keyGen)
                            .zone(new FixedZone(upHost, upHost))
                            .build();

                    uploadManager = new UploadManager(config);
                    sQiNiuUploadPicManager = new QiNiuUploadService();
                }
            }
        }
        return sQiNiuUploadPicManager;
    }

    /**
     * 上传文件
     */
    public void uploadFile(final String filePath,final String upToken,final UploadListener uploadListener){
        // A null path returns silently, and the listener is never called.
        if(filePath==null){
            return;
        }
        final File lFile = new File(filePath);
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Reached only if getInstance was never called. This manager has the SDK defaults,
                // with no recorder and no fixed zone.
                if (uploadManager == null) {
                    uploadManager = new UploadManager();
                }

                // The key is the bare file name, so files with the same name in different folders
                // get the same key.
                uploadManager.put(filePath,lFile.getName(), upToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if(info.isOK()){
                                    // If the response has no "key", success is still reported,
                                    // with an empty string.
                                    String lKey = "";
                                    try {
                                        lKey = response.getString("key");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    uploadListener.onUploadSuccess(lKey);
                                }else{
                                    uploadListener.onUploadFail(new Error("上传失败" + info.error));
                                }
                            }
                        }, new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    // Progress is ignored, so callers only hear about completion.
                                    @Override
                                    public void progress(String key, double percent) {
                                    }
                                }, null));
            }
        }).start();
    }
}
