/*
 * Shows an animated advertising pop-up for one AdvertiseBean. showAdDialog inflates the layout,
 * loads the ad picture into its image view and configures AdvertiseAnimDialogUtils with this
 * manager's settings. It then starts the show animation and only after that attaches the click
 * handler. Tapping the image opens the page the bean points at through JumpUtil; this class itself
 * never closes the pop-up.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.DisplayUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

public class AdvertiseManager {

    private Activity context;
    private AdvertiseAnimDialogUtils animDialogUtils;

    /**
     * Reused buffer filled with the display size in setRootContainerHeight.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    LinearLayout adRootContent ;

    ImageView imgv_advertise ;

    private View contentView ;
    private int padding = 44 ;
    private float widthPerHeight = 0.75f;
    private boolean isAnimBackViewTransparent = false ;
    private boolean isDialogCloseable = true ;
    private View.OnClickListener onCloseClickListener = null ;
    private int backViewColor = Color.parseColor("#bf000000");
    private double bounciness = 8 ;
    private double speed = 2 ;
    private ViewPager.PageTransformer pageTransformer = null ;
    private boolean isOverScreen = true ;
    private OnImageClickListener onImageClickListener = null ;
    private OnPopWindowListener onPopWindowListener = null ;
    /**
     * Forwards a click only when the view's ActiveBean tag and onImageClickListener are both
     * non-null.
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
    AdvertiseBean advertiseBean;

    public interface OnImageClickListener {
        void onImageClick(View view, ActiveBean imageUrl);
    }

    public interface OnPopWindowListener{

    }

    /**
     * Stores the bean; nothing is inflated or loaded until showAdDialog runs.
     */
    public AdvertiseManager(Activity context, AdvertiseBean advertiseBean ){
        this.context = context ;
        this.advertiseBean = advertiseBean;
    }

    public void showAdDialog(int animType){

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_advertise_pop_window, null);

        adRootContent = (LinearLayout) contentView.findViewById(R.id.ad_root_content);

        imgv_advertise = (ImageView) contentView.findViewById(R.id.imgv_advertise);
        // Reads the picture address from the bean, so imgv_advertise must be bound on the line
        // above first.
        ImageManager.loadImg(advertiseBean.getAdPic(), imgv_advertise);


        animDialogUtils = AdvertiseAnimDialogUtils.getInstance(context)
                .setAnimBackViewTransparent(isAnimBackViewTransparent)
                .setDialogCloseable(isDialogCloseable)
                .setDialogBackViewColor(backViewColor)
                .setOnCloseClickListener(onCloseClickListener)
                .setOverScreen(isOverScreen)
                .initView(contentView);
        setRootContainerHeight();
        animDialogUtils.show(animType, bounciness, speed);
        // Attached after show, so the image gets its click handler only once the animation has
        // been started.
        initListener();

    }

    private void initListener() {
        imgv_advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //跳转页面
                try{
                    // businessType is a string. Null becomes 0, and "3" becomes 3. A non-numeric
                    // value makes parseInt throw, and the catch below then prints the stack trace
                    // with no jump.
                    JumpUtil.jumpToTargetPage(
                            context,
                            advertiseBean.getUrlType(),
                            advertiseBean.getUrl(),
                            advertiseBean.getSkipTargetName(),
                            advertiseBean.getBusinessType() == null ? 0:Integer.parseInt(advertiseBean.getBusinessType()) );
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    // Only measures the screen; the container keeps its layout size.
    private void setRootContainerHeight(){
        // Fills displayMetrics with the default display's pixel size; widthPixels and the 88 dp
        // padding are read from it here.
        context.getWindowManager().getDefaultDisplay().getMetrics(
                displayMetrics);
        int width = displayMetrics.widthPixels;
        DisplayUtil.dip2px(context, padding * 2);
        float ratio = widthPerHeight;
        adRootContent.getLayoutParams();
    }
}
