/*
 * Callbacks a commission presenter uses to hand results back to its screen: one delivers the
 * loaded commission data, the other a failure message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commission.PersonalCommissionBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface ICommissionView extends IBaseView {
    public void requestCommissionSucess(PersonalCommissionBean mPersonalCommissionBean);
    public void requestCommissionFailed(String error);

}
