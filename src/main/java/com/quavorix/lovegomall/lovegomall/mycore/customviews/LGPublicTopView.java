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

public class LGPublicTopView extends LinearLayout implements View.OnClickListener{

    private MySearchView searchView_Top;
    private LSPublicTopViewDelegate delegate;
    private TextView tv_mysearch_title;
    private ImageView tv_message_num;
    private LinearLayout ll_top_bg;

    public void regisDelegate(LSPublicTopViewDelegate delegate){
        this.delegate = delegate;
    }

    public LGPublicTopView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates and binds the children; the one-argument constructor runs it too.
     */
    public LGPublicTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_public_top, this);

        tv_message_num = (ImageView) findViewById(R.id.imgv_home_msg_num);
        tv_mysearch_title = (TextView) findViewById(R.id.tv_mysearch_title);
        ll_top_bg = (LinearLayout) findViewById(R.id.ll_top_bg);

        initLisenners();

    }

    /**
     * 修改顶部Title
     */
    public void setViewTitle(String title){
        // No null check, so this relies on the layout having been inflated by the two-argument
        // constructor.
        searchView_Top.setVisibility(GONE);
        tv_mysearch_title.setVisibility(VISIBLE);
        tv_mysearch_title.setText(title);
    }

    public void setSearchViewTopFocusAble(boolean isFocus){
        if (searchView_Top!=null) {
            searchView_Top.setSearchViewTopFocusAble(isFocus);
        }
    }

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
        ((ImageView) findViewById(R.id.imgv_home_left_btn)).setOnClickListener(LGPublicTopView.this);
        ((ImageView) findViewById(R.id.imgv_home_right_btn)).setOnClickListener(LGPublicTopView.this);
        // searchView_Top is assigned here, which is why the setters below check it for null.
        searchView_Top = (MySearchView) findViewById(R.id.mysearch_top);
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
        // The click is reported to analytics before the button is handled.
        VdsAgent.onClick(this,view);
        switch (view.getId()) {
            case R.id.imgv_home_left_btn:
                if (delegate != null) {
                    delegate.onLeftButtonClick();
                }
                break;

            case R.id.imgv_home_right_btn:
                // Hiding the unread dot depends on a delegate being registered.
                if (delegate != null) {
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
        // The dot is visible only for counts above zero.
        if (mun > 0) {
            tv_message_num.setVisibility(VISIBLE);
        }else{
            tv_message_num.setVisibility(GONE);
        }
        // The app icon badge always receives the raw count, zero included.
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

    public interface LSPublicTopViewDelegate{
        void onLeftButtonClick();

        void onRightButtonClick();

        void onSearchViewFocus();
    }
}
