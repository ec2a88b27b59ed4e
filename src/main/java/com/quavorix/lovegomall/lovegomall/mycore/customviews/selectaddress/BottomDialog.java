/*
 * Shows an AddressSelector's view in a dialog docked to the bottom of the screen, full width and a
 * fixed 527dp tall. Every public method forwards to the one selector made in the constructor.
 * Callers set a listener, then give province data through setSelectorData, which wraps it in an
 * LGAddressProvider. Later, refreshStreetData turns StreetBean entries into Street models and
 * passes the result to the selector.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.quavorix.livelibrary.live.util.ScreenUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.StreetBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.StreetDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.LGAddressProvider;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Street;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {
    //内容View
    private AddressSelector selector;

    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        // Runs after super so the bottom_dialog style is in place before the content and window
        // are set.
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context);
        //设置内容
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is converted from dp to pixels, so it stays the same physical size on any
        // screen rather than fitting the content.
        p.height = ScreenUtil.dip2px(527);
        window.setAttributes(p);
        //设置Gravity
        window.setGravity(Gravity.BOTTOM);

    }

    /**
     * 设置选择地址监听器
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * Builds a new provider on each call, so data given earlier is replaced rather than merged.
     */
    public void setSelectorData(List<ProvinceBean> provinceBeans){
        LGAddressProvider addressProvider = new LGAddressProvider();
        addressProvider.setAddressData(provinceBeans);
        selector.setAddressProvider(addressProvider);
    }

    /**
     * 刷新街道信息
     */
    public void refreshStreetData(StreetBean streetBean) {
        // Stays null when the bean, its address list or that list is empty, so the selector gets
        // null instead of an empty list.
        List<Street> streets = null;
        if (streetBean != null && streetBean.getAddress() != null && streetBean.getAddress().size() > 0) {
            streets = new ArrayList<Street>();
            for (int i = 0; i < streetBean.getAddress().size(); i++) {
                StreetDetailBean streetDetailBean = streetBean.getAddress().get(i);
                Street street = new Street();
                street.setId(streetDetailBean.getId());
                street.setName(streetDetailBean.getName());
                // Copies the county id so each street keeps its link to the county it belongs to.
                street.setCounty_id(streetDetailBean.getCountyId());
                streets.add(street);
            }
        }
        selector.refreshStreetData(streets);
    }
}
