/*
 * Shows delivery companies found by a search, each row with the company name and logo. refresh
 * stores the search text before handing the list to setNewData, so rows bound after that highlight
 * the first match in the name.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

public class SearchDeliveryResultAdapter extends BaseQuickAdapter<DeliveryCompanyBean, BaseViewHolder> {

    /**
     * Set only by refresh. When it is null or empty, names are shown plain.
     */
    private String searchIndex;

    public SearchDeliveryResultAdapter(List<DeliveryCompanyBean> beans) {
        super(R.layout.bank_result_item,beans);

    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryCompanyBean item) {

        if (!TextUtils.isEmpty(searchIndex)) {
            SpannableStringBuilder sp = new SpannableStringBuilder(item.getDeliveryName());
            // 高亮第一次出现的搜索关键字
            int startIndex = item.getDeliveryName().indexOf(searchIndex);
            // indexOf is case-sensitive and returns -1 when the text is absent, which leaves the
            // name uncoloured. For example, the name "ABC Express" with the search "Express" gives
            // startIndex 4, so characters 4 to 10 are coloured, with end 11 exclusive.
            if (startIndex >= 0) {
                sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f2_64_64)), startIndex, (startIndex + searchIndex.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.tv_bank_name, sp);
        } else {
            helper.setText(R.id.tv_bank_name, item.getDeliveryName());
        }

        ImageView imgv_bank_url = helper.getView(R.id.imgv_bank_url);
        ImageManager.loadImg(item.getDeliveryPicUrl(),imgv_bank_url);
    }

    /**
     * 刷新页面数据
     */
    public void refresh(List<DeliveryCompanyBean> list, String searchIndex) {

        this.searchIndex = searchIndex;
        setNewData(list);
    }
}
