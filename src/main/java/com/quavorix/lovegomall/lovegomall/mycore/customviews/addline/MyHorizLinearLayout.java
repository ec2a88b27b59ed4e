/*
 * Shows a horizontal row of after-sale photos, each loaded from its URL into an image cell added
 * to an inner container inflated from a layout file. A tap on any cell opens SeeBigPicActivity
 * with every URL in the list, the shared caption and the tapped position. Callers pass the whole
 * list through addImageArrayList, or one photo at a time through addImageView with its index.
 * removeAllViews empties only the inner container, so the row can be refilled afterwards.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.addline;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSalePhotoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.SeeBigPicActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyHorizLinearLayout extends LinearLayout {
    private Context mContext;
    /**
     * Container found inside the inflated layout; every photo cell is added here rather than to
     * this view directly.
     */
    private LinearLayout line_my_horizon_view;

    public MyHorizLinearLayout(Context mContext) {
        super(mContext, null);
        this.mContext = mContext;
        initView();
    }

    public MyHorizLinearLayout(Context mContext, AttributeSet attrs) {
        super(mContext, attrs, 0);
        this.mContext = mContext;
        initView();
    }

    public MyHorizLinearLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout as a child and returns this view, so the
        // lookup searches the attached layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_myhorizon_linear, this);
        line_my_horizon_view = (LinearLayout) view.findViewById(R.id.line_my_horizon_view);
    }

    public void addImageArrayList(String desc, ArrayList<CreatAfterSalePhotoBean> imgArrayList) {
        // The container is set by every constructor, so this re-inflation runs only if it is
        // somehow null, and would attach a second copy of the layout.
        if(null == line_my_horizon_view){
            initView();
        }
        // The loop index becomes each cell's index, so tapping the third photo opens the viewer at
        // position 2; a null list throws here.
        for (int i = 0; i < imgArrayList.size(); i++) {
            addImageView(desc,imgArrayList,imgArrayList.get(i),i);
        }
    }

    public void addImageView(final String desc, final ArrayList<CreatAfterSalePhotoBean> imgArrayList, CreatAfterSalePhotoBean path, final int index) {
        if (null == line_my_horizon_view) {
            initView();
        }
        // Inflated with a null parent, so the item root's XML layout params are ignored and the
        // container's defaults apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_horizon_view, null);
        ImageView imgv_myhorizon_photo = (ImageView) view.findViewById(R.id.imgv_myhorizon_photo);
        ImageManager.loadImg(path.getPicUrl(),imgv_myhorizon_photo);
        imgv_myhorizon_photo.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps do nothing when the shared list is null or empty.
                if (imgArrayList == null||imgArrayList.size() == 0) {
                    return;
                }
                //封装一个list集合
                List<String> listBanners = new ArrayList<String>();
                // The URL list is rebuilt from the shared list on every tap, so it reflects the
                // list's contents at tap time, not when the cell was added.
                for (CreatAfterSalePhotoBean url: imgArrayList) {
                    listBanners.add(url.getPicUrl());
                }
                Intent intent = new Intent(mContext, SeeBigPicActivity.class);
                // The cast works because the list is an ArrayList, which is Serializable.
                intent.putExtra("ProductBanners", (Serializable) listBanners);
                intent.putExtra("ProductTitle", desc);
                intent.putExtra("ProductIndex", index);
                mContext.startActivity(intent);
            }
        });
        line_my_horizon_view.addView(view);
    }

    @Override
    public void removeAllViews() {
        // Only the inner container is cleared; the inflated wrapper stays, so later addImageView
        // calls still have a target.
        if (line_my_horizon_view.getChildCount() > 0) {
            line_my_horizon_view.removeAllViews();
        }
    }
}
