/*
 * Robolectric tests of the after-sale flow, each starting from a reset server and a logged-in
 * user. A test opens a screen with an Intent, waits with idleUntil for the server's answer to
 * appear, then acts through AfterSaleScreens and checks texts, visibilities, toasts and the next
 * started activity. Navigation is followed by hand: the Intent that a screen started is read from
 * its shadow and opened, and activity results are passed back with receiveResult. The assertions
 * depend on the seed's order numbers, counts, amounts and row order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.AfterSaleScreens.*;
import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * After-sale: the after-sale home, applying for an item, an after-sale's detail (cancel, change,
 * confirm receipt, consultation record) and sending the goods back, against the stand-in server's seed
 * (user 13800000001: six after-sales on the seed orders; ReturnAndChangeTest takes the other two).
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** The stand-in's seed after-sales, opened by their number as the app may. */
    private static final String RETURN_TO_SEND = "SH202611300001";
    private static final String EXCHANGE_FREIGHT = "SH202611300002";
    private static final String EXCHANGE_SENT = "SH202611300003";
    private static final String REFUND_REFUSED = "SH202611300004";

    @Before
    public void setUp() {
        // Runs before each test, so after-sales that one test cancels, changes or creates on the
        // server do not reach the next test.
        TestSupport.freshServer();
        TestSupport.login();
    }

    @Test
    public void homeListsTheOrdersToApplyForAndTheAfterSalesWithTheirStates() {
        AfterSaleActivity home = open(new Intent(app(), AfterSaleActivity.class));
        RecyclerView orders = (RecyclerView) home.findViewById(R.id.recy_aftersale_list);
        // The home list fills from a server answer; the test waits for all five seed orders before
        // it reads any row.
        idleUntil(() -> count(orders) == 5);
        View unshipped = item(orders, 0);
        assertEquals("LG2026112800003", text(unshipped, R.id.tv_aftersale_order_no));
        assertEquals("申请退款中", text(unshipped, R.id.tv_aftersale_order_state));
        // Row 0 has a refund pending, so its apply button is hidden.
        assertEquals(View.GONE, unshipped.findViewById(R.id.tv_ftersale_order_botton).getVisibility());
        assertEquals("共3件商品", text(item(orders, 1), R.id.tv_aftersale_order_count));
        // a voucher order to use, with its two cards (face value 120), each to apply for
        View voucher = item(orders, 3);
        assertEquals("LG2026112000007", text(voucher, R.id.tv_aftersale_order_no));
        assertEquals("待使用", text(voucher, R.id.tv_aftersale_order_state));
        // The voucher order's first goods row holds a nested list of its cards.
        RecyclerView cards = (RecyclerView) item((RecyclerView) voucher.findViewById(R.id.recy_item_aftersale_goods), 0)
                .findViewById(R.id.recy_order_good_child);
        assertEquals(2, count(cards));
        assertEquals("120 元", text(item(cards, 1), R.id.tv_sku_name));
        assertEquals(View.VISIBLE, item(cards, 1).findViewById(R.id.tv_afs_apply).getVisibility());

        // Switching to the 申请记录 tab loads the after-sale records into a second list.
        click(withText(home.getWindow().getDecorView(), "申请记录"));
        RecyclerView records = (RecyclerView) home.findViewById(R.id.rcy_aftersale_record);
        idleUntil(() -> count(records) == 6);
        assertEquals("寄回商品", text(item(records, 0), R.id.btn_aftersale_status_btn));
        assertEquals("已寄出", text(item(records, 2), R.id.btn_aftersale_status_btn));
        assertEquals("审核不通过", text(item(records, 3), R.id.btn_aftersale_status_btn));

        // A click on a record row starts the detail screen. getNextStartedActivity also removes
        // that Intent, so the check after the next click sees only the Intent the next click
        // started.
        click(item(records, 2));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyAfterSaleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // a tap on a record's goods row opens the record's detail too
        click(item((RecyclerView) item(records, 3).findViewById(R.id.recy_aftersale_record_goods), 0));
        assertEquals(ApplyAfterSaleDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheRefusedRefundLetsTheUnshippedOrderBeRefundedWithAReason() {
        // The refused refund's cancel button leads to a confirmation dialog, so 确定 is looked up in
        // that dialog's window.
        ApplyAfterSaleDetailActivity refused = open(detail(REFUND_REFUSED));
        idleUntil(() -> "审核不通过".equals(text(refused, R.id.tv_apply_detail_statue_msg)));
        click(refused.findViewById(R.id.tv_apply_detail_cancel_apply));
        click(withText(latestDialog(), "确定"));
        idleUntil(() -> "售后关闭".equals(text(refused, R.id.tv_apply_detail_statue_msg)));
        // A closed after-sale shows no action buttons.
        assertEquals(View.GONE, refused.findViewById(R.id.line_apply_detail_to_btn).getVisibility());

        AfterSaleActivity home = open(new Intent(app(), AfterSaleActivity.class));
        RecyclerView orders = (RecyclerView) home.findViewById(R.id.recy_aftersale_list);
        // The home is opened again so that it reloads. Row 0 must now read 待发货 instead of the
        // pending refund, and its apply button is back.
        idleUntil(() -> count(orders) == 5 && "待发货".equals(text(item(orders, 0), R.id.tv_aftersale_order_state)));
        // Option 1 of the picker is the reason the new after-sale shows below. The dialog that
        // follows then offers the 申请退款 type.
        choose(home, item(orders, 0).findViewById(R.id.tv_ftersale_order_botton), 1);
        click(withText(latestDialog(), "申请退款"));
        // The new after-sale's detail starts only after a server call returns, so the test waits
        // for the Intent instead of reading it at once.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        ApplyAfterSaleDetailActivity refund = open(shadowOf(home).getNextStartedActivity());
        idleUntil(() -> "待审核".equals(text(refund, R.id.tv_apply_detail_statue_msg)));
        assertTrue(allText(refund.findViewById(R.id.myline_apply_changegood_msg)).contains("售后原因：未按约定时间发货"));
    }

    @Test
    public void applyingReturnAndRefundNeedsACountAStateAndAReasonThenOpensTheNewAfterSale() throws Exception {
        AfterSaleActivity home = open(new Intent(app(), AfterSaleActivity.class));
        RecyclerView orders = (RecyclerView) home.findViewById(R.id.recy_aftersale_list);
        idleUntil(() -> count(orders) == 5);
        RecyclerView goods = (RecyclerView) item(orders, 1).findViewById(R.id.recy_item_aftersale_goods);
        // The apply button on the first goods row of order 1 starts the application form.
        click(item(goods, 0).findViewById(R.id.tv_order_botton));
        Intent apply = shadowOf(home).getNextStartedActivity();

        V2_AfterSaleDetailActivity form = open(apply);
        // The form is ready once the maximum count loaded from the server ends in 1.
        idleUntil(() -> text(form, R.id.tv_max_count).endsWith("1"));
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        // Submitting before any count is chosen is refused by a toast.
        assertEquals("请选择退款商品数量", ShadowToast.getTextOfLatestToast());

        // Choosing this option leads to the type the created after-sale shows, 退货退款.
        click(form.findViewById(R.id.tv_back_cart_money));
        click(form.findViewById(R.id.tv_add));
        click(form.findViewById(R.id.tv_add));
        // Two taps on + leave the count at 1 because it cannot pass the maximum of 1.
        assertEquals("1", ((EditText) form.findViewById(R.id.edit_num)).getText().toString());
        // The refund amount follows from the count and shows 89.
        assertTrue(text(form, R.id.tv_aftersale_detail_service_money).contains("89"));
        choose(form, form.findViewById(R.id.line_aftersale_detail_state), 1);
        // State option 1 reads 已收到货. Reason option 2 later shows as 其他 in the created after-sale.
        assertEquals("已收到货", text(form, R.id.tv_aftersale_detail_state));
        choose(form, form.findViewById(R.id.line_aftersale_detail_reason), 2);
        ((EditText) form.findViewById(R.id.edit_aftersale_detail_remark)).setText("杯盖拧不紧");
        Thread.sleep(2100); // the submit button takes one tap per 2 s (wall clock)
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        // Submitting goes to the server, and the new after-sale's detail is started only when the
        // answer comes back.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        ApplyAfterSaleDetailActivity created = open(shadowOf(form).getNextStartedActivity());
        idleUntil(() -> "待审核".equals(text(created, R.id.tv_apply_detail_statue_msg)));
        String info = allText(created.findViewById(R.id.myline_apply_changegood_msg));
        assertTrue(info, info.contains("售后类型：退货退款") && info.contains("售后原因：其他"));
        // The expected return amount matches the 89 shown on the form.
        assertTrue(text(created, R.id.tv_expect_return_amount).endsWith("89.00"));
    }

    @Test
    public void aVoucherCardIsRefundedFromTheOrderDetailWithAReasonOnceAndShowsInTheRecords() throws Exception {
        // the voucher order's detail lists its two cards (face value 120) and offers 申请售后
        OrderDetailActivity order = open(new Intent(app(), OrderDetailActivity.class).putExtra("order_detail_order_no_key", "LG2026112000007"));
        // The order's action buttons come from the server, so waiting for 申请售后 means the detail
        // has loaded.
        View buttons = order.findViewById(R.id.recy_btn_detail_list);
        idleUntil(() -> withTextOrNull(buttons, "申请售后") != null);
        RecyclerView cards = (RecyclerView) item((RecyclerView) order.findViewById(R.id.recy_goods), 0).findViewById(R.id.recy_order_good_child);
        assertEquals(2, count(cards));
        assertEquals("120 元", text(item(cards, 0), R.id.tv_sku_name));
        for (int i = 0; i < 2; i++) { // both cards shown whole in the list, each with its 申请售后
            View button = item(cards, i).findViewById(R.id.tv_afs_apply);
            Rect shown = new Rect();
            // Each card's button must lie wholly in the visible area: its global visible rect must
            // have the button's full width and height.
            assertTrue("card " + i, button.isShown() && button.getGlobalVisibleRect(shown) && shown.height() > 0
                    && shown.width() == button.getWidth() && shown.height() == button.getHeight());
        }
        click(withText(buttons, "申请售后"));
        // The order's 申请售后 opens a screen that lists its items; card 0's button on that screen
        // starts the form.
        AfterSaleOrderDetailActivity apply = open(shadowOf(order).getNextStartedActivity());
        RecyclerView toApply = (RecyclerView) item((RecyclerView) apply.findViewById(R.id.recy_goods), 0).findViewById(R.id.recy_order_good_child);
        click(item(toApply, 0).findViewById(R.id.tv_afs_apply));
        Intent toForm = shadowOf(apply).getNextStartedActivity();

        // the card's form (refund only, its face value and price): no reason is refused, a voucher's reason taken
        V2_AfterSaleDetailActivity form = open(toForm);
        idleUntil(() -> text(form, R.id.tv_max_count).endsWith("1"));
        assertEquals("120 元", text(form, R.id.tv_aftersale_detail_name));
        // For a card the form shows its face value as the name and its price as the sale price.
        assertEquals("¥100.00", text(form, R.id.tv_aftersale_detail_sale_price));
        click(form.findViewById(R.id.tv_add));
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        // With a count set but no reason, submit is refused with a toast before anything is sent.
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        choose(form, form.findViewById(R.id.line_aftersale_detail_reason), 1);
        // For a voucher, reason option 1 reads 计划有变，来不及使用.
        assertEquals("计划有变，来不及使用", text(form, R.id.tv_aftersale_detail_reason));
        Thread.sleep(2100); // the submit button takes one tap per 2 s (wall clock)
        click(form.findViewById(R.id.tv_aftersale_detail_submit));
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        ApplyAfterSaleDetailActivity created = open(shadowOf(form).getNextStartedActivity());
        idleUntil(() -> "待审核".equals(text(created, R.id.tv_apply_detail_statue_msg)));
        assertTrue(allText(created.findViewById(R.id.myline_apply_changegood_msg)).contains("售后原因：计划有变，来不及使用"));

        // the record, newest in 申请记录
        AfterSaleActivity home = open(new Intent(app(), AfterSaleActivity.class));
        click(withText(home.getWindow().getDecorView(), "申请记录"));
        RecyclerView records = (RecyclerView) home.findViewById(R.id.rcy_aftersale_record);
        // The new application brings the record count from six to seven, and the new record is
        // listed first.
        idleUntil(() -> count(records) == 7);
        assertEquals("LG2026112000007", text(item(records, 0), R.id.tv_aftersale_record_no));
        assertEquals("待审核", text(item(records, 0), R.id.btn_aftersale_status_btn));

        // the same card again: the server refuses it, and the order's detail no longer offers it
        click(item(toApply, 0).findViewById(R.id.tv_afs_apply));
        // The same apply screen and its bound row are reused. Clicking card 0 again opens a form
        // whose load the server refuses with a toast.
        open(shadowOf(apply).getNextStartedActivity());
        idleUntil(() -> "该商品已申请售后".equals(ShadowToast.getTextOfLatestToast()));
        OrderDetailActivity again = open(new Intent(app(), OrderDetailActivity.class).putExtra("order_detail_order_no_key", "LG2026112000007"));
        idleUntil(() -> withTextOrNull(again.findViewById(R.id.recy_btn_detail_list), "申请售后") != null);
        RecyclerView left = (RecyclerView) item((RecyclerView) again.findViewById(R.id.recy_goods), 0).findViewById(R.id.recy_order_good_child);
        // Card 0 has been applied for, so it hides its button; card 1 keeps its button.
        assertEquals(View.GONE, item(left, 0).findViewById(R.id.tv_afs_apply).getVisibility());
        assertEquals(View.VISIBLE, item(left, 1).findViewById(R.id.tv_afs_apply).getVisibility());
    }

    @Test
    public void detailOfASentExchangeShowsTheRecordAndTheLogisticsAndConfirmsReceipt() {
        ApplyAfterSaleDetailActivity sent = open(detail(EXCHANGE_SENT));
        idleUntil(() -> "已寄出".equals(text(sent, R.id.tv_apply_detail_statue_msg)));
        assertEquals("更换商品信息", text(sent, R.id.tv_apply_aftersale_chenge_title));
        // For a sent exchange the second button reads 查看物流 and opens the parcel tracking screen.
        assertEquals("查看物流", text(sent, R.id.tv_apply_detail_fillin_logist));

        click(sent.findViewById(R.id.tv_apply_detail_fillin_logist));
        Intent logistics = shadowOf(sent).getNextStartedActivity();
        assertEquals(LookLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        Activity parcels = open(logistics);
        ViewPager pager = (ViewPager) parcels.findViewById(R.id.viewpager_logistic);
        // Waits until the pager has an adapter and its page views exist before the count and
        // company are read.
        idleUntil(() -> pager.getAdapter() != null && parcels.findViewById(R.id.tv_logistic_company) != null);
        assertEquals(2, pager.getAdapter().getCount()); // the parcel sent back, the one sent to the user
        assertTrue(text(parcels, R.id.tv_logistic_company).contains("中通快递"));

        click(sent.findViewById(R.id.tv_aftersale_dateil_talk));
        ApplyAfterSaleTalkActivity talk = open(shadowOf(sent).getNextStartedActivity());
        RecyclerView rounds = (RecyclerView) talk.findViewById(R.id.myrecy_apply_talk);
        // The rounds are counted straight after open with no wait, so all three must be present
        // once the looper is idle.
        assertEquals(3, count(rounds));
        assertTrue(allText(item(rounds, 0)).contains("仓库发货：新商品已由顺丰速运寄出"));

        // In this state the cancel button is used to confirm receipt. A single click with no
        // dialog moves the state to 完成.
        assertEquals("确认收货", text(sent, R.id.tv_apply_detail_cancel_apply));
        click(sent.findViewById(R.id.tv_apply_detail_cancel_apply));
        idleUntil(() -> "完成".equals(text(sent, R.id.tv_apply_detail_statue_msg)));
    }

    @Test
    public void anExchangeWithFreightToPayAsksForItBeforeTheGoodsGoBackAndTheAlipayAppDoesNotPay() {
        ApplyAfterSaleDetailActivity exchange = open(detail(EXCHANGE_FREIGHT));
        idleUntil(() -> "寄回商品".equals(text(exchange, R.id.tv_apply_detail_statue_msg)));
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.my_pay_type_view).getVisibility());
        // Freight is due first, so the pay view is shown and the send-back form is hidden.
        assertEquals(View.GONE, exchange.findViewById(R.id.line_aftersale_returnto_fillin).getVisibility());
        assertEquals("¥ 12.0  立即付款", text(exchange, R.id.tv_line_pay_submit));

        click(exchange.findViewById(R.id.tv_line_pay_submit));
        // The payment does not complete in the test. Either the failure toast or the cancel toast
        // is accepted, and the state must stay 寄回商品.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) || "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("寄回商品", text(exchange, R.id.tv_apply_detail_statue_msg));
    }

    @Test
    public void changingARefusedRefundNeedsAReasonAndSendsItForReviewAgain() {
        ApplyAfterSaleDetailActivity refused = open(detail(REFUND_REFUSED));
        // On a refused refund the second button reads 修改申请 and opens the change form.
        idleUntil(() -> "修改申请".equals(text(refused, R.id.tv_apply_detail_fillin_logist)));
        click(refused.findViewById(R.id.tv_apply_detail_fillin_logist));
        ChangeAfterSaleDetailActivity change = open(shadowOf(refused).getNextStartedActivity());
        idleUntil(() -> !text(change, R.id.tv_aftersale_detail_service_money).isEmpty());
        // The form is ready once the service money is filled; it holds the refund's whole amount,
        // 299.00.
        assertEquals("299.00", text(change, R.id.tv_aftersale_detail_service_money));

        click(change.findViewById(R.id.tv_aftersale_detail_submit));
        // The change form also refuses a submit that has no reason.
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        choose(change, change.findViewById(R.id.line_aftersale_detail_reason), 1);
        ((EditText) change.findViewById(R.id.edit_aftersale_detail_remark)).setText("一直没有发货");
        click(change.findViewById(R.id.tv_aftersale_detail_submit));
        idleUntil(() -> shadowOf(change).peekNextStartedActivity() != null);

        ApplyAfterSaleDetailActivity again = open(shadowOf(change).getNextStartedActivity());
        idleUntil(() -> "待审核".equals(text(again, R.id.tv_apply_detail_statue_msg)));
        // Reason option 1 on the change form is the same 未按约定时间发货 that the refund flow uses.
        assertTrue(allText(again.findViewById(R.id.myline_apply_changegood_msg)).contains("售后原因：未按约定时间发货"));
    }

    @Test
    public void sendingTheGoodsBackNeedsCompanyNumberPhotoAndRemarkThenTheDetailSubmitsThem() throws Exception {
        ApplyAfterSaleDetailActivity detail = open(detail(RETURN_TO_SEND));
        idleUntil(() -> "寄回商品".equals(text(detail, R.id.tv_apply_detail_statue_msg)));
        click(detail.findViewById(R.id.tv_aftersale_returnto_fillin));
        // The form is started for a result. The IntentForResult is kept so the form's answer can
        // be passed back to the detail at the end.
        ShadowActivity.IntentForResult toForm = shadowOf(detail).getNextStartedActivityForResult();

        AfterSaleFillInLogisActivity form = open(toForm.intent);
        RecyclerView depots = (RecyclerView) form.findViewById(R.id.recy_fillin_goods_logist);
        // The form lists one row to send the goods to.
        idleUntil(() -> count(depots) == 1);
        assertEquals("收货人：爱购售后部", text(item(depots, 0), R.id.tv_item_apply_sendback_name));
        click(form.findViewById(R.id.tv_save_submit_deliever));
        // Submit checks company, then number, then photo, then remark, and names the first one
        // missing in a toast.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        // the company: the list (the form's answer fills the local table on a thread of its own), its search, a pick
        idleUntil(() -> GreenDBHelper.getInstance().getSession().getDeliveryCompanyBeanDao().count() == 8);
        // Starts the company list for a result only after the local table holds all eight
        // companies, so the list can show them.
        click(item(depots, 0).findViewById(R.id.tv_item_apply_sendback_company));
        ShadowActivity.IntentForResult toList = shadowOf(form).getNextStartedActivityForResult();
        DeliveryCompanyListActivity list = open(toList.intent);
        // Polls with the clock moving until the list's rows are laid out and one of them shows
        // 德邦快递.
        idleUntil(() -> shown(list, "德邦快递"));
        // Focusing the list's search box starts the search screen for a result.
        list.findViewById(R.id.mysearch_delivery).findViewById(R.id.et_search).requestFocus();
        ShadowActivity.IntentForResult toSearch = shadowOf(list).getNextStartedActivityForResult();
        DeliveryCompanySearchActivity search = open(toSearch.intent);
        ((EditText) search.findViewById(R.id.mysearch_delivery_search).findViewById(R.id.et_search)).setText("中通");
        // The search runs on the text change and finds one match for 中通.
        idleUntil(() -> "搜索到1个".equals(text(search, R.id.tv_delivery_search_result)));
        click(withText(search.getWindow().getDecorView(), "中通快递"));
        shadowOf(list).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Clicking the match sets the search screen's result. The results are then passed back by
        // hand, first from search to list and then from list to form, so the form's row shows the
        // company.
        shadowOf(form).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idleUntil(() -> "中通快递".equals(text(item(depots, 0), R.id.tv_item_apply_sendback_company)));

        click(form.findViewById(R.id.tv_save_submit_deliever));
        assertEquals("请填写售后单号", ShadowToast.getTextOfLatestToast());
        ((EditText) item(depots, 0).findViewById(R.id.edit_item_apply_sendback_no)).setText("ZT1234567890");
        click(form.findViewById(R.id.tv_save_submit_deliever));
        // With a company and a number filled in, the photo is the next field checked.
        assertEquals("请上传运单号", ShadowToast.getTextOfLatestToast());

        // the waybill photo (storage allowed), picked and uploaded
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(item(depots, 0).findViewById(R.id.imgv_item_apply_sendback_photo));
        ShadowActivity.IntentForResult toPhoto = shadowOf(form).getNextStartedActivityForResult();
        File photo = File.createTempFile("waybill", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Answers the photo picker with the temporary file's path in the "data" extra.
        shadowOf(form).receiveResult(toPhoto.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo.getPath()));
        click(form.findViewById(R.id.tv_save_submit_deliever));
        // The photo upload finishes later, so submit is tapped until the photo passes and the
        // missing remark is the toast that appears.
        idleUntil(() -> {
            click(form.findViewById(R.id.tv_save_submit_deliever));
            return "请填写备注信息".equals(ShadowToast.getTextOfLatestToast());
        });
        ((EditText) form.findViewById(R.id.edit_fillin_goods_logist_remark)).setText("已按地址寄回");
        click(form.findViewById(R.id.tv_save_submit_deliever));
        // With all four fields filled, submit finishes the form.
        assertTrue(form.isFinishing());

        // Passing the form's result back to the detail shows the detail's submit button. Clicking
        // it moves the state to 等待仓库收货.
        shadowOf(detail).receiveResult(toForm.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_line_pay_submit).getVisibility());
        click(detail.findViewById(R.id.tv_line_pay_submit));
        idleUntil(() -> "等待仓库收货".equals(text(detail, R.id.tv_apply_detail_statue_msg)));
    }

    @Test
    public void searchingACompanyInLowerCaseListsItWithItsUpperCaseName() {
        ApplyAfterSaleDetailActivity detail = open(detail(RETURN_TO_SEND));
        idleUntil(() -> "寄回商品".equals(text(detail, R.id.tv_apply_detail_statue_msg)));
        click(detail.findViewById(R.id.tv_aftersale_returnto_fillin));
        AfterSaleFillInLogisActivity form = open(shadowOf(detail).getNextStartedActivityForResult().intent);
        RecyclerView depots = (RecyclerView) form.findViewById(R.id.recy_fillin_goods_logist);
        idleUntil(() -> count(depots) == 1);
        // The company table must be filled before the list is opened.
        idleUntil(() -> GreenDBHelper.getInstance().getSession().getDeliveryCompanyBeanDao().count() == 8);
        click(item(depots, 0).findViewById(R.id.tv_item_apply_sendback_company));
        DeliveryCompanyListActivity list = open(shadowOf(form).getNextStartedActivityForResult().intent);
        idleUntil(() -> shown(list, "德邦快递"));
        list.findViewById(R.id.mysearch_delivery).findViewById(R.id.et_search).requestFocus();
        DeliveryCompanySearchActivity search = open(shadowOf(list).getNextStartedActivityForResult().intent);
        ((EditText) search.findViewById(R.id.mysearch_delivery_search).findViewById(R.id.et_search)).setText("ems");
        // Lower-case ems finds exactly one company, and it is listed under its upper-case name
        // 邮政EMS.
        idleUntil(() -> "搜索到1个".equals(text(search, R.id.tv_delivery_search_result)));
        assertTrue(shown(search, "邮政EMS"));
    }
}
