/*
 * Renders the SKUs of a virtual suite as list rows and opens a SKU's detail screen when its row is
 * tapped. Each row shows image, name, specs, virtual sale price, ticket value, per-unit sale price
 * and unit count from one LGSuiteSkuBean. The coupon area is always hidden and the suite section
 * always shown, so the row layout is reused in a suite-only form. The list and context passed in
 * are shared by reference and read on every bind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGSuiteSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;

/**
 * Row count and data both come from the caller's list, so the caller must notify the adapter after
 * changing it.
 */
public class VirtualSuiteSkuAdapter extends RecyclerView.Adapter<VirtualSuiteSkuAdapter.MyViewHodle> {

    private Context mContext;
    /**
     * The initial empty list is replaced by the constructor argument, so a null argument leaves
     * mList null.
     */
    private ArrayList<LGSuiteSkuBean> mList = new ArrayList<>();


    public VirtualSuiteSkuAdapter(Context ctx, ArrayList<LGSuiteSkuBean> mList) {
        this.mContext = ctx;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not reached through the normal
        // RecyclerView flow in that case.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bro_submit_onlyone, null);
        MyViewHodle hodle = new MyViewHodle(view);
        return hodle;
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, int position) {
        // Skips binding if the list shrank after the row count was last read, instead of throwing
        // IndexOutOfBoundsException.
        if (position >= mList.size()) return;
        LGSuiteSkuBean mGoodsBean = mList.get(position);

        if(mGoodsBean != null){

            //加载图片
            ImageManager.loadImg(mGoodsBean.getMainImg(), holder.imgv_goods_pic);

            //商品名称
            holder.tv_goods_name.setText(mGoodsBean.getSkuName());
            //设置规格
            if (TextUtils.isEmpty(mGoodsBean.getSpecsValues()) || TextUtils.equals("-", mGoodsBean.getSpecsValues()) || TextUtils.equals("--", mGoodsBean.getSpecsValues())) {
                holder.tv_goods_desc.setText("");
            } else {
                holder.tv_goods_desc.setText(mGoodsBean.getSpecsValues());
            }

            //设置价格
            holder.tv_goods_price.setText(TempUtils.getDifferentSizePriceThrousStrLabel(mGoodsBean.getVirSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px28)));
            //购买得优惠行隐藏
            holder.line_good_coupon.setVisibility(View.GONE);
            //套装特有
            holder.line_good_coupon_suite.setVisibility(View.VISIBLE);
            //优惠
            holder.tv_sku_name.setText(ConvertUtils.parseFloatRemoveEndZero(mGoodsBean.getTicketValue())  + " 元");
            holder.tv_sku_price.setText(TempUtils.setDiffPriceRemoveZeroThrousSize(mGoodsBean.getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
            // Unit count is prefixed with "x", so 2 units read "x2".
            holder.tv_sku_count.setText("x" + mGoodsBean.getUnitNum());
            //品牌专属标记
            holder.imgv_sku_label.setVisibility(View.GONE);

        }


        // A new listener is set on every bind and captures this position's bean, so a recycled row
        // always opens the item it currently shows.
        holder.top_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only id, type, name and price are copied into a fresh LGProductBean, which is
                // what the detail activity receives under the "ProductBean" key.
                LGProductBean goodsBean = new LGProductBean();
                goodsBean.setProId(mGoodsBean.getSkuId());
                goodsBean.setSpuType(mGoodsBean.getSkuType());
                goodsBean.setSkuName(mGoodsBean.getSkuName());
                goodsBean.setProPrice(mGoodsBean.getSalePrice());
                Intent temIntent = new Intent(mContext, BedRockGoodDetailActivity.class);
                temIntent.putExtra("ProductBean", goodsBean);
                // The detail screen also gets fixed extras: source 19 as an int and sort "0" as a
                // String.
                temIntent.putExtra("source", 19);
                temIntent.putExtra("sort", String.valueOf(0));
                //直接跳转到商品详情界面
                mContext.startActivity(temIntent);
            }
        });

    }


    class MyViewHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.top_rel)
        RelativeLayout top_rel;
        @BindView(R.id.imgv_goods_pic)
        ImageView imgv_goods_pic;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_desc)
        TextView tv_goods_desc;
        @BindView(R.id.line_goods_price)
        LinearLayout line_goods_price;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;
        @BindView(R.id.tv_goods_quanlity)
        TextView tv_goods_quanlity;
        @BindView(R.id.line_good_coupon)
        LinearLayout line_good_coupon;
        @BindView(R.id.recy_good_coupon)
        RecyclerView rcy_good_coupon;
        @BindView(R.id.line_good_coupon_suite)
        LinearLayout line_good_coupon_suite;
        @BindView(R.id.tv_sku_name)
        TextView tv_sku_name;
        @BindView(R.id.imgv_sku_label)
        ImageView imgv_sku_label;
        @BindView(R.id.tv_sku_price)
        TextView tv_sku_price;
        @BindView(R.id.tv_sku_count)
        TextView tv_sku_count;

        public MyViewHodle(View convertView) {
            super(convertView);
            // Runs the matching ViewBinding, which throws if any annotated id is missing from
            // convertView.
            ButterKnife.bind(this, convertView);
        }
    }
}
