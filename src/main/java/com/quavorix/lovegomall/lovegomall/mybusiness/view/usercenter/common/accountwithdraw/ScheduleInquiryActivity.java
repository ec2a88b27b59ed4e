/*
 * Hosts a ScheduleInquiryFragment in ll_root_layout and passes it the caller's optional jumpType
 * intent extra as an argument. initView reuses a fragment the fragment manager has already
 * restored and creates and loads a new one only when none exists. This keeps a recreated activity
 * from stacking a second copy.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.os.Bundle;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class ScheduleInquiryActivity extends BaseActivity {

    ScheduleInquiryFragment scheduleInquiryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_inquiry;
    }


    @Override
    protected void initView() {
        setTitle("提现记录");
        scheduleInquiryFragment = findFragment(ScheduleInquiryFragment.class);
        if (scheduleInquiryFragment == null) {
            scheduleInquiryFragment = new ScheduleInquiryFragment();
            loadMultipleRootFragment(R.id.ll_root_layout, 0, scheduleInquiryFragment);
        }
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        // Without the extra the bundle stays empty, and the fragment keeps its own default type.
        if(getIntent()!= null && getIntent().hasExtra("jumpType")){
            bundle.putInt("jumpType",
                    getIntent().getIntExtra("jumpType", 1));
        }
        // initData must run after initView, since scheduleInquiryFragment is assigned there.
        // A restored fragment already carries its saved arguments and cannot accept new ones.
        if (scheduleInquiryFragment.getArguments() == null) {
            scheduleInquiryFragment.setArguments(bundle);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This activity has no presenter of its own; the records are requested by the fragment's
        // presenter.
        return null;
    }
}
