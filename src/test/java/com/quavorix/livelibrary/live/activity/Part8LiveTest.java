package com.quavorix.livelibrary.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quavorix.livelibrary.R;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.cache.LivePreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The live room's door (EnterAudienceActivity, as the Mine tab opens it): the room password, then the live channel. */
@RunWith(RobolectricTestRunner.class)
public class Part8LiveTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        DemoCache.setRoomInfoBean(null);
    }

    private EnterAudienceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterAudienceActivity.class);
        intent.putExtra("server_config", server.baseUrl());
        return Robolectric.buildActivity(EnterAudienceActivity.class, intent).setup().get();
    }

    private void typePassword(EnterAudienceActivity activity, String password) {
        activity.findViewById(R.id.tvLiveBtn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void theRightPasswordEntersTheChannelThatIsLive() {
        EnterAudienceActivity activity = open();
        typePassword(activity, "lg2018");

        TestSupport.idleUntil(() -> DemoCache.getRoomInfoBean() != null);
        // of the two channels only the first is live (status 1): its room is the one entered
        assertEquals("30001", DemoCache.getRoomInfoBean().getRoomId());
        assertEquals("Y", LivePreferenceHandler.getInstance().getString("isInputLivePassword"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        EnterAudienceActivity activity = open();
        typePassword(activity, "123456");

        TestSupport.idleUntil(() -> "密码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DemoCache.getRoomInfoBean());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
