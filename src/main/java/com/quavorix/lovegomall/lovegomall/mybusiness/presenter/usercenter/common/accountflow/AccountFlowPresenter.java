/*
 * Loads one month of account flow through FlowMonthModel, either as a plain list or by
 * classification, and reports back to the flow view. Both request methods check the year and
 * month, zero-pad the month and turn the year into a string. Paging values and the cdClass map go
 * to the model unchanged. An invalid date ends in a warning toast, with no indicator and no model
 * call. Each request kind has its own failed and success pair, which hide the indicator and
 * forward to the matching view method.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountflow;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.FlowMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.FlowMonthModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow.IAccountFlowView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.Map;

public class AccountFlowPresenter extends BasePresenter<IAccountFlowView> {

    FlowMonthModel flowMonthModel;

    public AccountFlowPresenter(){

        flowMonthModel = new FlowMonthModel(this);
    }

    public void requestMonthFlowList(int type, int year, int month, int pageNum, int pageSize, Map<String, String> cdClass) {


        // Both year and month must be above zero. No other range is checked here, and a year or
        // month of 0 falls to the warning branch.
        if (year > 0 && month > 0) {

            getView().showDataLoadingProcess("");

            String realMonth;
            // Pads single-digit months: month 3 becomes "03", while month 12 becomes "12".
            if (month <=  9) {

                realMonth = "0" + month;
            } else {
                realMonth = String.valueOf(month);
            }

            flowMonthModel.requestMonthFlowList(type, String.valueOf(year),
                    realMonth, pageNum, pageSize, cdClass);

        } else {


            getView().showWarningToastMessage("查询年月份不合法!");
            return;

        }

    }

    public void requestMonthFlowListFailed(String msg){

        getView().hideDataLoadingProcess();

        getView().requestMonthFlowListFailed(msg);
    }

    public void requestMonthFlowListSucess(FlowMonthBean bean){

        getView().hideDataLoadingProcess();

        getView().requestMonthFlowListSucess(bean);
    }

    /**
     * Same validation and padding as requestMonthFlowList, but the result comes back through the
     * classify callbacks below.
     */
    public void requestMonthFlowClassifyList(int type, int year, int month, int pageNum, int pageSize, Map<String, String> cdClass) {


        if (year > 0 && month > 0) {

            getView().showDataLoadingProcess("");

            String realMonth;
            if (month <=  9) {

                realMonth = "0" + month;
            } else {
                realMonth = String.valueOf(month);
            }

            flowMonthModel.requestMonthFlowClassifyList(type, String.valueOf(year),
                    realMonth, pageNum, pageSize, cdClass);

        } else {

            getView().showWarningToastMessage("查询年月份不合法!");
            return;

        }

    }

    public void requestMonthFlowClassifyFailed(String msg){

        getView().hideDataLoadingProcess();

        getView().requestMonthFlowClassifyFailed(msg);
    }

    public void requestMonthFlowClassifySucess(FlowMonthBean bean){

        getView().hideDataLoadingProcess();

        getView().requestMonthFlowClassifySucess(bean);
    }

}
