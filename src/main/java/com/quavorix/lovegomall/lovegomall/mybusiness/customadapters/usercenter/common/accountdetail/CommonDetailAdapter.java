/*
 * Binds DetailItem rows as title and value pairs using BaseQuickAdapter and a single item layout.
 * A row whose isUrl is 1 shows an arrow and opens a screen when tapped. skipType "1" opens the
 * after-sale application, and any other non-empty skipType opens the order, each looked up by
 * skipId. If skipId is empty, a toast is shown instead. All other rows hide the arrow and have
 * their click listener removed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.DetailItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ApplyAfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.List;

public class CommonDetailAdapter extends BaseQuickAdapter<DetailItem, BaseViewHolder> {
    Context mContext;

    public CommonDetailAdapter(Context context, List<DetailItem> data) {
        // Hands the row layout to BaseQuickAdapter, which inflates it for each row and calls
        // convert to fill it.
        super(R.layout.common_detail_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DetailItem item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_value, item.getValue());
        // Only isUrl 1 sets a click listener, and the else branch clears it, so a reused
        // view does not keep an earlier row's listener.
        if (item.getIsUrl() == 1) {//链接 跳转
            helper.getView(R.id.imgv_arrow_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_item_jump).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // An empty or null skipType makes the tap do nothing, even though the arrow is
                    // shown.
                    if (!TextUtils.isEmpty(item.getSkipType())) {
                        if ("1".equals(item.getSkipType())) {//售后
                            if (!TextUtils.isEmpty(item.getSkipId())) {
                                ApplyAfterSaleDetailActivity.actionActivity(mContext,item.getSkipId());
                            } else {
                                ToastUtil.showMessage(mContext,"售后申请失效!");
                            }
                        } else { //订单
                            if (!TextUtils.isEmpty(item.getSkipId())) {
                                OrderDetailActivity.actionActivity(mContext, item.getSkipId());
                            } else {
                                ToastUtil.showMessage(mContext,"订单失效!");
                            }
                        }
                    }
                }
            });
        } else {//文字 不跳转
            // The arrow must be hidden here because views are reused. Without this, a plain row
            // could keep the arrow left by an earlier link row.
            helper.getView(R.id.imgv_arrow_right).setVisibility(View.GONE);
            helper.getView(R.id.rl_item_jump).setOnClickListener(null);
        }
    }
}
