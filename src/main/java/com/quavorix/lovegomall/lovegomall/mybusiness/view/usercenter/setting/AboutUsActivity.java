/*
 * Shows the installed version and lets the user check for a newer one. A tap asks the presenter
 * for the app version, and when an update exists the presenter calls appNeedUpdate, which builds
 * and shows an UpdateVersionDialog. Confirming in the dialog requests storage permissions and,
 * only if they are granted, starts the download through the presenter. appUpdateDownloading, the
 * download-started callback, closes the dialog and shows a toast.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.AboutUsPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UpdateVersionDialog;
import com.quavorix.lovegomall.lovegomall.mycore.utils.AppUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 关于我们：当前版本号，检查新版本（有新版本时弹出升级对话框，确认后申请存储权限并下载）
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements IAboutUsView {

    /**
     * Holds the most recent dialog; each appNeedUpdate replaces it, and appUpdateDownloading uses
     * it to close the dialog.
     */
    private UpdateVersionDialog updateVersionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        // This presenter, unlike the others shown, is built with the activity passed in.
        return new AboutUsPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        TextView tvVersion = (TextView) findViewById(R.id.tv_about_version);
        tvVersion.setText("当前版本 V" + AppUtils.getVersionName());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initLisenners() {
        findViewById(R.id.rv_about_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestAppVersion();
            }
        });
    }

    @Override
    public void appNeedUpdate(final String versionName, final String downloadUrl, String content, boolean isForce) {
        updateVersionDialog = new UpdateVersionDialog(this, versionName, content, isForce);
        updateVersionDialog.setOnYesOnclickListener(new UpdateVersionDialog.OnYesOnclickListener() {
            @Override
            public void onYesClick() {
                // RxPermissions emits a single Boolean for the two permissions together, true only
                // when both are granted.
                RxPermissions.getInstance(AboutUsActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // versionName and downloadUrl are final so the nested
                                    // listeners can capture them.
                                    mPresenter.startAppUpdateDownLoad(downloadUrl, versionName);
                                } else {
                                    ToastUtil.showMessage(AboutUsActivity.this, "禁止存储权限，无法更新");
                                }
                            }
                        });
            }
        });
        updateVersionDialog.setOnNoOnclickListener(new UpdateVersionDialog.OnNoOnclickListener() {
            @Override
            public void onNoClick() {
                updateVersionDialog.dismiss();
            }
        });
        VdsAgent.showDialog(updateVersionDialog);
    }

    @Override
    public void appUpdateDownloading() {
        // The null check covers a callback with no dialog ever created; the isShowing check skips
        // a dialog already closed.
        if (updateVersionDialog != null && updateVersionDialog.isShowing()) {
            updateVersionDialog.dismiss();
        }
        showNomalToastMessage("新版本下载中...");
    }
}
