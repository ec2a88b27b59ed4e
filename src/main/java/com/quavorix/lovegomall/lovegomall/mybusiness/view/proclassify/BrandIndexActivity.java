/*
 * Shows a brand index list in a full-width, content-height window with an alphabet side bar.
 * initView wires one shared list, mDatas, into the adapter, the floating-header decoration and the
 * IndexBar, so all three read the same entries and must see the same contents. initLisenners then
 * uses mBrandIndexAdapter, so it has to run after initView. Clicks go through onClick, where only
 * the back container has an action.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.BrandIndexAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.IndexItemBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;

/**
 * 类名：BrandIndexActivity
 * 作用：品牌选择弹出PopupWindow
 */
public class BrandIndexActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.recy_index)
    RecyclerView recyIndex;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindArray(R.array.provinces)
    String[] str_provinces;
    private BrandIndexAdapter mBrandIndexAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private SuspensionDecoration mSuspensionDecoration;
    /**
     * The single list instance shared by adapter, decoration and index bar; replacing the object
     * rather than changing its contents would leave those three pointing at the old list.
     */
    private ArrayList<IndexItemBean> mDatas = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_brand_index;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // Overrides the window size so it spans the screen width while its height wraps the
        // content instead of filling the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTitle("品牌");
        recyIndex.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyIndex.setLayoutManager(mLinearLayoutManager);
        // The header decoration is assigned inline so the next line can set its title background
        // colour on the same instance.
        recyIndex.addItemDecoration(mSuspensionDecoration = new SuspensionDecoration(this, mDatas));
        mSuspensionDecoration.setColorTitleBg(ContextCompat.getColor(this, R.color.color_f9_f7_f8));
        //如果add两个，那么按照先后顺序，依次渲染。
        recyIndex.addItemDecoration(new DividerItemDecoration(this, 0));
        //设置右侧SideBar触摸监听
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mLinearLayoutManager);//设置RecyclerView的LayoutManager

        // The adapter gets the same mDatas list, so rows and side-bar letters stay aligned only
        // while the list object itself is kept.
        mBrandIndexAdapter = new BrandIndexAdapter(mDatas);
        recyIndex.setAdapter(mBrandIndexAdapter);
        // invalidate() redraws the bar with the data just set.
        indexBar.setmSourceDatas(mDatas)//设置数据
                .invalidate();
        // Hands the decoration the shared list so its headers follow the same entries as the rows.
        mSuspensionDecoration.setmDatas(mDatas);
    }

    @Override
    protected void initLisenners() {
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ll_left.setOnClickListener(this);
        mBrandIndexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the id switch, so every click is
        // recorded even when no branch acts on it.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.ll_left:
                // Closing the activity is the whole back action; the reset and confirm views also
                // route here but land in default.
                finish();
                break;
            default:
                break;
        }
    }
}
