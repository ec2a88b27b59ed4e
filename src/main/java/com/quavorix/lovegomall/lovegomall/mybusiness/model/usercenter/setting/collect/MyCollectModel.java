/*
 * Loads and deletes the user's favourited products and reports each result to the presenter.
 * collectProductQuery sends the page number and size as string parameters, and on success passes
 * only the record list from MyCollectProBean. collectMultiDeleteProduct sends one request string
 * built by the caller that covers the products to remove. Both methods report failures with the
 * exception's display message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.collect;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.collect.MyCollectPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class MyCollectModel {

    private MyCollectPresenter myCollectPresenter;

    public MyCollectModel(MyCollectPresenter collectPresenter){
        this.myCollectPresenter = collectPresenter;
    }

    /**
     * reqPa is sent unchanged; the response body is ignored, and any onNext emission counts as a
     * successful delete.
     */
    public void collectMultiDeleteProduct(String reqPa){
        OKHttpBSHandler.getInstance().collectMultiDeleteProduct(reqPa).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException exception) {
                myCollectPresenter.collectDeleteProductError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                myCollectPresenter.collectDeleteProductSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void collectProductQuery(int currentPage, int pageSize){
        // The request map is String to String, so the paging ints are converted first; for example
        // page 2 with size 10 gives {"currentPage":"2","pageSize":"10"}.
        Map<String,String> map = new HashMap<>();
        map.put("currentPage",String.valueOf(currentPage));
        map.put("pageSize",String.valueOf(pageSize));
        OKHttpBSHandler.getInstance().collectQueryProduct(map).subscribe(new HttpObserver<MyCollectProBean>() {
            @Override
            protected void onError(HttpRequestException exception) {
                myCollectPresenter.collectProductQueryError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(MyCollectProBean myCollectProBean) {
                // A null response body is reported as an error with an empty message, while a
                // non-null body whose record list is null is still passed on as success with null.
                if (myCollectProBean != null){
                    myCollectPresenter.collectProductQuerySuccess(myCollectProBean.getMyCollectProList());
                } else {
                    myCollectPresenter.collectProductQueryError("");
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
