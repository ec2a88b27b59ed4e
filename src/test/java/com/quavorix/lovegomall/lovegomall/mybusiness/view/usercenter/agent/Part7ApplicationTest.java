package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** Part 7, the applications: part-time salesman and quasi-distributor, filled from the real-name record, then under review. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Part7ApplicationTest {

    private static StubServer realNamedUser() {
        StubServer server = TestSupport.freshServer();
        JsonObject rec = new JsonObject();
        rec.addProperty("idcardNo", "110101199005201234");
        rec.addProperty("name", "王小明");
        rec.addProperty("idcardFront", "front.jpg");
        rec.addProperty("idcardNegative", "back.jpg");
        rec.addProperty("auditStatus", "3");
        server.state.map("idAuth").put("101", rec);
        server.state.user(TestSupport.USER_PHONE).info.addProperty("authState", "3");
        TestSupport.login();
        return server;
    }

    @Test
    public void partTimeSalesmanApplicationGoesUnderReview() {
        realNamedUser();
        PtSalesmanActivity apply = Robolectric.buildActivity(PtSalesmanActivity.class).setup().get();
        TestSupport.idleUntil(() -> "王小明".equals(apply.etName.getText().toString()));
        assertEquals("110101199005201234", apply.etId.getText().toString());

        click(apply.btnNext);
        TestSupport.idleUntil(apply::isFinishing);
        Distributor d = new Gson().fromJson(SharedPreferenceHandler.getInstance().getString("distributor"), Distributor.class);
        assertEquals("3", d.getType());
        assertEquals(1, d.getAudit_status());

        // a second one is refused while the first is under review
        PtSalesmanActivity again = Robolectric.buildActivity(PtSalesmanActivity.class).setup().get();
        TestSupport.idleUntil(() -> "王小明".equals(again.etName.getText().toString()));
        click(again.btnNext);
        TestSupport.idleUntil(() -> "申请审核中，请耐心等待".equals(toast()));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void quasiDistributorApplicationThenItsStatus() {
        StubServer server = realNamedUser();
        SharedPreferenceHandler.getInstance().setString("authstate", "3");
        // JumpUtil and the login screen open the agent choice with a plain intent
        AgentExcessiveHomeActivity home = Robolectric.buildActivity(AgentExcessiveHomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_no_legal_distributor));
        TestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        UnLegalDistributorActivity apply = next(home, UnLegalDistributorActivity.class);
        TestSupport.idleUntil(() -> "王小明".equals(apply.etName.getText().toString()));
        click(apply.btnNext);
        TestSupport.idleUntil(apply::isFinishing);
        next(apply, AgentStatusActivity.class);
        assertEquals(1, server.state.user(TestSupport.USER_PHONE).info
                .getAsJsonObject("quasiDistributorInfo").get("audit_status").getAsInt());

        // asked again, the application is under review: its status opens
        click(home.findViewById(R.id.ll_no_legal_distributor));
        TestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        next(home, AgentStatusActivity.class);
    }
}
