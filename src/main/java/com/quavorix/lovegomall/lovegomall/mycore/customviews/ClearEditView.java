/*
 * Adds a tap-to-clear icon to an AppCompatEditText. Focus changes and text changes both feed
 * setClearIconVisible, which swaps only the right compound drawable. The hasFocus field carries
 * focus state into the text callback, and onTouchEvent clears the text when a release lands on the
 * icon's area.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavorix.lovegomall.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点它清空内容。
 */
public class ClearEditView extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Taken from the right drawable set in layout, or from core_edit_clear when none is set. It is
     * kept while hidden so it can be put back.
     */
    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditView(Context context) {
        this(context, null);
    }

    public ClearEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.core_edit_clear);
        }
        // Bounds are required because setCompoundDrawables draws with the drawable's own bounds.
        // For example, 18 dp becomes 54 px at density 3.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // The view is its own focus listener, so a later outside call to setOnFocusChangeListener
        // replaces it and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the icon width and drawable padding, so the span
            // between these two values is the icon's column. Only the x position is checked.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() > iconLeft && event.getX() < iconRight) {
                // Clearing fires onTextChanged with an empty string, which hides the icon while
                // the field has focus.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus the icon is left as it is, so text set from code on an unfocused field
        // shows no icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
