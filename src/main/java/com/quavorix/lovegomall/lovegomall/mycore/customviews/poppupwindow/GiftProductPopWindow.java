/*
 * Bottom-anchored popup listing the gift rules of a product activity in a RecyclerView. The
 * constructor inflates the layout, wires the adapter and divider, and sets full width, content
 * height, focus and slide animation. Callers push data with setUpdateData, which copies the
 * activity's rule list into a local list and hands it, with the preferential type, to the adapter.
 * Showing the popup dims the host activity window to half alpha, the dismiss listener restores
 * full alpha, and the delete icon dismisses it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProductGiftListAfapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftRuleBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;

import java.util.ArrayList;

public class GiftProductPopWindow extends PopupWindow  implements View.OnClickListener {

    private Activity mContext;
    private TextView tv_product_gift_title;
    private ImageView imgv_product_gift_delect;
    private RecyclerView recy_product_gift_list;
    /**
     * Created once in initView; setUpdateData reuses it for every refresh instead of replacing it.
     */
    private ProductGiftListAfapter mGiftAdapter;
    //活动数据
    private ActiveGiftProBean mActiveGiftProBean;
    //列表数据
    private ArrayList<ActiveGiftRuleBean> mGiftList = new ArrayList<>();


    public GiftProductPopWindow(Activity context) {
        super(context);
        mContext = context;
        // initView needs mContext for inflation and the adapter, so the context is stored first.
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_product_gift, null);
        tv_product_gift_title = (TextView)rootView.findViewById(R.id.tv_product_gift_title);
        imgv_product_gift_delect = (ImageView)rootView.findViewById(R.id.imgv_product_gift_delect);
        recy_product_gift_list = (RecyclerView)rootView.findViewById(R.id.recy_product_gift_list);
        recy_product_gift_list.setLayoutManager(new LinearLayoutManager(mContext));
        recy_product_gift_list.addItemDecoration(new MyItemDecoration(mContext, R.drawable.my_gift_divider_f5f6f5_bg));
        mGiftAdapter = new ProductGiftListAfapter(mContext);
        recy_product_gift_list.setAdapter(mGiftAdapter);


        setContentView(rootView);
        // 设置弹窗的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可获取焦点
        setFocusable(true);
        // 设置空背景
        setBackgroundDrawable(new BitmapDrawable());

        //进入退出的动画，指定刚才定义的style
        setAnimationStyle(R.style.pop_anim_bottom_style);

        //添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Registered last because it needs imgv_product_gift_delect to have been looked up above.
        setListener();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.imgv_product_gift_delect:
                dismiss();
                break;
        }
    }

     public void setUpdateData(ActiveGiftProBean activeGiftProBean){
         mActiveGiftProBean = activeGiftProBean;
         // A null bean leaves the previous list and adapter data untouched. Otherwise the rule
         // list must be non-null, because ArrayList.addAll throws on null. The old rules are
         // cleared first, so repeated calls replace the rows rather than append to them.
         if(mActiveGiftProBean != null){
             mGiftList.clear();
             mGiftList.addAll(mActiveGiftProBean.getActivityRuleDtos());
             mGiftAdapter.setData(mActiveGiftProBean.getPreferentialType(),mGiftList);
         }
     }


    private void setListener() {
        imgv_product_gift_delect.setOnClickListener(this);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown before dimming, so the host only dims once super.showAtLocation has
        // returned.
        super.showAtLocation(parent, gravity, x, y);
        //参数为1透明度全开，参数为0.5透明度半开
        backgroundAlpha(0.5f);
    }
    /**
     * 改变背景窗口的透明度
     *
     * @param alpha	背景透明度
     */
    public  void backgroundAlpha(float alpha) {
        // Changes the alpha of the host activity's whole window, not the popup's: 0.5 on show and
        // 1 on dismiss.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
