/*
 * Declares the callbacks an after-sale detail screen receives. Each request (reasons, detail data,
 * image upload, record creation, product lookup) has a success method with the loaded data and an
 * error method with a message string.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

public interface IAfterSaleDetailView extends IBaseView {
    void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> reasons);
    void getReasonDataError(String error);

    void getDataSuccess(LGAfterSaleDetailBean afterSaleDetailBean);
    void getDataError(String error);

    /**
     * Success carries the uploaded image's URL together with a position index, so the receiver can
     * tell which image it belongs to.
     */
    void upLoadImageeSuccess(int position, String imageUrl);
    void upLoadImageError(String error);

    void creatAfterSaleRecordSuccess(String data);
    void creatAfterSaleRecordError(String error);

    void queryGoodDetailByIdSuccess(LGProductDetailBean lgProductDetailBean, LGProSkuBean defaultSelectedLGProSku);
    void queryGoodDetailByIdError(String error);
}
