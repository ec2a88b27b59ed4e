/*
 * Lists first-level product classes and marks one row as selected. The selected row gets a visible
 * left line, a white background and two colours on its title. All other rows hide the line, use a
 * different background and get a single default title colour.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGLinearGradientTextView;

public class ProClassifyFirstAdapter  extends BaseQuickAdapter<ProClassFirstBean,BaseViewHolder> {

    /**
     * Defaults to the first row. It is compared with the holder's adapter position rather than
     * with a data index.
     */
    private int selectPosition = 0;
    private Context mContext;

    public ProClassifyFirstAdapter(Context context) {
        super(R.layout.item_pro_classify_first);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProClassFirstBean item) {
        helper.setText(R.id.tv_classify,item.getProClassName());

            // Both branches set every styled property, so a recycled row never keeps another row's
            // selection look.
            if (selectPosition == helper.getAdapterPosition()) {
                // 选中状态
                helper.getView(R.id.imgv_left_line).setVisibility(View.VISIBLE);
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ff_ff_ff));

                LGLinearGradientTextView tv_classify = (LGLinearGradientTextView)helper.itemView.findViewById(R.id.tv_classify);
                // Selected rows get two colours through setLinearColor, while the other branch
                // resets the title with setDefaultColor.
                tv_classify.setLinearColor(mContext.getResources().getColor(R.color.color_FF_FF_00_3F),mContext.getResources().getColor(R.color.color_60_FE_8B_41));
            } else {
                helper.getView(R.id.imgv_left_line).setVisibility(View.GONE);
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f3_f4_f8));

                LGLinearGradientTextView tv_classify = (LGLinearGradientTextView)helper.itemView.findViewById(R.id.tv_classify);
                tv_classify.setDefaultColor(mContext.getResources().getColor(R.color.color_66_66_66));
            }
    }

    /**
     * Only stores the index, so rows show the change when they are next bound, such as after a
     * data refresh.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }
}
