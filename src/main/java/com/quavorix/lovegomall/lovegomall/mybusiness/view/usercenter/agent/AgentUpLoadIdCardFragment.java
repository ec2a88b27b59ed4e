/*
 * Runs the ID card step of the agent application. The user enters a name and an ID number and
 * picks a front and a back photo, and each photo is uploaded to Qiniu before its URL is kept in
 * path_start or path_end. Fragment arguments choose between two modes: in editable mode, submit
 * asks the presenter to check the inputs and move on; in read-only mode, submit applies with the
 * Distributor passed in. An existing ID verification, fetched at startup, locks the text fields
 * and prefills them. The presenter answers through IAgentIdCardView, and the host hears of
 * progress only through AgentIdCardInterface, which must be set for either host callback to be
 * delivered.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentUpLoadIdCardPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

/**
 * 上传身份证
 */

public class AgentUpLoadIdCardFragment extends BaseFragment<AgentUpLoadIdCardPresenter> implements IAgentIdCardView {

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

    @BindView(R.id.rl_display_one)
    RelativeLayout rl_display_one;

    @BindView(R.id.ll_display_one)
    LinearLayout ll_display_one;

    /**
     * Built in initData from frontPic and backPic as they are at that moment, which is two empty
     * strings unless the status query has already returned; reassigning those fields later does
     * not change what this array holds.
     */
    String[] picArrays;

    /**
     * Picture URLs from an existing ID verification record; both stay empty until
     * querySelfAuthStatusSuccess fills them.
     */
    private String frontPic = "";
    private String backPic = "";
    /**
     * URLs that submit and the button check use: the Qiniu URL after a successful upload, the
     * record's URLs after the status query, and "" while an upload is running or after it fails;
     * they start as null, not empty.
     */
    private String path_start;
    private String path_end;

    /**
     * Defaults to true when the fragment has no arguments or the key is absent; false gives
     * read-only mode, where photo clicks are ignored and submit applies directly.
     */
    private boolean isCanEditable = true;

    @Override
    public AgentUpLoadIdCardPresenter createPresenter() {
        return new AgentUpLoadIdCardPresenter();
    }


    @Override
    protected void initView(View view) {
        // setAlpha takes 0 to 255, so 30 makes the tip background about 12% opaque.
        top_tip.getBackground().setAlpha(30);
        // Submit starts disabled; read-only mode below, a found verification record, or the
        // presenter's isBtnEnable callback can enable it.
        btnSubmit.setEnabled(false);
        Bundle bundle=getArguments();
        if (bundle!=null){
            isCanEditable=bundle.getBoolean("isCanEditable",true);
            // distributorContent is optional; when present it prefills both fields and both
            // images.
            distributor=(Distributor)bundle.getSerializable("distributorContent");
        }
        // In read-only mode the text is locked and submit is enabled at once, because that submit
        // path sends only the Distributor and not the typed inputs.
        if(!isCanEditable){
            etName.setEnabled(false);
            etCard.setEnabled(false);

            etName.setFocusable(false);
            etCard.setFocusable(false);

            btnSubmit.setEnabled(true);

        }
        if(distributor!=null){
            etName.setText(distributor.getLegal_person_name());
            etCard.setText(distributor.getIdcard_no());
            ImageManager.loadImg(distributor.getIdCardFront(),imgvIdFront);
            ImageManager.loadImg(distributor.getIdCardBack(),imgvIdBack);
        }
    }

