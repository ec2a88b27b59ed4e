/*
 * Shows a countdown passed in as a number of seconds, split into days, hours, minutes and seconds,
 * each drawn as two single-character text views. Every constructor inflates the layout and caches
 * the digit views through initView. setDate then writes every digit, and shows the day group only
 * when at least one whole day remains. The view keeps no timer, so the caller calls setDate again
 * for each new value.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

//倒计时，天数为0时隐藏天数
public class CollageItemTimeView extends RelativeLayout {

    private TextView tv_count_down_day1;
    private TextView tv_count_down_day2;

    private TextView tv_count_down_hour1;
    private TextView tv_count_down_hour2;

    private TextView tv_count_down_min1;
    private TextView tv_count_down_min2;

    private TextView tv_count_down_miao1;
    private TextView tv_count_down_miao2;

    /**
     * Container of the day digits; setDate switches it between VISIBLE and GONE so an empty day
     * slot takes no space.
     */
    private LinearLayout lv_count_time_day;

    private Context mContext;

    public CollageItemTimeView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CollageItemTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CollageItemTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views to this view, so the lookups
        // below search that inflated tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_collage_item_time_view, this);
        lv_count_time_day = (LinearLayout) view.findViewById(R.id.lv_count_time_day);

        tv_count_down_day1 = (TextView) view.findViewById(R.id.tv_count_down_day1);
        tv_count_down_day2 = (TextView) view.findViewById(R.id.tv_count_down_day2);

        tv_count_down_hour1 = (TextView) view.findViewById(R.id.tv_count_down_hour1);
        tv_count_down_hour2 = (TextView) view.findViewById(R.id.tv_count_down_hour2);

        tv_count_down_min1 = (TextView) view.findViewById(R.id.tv_count_down_min1);
        tv_count_down_min2 = (TextView) view.findViewById(R.id.tv_count_down_min2);

        tv_count_down_miao1 = (TextView) view.findViewById(R.id.tv_count_down_miao1);
        tv_count_down_miao2 = (TextView) view.findViewById(R.id.tv_count_down_miao2);
    }

    /**
     * time is in seconds. Example: 90061 gives 1 day; 90061 % 86400 = 3661 gives 1 hour; 3661 %
     * 3600 = 61 gives 1 minute; and 1 second remains. Negative input yields negative parts, since
     * Java's % keeps the sign of the dividend.
     */
    public void setDate(long time) {
        long day = time / (24 * 60 * 60);
        long hour = (time % (24 * 60 * 60)) / (60 * 60);
        long min = (time % (60 * 60)) / 60;
        long sec = time % 60;

        toDay(day);
        toHour(hour);
        toMinute(min);
        toSecond(sec);

        if (day > 0) {
            lv_count_time_day.setVisibility(View.VISIBLE);
        } else {
            lv_count_time_day.setVisibility(View.GONE);
        }

    }

    /**
     * Splits a value into a tens text and a units text. Values of 100 or more put every higher
     * digit in the first view, e.g. 123 shows 12 and 3.
     */
    private void toDay(long value) {
        tv_count_down_day1.setText(value / 10 + "");
        tv_count_down_day2.setText(value % 10 + "");
    }

    private void toHour(long value) {
        tv_count_down_hour1.setText(value / 10 + "");
        tv_count_down_hour2.setText(value % 10 + "");
    }

    private void toMinute(long value) {
        tv_count_down_min1.setText(value / 10 + "");
        tv_count_down_min2.setText(value % 10 + "");
    }

    private void toSecond(long value) {
        tv_count_down_miao1.setText(value / 10 + "");
        tv_count_down_miao2.setText(value % 10 + "");
    }
}
