/*
 * Builds the delivery company list from the local greenDAO database, not the network. It reads all
 * stored companies and those whose DeliveryType is 1, puts both lists into one DeliveryCompanyList
 * and passes it to the presenter before requestDeliveryCompanyList returns.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyList;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.DeliveryCompanyListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.DeliveryCompanyBeanDao;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;

import java.util.ArrayList;
import java.util.List;

public class DeliveryCompanyListModel {
    private DeliveryCompanyListPresenter deliveryPresenter;

    public DeliveryCompanyListModel(DeliveryCompanyListPresenter deliveryPresenter) {
        this.deliveryPresenter = deliveryPresenter;
    }

    /**
     * Runs both queries on the calling thread before notifying. There is no error callback, so a
     * failed query shows up only as an empty list.
     */
    public void requestDeliveryCompanyList() {
        List<DeliveryCompanyBean> allDeliveryList = queryAllDeliverys();
        List<DeliveryCompanyBean> hotDeliveryList = queryHotDeliverys();
        DeliveryCompanyList deliveryCompanyList = new DeliveryCompanyList();
        deliveryCompanyList.setHotDeliveryList(hotDeliveryList);
        deliveryCompanyList.setDeliveryList(allDeliveryList);
        deliveryPresenter.requestDeliveryListSucess(deliveryCompanyList);
    }

    private List<DeliveryCompanyBean> queryAllDeliverys() {
        List<DeliveryCompanyBean> allDeliverys = new ArrayList<>();
        // Starting from an empty list means that any exception, including one from GreenDBHelper
        // or the session, is printed and an empty list is returned, never null.
        try {
            allDeliverys = GreenDBHelper.getInstance().getSession().getDeliveryCompanyBeanDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allDeliverys;
    }

    private List<DeliveryCompanyBean> queryHotDeliverys() {
        List<DeliveryCompanyBean> hotDeliverys = new ArrayList<>();
        try {
            // Rows with DeliveryType 1 are also in the full list, so such a company appears in
            // both lists.
            hotDeliverys = GreenDBHelper.getInstance().getSession().getDeliveryCompanyBeanDao().queryBuilder().
                    where(DeliveryCompanyBeanDao.Properties.DeliveryType.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hotDeliverys;
    }
}
