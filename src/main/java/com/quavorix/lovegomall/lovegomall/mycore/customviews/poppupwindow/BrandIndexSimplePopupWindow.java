/*
 * Brand multi-select popup built on IndexStickyView. The constructor inflates the layout, binds
 * the views, and installs an empty adapter and click handlers, then configures the window.
 * refreshData later replaces the adapter with one built from the given brand values and preselects
 * the ids passed in. Tapping a brand toggles its id in the adapter's selection. The footer buttons
 * either discard the selection or hand it to OnBrandWindowListener with the stored typeId and
 * typeName. The activity is dimmed to half opacity in showAtLocation and restored on dismiss.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ittiger.indexlist.IndexStickyView;
import cn.ittiger.indexlist.listener.OnItemClickListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ComIdValueBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.IndexStickyViewDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * title: 品牌索引弹出窗口
 */
public class BrandIndexSimplePopupWindow extends PopupWindow implements View.OnClickListener, OnItemClickListener<BrandItemBean> {
    private BrandIndexAdapter mBrandIndexAdapter;//索引adapter
    private FragmentActivity mContext;
    private View popView;
    private List<BrandItemBean> mDatas;
    /**
     * Beans whose ids were passed to refreshData; filled by convertToFormat and then toggled on in
     * the new adapter.
     */
    List<BrandItemBean> mSelectedBrands;
    //view
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.isv_brand_list)
    IndexStickyView recy_brand_index;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindArray(R.array.provinces)
    String[] str_provinces;//省份
    private String typeId;
    private String typeName;

    public BrandIndexSimplePopupWindow(FragmentActivity activity) {
        mDatas = new ArrayList<>();
        mContext = activity;
        // initView must run first, because initPop sets popView, which initView inflates, as the
        // content view.
        initView();
        initPop();
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_brand_index_simple, null);
        // Binding goes through BrandIndexSimplePopupWindow_ViewBinding, so the view fields used
        // below are set by this call.
        ButterKnife.bind(this, popView);
        tvTitle.setText("品牌");
        recy_brand_index.addItemDecoration(new IndexStickyViewDecoration(mContext));
        mBrandIndexAdapter = new BrandIndexAdapter(mContext, mDatas);
        recy_brand_index.setAdapter(mBrandIndexAdapter);
        initListener();
    }

    private void initListener() {
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        ll_left.setOnClickListener(this);
        // The adapter must exist before this call; refreshData registers the listener again on
        // each new adapter.
        mBrandIndexAdapter.setOnItemClickListener(this);

    }

    private void initPop() {
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background is set so the focusable window can be closed by touching outside
        // it.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_right_style);//动画效果
        //添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                TempUtils.setBackgroundAlpha(mContext, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_left:
                // Back controls clear the selection in place and close without calling the
                // listener.
                mBrandIndexAdapter.clearProductSelectedList();
                dismiss();
                break;
            case R.id.tv_left:
                mBrandIndexAdapter.clearProductSelectedList();
                dismiss();
                break;
            case R.id.tv_reset:
                // Reset reports an empty list rather than the current one; without a listener the
                // window just closes and keeps the selection.
                if (onBrandWindowListener != null) {
                    onBrandWindowListener.onConfirmClick(new ArrayList<>(), typeId, typeName);
                    mBrandIndexAdapter.setProductSelectedList(null);
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (onBrandWindowListener != null) {
                    onBrandWindowListener.onConfirmClick(mBrandIndexAdapter.getProductSelectedList(), typeId, typeName);
                    mBrandIndexAdapter.setProductSelectedList(null);
                }
                dismiss();

                break;
        }
    }

    public void refreshData(ComIdValueBean[] values, List<String> productIds, String typeId, String typeName) {
        // A null typeName shows an empty title but is still stored and passed back as null.
        tvTitle.setText(null == typeName ? "" : typeName);
        this.typeName = typeName;
        this.typeId = typeId;
        // Must be a fresh list before convertToFormat, which appends preselected beans to it.
        mSelectedBrands = new ArrayList<>();
        // values must be non-null. Example: 620 values keep indices 0 to 499, and ids of brands
        // beyond that cannot be preselected, so they drop out of the selection.
        if (values.length > 500) {//最多只取前500个品牌
            List<ComIdValueBean> tempBeans = Arrays.asList(values).subList(0, 500);
            ComIdValueBean[] finalBeans = tempBeans.toArray(new ComIdValueBean[tempBeans.size()]);
            mDatas = convertToFormat(finalBeans, productIds);
        } else {
            mDatas = convertToFormat(values, productIds);
        }
        // A new adapter starts with an empty selection list, so only ids found among the converted
        // brands end up selected.
        mBrandIndexAdapter = new BrandIndexAdapter(mContext, mDatas);
        mBrandIndexAdapter.setOnItemClickListener(this);
        // Selection is set before setAdapter so the first bind already shows the check marks.
        setSelectAdapter();
        recy_brand_index.setAdapter(mBrandIndexAdapter);

    }

    private void setSelectAdapter() {
        if (null != mSelectedBrands && mSelectedBrands.size() > 0) {
            for (BrandItemBean bean : mSelectedBrands) {
                // Toggling acts as selecting here because the new adapter's list starts empty.
                mBrandIndexAdapter.setItemSelected(bean);
            }
        }
    }

    /**
     * Turns raw values into list beans, preferring getName and falling back to getChineseName. A
     * value with both names empty is skipped, so it is neither listed nor preselected. Null or
     * empty input gives an empty list, and a null checkedIds preselects nothing.
     */
    private List<BrandItemBean> convertToFormat(ComIdValueBean[] beans, List<String> checkedIds) {
        List<BrandItemBean> result = new ArrayList<>();
        if (null != beans && beans.length > 0) {
            for (ComIdValueBean bean : beans) {
                BrandItemBean brandItemBean = new BrandItemBean();
                brandItemBean.setIndexId(bean.getId());
                if (!TextUtils.isEmpty(bean.getName())) {
                    brandItemBean.setIndexName(bean.getName());
                } else if (!TextUtils.isEmpty(bean.getChineseName())) {
                    brandItemBean.setIndexName(bean.getChineseName());
                } else {
                    continue;
                }
                if (checkedIds != null && checkedIds.contains(brandItemBean.getIndexId())) {
                    mSelectedBrands.add(brandItemBean);
                }

                result.add(brandItemBean);
            }
        }
        return result;
    }

    OnBrandWindowListener onBrandWindowListener;

    public void setOnBrandWindowListener(OnBrandWindowListener listener) {
        this.onBrandWindowListener = listener;
    }

    @Override
    public void onItemClick(View view, int position, BrandItemBean indexEntity) {
        // The adapter does not refresh itself on toggle, so the whole list is redrawn to update
        // the check marks.
        mBrandIndexAdapter.setItemSelected(indexEntity);
        mBrandIndexAdapter.notifyDataSetChanged();
    }

    public interface OnBrandWindowListener {
        void onConfirmClick(List<String> productIds, String typeId, String typeName);
    }
}
