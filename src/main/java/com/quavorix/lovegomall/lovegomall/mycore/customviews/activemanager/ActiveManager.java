/*
 * Builds and shows an animated pop-up for one ActiveBean. showAdDialog inflates the pop-up layout,
 * binds its views into fields, wires the button and fills text and background by the bean's active
 * type. It then hands the view to AnimDialogUtils and starts the show animation. The view fields
 * are set only inside showAdDialog, so refreshData and dismissAdDialog depend on it having run
 * first. Tapping the watch-packet image closes the pop-up and then notifies the
 * OnPopWindowListener, if one is set.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.DisplayUtil;

public class ActiveManager {

    private Activity context;
    private AnimDialogUtils animDialogUtils;

    /**
     * Reused buffer that setRootContainerHeight fills with the current display size each time the
     * pop-up is shown.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    LinearLayout adRootContent ;
    ImageView imgv_pop_bg ;
    LinearLayout ll_no_register_layout ;
    LinearLayout ll_register_layout ;
    TextView tv_display_content ;
    TextView tv_display_content2 ;
    TextView tv_display_content3 ;
    TextView tv_discount_money ;
    ImageView imgv_watch_packet ;

    private View contentView ;
    /**
     * Side margin in dp; setRootContainerHeight doubles it, so 44 becomes 88 dp, before converting
     * it to pixels.
     */
    private int padding = 44 ;
    private float widthPerHeight = 0.75f;
    private boolean isAnimBackViewTransparent = false ;
    private boolean isDialogCloseable = true ;
    private View.OnClickListener onCloseClickListener = null ;
    private int backViewColor = Color.parseColor("#bf000000");
    /**
     * Spring values passed with animType to AnimDialogUtils.show; with these fixed fields every
     * pop-up from this class uses bounciness 8 and speed 2.
     */
    private double bounciness = 8 ;
    private double speed = 2 ;
    private ViewPager.PageTransformer pageTransformer = null ;
    private boolean isOverScreen = true ;
    private OnImageClickListener onImageClickListener = null ;
    private OnPopWindowListener onPopWindowListener = null ;
    /**
     * A click reaches onImageClickListener only when the view carries a non-null ActiveBean tag
     * and a listener is set; otherwise it does nothing beyond the VdsAgent call.
     */
    private View.OnClickListener imageOnClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ActiveBean tag = (ActiveBean) v.getTag();
            if (tag != null && onImageClickListener != null) {
                onImageClickListener.onImageClick(v, tag);
            }
        }
    };
    ActiveBean activeBean;

    public interface OnImageClickListener {
        void onImageClick(View view, ActiveBean imageUrl);
    }

    public interface OnPopWindowListener {
        void onClickWatchRed();
    }

    /**
     * Can be set before or after showAdDialog, because the watch-packet click handler reads this
     * field only at tap time.
     */
    public void setOnPopWindowListener(OnPopWindowListener onPopWindowListener){
        this.onPopWindowListener = onPopWindowListener ;
    }


    /**
     * Only stores the arguments; no view is built until showAdDialog runs.
     */
    public ActiveManager(Activity context, ActiveBean activeBean ){
        this.context = context ;
        this.activeBean = activeBean;
    }


    public void showAdDialog(int animType){

        // Inflated without a parent view, then handed to AnimDialogUtils.initView below.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_active_pop_window, null);

        adRootContent = (LinearLayout) contentView.findViewById(R.id.ad_root_content);
        ll_no_register_layout = (LinearLayout) contentView.findViewById(R.id.ll_no_register_layout);
        ll_register_layout = (LinearLayout) contentView.findViewById(R.id.ll_register_layout);
        tv_display_content = (TextView) contentView.findViewById(R.id.tv_display_content);
        tv_display_content2 = (TextView) contentView.findViewById(R.id.tv_display_content2);
        tv_display_content3 = (TextView) contentView.findViewById(R.id.tv_display_content3);
        tv_discount_money = (TextView) contentView.findViewById(R.id.tv_discount_money);
        imgv_pop_bg = (ImageView) contentView.findViewById(R.id.imgv_pop_bg);
        imgv_watch_packet = (ImageView) contentView.findViewById(R.id.imgv_watch_packet);

        // Both calls dereference the view fields bound just above, so they must stay after the
        // findViewById lookups.
        initListener();
        refreshData();
        // The builder chain copies this manager's display settings into the dialog helper, then
        // initView receives the already filled content view.
        animDialogUtils = AnimDialogUtils.getInstance(context)
                .setAnimBackViewTransparent(isAnimBackViewTransparent)
                .setDialogCloseable(isDialogCloseable)
                .setDialogBackViewColor(backViewColor)
                .setOnCloseClickListener(onCloseClickListener)
                .setOverScreen(isOverScreen)
                .initView(contentView);
        setRootContainerHeight();
        // Runs last, once content, listener and helper setup are done.
        animDialogUtils.show(animType, bounciness, speed);
    }

    private void initListener() {
        // Dismisses first and calls onClickWatchRed afterwards, so the listener runs with the
        // pop-up already closing.
        imgv_watch_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAdDialog();
                if(onPopWindowListener != null ){
                    onPopWindowListener.onClickWatchRed();
                }
            }
        });
    }

    /**
     * Chooses background and layout by active type. Type 6 shows the register layout with only the
     * amount. Types 1 to 5 show the other layout with three text lines built from the bean. Any
     * other value leaves the inflated views as they are. It is public but uses views bound in
     * showAdDialog, so it can only work after that call.
     */
    public void refreshData(){
        switch (activeBean.getActiveType()){
            case 6:{
                imgv_pop_bg.setImageResource(R.mipmap.register_pop);
                ll_no_register_layout.setVisibility(View.GONE);
                ll_register_layout.setVisibility(View.VISIBLE);
                // String concatenation, e.g. a getSignTodayAmount() of 20 shows 20大洋.
                String  discount = activeBean.getSignTodayAmount() + "大洋";
                tv_discount_money.setText(discount);
                break;
            }
            case 1:{
                imgv_pop_bg.setImageResource(R.mipmap.hidetreasure_pop);
                ll_no_register_layout.setVisibility(View.VISIBLE);
                ll_register_layout.setVisibility(View.GONE);
                String  content1 = "您已获得藏宝红包"+activeBean.getSignTodayAmount()+"大洋！";
                tv_display_content.setText("功夫不负有心人！");
                tv_display_content2.setText(content1);
                tv_display_content3.setText("继续逛一逛，更多惊喜等着你！");
                break;
            }
            case 2:{
                imgv_pop_bg.setImageResource(R.mipmap.activity_pop);
                ll_no_register_layout.setVisibility(View.VISIBLE);
                ll_register_layout.setVisibility(View.GONE);
                String content2 = "红包"+activeBean.getSignTodayAmount()+"大洋！快去参加";
                tv_display_content.setText("恭喜您获得活动");
                tv_display_content2.setText(content2);
                tv_display_content3.setText("活动，更多优惠尽在星河商城!");
                break;
            }
            case 3:{
                imgv_pop_bg.setImageResource(R.mipmap.sign_pop);
                ll_no_register_layout.setVisibility(View.VISIBLE);
                ll_register_layout.setVisibility(View.GONE);
                // The only case that uses getSignInDays: with 5 days and an amount of 10, the
                // first line shows the 5-day count and the second the 10 reward.
                String content11 = "你已累计签到"+activeBean.getSignInDays()+"天,";
                String content13 = "今日签到红包奖励"+activeBean.getSignTodayAmount()+"大洋!";
                tv_display_content.setText(content11);
                tv_display_content2.setText(content13);
                tv_display_content3.setText("每日连续签到，红包领不停!");
                break;
            }
            case 4:{
                imgv_pop_bg.setImageResource(R.mipmap.new_product_pop);
                ll_no_register_layout.setVisibility(View.VISIBLE);
                ll_register_layout.setVisibility(View.GONE);
                String contentrz = "新品红包"+activeBean.getSignTodayAmount()+"大洋!";
                tv_display_content.setText("恭喜您获得");
                tv_display_content2.setText(contentrz);
                tv_display_content3.setText("每日来逛逛，更多惊喜等着你!");
                break;
            }
            case 5:{
                imgv_pop_bg.setImageResource(R.mipmap.find_treasure_pop);
                ll_no_register_layout.setVisibility(View.VISIBLE);
                ll_register_layout.setVisibility(View.GONE);
                String content12 = "获得寻宝红包"+activeBean.getSignTodayAmount()+"大洋！";
                tv_display_content.setText("幸运如你！恭喜您");
                tv_display_content2.setText(content12);
                tv_display_content3.setText("惊喜多多，财运多多！");
                break;
            }
            default:{
                break;
            }
        }
    }


    /**
     * Passes 1 to AnimDialogUtils.dismiss; animDialogUtils is assigned only in showAdDialog, so
     * that call must come first.
     */
    public void dismissAdDialog(){
        animDialogUtils.dismiss(1);
    }

    // Only measures the screen; the container keeps its layout size.
    private void setRootContainerHeight(){
        // Fills displayMetrics with the default display's size in pixels.
        context.getWindowManager().getDefaultDisplay().getMetrics(
                displayMetrics);
        int width = displayMetrics.widthPixels;
        DisplayUtil.dip2px(context, padding * 2);
        float ratio = widthPerHeight;
        adRootContent.getLayoutParams();
    }
}
