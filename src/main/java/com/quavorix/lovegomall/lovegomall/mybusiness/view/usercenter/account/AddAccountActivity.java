/*
 * Hosts a two-step add-account flow in one container. The company page is shown first, and the
 * bank page appears when the company page calls onNext. Both fragments are loaded once and
 * switched by show/hide, with currentPageIndex tracking the visible one. The back key and the left
 * title view step back one page, and leaving the first page ends the activity. On destroy it
 * blanks three company values in shared preferences.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import me.yokeyword.fragmentation.SupportFragment;

public class AddAccountActivity extends BaseActivity implements AddAccountCompanyFragment.CompanyFragmentListenr{

    /**
     * 0 means the company page and 1 the bank page. It is decremented before being range-checked,
     * so it can become -1.
     */
    private int currentPageIndex;
    private SupportFragment[] mSupportFragments = new SupportFragment[2];

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.account_title));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        currentPageIndex = 0;
        AddAccountCompanyFragment companyFragment = findFragment(AddAccountCompanyFragment.class);
        // No restored company fragment means a fresh start: both pages are created and loaded with
        // index 0 visible.
        if(companyFragment == null){
            currentPageIndex = 0;
            mSupportFragments[0] = new AddAccountCompanyFragment();
            mSupportFragments[1] = new AddAccountBankFragment();
            loadMultipleRootFragment(R.id.fl_account_container, currentPageIndex, mSupportFragments[0],mSupportFragments[1]);
        }else{
            // 恢复 fragment页面
            mSupportFragments[0] = companyFragment;
            mSupportFragments[1] = findFragment(AddAccountBankFragment.class);
            // After recreation, the bank page is visible only if the user had moved on to it. In
            // that case the index becomes 1; otherwise it stays 0.
            if (mSupportFragments[1] != null && !mSupportFragments[1].isHidden()) {
                currentPageIndex = 1;
            }
        }
    }

    /**
     * Relies on initData having filled slot 0 first. Both branches there put a company fragment in
     * that slot, so the cast holds.
     */
    @Override
    protected void initLisenners() {
        ((AddAccountCompanyFragment)mSupportFragments[0]).setOnCompanyFragmentListener(this);
    }

    @Override
    public void onNext() {
        currentPageIndex++;
        showHideFragment(mSupportFragments[1]);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled; repeats fall through. Example: on
        // the bank page the index goes from 1 to 0, the company page is shown and the event is
        // consumed. On the company page it goes from 0 to -1, and the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            currentPageIndex--;
            if(currentPageIndex >= 0 && currentPageIndex < mSupportFragments.length){
                showHideFragment(mSupportFragments[currentPageIndex]);
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @OnClick()
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_left) {
            backPrePage();
        }

    }

    /**
     * Same step as the back key, except that stepping off the first page finishes the activity
     * directly.
     */
    private void backPrePage(){
        currentPageIndex --;
        if(currentPageIndex >= 0 && currentPageIndex < mSupportFragments.length){
            showHideFragment(mSupportFragments[currentPageIndex]);
        }else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overwrites the three company keys with empty strings, so values stored under them do not
        // outlast this activity.
        SharedPreferenceHandler.getInstance().setString("companyName","");
        SharedPreferenceHandler.getInstance().setString("companyTaxNo","");
        SharedPreferenceHandler.getInstance().setString("companyTelNo","");
    }
}