    @OnClick({R.id.btn_submit, R.id.rl_start, R.id.rl_end})
    public void onViewClick(View view) {
        // Request codes 1 and 2 let onActivityResult tell which side of the card the chosen photo
        // belongs to.
        switch (view.getId()) {
            case R.id.rl_start:
                if (isCanEditable) {
                    SelectPhotoActivity.launchForResult(getActivity(), 1, true, 0);
                }
                break;
            case R.id.rl_end:

                if (isCanEditable) {
                    SelectPhotoActivity.launchForResult(getActivity(), 2, true, 0);
                }
                break;
            case R.id.btn_submit:
                if (isCanEditable) {
                    processIdCardNext();
                } else {
                    processAgentDistributor();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current path and image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("data");
            switch (requestCode) {
                // The path stays empty and submit disabled until the upload succeeds and stores the
                // returned URL.
                case 1:
                    showDataLoadingProcess("正在上传");
                    path_start = "";
                    btnSubmit.setEnabled(false);
                    uploadIDFrontImageToQiniu(path);
                    break;
                case 2:
                    showDataLoadingProcess("正在上传");
                    path_end = "";
                    btnSubmit.setEnabled(false);
                    uploadIDBackImageToQiniu(path);
                    break;
            }
        }
    }


    /**
     * Passes the current paths, which are uploaded URLs or values taken from an existing auth
     * record.
     */
    private void processIdCardNext() {
        mPresenter.processIdCardNext(etName.getText().toString(), etCard.getText().toString(), path_start, path_end);
    }

    /**
     * Sends the Distributor from the arguments, which is null if none was supplied.
     */
    private void processAgentDistributor() {
        mPresenter.processAgentDistributor(distributor);
    }

    @Override
    protected void initData() {
        picArrays = new String[]{frontPic, backPic};

        //先查询一下身份验证的信息
        querySelfAuthStatus();

    }

    /**
     * Holds the last non-null result of the status query.
     */
    UserIdAuthBean mUserIdAuthBean;

    /**
     * 查询身份验证的状态
     */
    public void querySelfAuthStatus() {
        mPresenter.querySelfAuthStatus();
    }

    @Override
    public void querySelfAuthStatusSuccess(UserIdAuthBean userIdAuthBean) {
        // On a null result nothing changes, so the form keeps the state that initView gave it.
        if (userIdAuthBean != null) {
            // A found record locks name and ID number in either mode; submit is enabled straight
            // away and then rechecked by the presenter below.
            etName.setEnabled(false);
            etCard.setEnabled(false);

            etName.setFocusable(false);
            etCard.setFocusable(false);

            btnSubmit.setEnabled(true);
            mUserIdAuthBean = userIdAuthBean;
            frontPic = mUserIdAuthBean.getIdCardFront();
            // The paths are assigned before setText, so any text watcher that setText triggers
            // already sees the record's URLs when it asks the presenter about the button.
            path_start = frontPic;
            backPic = mUserIdAuthBean.getIdCardBack();
            path_end = backPic;

            ImageManager.loadImg(userIdAuthBean.getIdCardFront(),imgvIdFront);
            ImageManager.loadImg(userIdAuthBean.getIdCardBack(),imgvIdBack);
            etName.setText(userIdAuthBean.getUserName());
            etCard.setText(userIdAuthBean.getIdcardNum());
            // The presenter gets the trimmed text and the record URLs and answers through
            // isBtnEnable, which can override the enable set above.
            mPresenter.isBtnEnable(etName.getText().toString().trim(), etCard.getText().toString().trim(),
                    frontPic, backPic);

            rl_display_one.setVisibility(View.GONE);
            ll_display_one.setVisibility(View.GONE);

        }
    }

    @Override
    public void querySelfAuthStatusError(String s) {
        showNomalToastMessage(s);
    }

    @Override
    protected void initListener() {
        // Watchers are attached only in editable mode. After any edit to either field, the trimmed
        // text of both fields and the current paths go to the presenter, which answers through
        // isBtnEnable.
        if (isCanEditable) {
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mPresenter.isBtnEnable(etName.getText().toString().trim(), etCard.getText().toString().trim(),
                            path_start, path_end);
                }
            });

            etCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mPresenter.isBtnEnable(etName.getText().toString().trim(), etCard.getText().toString().trim(),
                            path_start, path_end);
                }
            });
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_agent_upload_idcard;
    }


    /**
     * Host callbacks: onAgentUpLoadIdCardNext comes from goToNextPage, and onApplySucess comes
     * from applyDistributorSuccess with the presenter's Distributor.
     */
    interface AgentIdCardInterface {
        void onAgentUpLoadIdCardNext();

        void onApplySucess(Distributor distributor);
    }

    AgentIdCardInterface idCardInterface;

    /**
     * Set this before submit for the host to hear of either outcome; with no listener, both
     * callbacks are dropped.
     */
    public void setAgentIdCardInterface(AgentIdCardInterface idCardInterface) {
        this.idCardInterface = idCardInterface;
    }

    /**
     * Read from the fragment arguments in initView and sent unchanged by the read-only submit.
     */
    Distributor distributor;

    @Override
    public void applyDistributorFailed(String msg) {
        showNomalToastMessage(msg);
    }

    @Override
    public void applyDistributorSuccess(Distributor distributor) {
        if (idCardInterface != null) {
            idCardInterface.onApplySucess(distributor);
        }
    }

    @Override
    public void isBtnEnable(boolean isEnable) {
        btnSubmit.setEnabled(isEnable);
    }

    @Override
    public void goToNextPage() {
        if (idCardInterface != null) {
            idCardInterface.onAgentUpLoadIdCardNext();
            SharedPreferenceHandler.getInstance().setString("username",etName.getText().toString().trim());
            SharedPreferenceHandler.getInstance().setString("idcard",etCard.getText().toString().trim());
            SharedPreferenceHandler.getInstance().setString("idcardfront",path_start);
            SharedPreferenceHandler.getInstance().setString("idcardback",path_end);

        }
    }

    /**
     * 上传身份证正面网络
     *
     * @param uploadImageFile 身份证正面 地址
     */
    public void uploadIDFrontImageToQiniu(String uploadImageFile) {
        // Each upload first fetches a fresh upload token; the front and back flows differ only in
        // the path and image view they update.
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                //上传失败
                showConfirmToastMessage("上传图片失败");
                hideDataLoadingProcess();
            }

            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                // The upload runs only with a non-empty token; otherwise path_start stays empty,
                // so submit stays disabled.
                if (qiNiuTokenBean != null && !TextUtils.isEmpty(qiNiuTokenBean.getQiniuToken())) {
                    //更新uploadToken到cache
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", qiNiuTokenBean.getQiniuToken());
                    //开始上传
                    upLoadFrontImage(uploadImageFile, qiNiuTokenBean.getQiniuToken());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * On success, stores the returned URL in path_start, shows the image, rechecks the button and
     * hides the loading indicator; on failure, leaves path_start empty after a toast.
     */
    private void upLoadFrontImage(String filePath, String token) {
        QiNiuUploadService.getInstance().uploadFile(filePath, token, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String qinniuUrl) {
                //显示图片,回显上传的图片
                path_start = qinniuUrl;
                ImageManager.loadImg(path_start, imgvIdFront);
                // Both paths are passed because either upload may finish first, and the check
                // needs the current state of both.
                mPresenter.isBtnEnable(etName.getText().toString().trim(), etCard.getText().toString().trim(),
                        path_start, path_end);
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
     * 上传反面到网络
     *
     * @param uploadImageFile 身份证反面
     */
    public void uploadIDBackImageToQiniu(String uploadImageFile) {
        // Same flow as uploadIDFrontImageToQiniu, but hands the token to upLoadBackImage.
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                //上传失败
                showConfirmToastMessage("上传图片失败");
                hideDataLoadingProcess();
            }

            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                if (qiNiuTokenBean != null && !TextUtils.isEmpty(qiNiuTokenBean.getQiniuToken())) {
                    //更新upload到cache
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", qiNiuTokenBean.getQiniuToken());
                    //开始上传
                    upLoadBackImage(uploadImageFile, qiNiuTokenBean.getQiniuToken());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Mirror of upLoadFrontImage for path_end and imgvIdBack.
     */
    private void upLoadBackImage(String filePath, String token) {
        QiNiuUploadService.getInstance().uploadFile(filePath, token, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String qinniuUrl) {
                //显示图片,回显上传的图片
                path_end = qinniuUrl;
                ImageManager.loadImg(path_end, imgvIdBack);
                mPresenter.isBtnEnable(etName.getText().toString().trim(), etCard.getText().toString().trim(),
                        path_start, path_end);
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
