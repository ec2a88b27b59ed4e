/*
 * Runs the personal identity step of a distributor application. It validates name, ID number and
 * both ID-card photos locally before the view moves on. Later it submits a built Distributor
 * through AgentInfoModel and can query the user's real-name authentication status. Each request
 * shows the loading indicator, and its matching success or error method hides it before forwarding
 * the result.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentInfoModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.IAgentIdCardView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

public class AgentUpLoadIdCardPresenter extends BasePresenter<IAgentIdCardView> {


    AgentInfoModel agentInfoModel;

    public AgentUpLoadIdCardPresenter() {
        agentInfoModel = new AgentInfoModel(this);
    }

    /**
     * Pure local validation with no model call. Checks run in order: name, ID present, ID format
     * via MobileUtil, then both image paths, and the first failure shows one toast and returns.
     * goToNextPage is reached only when all four pass.
     */
    public void processIdCardNext(String trueName, String cardId, String idCardFrontImagePath, String idCardBackImagePath) {
        if (TextUtils.isEmpty(trueName)) {
            getView().showWarningToastMessage("渠道商姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardId)) {
            getView().showWarningToastMessage("身份证不能为空");
            return;
        }
        boolean validSz = MobileUtil.isValidIdentifyCard(cardId);

        if (!validSz) {
            getView().showWarningToastMessage("身份证不合法");
            return;

        }
        // Front and back share one warning, so a single missing side cannot be told apart from
        // both missing.
        if (TextUtils.isEmpty(idCardFrontImagePath) || TextUtils.isEmpty(idCardBackImagePath)) {
            getView().showWarningToastMessage("请将图片设置完整");
            return;
        }
        getView().goToNextPage();

    }


    /**
     * The success callback of applyAgentDistributor forwards the returned distributor to the
     * view's applyDistributorSuccess.
     */
    public void backToCheck(Distributor distributor) {
        getView().hideDataLoadingProcess();
        getView().applyDistributorSuccess(distributor);
    }

    public void commitApplyError(String result) {
        getView().hideDataLoadingProcess();
        getView().applyDistributorFailed(result);
    }

    /**
     * Only a null object is rejected here; its fields are not checked, so callers are expected to
     * have filled it.
     */
    public void processAgentDistributor(Distributor distributor) {
        if (distributor==null) {
            getView().showWarningToastMessage("参数不合法!");
            return;
        }
        getView().showDataLoadingProcess("");
        agentInfoModel.applyAgentDistributor(distributor);
    }

    /**
     * The button is enabled only when all four values are non-empty; any one empty value disables
     * it.
     */
    public void isBtnEnable(String name, String identityCard, String frontUrl, String backUrl) {
        boolean isEmpty1 = StringUtils.isEmpty(name);
        boolean isEmpty2 = StringUtils.isEmpty(identityCard);
        boolean isEmpty3 = StringUtils.isEmpty(frontUrl);
        boolean isEmpty4 = StringUtils.isEmpty(backUrl);
        if (isEmpty1 || isEmpty2 || isEmpty3 || isEmpty4) {
            getView().isBtnEnable(false);
        } else {
            getView().isBtnEnable(true);
        }
    }

    /**
     * Shares the loading indicator with the distributor submit, so overlapping calls would each
     * hide it when their own callback arrives.
     */
    public void querySelfAuthStatus() {
        getView().showDataLoadingProcess("");
        agentInfoModel.realNameAuthenQuery();
    }

    public void querySelfAuthStatusSuccess(UserIdAuthBean result) {
        getView().hideDataLoadingProcess();
        getView().querySelfAuthStatusSuccess(result);
    }

    public void querySelfAuthStatusError(String result) {
        getView().hideDataLoadingProcess();
        getView().querySelfAuthStatusError(result);
    }
}
