/*
 * Title bar inflated from layout_top. It has left and right sections, each with an optional
 * UIImageView icon and text, and a centre area with text and an optional icon. Content comes from
 * the touview XML attributes or from setData. initView shows each piece only when it is non-null,
 * hides it otherwise, and routes clicks on both side sections to onClick, which forwards them to
 * OnTouClickListener. Every constructor inflates first through initUI, because all later steps
 * write into the views it finds.
 */
package com.quavorix.livelibrary.live.cusviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.livelibrary.R;

public class MyTouView extends LinearLayout implements View.OnClickListener {

    //两边的图标
    private UIImageView leftImageView;
    private UIImageView rightImageView;
    //文字
    private TextView centreTextView;
    private TextView leftTextView;
    private TextView rightTextView;

    private LinearLayout leftLayout, rightLayout, allLayout;
    private ImageView centreImageView;//中间图标

    private Drawable imgLeft = null;
    private Drawable imgCentre = null;
    private Drawable imgRight = null;


    private String textLeft = null;
    private String textCentre = null;
    private String textRight = null;

    /**
     * May stay null; clicks are then still reported to VdsAgent and go nowhere else.
     */
    private OnTouClickListener onTouClickListener = null;
    private Context mContext;

    /**
     * These are read only from XML. 0 counts as unset, so transparent black can never be applied
     * as a text colour.
     */
    private int leftColor;
    private int centreColor;
    private int rightColor;

    public interface OnTouClickListener {
        void onClickLeft(View v);

        void onClickRight(View v);
    }

    /**
     * The code-only path passes empty strings rather than nulls, so both side text views stay
     * visible but empty while all icons are hidden.
     */
    public MyTouView(Context context) {
        super(context);
        this.mContext = context;
        initUI();
        initData();
    }

    public MyTouView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initUI();
        initTypedArray(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MyTouView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initUI();
        initTypedArray(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyTouView(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initUI();
        initTypedArray(attrs);
    }

    /**
     * Absent attributes give null drawables and strings, and colour 0, so initView hides those
     * pieces and initTextColor leaves those colours alone.
     */
    private void initTypedArray(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.touview);
        imgCentre = typedArray.getDrawable(R.styleable.touview_tou_centre_image);
        imgLeft = typedArray.getDrawable(R.styleable.touview_tou_left_image);
        imgRight = typedArray.getDrawable(R.styleable.touview_tou_right_image);
        textLeft = typedArray.getString(R.styleable.touview_tou_left_text);
        textRight = typedArray.getString(R.styleable.touview_tou_right_text);
        textCentre = typedArray.getString(R.styleable.touview_tou_centre_text);
        leftColor = typedArray.getColor(R.styleable.touview_tou_left_text_color,0);
        centreColor = typedArray.getColor(R.styleable.touview_tou_centre_text_color,0);
        rightColor = typedArray.getColor(R.styleable.touview_tou_right_text_color,0);
        typedArray.recycle();
        initView();
        initTextColor();
    }

    private void initUI() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_top, this);
        leftImageView = (UIImageView) v.findViewById(R.id.img_left);
        leftTextView = (TextView) v.findViewById(R.id.text_left);
        rightImageView = (UIImageView) v.findViewById(R.id.img_right);
        rightTextView = (TextView) v.findViewById(R.id.text_right);
        centreTextView = (TextView) v.findViewById(R.id.text_centre);
        leftLayout = (LinearLayout) v.findViewById(R.id.lin_left);
        rightLayout = (LinearLayout) v.findViewById(R.id.lin_right);
        allLayout = (LinearLayout) v.findViewById(R.id.lin_all);
        centreImageView = (ImageView) v.findViewById(R.id.img_centre);

    }

    private void initData() {

        // Empty strings, not null, keep the text views visible and keep the side backgrounds
        // unchanged.
        setData(null, null, null, "", "", "");
    }

    /**
     * The drawables come in the order left, right, centre, but the strings come in the order left,
     * centre, right. Text colours are not reapplied here.
     */
    public void setData(Drawable left, Drawable right, Drawable center, String leftText, String centre, String rightText) {
        imgCentre = center;
        imgLeft = left;
        imgRight = right;
        textLeft = leftText;
        textCentre = centre;
        textRight = rightText;
        initView();

    }

    /**
     * Updates text only. A text view hidden earlier because its text was null stays GONE.
     */
    public void setCentreText(String content) {
        textCentre = content;
        centreTextView.setText(content);
    }

    public void setLeftText(String content) {
        textLeft = content;
        leftTextView.setText(content);
    }

    public void setRightText(String content) {
        textRight = content;
        rightTextView.setText(content);
    }

    /**
     * A piece is VISIBLE exactly when its field is non-null; an empty string still counts as
     * present.
     */
    private void initView() {
        if (textLeft != null) {
            leftTextView.setText(textLeft);
            leftTextView.setVisibility(VISIBLE);
        } else {
            leftTextView.setVisibility(GONE);
        }
        if (textRight != null) {
            rightTextView.setText(textRight);
            rightTextView.setVisibility(VISIBLE);
        } else {
            rightTextView.setVisibility(GONE);
        }
        if (imgLeft != null) {
            leftImageView.setImageDrawable(imgLeft);
            leftImageView.setVisibility(VISIBLE);
        } else {
            leftImageView.setVisibility(GONE);
        }
        if (imgCentre != null) {
            centreImageView.setImageDrawable(imgCentre);
            centreImageView.setVisibility(VISIBLE);
        } else {
            centreImageView.setVisibility(GONE);
        }
        if (imgRight != null) {
            rightImageView.setImageDrawable(imgRight);
            rightImageView.setVisibility(VISIBLE);
        } else {
            rightImageView.setVisibility(GONE);
        }
        // Only clears the background when a side has neither text nor icon. Nothing restores it if
        // content is set later.
        if (textLeft == null && imgLeft == null) {
            leftLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }
        if (textRight == null && imgRight == null) {
            rightLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }
        centreTextView.setText(textCentre);
        // Setting the same listener again on each call is harmless, since a view holds one click
        // listener.
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    public void initTextColor() {

        if (leftColor!=0)
            leftTextView.setTextColor(leftColor);
        if (centreColor!=0)
            centreTextView.setTextColor(centreColor);
        if (rightColor!=0)
            rightTextView.setTextColor(rightColor);
    }

    /**
     * 设置背景颜色值
     *
     * @param alpha 背景透明度
     */
    public void setBackgroundAlpha(int alpha) {
        // Relies on allLayout having a background drawable. Alpha runs from 0, fully transparent,
        // to 255, opaque; 128 is about half.
        allLayout.getBackground().setAlpha(alpha);//0~255透明度值
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both side sections share this listener, so the clicked view's id decides which callback
        // fires.
        if (view.getId() == R.id.lin_left) {
            if (onTouClickListener != null)
                onTouClickListener.onClickLeft(view);

        } else if (view.getId() == R.id.lin_right) {
            if (onTouClickListener != null)
                onTouClickListener.onClickRight(view);
        }
    }

    public void setOnTouClickListener(OnTouClickListener onTouClickListener) {
        this.onTouClickListener = onTouClickListener;
    }

    /**
     * 得到现在titleLayout中的文字
     */
    public String getCentreText() {
        // Reads the view, not the field, so it reflects whichever setter ran last; TextView turns
        // null text into "".
        return centreTextView.getText().toString();
    }
}
