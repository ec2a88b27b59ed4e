/*
 * Lists every ongoing group of a collage detail that arrives in the intent, with no presenter and
 * no request of its own; the adapter is set up in initView and filled once in initData.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage.CollageDetailBeingAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 * 正在拼的全部团（拼团详情里超过 3 个团时点"查看全部"进入），数据为详情页传来的 CollageDetailBean
 */
public class CollageRecordListActivity extends BaseActivity {

    private RecyclerView rcy_collage_record_all;
    private CollageDetailBeingAdapter mAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all the data comes from the intent.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_record_list;
    }

    @Override
    protected void initView() {
        setTitle("正在拼团");
        rcy_collage_record_all = (RecyclerView) findViewById(R.id.rcy_collage_record_all);
        rcy_collage_record_all.setLayoutManager(new LinearLayoutManager(this));
        // flag 1: every group is listed
        mAdapter = new CollageDetailBeingAdapter(this, 1);
        rcy_collage_record_all.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra must hold a serialized CollageDetailBean under this key; if it is missing or
        // null, the list stays empty.
        CollageDetailBean detailBean = (CollageDetailBean) getIntent().getSerializableExtra("CollageDetailBean");
        if (detailBean != null) {
            // Relies on initView having created mAdapter first.
            mAdapter.setCollageData(detailBean);
        }
    }

    @Override
    protected void initLisenners() {
    }
}
