/*
 * Runs the product search screen. On start it reads an optional prefilled keyword, a hint and an
 * empty-result flag from the launching intent, asks the presenter for hot keywords, and shows
 * either the stored search history or a no-result panel. The search button, finished text input
 * and history chips go through searchResultList, whose success callback filters the results,
 * records the keyword in the local history table and opens SearchKeyResultActivity. Hot-keyword
 * chips go through searchGoodByMulti instead, whose success opens ProClassifyListActivity. The
 * field searchKeyword carries the chosen keyword from each click handler to the asynchronous
 * presenter callback, and both success paths finish this activity after starting the next one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.search;

import android.Manifest.permission;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchHotBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.search.SearchPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyListActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGFlowLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySpecialSearchView;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.SearchBeanDao;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description:产品搜索界面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {

    @BindView(R.id.mysearch_top)
    MySpecialSearchView mysearch_top;
    @BindView(R.id.imgv_search_left_btn)
    ImageView imgv_search_left_btn;
    @BindView(R.id.imgv_search_delete)
    ImageView imgv_search_delete;

    @BindView(R.id.tv_search_history_empty)
    TextView tv_search_history_empty;
    @BindView(R.id.fl_search_history)
    LGFlowLayout fl_search_history;
    @BindView(R.id.fl_search_hot)
    LGFlowLayout fl_search_hot;

    @BindView(R.id.rv_search_history)
    RelativeLayout rv_search_history;
    @BindView(R.id.rv_search_no_result)
    RelativeLayout rv_search_no_result;
    @BindView(R.id.ll_search_delete)
    LinearLayout ll_search_delete;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;

    /**
     * In-memory copy of the history rows, ordered by descending Index (newest first); a database
     * query replaces it only when a session exists, otherwise it keeps its previous contents.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();
    /**
     * Keywords of searchBeans, used for the duplicate check in hasKeyWord; stays null until
     * convertList first sees a non-empty history.
     */
    private List<String> searchKeyList;
    /**
     * Keyword of the search in flight; each click handler sets it before calling the presenter,
     * and the callbacks read it again because they do not receive it.
     */
    private String searchKeyword = "";
    private boolean isInputSearch = true;  //是否是手动输入文字后搜索
    /**
     * When true, history is loaded neither in initData nor in onResume, and the no-result panel
     * shows instead.
     */
    private boolean isReusltEmpty = false;    //此次是否从搜索结果为空的界面进来

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstance) {
        // Each extra is optional; an absent extra leaves the search text, the hint or
        // isReusltEmpty at its default.
        if(getIntent().hasExtra("searchKeyWord")) {
            String oldKeyWord =getIntent().getStringExtra("searchKeyWord");
            mysearch_top.setSearchKey(oldKeyWord);
        }

        if(getIntent().hasExtra("searchKeyHintWord")) {
            String hintKeyWord =getIntent().getStringExtra("searchKeyHintWord");
            mysearch_top.setSearchHint(hintKeyWord);
        }
        if(getIntent().hasExtra("isReusltEmpty")) {
            isReusltEmpty =getIntent().getBooleanExtra("isReusltEmpty",false);
        }
        // Focuses the input and forces the soft keyboard visible so typing can start at once.
        mysearch_top.requestEditFocus();
        mysearch_top.setSearchBg(R.drawable.classify_special_search_press,R.mipmap.home_search_focus, R.color.color_ff_ff_ff);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initHotSearchData();
        setSDCardStoragePerm();
        if(isReusltEmpty) {
            rv_search_history.setVisibility(View.GONE);
            rv_search_no_result.setVisibility(View.VISIBLE);
        } else {
            initHistoryData();
        }

    }

    /**
     * Requests external storage read and write access; only a granted result calls GreenDBHelper's
     * permission hook, and a denial does nothing.
     */
    private void setSDCardStoragePerm() {
        RxPermissions.getInstance(this).request(permission.WRITE_EXTERNAL_STORAGE,  permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            //点击允许SD卡可读可写权限
                            GreenDBHelper.getInstance().getReadWritePemissions();
                        }
                    }
                });
    }

    /**
     * Rebuilds the history chips from the database. It queries rows newest first, refreshes
     * searchKeyList, and clears the flow layout so repeated calls from initData and onResume do
     * not duplicate chips. Each tapped chip puts its text in the search box, marks the search as
     * not typed and runs the associated-result search. An empty history hides the panel and delete
     * button and shows the empty hint.
     */
    private void initHistoryData() {

        LayoutInflater inflater = LayoutInflater.from(this);

        if (GreenDBHelper.getInstance().getSession() != null) {
            searchBeans = GreenDBHelper.getInstance().getSession().getSearchBeanDao().queryBuilder()
                    .orderDesc(SearchBeanDao.Properties.Index)
                    .list();
        }

        convertList();
        fl_search_history.removeAllViews();
        if (searchBeans != null && searchBeans.size() > 0) {
            for (int i = 0; i < searchBeans.size(); i++) {
                // Indices 0 to 19 become chips and the loop stops at the 21st row, matching the
                // 20-row cap kept by addSearchKeyWord.
                if (i < 20) {

                    final TextView historyItem = (TextView) inflater.inflate(R.layout.item_search_label_tv, fl_search_history, false);
                    historyItem.setText(searchBeans.get(i).getSearchKeyword());
                    final String str = historyItem.getText().toString();
                    historyItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            searchKeyword = str;
                            mysearch_top.setSearchKey(searchKeyword);
                            isInputSearch = false;
                            searchResultList();
                        }
                    });
                    fl_search_history.addView(historyItem);

                } else {
                    break;
                }
            }
            rv_search_history.setVisibility(View.VISIBLE);
            tv_search_history_empty.setVisibility(View.GONE);
            fl_search_history.setVisibility(View.VISIBLE);
            ll_search_delete.setVisibility(View.VISIBLE);
        } else {
            rv_search_history.setVisibility(View.GONE);
            tv_search_history_empty.setVisibility(View.VISIBLE);
            fl_search_history.setVisibility(View.GONE);
            ll_search_delete.setVisibility(View.GONE);
        }

    }

    /**
     * Copies each history keyword into searchKeyList, reusing the list if it exists; with null or
     * empty history, searchKeyList is left as it was.
     */
    private void convertList() {
        if (searchBeans != null && searchBeans.size() > 0) {
            if (searchKeyList == null) {
                searchKeyList = new ArrayList<>();
            } else {
                searchKeyList.clear();
            }

            for (SearchBean bean : searchBeans) {
                searchKeyList.add(bean.getSearchKeyword());
            }
        }

    }

    private void initHotSearchData() {
        getSearchHotKeys();

    }

    @Override
    protected void initLisenners() {
        tv_search_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text takes priority; the hint is used only when the box is empty, and when
                // both are empty a toast asks for a keyword and no request is sent.
                String keyword = mysearch_top.getMySearchText();
                String hintWord = mysearch_top.getSearchHint();

                if (TextUtils.isEmpty(keyword)&&TextUtils.isEmpty(hintWord)) {
                    ToastUtil.showAlertToast(getApplicationContext(), "请输入搜索关键词");
                } else {

                    if (!TextUtils.isEmpty(keyword)) {
                        searchKeyword = keyword;
                    } else if(TextUtils.isEmpty(keyword)&& !TextUtils.isEmpty(hintWord)) {
                        searchKeyword = hintWord;
                    }
                    isInputSearch = true;
                    searchResultList();
                }

            }
        });
        imgv_search_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing history needs confirmation. The confirm callback hides the panel, removes the
        // chips, deletes every row of the history table and empties both in-memory lists, so the
        // next addSearchKeyWord starts again at Index 1.
        ll_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommonContentDialog(getResources().getString(R.string.confirm_delete), null,
                        getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogInterface() {
                                    @Override
                                    public void doRightOperation() {
                                        tv_search_history_empty.setVisibility(View.VISIBLE);
                                        rv_search_history.setVisibility(View.GONE);
                                        fl_search_history.removeAllViews();
                                        if(GreenDBHelper.getInstance().getSession()!=null) {
                                            GreenDBHelper.getInstance().getSession().getSearchBeanDao().deleteAll();
                                        }
                                        if (searchBeans != null) {
                                            searchBeans.clear();
                                        }
                                        if (searchKeyList != null) {
                                            searchKeyList.clear();
                                        }
                                        ToastUtil.showConfirmToast(getApplicationContext(),"已清除搜索记录");
                                    }

                                    public void doLeftOperation() {}
                                });
            }
        });

        // Applies the same keyword rule as the search button when the search view reports finished
        // input, then runs the associated-result search.
        mysearch_top.regisSearchViewDelegate(new MySearchView.MySearchViewDelegate() {
            @Override
            public void onFinishTextChange(String text) {
                String hintWord = mysearch_top.getSearchHint();
                if (TextUtils.isEmpty(text)&&TextUtils.isEmpty(hintWord)) {
                    ToastUtil.showAlertToast(getApplicationContext(), "请输入搜索关键词");
                } else {

                    if (!TextUtils.isEmpty(text)) {
                        searchKeyword = text;
                    } else if(TextUtils.isEmpty(text)&& !TextUtils.isEmpty(hintWord)) {
                        searchKeyword = hintWord;
                    }
                    isInputSearch = true;
                    searchResultList();
                }
            }

            @Override
            public void onFocusBeginEdit() {
            }
        });
    }

    /**
     * Exact, case-sensitive match against the cached keywords; returns false whenever the cache is
     * null or empty.
     */
    private boolean hasKeyWord(String keyword) {
        if (searchKeyList != null && searchKeyList.size() > 0) {
            if(searchKeyList.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores a keyword in the history table, keeping at most 20 rows whose Index grows with
     * recency. A null searchBeans is reloaded first, and duplicates are ignored. At 20 rows, the
     * lowest-Index row (last in the descending list) is deleted, the others shift down by one and
     * the new keyword gets Index 20: rows 20..1 drop row 1, become 19..1, and the new row is 20.
     * Otherwise the new row takes the top Index plus one, so rows 5..1 give Index 6, and an empty
     * history starts at 1.
     */
    private void addSearchKeyWord(String keyword) {
        if (searchBeans == null) {
            if(GreenDBHelper.getInstance().getSession()!=null) {
                searchBeans = GreenDBHelper.getInstance().getSession().getSearchBeanDao().queryBuilder()
                        .orderDesc(SearchBeanDao.Properties.Index)
                        .list();
            }
            convertList();
        }

        if(hasKeyWord(keyword)){
            return;
        }


        if (searchBeans != null && searchBeans.size() > 0) {
            if (searchBeans.size() == 20) {

                if(GreenDBHelper.getInstance().getSession()!=null) {
                    GreenDBHelper.getInstance().getSession().getSearchBeanDao().delete(searchBeans.get(searchBeans.size() - 1));
                }
                //删除后将index-1
                searchBeans.remove(searchBeans.size() - 1);
                for (SearchBean bean : searchBeans) {
                    bean.setIndex(bean.getIndex() - 1);
                    if(GreenDBHelper.getInstance().getSession()!=null) {
                        GreenDBHelper.getInstance().getSession().getSearchBeanDao().update(bean);
                    }
                }
                //把新的放在末尾
                SearchBean bean1 = new SearchBean();
                bean1.setSearchKeyword(keyword);
                bean1.setIndex(20);
                if(GreenDBHelper.getInstance().getSession()!=null) {
                    GreenDBHelper.getInstance().getSession().getSearchBeanDao().insert(bean1);
                }
            } else {
                SearchBean bean = new SearchBean();
                bean.setSearchKeyword(keyword);
                bean.setIndex(searchBeans.get(0).getIndex() + 1);
                if(GreenDBHelper.getInstance().getSession()!=null) {
                    GreenDBHelper.getInstance().getSession().getSearchBeanDao().insert(bean);
                }
            }
        } else {
            SearchBean bean = new SearchBean();
            bean.setSearchKeyword(keyword);
            bean.setIndex(1);
            if(GreenDBHelper.getInstance().getSession()!=null) {
                GreenDBHelper.getInstance().getSession().getSearchBeanDao().insert(bean);
            }
        }

    }

    /**
     * Shows the history panel again before leaving, then opens the product list with the keyword
     * and OpenIndex 0 and finishes this screen. The first argument goes into the "productType"
     * extra and the second into "virtualProductCategory".
     */
    private void gotoProductListAct(String commoditytype,String productType) {
        rv_search_history.setVisibility(View.VISIBLE);
        rv_search_no_result.setVisibility(View.GONE);


        Intent intent = new Intent(SearchActivity.this, ProClassifyListActivity.class);
        intent.putExtra("LoveGoSearchWord", searchKeyword);
        intent.putExtra("productType", commoditytype);
        intent.putExtra("virtualProductCategory", productType);
        intent.putExtra("OpenIndex", 0);
        startActivity(intent);
        finish();
    }
    /**
     * 获取搜索热词，请求数据
     */
    public void getSearchHotKeys() {
        mPresenter.requestSearchHot();

    }
    /**
     * Runs the multi-filter product search for the current keyword using the hot item's product
     * and commodity types and the fixed arguments 1 and 10.
     */
    public void searchGoodByMulti(SearchHotBean bean) {
        mPresenter.searchGoodByMulti(searchKeyword, bean.getProductType(), bean.getCommodityType(), 1,10);
    }

    /**
     * 搜索商品成功
     */
    @Override
    public void searchGoodSuccess(LGProductSearchBean bean,String commoditytype,String productType) {
        // Counts as a hit only when the bean holds a non-empty product list. On a hit, a keyword
        // of at most 10 characters is saved to history, the received productType is passed first
        // to gotoProductListAct and the analytics flag is 1. Otherwise the no-result panel shows
        // and the flag is 0.
        if (bean != null && bean.getProductBeanList()!=null&&bean.getProductBeanList().size()>0) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                if(searchKeyword.length()<=10) {
                    addSearchKeyWord(searchKeyword);
                }
            }
            gotoProductListAct(productType,commoditytype);
            addSearchBI(1);
        } else {
            rv_search_history.setVisibility(View.GONE);
            rv_search_no_result.setVisibility(View.VISIBLE);
            addSearchBI(0);
        }
    }

    /**
     * Sends a "search" event to GrowingIO and StateDataHandel with type "1" when isInputSearch is
     * set and "2" otherwise, plus the keyword and the flag as a string; a tapped hot keyword that
     * finds products gives type "2", flag "1".
     */
    private void addSearchBI(int isSucess) {
        String type = "2";
        if(isInputSearch) {
            type = "1";
        }

        JSONObject json = GIOAppDataUtil.getSearchJson(type, searchKeyword, String.valueOf(isSucess));
        GrowingIO.getInstance().track("search", json);
        StateDataHandel.getInstance().track("search", json);
    }

    /**
     * 搜索商品失败
     */
    @Override
    public void searchGoodError(String msg) {
        // A failed product search only switches to the no-result panel and sends no analytics
        // event.
        rv_search_history.setVisibility(View.GONE);
        rv_search_no_result.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen comes back to the foreground so the chips match the
        // database, except in empty-result mode.
        if(!isReusltEmpty) {
            initHistoryData();
        }
    }
    /**
     * 获取搜索词条成功
     * @param productCategories
     */
    @Override
    public void requestSearchHotSucess(List<SearchHotBean> productCategories) {
        // A null or empty keyword list leaves the hot area unchanged.
        if(productCategories==null || productCategories.size()==0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);

        for (final SearchHotBean bean : productCategories) {
            TextView hotItem;
            String type = bean.getCommodityType();
            String productType = bean.getProductType();

            // Commodity type "1" with product type "2" or "3" picks one of two special chip
            // layouts whose background is dimmed to alpha 38 of 255, about 15% opacity; every
            // other combination uses the plain label layout.
            if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                if (!TextUtils.isEmpty(productType) && "2".equals(productType)) {
                    hotItem = (TextView) inflater.inflate(R.layout.item_search_label_tourist, fl_search_hot, false);
                    hotItem.getBackground().setAlpha(38);//透明度0-255
                } else if (!TextUtils.isEmpty(productType) && "3".equals(productType)) {
                    hotItem = (TextView) inflater.inflate(R.layout.item_search_label_food, fl_search_hot, false);
                    hotItem.getBackground().setAlpha(38);//透明度0-255
                } else {
                    hotItem = (TextView) inflater.inflate(R.layout.item_search_label_tv, fl_search_hot, false);
                }
            } else {
                hotItem = (TextView) inflater.inflate(R.layout.item_search_label_tv, fl_search_hot, false);
            }
            hotItem.setText(bean.getKeyword());
            final String keyWord = hotItem.getText().toString();
            // Tapping a hot chip sets the keyword, marks the search as not typed and uses the
            // multi-filter product search rather than the associated-result search.
            hotItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyword = keyWord;
                    isInputSearch = false;
                    searchGoodByMulti(bean);
                }
            });
            fl_search_hot.addView(hotItem);

        }
    }
    /**
     *获取搜索词条失败
     */
    @Override
    public void requestSearchHotFailed(String msg) {

    }

    //搜索关联结果列表********************************************************************************************************
    public void searchResultList() {
        // Asks the presenter for results associated with the current keyword; the answer comes
        // back through searchResultListSuccess or searchResultListError.
        mPresenter.searchResultList(searchKeyword);
    }

    @Override
    public void searchResultListSuccess(List<SearchResultBean> productCategories) {
        // Only beans whose skuNum is neither empty nor "0" count. If none remain, the no-result
        // panel shows and nothing is saved. Otherwise a keyword of 10 characters or fewer joins
        // the history, and the filtered list goes to SearchKeyResultActivity as a Serializable
        // extra before this screen finishes.
        if (productCategories != null && productCategories.size() > 0) {


            List<SearchResultBean> legalList = getLeaglResult(productCategories);
            if (legalList==null || legalList.size()<=0) {//数据获得之后，判断是否存在有效数据，没有则不进入联想结果界面展示
                rv_search_history.setVisibility(View.GONE);
                rv_search_no_result.setVisibility(View.VISIBLE);
                return;
            }

            if (!TextUtils.isEmpty(searchKeyword) && searchKeyword.length() <= 10) {
                addSearchKeyWord(searchKeyword);
            }

            Intent intent = new Intent(SearchActivity.this, SearchKeyResultActivity.class);
            intent.putExtra("keyWord", searchKeyword);
            intent.putExtra("searchList", (Serializable) legalList);
            startActivity(intent);
            finish();
        } else {
            rv_search_history.setVisibility(View.GONE);
            rv_search_no_result.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Returns a new list, never null, holding the beans whose skuNum is non-empty and not "0";
     * skuNum values "3", "0" and "" keep only the first. A null input gives an empty list.
     */
    public List<SearchResultBean> getLeaglResult(List<SearchResultBean> productCategories) {
        List<SearchResultBean> legalList = new ArrayList<>();
        if(productCategories==null) {
            return legalList;
        }

        for(SearchResultBean bean:productCategories) {
                if(!TextUtils.isEmpty(bean.getSkuNum()) && !"0".equals(bean.getSkuNum())) {
                    legalList.add(bean);
                }
        }

        return legalList;
    }

    /**
     * 获取搜索关联结果失败
     */
    @Override
    public void searchResultListError(String msg) {
        // Same panel switch as an empty result list.
        rv_search_history.setVisibility(View.GONE);
        rv_search_no_result.setVisibility(View.VISIBLE);
    }

}
