/*
 * Shows the search results passed in by the launching intent, lets the user search again from the
 * top bar, and opens a product list when a result is tapped. initData reads the "searchList" and
 * "keyWord" extras into data and searchKeyWord and fills the list. initLisenners wires the back,
 * search and item clicks, and it needs the adapter that initData creates. A new search goes
 * through the presenter, which answers with searchResultListSuccess or searchResultListError.
 * Results whose stock field is empty or "0" are dropped, and an empty outcome or an error opens
 * SearchActivity with "isReusltEmpty" set.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.search.SearchKeyResultAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.search.SearchKeyResultPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyListActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySpecialSearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 * 如果有搜索结果-正确展示
 * 如果搜索结果为空-跳转到搜索页展示
 */
public class SearchKeyResultActivity extends BaseActivity<SearchKeyResultPresenter> implements ISearchKeyResultView {
    @BindView(R.id.recy_search_keys)
    RecyclerView mRecyclerView;
    @BindView(R.id.imgv_search_left_btn)
    ImageView imgv_search_left_btn;
    @BindView(R.id.mysearch_top)
    MySpecialSearchView mysearch_top;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;

    /**
     * Backing list for the adapter. It starts empty, so the list shows nothing when no
     * "searchList" extra arrives, and it is replaced as a whole after each successful search that
     * keeps at least one item.
     */
    List<SearchResultBean> data = new ArrayList<>();
    SearchKeyResultAdapter searchKeyResultAdapter;
    BaseQuickAdapter.OnItemChildClickListener onResultClick;
    /**
     * Keyword handed to the adapter and forwarded to the product list; it is null if the intent
     * had no "keyWord" extra and no search has run yet.
     */
    String searchKeyWord;

    @Override
    protected SearchKeyResultPresenter createPresenter() {
        return new SearchKeyResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_key_result;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(getIntent()!=null && getIntent().hasExtra("searchList")){
           // The cast only checks that the extra is a List; the element types are not checked
           // until the items are read.
           data = (List<SearchResultBean>) getIntent().getSerializableExtra("searchList");
        }
        if(getIntent()!=null && getIntent().hasExtra("keyWord")){
            searchKeyWord = getIntent().getStringExtra("keyWord");
            mysearch_top.setSearchKey(searchKeyWord);
        }
        mysearch_top.setSearchBg(R.drawable.classify_special_search_press,R.mipmap.home_search_focus, R.color.color_ff_ff_ff);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1, ContextCompat.getColor(this, R.color.color_F6_F5_F6)));
        // At this point the adapter gets the keyword from the intent; a later search builds a new
        // adapter, so that adapter picks up the new keyword.
        searchKeyResultAdapter = new SearchKeyResultAdapter(this, R.layout.item_normal_search_result,searchKeyWord);
        mRecyclerView.setAdapter(searchKeyResultAdapter);
        searchKeyResultAdapter.setNewData(data);
    }

    @Override
    protected void initLisenners() {
        imgv_search_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back button only closes this page; it does not launch any other screen.
                finish();
            }
        });
        //点击搜索
        tv_search_result.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The keyword is stored before the request is sent, so the rebuilt adapter and the
                // item click both use the text that was searched.
                searchKeyWord = mysearch_top.getMySearchText();
                // Null or empty text shows a toast and returns, so no request reaches the
                // presenter.
                if(TextUtils.isEmpty(searchKeyWord)){
                    ToastUtil.showMessage(SearchKeyResultActivity.this,"\u8bf7\u8f93\u5165\u5173\u952e\u5b57");
                    return;
                }
                searchResultList(searchKeyWord);
            }
        });

        // Kept so that searchResultListSuccess sets it again on the adapter it rebuilds.
        searchKeyResultAdapter.setOnItemChildClickListener(onResultClick = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The handler reads the data field at tap time, so it indexes whichever list is
                // currently shown. The guard drops positions past its end, for example position 3
                // when data holds 3 items.
                if(data==null || position>=data.size()){
                    return;
                }
                SearchResultBean searchResultBean = data.get(position);
                if(searchResultBean!=null){
                    Intent mIntent = new Intent(SearchKeyResultActivity.this, ProClassifyListActivity.class);
                    // The product list receives the current keyword together with the tapped
                    // result's product type and virtual category.
                    mIntent.putExtra("LoveGoSearchWord",searchKeyWord);
                    mIntent.putExtra("productType",searchResultBean.getProductType());
                    mIntent.putExtra("virtualProductCategory",searchResultBean.getVirtualProductCategory());
                    mIntent.putExtra("OpenIndex",0);
                    SearchKeyResultActivity.this.startActivity(mIntent);
                    // Finishing after startActivity removes this page, so going back from the
                    // product list skips it.
                    finish();
                }
            }
        });

    }

    public void searchResultList(String key){
        // Delegates to the presenter; the result comes back later through searchResultListSuccess
        // or searchResultListError.
        mPresenter.searchResultList(key);
    }

    @Override
    public void searchResultListSuccess(List<SearchResultBean> list) {
        // A null or empty list, and a list in which every item fails the stock filter, both end in
        // SearchActivity.
        if(list!=null && list.size()>0){
            List<SearchResultBean> leaglResults = getLeaglResult(list);
            if(leaglResults!=null && leaglResults.size()>0){
                data = leaglResults;
                // A new adapter is built so that it carries the updated searchKeyWord. The stored
                // click handler has to be attached again, or the new rows would have no item
                // click.
                searchKeyResultAdapter = new SearchKeyResultAdapter(this, R.layout.item_normal_search_result,searchKeyWord);
                searchKeyResultAdapter.setOnItemChildClickListener(onResultClick);
                mRecyclerView.setAdapter(searchKeyResultAdapter);
                searchKeyResultAdapter.setNewData(data);
            }else{
                Intent intent = new Intent(SearchKeyResultActivity.this,SearchActivity.class);
                intent.putExtra("isReusltEmpty",true);
                // This activity is not finished here, so it stays under SearchActivity in the back
                // stack.
                startActivity(intent);
            }
        }else{
            Intent intent = new Intent(SearchKeyResultActivity.this,SearchActivity.class);
            intent.putExtra("isReusltEmpty",true);
            startActivity(intent);
        }
    }

    /**
     * 过滤掉库存为空或为0的结果
     */
    public List<SearchResultBean> getLeaglResult( List<SearchResultBean> resultsList){
        // Builds a new list and never returns null. For items with skuNum "5", "", null and "0",
        // only the "5" item is kept. The check is an exact string comparison, so "00" passes.
        List<SearchResultBean> results = new ArrayList<>();
        if(resultsList!=null){
            for(SearchResultBean searchResultBean:resultsList){
                String skuNum = searchResultBean.getSkuNum();
                if(!TextUtils.isEmpty(skuNum) && !"0".equals(skuNum)){
                    results.add(searchResultBean);
                }
            }
        }
        return results;
    }

    @Override
    public void searchResultListError(String errMsg) {
        // Every error is handled the same way as an empty result; errMsg is not shown.
        Intent intent = new Intent(SearchKeyResultActivity.this,SearchActivity.class);
        intent.putExtra("isReusltEmpty",true);
        startActivity(intent);
    }
}
