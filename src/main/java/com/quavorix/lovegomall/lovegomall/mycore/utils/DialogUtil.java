/*
 * Manages app-wide dialogs created on the application Context and kept in static fields, so any
 * page can open or close them. Both public global-dialog methods go through showGlobal, which
 * first closes the previous global dialog. As a result, only one global dialog is referenced at a
 * time. The register dialog has its own field and close path, and button taps call the caller's
 * CommonDialogInterface before dismissing.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Intent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.GlobalDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.RegisterDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UniverserDialog;

/**
 * 全局弹框：以系统提示窗的形式显示在任意页面之上，用应用的 Context 创建，
 * 同一时刻只保留一个全局弹框。
 */
public class DialogUtil {

    /** 红包首页，由注册红包弹框的“查看红包”打开 */
    private static final String RED_PACKET_HOME_ACTIVITY =
            "com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity";

    /**
     * Cleared by hideGlobalCommonSingleBtDialog but not by the button handlers, so after a tap it
     * may still point at a dismissed dialog.
     */
    private static GlobalDialog globalDialog;
    private static RegisterDialog registerDialog;

    /**
     * 单按钮全局弹框，点按钮执行 doRightOperation 后关闭
     */
    public static void showGlobalCommonSingleBtDialog(String title, String content, String btText,
                                                      final BaseActivity.CommonDialogInterface dialogInterface) {
        showGlobal(title, content, btText, "", true, dialogInterface);
    }

    /**
     * 双按钮全局弹框：左按钮 doLeftOperation，右按钮 doRightOperation，点后关闭
     */
    public static void showGlobalCommonDialog(String title, String content, String leftText, String rightText,
                                              final BaseActivity.CommonDialogInterface dialogInterface) {
        showGlobal(title, content, leftText, rightText, false, dialogInterface);
    }

    /**
     * 关闭当前的全局弹框（没有时什么也不做）
     */
    public static void hideGlobalCommonSingleBtDialog() {
        // isShowing skips a dialog that a button tap already closed; the field is cleared either
        // way.
        if (globalDialog != null) {
            if (globalDialog.isShowing()) {
                globalDialog.dismiss();
            }
            globalDialog = null;
        }
    }

    /**
     * 登录后的注册红包弹框：关闭按钮关闭弹框，“查看红包”关闭弹框并打开红包首页
     */
    public static void showRegisterDialog(ActiveBean activeBean) {
        // An open register dialog is closed before the field moves to the new one, so the old
        // instance is not left on screen unreferenced.
        if (registerDialog != null && registerDialog.isShowing()) {
            registerDialog.dismiss();
        }
        registerDialog = new RegisterDialog(BaseApplication.getInstance(), activeBean);
        registerDialog.setOnConfirmListener(new RegisterDialog.OnConfirmListener() {
            @Override
            public void onCloseListener() {
                dismissRegisterDialog();
            }

            @Override
            public void watchRedPacketListener() {
                dismissRegisterDialog();
                Intent intent = new Intent();
                // The target activity is named by string, so a wrong name shows up only at tap
                // time, as ActivityNotFoundException from startActivity.
                intent.setClassName(BaseApplication.getInstance(), RED_PACKET_HOME_ACTIVITY);
                // Starting an activity from the application Context, which has no activity task of
                // its own, requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            }
        });
    }

    private static void dismissRegisterDialog() {
        if (registerDialog != null) {
            if (registerDialog.isShowing()) {
                registerDialog.dismiss();
            }
            registerDialog = null;
        }
    }

    private static void showGlobal(String title, String content, String leftText, String rightText, boolean isSingle,
                                   final BaseActivity.CommonDialogInterface dialogInterface) {
        hideGlobalCommonSingleBtDialog();
        // In the single-button form the button text arrives as leftText and rightText is empty.
        final GlobalDialog dialog = new GlobalDialog(BaseApplication.getInstance(), title, content, leftText, rightText, isSingle);
        globalDialog = dialog;
        dialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void okClickListener() {
                // A null dialogInterface is allowed; the button then only closes the dialog.
                if (dialogInterface != null) {
                    dialogInterface.doRightOperation();
                }
                // Dismisses the captured instance rather than the static field, so a tap on an
                // older dialog cannot close a newer one.
                dialog.dismiss();
            }

            @Override
            public void cancelClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doLeftOperation();
                }
                dialog.dismiss();
            }
        });
    }
}
