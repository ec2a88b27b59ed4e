/*
 * Drives OrderPayActivity under Robolectric with the extras of a payment started from an existing
 * order. Each test picks a pay mode through the order_pay_mode preference before the screen opens.
 * It then taps pay or back, or feeds a result, and checks toasts, dialogs, visibility and started
 * activities. The expiry passed to open decides whether payment is offered or refused at once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an unpaid order from the orders (OrderPayActivity with the extras OrderStateFragment gives it): the
 * pay apps can't pay here, so the order stays unpaid; an order past its pay time is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /**
     * Runs before every test: the server is reset first and the login then happens against that
     * reset state.
     */
    @Before
    public void login() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    /**
     * Builds the response object with the same number both as the single order number and as a
     * one-element list, the expiry in epoch milliseconds, an amount of 199 and order type 1.
     * setup() runs create, start and resume, so the returned activity has already consumed these
     * extras.
     */
    private static OrderPayActivity open(String orderNo, long expiresAt) {
        OrderSubmitRes res = new OrderSubmitRes();
        res.setOrderNO(orderNo);
        res.setOrderNos(Collections.singletonList(orderNo));
        res.setOrderExpirationTime(expiresAt);
        res.setOrderAmount(199f);
        res.setOrderType(1);
        ShopAddressBean address = new ShopAddressBean();
        address.setUserName("小明");
        address.setUserPhone("13800000001");
        address.setFullAddress("广东省广州市天河区体育西路 100 号");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        // ComeFromOrder true is the flag a launch from the orders sets; the submit flow is not
        // simulated here.
        i.putExtra("ComeFromOrder", true);
        i.putExtra("OrderSubmitRes", res);
        i.putExtra("ShopAddressBean", address);
        // Kept equal to the order amount, which the paid view later shows as 199.00.
        i.putExtra("OrderTotalAmount", 199f);
        i.putExtra("VirtualProductCategory", "0");
        return Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
    }

    @Test
    public void unionPayCanNotPaySoTheOrderStaysUnpaid() {
        // The mode is written before open so the screen starts in it; mode 2 ends in the toast
        // saying the order is unpaid.
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        // Expiry is now plus 20 × 60 000 ms = 1 200 000 ms, so the countdown reads 00:19 or 00:20
        // while the test runs.
        OrderPayActivity a = open("LG2026120100001", System.currentTimeMillis() + 20 * 60_000L);
        // the time left to pay counts down from 20 minutes
        idleUntil(() -> String.join("", OrderTexts.all(a.findViewById(R.id.count_order_pay_counter))).matches("00:(19|20):\\d\\d"));
        // The pay tap ends without success: only the toast appears, and the success block stays
        // GONE.
        a.findViewById(R.id.tv_order_pay).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.rv_orderpay_success).getVisibility());

        // leaving an unpaid order asks first
        a.findViewById(R.id.tv_left).performClick();
        // Idling the main looper lets the back tap create its confirm dialog before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The question is searched in the dialog's own decor view, not the activity's, because it
        // lives in the dialog window.
        assertTrue(OrderTexts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单未支付，确定退出吗？") != null);
    }

    @Test
    public void aPaidOrderShowsWhatWasPaid() {
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        OrderPayActivity a = open("LG2026120100001", System.currentTimeMillis() + 20 * 60_000L);
        // the UnionPay control answers success (the stand-in's never does)
        shadowOf(a).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        // Request code 10 with RESULT_OK and pay_result success, delivered just above, switches to
        // the paid view; the amount appears with a space and two decimals.
        assertTrue(a.findViewById(R.id.tv_pay_price).isShown());
        assertEquals("¥ 199.00", ((TextView) a.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    @Test
    public void anOrderPastItsPayTimeIsRefused() {
        // Mode 1, but the expiry is 60 000 ms in the past, so the timeout message shows as soon as
        // the screen opens and a pay tap only toasts.
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "1");
        OrderPayActivity a = open("LG2026120100002", System.currentTimeMillis() - 60_000L);
        // OrderTexts.all compares whole strings, so the expected text must carry its line break
        // exactly.
        assertTrue(OrderTexts.all(a).contains("您的订单支付已经超时\n系统自动取消该订单"));
        a.findViewById(R.id.tv_order_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付超时，订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPaysOnlyWhenItsAppIsInstalled() {
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "0");
        OrderPayActivity a = open("LG2026120100001", System.currentTimeMillis() + 20 * 60_000L);
        // No package is registered with the Robolectric package manager in this test, so the tap
        // ends in the install prompt and nothing is started.
        a.findViewById(R.id.tv_order_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.order_install_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayFailsAndTheScreenSaysSo() {
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "1");
        OrderPayActivity a = open("LG2026120100001", System.currentTimeMillis() + 20 * 60_000L);
        a.findViewById(R.id.tv_order_pay).performClick();
        // This failure takes longer, so the wait gets an explicit 30 000 limit; afterwards the pay
        // button is still visible and the success block hidden.
        idleUntil(() -> a.findViewById(R.id.rv_orderpay_failed).getVisibility() == View.VISIBLE, 30_000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_pay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_orderpay_success).getVisibility());
    }

    @Test
    public void aFriendIsAskedToPayOnlyThroughAnInstalledWeChat() {
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "1");
        OrderPayActivity a = open("LG2026120100001", System.currentTimeMillis() + 20 * 60_000L);
        // Checking the friend-pays box makes the pay tap start OrderOtherPayActivity instead of
        // paying.
        a.findViewById(R.id.cb_pay_weixin_help).performClick();
        a.findViewById(R.id.tv_order_pay).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderOtherPayActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is built into the next activity so its extras reach it as sent; this
        // screen shows the amount with no space after the sign.
        OrderOtherPayActivity friend = Robolectric.buildActivity(OrderOtherPayActivity.class, next).setup().get();
        assertEquals("¥199.00", ((TextView) friend.findViewById(R.id.tv_other_pay_amount)).getText().toString());
        friend.findViewById(R.id.tv_other_pay_send).performClick();
        assertEquals(friend.getString(R.string.order_install_app), ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under this name with the shadow package manager lets the second
        // send pass the install check that refused the first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        friend.findViewById(R.id.tv_other_pay_send).performClick();
        TextView state = (TextView) friend.findViewById(R.id.tv_other_pay_state);
        // The state text changes only once the send has gone through, so it is waited for.
        idleUntil(() -> "代付请求已发出，等待好友付款".equals(state.getText().toString()));
    }
}
