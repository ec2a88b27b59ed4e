/*
 * Drives the butler-service request screen under Robolectric against a fresh stub server with a
 * logged-in user, and checks only what lands in the server's "butler:101" list. A submit with
 * empty fields must store nothing. After a name and a price are typed, the success message must
 * appear, and the stored request must carry the typed name and the logged-in account.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.butlerservice;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** User centre, butler service (no screen opens it): nothing is sent without a name or a photo; a request with a name is taken. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ButlerTest {

    @Test
    public void requestNeedsANameOrPhotoThenIsTaken() {
        // The server is created before login and before the activity is built, and the assertions
        // read its state afterwards.
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        ButlerServiceActivity butler = Robolectric.buildActivity(ButlerServiceActivity.class).setup().get();

        click(butler.tv_butler_submit);
        // Checked straight after the click: with no name entered, nothing may be stored.
        assertTrue(server.state.list("butler:101").isEmpty());

        butler.edit_butler_name.setText("双开门冰箱");
        butler.edit_butler_price.setText("3999");
        click(butler.tv_butler_submit);
        // waitFor runs the paused looper until the message shows, so the request is stored before
        // get(0) reads it.
        waitFor(butler, "您的需求已提交，管家将尽快与您联系");
        // get(0) is the only entry, because the first, empty submit stored none.
        JsonObject sent = (JsonObject) server.state.list("butler:101").get(0);
        assertEquals("双开门冰箱", sent.get("skuName").getAsString());
        // The account is not typed into the form; it must be the logged-in user's phone.
        assertEquals("13800000001", sent.get("applyAccount").getAsString());
    }
}
