// Stand-in for NetEase NIM uikit's MsgViewHolderUnknown (com.netease.nim.uikit), which Maven
// Central does not serve: the cell of a message of a type no holder knows.
package com.netease.nim.uikit.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    private TextView textView;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        TextView tv = new TextView(inflater.getContext());
        int pad = (int) (8 * inflater.getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    protected void inflateContentView() {
        textView = (TextView) view;
    }

    @Override
    protected void bindContentView() {
        textView.setText("未知类型消息");
    }
}
