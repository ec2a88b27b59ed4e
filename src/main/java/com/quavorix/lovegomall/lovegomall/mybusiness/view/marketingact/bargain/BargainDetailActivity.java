/*
 * Shows one user's bargain activity for a product and lets them start it, buy, pay, share it or
 * open the helper records. The single bean in bargainDetailBean drives the screen: onResume,
 * pull-to-refresh, the countdown ending and a repeating timer all ask the presenter for fresh
 * detail. The success callback replaces the bean and calls initViewWithData, which picks a state
 * handler from the progress value 0 to 4. The handlers set the buttons, countdown, progress bar
 * and the ad or record list; states 1 and 2 start the polling timer and states 3 and 4 stop it.
 * Click handlers branch on the same progress value, and presenter results come back through the
 * IBargainDetailView callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainAdInfoAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainRecordAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderPayActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.HMCustomTimer;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.LGCountDownView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.MarketBargainDetailPopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.processbar.LGActProcessBar;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpMD5Utils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for BargainDetailPresenter: requests go out through mPresenter and each result
 * returns through a matching Success or Failed callback declared by IBargainDetailView.
 */
public class BargainDetailActivity extends BaseActivity<BargainDetailPresenter> implements View.OnClickListener,IBargainDetailView {

    @BindView(R.id.tv_bargain_detail_act_start)
    TextView tv_bargain_detail_act_start;

    @BindView(R.id.tv_bargain_detail_share)
    TextView tv_bargain_detail_share;

    @BindView(R.id.lv_bargain_see_all)
    LinearLayout lv_bargain_see_all;

    @BindView(R.id.countDownView)
    LGCountDownView countDownView;

    @BindView(R.id.rcy_bargain_ads)
    RecyclerView rcy_bargain_ads;

    @BindView(R.id.rcy_bargain_record_list)
    RecyclerView rcy_bargain_record_list;

    @BindView(R.id.tv_act_bargain_timeout_tip)
    TextView tv_act_bargain_timeout_tip;

    @BindView(R.id.tv_act_bargain_done)
    TextView tv_act_bargain_done;

    @BindView(R.id.lg_act_proccess_bar)
    LGActProcessBar lg_act_proccess_bar;

    @BindView(R.id.tv_bargain_old_price)
    TextView tv_bargain_old_price;

    @BindView(R.id.tv_bargain_pro_name)
    TextView tv_bargain_pro_name;

    @BindView(R.id.tv_act_bargain_see_record_count)
    TextView tv_act_bargain_see_record_count;

    @BindView(R.id.lv_bargain_detail_des)
    LinearLayout lv_bargain_detail_des;

    @BindView(R.id.tv_bargain_detail_startprice)
    TextView tv_bargain_detail_startprice;

    @BindView(R.id.tv_bargain_detail_endprice)
    TextView tv_bargain_detail_endprice;

    @BindView(R.id.sr_bargain_refresh)
    SmartRefreshLayout sr_bargain_refresh;

    @BindView(R.id.imgv_bargain_detail_pro)
    ImageView imgv_bargain_detail_pro;

    @BindView(R.id.lv_bargain_detail)
    LinearLayout lv_bargain_detail;

    private MarketBargainDetailPopWindow bargainDetailPopWindow;// 帮砍记录弹窗

    /**
     * Starts as an empty bean so its getters can be read before the intent extra or the first
     * response arrives; every successful detail load replaces the whole object.
     */
    private LGBargainDetailBean bargainDetailBean = new LGBargainDetailBean();  // 砍价活动详情数据模型

    private BargainRecordAdapter recordAdapter; // 砍价榜单适配器

    private BargainAdInfoAdapter adInfoAdapter; // 广告适配器

    /**
     * Drives silent polling: each tick reloads the detail without the loading dialog. States 1 and
     * 2 start it, states 3 and 4 stop it, and onDestroy unregisters and stops it.
     */
    private HMCustomTimer customTimer;// 自定义定时器

