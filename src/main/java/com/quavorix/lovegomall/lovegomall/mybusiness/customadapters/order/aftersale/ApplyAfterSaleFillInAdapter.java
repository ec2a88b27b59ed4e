/*
 * Lists after-sale return groups. Each row shows its goods in a nested list and, when mIfBackLeave
 * is 0, a return-shipping section with receiver, phone, address, courier company, an editable
 * tracking number and a photo. The mode is set in the constructor and can change in setData. Taps
 * on the company or photo, and every change to the tracking number, go to mOnItemClickListener
 * along with the holder position. Binding reads the company, number and photo back from the bean,
 * so user input survives a rebind only as far as the listener stores it in the bean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleLogistBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class ApplyAfterSaleFillInAdapter extends RecyclerView.Adapter<ApplyAfterSaleFillInAdapter.MyViewHodler> {

    private Context mContext;
    /**
     * setData replaces this reference with the caller's list, so later changes to that list show
     * through here.
     */
    private ArrayList<LGApplyAfterSaleLogistBean> mList = new ArrayList<>();
    // 为 0 时显示寄回物流填写栏
    private int mIfBackLeave = 1;

    /**
     * Any value other than 0 hides the return-shipping section.
     */
    public ApplyAfterSaleFillInAdapter(Context context, int ifBackLeave) {
        mContext = context;
        mIfBackLeave = ifBackLeave;
    }

    @Override
    public int getItemCount() {
        // setData can store a null list, so the null check keeps the count at 0 in that case.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent ignores the layout_* attributes of the row's root element.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_aftersale_fillin, null);
        MyViewHodler holder = new MyViewHodler(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHodler hodler, int position) {
        // Guards against a position past the end of the current list.
        if (position >= mList.size())
            return;
        LGApplyAfterSaleLogistBean itemBean = mList.get(position);
        // A null or empty SKU list hides the nested list and skips building its adapter.
        if (itemBean.getSkuList() == null || itemBean.getSkuList().size() <= 0) {
            hodler.recy_item_apply_sendback_skus.setVisibility(View.GONE);
        } else {
            hodler.recy_item_apply_sendback_skus.setVisibility(View.VISIBLE);
            hodler.recy_item_apply_sendback_skus.setHasFixedSize(true);
            hodler.recy_item_apply_sendback_skus.setLayoutManager(new LinearLayoutManager(mContext));
            AfterSaleDetailGoodsAdapter goodsAdapter;
            // The goods adapter gets mode 3 when the return section is shown and mode 4 otherwise.
            if (mIfBackLeave == 0) {
                goodsAdapter = new AfterSaleDetailGoodsAdapter(mContext, 3);
            } else {
                goodsAdapter = new AfterSaleDetailGoodsAdapter(mContext, 4);
            }
            hodler.recy_item_apply_sendback_skus.setAdapter(goodsAdapter);
            // Only the SKU list is passed here; the other two arguments are 0 and 0.0F.
            goodsAdapter.setData(itemBean.getSkuList(), 0, 0.0F);
        }
        if (mIfBackLeave == 0) {
            hodler.line_item_apply_sendback.setVisibility(View.VISIBLE);
            hodler.tv_item_apply_sendback_name.setText("收货人：" + itemBean.getTakeDeliveryPeople());
            hodler.tv_item_apply_sendback_tel.setText(itemBean.getTakeDeliveryPhone());
            hodler.tv_item_apply_sendback_address.setText("收货地址：" + itemBean.getTakeDeliveryAddress());
            // With no courier chosen, the text is cleared so a recycled row does not show another
            // row's company.
            if (itemBean.getDeliveryCompanyBean() != null) {
                hodler.tv_item_apply_sendback_company.setText(itemBean.getDeliveryCompanyBean().getDeliveryName());
            } else {
                hodler.tv_item_apply_sendback_company.setText("");
            }
            // setText here fires the holder's TextWatcher, so binding reports the bean's number,
            // or "", as a text change.
            if (!TextUtils.isEmpty(itemBean.getLogistNo())) {
                hodler.edit_item_apply_sendback_no.setText(itemBean.getLogistNo());
            } else {
                hodler.edit_item_apply_sendback_no.setText("");
            }
            // With no photo URL, the row shows the placeholder image.
            if (!TextUtils.isEmpty(itemBean.getLogistPhotoImg())) {
                ImageManager.loadImg(itemBean.getLogistPhotoImg(), hodler.imgv_item_apply_sendback_photo);
            } else {
                hodler.imgv_item_apply_sendback_photo.setImageResource(R.mipmap.apply_sendback_photo_img);
            }
        } else {
            // The goods list still shows in this mode; only the shipping section is hidden.
            hodler.line_item_apply_sendback.setVisibility(View.GONE);
        }
    }

    public class MyViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_item_apply_sendback_skus)
        RecyclerView recy_item_apply_sendback_skus;        //商品列表
        // 物流
        @BindView(R.id.line_item_apply_sendback)
        LinearLayout line_item_apply_sendback;
        @BindView(R.id.tv_item_apply_sendback_name)
        TextView tv_item_apply_sendback_name;
        @BindView(R.id.tv_item_apply_sendback_tel)
        TextView tv_item_apply_sendback_tel;
        @BindView(R.id.tv_item_apply_sendback_address)
        TextView tv_item_apply_sendback_address;
        @BindView(R.id.tv_item_apply_sendback_company)
        TextView tv_item_apply_sendback_company;
        @BindView(R.id.edit_item_apply_sendback_no)
        EditText edit_item_apply_sendback_no;
        @BindView(R.id.imgv_item_apply_sendback_photo)
        ImageView imgv_item_apply_sendback_photo;

        public MyViewHodler(View itemView) {
            super(itemView);
            // Views must be bound before the listeners below can be attached to them.
            ButterKnife.bind(this, itemView);
            // Added once per holder, so recycled rows keep a single divider.
            recy_item_apply_sendback_skus.addItemDecoration(new DividerItemDecoration(mContext
                    , 0, mContext.getResources().getDimensionPixelOffset(R.dimen.px1), ContextCompat.getColor(mContext, R.color.color_ef_ef_ef)));
            tv_item_apply_sendback_company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read when the tap happens, so it follows the holder's
                        // current row.
                        mOnItemClickListener.onClickOpenCompany(v, getPosition());
                    }
                }
            });
            imgv_item_apply_sendback_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClickOpenPhoto(v, getPosition());
                    }
                }
            });
            // Reports every change to the tracking number, typed or set during binding, with the
            // full current text.
            edit_item_apply_sendback_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClickTextChange(getPosition(), s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public void setData(ArrayList<LGApplyAfterSaleLogistBean> list, int ifBackLeave) {
        mIfBackLeave = ifBackLeave;
        // Stores the caller's list itself rather than a copy, then redraws all rows.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Public and nullable; every callback checks it for null before use.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Each callback gets the position of the holder it came from. The text callback also gets the
     * full current tracking number.
     */
    public interface OnItemClickListener {
        void onClickOpenCompany(View view, int position);

        void onClickOpenPhoto(View view, int position);

        void onClickTextChange(int position, String content);
    }

    /**
     * Replaces any earlier listener. Passing null stops all three callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
