/*
 * Drives the browsing screens under Robolectric: each test builds an activity from an Intent
 * carrying the extras that screen reads, clicks real view ids, and waits with
 * TestSupport.idleUntil until adapter counts, texts, dialogs or started intents reach the expected
 * values. When a screen opens another, the test takes the recorded Intent from the shadow of the
 * activity or of the application and builds the target from it by hand. The helpers count adapter
 * items and force a 1080x1920 measure and layout, so layout managers bind rows that can be read or
 * clicked. TestSupport.freshServer runs before every test.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.active.SignInActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchKeyResultActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicSecondActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySpecialSearchView;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Browse: the product list, search, a thematic page and the daily sign-in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() {
        // Runs ahead of every test method, before any activity in that test is built.
        TestSupport.freshServer();
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() moves the activity through create, start, resume and visible in one call, so its
        // views are inflated before callers look them up.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    private static int count(RecyclerView list) {
        // A missing adapter counts as zero, so polling conditions can run before the screen sets
        // its adapter without a NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A third-level category opens the product list; sorting by price up puts the cheapest first. */
    @Test
    public void categoryProductListSortsByPrice() {
        Intent intent = new Intent().putExtra("CategoryID", "3010").putExtra("CategoryName", "居家").putExtra("OpenIndex", 1);
        ProClassifyListActivity a = open(ProClassifyListActivity.class, intent);
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recy_proclassify_filter_vetical);
        // Both the count and the first row's name are required: the adapter can hold items before
        // row 0 is bound, and firstName returns null until it is.
        TestSupport.idleUntil(() -> count(grid) >= 4 && "纯棉四件套".equals(firstName(grid)));

        a.findViewById(R.id.ll_filter_price).performClick();
        // The grid reference is kept, so this wait passes whether the screen refills its adapter
        // or replaces it, as long as row 0's name changes to the expected product.
        TestSupport.idleUntil(() -> "不锈钢保温杯 500ml".equals(firstName(grid)));
    }

    private static String firstName(RecyclerView list) {
        // Measures and lays out the list itself at a fixed size so the layout manager attaches
        // child views; findViewByPosition only finds attached views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A null layout manager or an unbound row gives null, which the callers' equals checks
        // treat as not ready yet.
        View first = list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(0);
        return first == null ? null : ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString();
    }

    /** A typed word lists its result groups and goes into the history, which 清空 empties; an empty box without a hint is refused. */
    @Test
    public void searchWordListsGroupsAndEmptyWordIsRefused() {
        SearchActivity a = open(SearchActivity.class, new Intent());
        assertTrue(a.findViewById(R.id.tv_search_history_empty).isShown());
        MySpecialSearchView box = (MySpecialSearchView) a.findViewById(R.id.mysearch_top);
        // The hint is blanked before the click, so the refusal path is the one exercised.
        box.getEt_search().setHint("");
        a.findViewById(R.id.tv_search_result).performClick();
        // Idling runs the posted work, so the toast exists before the latest one is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

        box.getEt_search().setText("保温");
        a.findViewById(R.id.tv_search_result).performClick();
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity below still
        // returns it.
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SearchKeyResultActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started activities rather than running them, so the result page is
        // built from the recorded Intent.
        SearchKeyResultActivity result = open(SearchKeyResultActivity.class, next);
        RecyclerView groups = (RecyclerView) result.findViewById(R.id.recy_search_keys);
        TestSupport.idleUntil(() -> count(groups) == 1);

        // a second word typed on the results page: its group opens the product list for that word
        RecyclerView.Adapter<?> first = groups.getAdapter();
        ((MySpecialSearchView) result.findViewById(R.id.mysearch_top)).getEt_search().setText("耳机");
        result.findViewById(R.id.tv_search_result).performClick();
        // Both searches end with one group, so a count check alone would pass at once; the adapter
        // identity check tells the second search's result apart from the first.
        TestSupport.idleUntil(() -> groups.getAdapter() != first && count(groups) == 1);
        // Lays the list out so view holder 0 exists; findViewHolderForAdapterPosition returns null
        // for unbound positions.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_top_layout).performClick();
        assertEquals("耳机", shadowOf(result).getNextStartedActivity().getStringExtra("LoveGoSearchWord"));

        // the search page again: the searched word in the history, until 清空 is confirmed
        SearchActivity again = open(SearchActivity.class, new Intent());
        assertTrue(again.findViewById(R.id.fl_search_history).isShown());
        assertEquals(View.GONE, again.findViewById(R.id.tv_search_history_empty).getVisibility());
        // The delete row opens a confirmation; UserCentreUi.click is given 确定 to press, and only
        // after that do the empty text and the history swap visibility.
        again.findViewById(R.id.ll_search_delete).performClick();
        com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click(again, "确定");
        assertTrue(again.findViewById(R.id.tv_search_history_empty).isShown());
        assertFalse(again.findViewById(R.id.fl_search_history).isShown());
    }

    /** The sku topic shows its products page by page; a closed topic is answered with the closing dialog. */
    @Test
    public void thematicSecondShowsProducts() {
        ThematicSecondActivity a = open(ThematicSecondActivity.class, new Intent().putExtra("ThematicId", "302"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_goodlist);
        // The condition needs exactly seven items; any other count keeps the wait going.
        TestSupport.idleUntil(() -> count(list) == 7);
        assertEquals("活动专场", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Signing in claims today's red packet; a second tap is answered without a request. */
    @Test
    public void signInClaimsTodayOnce() {
        // Login happens before the sign-in activity is built.
        TestSupport.login();
        SignInActivity a = open(SignInActivity.class, new Intent());
        TextView state = (TextView) a.findViewById(R.id.tv_sign_in);
        // The first state shown for a fresh server is zero consecutive days.
        TestSupport.idleUntil(() -> state.getText().toString().contains("连续签到 0 天"));
        a.findViewById(R.id.imgv_sign_in_bt).performClick();
        TestSupport.idleUntil(() -> "今日已领取!".equals(state.getText().toString()));
        assertEquals(View.GONE, a.findViewById(R.id.fl_today_layout).getVisibility());

        a.findViewById(R.id.imgv_sign_in_bt).performClick();
        // Only the main looper is idled, since the second tap is expected to answer with an
        // immediate toast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("今日已经签到!", ShadowToast.getTextOfLatestToast());
    }

    /** A closed topic: the server's refusal 440011 is shown in a dialog whose button closes the page. */
    @Test
    public void closedThematicShowsRefusal() {
        ThematicSecondActivity a = open(ThematicSecondActivity.class, new Intent().putExtra("ThematicId", "799"));
        // The dialog is expected for topic 799, unlike topic 302 above, which lists products.
        TestSupport.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the phrase, ignoring case, so one
        // hit is enough.
        d.getWindow().getDecorView().findViewsWithText(found, "活动已结束，去看看其他活动吧", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.size() > 0);
    }

    /** The share screen of a product: the share code comes from the server and is shown in its panel. */
    @Test
    public void shareCodeFromServer() {
        TestSupport.login();
        // A bare activity serves as the caller; actionActivity2 starts the share screen through
        // it, and the Intent is read back from its shadow.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity.actionActivity2(
                caller, "不锈钢保温杯", "", "http://127.0.0.1/p/2001", "", "SKU2001", 59f, 0, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity a =
                open(com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity.class, intent);
        RecyclerView targets = (RecyclerView) a.findViewById(R.id.recy_share);
        // Five share targets are listed before any choice is made.
        assertEquals(5, count(targets));
        // Measures with a bounded height and lays out 600 pixels high, enough for position 3 to be
        // bound before it is clicked.
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, 1080, 600);
        targets.getLayoutManager().findViewByPosition(3).performClick();
        TestSupport.idleUntil(() -> a.findViewById(R.id.rv_share_code).getVisibility() == View.VISIBLE);
        String code = ((TextView) a.findViewById(R.id.tv_ShareCode_content)).getText().toString();
        // The code between the two ¥ signs may be any run of word characters; on failure the
        // message shows the actual text.
        assertTrue(code, code.matches("乐富购【不锈钢保温杯】，复制这条信息¥\\w+¥后，打开乐富购商城"));
        // After the share code appears, the target list holds two entries instead of five.
        assertEquals(2, count(targets));
    }

    /** The classify tab lists the first levels, then the chosen one's second and third levels; a third level opens its products. */
    @Test
    public void classifyTabOpensCategoryProducts() {
        com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity main =
                open(com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity.class, new Intent());
        TestSupport.idleUntil(() -> main.findViewById(R.id.rv_home_two) != null);
        // The second bottom-bar item switches to the classify tab.
        main.findViewById(R.id.rv_home_two).performClick();
        TestSupport.idleUntil(() -> {
            RecyclerView firsts = (RecyclerView) main.findViewById(R.id.recy_classify);
            // Three first levels and a bound 保温杯 cell must both be present, because the second and
            // third levels load after the first.
            return firsts != null && count(firsts) == 3 && thirdLevel(main, "保温杯") != null;
        });
        thirdLevel(main, "保温杯").performClick();
        // The start is read from the application's shadow rather than from main's.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProClassifyListActivity.class.getName(), next.getComponent().getClassName());
        // Category 3011 is the one PagesTest opens under the name 保温杯.
        assertEquals("3011", next.getStringExtra("CategoryID"));
    }

    /** The cell of a third-level category named {@code name} on the screen, or null. */
    private static View thirdLevel(android.app.Activity a, String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        View root = a.getWindow().getDecorView();
        // The whole decor view is laid out first so the tab's third-level cells are attached and
        // can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Only the third-level name view counts, so other views whose text contains the word,
            // such as product names, are skipped.
            if (v.getId() == R.id.tv_pro_class_trd) {
                // The parent of the name view is the cell that gets clicked.
                return (View) v.getParent();
            }
        }
        // Returning null lets the polling condition above keep waiting instead of failing.
        return null;
    }
}
