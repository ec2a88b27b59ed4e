/*
 * Refreshes the user's account info and runs three separate application checks for the user-center
 * screen. Each check follows one pattern: it shows a loading indicator with an empty message and
 * calls the matching MineModel method. Its success or failed method then hides the indicator and
 * passes the outcome to the view, with an error code and message on failure. The user-info refresh
 * shows no indicator of its own, yet its result methods still call hide.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.MineModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserAccountInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.IMineView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class MinePresenter extends BasePresenter<IMineView>{

    private MineModel mineModel;

    public MinePresenter(){
        mineModel = new MineModel(this);
    }

    public void refreshUserInfo(){
        mineModel.requestUserInfo();
    }

    public void refreshUserInfoSuccess(UserAccountInfoBean infoBean) {
        // The result is dropped when no view is attached by the time it arrives, so a response
        // that lands after the view detaches does nothing.
        if(getView()!=null){
            getView().hideDataLoadingProcess();
            getView().refreshUserInfoSuccess(infoBean);
        }
    }

    public void refreshUserInfoError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().refreshUserInfoError(errorMessage);
    }

    public void checkApplyPtSalesman(){
        getView().showDataLoadingProcess("");
        mineModel.checkApplyPtSalesman();
    }

    public void checkApplyPtSalesmanSucess(){
        getView().hideDataLoadingProcess();
        getView().checkApplyPtSalesmanSucess();
    }

    /**
     * A failure carries both an error code and a message, so the view can branch on the code
     * rather than on the text.
     */
    public void checkApplyPtSalesmanFailed(String errorCode,String errorMessage){
        getView().hideDataLoadingProcess();
        getView().checkApplyPtSalesmanFailed(errorCode,errorMessage);
    }

    public void checkApplyAccountExecutive(){
        getView().showDataLoadingProcess("");
        mineModel.checkApplyAccountExecutive();
    }

    public void checkApplyAccountExecutiveSucess(){
        getView().hideDataLoadingProcess();
        getView().checkApplyAccountExecutiveSucess();
    }

    public void checkApplyAccountExecutiveFailed(String errorCode,String errorMessage){
        getView().hideDataLoadingProcess();
        getView().checkApplyAccountExecutiveFailed(errorCode,errorMessage);
    }


    public void checkApplyDistribution(){
        getView().showDataLoadingProcess("");
        mineModel.checkApplyDistribution();
    }

    public void checkApplyDistributionSucess(){
        getView().hideDataLoadingProcess();
        getView().checkApplyDistributionSucess();
    }

    public void checkApplyDistributionFailed(String errorCode,String errorMessage){
        getView().hideDataLoadingProcess();
        getView().checkApplyDistributionFailed(errorCode,errorMessage);
    }
}
