/*
 * Looks up seven views in an inflated layout by resource id and stores each one, cast to its
 * TextView or ImageView type, in the matching field of an OwnerMemberDetailActivity. The
 * constructor binds these fields and unbind releases them, and unbind may run only once per
 * binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OwnerMemberDetailActivity_ViewBinding implements Unbinder {
    private OwnerMemberDetailActivity target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws an error that names the quoted
     * field when the id is missing from source, so the layout must contain all seven ids.
     */
    public OwnerMemberDetailActivity_ViewBinding(OwnerMemberDetailActivity target, View source) {
        this.target = target;

        target.tv_member_detail_lovei =  Utils.findRequiredViewAsType(source, R.id.tv_member_detail_lovei, "field 'tv_member_detail_lovei'", TextView.class);
        target.tv_member_detail_mobile =   Utils.findRequiredViewAsType(source, R.id.tv_member_detail_mobile, "field 'tv_member_detail_mobile'", TextView.class);
        target.tv_member_detail_register_date = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_register_date, "field 'tv_member_detail_register_date'", TextView.class);
        target.tv_member_detail_jifen =  Utils.findRequiredViewAsType(source, R.id.tv_member_detail_jifen, "field 'tv_member_detail_jifen'", TextView.class);
        target.imgv_detail_head = Utils.findRequiredViewAsType(source, R.id.imgv_detail_head, "field 'imgv_detail_head'", ImageView.class);
        target.tv_detail_nick = Utils.findRequiredViewAsType(source, R.id.tv_detail_nick, "field 'tv_detail_nick'", TextView.class);
        target.imgv_member_type = Utils.findRequiredViewAsType(source, R.id.imgv_member_type, "field 'imgv_member_type'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind throw
        // IllegalStateException instead of touching the activity again.
        OwnerMemberDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, so a newly bound field needs a line
        // in both places.
        target.tv_member_detail_lovei = null;
        target.tv_member_detail_mobile = null;
        target.tv_member_detail_register_date = null;
        target.tv_member_detail_jifen = null;
        target.imgv_detail_head = null;
        target.tv_detail_nick = null;
        target.imgv_member_type = null;
    }
}
