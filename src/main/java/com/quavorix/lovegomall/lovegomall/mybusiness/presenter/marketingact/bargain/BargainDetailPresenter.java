/*
 * Drives a bargain detail screen through one BargainDetailModel. It loads the detail, pages its
 * records, starts a bargain, confirms payment and reads the user's default address stored locally.
 * Each remote request pairs a request method with a success method and a failure method. The
 * result methods hide the loading indicator before forwarding to IBargainDetailView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.BargainDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.IBargainDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class BargainDetailPresenter extends BasePresenter<IBargainDetailView> {

    private BargainDetailModel bargainDetailModel = new BargainDetailModel(this);

    /**
     * Unlike the other requests here, this one shows no loading indicator itself, although both of
     * its result methods hide one.
     */
    public void getBargainDetailById(String bargainId, String merchantId) {
        bargainDetailModel.getBargainDetailById(bargainId, merchantId);
    }

    public void getBargainDetailByIdSuccess(LGBargainDetailBean data) {
        getView().hideDataLoadingProcess();
        getView().getBargainDetailByIdSuccess(data);
    }

    public void getBargainDetailByIdFailed(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getBargainDetailByIdFailed(errMsg);
    }

    public void getBargainDetailRecord(String bargainGlobalId, int mCurPage, int mLoadSize) {
        // A null or empty id returns silently, before any warning, loading indicator or model
        // call.
        if (TextUtils.isEmpty(bargainGlobalId)) return;
        getView().showDataLoadingProcess("");
        bargainDetailModel.getBargainDetailRecord(bargainGlobalId, mCurPage, mLoadSize);
    }

    public void getBargainDetailRecordSuccess(LGBargainRecord data) {
        getView().hideDataLoadingProcess();
        getView().getBargainDetailRecordSuccess(data);
    }

    public void getBargainDetailRecordFailed(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getBargainDetailRecordFailed(errMsg);
    }

    public void startBargain(String bargainGlobalId, String launchInfoGlobalId) {
        getView().showDataLoadingProcess("");
        bargainDetailModel.startLanchingBargain(bargainGlobalId, launchInfoGlobalId);
    }

    /**
     * Both ids are forwarded with the success, naming which bargain and which launch the result
     * belongs to.
     */
    public void startBargainSuccess(String bargainGlobalId, String launchInfoGlobalId) {
        getView().hideDataLoadingProcess();
        getView().startBargainSuccess(bargainGlobalId, launchInfoGlobalId);
    }

    public void startBargainFailed(String msg) {
        getView().hideDataLoadingProcess();
        getView().startBargainFailed(msg);
    }

    /**
     * Payment is confirmed for one launched bargain, identified only by its launch id.
     */
    public void comfirmBargainPay(String launchInfoGlobalId) {
        getView().showDataLoadingProcess("");
        bargainDetailModel.comfirmBargainPay(launchInfoGlobalId);
    }

    public void comfirmBargainPaySuccess() {
        getView().hideDataLoadingProcess();
        getView().comfirmBargainPaySuccess();
    }

    public void comfirmBargainPayFailed(String msg) {
        getView().hideDataLoadingProcess();
        getView().comfirmBargainPayFailed(msg);
    }

    /**
     * No loading indicator is shown or hidden for the address, so this lookup and its result leave
     * the screen's loading state as it was.
     */
    public void getLocalDefalutAddress() {
        bargainDetailModel.getLocalUserDefalutAddress();
    }

    public void getLocalDefalutAddressSuccess(ShopAddressBean addressBean) {
        getView().getLocalDefalutAddressSuccess(addressBean);
    }
}
