/*
 * Shows a user's bargain orders in a RecyclerView, with optional month headers, a price progress
 * bar, a status label and, for ongoing orders, a live countdown. setData or setInsertData supplies
 * the list, and onBindViewHolder fills each row from its LGBargainProBean; for progress values 1
 * and 2 it starts a MyCountDown tied to the row's countdown view. The timers share the adapter's
 * list and myCDMap: each tick writes the remaining milliseconds back into the bean, and the map
 * lets a rebound view's old timer be cancelled first. Row taps and finished countdowns are
 * reported to the registered OnItemTickEndListener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainMyActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.MyBagainTimeView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BargainMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to read colours in onBindViewHolder and to start BargainMyActivity from the footer row.
     */
    private Context mContext;
    private int mState = 0;// 为0时不显示月份标题，其余状态按月份分组显示
    private boolean mCurrentPageSize = true;// mState为0且此值为false时，列表末尾多一个底部布局
    /**
     * Replaced as a whole by setData and setInsertData; running MyCountDown timers read and write
     * its beans by position, so they share it with the adapter.
     */
    private ArrayList<LGBargainProBean> mList=new ArrayList<>();

    /**
     * One running timer per countdown view; holders are recycled, so keying by the view lets a
     * rebind find and cancel the timer that view had for its previous row.
     */
    private Map<MyBagainTimeView,MyCountDown> myCDMap=new HashMap<>();
    /**
     * Receives row taps and countdown ends; null until setOnItemTickEndListener is called, and
     * each use checks for null first.
     */
    private OnItemTickEndListener mListener;
    /**
     * Row type for a bargain item; BOTTON_VIEW marks the footer row that follows the items.
     */
    private final int DEFAULT_VIEW = 0;
    private final int BOTTON_VIEW = 1;



    public BargainMyAdapter(Context mContext,int state) {
        this.mContext = mContext;
        this.mState = state;

    }


    /**
     * Only mState 0 with mCurrentPageSize false adds a footer row: 10 beans give 11 rows, the last
     * one the footer. A null list gives 0 in every branch.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (mState == 0) {
            if (mCurrentPageSize) {
                size = mList != null ? mList.size() : 0;
            } else {
                size = mList != null ? mList.size() + 1 : 0;
            }

        } else {
            size = mList != null ? mList.size() : 0;
        }

        return size;
    }



    @Override
    public int getItemViewType(int position){
        // Any position past the beans is the footer, so with 10 beans position 10 maps to
        // BOTTON_VIEW.
        if(position<mList.size()){
            return DEFAULT_VIEW;

        }else{
            return BOTTON_VIEW;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Item rows and the footer inflate different layouts and get different holder classes,
        // which onBindViewHolder tells apart by position.
        if(viewType==DEFAULT_VIEW){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bargain_my,null);
            return new MyViewHodle(view);
        }else{
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_open_bragian_more,null);
            return new BottonView(view);
        }

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer positions skip all of this and keep their inflated content; only bean rows get
        // filled.
        if(position<mList.size()){
            LGBargainProBean bean=mList.get(position);

            // A count time of 0 means none is stored yet, so it is derived from the server times:
            // finish 10000 and current 4000 give 6000 ms. If the finish time is not later, it
            // stays 0.
            if(bean.getCountTime()==0){

                if(bean.getFinishTime()>bean.getCurrentTime()){
                    long countTime=bean.getFinishTime()-bean.getCurrentTime();
                    mList.get(position).setCountTime(countTime);
                    bean.setCountTime(countTime);
                }else{
                    mList.get(position).setCountTime(0);
                    bean.setCountTime(0);
                }
            }

            if (mState == 0) {
                ((MyViewHodle)holder).tv_bargain_date.setVisibility(View.GONE);
            } else {
                // In grouped mode the first row always gets a month header; later rows get one
                // only when their year-month text differs from the row above, so a run of
                // same-month rows shares one header.
                if (position == 0) {
                    ((MyViewHodle)holder).tv_bargain_date.setVisibility(View.VISIBLE);
                    ((MyViewHodle)holder).tv_bargain_date.setText(bean.getYearMonth());
                } else {
                    LGBargainProBean cuurentBean = mList.get(position);
                    LGBargainProBean preCBean = mList.get(position - 1);
                    if (TextUtils.equals(cuurentBean.getYearMonth(), preCBean.getYearMonth())) {
                        ((MyViewHodle)holder).tv_bargain_date.setVisibility(View.GONE);
                    } else {
                        ((MyViewHodle)holder).tv_bargain_date.setVisibility(View.VISIBLE);
                        ((MyViewHodle)holder).tv_bargain_date.setText(bean.getYearMonth());
                    }
                }

            }


            String imageUrl=bean.getMainImg();
            // Image, name and prices are set on every bind because a recycled holder still shows
            // the previous row's content.
            ImageManager.loadImg(imageUrl,((MyViewHodle)holder).imgv_bargain_main);
            ((MyViewHodle)holder).tv_bargain_name.setText(bean.getSkuName());
            ((MyViewHodle)holder).tv_end_price.setText("¥"+ ConvertUtils.getPriceFloatFormat(bean.getEndPrice()));
            ((MyViewHodle)holder).tv_start_price.setText("¥"+ConvertUtils.getPriceFloatFormat(bean.getStartPrice()));
            ((MyViewHodle)holder).progress_bar_bargain.setVisibility(View.VISIBLE);
            ((MyViewHodle)holder).progress_bar_bargain_fail.setVisibility(View.GONE);
            // compareValue is the full reducible amount: start 100, end 20 and cut 40 give
            // 40*100/80 = 50 percent. A zero difference skips the update, so the bars keep
            // whatever progress they last had.
            float compareValue = bean.getStartPrice() - bean.getEndPrice();
            if (compareValue != 0) {
                ((MyViewHodle)holder).progress_bar_bargain.setProgress((int) ((bean.getCutPrice() * 100) / compareValue));
                ((MyViewHodle)holder).progress_bar_bargain_fail.setProgress((int) ((bean.getCutPrice() * 100) / compareValue));
            }
            ((MyViewHodle)holder).tv_bargain_already_money.setText(ConvertUtils.getPriceFloatFormat(bean.getCutPrice()));
            ((MyViewHodle)holder).tv_bargain_remain_money.setText(ConvertUtils.getPriceFloatFormat(bean.getLeftPrice()));

            ((MyViewHodle)holder).tv_bargain_already_money.setTextColor(mContext.getResources().getColor(R.color.color_f2_64_64));
            ((MyViewHodle)holder).tv_bargain_remain_money.setTextColor(mContext.getResources().getColor(R.color.color_f2_64_64));


            // Progress picks the status: 1 and 2 show a running countdown, 3 and 4 hide it, and
            // any other value leaves status text, label image and end-price colour as the holder
            // last had them.
            switch (bean.getProgress()) {
                case 1:
                    ((MyViewHodle)holder).tv_end_price.setTextColor(mContext.getResources().getColor(R.color.color_f2_64_64));
                    ((MyViewHodle)holder).tv_bargain_status.setText("等待付款");
                    ((MyViewHodle)holder).line_bargain_countdown.setVisibility(View.VISIBLE);

                    // Cancel and forget the timer this view was running for its previous row
                    // before starting one for this bean, so only one timer drives the view.
                    if(myCDMap!=null){
                        if(myCDMap.get(((MyViewHodle)holder).tv_bargain_countdown)!=null){
                            myCDMap.get(((MyViewHodle)holder).tv_bargain_countdown).cancel();
                            myCDMap.remove(((MyViewHodle)holder).tv_bargain_countdown);
                        }
                    }

                    // Starts from the stored count time with a one-second tick; the position lets
                    // the timer write its remaining time back to this bean.
                    MyCountDown myCountdown=new MyCountDown(bean.getCountTime(),1000,((MyViewHodle)holder).tv_bargain_countdown,position);
                    myCountdown.start();
                    myCDMap.put(((MyViewHodle)holder).tv_bargain_countdown,myCountdown);

                    ((MyViewHodle)holder).progress_bar_bargain_fail.setVisibility(View.GONE);
                    ((MyViewHodle)holder).progress_bar_bargain.setVisibility(View.VISIBLE);
                    ((MyViewHodle)holder).img_bargain_progress_label.setImageResource(R.mipmap.bargain_cut_end_img_sel);
                    break;
                case 2:
                    ((MyViewHodle)holder).tv_end_price.setTextColor(mContext.getResources().getColor(R.color.color_f2_64_64));
                    ((MyViewHodle)holder).tv_bargain_status.setText("正在砍价");
                    ((MyViewHodle)holder).line_bargain_countdown.setVisibility(View.VISIBLE);

                    if(myCDMap!=null){
                        if(myCDMap.get(((MyViewHodle)holder).tv_bargain_countdown)!=null){
                            myCDMap.get(((MyViewHodle)holder).tv_bargain_countdown).cancel();
                            myCDMap.remove(((MyViewHodle)holder).tv_bargain_countdown);
                        }
                    }
                    // Same timer handling as case 1, for the bargaining-in-progress status.
                    MyCountDown myCountdown2=new MyCountDown(bean.getCountTime(),1000,((MyViewHodle)holder).tv_bargain_countdown,position);
                    myCountdown2.start();
                    myCDMap.put(((MyViewHodle)holder).tv_bargain_countdown,myCountdown2);
                    ((MyViewHodle)holder).progress_bar_bargain_fail.setVisibility(View.GONE);
                    ((MyViewHodle)holder).progress_bar_bargain.setVisibility(View.VISIBLE);
                    ((MyViewHodle)holder).img_bargain_progress_label.setImageResource(R.mipmap.bargain_cut_being_img);

                    break;
                case 3:

                    ((MyViewHodle)holder).tv_end_price.setTextColor(mContext.getResources().getColor(R.color.color_f2_64_64));
                    ((MyViewHodle)holder).tv_bargain_status.setText("购买成功");
                    ((MyViewHodle)holder).line_bargain_countdown.setVisibility(View.GONE);
                    ((MyViewHodle)holder).progress_bar_bargain_fail.setVisibility(View.GONE);
                    ((MyViewHodle)holder).progress_bar_bargain.setVisibility(View.VISIBLE);
                    ((MyViewHodle)holder).img_bargain_progress_label.setImageResource(R.mipmap.bargain_cut_end_img);
                    break;
                // Failed bargains grey the end price and both money texts and show the separate
                // failure progress bar.
                case 4:
                    ((MyViewHodle)holder).tv_end_price.setTextColor(mContext.getResources().getColor(R.color.color_85_85_85));
                    ((MyViewHodle)holder).tv_bargain_status.setText("砍价失败");
                    ((MyViewHodle)holder).line_bargain_countdown.setVisibility(View.GONE);
                    ((MyViewHodle)holder).progress_bar_bargain_fail.setVisibility(View.VISIBLE);
                    ((MyViewHodle)holder).progress_bar_bargain.setVisibility(View.GONE);

                    ((MyViewHodle)holder).tv_bargain_already_money.setTextColor(mContext.getResources().getColor(R.color.color_85_85_85));
                    ((MyViewHodle)holder).tv_bargain_remain_money.setTextColor(mContext.getResources().getColor(R.color.color_85_85_85));
                    ((MyViewHodle)holder).img_bargain_progress_label.setImageResource(R.mipmap.bargain_cut_end_img);
                    break;
                default:
                    break;

            }


        }

    }

    /**
     * Cancels every running timer before clearing the map; clearing first would drop the
     * references while the timers kept ticking. isnull becomes mCurrentPageSize, so false adds the
     * footer row when mState is 0.
     */
    public void setData(int state, ArrayList<LGBargainProBean> list, boolean isnull) {
        clearAllCD();
        myCDMap.clear();
        this.mCurrentPageSize = isnull;
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and reports the items from index to the end of the new list as
     * inserted.
     */
    public void setInsertData(int mState, ArrayList<LGBargainProBean> mList, int index,boolean isNull) {
        this.mCurrentPageSize = isNull;
        this.mList = mList;
        // Index 10 with a new list of 25 beans reports 15 rows inserted at positions 10 to 24.
        // Unlike setData, running timers are not cancelled here.
        notifyItemRangeInserted(index, this.mList.size() - index);
    }



    /**
     * Each annotated field receives the view with that id from item_bargain_my once
     * ButterKnife.bind runs in the constructor.
     */
    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bargain_date)
        TextView tv_bargain_date;
        @BindView(R.id.line_bargain_countdown)
        LinearLayout line_bargain_countdown;
        @BindView(R.id.tv_bargain_status)
        TextView tv_bargain_status;
        @BindView(R.id.imgv_bargain_main)
        ImageView imgv_bargain_main;
        @BindView(R.id.tv_bargain_name)
        TextView tv_bargain_name;
        @BindView(R.id.tv_end_price)
        TextView tv_end_price;
        @BindView(R.id.tv_start_price)
        TextView tv_start_price;
        @BindView(R.id.progress_bar_bargain)
        ProgressBar progress_bar_bargain;
        @BindView(R.id.progress_bar_bargain_fail)
        ProgressBar progress_bar_bargain_fail;
        @BindView(R.id.img_bargain_progress_label)
        ImageView img_bargain_progress_label;
        @BindView(R.id.tv_bargain_already_money)
        TextView tv_bargain_already_money;
        @BindView(R.id.tv_bargain_remain_money)
        TextView tv_bargain_remain_money;
        @BindView(R.id.tv_bargain_countdown)
        MyBagainTimeView tv_bargain_countdown;
        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // VdsAgent.onClick passes the tap to the GrowingIO tracking SDK before the app
                    // handles it.
                    VdsAgent.onClick(this, view);
                    if (mListener != null) {
                        // Reports the holder's position, so the listener can look up the bean at
                        // that index.
                        mListener.onItemClick(getPosition());
                    }
                }
            });

        }
    }

    class BottonView extends RecyclerView.ViewHolder {
        public BottonView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The footer row opens BargainMyActivity.
                    mContext.startActivity(new Intent(mContext, BargainMyActivity.class));

                }
            });
        }
    }

    /**
     * Ties one CountDownTimer to a countdown view and a list position. The position is fixed when
     * the timer is made, and each use checks it against the current list size first.
     */
    public class MyCountDown extends CountDownTimer{
        private MyBagainTimeView mTimeView;
        private int mPosition;
        public MyCountDown(long millisInFuture, long countDownInterval,MyBagainTimeView view,int position) {
            super(millisInFuture, countDownInterval);
            mTimeView=view;
            mPosition=position;
        }

        @Override
        public void onTick(long l) {

            // Remaining milliseconds are shown as whole seconds, so 5999 ms displays as 5.
            long second=l/1000;
            mTimeView.setDate(second);
            if(mPosition<mList.size()) {
                // Saving the remainder makes a later rebind resume from here instead of
                // recomputing from finish and current time, because onBindViewHolder only derives
                // count time when it is 0.
                mList.get(mPosition).setCountTime(l);
            }
        }

        @Override
        public void onFinish() {
            if(mTimeView!=null){
                // Shows zero at the end, since the last tick may have displayed a value above it.
                mTimeView.setDate(0);
            }
            if(mListener!=null){
                if(mPosition<mList.size()){
                    // The listener gets the position plus the bean's id and skuId.
                    mListener.onTickEnd(mPosition,mList.get(mPosition).getId(),mList.get(mPosition).getSkuId());
                }

            }
            // Cancels whatever timer the map holds for this view at this moment.
            if(myCDMap.get(mTimeView)!=null){
                myCDMap.get(mTimeView).cancel();
            }
        }
    }

    public void setOnItemTickEndListener(OnItemTickEndListener listener){
        this.mListener=listener;
    }
    /**
     * Cancels timers without removing entries; setData clears the map right after calling this.
     */
    public void clearAllCD(){
        for(MyBagainTimeView view:myCDMap.keySet()){
            if(myCDMap.get(view)!=null){
                myCDMap.get(view).cancel();
            }
        }
    }
    /**
     * onItemClick comes from row taps in MyViewHodle, and onTickEnd comes from
     * MyCountDown.onFinish.
     */
    public interface OnItemTickEndListener{
        void onItemClick(int position);
        void onTickEnd(int position,String id,String skuId);
    }
}
