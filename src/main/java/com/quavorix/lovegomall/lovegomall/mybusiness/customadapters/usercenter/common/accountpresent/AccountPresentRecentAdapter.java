/*
 * Shows a RecyclerView list of recently used accounts and reports which one the user taps. The
 * adapter works on the list it was built with, and refreshData refills that same list and then
 * redraws every row. Each bind fills in the name, the phone line and the avatar of one
 * AccountPresentUserBean, and sets a click handler on the row. Taps go to the listener set with
 * setOnAccountPresentListener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountpresent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentUserBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置-------最近使用
 */
public class AccountPresentRecentAdapter extends RecyclerView.Adapter<AccountPresentRecentAdapter.MyViewHolder> {
    private Context mContext;
    private List<AccountPresentUserBean> userInfoBeanList;
    /**
     * Stays null until setOnAccountPresentListener is called, and while it is null a tap does
     * nothing.
     */
    AccountPresentListener accountPresentListener;

    /**
     * The list reference is stored without a copy, so the clear and addAll calls in refreshData
     * also change the caller's list.
     */
    public AccountPresentRecentAdapter(Context context, List<AccountPresentUserBean> userInfoList){
        this.mContext = context;
        this.userInfoBeanList = userInfoList;
    }

    @Override
    public int getItemCount() {
        return userInfoBeanList == null ? 0 : userInfoBeanList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_account_present_recent, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A position outside the list leaves the recycled row as it was instead of throwing.
        if (userInfoBeanList == null || position >= userInfoBeanList.size()){
            return;
        }

        // The name falls back in this order: nickname, then the mobile number passed through
        // TempUtils.getproguardString, then this placeholder. For example, a bean with an empty
        // nickname and a set mobile shows the second choice.
        String nickName = "暂无昵称";
        if (userInfoBeanList.get(position) != null){
            if (!TextUtils.isEmpty(userInfoBeanList.get(position).getNickName())){
                nickName = userInfoBeanList.get(position).getNickName();
            }else if (!TextUtils.isEmpty(userInfoBeanList.get(position).getMobile())){
                nickName = TempUtils.getproguardString(userInfoBeanList.get(position).getMobile(), "");
            }

            holder.tv_present_recent_name.setText(nickName);

            // A null mobile leaves only the label prefix. A set mobile goes through the same
            // TempUtils call as the name.
            holder.tv_present_recent_loveid.setText("手机号: " + (userInfoBeanList.get(position).getMobile() == null ? "" :
                            TempUtils.getproguardString(userInfoBeanList.get(position).getMobile(), "")));

            ImageManager.loadImg(userInfoBeanList.get(position).getHeadUrl(), holder.imgv_present_recent);
        }else{
            holder.tv_present_recent_name.setText("暂无昵称");
            holder.tv_present_recent_loveid.setText("暂无手机号");
        }

        // Each bind replaces the listener. The new listener hands the bean at the position
        // captured now, which may be null, to accountPresentListener.
        holder.rv_present_recent.setOnClickListener(new View.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before handling it.
                VdsAgent.onClick(this, view);
                if (accountPresentListener != null){
                    accountPresentListener.onItemClick(userInfoBeanList.get(position));
                }
            }
        });

    }

    public interface AccountPresentListener{
        void onItemClick(AccountPresentUserBean accountPresentUserBean);
    }

    public void setOnAccountPresentListener(AccountPresentListener listener){
        this.accountPresentListener = listener;
    }

    public void refreshData(List<AccountPresentUserBean> userInfoBeanList){
        // A null list is replaced by a new empty one. Otherwise old items are removed only when
        // the incoming list has entries, so a null or empty argument keeps the rows already shown.
        if (this.userInfoBeanList == null){
            this.userInfoBeanList= new ArrayList<>();
        }else {
            if (userInfoBeanList != null && userInfoBeanList.size() > 0) {
                this.userInfoBeanList.clear();
            }
        }
        if (userInfoBeanList != null) {
            this.userInfoBeanList.addAll(userInfoBeanList);
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rv_present_recent;
        ImageView imgv_present_recent;
        TextView tv_present_recent_name;
        TextView tv_present_recent_loveid;

        public MyViewHolder(View itemView) {
            super(itemView);
            rv_present_recent = (RelativeLayout)itemView.findViewById(R.id.rv_present_recent);
            imgv_present_recent = (ImageView)itemView.findViewById(R.id.imgv_present_recent);
            tv_present_recent_name = (TextView)itemView.findViewById(R.id.tv_present_recent_name);
            tv_present_recent_loveid = (TextView)itemView.findViewById(R.id.tv_present_recent_loveid);
        }
    }

}
