/*
 * RecyclerView adapter for the after-sale conversation history. Each row shows an avatar, a
 * formatted audit time and a list of text records. For audit role 1 the avatar comes from the
 * image URL stored under "userhead" in shared preferences, and for any other role it is the app
 * logo resource. The record layout is emptied on every bind before it is refilled or hidden.
 * setData swaps in the caller's list and redraws everything.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.ConsultRecordListBean;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.addline.MyLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

import java.util.ArrayList;

public class ApplyAfterSaleTalkAdapter extends RecyclerView.Adapter<ApplyAfterSaleTalkAdapter.MyViewHodler> {

    /**
     * After setData this refers to the caller's own list, not a copy, so later changes the caller
     * makes to that list show up here.
     */
    private ArrayList<ConsultRecordListBean> mList = new ArrayList<>();
    private Context mContext;

    public ApplyAfterSaleTalkAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Also covers setData(null): the count becomes 0, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout params declared on the item's XML root are
        // not applied to the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aftersale_talk, null);
        return new MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodler viewHodler, int i) {
        // Skips binding when the index is beyond the current list size.
        if (i >= mList.size()) {
            return;
        }
        ConsultRecordListBean consultRecordListBean = mList.get(i);
        // 先把之前被填充的数据清空
        viewHodler.myline_aftersale_talk_change_msg.removeAllViews();

        // Role 1 loads the stored user avatar URL. When nothing is stored, loadImg is given the
        // literal "userHead" instead. Every other role value shows the lovego_logo mipmap.
        if (consultRecordListBean.getAuditRoles() == 1) {//  1 用户，显示用户头像
            String userHeadUrl = SharedPreferenceHandler.getInstance().getString("userhead");
            if (TextUtils.isEmpty(userHeadUrl)) {
                ImageManager.loadImg("userHead", viewHodler.imgv_item_aftersale_talk_img);
            } else {
                ImageManager.loadImg(userHeadUrl, viewHodler.imgv_item_aftersale_talk_img);
            }

        } else {
            ImageManager.loadResourceImg(R.mipmap.lovego_logo, viewHodler.imgv_item_aftersale_talk_img);
        }
        // The audit time is passed to TimeUtils, which turns it into the displayed date string.
        viewHodler.tv_item_aftersale_talk_date.setText(TimeUtils.timeStampToyyMMDDHHmmss(consultRecordListBean.getAuditTime()));
        // Both null and empty record lists hide the layout. Because the layout is emptied on each
        // bind, a recycled row never keeps text from an earlier item.
        if (consultRecordListBean.getAuditInfosRecords() != null && consultRecordListBean.getAuditInfosRecords().size() > 0) {
            viewHodler.myline_aftersale_talk_change_msg.setVisibility(View.VISIBLE);
            viewHodler.myline_aftersale_talk_change_msg.addTextRecordList(consultRecordListBean.getAuditInfosRecords());
        } else {
            viewHodler.myline_aftersale_talk_change_msg.setVisibility(View.GONE);
        }


    }


    class MyViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_aftersale_talk_date)
        TextView tv_item_aftersale_talk_date;
        @BindView(R.id.myline_aftersale_talk_change_msg)
        MyLinearLayout myline_aftersale_talk_change_msg;
        @BindView(R.id.imgv_item_aftersale_talk_img)
        CircleImageView imgv_item_aftersale_talk_img;


        public MyViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(ArrayList<ConsultRecordListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
