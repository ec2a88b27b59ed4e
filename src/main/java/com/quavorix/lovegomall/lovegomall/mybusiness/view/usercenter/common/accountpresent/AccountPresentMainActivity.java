/*
 * Lets the user pick a recipient for transferring either a points balance or a 乐富油 balance.
 * initData reads the transfer type and both balances from the launching intent and shows the
 * matching balance, and each onResume asks the presenter for recent recipients. The presenter
 * answers through the IAccountPresentMainView callbacks, which show or hide the recent-recipient
 * section. A recipient comes either from tapping a recent row or from an entered ID that the
 * presenter looks up. Both paths start AccountPresentSubActivity for a result with the same
 * extras, and its reply can replace the shown balance.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountpresent.AccountPresentRecentAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentUserBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountpresent.AccountPresentMainPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AccountPresentMainActivity extends BaseActivity<AccountPresentMainPresenter> implements IAccountPresentMainView {

    @BindView(R.id.tv_present_oil_str)
    TextView tv_present_oil_str;
    @BindView(R.id.tv_present_oil_num)
    TextView tv_present_oil_num;
    @BindView(R.id.etv_present_obj_loveid)
    EditText etv_present_obj_loveid;
    @BindView(R.id.btn_present_next)
    Button btn_present_next;
    @BindView(R.id.tv_present_objs_recent)
    TextView tv_present_objs_recent;
    @BindView(R.id.sr_present_refresh)
    SmartRefreshLayout sr_present_refresh;
    @BindView(R.id.rcy_present_recent)
    RecyclerView rcy_present_recent;
    @BindView(R.id.view_divide_line)
    View view_divide_line;
    @BindView(R.id.rl_list_view)
    RelativeLayout rl_list_view;
    /**
     * The adapter is built in initData and used again in initLisenners, so initData must run first
     * or setting the item listener fails.
     */
    private AccountPresentRecentAdapter presentRecentAdapter;
    /**
     * This list is never assigned here, so the adapter starts with null; rows arrive later through
     * refreshData.
     */
    List<AccountPresentUserBean> userInfoBeanList;

    /**
     * 1 selects points. Any other value, including this default of 0 when the intent has no
     * "jumpType", takes the 乐富油 branch in initData.
     */
    private int presentType = 0;
    /**
     * This balance and the one below are forwarded unchanged to AccountPresentSubActivity and are
     * replaced when a transfer returns a new amount.
     */
    private float usefulPointNum = 0;
    private long usefulLoveOileNum = 0;

    @Override
    protected AccountPresentMainPresenter createPresenter() {
        return new AccountPresentMainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_present_main;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(AccountPresentMainActivity.this);
        rcy_present_recent.setLayoutManager(manager);
        rcy_present_recent.addItemDecoration(new DividerItemDecoration(AccountPresentMainActivity.this, 0, (int) getResources().getDimension(R.dimen.px2), getResources().getColor(R.color.color_F6_F5_F6)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter must exist before initLisenners attaches its click listener.
        presentRecentAdapter = new AccountPresentRecentAdapter(AccountPresentMainActivity.this,userInfoBeanList);
        rcy_present_recent.setAdapter(presentRecentAdapter);

        if(getIntent().hasExtra("jumpType")){
            presentType = getIntent().getIntExtra("jumpType",1);
        }

        if(getIntent().hasExtra("applicationNum")){
            usefulPointNum = getIntent().getFloatExtra("applicationNum",0.0f);
        }

        if(getIntent().hasExtra("applicationLoveOilNum")){
            usefulLoveOileNum = getIntent().getLongExtra("applicationLoveOilNum",0);
        }

        // Chooses the title, label and balance formatter. The points balance is a float and uses
        // the points formatter; the 乐富油 balance is a long and uses the plain one.
        if (presentType == 1){
            setTitle("积分转赠");
            tv_present_oil_str.setText("可用积分余额");
            tv_present_oil_num.setText(ConvertUtils.parsePointNumberByThousands(usefulPointNum));
        }else {
            setTitle("乐富油转赠");
            tv_present_oil_str.setText("可用乐富油余额");
            tv_present_oil_num.setText(ConvertUtils.parseNumberByThousands(usefulLoveOileNum));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested on every resume, so it also reloads after returning from
        // AccountPresentSubActivity.
        requestAccountPresentList();
    }

    private void requestAccountPresentList(){
        mPresenter.requestAccountPresentUserList(presentType);
    }

    @Override
    protected void initLisenners() {

        sr_present_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh closes at once as successful and issues no request; data is
                // reloaded only by onResume.
                sr_present_refresh.finishRefresh(true);
            }
        });

        EditText[] editTexts = {etv_present_obj_loveid};
        // BtnEnableHelper is given the ID field and the next button. The instance is not kept.
        new BtnEnableHelper(editTexts,btn_present_next);

        presentRecentAdapter.setOnAccountPresentListener(new AccountPresentRecentAdapter.AccountPresentListener() {
            @Override
            public void onItemClick(AccountPresentUserBean presentUserBean) {
                // A null row is ignored. Otherwise the same extras as queryUserByLoveIdSucess are
                // sent, with request code 1.
                if (presentUserBean != null) {
                    Intent intent = new Intent(AccountPresentMainActivity.this, AccountPresentSubActivity.class);
                    intent.putExtra("jumpType", presentType);
                    intent.putExtra("applicationNum",usefulPointNum);
                    intent.putExtra("applicationLoveOilNum",usefulLoveOileNum);
                    intent.putExtra("persentUser",presentUserBean);
                    startActivityForResult(intent, 1);
                }
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();

            // On each finger-down, CommonUtils.isShouldHideInput decides from the focused view and
            // the touch whether to close the soft keyboard.
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // If the window's view hierarchy consumes the event, it is reported as handled; otherwise
        // the Activity's default dispatch runs.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(value = {R.id.btn_present_next})
    protected void onViewClick(View view){
        switch (view.getId()){
            case R.id.btn_present_next:
                // && binds tighter than ||, so this reads (type 1 and points 0) or (type 2 and oil
                // 0). For example, type 1 with 0.0 points stops here, but type 0 with any balance
                // passes through to the lookup.
                if (presentType == 1 && usefulPointNum == 0 || (presentType == 2 && usefulLoveOileNum == 0)){
                    showWarningToastMessage("可用额度为0,不能进行转赠!");
                    return;
                }
                // The typed text is sent as it stands, with no trimming or check. The reply comes
                // through queryUserByLoveIdSucess or queryUserByLoveIdFailed.
                mPresenter.queryUserByLoveId(etv_present_obj_loveid.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void requestAccountPresentUserListFailed(String errorMessage) {
        // On failure the heading, divider and list container are hidden, the same as for an empty
        // list.
        tv_present_objs_recent.setVisibility(View.GONE);
        view_divide_line.setVisibility(View.GONE);
        rl_list_view.setVisibility(View.GONE);
        showNomalToastMessage(errorMessage);
    }

    @Override
    public void requestAccountPresentUserListSucess(List<AccountPresentUserBean> userBeanList) {
        if (userBeanList != null && userBeanList.size() != 0){
            tv_present_objs_recent.setVisibility(View.VISIBLE);
            view_divide_line.setVisibility(View.VISIBLE);
            rl_list_view.setVisibility(View.VISIBLE);
        }else {
            tv_present_objs_recent.setVisibility(View.GONE);
            view_divide_line.setVisibility(View.GONE);
            rl_list_view.setVisibility(View.GONE);
        }

        // The adapter receives the list even when it is null or empty, after the section has been
        // hidden.
        presentRecentAdapter.refreshData(userBeanList);
    }

    @Override
    public void queryUserByLoveIdFailed(String errorMessage) {
        // The presenter's error message is ignored, and a fixed warning is shown instead.
        showWarningToastMessage("用户不存在!");
    }

    @Override
    public void queryUserByLoveIdSucess(AccountPresentUserBean presentUserBean) {
        Intent intent = new Intent(AccountPresentMainActivity.this, AccountPresentSubActivity.class);
        intent.putExtra("jumpType", presentType);
        intent.putExtra("applicationNum",usefulPointNum);
        intent.putExtra("applicationLoveOilNum",usefulLoveOileNum);
        // Non-empty input replaces the loveId on the returned bean before it is forwarded.
        if (!TextUtils.isEmpty(etv_present_obj_loveid.getText().toString())) {
            presentUserBean.setLoveId(etv_present_obj_loveid.getText().toString());
        }
        intent.putExtra("persentUser",presentUserBean);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9 with a data intent is acted on. The balance is replaced only if
        // "amount" is zero or more, and a missing "amount" reads as 0.
        if (resultCode == 9 && data != null){
            float amount = data.getFloatExtra("amount",0);
            if (amount >= 0){
                tv_present_oil_num.setText(ConvertUtils.parseNumberByThousands(amount));
                if (presentType == 1){
                    usefulPointNum = amount;
                }else {
                    // The float is truncated toward zero before being stored. For example, 12.9
                    // becomes 12.
                    usefulLoveOileNum = (int)amount;
                }
            }
        }
    }
}
