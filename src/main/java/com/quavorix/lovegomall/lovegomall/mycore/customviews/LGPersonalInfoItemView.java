/*
 * Builds one settings-style row: a left label, an optional right text or round image, an arrow and
 * an optional bottom divider. Its XML attributes are read into fields first, then the layout is
 * inflated and initData applies those fields once. After construction the public setters switch
 * the right side between text and image, and each one hides the other.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LGPersonalInfoItemView extends RelativeLayout {

    private ImageView imgv_arrow;
    private CircleImageView imgv_value;
    private TextView tv_name,tv_value;
    private View view_line;

    /**
     * These fields are filled from the styled attributes during construction and are read only by
     * initData.
     */
    private String left_text;
    private int right_pic;
    private int right_pic_value;
    private String right_text_value;
    private boolean is_show_line;
    private LinearLayout ll_main;

    /**
     * This only stores the flag. The divider's visibility is applied by initData during
     * construction, so calling this later does not change the view.
     */
    public void setIs_show_line(boolean is_show_line) {
        this.is_show_line = is_show_line;
    }

    public LGPersonalInfoItemView(Context context) {
        this(context, null);
    }

    public LGPersonalInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initView, because initView ends in initData, which reads the
     * attribute fields.
     */
    public LGPersonalInfoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //初始化属性
        initAttrs(context, attrs);
        //初始化视图
        initView(context);
    }

    private void initView(Context cxt) {
        LayoutInflater.from(cxt).inflate(R.layout.view_lg_personal_info_item, this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_value = (TextView) findViewById(R.id.tv_value);
        imgv_arrow = (ImageView) findViewById(R.id.imgv_arrow);
        imgv_value = (CircleImageView) findViewById(R.id.imgv_value);
        view_line = findViewById(R.id.view_line);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        initData();
    }

    private void initData() {
        tv_name.setText(left_text);
        // A resource id of 0 means the attribute was not set, so the default arrow image is used.
        imgv_arrow.setImageResource(right_pic == 0 ? R.mipmap.arrow_right : right_pic);
        if (right_pic_value == 0){
            imgv_value.setVisibility(GONE);
        }else{
            imgv_value.setVisibility(VISIBLE);
            imgv_value.setImageResource(right_pic_value);
        }

        // The right text is hidden only when there is no text and no image. If an image id is set,
        // the text view stays visible even when its text is empty or null.
        if(StringUtils.isEmpty(right_text_value) && right_pic_value == 0){
            tv_value.setVisibility(GONE);
        }else{
            tv_value.setVisibility(VISIBLE);
            tv_value.setText(right_text_value);
        }

        if (!is_show_line) view_line.setVisibility(GONE);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LGPersonalInfoItemView);
        left_text = a.getString(1);
        right_text_value = a.getString(4);
        right_pic_value = a.getResourceId(3,0);
        right_pic = a.getResourceId(2,0);
        is_show_line = a.getBoolean(2,true);
    }

    /**
     * Setting text hides the round image, so the right side shows text or an image, never both.
     */
    public void setRightText(String value) {
        tv_value.setText(value);
        tv_value.setVisibility(VISIBLE);
        imgv_value.setVisibility(GONE);
    }

    public String getRightText(){
        return tv_value.getText().toString().trim();
    }

    /**
     * This is the mirror of setRightText: the bitmap is shown and the right text is hidden.
     */
    public void setRightImg(Bitmap bm){
        imgv_value.setImageBitmap(bm);
        tv_value.setVisibility(GONE);
        imgv_value.setVisibility(VISIBLE);
    }

    /**
     * Returning the view also switches the row to image mode, so callers can load an image into it
     * directly.
     */
    public ImageView getRightImageView(){
        tv_value.setVisibility(GONE);
        imgv_value.setVisibility(VISIBLE);
        return imgv_value;
    }

    /**
     * The colour goes to the inner ll_main container rather than to this RelativeLayout, so the
     * colour visible on screen follows the inflated content.
     */
    @Override
    public void setBackgroundColor(int color){
        ll_main.setBackgroundColor(color);
    }
}
