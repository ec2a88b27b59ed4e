/*
 * Drives OrderSubmitActivity as the cart launches it. fromCart builds the checked goods,
 * chooseAddress stores a default address in preferences, and open waits until the server's tally
 * fills in the item count. Tests then tap submit, the address rows, the pay popup or the deduction
 * switches and follow the toasts, started activities and server state. OrderListActivity or
 * OrderDetailActivity is reopened to see what was stored. Address and pay mode are written before
 * open in every test that needs them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.AddAddressActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.ManageAddressActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Order submit (OrderSubmitActivity) opened as the cart opens it, with the goods the cart had checked:
 * the server tallies them, submitting creates the order and goes straight on to paying it, which can't
 * succeed here, so the order stays unpaid and the orders open on the to-pay tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitTest {

    @Before
    public void login() {
        // Reset comes before login so each test's orders start from the server's seeded state.
        TestSupport.freshServer();
        TestSupport.login();
    }

    /**
     * Reads each argument as sku:warehouse:count: "2001:31:2" gives sku 2001, inventory 31,
     * quantity 2. Order type 1 with isShoppingCar 1 marks a cart order. A missing field throws
     * ArrayIndexOutOfBoundsException and a non-numeric count NumberFormatException. It is
     * package-private because OrdersTest places orders with it too.
     */
    static OrderCheckResPara fromCart(String... skuWarehouseCount) {
        OrderCheckResPara p = new OrderCheckResPara();
        p.setOrderType(1);
        p.setIsShoppingCar(1);
        List<OrderCheckSkuPara> list = new ArrayList<>();
        for (String s : skuWarehouseCount) {
            String[] f = s.split(":");
            OrderCheckSkuPara sku = new OrderCheckSkuPara();
            sku.setSkuId(f[0]);
            sku.setInventoryId(f[1]);
            sku.setSkuNum(Integer.parseInt(f[2]));
            list.add(sku);
        }
        p.setSkuList(list);
        return p;
    }

    /**
     * Shortcut for a complete address, isFull 1.
     */
    static void chooseAddress() {
        chooseAddress(1);
    }

    /** The user's default address (the seed's) as the login stores it; isFull 0 marks it incomplete. */
    static void chooseAddress(int isFull) {
        ShopAddressBean a = new ShopAddressBean();
        a.setId("1");
        a.setUserName("小明");
        a.setUserPhone("13800000001");
        a.setFullAddress("北京市北京市朝阳区建外街道建国路88号");
        a.setIsFull(isFull);
        a.setUaIsDefault("2");
        // Serialized with Gson under defaultAdd, replacing anything stored there before; id 1 is
        // what the completion request is later checked to carry.
        SharedPreferenceHandler.getInstance().setString("defaultAdd", new Gson().toJson(a));
    }

    /**
     * After setup the count label waits on the server's tally. open holds until it starts with 共
     * but not 共0, so an empty count is never taken as done and callers can read the totals at
     * once.
     */
    private static OrderSubmitActivity open(OrderCheckResPara paras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderSubmitActivity.class);
        intent.putExtra("OrderCheckResPara", paras);
        OrderSubmitActivity a = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        TextView count = (TextView) a.findViewById(R.id.tv_shopcart_bottom_allsel);
        idleUntil(() -> count.getText().toString().startsWith("共") && !count.getText().toString().startsWith("共0"));
        return a;
    }

    @Test
    public void submittingCreatesAnUnpaidOrderAndOpensTheToPayOrders() {
        chooseAddress();
        // UnionPay: the stand-in control can't pay
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        // 2 of sku 2001 plus 1 of sku 2003 give the 3 items counted; the first warehouse's goods
        // are 89 × 2 = 178.
        OrderSubmitActivity a = open(fromCart("2001:31:2", "2003:32:1"));
        assertEquals("共3件商品", ((TextView) a.findViewById(R.id.tv_shopcart_bottom_allsel)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_order_total_price)).getText().toString().contains("477"));
        assertEquals("小明", ((TextView) a.findViewById(R.id.tv_order_submit_username)).getText().toString());
        // the first warehouse's goods (89 x 2) go free of delivery
        android.view.View first = ((android.view.ViewGroup) a.findViewById(R.id.rcy_order_product_list)).getChildAt(0);
        // Row 0 of the product list is the first warehouse's group: delivery reads ¥ 0 while its
        // goods total 178.00.
        assertEquals("¥ 0", ((TextView) first.findViewById(R.id.tv_delivery_price)).getText().toString());
        assertEquals("¥ 178.00", ((TextView) first.findViewById(R.id.tv_order_storage_price)).getText().toString());

        // Submit creates the order and goes straight on to paying it in mode 2, so the unpaid
        // toast from the pay screen ends the flow.
        a.findViewById(R.id.tv_order_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alipayFailsHereSoTheOrderWaitsUnpaidOnTheToPayTab() {
        chooseAddress();
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        a.findViewById(R.id.tv_order_submit).performClick();
        // The failure toast gets up to 30 000 to appear; only after it is the order list started
        // and the submit screen finishing.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check instead of passing as tab 0.
        assertEquals(1, next.getIntExtra("order_checked_index_key", -1));
        assertTrue(a.isFinishing());

        // the to-pay tab lists the new order (189 to pay) before the two seeded ones
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        // 189.00 is sku 2002's 199 less the activity's 10; the list is built from the captured
        // intent so it opens on the same tab.
        idleUntil(() -> OrderTexts.all(list).contains("¥ 189.00"), 15_000);
    }

    @Test
    public void withoutAnAddressSubmittingIsRefused() {
        // No chooseAddress call here, so submit stops at the address toast once the looper has
        // run.
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        a.findViewById(R.id.tv_order_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请完善您的收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnAddressItsRowOffersAddingOne() {
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        a.findViewById(R.id.rv_order_add_address).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), add.intent.getComponent().getClassName());
        // 1001 marks the add request, and 1003 below marks completing an existing address, so the
        // screen can tell the two results apart.
        assertEquals(1001, add.requestCode);
    }

    @Test
    public void anotherOfTheUsersAddressesIsChosenFromTheirList() {
        chooseAddress();
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        a.findViewById(R.id.rv_order_show_address).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ManageAddressActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The list is built from the intent the submit screen started, so it runs with the extras
        // that screen sent.
        ManageAddressActivity list = Robolectric.buildActivity(ManageAddressActivity.class, pick.intent).setup().get();
        idleUntil(() -> OrderTexts.find(list, "小明公司") != null);
        android.view.View row = OrderTexts.find(list, "小明公司");
        // Climbs from the matched text through its parents to the rv_address_top row, the view
        // whose click picks that address and finishes the list.
        while (row.getId() != R.id.rv_address_top) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        assertTrue(list.isFinishing());
        // The list's result code and data are handed back to the submit screen explicitly with the
        // same intent, since Robolectric does not carry results between activities here.
        shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        TextView name = (TextView) a.findViewById(R.id.tv_order_submit_username);
        idleUntil(() -> "小明公司".equals(name.getText().toString()));
    }

    @Test
    public void anIncompleteAddressIsOfferedForCompletion() {
        // isFull 0 makes the screen offer completion in a dialog as soon as it opens.
        chooseAddress(0);
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        // The dialog may not exist yet, so the wait checks for null before searching its window.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && OrderTexts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去完善") != null);
        OrderTexts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去完善").performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(1003, edit.requestCode);
        // The stored address travels unchanged under ShopAddressBean and keeps id 1.
        assertEquals("1", ((ShopAddressBean) edit.intent.getSerializableExtra("ShopAddressBean")).getId());
    }

    @Test
    public void theWarehousesRemarkAndThePayTypeChosenInThePopupGoWithTheOrder() {
        chooseAddress();
        // Mode 1 is stored, but the popup's cb_pay_union box below switches the mode, which is why
        // the unavailable toast ends the flow.
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "1");
        // Sku 2201 is the combined product whose parts are checked later on the detail.
        OrderSubmitActivity a = open(fromCart("2002:31:1", "2201:31:1")); // with a combined product (组合商品)
        ((EditText) a.findViewById(R.id.et_user_message)).setText("请周末送货");
        a.findViewById(R.id.rel_pay_type).performClick();
        // The popup's content is taken from the latest popup window Robolectric recorded for the
        // application.
        android.view.View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.cb_pay_union).performClick();
        // Checking the box updates the screen's pay type label at once, before anything is
        // submitted.
        assertEquals("银联支付", ((TextView) a.findViewById(R.id.tv_pay_type_msg)).getText().toString());
        // The popup's own submit button places the order.
        popup.findViewById(R.id.tv_bro_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // the new order heads the to-pay tab; its detail shows the remark
        Intent tab = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderListActivity.class);
        tab.putExtra("order_checked_index_key", 1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, tab).setup().get();
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.recy_order);
        // Three rows are expected, the two to-pay orders already there plus the new one; waiting
        // for child views as well ensures row 0 exists to be clicked.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // The detail is built from the intent the row click started.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idleUntil(() -> OrderTexts.find(detail, "请周末送货") != null);
        // The address line is its label and the address joined with no separator.
        assertEquals("收货地址北京市北京市朝阳区建外街道建国路88号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        // the combined product's line lists its parts
        assertNotNull(OrderTexts.find(detail, "蓝牙耳机 白色"));
        assertNotNull(OrderTexts.find(detail, "不锈钢保温杯 银色 500ml"));
    }

    @Test
    public void theDeductionsAreTakenByTheServerAndTheOrderIsStoredAtTheTotalShown() {
        chooseAddress();
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        // 199 less the full-100 activity's 10
        TextView total = (TextView) a.findViewById(R.id.tv_order_total_price);
        // 199 less the full-100 activity's 10 gives 189 before any switch.
        assertTrue(total.getText().toString().contains("189"));
        // The red package switch takes 20: 189 − 20 = 169, shown once the deduction label fills
        // in.
        a.findViewById(R.id.imgv_switch_redpackage).performClick();
        TextView red = (TextView) a.findViewById(R.id.tv_order_user_redpackage);
        idleUntil(() -> red.getText().toString().startsWith("抵扣"));
        assertTrue(total.getText().toString().contains("169"));
        // the points (50) and the goods' oil (5 of the 30 held)
        a.findViewById(R.id.imgv_switch_jifen).performClick();
        // The points take 50: 169 − 50 = 119.
        idleUntil(() -> total.getText().toString().contains("119"));
        a.findViewById(R.id.imgv_switch_loveoil).performClick();
        // The oil takes 5: 119 − 5 = 114, the total the stored order must carry.
        idleUntil(() -> total.getText().toString().contains("114"));

        a.findViewById(R.id.tv_order_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        Intent tab = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderListActivity.class);
        tab.putExtra("order_checked_index_key", 1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, tab).setup().get();
        // ¥ 114.00 in the list shows the server stored the deducted total rather than the 189
        // before deductions.
        idleUntil(() -> OrderTexts.all(list).contains("¥ 114.00"));
    }

    @Test
    public void submittingAgainAfterADeductionPaysTheSameOrder() throws InterruptedException {
        chooseAddress();
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        TextView total = (TextView) a.findViewById(R.id.tv_order_total_price);
        a.findViewById(R.id.imgv_switch_redpackage).performClick();
        idleUntil(() -> total.getText().toString().contains("169"));
        // Reads this user's orders straight from the test server's state map; when no list exists
        // yet, before counts as 0.
        java.util.List<?> orders = (java.util.List<?>) TestSupport.server().state
                .map("cartAndOrders:" + TestSupport.server().state.user(TestSupport.USER_PHONE).id).get("orders");
        int before = orders == null ? 0 : orders.size();

        a.findViewById(R.id.tv_order_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        orders = (java.util.List<?>) TestSupport.server().state
                .map("cartAndOrders:" + TestSupport.server().state.user(TestSupport.USER_PHONE).id).get("orders");
        int once = orders.size();
        // The first submit must have added an order, or the repeat check below would prove
        // nothing.
        assertTrue(once > before);

        // past the two-second guard against double taps, the unpaid order is paid again, not made again
        Thread.sleep(2100);
        // Clears the earlier toast so the wait below is met only by the second submit's own toast;
        // the 2 100 ms sleep before it passes the 2 000 ms double-tap guard.
        ShadowToast.reset();
        a.findViewById(R.id.tv_order_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(once, orders.size());
    }

    @Test
    public void moreThanTheStockIsRefusedByTheTally() {
        chooseAddress();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderSubmitActivity.class);
        // Nine of sku 2003 in warehouse 32 exceed the stock, so the tally answers with a dialog
        // instead of a count. The screen is built directly because open would wait for a count
        // that never comes.
        intent.putExtra("OrderCheckResPara", fromCart("2003:32:9"));
        OrderSubmitActivity a = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNotNull(a);
    }
}
