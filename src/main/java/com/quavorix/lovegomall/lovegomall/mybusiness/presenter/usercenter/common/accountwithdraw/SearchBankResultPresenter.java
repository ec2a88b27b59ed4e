/*
 * Presenter for the bank search results page. searchBankByKey hands the key straight to its model,
 * with no check and no loading indicator. The two result methods forward the matched bank list or
 * the error message to the view unchanged.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.SearchBankResultModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.ISearchBankResultView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

/**
 *@function 搜索银行结果页 presentr
 */

public class SearchBankResultPresenter extends BasePresenter<ISearchBankResultView>{
    private SearchBankResultModel searchBankResultModel  = new SearchBankResultModel(this);

    public void searchBankByKey(String key){
        // An empty or null key is passed on as it is, with no handling in this presenter.
        searchBankResultModel.queryBankByKey(key);
    }

    public void searchBankSuccess(List<BankInfo> bankBeanList){
        getView().searchBankSuccess(bankBeanList);
    }

    public void searchBankError(String message){
        getView().searchBankError(message);
    }


}
