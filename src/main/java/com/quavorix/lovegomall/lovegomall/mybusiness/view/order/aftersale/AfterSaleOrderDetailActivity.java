/*
 * Shows a read-only summary of one order as the start of an after-sale request. actionActivity
 * packs an LGOrderDetailBean into the intent, and initData unpacks it and calls updataUI. updataUI
 * fills the state label, order number, paid amount, freight and item count, and hands the goods
 * rows to OrderDetailGoodsAdapter. initView builds the list and an adapter with no rows, so
 * updataUI must run after it or it has no adapter to fill. Clicking a goods row's service action
 * or its card coupon opens V2_AfterSaleDetailActivity for that order and goods id.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderDetailGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleOrderDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;

public class AfterSaleOrderDetailActivity extends BaseActivity<AfterSaleOrderDetailPresenter> implements IAfterSaleOrderDetailView{

    @BindView(R.id.tv_aftersale_order_no)
    TextView tv_aftersale_order_no;
    @BindView(R.id.tv_aftersale_order_state)
    TextView tv_aftersale_order_state;
    @BindView(R.id.tv_aftersale_order_count)
    TextView tv_aftersale_order_count;
    @BindView(R.id.tv_aftersale_order_pay)
    TextView tv_aftersale_order_pay;
    @BindView(R.id.tv_aftersale_order_total_money)
    TextView tv_aftersale_order_total_money;
    @BindView(R.id.tv_ftersale_order_freight)
    TextView tv_ftersale_order_freight;
    @BindView(R.id.line_freight)
    LinearLayout line_freight;
    @BindView(R.id.recy_goods)
    LGScrollRecyclerView recyGoods;

    private OrderDetailGoodsAdapter mOrderDetailGoodsAdapter;

    /**
     * The empty default lets initView read order type and cut state without a null check; initData
     * then replaces it with the intent extra, which may be null.
     */
    private LGOrderDetailBean mOrderDetailBean = new LGOrderDetailBean();
    /**
     * The extra key must match the one read in initData, and the bean must be Serializable because
     * initData reads it back with getSerializableExtra.
     */
    public static void actionActivity(Context context, LGOrderDetailBean lgOrderDetailBean){
        Intent intent = new Intent(context,AfterSaleOrderDetailActivity.class);
        intent.putExtra("order_detail_data_key",lgOrderDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected AfterSaleOrderDetailPresenter createPresenter() {
        return new AfterSaleOrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale_order_detail;
    }

    @Override
    protected void initView() {
        setTitle("申请售后");

        recyGoods.setHasFixedSize(true);
        recyGoods.setLayoutManager(new LinearLayoutManager(this));
        recyGoods.addItemDecoration(new DividerItemDecoration(this, 0
                , getResources().getDimensionPixelOffset(R.dimen.px1)
                , ContextCompat.getColor(this, R.color.color_F6_F5_F6)));
        // Starts with an empty list; the real rows arrive only through setData in updataUI.
        mOrderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this,new ArrayList<>(),1
                , mOrderDetailBean.getOrderType(), mOrderDetailBean.getCutState());
        recyGoods.setAdapter(mOrderDetailGoodsAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is missing, and updataUI then returns
        // before touching any view.
        mOrderDetailBean = (LGOrderDetailBean) getIntent().getSerializableExtra("order_detail_data_key");
        updataUI();
    }

    @Override
    protected void initLisenners() {
        mOrderDetailGoodsAdapter.setOnItemClickListener(new OrderDetailGoodsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {

            }

            @Override
            public void setOnItemSeviceClick(View view, String orderActionType, String goodsId) {
                // Opens the after-sale detail for this order, passing order id, the row's action
                // type, goods id and order number, with false as the last argument.
                V2_AfterSaleDetailActivity.actionStartActivity(AfterSaleOrderDetailActivity.this,mOrderDetailBean.getId()
                        ,orderActionType,goodsId,mOrderDetailBean.getOrderNo(),false);
            }

            @Override
            public void cardCouponAFS(String orderActionType, String goodsId, String couponId) {
                // Here couponId takes the argument slot that setOnItemSeviceClick fills with
                // orderActionType; concatenating with "" turns a null coupon id into the text
                // "null".
                V2_AfterSaleDetailActivity.actionStartActivity(AfterSaleOrderDetailActivity.this,mOrderDetailBean.getId()
                        , couponId + "",goodsId,mOrderDetailBean.getOrderNo(),false);
            }
        });
    }


    public  void updataUI(){
        if (mOrderDetailBean == null) return;
        // order type 7 hides the freight row
        if (mOrderDetailBean.getOrderType() == 7) {
            line_freight.setVisibility(View.GONE);
        } else {
            line_freight.setVisibility(View.VISIBLE);
        }

        recyGoods.setHasFixedSize(true);

        // Without a warehouse DTO the adapter keeps the empty list it was built with.
        if (mOrderDetailBean.getPageWarehouseDTO() != null) {
            mOrderDetailGoodsAdapter.setData(mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos()
                    ,mOrderDetailBean.getOrderStatus(), mOrderDetailBean.getOrderType(),mOrderDetailBean.getCutState());
        }

        // Codes not listed, for example 6, reach the default branch and leave the label's existing
        // text unchanged.
        switch (mOrderDetailBean.getOrderStatus()){
            case 1:
                tv_aftersale_order_state.setText("待付款");
                break;
            case 2:
                tv_aftersale_order_state.setText("待发货");
                break;
            case 3:
                tv_aftersale_order_state.setText("待收货");
                break;
            case 4:
                tv_aftersale_order_state.setText("交易成功");
                break;
            case 5:
                tv_aftersale_order_state.setText("待使用");
                break;
            case 21:
                tv_aftersale_order_state.setText("申请退款中");
                break;
            case 22:
                tv_aftersale_order_state.setText("售后进行中");
                break;
            case 23:
                tv_aftersale_order_state.setText("交易关闭");
                break;
            case 24:
                tv_aftersale_order_state.setText("交易完成");
                break;
            case 11:
                tv_aftersale_order_state.setText("订单已取消");
                break;
            default:

                break;
        }

        // String concatenation shows a null order number as the text "null" instead of throwing.
        tv_aftersale_order_no.setText(mOrderDetailBean.getOrderNo() + "");
        tv_aftersale_order_total_money.setText(TempUtils.getDifferentSizePriceStrLabel(mOrderDetailBean.getRealpayAmount()
                , getResources().getDimensionPixelOffset(R.dimen.px30)));
        tv_ftersale_order_freight.setText(mOrderDetailBean.getFreightAmount() + "");
        // A positive count from the bean wins; otherwise the count falls back to the number of SKU
        // rows.
        if (mOrderDetailBean.getCount() > 0) {
            tv_aftersale_order_count.setText("共" + mOrderDetailBean.getCount() + "件商品");
        } else {
            if (mOrderDetailBean.getPageWarehouseDTO()!= null
                    && mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos() != null
                    && mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos().size() > 0) {
                // The loop only counts rows, so totalCount equals the list size: three rows of
                // quantity two each show 3, not 6. An absent or empty list leaves the label
                // untouched.
                int totalCount = 0;
                for (int i = 0; i < mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos().size(); i++) {
                    totalCount++;
                }
                tv_aftersale_order_count.setText("共" + totalCount + "件商品");
            }

        }
    }
}
