/*
 * Renders one row per warehouse group of an order: the group name, its delivery fee, the sum of
 * product amount and fee, a delivery-mode label, its products and an editable remark. A row with
 * more than one valid product shows them in a nested horizontal list; a row with one shows that
 * product's name, specs, price, promotion corner images, activity tags and gifts. Text typed into
 * a row's remark box is written straight back into the item of the backing list, so whoever holds
 * that list can read the remarks later. The "more goods" button passes the row's product list and
 * the order type to the listener registered with setOnItemClickListener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart.ShopCartSkuActivityAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.InviteAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderProWareHourse;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderStorageListAdapater extends RecyclerView.Adapter<OrderStorageListAdapater.MyViewHolder>{

    private Context mContext;
    private List<OrderProWareHourse> proWareHourseList;
    private int orderType = 1;          //1-快递配送    2-门店自提
    /**
     * Adapter-wide store; binding only checks whether it is non-null, and only when orderType is
     * 2, to choose the pickup label.
     */
    private InviteAddressBean storeDto;
    private OnItemClickListener mListener;

    public OrderStorageListAdapater(Context context, List<OrderProWareHourse> proWareHourseList, int type, InviteAddressBean storeDto){
        this.mContext = context;
        this.orderType = type;
        this.storeDto = storeDto;
        // A null list becomes an empty one so getItemCount can be called right after construction.
        this.proWareHourseList = proWareHourseList == null ? new ArrayList<>() : proWareHourseList;
    }

    public void setProWareHourseList(List<OrderProWareHourse> proWareHourseList, int orderType, InviteAddressBean bean){
        // Unlike the constructor, a null list is stored as given, so callers are expected to pass
        // a non-null list here.
        this.proWareHourseList = proWareHourseList;
        this.orderType = orderType;
        this.storeDto = bean;
        // The list, order type and store can all change at once, so every row is rebound.
        notifyDataSetChanged();
    }


    /**
     * Stores the store on one item and rebinds only that row; a null list or a position past the
     * end is silently ignored.
     */
    public void setSingleItemDelivery(InviteAddressBean storeDto, int position){
        if(proWareHourseList == null || position >= proWareHourseList.size()){
            return;
        }
        proWareHourseList.get(position).setStoreDto(storeDto);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return proWareHourseList.size();
    }

    @Override
    public OrderStorageListAdapater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_storage_item, parent, false);
        OrderStorageListAdapater.MyViewHolder holder = new OrderStorageListAdapater.MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderStorageListAdapater.MyViewHolder holder, final int position) {

        // Skips positions that no longer exist in the current list.
        if(position >= proWareHourseList.size()){
            return;
        }
        final OrderProWareHourse proWareHourse = proWareHourseList.get(position);
        holder.tv_order_storage_name.setText(proWareHourse.getWrName());
        holder.tv_delivery_price.setText(TempUtils.getDifferentSizePriceStrLabel(proWareHourse.getSupplierAmount(),mContext.getResources().getDimensionPixelOffset(R.dimen.px28)));
        // The group total adds product amount and fee; for example, products 100 and fee 8 show
        // 108.
        holder.tv_order_storage_price.setText(TempUtils.getDifferentSizePriceStrLabel(
                proWareHourse.getProductsAmount() + proWareHourse.getSupplierAmount(),mContext.getResources().getDimensionPixelOffset(R.dimen.px28)));

        // Express is shown when the item's own store has a non-empty store address id and the type
        // is 1. Otherwise pickup is shown only when the adapter-wide store is set and the type is
        // 2; every other case, such as type 2 with no adapter store, falls back to express.
        if(proWareHourse.getStoreDto() != null && !TextUtils.isEmpty(proWareHourse.getStoreDto().getStoreAddrId()) && orderType == 1) {
            holder.tv_delivery_mode.setText("快递配送");
        }else {
            if (storeDto != null && orderType == 2) {
                holder.tv_delivery_mode.setText("门店自提");
            } else {
                holder.tv_delivery_mode.setText("快递配送");
            }
        }
        final List<LGShopCartProBean> shopCartProBeanList = proWareHourse.getValidProductList();
        // bindItemData returns early on a null list, which leaves the product views from this
        // holder's previous binding in place.
        holder.bindItemData(shopCartProBeanList);


        //编辑留言
        if(holder.remarkWatcher != null){
            // The watcher from this holder's previous binding must come off before setText, or
            // restoring this row's remark would fire it and write the text into the item at that
            // older position.
            holder.et_user_message.removeTextChangedListener(holder.remarkWatcher);
        }
        // The text is restored before the new watcher is attached, so restoring it does not
        // trigger a write-back.
        holder.et_user_message.setText(proWareHourse.getRemark());
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is captured at bind time, so it is checked against the list current
                // when the text changes, which setProWareHourseList may have shortened.
                if(proWareHourseList == null || proWareHourseList.size() <= position){
                    return;
                }
                // Writes the remark into whichever list the adapter holds at that moment.
                proWareHourseList.get(position).setRemark(s.toString());
            }
        };
        holder.et_user_message.addTextChangedListener(holder.remarkWatcher);

        // The click is only reported to the GrowingIO agent; no other action is taken.
        holder.rv_delivery_mode_select.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        holder.imgv_more_goods_open.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mListener != null){
                    // Hands over the product list and order type captured when this row was bound.
                    mListener.onShowMore(shopCartProBeanList, orderType);
                }
            }
        });
    }

    public void setOnItemClickListener( OnItemClickListener listener ){
        this.mListener = listener ;
    }

    public interface OnItemClickListener {
        void onShowMore(List<LGShopCartProBean> shopCartProBeanList, int orderType );
    }

    /**
     * Caches the row's views and keeps per-holder state that must survive recycling: the last
     * remark watcher and whether the nested list already has its divider.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private  TextView tv_order_storage_name, tv_delivery_mode, tv_delivery_price, tv_order_storage_price, tv_order_product_name, tv_order_product_discrption, tv_order_product_quanlity;
     private  TextView tv_activity_gift_title, tv_order_product_price;
    private  ImageView  imgv_more_goods_open, imgv_order_pro_pic, imgv_prometo_img, imgv_prometo_img_1, imgv_prometo_img_2, imgv_order_act_tag;
    private  EditText et_user_message;
    private  LinearLayout line_order_product_gift;
    private  RelativeLayout  rel_order_storage, rel_one_storage, rv_delivery_mode_select;
    private  RecyclerView rcy_order_storage, rcy_activity_gift, rcy_activity_list;
        /**
         * Replaced by a new adapter on every multi-product bind.
         */
        private OrderSingleImgeAdapter proListAdapater;
        /**
         * The watcher currently attached to et_user_message, kept so the next bind can detach it.
         */
        private TextWatcher remarkWatcher;
        private boolean decorated;

        public MyViewHolder(View view) {
            super(view);
            tv_order_storage_name = view.findViewById(R.id.tv_order_storage_name);
            rel_order_storage = view.findViewById(R.id.rel_order_storage);
            imgv_more_goods_open = view.findViewById(R.id.imgv_more_goods_open);
            rel_one_storage = view.findViewById(R.id.rel_one_storage);
            rcy_order_storage = view.findViewById(R.id.rcy_order_storage);
            tv_delivery_mode = view.findViewById(R.id.tv_delivery_mode);
            tv_delivery_price = view.findViewById(R.id.tv_delivery_price);
            et_user_message = view.findViewById(R.id.et_user_message);
            tv_order_storage_price = view.findViewById(R.id.tv_order_storage_price);
            rv_delivery_mode_select = view.findViewById(R.id.rv_delivery_mode_select);
            tv_order_product_name = view.findViewById(R.id.tv_order_product_name);
            tv_order_product_discrption = view.findViewById(R.id.tv_order_product_discrption);
            tv_order_product_quanlity = view.findViewById(R.id.tv_order_product_quanlity);
            tv_activity_gift_title = view.findViewById(R.id.tv_activity_gift_title);
            imgv_order_pro_pic = view.findViewById(R.id.imgv_order_pro_pic);
            imgv_prometo_img = view.findViewById(R.id.imgv_prometo_img);
            imgv_prometo_img_1 = view.findViewById(R.id.imgv_prometo_img_1);
            imgv_prometo_img_2 = view.findViewById(R.id.imgv_prometo_img_2);
            tv_order_product_price = view.findViewById(R.id.tv_order_product_price);
            imgv_order_act_tag = view.findViewById(R.id.imgv_order_act_tag);
            line_order_product_gift = view.findViewById(R.id.line_order_product_gift);
            rcy_activity_gift = view.findViewById(R.id.rcy_activity_gift);
            rcy_activity_list = view.findViewById(R.id.rcy_activity_list);
        }

        public void bindItemData(List<LGShopCartProBean> shopCartProBeanList) {
            if(shopCartProBeanList == null){
                return;
            }
            // With more than one product the nested list is used; otherwise the single-product
            // layout reads the first element, so a non-null list is expected to hold at least one
            // product.
            if (shopCartProBeanList.size() > 1) {
                rel_order_storage.setVisibility(View.VISIBLE);
                rel_one_storage.setVisibility(View.GONE);
                // A new adapter and layout manager are created on each bind, so the nested list
                // always reflects the current product list.
                proListAdapater = new OrderSingleImgeAdapter(mContext, shopCartProBeanList);
                rcy_order_storage.setHasFixedSize(true);
                rcy_order_storage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                // The divider is added only on the first bind of this holder, so recycled rows keep
                // a single one.
                if (!decorated) {
                    rcy_order_storage.addItemDecoration(new MyItemDecoration(mContext, R.drawable.my_divider_submit_bg));
                    decorated = true;
                }
                rcy_order_storage.setAdapter(proListAdapater);
            } else {
                rel_order_storage.setVisibility(View.GONE);
                rel_one_storage.setVisibility(View.VISIBLE);
                setOneSku(shopCartProBeanList.get(0));
            }
        }


        //只有一种商品的时候显示
        public void setOneSku(LGShopCartProBean proBean) {
            if(proBean == null){
                return;
            }
            tv_order_product_name.setText(proBean.getSkuName());

            // INVISIBLE rather than GONE keeps the spec line's space in the layout when the
            // cleaned spec text is empty.
            String clear = StringUtils.clearInvalidSpec(proBean.getSpecsValues());
            if(!TextUtils.isEmpty(clear)){
                tv_order_product_discrption.setVisibility(View.VISIBLE);
            }else{
                tv_order_product_discrption.setVisibility(View.INVISIBLE);
            }
            tv_order_product_discrption.setText(clear);

            ImageManager.loadImg(proBean.getMainImg(), imgv_order_pro_pic);
            // Quantity is shown with an "x " prefix, for example "x 3".
            tv_order_product_quanlity.setText("x " + proBean.getCount());
            // For activity type 5 the spec price is shown instead of the regular price.
            if (proBean != null && proBean.getSkuActivityBean() != null && proBean.getSkuActivityBean().getActivityType() == 5
                    ) {
                tv_order_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(proBean.getSpecPrice(),mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
            } else {
                tv_order_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(proBean.getPrice(),mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
            }
            // The activity tag image is hidden on every bind of a single product.
            imgv_order_act_tag.setVisibility(View.GONE);
            if (proBean.getSkuActivityBean() != null && proBean.getSkuActivityBean().getActivityTagList() != null && proBean.getSkuActivityBean().getActivityTagList().size() > 0) {


                // The activity tag list is split in two: image URLs for the corner badges and tags
                // for the horizontal tag list.
                GoodsDetailDataManager checkoutDataManager = new GoodsDetailDataManager();

                List<String> imgUrl = checkoutDataManager.getRightCornerTagList(proBean.getSkuActivityBean().getActivityTagList());

                List<LGActivityTag> proTagList = checkoutDataManager.getProTagList(proBean.getSkuActivityBean().getActivityTagList());

                // Only the first three URLs are shown, one per badge view, and unused views are
                // hidden; for example, two URLs show the first two badges and hide the third.
                if (imgUrl != null && imgUrl.size() > 0) {
                    imgv_prometo_img.setVisibility(View.VISIBLE);
                    ImageManager.loadImg(imgUrl.get(0), imgv_prometo_img);
                    if (imgUrl.size() > 1) {
                        imgv_prometo_img_1.setVisibility(View.VISIBLE);
                        ImageManager.loadImg(imgUrl.get(1), imgv_prometo_img_1);
                        if (imgUrl.size() > 2) {
                            imgv_prometo_img_2.setVisibility(View.VISIBLE);
                            ImageManager.loadImg(imgUrl.get(2), imgv_prometo_img_2);
                        } else {
                            imgv_prometo_img_2.setVisibility(View.GONE);
                        }
                    } else {
                        imgv_prometo_img_1.setVisibility(View.GONE);
                        imgv_prometo_img_2.setVisibility(View.GONE);
                    }
                } else {
                    imgv_prometo_img.setVisibility(View.GONE);
                    imgv_prometo_img_1.setVisibility(View.GONE);
                    imgv_prometo_img_2.setVisibility(View.GONE);
                }

                // The tag list gets a new adapter and horizontal layout manager on each bind, and
                // is hidden when no tags are returned.
                if (proTagList != null && proTagList.size() > 0) {
                    rcy_activity_list.setVisibility(View.VISIBLE);
                    ProActivityTagAdapter tagAdapter = new ProActivityTagAdapter(mContext, proTagList);
                    rcy_activity_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rcy_activity_list.setAdapter(tagAdapter);

                } else {
                    rcy_activity_list.setVisibility(View.GONE);
                }


            }else{
                // Without activity tags every badge view and the tag list are hidden, so a
                // recycled row does not keep an earlier product's promotions.
                rcy_activity_list.setVisibility(View.GONE);
                imgv_prometo_img.setVisibility(View.GONE);
                imgv_prometo_img_1.setVisibility(View.GONE);
                imgv_prometo_img_2.setVisibility(View.GONE);
            }


            // Gifts are listed vertically, and the gift container and its title are always shown
            // or hidden together.
            if (proBean != null && proBean.getGiftProList() != null && proBean.getGiftProList().size() > 0) {
                line_order_product_gift.setVisibility(View.VISIBLE);
                tv_activity_gift_title.setVisibility(View.VISIBLE);
                ShopCartSkuActivityAdapater giftAdapter = new ShopCartSkuActivityAdapater(mContext, proBean.getGiftProList());

                rcy_activity_gift.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rcy_activity_gift.setAdapter(giftAdapter);
            } else {
                line_order_product_gift.setVisibility(View.GONE);
                tv_activity_gift_title.setVisibility(View.GONE);
            }
        }
}
}
