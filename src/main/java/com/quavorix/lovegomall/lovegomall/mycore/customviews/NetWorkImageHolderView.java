/*
 * A banner page holder: createView builds one ImageView with the scale type chosen in the
 * constructor, and UpdateUI loads each page's image string into that view through ImageManager.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

public class NetWorkImageHolderView implements Holder<String> {
    private ImageView imageView;
    private ImageView.ScaleType scaleType;

    public NetWorkImageHolderView(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        // The scale type is fixed per holder, so every view it creates uses the same one.
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        // data is the page's image string, passed straight to ImageManager for loading into the
        // view made in createView.
        ImageManager.loadImg(data, imageView);
    }
}
