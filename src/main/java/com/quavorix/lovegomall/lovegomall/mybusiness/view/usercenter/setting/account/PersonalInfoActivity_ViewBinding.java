/*
 * Binds the four profile rows of PersonalInfoActivity by id and routes each row's click to
 * onViewClicked, then undoes both on unbind. The constructor needs an inflated layout, because
 * each required lookup fails if its id is absent. The binder keeps its own reference to every
 * clicked view so unbind can detach the listeners after the activity's fields are nulled.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPersonalInfoItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    /**
     * Held only so unbind can remove the click listener from each of the four views.
     */
    private View view2131298984;
    private View view2131298992;
    private View view2131298997;
    private View view2131298977;

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method description when the id is
        // missing; castView checks that the view is an LGPersonalInfoItemView.
        view = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead' and method 'onViewClicked'");
        target.viewHead = Utils.castView(view, R.id.view_head, "field 'viewHead'", LGPersonalInfoItemView.class);
        view2131298984 = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_nick_name, "field 'viewNickName' and method 'onViewClicked'");
        target.viewNickName = Utils.castView(view, R.id.view_nick_name, "field 'viewNickName'", LGPersonalInfoItemView.class);
        view2131298992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_sex, "field 'viewSex' and method 'onViewClicked'");
        target.viewSex = Utils.castView(view, R.id.view_sex, "field 'viewSex'", LGPersonalInfoItemView.class);
        view2131298997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_birthday, "field 'viewBirthday' and method 'onViewClicked'");
        target.viewBirthday = Utils.castView(view, R.id.view_birthday, "field 'viewBirthday'", LGPersonalInfoItemView.class);
        view2131298977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHead = null;
        target.viewNickName = null;
        target.viewSex = null;
        target.viewBirthday = null;

        // The listeners are removed so the views no longer hold references back to the activity.
        view2131298984.setOnClickListener(null);
        view2131298984 = null;
        view2131298992.setOnClickListener(null);
        view2131298992 = null;
        view2131298997.setOnClickListener(null);
        view2131298997 = null;
        view2131298977.setOnClickListener(null);
        view2131298977 = null;
    }
}
