/*
 * Shows a title and a list of strings in a fixed-size modal dialog and reports which row was
 * tapped. The constructor inflates the layout, binds mData to a RecyclerView through
 * SelectDialogAdapter, routes the show call through VdsAgent.showDialog and then installs its own
 * content view, so a new instance is already on screen. Taps go to an OnSelectListener with the
 * index and the string read from mData. refreshData swaps the title and the list in place without
 * building a new dialog.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerNoBottomLineDecoration;

import java.util.List;

public class SelectDialog extends AlertDialog {

    private Context mContext;
    private String noticeTitle;

    /**
     * Read by the click handler to turn a position into its item; refreshData replaces it along
     * with the adapter's list so the two stay in step.
     */
    List<String> mData;

    private RecyclerView recy_select_bank_list;
    private SelectDialogAdapter selectDialogAdapter;

    private TextView mTextViewTitle;


    private View dialogView;

    /**
     * The dialog is shown inside this call, so the listener is set on the returned instance, and
     * taps are ignored until setOnSelectListener has been called.
     */
    public SelectDialog(Context context, String noticeTitle, List<String> mData) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.noticeTitle = noticeTitle;
        this.mData = mData;
        initUi();
        initListener();
    }

    private void initUi() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_dialog, null);

        mTextViewTitle = dialogView.findViewById(R.id.tvDialogConfirmTitle);
        recy_select_bank_list = dialogView.findViewById(R.id.recy_select_bank_list);

        mTextViewTitle.setText(noticeTitle);

        // 初始化RecyclerView布局
        recy_select_bank_list.setLayoutManager(new LinearLayoutManager(mContext));
        // 初始化适配器
        selectDialogAdapter = new SelectDialogAdapter(mData);

        recy_select_bank_list.setAdapter(selectDialogAdapter);

        // Added only here and not in refreshData, so refreshing never stacks extra dividers.
        recy_select_bank_list.addItemDecoration(new DividerNoBottomLineDecoration(getContext(), 0,
                (int)getContext().getResources().getDimension(R.dimen.px2), getContext().getResources().getColor(R.color.color_f3_f4_f8)));


        if(this instanceof Dialog) {
            VdsAgent.showDialog((Dialog)this);
        } else {
            show();
        }

        // This must come after the show call, because AlertDialog installs its own layout when
        // first shown and that would replace a view set earlier. Width and height come from the
        // px619 and px350 dimensions, whatever the number of rows.
        getWindow().setContentView(dialogView, new LinearLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.px619), (int)getContext().getResources().getDimension(R.dimen.px350)));
        setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        selectDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With three items, a tap at position 2 delivers mData.get(2). A position of 3 or
                // more, a null list or a missing listener drops the tap.
                if (onSelectListener != null
                        && mData != null
                        && position < mData.size()) {
                    onSelectListener.onItemClick(position, mData.get(position));
                }
            }
        });
    }

    /**
     * Both the adapter and mData receive the new list, so later clicks look up items in the new
     * list.
     */
    public void refreshData(String noticeTitle, List<String> mData) {

        this.mData = mData;
        // Only the view changes; the noticeTitle field keeps the constructor's value.
        mTextViewTitle.setText(noticeTitle);
        selectDialogAdapter.setNewData(mData);
        selectDialogAdapter.notifyDataSetChanged();
    }

    // --------------------- 回调接口 ----------------------------
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onItemClick(int position, String item);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
