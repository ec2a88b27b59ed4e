/*
 * Share-preview sheet for a received product share. It shows the product's title, image, price and
 * who shared it, and its button opens the product's detail page. resetShareProduct copies fields
 * from a ShareProCodeBean into the views and keeps the SKU id and type for the click; a null bean
 * changes nothing. The detail button picks the page by type, starts it, then dismisses, while the
 * close icon only dismisses. The sheet spans the full display height, dims the activity while
 * shown and restores it on dismissal.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.ShareProCodeBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

public class ShareImgTxtSeePopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * 成员变量
     */
    private Activity mContext;
    private TextView tv_pro_title;
    private TextView tv_pro_price;
    private TextView tv_pro_detail_share;
    private TextView tv_pro_share_user;
    private ImageView imgv_share_img;
    private ImageView video_btn_close;

    /**
     * Passed to the detail page as the exchange extra, and also used in onClick to choose which
     * detail page to open.
     */
    private String skuType;//商品类型
    private String skuCode;//商品编号



    public ShareImgTxtSeePopWindow(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View myPopupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_share_see_imgtxt, null);
        tv_pro_title= (TextView) myPopupView.findViewById(R.id.tv_pro_title);
        tv_pro_price= (TextView) myPopupView.findViewById(R.id.tv_pro_price);
        tv_pro_detail_share= (TextView) myPopupView.findViewById(R.id.tv_pro_detail_share);
        imgv_share_img= (ImageView) myPopupView.findViewById(R.id.imgv_share_img);
        tv_pro_share_user= (TextView) myPopupView.findViewById(R.id.tv_pro_share_user);
        video_btn_close= (ImageView) myPopupView.findViewById(R.id.video_btn_close);

        setContentView(myPopupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager wm = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Replaces the WRAP_CONTENT height set just above with the full display height in pixels.
        setHeight(outMetrics.heightPixels);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_bottom_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // dismiss时把背景恢复成1 透明度属性
                backgroundAlpha(1f);
            }
        });
        setListener();
    }


    private void setListener() {
        tv_pro_detail_share.setOnClickListener(this);
        video_btn_close.setOnClickListener(this);
    }

    /**
     * 重设商品的分享信息
     */
    public void resetShareProduct(ShareProCodeBean proCodeBean){
        // The getters below would throw on a null bean. Returning early keeps the previous skuCode
        // and skuType, so a click still opens the last product shown.
        if (proCodeBean==null){
            return;
        }
        this.skuCode=proCodeBean.getProSkuId();
        this.skuType=proCodeBean.getProType();
        //商品信息
        tv_pro_title.setText(proCodeBean.getProTitle());
        ImageManager.loadImg(proCodeBean.getProImg(),imgv_share_img);
        //价格
        CharSequence nowPrice=TempUtils.getDifferentSizePriceStrLabel(proCodeBean.getProPrice(),mContext.getResources().getDimensionPixelOffset(R.dimen.px32));
        tv_pro_price.setText(nowPrice);
        // For example, a share user X gives 来自“X”的分享, and a null user appears as the text null
        // inside the quotes.
        String shareUer="来自“"+proCodeBean.getShareUser()+"”的分享";
        tv_pro_share_user.setText(shareUer);
    }



    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.tv_pro_detail_share:
                if (mContext==null){return;}
                Intent goodsIntent = null;
                // Only type "1" opens BedRockGoodDetailActivity. A null, empty or any other type
                // falls to GoodsDetailActivity.
                if (!TextUtils.isEmpty(skuType) && skuType.equals("1")) {
                    goodsIntent = new Intent(mContext, BedRockGoodDetailActivity.class);
                } else {
                    goodsIntent = new Intent(mContext, GoodsDetailActivity.class);
                }
                // Only the product id is set on the bean. The page receives it under the key
                // ProductBean, with source and sort fixed at 0.
                LGProductBean proBean=new LGProductBean();
                proBean.setProId(skuCode);
                goodsIntent.putExtra("ProductBean", proBean);
                goodsIntent.putExtra("source", 0);
                goodsIntent.putExtra("sort", 0);
                goodsIntent.putExtra("exchange", skuType);
                mContext.startActivity(goodsIntent);
                // Dismissing after starting the activity also runs the dismiss listener, which
                // restores full window alpha.
                dismiss();
                break;
            case R.id.video_btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim is applied only after super has shown the window, and the dismiss listener
        // undoes it.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and sets the attributes back so that the
        // change takes effect.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }
}
