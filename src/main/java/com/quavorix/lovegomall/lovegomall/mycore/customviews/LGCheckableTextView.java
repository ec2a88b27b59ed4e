/*
 * A TextView that implements Checkable by keeping a checked flag and adding android's
 * state_checked to its drawable state. This lets state-list drawables and color lists style the
 * checked case. setChecked and toggle change the flag and then rebuild the drawable state.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
     * 修饰textview 添加选中状态判断
     */
    public class LGCheckableTextView extends TextView implements Checkable{
        public LGCheckableTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LGCheckableTextView(Context context) {
            super(context);
        }


        private static final int[] CHECKED_STATE_SET = {
                android.R.attr.state_checked
        };

        private boolean mChecked;

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // Asks the superclass for one extra slot so mergeDrawableStates has room to append
            // state_checked to the array.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(drawableState, CHECKED_STATE_SET);
            }
            return drawableState;
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void setChecked(boolean checked) {
            mChecked = checked;
            // Without this refresh, onCreateDrawableState is not called again and the view keeps
            // showing the old checked look until some other state changes.
            refreshDrawableState();
        }

        @Override
        public void toggle() {
            // XOR with true flips the flag, so two toggles return it to its starting value.
            mChecked ^= true;
            refreshDrawableState();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }
    }
