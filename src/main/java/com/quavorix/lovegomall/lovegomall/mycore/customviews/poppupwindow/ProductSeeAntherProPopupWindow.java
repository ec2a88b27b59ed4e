/*
 * Popup window holding a title, a close icon and a list, whose three fields carry binding
 * annotations by id. The constructor sets no content view or size, and showing it adds nothing to
 * plain PopupWindow behaviour.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;

public class ProductSeeAntherProPopupWindow extends PopupWindow {

    //生成View
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imgv_delete)
    ImageView imgvDelete;
    @BindView(R.id.recy_address)
    RecyclerView recyAddress;


    public ProductSeeAntherProPopupWindow(){

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
