/*
 * Shows point or balance records in a RecyclerView with two row layouts, a summary row and a
 * detail row, and each item's own diplayType value picks between them. refreshData and
 * refreshClassifyData load pages into the list. Page 1 replaces the rows and later pages append to
 * them. refreshClassifyData also stores the record count that summary rows show while a classify
 * filter is on. pageType is handed to the amount formatter. When it equals 4, detail rows show a
 * source icon, hide the freeze mark and ignore taps. For other page types, tapping a detail row
 * opens AccountDetailActivity for that record.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipPointDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipPointTotalModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail.AccountDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细列表适配器
 */
public class AccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MembershipBean> membershipBeanList;
    /**
     * Page kind chosen by the caller. The value 4 switches detail rows to icon mode, and every
     * value is also passed to ConvertUtils when amounts are formatted.
     */
    private int pageType;
    /**
     * Fixed height applied to each detail row when it is created. Summary rows keep the height
     * from their own layout.
     */
    private int mContentHeight;

    public AccountDetailAdapter(Context context, List<MembershipBean> list, int pageType, int contentHeight) {
        super();
        membershipBeanList = list;
        this.context = context;
        this.pageType = pageType;
        this.mContentHeight = contentHeight;
    }

    //筛选结果的记录数
    private int classifyNum = 0;

    /**
     * Turns the view type from getItemViewType into a holder: 1 inflates a summary row and 2
     * inflates a detail row sized to mContentHeight. Only these two types have a layout here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.view_item_point_total, parent, false);
                return new MembershipPointTotalHolder(view);
            case 2:
                view = inflater.inflate(R.layout.view_item_point_detail, parent, false);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mContentHeight));
                return new MembershipPointDetailHolder(view);
            default:
                return null;
        }
    }

    /**
     * The type comes straight from the bean's diplayType, so the data decides whether a row is a
     * summary (1) or a detail (2). A null list or a null entry gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != membershipBeanList && null != membershipBeanList.get(position)) {
            return membershipBeanList.get(position).diplayType;
        }
        return -1;
    }

    /**
     * Binds by holder type, then casts the item at the position to the matching model class.
     * Because of the instanceof checks, a bean of another class leaves the model variable null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        switch (viewholder.getItemViewType()) {
            case 1:
                MembershipPointTotalHolder pointTotalHolder = (MembershipPointTotalHolder) viewholder;
                MembershipPointTotalModel pointTotalModel = null;
                if (membershipBeanList.get(position) instanceof MembershipPointTotalModel) {
                    pointTotalModel = (MembershipPointTotalModel) membershipBeanList.get(position);
                }
                // In filter mode the summary row hides its date and shows a count taken from
                // classifyNum instead. For example, classifyNum 12 shows 共12条记录. Only
                // refreshClassifyData sets that count.
                if (pointTotalModel.isClassifyFilter()) {
                    pointTotalHolder.ll_classify_result.setVisibility(View.VISIBLE);
                    pointTotalHolder.tv_classify_num.setText("共" + classifyNum + "条记录");
                    pointTotalHolder.tv_total_time.setVisibility(View.GONE);
                } else {
                    pointTotalHolder.ll_classify_result.setVisibility(View.GONE);
                    pointTotalHolder.tv_total_time.setVisibility(View.VISIBLE);
                    pointTotalHolder.tv_total_time.setText(pointTotalModel == null ? "" : pointTotalModel.getDate());
                }
                // The sign is checked on the raw string, not on the parsed float. "-35.5" is
                // formatted as it is, while "35.5" gets a "+" put in front of the formatted text.
                // If the amount is empty, setText is not called, so a reused view keeps its
                // earlier text. A non-numeric amount makes Float.parseFloat throw
                // NumberFormatException.
                if (null != pointTotalModel && !TextUtils.isEmpty(pointTotalModel.getTotalMoney())) {
                    float pointTotal = Float.parseFloat(pointTotalModel.getTotalMoney());
                    if (pointTotalModel.getTotalMoney().contains("-")) {//包含负号
                        String strPointTotal = ConvertUtils.parseSpecialNumberByThousands(pointTotal, pageType);
                        pointTotalHolder.tv_point_total_num.setText(strPointTotal);
                    } else { //不含负号，补上正号
                        String strPointTotal = "+" + ConvertUtils.parseSpecialNumberByThousands(pointTotal, pageType);
                        pointTotalHolder.tv_point_total_num.setText(strPointTotal);
                    }
                }
                break;
            case 2:
                final MembershipPointDetailHolder pointDetailHolder = (MembershipPointDetailHolder) viewholder;
                MembershipPointDetailModel pointDetailModel = null;
                if (membershipBeanList.get(position) instanceof MembershipPointDetailModel) {
                    pointDetailModel = (MembershipPointDetailModel) membershipBeanList.get(position);
                    pointDetailHolder.detailModel = pointDetailModel;
                }
                // Only page type 4 shows the source icon, which setImageOrignal picks from the
                // record's InOutType. All other page types hide it.
                if (pageType == 4) {
                    setImageOrignal(pointDetailHolder.imgv_point_original, pointDetailModel.getInOutType());
                    pointDetailHolder.imgv_point_original.setVisibility(View.VISIBLE);
                } else {
                    pointDetailHolder.imgv_point_original.setVisibility(View.GONE);
                }
                pointDetailHolder.tv_point_original.setText(pointDetailModel == null ? "" : pointDetailModel.getPointOriginal());
                // Same sign rule as the summary total: a value with "-" is shown as formatted, and
                // any other value gets a "+" prefix. An empty amount leaves the previous text in
                // place.
                if (null != pointDetailModel && !TextUtils.isEmpty(pointDetailModel.getPointMoney())) {
                    float pointOriginal = Float.parseFloat(pointDetailModel.getPointMoney());
                    if (pointDetailModel.getPointMoney().contains("-")) {//包含负号
                        String strPointOriginal = ConvertUtils.parseSpecialNumberByThousands(pointOriginal, pageType);
                        pointDetailHolder.tv_detail_point_money.setText(strPointOriginal);
                    } else { //不含负号，补上正号
                        String strPointOriginal = "+" + ConvertUtils.parseSpecialNumberByThousands(pointOriginal, pageType);
                        pointDetailHolder.tv_detail_point_money.setText(strPointOriginal);
                    }
                }
                pointDetailHolder.tv_point_detail_time.setText(pointDetailModel == null ? "" : pointDetailModel.getPointGetTime());
                pointDetailHolder.tv_detail_point_type.setText(pointDetailModel == null ? "" : pointDetailModel.getPointGetType());
                // Outside page type 4, the freeze mark shows only when getIsFreeze() is 0 and is
                // hidden for any other value. Page type 4 always hides it.
                if (pageType != 4) {
                    if (pointDetailModel.getIsFreeze() == 0) { //冻结
                        pointDetailHolder.imgv_freeze.setVisibility(View.VISIBLE);
                    } else {
                        pointDetailHolder.imgv_freeze.setVisibility(View.GONE);
                    }
                } else {
                    pointDetailHolder.imgv_freeze.setVisibility(View.GONE);
                }
                // A new listener is attached on every bind. It reads holder.detailModel at click
                // time rather than capturing the bound item, so a recycled holder opens the record
                // it currently shows. It passes the record id as detailId and pageType as
                // jumpType.
                pointDetailHolder.ll_membership_point_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        // Reports the click to the GrowingIO agent before the app's own handling
                        // runs.
                        VdsAgent.onClick(this, view);
                        if (pageType != 4) {
                            Intent intent = new Intent(context, AccountDetailActivity.class);
                            intent.putExtra("detailId", pointDetailHolder.detailModel.getId());
                            intent.putExtra("jumpType", pageType);
                            context.startActivity(intent);
                        }
                    }
                });
                Log.i("meta", pointDetailHolder.ll_membership_point_detail.toString());
                break;
        }
    }

    /**
     * 按收支类型设置来源图标，未知类型显示默认图
     */
    private void setImageOrignal(ImageView image, int InOutType) {
        if (InOutType == 1) {//注册红包
            image.setImageResource(R.mipmap.regist_redpacket);
        } else if (InOutType == 2) {//推荐红包
            image.setImageResource(R.mipmap.recommend_redpacket);
        } else if (InOutType == 4) {//新品红包
            image.setImageResource(R.mipmap.new_product_redpacket);
        } else if (InOutType == 5) {//捡宝贝红包
            image.setImageResource(R.mipmap.hide_treasure_red_packet);
        } else if (InOutType == 6) {//寻宝红包
            image.setImageResource(R.mipmap.find_treasure_redpacket);
        } else if (InOutType == 7) {//活动红包
            image.setImageResource(R.mipmap.activity_redpacket);
        } else if (InOutType == 3) {//签到红包
            image.setImageResource(R.mipmap.sign_in_redpacket);
        } else if (InOutType == 8) {//退款
            image.setImageResource(R.mipmap.red_packet_return);
        } else if (InOutType == 9) {
            image.setImageResource(R.mipmap.pic_default);
        } else if (InOutType == 11) {//抵扣
            image.setImageResource(R.mipmap.deduction_redpacket);
        } else {
            image.setImageResource(R.mipmap.pic_default);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built and attached before any data
        // arrives.
        return membershipBeanList == null ? 0 : membershipBeanList.size();
    }

    /**
     * Holder for a summary row: the date, the signed total, and the filter-result block with its
     * record count.
     */
    private class MembershipPointTotalHolder extends RecyclerView.ViewHolder {
        TextView tv_total_time, tv_point_total_num, tv_classify_num;
        LinearLayout ll_classify_result;

        MembershipPointTotalHolder(View view) {
            super(view);
            tv_total_time = view.findViewById(R.id.tv_total_time);
            tv_point_total_num = view.findViewById(R.id.tv_point_total_num);
            ll_classify_result = view.findViewById(R.id.ll_classify_result);
            tv_classify_num = view.findViewById(R.id.tv_classify_num);
        }
    }

    /**
     * Holder for a single record row with its source icon, amount, time, type text and freeze
     * mark.
     */
    private class MembershipPointDetailHolder extends RecyclerView.ViewHolder {
        TextView tv_point_original, tv_detail_point_money, tv_point_detail_time, tv_detail_point_type;
        LinearLayout ll_membership_point_detail;
        ImageView imgv_point_original, imgv_freeze;
        /**
         * The bean last bound to this holder, kept so that the click listener reads the row's
         * current data.
         */
        MembershipPointDetailModel detailModel;

        MembershipPointDetailHolder(View view) {
            super(view);
            tv_point_original = view.findViewById(R.id.tv_point_original);
            tv_detail_point_money = view.findViewById(R.id.tv_detail_point_money);
            tv_point_detail_time = view.findViewById(R.id.tv_point_detail_time);
            tv_detail_point_type = view.findViewById(R.id.tv_detail_point_type);
            ll_membership_point_detail = view.findViewById(R.id.ll_membership_point_detail);
            imgv_point_original = view.findViewById(R.id.imgv_point_original);
            imgv_freeze = view.findViewById(R.id.imgv_freeze);
        }
    }

    /**
     * 追加一页数据，第1页时先清空原有数据
     */
    public void refreshData(List<MembershipBean> data, int pageNo) {
        // Creates the list if the constructor was given null. Otherwise page 1 clears it and later
        // pages append. For example, page 1 with 20 items followed by page 2 with 20 items leaves
        // 40 rows. The list from the constructor is this same object, so the caller's list is
        // cleared and filled too. data must not be null, because addAll throws on null.
        if (null == membershipBeanList) {
            membershipBeanList = new ArrayList<>();
        } else if (pageNo == 1) {
            membershipBeanList.clear();
        }
        membershipBeanList.addAll(data);
        // notifyDataSetChanged rebinds every row, including summary rows.
        this.notifyDataSetChanged();
    }

    /**
     * 筛选结果数据，第1页时先清空原有数据
     */
    public void refreshClassifyData(List<MembershipBean> data, int classifyNum, int pageNo) {
        if (null == membershipBeanList) {
            membershipBeanList = new ArrayList<>();
        } else if (pageNo == 1) {
            membershipBeanList.clear();
        }
        // The count is stored before notifying, so summary rows rebound by notifyDataSetChanged
        // show the new number. refreshData leaves the last stored count unchanged.
        this.classifyNum = classifyNum;
        membershipBeanList.addAll(data);
        this.notifyDataSetChanged();
    }
}
