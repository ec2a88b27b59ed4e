/*
 * Hosts a multi-step agent application in which each step is a fragment inside one container.
 * Fragments report through the three callback interfaces: the next-step callbacks advance
 * currentFragmentIndex through jumpToNext, and the back key or the title's left button move it
 * back. A successful application, personal or company, records the audit status, page type and
 * distributor JSON in SharedPreferences, opens AgentStatusActivity and closes this screen.
 * onDestroy clears some company values kept in SharedPreferences.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 申请成为代理商
 *
 */
public class AgentActivity extends BaseActivity implements AgentUpLoadCompanyFragment.AgentUpLoadCompanyInterface,
        AgentUpLoadCompanyLiceneseFragment.AgentCompanyLiceneseInterface,
        AgentUpLoadIdCardFragment.AgentIdCardInterface {

    /**
     * Indexed by currentFragmentIndex; initData fills slots 0 to 2 with the id-card, company and
     * licence steps.
     */
    private SupportFragment[] mSupportFragments = new SupportFragment[5];
    /**
     * Index of the step being shown; each navigation method moves it by one and checks it against
     * the array length.
     */
    private int currentFragmentIndex = 0;

    /**
     * Saved as the type value on a successful application.
     */
    private int pageType = 2;
    /**
     * Passed to each step in its arguments; initView may overwrite it from the intent extra.
     */
    private boolean isCanEditable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_agent;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Finding an id-card fragment means the activity is being recreated and its fragments
        // already exist in the fragment manager.
        AgentUpLoadIdCardFragment findFragment = findFragment(AgentUpLoadIdCardFragment.class);
        if (findFragment == null) {
            mSupportFragments[0] = new AgentUpLoadIdCardFragment();
            mSupportFragments[1] = new AgentUpLoadCompanyFragment();
            mSupportFragments[2] = new AgentUpLoadCompanyLiceneseFragment();

            // All three steps are added at once with index 0 shown; later steps are revealed with
            // showHideFragment.
            loadMultipleRootFragment(R.id.agent_container, 0, mSupportFragments[0], mSupportFragments[1]
                    , mSupportFragments[2]);
            currentFragmentIndex = 0;
        } else {
            mSupportFragments[0] = findFragment;
            mSupportFragments[1] = findFragment(AgentUpLoadCompanyFragment.class);
            mSupportFragments[2] = new AgentUpLoadCompanyLiceneseFragment();
        }
        // One bundle is shared by the three steps. It carries the edit flag and, when the intent
        // has it, the existing distributor record.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanEditable", isCanEditable);
        if (getIntent() != null && getIntent().hasExtra("distributorContent")) {
            bundle.putSerializable("distributorContent", getIntent().getSerializableExtra("distributorContent"));
        }
        mSupportFragments[0].setArguments(bundle);
        mSupportFragments[1].setArguments(bundle);
        mSupportFragments[2].setArguments(bundle);
    }


    @OnClick({R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                backPrePage();
                break;
        }
    }

    /**
     * Each step is cast to its concrete type, so slots 0 to 2 must hold the classes set in
     * initData.
     */
    @Override
    protected void initLisenners() {
        ((AgentUpLoadIdCardFragment) (mSupportFragments[0])).setAgentIdCardInterface(this);
        ((AgentUpLoadCompanyFragment) (mSupportFragments[1])).setAgentUpLoadCompanyInterface(this);
        ((AgentUpLoadCompanyLiceneseFragment) (mSupportFragments[2])).setOnAgentCompanyLiceneseInterface(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.agent_top_title_real));
        if (getIntent() != null && getIntent().hasExtra("isCanEditable")) {
            isCanEditable = getIntent().getBooleanExtra("isCanEditable", true);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onApplySucess(Distributor distributor) {
        SharedPreferenceHandler.getInstance().setString("audit_status", "1");
        SharedPreferenceHandler.getInstance().setString("type", pageType + "");
        SharedPreferenceHandler.getInstance().setString("distributor", new Gson().toJson(distributor));
        Intent intent2 = new Intent(AgentActivity.this, AgentStatusActivity.class);
        intent2.putExtra("distributor_status", distributor);
        startActivity(intent2);
        finish();
    }

    @Override
    public void onAgentUpLoadIdCardNext() {
        jumpToNext();
    }

    /**
     * Hides the keyboard before switching steps so it does not stay over the next fragment.
     */
    private void jumpToNext() {
        if (getCurrentFocus() != null &&
                getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Moves one step forward; reaching the array length undoes the increment, so the index
        // stays at most length - 1.
        currentFragmentIndex++;
        if (currentFragmentIndex < mSupportFragments.length) {
            showHideFragment(mSupportFragments[currentFragmentIndex]);
        } else {
            currentFragmentIndex--;

        }
    }

    @Override
    public void onCompanyNext() {
        jumpToNext();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled; held-key repeats fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            // At the last index the default back behavior runs. Elsewhere the previous step is
            // shown, and going below 0, e.g. from index 0 to -1, falls back to the default
            // behavior.
            if (currentFragmentIndex == mSupportFragments.length - 1) {
                return super.onKeyDown(keyCode, event);
            } else {
                currentFragmentIndex--;
                if (currentFragmentIndex >= 0 && currentFragmentIndex < mSupportFragments.length) {
                    showHideFragment(mSupportFragments[currentFragmentIndex]);
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back one fragment for the title's left button and finishes the activity once the index
     * drops below 0.
     */
    private void backPrePage() {
        if (currentFragmentIndex == mSupportFragments.length - 1) {
            finish();
        }
        currentFragmentIndex--;
        if (currentFragmentIndex >= 0 && currentFragmentIndex < mSupportFragments.length) {
            showHideFragment(mSupportFragments[currentFragmentIndex]);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the step on screen so it can react to them; an out-of-range index skips
        // forwarding.
        if (currentFragmentIndex >= 0 && currentFragmentIndex < mSupportFragments.length) {
            mSupportFragments[currentFragmentIndex].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears company values kept in SharedPreferences when the screen is destroyed.
        SharedPreferenceHandler.getInstance().setString("companyType", "");
        SharedPreferenceHandler.getInstance().setString("companyName", "");
        SharedPreferenceHandler.getInstance().setString("companyTax", "");
        SharedPreferenceHandler.getInstance().setString("businessLiceneUrl", "");
    }

    /**
     * Same bookkeeping as onApplySucess, run for the company application callback.
     */
    @Override
    public void onApplyCompanySucess(Distributor distributor) {
        SharedPreferenceHandler.getInstance().setString("audit_status", "1");
        SharedPreferenceHandler.getInstance().setString("type", pageType + "");
        SharedPreferenceHandler.getInstance().setString("distributor", new Gson().toJson(distributor));
        Intent intent2 = new Intent(AgentActivity.this, AgentStatusActivity.class);
        intent2.putExtra("distributor_status", distributor);
        startActivity(intent2);
        finish();
    }
}
