/*
 * Backs the screen for entering return shipping details. It loads the fill-in data for an
 * after-sale order, reports it to AfterSaleFillInLogisPresenter, and keeps a local copy of the
 * delivery company list for keyword search. The presenter is updated first, and only then does a
 * new thread replace the stored company table, so the presenter call does not wait for the
 * database write. Picture upload is a chain: an upload token is fetched and cached, then the file
 * is sent and its URL built, with the index carried through to the presenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyList;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleFillInLogisPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleFillInLogisModel {

    private AfterSaleFillInLogisPresenter mPresenter;

    public AfterSaleFillInLogisModel(AfterSaleFillInLogisPresenter logisPresenter) {
        mPresenter = logisPresenter;
    }

    /**
     * 请求物流信息数据
     *
     * @param serviceOrderId
     */
    public void getFillInData(String serviceOrderId) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null id into the text "null" rather than leaving the map entry
        // null.
        map.put("serviceOrderId", String.valueOf(serviceOrderId));
        OKHttpBSHandler.getInstance().getFillInData(map).subscribe(new HttpObserver<LGApplyAfterSaleFillInBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.getFillInDataError(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(final LGApplyAfterSaleFillInBean afterSaleFillInBean) {
                //请求成功以后立即刷新数据
                mPresenter.getFillInDataSuccess(afterSaleFillInBean);

                //将物流公司列表写入数据库作为物流公司查询的本地历史库，本地用搜索关键字匹配查询
                if (afterSaleFillInBean != null && afterSaleFillInBean.getDeliveryCompanyList() != null) {
                    // The company list is taken from the reply before the thread starts. The
                    // thread is started only when the reply and its list are both non-null.
                    final DeliveryCompanyList deliveryList = afterSaleFillInBean.getDeliveryCompanyList();

                    //执行写入数据库操作
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveDeliveryListToLocalDB(deliveryList);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Replaces the whole stored company table: all rows are deleted, then the new list is inserted
     * in one transaction. The delete runs outside that transaction. If the insert throws, the
     * exception is only printed and the table stays empty until the next successful load.
     */
    private void saveDeliveryListToLocalDB(DeliveryCompanyList deliveryList) {
        if (deliveryList == null) {
            return;
        }

        try {
            List<DeliveryCompanyBean> deliverys = deliveryList.getDeliveryList();
            GreenDBHelper.getInstance().getSession().getDeliveryCompanyBeanDao().deleteAll();
            GreenDBHelper.getInstance().getSession().getDeliveryCompanyBeanDao().insertInTx(deliverys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same two-step flow as the detail model: fetch an upload token, cache it under
     * "qiniuUploadToken", then upload. A missing or empty token ends the flow with no presenter
     * callback.
     */
    public void upLoadImageToQiniu(final int index, final String userHeadFile) {
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                if (e != null && e.getMessage() != null) {
                    // getMessage already returns a String, so toString changes nothing. With no
                    // exception or no message, an empty string is reported.
                    mPresenter.upLoadImageError(e.getMessage().toString());
                } else {
                    mPresenter.upLoadImageError("");
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(QiNiuTokenBean res) {
                if (res != null && !TextUtils.isEmpty(res.getQiniuToken())) {
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", res.getQiniuToken());
                    upLoadHeadPic(index, userHeadFile, res.getQiniuToken());
                }
            }
        });
    }


    private void upLoadHeadPic(final int index, final String filePath, String token) {
        QiNiuUploadService.getInstance().uploadFile(filePath, token, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String key) {
                //上传成功回调
                String imageUrl = "https://images.shop.example/" + key;
                // The URL is the fixed prefix plus the returned key. Success goes to
                // upLoadImageeSuccess with the original index.
                mPresenter.upLoadImageeSuccess(index, imageUrl);
            }

            @Override
            public void onUploadFail(Error e) {
                //上传失败
                if (e != null && e.getMessage() != null) {
                    mPresenter.upLoadImageError(e.getMessage().toString());
                } else {
                    mPresenter.upLoadImageError("");
                }
            }
        });
    }


}
