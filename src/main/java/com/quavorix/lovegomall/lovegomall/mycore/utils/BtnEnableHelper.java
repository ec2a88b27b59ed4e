/*
 * Enables a button only while every watched input is non-blank, and disables it otherwise. Each
 * input owns one slot in the flag array: EditTexts take slots 0 to n-1, and any TextViews or fixed
 * strings take the slots after them. Every constructor fills all slots from the current text and
 * sets the button once, then attaches watchers that update one slot and re-check the button on
 * each edit. Fixed strings cannot be watched, so their slots change only through refreshBtStatus.
 * Two constructors also pass each edit of one chosen EditText to a listener.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class BtnEnableHelper {
    /**
     * One entry per watched input, true when its trimmed text is not empty; the length is fixed at
     * construction, and the button is enabled only when every entry is true.
     */
    private boolean[] flag;

    public BtnEnableHelper(final EditText[] et_arry, final Button btn) {

        flag = new boolean[et_arry.length];
        // Runs before any watcher is attached, so the button already matches text that was present
        // before this helper was created.
        initFlag(et_arry, btn);

        if (et_arry != null && et_arry.length > 0) {

            for (int i = 0; i < et_arry.length; i++) {
                final int finalI = i;
                et_arry[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Text made only of spaces counts as empty because it is trimmed first;
                        // the field is read directly, and it holds the same text as s.
                        if (StringUtils.isEmpty(et_arry[finalI].getText().toString().trim())) {
                            flag[finalI] = false;
                        } else {
                            flag[finalI] = true;
                        }
                        // Every edit re-scans all slots, so clearing one field disables the button
                        // even when all the others are filled.
                        verifyBtn(btn);
                    }
                });
            }
        }
    }

    /**
     * 被监控的输入框内容变化时调用 onEditTextLengthChange
     *
     * @param tvTag   被监控的输入框的索引
     */
    public BtnEnableHelper(final EditText[] et_arry, final Button btn, final int tvTag,
                           final OnEditTextChangeListener listener) {
        flag = new boolean[et_arry.length];
        initFlag(et_arry, btn);
        if (et_arry != null && et_arry.length > 0) {

            for (int i = 0; i < et_arry.length; i++) {
                final int finalI = i;
                et_arry[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The listener fires only for the field at index tvTag and receives the
                        // untrimmed text; a tvTag outside 0 to n-1 means it is never called.
                        if (finalI == tvTag && listener != null) {
                            // It runs before this field's slot and the button are updated, so
                            // during the callback the button still reflects the previous text.
                            listener.onEditTextLengthChange(s.toString());
                        }
                        if (StringUtils.isEmpty(et_arry[finalI].getText().toString().trim())) {
                            flag[finalI] = false;
                        } else {
                            flag[finalI] = true;
                        }
                        verifyBtn(btn);
                    }
                });
            }
        }
    }

    public BtnEnableHelper(final EditText[] et_arry, final TextView[] tv_array, final Button btn) {

        // For example, two EditTexts and one TextView give three slots, with the TextView in slot
        // 2.
        flag = new boolean[et_arry.length + tv_array.length];
        initFlag(et_arry, tv_array, btn);

        if (et_arry != null && et_arry.length > 0) {

            for (int i = 0; i < et_arry.length; i++) {
                final int finalI = i;
                et_arry[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (StringUtils.isEmpty(et_arry[finalI].getText().toString().trim())) {
                            flag[finalI] = false;
                        } else {
                            flag[finalI] = true;
                        }
                        verifyBtn(btn);
                    }
                });

            }

            // j counts slot numbers, so the TextView at array index j - et_arry.length maps to
            // slot j; with two EditTexts, tv_array[0] owns slot 2.
            for (int j = et_arry.length; j < et_arry.length + tv_array.length; j++) {

                final int finalJ = j;
                // Text set from code, such as through setText, also reaches this watcher, not just
                // typing.
                tv_array[j - et_arry.length].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (StringUtils.isEmpty(tv_array[finalJ - et_arry.length].getText().toString().trim())) {
                            flag[finalJ] = false;
                        } else {
                            flag[finalJ] = true;
                        }
                        verifyBtn(btn);
                    }
                });

            }
        }
    }


    /**
     * Only the EditTexts get watchers; the string slots keep the values given here until
     * refreshBtStatus is called with new strings.
     */
    public BtnEnableHelper(final EditText[] et_arry, final String[] str_arry, final Button btn) {

        // For example, one EditText and strings {"a", " "} give slots 0 to 2; slot 2 starts false
        // because the blank string trims to empty, so the button stays off.
        flag = new boolean[et_arry.length + str_arry.length];
        initFlag(et_arry, str_arry, btn);
        if (et_arry != null && et_arry.length > 0) {
            for (int i = 0; i < et_arry.length; i++) {
                final int finalI = i;
                et_arry[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (StringUtils.isEmpty(et_arry[finalI].getText().toString().trim())) {
                            flag[finalI] = false;
                        } else {
                            flag[finalI] = true;
                        }
                        verifyBtn(btn);
                    }
                });
            }
        }
    }

    /**
     * 被监控的输入框内容变化时调用 onEditTextLengthChange
     *
     * @param tvTag   被监控的输入框的索引
     */
    public BtnEnableHelper(final EditText[] et_arry, final String[] str_arry, final Button btn, final int tvTag,
                           final OnEditTextChangeListener listener) {

        flag = new boolean[et_arry.length + str_arry.length];
        initFlag(et_arry, str_arry, btn);
        if (et_arry != null && et_arry.length > 0) {
            for (int i = 0; i < et_arry.length; i++) {
                final int finalI = i;
                et_arry[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same tvTag rule as the EditText-only variant with a listener: only index
                        // tvTag, untrimmed text, called before its slot is updated.
                        if (finalI == tvTag && listener != null) {
                            listener.onEditTextLengthChange(s.toString());
                        }
                        if (StringUtils.isEmpty(et_arry[finalI].getText().toString().trim())) {
                            flag[finalI] = false;
                        } else {
                            flag[finalI] = true;
                        }
                        verifyBtn(btn);
                    }
                });
            }
        }
    }

    /**
     * Sets the starting slots for the EditText-only constructors and applies the result to the
     * button.
     */
    private void initFlag(EditText[] et_arry, Button btn) {
        for (int i = 0; i < et_arry.length; i++) {
            if (StringUtils.isEmpty(et_arry[i].getText().toString().trim())) {
                flag[i] = false;
            } else {
                flag[i] = true;
            }
        }
        verifyBtn(btn);
    }

    private void initFlag(EditText[] et_arry, TextView[] tv_array, Button btn) {
        for (int i = 0; i < et_arry.length; i++) {
            if (StringUtils.isEmpty(et_arry[i].getText().toString().trim())) {
                flag[i] = false;
            } else {
                flag[i] = true;
            }
        }

        // Fills the TextView slots after the EditText ones, using the same trimmed-empty test.
        for (int j = et_arry.length; j < et_arry.length + tv_array.length; j++) {

            if (StringUtils.isEmpty(tv_array[j - et_arry.length].getText().toString().trim())) {
                flag[j] = false;
            } else {
                flag[j] = true;
            }
        }
        verifyBtn(btn);
    }

    private void initFlag(EditText[] et_arry, String[] str_arry, Button btn) {
        for (int i = 0; i < et_arry.length; i++) {
            if (StringUtils.isEmpty(et_arry[i].getText().toString().trim())) {
                flag[i] = false;
            } else {
                flag[i] = true;
            }
        }

        for (int j = et_arry.length; j < et_arry.length + str_arry.length; j++) {

            if (StringUtils.isEmpty(str_arry[j - et_arry.length].trim())) {
                flag[j] = false;
            } else {
                flag[j] = true;
            }
        }
        verifyBtn(btn);
    }

    /**
     * Re-reads only the string slots. et_arry is used just for its length, which must equal the
     * EditText count given at construction so the offsets land on the same slots, and str_arry
     * must have as many entries as before.
     */
    public void refreshBtStatus(final EditText[] et_arry, final String[] str_arry, final Button btn) {
        // For example, with two EditTexts, str_arry[0] is written to slot 2 and str_arry[1] to
        // slot 3.
        for (int j = et_arry.length; j < et_arry.length + str_arry.length; j++) {

            if (StringUtils.isEmpty(str_arry[j - et_arry.length].trim())) {
                flag[j] = false;
            } else {
                flag[j] = true;
            }
        }
        verifyBtn(btn);
    }

    private void verifyBtn(Button btn) {
        // Stops at the first false slot; with no slots at all the loop never runs and the button
        // is enabled.
        for (int i = 0; i < flag.length; i++) {
            if (!flag[i]) {
                btn.setEnabled(false);
                return;
            }
        }
        btn.setEnabled(true);
    }

    /**
     * 输入框输入长度变化时响应的接口
     */
    public interface OnEditTextChangeListener {
        /**
         *
         * @param text 输入框输入的文字
         */
        void onEditTextLengthChange(String text);
    }
}
