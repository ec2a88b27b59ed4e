/*
 * Validates the company details form and uploads the business-licence photo for an agent
 * application. checkBasicInfo only reads the view and form input, and reaches the view's success
 * hook only when every field is filled. processPic checks the local file before
 * AgentBusinessLiceneModel uploads it. The two upload callbacks report the result back to the
 * view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentBusinessLiceneModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.IAgentCompanyView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.io.File;

public class AgentUpLoadCompanyPresenter extends BasePresenter<IAgentCompanyView> {

    AgentBusinessLiceneModel agentBusinessLiceneModel;

    public AgentUpLoadCompanyPresenter() {
        agentBusinessLiceneModel = new AgentBusinessLiceneModel(this);
    }

    /**
     * Fields are checked in a fixed order and the first empty one stops the method with a single
     * toast. For example, if both companyName and companyTel are empty, only the name warning
     * appears and checkCompanySuccess is not called.
     */
    public void checkBasicInfo(String companyType, String companyName, String companyVat, String companyAddr, String companyTel) {
        if (TextUtils.isEmpty(companyType)) {
            getView().showWarningToastMessage("公司类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            getView().showWarningToastMessage("公司名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(companyVat)) {
            getView().showWarningToastMessage("公司税号不能为空");
            return;
        }
        if (TextUtils.isEmpty(companyAddr)) {
            getView().showWarningToastMessage("公司注册地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(companyTel)) {
            getView().showWarningToastMessage("公司电话不能为空");
            return;
        }
        getView().checkCompanySuccess();
    }

    /**
     * Two separate warnings tell an empty path apart from a path whose file is absent on disk. No
     * loading indicator is shown here, so the callbacks below do not hide one.
     */
    public void processPic(String licenesePath) {
        if (TextUtils.isEmpty(licenesePath)) {
            getView().showWarningToastMessage("获取营业执照图片错误");
            return;
        }
        File picFile = new File(licenesePath);
        if (!picFile.exists()) {
            getView().showWarningToastMessage("获取营业执照图片失败");
            return;
        }
        agentBusinessLiceneModel.upLoadAgentPic2QiNiu(licenesePath);
    }

    public void uploadIdCardImageSuccess(String result) {
        getView().processSucess(result);
    }

    /**
     * A non-empty message from the model is shown as it is; an empty or null one falls back to the
     * fixed "picture failed" text.
     */
    public void uploadIdCardImageError(String result) {
        if (!TextUtils.isEmpty(result)) {
            getView().showWarningToastMessage(result);
        } else {
            getView().showWarningToastMessage("获取营业执照图片失败");
        }
    }

}
