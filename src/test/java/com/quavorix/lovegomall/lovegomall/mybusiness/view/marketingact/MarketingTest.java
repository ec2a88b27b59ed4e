/*
 * Exercises the bargain and group-buy screens, logged in and against a fresh stub server. Each
 * detail opens from a row of its home list as Android would, then leads on to the product detail,
 * sharing, the order submit screen and the pay screen. Helpers find a page's list among the
 * activity's fragments and lay lists out at 1080 by 1920 so row view holders exist. They also
 * submit orders with a saved default address and a pay mode that leaves them unpaid. Tests that
 * return to a detail after submitting cycle its controller and wait for the pay-now state.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainBeingFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainMyActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainMyFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageBeingFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageMyActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageMyFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageRecordListActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import android.os.Looper;
import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderPayActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bargains and group buys as the home's marketing entries open them (JumpUtil 10134 / 10135), logged in. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {

    /**
     * Each test gets a new server, so a bargain started or group opened in one test starts over in
     * the next.
     */
    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    /**
     * Returns the list of the first fragment of the given class whose view has been created; a
     * page without a view yet is skipped, and no match fails with the page's class name.
     */
    private static RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recy_goodlist);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Clicks row {@code position} of a list page and opens the activity it started, as Android would. */
    private static <T extends Activity> ActivityController<T> clickRow(FragmentActivity activity, Class<? extends Fragment> page, int position, Class<T> next) {
        RecyclerView list = listOf(activity, page);
        // Waits until the adapter exists and holds the row, so position 2 needs at least three
        // items.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A RecyclerView creates no view holders until laid out; measuring and laying it out at a
        // fixed 1080 by 1920 gives findViewHolderForAdapterPosition a holder for every row within
        // that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click must start exactly the expected activity, and its intent, extras included,
        // builds the next screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so tests can later drive it through
        // pause and resume.
        return Robolectric.buildActivity(next, intent).setup();
    }

    /** Opens the order submit screen a marketing screen started, pays by UnionPay (which can't pay here). */
    private static OrderSubmitActivity submitUnpaid(Activity from, String price) {
        // The caller's last click must have started the submit screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), intent.getComponent().getClassName());
        // A full address is saved as JSON under defaultAdd, and the pay mode beside it, before the
        // screen is built, so both are already stored when its setup runs.
        ShopAddressBean a = new ShopAddressBean();
        a.setId("5");
        a.setUserName("小明");
        a.setUserPhone("13800000001");
        a.setFullAddress("广东省广州市天河区体育西路 100 号");
        a.setIsFull(1);
        SharedPreferenceHandler.getInstance().setString("defaultAdd", new Gson().toJson(a));
        SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
        OrderSubmitActivity submit = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        // Waits for the total to contain the expected price, e.g. 118 for the bargain or 199 for a
        // group, before submitting.
        TestSupport.idleUntil(() -> text(submit, R.id.tv_order_total_price).contains(price));
        submit.findViewById(R.id.tv_order_submit).performClick();
        // The wait ends only on the toast of the unpaid path, so a different pay outcome stalls
        // the test here.
        TestSupport.idleUntil(() -> "银联支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        return submit;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a detail's product picture: the product's own detail opens with its name and price. */
    private static void pictureOpensTheProduct(Activity detail, int picture, String name, String price) {
        // Clicking the picture must start GoodsDetailActivity, which is then built from that
        // intent.
        detail.findViewById(picture).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The name loads through the looper, so the wait comes first; the price only has to be
        // contained, allowing text around the number.
        TestSupport.idleUntil(() -> name.equals(text(goods, R.id.tv_goods_name)));
        assertTrue(text(goods, R.id.tv_current_price).contains(price));
    }

    @Test
    public void startingABargainShowsTheFirstCutAndWhoCut() {
        BargainHomeActivity home = Robolectric.buildActivity(BargainHomeActivity.class).setup().get();
        // first product: the pan, not bargained yet
        BargainDetailActivity detail = clickRow(home, BargainBeingFragment.class, 0, BargainDetailActivity.class).get();
        // This start text shows that the detail has loaded with no bargain of the user's.
        TestSupport.idleUntil(() -> "发起砍价".equals(text(detail, R.id.tv_bargain_detail_act_start)));
        assertEquals("双立人不锈钢炒锅 32cm", text(detail, R.id.tv_bargain_pro_name));
        pictureOpensTheProduct(detail, R.id.imgv_bargain_detail_pro, "双立人不锈钢炒锅 32cm", "399");

        // The click asks the server to start the bargain; the wait below holds until the button
        // text changes.
        detail.findViewById(R.id.tv_bargain_detail_act_start).performClick();

        TestSupport.idleUntil(() -> "立即购买".equals(text(detail, R.id.tv_bargain_detail_act_start)));
        // the one who starts makes the first cut: a tenth of 399 - 99
        assertEquals("已砍 ¥ 30.00", text(detail, R.id.tv_act_bargain_done));
        // The starter's cut is the only record so far: one person, one row.
        assertEquals("已有1人砍价", text(detail, R.id.tv_act_bargain_see_record_count));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rcy_bargain_record_list)).getAdapter().getItemCount());

        // sharing it asks friends to cut this bargain
        detail.findViewById(R.id.tv_bargain_detail_share).performClick();
        // The share intent's title joins the product name, and its link carries activitySkuId 8011
        // and a userCutActivityId.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals("乐砍价-双立人不锈钢炒锅 32cm", share.getStringExtra("title_key"));
        assertTrue(share.getStringExtra("url_key").contains("?activitySkuId=8011&userCutActivityId="));
    }

    @Test
    public void myBargainsShowTheirState() {
        BargainMyActivity my = Robolectric.buildActivity(BargainMyActivity.class).setup().get();
        // the first tab: all of them, newest first
        RecyclerView list = listOf(my, BargainMyFragment.class);
        // Waits for both of the user's bargains; row 0 is the one still running, row 1 the failed
        // one.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("正在砍价", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bargain_status)).getText().toString());
        assertEquals("砍价失败", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_bargain_status)).getText().toString());

        // the tab of the failed ones
        ((ViewPager) my.findViewById(R.id.vp_containt)).setCurrentItem(3, false);
        // Item 3 is the fourth tab; its fragment is found by a state argument of 4, and the wait
        // holds until its list shows one row. Fragments without a view yet are passed over, and
        // returning false keeps the wait going.
        TestSupport.idleUntil(() -> {
            for (Fragment f : my.getSupportFragmentManager().getFragments()) {
                if (f.getArguments().getInt("state") == 4 && f.getView() != null) {
                    RecyclerView failed = (RecyclerView) f.getView().findViewById(R.id.recy_goodlist);
                    return failed.getAdapter() != null && failed.getAdapter().getItemCount() == 1;
                }
            }
            return false;
        });
    }

    @Test
    public void aSoldOutProductCannotBeBargained() {
        BargainHomeActivity home = Robolectric.buildActivity(BargainHomeActivity.class).setup().get();
        // Row 2 is the product whose stock has run out.
        BargainDetailActivity detail = clickRow(home, BargainBeingFragment.class, 2, BargainDetailActivity.class).get();
        TestSupport.idleUntil(() -> "发起砍价".equals(text(detail, R.id.tv_bargain_detail_act_start)));

        detail.findViewById(R.id.tv_bargain_detail_act_start).performClick();

        TestSupport.idleUntil(() -> "商品已抢光".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button keeps its start text.
        assertEquals("发起砍价", text(detail, R.id.tv_bargain_detail_act_start));
    }

    @Test
    public void myGroupShowsItsMembersTheSeatsLeftAndTheOtherGroups() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        // the nuts: the user is in 小明's group of two (of three)
        CollageDetailActivity detail = clickRow(home, CollageBeingFragment.class, 0, CollageDetailActivity.class).get();

        TestSupport.idleUntil(() -> "三只松鼠坚果礼盒 1.5kg".equals(text(detail, R.id.tv_collage_pro_name)));
        // A group of three at 99, started by someone else, with one seat still open.
        assertEquals("3人团", text(detail, R.id.tv_collage_pnum));
        assertEquals("¥99", text(detail, R.id.tv_collage_market_price));
        assertEquals("小明发起的拼团", text(detail, R.id.tv_collage_detail_launch_person));
        assertTrue(text(detail, R.id.tv_collage_left_num).startsWith("还差1人"));
        // started 3 of its 24 hours ago: the countdown runs from 21:00:00, a minute on it shows 20:58:..
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        View clock = detail.findViewById(R.id.tv_collage_counter_time);
        StringBuilder shown = new StringBuilder();
        // The six digit views, hours, minutes and seconds, are read in order into one string.
        for (int id : new int[]{R.id.tv_count_down_hour1, R.id.tv_count_down_hour2, R.id.tv_count_down_min1, R.id.tv_count_down_min2, R.id.tv_count_down_miao1, R.id.tv_count_down_miao2}) {
            shown.append(((TextView) clock.findViewById(id)).getText());
        }
        // The shown digits serve as the failure message.
        assertTrue(shown.toString(), shown.toString().startsWith("2058"));
        // Being in the group, the user is offered the invite button.
        assertEquals(detail.getString(R.string.mine_business_invite_friend), text(detail, R.id.tv_collage_detail_act_start_other_status));
        // the other group forming for this product, to join
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rcy_collage_record_list)).getAdapter().getItemCount());
        assertTrue(text(detail, R.id.tv_current_collage_people).startsWith("当前有1个团"));
    }

    @Test
    public void buyingAtTheCutPriceStopsTheBargainAndLeavesTheOrderToPay() {
        BargainHomeActivity home = Robolectric.buildActivity(BargainHomeActivity.class).setup().get();
        // the band: the user's bargain, 169 cut by 51 so far
        ActivityController<BargainDetailActivity> controller = clickRow(home, BargainBeingFragment.class, 1, BargainDetailActivity.class);
        BargainDetailActivity detail = controller.get();
        // The buy-now text shows that the user's bargain is already running.
        TestSupport.idleUntil(() -> "立即购买".equals(text(detail, R.id.tv_bargain_detail_act_start)));

        detail.findViewById(R.id.tv_bargain_detail_act_start).performClick();
        // still going above the floor price: buying now ends the bargain, once confirmed
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCommonDialogCancel).performClick();
        // Confirming goes through the server; peeking waits for a started activity without taking
        // it, leaving it for submitUnpaid.
        TestSupport.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The order is priced at 169 less the 51 already cut: 118.
        submitUnpaid(detail, "118");

        // Cycling pause, stop, restart, start and resume brings the detail back to the front as
        // after leaving the submit screen, so whatever it does on returning runs.
        controller.pause().stop().restart().start().resume();
        TestSupport.idleUntil(() -> "立即支付".equals(text(detail, R.id.tv_bargain_detail_act_start)));
        // The share line switches to the message of a bargain the user stopped.
        assertEquals("砍价已被您终止，请尽快付款", text(detail, R.id.tv_bargain_detail_share));
        detail.findViewById(R.id.tv_bargain_detail_act_start).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the 118 total as a float extra, compared within 0.001.
        assertEquals(118f, pay.getFloatExtra("OrderTotalAmount", 0), 0.001f);
    }

    @Test
    public void theHelpersRecordListsWhoCut() {
        BargainHomeActivity home = Robolectric.buildActivity(BargainHomeActivity.class).setup().get();
        BargainDetailActivity detail = clickRow(home, BargainBeingFragment.class, 1, BargainDetailActivity.class).get();
        TestSupport.idleUntil(() -> "立即购买".equals(text(detail, R.id.tv_bargain_detail_act_start)));

        // the first tap finds no record loaded yet and asks for it; the next one shows it
        detail.findViewById(R.id.lv_bargain_see_all).performClick();
        // No wait comes before this assert, so the first tap shows its toast within the click.
        assertEquals("暂无帮砍记录~", ShadowToast.getTextOfLatestToast());
        TestSupport.idleUntil(() -> {
            // The popup is a private field read by reflection; the wait holds until its count line
            // shows three helpers.
            PopupWindow p = (PopupWindow) field(detail, "bargainDetailPopWindow");
            return ((TextView) p.getContentView().findViewById(R.id.tv_bargain_record_num)).getText().toString().equals("已有3人帮砍");
        });
        // By now the record has loaded, so this tap shows the popup with its three rows.
        detail.findViewById(R.id.lv_bargain_see_all).performClick();
        PopupWindow shown = (PopupWindow) field(detail, "bargainDetailPopWindow");
        assertTrue(shown.isShowing());
        assertEquals(3, ((RecyclerView) shown.getContentView().findViewById(R.id.recy_bargain_detail_record)).getAdapter().getItemCount());
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses; a missing field
     * fails the test with an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openingAGroupOrdersItAtTheGroupPriceAndLeavesItToPay() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        // the soy-milk maker: no group of the user's yet
        ActivityController<CollageDetailActivity> controller = clickRow(home, CollageBeingFragment.class, 2, CollageDetailActivity.class);
        CollageDetailActivity detail = controller.get();
        // The start text marks a product with no group of the user's.
        TestSupport.idleUntil(() -> "发起拼团".equals(text(detail, R.id.tv_collage_detail_act_start)));
        // the product shows, no group of the user's yet
        assertTrue(detail.findViewById(R.id.imgv_collage_detail_pro).isShown());
        assertEquals("九阳豆浆机 DJ13B 2人团 ¥199 ¥329", text(detail, R.id.tv_collage_pro_name) + " " + text(detail, R.id.tv_collage_pnum) + " " + text(detail, R.id.tv_collage_market_price) + " " + text(detail, R.id.tv_collage_old_price));
        // The description block stays hidden while the user has no group here.
        assertEquals(View.GONE, detail.findViewById(R.id.lv_collage_detail_des).getVisibility());

        detail.findViewById(R.id.tv_collage_detail_act_start).performClick();
        // The total ordered is the group price, 199, not the 329 shown beside it.
        submitUnpaid(detail, "199");

        // back on the detail: the group opened waits for its payment
        controller.pause().stop().restart().start().resume();
        // Back on the detail, the other-status button shows the pay-now text.
        TestSupport.idleUntil(() -> detail.getString(R.string.order_pay_now).equals(text(detail, R.id.tv_collage_detail_act_start_other_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lv_collage_detail_des).getVisibility());
        assertEquals("小明发起的拼团", text(detail, R.id.tv_collage_detail_launch_person));
        // The group of two still counts two seats open while its order is unpaid.
        assertTrue(text(detail, R.id.tv_collage_left_num).startsWith("还差2人"));
        detail.findViewById(R.id.tv_collage_detail_act_start_other_status).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen's total is the group price.
        assertEquals(199f, pay.getFloatExtra("OrderTotalAmount", 0), 0.001f);

        // my groups: the one opened waits to be opened by its payment, before the one forming
        CollageMyActivity my = Robolectric.buildActivity(CollageMyActivity.class).setup().get();
        // Both calls wait for two rows; row 0 is the newly opened group, ahead of the one the user
        // was already in.
        assertEquals("待开团", myGroupRow(my, 0, 2, R.id.tv_collage_status));
        assertEquals("等待付款", myGroupRow(my, 0, 2, R.id.tv_count_pay));
    }

    /** A text of row {@code position} on the first page of "my groups", once it shows {@code rows} rows. */
    private static String myGroupRow(CollageMyActivity my, int position, int rows, int id) {
        // Waits for exactly rows items, then lays the list out so the row's holder exists; a row
        // below the 1920 height would have none.
        RecyclerView list = listOf(my, CollageMyFragment.class);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void myGroupsShowTheirState() {
        CollageMyActivity my = Robolectric.buildActivity(CollageMyActivity.class).setup().get();
        // all of them: the nuts, two of three in
        assertEquals("待成团", myGroupRow(my, 0, 1, R.id.tv_collage_status));
        // The same row gives the seats-left line for a group of three with two in.
        assertEquals("还差1人拼成", myGroupRow(my, 0, 1, R.id.tv_count_single));
    }

    @Test
    public void joiningAnotherGroupLeavesItsRowToPay() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        ActivityController<CollageDetailActivity> controller = clickRow(home, CollageBeingFragment.class, 2, CollageDetailActivity.class);
        CollageDetailActivity detail = controller.get();
        RecyclerView groups = (RecyclerView) detail.findViewById(R.id.rcy_collage_record_list);
        // Waits for the three other groups the detail lists for this product.
        TestSupport.idleUntil(() -> groups.getAdapter().getItemCount() == 3);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        // Row 0's button carries the join text.
        TextView join = (TextView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collage_detail_item_bt);
        assertEquals(detail.getString(R.string.participate_collage), join.getText().toString());

        join.performClick();
        // Joining is ordered at the same 199 as opening a group.
        submitUnpaid(detail, "199");

        // 小红's group, which the user joined unpaid
        controller.pause().stop().restart().start().resume();
        TestSupport.idleUntil(() -> detail.getString(R.string.order_pay_now).equals(text(detail, R.id.tv_collage_detail_act_start_other_status)));
        // The launch line now names the starter of the joined group.
        assertEquals("小红发起的拼团", text(detail, R.id.tv_collage_detail_launch_person));
    }

    @Test
    public void allTheGroupsFormingAreListedFromTheDetail() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        CollageDetailActivity detail = clickRow(home, CollageBeingFragment.class, 2, CollageDetailActivity.class).get();
        // four groups of others forming: the detail shows three and leads to all
        TestSupport.idleUntil(() -> text(detail, R.id.tv_current_collage_people).startsWith("当前有4个团"));
        // The count line reports four groups while the detail's list holds three.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rcy_collage_record_list)).getAdapter().getItemCount());

        detail.findViewById(R.id.rel_record_to_all_more).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CollageRecordListActivity.class.getName(), intent.getComponent().getClassName());
        // The full list is built from the intent the more link started.
        CollageRecordListActivity all = Robolectric.buildActivity(CollageRecordListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) all.findViewById(R.id.rcy_collage_record_all);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // All four groups show on the full list.
        assertEquals(4, list.getAdapter().getItemCount());
        // one opener without a nickname shows as the masked phone number
        assertEquals("138****0106", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_collage_detail_item_nickname)).getText().toString());
    }

    @Test
    public void invitingFriendsSharesTheGroup() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        CollageDetailActivity detail = clickRow(home, CollageBeingFragment.class, 0, CollageDetailActivity.class).get();
        // Waits for the invite text, which appears once the user's group has loaded.
        TestSupport.idleUntil(() -> detail.getString(R.string.mine_business_invite_friend).equals(text(detail, R.id.tv_collage_detail_act_start_other_status)));

        detail.findViewById(R.id.tv_collage_detail_act_start_other_status).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals("乐拼团-三只松鼠坚果礼盒 1.5kg", share.getStringExtra("title_key"));
        // The link ends with the product's skuId, the group activity and the user's group ids.
        assertTrue(share.getStringExtra("url_key").endsWith("?skuId=6001&activityInfoId=701&userCutActivityId=7502"));
        // The product detail shows 168, not the group price of 99.
        pictureOpensTheProduct(detail, R.id.imgv_collage_detail_pro, "三只松鼠坚果礼盒 1.5kg", "168");
    }
}
