/*
 * Tests the shopping cart screens under Robolectric. Before each test the server is reseeded, the
 * user logs in and ShopCartActivity is built; openCart then waits until the settle button reads
 * the checked count of 3 (two of 2001 plus one of 2002). Most tests tap a control, wait through
 * idleUntil for the settle count or a toast, then check the total or the visible text. One test
 * opens the cart from MainActivity's bottom tab instead. The helpers locate views by shown text
 * rather than by position: find returns the first shown TextView with that text, rowOf climbs from
 * it to the enclosing cart line, and texts gathers every shown text.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.SwipeMenuLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGNumMinusAddDelayView;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart (ShopCartActivity with its ShopCartFragment) against the stand-in server: the seed user's cart holds
 * 2001 x2 and 2002 x1 checked, 2003 unchecked in the second warehouse, and two goods off the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * The cart activity, built anew for each test by openCart and used by the instance helpers
     * click, text and rowOf.
     */
    private Activity activity;
    /**
     * The settle button; its label carries the checked piece count in parentheses, and most tests
     * wait on it because it changes only after the server answers.
     */
    private TextView settle;

    @Before
    public void openCart() {
        TestSupport.freshServer();
        TestSupport.login();
        activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        settle = activity.findViewById(R.id.filter_confirm_choice);
        idleUntil(() -> "去结算(3)".equals(settle.getText().toString()));
    }

    @Test
    public void showsTheGoodsByWarehouseAndSettlesTheCheckedOnes() {
        // texts gathers only shown views, so each name asserted here is actually on screen, not
        // merely present in the view tree.
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("广州自营仓"));
        assertTrue(texts.contains("杭州供应商仓"));
        assertTrue(texts.contains("蓝牙耳机"));
        assertTrue(texts.contains("复古台灯"));
        // 89 x 2 + 199, less 10 of the full-100 activity
        assertTrue(text(R.id.tv_product_price).contains("367"));
        // The invalid-goods header is visible because the seed cart holds goods that are off the
        // shelf.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_shopcart_invalid_top).getVisibility());

        click(R.id.filter_confirm_choice);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        OrderCheckResPara paras = (OrderCheckResPara) next.getSerializableExtra("OrderCheckResPara");
        // Only checked lines go to the order: 2001 and 2002, with 2001 first and a quantity of 2;
        // the unchecked 2003 is left out.
        assertEquals(2, paras.getSkuList().size());
        assertEquals("2001", paras.getSkuList().get(0).getSkuId());
        assertEquals(2, paras.getSkuList().get(0).getSkuNum());
    }

    @Test
    public void theMainScreensCartTabShowsTheCartAndRecommendsWithoutABack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.rv_main_home_bottom)).getChildAt(0).findViewById(R.id.rv_home_three).performClick();
        // The settle button does not exist until the cart fragment is attached, so the null check
        // comes before its text is read.
        idleUntil(() -> main.findViewById(R.id.filter_confirm_choice) != null
                && "去结算(3)".equals(((TextView) main.findViewById(R.id.filter_confirm_choice)).getText().toString()));
        assertTrue(texts(main.getWindow().getDecorView()).contains("杭州供应商仓"));
        // the recommended products come in beside the cart; its next refresh shows them under it
        android.support.v7.widget.RecyclerView like = (android.support.v7.widget.RecyclerView) main.findViewById(R.id.rcy_cart_full_pro_like);
        idleUntil(() -> like.getAdapter() != null && like.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.imgv_shopcart_all_sel).performClick();
        idleUntil(() -> texts(main.getWindow().getDecorView()).contains("自助餐代金券"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_cart_full_left).getVisibility());
        // the virtual product among them opens the virtual goods page
        like.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(BedRockGoodDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingCheckedIsRefusedAndCheckAllChecksEveryWarehouse() {
        // one line is unchecked, so the first tap checks all: both warehouses, 89 x 2 + 199 + 299 less 10
        click(R.id.imgv_shopcart_all_sel);
        idleUntil(() -> "去结算(4)".equals(settle.getText().toString()));
        assertTrue(text(R.id.tv_product_price).contains("666"));

        // A second tap on the same button unchecks every line, giving a count of 0.
        click(R.id.imgv_shopcart_all_sel);
        idleUntil(() -> "去结算(0)".equals(settle.getText().toString()));
        click(R.id.filter_confirm_choice);
        assertEquals("您还未选中任何商品", ShadowToast.getTextOfLatestToast());
        // With nothing checked the settle button only shows the toast; no order screen is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletingAskesFirstThenRemovesTheGoods() {
        View row = rowOf("不锈钢保温杯 500ml");
        // Delete first opens a confirmation dialog; the line is removed only after its confirm
        // button is tapped.
        row.findViewById(R.id.tv_cart_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tvCommonDialogConfirm).performClick();
        idleUntil(() -> "删除商品成功".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the two cups leaves only 2002's single piece checked, so the count drops from 3
        // to 1.
        idleUntil(() -> "去结算(1)".equals(settle.getText().toString()));
        assertTrue(!texts(activity.getWindow().getDecorView()).contains("不锈钢保温杯 500ml"));
    }

    @Test
    public void plusRaisesTheCountAtTheServer() {
        View row = rowOf("蓝牙耳机");
        // The count goes to the server and the label follows its answer, so the test waits instead
        // of reading the label straight away.
        row.findViewById(R.id.text_jia).performClick();
        idleUntil(() -> "去结算(4)".equals(settle.getText().toString()));
        // 89 x 2 + 199 x 2, less 40 of the full-300 rule now reached
        assertTrue(text(R.id.tv_product_price).contains("536"));
    }

    @Test
    public void theCountStopsAtTheStock() {
        // 纯棉四件套: one in the cart (checked here, so the count shows it), three in stock
        rowOf("纯棉四件套").findViewById(R.id.cb_shopcart_product).performClick();
        idleUntil(() -> "去结算(4)".equals(settle.getText().toString()));
        // Two taps take the count from 4 to 6, that is the line from 1 to 3 pieces, which is all
        // the stock.
        for (int n = 5; n <= 6; n++) {
            rowOf("纯棉四件套").findViewById(R.id.text_jia).performClick();
            String want = "去结算(" + n + ")";
            idleUntil(() -> want.equals(settle.getText().toString()));
        }
        // One more tap past the stock is refused: the toast appears and the number view stays at
        // 3.
        rowOf("纯棉四件套").findViewById(R.id.text_jia).performClick();
        // Idles once rather than waiting, because no label change is expected this time.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("库存不足啦~", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((LGNumMinusAddDelayView) rowOf("纯棉四件套").findViewById(R.id.numview_plus_add)).getNum());
    }

    @Test
    public void twoCupsEarnAGiftChosenInThePopup() {
        // 2001 x2 reaches the "two pieces, one gift" rule of its activity
        find(activity.getWindow().getDecorView(), "领赠品").performClick();
        idleUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idleUntil(() -> find(popup, "便携杯套(赠品)") != null);
        View gift = find(popup, "便携杯套(赠品)");
        // Climbs from the gift's name to the item view that is a direct child of the RecyclerView,
        // since that row is what takes the click selecting the gift.
        while (!(gift.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            gift = (View) gift.getParent();
        }
        gift.performClick();
        popup.findViewById(R.id.tv_gift_submit).performClick();
        // the cart comes back with the gift under the cups
        idleUntil(() -> find(activity.getWindow().getDecorView(), "便携杯套(赠品)") != null);
    }

    @Test
    public void clearingTheInvalidGoodsHidesThem() {
        // Clearing hides the invalid header, and the off-shelf lamp's name is no longer shown
        // anywhere.
        click(R.id.tv_cart_clear_all_invalid);
        idleUntil(() -> activity.findViewById(R.id.lv_shopcart_invalid_top).getVisibility() == View.GONE);
        assertTrue(!texts(activity.getWindow().getDecorView()).contains("复古台灯"));
    }

    @Test
    public void checkingOneLineOrAWarehouse() {
        // the unchecked 2003 of the second warehouse, then the whole first warehouse off: 2003 alone
        rowOf("纯棉四件套").findViewById(R.id.cb_shopcart_product).performClick();
        idleUntil(() -> "去结算(4)".equals(settle.getText().toString()));
        View warehouse = find(activity.getWindow().getDecorView(), "广州自营仓");
        // Climbs from the warehouse name until a view contains the warehouse check button, which
        // is the warehouse's header row.
        while (warehouse.findViewById(R.id.imgv_shopcart_storage) == null) {
            warehouse = (View) warehouse.getParent();
        }
        warehouse.findViewById(R.id.imgv_shopcart_storage).performClick();
        // Unchecking the first warehouse drops 2001 x2 and 2002, leaving 2003's single piece: a
        // count of 1 and a total of 299.
        idleUntil(() -> "去结算(1)".equals(settle.getText().toString()));
        assertTrue(text(R.id.tv_product_price).contains("299"));
    }

    @Test
    public void swipingALineOpensItsMenuWhoseFavouritesButtonCollectsIt() {
        SwipeMenuLayout row = (SwipeMenuLayout) rowOf("蓝牙耳机");
        // The swipe opens the line's menu; the favourites button then adds the product and closes
        // the menu again.
        swipeLeft(row);
        assertTrue(row.isMenuOpen());
        row.findViewById(R.id.tv_cart_collection).performClick();
        idleUntil(() -> "成功加入收藏夹".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(row.isMenuOpen());
        // The earphones are product 2002, priced at 199, so that id must now be in the user's
        // collect list at the server.
        assertTrue(collected().contains("2002"));
    }

    @Test
    public void anInvalidLineGoesToTheFavourites() {
        View row = find(activity.getWindow().getDecorView(), "复古台灯");
        // Invalid lines are found by the collect button they contain, so the climb stops at the
        // view that holds it.
        while (row.findViewById(R.id.tv_cart_product_collection) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_cart_product_collection).performClick();
        idleUntil(() -> "成功加入收藏夹".equals(ShadowToast.getTextOfLatestToast()));
        // The off-shelf lamp is product 2004.
        assertTrue(collected().contains("2004"));
    }

    // ---------------------------------------------------------------- helpers

    private static List<Object> collected() {
        // Reads the server state's list stored under the key collect: followed by the seed user's
        // id, where both favourite tests look for the product id.
        return TestSupport.server().state.list("collect:" + TestSupport.server().state.user(TestSupport.USER_PHONE).id);
    }

    /** A finger dragged from the right edge to the left across {@code v}. */
    private static void swipeLeft(View v) {
        // Starts 10 px in from the right edge at mid-height; twenty moves of 30 px carry the
        // finger 600 px left over 200 ms, and the up event ends there.
        float x = v.getWidth() - 10;
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - 600, y, 0));
        // Idles so the menu's opening has been handled before the caller checks isMenuOpen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // After the click, the main looper is drained once so anything posted by the click has
        // run; callers wait separately for later asynchronous results.
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cart line (its swipe layout) that shows {@code name}. */
    private View rowOf(String name) {
        // Climbs parents until a view contains the delete button, which is the line's swipe
        // layout; if none does, it stops at the view whose parent is not a View.
        View v = find(activity.getWindow().getDecorView(), name);
        // Fails with the name as the message when no shown TextView carries that text.
        assertNotNull(name, v);
        while (v.getParent() instanceof View && ((View) v).findViewById(R.id.tv_cart_delete) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        // Depth-first in child order, the first shown TextView whose whole text equals the given
        // one is returned; hidden matches are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown also requires every ancestor to be visible, so text inside a hidden section is
        // left out even when its own view is VISIBLE.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
