/*
 * Robolectric tests of the after-sale flows, run against a reset server with a logged-in user,
 * using the AfterSaleScreens helpers (open, detail, click, count, text, item, choose, allText,
 * withText, app). A flow usually opens an after-sale detail by its service number and clicks
 * through to a form started for result. It fills and submits that form, then hands the form's
 * result code and intent back to the detail with receiveResult, because separately built
 * activities do not pass results to each other by themselves. One test writes the form's result
 * directly, and then reads the server's state store to check what the submit sent. Each step is
 * recognised by the status text in tv_apply_detail_statue_msg.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.AfterSaleScreens.*;
import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.ManageAddressActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import stubserver.State;
import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * After-sale: the goods kept (no return needed) or picked up at the door, a refused exchange changed through the
 * application form, an exchange to another spec through its popup, an exchange's freight by WeChat, and an
 * order's parcels; the stand-in's after-sale seed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnAndChangeTest {

    /**
     * Service numbers of after-sale records the reset server holds, one for each state a test
     * starts from: a return awaiting its goods, an exchange owing freight, a return picked up at
     * the door, and a refused exchange.
     */
    private static final String RETURN_TO_SEND = "SH202611300001";
    private static final String EXCHANGE_FREIGHT = "SH202611300002";
    private static final String RETURN_PICKED_UP = "SH202611300005";
    private static final String EXCHANGE_REFUSED = "SH202611300006";

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    @Test
    public void sayingNoReturnIsNeededAsksOnlyForARemarkThenTheGoodsWaitForTheCheck() {
        ApplyAfterSaleDetailActivity detail = open(detail(RETURN_TO_SEND));
        idleUntil(() -> "寄回商品".equals(text(detail, R.id.tv_apply_detail_statue_msg)));
        // Five progress steps for a return with refund, and one item to send back.
        assertEquals(5, count((RecyclerView) detail.findViewById(R.id.recy_apply_aftersale_detail_state))); // return and refund's steps
        assertEquals(1, count((RecyclerView) detail.findViewById(R.id.recy_sendback_goods)));
        // The reject button declares that no return is needed. It opens the same fill-in form, but
        // in its no-logistics mode.
        click(detail.findViewById(R.id.tv_aftersale_returnto_reject));
        ShadowActivity.IntentForResult toForm = shadowOf(detail).getNextStartedActivityForResult();

        AfterSaleFillInLogisActivity form = open(toForm.intent);
        assertEquals(1, count((RecyclerView) form.findViewById(R.id.recy_fillin_goods_reject)));
        // In this mode the logistics section is hidden, and a remark is all the form asks for.
        assertEquals(View.GONE, form.findViewById(R.id.line_fillin_goods_logist).getVisibility());
        click(form.findViewById(R.id.tv_save_submit_deliever));
        // An empty remark blocks the submit with a toast, and the form stays open.
        assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_fillin_goods_logist_remark)).setText("杯子已损坏，无需寄回");
        click(form.findViewById(R.id.tv_save_submit_deliever));
        // With a remark filled in, the form finishes and leaves its result for the detail.
        assertTrue(form.isFinishing());

        // Hands the form's result to the detail, which then submits it on the pay/submit button.
        // The status moves to "等待质检" (awaiting quality check).
        shadowOf(detail).receiveResult(toForm.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        click(detail.findViewById(R.id.tv_line_pay_submit));
        idleUntil(() -> "等待质检".equals(text(detail, R.id.tv_apply_detail_statue_msg)));
    }

    @Test
    public void aDoorToDoorPickupNeedsAnAddressOfTheUsersThenTheDetailSubmitsIt() {
        ApplyAfterSaleDetailActivity detail = open(detail(RETURN_PICKED_UP));
        idleUntil(() -> "寄回商品".equals(text(detail, R.id.tv_apply_detail_statue_msg)));
        click(detail.findViewById(R.id.tv_aftersale_returnto_fillin));
        ShadowActivity.IntentForResult toForm = shadowOf(detail).getNextStartedActivityForResult();

        AfterSaleFillInLogisActivity form = open(toForm.intent);
        // One door-to-door entry is loaded, and only the door section is shown.
        idleUntil(() -> count((RecyclerView) form.findViewById(R.id.recy_door_door)) == 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.line_door_to_door).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.line_fillin_goods_logist).getVisibility());
        click(form.findViewById(R.id.tv_save_submit_deliever));
        // Submitting without a pickup address is refused with a toast.
        assertEquals("请上传上门取件地址", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.rv_order_add_address));
        ShadowActivity.IntentForResult toAddresses = shadowOf(form).getNextStartedActivityForResult();
        ManageAddressActivity addresses = open(toAddresses.intent);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.recy_address);
        // The address list shows its add button first, so item 1 is the first saved address.
        idleUntil(() -> count(list) == 3); // its button on top, then the two addresses
        click(item(list, 1).findViewById(R.id.rv_address_top));
        // The chosen address comes back to the form through its result, which fills the receiver
        // line with "小明".
        shadowOf(form).receiveResult(toAddresses.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("收货人：小明", text(form, R.id.tv_order_submit_username));

        ((EditText) form.findViewById(R.id.edit_fillin_goods_logist_remark)).setText("工作日白天在家");
        click(form.findViewById(R.id.tv_save_submit_deliever));
        assertTrue(form.isFinishing());
        shadowOf(detail).receiveResult(toForm.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        click(detail.findViewById(R.id.tv_line_pay_submit));
        // After the detail submits the pickup, the status is "等待仓库收货" (awaiting warehouse
        // receipt).
        idleUntil(() -> "等待仓库收货".equals(text(detail, R.id.tv_apply_detail_statue_msg)));

        click(detail.findViewById(R.id.tv_aftersale_dateil_talk));
        ApplyAfterSaleTalkActivity talk = open(shadowOf(detail).getNextStartedActivity());
        // The first entry of the conversation log records the pickup contact's name and phone.
        assertTrue(allText(item((RecyclerView) talk.findViewById(R.id.myrecy_apply_talk), 0)).contains("小明 13800000001"));
    }

    @Test
    public void aPickupOfTwoDoorEntriesSendsTheGoodsOfBoth() {
        ApplyAfterSaleDetailActivity detail = open(detail(RETURN_PICKED_UP));
        idleUntil(() -> "寄回商品".equals(text(detail, R.id.tv_apply_detail_statue_msg)));
        click(detail.findViewById(R.id.tv_aftersale_returnto_fillin));
        ShadowActivity.IntentForResult toForm = shadowOf(detail).getNextStartedActivityForResult();
        // the form as it comes back with the goods of two warehouses in its door list, at one address
        String door = "{\"skuList\":[{\"skuId\":\"%s\",\"quantity\":1}]}";
        String form = "{\"mIfBackLeave\":0,\"remark\":\"工作日白天在家\",\"addressInfo\":{\"id\":\"1\",\"userName\":\"小明\","
                + "\"userPhone\":\"13800000001\",\"fullAddress\":\"广东省广州市天河区\"},\"doorDepotList\":["
                + String.format(door, "2002") + "," + String.format(door, "2001") + "]}";
        // Feeds the detail a result built by hand instead of by the form, so that its door list
        // can hold two entries.
        shadowOf(detail).receiveResult(toForm.intent, Activity.RESULT_OK, new Intent().putExtra("data", form));
        click(detail.findViewById(R.id.tv_line_pay_submit));
        idleUntil(() -> "等待仓库收货".equals(text(detail, R.id.tv_apply_detail_statue_msg)));

        StubServer server = TestSupport.server();
        JsonObject pickup = null;
        // Reads the user's after-sale records from the server state and keeps the pickup of the
        // matching service number. Both skus must be in its skuIdList. If no record matches,
        // pickup stays null and the assertion fails with a NullPointerException.
        for (Object o : server.state.list("aftersale:" + server.state.user(TestSupport.USER_PHONE).id)) {
            if (RETURN_PICKED_UP.equals(State.str((JsonObject) o, "serviceNo"))) {
                pickup = ((JsonObject) o).getAsJsonObject("pickup");
            }
        }
        assertEquals(2, pickup.getAsJsonArray("skuIdList").size());
    }

    @Test
    public void aRefusedExchangeIsChangedThroughTheFormIntoAReissueWithAPhoto() throws Exception {
        ApplyAfterSaleDetailActivity refused = open(detail(EXCHANGE_REFUSED));
        idleUntil(() -> "修改申请".equals(text(refused, R.id.tv_apply_detail_fillin_logist)));
        click(refused.findViewById(R.id.tv_apply_detail_fillin_logist));
        V2_AfterSaleDetailActivity form = open(shadowOf(refused).getNextStartedActivity());
        // tv_max_count ends with the allowed quantity once the goods have loaded, here 1.
        idleUntil(() -> text(form, R.id.tv_max_count).endsWith("1"));

        // Chooses a reissue and adds one unit, then checks that the goods state and the reason are
        // each required in turn.
        click(form.findViewById(R.id.tv_back_makeup_delivery));
        click(form.findViewById(R.id.tv_add));
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        // choose selects option 1 from the goods-state picker.
        choose(form, form.findViewById(R.id.line_aftersale_detail_state), 1);
        Thread.sleep(2100); // the submit button takes one tap per 2 s (wall clock)
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        choose(form, form.findViewById(R.id.line_aftersale_detail_reason), 2);

        RecyclerView photos = (RecyclerView) form.findViewById(R.id.recy_aftersale_userphoto);
        // The first photo slot starts the picker for result.
        click(item(photos, 0));
        ShadowActivity.IntentForResult toPhoto = shadowOf(form).getNextStartedActivityForResult();
        // A small temp file stands in for the picked photo. Its path comes back as the "data"
        // extra, and the photo list grows from one entry to two.
        File photo = File.createTempFile("scratch", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(form).receiveResult(toPhoto.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo.getPath()));
        idleUntil(() -> count(photos) == 2);

        Thread.sleep(2100);
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        // the photo picker's intent stays in the started list: wait for the new detail on top of it
        idleUntil(() -> ApplyAfterSaleDetailActivity.class.getName().equals(
                shadowOf(form).peekNextStartedActivity().getComponent().getClassName()));
        ApplyAfterSaleDetailActivity changed = open(shadowOf(form).getNextStartedActivity());
        idleUntil(() -> "待审核".equals(text(changed, R.id.tv_apply_detail_statue_msg)));
        // The new after-sale detail describes a reissue, "补发货", and waits for review ("待审核").
        assertEquals("补发货商品信息", text(changed, R.id.tv_apply_aftersale_chenge_title));
        assertTrue(allText(changed.findViewById(R.id.myline_apply_changegood_msg)).contains("售后类型：补发货"));
    }

    @Test
    public void anExchangeTakesTheOtherColourAtTheSamePriceFromThePopup() {
        ApplyAfterSaleDetailActivity refused = open(detail(EXCHANGE_REFUSED)); // the silver 500ml cup (2001): two specs
        idleUntil(() -> "修改申请".equals(text(refused, R.id.tv_apply_detail_fillin_logist)));
        click(refused.findViewById(R.id.tv_apply_detail_fillin_logist));
        V2_AfterSaleDetailActivity form = open(shadowOf(refused).getNextStartedActivity());
        idleUntil(() -> text(form, R.id.tv_max_count).endsWith("1"));

        click(form.findViewById(R.id.tv_back_exchange_cart));
        idleUntil(() -> { // the popup is there once the product's skus are in
            // Clicks on every poll, because a click made before the product's skus arrive shows no
            // popup.
            click(form.findViewById(R.id.tv_aftersale_to_changegoods));
            PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView specs = (RecyclerView) pop.findViewById(R.id.recy_param);
        idleUntil(() -> specs.findViewHolderForAdapterPosition(0) != null);
        ((ViewGroup) specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        // The second chip of the first spec row is black. The summary pairs it with the capacity
        // 500ml, which stays as it was.
        assertEquals("已选：黑色；500ml", text(pop, R.id.tv_select_spec));
        click(pop.findViewById(R.id.tv_confirm));
        // Confirming copies the chosen spec into the form's exchange-goods row.
        assertEquals("已选：黑色；500ml", text(form.findViewById(R.id.rl_aftersale_changegoods_info), R.id.tv_aftersale_goods_desc));

        click(form.findViewById(R.id.tv_add));
        choose(form, form.findViewById(R.id.line_aftersale_detail_state), 1);
        choose(form, form.findViewById(R.id.line_aftersale_detail_reason), 2);
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        ApplyAfterSaleDetailActivity created = open(shadowOf(form).getNextStartedActivity());
        idleUntil(() -> "待审核".equals(text(created, R.id.tv_apply_detail_statue_msg)));
        assertEquals("更换商品信息", text(created, R.id.tv_apply_aftersale_chenge_title));
        // The created exchange shows the spec as attribute:value pairs, "颜色:黑色;容量:500ml".
        assertEquals("颜色:黑色;容量:500ml", text(created.findViewById(R.id.line_apply_aftersale_chenge_good), R.id.tv_aftersale_goods_desc));
    }

    @Test
    public void theFreightByWeChatNeedsTheAppAndStaysUnpaid() throws Exception {
        ApplyAfterSaleDetailActivity exchange = open(detail(EXCHANGE_FREIGHT));
        idleUntil(() -> "寄回商品".equals(text(exchange, R.id.tv_apply_detail_statue_msg)));
        // Choosing the WeChat pay option without that app installed only shows the install toast.
        click(exchange.findViewById(R.id.cb_pay_weixin));
        click(exchange.findViewById(R.id.tv_line_pay_submit));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")}; // not WeChat's: its SDK sends nothing
        // Registering a package under WeChat's name lets the install check pass on the second tap.
        shadowOf(exchange.getPackageManager()).installPackage(weChat);
        Thread.sleep(2100); // the pay button takes one tap per 2 s (wall clock)
        click(exchange.findViewById(R.id.tv_line_pay_submit));
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed payment, the status and the pay button are unchanged, and the freight
        // of 12.0 is still due.
        assertEquals("寄回商品", text(exchange, R.id.tv_apply_detail_statue_msg));
        assertEquals("¥ 12.0  立即付款", text(exchange, R.id.tv_line_pay_submit));
    }

    @Test
    public void anOrdersParcelsShowTheirGoodsAndTrackingSteps() {
        // Opens the order detail for the parcel order by its order number, the extra
        // "order_detail_order_no_key".
        OrderDetailActivity order = open(new Intent(app(), OrderDetailActivity.class)
                .putExtra("order_detail_order_no_key", "LG2026112500004"));
        // Waits for the "查看物流" (view logistics) button, which only appears once the order has
        // loaded.
        idleUntil(() -> withTextOrNull(order.getWindow().getDecorView(), "查看物流") != null);
        click(withText(order.getWindow().getDecorView(), "查看物流"));
        Intent logistics = shadowOf(order).getNextStartedActivity();

        LookLogisticsActivity parcels = open(logistics);
        ViewPager pager = (ViewPager) parcels.findViewById(R.id.viewpager_logistic);
        idleUntil(() -> pager.getAdapter() != null && parcels.findViewById(R.id.rcy_logistic_traces) != null);
        assertEquals(1, pager.getAdapter().getCount()); // both goods come from one warehouse
        // With a single parcel the tab strip is hidden. That one page lists the two goods and
        // three tracking steps.
        assertEquals(View.GONE, parcels.findViewById(R.id.tablayout_logistic).getVisibility());
        assertEquals(2, count((RecyclerView) parcels.findViewById(R.id.rcy_logistic_skus)));
        RecyclerView steps = (RecyclerView) parcels.findViewById(R.id.rcy_logistic_traces);
        assertEquals(3, count(steps));
        // Row 0 of the steps holds the arrival at the delivery point.
        assertTrue(allText(item(steps, 0)).contains("快件已到达【广州天河营业点】"));
    }
}
