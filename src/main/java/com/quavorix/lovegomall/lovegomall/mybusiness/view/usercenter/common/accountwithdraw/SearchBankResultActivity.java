/*
 * Lets the user search a bank list by typed text and hand one bank back to the calling screen.
 * Text changes in MySearchView call searchBankByKey, which stores the field's text and passes it
 * to the presenter. The presenter answers through searchBankSuccess or searchBankError, which
 * update the summary label and the adapter. Tapping a row returns that BankInfo under
 * "searchResult" with result code 1002 and finishes, while tv_search finishes without setting a
 * result. initLisenners dereferences the adapter, so it must run after initData has created it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.SearchBankResultAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.SearchBankResultPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 转账银行选择
 */
public class SearchBankResultActivity extends BaseActivity<SearchBankResultPresenter> implements ISearchBankResultView {
    @BindView(R.id.recy_search_bank_result_list)
    RecyclerView recy_search_bank_result_list;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.mysearch_top)
    MySearchView mysearch_top;
    @BindView(R.id.ll_search_result)
    LinearLayout ll_search_result;

    /**
     * Created in initData with the empty resultBankinfos list and refreshed in searchBankSuccess.
     */
    SearchBankResultAdapter searchBankResultAdapter;

    /**
     * Rows last passed to the adapter. searchBankSuccess replaces the reference instead of filling
     * the old list, and item clicks index into it.
     */
    List<BankInfo> resultBankinfos = new ArrayList<>();
    /**
     * Key of the latest request. It picks the label wording in searchBankSuccess and is passed to
     * the adapter on refresh.
     */
    private String searchKey = "";

    @Override
    protected SearchBankResultPresenter createPresenter() {
        return new SearchBankResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_bank_result;
    }

    @Override
    protected void initView() {
        mysearch_top.setSearchHint("请输入您的开户行");
        // Focuses the edit field when the screen opens, so typing can start at once.
        mysearch_top.requestEditFocus();
        recy_search_bank_result_list.setLayoutManager(new LinearLayoutManager(this));
        recy_search_bank_result_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        searchBankResultAdapter = new SearchBankResultAdapter(resultBankinfos);
        recy_search_bank_result_list.setAdapter(searchBankResultAdapter);
    }

    @Override
    protected void initLisenners() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The keyboard is hidden only when a focused view with a window token exists,
                // because getCurrentFocus returns null when no view has focus.
                if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // No setResult call here, so the caller does not get a "searchResult" extra from
                // this path.
                finish();
            }
        });

        mysearch_top.registerSearchViewListener(new MySearchView.SearchViewListener() {
            @Override
            public void onTextChange(String text) {
               // The two callbacks split the work by emptiness. onTextChange searches only for
               // non-empty text and afterTextChange only for empty text, so clearing the field
               // still sends a search with an empty key.
               if (!TextUtils.isEmpty(text)){
                   searchBankByKey();
               }
            }

            @Override
            public void afterTextChange(String s) {
                if (TextUtils.isEmpty(s)){
                    searchBankByKey();
                }
            }
        });

        searchBankResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the position against resultBankinfos, the list the adapter was last
                // given, before reading from it.
                if (position>=0&&position<resultBankinfos.size()){
                    Intent intent = new Intent();
                    intent.putExtra("searchResult",resultBankinfos.get(position));
                    setResult(1002,intent);
                    if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    finish();
                }
            }
        });
    }

    public void searchBankByKey(){
        // Reads the field's current text, not the callback argument, and keeps it in searchKey for
        // searchBankSuccess.
        this.searchKey = mysearch_top.getMySearchText();
        mPresenter.searchBankByKey(searchKey);
    }

    @Override
    public void searchBankSuccess(List<BankInfo> data) {
        // A null reply becomes an empty list. Example: an empty key with 12 results gives the
        // total-count text with 12, a non-empty key with 3 results gives the found-count text with
        // 3, and zero results with either key gives the no-result text.
        resultBankinfos = data==null?new ArrayList<BankInfo>():data;
            ll_search_result.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(searchKey)){
                if (resultBankinfos.size()>0){
                    tv_search_result.setText("一共"+resultBankinfos.size()+"个");
                } else {
                    tv_search_result.setText("没有搜索到相关结果");
                }
            } else {
                if (resultBankinfos.size()>0){
                    tv_search_result.setText("搜索到"+resultBankinfos.size()+"个");
                } else {
                    tv_search_result.setText("没有搜索到相关结果");
                }
            }
        // The adapter gets both the new list and the key that produced it.
        searchBankResultAdapter.refresh(resultBankinfos,searchKey);
    }

    @Override
    public void searchBankError(String errorMsg) {
        // Only the label changes. resultBankinfos and the adapter keep the previous rows, which
        // stay clickable.
        ll_search_result.setVisibility(View.VISIBLE);
        tv_search_result.setText("没有搜索到相关结果");
    }
}
