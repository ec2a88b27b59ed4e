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
 * (AddTravPersonActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class Part5VirtualOrderTest {

    @Before
    public void login() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    /** The tally BedRockGoodDetailActivity fetches (toPreSubmitParam) before it opens BRSubmitActivity. */
    private static LGBRSubmitData tally(String json) throws IOException {
        Request request = new Request.Builder()
                .url(TestSupport.server().baseUrl() + "order/rock/orders/user/balanceOrderInfo")
                .header("token", SharedPreferenceHandler.getInstance().getString("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(new JsonParser().parse(r.body().string()).getAsJsonObject().get("data"),
                    LGBRSubmitData.class);
        }
    }

    @Test
    public void submittingASuiteCreatesAnUnpaidVoucherOrder() throws IOException {
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        LGBRSubmitData data = tally("[{\"skuId\":\"3002\",\"quantity\":2}]");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BRSubmitActivity.class);
        i.putExtra("LGBRSubmitData", data);
        BRSubmitActivity a = Robolectric.buildActivity(BRSubmitActivity.class, i).setup().get();
        assertTrue(Part5Texts.all(a).contains("自助餐代金券"));
        assertTrue(Part5Texts.all(a).contains("共2件商品"));

        a.findViewById(R.id.tv_bro_submit).performClick();
        idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // the new order waits on the to-pay tab (200 to pay)
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        tab.putExtra("order_checked_index_key", 1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, tab).setup().get();
        idleUntil(() -> Part5Texts.all(list).contains("¥ 200.00"));
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void theOrdersOpenAVoucherOrdersCode() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        tab.putExtra("order_checked_index_key", 3);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, tab).setup().get();
        idleUntil(() -> Part5Texts.find(list, "我的券码") != null);
        Part5Texts.find(list, "我的券码").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MyVoucherActivity.class.getName(), next.getComponent().getClassName());

        MyVoucherActivity a = Robolectric.buildActivity(MyVoucherActivity.class, next).setup().get();
        TextView code = (TextView) a.findViewById(R.id.tv_voucher_code);
        idleUntil(() -> code.getText().toString().startsWith("兑换码："));
        assertEquals("兑换码：8866 1234 5678", code.getText().toString());
    }

    @Test
    public void travellersNeedOneChosenAndAValidContact() {
        // the travel order (by its id, as its detail gives it) and the saved travellers of the user centre
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddTravPersonActivity.class);
        i.putExtra("OrderId", travelOrderId());
        AddTravPersonActivity a = Robolectric.buildActivity(AddTravPersonActivity.class, i).setup().get();
        idleUntil(() -> Part5Texts.find(a, "王小明") != null);

        a.findViewById(R.id.btn_submit_travperson).performClick();
        assertEquals("请选择或添加出行人", ShadowToast.getTextOfLatestToast());

        Part5Texts.find(a, "王小明").performClick();
        ((EditText) a.findViewById(R.id.et_user_name)).setText("小明");
        ((EditText) a.findViewById(R.id.et_phone_num)).setText("1380000");
        a.findViewById(R.id.btn_submit_travperson).performClick();
        assertEquals("联系人手机号码不合法", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_phone_num)).setText("13800000001");
        a.findViewById(R.id.btn_submit_travperson).performClick();
        idleUntil(a::isFinishing);
    }

    private static String travelOrderId() {
        Request request = new Request.Builder()
                .url(TestSupport.server().baseUrl() + "order/orders/getOrderDetail")
                .header("token", SharedPreferenceHandler.getInstance().getString("token"))
                .post(new okhttp3.FormBody.Builder().add("orderNo", "LG2026112100008").build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            String id = new JsonParser().parse(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
            assertNotNull(id);
            return id;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
