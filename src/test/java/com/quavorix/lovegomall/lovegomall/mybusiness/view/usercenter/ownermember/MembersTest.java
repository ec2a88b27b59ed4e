/*
 * Covers the owner's member screens against a freshly seeded server after login: searching the
 * member list by loveId, filtering it by member type through the classify popup, opening a
 * member's detail, and the invite button. Each test builds its first activity directly and reaches
 * later ones with next(). The filter popup hands control back to the list with back() before the
 * filtered rows are checked.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter.PopClassifyWindowActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** User centre, members: the home's counts, the list searched by loveId or filtered by type, a member's detail, the invite link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MembersTest {

    /**
     * Searching "LG202" must hide the first seeded member, keep the matching one and exclude the
     * third, then open the match's detail.
     */
    @Test
    public void searchMemberThenOpenDetail() {
        TestSupport.freshServer();
        TestSupport.login();
        // OwnerMemberHomeActivity opens the list with a plain intent
        MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
        waitFor(list, "小李");

        // The text goes into the top search bar's field, and clicking tv_search_cancle is what
        // runs the search here.
        list.mysearch_member_top.getEt_search().setText("LG202");
        click(list.tv_search_cancle);
        // Waits for the unmatched member to disappear before looking for the match, so the checks
        // see the filtered list and not the first load.
        TestSupport.idleUntil(() -> !shown(list).contains("小李"));
        waitFor(list, "小张");
        assertFalse(shown(list).contains("小赵"));

        // Clicking the member's name opens the detail screen, which must come to show that
        // member's phone number.
        click(list, "小张");
        OwnerMemberDetailActivity detail = next(list, OwnerMemberDetailActivity.class);
        waitFor(detail, "13900000012");
    }

    /**
     * The home's member count, then the list filtered to shop VIPs through the popup, then the
     * invite button's web page.
     */
    @Test
    public void homeCountsThenListFilteredByTypeAndTheInviteLink() {
        TestSupport.freshServer();
        TestSupport.login();
        // the mine tab's members card opens the home with a plain intent
        OwnerMemberHomeActivity home = Robolectric.buildActivity(OwnerMemberHomeActivity.class).setup().get();
        // The list is opened only after the home has shown its count.
        waitFor(home, "3人");
        click(home.findViewById(R.id.imgv_home_right_btn));
        MemberListActivity list = next(home, MemberListActivity.class);
        waitFor(list, "小李");

        // The list's right header button opens the classify popup as an activity of its own.
        click(list.findViewById(R.id.imgv_home_right_btn));
        PopClassifyWindowActivity filter = next(list, PopClassifyWindowActivity.class);
        click(filter, "店铺VIP");
        click(filter.findViewById(R.id.ll_point_confirm));
        // back() returns from the popup to the list, after which only the VIP member may remain.
        back(list, filter);
        TestSupport.idleUntil(() -> !shown(list).contains("小李"));
        waitFor(list, "小张");
        assertFalse(shown(list).contains("小赵"));

        click(list.findViewById(R.id.bt_quickly_find));
        // The invite button starts the web page activity, and its WebUrl must end with the invite
        // path carrying the logged-in user's phone as mobRefer.
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(LGWebPageActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WebUrl").endsWith("action/invite?mobRefer=" + TestSupport.USER_PHONE));
    }
}
