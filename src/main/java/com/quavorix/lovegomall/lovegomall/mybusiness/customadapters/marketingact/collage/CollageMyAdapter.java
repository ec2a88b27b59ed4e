/*
 * Shows a user's group-buy entries in a RecyclerView, one row per LGCollageProBean, with an
 * optional trailing row that opens CollageMyActivity. setData replaces the list and cancels every
 * running countdown, while setInsertData appends without touching timers. On each bind, the item's
 * progress decides which panels show. For progress 5 and 6 a MyCountDown is started on the row's
 * countdown view and stored in myCDMap under that view, so a reused row cancels its earlier timer
 * first. Each tick writes the remaining time back into the bean, and the OnItemTickEndListener
 * hears when a countdown ends and when a row is clicked.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageMyActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyElideTextView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.MyBagainTimeView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollageMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives countdown-end and row-click callbacks; it may stay null, in which case both
     * callbacks are skipped.
     */
    private OnItemTickEndListener mListener;
    private Context mContext;
    /**
     * 0 selects the list without month headers, where a footer row can appear; any other value
     * shows month headers and never adds a footer.
     */
    private int mState = 0;
    /**
     * When false and mState is 0, getItemCount adds one footer row after the last item.
     */
    private boolean mCurrentPageSize = true;
    private ArrayList<LGCollageProBean> mList = new ArrayList<>();
    /**
     * One running timer per countdown view; because holders are reused, the key stands for a row
     * slot rather than an item, and rebinding that slot cancels and replaces its entry.
     */
    private Map<MyBagainTimeView, MyCountDown> myCDMap = new HashMap<>();     //回收map
    private final int DEFAULT_VIEW = 0;
    private final int BOTTON_VIEW = 1;


    public CollageMyAdapter(Context context, int state) {
        mContext = context;
        mState = state;
    }

    /**
     * Example: 3 items with mState 0 and mCurrentPageSize false give 4 rows, and position 3
     * becomes the footer.
     */
    @Override
    public int getItemCount() {
        if (mState == 0) {
            if (mCurrentPageSize) {
                return mList != null ? mList.size() : 0;

            } else {
                return mList != null ? mList.size() + 1 : 0;
            }
        } else {
            return mList != null ? mList.size() : 0;
        }
    }

    /**
     * Any position at or past the list size is the footer; this only happens when getItemCount
     * added the extra row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mList.size()) {
            return DEFAULT_VIEW;
        } else {
            return BOTTON_VIEW;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DEFAULT_VIEW) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            View iterator = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_my, null);
            MyViewHodle mViewHode = new MyViewHodle(iterator);
            return mViewHode;
        }
        View iterator = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_open_bragian_more, null);
        return new BottonView(iterator);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer positions skip all binding; their click handling is set up once in BottonView.
        if (position < mList.size()) {
            final LGCollageProBean mLGCollageProBean = mList.get(position);

            if (mLGCollageProBean == null)
                return;
            // A count time of 0 means no remaining time is stored yet, so it is derived from the
            // item's times, e.g. finish 90000 and current 30000 give 60000 ms. An expired item
            // stays at 0 and is worked out again on every bind.
            if(mLGCollageProBean.getCountTime() == 0) {

                if (mLGCollageProBean.getFinishTime() > mLGCollageProBean.getCurrentTime()) {
                    long time = mLGCollageProBean.getFinishTime() - mLGCollageProBean.getCurrentTime();
                    mList.get(position).setCountTime(time);
                    mLGCollageProBean.setCountTime(time);
                } else {
                    mList.get(position).setCountTime(0);
                    mLGCollageProBean.setCountTime(0);
                }
            }
            //数据展示
            if (mState == 0) {
                ((MyViewHodle) holder).tv_collage_date.setVisibility(View.GONE);
            } else {
                // In the month-header list the first row always shows its year and month; later
                // rows show it only when their year-month differs from the row above, e.g. items
                // in March, March and April show headers on rows 0 and 2.
                if (position == 0) {
                    ((MyViewHodle) holder).tv_collage_date.setVisibility(View.VISIBLE);
                    ((MyViewHodle) holder).tv_collage_date.setText(mLGCollageProBean.getYear() + "年" + mLGCollageProBean.getMonth() + "月");
                } else {
                    if (TextUtils.equals(mLGCollageProBean.getYearMonth(), mList.get(position - 1).getYearMonth())) {
                        ((MyViewHodle) holder).tv_collage_date.setVisibility(View.GONE);
                    } else {
                        ((MyViewHodle) holder).tv_collage_date.setVisibility(View.VISIBLE);
                        ((MyViewHodle) holder).tv_collage_date.setText(mLGCollageProBean.getYear() + "年" + mLGCollageProBean.getMonth() + "月");
                    }
                }
            }
            // Every text is rewritten on each bind so a reused row never keeps the previous item's
            // values; the remaining-people count is collage number minus cut number, e.g. 5 and 3
            // give 2.
            String url = mList.get(position).getMainImg();
            ImageManager.loadImg(url, ((MyViewHodle) holder).imgv_collage_main);
            ((MyViewHodle) holder).tv_collage_name.setText(mList.get(position).getSkuName());
            ((MyViewHodle) holder).tv_hot_price.setText("火拼价：¥" + ConvertUtils.parseFloatRemoveEndZero(mLGCollageProBean.getEndPrice()));
            ((MyViewHodle) holder).tv_count.setText("还差" + (mLGCollageProBean.getCollageNumber() - mLGCollageProBean.getCutNumber()) + "人拼成");

            ((MyViewHodle) holder).tv_count_single.setText("还差" + (mLGCollageProBean.getCollageNumber() - mLGCollageProBean.getCutNumber()) + "人拼成");


            ((MyViewHodle) holder).tv_fail_hot_price.setText("火拼价：¥" + ConvertUtils.parseFloatRemoveEndZero(mLGCollageProBean.getEndPrice()));
            ((MyViewHodle) holder).tv_fail_count.setText("还差" + (mLGCollageProBean.getCollageNumber() - mLGCollageProBean.getCutNumber()) + "人拼成");


            ((MyViewHodle) holder).tv_sale_price.setText("原售价：¥" + ConvertUtils.parseFloatRemoveEndZero(mLGCollageProBean.getStartPrice()));


            ((MyViewHodle) holder).tv_collage_name.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
            ((MyViewHodle) holder).line_hot_fail.setVisibility(View.GONE);
            ((MyViewHodle) holder).line_hot.setVisibility(View.VISIBLE);

            // Name colour and the hot and failed panels are reset just above because the failed
            // case changes them and the row may be reused. Progress values other than 5 to 8 leave
            // the status text, countdown and pay row as the row last had them.
            switch (mLGCollageProBean.getProgress()){
                case 5://待开团
                    ((MyViewHodle) holder).tv_collage_status.setText("待开团");
                    ((MyViewHodle) holder).line_collage_countdown.setVisibility(View.VISIBLE);
                    // Cancel and drop a timer left on this view by an earlier bind; otherwise two
                    // timers would write into the same view.
                    if (myCDMap != null && myCDMap.get(((MyViewHodle) holder).tv_collage_countdown) != null)
                    {
                        myCDMap.get(((MyViewHodle) holder).tv_collage_countdown).cancel();
                        myCDMap.remove(((MyViewHodle) holder).tv_collage_countdown);
                    }
                    // The timer starts from the bean's stored remaining time, which ticks keep
                    // updating, so scrolling away and back resumes the count instead of restarting
                    // it. A stored 0 makes the timer finish at once and report onTickEnd.
                    MyCountDown myCD = new MyCountDown(mLGCollageProBean.getCountTime(), 1000, ((MyViewHodle) holder).tv_collage_countdown, position);
                    myCD.start();
                    myCDMap.put(((MyViewHodle) holder).tv_collage_countdown,myCD);
                    // With the pay flag set, the waiting-for-payment row replaces the single
                    // remaining-count text.
                    if (mLGCollageProBean.isShowPayFlag())
                    {
                        ((MyViewHodle) holder).tv_count_pay.setText("等待付款");
                        ((MyViewHodle) holder).line_count_pay.setVisibility(View.VISIBLE);
                        ((MyViewHodle) holder).tv_count_single.setVisibility(View.GONE);
                    }else{
                        ((MyViewHodle) holder).line_count_pay.setVisibility(View.GONE);
                        ((MyViewHodle) holder).tv_count_single.setVisibility(View.VISIBLE);
                    }
                    break;
                // Handled exactly like progress 5; only the status text differs.
                case 6://待成团
                    ((MyViewHodle) holder).tv_collage_status.setText("待成团");
                    ((MyViewHodle) holder).line_collage_countdown.setVisibility(View.VISIBLE);
                    if (myCDMap != null && myCDMap.get(((MyViewHodle) holder).tv_collage_countdown) != null)
                    {
                        myCDMap.get(((MyViewHodle) holder).tv_collage_countdown).cancel();
                        myCDMap.remove(((MyViewHodle) holder).tv_collage_countdown);
                    }
                    MyCountDown tempMyCD = new MyCountDown(mLGCollageProBean.getCountTime(), 1000, ((MyViewHodle) holder).tv_collage_countdown, position);
                    tempMyCD.start();
                    myCDMap.put(((MyViewHodle) holder).tv_collage_countdown,tempMyCD);
                    if (mLGCollageProBean.isShowPayFlag())
                    {
                        ((MyViewHodle) holder).tv_count_pay.setText("等待付款");
                        ((MyViewHodle) holder).line_count_pay.setVisibility(View.VISIBLE);
                        ((MyViewHodle) holder).tv_count_single.setVisibility(View.GONE);
                    }else{
                        ((MyViewHodle) holder).line_count_pay.setVisibility(View.GONE);
                        ((MyViewHodle) holder).tv_count_single.setVisibility(View.VISIBLE);
                    }

                    break;
                // Finished states stop showing the countdown and cancel and drop any timer already
                // mapped to this view.
                case 7://拼团成功
                    // remove returns the timer it drops, so that timer is cancelled in the same
                    // step.
                    if (myCDMap.get(((MyViewHodle) holder).tv_collage_countdown) != null) {
                        myCDMap.remove(((MyViewHodle) holder).tv_collage_countdown).cancel();
                    }
                    ((MyViewHodle) holder).tv_collage_status.setText("拼团成功");
                    ((MyViewHodle) holder).line_collage_countdown.setVisibility(View.GONE);
                    ((MyViewHodle) holder).line_count_pay.setVisibility(View.INVISIBLE);
                    break;
                // A failed group also greys out the name and swaps the hot-price panel for the
                // failed-price panel.
                case 8://拼团失败
                    if (myCDMap.get(((MyViewHodle) holder).tv_collage_countdown) != null) {
                        myCDMap.remove(((MyViewHodle) holder).tv_collage_countdown).cancel();
                    }
                    ((MyViewHodle) holder).tv_collage_status.setText("拼团失败");
                    ((MyViewHodle) holder).line_collage_countdown.setVisibility(View.GONE);
                    ((MyViewHodle) holder).line_count_pay.setVisibility(View.INVISIBLE);

                    ((MyViewHodle) holder).tv_collage_name.setTextColor(mContext.getResources().getColor(R.color.color_85_85_85));
                    ((MyViewHodle) holder).line_hot_fail.setVisibility(View.VISIBLE);
                    ((MyViewHodle) holder).line_hot.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Cancels every running timer before replacing the list, because old timers hold positions
     * into the old list. The map is cleared afterwards since clearAllCD only cancels. The caller's
     * list object is kept as is, not copied.
     */
    public void setData(int index, ArrayList<LGCollageProBean> list, boolean isCurrentPageSize) {
        clearAllCD();
        myCDMap.clear();
        mCurrentPageSize = isCurrentPageSize;
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Caller passes the full list after appending. The items from positionStart to the end of the
     * list are reported as inserted.
     */
    public void setInsertData(int index, ArrayList<LGCollageProBean> list, int positionStart, boolean isCurrentPageSize) {
        mCurrentPageSize = isCurrentPageSize;
        mList = list;
        // Example: 10 rows shown, the list now holds 20, and positionStart 10 reports 10 inserted
        // rows. Running timers are kept, and their stored positions still match, since only the
        // tail grew.
        notifyItemRangeInserted(positionStart, list.size() - positionStart);
    }

    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_collage_date)
        TextView tv_collage_date;
        @BindView(R.id.line_collage_countdown)
        LinearLayout line_collage_countdown;
        @BindView(R.id.tv_collage_countdown)
        MyBagainTimeView tv_collage_countdown;
        @BindView(R.id.tv_collage_status)
        TextView tv_collage_status;
        @BindView(R.id.imgv_collage_main)
        ImageView imgv_collage_main;
        @BindView(R.id.tv_saleout_label)
        TextView tv_saleout_label;
        @BindView(R.id.tv_collage_name)
        TextView tv_collage_name;
        @BindView(R.id.line_hot)
        LinearLayout line_hot;
        @BindView(R.id.tv_hot_price)
        TextView tv_hot_price;
        @BindView(R.id.line_count_pay)
        LinearLayout line_count_pay;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_count_pay)
        TextView tv_count_pay;
        @BindView(R.id.tv_count_single)
        TextView tv_count_single;

        @BindView(R.id.line_hot_fail)
        LinearLayout line_hot_fail;
        @BindView(R.id.tv_fail_hot_price)
        TextView tv_fail_hot_price;
        @BindView(R.id.tv_fail_count)
        TextView tv_fail_count;
        @BindView(R.id.tv_sale_price)
        MyElideTextView tv_sale_price;


        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Passes the holder's current position to the listener; a click does nothing
                    // further when no listener is set.
                    if (mListener != null)
                        mListener.onItemClick(getPosition());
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
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The footer row opens CollageMyActivity using the adapter's context.
                    mContext.startActivity(new Intent(mContext, CollageMyActivity.class));


                }
            });
        }

    }

    public void setOnItemTickEndListener(OnItemTickEndListener listener) {
        mListener = listener;
    }

    /**
     * 自定义倒计时
     */
    public class MyCountDown extends CountDownTimer {
        private MyBagainTimeView mTimeView;
        private int mPosition;

        /**
         * millisInFuture is the total time and countDownInterval the step between ticks, both in
         * milliseconds; position is fixed at bind time and is used to find the bean in mList.
         */
        public MyCountDown(long millisInFuture, long countDownInterval, MyBagainTimeView tidmeView, int position) {  //   参数 millisInFuture     倒计时总时间（如60S，120s等）  参数 countDownInterval   渐变时间（每次倒计1s）

            super(millisInFuture, countDownInterval);

            mTimeView = tidmeView;
            mPosition = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view receives whole seconds, e.g. 65400 ms left shows as 65.
            long time = millisUntilFinished / 1000;
            mTimeView.setDate(time);
            // Storing the remaining milliseconds back into the bean lets a later bind restart from
            // here; the size check skips this when the list has since become shorter.
            if (mPosition < mList.size()) {
                mList.get(mPosition).setCountTime(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (mTimeView != null) {
                mTimeView.setDate(0);

            }
            //回调
            if (mListener != null && mPosition < mList.size()) {

                // Reports the end with the item's activity and SKU ids; it is skipped if the
                // stored position is no longer inside the list.
                mListener.onTickEnd(mPosition, mList.get(mPosition).getActivityId(), mList.get(mPosition).getSkuId());
            }
            // Cancels whatever timer the map now holds for this view, though the entry itself
            // stays in the map.
            if (myCDMap.get(mTimeView) != null)
                myCDMap.get(mTimeView).cancel();
        }
    }


    /**
     * Implemented by the screen that owns the adapter and registered through
     * setOnItemTickEndListener.
     */
    public interface OnItemTickEndListener {
        void onTickEnd(int position, String activityId, String skuId);

        void onItemClick(int position);
    }

    /**
     * Cancels every mapped timer but leaves the entries in place; setData clears the map right
     * after calling this.
     */
    public void clearAllCD() {
        for (MyBagainTimeView key : myCDMap.keySet()) {

            if (myCDMap.get(key) != null)
                myCDMap.get(key).cancel();
        }
    }
}
