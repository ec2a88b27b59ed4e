/*
 * Connects the agent "excessive" home screen to AgentExcessiveModel for one query, the un-legal
 * application lookup. A loading indicator is shown before the model is asked, and each of the two
 * result callbacks hides it and then passes the outcome to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentExcessiveModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentRequestBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.IAgentExcessiveHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class AgentExcessiveHomePresenter extends BasePresenter<IAgentExcessiveHomeView> {

    /**
     * Built with this presenter so the model has a handle back to the callbacks below.
     */
    AgentExcessiveModel agentExcessiveModel;

    public AgentExcessiveHomePresenter() {
        agentExcessiveModel = new AgentExcessiveModel(this);
    }

    public void queryUnLegalApply() {
        getView().showDataLoadingProcess("");
        agentExcessiveModel.queryUnLegalApply();
    }

    public void queryUnLegalApplyFailed(String result) {
        getView().hideDataLoadingProcess();
        getView().queryUnLegalApplyFailed(result);
    }

    /**
     * The bean is handed to the view as received; this method does not check it for null.
     */
    public void queryUnLegalApplySuccess(AgentRequestBean distributor) {
        getView().hideDataLoadingProcess();
        getView().queryUnLegalApplySuccess(distributor);
    }
}
