/*
 * Downloads a remote PDF into a cache directory on external storage and then hands it to whichever
 * installed app opens PDFs. The URL and title come from intent extras, with built-in defaults.
 * initData builds the target path, deletes any earlier copy and starts the download. The nested
 * callback updates the loading dialog's text with progress and calls displayPdf on success. When
 * the PDF viewer returns, onActivityResult finishes this screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.LGProcessLoadingDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LGPdfPreviewActivity extends BaseActivity {
    /**
     * Created in initView and used by every download callback, so it must exist before initData
     * starts the request; onDestroy cancels it if showing and clears the reference.
     */
    private LGProcessLoadingDialog processLoadingDialog;
    /**
     * 本地文件保存的路径
     */
    private String fileFullPath = "";
    /**
     * pdf文件名称
     */
    private String fileName = "";
    /**
     * pdf文档名
     */
    private String pdfTitle = "";
    /**
     * pdf文件地址
     */
    private String pdfRemoteUrl = "https://images.shop.example/FiqDmZrXA3Wopo_55c0lvv5U_EG1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lgpdf_preview;
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initView() {
        setTitle("我的合同");
        processLoadingDialog = new LGProcessLoadingDialog(LGPdfPreviewActivity.this, "数据加载中...");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A PDFTitle extra also replaces the "我的合同" title set in initView.
        if (getIntent().hasExtra("PDFRemoteUrl")) {
            pdfRemoteUrl = getIntent().getStringExtra("PDFRemoteUrl");
        }
        if (getIntent().hasExtra("PDFTitle")) {
            pdfTitle = getIntent().getStringExtra("PDFTitle");
            setTitle(pdfTitle);
        }

        // The same directory is passed to the download callback and checked again in displayPdf,
        // so the three paths must stay identical.
        fileFullPath = Environment.getExternalStorageDirectory() + File.separator +
                getResources().getString(R.string.app_local_storage_cache_path);

        //检查路径是否存在
        try {
            File dir = new File(fileFullPath);
            if (!dir.exists()) {
                // The result of mkdirs is ignored; if the directory cannot be made, the failure
                // shows up later as a download error or a missing file in displayPdf.
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fileName = "我的合同.pdf";
        //删除已存在的目标文件
        File file = new File(fileFullPath + File.separator + fileName);
        // Deleting first means the existence check in displayPdf can only succeed for a file
        // written by this download, not for a copy left by an earlier run.
        if (file.exists()) {
            file.delete();
        }

        //下载
        OkHttpUtils.get(pdfRemoteUrl)
                .tag(LGPdfPreviewActivity.this)
                .execute(new DownloadFileCallBack(fileFullPath, fileName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, whatever its request or result code, closes this screen once the viewer
        // returns.
        finishSelfAct();
    }

    private void displayPdf() {
        // The file is checked again on disk even after the callback reports success.
        if ((new File(fileFullPath + File.separator + fileName)).exists()) {
            startActivityForResult(getPdfFileIntent(fileFullPath + File.separator + fileName), 1001);
        } else {
            showWarningToastMessage("数据加载出错，请重试...");
        }
    }

    //Android获取一个用于打开pdf文件的intent
    public Intent getPdfFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The file URI is typed as application/pdf, so only apps that handle PDFs match the VIEW
        // intent.
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (processLoadingDialog != null) {
            if (processLoadingDialog.isShowing()) {
                processLoadingDialog.cancel();
            }
            processLoadingDialog = null;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest baseRequest) {
            processLoadingDialog.updateProcessText("数据加载中...");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            processLoadingDialog.updateProcessText("数据加载完成");
            processLoadingDialog.dismiss();

            displayPdf();
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            //这里回调下载进度
            processLoadingDialog.updateProcessText("" + Math.round(progress * 10000) * (1.0f) / 100 + "%");
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            // After an error the dialog closes and a toast is shown; no retry is started, so the
            // user has to open the screen again.
            super.onError(isFromCache, call, response, e);
            processLoadingDialog.dismiss();
            showWarningToastMessage("数据加载出错，请重试...");

        }

    }

}
