/*
 * Searches the local bank table through greenDAO for names containing a keyword and hands the
 * matches to a SearchBankResultPresenter. The query runs synchronously on the calling thread, and
 * the presenter is called directly with no null check.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.SearchBankResultPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.BankInfoDao;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchBankResultModel {
    private SearchBankResultPresenter searchBankResultPresenter;

    public SearchBankResultModel(SearchBankResultPresenter searchBankResultPresenter) {
        this.searchBankResultPresenter = searchBankResultPresenter;
    }

    /**
     * Wraps the keyword as %bankName% so any name containing it matches, ordered by Id ascending;
     * an empty or null keyword skips the query and reports the initial empty list as success.
     */
    public void queryBankByKey(String bankName) {
        List result = new ArrayList<>();
        try {
            QueryBuilder queryBuilder = GreenDBHelper.getInstance().getSession().getBankInfoDao().queryBuilder();
            if (!TextUtils.isEmpty(bankName)) {
                result = queryBuilder.where(BankInfoDao.Properties.BankName.like("%"+bankName+"%")).orderAsc(BankInfoDao.Properties.Id).list();
            }
            searchBankResultPresenter.searchBankSuccess(result);
        } catch (Exception e) {
            searchBankResultPresenter.searchBankError("没有匹配的数据");
        }


    }
}
