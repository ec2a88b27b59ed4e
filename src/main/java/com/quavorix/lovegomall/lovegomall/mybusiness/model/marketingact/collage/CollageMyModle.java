/*
 * Fetches one page of the current user's group-buy list, filtered by a state value, and returns it
 * to a CollageMyPresenter. getData builds string parameters for page, size and state, subscribes
 * to the handler's request, and forwards either the parsed LGCollageListBean with its page number
 * or an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageMyPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class CollageMyModle {

    public CollageMyPresenter mPresenter;

    public CollageMyModle(CollageMyPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getData(int userCuState,int currentPage,int pageSize){
        Map<String,String> options = new HashMap<String,String>();
        options.put("currentPage",String.valueOf(currentPage));
        options.put("pageSize",String.valueOf(pageSize));
        // The argument is named userCuState here but is sent under the key userCutState; the key
        // string is what reaches the server.
        options.put("userCutState",String.valueOf(userCuState));
        OKHttpBSHandler.getInstance().getCollageMy(
               options
        ).subscribe(new HttpObserver<LGCollageListBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.getDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGCollageListBean lgCollageListBean) {
                // The captured currentPage travels with the result so the presenter can match it
                // to the page it asked for.
                mPresenter.getDataSuccess(currentPage,lgCollageListBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
