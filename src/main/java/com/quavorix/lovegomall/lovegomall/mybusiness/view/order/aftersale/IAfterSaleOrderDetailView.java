/*
 * Marker view for an after-sale order detail screen; it adds nothing to IBaseView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAfterSaleOrderDetailView extends IBaseView {
}
