/*
 * Compact popup listing extra order action buttons in a RecyclerView with thin dividers. Callers
 * pass a button list and an isTop flag through setUpdateData, which hands the list to the adapter
 * and shows one of two arrow images. An item tap goes to the listener set with
 * setOnItemClickListener and then closes the popup. Showing the popup dims the host activity
 * window to half alpha, and the dismiss listener restores it; focus and outside touches are
 * enabled, and the popup sizes itself to its content.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.MoreBtnsAfapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderDetailBottnBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.util.ArrayList;

/**
 * description： 更多按钮的列表popwindow
 */
public class MoreBtnsPopWindow extends PopupWindow {

    private Activity mContext;
    private RecyclerView recy_more_list;
    private MoreBtnsAfapter mMoreAdapter;
    /**
     * Replaced, not copied, by setUpdateData; the adapter gets the same list reference.
     */
    private ArrayList<OrderDetailBottnBean> mBtnList = new ArrayList<>();
    private OnItemClickListener mListener;
    private ImageView imgv_user_down;
    private ImageView imgv_user_up;

    public MoreBtnsPopWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_btn_popwindow, null);
        recy_more_list = (RecyclerView)rootView.findViewById(R.id.recy_more_list);

        imgv_user_down = (ImageView)rootView.findViewById(R.id.imgv_user_down);
        imgv_user_up = (ImageView)rootView.findViewById(R.id.imgv_user_up);

        recy_more_list.setLayoutManager(new LinearLayoutManager(mContext));


        // Divider height comes from the px1 dimension and its colour from the color_F6_F5_F6
        // resource.
        recy_more_list.addItemDecoration(new DividerItemDecoration(mContext, 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.px1),
                ContextCompat.getColor(mContext, R.color.color_F6_F5_F6)));

        mMoreAdapter = new MoreBtnsAfapter(mContext);
        recy_more_list.setAdapter(mMoreAdapter);


        setContentView(rootView);

        // 设置弹窗的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可获取焦点
        setFocusable(true);
        //设置可触
        setTouchable(true);
        //设置外部可触
        setOutsideTouchable(true);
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

        mMoreAdapter.setOnItemClickListener(new MoreBtnsAfapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Without a listener a tap does nothing and the popup stays open; with one, the
                // listener runs before the popup is dismissed.
                if(mListener != null){
                    mListener.onClick(view , position);
                    dismiss();
                }

            }
        });
    }


    public void setUpdateData(ArrayList<OrderDetailBottnBean> btnList, boolean isTop){
        mBtnList = btnList;
        mMoreAdapter.setData(mBtnList);
        // isTop true shows imgv_user_down and hides imgv_user_up, and false does the reverse, so
        // exactly one of the two images is visible after each call.
        if(isTop){
            imgv_user_down.setVisibility(View.VISIBLE);
            imgv_user_up.setVisibility(View.GONE);
        }else {
            imgv_user_down.setVisibility(View.GONE);
            imgv_user_up.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //参数为1透明度全开，参数为0.5透明度半开
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the host activity window's alpha: 0.5 after showAtLocation and 1 when the popup is
     * dismissed.
     */
    public  void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Receives the tapped view and its adapter position; the popup dismisses itself right after
     * the call returns.
     */
    public interface OnItemClickListener{
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
         mListener = listener;
    }
}
