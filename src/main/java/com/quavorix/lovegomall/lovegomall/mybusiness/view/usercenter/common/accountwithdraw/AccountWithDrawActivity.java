/*
 * Hosts a two-page withdrawal screen: a CashApplicationFragment for applying and a
 * ScheduleInquiryFragment for checking progress, shown in a ViewPager under a CommonTabLayout.
 * initData copies intent extras into each fragment's arguments, then picks the title and tab
 * labels by jumpType. It builds the pager adapter and the tab entries from the same labels.
 * initLisenners keeps the tab strip and the pager in step in both directions. When the apply
 * fragment reports success through its listener, the activity asks the inquiry fragment to
 * refresh, which is why that fragment is kept in a field.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.AccountWithDrawAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.TabEntity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;

import java.util.ArrayList;

public class AccountWithDrawActivity extends BaseActivity
        implements OnTabSelectListener, CashApplicationFragment.CashApplicationListener {

  /**
   * Tab labels shared by the adapter and the tab strip; index 0 is the apply page and index 1 the
   * inquiry page, matching the order of fragment_list.
   */
  private String[] str_tags;
  private ArrayList<CustomTabEntity> mTabEntities;
  private ArrayList<BaseFragment> fragment_list;
  AccountWithDrawAdapter accountWithDrawAdapter;
  /**
   * Kept in a field so onApplyCashSucess can reach the inquiry page directly.
   */
  ScheduleInquiryFragment scheduleInquiryFragment;

  @BindView(R.id.lgptv_with_draw_topview)
  LGPublicTopView lgptv_with_draw_topview;

  @BindView(R.id.tabLayout)
  CommonTabLayout tabLayout;

  @BindView(R.id.vp_content)
  ViewPager vp_content;

  @Override
  protected BasePresenter createPresenter() {
    // No presenter: this activity only hosts the two fragments and makes no requests of its own.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_with_draw;
  }

  @Override
  protected void initView() {
    // Keeps the soft keyboard hidden when the window first appears.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    lgptv_with_draw_topview.setLeftButtonImage(R.mipmap.arrow_back);
    lgptv_with_draw_topview.setRightVisible(false);
    lgptv_with_draw_topview
            .setViewTitle(getResources().getString(R.string.with_draw_top_title));

    vp_content.setOffscreenPageLimit(0);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    fragment_list = new ArrayList();
    // 两个fragment 当次申请和进度查询
    CashApplicationFragment cashApplicationFragment = new CashApplicationFragment();
    Bundle bundle1 = new Bundle();

    // Each extra is copied only when the intent has it, so the fragment's arguments hold just the
    // keys the caller supplied.
    if (getIntent() != null && getIntent().hasExtra("applicationNum")) {
      bundle1.putFloat("applicationNum", getIntent().getFloatExtra("applicationNum", 0));
    }

    if (getIntent() != null && getIntent().hasExtra("jumpType")) {
      bundle1.putInt("jumpType", getIntent().getIntExtra("jumpType", 1));
    }

    if (getIntent() != null && getIntent().hasExtra("commissionType")) {
      bundle1.putInt("commissionType", getIntent().getIntExtra("commissionType", 2));
    }

    cashApplicationFragment.setArguments(bundle1);
    // Registers this activity so a successful application calls back into onApplyCashSucess.
    cashApplicationFragment.setCashApplicationListener(this);

    scheduleInquiryFragment = new ScheduleInquiryFragment();
    Bundle bundle2 = new Bundle();
    // The inquiry page receives only jumpType.
    if (getIntent() != null && getIntent().hasExtra("jumpType")) {
      bundle2.putInt("jumpType", getIntent().getIntExtra("jumpType", 1));
    }
    scheduleInquiryFragment.setArguments(bundle2);

    fragment_list.add(cashApplicationFragment);
    fragment_list.add(scheduleInquiryFragment);

    // A missing jumpType counts as 1, the plain withdrawal title and labels.
    int jumpType = getIntent().getIntExtra("jumpType", 1);
    if (jumpType == 1) {
      lgptv_with_draw_topview
              .setViewTitle(getResources().getString(R.string.with_draw_top_title));
      str_tags =
              new String[]{
                      getResources().getString(R.string.with_draw_get_cash),
                      getResources().getString(R.string.with_draw_request_querry)
              };
    } else if (jumpType == 3) {
      // With jumpType 3, commissionType 2 selects the recommender title and 1 the sales title; any
      // other value keeps the title set in initView, and a missing commissionType selects the
      // general total title. Both cases use the total apply label.
      if (getIntent().hasExtra("commissionType")) {
        int commissionType = getIntent().getIntExtra("commissionType", 2);
        if (commissionType == 2) { // 推荐人提现
          lgptv_with_draw_topview.setViewTitle(getResources().getString(R.string.with_draw_recommend_total_top_title));
        } else if (commissionType == 1) {  // 销售提现
          lgptv_with_draw_topview.setViewTitle(getResources().getString(R.string.with_draw_sales_total_top_title));
        }
      } else {
        lgptv_with_draw_topview
                .setViewTitle(getResources().getString(R.string.with_draw_total_top_title));
      }
      str_tags =
              new String[]{
                      getResources().getString(R.string.with_draw_total_get_cash),
                      getResources().getString(R.string.with_draw_request_querry)
              };
    }

    // The adapter gets the same fragment list and labels, so page i shows label i.
    accountWithDrawAdapter =
            new AccountWithDrawAdapter(getSupportFragmentManager(), fragment_list, str_tags);
    vp_content.setAdapter(accountWithDrawAdapter);

    mTabEntities = new ArrayList<>();
    // One tab entry per fragment, both with icon ids of 0.
    mTabEntities.add(new TabEntity(str_tags[0], 0, 0));
    mTabEntities.add(new TabEntity(str_tags[1], 0, 0));
    tabLayout.setTabData(mTabEntities);
  }

  @Override
  protected void initLisenners() {
    lgptv_with_draw_topview.regisDelegate(
            new LGPublicTopView.LSPublicTopViewDelegate() {
              @Override
              public void onSearchViewFocus() {

              }

              @Override
              public void onLeftButtonClick() {
                finish();
              }

              @Override
              public void onRightButtonClick() {
              }
            });

    // Swiping to a page moves the tab indicator; with onTabSelect this keeps tab and page matched
    // either way.
    vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    tabLayout.setOnTabSelectListener(this);
  }

  @Override
  public void onTabSelect(int position) {
    vp_content.setCurrentItem(position);
  }

  @Override
  public void onTabReselect(int position) {

  }

  @Override
  public void onApplyCashSucess() {
    // Reloads the inquiry page's data after a successful application.
    scheduleInquiryFragment.refreshData();
  }
}
