/*
 * Robolectric tests of the update check MainActivity runs at start, driven by the stub server's
 * version list. openDialog() opens the main screen and waits for an UpdateVersionDialog. The
 * download test confirms the dialog, captures the service intent it started, runs
 * DownLoadApkService against that intent, and follows it to the installer intent and its content
 * URI. Screens opened through open() are kept in opened, so tearDown can unregister them from
 * EventBus.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.common;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UpdateVersionDialog;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.downloadservice.DownLoadApkService;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.io.File;
import java.io.InputStream;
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
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/** The version check of the main screen: the update dialog, and updating by downloading the server's file. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    private StubServer server;

    /**
     * Each test starts logged out, with a new server and no outer intent left on the application,
     * so MainActivity only runs its version check.
     */
    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.logout();
        BaseApplication.getInstance().setOuterIntent(null);
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens a test opened stop listening to EventBus, so later tests' events don't reach them. */
    @After
    public void tearDown() {
        // Only screens still registered are unregistered. Unregistering an object that is not
        // registered would make EventBus report an error.
        for (ActivityController<?> c : opened) {
            if (EventBus.getDefault().isRegistered(c.get())) {
                EventBus.getDefault().unregister(c.get());
            }
        }
    }

    private MainActivity open() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * The check answers asynchronously, so the test idles until the latest dialog is the update
     * dialog.
     */
    private UpdateVersionDialog openDialog() {
        open();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        return (UpdateVersionDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionOffersTheUpdateWhichDownloadsTheServersFile() throws Exception {
        Application app = BaseApplication.getInstance();
        // Storage permissions are granted before confirming, since the download writes to external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UpdateVersionDialog dialog = openDialog();
        assertEquals("最新版本： V2.0.0", ((TextView) dialog.findViewById(R.id.tv_update_version_code)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_version_content)).getText().toString().contains("新增拼团与砍价"));

        dialog.findViewById(R.id.tv_update_version_commit).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadApkService.class.getName(), service.getComponent().getClassName());
        // Without a replaced version list, the stub server offers 2.0.0 with this download path.
        assertEquals(server.baseUrl() + "download/lovegomall-2.0.0.apk", service.getStringExtra(DownLoadApkService.EXTRA_DOWNLOAD_URL));

        // the service fetches the file into the downloads (in the external storage, as on a device)
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Points external storage at the Downloads directory's parent, so the service's public
        // Downloads directory resolves to the same folder this test reads.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Robolectric records the started service but does not run it, so the service is built
        // from the captured intent and given one start command.
        Robolectric.buildService(DownLoadApkService.class, service).create().startCommand(0, 1);
        File apk = new File(downloads, "lovegomall-2.0.0.apk");
        // The service sets this flag only after the rename, so once it is true the APK is complete
        // under its final name.
        idleUntil(() -> SharedPreferenceHandler.getInstance().getBoolean("down_completed", false));
        assertTrue(apk.length() > 0);

        // then opens the installer on it, through the app's FileProvider: a file URI fails from Android 7 on
        Intent[] install = new Intent[1];
        // Each call takes the next started activity, so other activities started earlier are
        // skipped until an ACTION_VIEW intent turns up.
        idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("content", install[0].getData().getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(install[0].getData())) {
            // Reading through the content resolver checks that the FileProvider URI resolves to
            // the downloaded file itself, with the same length.
            assertEquals(apk.length(), in.available());
        }
    }

    @Test
    public void aForcedUpdateCannotBeClosed() {
        // A single version entry with isForce 1 replaces the server's list, so the dialog shown is
        // a forced update.
        JsonObject v = new JsonObject();
        v.addProperty("type", "1");
        v.addProperty("versionCode", 300);
        v.addProperty("versionName", "3.0.0");
        v.addProperty("isForce", 1);
        v.addProperty("ipVersion", "1");
        v.addProperty("message", "必须更新");
        v.addProperty("appAddress", "{base}/download/lovegomall-3.0.0.apk");
        JsonArray versions = new JsonArray();
        versions.add(v);
        server.state.map("start").put("versions", versions);

        Dialog dialog = openDialog();
        // With a forced update the close button leaves the dialog open, and after idling it is
        // still not cancelable.
        dialog.findViewById(R.id.imgv_update_version_close).performClick();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void theSameVersionShowsNoDialog() {
        // A version entry the test treats as the installed one replaces the list, so the check
        // should find nothing newer.
        JsonObject v = new JsonObject();
        v.addProperty("type", "1");
        v.addProperty("versionCode", 1);
        v.addProperty("versionName", "1.0.0");
        v.addProperty("isForce", 0);
        v.addProperty("appAddress", "{base}/download/lovegomall-1.0.0.apk");
        JsonArray versions = new JsonArray();
        versions.add(v);
        server.state.map("start").put("versions", versions);
        open();
        // With no event to wait for, the main looper is idled 100 times, sleeping 10 ms each time.
        // This gives the background check about a second to answer before the assertion that no
        // update dialog appeared.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
    }
}
