/*
 * Keeps the talk presenter handed to its constructor and nothing else; it makes no requests and
 * reads no data.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ApplyAfterSaleTalkPresenter;

public class ApplyAfterSaleTalkModel {

    private ApplyAfterSaleTalkPresenter mPresenter;

    public ApplyAfterSaleTalkModel(ApplyAfterSaleTalkPresenter applyAfterSaleTalkPresenter) {
        mPresenter = applyAfterSaleTalkPresenter;
    }
}
