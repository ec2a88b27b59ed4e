/*
 * Row holder for brand content rows: the constructor looks up the name text, the check image and
 * the row container once, so binding can reach them without searching the view tree again.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

public class BrandIndexHolder  extends RecyclerView.ViewHolder{
        private TextView tv_brand;
        private ImageView image_check_out;
        private RelativeLayout rl_brand_item;
/**
 * The ids must match the brand row layout that the adapter inflates.
 */
public BrandIndexHolder(View itemView) {
        super(itemView);
        tv_brand=(TextView)itemView.findViewById(R.id.tv_name);
        image_check_out=(ImageView) itemView.findViewById(R.id.imgv_select);
        rl_brand_item=(RelativeLayout)itemView.findViewById(R.id.rl_brand_item);
        }

    public TextView getTv_brand() {
        return tv_brand;
    }

    public ImageView getImage_check_out() {
        return image_check_out;
    }
}
