/*
 * Handles the business-licence photo step of the agent application: the user picks a photo, it is
 * uploaded to Qiniu storage, and the resulting URL is submitted through the presenter. A picked
 * local path flows from onActivityResult into uploadIDFrontImageToQiniu, which first fetches an
 * upload token, then into upLoadFrontImage. When the upload succeeds, upLoadFrontImage stores the
 * URL in liceneseUrl, displays it and asks the presenter whether the next button should be
 * enabled. The next button sends liceneseUrl to processLicenese; the view callbacks either show an
 * error as a toast or pass the returned Distributor to the host listener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentUpLoadCompanyLicenesePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

public class AgentUpLoadCompanyLiceneseFragment extends BaseFragment<AgentUpLoadCompanyLicenesePresenter> implements IAgentUpLoadCompanyLiceneseView {
    @BindView(R.id.imgv_agent_licenese)
    ImageView imgv_agent_licenese;
    @BindView(R.id.ll_pop_right_example)
    LinearLayout ll_pop_right_example;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Remote URL of the uploaded licence; null until an upload succeeds, and reset after a failed
     * one.
     */
    String liceneseUrl;
    AgentCompanyLiceneseInterface agentCompanyLiceneseInterface;

    @Override
    public AgentUpLoadCompanyLicenesePresenter createPresenter() {
        return new AgentUpLoadCompanyLicenesePresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_agent_upload_company_licenese;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {
        // Shows a sample photo in a dialog; both dialog callbacks are empty, so it only informs.
        ll_pop_right_example.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Inflated without a parent because the dialog supplies the container.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_licenese_certicicated, null);
                showCommonCustomLayoutDialog("拍摄样例", contentView ,
                        "", "我知道了", true, new BaseActivity.CommonDialogInterface() {
                            @Override
                            public void doLeftOperation() {

                            }

                            @Override
                            public void doRightOperation() {

                            }
                        });
            }
        });
        imgv_agent_licenese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0; onActivityResult ignores the code, so any OK result starts an
                // upload.
                SelectPhotoActivity.launchForResult(getActivity(), 0, true, 2);
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever URL is current, which is null if nothing has been uploaded yet.
                mPresenter.processLicenese(liceneseUrl);
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen file's local path in the "data" extra.
            String uploadImageFile = data.getStringExtra("data");
            uploadIDFrontImageToQiniu(uploadImageFile);
        }
    }

    public void uploadIDFrontImageToQiniu(String uploadImageFile) {
        // Every upload first asks the server for a new Qiniu token.
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                showConfirmToastMessage("上传图片失败");
            }

            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                // A null bean or a blank token ends the flow silently, with no upload and no
                // message.
                if (qiNiuTokenBean != null && !TextUtils.isEmpty(qiNiuTokenBean.getQiniuToken())) {
                    // Cached under "qiniuUploadToken" before the upload starts.
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", qiNiuTokenBean.getQiniuToken());
                    upLoadFrontImage(uploadImageFile, qiNiuTokenBean.getQiniuToken());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void upLoadFrontImage(String idCardFrontImage, String token) {
        QiNiuUploadService.getInstance().uploadFile(idCardFrontImage, token, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String imageUrl) {
               liceneseUrl = imageUrl;
                ImageManager.loadImg(liceneseUrl, imgv_agent_licenese);
                // The presenter decides enablement from the URL; isBtnEnable is the view callback
                // that applies the decision.
                mPresenter.isBtnEnable(liceneseUrl);
                hideDataLoadingProcess();
            }

            @Override
            public void onUploadFail(Error ex) {
                showConfirmToastMessage("上传图片失败");
                hideDataLoadingProcess();
                // Cleared so the next button cannot submit a URL from an earlier upload.
                liceneseUrl = "";
            }
        });
    }

    @Override
    public void isBtnEnable(boolean isEnable) {
        btn_next.setEnabled(isEnable);
    }

    @Override
    public void commitApplyError(String message) {
        showWarningToastMessage(message);
    }

    @Override
    public void backToCheck(Distributor distributor) {
        if (agentCompanyLiceneseInterface != null) {
            agentCompanyLiceneseInterface.onApplyCompanySucess(distributor);
        }
    }

    public void setOnAgentCompanyLiceneseInterface(AgentCompanyLiceneseInterface agentCompanyLiceneseInterface) {
        this.agentCompanyLiceneseInterface = agentCompanyLiceneseInterface;
    }


    /**
     * The host implementation receives the Distributor after a successful submission.
     */
    interface AgentCompanyLiceneseInterface {
        void onApplyCompanySucess(Distributor distributor);
    }
}
