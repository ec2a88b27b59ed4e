package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 协商记录：记录随售后详情一起传入，没有自己的请求
 */
public interface IApplyAfterSaleTalkView extends IBaseView {
}
