/*
 * Displays a given number of seconds as day, hour, minute and second fields of two text views
 * each, and collapses the day group when less than one day is given. initView, called from every
 * constructor, inflates the layout into this view and caches the digit views. setDate computes the
 * four parts and writes them through the four to* helpers. No timer lives here, so the display
 * changes only when setDate is called again.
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

public class MyBagainTimeView extends RelativeLayout {
    private TextView tv_count_down_day1;
    private TextView tv_count_down_day2;

    private TextView tv_count_down_hour1;
    private TextView tv_count_down_hour2;

    private TextView tv_count_down_min1;
    private TextView tv_count_down_min2;

    private TextView tv_count_down_miao1;
    private TextView tv_count_down_miao2;

    private LinearLayout lv_count_time_day;

    private Context mContext;

    public MyBagainTimeView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MyBagainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MyBagainTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is attached directly to this view, and the lookups below read views out of
        // it.
        View view = LayoutInflater.from(mContext).inflate( R.layout.layout_bargain_time_view, this);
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
     * time is in seconds. Example: 200000 gives day 2; 200000 % 86400 = 27200 gives hour 7; 200000
     * % 3600 = 2000 gives minute 33; and 200000 % 60 = 20 gives second 20.
     */
    public void setDate(long time){
        long day = time/(24  * 60 * 60);
        long hour = (time%(24 * 60 * 60))/(60 * 60);
        long min = (time%(60 * 60))/60;
        long sec = time%60;

        toDay(day);
        toHour(hour);
        toMinute(min);
        toSecond(sec);

        // The day digits are written before this check, so they are already correct when the group
        // turns visible.
        if(day>0){
            lv_count_time_day.setVisibility(View.VISIBLE);
        }else{
            lv_count_time_day.setVisibility(View.GONE);
        }

    }

    /**
     * value / 10 is not capped, so 15 days shows 1 and 5, but 150 shows 15 and 0.
     */
    private void toDay(long value){
        tv_count_down_day1.setText(value/10+"");
        tv_count_down_day2.setText(value%10+"");
    }

    private void toHour(long value){
        tv_count_down_hour1.setText(value/10+"");
        tv_count_down_hour2.setText(value%10+"");
    }

    private void toMinute(long value){
        tv_count_down_min1.setText(value/10+"");
        tv_count_down_min2.setText(value%10+"");
    }

    private void toSecond(long value){
        tv_count_down_miao1.setText(value/10+"");
        tv_count_down_miao2.setText(value%10+"");
    }
}
