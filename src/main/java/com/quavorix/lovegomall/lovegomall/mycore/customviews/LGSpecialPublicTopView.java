/*
 * Inflates a top-bar layout into this LinearLayout and wires its left and right image buttons, a
 * message-count badge, a search view and a title text. Button clicks and the search view's focus
 * event are passed to one registered delegate, and nothing is passed on while none is registered.
 * The search view reference is only set inside initLisenners, which the constructor calls after
 * its other lookups, so it is assigned before any public method runs. Other setters swap the
 * search view for a title, change button images and change the bar's background.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class LGSpecialPublicTopView extends LinearLayout implements View.OnClickListener {

    /**
     * Single listener: registering again replaces the previous one, and it may stay null.
     */
    private LGPublicTopView.LSPublicTopViewDelegate delegate;
    public void regisDelegate(LGPublicTopView.LSPublicTopViewDelegate delegate) {
        this.delegate = delegate;
    }

    private TextView tv_message_num;//消息数目
    private MySpecialSearchView searchView_Top;
    private TextView tv_mysearch_title;

    /**
     * Holds the bar's background, which setTopBackground and setColorTopBackground change.
     */
    private LinearLayout ll_top_bg;

    public LGSpecialPublicTopView(Context context) {
        this(context, null);
    }

    public LGSpecialPublicTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_special_public_top, this);
        tv_message_num=(TextView)this.findViewById(R.id.imgv_home_msg_num);
        tv_mysearch_title=(TextView)this.findViewById(R.id.tv_mysearch_title);

        ll_top_bg = ((LinearLayout) this.findViewById(R.id.ll_top_bg));

        // Must run after inflation, since it looks up the buttons and the search view in the
        // inflated layout.
        initLisenners();
    }

    /**
     * Hides the search view and shows plain title text instead; nothing in this class switches the
     * search view back.
     */
    public void setViewTitle(String title){
        searchView_Top.setVisibility(GONE);
        tv_mysearch_title.setVisibility(VISIBLE);
        tv_mysearch_title.setText(title);
    }

    public void setSearchViewTopFocusAble(boolean able) {
        if (searchView_Top != null) {
            searchView_Top.setSearchViewTopFocusAble(able);
        }
    }

    public void setRightVisible(boolean visible){
        if(visible) ((ImageView) this.findViewById(R.id.imgv_home_right_btn)).setVisibility(VISIBLE);
        else ((ImageView) this.findViewById(R.id.imgv_home_right_btn)).setVisibility(GONE);
    }

    private void initLisenners() {
        ((ImageView) this.findViewById(R.id.imgv_home_left_btn)).setOnClickListener(this);
        ((ImageView) this.findViewById(R.id.imgv_home_right_btn)).setOnClickListener(this);

        // The search view is assigned here rather than with the other lookups in the constructor.
        searchView_Top=(MySpecialSearchView)this.findViewById(R.id.mysearch_top);
        // Only the focus callback is forwarded; the text-change callback is left empty, so typed
        // text is not reported.
        searchView_Top.regisSearchViewDelegate(new MySearchView.MySearchViewDelegate() {
            @Override
            public void onFocusBeginEdit() {
                if (delegate != null) delegate.onSearchViewFocus();
            }

            @Override
            public void onFinishTextChange(String text) {

            }
        });

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.imgv_home_left_btn:
                if (delegate != null) delegate.onLeftButtonClick();
                break;
            case R.id.imgv_home_right_btn:
                if (delegate != null) delegate.onRightButtonClick();
                break;
            default:
                break;
        }
    }

    public void setTopBackground(Drawable drawable) {
        ll_top_bg.setBackground(drawable);
    }

    /**
     * colorId is handed to setBackgroundColor, which takes a color value rather than a resource
     * id. alpha, in the 0 to 255 range, is then applied to the resulting background drawable, so
     * 128 gives about half opacity.
     */
    public void setColorTopBackground(int colorId, int alpha) {
        ll_top_bg.setBackgroundColor(colorId);
        ll_top_bg.getBackground().setAlpha(alpha);
    }

    /**
     * Changes both button images and passes the last three arguments to the search view's own
     * background setter.
     */
    public void setScrollTopButtonBg(int leftRes, int rightRes, int searchViewBg, int colorId, int alpha) {
        ((ImageView) this.findViewById(R.id.imgv_home_left_btn)).setImageResource(leftRes);
        ((ImageView) this.findViewById(R.id.imgv_home_right_btn)).setImageResource(rightRes);
        searchView_Top.setSearchBg(searchViewBg, colorId, alpha);
    }

    public void setLeftButtonImage(int buttonImage) {
        ((ImageView) this.findViewById(R.id.imgv_home_left_btn)).setImageResource(buttonImage);
    }

    public void setRightButtonImage(int buttonImage) {
        ((ImageView) this.findViewById(R.id.imgv_home_right_btn)).setImageResource(buttonImage);
    }

    public void setRightButtonTipVisibility(boolean isVisible) {
        if (isVisible) {
            tv_message_num.setVisibility(VISIBLE);
        } else {
            tv_message_num.setVisibility(GONE);
        }
    }

    /**
     * 设置消息数
     */
    public void setPublicMsgNum(int number){
        // Only a positive count shows the badge; 0 or a negative number hides it and leaves the
        // old text in place.
        if(number>0) {tv_message_num.setVisibility(View.VISIBLE); tv_message_num.setText(String.valueOf(number));}
        else tv_message_num.setVisibility(View.GONE);
    }

    /**
     * Reads the count back from the badge text rather than from a stored field.
     */
    public int getPublicMsgNum(){
        String temp=tv_message_num.getText().toString();
        int count;
        // Empty or non-numeric text makes parseInt throw, and the method then returns 0.
        try{
            count=Integer.parseInt(temp);
        }catch (Exception e){
            e.printStackTrace();
            count=0;
        }
        return count;
    }

    public void setSearchHint(String hint) {
        if (searchView_Top != null) searchView_Top.setSearchHint(hint);
    }

    public void clearEditFocus() {
        if (searchView_Top != null) searchView_Top.clearEditFocus();
    }

}
