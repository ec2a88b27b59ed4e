/*
 * Presenter for the cash withdrawal screen. It covers the user's saved bank cards, SMS
 * verification codes, cash and commission withdrawals, and the commission account lookup. Each
 * request method first runs its checks, then shows the loading indicator and calls the shared
 * model. Each matching success or failure method hides the indicator and forwards the result to
 * the view. A failed check ends the call with a warning toast and never reaches the model, so no
 * indicator is left showing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.ApplySucessBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankListModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.ICashApplicationView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

/**
 *@function 现金提现申请 presenter
 */

public class CashApplicationPresenter extends BasePresenter<ICashApplicationView>{
    BankListModel bankListModel = new BankListModel(this);



    public void requestPersonalBankList(int type){
        getView().showDataLoadingProcess("");
        bankListModel.requestPersonalBankList(type);
    }

    public void requestPersonalBankListSucesss(BankCardBean bankCardBean){
        getView().hideDataLoadingProcess();
        getView().requestPersonalBankListSucesss(bankCardBean);
    }

    public void requestPersonalBankListFailed(String errorMessage){
        getView().hideDataLoadingProcess();
        getView().requestPersonalBankListFailed(errorMessage);
    }

    /**
     * The position travels with the card to the model, and deleteBankSuccess receives both back,
     * so the view knows which row was affected.
     */
    public void deleteBankItem(BankCardModel bankCardModel,int position){
        getView().showDataLoadingProcess("");
        bankListModel.deleteBankItem(bankCardModel,position);
    }

    public void deleteBankItemFailed(String errorMessage){
        // A failed delete is shown as a toast here and is also forwarded to the view's failure
        // handler.
        getView().showWarningToastMessage(errorMessage);
        getView().hideDataLoadingProcess();
        getView().deleteBankItemFailed(errorMessage);
    }

    public void deleteBankSuccess(BankCardModel bankCardModel,int position){
        getView().hideDataLoadingProcess();
        getView().deleteBankSuccess(bankCardModel, position);
    }

    /********************************* 获取短信验证码 ***************************************/
    public void getPhoneCheckingCode(String phoneNum,String withDrawPresent,String bankNum,float totalAmount,int agentId){
        // The checks run in this order: valid mainland phone number, amount present, amount
        // numeric, amount above zero, then available total above zero. The first one that fails
        // ends the call.
        if(!MobileUtil.isChinaMainLandPhoneNum(phoneNum)){
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        if(TextUtils.isEmpty(withDrawPresent)){
            getView().showWarningToastMessage("提现金额不能为空");
            return;
        }
        // A non-numeric amount such as "abc" is reported as invalid, like an amount not above zero.
        float amount;
        try{
            amount = Float.parseFloat(withDrawPresent);
        }catch(NumberFormatException e){
            getView().showWarningToastMessage("提现金额不合法");
            return;
        }
        if(amount<=0){
            getView().showWarningToastMessage("提现金额不合法");
            return;
        }
        // Only an available total of zero or below is rejected here. For example, amount 50 with
        // totalAmount 0 is refused, while amount 50 with totalAmount 10 goes on to the model.
        if(totalAmount<=0){
            getView().showWarningToastMessage("无可使用提现金额");
            return;
        }
        getView().showDataLoadingProcess("获取短信验证码...");
        // The amount and the total are used only for the checks above; the model receives just the
        // phone number, the bank number and the agent id.
        bankListModel.getPhoneCheckingCode(phoneNum,bankNum,agentId);
    }

    public void getPhoneCheckingCodeError(String errorMessage){
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeError(errorMessage);
    }

    public void getPhoneCheckingCodeSuccess(){
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeSuccess();
    }


    public void applyCashApplication(long bankCardNum, String withDrawPresent, String comments, String checkingCode, float totalAmount, int agentId){
        // A card id of zero is treated as no card selected.
        if(bankCardNum ==0){
            getView().showWarningToastMessage("银行卡信息不正确!");
            return;
        }

        if(!StringUtils.isFloatNumValid(withDrawPresent)){
            getView().showWarningToastMessage("提现金额不合法!");
            return;
        }

        // Parsing happens only after isFloatNumValid accepts the text. An amount equal to the
        // total passes: "100" with 100.0 is allowed, while "100.01" with 100.0 is refused.
        if(Float.parseFloat(withDrawPresent)>totalAmount){
            getView().showWarningToastMessage("提现金额超出可用额度!");
            return;
        }


        getView().showDataLoadingProcess("");
        // The text is parsed a second time for the model call, giving the same float value that
        // passed the limit check.
        bankListModel.applyCashApplication(bankCardNum,Float.parseFloat(withDrawPresent),comments,checkingCode,agentId);
    }


    public void applyCashApplicationFailed(String errorMessage,int code){
        getView().hideDataLoadingProcess();
        // The numeric code from the model is forwarded to the view unchanged, together with the
        // message.
        getView().applyCashApplicationFailed(errorMessage,code);
    }

    public void applyCashApplicationSucess(ApplySucessBean applySucessBean){
        getView().hideDataLoadingProcess();
        getView().applyCashApplicationSucess(applySucessBean);
    }


    /*获取佣金账户*/
    public void requestCommissionInfo(int agentId){
        getView().showDataLoadingProcess("");
        bankListModel.requestCommissionInfo(agentId);
    }

    public void requestCommissionInfoSucess(BankCardBean bankCardBeans){
        getView().hideDataLoadingProcess();
        getView().requestCommissionInfoSucess(bankCardBeans);
    }

    public void requestCommissionInfoFailed(String errorMessage,String errorCode){
        getView().hideDataLoadingProcess();
        getView().requestCommissionInfoFailed(errorMessage,errorCode);
    }

/*佣金提现*/

    public void applyCommissionCash(long bankCardNum, String withDrawPresent, String comments, String checkingCode, float totalAmount, int agentId){
        // These are the same card, amount and limit checks as in applyCashApplication; only the
        // model method called at the end differs.
        if(bankCardNum ==0){
            getView().showWarningToastMessage("银行卡信息不正确!");
            return;
        }

        if(!StringUtils.isFloatNumValid(withDrawPresent)){
            getView().showWarningToastMessage("提现金额不合法!");
            return;
        }

        if(Float.parseFloat(withDrawPresent)>totalAmount){
            getView().showWarningToastMessage("提现金额超出可用额度!");
            return;
        }


        getView().showDataLoadingProcess("");
        bankListModel.applyCommissionCash(bankCardNum,Float.parseFloat(withDrawPresent),comments,checkingCode,agentId);
    }


    public void applyCommissionCashFailed(String errorMessage, String errorCode, int id){
        getView().hideDataLoadingProcess();
        // Both errorCode and id are passed to the view unchanged.
        getView().applyCommissionCashFailed(errorMessage,errorCode,id);
    }

    public void applyCommissionCashSucess(ApplySucessBean applySucessBean){
        getView().hideDataLoadingProcess();
        getView().applyCommissionCashSucess(applySucessBean);
    }


}
