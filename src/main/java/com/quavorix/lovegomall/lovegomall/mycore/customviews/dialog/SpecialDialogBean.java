/*
 * Serializable row model for SpecialSelectDialog: dialogContent fills the row's name text and
 * dialogTip fills its tip text, and both stay null until set.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import java.io.Serializable;

public class SpecialDialogBean implements Serializable {
    private String dialogContent; //弹窗展示内容
    private String dialogTip;   //弹窗set备注值

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public String getDialogTip() {
        return dialogTip;
    }

    public void setDialogTip(String dialogTip) {
        this.dialogTip = dialogTip;
    }
}
