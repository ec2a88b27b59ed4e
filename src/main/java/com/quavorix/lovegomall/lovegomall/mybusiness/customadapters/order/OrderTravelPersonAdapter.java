/*
 * Binds traveller entries into rows through BaseQuickAdapter, showing the name, the mobile number
 * behind a label, and an ID-type label followed by the ID number. ID type codes are turned into
 * labels through a table filled once in the constructor, before any row is bound.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;

import java.util.LinkedHashMap;

public class OrderTravelPersonAdapter extends BaseQuickAdapter<TravellerBean, BaseViewHolder> {

    /**
     * Maps ID type codes 1 to 15 to their display labels; a LinkedHashMap keeps them in insertion
     * order.
     */
    private LinkedHashMap<Integer, String> idTypeMap = new LinkedHashMap<Integer, String>();

    public OrderTravelPersonAdapter(Context context, int layoutResId) {
        super(layoutResId);
        initIdType();
    }

    @Override
    protected void convert(BaseViewHolder helper, TravellerBean item) {
        helper.setText(R.id.tv_travel_name, item.getUserName());
        helper.setText(R.id.tv_travel_mobile, "手机号 " + item.getMobile());

        // Codes missing from the table fall back to the label stored for code 1; for example, code
        // 99 shows the same label as code 1.
        String type = idTypeMap.containsKey(item.getIdType()) ? idTypeMap.get(item.getIdType()) : "身份证";

        // The type label and the ID number are separated by three spaces.
        helper.setText(R.id.tv_travel_type, type + "   " + item.getIdNum());

    }

    private void initIdType() {
        idTypeMap.put(1, "身份证");
        idTypeMap.put(2, "护照");
        idTypeMap.put(3, "港澳通行证");
        idTypeMap.put(4, "台湾通行证");
        idTypeMap.put(5, "台湾往返内地通行证");
        idTypeMap.put(6, "港澳往返内地通行证");
        idTypeMap.put(7, "入台证");
        idTypeMap.put(8, "军官证");
        idTypeMap.put(9, "士兵证");
        idTypeMap.put(10, "户口薄");
        idTypeMap.put(11, "出生证明");
        idTypeMap.put(12, "中国驾照");
        idTypeMap.put(13, "外国人永久居留（身份）证");
        idTypeMap.put(14, "国际海员");
        idTypeMap.put(15, "其他证件");
    }
}
