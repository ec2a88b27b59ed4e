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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.InviteAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate.ReportEvaluateAvtivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.AfterSaleOrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ApplyAfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.LookLogisticsActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.V2_AfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
public class OrdersTest {

    @Before
    public void login() {
        // Each test starts from the seed orders again, since the tests cancel, delete and place
        // orders.
        TestSupport.freshServer();
        TestSupport.login();
    }

    private static OrderListActivity openTab(int tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        i.putExtra("order_checked_index_key", tab);
        // setup() runs through onResume; the tab's orders arrive later from the server, so callers
        // wait with idleUntil.
        return Robolectric.buildActivity(OrderListActivity.class, i).setup().get();
    }

    private static void click(Activity a, String text) {
        // Fails naming the missing text rather than with a null pointer.
        TextView v = OrderTexts.find(a, text);
        assertNotNull(text, v);
        v.performClick();
        // Idling runs what the click posted, so the next assertion sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps {@code text} in the latest dialog. */
    private static void confirm(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // A dialog's views live in its own window, not in the activity's decor view.
        TextView v = OrderTexts.find(d.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An order's detail as OrderDetailActivity.actionActivity opens it. */
    static OrderDetailActivity openDetail(String orderNo) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        i.putExtra("order_detail_order_no_key", orderNo);
        return Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
    }

    /** Places an order at the server as order submit sends it (the test's own call); answers its number. */
    private static String place(OrderCheckResPara paras, String addressId) {
        // A pick-up order goes with a null address and carries its store instead.
        paras.setConsignAddressId(addressId);
        Request request = new Request.Builder()
                .url(TestSupport.server().baseUrl() + "order/orders")
                .header("token", SharedPreferenceHandler.getInstance().getString("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(paras))).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            // A reply without data or orderNO throws here, which fails the test.
            return new JsonParser().parse(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("orderNO").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A pull-up past the list's footer: the refresh layout starts loading more (its load-more listener runs). The
     * stand-in layout would take the gesture itself only when no view inside can scroll down, and the order rows'
     * buttons count as such, so its start is called as the release of the gesture calls it.
     */
    private static void pullUp(View layout) {
        try {
            // getDeclaredMethod looks only at the layout's runtime class, not its superclasses, so
            // renaming the method or moving it to a parent class ends in the AssertionError.
            java.lang.reflect.Method m = layout.getClass().getDeclaredMethod("startLoadmore");
            m.setAccessible(true);
            m.invoke(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long count(Activity a, String text) {
        return OrderTexts.all(a).stream().filter(text::equals).count();
    }

    @Test
    public void anExpiredOrderIsRefusedAndALiveOneOpensPayment() {
        OrderListActivity a = openTab(1);
        // Both to-pay rows must be there before clicking, or the lookup finds nothing.
        idleUntil(() -> count(a, "取消订单") == 2);
        // the expired order's button has no countdown
        click(a, "立即付款");
        assertEquals("该订单已过期，请重新下单！", ShadowToast.getTextOfLatestToast());
        // A refused payment starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The live button's text changes every second with its countdown, so its current text is
        // read and looked up straight away; the loop keeps the last match.
        idleUntil(() -> OrderTexts.all(a).stream().anyMatch(t -> t.startsWith("立即付款(")));
        TextView live = null;
        for (String t : OrderTexts.all(a)) {
            if (t.startsWith("立即付款(")) {
                live = OrderTexts.find(a, t);
            }
        }
        live.performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        OrderSubmitRes res = (OrderSubmitRes) pay.getSerializableExtra("OrderSubmitRes");
        // LG2026120100001 is the live to-pay order; LG2026120100002 is the expired one, as the
        // detail test shows.
        assertEquals("LG2026120100001", res.getOrderNO());
        assertTrue(pay.getBooleanExtra("ComeFromOrder", false));
    }

    @Test
    public void cancellingWithAReasonLeavesTheToPayTab() {
        OrderListActivity a = openTab(1);
        idleUntil(() -> count(a, "取消订单") == 2);
        click(a, "取消订单");
        // the reasons come from the server into a picker; its first reason is taken
        idleUntil(() -> OrderTexts.find(a, "确定") != null);
        click(a, "确定");
        // The cancelled order leaves the to-pay tab, so the count drops from 2 to 1.
        idleUntil(() -> count(a, "取消订单") == 1);
    }

    @Test
    public void confirmingReceiptAsksFirst() {
        OrderListActivity a = openTab(3);
        idleUntil(() -> count(a, "确认收货") == 1);
        click(a, "确认收货");
        // Receipt takes effect only after the dialog is confirmed.
        confirm("确定");
        idleUntil(() -> count(a, "确认收货") == 0);
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void aCancelledOrderCanBeDeleted() {
        // all the orders on one tall screen; the done order's delete sits under "more", the cancelled one's shows
        OrderListActivity a = openTab(0);
        // Exactly one shown delete button, the cancelled order's; only that one is clicked.
        idleUntil(() -> count(a, "删除订单") == 1);
        click(a, "删除订单");
        confirm("确定");
        idleUntil(() -> count(a, "删除订单") == 0);
    }

    @Test
    public void pullingUpTheListLoadsItsNextPage() {
        // three more orders make eleven: a page holds ten
        for (int i = 0; i < 3; i++) {
            place(OrderSubmitTest.fromCart("2001:31:1"), "5");
        }
        OrderListActivity a = openTab(0);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_order);
        // The first page is full at ten, so the eleventh order can only come with page 2, which
        // pullUp starts.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // an order's row and its goods' rows fill the list's width, so names and prices don't wrap
        RecyclerView goods = (RecyclerView) list.getChildAt(0).findViewById(R.id.recy_goods);
        // Equal widths show the rows fill their lists rather than wrapping their content.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertEquals(goods.getWidth(), goods.getChildAt(0).getWidth());
        pullUp(a.findViewById(R.id.sr_order_state_refresh));
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // the oldest order, the travel one, came with page 2
        list.scrollToPosition(10);
        idleUntil(() -> OrderTexts.find(a, "LG2026112100008") != null);
    }

    @Test
    public void theMoreButtonOffersTheButtonsThatDoNotFit() {
        // the done order has four buttons: "more" holds the delete
        OrderListActivity a = openTab(4);
        idleUntil(() -> OrderTexts.find(a, "更多") != null);
        // The delete is not among the row's shown texts until the popup opens.
        assertNull(OrderTexts.find(a, "删除订单"));
        click(a, "更多");
        // The popup has its own window, so it is searched through its content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idleUntil(() -> OrderTexts.find(popup, "删除订单") != null);
        OrderTexts.find(popup, "删除订单").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("确定");
        // Deleting the tab's only done order leaves the empty view.
        idleUntil(() -> a.findViewById(R.id.line_order_state_no_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDoneOrderOpensItsDetailBuysAgainShowsLogisticsAndTakesAReview() {
        OrderListActivity a = openTab(4);
        idleUntil(() -> OrderTexts.find(a, "再次购买") != null);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_order);
        // Row 0 is the done tab's only order, LG2026111000005.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("LG2026111000005", detail.getStringExtra("order_detail_order_no_key"));

        click(a, "再次购买");
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own start.
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), again.getComponent().getClassName());
        OrderCheckResPara paras = (OrderCheckResPara) again.getSerializableExtra("OrderCheckResPara");
        assertEquals("2002", paras.getSkuList().get(0).getSkuId());

        click(a, "查看物流");
        assertEquals(LookLogisticsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, "去评价");
        assertEquals(ReportEvaluateAvtivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoreOrdersDetailShowsItsPickupStore() {
        // a pick-up order placed at the server (no screen of the app picks a store, see OrderShipMethodActivity)
        InviteAddressBean store = new InviteAddressBean();
        store.setStoreAddrId("61");
        store.setStoreName("天河体育中心自提点");
        store.setStorePhone("020-88886666");
        store.setStoreAddress("广州市天河区体育西路 191 号");
        OrderCheckResPara paras = OrderSubmitTest.fromCart("2002:31:1");
        // Type 2 with a store is placed as a pick-up order.
        paras.setOrderType(2);
        paras.setStoreDto(store);
        OrderDetailActivity a = openDetail(place(paras, null));
        TextView name = (TextView) a.findViewById(R.id.tv_shop_name);
        idleUntil(() -> "天河体育中心自提点".equals(name.getText().toString()));
        assertEquals("020-88886666", ((TextView) a.findViewById(R.id.tv_shop_phone)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.rl_no_shop).getVisibility());
        // A store order shows the store in place of the receiver's name and address.
        assertTrue(name.isShown() && !a.findViewById(R.id.tv_name).isShown() && !a.findViewById(R.id.tv_address).isShown());
        // a voucher order (type 7) shows neither the receiver nor a store
        OrderDetailActivity voucher = openDetail("LG2026112000007");
        idleUntil(() -> OrderTexts.all(voucher).contains("待使用"));
        assertTrue(!voucher.findViewById(R.id.tv_name).isShown() && !voucher.findViewById(R.id.tv_shop_name).isShown());
    }

    @Test
    public void aToPayOrdersDetailCountsDownAndPaysUnlessExpired() {
        OrderDetailActivity a = openDetail("LG2026120100001");
        TextView left = (TextView) a.findViewById(R.id.tv_left_time);
        // The pattern takes 24 or 25 minutes, so the check holds while the clock crosses a minute.
        idleUntil(() -> left.getText().toString().matches("剩余: 2[45]分钟\\d+秒"));
        click(a, "立即付款");
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("LG2026120100001", ((OrderSubmitRes) pay.getSerializableExtra("OrderSubmitRes")).getOrderNO());

        OrderDetailActivity expired = openDetail("LG2026120100002");
        TextView over = (TextView) expired.findViewById(R.id.tv_left_time);
        idleUntil(() -> "订单已过最后付款期限".equals(over.getText().toString()));
        // its two cups came with the gift taken in the cart: the line's gift block names it
        idleUntil(() -> OrderTexts.find(expired, "便携杯套(赠品)") != null);
        TextView gift = OrderTexts.find(expired, "便携杯套(赠品)");
        // The count is read beside the gift's name, so it belongs to the same gift row.
        assertEquals("x1", ((TextView) ((View) gift.getParent()).findViewById(R.id.tv_sku_gift_num)).getText().toString());
        assertTrue(expired.findViewById(R.id.line_order_product_gift).isShown());
        click(expired, "立即付款");
        assertEquals("该订单已过期，请重新下单！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(expired).getNextStartedActivity());
    }

    @Test
    public void theDetailCancelsWithAReasonThenDeletesTheOrder() {
        OrderDetailActivity a = openDetail("LG2026120100001");
        idleUntil(() -> OrderTexts.find(a, "取消订单") != null);
        click(a, "取消订单");
        idleUntil(() -> OrderTexts.find(a, "确定") != null);
        click(a, "确定");
        idleUntil(() -> OrderTexts.all(a).contains("订单已取消") && OrderTexts.find(a, "删除订单") != null);
        assertTrue(OrderTexts.all(a).contains("再次购买"));
        click(a, "删除订单");
        confirm("确定");
        // Deleting from the detail closes the screen.
        idleUntil(a::isFinishing);
    }

    @Test
    public void aReceivedOrdersDetailAppliesForAfterSale() {
        OrderDetailActivity a = openDetail("LG2026112500004");
        idleUntil(() -> OrderTexts.find(a, "申请售后") != null);
        assertTrue(OrderTexts.all(a).contains("等待收货"));
        assertTrue(OrderTexts.all(a).contains("138****0001") && !a.findViewById(R.id.tv_shop_name).isShown());
        // updataUI finds the receiver's tv_name by its id, ahead of the goods rows' own tv_name
        assertEquals("小明", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        click(a, "申请售后");
        assertEquals(AfterSaleOrderDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // a product row's own 售后 opens the after-sale application for that product
        click(a, "售后");
        Intent row = shadowOf(a).getNextStartedActivity();
        assertEquals(V2_AfterSaleDetailActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("2001", row.getStringExtra("sku_id_key"));
    }

    @Test
    public void aPaidUnshippedOrderAsksARefundWithAReason() {
        OrderDetailActivity a = openDetail("LG2026112800003");
        idleUntil(() -> OrderTexts.find(a, "申请退款") != null);
        assertTrue(OrderTexts.all(a).contains("纯棉四件套"));
        click(a, "申请退款");
        // The reason picker is among the activity's views, so its OK is clicked there; the last
        // step is a dialog.
        click(a, "确定");
        confirm("申请退款");
        // peek waits without removing the intent, so the get below still returns it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ApplyAfterSaleDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
