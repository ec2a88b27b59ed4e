/*
 * Binds each MineMemberItemBean's number, title and icon into the item_mine_member row layout
 * through BaseQuickAdapter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.ownermember;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MineMemberItemBean;

public class OwnerMemberAdapter extends BaseQuickAdapter<MineMemberItemBean,BaseViewHolder>{

    public OwnerMemberAdapter() {
        super(R.layout.item_mine_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMemberItemBean item) {

        // Concatenating with an empty string turns the number into text before it is set.
        helper.setText(R.id.tv_member_number,""+item.getNumber());
        // getImg is used as a drawable resource id, not a URL.
        helper.setText(R.id.tv_title,item.getTitle())
                .setImageResource(R.id.imgv_business,item.getImg());
    }
}
