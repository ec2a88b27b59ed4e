/*
 * Toast and loading-dialog calls a presenter makes on its view; BaseFragment implements all four.
 */
package com.quavorix.lovegomall.lovegomall.mycore.base;

/**
 * Mvp模式基类
 */

public interface IBaseView {
    void showNomalToastMessage(String msg);

    void showWarningToastMessage(String msg);

    void showDataLoadingProcess(String msg);

    void hideDataLoadingProcess();
}
