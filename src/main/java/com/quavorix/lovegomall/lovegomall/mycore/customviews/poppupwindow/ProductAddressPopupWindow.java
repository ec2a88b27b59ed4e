/*
 * Shows a bottom popup listing the user's delivery addresses, with a footer row that asks the
 * delegate to open more addresses. Callers register a delegate, then fill the list through
 * getUserAddressList, updateSelectedAddress or addAddressList; each of these hands
 * shopAddressBeanList to the adapter with setNewData. Tapping an address reports it to the
 * delegate, makes it the only entry with uaIsDefault "2", and closes the window. Showing the
 * window dims the activity to half opacity, and dismissing it restores full opacity.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductAddressAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAddressPopupWindow extends PopupWindow implements View.OnClickListener {

    private AppCompatActivity mContext;
    private View mPopView;
    private View footerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imgv_delete)
    ImageView imgvDelete;
    @BindView(R.id.recy_address)
    RecyclerView recyAddress;

    private ProductAddressAdapter mProductAddressAdapter;
    /**
     * addAddressList and getUserAddressList replace this list rather than changing it in place.
     * The click handler reads the field at tap time, so it matches what setNewData last gave the
     * adapter.
     */
    private List<ShopAddressBean> shopAddressBeanList = new ArrayList<>();
    private ProductAddressPopupWindow.ProductAddressPopupWindowDelegate delegate;

    public interface ProductAddressPopupWindowDelegate {
        void setlectDeliveryAddress(ShopAddressBean model);

        void selectMoreAddress();
    }

    public ProductAddressPopupWindow(AppCompatActivity mContext) {
        this.mContext = mContext;
        initView(mContext);
        initPop();
    }

    public void regisDelegate(ProductAddressPopupWindow.ProductAddressPopupWindowDelegate delegate) {
        this.delegate = delegate;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mPopView = inflater.inflate(R.layout.popupwindow_product_address, null);
        footerView = inflater.inflate(R.layout.footer_product_address, null);
        ButterKnife.bind(this, mPopView);

        mProductAddressAdapter = new ProductAddressAdapter(context, shopAddressBeanList);
        recyAddress.setHasFixedSize(true);
        recyAddress.setLayoutManager(new LinearLayoutManager(mContext));
        recyAddress.setAdapter(mProductAddressAdapter);
        // The footer is added after the adapter is attached, and its clicks go to its own listener
        // rather than the item listener.
        mProductAddressAdapter.addFooterView(footerView);

        initListener();
    }

    private void initListener() {
        imgvDelete.setOnClickListener(this);

        mProductAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check stops a position past the end of the address list from indexing
                // into it.
                if (shopAddressBeanList.size() > position) {
                    // Without a delegate, a tap does nothing: no flag changes and no dismissal.
                    if (delegate != null) {
                        delegate.setlectDeliveryAddress(shopAddressBeanList.get(position));
                        // For example, with three addresses a tap at position 1 leaves the flags
                        // as "1", "2", "1". A later updateSelectedAddress(null) then checks only
                        // that middle entry.
                        for (int i = 0; i < shopAddressBeanList.size(); i++) {
                            if (position == i) {
                                shopAddressBeanList.get(i).setUaIsDefault("2");
                            } else {
                                shopAddressBeanList.get(i).setUaIsDefault("1");
                            }
                        }
                        mProductAddressAdapter.notifyDataSetChanged();
                        dismiss();
                    }
                }
            }
        });

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //更多收货地址
                if (delegate != null) {
                    delegate.selectMoreAddress();
                }
            }
        });
    }

    private void initPop() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 1000 pixels, whatever the number of addresses.
        setHeight(1000);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_bottom_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5f dimming applied in showAtLocation.
                TempUtils.setBackgroundAlpha(mContext, 1.0f);
            }
        });
    }


    /**
     * 重写此方法，添加灰度渐变
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.imgv_delete:
                dismiss();
                break;

        }
    }

    /**
     * Puts the given address first and marks it checked; the existing entries keep whatever
     * checked flags they had. A null argument changes nothing.
     */
    public void addAddressList(ShopAddressBean shopAddressBean) {
        if (shopAddressBean == null) return;
        shopAddressBean.setChecked(true);
        List<ShopAddressBean> list = new ArrayList<>();
        list.add(shopAddressBean);
        list.addAll(shopAddressBeanList);
        shopAddressBeanList = list;
        mProductAddressAdapter.setNewData(shopAddressBeanList);
    }

    /**
     * The passed bean is used only after the query returns: onNext replaces the list and
     * recomputes the checked entry. onCompleted and onError do nothing, so a failed query leaves
     * the list unchanged.
     */
    public void getUserAddressList(ShopAddressBean shopAddressBean) {
        OKHttpBSHandler.getInstance().usercenterQueryAddress().subscribe(new HttpObserver<List<ShopAddressBean>>() {
            @Override
            public void onNext(List<ShopAddressBean> beans) {
                shopAddressBeanList = beans;
                updateSelectedAddress(shopAddressBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {

            }
        });
    }

    /**
     * Chooses the checked entry by matching getId when the bean has an id, or by uaIsDefault "2"
     * when the bean is null. A non-null bean with an empty id leaves all checked flags as they
     * are. The list is pushed to the adapter in every case.
     */
    public void updateSelectedAddress(ShopAddressBean bean) {

        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            if (shopAddressBeanList != null && shopAddressBeanList.size() > 0) {
                for (ShopAddressBean bean1 : shopAddressBeanList) {
                    // Calls equals on each entry's own id, so every entry in the list needs a
                    // non-null id.
                    if (bean1.getId().equals(bean.getId())) {
                        bean1.setChecked(true);
                    } else {
                        bean1.setChecked(false);
                    }
                }
            }
        } else if (bean == null) {
            if (shopAddressBeanList != null && shopAddressBeanList.size() > 0) {
                for (ShopAddressBean bean1 : shopAddressBeanList) {
                    if (!TextUtils.isEmpty(bean1.getUaIsDefault()) &&
                            bean1.getUaIsDefault().equals("2")) {
                        bean1.setChecked(true);
                    } else {
                        bean1.setChecked(false);
                    }
                }
            }
        }


        mProductAddressAdapter.setNewData(shopAddressBeanList);
    }
}
