/*
 * Backs the return-logistics fill-in screen. It loads fill-in data and uploads local images
 * through AfterSaleFillInLogisModel, showing a loading indicator before each model call and hiding
 * it in the matching Success or Error callback. On success it splits the returned logistics
 * entries into two lists by external platform before handing the bean to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleFillInLogisModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleFillInBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleLogistBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IAfterSaleFillInLogisView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;

public class AfterSaleFillInLogisPresenter extends BasePresenter<IAfterSaleFillInLogisView> {
    private AfterSaleFillInLogisModel mModel;

    public AfterSaleFillInLogisPresenter() {
        mModel = new AfterSaleFillInLogisModel(this);
    }

    public void getFillInData(String afterSaleId) {
        getView().showDataLoadingProcess("数据正在加载中...");
        mModel.getFillInData(afterSaleId);
    }

    /**
     * A null bean is reported as an error with an empty message, after the indicator has been
     * hidden.
     */
    public void getFillInDataSuccess(LGApplyAfterSaleFillInBean fillInBean) {
        getView().hideDataLoadingProcess();
        if (fillInBean != null) {
            ArrayList<LGApplyAfterSaleLogistBean> list1 = new ArrayList<>();//上门回寄京东物流
            ArrayList<LGApplyAfterSaleLogistBean> list2 = new ArrayList<>();//回寄物流

            // The null check sits in the loop condition, so a null logistics list leaves both
            // lists empty; only entries whose platform is exactly "jd" go to the door list, and
            // all others, including a null platform, go to the return list.
            for (int i = 0; fillInBean.getReturnSkuLogistics() != null && i < fillInBean.getReturnSkuLogistics().size(); i++) {
                if ("jd".equals(fillInBean.getReturnSkuLogistics().get(i).getExternalPlatform())) {
                    list1.add(fillInBean.getReturnSkuLogistics().get(i));
                } else {
                    list2.add(fillInBean.getReturnSkuLogistics().get(i));
                }
            }
            // Both lists are set even when empty, replacing whatever the bean held.
            fillInBean.setDoorDepotList(list1);
            fillInBean.setReturnDepotList(list2);

            getView().getFillInDataSuccess(fillInBean);
        } else
            getView().getFillInDataError("");
    }

    public void getFillInDataError(String msg) {
        getView().hideDataLoadingProcess();
        getView().getFillInDataError(msg);
    }

    /**
     * An empty path or a missing file shows a warning toast and returns before the loader is
     * shown, so no upload starts.
     */
    public void upLoadImage(int position, String imgUri) {
        if (TextUtils.isEmpty(imgUri)) {
            getView().showWarningToastMessage("获取本地图片错误");
            return;
        }

        File urlFile = new File(imgUri);
        if (!urlFile.exists()) {
            getView().showWarningToastMessage("获取本地图片失败");
            return;
        }
        getView().showDataLoadingProcess("上传图片中...");
        mModel.upLoadImageToQiniu(position, imgUri);
    }

    public void upLoadImageeSuccess(int position, String imgUrl) {
        getView().hideDataLoadingProcess();
        getView().upLoadImageeSuccess(position, imgUrl);
    }

    public void upLoadImageError(String msg) {
        getView().hideDataLoadingProcess();
        getView().upLoadImageError(msg);


    }


}
