package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * View callbacks for the message kinds list (unread counts and the latest rows of each kind).
 */
public interface IMsgView extends IBaseView {
    /**
     * currentPage is the page number the request was made for.
     */
    void getMsgDataSuccess(int currentPage, MsgBean msgBean);

    void getMsgDataError(String msg);
}
