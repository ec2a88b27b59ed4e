/*
 * Lists the user's saved bank accounts so one can be picked, added or deleted. The list comes from
 * the "bankList" extra when present, otherwise from a presenter request whose reply arrives in
 * requestPersonalBankListSucesss or requestPersonalBankListFailed. The add buttons start an add
 * screen for a result, and onActivityResult puts the returned card at the front of
 * bankCardModelList. Deletion goes through a confirm dialog to the presenter and comes back in
 * deleteBankSuccess. finishSelf returns mCurrentSelectModel and bankCardModelList with result code
 * 1003, and it runs from a row tap when not opened from settings, from imgv_msg and from the back
 * key.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.SelectBankListAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.ApplySucessBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.CashApplicationPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account.AddAccountActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 选择账户
 */
public class SelectBankListActivity extends BaseActivity<CashApplicationPresenter> implements ICashApplicationView{

    @BindView(R.id.imgv_add_bank) ImageView imgv_add_bank;
    @BindView(R.id.recy_select_bank_list) RecyclerView recy_select_bank_list;
    @BindView(R.id.imgv_msg) ImageView imgv_msg;
    @BindView(R.id.ll_add_bank) LinearLayout ll_add_bank;
    @BindView(R.id.ll_add_bank_add) LinearLayout ll_add_bank_add;
    @BindView(R.id.rl_title) RelativeLayout rl_title;

    SelectBankListAdapter selectBankListAdapter;
    /**
     * Working list shared by every callback and returned by finishSelf. It stays null until an
     * extra, a server reply or an added card supplies it.
     */
    List<BankCardModel> bankCardModelList;
    /**
     * mCurrentSelectModel is the account finishSelf returns and may be null. mNewAddModel is set
     * to the card just added in onActivityResult.
     */
    BankCardModel mNewAddModel,mCurrentSelectModel;
    /**
     * Parsed from the "role" preference on each add click, with 1 used when that preference is
     * empty. Only 4 leads to the account-type dialog.
     */
    private int userRoleInt = 1;
    boolean isSettingComing = false;//判断是否是从设置过来
    /**
     * Parsed from the "distributor" preference on an add click. When the preference is empty, it
     * keeps the value from an earlier click.
     */
    Distributor dialogDistributor = null;



    @Override
    protected CashApplicationPresenter createPresenter() {
        return new CashApplicationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank_list;
    }

