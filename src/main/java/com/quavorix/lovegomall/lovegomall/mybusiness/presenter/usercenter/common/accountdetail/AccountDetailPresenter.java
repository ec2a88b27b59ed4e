/*
 * Fetches one account detail record by id and type through AccountDetailModel and relays the
 * result to the detail view. An empty id stops at a warning toast and never reaches the model.
 * Otherwise the loading indicator stays up until the failed or success method hides it and
 * forwards the message or CommonDetailBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountdetail;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountdetail.AccountDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail.IAccountDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class AccountDetailPresenter extends BasePresenter<IAccountDetailView>{

    AccountDetailModel accountDetailModel;

    public AccountDetailPresenter(){

        accountDetailModel = new AccountDetailModel(this);
    }

    public void requestCommonDetail(String cdid, int type) {

        // TextUtils.isEmpty treats both null and "" as empty, so either ends here before the
        // indicator is shown.
        if (TextUtils.isEmpty(cdid)) {

            getView().showWarningToastMessage("无法查询到详情信息!");
            return;
        }

        getView().showDataLoadingProcess("");

        accountDetailModel.requestCommonDetail(cdid,  type);
    }

    public void requestCommonDetailFailed(String msg) {

        getView().hideDataLoadingProcess();

        getView().requestCommonDetailFailed(msg);

    }

    public void requestCommonDetailSuccess(CommonDetailBean bean) {

        getView().hideDataLoadingProcess();

        getView().requestCommonDetailSuccess(bean);
    }

}
