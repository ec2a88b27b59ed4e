/*
 * Holds an ApplyAfterSaleTalkModel built with this presenter for IApplyAfterSaleTalkView; the
 * presenter itself declares no requests or callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.ApplyAfterSaleTalkModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IApplyAfterSaleTalkView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class ApplyAfterSaleTalkPresenter extends BasePresenter<IApplyAfterSaleTalkView> {

    private ApplyAfterSaleTalkModel mModel=new ApplyAfterSaleTalkModel(this);


}
