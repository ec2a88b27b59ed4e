/*
 * Shows a category's second- and third-level entries in a vertical list, or a no-result view when
 * there are none. initView starts with the list visible and the empty view hidden; refreshData
 * then switches between the two on each call and keeps one adapter across calls.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProClassifySecTrdAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassSecondBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

/**
 * 二三级分类列表
 */
public class ProClassifyDetailFragment extends BaseFragment {
    /**
     * Created lazily on the first non-empty refreshData and reused afterwards.
     */
    private ProClassifySecTrdAdapter mProClassifySecondAdapter;

    @BindView(R.id.recy_classify)
    RecyclerView recyClassify;
    @BindView(R.id.rv_classify_no_result)
    RelativeLayout rv_classify_no_result;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_pro_classify_detail;
    }

    @Override
    protected void initView(View view) {
        recyClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyClassify.setHasFixedSize(true);
        rv_classify_no_result.setVisibility(View.GONE);
        recyClassify.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this fragment runs without a presenter.
        return null;
    }

    public void refreshData(List<ProClassSecondBean> proClassSecondBeans) {
        // Null and empty both count as no data; for example, refreshData(null) shows the no-result
        // view and hides the list.
        if (proClassSecondBeans == null || proClassSecondBeans.size() == 0) {
            // The null checks cover a call made before the views are bound or after they are
            // released.
            if (rv_classify_no_result != null) {
                rv_classify_no_result.setVisibility(View.VISIBLE);
            }

            if (recyClassify != null) {
                recyClassify.setVisibility(View.GONE);
            }
        } else {
            rv_classify_no_result.setVisibility(View.GONE);
            recyClassify.setVisibility(View.VISIBLE);
            // Example: a first call with three entries builds the adapter; a later call with five
            // swaps the list into it and scrolls back to the top so the new entries start at the
            // first row.
            if (mProClassifySecondAdapter == null) {
                mProClassifySecondAdapter = new ProClassifySecTrdAdapter(getActivity(), proClassSecondBeans);
                recyClassify.setAdapter(mProClassifySecondAdapter);
            } else {
                mProClassifySecondAdapter.setSecondBeanList(proClassSecondBeans);
                recyClassify.smoothScrollToPosition(0);
            }
        }
    }
}
