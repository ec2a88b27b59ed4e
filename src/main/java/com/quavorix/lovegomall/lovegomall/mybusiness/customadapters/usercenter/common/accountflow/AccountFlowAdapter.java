/*
 * Lists an account's flow history as month title rows (type 3) and monthly summary rows (type 4),
 * choosing each row's layout from the bean's diplayType. Summary rows show the record count and
 * the month's income and expense, formatted through ConvertUtils according to pageType. Page type
 * 5 switches a row to a single monthly sales figure. Tapping a summary row opens
 * AccountFlowActivity for that year and month, and refreshData replaces the whole list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountflow;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountFlowContentModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountFlowTitleModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow.AccountFlowActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Mixed row beans; each one's diplayType decides whether it is drawn as a title or a summary
     * row.
     */
    private List<MembershipBean> membershipBeanList;
    private Context context;
    /**
     * Fixed for the adapter's life; it is passed to the number formatter, selects the sales-only
     * layout when it is 5, and is forwarded as the detail page's jumpType.
     */
    private int pageType;

    public AccountFlowAdapter(Context context, List<MembershipBean> membershipBeanList, int pageType) {
        this.membershipBeanList = membershipBeanList;
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only view types 3 and 4 are given a holder.
        switch (viewType){
            // month title row
            case 3:
                return new AccountFlowTitleHolder(inflater.inflate(R.layout.view_item_flow_title,
                        parent, false));
            // month detail row
            case 4:
                return new AccountFlowContentHolder(inflater.inflate(R.layout.view_item_flow_content,
                        parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or null bean reports type -1, which neither onCreateViewHolder nor
        // onBindViewHolder handles.
        if(membershipBeanList == null || membershipBeanList.get(position) == null){
            return -1;
        }else{
            return membershipBeanList.get(position).diplayType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the type the holder was created for, so each cast below matches the holder class
        // built in onCreateViewHolder.
        int dispalyType = holder.getItemViewType();
        switch (dispalyType){
            case 3:
                AccountFlowTitleHolder titleHolder = (AccountFlowTitleHolder)holder;
                AccountFlowTitleModel titleModel = null;
                // A bean that is not a title model leaves the title blank instead of failing the
                // cast.
                if(membershipBeanList.get(position) instanceof AccountFlowTitleModel){
                    titleModel = (AccountFlowTitleModel) membershipBeanList.get(position);
                }
                titleHolder.tv_total_time.setText(titleModel == null ? "" : titleModel.getDate());
                break;
            case 4:
                AccountFlowContentHolder detailHolder = (AccountFlowContentHolder)holder;
                AccountFlowContentModel detailModel = null;
                if(membershipBeanList.get(position) instanceof AccountFlowContentModel){
                    detailModel = (AccountFlowContentModel) membershipBeanList.get(position);
                    // Kept on the holder so the click listener reads whichever model the holder
                    // shows when it is tapped, not the one it showed when first bound.
                    detailHolder.detailModel = detailModel;
                }
                detailHolder.tv_flow_content_date.setText(detailModel.getDate());
                // The text reads "共N条记录", meaning N records in total.
                detailHolder.tv_flow_total_num.setText("共" + detailModel.getTotalNum() + "条记录");
                if(!TextUtils.isEmpty(detailModel.getMonthInCome())) {
                    // The stored string must be numeric. A value without a minus sign is shown
                    // with a "+" prefix, e.g. "120.5" becomes "+" followed by the formatted
                    // number, while a value containing "-" is formatted with no prefix added.
                    float income = Float.parseFloat(detailModel.getMonthInCome());
                    if (!detailModel.getMonthInCome().contains("-")) {
                        detailHolder.tv_flow_month_income.setText("+" + ConvertUtils.parseSpecialNumberByThousands(income,pageType));
                    } else {
                        detailHolder.tv_flow_month_income.setText(ConvertUtils.parseSpecialNumberByThousands(income, pageType));
                    }
                } else {
                    // An empty or missing amount is shown as "0.00".
                    detailHolder.tv_flow_month_income.setText("0.00");
                }
                // Expense follows the same rules as income: "+" when there is no minus sign, and
                // "0.00" when the value is empty.
                if(!TextUtils.isEmpty(detailModel.getMonthExpend())) {
                    float outcome = Float.parseFloat(detailModel.getMonthExpend());
                    if (!detailModel.getMonthExpend().contains("-")) {
                        detailHolder.tv_flow_month_expend.setText("+" + ConvertUtils.parseSpecialNumberByThousands(outcome, pageType));
                    } else {
                        detailHolder.tv_flow_month_expend.setText(ConvertUtils.parseSpecialNumberByThousands(outcome, pageType));
                    }
                } else {
                    detailHolder.tv_flow_month_expend.setText("0.00");
                }
                // Because pageType never changes per adapter, hiding these views in this branch
                // needs no matching reset for other page types.
                if(5 == pageType){
                    //满流水-会员入口
                    detailHolder.tv_full_flow_income.setText("月累计销售:");
                    detailHolder.rl_outcome_layout.setVisibility(View.GONE);
                    detailHolder.ll_center_line.setVisibility(View.GONE);
                    // Overwrites the income text set above with the month's total amount. If the
                    // total is empty, the income figure stays in place under the sales label.
                    if(!TextUtils.isEmpty(detailModel.getTotalAmount())){
                        float income = Float.parseFloat(detailModel.getTotalAmount());
                        if (!detailModel.getTotalAmount().contains("-")) {
                            detailHolder.tv_flow_month_income.setText("+" + ConvertUtils.parseSpecialNumberByThousands(income,pageType));
                        } else {
                            detailHolder.tv_flow_month_income.setText(ConvertUtils.parseSpecialNumberByThousands(income, pageType));
                        }
                    }
                }

                // The listener is set again on every bind and reads the holder's current model at
                // click time.
                detailHolder.ll_flow_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before the navigation runs.
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context, AccountFlowActivity.class);
                        // Year and month fall back to 0 when the model or its string is null;
                        // otherwise the string must parse as an int.
                        intent.putExtra("year", null == detailHolder.detailModel ? 0 : Integer.parseInt(null == detailHolder.detailModel.getYear() ? "0" : detailHolder.detailModel.getYear()));
                        intent.putExtra("month", null == detailHolder.detailModel ? 0 : Integer.parseInt(null == detailHolder.detailModel.getMonth() ? "0" : detailHolder.detailModel.getMonth()));
                        // The detail page receives the same page type, so it can present the
                        // matching kind of account.
                        intent.putExtra("jumpType", pageType);
                        context.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return membershipBeanList == null ? 0 : membershipBeanList.size();
    }

    /**
     * Empties the existing list in place, or creates one if there was none, then copies in every
     * element of list and redraws; list must not be null.
     */
    public void refreshData(List<MembershipBean> list) {
        if(membershipBeanList == null) {
            membershipBeanList = new ArrayList<>();
        }else{
            membershipBeanList.clear();
        }
        this.membershipBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds a summary row's views and the model last bound to it, which the click listener reads.
     */
    private class AccountFlowContentHolder extends RecyclerView.ViewHolder{
        AccountFlowContentModel detailModel;
        TextView tv_flow_content_date, tv_flow_month_income, tv_flow_month_expend, tv_flow_total_num, tv_full_flow_income;
        RelativeLayout rl_outcome_layout;
        LinearLayout ll_center_line;

        LinearLayout ll_flow_content;
        AccountFlowContentHolder(View itemView) {
            super(itemView);
            tv_flow_content_date = itemView.findViewById(R.id.tv_flow_content_date);
            tv_flow_total_num = itemView.findViewById(R.id.tv_flow_total_num);
            tv_flow_month_income = itemView.findViewById(R.id.tv_flow_month_income);
            tv_flow_month_expend = itemView.findViewById(R.id.tv_flow_month_expend);
            ll_flow_content = itemView.findViewById(R.id.ll_flow_content);
            tv_full_flow_income = itemView.findViewById(R.id.tv_full_flow_income);
            rl_outcome_layout = itemView.findViewById(R.id.rl_outcome_layout);
            ll_center_line = itemView.findViewById(R.id.ll_center_line);
        }
    }

    /**
     * Holds a month title row's single date label.
     */
    private class AccountFlowTitleHolder extends RecyclerView.ViewHolder{
        TextView tv_total_time;
        AccountFlowTitleHolder(View itemView) {
            super(itemView);
            tv_total_time = itemView.findViewById(R.id.tv_flow_title_time);
        }
    }
}
