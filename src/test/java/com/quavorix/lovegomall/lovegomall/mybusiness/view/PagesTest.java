/*
 * Covers further browsing screens under Robolectric: the category list's filter popup, floor and
 * picture topics reached through JumpUtil, web pages and the web tab, a product's detail and the
 * full-screen video. Each test builds activities from Intents, acts through clicks, text input,
 * reflection or shadow callbacks, and polls with TestSupport.idleUntil for the expected rows,
 * texts or started intents. Helpers force a 1080x1920 layout before views are searched, find exact
 * texts or filter tags, and read a started Intent from the caller or else the application. Two
 * reflective helpers reach a private field of the list screen and a private loading method of
 * SmartRefreshLayout.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicFirstCopyActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicThirdActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.quavorix.lovegomall.testsupport.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Browse: the list's filter menu, the floor and picture topics, the web pages, a listed product's detail. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() {
        // TestSupport.freshServer runs before every test method.
        TestSupport.freshServer();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int count(RecyclerView list) {
        // A missing adapter counts as zero, so waits can start before a screen sets its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void layout(View root) {
        // A fixed 1080x1920 measure and layout makes lists bind their rows; unlaid views have no
        // attached children to search or click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The view showing exactly {@code text} under {@code root}, laid out first; null if none. */
    private static View withText(View root, String text) {
        layout(root);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // findViewsWithText also matches substrings and ignores case, so only a TextView whose
            // whole text equals the wanted one is returned.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** The tag of the filter panel that shows {@code text} (the flow layout's child; not the row's chosen-items line). */
    private static View tag(View panel, String text) {
        layout(panel);
        ArrayList<View> found = new ArrayList<>();
        panel.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Walks up from each match until a view's parent is the tag flow layout, that is, the
            // tag itself; the walk stops at the root, whose parent is not a View.
            for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
                if (c.getParent() instanceof com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagFlowLayout) {
                    return c;
                }
            }
        }
        // A missing tag throws at once, rather than returning null for the caller to click.
        throw new AssertionError("no tag " + text);
    }

    private static String firstName(RecyclerView list) {
        layout(list);
        // Unlike the helper in BrowseTest, this assumes the list already has a layout manager.
        View first = list.getLayoutManager().findViewByPosition(0);
        return first == null ? null : ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString();
    }

    /** The page where the app opens {@code caller}'s next started activity. */
    private static Intent next(Activity caller) {
        Intent i = shadowOf(caller).getNextStartedActivity();
        // Some starts are recorded on the caller and some on the application, so both are tried in
        // that order.
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only searches the object's own runtime class, not its superclasses; a
        // missing name throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A pull-up past the footer: the refresh layout starts loading more (its listener runs). */
    private static void pullUp(SmartRefreshLayout layout) throws Exception {
        // The private method is looked up by name on SmartRefreshLayout; if the library lacks it,
        // NoSuchMethodException fails the test.
        java.lang.reflect.Method m = SmartRefreshLayout.class.getDeclaredMethod("startLoadmore");
        m.setAccessible(true);
        m.invoke(layout);
    }

    /** The filter menu: a brand, then sale area, attribute and price range narrow the category's list; reset brings all back. */
    @Test
    public void filterMenuNarrowsAndResets() throws Exception {
        Intent intent = new Intent().putExtra("CategoryID", "3010").putExtra("CategoryName", "居家").putExtra("OpenIndex", 1);
        ProClassifyListActivity a = open(ProClassifyListActivity.class, intent);
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recy_proclassify_filter_vetical);
        // The popup's content view already exists before the popup is shown, so the wait below can
        // count its four filter groups.
        PopupWindow filter = (PopupWindow) field(a, "filterPopupWindow");
        View panel = filter.getContentView();
        RecyclerView groups = (RecyclerView) panel.findViewById(R.id.rcy_filter_other);
        TestSupport.idleUntil(() -> count(grid) >= 4 && count(groups) == 4);

        a.findViewById(R.id.ll_filter_shaixuan).performClick();
        assertTrue(filter.isShowing());
        tag(panel, "罗莱").performClick();
        panel.findViewById(R.id.filter_confirm_choice).performClick();
        assertTrue(!filter.isShowing());
        // Brand 罗莱 alone leaves one row: 纯棉四件套 at position 0 and nothing at position 1.
        TestSupport.idleUntil(() -> "纯棉四件套".equals(firstName(grid)) && grid.getLayoutManager().findViewByPosition(1) == null);

        a.findViewById(R.id.ll_filter_shaixuan).performClick();
        // The same popup and panel are reused each time; 罗莱 is tapped again here along with area,
        // colour and a 100 to 300 price range.
        tag(panel, "罗莱").performClick();
        tag(panel, "江苏").performClick();
        tag(panel, "黑色").performClick();
        ((EditText) panel.findViewById(R.id.et_filter_price_low)).setText("100");
        ((EditText) panel.findViewById(R.id.et_filter_price_high)).setText("300");
        panel.findViewById(R.id.filter_confirm_choice).performClick();
        // With all four choices only 复古台灯 is left, again a single row.
        TestSupport.idleUntil(() -> count(grid) >= 1 && "复古台灯".equals(firstName(grid)) && grid.getLayoutManager().findViewByPosition(1) == null);

        a.findViewById(R.id.ll_filter_shaixuan).performClick();
        panel.findViewById(R.id.filter_init_choice).performClick();
        panel.findViewById(R.id.filter_confirm_choice).performClick();
        // After reset and confirm, a row at position 3 means at least four rows, the count the
        // list held at start.
        TestSupport.idleUntil(() -> "纯棉四件套".equals(firstName(grid)) && grid.getLayoutManager().findViewByPosition(3) != null);
    }

    /** A listed product opens its detail: the product detail of the same SKU loads from the stand-in. */
    @Test
    public void listedProductOpensItsDetail() {
        // Category 3011 is the one the classify tab in BrowseTest opens for 保温杯.
        Intent intent = new Intent().putExtra("CategoryID", "3011").putExtra("CategoryName", "保温杯").putExtra("OpenIndex", 1);
        ProClassifyListActivity a = open(ProClassifyListActivity.class, intent);
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recy_proclassify_filter_vetical);
        TestSupport.idleUntil(() -> "不锈钢保温杯 500ml".equals(firstName(grid)));
        // Row 0 is clicked only once its name has shown the expected product.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = next(a);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        GoodsDetailActivity d = open(GoodsDetailActivity.class, detail);
        View root = d.getWindow().getDecorView();
        TestSupport.idleUntil(() -> withText(root, "316不锈钢内胆，12小时长效保温") != null);
    }

    /** The floor topic from a home banner: floors load one after another, the end of the list brings its red packet. */
    @Test
    public void floorTopicLoadsFloorsThenRedPacket() throws Exception {
        TestSupport.login();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Jump type 10100 with topic 301 and last argument 1 leads to ThematicFirstCopyActivity;
        // the picture test below passes 3 with topic 303 and gets ThematicThirdActivity instead.
        JumpUtil.jumpToTargetPage(caller, 10100, "301", "夏日特惠", 1);
        Intent intent = next(caller);
        assertEquals(ThematicFirstCopyActivity.class.getName(), intent.getComponent().getClassName());
        ThematicFirstCopyActivity a = open(ThematicFirstCopyActivity.class, intent);
        RecyclerView floors = (RecyclerView) a.findViewById(R.id.rcy_thematic_first);
        // the first floor has two products, so the second floor is asked for at once
        TestSupport.idleUntil(() -> count(floors) == 2);
        assertEquals("楼层专场", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        // Runs the refresh layout's load-more path directly instead of simulating a drag.
        pullUp((SmartRefreshLayout) a.findViewById(R.id.sr_filter_refresh));
        View root = a.getWindow().getDecorView();
        TestSupport.idleUntil(() -> withText(root, "红包5.00大洋！快去参加") != null);
        // The red packet arrives together with the no-more-data toast once the floors run out.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    /** The picture topic from a home floor: its products; a scroll after the last page brings its red packet. */
    @Test
    public void pictureTopicShowsProductsThenRedPacket() {
        TestSupport.login();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtil.jumpToTargetPage(caller, 10100, "303", "图文专题", 3);
        Intent intent = next(caller);
        assertEquals(ThematicThirdActivity.class.getName(), intent.getComponent().getClassName());
        ThematicThirdActivity a = open(ThematicThirdActivity.class, intent);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_goodlist);
        TestSupport.idleUntil(() -> count(list) >= 3);
        assertEquals("图文专场", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        layout(a.getWindow().getDecorView());
        // A 40-pixel scroll, then two seconds of the paused main looper's clock, lets the smooth
        // scroll animation finish and the list's scroll handling run.
        list.smoothScrollBy(0, 40);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        View root = a.getWindow().getDecorView();
        TestSupport.idleUntil(() -> withText(root, "红包2.00大洋！快去参加") != null);
    }

    /** A home banner's link opens the web page on the stand-in's page; a five-item bottom bar makes the web tab. */
    @Test
    public void webPageAndWebTabLoadStandInPages() {
        String base = TestSupport.server().baseUrl();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 10106 opens a web page for the given address; here it is a page under the server's
        // base URL.
        JumpUtil.jumpToTargetPage(caller, 10106, base + "page/bargain.html", "砍价", 0);
        Intent intent = next(caller);
        assertEquals(LGWebPageActivity.class.getName(), intent.getComponent().getClassName());
        LGWebPageActivity web = open(LGWebPageActivity.class, intent);
        WebView page = (WebView) web.findViewById(R.id.webview_lg_page);
        // startsWith allows the app to append anything after the address.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(base + "page/bargain.html"));

        StringBuilder nav = new StringBuilder("{\"bottomNavigationList\":[");
        String[] names = {"首页", "分类", "购物车", "我的", "活动"};
        for (int i = 0; i < 5; i++) {
            // For i = 4 this appends
            // {"menuType":5,"menuName":"活动","skipType":10106,"skipTarget":"<base>page/activity.html"};
            // items 1 to 4 get skipType 0 and an empty target.
            nav.append(i == 0 ? "" : ",").append("{\"menuType\":").append(i + 1).append(",\"menuName\":\"").append(names[i])
                    .append("\",\"skipType\":").append(i == 4 ? 10106 : 0).append(",\"skipTarget\":\"")
                    .append(i == 4 ? base + "page/activity.html" : "").append("\"}");
        }
        // The bottom bar is stored before MainActivity is built; the wait below then looks for the
        // web tab's WebView.
        SharedPreferenceHandler.getInstance().setString("data_home_bottom_nav", nav.append("]}").toString());
        MainActivity main = open(MainActivity.class, new Intent());
        TestSupport.idleUntil(() -> main.findViewById(R.id.webview_static_webpage) != null);
        WebView tab = (WebView) main.findViewById(R.id.webview_static_webpage);
        String loaded = shadowOf(tab).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith(base + "page/activity.html"));

        // the page's script asks the app to open a product through the bridge
        com.quavorix.lovegomall.lovegomall.mybusiness.view.common.MyJSInterface bridge =
                (com.quavorix.lovegomall.lovegomall.mybusiness.view.common.MyJSInterface) shadowOf(tab).getJavascriptInterface("loveGoApp");
        bridge.jumpToTargetPage(10107, "2001", "");
        // The main looper is idled before reading the start, so any work the bridge posts has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent product = next(main);
        assertEquals(GoodsDetailActivity.class.getName(), product.getComponent().getClassName());
    }

    /** The full-screen video as a product detail opens it: a relative address is made full on the stand-in's base; it plays once prepared. */
    @Test
    public void fullScreenVideoPlaysFromStandIn() {
        String base = TestSupport.server().baseUrl();
        com.quavorix.lovegomall.lovegomall.mybusiness.view.common.FullScreenVideoActivity a =
                open(com.quavorix.lovegomall.lovegomall.mybusiness.view.common.FullScreenVideoActivity.class,
                        new Intent().putExtra("VideoUrl", "/video/p2001.mp4"));
        android.widget.VideoView video = (android.widget.VideoView) a.findViewById(R.id.video_pro_detail);
        org.robolectric.shadows.ShadowVideoView shadow = shadowOf(video);
        // The relative /video/p2001.mp4 becomes base + video/p2001.mp4, so the base URL ends with
        // a slash and the path's leading slash is dropped.
        assertEquals(base + "video/p2001.mp4", shadow.getVideoURIString());
        // Calls the recorded prepared listener directly, with a null player, since no media is
        // really prepared here.
        shadow.getOnPreparedListener().onPrepared(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadow.getCurrentVideoState());
        // After preparation the video plays and its bottom bar is visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_bottom_rela).getVisibility());
    }
}
