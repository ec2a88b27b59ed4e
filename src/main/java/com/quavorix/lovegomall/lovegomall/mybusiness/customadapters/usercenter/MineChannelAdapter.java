/*
 * Shows one row per MineChannelBean. convert writes the bean's type and number texts into tv_type
 * and tv_number, then picks the iv_broken icon from the channel id.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.MineChannelBean;

public class MineChannelAdapter extends BaseQuickAdapter<MineChannelBean, BaseViewHolder> {


    public MineChannelAdapter() {
        super(R.layout.item_mine_business_channel);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineChannelBean s) {
        baseViewHolder.setText(R.id.tv_type, s.getType())
                .setText(R.id.tv_number, s.getNumber());
        // Ids 1 to 4 each map to one icon: cash commission, freeze commission, sales and member.
        // Any other id sets no image, so iv_broken keeps whatever it already shows.
        switch (s.getChannelId()) {
            case 1:
                baseViewHolder.setImageResource(R.id.iv_broken, R.mipmap.cash_commission);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_broken, R.mipmap.freeze_commission);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.iv_broken, R.mipmap.sales);
                break;
            case 4:
                baseViewHolder.setImageResource(R.id.iv_broken, R.mipmap.member_icon);
                break;
        }
    }
}
