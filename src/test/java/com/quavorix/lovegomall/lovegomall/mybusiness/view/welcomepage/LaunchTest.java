/*
 * Opens the app's launch screens with the server prepared and the user logged out, then follows
 * each hand-off through the next started activity. The first-launch test also checks the bottom
 * navigation the splash stores as JSON under "data_home_bottom_nav". The second test relies on the
 * guide writing "isFirst" as false, which makes a later splash skip the guide. That is why the
 * guide and the later launch share one test, so the stored flag carries over.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.welcomepage;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeBottomNaviBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.guidepage.GuidePageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch: splash (caches the bottom navigation, keeps the intent), guide on the first run, main screen later. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.logout();
    }

    /**
     * Polls with a limit of 6000 until the activity has started another one, then takes that
     * intent off the queue. The splash moves on only after a delay, which is why the check right
     * after setup finds nothing.
     */
    private static Intent started(android.app.Activity a) {
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 6000);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstLaunchCachesTheBarAndShowsTheGuide() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("outerSkip", true);
        WelcomePageActivity a = Robolectric.buildActivity(WelcomePageActivity.class, launch).setup().get();
        // The application keeps the launch intent, with its "outerSkip" extra, as its outer
        // intent; assertSame checks it is the same object.
        assertSame(a.getIntent(), BaseApplication.getInstance().getOuterIntent());
        assertNull(shadowOf(a).peekNextStartedActivity());

        Intent next = started(a);

        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The cached JSON is parsed back into HomeBottomNaviBean with Gson, so the stored format
        // must stay compatible with that bean.
        HomeBottomNaviBean bar = new Gson().fromJson(
                SharedPreferenceHandler.getInstance().getString("data_home_bottom_nav", ""), HomeBottomNaviBean.class);
        // Four items: the cart is the third (index 2), and item 1 carries class type "t1".
        assertEquals(4, bar.getNavigationItemBeanList().size());
        assertEquals("购物车", bar.getNavigationItemBeanList().get(2).getMenuName());
        assertEquals("t1", bar.getNavigationItemBeanList().get(1).getClassType()); // the 分类 tab's theme
    }

    @Test
    public void theGuideLeadsIntoTheMainScreenAndLaterLaunchesSkipIt() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ConvenientBanner banner = (ConvenientBanner) guide.findViewById(R.id.banner_guide);
        // The banner's first child is its ViewPager; the pager's children are the page views it
        // currently keeps.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // a tap on the first page does nothing; on the last one the button shows and the tap enters
        pager.getChildAt(0).performClick();
        assertNull(shadowOf(guide).peekNextStartedActivity());
        // Jumps to page 2 without animation, then idles the main looper so the enter button's
        // visibility is updated before it is searched for.
        pager.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = null;
        // Picks the page whose enter button is visible instead of assuming that child order
        // matches page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView enter = (TextView) pager.getChildAt(i).findViewById(R.id.tv_guide_enter);
            if (enter.getVisibility() == View.VISIBLE) {
                last = pager.getChildAt(i);
            }
        }
        last.performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferenceHandler.getInstance().getBoolean("isFirst", true));

        // Built without an intent; because isFirst is now false, the splash goes straight to the
        // main screen.
        WelcomePageActivity again = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
    }
}
