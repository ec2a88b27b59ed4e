/*
 * Loads the list of banks and keeps a local database copy as a fallback. requestBankList asks the
 * server, and on success hands the BankList to the BankListPresenter. A new thread then marks hot
 * banks within the full list and replaces the cached rows. On a network error, the model reads the
 * cached rows instead and rebuilds a BankList whose hot list is the rows with bankType 1. Only an
 * empty or unreadable cache leads to the failure callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.BankListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理银行卡，并且添加银行时候用的
 */

public class BankInfoListModel {

    BankListPresenter bankListPresenter;

    public BankInfoListModel(BankListPresenter mBankListPresenter) {
        this.bankListPresenter = mBankListPresenter;
    }

    public void requestBankList() {
        OKHttpBSHandler.getInstance().getBankInfoList().subscribe(new HttpObserver<BankList>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (bankListPresenter != null) {
                    // On the fallback path, a non-empty cache is reported through the success
                    // callback, so the presenter receives the same kind of result as from the
                    // server.
                    List<BankInfo> mLocalDBBankList = queryAllBanks();
                    if (mLocalDBBankList != null && mLocalDBBankList.size() > 0) {
                        bankListPresenter.requestBankListSucess(getHotBankList(mLocalDBBankList));
                    } else {
                        bankListPresenter.requestBankListFailed(e.getDisplayMessage());
                    }
                }

            }

            @Override
            public void onNext(final BankList mBankList) {
                if (bankListPresenter != null) {
                    // The presenter gets the list before it is saved, so showing it does not wait
                    // on the database.
                    bankListPresenter.requestBankListSucess(mBankList);
                }
                // Saving runs on a plain background thread after the presenter callback. It sets
                // bankType on the same BankInfo objects the presenter received, so those objects
                // can change after they were handed over.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveBankListToLocalDB(mBankList);
                    }
                }).start();

            }

            @Override
            public void onCompleted() {

            }

        });

    }

    /**
     * 保存银行列表到数据库
     */
    private void saveBankListToLocalDB(BankList mBankList) {
        // A null response leaves the cache untouched.
        if (mBankList == null) {
            return;
        }
        List<BankInfo> mHotBankList = mBankList.getHotBankList();
        List<BankInfo> mBankListTemp = mBankList.getBankList();
        // If either list is null, no bank is marked; a non-null full list is still stored.
        if (mHotBankList != null && mBankListTemp != null) {
            // Every full-list entry whose id equals a hot entry's id is marked. With h hot and n
            // total banks this takes h×n comparisons; for example, 10 hot in 200 gives 2000.
            for (BankInfo mBankInfo : mHotBankList) {
                for (BankInfo mBankInfoAll : mBankListTemp) {
                    // Ids are Long objects, so they are compared by value.
                    if (mBankInfo.getId() != null && mBankInfo.getId().equals(mBankInfoAll.getId())) {
                        mBankInfoAll.setBankType(1);
                    }
                }
            }
        }
        // Without a full list or a session the list is not stored and the old cache stays.
        if (mBankListTemp == null || GreenDBHelper.getInstance().getSession() == null) {
            return;
        }
        // Old rows are removed first, so banks the server no longer lists do not remain.
        // insertInTx then writes the new rows in one transaction.
        GreenDBHelper.getInstance().getSession().getBankInfoDao().deleteAll();
        GreenDBHelper.getInstance().getSession().getBankInfoDao().insertInTx(mBankListTemp);
    }

    /**
     * 查询本地数据库中的所有银行
     */
    private List<BankInfo> queryAllBanks() {
        // Starts as an empty list, so a failing query, including a null session, returns empty
        // rather than null.
        List<BankInfo> mBankInfoTemp = new ArrayList<BankInfo>();
        try {
            mBankInfoTemp = GreenDBHelper.getInstance().getSession().getBankInfoDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mBankInfoTemp;
    }

    /**
     * 转换本地热门的数据
     */
    private BankList getHotBankList(List<BankInfo> mBankInfoTemp) {
        // Rebuilds the server's shape from cached rows. All rows become the full list, and rows
        // with bankType 1 become the hot list; for example, rows with types 1, 0, 1 give a hot
        // list of the first and third.
        BankList mBankList = new BankList();
        List<BankInfo> mHotBankList = new ArrayList<BankInfo>();
        if (mBankInfoTemp != null) {
            for (BankInfo mBankInfo : mBankInfoTemp) {
                if (mBankInfo.getBankType() == 1) {
                    mHotBankList.add(mBankInfo);
                }
            }
        }
        mBankList.setBankList(mBankInfoTemp);
        mBankList.setHotBankList(mHotBankList);
        return mBankList;
    }
}
