/*
 * Loads the user's saved travellers and submits people for an order. Each request shows a loading
 * indicator with an empty message, and the matching success or error method hides it before
 * notifying the view. getSelectedAndContactPeople builds a list of the shape
 * submitOrderBenifitPeople accepts. It tags the selected travellers and the contact person with a
 * user type and the order id.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.AddTravPersonModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IAddTravPersonView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddTravPersonPresenter extends BasePresenter<IAddTravPersonView> {
    private AddTravPersonModel addTravPersonModel = new AddTravPersonModel(this);

    public void requestMyTravelPeople() {
        getView().showDataLoadingProcess("");
        addTravPersonModel.requestMyTravelPeople();
    }

    public void requestMyTravelPeopleSuccess(List<TravellerBean> list) {
        getView().hideDataLoadingProcess();
        getView().requestMyTravelPeopleSuccess(list);
    }

    public void requestMyTravelPeopleError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().requestMyTravelPeopleError(errMsg);
    }

    /**
     * The list goes to the model's orderAddBenifitPeople as given, and its contents are not
     * checked here.
     */
    public void submitOrderBenifitPeople(List<TravellerBean> list) {
        getView().showDataLoadingProcess("");
        addTravPersonModel.orderAddBenifitPeople(list);
    }

    public void submitOrderBenifitPeopleSuccess() {
        getView().hideDataLoadingProcess();
        getView().submitOrderBenifitPeopleSuccess();
    }

    public void submitOrderBenifitPeopleError(String s) {
        getView().hideDataLoadingProcess();
        getView().submitOrderBenifitPeopleError(s);
    }

    /**
     * Mutates the given beans in place and adds those same objects to the result, so callers
     * holding them see the changes. Travellers come first and the contact last, and a null input
     * is simply skipped. Example: two selected travellers plus a contact give three entries with
     * user types 2, 2, 1, all carrying orderId.
     */
    public List<TravellerBean> getSelectedAndContactPeople(List<TravellerBean> selectedList, TravellerBean contactBean, String orderId) {
        List<TravellerBean> result = new ArrayList<>();
        //组装乘机人
        if (null != selectedList) {
            Iterator<TravellerBean> iterator = selectedList.iterator();
            while (iterator.hasNext()) {
                TravellerBean travellerBean = iterator.next();
                travellerBean.setUserType(2);
                travellerBean.setOrderId(orderId);
                result.add(travellerBean);
            }
        }
        //组装联系人
        if (null != contactBean) {
            // After tagging, the contact's id, user id and id number are cleared, while the
            // traveller beans keep theirs.
            contactBean.setUserType(1);
            contactBean.setOrderId(orderId);
            //联系人 id 置空
            contactBean.setId("");
            contactBean.setUserId("");

            //联系人不需要证件号
            contactBean.setIdNum("");
            result.add(contactBean);
        }
        return result;
    }
}
