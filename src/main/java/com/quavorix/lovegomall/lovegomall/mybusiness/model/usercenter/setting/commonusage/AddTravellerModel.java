/*
 * Saves a traveller on the server and reports the result to an AddTravellerPresenter. The fields
 * are collected into a String map, serialized to one JSON string with Gson and sent through
 * OKHttpBSHandler.addTraveller. The returned TravellerBean, or the error's display message, then
 * goes to the presenter if it is not null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commonusage.AddTravellerPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class AddTravellerModel {

	private AddTravellerPresenter mAddAddressPresenter;

	public AddTravellerModel(AddTravellerPresenter mAddAddressPresenter) {
		this.mAddAddressPresenter = mAddAddressPresenter;
	}

	/**
	 * id is put in the map only when non-empty, so a call without an id sends JSON with no id key,
	 * while idNum, idType, mobile and userName are always put in.
	 */
	public void addTraveller(String id, String idNum, String idType, String mobile, String userName) {
		Map<String, String> map = new HashMap<String, String>();
		if (!TextUtils.isEmpty(id)) {
			map.put("id", id);
		}
		map.put("idNum", idNum);
		map.put("idType", idType);
		map.put("mobile", mobile);
		map.put("userName", userName);

		// Sent as a single JSON string rather than a parameter map, unlike the account-withdraw
		// models, so key names here must match the server's JSON fields.
		String jsonParam = new Gson().toJson(map);
		OKHttpBSHandler.getInstance().addTraveller(jsonParam).subscribe(new HttpObserver<TravellerBean>() {
			@Override
			protected void onError(HttpRequestException e) {
				if (mAddAddressPresenter != null) {
					mAddAddressPresenter.addTravellerError(e.getDisplayMessage());
				}
			}

			@Override
			public void onNext(TravellerBean s) {
				if (mAddAddressPresenter != null) {
					mAddAddressPresenter.addTravellerSuccess(s);
				}
			}

			@Override
			public void onCompleted() {

			}
		});
	}
}
