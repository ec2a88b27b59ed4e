package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 物流详情（一个包裹）
 */
public interface ILogisticFragmentView extends IBaseView {
}
