/*
 * Wraps the withdrawal HTTP calls and forwards each outcome to a CashApplicationPresenter. These
 * calls load bank cards, delete a card, send a phone code, load commission data, and submit cash
 * or commission withdrawals. Each public method builds a parameter map or id, calls the matching
 * method on the OKHttpBSHandler singleton, and subscribes an HttpObserver. That observer's onNext
 * and onError call the presenter's success or failure callback. The presenter given to the
 * constructor is the only shared state. Each callback checks it for null before using it, and
 * onCompleted does nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.CashApplicationPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class BankListModel {

    /**
     * Receives every result; it is package-private and not final, so each callback re-checks it
     * for null when the response arrives rather than relying on the constructor value.
     */
    CashApplicationPresenter cashApplicationPresenter;

    public BankListModel(CashApplicationPresenter cashApplicationPresenter) {
        this.cashApplicationPresenter = cashApplicationPresenter;
    }


    /**
     * Fetches the user's bank cards with type sent as an integer under "type"; on success the
     * whole BankCardBean goes to the presenter, on failure only the exception's display message.
     */
    public void requestPersonalBankList(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        OKHttpBSHandler.getInstance().getPersonalBankList(map).subscribe(new HttpObserver<BankCardBean>() {
            @Override
            protected void onError(HttpRequestException exc) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.requestPersonalBankListFailed(exc.getDisplayMessage());
                }
            }

            @Override
            public void onNext(BankCardBean bean) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.requestPersonalBankListSucesss(bean);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Deletes a card on the server using only its id; bankCardBean and position are captured as
     * finals so the success callback can tell the presenter which card and which position were
     * removed.
     */
    public void deleteBankItem(final BankCardModel bankCardBean, final int position) {
        OKHttpBSHandler.getInstance().deleteBankAccount(bankCardBean.getId()).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.deleteBankItemFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.deleteBankSuccess(bankCardBean, position);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Unlike the other requests in this class, every value here is a String, so type is converted
     * with String.valueOf, for example 3 becomes "3".
     */
    public void getPhoneCheckingCode(String mobile, String randomNum, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("randomNum", randomNum);
        map.put("type", String.valueOf(type));
        OKHttpBSHandler.getInstance().userSendPhoneCode(map).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException exc) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.getPhoneCheckingCodeError(exc.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object s) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.getPhoneCheckingCodeSuccess();
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Submits a cash withdrawal; bankCardId, amount and type are put in as boxed numbers, and
     * randomNum uses the same key as in getPhoneCheckingCode.
     */
    public void applyCashApplication(long bankCardId, float amount, String authCode, String randomNum, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        map.put("amount", amount);
        map.put("authCode", authCode);
        map.put("randomNum", randomNum);
        map.put("type", type);

        OKHttpBSHandler.getInstance().applyCashApplication(map).subscribe(new HttpObserver<ApplySucessBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (cashApplicationPresenter != null) {
                    // Failures are split into two categories for the presenter: error codes 31005,
                    // 31003 and 33167 map to 1, any other code maps to 2, and a missing code also
                    // maps to 2. For example, errcode "33167" yields
                    // applyCashApplicationFailed(message, 1).
                    if(e!=null&&e.getErrcode()!=null){
                        // A switch on a String calls methods on it, so the null check on the code
                        // above is needed to avoid a NullPointerException here.
                        switch (e.getErrcode()){
                            case "31005":
                            case "31003":
                            case "33167":

                                cashApplicationPresenter.applyCashApplicationFailed(e.getDisplayMessage(),1);
                                break;
                            default:
                                cashApplicationPresenter.applyCashApplicationFailed(e.getDisplayMessage(),2);
                                break;
                        }
                    }else{
                        cashApplicationPresenter.applyCashApplicationFailed(e.getDisplayMessage(),2);
                    }

                }
            }

            @Override
            public void onNext(ApplySucessBean bean) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.applyCashApplicationSucess(bean);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }



    /**
     * Loads commission data into the same BankCardBean type as the bank list; on failure the
     * presenter receives the raw error code as well as the display message, so it can branch on
     * the code itself.
     */
    public void requestCommissionInfo(int type){
        Map<String,Object>map=new HashMap<>();
        map.put("type",type);
        OKHttpBSHandler.getInstance().getCommissionList(map).subscribe(new HttpObserver<BankCardBean>() {
            @Override
            protected void onError(HttpRequestException exc) {
                if(cashApplicationPresenter!=null){

                    cashApplicationPresenter.requestCommissionInfoFailed(exc.getErrcode(),exc.getDisplayMessage());

                }
            }

            @Override
            public void onNext(BankCardBean bean) {
                if(cashApplicationPresenter!=null){
                    cashApplicationPresenter.requestCommissionInfoSucess(bean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Submits a commission withdrawal. Here type is sent under "brokerageWithdrawType" rather than
     * "type". It is final so the error callback can pass it back with the code and message. The
     * presenter classifies this failure, unlike applyCashApplication, which classifies it here.
     */
    public void applyCommissionCash(long bankCardId, float amount, String authCode, String randomNum, final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        map.put("amount", amount);
        map.put("authCode", authCode);
        map.put("randomNum", randomNum);
        map.put("brokerageWithdrawType", type);

        OKHttpBSHandler.getInstance().applyCommissionCash(map).subscribe(new HttpObserver<ApplySucessBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (cashApplicationPresenter != null) {

                    cashApplicationPresenter.applyCommissionCashFailed(e.getDisplayMessage(),e.getErrcode(),type);

                }
            }

            @Override
            public void onNext(ApplySucessBean bean) {
                if (cashApplicationPresenter != null) {
                    cashApplicationPresenter.applyCommissionCashSucess(bean);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }


}
