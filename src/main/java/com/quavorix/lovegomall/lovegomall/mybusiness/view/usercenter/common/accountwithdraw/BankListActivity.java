/*
 * Shows the bank picker. It asks BankListPresenter for the bank list and builds an indexed sticky
 * list from it, adding a hot-banks header section when that list is non-empty. Picking a bank in
 * the list, in the header, or on the search screen opened from the search bar finishes this
 * screen. It returns result code 1001 with the BankInfo under "bankList", the contract
 * AddBankCardActivity reads. Alongside the list request it asks for external storage read and
 * write permissions through RxPermissions.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.ittiger.indexlist.IndexStickyView;
import cn.ittiger.indexlist.adapter.IndexHeaderFooterAdapter;
import cn.ittiger.indexlist.listener.OnItemClickListener;
import cn.ittiger.indexlist.listener.OnItemLongClickListener;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.BankIndexAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.BankIndexHolder;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankList;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.BankListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.IndexStickyViewDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class BankListActivity extends BaseActivity<BankListPresenter> implements OnItemClickListener<BankInfo>,OnItemLongClickListener<BankInfo>,IBankListView
{

    @BindView(R.id.isv_bank_list)
    IndexStickyView recy_bank_index;

    BankIndexAdapter bankIndexAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.mysearch_top)
    MySearchView mysearch_top;

    /**
     * Last list received from the presenter. initAdapter reads it, so it must be set before
     * initAdapter runs.
     */
    BankList bankList;

    IndexHeaderFooterAdapter<BankInfo> hotBankHeaderAdapter;

    @Override
    protected BankListPresenter createPresenter() {
        return new BankListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.select_bank));
        recy_bank_index.addItemDecoration(new IndexStickyViewDecoration(this));
        mysearch_top.setSearchHint("请输入您的开户行");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestBankList();
    }

    /**
     * Runs only after a non-null list arrives. The main adapter and the header adapter, when
     * present, both use this activity as click and long-click listener, so taps in either section
     * reach onItemClick.
     */
    public  void initAdapter(){
        bankIndexAdapter = new BankIndexAdapter(this,bankList.getBankList());
        bankIndexAdapter.setOnItemClickListener(this);
        bankIndexAdapter.setOnItemLongClickListener(this);
        recy_bank_index.setAdapter(bankIndexAdapter);
        // The header is added only for a non-null, non-empty hot list; otherwise only the indexed
        // list appears.
        if(bankList.getHotBankList() != null && bankList.getHotBankList().size() > 0){
            // The first two arguments are the index label and the section title shown for this
            // header.
            hotBankHeaderAdapter = new IndexHeaderFooterAdapter<BankInfo>("热","热门银行", bankList.getHotBankList()) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                    // Uses the same row layout and holder type as the main list, so header rows
                    // look like list rows.
                    View view = LayoutInflater.from(BankListActivity.this.getBaseContext()).inflate(R.layout.item_bank_index, parent, false);
                    return new BankIndexHolder(view);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, BankInfo bankInfo) {
                    BankIndexHolder bankIndexHolder = (BankIndexHolder)viewHolder;
                    bankIndexHolder.getTv_bank().setText(bankInfo.getBankName());
                }
            };
            hotBankHeaderAdapter.setOnItemClickListener(this);
            hotBankHeaderAdapter.setOnItemLongClickListener(this);
            recy_bank_index.addIndexHeaderAdapter(hotBankHeaderAdapter);

        }
    }

    private void requestBankList() {
        mPresenter.requestBankList();
        // The permission request starts right after the list request and does not wait for its
        // result.
        setSDCardStoragePerm();
    }

    private void setSDCardStoragePerm() {
        //存储权限发送请求
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                        // Only a granted result calls into GreenDBHelper; a denial is ignored with
                        // no message.
                        if(aBoolean){
                            GreenDBHelper.getInstance().getReadWritePemissions();
                        }
                    }
                });
    }

    @Override
    protected void initLisenners() {
        mysearch_top.regisSearchViewDelegate(new MySearchView.MySearchViewDelegate() {
            @Override
            public void onFinishTextChange(String searchStr) {

            }

            @Override
            public void onFocusBeginEdit() {
                Intent i = new Intent(getBaseContext(),SearchBankResultActivity.class);
                startActivityForResult(i,1);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position,final BankInfo data) {
        Intent intent = new Intent();
        intent.putExtra("bankList",data);
        setResult(1001,intent);
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position, BankInfo data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, including the return from the search screen.
        mysearch_top.setSearchViewTopFocusAble(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the search pick under the same "bankList" key and result code 1001 as a direct
        // tap, so the caller handles both the same way.
        if(resultCode == 1002) {//关闭页面结果回调
            BankInfo bankInfo = (BankInfo) data.getSerializableExtra("searchResult");
            Intent intent = new Intent();
            intent.putExtra("bankList",bankInfo);
            setResult(1001,intent);
            finish();
        }
    }

    @Override
    public void requestBankListSucess(BankList bankList) {
        // A null list leaves the screen without an adapter and shows no message.
        if(bankList != null){
            this.bankList = bankList;
            initAdapter();
        }
    }

    @Override
    public void requestBankListFailed(String message) {
        // Falls back to a fixed message when the presenter passes an empty one.
        showNomalToastMessage(TextUtils.isEmpty(message) ? "获取银行列表信息失败" : message );
    }
}
