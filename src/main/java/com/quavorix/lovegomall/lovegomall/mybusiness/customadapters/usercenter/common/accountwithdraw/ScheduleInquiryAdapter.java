/*
 * Shows a paged list of withdrawal records, one row per PresentRecordModel, with the bank and
 * account, the date, the amount, a status icon and the bank logo. Tapping a row starts
 * AccountWithDrawDetailActivity with the tapped record under the extra key applicationItem.
 * setData with pageNo 1 replaces the rows, and any other page number appends to them. The adapter
 * works directly on the list reference it was constructed with.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.PresentRecordModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.AccountWithDrawDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class ScheduleInquiryAdapter extends RecyclerView.Adapter<ScheduleInquiryAdapter.ScheduleInquiryHolder> {
    Context mContext;
    List<PresentRecordModel> presentRecordModelList;

    /**
     * The list is stored as given, so the clear and addAll calls in setData change the caller's
     * list as well.
     */
    public ScheduleInquiryAdapter(Context context, List<PresentRecordModel> presentRecordModelList){
        this.mContext = context;
        this.presentRecordModelList = presentRecordModelList;
    }

    @Override
    public ScheduleInquiryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the adapter's context and the parent with attachToRoot false, so the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_schedule_inquiry, parent, false);
        ScheduleInquiryHolder holder = new ScheduleInquiryHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ScheduleInquiryHolder holder, final int position) {
        // A null or empty list returns before any view is touched.
        if (presentRecordModelList == null || presentRecordModelList.size() <= 0){
            return;
        }

        //设置银行卡信息
        holder.tv_schedule_bank.setText(presentRecordModelList.get(position).getBankName() + "(" + presentRecordModelList.get(position).getAccount() + ")");
        //设置日期
        holder.tv_schedule_date.setText(presentRecordModelList.get(position).getCreateDate());
        //设置金额
        holder.tv_schedule_money.setText(ConvertUtils.parseNumberByThousands(presentRecordModelList.get(position).getMoneySum()) + "元");
        //设置状态照片
        int status = presentRecordModelList.get(position).getStatus();
        // The status code picks the icon: 3 gives the failed image and 4 gives the success image.
        // Code 2 and every other code give the checking image, so status 1, for example, shows
        // checking.
        if (status == 3){//提现失败
            holder.imgv_schedule_status.setImageResource(R.mipmap.schedule_inquiry_item_check_failed);
        }else if (status == 2){//审核中
            holder.imgv_schedule_status.setImageResource(R.mipmap.schedule_inquiry_item_checking);
        }else if (status == 4){//提现成功
            holder.imgv_schedule_status.setImageResource(R.mipmap.schedule_inquiry_item_check_sucess);
        }else {
            holder.imgv_schedule_status.setImageResource(R.mipmap.schedule_inquiry_item_checking);
        }
        //设置图片
        ImageManager.loadImg(presentRecordModelList.get(position).getBankUrl(), holder.imgv_bank_url);

        //设置点击跳转事件
        holder.ll_item_schedule.setOnClickListener(new View.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The click uses the position fixed when this row was bound and reads the record
                // from the list at click time.
                Intent intent = new Intent(mContext, AccountWithDrawDetailActivity.class);
                intent.putExtra("applicationItem", presentRecordModelList.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presentRecordModelList == null ? 0 : presentRecordModelList.size();
    }

    protected class ScheduleInquiryHolder extends RecyclerView.ViewHolder{

        TextView tv_schedule_money;
        TextView tv_schedule_bank;
        ImageView imgv_schedule_status;
        TextView tv_schedule_date;
        RelativeLayout rl_tv_watch_all;
        LinearLayout ll_item_schedule;
        ImageView imgv_bank_url;

        public ScheduleInquiryHolder(View itemView) {
            super(itemView);
            tv_schedule_money = (TextView)itemView.findViewById(R.id.tv_schedule_money);
            tv_schedule_bank = (TextView)itemView.findViewById(R.id.tv_schedule_bank);
            imgv_schedule_status = (ImageView)itemView.findViewById(R.id.imgv_schedule_status);
            tv_schedule_date = (TextView)itemView.findViewById(R.id.tv_schedule_date);
            rl_tv_watch_all = (RelativeLayout)itemView.findViewById(R.id.rl_tv_watch_all);
            ll_item_schedule = (LinearLayout)itemView.findViewById(R.id.ll_item_schedule);
            imgv_bank_url = (ImageView)itemView.findViewById(R.id.imgv_bank_url);
        }

    }

    /**
     * Called once per loaded page. A null internal list is first replaced with a new empty one and
     * then filled, whatever pageNo is. Otherwise pageNo 1 clears the rows: loading page 1 with 10
     * records and page 2 with 5 shows 15 rows, and loading page 1 again shows only its own
     * records.
     */
    public void setData(List<PresentRecordModel> presentRecordModels, int pageNo){
        if (this.presentRecordModelList == null){
            this.presentRecordModelList = new ArrayList<>();
        }else if (pageNo == 1){
            this.presentRecordModelList.clear();
        }

        // presentRecordModels must not be null, because addAll throws NullPointerException on a
        // null collection.
        this.presentRecordModelList.addAll(presentRecordModels);
        // Every row is redrawn after each page, including the rows already shown.
        notifyDataSetChanged();
    }
}