    @Override
    protected BargainDetailPresenter createPresenter() {
        return new BargainDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargain_detail;
    }

    @Override
    protected void initView() {
        setTitle("乐砍价");
        // The bar is scaled to 100 levels so the integer percentages computed from the cut amount
        // can be passed straight to updateCurrentLevel.
        lg_act_proccess_bar.setAllLevels(100);
        lg_act_proccess_bar.updateCurrentLevel(0);
        bargainDetailPopWindow = new MarketBargainDetailPopWindow(this);
        customTimer = new HMCustomTimer();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra the empty default bean stays, so the first detail request sends
        // whatever ids that bean holds.
        if (getIntent().hasExtra("LGBargainProBean")) {
            LGBargainProBean proBean = (LGBargainProBean) getIntent().getSerializableExtra("LGBargainProBean");
            bargainDetailBean = new LGBargainDetailBean(proBean);
        }
        // The address arrives later through getLocalDefalutAddressSuccess and is stored on the
        // bean current at that time.
        getLocalDefalutAddress();
        // Fills the screen from the intent data right away; onResume then fetches the server copy
        // and draws again.
        initViewWithData();
    }

    /**
     * Ads take precedence: the record list is shown only when the ad list is null or empty. Each
     * adapter is built once, with its layout manager, on first use; later calls only hand it the
     * new list.
     */
    private void updateAdInfoAndBargainRecords() {
        if (bargainDetailBean.getAdvertiseBeanList() == null || bargainDetailBean.getAdvertiseBeanList().size() == 0) {
            rcy_bargain_ads.setVisibility(View.GONE);
            rcy_bargain_record_list.setVisibility(View.VISIBLE);
            if (recordAdapter == null) {
                recordAdapter = new BargainRecordAdapter(bargainDetailBean.getBargainRecordItems());
                rcy_bargain_record_list.setLayoutManager(new LinearLayoutManager(this));
                rcy_bargain_record_list.setAdapter(recordAdapter);
            } else {
                recordAdapter.setRecordItems(bargainDetailBean.getBargainRecordItems());
            }

        } else {
            rcy_bargain_ads.setVisibility(View.VISIBLE);
            rcy_bargain_record_list.setVisibility(View.GONE);
            if (adInfoAdapter == null) {
                adInfoAdapter = new BargainAdInfoAdapter(this, bargainDetailBean.getAdvertiseBeanList());
                rcy_bargain_ads.setLayoutManager(new LinearLayoutManager(this));
                rcy_bargain_ads.setAdapter(adInfoAdapter);
            } else {
                adInfoAdapter.setAdvertiseBeanList(bargainDetailBean.getAdvertiseBeanList());
            }
        }
    }


    /**
     * Called after every successful load, so each state handler must set every view it depends on,
     * since the previous state's settings remain otherwise.
     */
    private void initViewWithData() {
        if (bargainDetailBean != null) {
            ImageManager.loadImg(bargainDetailBean.getMainImg(),imgv_bargain_detail_pro);
            tv_bargain_pro_name.setText(bargainDetailBean.getSkuName());
            // Shows the current price, not the original, sized with the px28 dimension through
            // TempUtils.
            tv_bargain_old_price.setText(TempUtils.getDifferentSizePriceStrLabel(bargainDetailBean.getCurrentPrice(), getResources().getDimensionPixelOffset(R.dimen.px28)));
            tv_bargain_detail_startprice.setText("起始价 ¥ " + ConvertUtils.getPriceFloatFormat(bargainDetailBean.getStartPrice()));
            tv_bargain_detail_endprice.setText("终点价 ¥ " + ConvertUtils.getPriceFloatFormat(bargainDetailBean.getEndPrice()));

            // Made visible for every state here; onBargainUnOpen hides it again, so in state 0 the
            // record section ends up hidden.
            RelativeLayout rv_bargain_detail_record = (RelativeLayout) findViewById(R.id.rv_bargain_detail_record);
            rv_bargain_detail_record.setVisibility(View.VISIBLE);

            // A progress value outside 0 to 4 matches no case and leaves the state-specific views
            // as they were.
            switch (bargainDetailBean.getProgress()) {
                case 0://"0-活动未开启(可发起砍价)"
                    onBargainUnOpen();
                    break;
                case 1://"1-砍价待支付"
                    onBargainWaitPay();
                    break;
                case 2://"2-砍价进行中"
                    onBargainGoing();
                    break;
                case 3://"3-已购买"
                    onBargainPaid();
                    break;
                case 4://"4-砍价失败"
                    onBargainFailed();
                    break;
            }
            // In state 0 no one has helped yet, so the helper count text is left unchanged.
            if (bargainDetailBean.getProgress() != 0)
                tv_act_bargain_see_record_count.setText("已有" + String.valueOf(bargainDetailBean.getBargainPeople()) + "人砍价");
        }
        // Ends the pull-to-refresh animation whether the load came from a pull, the timer,
        // onResume or the intent data.
        sr_bargain_refresh.finishRefresh(0,true);
    }


