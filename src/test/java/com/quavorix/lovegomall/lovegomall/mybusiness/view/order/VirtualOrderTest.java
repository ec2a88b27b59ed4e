/*
 * Robolectric tests for virtual-product orders, run against a reset test server with a logged-in
 * user. Most submit tests fetch a tally directly from the server's balanceOrderInfo endpoint over
 * OkHttp with the stored token. They then pass the parsed LGBRSubmitData to BRSubmitActivity as an
 * intent extra, the way the product screen would. The other tests open the order list or an order
 * detail, click through to the voucher or traveller screens, and build each started screen from
 * the intent the previous one recorded. Server-driven UI changes are awaited with idleUntil, and
 * visible texts are looked up with OrderTexts.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.order.BRSubmitActivity;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Virtual-product orders: submitting a suite (BRSubmitActivity, with the tally the product screen fetched), an
 * order's vouchers (MyVoucherActivity from the orders' "my codes") and a travel order's travellers
 * (from its detail: AddTravPersonActivity, then TravelPersonActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualOrderTest {

    @Before
    public void login() {
        // A reset server for each test, so orders submitted or travellers saved by one test never
        // show up in another.
        TestSupport.freshServer();
        TestSupport.login();
    }

    /** The tally BedRockGoodDetailActivity fetches (toPreSubmitParam) before it opens BRSubmitActivity. */
    private static LGBRSubmitData tally(String json) throws IOException {
        // Posts the given JSON array of sku lines with the stored token in the "token" header. The
        // reply's "data" member is mapped with Gson onto LGBRSubmitData. A network failure
        // surfaces as the IOException the method declares.
        Request request = new Request.Builder()
                .url(TestSupport.server().baseUrl() + "order/rock/orders/user/balanceOrderInfo")
                .header("token", SharedPreferenceHandler.getInstance().getString("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response, and with it the body stream, once "data" has
        // been read.
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(new JsonParser().parse(r.body().string()).getAsJsonObject().get("data"),
                    LGBRSubmitData.class);
        }
    }

    @Test
    public void submittingASuiteCreatesAnUnpaidVoucherOrder() throws IOException {
        // The stored pay mode "2" is read when the screen submits. With it, the submit ends in the
        // toast saying that payment is unavailable and the order is unpaid, rather than in a
        // payment screen.
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        BRSubmitActivity a = openSuite();
        assertTrue(OrderTexts.all(a).contains("自助餐代金券"));
        // "共2件商品" (2 items in total) comes from the quantity inside the sku detail list.
        assertTrue(OrderTexts.all(a).contains("共2件商品"));

        a.findViewById(R.id.tv_bro_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // the new order waits on the to-pay tab (200 to pay)
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        // Index 1 opens the order list on its to-pay tab. The new order shows 2 × 100 = 200 there.
        tab.putExtra("order_checked_index_key", 1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, tab).setup().get();
        idleUntil(() -> OrderTexts.all(list).contains("¥ 200.00"));
    }

    /** The tally of two vouchers of 100 each, counted in the ticket line. */
    private static LGBRSubmitData twoVouchers() throws IOException {
        // The outer line has quantity 0 and its rockOrderSkuDetailDtos line has quantity 2. The
        // screen counts the vouchers from the detail line, giving 2 items at 100 each, 200 in
        // total.
        return tally("[{\"skuId\":\"3002\",\"quantity\":0,\"rockOrderSkuDetailDtos\":[{\"skuId\":\"3002\",\"quantity\":2}]}]");
    }

    /** BRSubmitActivity as the product screen opens it: two vouchers of 100 each. */
    private static BRSubmitActivity openSuite() throws IOException {
        return openSuite(twoVouchers());
    }

    private static BRSubmitActivity openSuite(LGBRSubmitData tally) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BRSubmitActivity.class);
        // putExtra compiles here only because LGBRSubmitData is Serializable or Parcelable, so the
        // tally travels inside the intent.
        i.putExtra("LGBRSubmitData", tally);
        return Robolectric.buildActivity(BRSubmitActivity.class, i).setup().get();
    }

    @Test
    public void aMessageTypedForOneSupplierStaysWithItWhenItsRowIsReused() throws IOException {
        // the travel package and the vouchers: two suppliers, a row and a message field each
        BRSubmitActivity a = openSuite(tally("[{\"skuId\":\"3001\",\"quantity\":1},{\"skuId\":\"3002\",\"quantity\":1}]"));
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.recy_bro_suite);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        EditText message = (EditText) holder.itemView.findViewById(R.id.et_only_one_message);
        message.setText("请尽快出票");
        // Rebinding the same holder to position 1 simulates recycling. The field must clear, and
        // binding back to 0 must restore the typed text, so the text is kept per supplier and not
        // only in the reused EditText.
        rows.getAdapter().bindViewHolder(holder, 1); // scrolled: the row now shows the other supplier
        assertEquals("", message.getText().toString());
        rows.getAdapter().bindViewHolder(holder, 0);
        assertEquals("请尽快出票", message.getText().toString());
    }

    @Test
    public void theSuitesPointsAndOilAreDeductedByTheServer() throws IOException {
        // the account holds 50 in points and 30 in oil
        BRSubmitActivity a = openSuite();
        // The total starts at 200, two vouchers at 100 each, before any deduction.
        TextView total = (TextView) a.findViewById(R.id.tv_pay_total_money);
        assertTrue(total.getText().toString().contains("200"));
        // and 20 in red packets: both rows show their switch and amount
        assertTrue(a.findViewById(R.id.imgv_switch_redpackage).isShown() && a.findViewById(R.id.imgv_switch_jifen).isShown());
        assertEquals("可用20大洋", ((TextView) a.findViewById(R.id.tv_user_redpackage_amount)).getText().toString());
        assertEquals("可用50.00积分", ((TextView) a.findViewById(R.id.tv_user_jifen_amount)).getText().toString());
        // Switching points on asks the server to recalculate: 200 − 50 = 150. Switching oil on
        // afterwards gives 150 − 30 = 120.
        a.findViewById(R.id.imgv_switch_jifen).performClick();
        // The amount text only starts with "抵扣¥" once the server's reply has been applied, so the
        // test waits for it before reading the total.
        idleUntil(() -> ((TextView) a.findViewById(R.id.tv_user_jifen_amount)).getText().toString().startsWith("抵扣¥"));
        assertTrue(total.getText().toString().contains("150"));
        a.findViewById(R.id.imgv_switch_loveoil).performClick();
        idleUntil(() -> ((TextView) a.findViewById(R.id.tv_user_loveoil_amount)).getText().toString().startsWith("抵扣¥"));
        assertTrue(total.getText().toString().contains("120"));
    }

    @Test
    public void aUserWithNoRedPacketOrPointsSeesNeitherRow() throws IOException {
        LGBRSubmitData none = twoVouchers();
        // Zero red-packet and points amounts in the tally the screen opens with.
        none.setUseRedpacketAmount(0);
        none.setUsePointsAmount(0);
        BRSubmitActivity a = openSuite(none);
        // a recalculation (the oil) fills both rows' amounts, and they stay hidden
        a.findViewById(R.id.imgv_switch_loveoil).performClick();
        idleUntil(() -> ((TextView) a.findViewById(R.id.tv_user_loveoil_amount)).getText().toString().startsWith("抵扣¥"));
        assertFalse(a.findViewById(R.id.tv_user_redpackage_amount).isShown() || a.findViewById(R.id.imgv_switch_redpackage).isShown());
        assertFalse(a.findViewById(R.id.tv_user_jifen_amount).isShown() || a.findViewById(R.id.imgv_switch_jifen).isShown());
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void theOrdersOpenAVoucherOrdersCode() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        // Index 3 selects the order tab that lists the voucher order.
        tab.putExtra("order_checked_index_key", 3);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, tab).setup().get();
        idleUntil(() -> OrderTexts.find(list, "我的券码") != null);
        OrderTexts.find(list, "我的券码").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MyVoucherActivity.class.getName(), next.getComponent().getClassName());

        MyVoucherActivity a = Robolectric.buildActivity(MyVoucherActivity.class, next).setup().get();
        TextView code = (TextView) a.findViewById(R.id.tv_voucher_code);
        idleUntil(() -> code.getText().toString().startsWith("兑换码："));
        // The exchange code is shown in groups of four digits after the "兑换码：" prefix.
        assertEquals("兑换码：8866 1234 5678", code.getText().toString());
        // The QR code must have been rendered into a bitmap drawable, not left as a placeholder.
        assertTrue(((ImageView) a.findViewById(R.id.imgv_coupon_qr_code)).getDrawable() instanceof BitmapDrawable);
        idleUntil(() -> OrderTexts.find(a, "可使用（2张）") != null);

        // the order's two vouchers, each unused, in the detail of its coupon
        idleUntil(() -> a.findViewById(R.id.tv_voucher_usable_detail) != null && a.findViewById(R.id.tv_voucher_usable_detail).isShown());
        // Opens the usable-voucher detail. Its popup is found through the application shadow's
        // latest popup window, and the test waits until an "未使用" (unused) entry is inside it.
        a.findViewById(R.id.tv_voucher_usable_detail).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && OrderTexts.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "未使用") != null);
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Both vouchers of the order are listed in the popup.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) popup.findViewById(R.id.recy_bro_coupon)).getAdapter().getItemCount());
    }

    @Test
    public void aTravelOrdersTravellersNeedOneChosenAndAValidContactThenShow() {
        // the travel order's detail: no travellers yet, so its button opens the choice of the saved ones
        OrderDetailActivity detail = OrdersTest.openDetail("LG2026112100008");
        // The travel order has no travellers yet, so its "出行人" button leads to the picker of saved
        // travellers.
        idleUntil(() -> OrderTexts.find(detail, "出行人") != null);
        OrderTexts.find(detail, "出行人").performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddTravPersonActivity.class.getName(), add.getComponent().getClassName());
        AddTravPersonActivity a = Robolectric.buildActivity(AddTravPersonActivity.class, add).setup().get();
        idleUntil(() -> OrderTexts.find(a, "王小明") != null);

        // Submitting with no traveller chosen only shows a toast and starts nothing.
        a.findViewById(R.id.btn_submit_travperson).performClick();
        assertEquals("请选择或添加出行人", ShadowToast.getTextOfLatestToast());

        OrderTexts.find(a, "王小明").performClick();
        ((EditText) a.findViewById(R.id.et_user_name)).setText("小明");
        ((EditText) a.findViewById(R.id.et_phone_num)).setText("1380000");
        a.findViewById(R.id.btn_submit_travperson).performClick();
        assertEquals("联系人手机号码不合法", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_phone_num)).setText("13800000001");
        // An 11-digit number passes. The screen saves the travellers and finishes, which the test
        // waits for.
        a.findViewById(R.id.btn_submit_travperson).performClick();
        idleUntil(a::isFinishing);

        // now the detail's button shows them
        OrderDetailActivity again = OrdersTest.openDetail("LG2026112100008");
        // The detail is reopened so that it reloads the order, which now has travellers. Its
        // button then leads to the list screen instead of the picker.
        idleUntil(() -> OrderTexts.find(again, "出行人") != null);
        OrderTexts.find(again, "出行人").performClick();
        Intent see = shadowOf(again).getNextStartedActivity();
        assertEquals(TravelPersonActivity.class.getName(), see.getComponent().getClassName());
        TravelPersonActivity t = Robolectric.buildActivity(TravelPersonActivity.class, see).setup().get();
        idleUntil(() -> OrderTexts.find(t, "王小明") != null);
        // The contact name entered in the picker has been saved with the order.
        assertEquals("小明", ((TextView) t.findViewById(R.id.tv_contract_name)).getText().toString());
    }
}
