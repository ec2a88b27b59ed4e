/*
 * Popup showing how vouchers were applied to bedrock-purchase goods. It holds a list fed by
 * setData and shows a no-message text when there is nothing to list. Its width comes from the
 * px600 dimension and its height wraps the content. Showing it with showAtLocation dims the
 * activity window, and dismissing restores full alpha.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order.BRVouchDetailPopWinAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.BRVouchDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.decoration.DividerNoBottonItemDecoration;

import java.util.ArrayList;

/**
 * 打底采购商品优惠券使用详情弹窗
 */
public class BRVoucherDettailPopWindow extends PopupWindow
{
    private View popView;
    private AppCompatActivity mContext;
    private RecyclerView recy_bro_coupon;
    private BRVouchDetailPopWinAdapter mAdapter;
    private ArrayList<BRVouchDetailBean> mList = new ArrayList<>();
    private TextView tv_no_msg;

    public BRVoucherDettailPopWindow(AppCompatActivity context)
    {
        super(context);
        mContext = context;
        initView();
        initPop();
    }

    private void initView(){
        popView = LayoutInflater.from(mContext).inflate(R.layout.popwin_bro_voucher_detail, null);
        recy_bro_coupon = popView.findViewById(R.id.recy_bro_coupon);
        tv_no_msg = popView.findViewById(R.id.tv_no_msg);
        recy_bro_coupon.setHasFixedSize(true);
        recy_bro_coupon.setLayoutManager(new LinearLayoutManager(mContext));
        recy_bro_coupon.addItemDecoration(new DividerNoBottonItemDecoration(mContext, 0, R.color.color_e5_e5_e5));
        mAdapter = new BRVouchDetailPopWinAdapter(mContext);
        recy_bro_coupon.setAdapter(mAdapter);
    }

    public void setData(ArrayList<BRVouchDetailBean> mList){
        // The passed list replaces the held one by reference and reaches the adapter before the
        // emptiness check, so the adapter can also receive null.
        this.mList = mList;
        mAdapter.setData(this.mList);
        // Null and empty both count as no data: the empty-state text is shown, and otherwise it is
        // hidden.
        if(this.mList == null || this.mList.size() ==0){
            tv_no_msg.setVisibility(View.VISIBLE);
        }else {
            tv_no_msg.setVisibility(View.GONE);
        }
    }



    // 初始化弹出窗口
    private void initPop()
    {
        this.setContentView(popView);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.px600));
        this.setFocusable(true);
        // With focus and a background drawable, outside taps and the back key can close it; this
        // class registers no click handlers of its own.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss() {
                // Undoes the half-alpha dimming from showAtLocation.
                backgroundAlpha(1.0f);
            }
        });
    }
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the whole activity window, not only the content behind the popup.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show path dims; other show methods inherited from PopupWindow leave the window
        // at its current alpha.
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }
}
