/*
 * Shows a given number of seconds as hour, minute and second fields of two digit views each. Every
 * constructor inflates the layout into this view through initView, and setDate splits the value
 * and writes each field through its helper. Nothing updates unless setDate is called again.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

public class OtherPayTimeView extends RelativeLayout {
    private TextView tv_count_down_hour1;
    private TextView tv_count_down_hour2;

    private TextView tv_count_down_min1;
    private TextView tv_count_down_min2;

    private TextView tv_count_down_miao1;
    private TextView tv_count_down_miao2;

    private Context mContext;

    public OtherPayTimeView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OtherPayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public OtherPayTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate( R.layout.layout_otherpay_time_view, this);
        tv_count_down_hour1 = (TextView) view.findViewById(R.id.tv_count_down_hour1);
        tv_count_down_hour2 = (TextView) view.findViewById(R.id.tv_count_down_hour2);

        tv_count_down_min1 = (TextView) view.findViewById(R.id.tv_count_down_min1);
        tv_count_down_min2 = (TextView) view.findViewById(R.id.tv_count_down_min2);

        tv_count_down_miao1 = (TextView) view.findViewById(R.id.tv_count_down_miao1);
        tv_count_down_miao2 = (TextView) view.findViewById(R.id.tv_count_down_miao2);


    }
    /**
     * time is in seconds, and whole days are discarded before hours are taken, so hours run 0–23.
     * Example: 90061 shows 01:01:01, the same as 3661.
     */
    public void setDate(long time){
        long hour = (time%(24 * 60 * 60))/(60 * 60);
        long min = (time%(60 * 60))/60;
        long sec = time%60;

        toHour(hour);
        toMinute(min);
        toSecond(sec);

    }

    /**
     * Writes the tens text, then the units text, so 7 becomes 0 and 7. A value of two digits or
     * fewer fills both views exactly.
     */
    private void toHour(long value){
        tv_count_down_hour1.setText(value/10+"");

            tv_count_down_hour2.setText(value%10+"");


    }

    private void toMinute(long value){
        tv_count_down_min1.setText(value/10+"");

            tv_count_down_min2.setText(value%10+"");
    }

    /**
     * For non-negative time, seconds stay below 60 here, so each view holds exactly one digit.
     */
    private void toSecond(long value){
        tv_count_down_miao1.setText(value/10+"");
            tv_count_down_miao2.setText(value%10+"");


    }
}
