/*
 * Shows a bottom popup listing an order's goods and their total quantity. The constructor stores
 * the activity, goods list and order type, then initView builds the list and count label, and
 * initPop sizes and styles the window from that same list. Either close control dismisses the
 * popup. Showing it dims the host window to 0.5, and dismissing it restores full opacity.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderSingleProListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerNoBottomLineDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitGoodsPopupWindow extends PopupWindow implements View.OnClickListener {
    private View popView;
    private ImageView imgv_delete;
    private RecyclerView recy_bro_goods;
    private OrderSingleProListAdapater mAdapter;
    /**
     * The constructor replaces this empty default with the list it is given. The adapter, the
     * count label and the height check all read that passed list.
     */
    private List<LGShopCartProBean> mList = new ArrayList<>();
    private RelativeLayout rel_bro_delete;
    private TextView tv_goods_count;

    private AppCompatActivity mContext;
    private int mOrderType;

    public SubmitGoodsPopupWindow(AppCompatActivity context, List<LGShopCartProBean> mList, int type) {
        super(context);
        this.mContext = context;
        this.mList = mList;
        this.mOrderType = type;
        initView();
        initPop();
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_bro_goods, null);
        imgv_delete = (ImageView) popView.findViewById(R.id.imgv_bro_delete);
        recy_bro_goods = (RecyclerView) popView.findViewById(R.id.recy_bro_goods);
        rel_bro_delete = (RelativeLayout) popView.findViewById(R.id.rel_bro_delete);
        tv_goods_count = (TextView) popView.findViewById(R.id.tv_goods_count);
        imgv_delete.setOnClickListener(this);
        rel_bro_delete.setOnClickListener(this);

        // Rows are separated by a divider sized by the px1 dimension and colored color_d0_d0_d0,
        // with no line under the last row.
        recy_bro_goods.setHasFixedSize(true);
        recy_bro_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recy_bro_goods.addItemDecoration(new DividerNoBottomLineDecoration(mContext, 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.px1),
                mContext.getResources().getColor(R.color.color_d0_d0_d0)));
        mAdapter = new OrderSingleProListAdapater(mContext, mList, mOrderType);
        recy_bro_goods.setAdapter(mAdapter);

        // Counts units rather than rows, so two rows with counts 2 and 3 show "共5件".
        int goodsCount = 0;
        for (LGShopCartProBean mSu : mList) {
            goodsCount = goodsCount + mSu.getCount();
        }
        tv_goods_count.setText("共" + goodsCount + "件");

    }

    private void initPop() {
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // With more than three rows, the height is fixed at 1400 pixels and the list scrolls
        // inside it. Three or fewer rows wrap to their content.
        if (mList != null && mList.size() > 3) {
            setHeight(1400);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        setAnimationStyle(R.style.pop_anim_bottom_style);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Called with 1 when the popup is dismissed. The 0.5 dim applied on show goes through
        // TempUtils instead.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The close icon and the layout around it both close the popup.
        switch (v.getId()) {
            case R.id.imgv_bro_delete:
            case R.id.rel_bro_delete:
                dismiss();
                break;
        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }
}
