/*
 * Tests the collections screen against a stub server whose "collect:101" list is seeded in setUp
 * with two product ids. The same list is kept in a field, so a test can check directly what a
 * deletion left. Each test opens the screen through open(), which idles until both rows are bound.
 * It then clicks a row, the edit toggle or the delete button, and reads the toast, the started
 * intent or the list. tearDown drains the main looper after every test.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** My collections (MyCollectActivity, opened from the mine page): the list and its paging, opening one, removing some. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /**
     * The server's collect list for this user, seeded in setUp and read back after deletions.
     */
    private List<Object> collected;

    @Before
    public void setUp() {
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        // two products the user collected on their detail pages
        collected = server.state.list("collect:101");
        // Two ids, fewer than a page of 10, which the paging test relies on.
        collected.add("2002");
        collected.add("2001");
    }

    /** Lets ButterKnife's click debouncing (re-enabled through the main looper) settle before the next test. */
    @After
    public void tearDown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The adapter is null until the first response is bound, and this counts 0 then, so the
     * idleUntil polls don't throw.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private MyCollectActivity open() {
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcy_collect_view);
        // Both counts must reach 2: the data has arrived and both rows are laid out, so callers
        // can fetch view holders for positions 0 and 1.
        idleUntil(() -> count(list) == 2 && list.getChildCount() == 2);
        return a;
    }

    private static View item(MyCollectActivity a, int position) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcy_collect_view);
        // A view holder stays null until its row is laid out, and polling here keeps the next line
        // from dereferencing null.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Returns the item's inner row view, which is the one the tests click.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rv_collect_good_listitem);
    }

    @Test
    public void listsTheCollectionsAndOpensOne() {
        MyCollectActivity a = open();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcy_collect_view);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_product_name);
        assertEquals("蓝牙耳机 白色", name.getText().toString());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_product_price).isShown()); // no promotion

        item(a, 0).performClick();

        // Robolectric records the started intent without launching the detail screen, so only its
        // target class is checked.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void removesTheSelectedOnes() {
        MyCollectActivity a = open();
        // tv_right switches the list into edit mode, which shows the delete bar.
        a.findViewById(R.id.tv_right).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_collect_delete).getVisibility());

        // In edit mode a row click selects the item instead of opening it, so the counter reads
        // one selected.
        item(a, 1).performClick();
        assertEquals("已选中1个", ((TextView) a.findViewById(R.id.tv_collect_select)).getText().toString());
        a.findViewById(R.id.imgv_collect_delete).performClick();

        // The deletion goes through the server, so the test waits on the list size. Removing
        // position 1 leaves "2002", the first seeded id.
        idleUntil(() -> collected.size() == 1);
        assertEquals("2002", collected.get(0));
    }

    @Test
    public void removingWithNoneSelectedIsRefused() {
        MyCollectActivity a = open();
        a.findViewById(R.id.tv_right).performClick();

        // Delete with nothing selected only shows a toast, and both ids stay on the server.
        a.findViewById(R.id.imgv_collect_delete).performClick();

        assertEquals("未选中删除的收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(2, collected.size());
    }

    @Test
    public void pullingUpAfterAShortPageAsksForNoMore() {
        MyCollectActivity a = open(); // two collections: less than a page of 10

        // Reuses RedpMallTest's pull-up gesture on the refresh layout to ask for the next page.
        com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.RedpMallTest.pullUp(a.findViewById(R.id.sr_collect_refresh));

        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // The count is still 2, so nothing was appended after the short first page.
        assertEquals(2, count((RecyclerView) a.findViewById(R.id.rcy_collect_view)));
    }
}
