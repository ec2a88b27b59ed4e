/*
 * Ends the phone change. On open, it asks the presenter to revoke the current authorization.
 * Tapping either the back image or the confirm button clears the locally stored user data and
 * starts MainActivity with the isJumpLogin extra set. toLoginOutSuccess is empty, so nothing here
 * waits for the server reply, and local sign-out happens only on a tap.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexTabChange;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.EditPhoneSucessPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import org.greenrobot.eventbus.EventBus;

public class EditPhoneSucessActivity extends BaseActivity<EditPhoneSucessPresenter> implements IEditPhoneSucessView {
  @Override
  protected EditPhoneSucessPresenter createPresenter() {
    return new EditPhoneSucessPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Runs during data setup, before any tap, so the server-side sign-out does not depend on the
    // user pressing a button.
    toLoginOut();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_phone_sucess;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initLisenners() {

  }

  @OnClick({R.id.imgv_back, R.id.btn_confirm})
  public void onViewClick(View view){
    switch (view.getId()){
      // Back falls through to confirm, so leaving by either route signs the user out locally.
      case R.id.imgv_back:
      case R.id.btn_confirm:
        //清除本地的关键数据
        loginOut();
        break;
    }

  }

  /**
   * 退出登录时，清除本地保存的用户数据，并跳转到首页。
   */
  private void loginOut() {
    // Posts a cart count of 0 on the default EventBus before any stored value is cleared.
    IndexShopCartNum cartNum = new IndexShopCartNum(0);
    EventBus.getDefault().post(cartNum);

    // Each key is overwritten with an empty string rather than removed; isAgent is written as
    // false instead.
    SharedPreferenceHandler.getInstance().setString("lovegoId", "");
    SharedPreferenceHandler.getInstance().setString("name", "");
    SharedPreferenceHandler.getInstance().setString("nickName", "");
    SharedPreferenceHandler.getInstance().setString("phone", "");
    SharedPreferenceHandler.getInstance().setString("sex", "");
    SharedPreferenceHandler.getInstance().setString("birthDate", "");
    SharedPreferenceHandler.getInstance().setString("userhead", "");
    SharedPreferenceHandler.getInstance().setString("weixinCode", "");
    SharedPreferenceHandler.getInstance().setString("role", "");
    SharedPreferenceHandler.getInstance().setString("email", "");
    SharedPreferenceHandler.getInstance().setString("authstate", "");
    SharedPreferenceHandler.getInstance().setString("token", "");
    SharedPreferenceHandler.getInstance().setString("sessionId", "");
    SharedPreferenceHandler.getInstance().setString("audit_status", "");
    SharedPreferenceHandler.getInstance().setString("type", "");
    SharedPreferenceHandler.getInstance().setString("agent_phone", "");
    SharedPreferenceHandler.getInstance().setString("note", "");
    SharedPreferenceHandler.getInstance().setString("idNum", "");
    SharedPreferenceHandler.getInstance().setString("applyName", "");
    SharedPreferenceHandler.getInstance().setString("defaultAdd", "");
    SharedPreferenceHandler.getInstance().setString("cartProNum", "");
    SharedPreferenceHandler.getInstance().setBoolean("isAgent", false);
    //清除经销商，准经销商信息，正常企业合作申请通语，经销商合同协议地址
    SharedPreferenceHandler.getInstance().setString("distributor", "");
    SharedPreferenceHandler.getInstance().setString("quasiDistributor", "");
    SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");
    SharedPreferenceHandler.getInstance().setString("distributorContract", "");

    //退出弹窗标记
    CommonConstant.isShowTip = false;

    // Starts MainActivity with isJumpLogin set to true, then posts IndexTabChange with 3 on the
    // default EventBus.
    Intent intent = new Intent(EditPhoneSucessActivity.this, MainActivity.class);
    intent.putExtra("isJumpLogin",  true);
    startActivity(intent);
    EventBus.getDefault().post(new IndexTabChange(3));

  }

  /**
   * 注销本授权
   */
  public void toLoginOut()
  {
    // Uses mPresenter, which createPresenter supplies, so the presenter must exist by the time
    // initData runs.
    mPresenter.toLoginOut();
  }


  /**
   * Left empty: the returned token is not used, and nothing changes on success.
   */
  @Override
  public void toLoginOutSuccess(String token)
  {
  }
}
