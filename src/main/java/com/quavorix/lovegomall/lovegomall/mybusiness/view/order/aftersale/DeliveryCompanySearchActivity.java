/*
 * Lets the user search delivery companies by keyword and return one to the caller. Each text
 * change in the search view reads the current text and asks DeliveryCompanySearchPresenter for
 * matches. searchDeliverySuccess stores the result list, writes a count or no-result message, and
 * refreshes SearchDeliveryResultAdapter with the list and key. Picking a row returns that company
 * under "searchResult" with result code 1002, while the cancel text just closes the screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.SearchDeliveryResultAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.DeliveryCompanySearchPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DeliveryCompanySearchActivity extends BaseActivity<DeliveryCompanySearchPresenter> implements IDeliveryCompanySearchView {

    @BindView(R.id.recy_delivery_search_bank_result_list)RecyclerView recy_delivery_search_bank_result_list;
    @BindView(R.id.tv_search_delivery_search)TextView tv_search_delivery_search;
    @BindView(R.id.tv_delivery_search_result)TextView tv_delivery_search_result;
    @BindView(R.id.mysearch_delivery_search)MySearchView mysearch_delivery_search;

    SearchDeliveryResultAdapter searchDeliveryResultAdapter;
    /**
     * Result list that the click handler indexes into. Each searchDeliverySuccess replaces it and
     * hands the same list to the adapter, so positions line up.
     */
    List<DeliveryCompanyBean> resultDeliveryinfos=new ArrayList<>();
    /**
     * Key sent with the latest request; searchDeliverySuccess reads it to choose the message and
     * to pass to the adapter.
     */
    private String searchKey="";//当前搜索的字符串

    @Override
    protected DeliveryCompanySearchPresenter createPresenter() {
        return new DeliveryCompanySearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_company_search;
    }

    @Override
    protected void initView() {
        mysearch_delivery_search.setEmptySearchHit();

        recy_delivery_search_bank_result_list.setLayoutManager(new LinearLayoutManager(this));
        recy_delivery_search_bank_result_list.addItemDecoration(new DividerItemDecoration(this,1));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        searchDeliveryResultAdapter=new SearchDeliveryResultAdapter(resultDeliveryinfos);
        recy_delivery_search_bank_result_list.setAdapter(searchDeliveryResultAdapter);
        // Runs one search with the search view's starting text, so the list is filled on open.
        searchDeliveryByKey();
    }

    @Override
    protected void initLisenners() {
        // Cancel hides the keyboard when a focused window exists, then finishes without calling
        // setResult, so the caller's onActivityResult gets no 1002.
        tv_search_delivery_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭软件盘
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });

        mysearch_delivery_search.registerSearchViewListener(new MySearchView.SearchViewListener() {
            @Override
            public void onTextChange(String text) {
                // Non-empty text is searched here and empty text in afterTextChange, so a cleared
                // box also sends a request, with an empty key.
                if(!TextUtils.isEmpty(text))
                    searchDeliveryByKey();
            }

            @Override
            public void afterTextChange(String text) {
                if(TextUtils.isEmpty(text))
                    searchDeliveryByKey();
            }
        });

        searchDeliveryResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position is outside the current result list.
                if(position>=0&&position< resultDeliveryinfos.size()){
                    Intent intent=new Intent();
                    intent.putExtra("searchResult", resultDeliveryinfos.get(position));
                    // The result is set before finish, so the caller receives code 1002 with the
                    // picked bean.
                    setResult(1002,intent);

                    //关闭软件盘
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    finish();
                }
            }
        });
    }


    /*  根据关键字搜索快递公司 */
    public void searchDeliveryByKey(){
        searchKey=mysearch_delivery_search.getMySearchText();
        mPresenter.searchDeliveryByKey(searchKey);
    }

    @Override
    public void searchDeliverySuccess(List<DeliveryCompanyBean> resultDeliveryinfos) {
        // A null reply is treated as no results.
        if(resultDeliveryinfos==null)
            resultDeliveryinfos=new ArrayList<>();

        this.resultDeliveryinfos=resultDeliveryinfos;
        // With an empty key the text reports the total, for example 12 companies gives 一共12个. With
        // a key, 3 matches gives 搜索到3个. Zero results gives 没有搜索到相关结果 in both cases.
        if(TextUtils.isEmpty(searchKey)){
            if(this.resultDeliveryinfos.size()>0)
                tv_delivery_search_result.setText("一共"+ this.resultDeliveryinfos.size()+"个");
            else
                tv_delivery_search_result.setText("没有搜索到相关结果");
        }else {
            if(this.resultDeliveryinfos.size()>0)
                tv_delivery_search_result.setText("搜索到"+ this.resultDeliveryinfos.size()+"个");
            else
                tv_delivery_search_result.setText("没有搜索到相关结果");
        }

        searchDeliveryResultAdapter.refresh(this.resultDeliveryinfos,searchKey);
    }

    @Override
    public void searchDeliveryError(String error) {

    }
}
