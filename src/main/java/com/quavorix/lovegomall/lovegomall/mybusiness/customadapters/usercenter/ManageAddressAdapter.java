/*
 * Shows shipping addresses, one ShopAddressBean per row. setDefalutAddress rewrites the default
 * flags on the given list, moves the new default to the top, and passes the list to the adapter.
 * convert reads those flags to choose each row's icon and text colour. The default, edit, delete
 * and top-area views are registered as child clicks, so their handling lives in the listener the
 * screen attaches.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.List;

public class ManageAddressAdapter extends BaseQuickAdapter<ShopAddressBean, BaseViewHolder> {

    /**
     * Both icons are loaded once in the constructor, so convert does not look them up for every
     * row.
     */
    private Drawable mChoice;
    private Drawable mUnChioce;

    public ManageAddressAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mUnChioce = ContextCompat.getDrawable(context, R.mipmap.address_default_address);
        mChoice = ContextCompat.getDrawable(context, R.mipmap.address_default_address_select);
    }


    /**
     * 设置默认 地址
     */
    public void setDefalutAddress(int defalutAddressPosition, List<ShopAddressBean> data) {
        if (data == null || data.size() == 0) return;
        ShopAddressBean defalutAddressBean = null;
        ShopAddressBean shopAddressBean = null;
        // An out-of-range position leaves both the list and the adapter unchanged.
        if (defalutAddressPosition >= 0 && defalutAddressPosition < data.size()) {
            shopAddressBean = data.get(0);
            for (int i = 0; i < data.size(); i++) {
                if (i == defalutAddressPosition) {
                    // "2" marks the default and "1" every other entry, matching the check in
                    // convert.
                    data.get(i).setUaIsDefault("2");
                    defalutAddressBean = data.get(i);
                } else {
                    data.get(i).setUaIsDefault("1");
                }
            }

            // Set to "1" again, unless the old first entry is itself the new default.
            if (shopAddressBean != defalutAddressBean) shopAddressBean.setUaIsDefault("1");
            // Swaps the new default with the old first entry. Choosing 2 in [A, B, C] gives [C, B,
            // A], and choosing 0 leaves the order unchanged.
            data.set(0, defalutAddressBean);
            data.set(defalutAddressPosition, shopAddressBean);
            // The caller's own list, now edited, becomes the adapter data.
            this.setNewData(data);
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, ShopAddressBean item) {

        String userName;
        if (TextUtils.isEmpty(item.getUserName())) {
            userName = "";
        } else {
            userName = item.getUserName();
        }

        // An empty name is replaced by the phone number, so the name line is not left blank.
        if (TextUtils.isEmpty(userName) && !TextUtils.isEmpty(item.getUserPhone()))
            userName = item.getUserPhone();

        String userPhone;
        if (TextUtils.isEmpty(item.getUserPhone())) {
            // This placeholder is shown when no phone is stored. Otherwise the phone and this
            // placeholder are passed to TempUtils.getproguardString.
            userPhone = "xxx****xxxx";
        } else {
            userPhone = TempUtils.getproguardString(item.getUserPhone(), "xxx****xxxx");
        }

        TextView tvDefalutAdress = ((TextView) helper.getView(R.id.tv_shipping_default_address));
        boolean isDefalutAdress = !TextUtils.isEmpty(item.getUaIsDefault()) && item.getUaIsDefault().equals("2");

        // An alpha of 50 out of 255 keeps the overlay mostly transparent.
        helper.getView(R.id.v_alpha_bg).getBackground().setAlpha(50);
        // Only isFull == 1 hides the overlay and the incomplete-address tip. Any other value shows
        // both.
        if (item.getIsFull() == 1) {
            helper.getView(R.id.v_alpha_bg).setVisibility(View.GONE);
            helper.getView(R.id.ll_address_not_full_tip).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_alpha_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_address_not_full_tip).setVisibility(View.VISIBLE);
        }

        tvDefalutAdress.setCompoundDrawablesWithIntrinsicBounds(isDefalutAdress ? mChoice : mUnChioce, null, null, null);
        tvDefalutAdress.setTextColor(isDefalutAdress ? ContextCompat.getColor(mContext, R.color.color_FF_36_5A) : ContextCompat.getColor(mContext, R.color.color_56_56_56));


        helper.setText(R.id.tv_shipping_user_name, userName)
                .setText(R.id.tv_shipping_user_phone_num, userPhone)
                .setText(R.id.tv_shipping_detail_address, item.getFullAddress())
                .addOnClickListener(R.id.tv_shipping_default_address)
                .addOnClickListener(R.id.tv_shipping_adddress_edit)
                .addOnClickListener(R.id.tv_shipping_adddress_detele)
                .addOnClickListener(R.id.rv_address_top);

    }
}
