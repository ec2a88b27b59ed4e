package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Order submit (OrderSubmitActivity) opened as the cart opens it, with the goods the cart had checked:
 * the server tallies them, submitting creates the order and goes straight on to paying it, which can't
 * succeed here, so the order stays unpaid and the orders open on the to-pay tab.
 */
@RunWith(RobolectricTestRunner.class)
public class Part5OrderSubmitTest {

    @Before
    public void login() {
        TestSupport.freshServer();
        TestSupport.login();
    }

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

    static void chooseAddress() {
        ShopAddressBean a = new ShopAddressBean();
        a.setId("5");
        a.setUserName("小明");
        a.setUserPhone("13800000001");
        a.setFullAddress("广东省广州市天河区体育西路 100 号");
        a.setIsFull(1);
        a.setUaIsDefault("2");
        SharedPreferenceHandler.getInstance().setString("defaultAdd", new Gson().toJson(a));
    }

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
        OrderSubmitActivity a = open(fromCart("2001:31:2", "2003:32:1"));
        assertEquals("共3件商品", ((TextView) a.findViewById(R.id.tv_shopcart_bottom_allsel)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_order_total_price)).getText().toString().contains("477"));
        assertEquals("小明", ((TextView) a.findViewById(R.id.tv_order_submit_username)).getText().toString());

        a.findViewById(R.id.tv_order_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alipayFailsHereSoTheOrderWaitsUnpaidOnTheToPayTab() {
        chooseAddress();
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        a.findViewById(R.id.tv_order_submit).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("order_checked_index_key", -1));
        assertTrue(a.isFinishing());

        // the to-pay tab lists the new order (189 to pay) before the two seeded ones
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        idleUntil(() -> Part5Texts.all(list).contains("¥ 189.00"), 15_000);
    }

    @Test
    public void withoutAnAddressSubmittingIsRefused() {
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        a.findViewById(R.id.tv_order_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请完善您的收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRedPacketIsDeductedByTheServer() {
        chooseAddress();
        OrderSubmitActivity a = open(fromCart("2002:31:1"));
        // 199 less the full-100 activity's 10
        assertTrue(((TextView) a.findViewById(R.id.tv_order_total_price)).getText().toString().contains("189"));
        a.findViewById(R.id.imgv_switch_redpackage).performClick();
        TextView red = (TextView) a.findViewById(R.id.tv_order_user_redpackage);
        idleUntil(() -> red.getText().toString().startsWith("抵扣"));
        assertTrue(((TextView) a.findViewById(R.id.tv_order_total_price)).getText().toString().contains("169"));
    }

    @Test
    public void moreThanTheStockIsRefusedByTheTally() {
        chooseAddress();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderSubmitActivity.class);
        intent.putExtra("OrderCheckResPara", fromCart("2003:32:9"));
        OrderSubmitActivity a = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNotNull(a);
    }
}
