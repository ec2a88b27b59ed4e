/*
 * Requests one page of the getBargainMy list, filtered by a userCutState value. It reports the
 * page, together with the requested page number, to the presenter, or reports the exception's
 * display message on failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainMyPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class BargainMyModle {

    /**
     * Unlike the other bargain models this field is public; the callbacks read it when the
     * response arrives, so reassigning it before then redirects the result.
     */
    public BargainMyPresenter mPresenter;

    public BargainMyModle(BargainMyPresenter presenter){
        mPresenter = presenter;
    }

    /**
     * All three numbers are sent as decimal strings, for example state 1, page 2, size 10 become
     * "1", "2" and "10"; only currentPage is passed back with the result.
     */
    public void getData(final int userCutState , final int currentPage , int pageSize){
        Map<String , String> params = new HashMap<>();
        params.put("currentPage" ,String.valueOf(currentPage));
        params.put("pageSize" , String.valueOf(pageSize));
        // filters the user's bargains by state
        params.put("userCutState" , String.valueOf(userCutState));
        OKHttpBSHandler.getInstance().getBargainMy(params).subscribe(new HttpObserver<LGBargainListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                mPresenter.getDataError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(LGBargainListBean lgBargainListBean) {
                mPresenter.getDataSuccess(currentPage , lgBargainListBean);
            }

        });
    }

}
