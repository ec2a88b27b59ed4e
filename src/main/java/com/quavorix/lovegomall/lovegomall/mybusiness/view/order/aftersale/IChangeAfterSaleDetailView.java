/*
 * Callbacks for editing an after-sale request: one pair delivers the reason list or an error, the
 * other the edit result, an id on success or a message on failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

/**
 * 修改售后申请：原因列表及修改结果
 */
public interface IChangeAfterSaleDetailView extends IBaseView {
    void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> list);

    void getReasonDataError(String error);

    void changeAfterSaleRecordSuccess(String id);

    void changeAfterSaleRecordError(String message);
}
