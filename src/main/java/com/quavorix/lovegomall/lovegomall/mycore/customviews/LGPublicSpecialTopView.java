/*
 * Builds a top bar with left and right image buttons, a search box, a title text and a slot for a
 * custom middle view. Clicks on either button and focus on the search box are forwarded to one
 * delegate of the LGPublicTopView delegate type. The middle area shows the search box by default;
 * setViewTitle switches it to a title and addMiddleView switches it to a custom view. A small
 * image over the right button acts as a message dot, and setPublicMsgNum also writes the count to
 * the app icon badge through BadgeUtil.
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
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.xys.badge_lib.BadgeUtil;

public class LGPublicSpecialTopView extends LinearLayout implements View.OnClickListener{

    /**
     * This field is assigned only in initLisenners, not in the constructor's find block.
     */
    private MySearchView searchView_Top;
    private LGPublicTopView.LSPublicTopViewDelegate delegate;
    private TextView tv_mysearch_title;
    private ImageView tv_message_num;
    private LinearLayout ll_top_bg,ll_center_search;

    public void regisDelegate(LGPublicTopView.LSPublicTopViewDelegate delegate){
        this.delegate = delegate;
    }

    public LGPublicSpecialTopView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout and binds the children. The one-argument
     * constructor delegates to it.
     */
    public LGPublicSpecialTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_public_top_special, this);

        tv_message_num = (ImageView) findViewById(R.id.imgv_home_msg_num);
        tv_mysearch_title = (TextView) findViewById(R.id.tv_mysearch_title);
        ll_top_bg = (LinearLayout) findViewById(R.id.ll_top_bg);
        ll_center_search = (LinearLayout) findViewById(R.id.ll_center_search);

        // This must run after inflation, because it looks up the buttons and the search view among
        // the inflated children.
        initLisenners();

    }

    /**
     * 修改顶部Title
     */
    public void setViewTitle(String title){
        // The title replaces the search box in the same area. addMiddleView hides both of them.
        searchView_Top.setVisibility(GONE);
        tv_mysearch_title.setVisibility(VISIBLE);
        tv_mysearch_title.setText(title);
    }

    public void setSearchViewTopFocusAble(boolean isFocus){
        if (searchView_Top!=null) {
            searchView_Top.setSearchViewTopFocusAble(isFocus);
        }
    }

    /**
     * The button is looked up again on every call instead of being cached in a field.
     */
    public void setRightVisible(boolean isVisible){
        if (isVisible){
            ImageView imgv_menu = ((ImageView)findViewById(R.id.imgv_home_right_btn));
            imgv_menu.setVisibility(VISIBLE);
        }else{
            ImageView imgv_menu = ((ImageView)findViewById(R.id.imgv_home_right_btn));
            imgv_menu.setVisibility(GONE);
        }
    }

    /**
     * 初始化监听器
     */
    private void initLisenners() {
        ((ImageView) findViewById(R.id.imgv_home_left_btn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgv_home_right_btn)).setOnClickListener(this);
        searchView_Top = (MySearchView) findViewById(R.id.mysearch_top);
        // Only focus on the search box is forwarded. Text changes are ignored here.
        searchView_Top.regisSearchViewDelegate(new MySearchView.MySearchViewDelegate() {
            @Override
            public void onFocusBeginEdit() {
                if (delegate != null) {
                    delegate.onSearchViewFocus();
                }
            }

            @Override
            public void onFinishTextChange(String s) {

            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        switch (view.getId()) {
            case R.id.imgv_home_left_btn:
                if (delegate != null) {
                    delegate.onLeftButtonClick();
                }
                break;

            case R.id.imgv_home_right_btn:
                if (delegate != null) {
                    // The message dot is cleared only when a delegate is registered; with no
                    // delegate the click does nothing.
                    tv_message_num.setVisibility(GONE);
                    delegate.onRightButtonClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 修改头部区域背景
     */
    public void setTopBackground(Drawable drawable){
        ll_top_bg.setBackground(drawable);
    }

    /**
     * 设置LeftButton
     */
    public void setLeftButtonImage(int resid){
        ((ImageView)findViewById(R.id.imgv_home_left_btn)).setImageResource(resid);
    }

    /**
     * 设置RightButton
     */
    public void setRightButtonImage(int resid){
        ((ImageView)findViewById(R.id.imgv_home_right_btn)).setImageResource(resid);
    }

    /**
     *  是否显示个人消息提醒小红点
     */
    public void setRightButtonTipVisibility(boolean isShow) {
        if (isShow){
            tv_message_num.setVisibility(VISIBLE);
        }else{
            tv_message_num.setVisibility(GONE);
        }
    }

    /**
     * 显示个人中心新消息提醒并设置应用角标数量
     */
    public void setPublicMsgNum(int mun){
        // Any count of 1 or more shows the dot. Zero or a negative count hides it.
        if (mun > 0) {
            tv_message_num.setVisibility(VISIBLE);
        }else{
            tv_message_num.setVisibility(GONE);
        }
        // The count, including 0, is always passed on to the launcher badge, so the badge is
        // updated even when the dot is hidden.
        BadgeUtil.setBadgeCount(BaseApplication.getInstance().getApplicationContext(),mun,R.mipmap.lovego_logo);
    }

    /**
     * 设置搜索框中的提示文字
     */
    public void setSearchHint(String hint){
        if (searchView_Top!=null) {
            searchView_Top.setSearchHint(hint);
        }
    }

    /**
     * 设置搜索框中间自定义视图
     */
    public void addMiddleView(View view){
        // Each call appends another child to ll_center_search. Views added earlier stay in place.
        ll_center_search.setVisibility(VISIBLE);
        searchView_Top.setVisibility(GONE);
        tv_mysearch_title.setVisibility(GONE);
        ll_center_search.addView(view);
    }
}
