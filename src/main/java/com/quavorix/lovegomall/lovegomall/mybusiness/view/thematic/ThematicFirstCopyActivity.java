/*
 * Shows a themed page made of floors, loading each floor's products one at a time into a vertical
 * list. initData reads the theme id from the intent and asks the presenter for the theme details.
 * The success callback sizes the banner and requests the first floor's products. currentFloorIndex
 * is shared state: pull-to-refresh resets it, load-more and the product callback advance it, and a
 * failure steps it back. Once the floors run out, a red-packet check is requested; a positive
 * amount today opens an animated dialog that leads to the red-packet home screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic.ThematicOneFloorSkuAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicFloor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicOneBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic.ThematicFirstPresent;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.ActiveManager;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.RecyclerViewForEmpty;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ThematicFirstCopyActivity extends BaseActivity<ThematicFirstPresent> implements IThematicFirstView {
    @BindView(R.id.imgv_banner)
    ImageView imgv_banner;
    @BindView(R.id.imgv_background)
    ImageView imgv_background;
    @BindView(R.id.imgv_scroll_to_top_img)
    ImageView imgv_scroll_to_top_img;
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.rcy_thematic_first)
    RecyclerViewForEmpty rcy_thematic_first;
    /**
     * Read from the "ThematicId" intent extra, stays null when the extra is absent, and is passed
     * unchanged to every presenter request.
     */
    private String thematicId;//专题id
    /**
     * Starts as an empty bean so the listeners can query its floor list before details arrive; the
     * loaded bean replaces it.
     */
    private ThematicOneBean thematicOneBean = new ThematicOneBean(); //专题实体
    /**
     * Floors that have received products, in display order; the adapter is built on this same
     * list, so clearing or adding here changes what it shows.
     */
    private List<ThematicFloor> thematicFloorList = new ArrayList<>();
    private ThematicOneFloorSkuAdapater floorSkuAdapater; //专题楼层
    /**
     * Position in thematicOneBean's floor list of the floor last requested; the product callbacks
     * read it to know which floor the records belong to.
     */
    private int currentFloorIndex = 0;//记录当前楼层index

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thematic_first_copy;
    }

    @Override
    protected ThematicFirstPresent createPresenter() {
        return new ThematicFirstPresent();
    }

    @Override
    protected void initView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_noresult_recyclerview, null);
        rcy_thematic_first.setEmptyView(emptyView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("楼层专场");
        if (getIntent().hasExtra("ThematicId")) {
            thematicId = getIntent().getStringExtra("ThematicId");
        }
        //初始化楼层列表
        floorSkuAdapater = new ThematicOneFloorSkuAdapater(this, thematicFloorList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rcy_thematic_first.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcy_thematic_first.setHasFixedSize(true);
        rcy_thematic_first.setNestedScrollingEnabled(false);
        rcy_thematic_first.setAdapter(floorSkuAdapater);
        // Starts the load chain; floor products are requested only after the details callback
        // returns.
        requestThematicFirstData();
    }

    //请求专题的抢红包
    private void requestActiveRedPacket() {
        mPresenter.requestActiveRedPacket(thematicId);
    }

    @Override
    protected void initLisenners() {
        rcy_thematic_first.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager set in initData. Only the idle state
                // is handled, so the back-to-top button changes only after scrolling stops: it
                // hides when item 0 is the first visible item and shows otherwise.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (firstVisibleItem == 0) {
                            if (imgv_scroll_to_top_img.getVisibility() != View.GONE) {
                                imgv_scroll_to_top_img.setVisibility(View.GONE);
                            }
                        } else {
                            if (imgv_scroll_to_top_img.getVisibility() != View.VISIBLE) {
                                imgv_scroll_to_top_img.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        });
        //刷新加载
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at floor 0. The shown list is cleared only once that floor
                // returns at least one product, in requestFloorSkuDataSuccess.
                currentFloorIndex = 0;
                if (thematicOneBean.getThematicFloorList() != null && thematicOneBean.getThematicFloorList().size() > 0 && currentFloorIndex < thematicOneBean.getThematicFloorList().size()) {
                    requestFloorSkuData(thematicOneBean.getThematicFloorList().get(currentFloorIndex).getFloorId());
                } else {//无数据
                    rcy_thematic_first.setNoDataEmptyViewVisivle(true, 0);
                }
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() { //上拉加载
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The index is incremented before the check, so repeated load-more past the last
                // floor keeps growing it; for example, with 3 floors it becomes 3, 4 and so on.
                currentFloorIndex++;
                if (thematicOneBean.getThematicFloorList() != null && currentFloorIndex < thematicOneBean.getThematicFloorList().size()) {
                    requestFloorSkuData(thematicOneBean.getThematicFloorList().get(currentFloorIndex).getFloorId());
                } else {
                    // Both indicators finish immediately, with a 0 ms delay.
                    showNomalToastBottomMessage("没有更多数据了");
                    requestActiveRedPacket();//请求抢红包
                    sr_filter_refresh.finishRefresh(0);
                    sr_filter_refresh.finishLoadmore(0);
                }
            }
        });
        //懒人返回顶部
        imgv_scroll_to_top_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before scrolling back to the first
                // item.
                VdsAgent.onClick(this, view);
                rcy_thematic_first.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 根据楼层专场id请求明细
     */
    public void requestThematicFirstData() {
        mPresenter.requestThematicFirstData(thematicId);
    }

    @Override
    public void requestThematicFirstDataSuccess(ThematicOneBean oneBean) {
        // A null bean leaves the page and currentFloorIndex unchanged.
        if (null == oneBean) return;
        thematicOneBean = oneBean;
        setTitle(oneBean.getSpecialName());
        ImageManager.loadImg(oneBean.getBannerImage(), imgv_banner);
        if (!TextUtils.isEmpty(oneBean.getBackgroundImage())) {
            //背景只设置颜色
            imgv_background.setBackgroundColor(Color.parseColor(oneBean.getBackgroundImage()));
        }

        //设置banner的高度
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int bannerWith = oneBean.getWidth();
        int bannerHeigh = oneBean.getHeight();
        // The px400 dimension is the fallback when either banner size is 0. Otherwise the height
        // keeps the banner's aspect ratio at full screen width: a 1080 px screen and a 750x300
        // banner give 1080*300/750 = 432 px. Multiplying first means the integer division
        // truncates only once.
        int realHeight = (int) getResources().getDimension(R.dimen.px400);
        if (bannerWith != 0 && bannerHeigh != 0) {
            realHeight = screenWidth * bannerHeigh / bannerWith;
        }
        ViewGroup.LayoutParams params = imgv_banner.getLayoutParams();
        params.height = realHeight;
        imgv_banner.setLayoutParams(params);

        // Each arrival of details restarts loading at floor 0.
        if (oneBean.getThematicFloorList() != null && oneBean.getThematicFloorList().size() > 0) { //有楼层信息
            currentFloorIndex = 0;
            requestFloorSkuData(oneBean.getThematicFloorList().get(currentFloorIndex).getFloorId());
        } else { //还没请求到数据
            rcy_thematic_first.setNoDataEmptyViewVisivle(true, 0);
        }
    }

    @Override
    public void requestThematicFirstDataDataFail(String code, String message) {
        // Any non-empty code shows a single-button dialog whose confirm button closes the
        // activity. Only an empty code falls through to a toast showing the message or a default
        // text.
        if (!TextUtils.isEmpty(code) || TextUtils.equals("440011", code)) { //提示后退出
            showCommonSingleBtDialog("", message, "确定", new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {
                }

                @Override
                public void doRightOperation() {
                    ThematicFirstCopyActivity.this.finish();
                }
            });
        } else {
            showWarningToastMessage(TextUtils.isEmpty(message) ? "获取专题楼层失败" : message);
        }
    }

    public void requestFloorSkuData(String floorId) {
        // The result returns through requestFloorSkuDataSuccess or requestFloorSkuDataDataFail,
        // which both read currentFloorIndex, so set the index before calling this.
        mPresenter.requestFloorSkuData(thematicId, floorId);
    }

    @Override
    public void requestFloorSkuDataSuccess(ThematicSkuRecord record) {
        //判断是否请求完了所有楼层，自动请求下一楼层商品数据
        if (currentFloorIndex < 0 || null == thematicFloorList || currentFloorIndex >= thematicOneBean.getThematicFloorList().size()) {
            if (null != thematicFloorList && currentFloorIndex >= thematicFloorList.size()) {
                showNomalToastBottomMessage("没有更多数据了");
                requestActiveRedPacket();//请求抢红包
            }
        } else {
            // A floor with no products is skipped silently: the index advances and the next floor
            // is fetched, so a run of empty floors chains requests without any user action.
            if (null == record || null == record.getSkuRecords() || record.getSkuRecords().size() == 0) {
                currentFloorIndex++;
                if (currentFloorIndex < thematicOneBean.getThematicFloorList().size()) {
                    requestFloorSkuData(thematicOneBean.getThematicFloorList().get(currentFloorIndex).getFloorId());
                }
            } else {
                if (currentFloorIndex < thematicOneBean.getThematicFloorList().size()) {
                    // Because the clear waits until floor 0 returns products, old content stays
                    // visible during a refresh until replacement data exists.
                    if (currentFloorIndex == 0) { //请求的第一个楼层商品数据，将原楼层和商品数据列表清空，重新刷新布局
                        thematicFloorList.clear();
                        floorSkuAdapater.notifyDataSetChanged();
                    }
                    // The bean's own floor object is given its products and appended to the shown
                    // list; after a refresh the same object is added again following the clear.
                    ThematicFloor floor = thematicOneBean.getThematicFloorList().get(currentFloorIndex);
                    floor.setThematicSkuBeanList(record.getSkuRecords());
                    thematicFloorList.add(floor);
                    floorSkuAdapater.setNewData(thematicFloorList);
                    //第一个楼层商品过少时，自动再请求下一楼层
                    if (currentFloorIndex == 0 && record.getSkuRecords().size() > 0 && record.getSkuRecords().size() <= 2) {
                        //自动下移一个楼层请求数据
                        currentFloorIndex++;
                        if (thematicOneBean.getThematicFloorList() != null && thematicOneBean.getThematicFloorList().size() > currentFloorIndex) {
                            requestFloorSkuData(thematicOneBean.getThematicFloorList().get(currentFloorIndex).getFloorId());
                        }
                    }
                }
            }
        }
        // Both indicators close after every product response, including the skip path and the
        // automatic next-floor path.
        sr_filter_refresh.finishRefresh(0);
        sr_filter_refresh.finishLoadmore(0);
    }

    @Override
    public void requestFloorSkuDataDataFail(String msg) {
        showWarningToastMessage(TextUtils.isEmpty(msg) ? "获取楼层商品失败" : msg);
        // Stepping back makes load-more, which increments first, request the failed floor again.
        // When floor 0 fails, the index is clamped to 0, so load-more moves on to floor 1 and only
        // refresh re-requests floor 0.
        currentFloorIndex--;
        if (currentFloorIndex < 0) {
            currentFloorIndex = 0;
        }
        // Passing false finishes the indicators as failed.
        sr_filter_refresh.finishRefresh(0, false);
        sr_filter_refresh.finishLoadmore(0, false);
    }

    @Override
    public void requestActiveRedPacketSucess(ActiveBean activeBean) {
        if (null == activeBean) {
            return;
        }
        // The amount is a decimal string, and Float.parseFloat throws NumberFormatException for
        // non-numeric text. The dialog appears only for a value above 0, and active type 2 is set
        // before the manager is built.
        if (!TextUtils.isEmpty(activeBean.getSignTodayAmount()) && Float.parseFloat(activeBean.getSignTodayAmount()) > 0) {
            activeBean.setActiveType(2); //抢红包活动
            ActiveManager activeManager = new ActiveManager(this, activeBean);
            activeManager.showAdDialog(-11); //弹红包动画
            activeManager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                @Override
                public void onClickWatchRed() {
                    startActivity(new Intent(ThematicFirstCopyActivity.this, RedPacketHomeActivity.class));
                }
            });
        }
    }

    @Override
    public void requestActiveRedPacketFailed(String msg) {
    }
}
