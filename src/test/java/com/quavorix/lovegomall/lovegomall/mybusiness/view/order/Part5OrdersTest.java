package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ApplyAfterSaleDetailActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders (OrderListActivity's tabs of OrderStateFragment) and an order's detail, as the user centre opens
 * them, against the seed user's orders: two to pay (one past its pay time), one to ship, one to receive, one
 * done a month ago, one cancelled, and two voucher orders.
 */
@RunWith(RobolectricTestRunner.class)
public class Part5OrdersTest {

    @Before
    public void login() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    private static OrderListActivity openTab(int tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        i.putExtra("order_checked_index_key", tab);
        return Robolectric.buildActivity(OrderListActivity.class, i).setup().get();
    }

    private static void click(Activity a, String text) {
        TextView v = Part5Texts.find(a, text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps {@code text} in the latest dialog. */
    private static void confirm(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        TextView v = Part5Texts.find(d.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long count(Activity a, String text) {
        return Part5Texts.all(a).stream().filter(text::equals).count();
    }

    @Test
    public void anExpiredOrderIsRefusedAndALiveOneOpensPayment() {
        OrderListActivity a = openTab(1);
        idleUntil(() -> count(a, "取消订单") == 2);
        // the expired order's button has no countdown
        click(a, "立即付款");
        assertEquals("该订单已过期，请重新下单！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        idleUntil(() -> Part5Texts.all(a).stream().anyMatch(t -> t.startsWith("立即付款(")));
        TextView live = null;
        for (String t : Part5Texts.all(a)) {
            if (t.startsWith("立即付款(")) {
                live = Part5Texts.find(a, t);
            }
        }
        live.performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        OrderSubmitRes res = (OrderSubmitRes) pay.getSerializableExtra("OrderSubmitRes");
        assertEquals("LG2026120100001", res.getOrderNO());
        assertTrue(pay.getBooleanExtra("ComeFromOrder", false));
    }

    @Test
    public void cancellingWithAReasonLeavesTheToPayTab() {
        OrderListActivity a = openTab(1);
        idleUntil(() -> count(a, "取消订单") == 2);
        click(a, "取消订单");
        // the reasons come from the server into a picker; its first reason is taken
        idleUntil(() -> Part5Texts.find(a, "确定") != null);
        click(a, "确定");
        idleUntil(() -> count(a, "取消订单") == 1);
    }

    @Test
    public void confirmingReceiptAsksFirst() {
        OrderListActivity a = openTab(3);
        idleUntil(() -> count(a, "确认收货") == 1);
        click(a, "确认收货");
        confirm("确定");
        idleUntil(() -> count(a, "确认收货") == 0);
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void aCancelledOrderCanBeDeleted() {
        // all the orders on one tall screen; the done order's delete sits under "more", the cancelled one's shows
        OrderListActivity a = openTab(0);
        idleUntil(() -> count(a, "删除订单") == 1);
        click(a, "删除订单");
        confirm("确定");
        idleUntil(() -> count(a, "删除订单") == 0);
    }

    @Test
    public void aPaidUnshippedOrderAsksARefundWithAReason() {
        // as OrderDetailActivity.actionActivity builds it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        i.putExtra("order_detail_order_no_key", "LG2026112800003");
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        idleUntil(() -> Part5Texts.find(a, "申请退款") != null);
        assertTrue(Part5Texts.all(a).contains("纯棉四件套"));
        click(a, "申请退款");
        click(a, "确定");
        confirm("申请退款");
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ApplyAfterSaleDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
