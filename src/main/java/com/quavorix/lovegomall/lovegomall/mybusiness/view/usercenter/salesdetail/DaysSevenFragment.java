/*
 * Fills a sales summary: period-dependent captions, today's and total amounts in yuan, and a
 * seven-day chart or an empty panel. initData loads the caption arrays from resources, so it must
 * run before refreshFragment, which indexes them by scope and then hands the day list to
 * initSevenDayData. refreshPtSevenDays reuses the same chart logic under a fixed caption.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeGradientView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class DaysSevenFragment extends BaseFragment {
    /**
     * Parallel caption arrays read from resources; the same scope index selects one entry from
     * each.
     */
    String[] today_sales_array;
    String[] total_sales_array;
    String[] days_tip_array;

    @BindView(R.id.tv_today_sales_tip) TextView tv_today_sales_tip;
    @BindView(R.id.tv_total_sales_tip) TextView tv_total_sales_tip;
    @BindView(R.id.tv_days_tip) TextView tv_days_tip;//天数的提示文字
    @BindView(R.id.tv_today_sales) TextView tv_today_sales;//今日数额
    @BindView(R.id.tv_total_sales) TextView tv_total_sales;//累计数额
    @BindView(R.id.fl_has_no_day_income) FrameLayout fl_has_no_day_income;//七天无数据时显示
    @BindView(R.id.ll_has_day_income) LinearLayout ll_has_day_income;//七天有数据时显示
    @BindView(R.id.columeview_jifen) LGColumeGradientView columeview_jifen;
    @BindView(R.id.fl_display_point) FrameLayout fl_display_point;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_sales_item;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the fragment is only fed data through its public refresh methods.
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        today_sales_array = getResources().getStringArray(R.array.today_sales_array);
        total_sales_array = getResources().getStringArray(R.array.total_sales_array);
        days_tip_array = getResources().getStringArray(R.array.days_tip_array);
    }

    @Override
    protected void initListener() {
    }

    /**
     * scope must be a valid index into all three caption arrays, otherwise
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void refreshFragment(int scope, float todaySales, float totalSales, List<SevenDayItem> sevenDayItemList) {
        tv_today_sales_tip.setText(today_sales_array[scope]);
        tv_total_sales_tip.setText(total_sales_array[scope]);
        tv_days_tip.setText(days_tip_array[scope]);

        // Amounts are formatted with thousands grouping and the yuan sign appended, then passed
        // with the px23 dimension, converted to int pixels, to TempUtils.
        tv_today_sales.setText(
                TempUtils.getDifferentSizePriceLastStr(
                        ConvertUtils.parsePointNumberByThousands(todaySales) + "元",
                        (int)getResources().getDimension(R.dimen.px23)));
        tv_total_sales.setText(TempUtils.getDifferentSizePriceLastStr(
                ConvertUtils.parsePointNumberByThousands(totalSales) + "元",
                (int)getResources().getDimension(R.dimen.px23)));

        initSevenDayData(sevenDayItemList);
    }

    private void initSevenDayData(List<SevenDayItem> sevenDayItemList) {
        if (sevenDayItemList != null && sevenDayItemList.size() > 0) {
            ArrayList<ColumeXYBean> dataList = new ArrayList<>();

            // Stays true unless some day has a count above zero; a week of zero or negative counts
            // shows the empty panel and never reaches the chart.
            boolean isSevenDayZero = true;
            for (SevenDayItem sevenDayItem : sevenDayItemList) {
                dataList.add(new ColumeXYBean(sevenDayItem.getDate(), sevenDayItem.getCount()));
                if (sevenDayItem.getCount() > 0) {
                    isSevenDayZero = false;
                }
            }

            if (isSevenDayZero) {
                fl_has_no_day_income.setVisibility(View.VISIBLE);
                ll_has_day_income.setVisibility(View.GONE);
            } else {
                fl_has_no_day_income.setVisibility(View.GONE);
                ll_has_day_income.setVisibility(View.VISIBLE);
                // The chart is only updated when shown, so it keeps its previous data while
                // hidden.
                columeview_jifen.setColumeData(dataList);
            }
        } else {
            // A null or empty list is treated like a week with no income.
            fl_has_no_day_income.setVisibility(View.VISIBLE);
            ll_has_day_income.setVisibility(View.GONE);
        }
    }

    public void refreshPtSevenDays(List<SevenDayItem> sevenDayItemList) {
        tv_days_tip.setText("7天渠道销售额");
        initSevenDayData(sevenDayItemList);
    }
}
