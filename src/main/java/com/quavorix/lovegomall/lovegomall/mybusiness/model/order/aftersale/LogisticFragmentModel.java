/*
 * Keeps the LogisticFragmentPresenter handed to its constructor in a private field and defines no
 * other behaviour.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.LogisticFragmentPresenter;

/**
 * 物流详情
 */

public class LogisticFragmentModel {
    private LogisticFragmentPresenter mPresenter;

    public LogisticFragmentModel(LogisticFragmentPresenter presenter) {
        mPresenter = presenter;
    }
}
