/*
 * Collects a name, an ID card number and front and back ID photos, uploads each photo, and submits
 * everything for real-name verification through the presenter. Tapping a photo row opens
 * SelectPhotoActivity with request code 1 (front) or 2 (back), and onActivityResult starts that
 * side's upload chain. Each chain fetches an upload token, uploads the file, stores the returned
 * value in path_start or path_end, shows it in its ImageView and asks the presenter to re-check
 * the form, which answers through isBtnEnable. Submitting prepends a fixed URL prefix to both
 * stored values, and success or failure writes an auth state string to shared preferences.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.RealNameAuthenticationPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

public class RealNameAuthenticationActivity extends BaseActivity<RealNameAuthenticationPresenter> implements IRealNameAuthenticationView {
    @BindView(R.id.et_name)
    ClearEditView etName;
    @BindView(R.id.et_card)
    ClearEditView etCard;
    @BindView(R.id.imgv_id_front)
    ImageView imgvIdFront;
    @BindView(R.id.imgv_id_back)
    ImageView imgvIdBack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.top_tip)
    LinearLayout top_tip;


    /**
     * Result of the front-photo upload: null before any photo is picked, empty while an upload
     * runs or after it fails, and the returned value once it succeeds.
     */
    private String path_start;
    /**
     * Back-photo counterpart of path_start, with the same states.
     */
    private String path_end;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected RealNameAuthenticationPresenter createPresenter() {
        return new RealNameAuthenticationPresenter();
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
        top_tip.getBackground().setAlpha(30);
        // Submit starts disabled, and the only code here that turns it on is isBtnEnable, which
        // the presenter calls back after an upload succeeds.
        btnSubmit.setEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initLisenners() {

    }


    /**
     * The two photo rows pass request codes 1 and 2 to the picker, and onActivityResult uses those
     * codes to tell front from back.
     */
    @OnClick({R.id.rl_start, R.id.rl_end, R.id.btn_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                requestIdentificationAuth();
                break;

            case R.id.rl_start:
                SelectPhotoActivity.launchForResult(this, 1, true,0);

                break;
            case R.id.rl_end:
                SelectPhotoActivity.launchForResult(this, 2, true,0);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick is handled, so a cancelled pick keeps the previous photo and path.
        // The chosen file path arrives in the "data" extra; it is called frontUri but serves both
        // sides.
        if (resultCode == Activity.RESULT_OK) {
            String frontUri = data.getStringExtra("data");
            switch (requestCode) {
                case 1:
                    // The path stays empty and submit stays disabled until the upload succeeds and
                    // stores the returned URL.
                    path_start = "";
                    btnSubmit.setEnabled(false);

                    showDataLoadingProcess("正在上传");
                    uploadIDFrontImageToQiniu(frontUri); //上传图片到七牛

                    break;
                case 2:
                    // Same steps as the front case, applied to path_end and the back upload.
                    path_end = "";
                    btnSubmit.setEnabled(false);
                    showDataLoadingProcess("正在上传");
                    uploadIDBackImageToQiniu(frontUri);

                  break;
                default:
                    break;
            }
        }
    }



    /**
     * 是否可以点击按钮
     * @param isBool
     */
    @Override
    public void isBtnEnable(boolean isBool) {
        btnSubmit.setEnabled(isBool);
    }

    /**
     * The name and card number are sent as typed, while the enable check trims them. Both photo
     * values get the same fixed URL prefix.
     */
    public void requestIdentificationAuth() {

        mPresenter.requestIdentificationAuth(etName.getText().toString(),etCard.getText().toString(),"https://images.store.example/"+path_start, "https://images.store.example/"+path_end);
    }

    @Override
    public void identificationAuthSuccess() {
        // The state "1" is written before the screen closes, so code that reads the "authstate"
        // preference sees the new value without another server query.
        showConfirmToastMessage("提交实名认证成功");
        SharedPreferenceHandler.getInstance().setString("authstate","1");//1 审核中
        finishSelfAct();
    }

    @Override
    public void identificationAuthError(String errormsg) {
        // A fixed message is used when the server gives none, and the stored state is reset to
        // "0".
        showConfirmToastMessage(TextUtils.isEmpty(errormsg)?"提交实名认证失败":errormsg);
        SharedPreferenceHandler.getInstance().setString("authstate","0");
    }
    /**
     * First step of the front upload: fetch a token, cache it under "qiniuUploadToken", then pass
     * it with the file to upLoadFrontImage. Only a non-null response with a non-empty token
     * continues the chain.
     */
    public void uploadIDFrontImageToQiniu(final String uploadImageFile) {
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                // The loading dialog opened in onActivityResult is hidden on this path.
                showConfirmToastMessage("上传图片失败");
                hideDataLoadingProcess();
            }

            @Override
            public void onNext(QiNiuTokenBean tokenBean) {
                if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getQiniuToken())) {
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", tokenBean.getQiniuToken());
                    upLoadFrontImage(uploadImageFile,tokenBean.getQiniuToken());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * On success the returned value becomes path_start and is shown in the front ImageView. The
     * presenter then re-checks the trimmed fields together with both paths, so whichever photo
     * finishes last decides whether submit turns on. On failure path_start stays empty and
     * isBtnEnable is not called, so submit stays disabled from onActivityResult.
     */
    private void upLoadFrontImage(final String path, final String token) {
        QiNiuUploadService.getInstance().uploadFile(path, token, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String imgurl) {
                path_start = imgurl;
                ImageManager.loadImg(path_start, imgvIdFront);
                mPresenter.isBtnEnable(etName.getText().toString().trim(), etCard.getText().toString().trim(), path_start, path_end);
                hideDataLoadingProcess();

            }

            @Override
            public void onUploadFail(Error error) {
                showConfirmToastMessage("上传图片失败");
                hideDataLoadingProcess();
                path_start = "";
            }
        });
    }

    /**
     * Back-side twin of uploadIDFrontImageToQiniu; the only difference is that it hands the token
     * to upLoadBackImage.
     */
    public void uploadIDBackImageToQiniu(final String uploadImageFile) {
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {
            @Override
            protected void onError(HttpRequestException e) {

                showConfirmToastMessage("上传图片失败");
                hideDataLoadingProcess();
            }

            @Override
            public void onNext(QiNiuTokenBean tokenBean) {
                if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getQiniuToken())) {
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", tokenBean.getQiniuToken());
                    upLoadBackImage(uploadImageFile,tokenBean.getQiniuToken());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Back-side twin of upLoadFrontImage, writing path_end and imgvIdBack. Both paths are still
     * passed to the enable check, so the order in which the two uploads complete does not matter.
     */
    private void upLoadBackImage(final String path, final String token) {
        QiNiuUploadService.getInstance().uploadFile(path, token, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String imgurl) {
                path_end = imgurl;
                ImageManager.loadImg(path_end, imgvIdBack);
                mPresenter.isBtnEnable(etName.getText().toString().trim(), etCard.getText().toString().trim(), path_start, path_end);
                hideDataLoadingProcess();

            }

            @Override
            public void onUploadFail(Error error) {
                showConfirmToastMessage("上传图片失败");
                path_end = "";
                hideDataLoadingProcess();

            }
        });
    }

}
