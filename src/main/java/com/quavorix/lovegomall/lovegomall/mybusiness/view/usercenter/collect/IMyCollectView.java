/*
 * Declares the callbacks a presenter uses to report back to the screen, with a success and an
 * error variant for deleting favourites and for a paged favourites query.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IMyCollectView extends IBaseView {

    void collectDeleteProductSuccess();

    void collectDeleteProductError(String msg);

    void collectProductQuerySuccess(List<LGShopCartProBean> productList);

    void collectProductQueryError(String msg);
}
