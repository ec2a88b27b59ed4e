/*
 * Renders the cart grouped by promotion. Each row shows a promotion tip, an optional gift button
 * and a nested vertical list of that group's products. onBindViewHolder builds the tip text in
 * calActivityInfo from the group's current and next rule, decides whether the gift button shows,
 * and hands the products to a new ShopCartSingleProListAdapater2. Callbacks from that inner list
 * go through bindItemData to one registered delegate, gaining the group's position on the way. The
 * delegate can then tell which group and which product a delete or count change came from.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActRule;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGStorageActBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartActivityAdapater extends RecyclerView.Adapter<ShopCartActivityAdapater.MyViewHolder> {

    //购物车列表数据源
    private List<LGStorageActBean> storageActBeanList = new ArrayList<LGStorageActBean>();

    /**
     * Used by the holders to build each group's inner product adapter and layout manager.
     */
    private Context mContext;

    /**
     * Takes the caller's list itself, not a copy, and redraws every group.
     */
    public void setProductBeanList(List<LGStorageActBean> storageActBeanList) {
        this.storageActBeanList = storageActBeanList;
        notifyDataSetChanged();
    }

    /**
     * Registers the single receiver of all group and product callbacks; until it is set, taps are
     * dropped.
     */
    public void regisDelegate(ShopCartActivityAdapaterDelegate delegate) {
        this.delegate = delegate;
    }

    private ShopCartActivityAdapaterDelegate delegate;

    /**
     * A null list keeps the empty default, so getItemCount can size it without a null test.
     */
    public ShopCartActivityAdapater(Context mContext, List<LGStorageActBean> storageActBeanList) {
        this.mContext = mContext;
        if (storageActBeanList != null) {
            this.storageActBeanList = storageActBeanList;
        }
    }

    @Override
    public int getItemCount() {
        return this.storageActBeanList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets layout params suited to the
        // RecyclerView, which does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_shopcart_activity_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (storageActBeanList != null && position < storageActBeanList.size()) {
            final LGStorageActBean storageActBean = storageActBeanList.get(position);

            // The tip row shows only when this text is non-empty. A group with no rules, or a
            // preferential type other than 1 to 4, yields empty text and hides it.
            String activityInfo = calActivityInfo(storageActBean.getShopCartActInfo());
            if (!TextUtils.isEmpty(activityInfo)) {
                holder.lv_shopcart_activity_tip.setVisibility(View.VISIBLE);
                holder.tv_shopcart_storage_act.setText("活动：" + activityInfo);

            } else {
                holder.lv_shopcart_activity_tip.setVisibility(View.GONE);
            }

            // The gift button appears only for types 3 and 4 with a reached rule granting at least
            // one gift. actDisNum is truncated to int first, so 2.0 shows the button and 0.5 hides
            // it.
            if (storageActBean.getShopCartActInfo() != null && (storageActBean.getShopCartActInfo().getPreferentialType() == 3
                    || storageActBean.getShopCartActInfo().getPreferentialType() == 4)) {
                //赠送

                if(storageActBean.getShopCartActInfo().getCurrentRuleInfo()!=null){
                    int giftTotNum= (int) storageActBean.getShopCartActInfo().getCurrentRuleInfo().getActDisNum();
                    if(giftTotNum>0){
                        holder.tv_shopcart_storage_gift.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_shopcart_storage_gift.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_shopcart_storage_gift.setVisibility(View.GONE);
                }

            } else {
                holder.tv_shopcart_storage_gift.setVisibility(View.GONE);
            }

            final List<LGShopCartProBean> cartProBeanList = storageActBean.getShopCartProBeanList();
            holder.bindItemData(cartProBeanList, position, storageActBean.getShopCartActInfo());

            holder.tv_shopcart_storage_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (delegate != null) {
                        // Sends the first product's sku id as the group's representative, together
                        // with the group's promotion info.
                        delegate.giftPopWindowClick(cartProBeanList.get(0).getSkuId(), storageActBean.getShopCartActInfo());
                    }
                }
            });
        }
    }

    /**
     * Builds the promotion tip from which of the two rules exist. None gives empty text; only
     * current describes the tier reached; only next describes what buying more would earn; both
     * describe what is earned now and what the next tier adds. Types 1 and 3 treat fullNum as
     * money, types 2 and 4 as an item count, and any other type leaves the text empty.
     */
    private String calActivityInfo(LGShopCartActInfo shopCartActInfo) {
        // Holds the result; each matching case overwrites it, and it stays empty when no case
        // matches.
        String time = "";
        if (shopCartActInfo == null) {
            return "";
        }
        LGShopCartActRule currentRuleInfo = shopCartActInfo.getCurrentRuleInfo();
        LGShopCartActRule nextRuleInfo = shopCartActInfo.getNextRuleInfo();

        if (currentRuleInfo == null && nextRuleInfo == null) {
            //当前没有支持活动
            time = "";
        } else if (currentRuleInfo != null && nextRuleInfo == null) {
            //已满足当前规则 无下一级规则
            switch (shopCartActInfo.getPreferentialType()) {
                case 1://满金额减现金
                    // For example, fullNum 100 and actDisNum 10 state that 100 was bought and 10
                    // taken off, both passed through the price formatter.
                    time = "已购满" + ConvertUtils.getPriceFloatFormat(currentRuleInfo.getFullNum()) + "元，已减" + ConvertUtils.getPriceFloatFormat(currentRuleInfo.getActDisNum()) + "元";
                    break;
                case 2://满件数打折
                    // For type 2 with the tier already reached, actDisNum is a discount rate and is
                    // shown times 10, as with the next tier.
                    time = "已购满" + (int) currentRuleInfo.getFullNum() + "件，已打" + ConvertUtils.getPriceFloatFormat(currentRuleInfo.getActDisNum() * 10) + "折";
                    break;
                case 3://满金额送赠品
                    // Gift counts are cast to int, so an actDisNum of 2.0 shows as 2 and any
                    // fraction is dropped.
                    time = "已购满" + ConvertUtils.getPriceFloatFormat(currentRuleInfo.getFullNum()) + "元，可领取" + (int) currentRuleInfo.getActDisNum() + "件赠品";
                    break;
                case 4://满件数送赠品
                    time = "已购满" + (int) currentRuleInfo.getFullNum() + "件，可领取" + (int) currentRuleInfo.getActDisNum() + "件赠品";
                    break;

            }
        } else if (currentRuleInfo == null && nextRuleInfo != null) {
            //未满足当前规则  无上一级规则
            switch (shopCartActInfo.getPreferentialType()) {
                case 1://满金额减现金
                    time = "购满" + ConvertUtils.getPriceFloatFormat(nextRuleInfo.getFullNum()) + "元，可减" + ConvertUtils.getPriceFloatFormat(nextRuleInfo.getActDisNum()) + "元";
                    break;
                case 2://满件数打折
                    // The rate is multiplied by 10 before formatting; for example, an actDisNum of
                    // 0.8 becomes 8 in the discount shown.
                    time = "购满" + (int) nextRuleInfo.getFullNum() + "件，可打" + ConvertUtils.getPriceFloatFormat(nextRuleInfo.getActDisNum() * 10) + "折";
                    break;
                case 3://满金额送赠品
                    time = "购满" + ConvertUtils.getPriceFloatFormat(nextRuleInfo.getFullNum()) + "元，即可领取" + (int) nextRuleInfo.getActDisNum() + "件赠品";
                    break;
                case 4://满件数送赠品
                    time = "购满" + (int) nextRuleInfo.getFullNum() + "件，即可领取" + (int) nextRuleInfo.getActDisNum() + "件赠品";
                    break;

            }
        } else {
            //已满足当前规则 也有下一级规则
            switch (shopCartActInfo.getPreferentialType()) {
                case 1://满金额减现金
                    // The further reduction is the difference between the two tiers. A current
                    // rule taking 10 off and a next rule taking 30 off at 200 show 10 off now and
                    // another 20 at 200.
                    time = "已减" + ConvertUtils.getPriceFloatFormat(currentRuleInfo.getActDisNum()) + "元，购满"
                            + ConvertUtils.getPriceFloatFormat(nextRuleInfo.getFullNum()) + "元，可再减" + ConvertUtils.getPriceFloatFormat(nextRuleInfo.getActDisNum() - currentRuleInfo.getActDisNum()) + "元";
                    break;
                case 2://满件数打折
                    // Here both the current and the next rule's actDisNum are shown as a rate
                    // times 10, so the two are read in the same unit.
                    time = "已打" + ConvertUtils.getPriceFloatFormat(currentRuleInfo.getActDisNum() * 10) + "折，购满" +
                            (int) nextRuleInfo.getFullNum() + "件，可再打" + ConvertUtils.getPriceFloatFormat(nextRuleInfo.getActDisNum() * 10) + "折";
                    break;
                case 3://满金额送赠品
                    // With both rules present, the gift types show only the next tier's threshold,
                    // not how many gifts it adds.
                    time = "已可领取" + (int) currentRuleInfo.getActDisNum() + "件赠品，购满" +
                            ConvertUtils.getPriceFloatFormat(nextRuleInfo.getFullNum()) + "元，还有更多惊喜！";
                    break;
                case 4://满件数送赠品
                    time = "已可领取" + (int) currentRuleInfo.getActDisNum() + "件赠品，购满" +
                            (int) nextRuleInfo.getFullNum() + "件，还有更多惊喜！";
                    break;
            }
        }


        return time;

    }

    /**
     * Holds one group's views, found by id in the constructor; rcy_cart_sku is the nested list of
     * that group's products.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout lv_shopcart_activity_tip;
        TextView tv_shopcart_storage_act;
        TextView tv_shopcart_storage_gift;
        RecyclerView rcy_cart_sku;

        public MyViewHolder(View itemView) {
            super(itemView);

            lv_shopcart_activity_tip = (RelativeLayout) itemView.findViewById(R.id.lv_shopcart_activity_tip);
            tv_shopcart_storage_act = (TextView) itemView.findViewById(R.id.tv_shopcart_storage_act);
            tv_shopcart_storage_gift = (TextView) itemView.findViewById(R.id.tv_shopcart_storage_gift);
            rcy_cart_sku = (RecyclerView) itemView.findViewById(R.id.rcy_cart_sku);
        }

        /**
         * Gives the nested list a new adapter and layout manager on every bind. A null product
         * list returns early and leaves the nested list as it was.
         */
        public void bindItemData(final List<LGShopCartProBean> cartProBeanList, final int pos, final LGShopCartActInfo shopCartActInfo) {
            if (cartProBeanList == null) {
                return;
            }

            ShopCartSingleProListAdapater2 proListAdapater = new ShopCartSingleProListAdapater2(mContext, cartProBeanList, shopCartActInfo);
            proListAdapater.regisDelegate(new ShopCartSingleProListAdapater2.ShopCartSingleProListAdapaterDelegate() {
                @Override
                public void itemDeleteClick(String skuId, int proPos, String shopCartItemNo) {
                    if (delegate != null) {
                        // Adds the group position pos to the inner product position, so the
                        // delegate receives both indexes.
                        delegate.itemDeleteClick(skuId, pos, proPos, shopCartItemNo);
                    }
                }

                @Override
                public void itemCollectClick(String skuId, String shopCartItemNo) {
                    if (delegate != null) {
                        delegate.itemCollectClick(skuId, shopCartItemNo);
                    }
                }

                @Override
                public void itemStorageProductChecked(String skuId, int pos) {
                    if (delegate != null) {
                        // The pos here is this callback's own parameter, which hides the outer
                        // group position, so the value passed on comes from the inner adapter
                        // unchanged.
                        delegate.itemStorageProductChecked(skuId, pos);
                    }
                }

                @Override
                public void itemNumChangeClick(String skuId, int oldNum, int newNum, int proPos, String shopCartItemNo) {
                    if (delegate != null) {
                        delegate.itemNumChangeClick(skuId, pos, oldNum, newNum, proPos, shopCartItemNo);
                    }
                }

                @Override
                public void itemNumToMinClick(String skuId, int proPos, int newNum) {
                    if (delegate != null) {
                        // The inner call gives proPos then newNum; it is forwarded with the group
                        // position inserted before proPos.
                        delegate.itemNumToMinClick(skuId, pos, proPos, newNum);
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rcy_cart_sku.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcy_cart_sku.setAdapter(proListAdapater);
        }

    }

    /**
     * Receives every cart action from the rows. storagePos is the group's position in this
     * adapter, and proPos is the product's position inside that group's nested list.
     */
    public interface ShopCartActivityAdapaterDelegate {

        void itemDeleteClick(String skuId, int storagePos, int proPos, String shopCartItemNo);

        void itemCollectClick(String skuId, String shopCartItemNo);

        void itemStorageProductChecked(String skuId, int pos);

        void itemNumChangeClick(String skuId, int storagePos, int oldNum, int newNum, int proPos, String shopCartItemNo);

        void itemNumToMinClick(String skuId, int storagePos, int proPos, int newNum);

        void giftPopWindowClick(String skuId, LGShopCartActInfo shopCartActInfo);
    }

}
