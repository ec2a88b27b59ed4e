/*
 * Loads and deletes the user's saved travellers for a ManageTravellerPresenter. Both methods call
 * OKHttpBSHandler and forward either the result or the error's display message to the presenter.
 * Unlike the other models here, the callbacks use the presenter without a null check, so a
 * non-null presenter must be passed to the constructor.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commonusage.ManageTravellerPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.List;

public class ManageTravellerModel {
	private ManageTravellerPresenter mIManageAddressPresenter;

	public ManageTravellerModel(ManageTravellerPresenter IManageAddressPresenter) {
		mIManageAddressPresenter = IManageAddressPresenter;
	}


	/**
	 * Takes no parameters; whatever list the server returns is passed on whole as a List of
	 * TravellerBean.
	 */
	public void getTravellerList() {
		OKHttpBSHandler.getInstance().getTravellerList().subscribe(new HttpObserver<List<TravellerBean>>() {
			@Override
			protected void onError(HttpRequestException e) {
				mIManageAddressPresenter.getTravellerListError(e.getDisplayMessage());
			}

			@Override
			public void onNext(List<TravellerBean> s) {
				mIManageAddressPresenter.getTravellerListSuccess(s);
			}

			@Override
			public void onCompleted() {

			}
		});
		
	}



	/**
	 * Deletes by id only; position is not sent to the server but is captured as final and handed
	 * back on success so the presenter knows which entry was removed.
	 */
	public void deleteTraveller(String id, final int position) {
		OKHttpBSHandler.getInstance().deleteTraveller(id).subscribe(new HttpObserver<Object>() {
			@Override
			protected void onError(HttpRequestException e) {
				mIManageAddressPresenter.deleteTravellerError(e.getDisplayMessage());
			}

			@Override
			public void onNext(Object o) {
				mIManageAddressPresenter.deleteTravellerSuccess(position);
			}

			@Override
			public void onCompleted() {

			}
		});
	}
}
