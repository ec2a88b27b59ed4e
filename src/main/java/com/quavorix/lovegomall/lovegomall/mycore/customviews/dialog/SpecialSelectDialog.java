/*
 * Shows a title over a list of SpecialDialogBean rows, each with a content text and a tip text,
 * and hands the tapped bean to an OnSelectListener. The constructor inflates the select layout,
 * binds mData through SpecialSelectDialogAdapter, routes the show call through VdsAgent.showDialog
 * and then sets its content view, so an instance is visible once built. The window has a fixed
 * width and wraps its height to the content. refreshData replaces the title and rows in place.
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

public class SpecialSelectDialog extends AlertDialog {
    private Context mContext;
    private String noticeTitle;
    /**
     * Shared by the adapter and the click handler; refreshData reassigns both together, so a
     * position always maps into the list on screen.
     */
    List<SpecialDialogBean> mData;
    private RecyclerView recy_select_bank_list;
    private SpecialSelectDialogAdapter selectDialogAdapter;
    private TextView mTextViewTitle;
    private View dialogView;
    /**
     * Shows the dialog before returning, so the listener is set on the returned instance; taps
     * before that are ignored.
     */
    public SpecialSelectDialog(Context context, String noticeTitle, List<SpecialDialogBean> mData) {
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
        selectDialogAdapter = new SpecialSelectDialogAdapter(mData);

        recy_select_bank_list.setAdapter(selectDialogAdapter);

        // Added once here; refreshData leaves decorations alone, so dividers are not duplicated.
        recy_select_bank_list.addItemDecoration(new DividerNoBottomLineDecoration(getContext(), 0,
                (int)getContext().getResources().getDimension(R.dimen.px2), getContext().getResources().getColor(R.color.color_f3_f4_f8)));


        if(this instanceof Dialog) {
            VdsAgent.showDialog((Dialog)this);
        } else {
            show();
        }

        // Runs after the show call so that it replaces AlertDialog's own layout instead of being
        // overwritten by it. WRAP_CONTENT lets the height follow the number of rows, while the
        // width stays fixed.
        getWindow().setContentView(dialogView, new LinearLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.px619), LinearLayout.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        selectDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With two beans, a tap at position 1 passes mData.get(1). If mData is null or has
                // no item at that position, or no listener is set, nothing is called.
                if (onSelectListener != null
                        && mData != null
                        && position < mData.size()) {
                    onSelectListener.onItemClick(position, mData.get(position));
                }
            }
        });
    }

    /**
     * This updates the adapter and mData, so clicks read the list passed here.
     */
    public void refreshData(String noticeTitle, List<SpecialDialogBean> mData) {

        mTextViewTitle.setText(noticeTitle);
        this.mData = mData;
        selectDialogAdapter.setNewData(mData);
        selectDialogAdapter.notifyDataSetChanged();
    }

    // --------------------- 回调接口 ----------------------------
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onItemClick(int position, SpecialDialogBean item);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
