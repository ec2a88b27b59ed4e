/*
 * Presenter for adding a bank card, with a separate flow for uploading the card picture.
 * addBankCard checks its fields in a fixed order and stops at the first failure with a warning
 * toast. Only when every check passes does it show the loading indicator and hand all five values
 * to the shared model. In both the add flow and the upload flow, the request method shows the
 * indicator and the matching success or error method hides it before forwarding the result to the
 * view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AddBankInfoModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.IAddBankCardView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CardUtil;

/**
 *@function 添加银行卡
 */

public class AddBankCardPresenter extends BasePresenter<IAddBankCardView>  {
    AddBankInfoModel addBankInfoModel = new AddBankInfoModel(this);

    public void addBankCard(String payeeName, String cardNum, long bankId, String bankFullName, String bankInfoImg){
        if(TextUtils.isEmpty(payeeName)){
            getView().showWarningToastMessage("收款人信息不能为空");
            return;
        }
        if(TextUtils.isEmpty(cardNum)){
            getView().showWarningToastMessage("收款账号不能为空");
            return;
        }
        // The format check runs only after the emptiness check, so an empty card number gets the
        // empty-field message rather than the invalid-number one.
        if(!CardUtil.checkBankCardRegular(cardNum)){
            getView().showWarningToastMessage("收款银行账号不合法");
            return;
        }
        // Only zero counts as a missing bank here; a negative bankId passes this check.
        if(bankId ==0){
            getView().showWarningToastMessage("开户行信息不能为空");
            return;
        }
        if(TextUtils.isEmpty(bankFullName)){
            getView().showWarningToastMessage("银行全名不能为空");
            return;
        }
        // An empty image reference blocks submission, so a picture must be supplied before the
        // card can be added.
        if(TextUtils.isEmpty(bankInfoImg)){
            getView().showWarningToastMessage("图片信息不能为空");
            return;
        }

        getView().showDataLoadingProcess("");
        addBankInfoModel.addBankCard(payeeName,cardNum,bankId,bankFullName,bankInfoImg);
    }


    public void addBankCardFailed(String errorMessage){
        getView().hideDataLoadingProcess();
        getView().addBankCardFailed(errorMessage);
    }

    public void addBankCardSucess(BankCardModel bankCardModel){
        getView().hideDataLoadingProcess();
        getView().addBankCardSucess(bankCardModel);
    }

    /**************************add bankcard upload image ***************************************/
    public void processPic(String picPath){
        // The picture path is not checked; the indicator is shown and the path goes straight to
        // the model.
        getView().showDataLoadingProcess("");
        addBankInfoModel.upLoadAgentPic2QiNiu(picPath);
    }

    public void uploadImageSuccess(String key){
        getView().hideDataLoadingProcess();
        getView().uploadImageSuccess(key);
    }

    public void uploadImageError(String message){
        getView().hideDataLoadingProcess();
        getView().uploadImageError(message);
    }
}
