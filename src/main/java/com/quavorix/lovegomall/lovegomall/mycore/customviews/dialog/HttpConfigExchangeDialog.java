/*
 * Shows a choice among five numbered options (1 to 5, in the order of the dev, test, pre_online,
 * online and pressure_test views) and, when a different one is tapped, saves its number under
 * "appHttpExchangeValue" and restarts the app. Building the dialog also shows it: initUi reads the
 * saved number, highlights the matching option through exchangeHttpConfig, shows the window and
 * installs the inflated view, and initListener then wires the five taps. currentConfigIndex is the
 * state the highlighting and the tap handlers share. A switch goes through restartApplication,
 * which posts reset events, blanks stored account values, relaunches the launcher activity and
 * exits the process.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexTabChange;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class HttpConfigExchangeDialog extends AlertDialog {
    /**
     * Used for inflation, resources and the relaunch; every tap handler and restartApplication
     * return early when it is null.
     */
    private Context mContext;
    private View dialogView;
    private TextView tv_http_exchange_dev;
    private TextView tv_http_exchange_test;
    private TextView tv_http_exchange_pre_online;
    private TextView tv_http_exchange_online;
    private TextView tv_http_exchange_pressure_test;
    /**
     * Number 1 to 5 of the option currently highlighted. It starts at 2, the same fallback initUi
     * uses when nothing valid is stored, and the tap handlers compare against it to skip
     * re-selecting the current option.
     */
    private int currentConfigIndex = 2;

    /**
     * The dialog is visible once this constructor returns, because initUi shows it, so callers do
     * not need to call show() themselves.
     */
    public HttpConfigExchangeDialog(Context mContext) {
        super(mContext, R.style.MyDialog);
        this.mContext = mContext;
        initUi();
        initListener();
    }

    private void initUi() {
        // Inflated with no parent; the view gets attached only when it becomes the window content
        // after the dialog is shown.
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.item_httprequest_exchange_dialog, null);
        tv_http_exchange_dev = dialogView.findViewById(R.id.tv_http_exchange_dev);
        tv_http_exchange_test = dialogView.findViewById(R.id.tv_http_exchange_test);
        tv_http_exchange_pre_online = dialogView.findViewById(R.id.tv_http_exchange_pre_online);
        tv_http_exchange_online = dialogView.findViewById(R.id.tv_http_exchange_online);
        tv_http_exchange_pressure_test = dialogView.findViewById(R.id.tv_http_exchange_pressure_test);

        //获取sp中之前设置的的用于网络切换的数据 如果SP文件中不存在就展示为测试环境
        //如果SP文件中存在该字段，则需要考虑为空字符串等无效情况
        if (SharedPreferenceHandler.getInstance().isContainKey("appHttpExchangeValue")) {
            // Only the exact strings "1" to "5" select their own option. Any other value, such as
            // "7" or " 3", falls to the final else and highlights option 2, as do an empty value
            // and a missing key.
            String param = SharedPreferenceHandler.getInstance().getString("appHttpExchangeValue");
            if (!TextUtils.isEmpty(param)) {
                if (param.equals("1")) {
                    exchangeHttpConfig(1);
                } else if (param.equals("2")) {
                    exchangeHttpConfig(2);
                } else if (param.equals("3")) {
                    exchangeHttpConfig(3);
                } else if (param.equals("4")) {
                    exchangeHttpConfig(4);
                } else if (param.equals("5")) {
                    exchangeHttpConfig(5);
                }else {
                    exchangeHttpConfig(2);
                }
            } else {
                exchangeHttpConfig(2);
            }
        } else {
            exchangeHttpConfig(2);
        }
        // The class extends AlertDialog, so the instanceof test always holds and the
        // VdsAgent.showDialog branch is the one that runs.
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
        // The content view is installed after the dialog is shown; AlertDialog builds its own
        // layout when first shown, so setting it here replaces that layout with the inflated
        // picker.
        getWindow().setContentView(dialogView);
        // Tapping outside closes the dialog without saving anything or restarting.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Highlights one option: the matching view gets the gradient corner background and
     * color_FF_FF_FF text, and the other four get the black corner shape and color_34_34_34. Every
     * case sets all five views, so a later call fully replaces the previous highlight. For
     * example, index 4 leaves only tv_http_exchange_online highlighted and stores 4 in
     * currentConfigIndex.
     */
    private void exchangeHttpConfig(int index) {
        currentConfigIndex = index;
        switch (index) {
            case 1: {
                tv_http_exchange_dev.setBackground(mContext.getResources().getDrawable(R.drawable.shape_goods_tag_gradient_corner));
                tv_http_exchange_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pre_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pressure_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_dev.setTextColor(mContext.getResources().getColor(R.color.color_FF_FF_FF));
                tv_http_exchange_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pre_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pressure_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                break;
            }
            case 2: {
                tv_http_exchange_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_goods_tag_gradient_corner));
                tv_http_exchange_dev.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pre_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pressure_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_dev.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_test.setTextColor(mContext.getResources().getColor(R.color.color_FF_FF_FF));
                tv_http_exchange_pre_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pressure_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                break;
            }
            case 3: {
                tv_http_exchange_dev.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pre_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_goods_tag_gradient_corner));
                tv_http_exchange_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pressure_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_dev.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pre_online.setTextColor(mContext.getResources().getColor(R.color.color_FF_FF_FF));
                tv_http_exchange_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pressure_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                break;
            }
            case 4: {
                tv_http_exchange_dev.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pre_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_goods_tag_gradient_corner));
                tv_http_exchange_pressure_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_dev.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pre_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_online.setTextColor(mContext.getResources().getColor(R.color.color_FF_FF_FF));
                tv_http_exchange_pressure_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                break;
            }
            case 5: {
                tv_http_exchange_dev.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pre_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_online.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_black_corner));
                tv_http_exchange_pressure_test.setBackground(mContext.getResources().getDrawable(R.drawable.shape_goods_tag_gradient_corner));
                tv_http_exchange_dev.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_test.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pre_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_online.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                tv_http_exchange_pressure_test.setTextColor(mContext.getResources().getColor(R.color.color_FF_FF_FF));
                break;
            }
            // An index outside 1 to 5 still updates currentConfigIndex but leaves every view as it
            // was; the shown callers only pass 1 to 5.
            default:
                break;
        }
    }

    /**
     * Each of the five handlers follows the same steps with its own number: return if the context
     * is gone or its number is already current, dismiss, save the number as a string, then
     * restart. The number has to be saved before restartApplication, because restartApplication
     * ends the process and nothing after it runs.
     */
    private void initListener() {
        tv_http_exchange_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext == null) {
                    return;
                }
                // Tapping the option that is already selected returns with the dialog still open,
                // with nothing saved and no restart.
                if (currentConfigIndex == 1) {
                    return;
                }
                // The dialog is dismissed before restartApplication ends the process.
                dismiss();
                //要切换到另外的地址之前需要将 SP文件中的appHttpExchangeValue设置为相应的值
                SharedPreferenceHandler.getInstance().setString("appHttpExchangeValue", "1");
                restartApplication();
            }
        });
        tv_http_exchange_test.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext == null) {
                    return;
                }
                if (currentConfigIndex == 2) {
                    return;
                }
                dismiss();
                //要切换到另外的地址之前需要将 SP文件中的appHttpExchangeValue设置为相应的值
                SharedPreferenceHandler.getInstance().setString("appHttpExchangeValue", "2");
                restartApplication();
            }
        });
        tv_http_exchange_pre_online.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext == null) {
                    return;
                }
                if (currentConfigIndex == 3) {
                    return;
                }
                dismiss();
                //要切换到另外的地址之前需要将 SP文件中的appHttpExchangeValue设置为相应的值
                SharedPreferenceHandler.getInstance().setString("appHttpExchangeValue", "3");
                restartApplication();
            }
        });
        tv_http_exchange_online.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext == null) {
                    return;
                }
                if (currentConfigIndex == 4) {
                    return;
                }
                dismiss();
                //要切换到另外的地址之前需要将 SP文件中的appHttpExchangeValue设置为相应的值
                SharedPreferenceHandler.getInstance().setString("appHttpExchangeValue", "4");
                restartApplication();
            }
        });
        tv_http_exchange_pressure_test.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext == null) {
                    return;
                }
                // The string written here, "5", is the one initUi maps back to
                // exchangeHttpConfig(5) on the next opening.
                if (currentConfigIndex == 5) {
                    return;
                }
                dismiss();
                //要切换到另外的地址之前需要将 SP文件中的appHttpExchangeValue设置为相应的值
                SharedPreferenceHandler.getInstance().setString("appHttpExchangeValue", "5");
                restartApplication();
            }
        });
    }


    /**
     * Resets the app for the newly chosen option and restarts it. The order matters: the EventBus
     * posts (an IndexShopCartNum and an IndexTabChange, both built with 0) go out first while the
     * current process still runs, the stored values are blanked next, then the launch activity is
     * started, and only after that is the process ended.
     */
    private void restartApplication() {
        if (mContext == null) {
            return;
        }
        IndexShopCartNum indexShopCartNum = new IndexShopCartNum(0);
        EventBus.getDefault().post(indexShopCartNum);

        IndexTabChange indexTabChange = new IndexTabChange(0);
        EventBus.getDefault().post(indexTabChange);

        // Blanks the stored account, profile and session values, token and sessionId among them,
        // as empty strings, and stores isAgent as false, so none of the previous values reach the
        // relaunched app.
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
        SharedPreferenceHandler.getInstance().setString("distributor", "");
        SharedPreferenceHandler.getInstance().setString("quasiDistributor", "");
        SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "");

        // Builds the package's own launch intent; FLAG_ACTIVITY_CLEAR_TOP clears any activities
        // above an existing instance of that activity.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        //友盟统计
        MobclickAgent.onKillProcess(mContext);
        // Ends the current process with status 0; code placed after a restartApplication call
        // never runs.
        System.exit(0);
    }
}
