/*
 * Loads the user's saved travellers and submits a chosen list of travellers for an order, using
 * the shared HTTP handler. Results go back to the presenter passed to the constructor. Both
 * request methods only subscribe and then return at once. Each outcome arrives later through the
 * presenter's matching success or error method, and the error side gets the exception's display
 * message. The completion callbacks are empty, so the presenter hears only of data or failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.AddTravPersonPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.List;

public class AddTravPersonModel {

    /**
     * Set once in the constructor; every callback from both requests goes to this presenter.
     */
    private AddTravPersonPresenter personPresenter;

    public AddTravPersonModel(AddTravPersonPresenter personPresenter) {
        this.personPresenter = personPresenter;
    }

    public void requestMyTravelPeople() {
        OKHttpBSHandler.getInstance().getTravellerList().subscribe(new HttpObserver<List<TravellerBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                personPresenter.requestMyTravelPeopleError(e.getDisplayMessage());
            }

            @Override
            public void onNext(List<TravellerBean> travellerBeanList) {
                // The received list is handed on unchanged, with no copy and no null or empty
                // check here.
                personPresenter.requestMyTravelPeopleSuccess(travellerBeanList);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    public void orderAddBenifitPeople(List<TravellerBean> travellerBeanList) {

        // With a null list no request is made and no presenter method runs, so the caller gets no
        // callback at all.
        if (travellerBeanList == null) {
            return;
        }

        // Gson turns the whole list into one JSON array string, which is the single argument of
        // the request; an empty list becomes "[]" and is still sent.
        String jsonString = new Gson().toJson(travellerBeanList);

        OKHttpBSHandler.getInstance().orderAddBenifitPeople(jsonString).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                personPresenter.submitOrderBenifitPeopleError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                // The response body is ignored; any emitted value counts as success.
                personPresenter.submitOrderBenifitPeopleSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });

    }

}
