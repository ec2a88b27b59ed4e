/*
 * View contract for the add-address screen; it adds nothing to IBaseView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.shopaddress;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAddAddressView extends IBaseView {
}
