/*
 * Shows a themed page split into floors: a banner scaled to the screen, a pull-down floor selector
 * mirrored by a five-column floor grid, and a two-column goods list with refresh and load-more.
 * Page data is parsed from a JSON file and passed to requestThematicFirstDataSuccess. That method
 * builds the banner and floors, then requests the selector's floor. requestFloorSkuData cuts that
 * floor's goods into pages, and requestFloorSkuDataSuccess merges each page according to the
 * shared action, currentPage and isAll fields. When scrolling stops after a short page, a discount
 * package is requested once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic.ThematicOneFloorAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic.ThematicOneSkuAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicFloor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicOneBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic.ThematicFirstPresent;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPullDownSelectView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.ActiveManager;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.RecyclerViewForEmpty;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 楼层专场页面
 */
public class ThematicFirstActivity extends BaseActivity<ThematicFirstPresent> implements View.OnClickListener , IThematicFirstView{

    /**
     * Floor selector; its selected floor id drives every goods request.
     */
    @BindView(R.id.pulldown_selectview)
    LGPullDownSelectView  pulldown_selectview;    //筛选

    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;  //上下拉刷新

    @BindView(R.id.rcy_thematic_first)
    RecyclerViewForEmpty rcy_thematic_first;  //主商品

    /**
     * Five-column floor grid that appears below the selector while it is expanded.
     */
    @BindView(R.id.rcy_thematic_floor_expended)
    RecyclerView rcy_thematic_floor_expended;  //展开

    @BindView(R.id.imgv_scroll_to_top_img)
    ImageView imgv_scroll_to_top_img;  //回到顶部

    @BindView(R.id.imgv_thematic_banner)
    ImageView imgv_thematic_banner;   //广告大图

    @BindView(R.id.scrolling_header)
    LinearLayout scrolling_header;

    /**
     * Starts non-null, so listeners that call getThematicFloorList before data arrives get past
     * the null check on the bean itself.
     */
    private ThematicOneBean thematicOneBean = new ThematicOneBean();
    private ThematicOneFloorAdapater thematicOneFloorAdapater;
    private ThematicOneSkuAdapater thematicOneSkuAdapater;                      //初始化主商品列表的adapter
    /**
     * One list instance, created in initData, is shared with the goods adapter; pages are appended
     * to it or it is cleared, and it is never replaced.
     */
    private List<ThematicSkuBean>  thematicSkuBeanList;  //设置记录
    /**
     * Default page id, used when the starting intent has no "ThematicId" extra; it is sent with
     * the discount-package request.
     */
    private String thematicId = "4";
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Tags stored in action so the shared success and failure callbacks know whether a refresh or
     * a load-more gesture is waiting to be finished.
     */
    private  static  int ACTION_REFRESH = 100;
    private  static  int ACTION_LOADMORE = 200;
    /**
     * Starts as load-more, so the first goods page is appended to the empty list without scrolling
     * to the top or finishing a refresh.
     */
    private int action = ACTION_LOADMORE;
    /**
     * Set when the last delivered page held fewer than pageSize items; load-more then stops
     * requesting.
     */
    private boolean isAll = false;
    /**
     * Banner height used for header and floor-grid layout; it is filled from the px400 dimension
     * in initView.
     */
    private  int    pictureHeight = 0;

    /***************  抢优惠相关  ****************/
    private  int    loadDataNum = 0;  //加载的数量
    /**
     * Guards the discount-package request so it is sent at most once per page instance.
     */
    private boolean isGetRedPacket = false; //是否已经抢过优惠包

    @Override
    protected ThematicFirstPresent createPresenter() {
        return new ThematicFirstPresent();
    }

