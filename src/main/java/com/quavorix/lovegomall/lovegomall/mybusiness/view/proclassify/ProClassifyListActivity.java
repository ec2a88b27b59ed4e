/*
 * Shows a paged product list that can be sorted and filtered. The list is reached either with a
 * search keyword or with a category, and its items show either as a two-column grid or as a
 * single-column list. initData reads the intent extras, which choose the query mode.
 * Pull-to-refresh, the sort buttons and confirmed filters all reset paging and call
 * searchGoodByMulti, which asks the presenter for one page; the reply comes back through
 * searchGoodSuccess or searchGoodError. Both RecyclerView adapters wrap one shared product list,
 * so every change to it is pushed to both. Choices in the filter popups return through delegate
 * callbacks into mFilterMap and the price bounds, and sort and paging events are tracked with
 * GrowingIO.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProclassifyGoodsListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ComIdValueBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGSaleAreaItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.proclassify.ProclassifyListPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGFilterMenuView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicSpecialTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySpecialSearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerNoBottomLineDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.BrandIndexSimplePopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProClassFilterPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProSaleSpecialAreaPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the view for ProclassifyListPresenter and also implements the listener interfaces of the
 * three popups, so what the user picks in each popup comes back here as a callback.
 */
public class ProClassifyListActivity extends BaseActivity<ProclassifyListPresenter> implements IProClassifyListView, BrandIndexSimplePopupWindow.OnBrandWindowListener, ProClassFilterPopupWindow.ProClassFilterDelegate, ProSaleSpecialAreaPopupWindow.OnBrandWindowListener {
    @BindView(R.id.proclass_public_topview)
    LGPublicSpecialTopView proclass_public_topview;
    @BindView(R.id.recy_proclassify_filter_horizontal)
    RecyclerView recy_proclassify_filter_horizontal;
    @BindView(R.id.recy_proclassify_filter_vetical)
    RecyclerView recy_proclassify_filter_vetical;
    @BindView(R.id.rv_proclass_good_list)
    RelativeLayout rv_proclass_good_list;
    @BindView(R.id.lg_filter_view)
    LGFilterMenuView lg_filter_view;
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.rv_classify_no_result)
    RelativeLayout rv_classify_no_result;//未搜索到数据空图片
    @BindView(R.id.rv_classify_no_result_classical)
    LinearLayout rv_classify_no_result_classical;//未搜索到数据经典图片
    @BindView(R.id.page_total_view)
    PageTotalCountView page_total_view;//页面统计
    @BindView(R.id.imgv_to_butler_custom)
    ImageView imgv_to_butler_custom;
    /**
     * This one list is shared by both adapters. It is created in initData before the adapters are
     * built, and it is cleared and appended to in place rather than replaced, so both adapters
     * keep showing the same items.
     */
    private List<LGProductBean> productSingleEntities;//所有的商品列表
    private ProclassifyGoodsListAdapater goodsListAdapater;//商品列表
    private ProclassifyGoodsListAdapater goodsListHorizontalAdapater;//商品列表
    private int previewMode=0;//预览模式，0垂直,1水平
    private int orderType=0;//排序类型，0综合，1销量，2价格升序，3价格降序
    private ProClassFilterPopupWindow filterPopupWindow;//弹出框
    private BrandIndexSimplePopupWindow brandIndexPopupWindow;//品牌分类弹出窗口
    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh and on any sort or
     * filter change, and incremented on each load-more pull.
     */
    private int currentPage=1;
    private int pageSize=10;
    /**
     * Values for action, which tells searchGoodSuccess and searchGoodError whether to replace the
     * list or append to it.
     */
    private static int ACTION_REFRESH=100;
    private static int ACTION_LOADMORE=200;
    /**
     * Starts as load-more, but the first request comes from autoRefresh, whose refresh listener
     * switches it to ACTION_REFRESH before searching.
     */
    private int action=ACTION_LOADMORE;
    /**
     * Set once a response page holds fewer than pageSize items or none. While it is set, load-more
     * pulls send no request.
     */
    private boolean isAll=false;
    /**
     * -1 means no lower or upper price bound. refreshProClassFilterData treats both bounds at -1
     * with an empty filter map as no active filter.
     */
    private float priceFrom=-1;
    private float prictTo=-1;
    /**
     * Filter selections from the filter popup, passed unchanged to both presenter queries; it
     * stays null until the first confirmation.
     */
    Map<String,String> mFilterMap;
    private String searchKey="";//搜索关键字
    private String searchCaterories="";//搜索品牌工厂ID
    private int mOpenIndex=0;//检索的入口：0首页；其他经典
    private int isSkipIndex=0;//用于判断是不是第一次上拉，因为如果第一次上拉到了最底部，则监测不了是否滑动了。
    /**
     * Set only by requestClassifyContentSucess. searchGoodSuccess then uses it when it does not
     * request filter content again.
     */
    List<ProClassifyBean> mProClassifyBeans;//筛选项的内容，用于对比从哪个返回
    /**
     * Kept from the last successful response so that requestClassifyContentError can rebuild the
     * filter popup from its filter groups.
     */
    LGProductSearchBean mSearchBean;//用于获取返回后需要的对象
    private String productType="";//新增商品检索需要用到的productType
    private String virtualProductCategory="";//新增商品检索需要用到的virtualProductCategory
    /**
     * Set after the first non-empty filter-content reply, which stops searchGoodSuccess from
     * requesting that content again on later pages or refreshes.
     */
    private boolean hasRequestFilterData=false;//是否已经请求过筛选项的数据

    private ProSaleSpecialAreaPopupWindow proSaleAreaPopupWindow;//品牌分类弹出窗口


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ProclassifyListPresenter createPresenter() {
        return  new ProclassifyListPresenter();
    }
    /**
     * The three popups are created here so they exist before initLisenners attaches listeners to
     * them; only the filter popup gets its delegate at this point.
     */
    @Override
    protected void initView() {
        proclass_public_topview.setLeftButtonImage(R.mipmap.arrow_back);//左侧返回按钮
        proclass_public_topview.setRightButtonImage(R.mipmap.proclassify_checktype_horizontal);//右侧选择图片
        proclass_public_topview.setViewTitle("");//复用搜索作为标题

        filterPopupWindow = new ProClassFilterPopupWindow(this);
        filterPopupWindow.setOnProClassFilterDelegate(this);
        brandIndexPopupWindow = new BrandIndexSimplePopupWindow(this);
        proSaleAreaPopupWindow = new ProSaleSpecialAreaPopupWindow(this);
    }
    /**
     * Two-column grid used for preview mode 0. The span lookup lets the adapter's footer row take
     * the full width while each product takes one column.
     */
    private void initVeticalPreviewMode(){
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recy_proclassify_filter_vetical.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                 if (goodsListAdapater.isFooter(position)) {
                    return gridLayoutManager.getSpanCount();//占满
                }
                else{
                    return 1;//平分
                }
            }
        });
        recy_proclassify_filter_vetical.addItemDecoration(new MyItemDecoration(this, R.drawable.my_divider_bg));
        //使RecyclerView保持固定的大小，这样会提高RecyclerView的性能
        recy_proclassify_filter_vetical.setHasFixedSize(true);
        // The vertical and horizontal adapters differ only in the boolean third argument and wrap
        // the same productSingleEntities list, so that list must exist before this method runs.
        goodsListAdapater =new ProclassifyGoodsListAdapater(this,productSingleEntities,true);
        recy_proclassify_filter_vetical.setAdapter(goodsListAdapater);
        ((SimpleItemAnimator)recy_proclassify_filter_vetical.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    /**
     * Single-column list used for preview mode 1, with a white divider of the px1 dimension
     * between rows.
     */
    private void initHorizontalPreviewMode(){
        recy_proclassify_filter_horizontal.setLayoutManager(new LinearLayoutManager(this));
        recy_proclassify_filter_horizontal.addItemDecoration(new DividerNoBottomLineDecoration(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.px1), getResources().getColor(R.color.white)));
        goodsListHorizontalAdapater =new ProclassifyGoodsListAdapater(this,productSingleEntities,false);
        recy_proclassify_filter_horizontal.setAdapter(goodsListHorizontalAdapater);
        ((SimpleItemAnimator)recy_proclassify_filter_horizontal.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_classify_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取intent传递过来的open
        if(getIntent().hasExtra("OpenIndex")){
            mOpenIndex=getIntent().getIntExtra("OpenIndex", 0);
        }
        // A keyword switches every later query to keyword search in searchGoodByMulti and puts a
        // search box in the title bar instead of a plain title.
        if(getIntent().hasExtra("LoveGoSearchWord")) {//搜索带过来的关键字检索
            searchKey = getIntent().getStringExtra("LoveGoSearchWord");
            proclass_public_topview.setSearchHint(searchKey);

            MySpecialSearchView searchView=new MySpecialSearchView(this);
            searchView.setSearchBg(R.drawable.classify_special_search_press,R.mipmap.home_search_focus,R.color.color_ff_ff_ff);
            searchView.regisSearchViewDelegate(new MySearchView.MySearchViewDelegate() {
                @Override
                public void onFinishTextChange(String currentText) {

                }
                // Tapping the box closes this screen and opens the search screen, rather than
                // editing the keyword here.
                @Override
                public void onFocusBeginEdit() {
                    //跳向搜索界面
                    finish();
                    startActivity(new Intent(ProClassifyListActivity.this,SearchActivity.class));
                }
            });
            searchView.setSearchKey(searchKey);
            proclass_public_topview.addMiddleView(searchView);

        }
        // A category id keeps the query in category mode. When both extras are present the keyword
        // still wins, because searchGoodByMulti checks searchKey first.
        if(getIntent().hasExtra("CategoryID")) {//首页四大品牌工厂栏目进入
            searchCaterories = getIntent().getStringExtra("CategoryID");
            proclass_public_topview.setViewTitle(getIntent().getStringExtra("CategoryName"));
        }
        //获取productType，如果没有设置则默认为0
        if(getIntent().hasExtra("productType")){
            // An empty or null productType falls back to "0"; when the extra is absent the field
            // stays an empty string.
            productType=getIntent().getStringExtra("productType");
            if(TextUtils.isEmpty(productType)){
                productType="0";
            }
        }
        //获取virtualProductCategory
        if(getIntent().hasExtra("virtualProductCategory")){
            virtualProductCategory=getIntent().getStringExtra("virtualProductCategory");
        }

        // The list must exist before the adapters below are built, since both of them wrap it.
        if( productSingleEntities ==null){
            productSingleEntities =new ArrayList<>();
        }


        // Order matters: visibility is set, both lists get adapters, and then autoRefresh fires
        // the refresh listener, whose reply needs both adapters to be ready.
        setCurrentPreviewMode();
        initVeticalPreviewMode();
        initHorizontalPreviewMode();
        sr_filter_refresh.autoRefresh();
        // The filter conditions for the category are requested alongside the first product page.
        // An empty string is sent when no CategoryID extra was given.
        requestClassifyCondition(searchCaterories);


        // Only the vertical adapter is given a source tag here.
        if(goodsListAdapater!=null){
            //设置数据来源
            if( !TextUtils.isEmpty(searchKey))
                goodsListAdapater.setSkuSource("6");//关键字检索
            else
                goodsListAdapater.setSkuSource("7");//品牌工厂检索

        }


    }

    /**
     * 请求品类下筛选项的内容，包括品牌
     */
    private void requestClassifyCondition(String categoryId){
        mPresenter.requestClassifyCondition(categoryId);
    }
    @Override
    protected void initLisenners() {
        proclass_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onSearchViewFocus() {
                //跳向搜索界面
                startActivity(new Intent(ProClassifyListActivity.this,SearchActivity.class));
            }

            @Override
            public void onLeftButtonClick() {
                finishSelfAct();
            }

            @Override
            public void onRightButtonClick() {
                // Toggles between modes 0 and 1 and shows the other mode's icon on the right
                // button. setCurrentPreviewMode only swaps which list is visible, so no data is
                // reloaded.
                if(previewMode ==0){//如果是垂直，处理为水平
                    previewMode=1;
                    proclass_public_topview.setRightButtonImage(R.mipmap.proclassify_checktype_vetical);
                }
                else{
                    previewMode=0;
                    proclass_public_topview.setRightButtonImage(R.mipmap.proclassify_checktype_horizontal);
                }
                setCurrentPreviewMode();
            }
        });
        // Each sort button sets orderType to its code, resets paging and isAll, and starts a
        // refresh. autoRefresh triggers the refresh listener below, which sends the actual
        // request.
        lg_filter_view.regisDelegate(new LGFilterMenuView.LGFilterMenuViewDelegate() {
            @Override
            public void onFilterZongheClick() {
                orderType=0;
                currentPage=1;
                isAll = false;
                action=ACTION_REFRESH;
                sr_filter_refresh.autoRefresh();
                setGrowingIOTrack(orderType);
            }

            @Override
            public void onFilterXiaoshouliangClick() {
                orderType=1;
                currentPage=1;
                isAll = false;
                action=ACTION_REFRESH;
                sr_filter_refresh.autoRefresh();
                setGrowingIOTrack(orderType);
            }

            @Override
            public void onFilterPriceUpClick() {
                orderType=2;
                currentPage=1;
                isAll = false;
                action=ACTION_REFRESH;
                sr_filter_refresh.autoRefresh();
                setGrowingIOTrack(orderType);

            }

            @Override
            public void onFilterPriceDownClick() {
                orderType=3;
                currentPage=1;
                isAll = false;
                action=ACTION_REFRESH;
                sr_filter_refresh.autoRefresh();
                setGrowingIOTrack(orderType);

            }

            @Override
            public void onFilterShaixuanClick() {
                // Opens the filter popup at the right edge over the product area and dims the
                // window to half opacity.
                filterPopupWindow.showAtLocation(rv_proclass_good_list, Gravity.RIGHT,0,0);
                backgroundAlpha(0.5f);
            }
        });
        //下拉刷新，请求网络
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and replaces the list.
                currentPage=1;
                action=ACTION_REFRESH;
                searchGoodByMulti();//网络请求
            }
        });
        //上拉加载更多，请求网络
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // When isAll is set, the pull is closed at once with no request; the next refresh
                // or sort sets currentPage back to 1.
                currentPage++;
                if(isAll){
                    // Counts pulls made after the last page has loaded. searchGoodByMulti resets
                    // the count to 0, so butler_service is tracked from the second such pull
                    // onward: pulls giving counts 1, 2 and 3 track only on 2 and 3. Source "2"
                    // marks keyword search and "3" category mode.
                    isSkipIndex++;
                    sr_filter_refresh.finishLoadmore(0,true);
                    //GrowingIO埋点 确保第一次上拉的条件
                    if(isSkipIndex>1){
                        JSONObject ioJson= GIOAppDataUtil.getButlerServiceJson(!TextUtils.isEmpty(searchKey)?"2":"3");
                        GrowingIO.getInstance().track("butler_service",ioJson);
                    }
                }
                else{
                    // Appends the next page, because searchGoodSuccess keeps the existing items
                    // when action is load-more.
                    action=ACTION_LOADMORE;
                    searchGoodByMulti();//网络请求
                }
            }
        });
        sr_filter_refresh.setEnableLoadmore(true);
        brandIndexPopupWindow.setOnBrandWindowListener(this);
        filterPopupWindow.setOutsideTouchable(true);
        filterPopupWindow.setFocusable(true);
        // Both detail popups set the window alpha to 0.5 when dismissed, the same value used while
        // they are shown.
        brandIndexPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(0.5f);
            }
        });
        proSaleAreaPopupWindow.setOnBrandWindowListener(this);
        proSaleAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(0.5f);
            }
        });

        // Shows the page counter only once the first visible item is past position 0. The cast
        // works for the grid because GridLayoutManager extends LinearLayoutManager.
        recy_proclassify_filter_vetical.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager llm=(LinearLayoutManager)recyclerView.getLayoutManager();
                int firstVisibleItem=llm.findFirstVisibleItemPosition();
                if(firstVisibleItem==0){//滚动到顶
                    if(page_total_view.getVisibility()!=View.GONE){
                        page_total_view.setVisibility(View.GONE);
                    }
                }
                else{//无论是向上还是向下
                    if(page_total_view.getVisibility()!=View.VISIBLE){
                        page_total_view.setVisibility(View.VISIBLE);
                    }
                }
                // While the list is dragged or settling, the counter shows the page count; when it
                // stops, it switches to the back-to-top display.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        page_total_view.setShowSkipTop();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        page_total_view.setShowPageCount();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        page_total_view.setShowPageCount();
                        break;
                    default:
                        page_total_view.setShowSkipTop();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutMgr=recyclerView.getLayoutManager();
                if(layoutMgr instanceof LinearLayoutManager){
                    LinearLayoutManager llm= (LinearLayoutManager) layoutMgr;
                    //当前高度
                    int firstVisibleItem=llm.findFirstVisibleItemPosition();
                    int lastVisibleItem=llm.findLastVisibleItemPosition();
                    // This reduces to lastVisibleItem - 1. Dividing by 10, the same value as
                    // pageSize, gives a 1-based page number: a last visible position of 25 gives
                    // 24 / 10 + 1 = 3.
                    int curHei=firstVisibleItem+(lastVisibleItem-firstVisibleItem)-1;
                    page_total_view.setCurrPosition(curHei/10+1);
                }

            }
        });
        // Mirrors the grid's scroll listener for the single-column list, with the same visibility
        // rules and the same page calculation.
        recy_proclassify_filter_horizontal.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager llm=(LinearLayoutManager)recyclerView.getLayoutManager();
                int firstVisibleItem=llm.findFirstVisibleItemPosition();
                if(firstVisibleItem==0){//滚动到顶
                    if(page_total_view.getVisibility()!=View.GONE){
                        page_total_view.setVisibility(View.GONE);
                    }
                }
                else{//无论是向上还是向下
                    if(page_total_view.getVisibility()!=View.VISIBLE){
                        page_total_view.setVisibility(View.VISIBLE);
                    }
                }
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        page_total_view.setShowSkipTop();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        page_total_view.setShowPageCount();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        page_total_view.setShowPageCount();
                        break;
                    default:
                        page_total_view.setShowSkipTop();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutMgr=recyclerView.getLayoutManager();
                if(layoutMgr instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager= (LinearLayoutManager) layoutMgr;
                    //当前高度
                    int curHei=linearLayoutManager.findFirstVisibleItemPosition()+(linearLayoutManager.findLastVisibleItemPosition()-linearLayoutManager.findFirstVisibleItemPosition())-1;
                    page_total_view.setCurrPosition(curHei/10+1);
                }
            }
        });
        // Scrolls both lists to the top, including the hidden one, so switching modes afterwards
        // also starts at the top.
        page_total_view.setOnScrollToListener(new PageTotalCountView.OnScrollToTopListener() {
            @Override
            public void scrollToTop() {
                recy_proclassify_filter_horizontal.smoothScrollToPosition(0);
                recy_proclassify_filter_vetical.smoothScrollToPosition(0);
            }
        });
        imgv_to_butler_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * growingIO 使用记录
     * @param order
     */
    private void setGrowingIOTrack(int order){
        //'product_list_filter'埋点
         String source="3";
        // Source "2" when a keyword search is active and "3" otherwise, the same codes the
        // butler_service event uses.
        if(!TextUtils.isEmpty(searchKey)){
            source="2";
        }
        String searchTag="综合";
        // The label follows the orderType field rather than the order parameter; every caller
        // passes orderType as order, so the two agree.
        switch (orderType){
            case 0:
                searchTag="综合";
                break;

            case 1:
                searchTag="新品";
                break;

            case 2:
                searchTag="价格升序";
                break;

            case 3:
                searchTag="价格倒序";
                break;
        }
        // The same event name and JSON go to both GrowingIO and StateDataHandel.
        JSONObject ioJson= GIOAppDataUtil.getProductListFilterJson(source,order,searchTag);
        GrowingIO.getInstance().track("product_list_filter",ioJson);
        StateDataHandel.getInstance().track("product_list_filter",ioJson);
    }



    @Override
    protected void onResume() {
        super.onResume();
        proclass_public_topview.setFocusable(true);
        proclass_public_topview.setFocusableInTouchMode(true);
    }

    /**
     * 根据当前预览模式刷新数据显示，包括中间布局
     */
    private void setCurrentPreviewMode(){
        // Only visibility changes; both lists keep their adapters and data, so switching modes
        // needs no new request.
        if( previewMode ==0){//垂直预览
            recy_proclassify_filter_vetical.setVisibility(View.VISIBLE);
            recy_proclassify_filter_horizontal.setVisibility(View.GONE);

        }
        else{
            recy_proclassify_filter_vetical.setVisibility(View.GONE);
            recy_proclassify_filter_horizontal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拦截处理键盘关闭
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, hides the soft keyboard for the focused view when
        // CommonUtils.isShouldHideInput says the touch calls for it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The window's view tree gets the event first, and only events it leaves unhandled go on
        // to the Activity's default handling.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }





    /**
     * Keyword mode also sends productType and virtualProductCategory, while category mode sends
     * searchCaterories instead. Both modes use the current orderType, price bounds, mFilterMap,
     * currentPage and pageSize.
     */
    public void searchGoodByMulti(){
        // Each new request restarts the count the load-more listener uses for butler_service
        // tracking.
        isSkipIndex=0;
        if(TextUtils.isEmpty(searchKey)){
            mPresenter.querySkuListByClassIdMulti(searchCaterories,mFilterMap,priceFrom,prictTo,orderType, currentPage, pageSize);
        }
        else{
            mPresenter.searchGoodByMulti(searchKey,orderType,priceFrom,prictTo, mFilterMap, currentPage, pageSize,productType,virtualProductCategory);
        }

    }
    /**
     * Handles one page of results: it replaces or appends items according to action, updates the
     * end-of-list flag and footer space, and refreshes the filter popup. It may also request
     * filter content once for keyword searches.
     */
    @Override
    public void searchGoodSuccess(LGProductSearchBean searchBean) {
        if(searchBean!=null){
            mSearchBean=searchBean;
            //设置总页数
            page_total_view.setTotalCount(searchBean.getTotalPage());
            List<LGProductBean> data=searchBean.getProductBeanList();

            // A refresh scrolls both lists up and clears the shared list before the new items are
            // added. mOpenIndex 0 chooses the home-entry empty image, and any other value chooses
            // the classic one.
            if(ACTION_REFRESH==action){
                recy_proclassify_filter_horizontal.smoothScrollToPosition(0);
                recy_proclassify_filter_vetical.smoothScrollToPosition(0);
                productSingleEntities.clear();
                goodsListAdapater.notifyDataSetChanged();
                goodsListHorizontalAdapater.notifyDataSetChanged();

                if(data==null||data.size()==0){
                    if(mOpenIndex==0){//首页入口的空图片
                        rv_classify_no_result.setVisibility(View.VISIBLE);
                    }
                    else{//经典的图片
                        rv_classify_no_result_classical.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    rv_classify_no_result.setVisibility(View.GONE);
                    rv_classify_no_result_classical.setVisibility(View.GONE);
                }
            }
            else{
                // A load-more reply hides the empty images even when it brings no items, since the
                // earlier pages remain on screen.
                rv_classify_no_result.setVisibility(View.GONE);
                rv_classify_no_result_classical.setVisibility(View.GONE);
            }
            if(data!=null&&data.size()!=0){
                productSingleEntities.addAll(data);
                // A short page marks the end: 7 items against a pageSize of 10 sets isAll, while
                // exactly 10 leaves more pages possible.
                if(data.size()<pageSize){
                    isAll=true;
                }
                else{
                    isAll=false;
                }
                sr_filter_refresh.finishLoadmore(0,true);
            }
            else{
                isAll=true;
                sr_filter_refresh.finishLoadmore(0,true);
            }
            // Both adapters get the same shared list. setIsLastBotton receives the space left
            // below the items, computed from the new list size.
            goodsListAdapater.setNewData(productSingleEntities);
            goodsListHorizontalAdapater.setNewData(productSingleEntities);
            goodsListAdapater.setIsLastBotton(false,getFootCanHeightVer());
            goodsListHorizontalAdapater.setIsLastBotton(false,getFootCanHeightHoniz());

            // This local list shadows the field of the same name. The first refreshData call shows
            // the response's filter groups at once.
            List<ProClassifyBean> mProClassifyBeans=searchBean.getProClassifyList();
            filterPopupWindow.refreshData(mProClassifyBeans);
            //搜索状态下需要根据关键字搜索返回的值，再次请求筛选项的值
            if(!TextUtils.isEmpty(searchKey)&&data!=null&&data.size()>0&&!hasRequestFilterData){
                if(mProClassifyBeans!=null&&mProClassifyBeans.size()>0){
                    List<ProClassifyBean> resultPer=getProClassifyBean(mProClassifyBeans);
                    if(resultPer!=null&&resultPer.size()>0){
                        //再次请求并刷新
                        mPresenter.requestClassifyContent(resultPer);
                    }
                    else{
                        //直接刷新
                        filterPopupWindow.refreshData(mProClassifyBeans);
                    }

                }
            }
            else{
                // Otherwise the popup shows the groups stored by requestClassifyContentSucess,
                // which remain null until that call has succeeded.
                filterPopupWindow.refreshData(this.mProClassifyBeans);
            }
        }
        else{
            // A null response shows the empty image without touching the list.
            if(mOpenIndex==0){//首页入口的空图片
                rv_classify_no_result.setVisibility(View.VISIBLE);
            }
            else{//经典的图片
                rv_classify_no_result_classical.setVisibility(View.VISIBLE);
            }
        }
        // The refresh indicator is closed as successful on every path, including a null response.
        sr_filter_refresh.finishRefresh(0,true);
    }

    /**
     * 根据接口返回的内容对品牌等类型进行处理
     * @param mProClassifyBeans
     * @return
     */
    private List<ProClassifyBean> getProClassifyBean(List<ProClassifyBean> mProClassifyBeans){
        // Returns null for a null or empty input. Each item of each group is changed in place: an
        // empty name is filled from getChineseName and the id is copied from getIds. Groups
        // without items are kept unchanged in the result.
        List<ProClassifyBean> result=null;
        if(mProClassifyBeans!=null&&mProClassifyBeans.size()>0){
            result=new ArrayList<>();
            for(ProClassifyBean per:mProClassifyBeans){
                if(per.getItemList()!=null&&per.getItemList().size()>0){//有数据
                    List<ComIdValueBean> itemList= new ArrayList<>();
                    for(ComIdValueBean item:per.getItemList()){
                        if(TextUtils.isEmpty(item.getName())){
                            item.setName(item.getChineseName());
                        }
                        item.setId(item.getIds());
                        itemList.add(item);
                    }
                    per.setItemList(itemList);
                }
                result.add(per);
            }
        }
        return result;
    }
    @Override
    public void searchGoodError(String error) {
        // Closes whichever indicator matches the failed action and marks it unsuccessful.
        if(sr_filter_refresh !=null){
            if(ACTION_REFRESH==action){
                sr_filter_refresh.finishRefresh(0,false);
            }
            else{
                sr_filter_refresh.finishLoadmore(0,false);
            }
        }
        // A failed refresh empties the list and shows the empty-state image. A failed load-more
        // keeps the items already loaded.
        if( productSingleEntities !=null&&ACTION_REFRESH==action){
            productSingleEntities.clear();
            goodsListAdapater.notifyDataSetChanged();
            goodsListHorizontalAdapater.notifyDataSetChanged();
        }
        // The empty image appears after any failure that leaves the list empty, such as a failed
        // first load, but not after a failed load-more when items are already shown.
        if(productSingleEntities !=null&& productSingleEntities.size()==0){
            if(mOpenIndex==0){//首页入口的空图片
                rv_classify_no_result.setVisibility(View.VISIBLE);
            }
            else{//经典的图片
                rv_classify_no_result_classical.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshClassifyPopWindow(List<ProClassifyBean> mProClassifyBeans) {
        //刷新弹出窗口
        if(filterPopupWindow!=null) {
            // Passes the groups to the popup as given, with none of the normalization done by
            // getProClassifyBean.
            filterPopupWindow.refreshData(mProClassifyBeans);
        }

    }

    @Override
    public void brandIndexWindowPop(ComIdValueBean[] mIndex,List<String> id,String idKey,String con) {
        // idKey must not be null. The "areaIds" key opens the sale-area popup with its special
        // data and any other key opens the brand popup; both appear at the right edge over the
        // product area and dim the window.
        if(idKey.equals("areaIds")){
            proSaleAreaPopupWindow.refreshSpecialData(mIndex,id,idKey,con);
            proSaleAreaPopupWindow.showAtLocation(rv_proclass_good_list,Gravity.RIGHT,0,0);
            proSaleAreaPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.5f);
        }
        else{
            brandIndexPopupWindow.refreshData(mIndex,id,idKey,con);
            brandIndexPopupWindow.showAtLocation(rv_proclass_good_list, Gravity.RIGHT, 0, 0);
            brandIndexPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.5f);
        }
    }

    /**
     * 0.0完全透明，1.0完全不透明
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha){
        // Changes the alpha of the whole Activity window; 0.5 is used while popups are open.
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void refreshProClassFilterData(float prictFrom, float prictTo, Map<String, String> filterMap) {
        // The parameter named prictTo shadows the field, so the field needs this. to be assigned.
        priceFrom=prictFrom;
        this.prictTo=prictTo;
        //不管原来有没有值，都更新一下
        mFilterMap =filterMap;
        // A filter change always restarts from page 1 and replaces the list.
        currentPage=1;
        isAll = false;
        action=ACTION_REFRESH;

        // The request is sent before the filter indicator is updated, because the indicator
        // depends only on the new values and not on the reply.
        searchGoodByMulti();
        // The filter button shows as selected when either price bound differs from -1 or the map
        // has an entry; priceFrom 50 with prictTo -1 counts as active.
        if(prictFrom==-1&&prictTo==-1&&(mFilterMap==null||mFilterMap.isEmpty())){
            lg_filter_view.setChooseSelect(false);
        }
        else{
            lg_filter_view.setChooseSelect(true);
        }
    }

    @Override
    public void onConfirmClick(List<String> id, String idKey,String con) {
        // Passes the brand popup's selected ids back into the main filter popup under idKey. No
        // product request is sent from here.
        filterPopupWindow.refreshTypeData(id, idKey, con);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses open popups and removes this Activity as their listener.
        if(filterPopupWindow!=null){
            if(filterPopupWindow.isShowing()){
                filterPopupWindow.dismiss();
            }
            filterPopupWindow.setOnProClassFilterDelegate(null);
        }
        if(brandIndexPopupWindow!=null){
            if(brandIndexPopupWindow.isShowing()){
                brandIndexPopupWindow.dismiss();
            }
            brandIndexPopupWindow.setOnBrandWindowListener(null);
        }
        //条用画面数据清空
        CommonConstant.saveInstanceProClassifyItemMap=null;
        CommonConstant.saveInstanceComIdValueMap=null;
        CommonConstant.selectMap =new HashMap<>();
        CommonConstant.isNoParamsMap =new HashMap<>();
    }

    /**
     * 获得商品列表的高度，获取最后一个按钮的高度设置，为垂直模式
     * @return
     */
    public int getFootCanHeightVer(){
        // Estimates the blank space below the grid's items: the screen height minus the px180
        // dimension, minus one row height for each pair of products, floored at 0. The row count
        // is size/2 + size%2, so 5 products give 2 + 1 = 3 rows. Each row is half the width plus
        // px166 when half the width exceeds px350, and px530 otherwise.
        WindowManager wm = this.getWindowManager();

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;   //屏幕高
        int width = metrics.widthPixels;
        height-=(int)getResources().getDimension(R.dimen.px180);
        if(productSingleEntities !=null&& productSingleEntities.size()>0){
            width=width-7;//减去分割线半径
            if(width/2>getResources().getDimension(R.dimen.px350))
                //高度等于一行高度加上分割线
                height-=(width/2+(int)getResources().getDimension(R.dimen.px166))*( productSingleEntities.size()/2+ productSingleEntities.size()%2);
            else//按照分割线计算
                height-=(int)getResources().getDimension(R.dimen.px530)*( productSingleEntities.size()/2+ productSingleEntities.size()%2);


        }
        if(height<=0){
            height=0;
        }
        return  height;
    }

    /**
     *
     * 获得商品列表的高度，获取最后一个按钮的高度设置,为水平模式
     * @return
     */
    public int getFootCanHeightHoniz(){
        // Same estimate for the single-column list, using one px250 height per product; once the
        // items are taller than the screen the result is floored at 0.
        WindowManager wm = this.getWindowManager();

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;   //屏幕高
        height-=(int)getResources().getDimension(R.dimen.px180);
        if(productSingleEntities !=null&& productSingleEntities.size()>0){
            height-=(int)getResources().getDimension(R.dimen.px250)* productSingleEntities.size();//每个商品的高度
        }
        if(height<=0){
            height=0;
        }
        return  height;
    }

    @Override
    public void requestClassifyContentError(String error) {
        // Falls back to the groups of the last search response. Groups of type "1" have their
        // items cleared, so those groups show no items after the content request fails, and then
        // the popup is refreshed.
        if(mSearchBean!=null){
            List<ProClassifyBean> mChooseProClassifyBeans =mSearchBean.getProClassifyList();
            if(mChooseProClassifyBeans!=null&& mChooseProClassifyBeans.size()>0){
                for(ProClassifyBean per:mChooseProClassifyBeans){
                    if(!TextUtils.isEmpty(per.getType())&& "1".equals(per.getType())){
                        per.setItemList(new ArrayList<ComIdValueBean>());
                    }
                }
                filterPopupWindow.refreshData(mChooseProClassifyBeans);
            }

        }
    }

    @Override
    public void requestClassifyContentSucess(List<ProClassifyBean> mProClassifyBeans) {
        // A null or empty reply changes nothing, so hasRequestFilterData stays false and the next
        // successful keyword search asks again.
        if(mProClassifyBeans!=null&&mProClassifyBeans.size()>0){
            hasRequestFilterData=true;
            this.mProClassifyBeans=mProClassifyBeans;
            filterPopupWindow.refreshData(mProClassifyBeans);
        }

    }

    @Override
    public void onProSalesConfirmClick(List<String> id, String idKey, String con, Map<String, List<LGSaleAreaItem>> map) {
        // Passes the sale-area selections, together with the map of area items, back into the main
        // filter popup.
        filterPopupWindow.refreshAreaTypeData(id,idKey,con,map);
    }
}
