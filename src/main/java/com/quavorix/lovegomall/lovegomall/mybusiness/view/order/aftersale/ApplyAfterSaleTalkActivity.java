/*
 * Shows the negotiation records of one after-sale application and offers a title-bar button that
 * opens online customer service. The caller passes the application bean through actionActivity,
 * and initData reads it back from the intent under the same key and hands its audit entries to the
 * list adapter. The right button runs openCustomService, which sends an analytics event to two
 * trackers and then starts a chat session.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.ApplyAfterSaleTalkAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ApplyAfterSaleTalkPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.schedulerules.AfterSaleItemDecoration;

import org.json.JSONObject;

public class ApplyAfterSaleTalkActivity extends BaseActivity<ApplyAfterSaleTalkPresenter> implements View.OnClickListener, IApplyAfterSaleTalkView {

    @BindView(R.id.myrecy_apply_talk)
    LGScrollRecyclerView myrecy_apply_talk;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private ApplyAfterSaleTalkAdapter mAdapter;
    /**
     * Read from the launch intent in initData; it is null when the extra is absent, and the list
     * then stays empty.
     */
    private LGApplyAfterSaleDetailBean mLGApplyAfterSaleDetailBean;

    /**
     * The key apply_sale_talk_data must match the one initData reads; the bean is read back there
     * with getSerializableExtra.
     */
    public static void actionActivity(Context mContext, LGApplyAfterSaleDetailBean mLGApplyAfterSaleDetailBean) {
        Intent intent = new Intent(mContext, ApplyAfterSaleTalkActivity.class);
        intent.putExtra("apply_sale_talk_data", mLGApplyAfterSaleDetailBean);
        mContext.startActivity(intent);
    }

    @Override
    protected ApplyAfterSaleTalkPresenter createPresenter() {
        return new ApplyAfterSaleTalkPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_aftersale_talk;
    }

    @Override
    protected void initView() {
        setTitle("协商记录");
        setRight(R.mipmap.apply_aftersale_customer_img, "", R.color.color_ff_ff_ff);
        // Tells the RecyclerView that adapter changes don't change its own size, so it can skip
        // re-measuring itself on updates.
        myrecy_apply_talk.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myrecy_apply_talk.setLayoutManager(linearLayoutManager);
        myrecy_apply_talk.addItemDecoration(new AfterSaleItemDecoration(this, 0, 1, false));
        mAdapter = new ApplyAfterSaleTalkAdapter(this);
        myrecy_apply_talk.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mLGApplyAfterSaleDetailBean = (LGApplyAfterSaleDetailBean) intent.getSerializableExtra("apply_sale_talk_data");
        if (mLGApplyAfterSaleDetailBean != null) {
            mAdapter.setData(mLGApplyAfterSaleDetailBean.getAuditInfos());
        }
    }

    @Override
    protected void initLisenners() {
        // tv_right is the title-bar button configured by setRight in initView; its clicks go to
        // onClick.
        tv_right.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_right:
                //跳转客服界面
                openCustomService();
                break;
        }
    }

    private void openCustomService() {

        // The same JSON object is sent to both trackers under the event name custom_service, so
        // both receive identical data.
        JSONObject productBrowsingImpl = GIOAppDataUtil.getCustomServiceJson("", "", "", "5");
        GrowingIO.getInstance().track("custom_service", productBrowsingImpl);
        StateDataHandel.getInstance().track("custom_service", productBrowsingImpl);

        // The chat parameters are filled before startChat reads them; besides the site language,
        // they set three goods-info and display type flags to 1.
        ChatParamsBody chatParams = new ChatParamsBody();
        chatParams.itemparams.appgoodsinfo_type = 1;
        chatParams.itemparams.clientgoodsinfo_type = 1;
        chatParams.itemparams.itemparam = "cn";//站点语言信息  Site language information
        chatParams.itemparams.clicktoshow_type = 1;
        // Opens the chat from this activity, with 在线客服 ("online customer service") as the chat
        // title.
        Ntalker.getInstance().startChat(this,
                "YOUR_NTALKER_SETTING_ID",
                "在线客服", "", "", chatParams);
    }

}
