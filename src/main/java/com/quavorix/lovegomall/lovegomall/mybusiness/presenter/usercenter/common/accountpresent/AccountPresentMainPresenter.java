/*
 * Loads the present user list for a given kind and looks up a single user by loveId, both through
 * AccountPresentMainModel, which receives this presenter. Each request shows the loading
 * indicator. Each has a failed and a success method that hide the indicator and forward the
 * message, the list or a single AccountPresentUserBean to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountpresent;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentMainModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentUserBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent.IAccountPresentMainView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

public class AccountPresentMainPresenter extends BasePresenter<IAccountPresentMainView>{

    private AccountPresentMainModel presentMainModel;

    public AccountPresentMainPresenter() {

        presentMainModel = new AccountPresentMainModel(this);
    }

    /**
     * presentKind goes to the model unchecked. The list comes back through
     * requestAccountPresentUserListSucess.
     */
    public void requestAccountPresentUserList(int presentKind) {


        getView().showDataLoadingProcess("");

        presentMainModel.requestAccountPresentUserList(presentKind);
    }

    public void requestAccountPresentUserListFailed(String msg) {

        getView().hideDataLoadingProcess();

        getView().requestAccountPresentUserListFailed(msg);
    }

    public void requestAccountPresentUserListSucess(List<AccountPresentUserBean> bean) {

        getView().hideDataLoadingProcess();

        getView().requestAccountPresentUserListSucess(bean);
    }


    public void queryUserByLoveId(String loveId) {

        // A null or empty loveId gets a warning toast and returns before the indicator appears, so
        // no callback has to hide it.
        if (TextUtils.isEmpty(loveId)) {

            getView().showWarningToastMessage("转赠乐富号不能为空");
            return;
        }

        getView().showDataLoadingProcess("");

        presentMainModel.queryUserByLoveId(loveId);
    }

    public void queryUserByLoveIdFailed(String msg) {

        getView().hideDataLoadingProcess();

        getView().queryUserByLoveIdFailed(msg);
    }

    public void queryUserByLoveIdSucess(AccountPresentUserBean bean) {

        getView().hideDataLoadingProcess();

        getView().queryUserByLoveIdSucess(bean);
    }

}
