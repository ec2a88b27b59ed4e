/*
 * Shows a filter screen where the user picks category values and a start and end date, then
 * returns them to the caller as a map. initData reads the category list and a month label from the
 * intent. It prepends an "any" choice to each category and restores dates kept in CommonConstant
 * statics from an earlier opening. Date picks update the labels, filterMap and those statics
 * together. Confirm checks the dates, merges the adapter's selections into filterMap and returns
 * it under result code 11. Reset clears the statics and rebuilds the list in place.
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

public class PopClassifyWindowActivity extends BaseActivity {

    @BindView(R.id.rcy_filter_point)
    RecyclerView rcy_filter_point;//分类列表
    @BindView(R.id.ll_point_classify_starttime)
    LinearLayout ll_point_classify_starttime;//选择开始日期
    @BindView(R.id.ll_point_classify_endtime)
    LinearLayout ll_point_classify_endtime;//选择结束日期
    @BindView(R.id.et_start_time)
    TextView et_start_time;//开始日期
    @BindView(R.id.et_end_time)
    TextView et_end_time;//结束日期
    @BindView(R.id.imgv_start_down)
    ImageView imgv_start_down;//开始列表图片
    @BindView(R.id.imgv_end_down)
    ImageView imgv_end_down;//结束列表图片
    @BindView(R.id.lv_filter_left)
    LinearLayout lv_filter_left;//返回
    /**
     * A new picker is built on every open, so this only holds the most recent one.
     */
    private TimePickerView mTimePickerView;
    
    /**
     * The pattern takes a year and a month only; getMonthDay relies on it to parse strings such as
     * "2024-2".
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    /**
     * Latest month the picker may reach. It is taken from flowDate, or is the current time when
     * flowDate is absent or cannot be parsed.
     */
    Date endDate;
    AccountClassifyAdapter membershipPointClassifyAdapter;//分类适配器
    List<AccountFilterBean> proClassifyBeanList;//分类集合
    /**
     * Month label passed in by the caller, expected in the "yyyy年MM月" form that initData parses.
     */
    String flowDate;
    /**
     * Holds the dates shown or picked in this session; category selections from the adapter are merged in
     * on confirm.
     */
    Map<String,String> filterMap = new HashMap<>();


    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().hasExtra("classify")){
            // The cast relies on the caller putting a CommonFilterBean under "classify". If the
            // bean is null, the list stays null and the adapter is built over null.
            CommonFilterBean bean= (CommonFilterBean) getIntent().getSerializableExtra("classify");
            if (bean!=null){
                proClassifyBeanList=bean.getFilterConditionList();
            }
        }
        if(getIntent()!=null&&getIntent().hasExtra("flowDate")){
            flowDate=getIntent().getStringExtra("flowDate");
        }
        if(!TextUtils.isEmpty(flowDate)){
            // Any parse failure falls back to the current time, so endDate is never left null.
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy年MM月");
            try {
                endDate = targetFormat.parse(flowDate);
            } catch (Exception e) {
                endDate = new Date();
            }
        }else {
            endDate = new Date();
        }
        // Prefixing must happen before the adapter is built, so the "any" entry appears as the
        // first row.
        if (proClassifyBeanList!=null){
            changeClassifyBeanList();
        }

        // Dates survive between openings through static CommonConstant fields; they are shown and
        // copied into filterMap, so confirming without re-picking sends them back.
        if (!TextUtils.isEmpty(CommonConstant.startTime)){
            et_start_time.setText(CommonConstant.startTime);
            filterMap.put("startTime",CommonConstant.startTime);
        }
        if (!TextUtils.isEmpty(CommonConstant.endTime)){
            et_end_time.setText(CommonConstant.endTime);
            filterMap.put("endTime",CommonConstant.endTime);
        }
        membershipPointClassifyAdapter=new AccountClassifyAdapter(this,proClassifyBeanList);
        // Adds a thin divider between category rows.
        rcy_filter_point.addItemDecoration(new DividerItemDecoration(this, 0,getResources().getDimensionPixelOffset(R.dimen.px2),getResources().getColor(R.color.color_ef_ef_ef)));
        rcy_filter_point.setAdapter(membershipPointClassifyAdapter);


    }

    @Override
    protected void initView() {
        // The half-transparent left strip dims the area beside the filter panel, and tapping it
        // closes the screen without a result.
        lv_filter_left.setAlpha(0.5f);
        LinearLayoutManager managerX = new LinearLayoutManager(this);
        managerX.setOrientation(LinearLayoutManager.VERTICAL);
        rcy_filter_point.setLayoutManager(managerX);

    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen loads nothing remotely, so no presenter is created.
        return null;
    }

    @OnClick({R.id.ll_point_classify_starttime, R.id.ll_point_classify_endtime, R.id.lv_filter_left, R.id.ll_point_reset, R.id.ll_point_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_point_classify_starttime://选择开始时间
                popTimePicker(1);

                break;
            case R.id.ll_point_classify_endtime://选择结束时间
                popTimePicker(2);

                break;
            case R.id.ll_point_reset://重置
                // The shared selection state is wiped before classifyPoint(1) builds the new
                // adapter.
                CommonConstant.saveInstanceClassifyItemMap=null;
                CommonConstant.selectMap=new HashMap<>();
                CommonConstant.isNoParamsMap=new HashMap<>();
                CommonConstant.startTime="";
                CommonConstant.endTime="";
                // Reset keeps the screen open; only confirm or the left strip close it.
                classifyPoint(1);

                break;
            case R.id.ll_point_confirm://确认
                classifyPoint(2);

                break;
            case R.id.lv_filter_left://返回
                finish();
                break;
        }
    }



    /**
     * timeType 1 edits the start date and 2 edits the end date; any other value shows the picker
     * but stores nothing.
     */
    private void popTimePicker(final int timeType){
        Calendar instance = Calendar.getInstance();
        instance.setTime(endDate);
        int nowYear = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while getMonthDay expects 1 to 12, hence the +1 below.
        int nowMonth = instance.get(Calendar.MONTH);

        GregorianCalendar maxdate = new GregorianCalendar();
        // The picker's upper limit is the last day of endDate's month. For a February in a leap
        // year, nowMonth is 1, getMonthDay(year, 2) returns 29, and the limit becomes February 29.
        maxdate.set(nowYear, nowMonth,getMonthDay(nowYear, nowMonth+1));

        //时间选择器
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Dates are stored zero-padded as yyyy-MM-dd, which lets classifyPoint compare
                // them as plain strings.
                String time=TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                if(timeType==1){
                    // The static keeps the pick for the next opening, and filterMap carries it for
                    // this confirm.
                    CommonConstant.startTime=time;
                    imgv_start_down.setImageResource(R.mipmap.point_classify_down);
                    et_start_time.setText(time);
                    filterMap.put("startTime",time);
                }else if(timeType==2){
                    CommonConstant.endTime=time;
                    imgv_end_down.setImageResource(R.mipmap.point_classify_down);
                    et_end_time.setText(time);
                    filterMap.put("endTime",time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_FF_4B_60))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_FF_4B_60)).setRangDate(null,maxdate)
                .build();
        TimePickerView pickerView = mTimePickerView;
        // A picker that is a Dialog is shown through VdsAgent.showDialog; otherwise show() is
        // called directly.
        if (!((Object) pickerView instanceof Dialog)) {
            pickerView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) pickerView);
        }
    }

    /**
     * month is 1-based. The result is the number of days in that month, or 1 if the text fails to
     * parse. For example, (2023, 4) gives 30.
     */
    public int getMonthDay(int year,int month){
        String time =year+"-"+month;
        int day=1;
        try {
            Date date = format.parse(time);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            day=calendar.getActualMaximum(Calendar.DATE);;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Each category gets a leading "不限" item with value "-1", unless its first item already has
     * that value. So [A, B] becomes [不限, A, B], and a list already starting with "-1" is only
     * copied. A null item list is replaced by an empty list.
     */
    private void changeClassifyBeanList() {
        for (AccountFilterBean projectClassifyBean : proClassifyBeanList) {
            List<AccountFilterItemBean> classifyChangeBeans = new ArrayList<>();
            if (projectClassifyBean.getFilterItmeList()!=null&&projectClassifyBean.getFilterItmeList().size()>0&&!"-1".equals(projectClassifyBean.getFilterItmeList().get(0).getValue())) {
                AccountFilterItemBean classifyBean = new AccountFilterItemBean();
                classifyBean.setName("不限");
                classifyBean.setValue("-1");
                classifyChangeBeans.add(classifyBean);
                classifyChangeBeans.addAll(projectClassifyBean.getFilterItmeList());
            } else if (projectClassifyBean.getFilterItmeList()!=null) {
                classifyChangeBeans.addAll(projectClassifyBean.getFilterItmeList());
            }

            projectClassifyBean.setFilterItmeList(classifyChangeBeans);
        }
        
    }

    /**
     * num 2 validates and returns the selections; num 1 clears them; other values do nothing.
     */
    private void classifyPoint(int num) {
        Intent intent = new Intent();

        if(num==2){
            Map<String,String> map = membershipPointClassifyAdapter.getFilterMap();
            // An end date with no start date is rejected.
            if(filterMap.containsKey("endTime")&&!TextUtils.isEmpty(filterMap.get("endTime"))){
                if(!filterMap.containsKey("startTime")||(filterMap.containsKey("startTime")&&TextUtils.isEmpty(filterMap.get("startTime")))){
                    showWarningToastMessage("选择时间不能只有结束时间!");
                    return;
                }
            }
            if(filterMap.containsKey("endTime")&&filterMap.containsKey("startTime")){
                // Both strings use zero-padded yyyy-MM-dd, so string order matches date order. For
                // example, "…-09-30" sorts before "…-10-01".
                if(filterMap.get("endTime").compareTo(filterMap.get("startTime"))<0){
                    showWarningToastMessage("结束时间不能早于开始时间!");
                    return;
                }
            }
            // Adapter selections are merged after the date checks; on a duplicate key the
            // adapter's value wins.
            filterMap.putAll(map);
            // HashMap is Serializable, so the map travels in the result intent as is.
            intent.putExtra("filterCondition", (Serializable) filterMap);
            setResult(11,intent);
            finish();
        }else if(num==1){
            // A fresh map and a fresh adapter over the same category list drop this session's
            // picks; the arrows return to their grey state.
            filterMap=new HashMap<>();
            membershipPointClassifyAdapter = new AccountClassifyAdapter(this,proClassifyBeanList);
            rcy_filter_point.setAdapter(membershipPointClassifyAdapter);
            et_start_time.setText("");
            et_end_time.setText("");
            imgv_start_down.setImageResource(R.mipmap.flow_classify_down_arrow_gray);

            imgv_end_down.setImageResource(R.mipmap.flow_classify_down_arrow_gray);


        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_window_classify;
    }

}
