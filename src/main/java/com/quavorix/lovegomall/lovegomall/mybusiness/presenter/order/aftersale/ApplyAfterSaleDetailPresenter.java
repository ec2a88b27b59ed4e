/*
 * Drives the after-sale detail screen. It loads a service record, cancels it, confirms receipt,
 * submits the customer's return logistics and pays through WeChat or Alipay. Each public request
 * shows the view's loading indicator and hands off to ApplyAfterSaleDetailModel, which is built
 * with this presenter so it can report back. The matching Success and Error methods hide the
 * indicator and forward the outcome to IApplyAfterSaleDetailView. Alipay runs PayTask on a worker
 * thread and routes its result map back through mHandler with message code 101 before the view is
 * told.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.ApplyAfterSaleDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSaleDoorBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSaleLogistBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSaleLogistItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSalePhotoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSaleSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleFillInBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleLogistBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IApplyAfterSaleDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;
import com.quavorix.lovegomall.thirdpartylib.alipay.PayResult;
import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;
import com.quavorix.lovegomall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyAfterSaleDetailPresenter  extends BasePresenter<IApplyAfterSaleDetailView> {

    /**
     * The model is created with the presenter as its argument, so it holds the object whose
     * Success and Error methods it reports to.
     */
    private ApplyAfterSaleDetailModel mModle = new ApplyAfterSaleDetailModel(this);

    public void getApplyAfterSaleDetailData(String afterSaleId) {
        getView().showDataLoadingProcess("正在加载数据...");
       mModle.getApplyAfterSaleDetailData(afterSaleId);
    }

    public void getApplyAfterSaleDetailDataSuccess(LGApplyAfterSaleDetailBean bean) {
        getView().hideDataLoadingProcess();
        getView().getApplyAfterSaleDetailDataSuccess(bean);
    }

    public void getApplyAfterSaleDetailDataError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().getApplyAfterSaleDetailDataError(errorMessage);
    }

    public void toCancleAfterSales(String afterSaleId) {
        getView().showDataLoadingProcess("正在加载数据...");
       mModle.toCancleAfterSales(afterSaleId);
    }

    public void toCancleAfterSalesSuccess(String obj) {
        getView().hideDataLoadingProcess();
        getView().toCancleAfterSalesSuccess(obj);
    }

    public void toCancleAfterSalesError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().toCancleAfterSalesError(errorMessage);
    }

    /**
     * Builds the request body from the fill-in form and the loaded service record, then sends it
     * as JSON. When ismIfBackLeave() is 0 it fills both the per-depot return list and a door
     * pickup entry, and sends "1" as the third constructor argument. Any other value sends "0"
     * with both lists null. Both branches copy order id, service state, service id, remark and
     * freight compensation as strings built with "" + value, so a null field is sent as the text
     * "null".
     */
    public void creatAfterSaleLogistics(LGApplyAfterSaleFillInBean applyAfterSaleFillInBean,LGApplyAfterSaleDetailBean aftersaleInfo) {

        getView().showDataLoadingProcess("数据正在加载中...");
        CreatAfterSaleLogistBean bean = null;

        if (applyAfterSaleFillInBean.ismIfBackLeave() == 0) {
            List<CreatAfterSaleLogistItemBean> returnDepotList = new ArrayList<>();

            int i = 0;
            // The null check is repeated on each pass, so a null return list leaves
            // returnDepotList empty instead of throwing. Each entry's own sku list must be
            // non-null.
            while (applyAfterSaleFillInBean.getReturnDepotList()!= null && i < applyAfterSaleFillInBean.getReturnDepotList().size()) {
                LGApplyAfterSaleLogistBean entity = applyAfterSaleFillInBean.getReturnDepotList().get(i);
                ArrayList<CreatAfterSaleSkuBean> retunSkuList = new ArrayList<CreatAfterSaleSkuBean>();
                for (int j = 0; j < entity.getSkuList().size(); j++) {
                    LGOrderSkuDetailBean skus = entity.getSkuList().get(j);
                    // Each sku keeps its id and quantity, and its combine type is sent as a
                    // string, so a combine type of 2 becomes "2".
                    CreatAfterSaleSkuBean bean1 = new CreatAfterSaleSkuBean(skus.getSkuId(), skus.getQuantity(), "" + skus.getSkuCombineType());
                    retunSkuList.add(bean1);
                }
                ArrayList<CreatAfterSalePhotoBean> photolist = new ArrayList<CreatAfterSalePhotoBean>();
                // Exactly one photo goes with each return entry: that entry's logistics photo,
                // with type 1.
                CreatAfterSalePhotoBean photobean = new CreatAfterSalePhotoBean(entity.getLogistPhotoImg(), 1);
                photolist.add(photobean);

                // One item is built per return entry. The entry must have a delivery company,
                // because its id is read without a null check and then sent as a string.
                CreatAfterSaleLogistItemBean creatItembean = new CreatAfterSaleLogistItemBean("" + entity.getStorageId(), "" + entity.getTakeDeliveryPeople(), "" + entity.getTakeDeliveryAddress(), "" + entity.getTakeDeliveryPhone(), retunSkuList, "" + entity.getDeliveryCompanyBean().getId(), entity.getLogistNo(), photolist);
                returnDepotList.add(creatItembean);
                i = i + 1;
            }
            // Stays null when there are no door entries, so the request then carries no door
            // pickup.
            CreatAfterSaleDoorBean doorDepot = null;
            int t = 0;
            // The skus of every door entry go into one list, so the last doorDepot carries them
            // all. The address fields always come from the single form address.
            ArrayList<CreatAfterSaleSkuBean> doorSkuList = new ArrayList<CreatAfterSaleSkuBean>();
            while (applyAfterSaleFillInBean.getDoorDepotList() != null && t < applyAfterSaleFillInBean.getDoorDepotList().size()) {
                LGApplyAfterSaleLogistBean getDoorList = applyAfterSaleFillInBean.getDoorDepotList().get(t);
                for (int k = 0; k < getDoorList.getSkuList().size(); k++) {
                    LGOrderSkuDetailBean skus = getDoorList.getSkuList().get(k);
                    CreatAfterSaleSkuBean bean2 = new CreatAfterSaleSkuBean(skus.getSkuId(), skus.getQuantity(),"" +skus.getSkuCombineType());
                    doorSkuList.add(bean2);
                }
                // Needs a non-null getAddressInfo() whenever a door entry exists, and always uses
                // type 3. With door entries holding 2 skus and 1 sku, the final doorDepot carries
                // all 3.
                doorDepot = new CreatAfterSaleDoorBean(applyAfterSaleFillInBean.getAddressInfo().getUserName(), applyAfterSaleFillInBean.getAddressInfo().getFullAddress(), applyAfterSaleFillInBean.getAddressInfo().getUserPhone(), applyAfterSaleFillInBean.getAddressInfo().getId(), 3, doorSkuList);
                t = t + 1;
            }
            bean = new CreatAfterSaleLogistBean("" + aftersaleInfo.getOrderId(), "" + aftersaleInfo.getServiceState(), "1", "" + aftersaleInfo.getServiceId(), "" + applyAfterSaleFillInBean.getRemark(), "1","" + aftersaleInfo.getFreightCompensate(), returnDepotList, doorDepot);
        } else {
            bean = new CreatAfterSaleLogistBean("" + aftersaleInfo.getOrderId(), "" + aftersaleInfo.getServiceState(), "0", "" + aftersaleInfo.getServiceId(), "" + applyAfterSaleFillInBean.getRemark(), "1", "" + aftersaleInfo.getFreightCompensate(), null, null);
        }
        // Gson serialises the bean's fields, and that string is what the model sends. With Gson's
        // default settings, the null lists of the else branch are left out of the JSON.
        Gson gson = new Gson();
        String toCancleAfterSalesBeanStr = gson.toJson(bean);
        Log.e("devlog", "--creatAfterSaleLogistics---" + toCancleAfterSalesBeanStr.toString());
       mModle.creatAfterSaleLogistics(toCancleAfterSalesBeanStr);
    }

    public void creatAfterSaleLogisticsSuccess(String obj) {
        getView().hideDataLoadingProcess();
        getView().creatAfterSaleLogisticsSuccess(obj);
    }

    public void creatAfterSaleLogisticsError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().creatAfterSaleLogisticsError(errorMessage);
    }

    public void userConfirmReceipt(String afterSaleId) {
        getView().showDataLoadingProcess("正在加载数据...");
       mModle.userConfirmReceipt(afterSaleId);
    }

    public void userConfirmReceiptSuccess(String obj) {
        getView().hideDataLoadingProcess();
        getView().userConfirmReceiptSuccess(obj);
    }

    public void userConfirmReceiptError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().userConfirmReceiptError(errorMessage);
    }


    /*************************weixin  支付*******************************/
    /**
     * 微信支付加载支付参数
     */
    public void requestWeiXinPay(String orderSn, String payChannel, float accountPay, String serverParasType) {
        // Only fetches the payment parameters. The WeChat client is opened later, in
        // requestWeiXinPaySuccess, once the model returns them; serverParasType is passed on to
        // both steps.
        getView().showDataLoadingProcess("获取微信支付信息...");
        mModle.resWeiXinPay(orderSn, payChannel, accountPay, serverParasType);

    }

    /**
     * 请求微信支付参数成功
     *
     * @param payParas        :微信支付参数
     * @param serverParasType :服务器参数
     */
    public void requestWeiXinPaySuccess(PayWeiXinParas payParas, String serverParasType) {
        // Hides the indicator, then hands the parameters to WeiXinManager. Success, error and
        // cancel arrive later through the listener, and each one hides the indicator again before
        // telling the view.
        getView().hideDataLoadingProcess();
        WeiXinManager.getInstance(getContext()).pay(payParas, new WXPayEntryActivity.OnPayRespListen() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                getView().hideDataLoadingProcess();
                getView().resPaySuccess();
            }

            @Override
            public void onError(BaseResp baseResp) {
                getView().hideDataLoadingProcess();
                // The BaseResp is not inspected, so every error reaches the view as the same fixed
                // message.
                getView().resPayError("支付失败");

            }

            @Override
            public void onCancel(BaseResp baseResp) {
                getView().hideDataLoadingProcess();
                getView().resPayCancle();

            }

        }, serverParasType);
    }

    /**
     * Called when the parameters could not be obtained, before the WeChat client is opened. It
     * uses a separate view method from payment failures.
     */
    public void requestWeiXinPayError(String error) {
        getView().hideDataLoadingProcess();
        getView().requestWeiXinPayParasError(error);
    }

    /**
     * 支付宝支付获取参数
     */
    public void requestAliPay(String orderSn, String payChannel, float accountPay, String serverParasType) {

        // Mirrors the WeChat flow: this only asks the model for the order string, and paying
        // starts in requestAliPaySuccess.
        getView().showDataLoadingProcess("获取支付宝支付信息...");
       mModle.resAliPay(orderSn, payChannel, accountPay, serverParasType);

    }

    public void requestAliPaySuccess(AlipayParas aliPayParas) {
        getView().hideDataLoadingProcess();
        // Payment starts only with a non-null bean, a non-empty body and a context; otherwise the
        // view gets a parameters error. The context is cast to Activity, so it must be one or the
        // cast throws.
        if ((aliPayParas != null) && !TextUtils.isEmpty(aliPayParas.getBody()) && (getContext()!=null))
        {
            this.aliPaly(aliPayParas.getBody(), (Activity) getContext());

        }
        else
        {
            getView().requestAliPayParasError("获取支付宝支付信息失败");
        }
    }

    public void requestAliPayError(String error) {
        getView().hideDataLoadingProcess();
        getView().requestAliPayParasError(error);

    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the presenter. The payment thread posts here, so the view is updated on that thread
     * and not on the worker.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 101 is the one aliPaly sets on its message; any other code is ignored.
                case 101: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "6001")) {
                        getView().hideDataLoadingProcess();
                        getView().resPayCancle();
                    } else if (TextUtils.equals(resultStatus, "9000")) {
                        getView().hideDataLoadingProcess();
                        getView().resPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        getView().hideDataLoadingProcess();
                        getView().resPayError("支付失败");
                    } else {
                        // 该支付其他支付错误
                        getView().hideDataLoadingProcess();
                        getView().resPayError("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Starts a new thread on each call, since PayTask.payV2 blocks until the Alipay flow ends. The
     * true argument asks the SDK to show its own loading UI. The result map is wrapped in a
     * message with code 101 and sent to mHandler, so completion reaches the view through
     * handleMessage.
     */
    public void aliPaly(final String orderInfo, final Activity activity) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 101;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread aliPayThread = new Thread(payRunnable);
        aliPayThread.start();
    }

}
