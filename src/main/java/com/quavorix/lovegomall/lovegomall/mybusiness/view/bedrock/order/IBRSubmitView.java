/*
 * Callbacks through which the order-submit screen learns the results of its steps: discount
 * recalculation, order commit, fetching parameters for each payment channel, and the final payment
 * result. Each step has its own success and error methods.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IBRSubmitView extends IBaseView {
    void cutDownDiscountSuccess(LGBRSubmBalanceData lgbrSubmBalanceData);

    void cutDownDiscountError(String msg);

    void commitOrderSuccess(OrderSubmitRes orderSubmitRes);

    /**
     * Unlike the other error callbacks, this one also receives a code beside the message.
     */
    void commitOrderError(String code, String msg);

    void requestWeiXinPayParasError(String msg);

    void requestAliPayParasError(String msg);

    /**
     * UnionPay is the only channel here whose success callback hands back a parameter string.
     */
    void requestUnionPayParasSuccess(String payParas);

    void requestUnionPayParasError(String msg);

    void resPaySuccess();
    void resPayCancle();
    void resPayError(String msg);

}
