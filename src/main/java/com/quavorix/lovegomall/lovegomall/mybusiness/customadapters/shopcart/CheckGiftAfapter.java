/*
 * Lists the gifts a shopper has picked as rows of name and count, each with a delete button. A tap
 * on that button goes to one listener along with the row position. setData replaces the contents
 * and redraws. onBindViewHolder fills a row and installs a fresh delete handler each time it
 * binds.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftSkuBean;

import java.util.ArrayList;
import java.util.List;

public class CheckGiftAfapter extends RecyclerView.Adapter<CheckGiftAfapter.MyHolder> {

    /**
     * Always this one list: setData copies entries into it, so the caller's list can change later
     * without affecting the rows until setData runs again.
     */
    private List<ActiveGiftSkuBean> mList = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener mListener;

    public CheckGiftAfapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checked_gift, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // mList is never reassigned, only refilled, so it is never null and needs no null test
        // before get.
        holder.tv_gift_sku_name.setText(mList.get(position).getSkuName());
        // The count is shown with an x prefix; for example, a selectNum of 2 gives x2.
        holder.tv_gift_sku_count.setText("x" + mList.get(position).getSelectNum());

        // The listener is replaced on every bind, so a tap carries this row's position as captured
        // at bind time.
        holder.tv_gift_sku_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null)
                    mListener.onDelectItemClick(view, position);
            }
        });
    }

    public void setData(ArrayList<ActiveGiftSkuBean> list) {
        // Clearing before addAll replaces rather than appends: a list of 3 arriving after a list
        // of 5 leaves 3 rows.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onDelectItemClick(View view, int position);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_gift_sku_name)
        TextView tv_gift_sku_name;
        @BindView(R.id.tv_gift_sku_count)
        TextView tv_gift_sku_count;
        @BindView(R.id.tv_gift_sku_delect)
        TextView tv_gift_sku_delect;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
