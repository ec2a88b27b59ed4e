/*
 * Callbacks a category screen implements to receive results: loading all top-level categories, and
 * loading one category's second and third levels, each have a success and a failure method.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IProClassifyView extends IBaseView{
    void resGetAllProClassesSuccess(List<ProClassFirstBean> data);
    void resGetAllProClassesFailed(String errorMsg);
    void getSecondThirdProClassesSuccess(ProClassFirstBean data);
    void getSecondThirdProClassesFailed(String errorMsg);
}
