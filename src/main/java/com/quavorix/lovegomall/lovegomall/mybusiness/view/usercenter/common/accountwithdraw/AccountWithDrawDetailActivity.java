/*
 * Shows the detail of one withdrawal application. The amount, bank, date and status image come
 * from the PresentRecordModel passed in the intent, while the list rows come from the presenter.
 * initData fills the header, picks the status images, adds the timeline decoration using the
 * chosen icon, and then requests the detail by the record's id. The presenter answers through
 * requestAccountWithDrawDetailSuccess or requestAccountWithDrawDetailFailed, and on success the
 * adapter receives the audit records. The top bar's right button logs a tracking event and opens a
 * customer-service chat.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.AccountWithDrawDetailAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AccountWithDrawDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AccountWithDrawDetailItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.PresentRecordModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.AccountWithDrawDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.schedulerules.LogisticsItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountWithDrawDetailActivity extends BaseActivity<AccountWithDrawDetailPresenter>
        implements IAccountWithDrawDetailView {
  @BindView(R.id.account_detail_public_topview)
  LGPublicTopView account_detail_public_topview;

  @BindView(R.id.recy_account_draw_detail)
  RecyclerView recy_account_draw_detail;

  @BindView(R.id.imgv_account_draw_detail_state)
  ImageView imgv_account_draw_detail_state;

  @BindView(R.id.tv_cash_num)
  TextView tv_cash_num;

  @BindView(R.id.imgv_bank_url)
  ImageView imgv_bank_url;

  @BindView(R.id.tv_bank_info)
  TextView tv_bank_info;

  @BindView(R.id.tv_cash_date)
  TextView tv_cash_date;

  @BindView(R.id.scrollview_account_draw_detail)
  NestedScrollView scrollview_account_draw_detail;

  AccountWithDrawDetailAdapter mAdapter;
  /**
   * Application record from the intent; null when the extra is absent, in which case the header
   * keeps its layout values and the request uses id 0.
   */
  PresentRecordModel presentRecordModel;
  private List<AccountWithDrawDetailItemBean> mList = new ArrayList<>();
  /**
   * Icon for the decoration's highlighted node; starts as the loading icon and is replaced by
   * status in initData before the decoration is built, so it must be set before addItemDecoration
   * runs.
   */
  int resourceId = R.mipmap.circl_checked_loading_img;

  @Override
  protected AccountWithDrawDetailPresenter createPresenter() {
    return new AccountWithDrawDetailPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_with_draw_detail;
  }

  @Override
  protected void initView() {
    account_detail_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
    account_detail_public_topview.setRightButtonImage(R.mipmap.apply_aftersale_customer_img);
    account_detail_public_topview.setViewTitle("申请详情");
    recy_account_draw_detail.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new AccountWithDrawDetailAdapter(this);

    recy_account_draw_detail.setAdapter(mAdapter);
    scrollview_account_draw_detail.scrollTo(0, 0);
    scrollview_account_draw_detail.smoothScrollTo(0, 0);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The extra is read as a Serializable and cast, so the caller must put a PresentRecordModel
    // under this key.
    if (getIntent() != null && getIntent().hasExtra("applicationItem")) {
      presentRecordModel =
              (PresentRecordModel)
                      getIntent().getSerializableExtra("applicationItem");
    }

    if (presentRecordModel != null) {
      // The amount is formatted by ConvertUtils.parseNumberByThousands and given the 元 suffix.
      tv_cash_num.setText(
              ConvertUtils.parseNumberByThousands(presentRecordModel.getMoneySum()) + "元");
      // Bank is shown as name followed by the account in parentheses.
      tv_bank_info.setText(
              presentRecordModel.getBankName() + "(" + presentRecordModel.getAccount() + ")");
      tv_cash_date.setText(presentRecordModel.getCreateDate());

      int status = presentRecordModel.getStatus();

      // Status 3, 2 and 4 select the fail, loading and success images for both the header and the
      // timeline node; any other status shows the loading header image and leaves resourceId at
      // its loading default.
      if (status == 3) {
        imgv_account_draw_detail_state.setImageResource(R.mipmap.account_draw_detail_fail_img);

        resourceId = R.mipmap.circl_checked_fail_img;
      } else if (status == 2) {
        imgv_account_draw_detail_state.setImageResource(R.mipmap.account_draw_detail_loading_img);

        resourceId = R.mipmap.circl_checked_loading_img;
      } else if (status == 4) {
        imgv_account_draw_detail_state.setImageResource(R.mipmap.account_draw_detail_success_img);

        resourceId = R.mipmap.circl_checked_success_img;
      } else {
        imgv_account_draw_detail_state.setImageResource(R.mipmap.account_draw_detail_loading_img);
      }

      // Bank logo is loaded from the record's URL through ImageManager.
      ImageManager.loadImg(presentRecordModel.getBankUrl(), imgv_bank_url);
    }

    // Added only after resourceId is chosen because the decoration receives the int's value at
    // this point; later changes to the field would not reach it.
    recy_account_draw_detail.addItemDecoration(
            new LogisticsItemDecoration(
                    this,
                    mList.size(),
                    R.color.color_d8_d8_d8,
                    R.color.color_f2_64_64,
                    R.mipmap.loginstic_circl_default_img,
                    resourceId,
                    1,
                    true));

    // The detail is requested by the record's id, or by 0 when no record was passed.
    mPresenter.requestAccountWithDrawDetail(
            presentRecordModel == null ? 0L : presentRecordModel.getId());
  }

  @Override
  protected void initLisenners() {
    account_detail_public_topview.regisDelegate(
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
                // The same payload is sent under the same event name to both GrowingIO and
                // StateDataHandel before the chat opens.
                JSONObject jsonObject =
                        GIOAppDataUtil.getCustomServiceJson("", "", "", "9");

                GrowingIO.getInstance().track("custom_service", jsonObject);
                StateDataHandel.getInstance().track("custom_service", jsonObject);

                Ntalker.getInstance()
                        .startChat(
                                AccountWithDrawDetailActivity.this,
                                "YOUR_NTALKER_SETTING_ID",
                                "在线客服",
                                "",
                                "",
                                null);
              }
            });
  }

  @Override
  public void requestAccountWithDrawDetailFailed(String msg) {
    // The presenter's failure message is shown as a toast; the header filled from the intent stays
    // as it is.
    showNomalToastMessage(msg);
  }

  @Override
  public void requestAccountWithDrawDetailSuccess(AccountWithDrawDetailBean bean) {
    if (bean != null) {
      // A null bean leaves the adapter untouched; otherwise the audit records become the list
      // rows.
      mAdapter.setData(bean.getEnchashmentApplyAuditRecords());
    }
  }
}
