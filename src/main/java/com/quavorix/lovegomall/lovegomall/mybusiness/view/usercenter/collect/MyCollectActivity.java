/*
 * Shows the user's favourite products in a two-column grid with pull-to-refresh, paged load-more
 * and an edit mode for deleting selected items. The pull and load-more listeners set currentPage
 * and action, then ask the presenter for a page. The presenter answers through the IMyCollectView
 * callbacks, which merge pages into myCollectProList, end the refresh or load-more animation and
 * reset edit mode. The delete button sends the adapter's selected ids to the presenter, and a
 * successful delete starts a full refresh. action must be set before each query, because the
 * callbacks read it to decide whether to replace the list or append to it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.collect.MyCollectProductAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.collect.MyCollectPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyGridDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity<MyCollectPresenter> implements View.OnClickListener, IMyCollectView {
    @BindView(R.id.sr_collect_refresh)
    SmartRefreshLayout sr_collect_refresh;

    @BindView(R.id.rcy_collect_view)
    RecyclerView rcy_collect_view;

    @BindView(R.id.rv_collect_delete)
    RelativeLayout rv_collect_delete;
    @BindView(R.id.tv_collect_select)
    TextView tv_collect_select;
    @BindView(R.id.imgv_collect_delete)
    ImageView imgv_collect_delete;

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_collect_empty)
    RelativeLayout rv_collect_empty;


    /**
     * Backing list handed to the adapter as this same instance; pages are appended here and then
     * pushed to the adapter with setNewData.
     */
    List<LGShopCartProBean> myCollectProList = new ArrayList<>();

    private MyCollectProductAdapter collectProductAdapter;

    /**
     * Edit-mode flag. resForClickEdit must be called after every change so the adapter, the
     * right-hand label and the delete bar stay in step.
     */
    private boolean isCollectEdit = false;


    /**
     * Page number sent with pageSize; refresh resets it to 1 and load-more increments it before
     * querying.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private static int ACTION_REFRESH = 100;
    private static int ACTION_LOADMORE = 200;
    /**
     * Tells the query callbacks whether the pending request replaces the list or appends to it.
     * The first autoRefresh in initData runs onRefresh, which sets it to ACTION_REFRESH before the
     * first query.
     */
    private int action = ACTION_LOADMORE;

    /**
     * Set when a page comes back shorter than pageSize or empty; from then on load-more shows a
     * toast and sends no request.
     */
    private boolean isAll = false;

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initView() {
        setTitle("我的收藏");
        tv_right.setText("管理");

        // Two columns with vertical scrolling; the divider takes its width from the px7 dimension
        // and its colour from a colour resource.
        rcy_collect_view.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rcy_collect_view.addItemDecoration(new MyGridDividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.px7), getResources().getColor(R.color.color_ef_ef_ef), 0));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the first load through the refresh listener rather than calling
        // collectProductQuery directly, so the page, the action flag and the refresh animation are
        // set up exactly as for a user pull.
        sr_collect_refresh.autoRefresh();
    }

    @Override
    protected void initLisenners() {
        sr_collect_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                action = ACTION_REFRESH;
                collectProductQuery();
            }
        });

        sr_collect_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                currentPage = currentPage + 1;
                // Once the last page has arrived, the load-more animation is closed at once and no
                // request is made.
                if (isAll) {
                    showNomalToastBottomMessage("没有更多数据了");
                    sr_collect_refresh.finishLoadmore(true);
                    return;
                }
                action = ACTION_LOADMORE;
                collectProductQuery();
            }
        });

        tv_right.setOnClickListener(this);
        imgv_collect_delete.setOnClickListener(this);
    }

    public void collectDeleteProduct(String spuids) {
        mPresenter.collectDeleteProduct(spuids);
    }

    @Override
    public void collectDeleteProductSuccess() {
        showConfirmToastMessage("删除收藏成功");

        // Flips the edit flag and syncs the UI; the refresh below also ends in
        // collectProductQuerySuccess, which forces edit mode off.
        isCollectEdit = !isCollectEdit;
        resForClickEdit();
        // Reloads from page 1 after 500 ms so the grid no longer shows the deleted items.
        sr_collect_refresh.autoRefresh(500);
    }

    @Override
    public void collectDeleteProductError(String msg) {
        showNomalToastMessage(msg);
    }

    public void collectProductQuery() {
        mPresenter.collectProductQuery(currentPage, pageSize);
    }

    @Override
    public void collectProductQuerySuccess(List<LGShopCartProBean> productList) {
        // On a non-empty refresh the old list is cleared before appending, so a refresh never
        // duplicates earlier pages.
        if (productList != null && productList.size() > 0) {
            if (ACTION_REFRESH == action) {
                myCollectProList.clear();
                sr_collect_refresh.finishRefresh(0, true);
            }
            rv_collect_empty.setVisibility(View.GONE);
            // The first non-empty page creates the adapter over myCollectProList and wires its
            // selection callback to the selected-count label; later pages reuse that adapter.
            if (collectProductAdapter == null) {
                myCollectProList.addAll(productList);
                // A short page marks the end: 7 items with pageSize 10 sets isAll, while exactly
                // 10 leaves more pages possible.
                if (productList.size() < pageSize) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                collectProductAdapter = new MyCollectProductAdapter(this, myCollectProList);
                collectProductAdapter.setDelegate(new MyCollectProductAdapter.MyCollectProductAdapterDelegate() {
                    @Override
                    public void selectItemClick() {
                        int myCollectSelectCount = collectProductAdapter.getMyCollectSelectCount();
                        tv_collect_select.setText("已选中" + String.valueOf(myCollectSelectCount) + "个");
                    }

                });
                rcy_collect_view.setAdapter(collectProductAdapter);
            } else {
                myCollectProList.addAll(productList);
                if (productList.size() < pageSize) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                sr_collect_refresh.finishLoadmore(0, true);
                collectProductAdapter.setNewData(myCollectProList);
            }
        } else {
            // An empty refresh clears both the list and the adapter and shows the empty view; an
            // empty load-more only marks the end.
            if (ACTION_REFRESH == action) {
                sr_collect_refresh.finishRefresh(0, true);
                myCollectProList.clear();
                if (collectProductAdapter != null) {
                    collectProductAdapter.setNewData(new ArrayList<>());
                }
                rv_collect_empty.setVisibility(View.VISIBLE);
            } else {
                isAll = true;
                sr_collect_refresh.finishLoadmore(0, true);
            }
        }

        // The manage button is shown only while there is at least one favourite to edit.
        if (myCollectProList != null && myCollectProList.size() > 0) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }
        // Every successful query, refresh or load-more, returns the screen to view mode.
        isCollectEdit = false;
        resForClickEdit();
    }

    @Override
    public void collectProductQueryError(String msg) {
        showNomalToastMessage(msg);

        // A failure keeps whatever was already loaded on screen and shows the empty view only when
        // nothing is loaded.
        if (myCollectProList != null && myCollectProList.size() > 0) {
            tv_right.setVisibility(View.VISIBLE);
            rv_collect_empty.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.GONE);
            rv_collect_empty.setVisibility(View.VISIBLE);
        }

        if (ACTION_REFRESH == action) {
            sr_collect_refresh.finishRefresh(0, false);
        } else {
            // A failed load-more rolls the page back: failing on page 3 returns currentPage to 2,
            // so the next load-more asks for page 3 again.
            currentPage = currentPage - 1;
            sr_collect_refresh.finishLoadmore(0, false);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_right:
                isCollectEdit = !isCollectEdit;
                resForClickEdit();
                break;
            case R.id.imgv_collect_delete:
                // There is nothing to delete until the first non-empty page has created the
                // adapter.
                if (collectProductAdapter == null) return;
                int selectCount = collectProductAdapter.getMyCollectSelectCount();
                if (selectCount > 0) {
                    // The adapter supplies the selected items' spu ids as one string, which is
                    // passed unchanged to the presenter.
                    String selectProSpuIds = collectProductAdapter.getSelectProSpuIds();
                    collectDeleteProduct(selectProSpuIds);
                } else {
                    showWarningToastMessage("未选中删除的收藏");
                }
                break;
        }
    }

    /**
     * Applies isCollectEdit to the adapter (when it exists), to the right-hand label text and to
     * the visibility of the delete bar.
     */
    private void resForClickEdit() {
        if (collectProductAdapter != null) {
            collectProductAdapter.setEditMode(isCollectEdit);
        }
        if (isCollectEdit) {
            tv_right.setText("取消");
            rv_collect_delete.setVisibility(View.VISIBLE);
        } else {
            tv_right.setText("管理");
            rv_collect_delete.setVisibility(View.GONE);
        }
    }

}
