/*
 * Shows each card voucher with its face value, its price, an activity label chosen by activity
 * type, and a minus/plus counter limited by the voucher's stock. Each bind resets the counter from
 * the item's selected count, clamped to stock. A plus tap that goes past stock is rolled back with
 * a toast. Any other tap stores the counter value on the item and calls the delegate if one is
 * registered, so the caller can total the selection.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGVirtualCardVoucher;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGNumMinusAddDelayView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.List;

public class VirtualProductTicketAdapter extends BaseQuickAdapter<LGVirtualCardVoucher,BaseViewHolder>{

    private Context mContext;
    private VirtualProductTicketAdapterDelegate delegate;

    public VirtualProductTicketAdapter(List<LGVirtualCardVoucher> data, Context context) {
        super(R.layout.item_virtual_product_card_voucher, data);
        this.mContext = context;
    }

    public void regisDelegate(VirtualProductTicketAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    public void unRegisDelegate() {
        this.delegate = null;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LGVirtualCardVoucher item) {
        // The face value goes through parseFloatRemoveEndZero before "元" is added.
        helper.setText(R.id.tv_vitual_card_value, ConvertUtils.parseFloatRemoveEndZero(item.getVirCardValue()) + "元");
        // The price label is built by TempUtils with the pixel size taken from the px28 dimension.
        helper.setText(R.id.tv_vitual_card_price, TempUtils.getDifferentSizePriceStrLabel(item.getVirCardPrice(),mContext.getResources().getDimensionPixelOffset(R.dimen.px28)));

        if (item.getProductActBean() != null){
            ((TextView)helper.getView(R.id.tv_vitual_card_activity)).setVisibility(View.VISIBLE);
            // Activity types 1 to 5 each get a fixed label; any other type hides the label.
            switch (item.getProductActBean().getActivityType()){
                case 1:
                    // The label is made visible above, so a recycled row that was hidden for one
                    // item shows again for later items with an activity.
                    helper.setText(R.id.tv_vitual_card_activity,"满额直降");
                    break;
                case 2:
                    helper.setText(R.id.tv_vitual_card_activity,"满件打折");
                    break;
                case 3:
                    helper.setText(R.id.tv_vitual_card_activity,"满额赠送");
                    break;
                case 4:
                    helper.setText(R.id.tv_vitual_card_activity,"满件赠送");
                    break;
                case 5:
                    helper.setText(R.id.tv_vitual_card_activity,"限时特价");
                    break;
                default:
                    ((TextView)helper.getView(R.id.tv_vitual_card_activity)).setVisibility(View.GONE);
                    break;
            }
        } else {
            ((TextView)helper.getView(R.id.tv_vitual_card_activity)).setVisibility(View.GONE);
        }

        final LGNumMinusAddDelayView addDelayView = (LGNumMinusAddDelayView) helper.getView(R.id.numview_plus_add);
        // With stock, the counter's maximum is one above stock, so a plus tap can go one past
        // stock and the click handler then rolls it back; for example, stock 3 gives a maximum of
        // 4. Without stock the maximum is 0, so the counter cannot rise.
        if (item.getCardStock() > 0){
            helper.setTextColor(R.id.tv_vitual_card_price,mContext.getResources().getColor(R.color.color_2d_2d_2d));
            helper.setBackgroundRes(R.id.tv_vitual_card_value, R.mipmap.coupon_sku_name_img);
            addDelayView.setMinNum(0);
            addDelayView.setMaxNum(item.getCardStock() + 1);
        } else {
            helper.setTextColor(R.id.tv_vitual_card_price,mContext.getResources().getColor(R.color.color_BB_BB_BB));
            helper.setBackgroundRes(R.id.tv_vitual_card_value, R.mipmap.coupon_sku_name_img_gray);
            addDelayView.setMinNum(0);
            addDelayView.setMaxNum(0);
        }

        // Reset first because the counter view is recycled. A selected count above stock shows as
        // the stock value (5 with stock 3 shows 3), and 0 or less shows 0. The item's stored count
        // is not changed by this clamp.
        addDelayView.setNum(0);
        if (item.getSelectedNum() > 0 && item.getSelectedNum() <= item.getCardStock()){
            addDelayView.setNum(item.getSelectedNum());
        } else if (item.getSelectedNum() > 0 && item.getSelectedNum() > item.getCardStock()){
            addDelayView.setNum(item.getCardStock());
        }

        addDelayView.setOnChangListen(new LGNumMinusAddDelayView.OnChangListen() {
            // Left empty; only button taps update the item.
            @Override
            public void onNumChanges(int num, boolean isAdd) {

            }

            @Override
            public void onClickJiaJian(int num, boolean isAdd) {
                if (isAdd){
                    // For example, stock 3 and a plus tap from 3 gives 4, which is put back to 3
                    // with a toast; the item is set to 3 and the delegate is not called for this
                    // tap.
                    if (addDelayView.getNum() > item.getCardStock()){
                        int currNum = addDelayView.getNum() - 1;
                        addDelayView.setNum(currNum);
                        ToastUtil.showToastMessage(mContext,"库存不足哦~");
                        item.setSelectedNum(addDelayView.getNum());
                        return;
                    }
                }
                // The item's count is stored whether or not a delegate is registered; only the
                // notification depends on it.
                if (delegate != null){item.setSelectedNum(addDelayView.getNum());delegate.onSelectedNumChange();} else {item.setSelectedNum(addDelayView.getNum());}
            }

            @Override
            public void onFocusChange(EditText editText, Boolean hasFocus) {

            }

            @Override
            public void onToMin(int num) {

            }

            @Override
            public void onToMax(int num) {

            }

        });
    }

    /**
     * Carries no data; the delegate is expected to read the selected counts from the voucher
     * items.
     */
    public interface VirtualProductTicketAdapterDelegate{
        void onSelectedNumChange();
    }
}
