/*
 * Shows the user's avatar and a question naming the stored phone, then lets the user say whether
 * that phone receives SMS. Choosing yes opens EditPhoneConfirmActivity. Choosing no records a
 * custom_service event with GrowingIO and StateDataHandel and opens an Ntalker chat. The screen
 * uses no presenter, and all of its work happens in initData and the click handler.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import org.json.JSONObject;

public class EditPhoneDisplayActivity extends BaseActivity {
  @BindView(R.id.tv_phone_confirm_code)
  TextView tv_phone_confirm_code;
  @BindView(R.id.imgv_user_head)
  ImageView imgv_user_head;

  @Override
  protected void initData(Bundle savedInstanceState) {
    String userHead = SharedPreferenceHandler.getInstance().getString("userhead");
    // An empty stored avatar URL falls back to the bundled default picture.
    if (!TextUtils.isEmpty(userHead)) {
      ImageManager.loadImg(userHead, imgv_user_head);
    } else {
      ImageManager.loadResourceImg(R.mipmap.pic_default, imgv_user_head);
    }
    // The stored phone goes through TempUtils.getproguardString, with an empty second argument,
    // before being placed inside the question text.
    tv_phone_confirm_code.setText("你绑定的手机号" + TempUtils.getproguardString(SharedPreferenceHandler.getInstance().getString("phone"), "") + "是否能正常接收短信?");
  }

  @Override
  protected BasePresenter createPresenter() {
    // This screen needs no presenter, so none is created.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_phone_display;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initLisenners() {

  }

  @OnClick({R.id.imgv_back, R.id.ll_can_receive_message, R.id.ll_can_not_receive_message})
  public void onViewClick(View view){
    switch (view.getId()){
      case R.id.imgv_back:
        finish();
        break;
      case R.id.ll_can_receive_message:
        startActivity(new Intent(this, EditPhoneConfirmActivity.class));
        break;
      case R.id.ll_can_not_receive_message:
        // One JSON object is built and sent under the same event name to both GrowingIO and
        // StateDataHandel.
        JSONObject json = GIOAppDataUtil.getCustomServiceJson("", "", "", "8");
        GrowingIO.getInstance().track("custom_service", json);
        StateDataHandel.getInstance().track("custom_service", json);
        // Opens the chat with the title text and no extra parameters.
        Ntalker.getInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", null);
        break;
    }
  }
}
