/*
 * Shows bargain records in a RecyclerView, one row per LGBargainRecordItem with avatar, nickname,
 * time and cut amount. The list comes through the constructor or setRecordItems, and both turn
 * null into an empty list, so getItemCount and onBindViewHolder never see null. setRecordItems
 * also redraws every row.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecordItem;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.DateUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class BargainRecordAdapter extends RecyclerView.Adapter<BargainRecordAdapter.MyViewHolder> {
    private List<LGBargainRecordItem> recordItems;
    public void setRecordItems(List<LGBargainRecordItem> recordItems) {
        this.recordItems = recordItems;
        if(this.recordItems == null){
            this.recordItems = new ArrayList<LGBargainRecordItem>();
        }
        notifyDataSetChanged();
    }
    /**
     * Does not notify the view; use setRecordItems to change the list later.
     */
    public BargainRecordAdapter(List<LGBargainRecordItem> recordItems) {
        this.recordItems = recordItems;
        if(this.recordItems == null){
            this.recordItems = new ArrayList<LGBargainRecordItem>();
        }
    }


    @Override
    public int getItemCount() {
        return recordItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row layout's own layout
        // parameters without adding the row to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bargain_record_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions outside the list leave the row unchanged instead of throwing.
        if(position < 0 || position >= recordItems.size()){
            return;
        }
        LGBargainRecordItem item = recordItems.get(position);
        // An empty avatar URL skips loading, so the view keeps the image it already shows.
        if(!TextUtils.isEmpty(item.getHeadImg()))
            ImageManager.loagCircleImage(item.getHeadImg(),holder.imgv_bargain_record_head);
        holder.tv_bargain_record_name.setText(item.getNickName());
        // The record time is a long, turned into a date-time string by DateUtil.
        holder.tv_bargain_record_time.setText(DateUtil.DateLongToyyyyMMDDHHmmssString(item.getTime()));
        holder.tv_bargain_record_amount.setText(ConvertUtils.getPriceFloatFormat(item.getBargainAmount()));
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgv_bargain_record_head;
        private TextView tv_bargain_record_name;
        private TextView tv_bargain_record_time;
        private TextView tv_bargain_record_amount;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            imgv_bargain_record_head = (ImageView)itemView.findViewById(R.id.imgv_bargain_record_head);
            tv_bargain_record_name = (TextView)itemView.findViewById(R.id.tv_bargain_record_name);
            tv_bargain_record_time = (TextView)itemView.findViewById(R.id.tv_bargain_record_time);
            tv_bargain_record_amount = (TextView)itemView.findViewById(R.id.tv_bargain_record_amount);
        }
    }
}
