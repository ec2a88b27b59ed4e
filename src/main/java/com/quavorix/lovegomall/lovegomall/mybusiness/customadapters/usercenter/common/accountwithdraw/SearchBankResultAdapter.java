/*
 * Lists bank search results with the bank logo and the bank name, coloring the first match of the
 * current search text in the name. refresh stores the search text before handing the new list to
 * BaseQuickAdapter, so the rows that setNewData binds already see the new term.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

public class SearchBankResultAdapter extends BaseQuickAdapter<BankInfo, BaseViewHolder> {
    /**
     * A null or empty value turns highlighting off.
     */
    private String searchIndex;

    public SearchBankResultAdapter(List<BankInfo> list) {
        super(R.layout.bank_result_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankInfo bankInfo) {
        if (!TextUtils.isEmpty(searchIndex)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bankInfo.getBankName());
            // indexOf finds only the first match, and a name without the text is shown plain. For
            // example, with the name "ABC Bank" and the search text "Bank", index is 4 and the
            // span covers characters 4 to 8.
            int index = bankInfo.getBankName().indexOf(searchIndex);
            if (index >= 0) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f2_64_64)),
                        index, index+searchIndex.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_bank_name, spannableStringBuilder);
            }else{
                holder.setText(R.id.tv_bank_name, bankInfo.getBankName());
            }
        }else{
            holder.setText(R.id.tv_bank_name, bankInfo.getBankName());
        }

        ImageView imgv_bank_url = (ImageView) holder.getView(R.id.imgv_bank_url);
        ImageManager.loadImg(bankInfo.getBankPicUrl(), imgv_bank_url);
    }

    public void refresh(List<BankInfo> mList, String searchIndex) {
        this.searchIndex = searchIndex;
        setNewData(mList);
    }

}
