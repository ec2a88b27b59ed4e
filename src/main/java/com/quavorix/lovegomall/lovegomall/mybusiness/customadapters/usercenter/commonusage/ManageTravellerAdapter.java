/*
 * A BaseQuickAdapter that binds TravellerBean rows: a display name, a masked mobile, the ID type
 * label with the ID number, and click registration for four child views. The constructor loads two
 * drawables and fills the ID-type table before any row is bound. convert looks up that table with
 * each item's getIdType. The library routes taps on the registered child views to whatever
 * item-child click listener the owner sets.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.commonusage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.LinkedHashMap;

public class ManageTravellerAdapter extends BaseQuickAdapter<TravellerBean, BaseViewHolder> {

    /**
     * Maps ID type codes 1 to 15 to their labels, kept in insertion order. For a code outside this
     * table, get returns null, and the string concatenation then shows "null" before the colon.
     */
    private LinkedHashMap<Integer, String> idTypeMap = new LinkedHashMap<>();
    /**
     * Both drawables are loaded once in the constructor from the given context.
     */
    private Drawable mUnChioce, mChoice;

    public ManageTravellerAdapter(Context context, int layoutId) {
        super(layoutId);
        mUnChioce = ContextCompat.getDrawable(context, R.mipmap.address_default_address);
        mChoice = ContextCompat.getDrawable(context, R.mipmap.address_default_address_select);
        initIdType();
    }

    @Override
    protected void convert(BaseViewHolder holder, TravellerBean item) {
        String userMobile = "";
        String nickName = "";
        // The display name is the user name; if that is empty it falls back to the mobile, and if
        // both are empty it is an empty string. For example, an empty name with mobile
        // "12345678901" shows "12345678901".
        String userNickName;
        //用于计算--显示的昵称
        nickName = TextUtils.isEmpty(item.getUserName()) ? nickName : item.getUserName();
        userNickName = TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(item.getMobile()) ? item.getMobile() : nickName;
        //用于计算--显示的手机号
        userMobile = !TextUtils.isEmpty(item.getMobile()) ? TempUtils.getproguardString(item.getMobile(), "xxx****xxxx") : "xxx****xxxx";
        //设置背景图的透明度
        holder.getView(R.id.v_alpha_bg).getBackground().setAlpha(50);
        // addOnClickListener only registers view ids. The library sends taps on those ids to the
        // adapter's item-child click listener, so the actions themselves are handled by whoever
        // sets that listener.
        holder.setText(R.id.tv_shipping_user_name, userNickName)//名字
                .setText(R.id.tv_shipping_user_phone_num, userMobile)//手机号
                .setText(R.id.tv_shipping_detail_address, idTypeMap.get(item.getIdType()) + "：" + item.getIdNum())//证件
                .addOnClickListener(R.id.tv_shipping_default_address)//设为默认
                .addOnClickListener(R.id.tv_shipping_adddress_edit)//编辑
                .addOnClickListener(R.id.tv_shipping_adddress_detele)//删除
                .addOnClickListener(R.id.rv_address_top);//整个地址条目
    }

    /*初始化证件类型*/
    private void initIdType(){
        // Called from the constructor, so the table is full before the first convert.
        idTypeMap.put(1,"身份证");
        idTypeMap.put(2,"护照");
        idTypeMap.put(3,"港澳通行证");
        idTypeMap.put(4,"台湾通行证");
        idTypeMap.put(5,"台湾往返内地通行证");
        idTypeMap.put(6,"港澳往返内地通行证");
        idTypeMap.put(7,"入台证");
        idTypeMap.put(8,"军官证");
        idTypeMap.put(9,"士兵证");
        idTypeMap.put(10,"户口薄");
        idTypeMap.put(11,"出生证明");
        idTypeMap.put(12,"中国驾照");
        idTypeMap.put(13,"外国人永久居留（身份）证");
        idTypeMap.put(14,"国际海员");
        idTypeMap.put(15,"其他证件");
    }
}
