/*
 * Shows the participant entries of one collage detail in a RecyclerView, one row per entry with
 * avatar, display name, remaining count, a countdown and an action button. setCollageData swaps in
 * the entry list and the shared CollageDetailBean and refreshes the list. Binding chooses the
 * button's label and click action from each entry's progress code. The actions open the pay page,
 * the order submit page or the collage detail page, or open sharing, by combining fields of the
 * row entry with sku, activity and address fields of the shared detail bean. Each holder keeps its
 * own CountDownTimer, which is cancelled and replaced on every bind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageParticipateBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderPayActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.CollageItemTimeView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollageDetailBeingAdapter extends RecyclerView.Adapter<CollageDetailBeingAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Rows come from this list; it holds the detail bean's user cut list reference, or a fresh
     * empty list when there is none.
     */
    private List<CollageParticipateBean> mList = new ArrayList<>();
    /**
     * Shared by all button actions for sku, activity, receiver and image fields; it starts as an
     * empty CollageDetailBean, so actions run before setCollageData read an empty bean.
     */
    private CollageDetailBean mCollageDetailBean;
    private int mIntoFlag = 0;//为0时最多显示3条

    /**
     * Any flag other than 0 shows every entry; the list stays empty until setCollageData is
     * called.
     */
    public CollageDetailBeingAdapter(Context mContext, int flag) {
        this.mContext = mContext;
        this.mIntoFlag = flag;
        mCollageDetailBean = new CollageDetailBean();
        mList = new ArrayList<>();
    }

    /**
     * A null bean, a null list or an empty list all give an empty list and zero rows. A null bean
     * is still stored, though, and requestCollage and inviteFriend then return without doing
     * anything.
     */
    public void setCollageData(CollageDetailBean data) {
        this.mCollageDetailBean = data;
        if (mCollageDetailBean !=null && mCollageDetailBean.getUserCutList()!=null && mCollageDetailBean.getUserCutList().size()>0){
            mList = mCollageDetailBean.getUserCutList();
        }else {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        if (mIntoFlag==0){
            return mList.size()>3?3:mList.size();
        }else {
            return mList.size();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout parameters of its root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_detail_being,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Guards positions beyond the list and returns without binding anything.
        if (position >=mList.size()){
            return;
        }
        final CollageParticipateBean collageParticipateBean = mList.get(position);
        // A null entry returns early, so the recycled holder keeps what it showed before, its
        // running timer included.
        if (collageParticipateBean ==null){
            return;
        }
        ImageManager.loadImg(collageParticipateBean.getHeadPortrait(),holder.civ_collage_detail_item_head);

        holder.tv_collage_detail_item_nickname.setText(collageParticipateBean.getNickName());
        String nick = "";
        // Name choice: the nickname if it is set; otherwise an 11-character mobile passed through
        // TempUtils.getproguardString with a mask pattern; otherwise the mobile value as it
        // stands, even if empty.
        if (!TextUtils.isEmpty(collageParticipateBean.getNickName())) {
            nick = collageParticipateBean.getNickName();
        } else {
            if (!TextUtils.isEmpty(collageParticipateBean.getUserMobile()) && collageParticipateBean.getUserMobile().length() == 11) {
                nick = TempUtils.getproguardString(collageParticipateBean.getUserMobile(), "xxx****xxxx");
            } else {
                nick = collageParticipateBean.getUserMobile();
            }
        }
        holder.tv_collage_detail_item_nickname.setText(nick);
        // The count shown is collageNumber minus cutNumber, placed between two string resources;
        // for example 5 and 3 give 2.
        holder.tv_collage_detail_item_left_num.setText(mContext.getResources().getString(R.string.part_tip1)+(collageParticipateBean.getCollageNumber()-collageParticipateBean.getCutNumber()) +mContext.getResources().getString(R.string.part_tip2));
        // The builder wraps the text that was just set, so the span below applies to the complete
        // message.
        SpannableStringBuilder builder = new SpannableStringBuilder(holder.tv_collage_detail_item_left_num.getText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f2_64_64));
        // The colour covers characters 2 and 3 of that message, whatever the resource strings and
        // the number turn out to be.
        builder.setSpan(foregroundColorSpan,2,4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_collage_detail_item_left_num.setText(builder);



        // Each case sets both the label and a new listener, so a recycled row never keeps the
        // action of the entry it showed before.
        switch (collageParticipateBean.getProgress()){
            //页面状态是2，3的情况，按钮名称：前往支付
            case 2:
            case 3:
                    holder.tv_collage_detail_item_bt.setText(mContext.getResources().getString(R.string.go_to_pay));
                    holder.tv_collage_detail_item_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            payNow(collageParticipateBean);
                        }
                    });
                break;
            //页面状态是4的情况，按钮名称：参与拼团
            case 4:
                holder.tv_collage_detail_item_bt.setText(mContext.getResources().getString(R.string.participate_collage));
                holder.tv_collage_detail_item_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        requestCollage(collageParticipateBean);
                    }
                });
                break;
            //页面状态是9的情况，按钮跳转到拼团详情
            case 9:
                holder.tv_collage_detail_item_bt.setText(mContext.getResources().getString(R.string.go_to_collage));
                holder.tv_collage_detail_item_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The detail page gets activitySkuId and skuId from the shared detail
                        // bean, and activityInfoId and the entry's own id from the row, all in one
                        // LGCollageProBean extra.
                        LGCollageProBean lgCollageProBean = new LGCollageProBean();
                        lgCollageProBean.setActivitySkuId(mCollageDetailBean.getActivitySkuId());
                        lgCollageProBean.setSkuId(mCollageDetailBean.getSkuId());
                        lgCollageProBean.setId(collageParticipateBean.getActivityInfoId());
                        lgCollageProBean.setUserCutActivityId(collageParticipateBean.getId());
                        Intent intent = new Intent(mContext, CollageDetailActivity.class);
                        intent.putExtra("LGCollageProBean",lgCollageProBean);
                        mContext.startActivity(intent);
                    }
                });
                break;
            //页面状态是5的情况，按钮名称：邀请好友
            case 5:
                holder.tv_collage_detail_item_bt.setText(mContext.getResources().getString(R.string.mine_business_invite_friend));
                holder.tv_collage_detail_item_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        inviteFriend(collageParticipateBean);
                    }
                });
                break;
            // Codes not listed above get the invite label, but their listener only reports the
            // click to VdsAgent and starts nothing.
            default:
                holder.tv_collage_detail_item_bt.setText(mContext.getResources().getString(R.string.mine_business_invite_friend));
                holder.tv_collage_detail_item_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
                break;
        }
        // Remaining time uses the server-supplied current time, not the device clock. The row's
        // previous timer is cancelled on each bind before a new one is started.
        long during = collageParticipateBean.getEndTime()-collageParticipateBean.getCurrentTime();
        if (holder.countDown != null) {
            holder.countDown.cancel();
            holder.countDown = null;
        }
        // An end time at or before the current time starts no timer, so the time view keeps
        // whatever was last drawn in it.
        if (during>0){
            // It ticks once a second for the remaining milliseconds; the position is stored in the
            // timer but not read by it.
            MyCountDown collageCountDown =  new MyCountDown(holder.tv_collage_detail_item_left_time,during,1000,position);
            collageCountDown.start();
            holder.countDown = collageCountDown;
        }
    }

    /**
     * 组装订单数据，跳转支付页面
     * @param collageParticipateBean
     */
    private void payNow(CollageParticipateBean collageParticipateBean) {
        // Builds a single-order payment request from the row entry: the order number both as the
        // main number and as a one-element list, its expiry time and its pay amount.
        OrderSubmitRes orderRes = new OrderSubmitRes();
        orderRes.setOrderNO(collageParticipateBean.getOrderNo());
        ArrayList<String> strings = new ArrayList<>();
        strings.add(collageParticipateBean.getOrderNo());
        orderRes.setOrderNos(strings);
        orderRes.setOrderExpirationTime(collageParticipateBean.getOrderOverdueTime());
        orderRes.setOrderAmount(collageParticipateBean.getOrderPayAmount());
        // Order type 5 is also set by requestCollage, so the pay path and the submit path use the
        // same order type value.
        orderRes.setOrderType(5);
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("ComeFromOrder",true);
        intent.putExtra("OrderSubmitRes",orderRes);
        //地址信息
        ShopAddressBean shopAddressBean = new ShopAddressBean();
        // The receiver details come from the shared detail bean, not from the row entry, so every
        // row pays against the same address.
        shopAddressBean.setUserName(mCollageDetailBean.getReceiverName());
        shopAddressBean.setUserPhone(mCollageDetailBean.getReceiverMobile());
        shopAddressBean.setFullAddress(mCollageDetailBean.getReceiveAddress());
        intent.putExtra("ShopAddressBean",shopAddressBean);
        //商品信息
        intent.putExtra("LGProductBeanList", (Serializable) getAllProductList());
        //商品总额
        intent.putExtra("OrderTotalAmount",collageParticipateBean.getOrderPayAmount());

        // The picture extra is only added when the main image is not null; otherwise
        // OrderPayActivity receives no ProSkuPic key.
        if (mCollageDetailBean.getMainImg()!=null){
            intent.putExtra("ProSkuPic",mCollageDetailBean.getMainImg());
        }
        mContext.startActivity(intent);
    }

    /**
     * Always returns a new list holding one product built from the shared detail bean's sku name
     * and sku id, with quantity 1 and an empty spu code.
     */
    public List<LGProductBean> getAllProductList()
    {
        List<LGProductBean> allProductList = new ArrayList<>();

        LGProductBean lgProductBean = new LGProductBean();
        lgProductBean.setProCName(mCollageDetailBean.getSkuName());
        lgProductBean.setMainSkuId(mCollageDetailBean.getSkuId());
        lgProductBean.setProSpuCode("");
        lgProductBean.setSelectNum(1);

        allProductList.add(lgProductBean);

        return allProductList;
    }

    /**
     * Views are filled by ButterKnife in the constructor; countDown is set and cancelled only by
     * onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_collage_detail_item_left_num)//剩余数量
        TextView tv_collage_detail_item_left_num;
        @BindView(R.id.tv_collage_detail_item_nickname)//用户名
        TextView tv_collage_detail_item_nickname;
        @BindView(R.id.tv_collage_detail_item_left_time)//剩余时间
        CollageItemTimeView tv_collage_detail_item_left_time;
        @BindView(R.id.tv_collage_detail_item_bt)//操作按钮
        TextView tv_collage_detail_item_bt;
        @BindView(R.id.civ_collage_detail_item_head)//头像
        ImageView civ_collage_detail_item_head;
        /**
         * The timer currently driving this row's time view; keeping it here lets a later bind
         * cancel it before it writes into a recycled row.
         */
        MyCountDown countDown;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Stops silently when no check parameters can be built, which happens only when the shared
     * detail bean is null.
     */
    private void requestCollage(CollageParticipateBean bean) {
        OrderCheckResPara para = calculateSkuCheckParas(bean);
        if (para ==null){
            return;
        }
        para.setOrderType(5);
        Intent intent = new Intent(mContext, OrderSubmitActivity.class);
        intent.putExtra("OrderCheckResPara", para);
        mContext.startActivity(intent);
    }

    /**
     * 组装拼团下单校验参数
     * @param bean
     */
    public OrderCheckResPara calculateSkuCheckParas(CollageParticipateBean bean) {
        // Null here makes requestCollage stop before it starts the order submit page.
        if (mCollageDetailBean ==null){
            return null;
        }
        OrderCheckResPara para = new OrderCheckResPara();
        List<OrderCheckSkuPara> skuList = new ArrayList<>();
        OrderCheckSkuPara skuPara = new OrderCheckSkuPara();
        skuPara.setSkuId(mCollageDetailBean.getSkuId());
        skuPara.setSkuNum(1);
        // The row entry's id is sent as the user cut id, so the order joins this participant's
        // collage.
        skuPara.setUserCutId(bean.getId());
        LGProductActBean actBean = new LGProductActBean();
        actBean.setCollageNumber(bean.getCollageNumber());
        actBean.setActId(mCollageDetailBean.getActivityId());
        actBean.setId(mCollageDetailBean.getActivityInfoId());
        actBean.setActivityType(7);
        // The activity bean is attached before its times are set; the sku still gets those times
        // because it holds the same object.
        skuPara.setSkuActivityBean(actBean);
        actBean.setBeginTime(bean.getBegainTime());
        actBean.setEndTime(bean.getEndTime());
        skuList.add(skuPara);
        para.setSkuList(skuList);
        return para;
    }

    /**
     * The share link joins the mobile config prefix, the share path resource and three query
     * parameters: skuId and activityInfoId from the detail bean, and the entry's id as
     * userCutActivityId.
     */
    private void inviteFriend(CollageParticipateBean bean) {
        if (mCollageDetailBean ==null){
            return;
        }
        String activityUrl = mContext.getResources().getString(R.string.market_collage_activity_share);
        activityUrl = BaseApplication.getInstance().getMobileHttpExchangeConfig() + activityUrl;
        activityUrl = activityUrl +"?skuId=" +mCollageDetailBean.getSkuId()+ "&activityInfoId=" +mCollageDetailBean.getActivityInfoId()+"&userCutActivityId=" +bean.getId();
        // The title is a fixed prefix followed by the sku name, and the main image is passed as
        // the share picture.
        LGShareActivity.actionActivity2(mContext,
                "乐拼团-" + mCollageDetailBean.getSkuName(),
                "我正在参加好物商城官方拼团活动，快来和我一起拼拼拼吧",
                activityUrl,
                mCollageDetailBean.getMainImg(), null,0.0f,0,0);

    }

    /**
     * Sends the remaining time to the row's time view on every tick; it updates only the view it
     * was given at construction.
     */
    public class MyCountDown extends CountDownTimer {
        private CollageItemTimeView mTimeView;
        private int mPosition = 0;

        public MyCountDown(CollageItemTimeView collageItemTimeView, long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.mTimeView = collageItemTimeView;
            mPosition = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Milliseconds are cut down to whole seconds; for example 90500 ms left passes 90 to
            // setDate.
            long d = millisUntilFinished/1000;
            mTimeView.setDate(d);
        }

        @Override
        public void onFinish() {

        }
    }
}
