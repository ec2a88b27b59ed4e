package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.butlerservice;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 *  管家服务
 */

public interface IButlerServiceView extends IBaseView {

    /**
     * 上传图片接口
     * @param index
     * @param str
     */
    void upLoadImageeSuccess(int index,String str);

    /**
     * 上传图片接口
     * @param str
     */
    void upLoadImageError(String str);


    /**
     * 提交管家信息
     * @param str
     */
    void toSubmitButlerSuccess(String str);

    /**
     * 提交管家信息
     * @param str
     */
    void toSubmitButlerError(String str);


}
