/*
 * Shows one row per BRSubmitWareHouseBean group of the order being submitted, headed by the
 * group's supplier name, and picks a layout by how many goods the group holds. A group with
 * exactly one goods item fills the single-goods section with its picture, name, spec, price and an
 * optional coupon list. Any other group shows its goods in a nested horizontal list backed by
 * BRSubmitGoodsAdapter. Remark edits in either section go to OnItemClickListener.onClickTextChange
 * with the row position, and the multi-goods open icon reports onItemMore. setData replaces the
 * list and redraws all rows.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderDetailCouponSkuAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitWareHouseBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class BRSubmitSuiteGoodsAdapter extends RecyclerView.Adapter<BRSubmitSuiteGoodsAdapter.MyViewHodler>
{
    /**
     * Used for inflation, for the nested layout managers and adapters, and for reading dimension
     * resources.
     */
    private Context mContext;
    /**
     * Starts empty. setData may replace it with the caller's list or with null.
     */
    private List<BRSubmitWareHouseBean> mList = new ArrayList<>();

    public BRSubmitSuiteGoodsAdapter(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 after setData(null), so no bind ever runs against a null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Because the root is null, the item root's layout_ attributes are not applied from the
        // RecyclerView parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bro_suite_house, null);
        return new MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position)
    {
        // A position beyond the current list leaves the holder as it was.
        if (position >= mList.size())
        {
            return;
        }
        final BRSubmitWareHouseBean detailBean = mList.get(position);
        // Exactly one goods item selects the single-goods section. A null list, an empty list and
        // a list of two or more items all take the multi-goods branch.
        if (detailBean.getBaleanceSkuDetailDtos() != null && detailBean.getBaleanceSkuDetailDtos().size() == 1)
        {
            holder.line_only_one_goods.setVisibility(View.VISIBLE);
            holder.line_more_goods.setVisibility(View.GONE);
            BRSubmitGoodsBean goodsBean = detailBean.getBaleanceSkuDetailDtos().get(0);
            holder.tv_only_one_house.setText(detailBean.getSupplierName());
            holder.et_only_one_message.setText(detailBean.getRemark());

            ImageManager.loadImg(goodsBean.getMainImg(), holder.imgv_goods_pic);
            holder.tv_goods_name.setText(goodsBean.getSkuName());

            // An empty spec and the placeholders "-" and "--" all count as no spec. For example,
            // "--" shows a blank line, while "Red/XL" is shown as it is.
            if (TextUtils.isEmpty(goodsBean.getSpecsValues()) || TextUtils.equals("-", goodsBean.getSpecsValues()) || TextUtils.equals("--",
                    goodsBean.getSpecsValues()))
            {
                holder.tv_goods_desc.setText("");
            } else
            {
                holder.tv_goods_desc.setText(goodsBean.getSpecsValues());
            }
            // TempUtils formats the sale price, taking the px28 dimension, converted to whole
            // pixels, as its size argument.
            holder.tv_goods_price.setText(TempUtils.getDifferentSizePriceThrousStrLabel(goodsBean.getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen
                    .px28)));

            // The coupon list appears only when this goods item has at least one entry. A new
            // coupon adapter is built from that list on each bind.
            if (goodsBean.getRockOrderSkuDetailDtos() != null && goodsBean.getRockOrderSkuDetailDtos().size() > 0)
            {
                holder.line_good_coupon.setVisibility(View.VISIBLE);
                LinearLayoutManager cmanager = new LinearLayoutManager(mContext);
                holder.rcy_good_coupon.setLayoutManager(cmanager);
                cmanager.setOrientation(LinearLayoutManager.VERTICAL);
                OrderDetailCouponSkuAdapater adapater = new OrderDetailCouponSkuAdapater(mContext, goodsBean.getRockOrderSkuDetailDtos());
                holder.rcy_good_coupon.setAdapter(adapater);
            } else
            {
                holder.line_good_coupon.setVisibility(View.GONE);
            }

        } else
        {
            holder.line_only_one_goods.setVisibility(View.GONE);
            holder.line_more_goods.setVisibility(View.VISIBLE);
            holder.tv_more_goods_house.setText(detailBean.getSupplierName());
            holder.et_more_goods_message.setText(detailBean.getRemark());

            // A fresh goods adapter and horizontal layout manager are made on every bind, so the
            // nested list carries nothing over from the row this holder showed before.
            BRSubmitGoodsAdapter adapter1 = new BRSubmitGoodsAdapter(mContext);
            LinearLayoutManager cmanagerG = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.rcy_goods_list.setLayoutManager(cmanagerG);
            // The decoration is added only once per holder, so a recycled holder keeps a single
            // divider however often it is rebound.
            if (!holder.goodsDecorationAdded)
            {
                holder.rcy_goods_list.addItemDecoration(new MyItemDecoration(mContext, R.drawable.my_divider_submit_bg));
                holder.goodsDecorationAdded = true;
            }
            holder.rcy_goods_list.setAdapter(adapter1);
            // Passes the group's whole goods list, which in this branch may be null or empty.
            adapter1.setDat(detailBean.getBaleanceSkuDetailDtos());

            // The handler captures the position given to this bind, so onItemMore reports that
            // index even if rows move before the click. The listener itself is read at click time.
            holder.imgv_more_goods_open.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View view)
                {
                    // Reports the click to the analytics agent before the app's own handling runs.
                    VdsAgent.onClick(this, view);
                    if (mListener != null)
                    {
                        mListener.onItemMore(position);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of both sections, plus a flag that records whether the goods-list divider
     * has been added.
     */
    class MyViewHodler extends RecyclerView.ViewHolder
    {
        @BindView(R.id.line_only_one_goods)
        LinearLayout line_only_one_goods;
        @BindView(R.id.tv_only_one_house)
        TextView tv_only_one_house;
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
        @BindView(R.id.rel_only_one_message)
        RelativeLayout rel_only_one_message;
        @BindView(R.id.tv_only_one_title)
        TextView tv_only_one_title;
        @BindView(R.id.et_only_one_message)
        EditText et_only_one_message;

        @BindView(R.id.line_more_goods)
        LinearLayout line_more_goods;
        @BindView(R.id.tv_more_goods_house)
        TextView tv_more_goods_house;
        @BindView(R.id.rcy_goods_list)
        RecyclerView rcy_goods_list;
        @BindView(R.id.imgv_more_goods_open)
        ImageView imgv_more_goods_open;
        @BindView(R.id.rv_more_goods_message)
        RelativeLayout rv_more_goods_message;
        @BindView(R.id.et_more_goods_message)
        EditText et_more_goods_message;

        /**
         * False for a new holder. It is set once the divider decoration is on rcy_goods_list.
         */
        boolean goodsDecorationAdded;


        public MyViewHodler(View itemView)
        {
            super(itemView);
            // Binding must happen before the watchers below are attached, because the edit texts
            // they attach to are bound fields.
            ButterKnife.bind(this, itemView);
//            若为一个商品 同时设置留言监听
            et_only_one_message.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (mListener != null)
                    {
                        // The position is read when the text changes, not when the holder is
                        // created. The row's own remark set on bind also fires this, for the
                        // row it is bound to.
                        mListener.onClickTextChange(MyViewHodler.this.getPosition(), s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });
            //若为超过一个商品 也同时设置留言监听，但是二者只有一个gone 不同显示
            et_more_goods_message.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (mListener != null)
                    {
                        // Uses the same callback and the same position lookup as the single-goods
                        // watcher; only one of the two boxes is visible in a given row.
                        mListener.onClickTextChange(MyViewHodler.this.getPosition(), s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setData(List<BRSubmitWareHouseBean> list)
    {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mListener = listener;
    }

    /**
     * Null until setOnItemClickListener runs. Each callback checks it before use.
     */
    private OnItemClickListener mListener;

    /**
     * onClickTextChange receives the row position and the full remark text after each edit.
     * onItemMore receives the position of the row whose open icon was tapped.
     */
    public interface OnItemClickListener
    {
        void onClickTextChange(int position, String s);

        void onItemMore(int position);
    }


}
