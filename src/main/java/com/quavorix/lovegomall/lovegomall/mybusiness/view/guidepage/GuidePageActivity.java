/*
 * Shows the first-launch guide as a non-looping pager of three images with a dot indicator; a tap
 * on the last page clears the "isFirst" preference, opens MainActivity and closes the guide. Each
 * page's view comes from GuideImageHolderView, which sets the image and a title from a string
 * array, and shows an enter hint only on the last page.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.guidepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：左右翻看几页引导图，最后一页点击进入首页，并记下已不是首次启动
 */
public class GuidePageActivity extends BaseActivity {

    /**
     * Annotated for ButterKnife, so it has to be bound before initView uses it.
     */
    @BindView(R.id.banner_guide)
    ConvenientBanner convenientBanner;

    /**
     * Page order and count come from this array, and its last index marks the page that leads on,
     * both for the click and for the enter hint.
     */
    private final int[] guideImages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The banner takes a list of page data, so the resource ids are boxed into one.
        List<Integer> pages = new ArrayList<>();
        for (int guideImage : guideImages) {
            pages.add(guideImage);
        }
        // Looping is turned off so the last page is a real end and can't wrap back to the first.
        convenientBanner.setPages(new CBViewHolderCreator<GuideImageHolderView>() {
            @Override
            public GuideImageHolderView createHolder() {
                return new GuideImageHolderView();
            }
        }, pages).setPageIndicator(new int[]{R.drawable.circle_radius_bg_unselect, R.drawable.circle_radius_bg_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initLisenners() {
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With three images this is position 2; taps on the other pages do nothing.
                if (position == guideImages.length - 1) {     //最后一页进入首页
                    enterMainPage();
                }
            }
        });
    }

    /**
     * 记下引导页已看过，之后启动直接进入首页
     */
    private void enterMainPage() {
        SharedPreferenceHandler.getInstance().setBoolean("isFirst", false);
        startActivity(new Intent(this, MainActivity.class));
        finishSelfAct();
    }

    /**
     * 引导页单页：引导图、标语，最后一页显示进入按钮
     */
    class GuideImageHolderView implements Holder<Integer> {
        private ImageView imgvGuide;
        private TextView tvGuideTitle;
        private TextView tvGuideEnter;

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the layout params on the layout's root are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_guide_page, null);
            imgvGuide = (ImageView) view.findViewById(R.id.imgv_guide_page);
            tvGuideTitle = (TextView) view.findViewById(R.id.tv_guide_title);
            tvGuideEnter = (TextView) view.findViewById(R.id.tv_guide_enter);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imgvGuide.setImageResource(data);
            String[] titles = context.getResources().getStringArray(R.array.guide_page_titles);
            // Pages beyond the end of the title array get an empty title instead of an index
            // error.
            tvGuideTitle.setText(position < titles.length ? titles[position] : "");
            tvGuideEnter.setVisibility(position == guideImages.length - 1 ? View.VISIBLE : View.GONE);
        }
    }
}
