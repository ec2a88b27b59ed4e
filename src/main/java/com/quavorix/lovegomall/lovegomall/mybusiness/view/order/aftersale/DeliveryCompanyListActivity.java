/*
 * Lets the user pick a delivery company from an indexed sticky list topped by a hot-companies
 * header, and returns the pick to the caller. Data comes from DeliveryCompanyListPresenter and
 * reaches the adapters through requestBankListSucess; tapping the search box opens
 * DeliveryCompanySearchActivity instead. A pick from either the list or the search screen is put
 * in an Intent under "bankList" and returned with result code 1001, then the activity finishes.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ittiger.indexlist.IndexStickyView;
import cn.ittiger.indexlist.adapter.IndexHeaderFooterAdapter;
import cn.ittiger.indexlist.listener.OnItemClickListener;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.DeliveryIndexAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.BankIndexHolder;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyList;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.DeliveryCompanyListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.IndexStickyViewDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class DeliveryCompanyListActivity extends BaseActivity<DeliveryCompanyListPresenter> implements OnItemClickListener<DeliveryCompanyBean>, IDeliveryCompanyListView {

    @BindView(R.id.isv_delivery_list)IndexStickyView isv_delivery_list;
    @BindView(R.id.mysearch_delivery)MySearchView mysearch_delivery;

    /**
     * Starts empty so the adapters can be built before any reply.
     */
    private DeliveryCompanyList deliveryCompanyList=new DeliveryCompanyList();

    @Override
    protected DeliveryCompanyListPresenter createPresenter() {
        return new DeliveryCompanyListPresenter();
    }

    private DeliveryIndexAdapter deliveryIndexAdapter;
    private IndexHeaderFooterAdapter<DeliveryCompanyBean> hotdeliveryHeaderAdapter;

    @Override
    protected void initView() {
        setTitle("选择快递公司");
        isv_delivery_list.addItemDecoration(new IndexStickyViewDecoration(this));

        mysearch_delivery.setEmptySearchHit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initAdapter reads the deliveryCompanyList field when it runs, so whether it runs before
        // or after requestBankListSucess it binds to the newest list held; before any reply, that
        // is the empty starting list.
        requestDeliveryCompanyList();
        initAdapter();

        setSDCardStoragePerm();
    }

    /**
     * 设置sd卡读写权限
     */
    private void setSDCardStoragePerm() {
        // Asks for external storage read and write at runtime. RxPermissions emits true only when
        // every requested permission is granted, and only then is getReadWritePemissions called on
        // GreenDBHelper; a refusal does nothing.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            GreenDBHelper.getInstance().getReadWritePemissions();//获取读写sd卡权限
                        }
                    }
                });
    }

    @Override
    protected void initLisenners() {
        mysearch_delivery.regisSearchViewDelegate(new MySearchView.MySearchViewDelegate() {
            @Override
            public void onFocusBeginEdit() {
                // Focusing the search box opens the search screen with request code 1. The reply
                // is handled in onActivityResult, which checks only the result code.
                startActivityForResult(new Intent(getBaseContext(),DeliveryCompanySearchActivity.class),1);

            }

            @Override
            public void onFinishTextChange(String text) {

            }
        });
    }

    /**
     * Builds a DeliveryIndexAdapter over the full list and a header adapter over the hot list,
     * both sending clicks to onItemClick, and attaches them to the sticky list.
     */
    private void initAdapter() {
        deliveryIndexAdapter=new DeliveryIndexAdapter(this,deliveryCompanyList.getDeliveryList());
        deliveryIndexAdapter.setOnItemClickListener(this);
        isv_delivery_list.setAdapter(deliveryIndexAdapter);

        // Header adapter with index label "热" and title "热门快递". Its rows reuse the bank index row
        // layout and holder, filled with the company's picture URL and name.
        hotdeliveryHeaderAdapter = new IndexHeaderFooterAdapter<DeliveryCompanyBean>("热", "热门快递", deliveryCompanyList.getHotDeliveryList()) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                View itemView = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_bank_index, parent, false);
                return new BankIndexHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, DeliveryCompanyBean deliveryCompanyBean) {
                BankIndexHolder bankIndexHolder = (BankIndexHolder) holder;
                ImageManager.loadImg(deliveryCompanyBean.getDeliveryPicUrl(),bankIndexHolder.getImgv_bank_pic());
                bankIndexHolder.getTv_bank().setText(deliveryCompanyBean.getDeliveryName());
            }
        };
        hotdeliveryHeaderAdapter.setOnItemClickListener(this);
        isv_delivery_list.addIndexHeaderAdapter(hotdeliveryHeaderAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_company_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mysearch_delivery.setSearchViewTopFocusAble(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the code the search screen sets when a company is picked; any other code, such
        // as from its cancel button, leaves this screen open. The picked bean is returned the same
        // way as a direct tap.
        if(resultCode== 1002){
            DeliveryCompanyBean deliveryCompanyBean =  (DeliveryCompanyBean)data.getSerializableExtra("searchResult");
            Intent intent = new Intent();
            intent.putExtra("bankList", deliveryCompanyBean);
            setResult(1001,intent);
            finish();
        }
    }

    /*  请求快递公司列表 */
    public void requestDeliveryCompanyList(){
        mPresenter.requestDeliveryCompanyList();
    }

    @Override
    public void requestBankListSucess(DeliveryCompanyList deliveryCompanyList) {
        // Null replies are ignored and the current list stays; otherwise the new list replaces the
        // field and the adapters are rebuilt over it.
        if(deliveryCompanyList!=null){
            this.deliveryCompanyList=deliveryCompanyList;
            initAdapter();
        }
    }

    @Override
    public void onItemClick(View view, int position, DeliveryCompanyBean item) {
        Intent intent = new Intent();
        intent.putExtra("bankList", item);
        setResult(1001,intent);
        finish();
    }
}
