/*
 * Exercises the red-packet mall screens under Robolectric, each test starting from freshly seeded
 * server data and a logged-in user. openHome builds RedpMallHomeActivity and waits until all three
 * seed products are both in the adapter and laid out, which lets name() read rows by position. The
 * sorting, layout-switch, paging and search tests start from that screen. openDetail builds
 * RedpMallDetailActivity with a productId extra and waits for its description text; the buy and
 * address tests then click through from there. Asynchronous results are awaited with idleUntil,
 * while pullUp sends raw touch events and idles the main looper itself.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;


import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The red-packet mall: its list with the sorting, grid or list, paging and the search box; a product's detail and buying it. */
@RunWith(RobolectricTestRunner.class)
public class RedpMallTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    /** Lets ButterKnife's click debouncing (re-enabled through the main looper) settle before the next test. */
    @After
    public void tearDown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns an empty string rather than failing when the row has no holder yet, so it can sit
     * inside an idleUntil predicate that is polled until the list settles.
     */
    private static String name(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            return "";
        }
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_product_name)).getText().toString();
    }

    @Test
    public void listsTheProductsAndSortsThem() {
        RedpMallHomeActivity a = openHome();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_proclassify_filter_vetical);

        assertEquals(View.GONE, a.findViewById(R.id.ll_filter_shaixuan).getVisibility()); // the filter is hidden

        a.findViewById(R.id.tv_filter_xiaoshouliang).performClick(); // by sales
        // Each wait checks two positions because the first row alone cannot tell some orders
        // apart: the cup comes first both in the overall order and in the low-to-high price order,
        // and only positions 1 or 2 differ.
        idleUntil(() -> "蓝牙耳机".equals(name(list, 0)) && "纯棉四件套".equals(name(list, 2)));
        a.findViewById(R.id.tv_filter_zonghe).performClick(); // overall: the server's order
        idleUntil(() -> "不锈钢保温杯 500ml".equals(name(list, 0)) && "蓝牙耳机".equals(name(list, 1)));
        // The price button flips its direction on each tap, so these two taps must stay in this
        // order for the expected rows to match.
        a.findViewById(R.id.ll_filter_price).performClick(); // price, low to high
        idleUntil(() -> "不锈钢保温杯 500ml".equals(name(list, 0)) && "纯棉四件套".equals(name(list, 2)));
        a.findViewById(R.id.ll_filter_price).performClick(); // again: high to low
        idleUntil(() -> "纯棉四件套".equals(name(list, 0)) && "不锈钢保温杯 500ml".equals(name(list, 2)));

        // After the high-to-low sort, position 2 holds the cup, so the productId carried to the
        // detail is expected to be 2001.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RedpMallDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("productId"));
    }

    private static RedpMallHomeActivity openHome() {
        RedpMallHomeActivity a = Robolectric.buildActivity(RedpMallHomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_proclassify_filter_vetical);
        // Waiting on getChildCount as well as the item count makes sure the three rows are laid
        // out, so name() finds their holders in the tests that follow.
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return a;
    }

    /** A finger pulling the list up past its footer. */
    public static void pullUp(View layout) {
        // The gesture starts at the centre of the refresh layout.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 30 px each drag the finger 600 px upwards over 200 ms; the up event
        // lands at y - 600, matching the last move.
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Idles the main looper so the load-more handling and any toast it posts have run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingUpAfterAShortPageAsksForNoMore() {
        RedpMallHomeActivity a = openHome(); // the seed's 3 products: less than a page of 10

        pullUp(a.findViewById(R.id.sr_filter_refresh));

        // The unchanged count of 3 shows that the pull appended no rows alongside the no-more
        // toast.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recy_proclassify_filter_vetical)).getAdapter().getItemCount());
    }

    @Test
    public void theRightButtonSwitchesToTheListAndTheSearchBoxOpensTheSearch() {
        RedpMallHomeActivity a = openHome();

        // The right button hides the vertical RecyclerView and shows the horizontal one, which is
        // then filled with the same products in the same order.
        a.findViewById(R.id.imgv_home_right_btn).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.recy_proclassify_filter_vetical).getVisibility());
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.recy_proclassify_filter_horizontal);
        assertEquals(View.VISIBLE, rows.getVisibility());
        idleUntil(() -> "不锈钢保温杯 500ml".equals(name(rows, 0)));

        // The search box reacts to gaining focus rather than to a click, so requestFocus is what
        // starts the search screen here.
        a.findViewById(R.id.mysearch_top).findViewById(R.id.et_search).requestFocus();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    private RedpMallDetailActivity openDetail(String productId) {
        // RedpMallDetailActivity takes its product as a String extra named productId.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RedpMallDetailActivity.class);
        intent.putExtra("productId", productId);
        RedpMallDetailActivity a = Robolectric.buildActivity(RedpMallDetailActivity.class, intent).setup().get();
        // The description is set only when the detail data arrives, so non-empty text marks the
        // page as loaded.
        idleUntil(() -> ((TextView) a.findViewById(R.id.tv_goods_detail)).getText().length() > 0);
        return a;
    }

    @Test
    public void aProductWithoutRedPacketStockCannotBeBought() {
        RedpMallDetailActivity a = openDetail("2003");
        // Clears intents recorded while the page loaded, so the assertNull below proves that the
        // buy click itself started nothing.
        shadowOf(a).clearNextStartedActivities();

        a.findViewById(R.id.btn_by).performClick();

        // Product 2003 has no red-packet stock, so the buy button shows this toast and no order
        // screen is started.
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void buyingAProductGoesOnToTheOrder() {
        RedpMallDetailActivity a = openDetail("2001");
        assertEquals("316不锈钢内胆，12小时长效保温", ((TextView) a.findViewById(R.id.tv_goods_detail)).getText().toString());

        a.findViewById(R.id.btn_by).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        // The order screen is compared by its class name as a string.
        assertEquals("com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity", next.getComponent().getClassName());
    }

    @Test
    public void aRegionPickedWithoutAChosenAddressIsShown() {
        RedpMallDetailActivity a = openDetail("2001"); // the login stores no address: none is chosen yet
        a.findViewById(R.id.layout_address).performClick();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        ArrayList<View> more = new ArrayList<>();
        idleUntil(() -> {
            // findViewsWithText appends every view whose text contains the phrase; the wait
            // repeats the search until the popup's rows have been built.
            popup.getContentView().findViewsWithText(more, "选择其他地区", View.FIND_VIEWS_WITH_TEXT);
            return !more.isEmpty();
        });
        ((View) more.get(0).getParent()).performClick(); // the popup's last row opens the region selector
        // The region selector is a Dialog; its own layout is the first child of the dialog's
        // content frame.
        ViewGroup selector = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView regions = (ListView) selector.getChildAt(selector.getChildCount() - 1); // below the title and the tabs
        // Waiting for the first level's three entries makes sure the list is filled before any
        // item is clicked.
        idleUntil(() -> regions.getAdapter().getCount() == 3);

        // All three levels use this one ListView, which is refilled after each click, so province,
        // city and district must be clicked in this order.
        shadowOf(regions).clickFirstItemContainingText("广东省");
        shadowOf(regions).clickFirstItemContainingText("深圳市");
        shadowOf(regions).clickFirstItemContainingText("南山区");

        TextView address = (TextView) a.findViewById(R.id.tv_product_address);
        // After the third level the address row shows the three names joined without separators,
        // and the selector dialog is no longer showing.
        idleUntil(() -> "广东省深圳市南山区".equals(address.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
