/*
 * Marker view contract for the welcome screen, adding nothing to IBaseView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.welcomepage;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IWelcomePageView extends IBaseView {
}
