/*
 * Full-screen product picture viewer. It reads a list of picture URLs, a title and a starting
 * index from the launching Intent, then shows them in a non-looping banner. Tapping a picture
 * opens a SavePicPopupWindow, whose delegate either downloads the current picture to external
 * storage or opens it in LGWebPageActivity. Tapping the root layout closes the screen. The popup
 * is created in initView and used in initLisenners, so initView must run first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetWorkImageHolderView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.SavePicPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.downloadservice.DownLoadService;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BitmapImageUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyFileUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ScreenUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SeeBigPicActivity extends BaseActivity {
    @BindView(R.id.banner_goods)
    ConvenientBanner bannerGoods;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;


    private SavePicPopupWindow mSavePicPopupWindow;

    /**
     * 商品图片列表
     */
    List<String> bigPicUrlList = new ArrayList<>();


    /**
     * 启动时初始化显示第几张图片
     */
    private int currentIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_big_pic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The banner fills the width, and its height is set to the value of
        // ScreenUtils.getWindowsWidth().
        RelativeLayout.LayoutParams banner_rlpr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getWindowsWidth());
        bannerGoods.setLayoutParams(banner_rlpr);

        mSavePicPopupWindow=new SavePicPopupWindow(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without this extra the list stays empty, and the banner shows no pages.
        if (getIntent().hasExtra("ProductBanners")){
            bigPicUrlList = (List<String>) getIntent().getSerializableExtra("ProductBanners");
        }
        if (getIntent().hasExtra("ProductTitle")){
            String productIntro = getIntent().getStringExtra("ProductTitle");
            tvIntroduce.setText(productIntro);
        }
        // Defaults to 0, the first picture, when the extra carries no int.
        if (getIntent().hasExtra("ProductIndex")){
            currentIndex = getIntent().getIntExtra("ProductIndex",0);
        }

        // Runs after all extras are read, so the list and the start index are already set.
        showBanner();
    }

    @Override
    protected void initLisenners() {
        bannerGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any picture opens the same popup; the picture to act on is read later from the
                // banner's current item.
                mSavePicPopupWindow.showAtLocation(ll_main,Gravity.BOTTOM,0,0);
            }
        });

        //注册监听器,用于保存图片与查看大图
        mSavePicPopupWindow.regisDelegate(new SavePicPopupWindow.SavePicPopupWindowDelegate() {
            @Override
            public void savePictureToLocal() {
                // The bounds check ignores the request when the list is empty or the index is out
                // of range; with 3 pictures, index 3 does nothing.
                int currentItem = bannerGoods.getCurrentItem();
                if (currentItem>=0&&currentItem<bigPicUrlList.size()){
                    saveRemotePictureToLocal(bigPicUrlList.get(currentItem));
                }
            }

            @Override
            public void seeOriginPicture() {
                int currentItem = bannerGoods.getCurrentItem();
                if (currentItem>=0&&currentItem<bigPicUrlList.size()){
                    seeRemotePicture(bigPicUrlList.get(currentItem));
                }
            }
        });

        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the root layout closes the viewer.
                finishSelfAct();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,Color.TRANSPARENT);
    }

    /**
     * 显示商品图片列表
     */
    private void showBanner() {
        // setCanLoop(false) makes paging stop at the first and last picture. The two mipmaps are
        // the normal and selected indicator dots.
        bannerGoods.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
            }
        }, bigPicUrlList).setPageIndicator(new int[]{R.mipmap.prodect_indicator, R.mipmap.prodect_indicator_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(false);
        // An out-of-range start index is ignored; ProductIndex 5 with 3 pictures leaves the banner
        // on its first page.
        if (currentIndex>=0&&currentIndex<bigPicUrlList.size()){
            bannerGoods.setcurrentitem(currentIndex);
        }
    }


    /**
     * 根据URL下载远端图片并保存到本地
     * @param picUrl
     */
    private void saveRemotePictureToLocal(final String picUrl){
        // The loading indicator is hidden in both onError and onNext.
        showDataLoadingProcess("图片下载中...");
        // Both callbacks wrap their work in runOnUiThread, so dialog and toast calls run on the
        // main thread whichever thread delivers the result.
        DownLoadService.getInstance().downLoadPicFromQiNiu(picUrl).subscribe(new HttpObserver<byte[]>() {
            @Override
            protected void onError(HttpRequestException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDataLoadingProcess();
                        showWarningToastMessage("图片下载失败");
                    }
                });
            }

            @Override
            public void onNext(final byte[] bdata) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDataLoadingProcess();
                        String fileName = StringUtils.getFileNameByUrl(picUrl);
                        // The target folder is external storage plus the two app path strings; the
                        // file name comes from the URL.
                        String fileStorePath = Environment.getExternalStorageDirectory()
                                + File.separator
                                + getResources().getString(R.string.app_local_storage_path)
                                + File.separator
                                + getResources().getString(R.string.app_local_storage_pic_path);
                        boolean hasExistPic = MyFileUtil.hasExistFileByPath(fileName, fileStorePath);
                        // If a file with that name already exists, nothing is written and the
                        // existing path is reported.
                        if (hasExistPic){
                            ToastUtil.showMessage(getApplicationContext(),"图片已保存："+fileStorePath+File.separator+fileName);
                        }else {
                            BitmapImageUtil.writeImage(bdata,fileName,fileStorePath);
                            ToastUtil.showMessage(getApplicationContext(),"图片保存成功："+fileStorePath+File.separator+fileName);
                            // 设置系统图库图片更新
                            File file = new File(fileStorePath+File.separator+fileName);
                            // The broadcast is sent only when the write produced a file, so the
                            // media scanner indexes the picture and it appears in the gallery.
                            if (file.exists()){
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                                sendBroadcast(intent);
                            }
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * 跳转到全屏查看图片界面
     * @param picUrl
     */
    private void seeRemotePicture(String picUrl){
        // Opens the picture URL in LGWebPageActivity, using the shown title, with ZoomFlag true.
        Intent intent=new Intent(this,LGWebPageActivity.class);
        intent.putExtra("WebUrl",picUrl);
        intent.putExtra("WebTitle",tvIntroduce.getText().toString());
        intent.putExtra("ZoomFlag",true);
        startActivity(intent);
    }
}
