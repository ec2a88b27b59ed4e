/*
 * Shows at most four order-detail action buttons in a RecyclerView and folds any extra actions
 * into a MoreBtnsPopWindow. With three or fewer beans, each row is one bean's button. With more,
 * row 0 becomes a "more" text and rows 1 to 3 show the last three beans. Tapping that text opens
 * the popup with the remaining leading beans. Button taps and popup taps both go to the single
 * listener set through setOnItemClickListener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderDetailBottnBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.MoreBtnsPopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.utils.UnitsUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBottonBtnsAdapter extends RecyclerView.Adapter<OrderDetailBottonBtnsAdapter.MyViewHodle> {


    /**
     * Kept as an Activity because it also serves as the popup's context and window-size source,
     * besides being used for resource colours.
     */
    private Activity mContext;
    private List<OrderDetailBottnBean> mList = new ArrayList<>();
    /**
     * Shared by every holder and replaced each time onCreateViewHolder runs, so OnItemClick always
     * shows the most recently created popup.
     */
    private MoreBtnsPopWindow popupView;

    public OrderDetailBottonBtnsAdapter( Activity context,List<OrderDetailBottnBean> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    /**
     * The count is capped at 4: three real buttons plus the "more" slot. A null list gives 0, so
     * onBindViewHolder, which has no null check, is then never reached.
     */
    @Override
    public int getItemCount() {
        if (mList == null){
            return 0;
        }
        if(mList.size()>3){
            return 4;
        }else {
            return mList.size();
        }
    }
    @Override
    public OrderDetailBottonBtnsAdapter.MyViewHodle onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_detail_botton_btn,
                null);
        // The popup's own click passes its position straight to the adapter listener, unlike the
        // buttons below, which pass a label tag.
        popupView = new MoreBtnsPopWindow(mContext);
        popupView.setOnItemClickListener(new MoreBtnsPopWindow.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        return new OrderDetailBottonBtnsAdapter.MyViewHodle(v);
    }
    /**
     * Each branch sets the visibility of both views, because recycled holders keep whatever state
     * the previous binding left.
     */
    @Override
    public void onBindViewHolder(final OrderDetailBottonBtnsAdapter.MyViewHodle myViewHodle, final int position) {
        // The list size, not the position, picks the mode, so every row in one pass follows the
        // same rule.
        if(mList.size()<=3){//直接显示
            final OrderDetailBottnBean smallBean = mList.get(position);
            myViewHodle.btn_detail_botton.setVisibility(View.VISIBLE);
            myViewHodle.tv_detail_botton.setVisibility(View.GONE);
            myViewHodle.btn_detail_botton.setText(smallBean.getmLabelName());
            // Tags 3 and 6 get the red filled style, 7, 11 and 13 the gray outline, 12 the gray
            // fill, and any other tag the default shape.
            if(smallBean.getmLabelTag() == 3 ||smallBean.getmLabelTag() == 6
                    ){
                myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_recy_circle_red_bg);
                myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_ff_ff_ff));
            } else if(smallBean.getmLabelTag() == 7
                    || smallBean.getmLabelTag() == 11
                    ||smallBean.getmLabelTag() == 13){
                myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_empty_circle_gray_bg);
                myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_f2_30_30));
            } else if(smallBean.getmLabelTag() == 12){
                myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_recy_circle_gray_bg);
                myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
            }else {
                myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_order_detail_solid_gray_special_default);
                myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
            }
            myViewHodle.btn_detail_botton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        // The listener's second argument here is the bean's label tag, not the
                        // adapter position.
                        mOnItemClickListener.onItemClick(v,smallBean.getmLabelTag());
                    }
                }
            });
        } else{//大于3个 显示更多
            // Position 0 is reserved for the "more" entry whenever more than three beans exist.
            if(position == 0){
                myViewHodle.btn_detail_botton.setVisibility(View.GONE);
                myViewHodle.tv_detail_botton.setVisibility(View.VISIBLE);
                myViewHodle.tv_detail_botton.setOnClickListener(new OnItemClick(position));
            }else {
                myViewHodle.btn_detail_botton.setVisibility(View.VISIBLE);
                myViewHodle.tv_detail_botton.setVisibility(View.GONE);
                // Rows 1 to 3 map onto the last three beans. With 6 beans, position 1 reads index
                // 6-4+1=3 and position 3 reads index 5.
                final OrderDetailBottnBean bigBean = mList.get(mList.size()-4 + position);
                myViewHodle.btn_detail_botton.setText(bigBean.getmLabelName());
                if(bigBean.getmLabelTag() == 3
                        ||bigBean.getmLabelTag() == 6
                        ){
                    myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_recy_circle_red_bg);
                    myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_ff_ff_ff));
                } else if(bigBean.getmLabelTag() == 7
                        || bigBean.getmLabelTag() == 11
                        ||bigBean.getmLabelTag() == 13){
                    myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_empty_circle_gray_bg);
                    myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_f2_30_30));
                } else if(bigBean.getmLabelTag() == 12){
                    myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_recy_circle_gray_bg);
                    myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                }else {
                    myViewHodle.btn_detail_botton.setBackgroundResource(R.drawable.shape_order_detail_solid_gray_special_default);
                    myViewHodle.btn_detail_botton.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                }
                myViewHodle.btn_detail_botton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickListener!=null){
                            mOnItemClickListener.onItemClick(v,bigBean.getmLabelTag());
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens the overflow popup for the "more" entry. The popup contents are rebuilt from mList on
     * every tap.
     */
    class OnItemClick implements View.OnClickListener{
        private int position;

        public OnItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int[] location = new int[2];
            // The view's top y in window coordinates decides whether the popup fits below it.
            v.getLocationInWindow(location);

            ArrayList<OrderDetailBottnBean> beanMoreList = new ArrayList<>();
            // Takes the beans not shown as buttons. With 6 beans, i runs 0 to 2, the complement of
            // indices 3 to 5 bound above.
            for(int i=0;i<mList.size()-3;i++){
                beanMoreList.add(mList.get(i));
            }
            if (popupView != null) {
                // The space below is the window height minus the navigation bar height minus the
                // view's top. Under 120dp, the popup is placed above the view.
                if((UnitsUtil.getWindowsHeight(mContext)-UnitsUtil.getNavigationBarHeight(mContext)- location[1])<UnitsUtil.dip2px(120)){
                    popupView.setUpdateData(beanMoreList,false);
                    // Shifting up by the view height plus 36dp per entry lifts it above the
                    // anchor. With 3 entries, the offset is -height-dip2px(108). The x offset is
                    // half the view width minus 40dp.
                    popupView.showAsDropDown(v, v.getWidth()/2-UnitsUtil.dip2px(40) , -v.getHeight()-UnitsUtil.dip2px(36*beanMoreList.size()));
                }else {
                    popupView.setUpdateData(beanMoreList,true);
                    // With enough room, the popup drops directly under the view, with the same
                    // horizontal shift.
                    popupView.showAsDropDown(v, v.getWidth()/2-UnitsUtil.dip2px(40) , 0);
                }
            }
        }

    }

    /**
     * Replaces the list reference rather than copying it and redraws every row. A null list is
     * handled, because getItemCount then returns 0.
     */
    public void setData(List<OrderDetailBottnBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_detail_botton)
        Button btn_detail_botton;
        @BindView(R.id.tv_detail_botton)
        TextView tv_detail_botton;

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /** 条目点击事件接口 */
    private OnItemClickListener mOnItemClickListener;

    /** 接口回调设置监听 */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only one listener is held; a later call replaces the earlier one.
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives either a label tag from a button or a popup position, depending on which view was
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
