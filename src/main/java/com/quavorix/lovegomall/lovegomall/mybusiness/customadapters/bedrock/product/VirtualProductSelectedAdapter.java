/*
 * Lists the SKUs the user has chosen as numbered packages, each showing its selected spec text and
 * card text. A package is greyed out and given a stock warning when the SKU's inventory type is 1,
 * when it has no voucher list, or when any of its vouchers has inventory type 1. The warning names
 * the flagged vouchers. The delete control hands the item to the delegate, which decides what to
 * remove.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGVirtualCardVoucher;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class VirtualProductSelectedAdapter extends BaseQuickAdapter<LGProSkuBean,BaseViewHolder>{

    private Context mContext;
    private VirtualProductSelectedAdapterDelegate delegate;

    public void regisDelegate(VirtualProductSelectedAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    public void unRegisDelegate() {
        this.delegate = null;
    }

    public VirtualProductSelectedAdapter( Context mContext, List<LGProSkuBean> data) {
        super(R.layout.item_virtual_product_selected_list,data);

        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LGProSkuBean item) {
        if (item == null){return;}

        String selectedVirtualSpec = item.getSelectedVirtualSpec();
        String selectedVirtualCard = item.getSelectedVirtualCard();
        // The package number is the row position plus one, so the row at position 0 reads "套餐1";
        // the same number is used in the stock warning.
        helper.setText(R.id.tv_vitual_selected_pro,"套餐" + (helper.getAdapterPosition()+1) + "：" + selectedVirtualSpec);
        helper.setText(R.id.tv_vitual_selected_card,"购买券：" + selectedVirtualCard);

        // A null voucher list also counts as short of stock. When only the SKU's own flag is 1 and
        // no voucher is flagged, the voucher part of the warning is empty.
        if (item.getHasInventoryType() == 1 || !hasValidVoucherStock(item)){//卡券库存不足,该套餐不能参与结算
            helper.getView(R.id.tv_virtual_selected_stock_less).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_virtual_selected_stock_less,getValidVoucherStr(item) + "库存不足，" + "套餐" + (helper.getAdapterPosition() + 1) + " 不参与结算");
            helper.setTextColor(R.id.tv_vitual_selected_pro,mContext.getResources().getColor(R.color.color_BB_BB_BB));
            helper.setTextColor(R.id.tv_vitual_selected_card,mContext.getResources().getColor(R.color.color_BB_BB_BB));
        } else {
            // Clears and hides the warning and resets both colours, so a recycled row from a
            // short-stock package does not keep its grey text.
            helper.setText(R.id.tv_virtual_selected_stock_less,"");
            helper.getView(R.id.tv_virtual_selected_stock_less).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_vitual_selected_pro,mContext.getResources().getColor(R.color.color_2d_2d_2d));
            helper.setTextColor(R.id.tv_vitual_selected_card,mContext.getResources().getColor(R.color.color_F3_38_38));
        }

        // Replaced on each bind so the delegate gets the item now shown in this row.
        helper.getView(R.id.lv_virtual_selected_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (delegate != null){delegate.deleteItem(item);}
            }
        });
    }

    public interface VirtualProductSelectedAdapterDelegate{
        void deleteItem(LGProSkuBean proSkuBean);
    }

    /**
     * True for an empty voucher list, false for a null one, and false as soon as any voucher has
     * inventory type 1.
     */
    private boolean hasValidVoucherStock(LGProSkuBean proSkuBean){
        if (proSkuBean == null || proSkuBean.getVirtualCardVoucherList() == null){
            return false;
        } else {
            for (LGVirtualCardVoucher voucher : proSkuBean.getVirtualCardVoucherList()){
                if (voucher.getHasInventoryType() == 1){
                    return false;
                }
            }
            return true;
        }

    }

    /**
     * Builds the warning prefix from vouchers with inventory type 1: one such voucher gives its
     * formatted value plus "元券", two give both labels joined by a full-width comma, and none or a
     * null list gives "".
     */
    private String getValidVoucherStr(LGProSkuBean proSkuBean){
        if (proSkuBean == null || proSkuBean.getVirtualCardVoucherList() == null){
            return "";
        } else {
            List<String> list = new ArrayList<>();
            for (LGVirtualCardVoucher voucher : proSkuBean.getVirtualCardVoucherList()){
                if (voucher.getHasInventoryType() == 1){
                    list.add(ConvertUtils.getPriceFloatFormat(voucher.getVirCardValue()) + "元券");
                }
            }

            String content = "";
            // The single-item branch gives the same result as the loop would; the loop adds a
            // comma after every label except the last.
            if (list.size() == 1){
                content = list.get(0);
            } else if (list.size() > 0){
                for (int i=0;i<list.size();i++){
                    content = (i == list.size() - 1)?(content + list.get(i)):(content + list.get(i) + "，");
                }
            }

            return content;
        }

    }
}
