package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message.MesgAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.EventMesgBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.message.MsgPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * @Describe: 消息
 */

public class MsgFragment extends BaseFragment<MsgPresenter> implements IMsgView {
    @BindView(R.id.sr_order_msg_refresh)
    SmartRefreshLayout sr_order_msg_refresh;
    @BindView(R.id.recy_order_msg)
    RecyclerView recy_order_msg;
    @BindView(R.id.line_order_msg_no_list)
    LinearLayout line_order_msg_no_list;      //获取不到列表显示

    /**
     * Page numbers start at 1; refresh, onResume and setUpdataData reset to 1, and load-more adds
     * one before each request.
     */
    private int mCurrentPage = 1;

    private int mPageSize = 10;

    private int msgType;

    /**
     * One list across pages: page 1 replaces its contents and later pages append to it, so it
     * always holds every loaded record.
     */
    private ArrayList<MsgItemBean> mList = new ArrayList<>();

    private MesgAdapter mMsgAdapter;

    private CallBackValue mCallBackValue;


    private boolean mIsVisibleToUser = false;


    /**
     * The type is passed through the arguments Bundle, so it is read back in onCreate even when
     * the fragment is recreated.
     */
    public static MsgFragment newIntance(int type) {
        MsgFragment msgFragment = new MsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("msgType", type);
        msgFragment.setArguments(bundle);
        return msgFragment;
    }


    /**
     * 供外部更新
     */
    public void setUpdataData() {
        // The presenter is only set once the fragment has been created, so calls from outside
        // before that are ignored.
        if (mPresenter != null) {
            Log.e("vivi", "setUpdataData: " + msgType);
            mCurrentPage = 1;
            getMsgData(mCurrentPage, mPageSize);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            msgType = bundle.getInt("msgType");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CallBackValue; any other host makes this cast throw
        // ClassCastException on attach.
        mCallBackValue = (CallBackValue) getActivity();
    }

    /**
     * 消息刷新时候回调
     */
    public interface CallBackValue {  // 回调接口
        public void sendMessageValue(ArrayList<EventMesgBean> eventMesgBeanList);
    }


    @Override
    public MsgPresenter createPresenter() {
        return new MsgPresenter();
    }


    @Override
    protected void initView(View view) {
        recy_order_msg.setHasFixedSize(true);
        recy_order_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMsgAdapter = new MesgAdapter(getActivity());
        recy_order_msg.setAdapter(mMsgAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab the user can see reloads on resume, which keeps hidden pager tabs from each
        // firing a request.
        if (mIsVisibleToUser) {
            mCurrentPage = 1;
            Log.e("vivi", "onResume: " + msgType);
            getMsgData(mCurrentPage, mPageSize);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_order_msg;
    }

    @Override
    protected void initListener() {
        sr_order_msg_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                getMsgData(mCurrentPage, mPageSize);
            }
        });
        sr_order_msg_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on error, so after
                // a failed load-more the next one asks for the same page again.
                mCurrentPage += 1;
                getMsgData(mCurrentPage, mPageSize);
            }
        });
    }

    public void getMsgData(int page, int pageSize) {
        mPresenter.getMsgData(msgType, page, pageSize);
    }

    @Override
    public void getMsgDataSuccess(int currentPage, MsgBean msgBean) {
        // Unread counts go to the host activity on every successful load, page 1 or later.
        if (msgBean != null) {
            mCallBackValue.sendMessageValue(msgBean.getMsgUnReadNum());
        }
        if (currentPage == 1) {
            mList.clear();
            if (msgBean != null) {
                mList.addAll(msgBean.getRecords());
            }
            mMsgAdapter.setData(mList);
        } else {
            // The old size is the position where the new rows start; for example, 10 loaded rows
            // plus a second page of 10 inserts at 10.
            int insertPosition = mList.size();
            if (msgBean != null) {
                mList.addAll(msgBean.getRecords());
            }
            mMsgAdapter.setInsertData(mList, insertPosition);
        }
        // The empty view shows only when nothing at all is loaded, so an empty later page keeps
        // the earlier rows on screen.
        if (mList == null || mList.size() < 1) {
            line_order_msg_no_list.setVisibility(View.VISIBLE);
        } else {
            line_order_msg_no_list.setVisibility(View.GONE);
        }
        // Both the refresh and load-more indicators are stopped with no delay, whichever one
        // started the request.
        sr_order_msg_refresh.finishRefresh(0);
        sr_order_msg_refresh.finishLoadmore(0);
    }

    @Override
    public void getMsgDataError(String msg) {
        showNomalToastMessage(msg);
        if (mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
        // The views may already be unbound when the error arrives, so the refresh layout is
        // checked for null.
        if (sr_order_msg_refresh != null) {
            sr_order_msg_refresh.finishRefresh(0);
            sr_order_msg_refresh.finishLoadmore(0);
        }
    }
}
