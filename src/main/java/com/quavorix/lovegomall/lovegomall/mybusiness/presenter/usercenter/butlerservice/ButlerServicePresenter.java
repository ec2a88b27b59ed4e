/*
 * Handles a butler-service screen that uploads local images and submits a service order. Images
 * are checked locally before ButlerServiceModel uploads them, and the type is carried back to the
 * view with the path. A submission converts the date to epoch milliseconds, numbers the image
 * paths, and serialises everything to JSON with Gson for the model. Each request shows a loading
 * indicator that its success and error methods hide.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.butlerservice;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSalePhotoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.butlerservice.ButlerServiceModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.butlerservice.ButlerSubmitBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.butlerservice.IButlerServiceView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ButlerServicePresenter extends BasePresenter<IButlerServiceView> {

    private ButlerServiceModel mModle;

    public ButlerServicePresenter(){
        mModle = new ButlerServiceModel(this);
    }

    public void upLoadImage(int type ,String imagePath){
        // Both checks run before the loading indicator is shown, so a bad path only produces a
        // warning. An empty or null path and a path with no file on disk get different messages.
        if(TextUtils.isEmpty(imagePath)){
            getView().showWarningToastMessage("获取本地图片错误");
            return;
        }else{
            File file = new File(imagePath);
            if(!file.exists()){
                getView().showWarningToastMessage("获取本地图片失败");
                return;
            }
        }
        getView().showDataLoadingProcess("上传图片中...");
        mModle.upLoadImageToQiniu(type ,imagePath);

    }

    public void upLoadImageSuccess(int type ,String nativePath) {
        getView().hideDataLoadingProcess();
        getView().upLoadImageeSuccess(type ,nativePath);
    }

    public void upLoadImageError(String message) {
        getView().hideDataLoadingProcess();
        getView().upLoadImageError(message);
    }

    public void toSubmitButler(String serveType, String userName, ArrayList<String> imgsPath, String address, String time, String yjMoney, String mobile) {
        getView().showDataLoadingProcess("数据加载中...");
        //时间转换
        String  milliTime = ConverToLongDate(time);
        //图片转换
        ArrayList<CreatAfterSalePhotoBean> imgsData = new ArrayList<>();
        // A null or empty list yields an empty image array. Otherwise each path is paired with its
        // list index, so the paths a and b become (a, 0) and (b, 1).
        if(imgsPath != null && imgsPath.size() > 0){
            for(int i = 0 ; i < imgsPath.size() ; i++){
                imgsData.add(new CreatAfterSalePhotoBean(imgsPath.get(i) , i));
            }
        }
        // The second field is always sent as an empty string.
        ButlerSubmitBean submitBean = new ButlerSubmitBean(serveType , "" , userName , address
                , milliTime , yjMoney , imgsData , mobile);

        Gson gson = new Gson() ;
        String createServiceJson = gson.toJson(submitBean);
        Log.e("vivi" , "--createServiceJson--"+createServiceJson);

        mModle.toSubmitButler(createServiceJson);
    }

    /**
     * Parses time as yyyy-MM-dd, giving midnight of that day in the device's default time zone,
     * and returns its epoch milliseconds as a string. Any exception, such as null input or text
     * that doesn't match the pattern, falls back to the current time instead of failing the
     * submission.
     */
    private String ConverToLongDate(String time) {
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date parse = format.parse(time);
            date = parse;
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        long millisecond = date.getTime();
        return String.valueOf(millisecond);
    }

    public void toSubmitButlerSuccess(String orderId) {
        getView().hideDataLoadingProcess();
        getView().toSubmitButlerSuccess(orderId);
    }

    public void toSubmitButlerError(String message) {
        getView().hideDataLoadingProcess();
        getView().toSubmitButlerError(message);
    }
}
