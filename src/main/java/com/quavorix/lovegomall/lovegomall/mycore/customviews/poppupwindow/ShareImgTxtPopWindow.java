/*
 * Share sheet that shows a product card (title, image, price and a QR code of the share link). On
 * share, it saves that card as an image file and passes the file and a caption to WeiXinManager.
 * resetShareProduct must run first, because it stores the picture URL, SKU code, title and link
 * that saveToLocalBitmap and onClick read. The share click writes the card image unless a file of
 * that name already exists, copies title plus link to the clipboard and notifies the delegate. The
 * close icon only notifies the delegate. Showing dims the activity, and dismissing restores it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BitmapImageUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyFileUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ZXingUtils;
import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareImgTxtPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * 委托类
     */
    public interface ShareImgTxtPopWindowDelegate{
        void gotoShareFriend();
        void cancleShare();
    }

    /**
     * 注册委托类
     * @param delegate
     */
    public void regisDelegate(ShareImgTxtPopWindowDelegate delegate){
        this.delegate=delegate;
    }

    public void unRegisDelegate(){
        this.delegate=null;
    }

    /**
     * 成员变量
     */
    private Activity mContext;
    //生成View
    private RelativeLayout rv_share_pro_content;
    private TextView tv_pro_title;
    private TextView tv_pro_price;
    private TextView tv_pro_detail_share;
    private ImageView imgv_share_img;
    private ImageView imgv_share_img_code;
    private ImageView video_btn_close;

    private String picUrl;
    private String shareProUrl;
    private String productTitle;
    private String skuCode;
    /**
     * saveToLocalBitmap sets this on each share click before any writing, so onClick reads it
     * straight afterwards and checks that the file is really there.
     */
    private String shareLocalPath="";

    /**
     * Null until regisDelegate and again after unRegisDelegate; every call site checks it before
     * use.
     */
    private  ShareImgTxtPopWindowDelegate delegate;



    public ShareImgTxtPopWindow(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View myPopupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_share_imgtxt, null);
        rv_share_pro_content= (RelativeLayout) myPopupView.findViewById(R.id.rv_share_pro_content);
        tv_pro_title= (TextView) myPopupView.findViewById(R.id.tv_pro_title);
        tv_pro_price= (TextView) myPopupView.findViewById(R.id.tv_pro_price);
        tv_pro_detail_share= (TextView) myPopupView.findViewById(R.id.tv_pro_detail_share);
        imgv_share_img= (ImageView) myPopupView.findViewById(R.id.imgv_share_img);
        imgv_share_img_code= (ImageView) myPopupView.findViewById(R.id.imgv_share_img_code);
        video_btn_close= (ImageView) myPopupView.findViewById(R.id.video_btn_close);

        setContentView(myPopupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The WRAP_CONTENT height set just above is replaced by the full display height in pixels,
        // so the popup spans the whole screen height.
        WindowManager wm = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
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
    public void resetShareProduct(String picUrl,String proTitle,float price,String shareUrl,String skuCode){
        // These values feed the later share: skuCode and picUrl name the saved file, and the title
        // and shareUrl form the caption.
        this.picUrl=picUrl;
        this.skuCode=skuCode;
        this.productTitle=proTitle;
        this.shareProUrl=shareUrl;
        //商品信息
        tv_pro_title.setText(proTitle);
        ImageManager.loadImg(picUrl,imgv_share_img);
        //价格
        CharSequence nowPrice=TempUtils.getDifferentSizePriceStrLabel(price,mContext.getResources().getDimensionPixelOffset(R.dimen.px32));
        tv_pro_price.setText(nowPrice);
        //二维码
        if (!TextUtils.isEmpty(shareUrl)){
            // The QR size comes from the image view's layout params rather than its measured size,
            // so it follows the values set in the layout. With an empty share URL, the previous
            // code image stays in place.
            Bitmap qrBitmap=ZXingUtils.createQRImage(shareUrl,imgv_share_img_code.getLayoutParams().width,imgv_share_img_code.getLayoutParams().height);
            imgv_share_img_code.setImageBitmap(qrBitmap);
        }
    }

    /**
     * 保存图片到本地
     */
    public void saveToLocalBitmap() {
        if (rv_share_pro_content!=null){
            try {
                // The file name is skuCode followed by whatever getFileNameByUrl returns for
                // picUrl. For example, "A1" and "p.jpg" give "A1p.jpg", so the same product and
                // picture always map to one file.
                String shareImgName=skuCode+ StringUtils.getFileNameByUrl(this.picUrl);
                String sharePath= Environment.getExternalStorageDirectory()+ File.separator+mContext.getResources().getString(R.string.app_local_storage_path)+File.separator+mContext.getResources().getString(R.string.app_local_storage_pic_path);
                // The path is recorded before the existence check, so a file left by an earlier
                // share with the same name is reused without redrawing the card.
                shareLocalPath=sharePath+File.separator+shareImgName;
                boolean hasExist=MyFileUtil.hasExistFileByPath(shareImgName,sharePath);
                //不存在的情况下进行保存
                if (!hasExist){
                    // A view with zero width or height makes Bitmap.createBitmap throw; the catch
                    // below swallows that, and no file is written.
                    Bitmap shareBitmap=convertViewToBitmap(rv_share_pro_content);
                    if (shareBitmap!=null){
                        BitmapImageUtil.writeImage(shareBitmap,shareImgName,sharePath,100);//保存到本地
                        // Only the saved file is used afterwards, so the bitmap's pixels are freed
                        // right after writing.
                        if (!shareBitmap.isRecycled()){
                            shareBitmap.recycle();
                        }
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.tv_pro_detail_share:
                saveToLocalBitmap();
                // saveToLocalBitmap returns no result, so the file's existence is the only sign
                // that saving worked.
                File file=new File(shareLocalPath);
                if (file.exists()){
                    // The caption is the title, one space, then the link. For example, title
                    // "Shoes" and link "u" give "Shoes u", used both on the clipboard and as the
                    // share text.
                    String clipContent=productTitle+" "+shareProUrl;
                    //复制到剪贴板
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                    ClipData clipData = ClipData.newPlainText("Label",clipContent);
                    clipboard.setPrimaryClip(clipData);
                    //分享
                    List<String> sharePics=new ArrayList<>();
                    sharePics.add(shareLocalPath);
                    WeiXinManager.getInstance(mContext).shareImageToFriend(sharePics,clipContent);
                    if(delegate!=null){
                        // The delegate hears about the share only after the share call returns,
                        // and the popup itself is not dismissed here.
                        delegate.gotoShareFriend();
                    }
                }else{
                    ToastUtil.showToastMessage(mContext,"分享图片文件不存在，请重试");
                }
                break;
            case R.id.video_btn_close:
                // Close does not dismiss the popup in this class; that is left to the delegate.
                if (delegate != null) {
                    delegate.cancleShare();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim is applied only after super has shown the window, and the dismiss listener sets
        // alpha back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha belongs to the whole activity window, so 0.5 dims everything behind the popup
        // and 1 restores it. The changed attributes must be set back for the change to take
        // effect.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 将View转换成图片
     *
     * @param view
     * @return
     */
    private Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);//设置高质量截图
        view.setDrawingCacheBackgroundColor(Color.WHITE);//设置背景颜色
        int w = view.getWidth();
        int h = view.getHeight();

        // The bitmap takes the view's current size, so the card must already be laid out when this
        // runs. ARGB_8888 uses 4 bytes per pixel, so for example 1080 by 1500 needs about 6.5 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);/** 如果不设置canvas画布为白色，则生成透明 */

        // Laying the view out at its own size places it at the canvas origin, so draw paints it
        // from the top left into the bitmap.
        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }
}
