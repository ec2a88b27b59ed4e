/*
 * Holds a LogisticFragmentModel built with this presenter for ILogisticFragmentView; no requests
 * or callbacks are declared here.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LogisticFragmentModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ILogisticFragmentView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class LogisticFragmentPresenter extends BasePresenter<ILogisticFragmentView> {

    private LogisticFragmentModel mModel = new LogisticFragmentModel(this);
}
