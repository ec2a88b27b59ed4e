/*
 * Filter screen for account records. It reads the filter groups ("classify"), a year and a month
 * from the launching intent, puts an extra option with value -1 at the front of each group, and
 * lists the groups in a RecyclerView through AccountClassifyAdapter. Start and end dates are
 * picked within that month and stored both in filterMap and in the static CommonConstant.startTime
 * and endTime, so they are restored the next time the screen opens. Confirm merges the adapter's
 * selections into filterMap and returns it as "filterCondition" with result code 11. Reset clears
 * the static state and rebuilds the adapter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountfilter.AccountClassifyAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.CommonFilterBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter.AccountFilterBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter.AccountFilterItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountClassifyActivity extends BaseActivity {
    @BindView(R.id.lgptv_classify_public_topview)
    LGPublicTopView lgptv_classify_public_topview;

    @BindView(R.id.rcy_filter_point)
    RecyclerView rcy_filter_point;

    @BindView(R.id.ll_point_classify_starttime)
    LinearLayout ll_point_classify_starttime;

    @BindView(R.id.ll_point_classify_endtime)
    LinearLayout ll_point_classify_endtime;

    @BindView(R.id.et_start_time)
    TextView et_start_time;

    @BindView(R.id.et_end_time)
    TextView et_end_time;

    @BindView(R.id.imgv_start_down)
    ImageView imgv_start_down;

    @BindView(R.id.imgv_end_down)
    ImageView imgv_end_down;

    /**
     * A new picker is built each time popTimePicker runs, so it always reflects the current year
     * and month.
     */
    private TimePickerView mTimePickerView;

    /**
     * Stays null when the intent has no "classify" extra, and the adapter is then created with
     * null.
     */
    List<AccountFilterBean> proClassifyBeanList;

    /**
     * Year and month stay 0 when the intent lacks them. month is 1-based: popTimePicker subtracts
     * 1 before passing it to Calendar.
     */
    int year;
    int month;
    AccountClassifyAdapter membershipPointClassifyAdapter;

    /**
     * Holds only startTime and endTime until confirm, when the adapter's selections are merged in.
     */
    Map<String, String> filterMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_point_classify;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: all data comes from the intent and from CommonConstant.
        return null;
    }

    @Override
    protected void initView() {
        lgptv_classify_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        lgptv_classify_public_topview.setRightVisible(false);
        lgptv_classify_public_topview.setViewTitle(getResources().getString(R.string.point_classify));
        rcy_filter_point.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().hasExtra("classify")) {
            CommonFilterBean commonFilterBean =
                    (CommonFilterBean) getIntent().getSerializableExtra("classify");
            if (commonFilterBean != null) {
                proClassifyBeanList = commonFilterBean.getFilterConditionList();
            }
        }

        if (getIntent() != null && getIntent().hasExtra("year")) {
            year = getIntent().getIntExtra("year", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("month")) {
            month = getIntent().getIntExtra("month", 0);
        }

        // Runs before the adapter is created, so the adapter already sees the extra option at the
        // front of each group.
        if (proClassifyBeanList != null) {
            changeClassifyBeanList();
        }

        // Dates chosen on an earlier visit are restored from the static fields, both in the UI and
        // in filterMap, so a confirm without new picks still sends them.
        if (!TextUtils.isEmpty(CommonConstant.startTime)) {
            et_start_time.setText(CommonConstant.startTime);
            imgv_start_down.setImageResource(R.mipmap.point_classify_down);
            filterMap.put("startTime", CommonConstant.startTime);
        }
        if (!TextUtils.isEmpty(CommonConstant.endTime)) {
            et_end_time.setText(CommonConstant.endTime);
            imgv_end_down.setImageResource(R.mipmap.point_classify_down);
            filterMap.put("endTime", CommonConstant.endTime);
        }

        membershipPointClassifyAdapter = new AccountClassifyAdapter(this, proClassifyBeanList);
        rcy_filter_point.addItemDecoration(new DividerItemDecoration(this,
                0, getResources().getDimensionPixelOffset(R.dimen.px2),
                getResources().getColor(R.color.color_ef_ef_ef)));
        rcy_filter_point.setAdapter(membershipPointClassifyAdapter);
    }

    // Prepends an "unlimited" option (value -1) to every filter group
    private void changeClassifyBeanList() {
        // Each group's getFilterItmeList must be non-null, because addAll on null throws. Each
        // call adds one more option per group, so it runs only once from initData.
        for (AccountFilterBean bean : proClassifyBeanList) {
            List<AccountFilterItemBean> filterItmeList = new ArrayList<>();
            AccountFilterItemBean accountFilterItemBean = new AccountFilterItemBean();
            accountFilterItemBean.setName("不限");
            accountFilterItemBean.setValue("-1");
            filterItmeList.add(accountFilterItemBean);
            filterItmeList.addAll(bean.getFilterItmeList());
            bean.setFilterItmeList(filterItmeList);
        }


    }

    @Override
    protected void initLisenners() {
        lgptv_classify_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onSearchViewFocus() {
                //搜索界面聚焦
            }
        });

    }


    @OnClick({R.id.ll_point_confirm, R.id.ll_point_classify_endtime,
            R.id.ll_point_classify_starttime, R.id.ll_point_reset})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_point_confirm:
                classifyPoint(2);
                break;
            case R.id.ll_point_classify_endtime:
                popTimePicker(2);
                break;
            case R.id.ll_point_classify_starttime:
                popTimePicker(1);
                break;
            case R.id.ll_point_reset:
                // The reset clears the static CommonConstant selection state shared with other
                // screens, then rebuilds this screen through classifyPoint(1).
                CommonConstant.saveInstanceClassifyItemMap = null;
                CommonConstant.selectMap= new HashMap<>();
                CommonConstant.isNoParamsMap= new HashMap<>();
                CommonConstant.startTime="";
                CommonConstant.endTime="";
                classifyPoint(1);
                break;
        }
    }

    /**
     * timeType 1 sets the start date and 2 sets the end date; both are stored in CommonConstant
     * and filterMap and shown in the matching row.
     */
    private void popTimePicker(final int timeType) {
        final Calendar startCalendar = new GregorianCalendar();
        // The range runs from day 1 to the last day of the month, so for month 2 of a leap year
        // the picker allows days 1 to 29.
        startCalendar.set(year, month - 1, 1);//要设置时间线起始时间，页面标题后面显示的时间
        final Calendar endCalendar = new GregorianCalendar();
        endCalendar.set(year, month - 1, getMonthDay(year, month));
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The zero-padded yyyy-MM-dd form lets classifyPoint compare dates as plain
                // strings.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = TimeUtils.date2String(date, format);
                if (timeType == 1) {
                    CommonConstant.startTime = time;
                    et_start_time.setText(time);
                    imgv_start_down.setImageResource(R.mipmap.point_classify_down);
                    filterMap.put("startTime", time);
                } else if (timeType == 2) {
                    CommonConstant.endTime = time;
                    imgv_end_down.setImageResource(R.mipmap.point_classify_down);
                    et_end_time.setText(time);
                    filterMap.put("endTime", time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_FF_4B_60))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_FF_4B_60))
                .setRangDate(startCalendar, endCalendar)
                .build();
        // The picker is cast through Object; when it is a Dialog it is shown through
        // VdsAgent.showDialog, otherwise through its own show().
        if (!((Object) mTimePickerView instanceof Dialog)) {
            mTimePickerView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) mTimePickerView);
        }
    }

    /**
     * Parses "year-month" strings for getMonthDay. A month without a leading zero still parses,
     * because MM accepts one digit when parsing.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

    /**
     * Returns the number of days in the given 1-based month from the calendar's actual maximum
     * DATE, or 1 if the string cannot be parsed.
     */
    public int getMonthDay(int year, int month) {
        String date = year + "-" + month;
        int a = 1;
        try {
            Date formatDate = format.parse(date);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(formatDate);
            a = calendar.getActualMaximum(Calendar.DATE);//获取月的最后一天
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * status 2 validates the filters and returns them to the caller; status 1 clears them on
     * screen.
     */
    private void classifyPoint(int status) {
        Intent intent = new Intent();
        //过滤
        if (status == 2) {
            // This local map holds the adapter's selections; this.filterMap is the field that
            // holds the dates.
            Map<String, String> filterMap = membershipPointClassifyAdapter.getFilterMap();
            if (this.filterMap.containsKey("endTime") && this.filterMap.containsKey("startTime")) {
                // Zero-padded dates compare correctly as strings: an end date ending in "-03"
                // sorts before a start date ending in "-10" of the same month, so the warning is
                // shown and the screen stays open.
                if (this.filterMap.get("endTime").compareTo(this.filterMap.get("startTime")) < 0) {
                    showWarningToastMessage("结束时间不能早于开始时间!");
                    return;
                }
            }

            // If the adapter's map has the same keys, its values overwrite the dates already
            // stored.
            this.filterMap.putAll(filterMap);
            intent.putExtra("filterCondition", (Serializable) this.filterMap);
            // The caller receives result code 11 together with the map under "filterCondition".
            setResult(11, intent);
            finish();
        } else if (status == 1) {
            //清除过滤条件
            filterMap = new HashMap<>();
            membershipPointClassifyAdapter = new
                    AccountClassifyAdapter(this, proClassifyBeanList);
            rcy_filter_point.setAdapter(membershipPointClassifyAdapter);
            et_start_time.setText("");
            et_end_time.setText("");
            imgv_start_down.setImageResource(R.mipmap.flow_classify_down_arrow_gray);
            imgv_end_down.setImageResource(R.mipmap.flow_classify_down_arrow_gray);

        }
    }

}
