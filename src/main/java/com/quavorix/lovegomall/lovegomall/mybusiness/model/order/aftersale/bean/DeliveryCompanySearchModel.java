/*
 * Searches the local greenDAO table of carriers by name and reports matches to a
 * DeliveryCompanySearchPresenter, synchronously on the calling thread. A non-empty key becomes a
 * substring match on the name, sorted by ascending id. An empty or null key skips the query and
 * reports an empty list as a success.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.DeliveryCompanySearchPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.DeliveryCompanyBeanDao;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 *  查询匹配的快递公司
 */

public class DeliveryCompanySearchModel {
    private DeliveryCompanySearchPresenter deliveryPresenter;
    public DeliveryCompanySearchModel(DeliveryCompanySearchPresenter presenter) {
        deliveryPresenter = presenter;
    }

    /**
     * 根据关键字查询快递公司，关键字为空时返回空列表
     * @param searchKey
     */
    public void queryDeliveryByKey(String searchKey) {
        List<DeliveryCompanyBean> deliveryCompanyList = new ArrayList<>();
        // The builder is obtained before the try block, so an exception while opening the session
        // or DAO is not turned into searchDeliveryError.
        QueryBuilder queryBuilder = GreenDBHelper.getInstance().getSession().getDeliveryCompanyBeanDao().queryBuilder();
        try {
            if (!TextUtils.isEmpty(searchKey)) {
                // Wrapping the key in % matches it anywhere in the name, e.g. key "ex" matches
                // "Express"; a % or _ inside the key also acts as a SQL LIKE wildcard.
                queryBuilder = queryBuilder.where(DeliveryCompanyBeanDao.Properties.DeliveryName.like("%" + searchKey + "%"));
                queryBuilder = queryBuilder.orderAsc(DeliveryCompanyBeanDao.Properties.Id);
                deliveryCompanyList = queryBuilder.list();
            }
            deliveryPresenter.searchDeliverySuccess(deliveryCompanyList);
        } catch (Exception e) {
            deliveryPresenter.searchDeliveryError("没有匹配的数据");
        }

    }
}
