/*
 * Shows a bottom sheet of share targets for a page or product and carries out the chosen share.
 * The static launchers pack title, description, link, image and product extras into an Intent.
 * initData reads them, decides which grid items exist, prepares the thumbnail bytes (from a
 * drawable at once, or from a download later) and, for product shares, builds the two
 * image-and-text popups that setListener wires together. A grid tap is resolved by its position,
 * so the item order built in initData and the switch cases must stay in step. The command-share
 * item calls the server, and its reply trims the grid and shows a code panel that changes what the
 * remaining two items do.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.LGShareLogoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ShareImgTxtPopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ShareImgTxtSelectPopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpMD5Utils;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LGShareActivity extends Activity {
    @BindView(R.id.recy_share)
    RecyclerView recyShare;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_share_code)
    RelativeLayout rv_share_code;
    @BindView(R.id.tv_ShareCode_content)
    TextView tv_share_code_content;
    //  第三方平台
    private List<LGShareLogoBean> data = new ArrayList<>();
    /**
     * Backs the grid; its item listener is attached in setListener, so initData must create it
     * first.
     */
    private MyAdapter mMyAdapter;
    private String mTitle;
    private String mDesc;
    private String mUrl;
    /**
     * After initData this holds the full URL returned by ImageManager.getFullImgVideoUrl, not the
     * raw extra.
     */
    private String mImageUrl;
    /**
     * 0 means no drawable was passed; initData falls back to the app logo when there is also no
     * image URL.
     */
    private int mDrawableId;
    /**
     * A non-empty value is what adds the copy-link, command and image-text items in initData.
     */
    private String skuCode; //skucode 需要包含在分享的链接里
    private String spuCode; //spucode

    private float skuPrice;//商品价格
    private int skuType; //商品类型
    private ShareImgTxtPopWindow imgTxtPopWindow; // 图文分享的弹窗
    private ShareImgTxtSelectPopWindow imgTxtSelectPopWindow; // 图文分享的选择弹窗

    //判断是否只能微信分享
    private int isOnlyWeixinSend = 0; // 0：普通分享，其他：只能微信分享

    //用于IO统计判断
    private int isIOFlag = 0; // 1：表示商品详情的分享按钮，需要进行IO分析

    /**
     * Launcher for product detail pages; the extra spuCode and the state flag let the tap handler
     * send tracking events when state is 1.
     */
    public static void actionActivityShareIO(Context context, String title, String desc, String url, String imagUrl, String skuCode, float skuPrice, int skuType, int isWeixinOnly, String spuCode, int state) {
        Intent intent = new Intent(context, LGShareActivity.class);
        intent.putExtra("title_key", title);
        intent.putExtra("desc_key", desc);
        intent.putExtra("url_key", url);
        // Empty strings are left out, so hasExtra stays false in initData and the matching field
        // stays null.
        if(!TextUtils.isEmpty(imagUrl))
            intent.putExtra("imageurl_key", imagUrl);
        if(!TextUtils.isEmpty(skuCode))
            intent.putExtra("iskucode_key", skuCode);
        if(!TextUtils.isEmpty(spuCode))
            intent.putExtra("ispucode_key", spuCode);

        intent.putExtra("skuprice_key", skuPrice);
        intent.putExtra("skutype_key", skuType);
        intent.putExtra("weixin_only_key", isWeixinOnly);

        //用于IO 区分
        intent.putExtra("sku_state_data_io_flag", state);

        context.startActivity(intent);
    }

    /**
     * Same as actionActivityShareIO without spuCode or the tracking flag, so isIOFlag stays 0 and
     * no tracking is sent.
     */
    public static void actionActivity2(Context context, String title, String desc, String url, String imagUrl, String skuCode, float skuPrice, int skuType, int isWeixinOnly) {
        Intent intent = new Intent(context, LGShareActivity.class);
        intent.putExtra("title_key", title);
        intent.putExtra("desc_key", desc);
        intent.putExtra("url_key", url);
        if(!TextUtils.isEmpty(imagUrl))
            intent.putExtra("imageurl_key", imagUrl);
        if(!TextUtils.isEmpty(skuCode))
            intent.putExtra("iskucode_key", skuCode);

        intent.putExtra("skuprice_key", skuPrice);
        intent.putExtra("skutype_key", skuType);
        intent.putExtra("weixin_only_key", isWeixinOnly);

        context.startActivity(intent);
    }

    /**
     * Launcher for non-product shares: with no skuCode and isOnlyWeixinSend left at 0, the grid
     * shows only positions 0 and 1.
     */
    public static void actionActivity(Context context, String title, String desc, String url, int drawableId) {
        Intent intent = new Intent(context, LGShareActivity.class);
        intent.putExtra("title_key", title);
        intent.putExtra("desc_key", desc);
        intent.putExtra("url_key", url);
        intent.putExtra("drawable_id_key", drawableId);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Full width but only as tall as its content, so the sheet sits over part of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must run before initData, which uses recyShare and the other bound views.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    public void initData() {
        mTitle = getIntent().getStringExtra("title_key");
        mDesc = getIntent().getStringExtra("desc_key");
        mUrl = getIntent().getStringExtra("url_key");
        if(getIntent().hasExtra("imageurl_key")){
            mImageUrl = getIntent().getStringExtra("imageurl_key");
        }
        // Reads 0 when the extra is absent, which the image selection below treats as no drawable.
        mDrawableId = getIntent().getIntExtra("drawable_id_key", 0);
        if(getIntent().hasExtra("iskucode_key")){
            skuCode = getIntent().getStringExtra("iskucode_key");
        }
        if(getIntent().hasExtra("skuprice_key")){
            skuPrice = getIntent().getFloatExtra("skuprice_key", 0);
        }
        if(getIntent().hasExtra("skutype_key")){
            skuType = getIntent().getIntExtra("skutype_key", 0);
        }
        if(getIntent().hasExtra("weixin_only_key")){
            isOnlyWeixinSend = getIntent().getIntExtra("weixin_only_key", 0);
        }

        if(getIntent().hasExtra("ispucode_key")){
            spuCode = getIntent().getStringExtra("ispucode_key");
        }

        //用于IO 区分
        if(getIntent().hasExtra("sku_state_data_io_flag")){
            isIOFlag = getIntent().getIntExtra("sku_state_data_io_flag", 0);
        }

        if (TextUtils.isEmpty(mDesc)) {
            mDesc = "乐富购－一个越买越便宜的电商平台";
        }

        // Insertion order fixes the positions the tap switch relies on: 0 friend, 1 moments, 2
        // copy link, 3 command, 4 image-text.
        data.clear();
        data.add(new LGShareLogoBean("微信好友", R.mipmap.share_weixin));
        // Any non-zero value leaves only position 0 in the grid.
        if(isOnlyWeixinSend == 0){
            data.add( new LGShareLogoBean("朋友圈", R.mipmap.share_friend));
            if(!TextUtils.isEmpty(skuCode)){
                data.add(new LGShareLogoBean("复制链接", R.mipmap.share_link));
                data.add(new LGShareLogoBean("口令分享", R.mipmap.share_code));
                data.add(new LGShareLogoBean("图文分享", R.mipmap.share_img_txt));
                // The popups exist only on this branch, which is why setListener and the tap
                // handler check them for null.
                imgTxtSelectPopWindow = new ShareImgTxtSelectPopWindow(this);

                //初始化分享体
                imgTxtPopWindow = new ShareImgTxtPopWindow(this);

                //重新适配分享的界面
                imgTxtPopWindow.resetShareProduct(mImageUrl, mTitle, skuPrice, mUrl, skuCode);
            }

        }

        recyShare.setHasFixedSize(true);
        // Four columns, so the fifth item wraps to a second row.
        recyShare.setLayoutManager(new GridLayoutManager(this, 4));
        mMyAdapter = new MyAdapter(data);
        recyShare.setAdapter(mMyAdapter);

        // Picks the thumbnail source: no drawable and no URL uses the app logo, a URL wins over a
        // drawable, otherwise the given drawable; a conversion exception leaves mImageBytes null.
        if (mDrawableId == 0 && TextUtils.isEmpty(mImageUrl)) {
            mDrawableId = R.mipmap.lovego_logo;
            try{
                mImageBytes = Drawable2Bytes(getResources().getDrawable(mDrawableId));
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if(!TextUtils.isEmpty(mImageUrl)){
            mImageUrl = ImageManager.getFullImgVideoUrl(mImageUrl);
            // Asynchronous; mImageBytes stays null until the download callback fills it, so an
            // early share tap sends no thumbnail.
            downLoadImageUrl(mImageUrl);
        } else if(mDrawableId > 0){
            try{
                mImageBytes = Drawable2Bytes(getResources().getDrawable(mDrawableId));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //Drawable转byte
    public  byte[] Drawable2Bytes(Drawable drawable) {
        Bitmap b = drawable2Bitmap(drawable);
        return Bitmap2Bytes(b);
    }
    //Bitmap转byte[]
    public  byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output size.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
    //Drawable转Bitmap
    public  Bitmap drawable2Bitmap(Drawable drawable) {

        // Intrinsic sizes are -1 for drawables without one; Bitmap.createBitmap then throws, which
        // the callers in initData catch.
        int w = drawable.getIntrinsicWidth();   // 取drawable的长宽
        int h = drawable.getIntrinsicHeight();

        // Drawables that are not fully opaque need an alpha channel (ARGB_8888); opaque ones use
        // the smaller RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;                      // 取drawable的颜色格式

        Bitmap bitmap = Bitmap.createBitmap(w, h, config);    // 建立对应bitmap

        Canvas canvas = new Canvas(bitmap);                  // 建立对应bitmap的画布

        // Without bounds the drawable would draw nothing onto the canvas.
        drawable.setBounds(0,0,w,h);
        drawable.draw(canvas);

        return bitmap;

    }

    public void setListener() {
        // Null unless initData built the popups for a product share.
        if (imgTxtSelectPopWindow != null) {
            imgTxtSelectPopWindow.regisDelegate(new ShareImgTxtSelectPopWindow.ShareImgTxtSelectPopWindowDelegate() {
                @Override
                public void gotoShareFriend() {
                    // The main layout is only the anchor; the popup is placed at the bottom of its
                    // window.
                    RelativeLayout rootView = (RelativeLayout) LGShareActivity.this.findViewById(R.id.rv_layout_main);
                    if (imgTxtPopWindow != null) {
                        imgTxtPopWindow.showAtLocation(rootView,
                                Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        }


        if (imgTxtPopWindow != null) {
            imgTxtPopWindow.regisDelegate(new ShareImgTxtPopWindow.ShareImgTxtPopWindowDelegate() {
                @Override
                public void gotoShareFriend() {
                    // Both callbacks close the popup and then the whole share activity.
                    imgTxtPopWindow.dismiss();
                    LGShareActivity.this.finish();
                }

                @Override
                public void cancleShare() {
                    imgTxtPopWindow.dismiss();
                    LGShareActivity.this.finish();
                }
            });
        }

        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored unless this call returns true.
                if(BaseApplication.getInstance().isUserLoginAndGotoLogin(LGShareActivity.this, -1)){
                    // 分享的IO分析
                    if(isIOFlag == 1){
                        // The key argument is the literal "title_key", and position+1 makes the
                        // index 1-based, so a tap on copy link (position 2) sends "3". Tracking
                        // runs before the switch, so it also counts taps that later return early.
                        JSONObject jsonObject = GIOAppDataUtil.getProductDetailShareJson(LGShareActivity.this.skuCode, "title_key", LGShareActivity.this.spuCode, (position+1)+"");
                        GrowingIO.getInstance().track("product_sku_detail_share", jsonObject);
                        StateDataHandel.getInstance().track("product_sku_detail_share", jsonObject);
                    }

                    // Cases follow the order data was filled in initData.
                    switch (position) {
                        case 0:
                            // While the code panel is hidden this is a link share; once a command
                            // has been generated it copies and sends the code text instead.
                            if (rv_share_code.getVisibility() != View.VISIBLE) {
                                // Position 0 passes 1 as the last argument while position 1 passes
                                // 0; keep these paired with their grid labels.
                                WeiXinManager.getInstance(LGShareActivity.this.getApplicationContext()).shareUrl(mTitle, mDesc, mUrl, mImageBytes , 1);
                            } else {
                                String shareCode = tv_share_code_content.getText().toString();

                                //将文本添加到剪切板
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("Label", shareCode);
                                cm.setPrimaryClip(clipData);

                                ToastUtil.showToastMessage(LGShareActivity.this, "口令复制成功，快去粘贴吧~");

                                //分享文本到朋友
                                WeiXinManager.getInstance(LGShareActivity.this.getApplicationContext()).shareTextToFriend(shareCode, 1);
                            }

                            LGShareActivity.this.finish();
                            break;
                        case 1:
                            if (rv_share_code.getVisibility() != View.VISIBLE) {
                                // The moments share joins title and description with "-" as its
                                // title.
                                WeiXinManager.getInstance(LGShareActivity.this.getApplicationContext()).shareUrl(mTitle + "-" + mDesc, mDesc, mUrl, mImageBytes , 0);
                            } else {
                                String shareCode = tv_share_code_content.getText().toString();

                                //将文本添加到剪切板
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("Label", shareCode);
                                cm.setPrimaryClip(clipData);

                                ToastUtil.showToastMessage(LGShareActivity.this, "口令复制成功，快去粘贴吧~");

                                //分享文本到朋友
                                WeiXinManager.getInstance(LGShareActivity.this.getApplicationContext()).shareTextToFriend(shareCode, 0);
                            }

                            LGShareActivity.this.finish();
                            break;
                        case 2:
                            // Returning here skips finish, so the sheet stays open for another
                            // try.
                            if(TextUtils.isEmpty(mUrl)){
                                ToastUtil.showToastMessage(LGShareActivity.this, "复制商品链接失败，请重试");
                                return;
                            }

                            String mShareUrl = mUrl;

                            //将文本添加到剪切板
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", mShareUrl);
                            cm.setPrimaryClip(clipData);

                            ToastUtil.showToastMessage(LGShareActivity.this, "复制商品链接成功");

                            LGShareActivity.this.finish();
                            break;
                        case 3:
                            //分享口令
                            String userId = SharedPreferenceHandler.getInstance().getString("phone");
                            if (TextUtils.isEmpty(userId))
                                return;

                            //得到user的加密信息
                            String userInfo = TempUtils.getproguardString(userId, "");

                            //生成口令
                            String command = LGShareActivity.this.skuCode + "," + userInfo + "," + LGShareActivity.this.mImageUrl + "," + skuPrice + "," + skuType;
                            // Encoded by HttpMD5Utils.encodeBase64URLData before it goes into the
                            // request.
                            command = HttpMD5Utils.encodeBase64URLData(command);
                            // The activity stays open; the server reply decides what the sheet
                            // shows next.
                            startCodeShare(command);
                            break;
                        case 4: {
                            RelativeLayout rootView = (RelativeLayout) LGShareActivity.this.findViewById(R.id.rv_layout_main);
                            if (imgTxtSelectPopWindow != null) {
                                imgTxtSelectPopWindow.showAtLocation(rootView,
                                        Gravity.BOTTOM, 0, 0);
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * 开始分享口令（调用分享的服务c端）
     */
    private void startCodeShare(String command){
        // Gson turns the map into the JSON body {"command": ...}.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("command", command);

        Gson gson = new Gson();
        String requestJsonParams = gson.toJson(paramMap);

        OKHttpBSHandler.getInstance().
                shareProCodeUpload(requestJsonParams).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                String errorMsg = e.getDisplayMessage();
                // Falls back to a fixed message when the error carries no display text.
                if(TextUtils.isEmpty(errorMsg))
                    errorMsg = "乐富口令生成失败，请重试";
                ToastUtil.showToastMessage(LGShareActivity.this, errorMsg);
            }

            @Override
            public void onNext(String s) {
                /**
                 * 格式：乐富购【标题】，复制这条信息¥口令¥后，打开乐富购商城
                 */
                if(!TextUtils.isEmpty(s)){
                    String shareCode = "乐富购【"+mTitle+"】，复制这条信息\u00a5"+s+"\u00a5后，打开乐富购商城";

                    //先将布局中的按钮抹去
                    if(data != null && data.size() > 2){
                        data = data.subList(0, 2);
                        mMyAdapter.setNewData(data);
                    }

                    //让口令界面可见
                    if (rv_share_code.getVisibility() != View.VISIBLE) {
                        rv_share_code.setVisibility(View.VISIBLE);
                    }

                    // Same view as the bound title field, looked up again by id.
                    TextView title = (TextView) findViewById(R.id.title);
                    title.setText("已为您生成乐富口令");

                    tv_share_code_content.setText(shareCode);
                } else {
                    ToastUtil.showToastMessage(LGShareActivity.this, "乐富口令生成失败，请重试");
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Listens on R.id.tv_cancle, which is a different id from the R.id.tv_cancel bound to the
     * tv_cancel field.
     */
    @OnClick({R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                ToastUtil.showToastMessage(this, "分享取消");
                LGShareActivity.this.finish();
                break;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ToastUtil.showToastMessage(LGShareActivity.this, "分享取消");
        LGShareActivity.this.finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the close has no exit animation.
        overridePendingTransition(0, 0);
    }

    private class MyAdapter extends BaseQuickAdapter<LGShareLogoBean, BaseViewHolder> {

        public MyAdapter(List<LGShareLogoBean> data) {
            super(R.layout.item_lg_share, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LGShareLogoBean item) {
            // Each cell shows the icon resource and label stored in its LGShareLogoBean.
            helper.setImageResource(R.id.imgv_pic, item.getResouceLabel());
            helper.setText(R.id.tv_title, item.getTextLabel());
        }

    }

    /**
     * Thumbnail sent with link shares; written by initData or the download callback, read at tap
     * time, and null when none is ready.
     */
    private byte[] mImageBytes = null;

    public void downLoadImageUrl(String urlPrefix){
        // On failure the thumbnail is cleared, so link shares go out without an image.
        OKHttpBSHandler.getInstance().downLoadPicFromQiNiuBotmap(urlPrefix).subscribe(new HttpObserver<Bitmap>() {
            @Override
            protected void onError(HttpRequestException e) {
                mImageBytes = null;
            }

            @Override
            public void onNext(Bitmap bitmap) {
                mImageBytes = getBitmapBytes(bitmap);
            }

            @Override
            public void onCompleted() {

            }
        });
    }



    /**
     * Shrinks repeatedly until the decoded bitmap's in-memory size is at most 64 KB, then returns
     * its PNG bytes; returns null if a step yields no bitmap.
     */
    public byte[] getBitmapBytes(Bitmap bitmap){
        Bitmap bitmapThumb = compressBitmap(bitmap);
        if(bitmapThumb != null){
            // 大于64kb 继续压缩
            if(bitmapThumb.getByteCount() > 64 * 1024){
                return getBitmapBytes(bitmapThumb);
            } else {
                // Passing true recycles the thumbnail once it has been encoded.
                return bmpToByteArray( bitmapThumb, true );
            }
        } else {
            return null;
        }
    }

    /**
     * Sizes are read from a JPEG re-encoding of the bitmap, not from the bitmap itself, then that
     * stream is decoded again at the chosen sample size.
     */
    private  Bitmap compressBitmap(Bitmap bitmap){
        //1.第一次压缩
        ByteArrayInputStream inputStream = getInputStream(bitmap);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled in; no pixels are decoded on this pass.
        opts.inJustDecodeBounds = true;
        //读取图片
        BitmapFactory.decodeStream(inputStream, null, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        //获得缩放比例，ps：不进行精确的计算
        int scale = 1;
        //目标大小是70*70，宽或者高减半后只要有一个小于设定值，就停止缩放
        while (true) {
            width = width / 2;//按照2的指数递减
            if (width < 70) {
                break;
            }
            height = height / 2;
            if (height < 70) {
                break;
            }
            scale = scale * 2;
        }

        Log.e("getInputStream", "scale:"+scale);

        //2.第二次压缩
        inputStream = getInputStream(bitmap);
        opts = new BitmapFactory.Options();
        // scale is always a power of two, which inSampleSize uses directly; 1000×800 at 8 decodes
        // to about 125×100.
        opts.inSampleSize = scale;//设置刚才计算的压缩比例
        //重新加载图片
        Bitmap result = BitmapFactory.decodeStream(inputStream, null, opts);

        //如果进行第二次压缩后，大小依然超过64kb，以加倍的比例重新压缩原图
        if(result.getByteCount() > 64 * 1024){
            inputStream = getInputStream(bitmap);
            opts = new BitmapFactory.Options();
            opts.inSampleSize = scale * 2;
            //重新加载图片
            result = BitmapFactory.decodeStream(inputStream, null, opts);
        }

        return result;
    }

    private ByteArrayInputStream getInputStream(Bitmap bitmap){
        // Qualities tried in order are 100, then 100 again on the first loop pass, then 90, 80 and
        // so on, because the decrement follows each compress.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        Log.e("getInputStream", "baos 的大小："+baos.toByteArray().length);

        while (baos.toByteArray().length > 64 * 1024) {//循环判断如果压缩后图片是否大于64kb,大于继续压缩
            // Reset drops the previous attempt so the length check only sees the newest encoding.
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
            Log.e("getInputStream", "baos 的大小："+baos.toByteArray().length);
            quality -= 10;//每次都减少10
        }

        Log.e("getInputStream", "baos 的大小："+baos.toByteArray().length);

        return new ByteArrayInputStream(baos.toByteArray());
    }

    //将图片转换成byte[]数组
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compress must run before the optional recycle, since a recycled bitmap can no longer be
        // encoded.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out
            // above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delegates registered in setListener.
        if (imgTxtPopWindow != null) {
            imgTxtPopWindow.unRegisDelegate();
        }
        if (imgTxtSelectPopWindow != null) {
            imgTxtSelectPopWindow.unRegisDelegate();
        }
    }
}
