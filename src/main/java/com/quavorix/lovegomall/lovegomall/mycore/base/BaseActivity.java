package com.quavorix.lovegomall.lovegomall.mycore.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.xiaoneng.uiapi.Ntalker;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LoadingDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.CommonDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.SelectDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.SpecialDialogBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.SpecialSelectDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UniverserDialog;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.DialogUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 用于Activity的基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends SupportActivity implements IBaseView {
    protected T mPresenter; // MVP model
    protected LayoutInflater mLayoutInflater;
    protected LoadingDialog mLoadingDialog; //加载框
    private UniverserDialog confirmDialog; // 通用dialog
    private CommonDialog commonDialog;  // 内容可定制dialog
    private SelectDialog selectDialog;
    private SpecialSelectDialog specialSelectDialog;
    private HomeWatcherReceiver mHomeWatcherReceiver = null;
    private String mReadMsgId; // 已处理的msgId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mLayoutInflater = LayoutInflater.from(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);  // 进行ButterKnife绑定
        setStatusBar();
        mPresenter = createPresenter();  // 创建presenter
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        initView();
        initData(savedInstanceState);
        initLisenners();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        mHomeWatcherReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeWatcherReceiver, homeFilter);
    }

    private void checkPermission(Distributor distributor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //需要用户开启悬浮窗权限
            if (Settings.canDrawOverlays(this)) {
                CommonConstant.isShowTip = true;
                DialogUtil.showGlobalCommonSingleBtDialog(getResources().getString(R.string.distributor_dialog_title),
                        getResources().getString(R.string.distributor_dialog_content)
                        , getResources().getString(R.string.distributor_dialog_button), new CommonDialogInterface() {
                            @Override
                            public void doRightOperation() {
                                Intent intent = new Intent(BaseActivity.this, AgentActivity.class);
                                intent.putExtra("distributorContent", distributor);
                                intent.putExtra("isCanEditable", false);
                                startActivity(intent);
                            }

                            @Override
                            public void doLeftOperation() {
                            }
                        });
            } else {
                //提示用户去授权
                try {
                    this.showCommonContentDialog("悬浮窗权限", "应用需要开启悬浮窗权限,是否需要开启！", "关闭", "开启", new CommonDialogInterface() {
                        @Override
                        public void doRightOperation() {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            startActivity(intent);
                        }

                        @Override
                        public void doLeftOperation() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            CommonConstant.isShowTip = true;
            DialogUtil.showGlobalCommonSingleBtDialog(getResources().getString(R.string.distributor_dialog_title),
                    getResources().getString(R.string.distributor_dialog_content)
                    , getResources().getString(R.string.distributor_dialog_button), new CommonDialogInterface() {
                        @Override
                        public void doRightOperation() {
                            Intent intent = new Intent(BaseActivity.this, AgentActivity.class);
                            intent.putExtra("distributorContent", distributor);
                            intent.putExtra("isCanEditable", false);
                            startActivity(intent);
                        }

                        @Override
                        public void doLeftOperation() {
                        }
                    });
        }
    }

    /**
     * 初始化信息
     */
    private void checkAgentInfo() {
        if (BaseApplication.getInstance().isUserLogin()) {
            String memberId =
                    SharedPreferenceHandler.getInstance().getString("lovegoId");
            String nickName = SharedPreferenceHandler.getInstance().getString("nickName");
            String phone = SharedPreferenceHandler.getInstance().getString("phone");
            String role = SharedPreferenceHandler.getInstance().getString("role");
            //登录即时聊天通信
            Ntalker.getInstance().login(memberId, TextUtils.isEmpty(nickName) ? phone : nickName, 0);
            if (this.getClass().getSimpleName().equals("WelcomePageActivity")) {
                //none
            } else {
                if (!CommonConstant.isShowTip) {
                    if (!TextUtils.isEmpty(role) && (Integer.parseInt(role) == 5 || Integer.parseInt(role) == 6)) {
                        String distributorJson = SharedPreferenceHandler.getInstance().getString("distributor");
                        if (!TextUtils.isEmpty(distributorJson)) {
                            Gson gson = new Gson();
                            Distributor distributor = gson.fromJson(distributorJson, Distributor.class);
                            if (distributor.getAudit_status() == 7) {
                                checkPermission(distributor);
                            }
                        }
                    }
                }
            }
            //如果有msgId
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("msgId"))
                    && !TextUtils.equals(getIntent().getStringExtra("msgId"), mReadMsgId)) {
                mReadMsgId = getIntent().getStringExtra("msgId");
                Map<String, String> params = new HashMap<>();
                params.put("id", getIntent().getStringExtra("msgId"));
                OKHttpBSHandler.getInstance().toReadMsgId(params).subscribe(new HttpObserver<String>() {
                    @Override
                    public void onNext(String baseBean) {
                        try {
                            int unReadMsgNum = Integer.parseInt(SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "0"));
                            if (unReadMsgNum > 0) {
                                unReadMsgNum = unReadMsgNum - 1;
                            }
                            //更新未读消息的个数
                            SharedPreferenceHandler.getInstance().setString("msgUnReadNum", unReadMsgNum + "");
                            Intent intent = new Intent();
                            intent.setAction("com.lg.message.change");
                            intent.putExtra("unRedNum", unReadMsgNum);
                            BaseApplication.getInstance().sendBroadcast(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(HttpRequestException e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver();
        checkAgentInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHomeWatcherReceiver != null) {
            try {
                unregisterReceiver(mHomeWatcherReceiver);
                mHomeWatcherReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog.clearAnimationCache();
            mLoadingDialog = null;
        }
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            commonDialog = null;
        }
        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            selectDialog = null;
        }
        if (specialSelectDialog != null) {
            if (specialSelectDialog.isShowing()) {
                specialSelectDialog.dismiss();
            }
            specialSelectDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
        if (mHomeWatcherReceiver != null) {
            try {
                unregisterReceiver(mHomeWatcherReceiver);
                mHomeWatcherReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示确认样式的提示
     */
    public void showConfirmToastMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;
         ToastUtil.showConfirmToast(getApplicationContext(), msg);
    }

    //接口回调进行跳转
    public interface DialogConfirmInterface {
        void doConfirm();
    }

    public interface CommonDialogInterface {
        void doLeftOperation();

        void doRightOperation();
    }

    public interface CommonSelectInterface {
        void onItemSelect(int position, String content);
    }

    public interface CommonSpecialSelectInterface {
        void onItemSelect(int position, SpecialDialogBean specialDialogBean);
    }

    @Override
    public void showNomalToastMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.showToastMessage(getApplicationContext(), msg);
    }

    public void showNomalToastBottomMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.showConfirmToastBottom(getApplicationContext(), msg);
    }

    @Override
    public void showWarningToastMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.showAlertToast(getApplicationContext(), msg);
    }

    /**
     * 显示对话框，带Button,是否确定
     */
    public void showConfirmBTToastMessage(String title, String content, final DialogConfirmInterface confirmInterface) {
        if (confirmDialog == null) {
            confirmDialog = new UniverserDialog(this, title, "取消", content);
        } else {
            confirmDialog.setNoticeTitle(title, content);
            if (confirmDialog.isShowing())
                confirmDialog.dismiss();
            if (!this.isFinishing()) {
                if (!(confirmDialog instanceof Dialog))
                    confirmDialog.show();
                else
                    VdsAgent.showDialog((Dialog) confirmDialog);
            }
        }
        confirmDialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void cancelClickListener() {
                confirmDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (confirmInterface != null) {
                    confirmInterface.doConfirm();
                }
                confirmDialog.dismiss();
            }
        });

    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initLisenners();

    protected abstract T createPresenter();

    @Override
    public void showDataLoadingProcess(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!this.isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideDataLoadingProcess() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.closeDialog();
        }
    }


    public void finishSelfAct() {
        finish();
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_FF_FF_00_3F), 0);
    }

    public void setTitle(String title) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setRight(int resId, String title, int textColor) {
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(title);
        tv_right.setTextColor(textColor);
        if (resId != 0) {
            tv_right.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, resId), null);
        }
    }

    public void onLeftArrow(View v) {
        finish();
    }

    public void onRightText(View view) {
    }


    /**
     * 用来提供通用显示dialog
     */
    public void showCommonContentDialog(String title, String content, String LeftText, String RightText, final CommonDialogInterface dialogInterface) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, title, content, LeftText, RightText);
        } else {
            commonDialog.setCommonContent(title, content, LeftText, RightText);
            if (commonDialog.isShowing())
                commonDialog.dismiss();
            if (!this.isFinishing()) {
                if (!(commonDialog instanceof Dialog))
                    commonDialog.show();
                else
                    VdsAgent.showDialog((Dialog) commonDialog);
            }
        }
        commonDialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void cancelClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doLeftOperation();
                }
                commonDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doRightOperation();
                }
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 显示单操作弹框
     */
    public void showCommonSingleBtDialog(String title, String content, String RightText, final CommonDialogInterface dialogInterface) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, title, content, RightText, "", true);
            commonDialog.setCanceledOnTouchOutside(false);
        } else {
            commonDialog.setCommonContent(title, content, RightText, "");
            if (commonDialog.isShowing())
                commonDialog.dismiss();
            if (!this.isFinishing()) {
                if (!(commonDialog instanceof Dialog))
                    commonDialog.show();
                else
                    VdsAgent.showDialog((Dialog) commonDialog);
            }
        }
        commonDialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void cancelClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doLeftOperation();
                }
                commonDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doRightOperation();
                }
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 附加
     * 用来设置判断时候为空
     */
    public void setCommonDialogEmpty() {
        if (commonDialog != null) {
            if (commonDialog.isShowing())
                commonDialog.dismiss();
            commonDialog = null;
        }
    }

    public void showCommonCustomLayoutDialog(String title, View view, String LeftText, String RightText, final CommonDialogInterface dialogInterface) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, title, view, LeftText, RightText);
        } else {
            commonDialog.setCustomLayout(title, view, LeftText, RightText);
            if (commonDialog.isShowing())
                commonDialog.dismiss();
            if (!this.isFinishing()) {
                if (!(commonDialog instanceof Dialog))
                    commonDialog.show();
                else
                    VdsAgent.showDialog((Dialog) commonDialog);
            }
        }
        commonDialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void cancelClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doLeftOperation();
                }
                commonDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doRightOperation();
                }
                commonDialog.dismiss();
            }
        });
    }


    public void showSelectDialog(String title, List<String> list, final CommonSelectInterface commonSelectInterface) {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this, title, list);
        }
        selectDialog.refreshData(title, list);
        if (selectDialog.isShowing())
            selectDialog.dismiss();
        if (!this.isFinishing()) {
            if (!(selectDialog instanceof Dialog))
                selectDialog.show();
            else
                VdsAgent.showDialog((Dialog) selectDialog);
        }
        selectDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
            @Override
            public void onItemClick(int position, String content) {
                if (commonSelectInterface != null) {
                    commonSelectInterface.onItemSelect(position, content);
                    selectDialog.dismiss();
                }
            }
        });
    }

    public void showSpecialSelectDialog(String title, List<SpecialDialogBean> list, final CommonSpecialSelectInterface commonSpecialSelectInterface) {
        if (specialSelectDialog == null) {
            specialSelectDialog = new SpecialSelectDialog(this, title, list);
        }
        specialSelectDialog.refreshData(title, list);
        if (specialSelectDialog.isShowing())
            specialSelectDialog.dismiss();
        if (!this.isFinishing()) {
            if (!(specialSelectDialog instanceof Dialog))
                specialSelectDialog.show();
            else
                VdsAgent.showDialog((Dialog) specialSelectDialog);
        }
        specialSelectDialog.setOnSelectListener(new SpecialSelectDialog.OnSelectListener() {
            @Override
            public void onItemClick(int position, SpecialDialogBean specialDialogBean) {
                if (commonSpecialSelectInterface != null) {
                    commonSpecialSelectInterface.onItemSelect(position, specialDialogBean);
                    specialSelectDialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {  //监听home键
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    DialogUtil.hideGlobalCommonSingleBtDialog();
                }
            }
        }
    }
}
