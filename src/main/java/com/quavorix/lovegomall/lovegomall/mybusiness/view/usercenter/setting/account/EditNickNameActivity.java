/*
 * Nickname editor opened for a result. launchForResult puts the old nickname in the "data" extra,
 * and initData copies it into the EditText with the cursor at the end. Save sends the trimmed text
 * back in "data" with RESULT_OK. A non-empty entry must be 1 to 14 characters and pass
 * StringUtils.matcherNickNumber, while an empty entry skips both checks. Touches outside the
 * focused input hide the soft keyboard.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

/**
 * <pre>
 *     desc   : 修改昵称
 * </pre>
 */
public class EditNickNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * 启动修改昵称的界面
     *
     * @param activity    启动的界面
     * @param oldNickName 上个界面的昵称信息
     * @param requestCode 请求码
     */
    public static void launchForResult(Activity activity, String oldNickName, int requestCode) {
        Intent intent = new Intent(activity, EditNickNameActivity.class);
        intent.putExtra("data", oldNickName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void initView() {
        setTitle("修改昵称");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This requires a non-null "data" extra, because oldNickName.length() below would throw on
        // null. Callers must therefore pass a non-null name to launchForResult.
        String oldNickName = getIntent().getStringExtra("data");
        etName.setText(oldNickName);
        //设置光标始终在最后面
        etName.setSelection(oldNickName.length());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initLisenners() {

        // BtnEnableHelper is given this one field and the save button. The change callback is left
        // empty, so no extra reaction to typing happens here.
        EditText[] edits = { etName};
        // 处理保存按钮的点击状态
        new BtnEnableHelper(edits, btn_save, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String text) {
            }
        });
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save://保存
                // An empty field skips both checks and still finishes, returning an empty string
                // as the result.
                if (!TextUtils.isEmpty(etName.getText())){
                    // Length is measured on the untrimmed text in Java chars, so surrounding
                    // spaces count. For example, "abc" (3) passes, while a 15-character entry
                    // shows the toast and stays on screen.
                    if(etName.getText().toString().length()<1|| etName.getText().toString().length()>14){
                        showNomalToastMessage("昵称长度不能小于1个字符或者大于14个字符");
                        return;
                    }
                    if(!StringUtils.matcherNickNumber(etName.getText().toString())){
                        showNomalToastMessage("昵称不能包括中文,英文,数字以外的特殊字符");
                        return;
                    }
                }

                Intent intent = new Intent();
                // The value is trimmed only at this point, after validation, so the caller
                // receives the text without leading or trailing spaces.
                intent.putExtra("data", etName.getText().toString().trim());
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, so the keyboard is hidden at most once per touch
        // gesture. It is hidden only when CommonUtils.isShouldHideInput accepts the focused view
        // and event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window dispatches first so views handle the touch normally. super.dispatchTouchEvent
        // runs only when no view consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
