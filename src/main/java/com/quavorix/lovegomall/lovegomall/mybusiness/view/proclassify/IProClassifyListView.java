/*
 * Callbacks the product category list screen implements so its presenter can report results:
 * category content loading and filtered product search each have a success method taking the data
 * and an error method taking a message, while refreshing the category popup has only a data
 * method.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IProClassifyListView extends IBaseView{
    /*
     * 请求分类分类集合内容，成功和失败回调
     * */
    void requestClassifyContentSucess(List<ProClassifyBean> data);
    void requestClassifyContentError(String message);
    /*刷新POPUPWIN数据*/
    void refreshClassifyPopWindow(List<ProClassifyBean> data);
    /*根据筛选搜索结果回调*/
    void searchGoodSuccess(LGProductSearchBean data);
    void searchGoodError(String message);
}
