/*
 * Builds a vertical list of after-sale conversation records inside a container inflated from a
 * layout file. addTextRecordList picks a form for each record: a "key：value" text line, or a label
 * line followed by a MyHorizLinearLayout photo row. addTextViewRecord and addTextView share the
 * same colour and size styling. removeAllViews clears only the inner container, so the view can be
 * filled again.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.addline;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleTalkRecordBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSalePhotoBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ScreenUtils;

import java.util.ArrayList;

public class MyLinearLayout extends LinearLayout {
    private Context mContext;
    /**
     * Container found inside the inflated layout; every text line and photo row goes here.
     */
    private LinearLayout line_my_linear_view;

    public MyLinearLayout(Context mContext) {
        super(mContext, null);
        this.mContext = mContext;
        initView();
    }

    public MyLinearLayout(Context mContext, AttributeSet attrs) {
        super(mContext, attrs, 0);
        this.mContext = mContext;
        initView();
    }

    public MyLinearLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_my_linear, this);
        line_my_linear_view = (LinearLayout) view.findViewById(R.id.line_my_linear_view);
    }

    public void addTextRecordList(ArrayList<AfterSaleTalkRecordBean> textArrayList ) {
        if (null == line_my_linear_view) {
            initView();
        }
        // Chooses per record. With key "Reason" and value "x", one line "Reason：x" is added. With
        // an empty value and a non-null photo list, "Reason：" is added, then a photo row. Records
        // with neither are skipped. An empty photo list still adds the label line but no row.
        for (AfterSaleTalkRecordBean el : textArrayList) {
            if(!TextUtils.isEmpty(el.getLabelValue())){
                addTextViewRecord( el);
            }else if(el.getPicLabelValue() != null){
                // The separator is a full-width colon, the same one used in addTextViewRecord.
                addTextView(el.getLabelKey()+"：");
                addImageViewRecord(el.getLabelKey(),el.getPicLabelValue());
            }
        }
    }

    public void addTextViewRecord( AfterSaleTalkRecordBean el) {
        if (null == line_my_linear_view) {
            initView();
        }
        int danei_text_color = mContext.getResources().getColor(R.color.color_51_51_51);
        // The px26 dimension in pixels is converted to sp because setTextSize(float) reads its
        // argument as sp. The conversion returns an int, so fractional sizes are truncated.
        int size = getResources().getDimensionPixelSize(R.dimen.px26);
        int content_size = ScreenUtils.px2sp(size);
        TextView textView = new TextView(mContext);
        textView.setText(el.getLabelKey()+"："+el.getLabelValue());
        textView.setTextColor(danei_text_color);
        textView.setTextSize(content_size);
        line_my_linear_view.addView(textView);
    }

    public void addImageViewRecord(String desc,ArrayList<CreatAfterSalePhotoBean> path) {
        if (null == line_my_linear_view) {
            initView();
        }
        if (path!=null&&path.size()>0){
            // Each call builds a new photo row. desc becomes the caption shown when a photo in
            // that row is tapped.
            MyHorizLinearLayout myHorizLinearLayout = new MyHorizLinearLayout(mContext);
            myHorizLinearLayout.addImageArrayList(desc,path);
            line_my_linear_view.addView(myHorizLinearLayout);
        }
    }

    public void addTextView(String text) {
        if (null == line_my_linear_view) {
            initView();
        }
        // Same styling as addTextViewRecord, but sets the given text without adding a separator.
        int danei_text_color = mContext.getResources().getColor(R.color.color_51_51_51);
        int size = getResources().getDimensionPixelSize(R.dimen.px26);
        int content_size = ScreenUtils.px2sp(size);
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(danei_text_color);
        textView.setTextSize(content_size);
        line_my_linear_view.addView(textView);
    }

    @Override
    public void removeAllViews() {
        // Only the inner container is cleared, so records can be added again after clearing.
        if (line_my_linear_view.getChildCount() > 0) {
            line_my_linear_view.removeAllViews();
        }
    }
}
