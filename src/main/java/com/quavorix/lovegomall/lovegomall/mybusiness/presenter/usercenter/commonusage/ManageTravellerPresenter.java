/*
 * Drives the traveller list screen by loading the list and deleting single travellers through
 * ManageTravellerModel, which receives this presenter when it is built. Each request shows the
 * view's loading indicator. Each matching success or error method hides it before forwarding the
 * outcome to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commonusage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.ManageTravellerModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller.IManageTravellerView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

public class ManageTravellerPresenter extends BasePresenter<IManageTravellerView> {

    private ManageTravellerModel mManageAddressModel = new ManageTravellerModel(this);

    public void getTravellerList(){
        getView().showDataLoadingProcess("");
        mManageAddressModel.getTravellerList();
    }

    public void getTravellerListSuccess(List<TravellerBean> travellerList){
        getView().hideDataLoadingProcess();
         getView().getTravellerListSuccess(travellerList);
    }

    public void getTravellerListError(String error){
        getView().hideDataLoadingProcess();
        getView().getTravellerListError(error);
    }

    /**
     * travellerIndex is not read here. It goes to the model along with the id and comes back in
     * deleteTravellerSuccess, so the view learns which list position the deletion refers to
     * without searching by id.
     */
    public void deleteTraveller(String travellerId, int travellerIndex){
        getView().showDataLoadingProcess("");
        mManageAddressModel.deleteTraveller(travellerId,travellerIndex);
    }

    public void deleteTravellerSuccess(int travellerIndex){
        getView().hideDataLoadingProcess();
        getView().deleteTravellerSuccess(travellerIndex);
    }

    public void deleteTravellerError(String error){
        getView().hideDataLoadingProcess();
        getView().deleteTravellerError(error);
    }
}
