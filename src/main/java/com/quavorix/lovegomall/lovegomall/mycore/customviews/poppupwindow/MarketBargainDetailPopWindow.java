/*
 * Bottom popup showing a paged list of bargain helpers, with pull-to-refresh and load-more.
 * Refresh, load-more and initRequestData set the page and call the registered delegate's
 * updateRefresh, and results come back through getBargainRecordSuccess or getBargainRecordError.
 * The shared action field tells these callbacks whether the pending request was a refresh or a
 * load-more. isAll marks that the last page came back short, which stops further loads. Showing
 * the popup dims the host window and dismissing it restores the window.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainRecordAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecordItem;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：砍价的记录的pop
 */
public class MarketBargainDetailPopWindow extends PopupWindow {
    private Activity mContext;
    private RecyclerView recy_bargain_detail_record;
    private BargainRecordAdapter recordAdapter;
    private TextView tv_bargain_record_num;
    /**
     * Live list shared with the adapter and returned by getBargainRecordItemList; pages are
     * appended to it in place.
     */
    private List<LGBargainRecordItem> bargainRecordItemList = new ArrayList<>();

    //分页请求的delegate
    private BargainDetailPopWindowDelegate delegate;
    private SmartRefreshLayout sr_bargain_record_refresh;
    /**
     * 1-based page number. It is set to 1 on refresh, raised by load-more, and lowered again when
     * a load-more fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private static int ACTION_REFRESH = 100;
    private static int ACTION_LOADMORE = 200;
    /**
     * Mode of the pending request. After a load-more it stays at ACTION_LOADMORE until the next
     * refresh or initRequestData.
     */
    private int action = ACTION_REFRESH;
    /**
     * True once a page returned fewer than pageSize rows, or none; load-more then stops calling
     * the delegate.
     */
    private boolean isAll = false;

    public List<LGBargainRecordItem> getBargainRecordItemList() {
        return bargainRecordItemList;
    }

    public MarketBargainDetailPopWindow(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public void regisDelegate(BargainDetailPopWindowDelegate delegate){
        this.delegate = delegate;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }


    /**
     * Private and called only from initView, so it builds the adapter over bargainRecordItemList
     * there; the else branch only repaints an existing adapter.
     */
    private void initBargainRecord(){
        if(bargainRecordItemList == null){
            bargainRecordItemList = new ArrayList<>();
        }
        if(recordAdapter == null){
            recordAdapter = new BargainRecordAdapter(bargainRecordItemList);
            recy_bargain_detail_record.setLayoutManager(new LinearLayoutManager(mContext));
            recy_bargain_detail_record.setAdapter(recordAdapter);
        } else {
            recordAdapter.notifyDataSetChanged();
        }
    }

    public void getBargainRecordSuccess(LGBargainRecord data){
        // Responses that arrive with no data, or before the adapter exists, return here without
        // touching the list or the refresh layout.
        if(data ==null || recordAdapter == null){
            return;
        }
        if(bargainRecordItemList == null){
            bargainRecordItemList = new ArrayList<>();
        }
        tv_bargain_record_num.setText("已有" + data.getTotalCount() + "人帮砍");

        List<LGBargainRecordItem>dataList = data.getBargainRecordItems();

        // A refresh scrolls to the top, ends the refresh animation as successful, and clears the
        // old rows before the new page is appended.
        if(ACTION_REFRESH == action){
            recy_bargain_detail_record.smoothScrollToPosition(0);
            sr_bargain_record_refresh.finishRefresh(0,true);
            bargainRecordItemList.clear();
            recordAdapter.notifyDataSetChanged();
        }
        if(dataList == null || dataList.size() ==0){
           isAll = true;
           sr_bargain_record_refresh.finishLoadmore(0,true);
        } else {
            bargainRecordItemList.addAll(dataList);
            // A short page means the end. With pageSize 10, a page of 7 sets isAll, so the next
            // load-more only shows a toast; a full page of 10 clears it, and the next load-more
            // asks for the following page.
            if(dataList.size()<pageSize){
                isAll = true;
            } else {
                isAll = false;
            }
            sr_bargain_record_refresh.finishLoadmore(0,true);
        }
        // The adapter is handed the whole accumulated list after each page, not just the new rows.
        recordAdapter.setRecordItems(bargainRecordItemList);
        if( recy_bargain_detail_record.getAdapter() == null){
            recy_bargain_detail_record.setAdapter(recordAdapter);
        }
    }

    public void getBargainRecordError(String msg){
        if(sr_bargain_record_refresh !=null){
            if(ACTION_REFRESH == action){
                sr_bargain_record_refresh.finishRefresh(0,false);
            } else {
                sr_bargain_record_refresh.finishLoadmore(0,false);
                // A failed load-more undoes the increment made in onLoadmore, so retrying asks for
                // the same page; a failed refresh keeps page 1.
                currentPage --;
            }
        }
        ToastUtil.showToastMessage(mContext,msg);
    }


    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_market_bargain_record, null);
        recy_bargain_detail_record= (RecyclerView)rootView.findViewById(R.id.recy_bargain_detail_record);
        tv_bargain_record_num= (TextView)rootView.findViewById(R.id.tv_bargain_record_num);
        sr_bargain_record_refresh = (SmartRefreshLayout)rootView.findViewById(R.id.sr_bargain_record_refresh);
        sr_bargain_record_refresh.setEnableLoadmore(true);
        setContentView(rootView);
        // 设置弹窗的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可获取焦点
        setFocusable(true);
        // 设置空背景
        setBackgroundDrawable(new BitmapDrawable());

        //进入退出的动画，指定刚才定义的style
        setAnimationStyle(R.style.pop_anim_bottom_style);

        //添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        setListener();
        initBargainRecord();
    }

    /**
     * Resets to page 1 and refresh mode, then requests that page like the pull-to-refresh listener
     * but without the gesture, so a success response clears the list first.
     */
    public void initRequestData(){
        currentPage = 1;
        action = ACTION_REFRESH;
        if(delegate != null){
            delegate.updateRefresh(currentPage, pageSize);
        }
    }

    public void  setListener(){
        sr_bargain_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                action = ACTION_REFRESH;
                if(delegate != null){
                    delegate.updateRefresh(currentPage, pageSize);
                }
            }
        });

        sr_bargain_record_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage ++;
                if(isAll){
                    sr_bargain_record_refresh.finishLoadmore(0,true);
                    ToastUtil.showToastMessage(mContext,"没有更多数据了");
                    return;
                }
                // Load-more mode tells the success callback to append rather than clear, and tells
                // the error callback to step the page back.
                action = ACTION_LOADMORE;
                if(delegate != null){
                    delegate.updateRefresh(currentPage, pageSize);
                }

            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //参数为1透明度全开，参数为0.5透明度半开
        backgroundAlpha(0.5f);
    }


    /**
     * 改变背景窗口的透明度
     *
     * @param alpha	背景透明度
     */
    public  void backgroundAlpha(float alpha) {
        // Changes the host activity's window alpha: 0.5 after showAtLocation, 1 when the popup is
        // dismissed.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }


    /**
     * Implemented by the host to fetch one page; nothing is requested if no delegate was
     * registered through regisDelegate.
     */
    public interface BargainDetailPopWindowDelegate{
       void updateRefresh(int currentPage, int pageSize);
    }

}
