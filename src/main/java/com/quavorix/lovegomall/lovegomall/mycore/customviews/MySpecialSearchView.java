/*
 * A variant of the search bar that reuses MySearchView's delegate and listener interfaces but
 * inflates view_special_search. Its background, left icon and hint colour can be swapped through
 * setSearchBg. Focus gain and the IME search action go to the delegate, and edits go to the
 * listener field when it is set. The clear icon follows whether the field holds text, and clearing
 * uses setText(""), so it passes back through the same watcher.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

/**
 * 自定义搜索Layout
 */
public class MySpecialSearchView extends LinearLayout {
    private EditText et_search;
    /**
     * imgv_search_left, together with rl_search_bg, is touched only by setSearchBg to restyle the
     * bar.
     */
    private ImageView imgv_delete, imgv_search_left;
    private RelativeLayout rl_search_bg;
    private MySearchView.MySearchViewDelegate searchViewDelegate;
    private MySearchView.SearchViewListener searchViewListener;

    public EditText getEt_search() {
        return et_search;
    }

    public void regisSearchViewDelegate(MySearchView.MySearchViewDelegate searchViewDelegate) {
        this.searchViewDelegate = searchViewDelegate;
    }


    public MySpecialSearchView(Context context) {
        this(context, null);
    }

    public MySpecialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySpecialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_special_search, this);
        et_search = (EditText) view.findViewById(R.id.et_search);
        imgv_delete = (ImageView) view.findViewById(R.id.imgv_delete);
        rl_search_bg = (RelativeLayout) view.findViewById(R.id.rl_search_bg);
        imgv_search_left = (ImageView) view.findViewById(R.id.imgv_search_left);
    }

    /**
     * false clears focus; true leaves focus as it is.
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
                // Only focus gain is forwarded; focus loss is dropped.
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
                // Called for each change, including the one that empties the field.
                if (searchViewListener != null) {
                    searchViewListener.afterTextChange(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the clear icon and skips onTextChange; any non-empty text
                // is forwarded and shows the icon.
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
                // Only the search action reaches onFinishTextChange; returning false leaves the
                // action to the default editor handling.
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
                // The watcher reacts to this change by hiding the clear icon and reporting "" to
                // afterTextChange.
                et_search.setText("");
            }
        });
    }


    public String getMySearchText() {
        return et_search.getText().toString();
    }

    /**
     * Null or empty hints are ignored, so the hint from the layout stays.
     */
    public void setSearchHint(String searchHint) {
        if (!TextUtils.isEmpty(searchHint)) {
            et_search.setHint(searchHint);
        }
    }

    public String getSearchHint() {
        return et_search.getHint().toString();
    }

    /**
     * Null or empty keys are ignored and the current text is kept, so this cannot clear the field.
     */
    public void setSearchKey(String key) {
        if (!TextUtils.isEmpty(key))
            et_search.setText(key);
    }

    /**
     * Checks the field for null before clearing focus, unlike the other methods here.
     */
    public void clearEditFocus(){
        if(et_search != null){ et_search.clearFocus(); }
    }

    /**
     * Focusable-in-touch-mode is set before requestFocus so the request can succeed while the
     * device is in touch mode.
     */
    public void requestEditFocus() {
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
    }

    /**
     * All three arguments are resource ids: a background drawable for the bar, a drawable for the
     * left icon, and a colour resource that is resolved to a colour value before being applied as
     * the hint colour.
     */
    public void setSearchBg(int bgId,int iconLeftId,int hintColorId){
        rl_search_bg.setBackgroundResource(bgId);
        imgv_search_left.setImageResource(iconLeftId);
        et_search.setHintTextColor(getContext().getResources().getColor(hintColorId));
    }

}
