/*
 * Callbacks through which a presenter reports the loaded personal love-oil data, or a failed
 * request, to the screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.loveoil.PersonalLoveOil;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface ILoveOilHomeView  extends IBaseView{
    void requestLoveOilSucess(PersonalLoveOil mPersonalLoveOil);

    void requestLoveOilFailed();
}
