/*
 * Callbacks for the cash application screen, in success/failure pairs for six requests: commission
 * info, the personal bank list, cash application, commission cash, the phone checking code and
 * bank deletion. Some failures carry a code, errorType or currentType beside the message.
 * deleteBankSuccess also returns the removed card's list position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.ApplySucessBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface ICashApplicationView extends IBaseView {

    void requestCommissionInfoSucess(BankCardBean bankCardBean);

    void requestCommissionInfoFailed(String code, String message);

    void requestPersonalBankListSucesss(BankCardBean bankCardBean);

    void requestPersonalBankListFailed(String message);

    void applyCashApplicationSucess(ApplySucessBean applySucessBean);
    void applyCashApplicationFailed(String message, int errorType);

    void applyCommissionCashSucess(ApplySucessBean applySucessBean);
    void applyCommissionCashFailed(String code, String message, int currentType);

    void getPhoneCheckingCodeSuccess();
    void getPhoneCheckingCodeError(String message);

    void deleteBankSuccess(BankCardModel bankCard, int position);
    void deleteBankItemFailed(String message);

}
