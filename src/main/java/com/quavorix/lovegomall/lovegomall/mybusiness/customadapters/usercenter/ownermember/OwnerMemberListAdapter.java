/*
 * Renders a mixed list of MembershipBean entries in two row types, chosen by each entry's
 * diplayType field. Type 8 is a summary row that shows either a date with a "+total" figure or a
 * classify count. Type 9 is a member row with avatar, nickname, ID, mobile and a badge for the
 * user type. getItemViewType reads diplayType, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts both the holder and the entry to the matching classes. Tapping a
 * member row opens OwnerMemberDetailActivity with that row's bean. refreshData replaces the
 * contents of the list given to the constructor in place.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.ownermember;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberListContentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberListTitleBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember.OwnerMemberDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.List;

public class OwnerMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference. Entries with diplayType 8 are read as MemberListTitleBean, and entries
     * with diplayType 9 as MemberListContentBean.
     */
    private List<MembershipBean> membershipBeanList;
    /**
     * Used both to inflate rows and to start the detail activity.
     */
    private Context context;

    public OwnerMemberListAdapter(Context context, List<MembershipBean> membershipBeanList) {
        this.membershipBeanList = membershipBeanList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Only types 8 and 9 get a holder; the returned layout depends on which of the two it is.
        switch (viewType) {
            case 8:
                View titleView = layoutInflater.inflate(R.layout.view_item_member_list_total, parent, false);
                return new MemberListTotalHolder(titleView);
            case 9:
                View detailView = layoutInflater.inflate(R.layout.view_item_member_list_content, parent, false);
                return new MemberListDetailHolder(detailView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null entry yields type -1.
        if (membershipBeanList == null || membershipBeanList.get(position) == null) {
            return -1;
        }
        return membershipBeanList.get(position).diplayType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is taken from the holder, which is the same type getItemViewType returned for
        // this position.
        switch (holder.getItemViewType()) {
            case 8:
                MemberListTotalHolder totalHolder = (MemberListTotalHolder) holder;

                MemberListTitleBean titleBean = null;
                // The instanceof check ensures the cast only happens when the entry really is a
                // title bean.
                if (membershipBeanList.get(position) instanceof MemberListTitleBean) {
                    titleBean = (MemberListTitleBean) membershipBeanList.get(position);
                }
                // The summary row has two modes. When isClassify is false it shows the date and
                // "+" plus the total, so a total of "30" reads "+30". When it is true it shows
                // only the classify count.
                if (!titleBean.isClassify()) {
                    totalHolder.ll_classify.setVisibility(View.GONE);
                    totalHolder.ll_total_num.setVisibility(View.VISIBLE);
                    totalHolder.tv_total_time.setVisibility(View.VISIBLE);
                    totalHolder.tv_point_total_num.setVisibility(View.VISIBLE);

                    totalHolder.tv_total_time.setText(titleBean == null ? "" : titleBean.getDate());
                    totalHolder.tv_point_total_num.setText(titleBean == null ? "" : "+" + titleBean.getTotal());
                } else {
                    // Every visibility is set in both branches, so a recycled holder never keeps
                    // the layout of its previous mode.
                    totalHolder.ll_classify.setVisibility(View.VISIBLE);
                    totalHolder.ll_total_num.setVisibility(View.GONE);
                    totalHolder.tv_total_time.setVisibility(View.GONE);
                    totalHolder.tv_point_total_num.setVisibility(View.GONE);

                    totalHolder.tv_classify_num.setText(titleBean == null ? "" : titleBean.getTotal());
                }
                break;
            case 9:
                MemberListDetailHolder detailHolder = (MemberListDetailHolder) holder;

                MemberListContentBean detailBean = null;
                if (membershipBeanList.get(position) instanceof MemberListContentBean) {
                    detailBean = (MemberListContentBean) membershipBeanList.get(position);
                    // The bean is stored on the holder so the click handler reads the model the
                    // holder currently shows.
                    detailHolder.detailModel = detailBean;
                }

                ImageManager.loadImg(detailBean.getHeadUrl(), detailHolder.civ_user_head);
                //昵称
                if (detailBean != null) {
                    // An empty nickname falls back to the fixed "未设置昵称" text.
                    if (!TextUtils.isEmpty(detailBean.getUserNickName())) {
                        detailHolder.tv_member_nick.setText(detailBean.getUserNickName());
                    } else {//为空则 默认设置为“未设置昵称”
                        detailHolder.tv_member_nick.setText("未设置昵称");
                    }
                }
                detailHolder.tv_member_loveid.setText(detailBean == null ? "" : "乐富ID：" + detailBean.getLoveId());
                // The mobile is passed to TempUtils.getproguardString with an empty pattern before
                // being shown after its label.
                detailHolder.tv_member_mobile.setText(detailBean == null ? "" : "手机号：" + TempUtils.getproguardString(detailBean.getMobile(), ""));
                // 按会员类型显示对应的标识图
                if (detailBean.getUserType() == 1) {
                    detailHolder.imgv_member_type.setImageResource(R.mipmap.member_list_cosume);
                } else if (detailBean.getUserType() == 4) {
                    detailHolder.imgv_member_type.setImageResource(R.mipmap.member_list_distributor);
                } else if (detailBean.getUserType() == 3) {
                    detailHolder.imgv_member_type.setImageResource(R.mipmap.qusai_distributor);
                } else if (detailBean.getUserType() == 5 || detailBean.getUserType() == 6) {
                    detailHolder.imgv_member_type.setImageResource(R.mipmap.distributor_pic);
                } else if (detailBean.getUserType() == 7) {
                    detailHolder.imgv_member_type.setImageResource(R.mipmap.member_list_pt_salesman);
                } else if (detailBean.getUserType() == 8) {
                    detailHolder.imgv_member_type.setImageResource(R.mipmap.member_list_account_executive);
                }
                // The listener is replaced on every bind. It casts the holder and reads
                // detailModel at tap time, then sends that bean to OwnerMemberDetailActivity under
                // the "memberUser" key.
                detailHolder.ll_membership_point_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context, OwnerMemberDetailActivity.class);
                        intent.putExtra("memberUser", ((MemberListDetailHolder) holder).detailModel);//接传过去的数据
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return membershipBeanList == null ? 0 : membershipBeanList.size();
    }

    /**
     * Holder for type 8. It caches the views for both the date/total mode and the classify mode.
     */
    private class MemberListTotalHolder extends RecyclerView.ViewHolder {
        TextView tv_total_time, tv_point_total_num, tv_classify_num;
        LinearLayout ll_classify, ll_total_num;

        MemberListTotalHolder(View view) {
            super(view);
            tv_total_time = (TextView) view.findViewById(R.id.tv_total_time);
            tv_point_total_num = (TextView) view.findViewById(R.id.tv_point_total_num);
            ll_classify = (LinearLayout) view.findViewById(R.id.ll_classify);
            tv_classify_num = (TextView) view.findViewById(R.id.tv_classify_num);
            ll_total_num = (LinearLayout) view.findViewById(R.id.ll_total_num);
        }
    }

    /**
     * Holder for type 9. detailModel carries the bound bean so the click handler can read it.
     */
    private class MemberListDetailHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_membership_point_detail;
        CircleImageView civ_user_head;
        TextView tv_member_nick, tv_member_loveid, tv_member_mobile;
        ImageView imgv_member_type;
        MemberListContentBean detailModel;

        MemberListDetailHolder(View view) {
            super(view);
            ll_membership_point_detail = (RelativeLayout) view.findViewById(R.id.ll_membership_point_detail);
            civ_user_head = (CircleImageView) view.findViewById(R.id.civ_user_head);
            tv_member_nick = (TextView) view.findViewById(R.id.tv_member_nick);
            tv_member_loveid = (TextView) view.findViewById(R.id.tv_member_loveid);
            tv_member_mobile = (TextView) view.findViewById(R.id.tv_member_mobile);
            imgv_member_type = (ImageView) view.findViewById(R.id.imgv_member_type);
        }
    }

    //刷新数据
    public void refreshData(List<MembershipBean> list) {
        // The list given to the constructor is cleared without a null check, so it must be
        // non-null, and list must be non-null for addAll.
        membershipBeanList.clear();
        membershipBeanList.addAll(list);
        notifyDataSetChanged();
    }
}
