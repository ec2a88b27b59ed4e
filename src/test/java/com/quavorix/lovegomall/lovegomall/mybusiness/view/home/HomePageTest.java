/*
 * Exercises the home tab of MainActivity under Robolectric with the user logged out and both
 * cached home strings cleared. Each test opens the main screen, waits for the floor list to show
 * its icon names, then clicks rows and checks which activity is started next. Server answers are
 * changed through the "homepage" entry of the stub state's "start" map to test pull-to-refresh, an
 * error answer and an empty answer; the last two expect the copy cached in SharedPreferences under
 * "data_home_page". Views are found by walking the view tree for text, and opened controllers are
 * kept so tearDown can unregister their activities from EventBus.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.home;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.active.SignInActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The home page tab: the server's floors (or the cached copy), their targets, the top bar and the advertisement. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Everything kept across tests is reset here: the server, the login, the application's
        // kept outer intent and both cached strings, so no test sees a copy cached by an earlier
        // one.
        server = TestSupport.freshServer();
        TestSupport.logout();
        BaseApplication.getInstance().setOuterIntent(null);
        SharedPreferenceHandler.getInstance().setString("data_home_bottom_nav", "");
        SharedPreferenceHandler.getInstance().setString("data_home_page", "");
    }

    /**
     * Filled by open() and read by tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens a test opened stop listening to EventBus, so later tests' events don't reach them. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Only activities still registered are unregistered; one that already unregistered
            // itself is skipped.
            if (EventBus.getDefault().isRegistered(c.get())) {
                EventBus.getDefault().unregister(c.get());
            }
        }
    }

    /**
     * setup() runs create, start and resume. Idling the main looper afterwards runs posted work,
     * such as fragment commits, before tests look up the home fragment.
     */
    private MainActivity open() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        MainActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Throws instead of returning null, so a missing fragment fails the test at this point.
     */
    private static HomePageFragment home(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * Depth-first, it adds every non-empty TextView text in tree order. Only attached child views
     * are visited, so RecyclerView rows that are not laid out contribute nothing.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    /** The home page's floor list once the icon names are on it. */
    private static RecyclerView floors(MainActivity a) {
        RecyclerView list = (RecyclerView) home(a).getView().findViewById(R.id.recy_home_list);
        // The icon name appearing among the texts means the floor rows have been bound.
        idleUntil(() -> texts(list).contains("数码"));
        return list;
    }

    /**
     * Depth-first, it returns the first TextView whose whole text equals the given text, or null.
     * Callers click its parent as the clickable cell and would hit a NullPointerException if the
     * text is absent.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheFloorsAndOpensTheirTargets() {
        MainActivity a = open();
        RecyclerView list = floors(a);
        // the banner holds the two running items (the ended one is left out by the server)
        ConvenientBanner banner = null;
        // Keeps the last ConvenientBanner among the laid-out rows; the assert only needs one to
        // exist.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ConvenientBanner) {
                banner = (ConvenientBanner) list.getChildAt(i);
            }
        }
        assertNotNull(banner);
        // Checks an icon name, a floor title, and a special's product name with its price text,
        // all in one pass over the laid-out rows.
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("家居", "红包商城", "不锈钢保温杯 500ml", "¥89.00")));

        // an icon opens its classify list, a special's product its detail
        ((View) withText(list, "数码").getParent()).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the start it caused.
        assertEquals(ProClassifyListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ((View) withText(list, "不锈钢保温杯 500ml").getParent()).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the sign-in icon and the marketing floor's two tiles (before the last floor) open the native screens
        TestSupport.login();
        ((View) withText(list, "每日签到").getParent()).performClick();
        // This click comes after logging in, and it starts the sign-in activity.
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Positions are counted from the end: with n rows, n-3 and n-2 are the two marketing tiles
        // before the last floor. For example, n = 10 gives positions 7 and 8.
        int n = list.getAdapter().getItemCount();
        // Scrolling to the end and idling lays those rows out, so findViewHolderForAdapterPosition
        // returns their holders instead of null.
        list.scrollToPosition(n - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(n - 3).itemView.performClick();
        assertEquals(BargainHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(n - 2).itemView.performClick();
        assertEquals(CollageHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTopBarOpensSearchAndAsksALoggedOutUserToLogIn() {
        MainActivity a = open();
        floors(a);
        View top = home(a).getView().findViewById(R.id.home_public_topview);
        // Gaining focus, not a click, is what starts the search screen here, carrying the hint
        // keyword in "searchKeyHintWord".
        top.findViewById(R.id.et_search).requestFocus();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("保温杯", search.getStringExtra("searchKeyHintWord"));

        // Logged out, the right button starts login; after TestSupport.login() the same button
        // opens messages.
        top.findViewById(R.id.imgv_home_right_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login();
        top.findViewById(R.id.imgv_home_right_btn).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        top.findViewById(R.id.imgv_home_left_btn).performClick();
        Intent invite = shadowOf(a).getNextStartedActivity();
        // The invite page's URL ends with the logged-in user's phone as mobRefer.
        assertTrue(invite.getStringExtra("WebUrl").endsWith("action/invite?mobRefer=" + TestSupport.USER_PHONE));
    }

    @Test
    public void pullingDownReloadsTheFloors() {
        MainActivity a = open();
        RecyclerView list = floors(a);
        // The seed's home page has the first icon of its second floor renamed; putting it back
        // into the live "start" map makes the next home request answer with the new name.
        JsonObject home = server.state.seed("start").getAsJsonObject().getAsJsonObject("homepage");
        home.getAsJsonArray("listHomepageFloor").get(1).getAsJsonObject().getAsJsonArray("list").get(0)
                .getAsJsonObject().addProperty("name", "手机数码");
        server.state.map("start").put("homepage", home);

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home(a).getView().findViewById(R.id.sr_filter_refresh)).autoRefresh();
        idleUntil(() -> texts(list).contains("手机数码"));
    }

    @Test
    public void aFailedRequestShowsTheCachedCopy() {
        MainActivity first = open();
        floors(first);
        // The first successful load has been written to preferences.
        String cached = SharedPreferenceHandler.getInstance().getString("data_home_page");
        assertTrue(cached.contains("数码"));

        // The homepage answer becomes an error with a code and message, so the icon names that the
        // second open still reaches can only come from the cache.
        server.state.map("start").put("homepage", new StubServer.ApiError("99999", "系统繁忙"));
        MainActivity again = open();
        floors(again);
    }

    @Test
    public void anEmptyAnswerShowsTheCachedCopyToo() {
        floors(open());
        JsonObject empty = new JsonObject();
        empty.add("listHomepageFloor", new com.google.gson.JsonArray());
        // An answer with an empty floor list also falls back to the cached floors.
        server.state.map("start").put("homepage", empty);
        floors(open());
    }

    @Test
    public void theAdvertisementShowsOnceTheFloorsAreInAndOpensItsTarget() {
        MainActivity a = open();
        floors(a);
        // The advertisement view is looked up in the whole window, not the home fragment, and the
        // test waits for it only after the floors are in.
        idleUntil(() -> a.getWindow().getDecorView().findViewById(R.id.imgv_advertise) != null);
        a.getWindow().getDecorView().findViewById(R.id.imgv_advertise).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
