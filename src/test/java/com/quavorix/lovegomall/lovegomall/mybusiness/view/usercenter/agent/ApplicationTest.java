/*
 * Tests the user-centre application flows against the server's state. Each test starts from
 * realNamedUser, which stores an approved real-name record before login so the forms fill the name
 * and ID number from it. Screens are built directly or followed with next(). Each submission is
 * checked through the screen or toast that follows and through what the server or the local
 * "distributor" preference then holds. AgentActivity's three fragments are fetched with fragment()
 * and driven in order (ID card, company, licence), and each step waits for the previous step's
 * server work before clicking on.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.pickPhoto;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.LoginBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import stubserver.StubServer;

/**
 * User centre, the applications: part-time salesman and quasi-distributor, filled from the real-name record, then under
 * review; the agent application with its company and photos; the notice BaseActivity shows an approved distributor.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ApplicationTest {

    /**
     * Stores the record under user "101" with auditStatus "3" and sets the user's authState to "3"
     * before logging in, so the login answer already carries that state. Returns the server so
     * tests can add records to it or read it afterwards.
     */
    private static StubServer realNamedUser() {
        StubServer server = TestSupport.freshServer();
        JsonObject rec = new JsonObject();
        rec.addProperty("idcardNo", "110101199005201230");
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
        // The test waits for the name, which the form fills from the real-name record. The ID
        // number is asserted without waiting, so it must be set together with the name.
        TestSupport.idleUntil(() -> "王小明".equals(apply.etName.getText().toString()));
        assertEquals("110101199005201230", apply.etId.getText().toString());

        click(apply.btnNext);
        TestSupport.idleUntil(apply::isFinishing);
        // The result is read from the local "distributor" preference, where submitting leaves the
        // record as JSON, and parsed back into Distributor.
        Distributor d = new Gson().fromJson(SharedPreferenceHandler.getInstance().getString("distributor"), Distributor.class);
        assertEquals("3", d.getType());
        assertEquals(1, d.getAudit_status());

        // a second one is refused while the first is under review
        PtSalesmanActivity again = Robolectric.buildActivity(PtSalesmanActivity.class).setup().get();
        TestSupport.idleUntil(() -> "王小明".equals(again.etName.getText().toString()));
        click(again.btnNext);
        // The refusal comes back asynchronously, hence the wait on the toast text. The form must
        // stay open afterwards.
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
        // The launch follows a server round trip. It is awaited with a peek, which leaves the
        // intent for next() to take.
        TestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        UnLegalDistributorActivity apply = next(home, UnLegalDistributorActivity.class);
        TestSupport.idleUntil(() -> "王小明".equals(apply.etName.getText().toString()));
        click(apply.btnNext);
        TestSupport.idleUntil(apply::isFinishing);
        // Once submitted, the form starts the status screen itself, and the server's
        // quasiDistributorInfo then holds audit_status 1.
        next(apply, AgentStatusActivity.class);
        assertEquals(1, server.state.user(TestSupport.USER_PHONE).info
                .getAsJsonObject("quasiDistributorInfo").get("audit_status").getAsInt());

        // asked again, the application is under review: its status opens
        click(home.findViewById(R.id.ll_no_legal_distributor));
        TestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        next(home, AgentStatusActivity.class);
    }

    @Test
    public void agentApplicationWithCompanyAndPhotosGoesUnderReview() throws Exception {
        StubServer server = realNamedUser();
        SharedPreferenceHandler.getInstance().setString("authstate", "3");
        AgentExcessiveHomeActivity home = Robolectric.buildActivity(AgentExcessiveHomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_distributor));
        // Unlike the peeks above, this launch is read without waiting: it is already recorded once
        // click() has idled.
        AgentActivity agent = next(home, AgentActivity.class);

        // the ID card: from the real-name record
        AgentUpLoadIdCardFragment idCard = fragment(agent, AgentUpLoadIdCardFragment.class);
        TestSupport.idleUntil(() -> "王小明".equals(idCard.etName.getText().toString()) && idCard.btnSubmit.isEnabled());
        click(idCard.btnSubmit);

        // the company: its type from the picker, its fields and the business licence photo
        AgentUpLoadCompanyFragment company = fragment(agent, AgentUpLoadCompanyFragment.class);
        // All three fragments are found right after the activity is set up, so AgentActivity adds
        // them up front. Moving on shows the next fragment, so the test waits for it to stop being
        // hidden.
        TestSupport.idleUntil(() -> !company.isHidden());
        click(company.etCompanyType);
        // The company type field opens a picker dialog. click(agent, ...) looks in the dialog on
        // top first, and confirming without choosing leaves 有限责任公司, which the server later stores
        // as company_type "1".
        click(agent, "确定");
        assertEquals("有限责任公司", company.etCompanyType.getText().toString());
        company.etCompanyName.setText("爱购科技有限公司");
        company.etCompanyTax.setText("91110105MA01234567");
        company.et_company_address.setText("北京市朝阳区建国路88号");
        company.et_company_mobile.setText("13900000000");
        click(company.imgvAgentBusinessLicene);
        // pickPhoto answers the picker with an 80×60 JPEG written under the files directory. The
        // upload is done when the server's qiniuFiles map holds that file name, and only then is
        // next clicked.
        pickPhoto(agent, "licence.jpg");
        TestSupport.idleUntil(() -> server.state.map("qiniuFiles").containsKey("licence.jpg"));
        click(company.btnNext);

        // the licence page: its photo, then the application
        AgentUpLoadCompanyLiceneseFragment licence = fragment(agent, AgentUpLoadCompanyLiceneseFragment.class);
        TestSupport.idleUntil(() -> !licence.isHidden());
        click(licence.imgv_agent_licenese);
        pickPhoto(agent, "licence_page.jpg");
        // The test waits both for the upload and for the fragment's liceneseUrl to be set. The
        // certificateFront stored below is this page's file, not the business licence photo.
        TestSupport.idleUntil(() -> server.state.map("qiniuFiles").containsKey("licence_page.jpg") && licence.liceneseUrl != null);
        click(licence.btn_next);
        TestSupport.idleUntil(agent::isFinishing);
        AgentStatusActivity status = next(agent, AgentStatusActivity.class);
        waitFor(status, status.getString(R.string.apply_agent_checking_tip1));
        JsonObject d = server.state.user(TestSupport.USER_PHONE).info.getAsJsonObject("distributorInfo");
        assertEquals("爱购科技有限公司", d.get("company_name").getAsString());
        assertEquals("1", d.get("company_type").getAsString());
        assertEquals("licence_page.jpg", d.get("certificateFront").getAsString());
        assertEquals(1, d.get("audit_status").getAsInt());
    }

    /**
     * Stores an approved distributor record (audit_status 7) on a type "5" user. MainActivity then
     * raises a notice for it, and confirming the prefilled, locked ID card step moves audit_status
     * to 4.
     */
    @Test
    public void approvedDistributorIsShownItsApplicationReadOnlyAndConfirmsIt() {
        StubServer server = realNamedUser();
        JsonObject info = server.state.user(TestSupport.USER_PHONE).info;
        info.addProperty("type", "5");
        JsonObject approved = new JsonObject();
        approved.addProperty("legal_person_name", "王小明");
        approved.addProperty("idcard_no", "110101199005201230");
        approved.addProperty("idCardFront", "front.jpg");
        approved.addProperty("idCardBack", "back.jpg");
        approved.addProperty("company_name", "爱购科技有限公司");
        approved.addProperty("company_type", "1");
        approved.addProperty("phoneNum", TestSupport.USER_PHONE);
        approved.addProperty("audit_status", 7);
        approved.addProperty("type", "2");
        info.add("distributorInfo", approved);
        // the login as LoginModel keeps it: the role and the distributor record
        LoginBean login = TestSupport.login();
        SharedPreferenceHandler.getInstance().setString("distributor", new Gson().toJson(login.getUserInfoBean().getDistributor()));
        // Grants overlay drawing in Robolectric's settings before MainActivity is built.
        ShadowSettings.setCanDrawOverlays(true);
        CommonConstant.isShowTip = false;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a global dialog, under the version dialog of the main screen
        Dialog[] notice = new Dialog[1];
        // A one-element array lets the lambda keep the dialog it found. dialogWith scans every
        // shown dialog, not just the latest, because another dialog sits on top of the notice.
        TestSupport.idleUntil(() -> (notice[0] = UserCentreUi.dialogWith(main.getString(R.string.distributor_dialog_content))) != null);
        click(notice[0].getWindow().getDecorView(), main.getString(R.string.distributor_dialog_button));
        AgentActivity agent = next(main, AgentActivity.class);
        AgentUpLoadIdCardFragment idCard = fragment(agent, AgentUpLoadIdCardFragment.class);
        assertEquals("王小明", idCard.etName.getText().toString());
        assertTrue(!idCard.etName.isEnabled() && !idCard.etCard.isEnabled());

        // Submitting the read-only record finishes AgentActivity and changes the server's
        // audit_status from 7 to 4.
        click(idCard.btnSubmit);
        TestSupport.idleUntil(agent::isFinishing);
        AgentStatusActivity status = next(agent, AgentStatusActivity.class);
        waitFor(status, status.getString(R.string.apply_agent_check_sucess_tip1));
        assertEquals(4, info.getAsJsonObject("distributorInfo").get("audit_status").getAsInt());
    }

    /**
     * Returns the first fragment of the given type in AgentActivity's manager, cast with
     * Class.cast. If none is found, it fails with an AssertionError that names the type instead of
     * returning null.
     */
    private static <T extends Fragment> T fragment(AgentActivity agent, Class<T> type) {
        for (Fragment f : agent.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
