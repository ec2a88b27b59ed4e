/*
 * Controls the business-licence upload step. It enables the submit button when a licence picture
 * reference is present. It checks that reference again before handing it to
 * AgentUpLoadCompanyLiceneseModel. Both outcome callbacks clear the loading indicator before
 * passing the error text or the returned Distributor to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentUpLoadCompanyLiceneseModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.IAgentUpLoadCompanyLiceneseView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

public class AgentUpLoadCompanyLicenesePresenter extends BasePresenter<IAgentUpLoadCompanyLiceneseView> {


    AgentUpLoadCompanyLiceneseModel agentUpLoadCompanyLiceneseModel;

    public AgentUpLoadCompanyLicenesePresenter() {
        agentUpLoadCompanyLiceneseModel = new AgentUpLoadCompanyLiceneseModel(this);
    }

    /**
     * Disables the button for an empty value and enables it otherwise, so the view never needs its
     * own emptiness check.
     */
    public void isBtnEnable(String licenesePic) {
        if (StringUtils.isEmpty(licenesePic)) {
            getView().isBtnEnable(false);
        } else {
            getView().isBtnEnable(true);
        }
    }

    /**
     * The emptiness check is repeated here because the submit can be reached without isBtnEnable
     * having run. On an empty value it returns before the loading indicator is shown, so no
     * callback is needed to hide it.
     */
    public void processLicenese(String licenesePic) {
        if (TextUtils.isEmpty(licenesePic)) {
            getView().showWarningToastMessage("营业执照图片不能为空!");
            return;
        }
        getView().showDataLoadingProcess("");
        agentUpLoadCompanyLiceneseModel.processLicenese(licenesePic);
    }

    public void commitApplyError(String result) {
        getView().hideDataLoadingProcess();
        getView().commitApplyError(result);
    }

    /**
     * Success path: the Distributor from the model is forwarded to the view, which may use it for
     * the next check screen.
     */
    public void backToCheck(Distributor distributor) {
        getView().hideDataLoadingProcess();
        getView().backToCheck(distributor);
    }
}
