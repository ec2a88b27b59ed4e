/*
 * Binds the sex RecyclerView and loads the sex string array into EditSexActivity; unbind clears
 * only the view field, and a second unbind throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class EditSexActivity_ViewBinding implements Unbinder {
    private EditSexActivity target;

    public EditSexActivity_ViewBinding(EditSexActivity target, View source) {
        this.target = target;

        target.recySex = Utils.findRequiredViewAsType(source, R.id.recy_sex, "field 'recySex'", RecyclerView.class);
        // The array is read from resources through the source view's context rather than from a
        // view.
        target.str_sex = source.getContext().getResources().getStringArray(R.array.sex);
    }

    @Override
    public void unbind() {
        EditSexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recySex = null;
    }
}
