/*
 * Shows bank cards in a RecyclerView, one row per BankCardModel with card number, bank name, owner
 * and bank logo, and passes row taps and delete taps to a registered BankAccountListener. The
 * adapter keeps the list given to the constructor by reference, so refreshData clears and refills
 * that same list and the caller sees the change. Each click handler reads the listener when the
 * tap happens, so the listener can be set before or after rows are shown; taps made while it is
 * null are dropped.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class SelectBankListAdapter extends RecyclerView.Adapter<SelectBankListAdapter.SelectBankListHolder> {

    /**
     * Backing list, held by reference rather than copied. It may be null: getItemCount then
     * reports 0, and refreshData creates a new list.
     */
    List<BankCardModel> bankCardModelList;
    Context mContext;
    /**
     * Null until setOnBankAccountItemListener is called.
     */
    BankAccountListener bankAccountListener;

    public SelectBankListAdapter(Context context, List<BankCardModel> bankCardModelList) {
        this.bankCardModelList = bankCardModelList;
        this.mContext = context;
    }

    @Override
    public SelectBankListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_select_bank, parent, false);
        return new SelectBankListHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectBankListHolder holder, int position) {
        // With an empty or null list nothing is bound, which matches getItemCount returning 0.
        if (bankCardModelList != null && bankCardModelList.size() > 0) {
            // The card number is wrapped in a prefix and parentheses, so "1234" shows as
            // "(尾号1234)".
            holder.tv_bank_card_num.setText("(尾号" + bankCardModelList.get(position).getCardNum() + ")");
            holder.tv_bank_name.setText(bankCardModelList.get(position).getBankName());
            holder.tv_bank_owner.setText(bankCardModelList.get(position).getOwner());
            ImageManager.loadImg(bankCardModelList.get(position).getBankUrl(), holder.imgv_card_img);
            // A new listener replaces the holder's previous one on every bind. The captured
            // position is the bind-time index, and it stays current because refreshData rebinds
            // every row.
            holder.rl_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener is read at tap time, not bind time, so a listener set after the
                    // rows are bound still receives taps.
                    if (bankAccountListener != null) {
                        bankAccountListener.onItemClick(position, bankCardModelList.get(position));
                    }
                }
            });

            holder.tv_cart_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (bankAccountListener != null) {
                        // The argument order differs from onItemClick: the model comes first, then
                        // the position.
                        bankAccountListener.onItemDelete(bankCardModelList.get(position),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bankCardModelList == null ? 0 : bankCardModelList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds do not search the view tree again.
     */
    protected class SelectBankListHolder extends RecyclerView.ViewHolder {
        ImageView imgv_card_img;
        TextView tv_bank_owner, tv_bank_card_num, tv_bank_name;
        RelativeLayout rl_item_layout;
        TextView tv_cart_delete;

        public SelectBankListHolder(View itemView) {
            super(itemView);
            imgv_card_img = (ImageView) itemView.findViewById(R.id.imgv_card_img);
            tv_bank_owner = (TextView) itemView.findViewById(R.id.tv_bank_owner);
            tv_bank_card_num = (TextView) itemView.findViewById(R.id.tv_bank_card_num);
            tv_bank_name = (TextView) itemView.findViewById(R.id.tv_bank_name);
            rl_item_layout = (RelativeLayout) itemView.findViewById(R.id.rl_item_layout);
            tv_cart_delete = (TextView)itemView.findViewById(R.id.tv_cart_delete);
        }
    }

    /**
     * Callback for row taps and delete taps. Both methods receive the row's BankCardModel and its
     * position.
     */
    public interface BankAccountListener {
        void onItemClick(int position, BankCardModel bankCardModel);
        void onItemDelete(BankCardModel bankCardModel,int position);
    }

    /**
     * Replaces the contents in place and redraws every row. bankCardList must not be null, because
     * ArrayList.addAll throws NullPointerException on a null collection.
     */
    public void refreshData(List<BankCardModel> bankCardList) {
        if (bankCardModelList == null) {
            bankCardModelList = new ArrayList<>();
        } else {
            bankCardModelList.clear();
        }
        bankCardModelList.addAll(bankCardList);
        // A full refresh is used because no per-item change information is tracked.
        notifyDataSetChanged();
    }

    public void setOnBankAccountItemListener(BankAccountListener bankAccountListener) {
        this.bankAccountListener = bankAccountListener;
    }
}