    @Override
    protected void initView() {
        recy_select_bank_list.setLayoutManager(new LinearLayoutManager(this));
        // Draws dividers of px2 height in the color_F6_F5_F6 color between rows.
        recy_select_bank_list.addItemDecoration(new DividerItemDecoration(this,0,(int)getResources().getDimension(R.dimen.px2),getResources().getColor(R.color.color_F6_F5_F6)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A present, non-null bean supplies the list directly: a non-empty list selects its first
        // card, an empty or null list shows the empty state. A missing extra or null bean sends a
        // server request instead.
        if (getIntent()!=null&&getIntent().hasExtra("bankList")){
            BankCardBean bankCardBeans = (BankCardBean) getIntent().getSerializableExtra("bankList");
            if (bankCardBeans!=null){
                bankCardModelList = bankCardBeans.getUserBanks();
                if (bankCardModelList!=null&&bankCardModelList.size()>0){
                    // The first card is the default selection, so leaving without a tap still
                    // returns an account.
                    mCurrentSelectModel = bankCardBeans.getUserBanks().get(0);
                } else {
                    noListDataInit();
                }
            } else {
                requestBankCardList();
            }
        } else {
            requestBankCardList();
        }
        if (getIntent()!=null&&getIntent().hasExtra("isSettingComing")){
            isSettingComing = getIntent().getBooleanExtra("isSettingComing",false);
        }

        // The adapter is built even while the list is null and a request is pending. initLisenners
        // needs it to exist.
        selectBankListAdapter = new SelectBankListAdapter(this,bankCardModelList);
        recy_select_bank_list.setAdapter(selectBankListAdapter);

    }

    private void requestBankCardList(){
        // The reply arrives in requestPersonalBankListSucesss or requestPersonalBankListFailed.
        mPresenter.requestPersonalBankList(1);
    }

    @Override
    protected void initLisenners() {
        selectBankListAdapter.setOnBankAccountItemListener(new SelectBankListAdapter.BankAccountListener() {
            @Override
            public void onItemClick(int position,BankCardModel model) {
                // A tap always updates the selection, but the screen closes only when not opened
                // from settings. From settings it stays open for further edits.
                mCurrentSelectModel = model;
                if(!isSettingComing){
                    //return selected account and finish
                    finishSelf();
                }

            }

            @Override
            public void onItemDelete(final BankCardModel model, final int position) {
                // Deletion runs only from doLeftOperation. doRightOperation is empty, so that
                // choice changes nothing.
                showCommonContentDialog(getResources().getString(R.string.dialog_delete_account_title),
                        getResources().getString(R.string.dialog_delete_account_content),
                        getResources().getString(R.string.address_delete),
                        getResources().getString(R.string.product_cancel),
                        new CommonDialogInterface() {
                            @Override
                            public void doRightOperation() {

                            }

                            @Override
                            public void doLeftOperation() {
                                deleteAccount(model,position);
                            }
                        });
            }
        });
    }

    private void deleteAccount(BankCardModel bankCardModel,int position){
        // The result comes back in deleteBankSuccess or deleteBankItemFailed.
        mPresenter.deleteBankItem(bankCardModel,position);
    }

    @OnClick({R.id.imgv_add_bank, R.id.imgv_msg, R.id.ll_add_bank, R.id.ll_add_bank_add})
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imgv_add_bank:
            case R.id.ll_add_bank_add:
                // Integer.parseInt throws NumberFormatException if the stored role is not a
                // number.
                String roleStr = SharedPreferenceHandler.getInstance().getString("role");
                if (!TextUtils.isEmpty(roleStr)){
                    userRoleInt = Integer.parseInt(roleStr);
                } else {
                    userRoleInt = 1;
                }
                String dis = SharedPreferenceHandler.getInstance().getString("distributor");
                if (!TextUtils.isEmpty(dis)){
                    dialogDistributor = new Gson().fromJson(dis,Distributor.class);
                }
                // Example: with role 4, picking position 1 opens AddBankCardActivity with request
                // code 1 for company type "3" or "4", AddAccountActivity for any other non-empty
                // type, and AddBankCardActivity when the type is empty or no distributor was
                // parsed. Other roles skip the dialog.
                if (userRoleInt == 4){
                    showSelectDialog(getResources().getString(R.string.select_account_type), Arrays.asList(getResources().getStringArray(R.array.account_types)), new CommonSelectInterface() {
                        @Override
                        public void onItemSelect(int position, String itemContent) {
                            if (position==0){
                                // Position 0 in the dialog leads to the same screen and request
                                // code as the non-4 roles.
                                startActivityForResult(new Intent(getBaseContext(), AddBankCardActivity.class), 0);
                            } else {
                                if (dialogDistributor!=null){
                                    if (!TextUtils.isEmpty(dialogDistributor.getCompany_type())){
                                        if ("3".equals(dialogDistributor.getCompany_type())||"4".equals(dialogDistributor.getCompany_type())){
                                            //添加银行卡
                                            startActivityForResult(new Intent(getBaseContext(), AddBankCardActivity.class), 1);
                                        } else {
                                            startActivityForResult(new Intent(getBaseContext(), AddAccountActivity.class), 1);
                                        }
                                    } else {
                                        //走就是银行卡
                                        startActivityForResult(new Intent(getBaseContext(), AddBankCardActivity.class), 1);
                                    }
                                } else {
                                    //走就是银行卡
                                    startActivityForResult(new Intent(getBaseContext(), AddBankCardActivity.class), 1);
                                }


                            }
                        }
                    });
                } else {
                    startActivityForResult(new Intent(getBaseContext(), AddBankCardActivity.class), 0);
                }


                break;
            // Closes and returns the current selection, the same as the back key.
            case R.id.imgv_msg:
                finishSelf();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 is handled, and the request code is ignored, so cards added from
        // codes 0 and 1 are treated alike. The new card also becomes the current selection.
        if (resultCode==11){
            BankCardModel bankCardModel = (BankCardModel) data.getSerializableExtra("bankCardItem");
            mCurrentSelectModel = bankCardModel;
            mNewAddModel = bankCardModel;
            // The added card is put on top of bankCardModelList and a copy of that list is shown,
            // so finishSelf returns the list with the new card.
            if (bankCardModel!=null){
                if (bankCardModelList==null){
                    bankCardModelList = new ArrayList<>();
                }
                bankCardModelList.add(0,bankCardModel);
            }
            List<BankCardModel> listTemp = new ArrayList<>();
            if (bankCardModelList!=null){
                listTemp.addAll(bankCardModelList);
            }
            // An empty copy can happen only when the list was null and the returned card was null
            // too.
            if (listTemp.size()>0){
                recy_select_bank_list.setVisibility(View.VISIBLE);
                imgv_add_bank.setVisibility(View.VISIBLE);
                ll_add_bank.setVisibility(View.GONE);
                selectBankListAdapter.refreshData(listTemp);
            } else {
                noListDataInit();
            }
        }
    }
    @Override
    public void requestPersonalBankListSucesss(BankCardBean data) {
        if (data!=null){
            // The server list replaces the working list. The selection is left as it was.
            bankCardModelList = data.getUserBanks();
            if (data.getUserBanks()!=null&&data.getUserBanks().size()>0){
                recy_select_bank_list.setVisibility(View.VISIBLE);
                imgv_add_bank.setVisibility(View.VISIBLE);
                ll_add_bank.setVisibility(View.GONE);
                // The request is sent in initData before the adapter is created, so a reply
                // arriving first finds no adapter and builds one here.
                if (selectBankListAdapter==null){
                    selectBankListAdapter = new SelectBankListAdapter(this,data.getUserBanks());
                    recy_select_bank_list.setAdapter(selectBankListAdapter);
                } else {
                    selectBankListAdapter.refreshData(bankCardModelList);

                }
            } else {
                noListDataInit();
            }
        } else {
            noListDataInit();
        }
    }

    private void finishSelf(){
        // The selection may be null, and the list is sent with it so the caller sees additions and
        // deletions.
        Intent intent = new Intent();
        intent.putExtra("bankAccountItem",mCurrentSelectModel);
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("bankAccountNewList",(Serializable)bankCardModelList);
        setResult(1003,intent);
        finish();
    }

    @Override
    public void requestPersonalBankListFailed(String msg) {
        noListDataInit();
    }

    private void noListDataInit(){
        // Empty state: the list and the top add icon are hidden, and the ll_add_bank prompt is
        // shown.
        recy_select_bank_list.setVisibility(View.GONE);
        imgv_add_bank.setVisibility(View.GONE);
        ll_add_bank.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back press (repeat count 0). The result is set before super
        // handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            finishSelf();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void deleteBankSuccess(BankCardModel model,int position) {
        if (bankCardModelList!=null&&bankCardModelList.size()>0){
            // remove(position) uses the adapter position, so it holds only while the adapter and
            // bankCardModelList are in the same order; onActivityResult also puts the added card
            // at the front of this list.
            bankCardModelList.remove(position);
        }
        if (mCurrentSelectModel!=null&&model!=null){
            // Example: with [A,B,C] and A selected, deleting A leaves [B,C] and selects B.
            // Deleting the last selected card clears the selection and shows the empty state.
            if (mCurrentSelectModel.getId()==model.getId()){
                if (bankCardModelList!=null&&bankCardModelList.size()>0){
                    mCurrentSelectModel = bankCardModelList.get(0);
                } else {
                    mCurrentSelectModel = null;
                    noListDataInit();
                }
            }
        }
        // The adapter receives a copy, so later changes to bankCardModelList do not reach it
        // directly.
        List<BankCardModel> list = new ArrayList<>();
        list.addAll(bankCardModelList);
        selectBankListAdapter.refreshData(list);
    }

    /**
     * A failed delete leaves the list and the selection unchanged.
     */
    @Override
    public void deleteBankItemFailed(String msg) {

    }

    /**
     * This screen sends only the list and delete requests, so the remaining ICashApplicationView
     * callbacks are left empty.
     */
    @Override
    public void applyCommissionCashSucess(ApplySucessBean data) {

    }

    @Override
    public void applyCommissionCashFailed(String errorCode, String msg, int purpose) {

    }

    @Override
    public void requestCommissionInfoSucess(BankCardBean data) {

    }

    @Override
    public void requestCommissionInfoFailed(String key, String msg) {

    }

    @Override
    public void getPhoneCheckingCodeSuccess() {

    }

    @Override
    public void getPhoneCheckingCodeError(String msg) {

    }

    @Override
    public void applyCashApplicationSucess(ApplySucessBean data) {

    }

    @Override
    public void applyCashApplicationFailed(String msg, int purpose) {

    }

}
