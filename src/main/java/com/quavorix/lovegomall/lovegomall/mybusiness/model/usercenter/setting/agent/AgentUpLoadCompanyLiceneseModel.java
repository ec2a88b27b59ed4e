/*
 * Submits an agent application in which every field but the licence image comes from values cached
 * in SharedPreferences. Earlier steps must have stored the name, ID card number, both ID card
 * image values, company name, type, tax number and address under the keys read here. The reply is
 * handled as in AgentInfoModel: returned fields are cached, then backToCheck is called on the
 * presenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentUpLoadCompanyLicenesePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传生活家 营业执照信息
 */

public class AgentUpLoadCompanyLiceneseModel {
    AgentUpLoadCompanyLicenesePresenter agentUpLoadCompanyLicenesePresenter;
    public AgentUpLoadCompanyLiceneseModel(AgentUpLoadCompanyLicenesePresenter agentUpLoadCompanyLicenesePresenter){
        this.agentUpLoadCompanyLicenesePresenter = agentUpLoadCompanyLicenesePresenter;
    }

    /**
     * picPath is the only caller input and is sent as the certificate image.
     */
    public void processLicenese(String picPath) {
        Map<String,Object> params = new HashMap<>();
        // Reads the mobile from "agent_phone", which onNext rewrites with the phone the server
        // returns, so a later submit sends the server's value.
        params.put("mobile", SharedPreferenceHandler.getInstance().getString("agent_phone"));
        params.put("legalPersonName", SharedPreferenceHandler.getInstance().getString("username"));
        params.put("idcardNo",SharedPreferenceHandler.getInstance().getString("idcard"));
        params.put("idcardFront",SharedPreferenceHandler.getInstance().getString("idcardfront"));
        params.put("idcardBack",SharedPreferenceHandler.getInstance().getString("idcardback"));
        params.put("certificateFront",picPath);
        params.put("companyName",SharedPreferenceHandler.getInstance().getString("companyName") );
        params.put("companyType",SharedPreferenceHandler.getInstance().getString("companyType") );
        params.put("companyTaxNum",SharedPreferenceHandler.getInstance().getString("companyTax") );
        // The company address is included here but not in AgentInfoModel's request.
        params.put("companyAddress", SharedPreferenceHandler.getInstance().getString("address"));
        // Type is sent as the string "2".
        params.put("type",   "2");
        String applyJson = new Gson().toJson(params);
        OKHttpBSHandler.getInstance().applyAgent(applyJson).subscribe(new HttpObserver<Distributor>() {
            @Override
            protected void onError(HttpRequestException e) {
                // No null check, so the presenter must be set when an error can arrive.
                agentUpLoadCompanyLicenesePresenter.commitApplyError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Distributor distributor) {
                // Overwrites the same cache keys AgentInfoModel writes, so whichever reply comes
                // last wins.
                if (distributor != null) {
                    SharedPreferenceHandler.getInstance().setString("agent_phone",distributor.getPhoneNum());
                    SharedPreferenceHandler.getInstance().setString("applyName",distributor.getLegal_person_name());
                    SharedPreferenceHandler.getInstance().setString("idNum",distributor.getIdcard_no());
                    SharedPreferenceHandler.getInstance().setString("note",distributor.getRemark());
                    // Stored as text, e.g. an audit status of 2 becomes "2".
                    SharedPreferenceHandler.getInstance().setString("audit_status",String.valueOf(distributor.getAudit_status()));
                    SharedPreferenceHandler.getInstance().setString("type",distributor.getType());
                }
                // backToCheck runs even for a null response and passes that null on.
                if (agentUpLoadCompanyLicenesePresenter!=null){
                    agentUpLoadCompanyLicenesePresenter.backToCheck(distributor);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
