/*
 * Loads one page of monthly flow records for an account item through RedPacketModel, which is
 * built with this presenter. The request shows the loading indicator. Both outcome methods hide it
 * and report to the view's requestFullFlowFailed and requestFullFlowSuccess, and the success call
 * carries an AccountMonthBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.redpacket;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.redpacket.RedPacketModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.IRedPacketView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class RedPacketPresenter extends BasePresenter<IRedPacketView> {

    RedPacketModel redPacketModel   = new RedPacketModel(this);
    
    /**
     * Parameters come in the order accountItemId, pageSize, pageNumber, which reverses the page
     * pair in MemberListPresenter. They reach the model unchanged.
     */
    public void requestMonthFlowList(int accountItemId, int pageSize, int pageNumber) {
        getView().showDataLoadingProcess("");
        redPacketModel.requestMonthFlowList(accountItemId,pageSize,pageNumber);
    }

    public void requestMonthFlowListFailed(String errorStr) {
        getView().hideDataLoadingProcess();
        getView().requestFullFlowFailed();
    }

    public void requestMonthFlowListSuccess(AccountMonthBean data) {
        getView().hideDataLoadingProcess();
        getView().requestFullFlowSuccess(data);
    }


}
