/*
 * Decides, from a server-supplied AppVersionBean, whether to prompt an update, install an
 * already-downloaded package, or report that the app is current, and reports the outcome through a
 * registered delegate. appVersionCheck needs a delegate set first and does nothing once an install
 * has been launched. startDownload hands a URL to DownLoadApkService when no matching package
 * already sits in the public Downloads folder. Both paths go through installApp and
 * isOwnPackageArchive, so a file reaches the installer only when it parses as a package with this
 * app's package name.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.downloadservice.DownLoadApkService;
import com.quavorix.lovegomall.lovegomall.mycore.utils.AppUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.io.File;

/**
 * app版本检查更新。
 */
public class VersionUpdateManager {

    /**
     * Set and cleared through setDelegate and unRegisgetDelegate; appVersionCheck returns early
     * while it is null, and startDownload just skips its callback.
     */
    private VersionUpdateManagerDelegate delegate;
    private Context pContext;

    /**
     * apk 安装是否已经提示过。
     */
    private boolean hasInstallAppTip = false;

    /**
     * Reads a flag that becomes true only in installApp after the package check passes; nothing
     * here resets it, so later appVersionCheck calls on this instance return immediately.
     */
    public boolean isHasInstallAppTip() {
        return hasInstallAppTip;
    }

    public VersionUpdateManager(Context pContext) {
        this.pContext = pContext;
    }

    /**
     * 注销监听。
     */
    public void unRegisgetDelegate() {
        delegate = null;
    }

    /**
     * 注册监听。
     * @param delegateParam
     */
    public void setDelegate(VersionUpdateManagerDelegate delegateParam) {
        delegate = delegateParam;
    }

    /**
     * 检查版本更新。
     * @param newAppVersion
     */
    public void appVersionCheck(AppVersionBean newAppVersion) {
        // A missing bean, an empty download address or version name, or no delegate each end the
        // check silently, with no callback.
        if (newAppVersion == null || TextUtils.isEmpty(newAppVersion.getAppAddress()) ||
                TextUtils.isEmpty(newAppVersion.getVersionName()) || delegate == null)
            return;

        if (isHasInstallAppTip())
            return;

        // 服务器ip更新。
        SharedPreferenceHandler.getInstance().setString("serverIpVersion", newAppVersion.getIpVersion());

        // The server IP version is stored just above, before any comparison, so it is saved even
        // when no update follows; the installed version code is then compared with the server's.
        int versionCode = AppUtils.getVersionCode();
        // Both update branches run the same download check and differ only in the isForce flag
        // given to needUpdate; e.g. with installed 10 and server 12, isForce 0 gives a normal
        // prompt and isForce 1 a forced one, while a server code of 10 or lower goes to
        // noNeedUpdate whatever the flag.
        if (versionCode < newAppVersion.getVersionCode() && newAppVersion.getIsForce() != 1) {// 已安装版本号小于服务器配置最新版本号。
            // 查看该版本最新版本是否已经下载。
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            if (!TextUtils.isEmpty(newAppVersion.getAppAddress()) && newAppVersion.getAppAddress().contains("/")
                    && newAppVersion.getAppAddress().contains("apk")) {
                // The file name is the text after the last slash, e.g. an address ending in
                // "/files/mall.apk" gives "mall.apk", which is looked up in the public Downloads
                // directory.
                String saveName = newAppVersion.getAppAddress().substring(newAppVersion.getAppAddress().lastIndexOf("/") + 1);
                // 安装文件名。
                String fileName = savePath + File.separator + saveName;
                File file = new File(fileName);
                // A matching, valid package is installed directly and needUpdate is skipped, so
                // the delegate gets no callback on this path.
                if (file.exists() && isOwnPackageArchive(file)) {// 直接安装。
                    installApp(fileName);
                    return;
                }
            }

            // 出现新版本。
            delegate.needUpdate(newAppVersion.getVersionName(), newAppVersion.getAppAddress(), newAppVersion.getMessage(), false);
        } else if (versionCode < newAppVersion.getVersionCode() && newAppVersion.getIsForce() == 1) {

            // 查看该版本最新版本是否已经下载。
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            if (!TextUtils.isEmpty(newAppVersion.getAppAddress()) && newAppVersion.getAppAddress().contains("/")
                    && newAppVersion.getAppAddress().contains("apk")) {
                String saveName = newAppVersion.getAppAddress().substring(newAppVersion.getAppAddress().lastIndexOf("/") + 1);
                // 安装文件名。
                String fileName = savePath + File.separator + saveName;
                File file = new File(fileName);
                if (file.exists() && isOwnPackageArchive(file)) {// 直接安装。
                    installApp(fileName);
                    return;
                }
            }

            // 出现新版本，且配置了强制更新。
            delegate.needUpdate(newAppVersion.getVersionName(), newAppVersion.getAppAddress(), newAppVersion.getMessage(), true);
        } else {
            // 已经是最新版本
            delegate.noNeedUpdate();
        }

    }

