/*
 * Shows the review state of the agent application passed in the "distributor_status" extra, along
 * with the applicant's name, phone and ID number. initView reads audit_status and picks a layout:
 * 1 is in review, 4 is success, 3 is failed, and any other value is shown as in review. initView
 * also finds the key and value TextViews inside the four item rows. initData fills those
 * TextViews, so it relies on initView having run first. The button either reports success to the
 * caller with result 4 or reopens the matching application form.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class AgentStatusActivity extends BaseActivity {

  @BindView(R.id.imagv_check_status)
  ImageView imagvCheckStatus;
  @BindView(R.id.tv_check_tip1)
  TextView tvCheckTip1;
  @BindView(R.id.tv_check_tip2)
  TextView tvCheckTip2;
  @BindView(R.id.item_name)
  View itemName;
  @BindView(R.id.item_phone)
  View itemPhone;
  @BindView(R.id.item_id)
  View itemId;
  @BindView(R.id.item_id_pic)
  View itemIdPic;
  @BindView(R.id.btn_apply_agent)
  Button btnApplyAgent;
  TextView tvNameKey;
  TextView tvNameValue;
  TextView phoneKey;
  TextView phoneValue;
  TextView idKey;
  TextView idValue;
  TextView idPicKey;
  TextView idPicValue;
  /**
   * Stays 0 unless a non-null record arrives. 0 and any other unlisted value get the in-review
   * layout with the button hidden.
   */
  int agentStatus = 0;
  Distributor distributor;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_agent_verify;
  }

  @Override
  protected void initView() {
    // A missing extra or a null record leaves agentStatus at 0 and distributor null.
    if(getIntent() != null && getIntent().hasExtra("distributor_status")){
      distributor = (Distributor)getIntent().getSerializableExtra("distributor_status");
      if(distributor != null){
        agentStatus = distributor.getAudit_status();
      }
    }

    //判断状态
    if(agentStatus == 1){
      setTitle(getString(R.string.apply_top_checking));
      imagvCheckStatus.setImageResource(R.mipmap.apply_agent_checking);
      tvCheckTip1.setText(getResources().getText(R.string.apply_agent_checking_tip1));
      tvCheckTip2.setText(getResources().getText(R.string.apply_agent_checking_tip2));
      btnApplyAgent.setVisibility(View.GONE);
    }else if(agentStatus == 4){
      setTitle(getString(R.string.apply_top_check_sucess));
      imagvCheckStatus.setImageResource(R.mipmap.apply_agent_check_sucess);
      tvCheckTip1.setText(getResources().getText(R.string.apply_agent_check_sucess_tip1));
      tvCheckTip2.setText(getResources().getText(R.string.apply_agent_check_sucess_tip2));
      btnApplyAgent.setText(getResources().getText(R.string.back_home));
      btnApplyAgent.setVisibility(View.VISIBLE);
    }else if(agentStatus == 3){// 3是审核失败
      setTitle(getString(R.string.apply_top_check_fail));
      imagvCheckStatus.setImageResource(R.mipmap.apply_agent_check_fail);
      tvCheckTip1.setText(getResources().getText(R.string.apply_agent_check_fail_tip1));
      tvCheckTip2.setText(getResources().getText(R.string.apply_agent_check_fail_tip2));
      btnApplyAgent.setText(getResources().getText(R.string.re_apply));
      btnApplyAgent.setVisibility(View.VISIBLE);
    }else{
      setTitle(getString(R.string.apply_top_checking));
      imagvCheckStatus.setImageResource(R.mipmap.apply_agent_checking);
      tvCheckTip1.setText(getResources().getText(R.string.apply_agent_checking_tip1));
      tvCheckTip2.setText(getResources().getText(R.string.apply_agent_checking_tip2));
      btnApplyAgent.setVisibility(View.GONE);
    }
    // Each item row contains its own apply_key and apply_value views, so the lookups are scoped to
    // that row.
    tvNameKey = (TextView)itemName.findViewById(R.id.apply_key);
    tvNameValue = (TextView)itemName.findViewById(R.id.apply_value);


    phoneKey = (TextView)itemPhone.findViewById(R.id.apply_key);
    phoneValue = (TextView)itemPhone.findViewById(R.id.apply_value);

    idKey = (TextView)itemId.findViewById(R.id.apply_key);
    idValue = (TextView)itemId.findViewById(R.id.apply_value);

    idPicKey = (TextView)itemIdPic.findViewById(R.id.apply_key);
    idPicValue = (TextView)itemIdPic.findViewById(R.id.apply_value);


  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    tvNameKey.setText(getResources().getString(R.string.name_tip));
    phoneKey.setText(getResources().getString(R.string.phone_tip));
    idKey.setText(getResources().getString(R.string.id_num_tip));
    idPicKey.setText(getResources().getString(R.string.id_pic_tip));
    // Type "1" shows applierName and any other non-empty type shows legal_person_name. A missing
    // type or a missing record leaves the name blank.
    if(distributor != null && !TextUtils.isEmpty(distributor.getType())){
      if("1".equals(distributor.getType())){
        tvNameValue.setText(distributor == null? "" : distributor.getApplierName());
      }else{
        tvNameValue.setText(distributor == null? "" : distributor.getLegal_person_name());
      }
    }
    phoneValue.setText(distributor == null? "" : distributor.getPhoneNum());
    idValue.setText(distributor == null? "" : distributor.getIdcard_no());
    // The picture row shows a fixed string and no image.
    idPicValue.setText(getResources().getString(R.string.id_tip));
  }

  @Override
  protected void initLisenners() {

  }

  @Override
  public BasePresenter createPresenter() {
    // No presenter is used, because the screen only displays the record it was given.
    return null;
  }

  @OnClick({R.id.btn_apply_agent})
  public void onViewClick(View view) {

    switch (view.getId()) {
      case R.id.btn_apply_agent:
          // Status 4 sets result 4, which makes AgentExcessiveHomeActivity close as well. Status 3
          // reopens the form that matches the type: "1" opens the non-legal form and "2" opens the
          // legal-person form. With any other type, the screen simply closes.
          if(agentStatus == 4){
            //申请成功，返回首页
            setResult(4);
          }else if(agentStatus == 3){
            //重新申请
            if(distributor != null && !TextUtils.isEmpty(distributor.getType()) && "1".equals(distributor.getType())){
              //非法人--第一次和再次申请都是显示非法人代理申请的界面
              startActivity(new Intent(this,UnLegalDistributorActivity.class));
            }else if(distributor != null && !TextUtils.isEmpty(distributor.getType()) && "2".equals(distributor.getType())){
              //法人申请
              startActivity(new Intent(this,AgentActivity.class));
            }
          }
          // Reached in every case, so this screen always closes after the button is pressed.
          finish();
        break;
    }
  }




}
