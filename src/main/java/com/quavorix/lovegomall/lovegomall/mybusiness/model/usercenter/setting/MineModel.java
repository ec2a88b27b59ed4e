/*
 * Fetches the user's profile and runs three application checks against the server, passing each
 * result to the presenter given at construction. requestUserInfo also copies the profile into
 * SharedPreferenceHandler under fixed string keys before it reports success. Code that reads those
 * keys after refreshUserInfoSuccess therefore sees values from this response. The three check
 * methods share one shape: a request with no parameters, a success that carries no data, and an
 * error that passes its code and display message. None of the completion callbacks does anything.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserAccountInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.MinePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class MineModel {
    /**
     * The only receiver of results. requestUserInfo calls it without a null check, while the three
     * check methods test it first, so it must be non-null when a profile response arrives.
     */
    private MinePresenter minePresenter;

    public MineModel(MinePresenter minePresenter) {
        this.minePresenter = minePresenter;
    }


    /**
     * 请求用户个人信息
     */
    public void requestUserInfo() {
        OKHttpBSHandler.getInstance().usercenterGetUserInfo()
                .subscribe(new HttpObserver<UserAccountInfoBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        minePresenter.refreshUserInfoError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UserAccountInfoBean userAccountInfoBean) {
                        // A null body, or a body without user info, is reported as an error with
                        // an empty message, and nothing is written to preferences.
                        if (userAccountInfoBean == null || userAccountInfoBean.getUserInfoBean() == null) {
                            minePresenter.refreshUserInfoError("");
                            return;
                        }
                        // Each profile field is stored as a string under its own key, so other
                        // screens can read single values without this response object.
                        final UserInfoBean data = userAccountInfoBean.getUserInfoBean();
                        SharedPreferenceHandler.getInstance().setString("lovegoId", data.getLoveId());
                        SharedPreferenceHandler.getInstance().setString("name", data.getUiName());
                        SharedPreferenceHandler.getInstance().setString("nickName", data.getUiNickname());
                        SharedPreferenceHandler.getInstance().setString("phone", data.getUiCellphone());
                        SharedPreferenceHandler.getInstance().setString("sex", data.getUiSex());
                        SharedPreferenceHandler.getInstance().setString("birthDate", data.getUiBirthdate());
                        SharedPreferenceHandler.getInstance().setString("userhead", data.getUeHeadimageurl());
                        SharedPreferenceHandler.getInstance().setString("weixinCode", data.getBindWeChatId());
                        SharedPreferenceHandler.getInstance().setString("role", data.getRoleType());
                        SharedPreferenceHandler.getInstance().setString("email", data.getUiEmail());
                        SharedPreferenceHandler.getInstance().setString("authstate", data.getAuthState());
                        // The three balance keys are written only when rights data is present;
                        // otherwise they keep whatever an earlier response stored. String.valueOf
                        // turns each value into text, so a numeric 12 is stored as "12".
                        if (userAccountInfoBean.getUserRight() != null) {
                            SharedPreferenceHandler.getInstance().setString("user_loveoil", String.valueOf(userAccountInfoBean.getUserRight().getLoveOil()));
                            SharedPreferenceHandler.getInstance().setString("user_point", String.valueOf(userAccountInfoBean.getUserRight().getLovePoint()));
                            SharedPreferenceHandler.getInstance().setString("user_redpackage", String.valueOf(userAccountInfoBean.getUserRight().getRedpackage()));
                        }

                        // Address and contract are saved as Gson JSON only when present and are
                        // not cleared when absent, so a value from an earlier response can remain.
                        if (data.getShopAddressBean() != null) {
                            SharedPreferenceHandler.getInstance().setString("defaultAdd", new Gson().toJson(data.getShopAddressBean()));
                        }

                        if (data.getDistributorContract() != null) {
                            SharedPreferenceHandler.getInstance().setString("distributorContract", new Gson().toJson(data.getDistributorContract()));
                        }
                        // Quasi-distributor info is either saved as JSON or reset to an empty
                        // string, so an empty value at this key means the latest profile had none.
                        if (data.getQuasiDistributor() != null) {//如果存在准经销商信息
                            SharedPreferenceHandler.getInstance().setString("quasiDistributor", new Gson().toJson(data.getQuasiDistributor()));
                        } else {
                            SharedPreferenceHandler.getInstance().setString("quasiDistributor", "");
                        }

                        // Besides the full JSON, selected distributor fields get their own keys,
                        // so readers need not parse it, and the audit status is stored as text.
                        // When there is no distributor, all seven keys are set to empty strings,
                        // so no values from an earlier response remain.
                        if (data.getDistributor() != null) {//如果存在经销商信息
                            SharedPreferenceHandler.getInstance().setString("distributor", new Gson().toJson(data.getDistributor()));
                            SharedPreferenceHandler.getInstance().setString("audit_status", String.valueOf(data.getDistributor().getAudit_status()));
                            SharedPreferenceHandler.getInstance().setString("type", data.getDistributor().getType());
                            SharedPreferenceHandler.getInstance().setString("agent_phone", data.getDistributor().getPhoneNum());
                            SharedPreferenceHandler.getInstance().setString("note", data.getDistributor().getRemark());
                            SharedPreferenceHandler.getInstance().setString("idNum", data.getDistributor().getIdcard_no());
                            SharedPreferenceHandler.getInstance().setString("applyName", data.getDistributor().getLegal_person_name());
                        } else {
                            SharedPreferenceHandler.getInstance().setString("distributor", "");
                            SharedPreferenceHandler.getInstance().setString("audit_status", "");
                            SharedPreferenceHandler.getInstance().setString("type", "");
                            SharedPreferenceHandler.getInstance().setString("agent_phone", "");
                            SharedPreferenceHandler.getInstance().setString("note", "");
                            SharedPreferenceHandler.getInstance().setString("idNum", "");
                            SharedPreferenceHandler.getInstance().setString("applyName", "");
                        }

                        // isAgent is true only when agent info exists and its audit status is
                        // exactly 4. Any other status, or no agent info, stores false and an empty
                        // company type; for example, status 3 gives isAgent false.
                        if (data.getAgentInfo() != null && data.getAgentInfo().getAudit_status() == 4) {
                            SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", data.getAgentInfo().getCompany_type());
                            SharedPreferenceHandler.getInstance().setBoolean("isAgent", true);
                        } else {
                            SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");
                            SharedPreferenceHandler.getInstance().setBoolean("isAgent", false);
                        }

                        // Runs last, after every preference write, so the presenter reacts to data
                        // that is already stored.
                        minePresenter.refreshUserInfoSuccess(userAccountInfoBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 判断普通用户申请平台业务员业务
     */
    public void checkApplyPtSalesman() {
        // Success has no payload, so the Object value is ignored. Failure gives the presenter both
        // the error code and the display message, so it can tell failure cases apart. Each
        // callback is skipped when the presenter is null.
        OKHttpBSHandler.getInstance().checkApplyPtSalesman().subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (minePresenter != null) {
                    minePresenter.checkApplyPtSalesmanFailed(e.getErrcode(), e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object value) {
                if (minePresenter != null) {
                    minePresenter.checkApplyPtSalesmanSucess();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 判断普通用户申请客户经理业务
     */
    public void checkApplyAccountExecutive() {
        // Same pattern as checkApplyPtSalesman, using the account-executive check request and its
        // matching pair of presenter callbacks.
        OKHttpBSHandler.getInstance().checkApplyAccountExecutive().subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (minePresenter != null) {
                    minePresenter.checkApplyAccountExecutiveFailed(e.getErrcode(), e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object value) {
                if (minePresenter != null) {
                    minePresenter.checkApplyAccountExecutiveSucess();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 判断普通用户申请经销商业务
     */
    public void checkApplyDistribution() {
        // Same pattern again for the distribution check: a null-guarded success callback with no
        // data, and a failure callback carrying the error code and display message.
        OKHttpBSHandler.getInstance().checkApplyDistribution().subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (minePresenter != null) {
                    minePresenter.checkApplyDistributionFailed(e.getErrcode(), e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object value) {
                if (minePresenter != null) {
                    minePresenter.checkApplyDistributionSucess();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
