/*
 * Shows one member's detail. The header image, nickname and type badge come from the
 * MemberListContentBean passed in the intent under "memberUser". The remaining four texts are
 * filled when the presenter returns a detail bean for that member's id. initData sends the id read
 * in initView, or 0 when no member was passed. The response is applied only when it holds exactly
 * four records, which are read by position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.DetailItem;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberListContentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember.MemberUserDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

/**
 * 企业 流水管理 会员 会员详情页面
 */
public class OwnerMemberDetailActivity extends BaseActivity<MemberUserDetailPresenter> implements IMemberUserDetailView {
    @BindView(R.id.imgv_detail_head)
    ImageView imgv_detail_head;
    @BindView(R.id.tv_detail_nick)
    TextView tv_detail_nick;
    @BindView(R.id.tv_member_detail_register_date)
    TextView tv_member_detail_register_date;
    @BindView(R.id.tv_member_detail_lovei)
    TextView tv_member_detail_lovei;
    @BindView(R.id.tv_member_detail_mobile)
    TextView tv_member_detail_mobile;
    @BindView(R.id.tv_member_detail_jifen)
    TextView tv_member_detail_jifen;
    /**
     * Stays null when the intent lacks the "memberUser" extra; the header views then keep their
     * layout contents.
     */
    MemberListContentBean memberListContentBean;//会员用户
    @BindView(R.id.imgv_member_type)
    ImageView imgv_member_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_member_detail;
    }

    @Override
    protected MemberUserDetailPresenter createPresenter() {
        return new MemberUserDetailPresenter();
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().hasExtra("memberUser")) {
            memberListContentBean = (MemberListContentBean) getIntent().getSerializableExtra("memberUser");
        }
        setTitle(getResources().getString(R.string.member_detail));
        if (memberListContentBean != null) {
            ImageManager.loadImg(memberListContentBean.getHeadUrl(), imgv_detail_head);
            // A null or empty nickname shows a fixed placeholder text.
            if (!TextUtils.isEmpty(memberListContentBean.getUserNickName())) {
                tv_detail_nick.setText(memberListContentBean.getUserNickName());
            } else {
                tv_detail_nick.setText("未设置昵称");
            }
            // Type codes pick the badge image: 5 and 6 share one, and any other code, such as 2,
            // leaves the badge as the layout set it.
            if (memberListContentBean.getUserType() == 1) {//代表消费者
                imgv_member_type.setImageResource(R.mipmap.member_list_cosume);
            } else if (memberListContentBean.getUserType() == 4) {//代表店铺VIP
                imgv_member_type.setImageResource(R.mipmap.member_list_distributor);
            } else if (memberListContentBean.getUserType() == 3) {//代表推荐人
                imgv_member_type.setImageResource(R.mipmap.qusai_distributor);
            } else if (memberListContentBean.getUserType() == 5 || memberListContentBean.getUserType() == 6) {//代表经销商
                imgv_member_type.setImageResource(R.mipmap.distributor_pic);
            } else if (memberListContentBean.getUserType() == 7) {
                imgv_member_type.setImageResource(R.mipmap.member_list_pt_salesman);
            } else if (memberListContentBean.getUserType() == 8) {
                imgv_member_type.setImageResource(R.mipmap.member_list_account_executive);
            }

        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the member id is sent; the result arrives in one of the two callbacks below.
        mPresenter.reqeustMemberUserDetail(memberListContentBean == null ? 0L : memberListContentBean.getId());
    }

    @Override
    protected void initLisenners() {

    }


    @Override
    public void reqeustMemberUserDetailFailed(String msg) {
        // A failure only shows the message; the header filled from the intent stays as it is.
        showNomalToastMessage(msg);
    }

    @Override
    public void reqeustMemberUserDetailSucess(CommonDetailBean mCommonBean) {
        // Only a list of exactly four records is used, since the size > 0 test is implied by size
        // == 4; any other size leaves all four texts unchanged. Position decides the field: index
        // 0 fills lovei, 1 the mobile, 2 the register date and 3 jifen.
        if (mCommonBean != null && mCommonBean.getRecords() != null && mCommonBean.getRecords().size() > 0 && mCommonBean.getRecords().size() == 4) {
            DetailItem detailItemlovei = mCommonBean.getRecords().get(0);
            tv_member_detail_lovei.setText(detailItemlovei.getValue());
            DetailItem detailItemMobile = mCommonBean.getRecords().get(1);
            tv_member_detail_mobile.setText(detailItemMobile.getValue());
            DetailItem detailItemRegisterData = mCommonBean.getRecords().get(2);
            tv_member_detail_register_date.setText(detailItemRegisterData.getValue());
            DetailItem detailItemJTifen = mCommonBean.getRecords().get(3);
            tv_member_detail_jifen.setText(detailItemJTifen.getValue());
        }
    }
}