    private void onBargainUnOpen() {
        // 活动未开启(可发起砍价)
        //按钮文案，没有倒计时奥~5.下面还有一些文字，左下角说明的内容；
        tv_bargain_detail_act_start.setText("发起砍价");
        tv_bargain_detail_act_start.setBackgroundResource(R.drawable.common_marketing_btn);
        tv_act_bargain_done.setText("砍价尚未开始");
        countDownView.setVisibility(View.GONE);
        lv_bargain_detail_des.setVisibility(View.VISIBLE);

        rcy_bargain_record_list.setVisibility(View.GONE);
        rcy_bargain_ads.setVisibility(View.GONE);

        // Looked up by id on each call because it has no bound field.
        RelativeLayout rv_bargain_detail_record = (RelativeLayout) findViewById(R.id.rv_bargain_detail_record);
        rv_bargain_detail_record.setVisibility(View.GONE);
    }

    /**
     * Polling runs here so helper cuts by friends show up without a manual refresh.
     */
    private void onBargainGoing() {
        // 砍价进行中
        //5.下面变成帮砍播报列表，或者广告展示，倒计时要有值。
        reStartRefreshTimer();
        countDownView.setVisibility(View.VISIBLE);
        tv_bargain_detail_act_start.setText("立即购买");
        tv_bargain_detail_act_start.setBackgroundResource(R.drawable.common_marketing_btn);
        lv_bargain_detail_des.setVisibility(View.GONE);

        tv_bargain_detail_share.setText("分享，喊好友帮帮砍");
        tv_bargain_detail_share.setBackgroundResource(R.drawable.common_marketing_btn);

        updateAdInfoAndBargainRecords();
        updateCountTimerProcess();
    }

    /**
     * Stops the timer before updateCountTimerProcess would stop it again for state 3, so no
     * further silent reloads follow a purchase.
     */
    private void onBargainPaid() {
        // 已购买：隐藏倒计时和说明，按钮变为查看订单详情
        stopRefreshTimer();
        countDownView.setVisibility(View.GONE);
        lv_bargain_detail_des.setVisibility(View.GONE);

        // The tip label is hidden and the price label pulled to a px37 left and px20 top margin to
        // take its place; onBargainFailed does the same.
        TextView tv_bargain_old_price_tip = (TextView) findViewById(R.id.tv_bargain_old_price_tip);
        tv_bargain_old_price_tip.setVisibility(View.GONE);
        TextView tv_bargain_old_price = (TextView) findViewById(R.id.tv_bargain_old_price);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)tv_bargain_old_price.getLayoutParams();
        // Right and bottom margins are forced to zero, replacing whatever the layout set.
        p.setMargins(getResources().getDimensionPixelOffset(R.dimen.px37),getResources().getDimensionPixelOffset(R.dimen.px20),0,0);
        tv_bargain_old_price.setLayoutParams(p);

        tv_bargain_detail_act_start.setText("查看订单详情");
        tv_bargain_detail_act_start.setBackgroundResource(R.drawable.common_marketing_btn);

