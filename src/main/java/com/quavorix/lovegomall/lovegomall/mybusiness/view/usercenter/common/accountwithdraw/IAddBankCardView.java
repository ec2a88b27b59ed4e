/*
 * Callbacks for the add-bank-card screen. One pair reports saving a card, returning a
 * BankCardModel. The other reports an image upload, returning its URL string or an error.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAddBankCardView extends IBaseView{

    void addBankCardSucess(BankCardModel bankCardModel);

    void addBankCardFailed(String meesage);

    void uploadImageError(String error);

    void uploadImageSuccess(String  imageUrl);
}