    @Override
    protected void initView() {

        // Fixed height from a dimension resource, not the measured banner height computed later in
        // requestThematicFirstDataSuccess.
        pictureHeight = getResources().getDimensionPixelSize(R.dimen.px400);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_noresult_recyclerview, null);
        // The empty view is inflated without a parent; the list shows or hides it through
        // setNoDataEmptyViewVisivle.
        rcy_thematic_first.setEmptyView(emptyView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("楼层专场");
        // An incoming extra replaces the default id before anything uses it.
        if( getIntent().hasExtra("ThematicId")){
            thematicId =  getIntent().getStringExtra("ThematicId");
        }
        if(thematicSkuBeanList == null){
            thematicSkuBeanList = new ArrayList<>();
        }

        // Two goods per row.
        rcy_thematic_first.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL,false));
        rcy_thematic_first.addItemDecoration(new MyItemDecoration(this, R.drawable.my_divider_bg));
        rcy_thematic_first.setHasFixedSize(true);
        thematicOneSkuAdapater = new ThematicOneSkuAdapater(this, thematicSkuBeanList);
        rcy_thematic_first.setAdapter(thematicOneSkuAdapater);

        rcy_thematic_floor_expended.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL,false));
        rcy_thematic_floor_expended.setHasFixedSize(true);
        List<ThematicFloor> thematicFloorList = new ArrayList<>();
        // The grid starts with an empty floor list; it is filled once page data arrives.
        thematicOneFloorAdapater = new ThematicOneFloorAdapater(this, thematicFloorList,false);
        rcy_thematic_floor_expended.setAdapter(thematicOneFloorAdapater);

        /****************初始化广告大图******************/
        requestThematicFirstData();
    }

    /**
     * 请求优惠包
     */
    private void requestActiveRedPacket() {
        // The answer comes back through requestActiveRedPacketSucess or
        // requestActiveRedPacketFailed.
        mPresenter.requestActiveRedPacket(thematicId);
    }

    @Override
    public void requestActiveRedPacketSucess(ActiveBean bean) {
        // The popup shows only when today's amount is a non-empty string that parses above zero,
        // e.g. "0" or "" shows nothing.
        if (bean!=null && !TextUtils.isEmpty(bean.getSignTodayAmount())&& Float.parseFloat(bean.getSignTodayAmount()) > 0) {
            // Set on the bean before the ActiveManager is built from it.
            bean.setActiveType(2);
            ActiveManager mActiveManager = new ActiveManager(ThematicFirstActivity.this,bean);
            mActiveManager.showAdDialog(-11);
            mActiveManager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                @Override
                public void onClickWatchRed() {
                    // Tapping the popup's watch action opens the red-packet home page.
                    startActivity(new Intent(ThematicFirstActivity.this, RedPacketHomeActivity.class));
                }
            });
        }
    }

    @Override
    public void requestActiveRedPacketFailed(String errorMessage) {
    }

    /**
     * Function:下拉展现或者修改位置操作
     * @param isShow
     */
    private void  resOnSwitchOnOff( boolean isShow){
        // Nothing to lay out until floors are known.
        if(thematicOneBean==null||thematicOneBean.getThematicFloorList()==null){
            return ;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rcy_thematic_floor_expended.getLayoutParams();
        int[] location = new int[2];
        // location[1] is the selector's current Y position on screen, which changes as the header
        // scrolls.
        pulldown_selectview.getLocationOnScreen(location);

        CoordinatorLayout.LayoutParams headerlp = (CoordinatorLayout.LayoutParams) scrolling_header.getLayoutParams();

        // With pictureHeight 400 px and px90 of 90 px, a selector at Y ≥ 490 counts as below the
        // banner. The grid is then pushed down by pictureHeight + px200 and the header grows by
        // px100. Otherwise the grid sits at px200 and the header is only pictureHeight tall.
        if(location[1] >= pictureHeight + getResources().getDimensionPixelSize(R.dimen.px90) ){
            lp.setMargins(0, pictureHeight+ getResources().getDimensionPixelSize(R.dimen.px200), 0, 0);
            headerlp.height = pictureHeight + getResources().getDimensionPixelSize(R.dimen.px100);
            scrolling_header.setLayoutParams(headerlp);

        }else{
            lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.px200), 0, 0);
            headerlp.height = pictureHeight ;
            scrolling_header.setLayoutParams(headerlp);

        }

        rcy_thematic_floor_expended.setLayoutParams(lp);
        if(isShow){
            rcy_thematic_floor_expended.setVisibility(View.VISIBLE);
        }else{
            rcy_thematic_floor_expended.setVisibility(View.GONE);
        }

        // Puts the empty-result view just below the header: the header height plus px100.
        if(thematicSkuBeanList == null ||thematicSkuBeanList.size() == 0){
            rcy_thematic_first.setNoDataEmptyViewVisivle(true,headerlp.height+ getResources().getDimensionPixelSize(R.dimen.px100));
        }else{
            rcy_thematic_first.setNoDataEmptyViewVisivle(false,headerlp.height+ getResources().getDimensionPixelSize(R.dimen.px100));
        }
    }

    @Override
    protected void initLisenners() {

        //刷新
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at the first page of the current floor.
                currentPage   = 1;
                action = ACTION_REFRESH;
                requestFloorSkuData(pulldown_selectview.getSelectFloorId());
            }
        });

        //加载更多
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page counter is advanced before the isAll check. When isAll is set, only a
                // toast is shown and the load-more spinner is closed.
                currentPage++;
                if(isAll){
                    showNomalToastBottomMessage("没有更多数据了");
                    sr_filter_refresh.finishLoadmore(true);
                }else{
                    action = ACTION_LOADMORE;
                    requestFloorSkuData(pulldown_selectview.getSelectFloorId());
                }
            }
        });

        pulldown_selectview.regisDelegate(new LGPullDownSelectView.LGPullDownSelectViewDelegate() {
            @Override
            public void onFloorExpended(boolean expendStyle,int floorIndex) {
                // expendStyle true shows the floor grid, false hides it.
                resOnSwitchOnOff(expendStyle);
            }

            @Override
            public void onFloorClicked(String floorId,int floorIndex) {
                // Ignores indexes outside the loaded floor list.
                if(thematicOneBean.getThematicFloorList()==null
                        ||floorIndex >=thematicOneBean.getThematicFloorList().size()){
                    return;
                }

                // Clears the shown goods at once, so the old floor's items vanish before the new
                // floor's page arrives.
                if(thematicOneSkuAdapater != null&  thematicSkuBeanList!=null){
                    thematicSkuBeanList.clear();
                    thematicOneSkuAdapater.setNewData(thematicSkuBeanList);
                }
                // Keeps the grid's highlighted floor in step with the selector.
                thematicOneFloorAdapater.selectSingleItem(floorIndex);
                currentPage   = 1;
                action = ACTION_REFRESH;
                requestFloorSkuData(floorId);
            }
        });

        rcy_thematic_first.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the goods list collapses the selector and grid. Returning false
                // leaves the touch to the list, so scrolling still works.
                pulldown_selectview.onSiwtchOff(pulldown_selectview.getSelectFloorIndex());
                rcy_thematic_floor_expended.setVisibility(View.GONE);
                return false;
            }
        });

        // Grid taps do the same as selector clicks in reverse: they update the selector, collapse
        // both, clear the goods and reload page 1 of the tapped floor.
        thematicOneFloorAdapater.regisDelegate(new ThematicOneFloorAdapater.ThematicOneFloorAdapaterDelegate() {
            @Override
            public void onItemClick(int position) {
                if(thematicOneBean.getThematicFloorList()==null
                        ||position >=thematicOneBean.getThematicFloorList().size()){
                    return;
                }
                pulldown_selectview.setItemClick(position);
                pulldown_selectview.onSiwtchOff();
                rcy_thematic_floor_expended.setVisibility(View.GONE);

                if(thematicOneSkuAdapater != null&  thematicSkuBeanList!=null){
                    thematicSkuBeanList.clear();
                    thematicOneSkuAdapater.setNewData(thematicSkuBeanList);
                }

                 currentPage   = 1;
                 action = ACTION_REFRESH;
                 requestFloorSkuData(thematicOneBean.getThematicFloorList().get(position).getFloorId());
            }
        });

        imgv_scroll_to_top_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Back-to-top button; the list scrolls smoothly to its first item.
                rcy_thematic_first.smoothScrollToPosition(0);
            }
        });

        rcy_thematic_first.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast works because GridLayoutManager is a subclass of LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // A page shorter than pageSize means the end of the floor has been reached.
                    // This also holds while loadDataNum is still 0, before any goods arrive.
                    if(loadDataNum < pageSize){//已经加载完全
                        if(!isGetRedPacket){//如果还没有获取过优惠包
                            isGetRedPacket = true;
                            requestActiveRedPacket();//请求优惠包
                        }
                    }

                    // The back-to-top button is hidden only when the first item is visible again.
                    if (firstVisibleItem == 0) {
                        imgv_scroll_to_top_img.setVisibility(View.GONE);
                    } else {
                        imgv_scroll_to_top_img.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /** 重置专题缓存高度 **/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the height stored in requestThematicFirstDataSuccess when the page is destroyed.
        LGShopCartDataManager.getInstance().setThematicCacheHeight(0);
    }

    /**
     * Function: 获取数据
     *
     */
    public void  requestThematicFirstData(){
        // Page data is read from the JSON file named here and parsed with Gson. It then goes
        // through the same success path that the view contract defines.
        String fileJsonst =  TempUtils.getJson(ThematicFirstActivity.this,"thematic_first_msg.json");
        ThematicOneBean thematicOneBeanTemp = new Gson().fromJson(fileJsonst, new TypeToken<ThematicOneBean>() {}.getType());
        requestThematicFirstDataSuccess(thematicOneBeanTemp);
    }

    @Override
    public void requestThematicFirstDataSuccess(ThematicOneBean thematicOneBean) {
        // A null page description leaves the page as it was.
        if(thematicOneBean==null){
            return;
        }
        this.thematicOneBean = thematicOneBean;
        setTitle(this.thematicOneBean.getSpecialName());
        /**设置图片**/
        ImageManager.loadImg( this.thematicOneBean.getBannerImage(),imgv_thematic_banner);  //初始化头部广告大图

        /*****根据比例缩放图片******/
        WindowManager wm = this.getWindowManager();//DM：整个屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int imgWidth = thematicOneBean.getWidth();
        int imgHight = thematicOneBean.getHeight();
        // A zero width or height falls back to the px400 dimension, which also avoids dividing by
        // zero.
        if (imgWidth == 0 || imgHight == 0) {
            imgHight = (int) getResources().getDimension(R.dimen.px400);
        } else {
            // Keeps the image's aspect ratio at full screen width. For example, a 1080 px screen
            // and a 750×400 image give 1080*400/750 = 576 px. The multiply comes first so integer
            // division loses only the remainder.
            imgHight = width * imgHight / imgWidth;
        }

        ViewGroup.LayoutParams layoutParams = imgv_thematic_banner.getLayoutParams();
        layoutParams.height = imgHight;
        imgv_thematic_banner.setLayoutParams(layoutParams);

        CoordinatorLayout.LayoutParams headerlp = (CoordinatorLayout.LayoutParams) scrolling_header.getLayoutParams();
        headerlp.height = imgHight + getResources().getDimensionPixelSize(R.dimen.px100);
        scrolling_header.setLayoutParams(headerlp);
        // Stores the computed banner height in the shared cart manager; onDestroy sets it back to
        // 0.
        LGShopCartDataManager.getInstance().setThematicCacheHeight(imgHight);

        /****************初始化楼层**************/
        List<ThematicFloor> thematicFloorList = this.thematicOneBean.getThematicFloorList();
        // A missing floor list becomes empty, so both selector and grid still get a list.
        if(thematicFloorList==null){
            thematicFloorList = new ArrayList<>();
        }

        // Only the first floor is marked checked; every other floor is reset to unchecked.
        for (int i=0;i<thematicFloorList.size();i++){
            if(i==0){
                thematicFloorList.get(i).setChecked(true);
            }else{
                thematicFloorList.get(i).setChecked(false);
            }
        }

        /*****设置筛选框下拉菜单*****/
        pulldown_selectview.setNewThematicFloorList(thematicFloorList);
        thematicOneFloorAdapater.setNewData(thematicFloorList);
        /*****添加子项*****/
        resOnSwitchOnOff(false);
        requestFloorSkuData(pulldown_selectview.getSelectFloorId());
    }

    @Override
    public void requestThematicFirstDataDataFail(String errCode,String errMessage) {

        // Any non-empty errCode shows a dialog whose confirm button closes the page. An empty or
        // null code gets only a toast, with a default text when the message is empty too.
        if(!TextUtils.isEmpty(errCode)
                ||TextUtils.equals("440011",errCode)){
            showCommonSingleBtDialog("",errMessage, "确定", new CommonDialogInterface() {
                @Override
                public void doRightOperation() {
                    finish();
                }

                @Override
                public void doLeftOperation() {

                }
            });
        }else{
            showWarningToastMessage(TextUtils.isEmpty(errMessage)?"获取专题楼层失败":errMessage);
        }
    }

    public  void requestFloorSkuData(String selectFloorId){
        // Without loaded floors, no callback fires, so any pending refresh or load-more is not
        // finished here. The same holds below when no floor id matches.
        if(thematicOneBean ==null ||thematicOneBean.getThematicFloorList() ==null ||thematicOneBean.getThematicFloorList().size()<=0){
            return;
        }
        List<ThematicFloor> thematicFloorList = thematicOneBean.getThematicFloorList();
        for (ThematicFloor thematicFloor : thematicFloorList){
            // Floors with an empty id or another id are skipped; every floor whose id matches gets
            // the current page of its goods delivered.
            if(TextUtils.isEmpty(thematicFloor.getFloorId()) ||!thematicFloor.getFloorId().equals(selectFloorId)){
                continue;
            }

            ThematicSkuRecord mThematicSkuRecord = new ThematicSkuRecord();
            List<ThematicSkuBean> floorSkuList = thematicFloor.getThematicSkuBeanList();
            if(floorSkuList != null){
                // Cuts out page currentPage, clamped to the list size. With 25 goods and pageSize
                // 10, page 3 gives items 20..25 (5 items). Page 4 gives from = to = 25, an empty
                // page.
                int from = Math.min((currentPage - 1) * pageSize, floorSkuList.size());
                int to = Math.min(from + pageSize, floorSkuList.size());
                // subList is only a view into the floor's list; copying it gives an independent
                // list for the record.
                floorSkuList = new ArrayList<>(floorSkuList.subList(from, to));
            }
            // A floor without a goods list yields a record with null records, which
            // requestFloorSkuDataSuccess ignores.
            mThematicSkuRecord.setSkuRecords(floorSkuList);
            requestFloorSkuDataSuccess(mThematicSkuRecord);
        }
    }

    @Override
    public void requestFloorSkuDataSuccess(ThematicSkuRecord thematicSkuRecord) {
        if(thematicSkuRecord == null||thematicSkuRecord.getSkuRecords() ==  null){
            return;
        }
        // The floor section is shown again, since a previous failure hides it.
        findViewById(R.id.lv_thematic_floor).setVisibility(View.VISIBLE);
        List<ThematicSkuBean>  thematicSkuBeanTempList = thematicSkuRecord.getSkuRecords();
        // A refresh scrolls up, ends the refresh gesture and drops the accumulated goods before
        // the new page is added.
        if(ACTION_REFRESH == action){ //滚动到最上面
            rcy_thematic_first.smoothScrollToPosition(0);
            sr_filter_refresh.finishRefresh(0,true);
            thematicSkuBeanList.clear();
        }

        if(thematicSkuBeanTempList!=null && thematicSkuBeanTempList.size() != 0){
            loadDataNum = thematicSkuBeanTempList.size();
            thematicSkuBeanList.addAll(thematicSkuBeanTempList);

            // With 20 goods, page 2 returns exactly 10, so isAll stays false. The next load-more
            // returns an empty page, which leaves isAll and loadDataNum unchanged.
            if(thematicSkuBeanTempList.size()<pageSize){//比单页容量小，说明已经加载完全
                isAll = true;
            }else{
                isAll = false;
            }
            sr_filter_refresh.finishLoadmore(true);
        }else{
            sr_filter_refresh.finishLoadmore(true);
        }

        /*****设置主商品*****/
        thematicOneSkuAdapater.setNewData(thematicSkuBeanList);

        /****设置头部高度****/
        CoordinatorLayout.LayoutParams headerlp = (CoordinatorLayout.LayoutParams) scrolling_header.getLayoutParams();
        // Resets the header to the fixed pictureHeight plus px100, not to the scaled banner height
        // set earlier.
        headerlp.height = pictureHeight + getResources().getDimensionPixelSize(R.dimen.px100);  //400图+tab 100
        scrolling_header.setLayoutParams(headerlp);

        // Shows the empty-result view when nothing has been loaded, offset below the header as in
        // resOnSwitchOnOff.
        if(thematicSkuBeanList == null || thematicSkuBeanList.size()==0){
            rcy_thematic_first.setNoDataEmptyViewVisivle(true,headerlp.height+ getResources().getDimensionPixelSize(R.dimen.px100));
        }else{
            rcy_thematic_first.setNoDataEmptyViewVisivle(false,headerlp.height+ getResources().getDimensionPixelSize(R.dimen.px100));
        }
    }

    @Override
    public void requestFloorSkuDataDataFail(String errMessage) {
        showWarningToastMessage(TextUtils.isEmpty(errMessage)?"获取楼层商品失败":errMessage);
        // On failure the floor section is hidden, and whichever gesture action marks is finished.
        findViewById(R.id.lv_thematic_floor).setVisibility(View.GONE);
        if(action == ACTION_REFRESH){
            sr_filter_refresh.finishRefresh(0);
        }else{
            sr_filter_refresh.finishLoadmore(0);
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // Only reports the click to the analytics agent; no other click handling is attached here.
        VdsAgent.onClick(this, v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thematic_first;
    }


}
