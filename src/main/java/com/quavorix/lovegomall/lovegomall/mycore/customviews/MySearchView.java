/*
 * A search bar wrapping an EditText and a clear icon inflated from view_search. Focus,
 * text-watcher and IME callbacks are forwarded to two optional listeners: the delegate hears focus
 * gain and the search key, and the SearchViewListener hears text edits. The clear icon is shown
 * only while the field holds text. Clearing goes through setText, so the same watcher hides the
 * icon again.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

/**
 * 自定义搜索Layout
 */
public class MySearchView extends LinearLayout {
    /**
     * Exposed through getEt_search so callers can configure the field directly.
     */
    private EditText et_search;
    private ImageView imgv_delete;
    private MySearchViewDelegate searchViewDelegate;
    private SearchViewListener searchViewListener;

    public EditText getEt_search() {
        return et_search;
    }

    public void regisSearchViewDelegate(MySearchViewDelegate searchViewDelegate) {
        this.searchViewDelegate = searchViewDelegate;
    }

    public void registerSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    public MySearchView(Context context) {
        this(context, null);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_search, this);
        et_search = (EditText) view.findViewById(R.id.et_search);
        imgv_delete = (ImageView) view.findViewById(R.id.imgv_delete);
    }

    /**
     * Passing true does nothing; this method never requests focus.
     */
    public void setSearchViewTopFocusAble(boolean searchViewTopFocusAble) {
        if (!searchViewTopFocusAble) {
            et_search.clearFocus();
        }
    }

    private void initListener() {
        et_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Only focus gain is reported; losing focus is ignored.
                if (hasFocus) {
                    if (searchViewDelegate != null) {
                        searchViewDelegate.onFocusBeginEdit();
                    }
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchViewListener != null) {
                    searchViewListener.afterTextChange(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear icon without calling onTextChange; for example typing
                // "a" calls onTextChange("a") and shows the icon, and deleting it hides the icon
                // with no onTextChange call.
                if (TextUtils.isEmpty(s) || s.toString().length() <= 0) {
                    imgv_delete.setVisibility(View.GONE);
                } else {
                    if (searchViewListener != null) {
                        searchViewListener.onTextChange(s.toString());
                    }
                    imgv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is forwarded; returning false lets the keyboard's
                // default handling of the action continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchViewDelegate != null) {
                        searchViewDelegate.onFinishTextChange(et_search.getText().toString());
                    }
                }
                return false;
            }
        });
        imgv_delete.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing triggers the watcher above, which hides this icon and passes "" to
                // afterTextChange.
                et_search.setText("");
            }
        });
    }


    public String getMySearchText() {
        return et_search.getText().toString();
    }

    /**
     * Null or empty hints are ignored; setEmptySearchHit is the way to clear the hint.
     */
    public void setSearchHint(String searchHint) {
        if (!TextUtils.isEmpty(searchHint)) {
            et_search.setHint(searchHint);
        }
    }

    public String getSearchHint() {
        return et_search.getHint().toString();
    }

    public void setEmptySearchHit() {
        et_search.setHint("");
    }

    /**
     * Null or empty keys are ignored, so this cannot be used to clear the field.
     */
    public void setSearchKey(String key) {
        if (!TextUtils.isEmpty(key))
            et_search.setText(key);
    }

    public void requestEditFocus() {
        // Making the field focusable in touch mode first lets requestFocus succeed while the
        // device is in touch mode.
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
    }

    /**
     * Focus and submit callbacks, kept separate from the per-keystroke SearchViewListener.
     */
    public interface MySearchViewDelegate {
        void onFocusBeginEdit();

        void onFinishTextChange(String str);
    }


    public interface SearchViewListener {
        void onTextChange(String str);

        void afterTextChange(String str);
    }

}
