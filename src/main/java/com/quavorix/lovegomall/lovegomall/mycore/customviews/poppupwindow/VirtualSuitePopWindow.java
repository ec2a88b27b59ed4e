/*
 * Shows a bottom popup that lists suite items in a RecyclerView and dims the host activity while
 * it is open. The constructor inflates and binds the layout, then builds the list, then attaches
 * listeners; this order matters because each step uses what the one before created. Callers pass
 * the items through setData, which stores the list as mList and hands it to the adapter. The item
 * callbacks index into mList: expanding one item collapses every other item, and the pay action
 * forwards the chosen item to the registered delegate. Dismissing the popup restores full activity
 * opacity.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product.VirtualSuiteAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;

public class VirtualSuitePopWindow extends PopupWindow implements View.OnClickListener{
    //套装列表数组
    private ArrayList<LGVirtualSuiteHouseBean> mList = new ArrayList<>();
    /**
     * Stays null until regisDelegate is called; while null, pay clicks do nothing.
     */
    private BroSuitePopWindowDelegate delegate;

    @BindView(R.id.rel_suite_delete)
    RelativeLayout rel_suite_delete;
    @BindView(R.id.recy_suite_goods)
    RecyclerView recy_suite_goods;

    private  AppCompatActivity mContext;
    private VirtualSuiteAdapter mSuiteAdapter;

    public interface BroSuitePopWindowDelegate{
        void toProBuySuite(LGVirtualSuiteHouseBean suiteHouseBean);
    }


    /**
     * initView must run first so the bound views exist; initData creates mSuiteAdapter, which
     * initListener then needs.
     */
    public VirtualSuitePopWindow(AppCompatActivity context) {
        super(context);
        mContext = context;
        initView(context);
        initData();
        initListener();
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_virtual_suite, null);
        // Fills rel_suite_delete and recy_suite_goods from the inflated view; both stay null until
        // this runs.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height becomes 70% of the screen height, replacing the WRAP_CONTENT set just above; for
        // example, a 1920 px screen gives round(1344.0) = 1344 px.
        this.setHeight(Math.round(mContext.getResources().getDisplayMetrics().heightPixels * 0.7f));
        //点击外部可以消失的popupwindow,永远设为ture
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_anim_bottom_style);
        // Undoes the 0.5 dim applied in showAtLocation on every dismissal, whatever closed the
        // popup.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                TempUtils.setBackgroundAlpha(mContext, 1.0f);
            }
        });
    }
    private void initData(){
        recy_suite_goods.setHasFixedSize(true);
        recy_suite_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a px10-high divider in the F6F5F6 colour between rows.
        recy_suite_goods.addItemDecoration(new DividerItemDecoration(mContext,0,mContext.getResources().getDimensionPixelOffset(R.dimen.px10), ContextCompat.getColor(mContext,R.color.color_F6_F5_F6)));
        recy_suite_goods.setHasFixedSize(true);
        mSuiteAdapter = new VirtualSuiteAdapter(mContext);
        recy_suite_goods.setAdapter(mSuiteAdapter);
    }
    private void initListener(){
        rel_suite_delete.setOnClickListener(this);
        mSuiteAdapter.setOnItemClickListener(new VirtualSuiteAdapter.OnItemClickListener() {
            @Override
            public void onItemSpreadChange(int position, boolean isSpread) {
                // Keeps at most one item spread. For example, with three items and position 1 set
                // to true, item 1 becomes true and items 0 and 2 become false; with isSpread
                // false, all end up false.
                for (int i = 0; mList != null && i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setSpread(isSpread);
                    } else {
                        mList.get(i).setSpread(false);
                    }
                }
                // Refreshes the whole list, because a single tap can change the state of several
                // rows.
                mSuiteAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemToPay(int position) {
                // Indexes mList directly, so the position must be in range; a null entry is
                // skipped rather than sent to the delegate.
                LGVirtualSuiteHouseBean suiteHouseBean = mList.get(position);
                if (delegate != null && suiteHouseBean != null){
                    delegate.toProBuySuite(suiteHouseBean);
                }
            }
        });
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.rel_suite_delete) {
            dismiss();
        }
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        TempUtils.setBackgroundAlpha(mContext,0.5f);
    }

    public void setData(ArrayList<LGVirtualSuiteHouseBean> data){
        mList = data;
        if (mSuiteAdapter == null){
            recy_suite_goods.setHasFixedSize(true);
            recy_suite_goods.setLayoutManager(new LinearLayoutManager(mContext));
            recy_suite_goods.addItemDecoration(new DividerItemDecoration(mContext,0,mContext.getResources().getDimensionPixelOffset(R.dimen.px10), ContextCompat.getColor(mContext,R.color.color_F6_F5_F6)));
            recy_suite_goods.setHasFixedSize(true);
            mSuiteAdapter = new VirtualSuiteAdapter(mContext);
            recy_suite_goods.setAdapter(mSuiteAdapter);
        }
        mSuiteAdapter.setData(mList);
    }

    //注册代理
    public void regisDelegate(BroSuitePopWindowDelegate delegate){
        // Replaces any earlier delegate; passing null turns pay taps into no-ops.
        this.delegate = delegate;
    }

}
