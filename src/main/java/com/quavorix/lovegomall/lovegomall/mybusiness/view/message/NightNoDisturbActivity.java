/*
 * Shows the quiet-hours settings screen, where a start-time row and an end-time row each open the
 * same hours-and-minutes picker. The class overrides the BaseActivity hooks for layout, view
 * setup, data and listeners, and uses no presenter. Row clicks arrive in onViewClick through the
 * generated binding. popTimePicker needs initView to have built mTimePickerView first, or show()
 * is called on null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.Date;

/**
 * @Describe: 免打扰设置
 */

public class NightNoDisturbActivity extends BaseActivity {

    @BindView(R.id.rv_setting_from_time)
    RelativeLayout rv_setting_from_time;
    @BindView(R.id.rv_setting_to_time)
    RelativeLayout rv_setting_to_time;
    /**
     * Hours and minutes, built in initView; the chosen time is kept nowhere, as this screen stores
     * no quiet hours.
     */
    private TimePickerView mTimePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_night_no_disturb;
    }

    @Override
    protected void initView() {
        setTitle("免打扰设置");
        // The select callback is empty, so confirming a time has no effect beyond closing the
        // picker.
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .build();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter, so no presenter calls may be added
        // here without also creating one.
        return null;
    }

    @Override
    protected void initLisenners() {
    }

    @OnClick({R.id.rv_setting_from_time, R.id.rv_setting_to_time})
    public void onViewClick(View view) {
        // Both rows open the same picker instance, which does not know which row opened it, so
        // start and end cannot be told apart once a time is chosen.
        switch (view.getId()) {
            case R.id.rv_setting_from_time:
                popTimePicker();
                break;
            case R.id.rv_setting_to_time:
                popTimePicker();
                break;
        }
    }

    /**
     * @Describe: 弹出时间选择框
     */
    public void popTimePicker() {
        mTimePickerView.show();
    }
}