        tv_bargain_detail_share.setText("您已购买成功");
        tv_bargain_detail_share.setBackgroundResource(R.drawable.common_marketing_btn);

        updateAdInfoAndBargainRecords();
        updateCountTimerProcess();
    }

    /**
     * The button text depends on whether an order already exists, matching startBargainActivity:
     * no order number leads to the confirm-and-submit path, an order number leads to payment.
     */
    private void onBargainWaitPay() {
        // 5.砍价待支付
        //5.下面变成帮砍播报列表，或者广告展示，倒计时要有值。
        reStartRefreshTimer();
        countDownView.setVisibility(View.VISIBLE);
        lv_bargain_detail_des.setVisibility(View.GONE);

        if (TextUtils.isEmpty(bargainDetailBean.getOrderNo()))
            tv_bargain_detail_act_start.setText("立即购买");
        else
            tv_bargain_detail_act_start.setText("立即支付");
        tv_bargain_detail_act_start.setBackgroundResource(R.drawable.common_marketing_btn);

        tv_bargain_detail_share.setText("砍价已被您终止，请尽快付款");
        // The gray background marks sharing as unavailable; shareBargainToFriends acts only in
        // state 2.
        tv_bargain_detail_share.setBackgroundResource(R.drawable.common_count_timer_gray);
        updateAdInfoAndBargainRecords();
        updateCountTimerProcess();
    }

    /**
     * Does not call updateCountTimerProcess, so it computes the progress and cut label itself and
     * ends the countdown with onDestroy instead of resetting it.
     */
    private void onBargainFailed() {
        //6.砍价失败
        //6.下面变成帮砍播报列表，倒计时无，按钮变灰，立即购买；
        stopRefreshTimer();
        countDownView.onDestroy();
        countDownView.setVisibility(View.GONE);
        lv_bargain_detail_des.setVisibility(View.GONE);
        tv_act_bargain_timeout_tip.setVisibility(View.VISIBLE);

        TextView tv_bargain_old_price_tip = (TextView) findViewById(R.id.tv_bargain_old_price_tip);
        tv_bargain_old_price_tip.setVisibility(View.GONE);
        TextView tv_bargain_old_price = (TextView) findViewById(R.id.tv_bargain_old_price);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)tv_bargain_old_price.getLayoutParams();
        p.setMargins(getResources().getDimensionPixelOffset(R.dimen.px37),getResources().getDimensionPixelOffset(R.dimen.px20),0,0);
        tv_bargain_old_price.setLayoutParams(p);

        tv_bargain_detail_act_start.setText("立即购买");
        // Only the look is grayed; startBargainActivity ignores clicks in state 4.
        tv_bargain_detail_act_start.setBackgroundResource(R.drawable.common_count_timer_gray);

        tv_bargain_detail_share.setText("抱歉，本商品砍价已失败");
        tv_bargain_detail_share.setBackgroundResource(R.drawable.common_count_timer_gray);

        updateAdInfoAndBargainRecords();

        // Cut amount as a share of the total possible cut, truncated to int. Example: start 100,
        // end 40, cut 30 gives 30 / 60 × 100 = 50.
        int percent = (int) ((bargainDetailBean.getCutPrice() * 1.0f) / (bargainDetailBean.getStartPrice() - bargainDetailBean.getEndPrice()) * 100);
        lg_act_proccess_bar.updateCurrentLevel(percent);
        tv_act_bargain_done.setText("已砍 ¥ " + ConvertUtils.getPriceFloatFormat(bargainDetailBean.getCutPrice()));
    }

    /**
     * Shared by states 1, 2 and 3; it rebuilds the countdown listener and reloads the progress bar
     * from the current bean.
     */
    private void updateCountTimerProcess() {
        // A running poll timer is stopped before the countdown is reset from fresh server times,
        // except in states 1 and 2, which keep polling.
        if (bargainDetailBean.getProgress() != 1 && bargainDetailBean.getProgress() != 2)
            stopRefreshTimer();

        // Removes the previous listener first so only one finish callback stays registered across
        // reloads.
        countDownView.unRegisDelegate();
        countDownView.regisDelegate(new LGCountDownView.LGCountDownViewDelegate() {
            @Override
            public void countTimerFinish() {
                // Unregisters before reloading so a second finish event cannot trigger another
                // request while the new detail is loading.
                countDownView.unRegisDelegate();
                countDownView.setVisibility(View.GONE);
                getBargainDetailById(true);
            }
        });

        // Remaining time is the difference of the two server-supplied times, so the device clock
        // plays no part. Example: finish 1,060,000 and current 1,000,000 gives 60,000, handed to
        // setData with 1000.
        long countSeconds = (bargainDetailBean.getFinishTime() - bargainDetailBean.getCurrentTime());
        countDownView.setData(countSeconds, 1000);

        // 进度
        int percent = (int) ((bargainDetailBean.getCutPrice() * 1.0f) / (bargainDetailBean.getStartPrice() - bargainDetailBean.getEndPrice()) * 100);
        lg_act_proccess_bar.updateCurrentLevel(percent);
        tv_act_bargain_done.setVisibility(View.VISIBLE);
        tv_act_bargain_done.setText("已砍 ¥ " + ConvertUtils.getPriceFloatFormat(bargainDetailBean.getCutPrice()));
    }

    @Override
    protected void initLisenners() {
        imgv_bargain_detail_pro.setOnClickListener(this);
        tv_bargain_detail_act_start.setOnClickListener(this);
        tv_bargain_detail_share.setOnClickListener(this);
        lv_bargain_see_all.setOnClickListener(this);
        // A pull shows the loading dialog as well as the refresh animation; initViewWithData or
        // the failure callback ends the animation.
        sr_bargain_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBargainDetailById(true);
            }
        });

        // The pop window asks for further record pages through this delegate; results return
        // through getBargainDetailRecordSuccess or getBargainDetailRecordFailed.
        bargainDetailPopWindow.regisDelegate(new MarketBargainDetailPopWindow.BargainDetailPopWindowDelegate() {
            @Override
            public void updateRefresh(int currentPage, int pageSize) {
                if (bargainDetailBean != null)
                    mPresenter.getBargainDetailRecord(bargainDetailBean.getUserCutActivityId(), currentPage, pageSize);
            }
        });

        // Uses the progress the bean holds when listeners are installed; while it is 0 no record
        // page is fetched here.
        if (bargainDetailBean.getProgress() != 0)
            getBargainDetailRecord();

        // Guards against a missing timer so the delegate is always registered on a live instance.
        if (customTimer == null) customTimer = new HMCustomTimer();
        customTimer.regisDelegate(new HMCustomTimer.HMCustomTimerDelegate() {
            @Override
            public void tickCounting() {
                // Passes false so periodic reloads do not show the loading dialog.
                getBargainDetailById(false);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_bargain_detail_act_start:
                startBargainActivity();
                break;
            case R.id.tv_bargain_detail_share:
                shareBargainToFriends();
                break;
            case R.id.lv_bargain_see_all:
                seeBargainRecords();
                break;
            case R.id.imgv_bargain_detail_pro:
                gotoGoodsDetailActivity();
                break;
        }
    }

    /**
     * Builds a minimal product bean from the bargain data, using the start price as the product
     * price; the source and sort extras are passed as fixed strings.
     */
    private void gotoGoodsDetailActivity() {
        Intent intent = new Intent(this, GoodsDetailActivity.class);

        LGProductBean productBean = new LGProductBean();
        productBean.setProCName(bargainDetailBean.getSkuName());
        productBean.setProPrice(bargainDetailBean.getStartPrice());
        productBean.setProPicUrl(bargainDetailBean.getMainImg());
        productBean.setProId(bargainDetailBean.getSkuId());

        intent.putExtra("ProductBean", productBean);
        intent.putExtra("source", "19");
        intent.putExtra("sort", "0");
        startActivity(intent);
    }

    // 查看帮砍记录
    private void seeBargainRecords() {
        if (bargainDetailBean.getProgress() != 0) {
            if (bargainDetailPopWindow != null) {
                if (bargainDetailPopWindow.getBargainRecordItemList() == null ||
                        bargainDetailPopWindow.getBargainRecordItemList().size() == 0) {
                    showNomalToastMessage("暂无帮砍记录~");
                    if (bargainDetailBean.getBargainPeople() > 0)
                        bargainDetailPopWindow.initRequestData();
                } else {
                    // Anchored at the bottom of the main detail layout.
                    VdsAgent.showAtLocation(bargainDetailPopWindow,lv_bargain_detail, Gravity.BOTTOM, 0, 0);
                }
            }
        }
    }

    // 发起砍价或者立即购买
    private void startBargainActivity() {
        switch (bargainDetailBean.getProgress()) {
            case 0://"0-活动未开启(可发起砍价)"
                startBargain();
                break;
            case 1://"1-砍价待支付"
                if (TextUtils.isEmpty(bargainDetailBean.getOrderNo()))
                    gotoOrderSubmitActivityCheck();
                else
                    gotoOrderPayActivity();
                break;
            case 2://"2-砍价进行中"
                gotoOrderSubmitActivityCheck();
                break;
            case 3://"3-已购买"
                if (!TextUtils.isEmpty(bargainDetailBean.getOrderNo())) {
                    OrderDetailActivity.actionActivity(this, bargainDetailBean.getOrderNo());
                }
                break;
            case 4://"4-砍价失败"
                break;
        }
    }

    /**
     * Asks for confirmation only while the bargain is still running and the price has not reached
     * the end price. The left button confirms; the right button does nothing. In any other case
     * the purchase is confirmed at once.
     */
    private void gotoOrderSubmitActivityCheck() {
        if (bargainDetailBean.getProgress() == 2 && bargainDetailBean.getCurrentPrice() > bargainDetailBean.getEndPrice()) {
            showCommonContentDialog("", "您的砍价活动正在进行中，立即购买将会终止本次活动，确认立即购买？", "确认购买", "我再等等", new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {
                    comfirmBargainPay();
                }

                @Override
                public void doRightOperation() {

                }
            });
        } else
            comfirmBargainPay();
    }

    /**
     * Runs only after comfirmBargainPaySuccess. It builds a one-item checkout with quantity 1, the
     * bargain activity data and userCutId, and passes the fixed order and activity type codes as
     * they stand.
     */
    private void gotoOrderSubmitActivity() {
        OrderCheckResPara orderCheckResPara = new OrderCheckResPara();
        orderCheckResPara.setOrderType(4);
        List<OrderCheckSkuPara> orderCheckSkuPara = new ArrayList<>();
        OrderCheckSkuPara checkSkuPara = new OrderCheckSkuPara();
        checkSkuPara.setSkuId(bargainDetailBean.getSkuId());
        checkSkuPara.setSkuNum(1);

        LGProductActBean lgProductActBean = new LGProductActBean();
        lgProductActBean.setActId(bargainDetailBean.getActivityId());
        lgProductActBean.setId(bargainDetailBean.getActivityInfoId());
        lgProductActBean.setBeginTime(bargainDetailBean.getStartTime());
        lgProductActBean.setEndTime(bargainDetailBean.getFinishTime());
        lgProductActBean.setIsFreeShipping(bargainDetailBean.getIsFreeShipping());
        lgProductActBean.setFreeShippingAmount(bargainDetailBean.getFreeShippingAmount());
        lgProductActBean.setActivityType(6);
        checkSkuPara.setSkuActivityBean(lgProductActBean);

        checkSkuPara.setUserCutId(bargainDetailBean.getUserCutActivityId());
        orderCheckSkuPara.add(checkSkuPara);
        orderCheckResPara.setSkuList(orderCheckSkuPara);
        Intent intent = new Intent(this, OrderSubmitActivity.class);
        intent.putExtra("OrderCheckResPara", orderCheckResPara);
        startActivity(intent);
    }

    /**
     * Pays an existing order directly: the single order number fills both the single and list
     * fields, and the pay amount is used as order amount, item price and total.
     */
    private void gotoOrderPayActivity() {
        Intent intent = new Intent(this, OrderPayActivity.class);
        OrderSubmitRes orderSubmitRes = new OrderSubmitRes();
        orderSubmitRes.setOrderNO(bargainDetailBean.getOrderNo());

        List<String> orders = new ArrayList<>();
        orders.add(bargainDetailBean.getOrderNo());
        orderSubmitRes.setOrderNos(orders);

        orderSubmitRes.setOrderAmount(bargainDetailBean.getOrderPayAmount());
        orderSubmitRes.setOrderExpirationTime(bargainDetailBean.getOrderOverdueTime());
        orderSubmitRes.setOrderProName(bargainDetailBean.getSkuName());

        intent.putExtra("ComeFromOrder", false);
        intent.putExtra("OrderSubmitRes", orderSubmitRes);
        intent.putExtra("ShopAddressBean",bargainDetailBean.getShopAddressBean());
        LGProductBean productBean = new LGProductBean();
        productBean.setSelectNum(1);
        productBean.setSkuName(bargainDetailBean.getSkuName());
        productBean.setSpecPrice(bargainDetailBean.getOrderPayAmount());
        productBean.setProId(bargainDetailBean.getSkuId());

        List<LGProductBean> productBeanList = new ArrayList<>();
        productBeanList.add(productBean);

        // The cast selects the Serializable overload of putExtra; ArrayList implements
        // Serializable.
        intent.putExtra("LGProductBeanList", (Serializable) (productBeanList));
        intent.putExtra("OrderTotalAmount", bargainDetailBean.getOrderPayAmount());
        startActivity(intent);
    }

    // 分享砍价
    private void shareBargainToFriends() {
        if (bargainDetailBean.getProgress() == 2) {
            String defaultStr = getResources().getString(R.string.market_bargain_activity_share);
            String originShareUrl = !TextUtils.isEmpty(bargainDetailBean.getShareUrl()) ? bargainDetailBean.getShareUrl() : defaultStr;

            String fullUrl = BaseApplication.getInstance().getMobileHttpExchangeConfig() + originShareUrl;
            fullUrl = fullUrl + "?activitySkuId=" + bargainDetailBean.getActivitySkuId() + "&userCutActivityId=" + bargainDetailBean.getUserCutActivityId();

            // The stored phone value is Base64 URL-encoded so it can be placed in the query
            // string.
            String shareUrl = fullUrl + "&mobRefer=" + HttpMD5Utils.encodeBase64URLData(SharedPreferenceHandler.getInstance().getString("phone"));

            LGShareActivity.actionActivity2(this,
                    "乐砍价-" + bargainDetailBean.getSkuName(),
                    "我正在参加优品汇官方砍价活动，快来帮我砍砍砍",
                    shareUrl,
                    bargainDetailBean.getMainImg(),
                    null, 0f, 0, 0);
        }
    }

    /**
     * Starts with arguments 500 and 10000 only when not already running; each tick triggers a
     * silent detail reload.
     */
    private void reStartRefreshTimer() {
        if (customTimer != null && !customTimer.isTimerRunning())
            customTimer.startTimerTask(500, 10000);
    }

    private void stopRefreshTimer() {
        if (customTimer != null)
            customTimer.stopTimerTask();
    }

    @Override
    protected void onDestroy() {
        // The countdown is destroyed and dropped, and the timer delegate is removed before
        // stopping, so no tick or countdown callback reaches the finished activity.
        super.onDestroy();
        if (countDownView != null) {
            countDownView.onDestroy();
            countDownView = null;
        }
        if (customTimer != null) {
            customTimer.unRegisDelegate();
            customTimer.stopTimerTask();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen so state changes made elsewhere, such as a
        // payment, are shown.
        getBargainDetailById(true);
    }

    // ------------------------------------------------网络请求------------------------------------------------

    //  获取砍价活动详情
    public void getBargainDetailById(boolean isLoading) {
        if (isLoading)
            showDataLoadingProcess("");

        if (bargainDetailBean != null)
            mPresenter.getBargainDetailById(bargainDetailBean.getUserCutActivityId(), bargainDetailBean.getActivitySkuId());
    }

    @Override
    public void getBargainDetailByIdSuccess(LGBargainDetailBean detailBean) {
        // A null response leaves the old bean and the screen unchanged.
        if (detailBean == null) return;
        // The detail response may come back without activitySkuId. The old value is kept so that
        // later detail requests, the share URL and startBargain still send it. The loaded default
        // address is kept as well.
        String activitySkuId = bargainDetailBean.getActivitySkuId();
        ShopAddressBean addressBean = bargainDetailBean.getShopAddressBean();
        bargainDetailBean = detailBean;
        if (TextUtils.isEmpty(bargainDetailBean.getActivitySkuId())) {
            bargainDetailBean.setActivitySkuId(activitySkuId);
        }
        if (bargainDetailBean.getShopAddressBean() == null) {
            bargainDetailBean.setShopAddressBean(addressBean);
        }
        initViewWithData();
    }

    @Override
    public void getBargainDetailByIdFailed(String message) {
        showNomalToastMessage(message);
        // Stops the pull-to-refresh animation, which initViewWithData would have ended on success.
        sr_bargain_refresh.finishRefresh(0,true);
    }

    //  获取砍价活动记录列表
    public void getBargainDetailRecord() {
        if (bargainDetailBean != null && bargainDetailPopWindow != null)
            mPresenter.getBargainDetailRecord(bargainDetailBean.getUserCutActivityId(), bargainDetailPopWindow.getCurrentPage(), bargainDetailPopWindow.getPageSize());
    }

    @Override
    public void getBargainDetailRecordSuccess(LGBargainRecord record) {
        // Results are kept only in the pop window; the activity holds no copy.
        if (bargainDetailPopWindow == null) return;
        bargainDetailPopWindow.getBargainRecordSuccess(record);
    }

    @Override
    public void getBargainDetailRecordFailed(String message) {
        if (bargainDetailPopWindow == null) return;
        bargainDetailPopWindow.getBargainRecordError(message);
    }

    //  开始砍价
    public void startBargain() {
        if (bargainDetailBean == null) return;
        mPresenter.startBargain(bargainDetailBean.getActivityInfoId(), bargainDetailBean.getActivitySkuId());
    }

    @Override
    public void startBargainSuccess(String activitySkuId, String userCutActivityId) {
        if (bargainDetailBean == null) return;

        // The returned ids replace the old ones before reloading, so the next detail request
        // fetches the newly started bargain.
        bargainDetailBean.setActivitySkuId(activitySkuId);
        bargainDetailBean.setUserCutActivityId(userCutActivityId);
        getBargainDetailById(true);
    }

    @Override
    public void startBargainFailed(String message) {
        showNomalToastMessage(message);
    }

    //  确认购买接口
    public void comfirmBargainPay() {
        // Must succeed before the order submit screen opens; a failure only shows the message.
        if (bargainDetailBean == null) return;
        mPresenter.comfirmBargainPay(bargainDetailBean.getUserCutActivityId());
    }

    @Override
    public void comfirmBargainPaySuccess() {
        // The checkout screen opens only after the server confirms, so a refused confirmation
        // never reaches checkout.
        gotoOrderSubmitActivity();
    }

    @Override
    public void comfirmBargainPayFailed(String message) {
        showNomalToastMessage(message);
    }

    public void getLocalDefalutAddress() {
        mPresenter.getLocalDefalutAddress();
    }

    @Override
    public void getLocalDefalutAddressSuccess(ShopAddressBean addressBean) {
        if (bargainDetailBean != null) {
            bargainDetailBean.setShopAddressBean(addressBean);
        }
    }
}
