/*
 * Callback contract through which a red-packet mall search reports either the found result bean or
 * a failure message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallSearchBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IRedpMallHomeView extends IBaseView {
    /**
     * 搜索到爱购物数据成功
     */
    void queryRedpMallDataSucess(RedpMallSearchBean redpMallSearchBean);

    /**
     * 搜索爱购物失败
     */
    void queryRedpMallDataFailed(String message);
}
