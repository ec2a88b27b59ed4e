// Stand-in for NetEase NIM uikit's MsgViewHolderBase (com.netease.nim.uikit), which Maven Central
// does not serve: the base of a chat message cell. It makes the cell's view once and binds each
// message to it.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected Context context;
    protected View view;
    protected IMMessage message;

    /** Layout of the cell's content. */
    protected abstract int getContentResId();

    /** Looks up the views of the content once it is made. */
    protected abstract void inflateContentView();

    /** Shows {@link #message} in the content views. */
    protected abstract void bindContentView();

    /** Makes the cell's view (inflating getContentResId()). */
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getContentResId(), parent, false);
    }

    public View getView(LayoutInflater inflater, ViewGroup parent) {
        context = inflater.getContext();
        view = createContentView(inflater, parent);
        view.setTag(this);
        inflateContentView();
        return view;
    }

    public void refresh(IMMessage message) {
        this.message = message;
        bindContentView();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }
}
