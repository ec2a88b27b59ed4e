package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainBeingFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainMyActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainMyFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageBeingFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageHomeActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bargains and group buys as the home's marketing entries open them (JumpUtil 10134 / 10135), logged in. */
@RunWith(RobolectricTestRunner.class)
public class Part8MarketingTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    private static RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recy_goodlist);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Clicks row {@code position} of a list page and opens the activity it started, as Android would. */
    private static <T extends Activity> T clickRow(FragmentActivity activity, Class<? extends Fragment> page, int position, Class<T> next) {
        RecyclerView list = listOf(activity, page);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startingABargainShowsTheFirstCutAndWhoCut() {
        BargainHomeActivity home = Robolectric.buildActivity(BargainHomeActivity.class).setup().get();
        // first product: the pan, not bargained yet
        BargainDetailActivity detail = clickRow(home, BargainBeingFragment.class, 0, BargainDetailActivity.class);
        TestSupport.idleUntil(() -> "发起砍价".equals(text(detail, R.id.tv_bargain_detail_act_start)));
        assertEquals("双立人不锈钢炒锅 32cm", text(detail, R.id.tv_bargain_pro_name));

        detail.findViewById(R.id.tv_bargain_detail_act_start).performClick();

        TestSupport.idleUntil(() -> "立即购买".equals(text(detail, R.id.tv_bargain_detail_act_start)));
        // the one who starts makes the first cut: a tenth of 399 - 99
        assertEquals("已砍 ¥ 30.00", text(detail, R.id.tv_act_bargain_done));
        assertEquals("已有1人砍价", text(detail, R.id.tv_act_bargain_see_record_count));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rcy_bargain_record_list)).getAdapter().getItemCount());

        // sharing it asks friends to cut this bargain
        detail.findViewById(R.id.tv_bargain_detail_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals("乐砍价-双立人不锈钢炒锅 32cm", share.getStringExtra("title_key"));
        assertTrue(share.getStringExtra("url_key").contains("?activitySkuId=8011&userCutActivityId="));
    }

    @Test
    public void myBargainsShowTheirState() {
        BargainMyActivity my = Robolectric.buildActivity(BargainMyActivity.class).setup().get();
        // the first tab: all of them, newest first
        RecyclerView list = listOf(my, BargainMyFragment.class);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("正在砍价", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bargain_status)).getText().toString());
        assertEquals("砍价失败", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_bargain_status)).getText().toString());
    }

    @Test
    public void aSoldOutProductCannotBeBargained() {
        BargainHomeActivity home = Robolectric.buildActivity(BargainHomeActivity.class).setup().get();
        BargainDetailActivity detail = clickRow(home, BargainBeingFragment.class, 2, BargainDetailActivity.class);
        TestSupport.idleUntil(() -> "发起砍价".equals(text(detail, R.id.tv_bargain_detail_act_start)));

        detail.findViewById(R.id.tv_bargain_detail_act_start).performClick();

        TestSupport.idleUntil(() -> "商品已抢光".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发起砍价", text(detail, R.id.tv_bargain_detail_act_start));
    }

    @Test
    public void myGroupShowsItsMembersTheSeatsLeftAndTheOtherGroups() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        // the nuts: the user is in 小明's group of two (of three)
        CollageDetailActivity detail = clickRow(home, CollageBeingFragment.class, 0, CollageDetailActivity.class);

        TestSupport.idleUntil(() -> "三只松鼠坚果礼盒 1.5kg".equals(text(detail, R.id.tv_collage_pro_name)));
        assertEquals("3人团", text(detail, R.id.tv_collage_pnum));
        assertEquals("¥99", text(detail, R.id.tv_collage_market_price));
        assertEquals("小明发起的拼团", text(detail, R.id.tv_collage_detail_launch_person));
        assertTrue(text(detail, R.id.tv_collage_left_num).startsWith("还差1人"));
        assertEquals(detail.getString(R.string.mine_business_invite_friend), text(detail, R.id.tv_collage_detail_act_start_other_status));
        // the other group forming for this product, to join
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rcy_collage_record_list)).getAdapter().getItemCount());
        assertTrue(text(detail, R.id.tv_current_collage_people).startsWith("当前有1个团"));
    }
}
