/*
 * Callbacks that the sign-in screen receives for checking today's sign-in state and for claiming
 * the sign-in red packet. checkSignInFailed takes the message first and the code second.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.active;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface ISignInView extends IBaseView {

    void checkSignInSucess(ActiveBean activeBean);

    void checkSignInFailed(String errorMessage, String errorCode);

    void requestSignInRedPacketSucess(ActiveBean activeBean);

    void requestSignInRedPacketFailed(String errorMessage, String code);

}
