/*
 * Brand picker popup that dims the activity while shown and reports the outcome through
 * OnBrandWindowListener. The constructor starts an adapter from the business package with an empty
 * list and installs a dismiss listener that restores full opacity, pairing with the half opacity
 * set in showAtLocation. The back controls call clearProductSelectedList and close. Reset and
 * confirm hand a list of ids plus typeId and typeName to the listener, then pass null to
 * setProductSelectedList.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGIndexBar;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * title: 品牌索引弹出窗口
 */
public class BrandIndexPopupWindow extends PopupWindow implements View.OnClickListener{
    private com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.BrandIndexAdapter mBrandIndexAdapter;//索引adapter
    private FragmentActivity mContext;

    //view
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    /**
     * The bound view fields stay package-visible because BrandIndexPopupWindow_ViewBinding assigns
     * them directly.
     */
    @BindView(R.id.recy_index)
    RecyclerView recyIndex;
    @BindView(R.id.indexBar)
    LGIndexBar indexBar;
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
    @BindArray(R.array.provinces)
    String[] str_provinces;//省份
    private String typeId;
    private String typeName;
    public interface OnBrandWindowListener{
        /**
         * Receives the chosen brand ids together with this window's typeId and typeName.
         */
        void onConfirmClick(List<String> productIds,String typeId,String typeName);
    }

    OnBrandWindowListener onBrandWindowListener;

    public BrandIndexPopupWindow(FragmentActivity activity) {
        mContext = activity;
        mBrandIndexAdapter = new com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.BrandIndexAdapter(new ArrayList<>());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                TempUtils.setBackgroundAlpha(mContext, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y)
    {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after super has shown the window; showing it any other way leaves the activity
        // undimmed, while any dismissal restores opacity 1.
        TempUtils.setBackgroundAlpha(mContext,0.5f);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_left:
                mBrandIndexAdapter.clearProductSelectedList();
                dismiss();
                break;
            case R.id.tv_left:
                mBrandIndexAdapter.clearProductSelectedList();
                dismiss();
                break;
            case R.id.tv_reset:
                // Without a listener, reset only closes the window and the adapter is left
                // untouched.
                if(onBrandWindowListener!=null)
                {
                    onBrandWindowListener.onConfirmClick(new ArrayList<>(),typeId,typeName);
                    mBrandIndexAdapter.setProductSelectedList(null);
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if(onBrandWindowListener!=null)
                {
                    // Confirm reports whatever getProductSelectedList returns, and like reset it
                    // only resets the adapter when a listener is set.
                    onBrandWindowListener.onConfirmClick(mBrandIndexAdapter.getProductSelectedList(),typeId,typeName);
                    mBrandIndexAdapter.setProductSelectedList(null);
                }
                dismiss();

                break;
        }
    }
}
