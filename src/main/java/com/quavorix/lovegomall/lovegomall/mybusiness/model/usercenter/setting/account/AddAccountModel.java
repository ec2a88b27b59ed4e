/*
 * Sends a request to add a bank card, combining the caller's card fields with company details read
 * from SharedPreferenceHandler, and reports the outcome to AddAccountBankPresenter. The fields are
 * gathered in a map, serialized to one JSON string with Gson, and passed to
 * OKHttpBSHandler.addAccountBankCard. The HttpObserver then routes the returned BankCardModel to
 * the presenter's success callback, or the exception's display message to its failure callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.account.AddAccountBankPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class AddAccountModel {

    /**
     * Presenter that receives both outcomes; if it is null, the result is dropped without any
     * error.
     */
    AddAccountBankPresenter addAccountBankPresenter;

    public AddAccountModel(AddAccountBankPresenter addAccountBankPresenter) {
        this.addAccountBankPresenter = addAccountBankPresenter;
    }

    /**
     * 添加银行账户
     *
     * @param cardNum
     * @param bankId
     * @param subbranchBankName
     * @param bankName
     */
    public void addAccountBank(String cardNum, long bankId, String subbranchBankName, String bankName) {

        // Object-typed values let the long bankId sit beside the strings, so Gson writes it as a
        // JSON number rather than as text.
        Map<String, Object> params = new HashMap<>();
        params.put("cardNum", cardNum);
        params.put("bankId", bankId);
        params.put("subbranchBankName", subbranchBankName);
        // Company fields come from values saved earlier under these preference keys; a missing key
        // sends an empty string instead of leaving the field out of the body.
        params.put("companyType", SharedPreferenceHandler.getInstance().getString("companyType", ""));
        // The value stored under companyAddress is sent under the JSON name registerAddress.
        params.put("registerAddress", SharedPreferenceHandler.getInstance().getString("companyAddress", ""));
        params.put("companyName", SharedPreferenceHandler.getInstance().getString("companyName", ""));
        params.put("companyTaxNo", SharedPreferenceHandler.getInstance().getString("companyTaxNo", ""));
        params.put("companyTelNo", SharedPreferenceHandler.getInstance().getString("companyTelNo", ""));
        // The type is the fixed string "2" on every call of this method, whatever card or bank is
        // given.
        params.put("type", "2");
        Gson gson = new Gson();
        String strBody = gson.toJson(params);
        OKHttpBSHandler.getInstance().addAccountBankCard(strBody).subscribe(new HttpObserver<BankCardModel>(){
            @Override
            protected void onError(HttpRequestException e) {
                if (addAccountBankPresenter != null) {
                    addAccountBankPresenter.addAccountBankFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(BankCardModel bankCardModel) {
                if (addAccountBankPresenter != null) {
                    addAccountBankPresenter.addAccountBankSucess(bankCardModel);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
