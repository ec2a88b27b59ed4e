/*
 * Validates and submits an account transfer through AccountPresentSubModel in two requests: an SMS
 * verification code request, and the transfer itself, which carries an authentication code and a
 * pay password. Both requests check the amount before showing the loading indicator, so rejected
 * input only produces a warning toast. Each request has an error or failed method and a success
 * method that hide the indicator and forward to the view. getPresentNum formats an amount string
 * on its own: through ConvertUtils for kind 1, and as a plain integer string otherwise.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountpresent;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentSubModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.PresentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent.IAccountPresentSubView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

public class AccountPresentSubPresenter extends BasePresenter<IAccountPresentSubView> {

    private AccountPresentSubModel presentSubModel;

    public AccountPresentSubPresenter() {

        presentSubModel = new AccountPresentSubModel(this);
    }


    public void getPhoneCheckingCode(final String phoneNum,
                                     final String presentNum,
                                     final String memo,
                                     final int presentKind) {


        // The phone number is checked first, so an invalid number is reported even when the amount
        // is also bad. MobileUtil decides what counts as valid.
        if (!MobileUtil.isChinaMainLandPhoneNum(phoneNum)) {

            getView().showWarningToastMessage("手机号不合法");
            return;
        }

        // This empty check comes before isPresentNumValid, which would also reject empty input, so
        // a blank amount gets its own message.
        if (TextUtils.isEmpty(presentNum)) {

            getView().showWarningToastMessage("转赠金额不能为空");
            return;
        }

        if (!isPresentNumValid(presentNum)) {

            getView().showWarningToastMessage("转赠金额不合法");
            return;
        }

        getView().showDataLoadingProcess("获取短信验证码...");

        // Only phone, memo and kind go to the model. The amount is validated here but not sent
        // with the code request.
        presentSubModel.getPhoneCheckingCode(phoneNum, memo, presentKind);

    }

    public void getPhoneCheckingCodeError(String msg) {

        getView().hideDataLoadingProcess();

        getView().getPhoneCheckingCodeError(msg);
    }

    public void getPhoneCheckingCodeSuccess() {

        getView().hideDataLoadingProcess();

        getView().getPhoneCheckingCodeSuccess();
    }

    public void requestAccountPresent(String receId,
                                      String presentNum,
                                      int presentKind,
                                      String memo,
                                      String authenCode,
                                      String payPwd) {

        // Uses the same two amount checks as the code request. receId, authenCode and payPwd go to
        // the model as given.
        if (TextUtils.isEmpty(presentNum)) {

            getView().showWarningToastMessage("转赠金额不能为空!");
            return;
        }

        if (!isPresentNumValid(presentNum)) {

            getView().showWarningToastMessage("转赠金额不合法");
            return;
        }

        getView().showDataLoadingProcess("");

        presentSubModel.requestAcccountPresent(receId, presentNum, presentKind, memo, authenCode, payPwd);

    }

    public void requestAccountPresentFailed(String msg) {

        getView().hideDataLoadingProcess();

        getView().requestAccountPresentFailed(msg);
    }

    public void requestAccountPresentSucess(PresentBean bean) {

        getView().hideDataLoadingProcess();

        getView().requestAccountPresentSucess(bean);
    }

    /**
     * Parses the amount as a float and accepts only values above zero. "12.5" passes, "0" and "-3"
     * fail, and "abc" throws NumberFormatException, which the catch turns into false.
     */
    private boolean isPresentNumValid(String presentNum) {

        if (!TextUtils.isEmpty(presentNum)) {

            float tempNum;
            try {
                tempNum = Float.parseFloat(presentNum);
            } catch (Exception ee) {

                ee.printStackTrace();

                return false;
            }

            return tempNum > 0 ? true : false;
        }

        return false;
    }

    public String getPresentNum(String presentNum, int presentKind) {

        // Kind 1 is read as a decimal and formatted by ConvertUtils.parsePointNumberByThousands.
        // Any other kind is read as an integer.
        if (presentKind == 1) {

            String resultNum = "0";

            float tempNum = 0;
            if (!TextUtils.isEmpty(presentNum)) {

                try {

                    tempNum = Float.parseFloat(presentNum);

                    resultNum = ConvertUtils.parsePointNumberByThousands(tempNum);

                } catch (Exception ee) {
                    ee.printStackTrace();

                    resultNum = ConvertUtils.parsePointNumberByThousands(tempNum);
                }

            } else {
                resultNum = ConvertUtils.parsePointNumberByThousands(0);
            }

            return resultNum;

        } else {

            String resultNum = "0";

            int tempNum = 0;
            if (!TextUtils.isEmpty(presentNum)) {

                try {

                    // Only whole numbers parse here. "25" yields "25", while "2.5" throws and the
                    // catch falls back to "0".
                    tempNum = Integer.parseInt(presentNum);

                    resultNum = String.valueOf(tempNum);

                } catch (Exception ee) {
                    ee.printStackTrace();

                    resultNum = String.valueOf(tempNum);
                }

            } else {
                resultNum = String.valueOf(0);
            }

            return resultNum;
        }

    }


}
