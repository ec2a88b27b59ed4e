/*
 * Tests MainActivity's own behaviour under Robolectric with a fresh stub server, the user logged
 * out, no kept outer intent and no cached bottom nav. open() builds and sets up the activity and
 * records its controller for EventBus cleanup. Tests then click bottom-tab views, post EventBus
 * events, send new intents through the controller, dispatch back keys or fill the clipboard.
 * Afterwards they check the next started activity, the latest toast or dialog, the visible
 * fragment and stored preferences. The share popup is read from a private field by reflection.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.index;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.WebPageFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGCustomHomeBottomFiveTab;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGCustomHomeBottomTab;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: bottom tabs, cart badge, two backs, kicked-out dialog, outer jump and copied share code. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The returned server is not kept; the test that needs its URL asks TestSupport.server().
        TestSupport.freshServer();
        TestSupport.logout();
        BaseApplication.getInstance().setOuterIntent(null);
        // An empty nav cache gives the default bar; fiveCachedItemsGiveAWebPageTab writes its own
        // value before opening.
        SharedPreferenceHandler.getInstance().setString("data_home_bottom_nav", "");
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens a test opened stop listening to EventBus, so later tests' events don't reach them. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            if (EventBus.getDefault().isRegistered(c.get())) {
                EventBus.getDefault().unregister(c.get());
            }
        }
    }

    private ActivityController<MainActivity> open() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * The bar is the first child of the bottom container. Its class follows the nav cache,
     * LGCustomHomeBottomFiveTab for the five-item case, so this cast only suits tests that keep
     * the default.
     */
    private static LGCustomHomeBottomTab bar(MainActivity a) {
        return (LGCustomHomeBottomTab) ((ViewGroup) a.findViewById(R.id.rv_main_home_bottom)).getChildAt(0);
    }

    /**
     * Returns the first fragment, in the manager's order, that is not hidden, or null if all are.
     */
    private static Fragment visible(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The share popup MainActivity keeps once it has shown one. */
    private static PopupWindow sharePopup(MainActivity a) {
        try {
            // The name must match the private field exactly; if it doesn't, the lookup fails and
            // is rethrown as an AssertionError.
            java.lang.reflect.Field f = MainActivity.class.getDeclaredField("shareImgTxtSeePopWindow");
            f.setAccessible(true);
            // The field stays null until a popup has been shown, which aWrongShareCodeShowsNothing
            // relies on.
            return (PopupWindow) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tabsSwitchAndTheCartAsksALoggedOutUserToLogIn() {
        MainActivity a = open().get();
        LGCustomHomeBottomTab bar = bar(a);
        assertEquals("首页", ((TextView) bar.findViewById(R.id.home_one_txt)).getText().toString());

        // Logged out, the cart tab starts login, and the selected index stays at 0.
        bar.findViewById(R.id.rv_home_three).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, bar.getCurrentTabIndex());

        bar.findViewById(R.id.rv_home_two).performClick();
        // Idling lets the fragment switch commit before the visible fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bar.getCurrentTabIndex());
        assertTrue(visible(a) instanceof ProClassifyFragment);
    }

    @Test
    public void fiveCachedItemsGiveAWebPageTab() {
        // Five menu items, one of menuType 5 whose skipTarget is a page served by the stub server,
        // replace the default bar.
        SharedPreferenceHandler.getInstance().setString("data_home_bottom_nav", "{\"buttomBackgroundImage\":\"\",\"bottomNavigationList\":["
                + "{\"menuType\":1,\"menuName\":\"首页\"},{\"menuType\":2,\"menuName\":\"分类\"},{\"menuType\":5,\"menuName\":\"活动\",\"skipType\":10106,"
                + "\"skipTarget\":\"" + TestSupport.server().baseUrl() + "page/activity.html\"},{\"menuType\":3,\"menuName\":\"购物车\"},{\"menuType\":4,\"menuName\":\"我的\"}]}");
        MainActivity a = open().get();
        View bar = ((ViewGroup) a.findViewById(R.id.rv_main_home_bottom)).getChildAt(0);
        assertTrue(bar instanceof LGCustomHomeBottomFiveTab);
        boolean web = false;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // |= sets the flag if any fragment in the manager is a WebPageFragment.
            web |= f instanceof WebPageFragment;
        }
        assertTrue(web);
    }

    @Test
    public void theCartBadgeFollowsTheCountForALoggedInUser() {
        TestSupport.login();
        MainActivity a = open().get();
        // The badge is checked right after posting, with no idling, so the event is handled during
        // post.
        EventBus.getDefault().post(new IndexShopCartNum(3));
        TextView badge = (TextView) bar(a).findViewById(R.id.imgv_home_three_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // The count is also stored under "cartProNum".
        assertEquals("3", SharedPreferenceHandler.getInstance().getString("cartProNum"));
    }

    /**
     * A full back press is a down and an up; idling then runs any work the press posted.
     */
    private static void back(MainActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoBacksLeave() {
        MainActivity a = open().get();
        back(a);
        // The first back only shows the toast, and the activity stays.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aKickedOutUserSeesTheDialogWhoseButtonOpensLogin() {
        ActivityController<MainActivity> c = open();
        // newIntent delivers the intent to the running activity, and the isErrorLogin flag brings
        // up the dialog.
        c.newIntent(new Intent().putExtra("isErrorLogin", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals(c.get().getString(R.string.login_byother_error_title),
                ((TextView) content.findViewById(R.id.tvDialogConfirmTitle)).getText().toString());

        // The dialog's single button starts login.
        content.findViewById(R.id.tv_single).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFrozenAccountSeesItsDialogAndJumpLoginOpensLoginAtOnce() {
        ActivityController<MainActivity> c = open();
        c.newIntent(new Intent().putExtra("isAccountFrozen", true));
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("账号已被冻结", ((TextView) content.findViewById(R.id.tvDialogConfirmTitle)).getText().toString());

        // A second new intent with isJumpLogin starts login with no dialog in between.
        c.newIntent(new Intent().putExtra("isJumpLogin", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushTargetInTheKeptIntentOpens() {
        // The application keeps this intent, and the activity reads it on startup; this skip type
        // with target 2001 opens the product detail.
        BaseApplication.getInstance().setOuterIntent(new Intent().putExtra("outerSkip", true)
                .putExtra("skipType", 10107).putExtra("skipTarget", "2001").putExtra("skipTargetName", "不锈钢保温杯"));
        MainActivity a = open().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCopiedShareCodeShowsTheProductWhichOpensItsDetail() {
        ClipboardManager clip = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds a share code between two ¥ signs that the stub server resolves to
        // a product.
        clip.setPrimaryClip(ClipData.newPlainText("Label", "【不锈钢保温杯 500ml】复制这段话¥LGcode2001¥打开爱购"));
        MainActivity a = open().get();
        // Called by hand to start the clipboard check that the popup depends on.
        a.onWindowFocusChanged(true);
        idleUntil(() -> sharePopup(a) != null && sharePopup(a).isShowing());
        PopupWindow popup = sharePopup(a);
        View content = popup.getContentView();
        assertEquals("不锈钢保温杯 500ml", ((TextView) content.findViewById(R.id.tv_pro_title)).getText().toString());
        // By the time the popup shows, the clipboard has been emptied.
        assertEquals("", clip.getPrimaryClip().getItemAt(0).getText().toString());

        content.findViewById(R.id.tv_pro_detail_share).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        // The popup's detail button opens BedRockGoodDetailActivity, not GoodsDetailActivity.
        assertEquals(BedRockGoodDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongShareCodeShowsNothing() {
        ClipboardManager clip = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("Label", "【随便】¥NOSUCHCODE¥"));
        MainActivity a = open().get();
        a.onWindowFocusChanged(true);
        // There is no event to wait for, so 50 rounds of idling with a 10 ms sleep each (about
        // half a second) give the code lookup time to answer before asserting that no popup was
        // made.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(sharePopup(a) == null);
    }
}