    /**
     * 开始app下载。
     * @param downUrl
     * @param apkversion
     */
    public void startDownload(String downUrl, String apkversion) {
        // Without a context neither the service nor the installer can be started, so the call does
        // nothing.
        if (pContext == null)
            return;

        // 安装文件保存在本地地址。
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        // 如果存在，直接安装。
        if (!TextUtils.isEmpty(downUrl) && downUrl.contains("/") && downUrl.contains("apk")) {
            String saveName = downUrl.substring(downUrl.lastIndexOf("/") + 1);
            // 安装文件名。
            String fileName = savePath + File.separator + saveName;
            File file = new File(fileName);
            if (file.exists() && isOwnPackageArchive(file)) {// 直接安装。
                installApp(fileName);
                return;
            }
        }

        Intent intent = new Intent();
        intent.setClass(pContext, DownLoadApkService.class);
        // 传递apk下载路径。
        intent.putExtra(DownLoadApkService.EXTRA_DOWNLOAD_URL, downUrl);
        // The same last-segment name is reused so the service saves where the checks above and in
        // appVersionCheck look; otherwise a name is built from the version, e.g. "2.1" gives
        // "LovegoMall_Release_V2.1.apk".
        if (!TextUtils.isEmpty(downUrl) && downUrl.contains("/") && downUrl.contains("apk")) {
            String saveName = downUrl.substring(downUrl.lastIndexOf("/") + 1);
            intent.putExtra(DownLoadApkService.EXTRA_SAVE_NAME, saveName);
        } else {
            intent.putExtra(DownLoadApkService.EXTRA_SAVE_NAME, "LovegoMall_Release_V" + apkversion + ".apk");
        }
        pContext.startService(intent);

        // Marks the download as not yet completed once the service has been started.
        SharedPreferenceHandler.getInstance().setBoolean("down_completed", false);

        if (delegate != null)
            delegate.updateDownloading();

        ToastUtil.showToastMessage(pContext, "新版本下载中,通知栏查看进度...");
    }

    /**
     * 安装app。
     * @param fileName
     */
    public void installApp(String fileName) {
        File apkfile = new File(fileName);
        // Re-checks existence and package name itself, so callers outside appVersionCheck and
        // startDownload get the same guard.
        if (!apkfile.exists() || !isOwnPackageArchive(apkfile)) {
            return;
        }
        // 通过Intent安装APK文件
        hasInstallAppTip = true;
        // The flag is set just above, before the installer view intent is launched.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        pContext.startActivity(i);
    }

    /**
     * 安装包是否为本应用的安装包（签名由系统安装时校验）。
     * @param apkfile
     * @return
     */
    private boolean isOwnPackageArchive(File apkfile) {
        if (pContext == null)
            return false;
        // getPackageArchiveInfo returns null for a file it cannot parse as a package, which makes
        // this check false.
        PackageInfo archiveInfo = pContext.getPackageManager().getPackageArchiveInfo(apkfile.getPath(), 0);
        return archiveInfo != null && pContext.getPackageName().equals(archiveInfo.packageName);
    }

    /**
     * Implemented by the caller to receive the result of appVersionCheck and to learn that
     * startDownload began a download.
     */
    public interface VersionUpdateManagerDelegate {
        void needUpdate(String versionNumber, String appAddress, String message, boolean isForce);

        void noNeedUpdate();

        void updateDownloading();
    }
}
