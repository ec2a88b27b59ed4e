/*
 * Popup offering three service actions: online chat, phone call and cancel. initView inflates the
 * layout, wires each text view to onClick and sizes the window to full width. showAtLocation dims
 * the activity window to half opacity, and the dismiss listener sets it back to 1. The chat action
 * first records a custom_service event with the same JSON in two trackers, then opens the chat
 * screen. The phone action opens the dialer, and every action closes the window.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;

import org.json.JSONObject;

public class ButlerCustomPopWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private TextView tv_online_custom,tv_online_phone;
    private TextView tv_cancle;

    public ButlerCustomPopWindow(Activity context) {
        super(context);
        mContext=context;
        initView();
    }

    /**
     * description: 初始化view,button事件
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_butler_custom, null);
        tv_online_custom = (TextView) view.findViewById(R.id.tv_online_custom);
        tv_online_phone= (TextView) view.findViewById(R.id.tv_online_phone);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_online_custom.setOnClickListener(this);
        tv_online_phone.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

        setContentView(view);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with the background set next lets a tap outside or the back key close
        // the window, which fires the dismiss listener.
        this.setFocusable(true);//点击外部消失
        this.setBackgroundDrawable(new BitmapDrawable());
        //添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId())
        {
            case R.id.tv_online_custom:
                // The same pvJson object goes to both trackers, so both record identical data.
                JSONObject pvJson= GIOAppDataUtil.getCustomServiceJson("","","","3");
                GrowingIO.getInstance().track("custom_service",pvJson);
                StateDataHandel.getInstance().track("custom_service",pvJson);

                //小能客服
                Ntalker.getInstance().startChat(mContext,"YOUR_NTALKER_SETTING_ID","在线客服","","",null);
                // Dismissing after startChat restores the background alpha through the dismiss
                // listener.
                this.dismiss();
                break;
            case R.id.tv_online_phone:
                diallPhone("400-0000-000");
                this.dismiss();
                break;
            case R.id.tv_cancle:
                this.dismiss();
                break;
        }
    }
    public void diallPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed; startActivity throws ActivityNotFoundException if no app
        // handles it.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, "123" becomes the URI tel:123.
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        mContext.startActivity(intent);
    }
    /**
     * 设置窗口显示
     *
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y)
    {
        super.showAtLocation(parent, gravity, x, y);
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Reads the live attributes and writes them back, because changing alpha on the returned
        // object alone does not update the window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }
}
