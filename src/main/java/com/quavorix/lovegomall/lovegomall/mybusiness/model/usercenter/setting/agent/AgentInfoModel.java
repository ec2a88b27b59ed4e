/*
 * Sends two backend requests for the agent flow and reports each result to
 * AgentUpLoadIdCardPresenter. applyAgentDistributor builds a JSON body from a Distributor plus the
 * cached phone and posts it as an agent application. On success it caches several returned fields
 * in SharedPreferences, then calls backToCheck. realNameAuthenQuery fetches the user's
 * identity-verification status.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentUpLoadIdCardPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传生活家信息
 */
public class AgentInfoModel {
    AgentUpLoadIdCardPresenter agentUpLoadIdCardPresenter;
    public AgentInfoModel(AgentUpLoadIdCardPresenter agentUpLoadIdCardPresenter){
        this.agentUpLoadIdCardPresenter = agentUpLoadIdCardPresenter;
    }

    /**
     * Requires a non-null distributor, since every getter is called on it before the request.
     */
    public void applyAgentDistributor(Distributor distributor){
        Map<String,Object> params = new HashMap<>();
        // The mobile comes from the cached "phone" key, not from the distributor argument.
        params.put("mobile", SharedPreferenceHandler.getInstance().getString("phone"));
        params.put("legalPersonName", distributor.getLegal_person_name());
        params.put("idcardNo",distributor.getIdcard_no());
        params.put("idcardFront",distributor.getIdCardFront());
        params.put("idcardBack",distributor.getIdCardBack());
        params.put("certificateFront",distributor.getCertificateFront());
        params.put("companyName", distributor.getCompany_name());
        params.put("companyType", distributor.getCompany_type());
        params.put("companyTaxNum", distributor.getCompany_tax_num());
        // Type is sent as the string "2", the same value AgentUpLoadCompanyLiceneseModel sends.
        params.put("type",   "2");
        // With default Gson settings, map entries whose value is null are left out of the JSON.
        String applyJson = new Gson().toJson(params);
        OKHttpBSHandler.getInstance().applyAgent(applyJson).subscribe(new HttpObserver<Distributor>() {
            @Override
            protected void onError(HttpRequestException e) {
                // Calls the presenter without a null check, so the presenter must be set whenever
                // a failure can arrive.
                agentUpLoadIdCardPresenter.commitApplyError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Distributor distributor) {
                // Caches the server's copy of the application for later screens; this step is
                // skipped on a null response.
                if (distributor != null) {
                    SharedPreferenceHandler.getInstance().setString("agent_phone",distributor.getPhoneNum());
                    SharedPreferenceHandler.getInstance().setString("applyName",distributor.getLegal_person_name());
                    SharedPreferenceHandler.getInstance().setString("idNum",distributor.getIdcard_no());
                    SharedPreferenceHandler.getInstance().setString("note",distributor.getRemark());
                    // The audit status is stored as text, e.g. 1 becomes "1".
                    SharedPreferenceHandler.getInstance().setString("audit_status",String.valueOf(distributor.getAudit_status()));
                    SharedPreferenceHandler.getInstance().setString("type",distributor.getType());
                }
                // backToCheck runs even when the response was null, so the presenter receives null
                // in that case.
                if (agentUpLoadIdCardPresenter!=null){
                    agentUpLoadIdCardPresenter.backToCheck(distributor);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 实名认证信息查询接口
     */
    public void realNameAuthenQuery(){

        // Both callbacks skip the presenter when it is null.
        OKHttpBSHandler.getInstance().userIdAuthenticationQuery().subscribe(new HttpObserver<UserIdAuthBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (agentUpLoadIdCardPresenter!= null){
                    agentUpLoadIdCardPresenter.querySelfAuthStatusError(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(UserIdAuthBean userIdAuthBean) {
                if (agentUpLoadIdCardPresenter!=null){
                    agentUpLoadIdCardPresenter.querySelfAuthStatusSuccess(userIdAuthBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
