/*
 * Drives the promotion screen under Robolectric. Each test opens a product detail through
 * GoodsDetailTest and taps its promotion row. It then builds ActivityDisCountActivity from the
 * intent that tap recorded, because Robolectric records started activities rather than launching
 * them. The first test checks a discount rule's title, its single product and the hand-off of that
 * product to a new detail. The second opens a gift rule's popup, walks its nested gift lists and
 * follows a gift to its own detail. setUp seeds the server and logs in; tearDown drains the main
 * looper between tests.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The products of a promotion, opened from the promotion row of a product detail. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDisCountTest {

    @Before
    public void setUp() {
        // freshServer runs before login, so the login and every later request in the test work on
        // the newly seeded data.
        TestSupport.freshServer();
        TestSupport.login();
    }

    /** Lets ButterKnife's click debouncing (re-enabled through the main looper) settle before the next test. */
    @After
    public void tearDown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void thePromotionRowOpensTheRuleAndItsProductsAndAProductItsDetail() {
        // Product 2002 is used because its promotion leads to a rule holding just one product;
        // that is why the item count waited for below is 1 and the product clicked later is 2002
        // again.
        GoodsDetailActivity detail = GoodsDetailTest.open("2002");
        detail.findViewById(R.id.layout_promotion).performClick();
        // The click only records an intent; it is read back here and passed to buildActivity by
        // hand, since no activity is launched by it.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityDisCountActivity.class.getName(), intent.getComponent().getClassName());

        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its data request has been made.
        ActivityDisCountActivity a = org.robolectric.Robolectric.buildActivity(ActivityDisCountActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_activity_discount);
        // The adapter is attached after the data arrives, so the null check keeps the predicate
        // from throwing while the looper is still being idled.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("满额直降", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        // A view holder exists only once a layout pass has placed the row, so the item count alone
        // does not mean the row can be read.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("¥ 199.00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_product_price)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // a product opens its detail
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product goes to the detail as a serialized LGProductBean under the ProductBean
        // extra, so it is cast back to read its id.
        assertEquals("2002", ((com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean) next.getSerializableExtra("ProductBean")).getProId());
    }

    @Test
    public void aGiftPromotionShowsItsGiftsInAPopupAndAGiftItsDetail() {
        GoodsDetailActivity detail = GoodsDetailTest.open("2001");
        // Unlike the first test, this one waits for the promotion row to become VISIBLE before
        // tapping it, since that visibility is set only once the detail's data has loaded.
        idleUntil(() -> detail.findViewById(R.id.layout_promotion).getVisibility() == android.view.View.VISIBLE);
        detail.findViewById(R.id.layout_promotion).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ActivityDisCountActivity a = org.robolectric.Robolectric.buildActivity(ActivityDisCountActivity.class, intent).setup().get();
        assertEquals("满件赠送", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        a.findViewById(R.id.tv_activity_see_gift).performClick();

        // The latest PopupWindow is read from the application shadow; the wait ends only when it
        // is showing and its rule list already has rows.
        idleUntil(() -> {
            android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (pop == null || !pop.isShowing()) {
                return false;
            }
            RecyclerView gifts = (RecyclerView) pop.getContentView().findViewById(R.id.recy_product_gift_list);
            return gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0;
        });
        RecyclerView rules = (RecyclerView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recy_product_gift_list);
        idleUntil(() -> rules.findViewHolderForAdapterPosition(0) != null);
        // Each rule row holds its own nested RecyclerView of gifts, so the gift list is looked up
        // inside the first rule's item view, not in the popup.
        RecyclerView gifts = (RecyclerView) rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_item_product_gift);
        idleUntil(() -> gifts.findViewHolderForAdapterPosition(0) != null);
        // A GONE status label on the first gift means no given-out notice is shown for it.
        assertEquals(android.view.View.GONE, gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_gift_sku_status).getVisibility());
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick(); // a gift opens its detail
        // The intent is taken right after the first gift's click, so the detail built at the end
        // is that gift's, whatever the scrolling below does.
        Intent next = shadowOf(a).getNextStartedActivity();
        // the brush has no stock left: given out
        gifts.scrollToPosition(1);
        // scrollToPosition only requests a layout; the holder for position 1 appears after the
        // looper runs that layout, hence the wait.
        idleUntil(() -> gifts.findViewHolderForAdapterPosition(1) != null);
        assertEquals("已赠完", ((TextView) gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_gift_sku_status)).getText().toString());

        GoodsDetailActivity gift = org.robolectric.Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        // The gift detail fills its name asynchronously, so the test waits for the gift's name
        // rather than asserting it at once.
        idleUntil(() -> "便携杯套(赠品)".equals(GoodsDetailTest.text(gift, R.id.tv_goods_name)));
    }
}
