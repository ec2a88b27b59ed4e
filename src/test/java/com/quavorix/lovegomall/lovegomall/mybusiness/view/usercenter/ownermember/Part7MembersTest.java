package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.waitFor;
import static org.junit.Assert.assertFalse;

import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Part 7, members: the list searched by loveId, a member's detail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Part7MembersTest {

    @Test
    public void searchMemberThenOpenDetail() {
        TestSupport.freshServer();
        TestSupport.login();
        // OwnerMemberHomeActivity opens the list with a plain intent
        MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
        waitFor(list, "小李");

        list.mysearch_member_top.getEt_search().setText("LG202");
        click(list.tv_search_cancle);
        TestSupport.idleUntil(() -> !shown(list).contains("小李"));
        waitFor(list, "小张");
        assertFalse(shown(list).contains("小赵"));

        click(list, "小张");
        OwnerMemberDetailActivity detail = next(list, OwnerMemberDetailActivity.class);
        waitFor(detail, "13900000012");
    }
}
