/*
 * Popup listing the goods of a bedrock-purchase order submission. The constructor inflates the
 * layout and wires the list, then configures the window; setData fills the adapter and shows the
 * total item count. Showing it with showAtLocation dims the activity window to half alpha, and the
 * dismiss listener restores full alpha, so the two must stay paired. Both the close icon and the
 * surrounding layout dismiss it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order.BRSubmitPopWinAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitWareHouseBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打底采购 提交订单 商品页面
 */
public class BRSubmitGoodsPopupWindow extends PopupWindow implements View.OnClickListener
{
    private View popView;
    private AppCompatActivity mContext;
    private RelativeLayout rel_bro_delete;
    private ImageView imgv_delete;
    private RecyclerView recy_bro_goods;
    /**
     * Holds whatever list the last bean supplied, not a copy; this is the list handed to the
     * adapter.
     */
    private List<BRSubmitGoodsBean> mList = new ArrayList<>();
    private BRSubmitPopWinAdapter mAdapter;
    private TextView tv_goods_count;//共x件

    public BRSubmitGoodsPopupWindow(AppCompatActivity context)
    {
        super(context);
        mContext = context;
        // initView must run first, because initPop sets popView, which is created there, as the
        // content view.
        initView();
        initPop();
    }

    private void initView(){
        popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_bro_goods, null);
        imgv_delete = popView.findViewById(R.id.imgv_bro_delete);
        recy_bro_goods = popView.findViewById(R.id.recy_bro_goods);
        rel_bro_delete = popView.findViewById(R.id.rel_bro_delete);
        tv_goods_count = popView.findViewById(R.id.tv_goods_count);
        imgv_delete.setOnClickListener(this);
        rel_bro_delete.setOnClickListener(this);
        // Fixed size tells RecyclerView that adapter changes don't alter its own size, so it can
        // skip re-measuring.
        recy_bro_goods.setHasFixedSize(true);
        recy_bro_goods.setLayoutManager(new LinearLayoutManager(mContext));
        recy_bro_goods.addItemDecoration(new MyItemDecoration(mContext, R.drawable.my_divider_f6f5f6_bg));
        mAdapter = new BRSubmitPopWinAdapter(mContext);
        recy_bro_goods.setAdapter(mAdapter);
    }

    public void setData(BRSubmitWareHouseBean bean){
        if(bean != null){
            // The count is the sum of getQuantity over every item, so quantities 2, 1 and 4 show
            // "共7件"; an empty list shows "共0件".
            mList = bean.getBaleanceSkuDetailDtos();
            int count = 0;
            for(int i=0;i<mList.size();++i){
                count = count+ mList.get(i).getQuantity();
            }
            tv_goods_count.setText("共"+count+"件");
        }else {
            // With no bean, the held list is emptied and the adapter receives the empty list.
            mList.clear();
            tv_goods_count.setText("共0件");
        }
        mAdapter.setData(mList);
    }



    // 初始化弹出窗口
    private void initPop()
    {
        this.setContentView(popView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Height is a fixed 1400 pixels, not scaled by density, while width fills the parent.
        this.setHeight(1400);
        this.setFocusable(true);
        // A background drawable together with focusability lets touches outside the popup and the
        // back key dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_anim_bottom_style);
        this.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied in showAtLocation.
                backgroundAlpha(1.0f);
            }
        });
    }
    /**
     * Writes the alpha straight into the activity window's layout attributes; 1.0 is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId())
        {
            case R.id.imgv_bro_delete:
                dismiss();
                break;
            case R.id.rel_bro_delete:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming happens only on this path; showing the popup as a drop-down leaves the window
        // undimmed.
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }
}
