/*
 * Exercises the settings, personal-info, phone-change, real-name, cache and about screens end to
 * end. setUp gives each test re-enabled ButterKnife clicks and a fresh server. Tests log in as
 * needed and build each next activity from the intent the previous one started, handing results
 * back with receiveResult. Assertions check the screen, SharedPreferenceHandler's values and the
 * server's stored state. find() and decor() reach pickers and buttons the screens add to their
 * windows, Gallery serves the picker a single image through the "media" provider, and photo()
 * writes the real JPEGs the crop and upload steps decode.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.PictureCropActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditPhoneActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditPhoneConfirmActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditPhoneSucessActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditNickNameActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.PersonalInfoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationStatusActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UpdateVersionDialog;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPersonalInfoItemView;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Settings, personal info, phone change and the real-name state, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app's start runs it: the avatar's crop decodes the photo natively
public class AccountTest {

    /**
     * Replaced in setUp for every test; tests read its state and baseUrl to check what the app
     * sent.
     */
    private StubServer server;

    /** ButterKnife drops a click while an earlier one's re-enable is still queued (a static flag): start each test enabled. */
    static void enableButterKnifeClicks() {
        try {
            // The flag is a private static field, so it is reset by reflection with a null target;
            // a missing field fails the test instead of letting clicks be dropped.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        // Clicks are re-enabled first so a flag left off by an earlier test cannot swallow this
        // test's first click.
        enableButterKnifeClicks();
        server = TestSupport.freshServer();
    }

    /**
     * Depth-first, in child order, returns the first view of the given type; when text is non-null
     * the view must also be a TextView whose text equals it exactly. With text null any view of
     * the type matches, and null comes back when nothing does.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.equals(((TextView) root).getText().toString())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Root for find(): the whole window, so views the screen adds outside its content layout are
     * searched too.
     */
    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The second seeded user's real-name check is pending and they have a contract: settings shows
     * the pending state, the contract row opens the contract page for type 4, and the ID row leads
     * to the status screen.
     */
    @Test
    public void settingsShowTheRealNameStateAndTheRowsOfTheRole() {
        UserInfoBean user = TestSupport.login(TestSupport.USER2_PHONE, TestSupport.PASSWORD).getUserInfoBean();
        // LoginModel keeps the contract of the login's profile for the 我的合同 row
        SharedPreferenceHandler.getInstance().setString("distributorContract", new Gson().toJson(user.getDistributorContract()));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("实名认证待审核", ((TextView) setting.findViewById(R.id.tv_setting_id_status)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.rv_setting_contruct).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_setting_loginout).getVisibility());
        setting.findViewById(R.id.rv_setting_contruct).performClick();
        Intent toContract = shadowOf(setting).getNextStartedActivity();
        // The expected URL is built from server.baseUrl(), so it follows this test's server.
        assertEquals(server.baseUrl() + "static/contract.html?type=4", toContract.getStringExtra("WebUrl"));

        setting.findViewById(R.id.rv_setting_id_check).performClick();
        Intent toStatus = shadowOf(setting).getNextStartedActivity();
        assertEquals(RealNameAuthenticationStatusActivity.class.getName(), toStatus.getComponent().getClassName());
        // Robolectric only records started intents, so the status screen is built from that intent
        // to get the same extras.
        RealNameAuthenticationStatusActivity status = Robolectric.buildActivity(RealNameAuthenticationStatusActivity.class, toStatus).setup().get();
        // The status fields fill after a request, so the name is awaited before the status text is
        // compared.
        idleUntil(() -> "王小红".equals(((TextView) status.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(status.getString(R.string.real_name_authentication_checking),
                ((TextView) status.findViewById(R.id.tv_auth_status)).getText().toString());
    }

    /**
     * Logging out through the confirm dialog must finish settings, clear the app's login flag and
     * remove the token's session on the server.
     */
    @Test
    public void logoutEndsTheLoginOnTheServerAndInTheApp() {
        // The token is kept to check afterwards that the server no longer has its session.
        String token = TestSupport.login().getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_setting_loginout).performClick();
        // getLatestDialog returns the confirm dialog the logout click just showed.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvCommonDialogConfirm).performClick();
        idleUntil(setting::isFinishing);
        assertTrue(!BaseApplication.getInstance().isUserLogin());
        assertTrue(!server.state.sessions.containsKey(token));
    }

    /**
     * Without a login settings hides logout, and the user-info row starts the login screen,
     * compared by class name.
     */
    @Test
    public void aLoggedOutUserSeesNoLogoutAndIsSentToLogin() {
        TestSupport.logout();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, setting.findViewById(R.id.tv_setting_loginout).getVisibility());
        setting.findViewById(R.id.rv_setting_userinfo).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals("com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity", next.getComponent().getClassName());
    }

    /**
     * A nickname with a space and "!" is refused with a toast, and one of Chinese characters and a
     * digit is saved on the server; then the sex wheel is set and saved.
     */
    @Test
    public void theNicknameAndSexAreSavedOnTheServer() {
        TestSupport.login();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        LGPersonalInfoItemView nick = (LGPersonalInfoItemView) info.findViewById(R.id.view_nick_name);
        assertEquals("小明", nick.getRightText());

        nick.performClick();
        // The nickname row opens its editor for a result; the request's intent is kept so the
        // result can be delivered back against it.
        ShadowActivity.IntentForResult toEdit = shadowOf(info).getNextStartedActivityForResult();
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, toEdit.intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("小明 !");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("昵称不能包括中文,英文,数字以外的特殊字符", ShadowToast.getTextOfLatestToast());
        // Idling between the two saves runs ButterKnife's queued re-enable, so the second click is
        // not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.et_name)).setText("小明2号");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Results are not delivered on their own: the editor's result intent is handed to the info
        // screen, which then saves the nickname.
        shadowOf(info).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Waits until the stored nickName preference holds the new name before reading the
        // server's copy.
        idleUntil(() -> "小明2号".equals(SharedPreferenceHandler.getInstance().getString("nickName")));
        assertEquals("小明2号", server.state.user(TestSupport.USER_PHONE).info.get("nickname").getAsString());

        // Runs the queued re-enable again before the sex row is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        info.findViewById(R.id.view_sex).performClick();
        NumberPicker wheel = find(decor(info), NumberPicker.class, null);
        assertNotNull(wheel);
        // Index 1 on the wheel is saved on the server as sex "2" and the row reads 女, so the
        // stored code is the index plus one.
        wheel.setValue(1);
        find(decor(info), Button.class, "确定").performClick();
        idleUntil(() -> "2".equals(server.state.user(TestSupport.USER_PHONE).info.get("sex").getAsString()));
        assertEquals("女", ((LGPersonalInfoItemView) info.findViewById(R.id.view_sex)).getRightText());
    }

    /**
     * Changing the phone takes two codes, one for the current phone and one for the new number,
     * with a wrong code refused once. After success the server has a user under the new number,
     * and the success screen's confirm logs the app out and asks the main screen to jump to login.
     */
    @Test
    public void aNewPhoneIsBoundAfterBothCodesAndTheUserLogsInAgain() {
        TestSupport.login();
        EditPhoneConfirmActivity confirm = Robolectric.buildActivity(EditPhoneConfirmActivity.class).setup().get();
        // The confirm screen shows only the last four digits of the current phone.
        assertEquals("尾号0001", ((TextView) confirm.findViewById(R.id.tv_phone_last_four)).getText().toString());
        confirm.findViewById(R.id.tv_get_code).performClick();
        // The code entry block becomes visible only after the code request, so it is awaited
        // before the code is typed.
        idleUntil(() -> confirm.findViewById(R.id.ll_edit_phone_confirm).getVisibility() == View.VISIBLE);
        ((EditText) confirm.findViewById(R.id.et_phone_code)).setText("123456");
        confirm.findViewById(R.id.btn_register_next).performClick();
        // A one-slot array lets the polling lambda store the intent it found, as a captured local
        // must stay effectively final.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(EditPhoneActivity.class.getName(), next[0].getComponent().getClassName());

        EditPhoneActivity edit = Robolectric.buildActivity(EditPhoneActivity.class, next[0]).setup().get();
        ((EditText) edit.findViewById(R.id.et_new_phone)).setText("13900000077");
        edit.findViewById(R.id.tv_get_code).performClick();
        // The code request for the new number is confirmed by its toast.
        idleUntil(() -> "短信验证码已发出".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.et_phone_code)).setText("111111");
        edit.findViewById(R.id.btn_register_next).performClick();
        // This code is refused with the wrong-code toast; the idle after it runs the click
        // re-enable before the retry.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.et_phone_code)).setText("123456");
        edit.findViewById(R.id.btn_register_next).performClick();
        idleUntil(() -> (next[0] = shadowOf(edit).getNextStartedActivity()) != null);
        assertEquals(EditPhoneSucessActivity.class.getName(), next[0].getComponent().getClassName());
        // The server now holds a user under the new number.
        assertNotNull(server.state.user("13900000077"));

        EditPhoneSucessActivity done = Robolectric.buildActivity(EditPhoneSucessActivity.class, next[0]).setup().get();
        done.findViewById(R.id.btn_confirm).performClick();
        Intent main = shadowOf(done).getNextStartedActivity();
        // The success screen's confirm starts the main screen with isJumpLogin set and leaves the
        // app logged out.
        assertTrue(main.getBooleanExtra("isJumpLogin", false));
        assertTrue(!BaseApplication.getInstance().isUserLogin());
    }

    /** The device's gallery as the picker reads it (MediaStore's "media" provider): one image, {@link #path}. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before the provider is queried, since every row is built from it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? path
                        : MediaStore.Images.Media.DATE_ADDED.equals(projection[i]) ? (Object) 1700000000L : new File(path).getName();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A real JPEG (a photo as the camera or gallery has it) in the app's files. */
    private static File photo(String name) throws Exception {
        // Written under the app's files dir; ImageIO encodes a 160 by 120 RGB image, all black, as
        // JPEG, so decoders get real image data.
        File file = new File(BaseApplication.getInstance().getFilesDir(), name);
        ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * Runs every task queued on the main looper, including ButterKnife's click re-enable.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Picks the gallery's one image, confirms the crop and passes each result back up the chain,
     * then checks the uploaded file's key and the head URL on the server, in preferences and on
     * the row.
     */
    @Test
    public void anAvatarPickedCroppedAndUploadedBecomesTheProfilesHead() throws Exception {
        TestSupport.login();
        // The path is set before the provider is registered and queried.
        Gallery.path = photo("gallery.jpg").getPath();
        // "media" is the authority of MediaStore's URIs, so the picker's gallery query reaches
        // Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.view_head).performClick();
        ShadowActivity.IntentForResult toSelect = shadowOf(info).getNextStartedActivityForResult();
        SelectPhotoActivity select = Robolectric.buildActivity(SelectPhotoActivity.class, toSelect.intent).setup().get();
        // Idles so the picker's queued work has run before its select button is clicked.
        idle();
        select.findViewById(R.id.tv_select).performClick();
        ShadowActivity.IntentForResult[] toCrop = new ShadowActivity.IntentForResult[1];
        // The crop screen may be started only after queued work runs, hence polling for the
        // started intent.
        idleUntil(() -> (toCrop[0] = shadowOf(select).getNextStartedActivityForResult()) != null);
        assertEquals(PictureCropActivity.class.getName(), toCrop[0].intent.getComponent().getClassName());
        // The crop receives the gallery image's own path.
        assertEquals(Gallery.path, toCrop[0].intent.getStringExtra("localPicPath"));

        PictureCropActivity crop = Robolectric.buildActivity(PictureCropActivity.class, toCrop[0].intent).setup().get();
        crop.findViewById(R.id.tv_crop_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result goes back to the picker, which finishes, and the picker's result then
        // goes to the info screen, which uploads.
        shadowOf(select).receiveResult(toCrop[0].intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(select.isFinishing());
        shadowOf(info).receiveResult(toSelect.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // The upload key is the cropped file's name, and the expected head URL is the image host's
        // base plus that key.
        String key = new File(shadowOf(crop).getResultIntent().getStringExtra("cropImagePath")).getName();
        String url = "https://images.mall.example/" + key;
        // Once the userhead preference holds the URL, the server must have kept the file under the
        // key and set headUrl, and the row's image view must carry the URL as its tag.
        idleUntil(() -> url.equals(SharedPreferenceHandler.getInstance().getString("userhead")));
        assertTrue(server.state.map("qiniuFiles").containsKey(key));
        assertEquals(url, server.state.user(TestSupport.USER_PHONE).info.get("headUrl").getAsString());
        assertEquals(url, ((LGPersonalInfoItemView) info.findViewById(R.id.view_head)).getRightImageView().getTag(R.id.image_manager_url));
    }

    /**
     * The picker opens on year 2000, not the stored 1990. Moving only the year to 1995 saves
     * 1995-03-03, so month and day are not taken from the stored 05-20.
     */
    @Test
    public void theBirthdayPickedOnTheScreenIsSavedOnTheServer() {
        TestSupport.login();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("1990-05-20", ((LGPersonalInfoItemView) info.findViewById(R.id.view_birthday)).getRightText());
        info.findViewById(R.id.view_birthday).performClick();
        NumberPicker year = find(decor(info), NumberPicker.class, null);
        assertEquals(2000, year.getValue());
        year.setValue(1995);
        find(decor(info), Button.class, "确定").performClick();
        idleUntil(() -> "1995-03-03".equals(SharedPreferenceHandler.getInstance().getString("birthDate")));
        assertEquals("1995-03-03", server.state.user(TestSupport.USER_PHONE).info.get("birthDay").getAsString());
        assertEquals("1995-03-03", ((LGPersonalInfoItemView) info.findViewById(R.id.view_birthday)).getRightText());
    }

    /**
     * An unverified user submits a name, an ID number and both ID photos, which are uploaded and
     * shown as thumbnails. A number failing the ID check is refused, and one differing only in its
     * last digit is accepted. After that the server holds the record, authstate is "1", and
     * settings and the status screen show the pending review.
     */
    @Test
    public void realNameIsSubmittedWithBothUploadedIdPhotosAndThenUnderReview() throws Exception {
        TestSupport.login();
        ActivityController<SettingActivity> settingController = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = settingController.get();
        assertEquals("未实名", ((TextView) setting.findViewById(R.id.tv_setting_id_status)).getText().toString());
        setting.findViewById(R.id.rv_setting_id_check).performClick();
        Intent toAuth = shadowOf(setting).getNextStartedActivity();
        assertEquals(RealNameAuthenticationActivity.class.getName(), toAuth.getComponent().getClassName());

        RealNameAuthenticationActivity auth = Robolectric.buildActivity(RealNameAuthenticationActivity.class, toAuth).setup().get();
        ((EditText) auth.findViewById(R.id.et_name)).setText("李明");
        ((EditText) auth.findViewById(R.id.et_card)).setText("110101199003071234");
        // Parallel arrays: index 0 holds the front side's row and thumbnail, index 1 the back's.
        int[] sides = {R.id.rl_start, R.id.rl_end};
        int[] thumbs = {R.id.imgv_id_front, R.id.imgv_id_back};
        for (int i = 0; i < 2; i++) {
            // Idled each round so the previous click's re-enable has run before this side is
            // clicked.
            idle();
            auth.findViewById(sides[i]).performClick();
            ShadowActivity.IntentForResult toSelect = shadowOf(auth).getNextStartedActivityForResult();
            assertEquals(SelectPhotoActivity.class.getName(), toSelect.intent.getComponent().getClassName());
            // what SelectPhotoActivity returns after its crop (the avatar test runs that path)
            String path = photo(i == 0 ? "id_front.jpg" : "id_back.jpg").getPath();
            // The path goes back under the "data" extra, the one the screen reads.
            shadowOf(auth).receiveResult(toSelect.intent, Activity.RESULT_OK, new Intent().putExtra("data", path));
            String key = new File(path).getName();
            // The upload is complete when the server's qiniuFiles map has the file's name as a
            // key; the thumbnail then gets a bitmap.
            idleUntil(() -> server.state.map("qiniuFiles").containsKey(key));
            ImageView thumb = (ImageView) auth.findViewById(thumbs[i]);
            idleUntil(() -> thumb.getDrawable() instanceof BitmapDrawable);
        }
        // Waits until submit is enabled once both photos are in.
        idleUntil(() -> auth.findViewById(R.id.btn_submit).isEnabled());

        auth.findViewById(R.id.btn_submit).performClick();
        // The number ending in 4 is refused by the app's ID check, and the idle after it runs the
        // click re-enable before the retry.
        assertEquals("身份证号码不合法", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) auth.findViewById(R.id.et_card)).setText("110101199003071233");
        auth.findViewById(R.id.btn_submit).performClick();
        idleUntil(auth::isFinishing);
        // The record is keyed by the user's server id, and the back photo's URL ends with its
        // uploaded file name.
        JsonObject record = (JsonObject) server.state.map("idAuth").get(server.state.user(TestSupport.USER_PHONE).id);
        assertEquals("李明", record.get("name").getAsString());
        assertEquals("https://images.store.example/id_back.jpg", record.get("idcardNegative").getAsString());
        assertEquals("1", SharedPreferenceHandler.getInstance().getString("authstate"));

        // The pause and resume cycle refreshes settings, which now shows the pending-review text.
        settingController.pause().resume();
        assertEquals("实名认证待审核", ((TextView) setting.findViewById(R.id.tv_setting_id_status)).getText().toString());
        idle();
        // With a submission pending, the ID row now opens the status screen rather than the form.
        setting.findViewById(R.id.rv_setting_id_check).performClick();
        Intent toStatus = shadowOf(setting).getNextStartedActivity();
        RealNameAuthenticationStatusActivity status = Robolectric.buildActivity(RealNameAuthenticationStatusActivity.class, toStatus).setup().get();
        idleUntil(() -> "李明".equals(((TextView) status.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("110101199003071233", ((TextView) status.findViewById(R.id.tv_card)).getText().toString());
    }

    /**
     * A 3 * 1024 = 3072-byte file in the cache dir shows as 3.00KB, so sizes are counted in units
     * of 1024. Confirming the clear deletes the file, shows 0K and a success toast.
     */
    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        File cached = new File(BaseApplication.getInstance().getCacheDir(), "img_cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) setting.findViewById(R.id.tv_setting_clear_size);
        assertEquals("3.00KB", size.getText().toString());
        setting.findViewById(R.id.rv_setting_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCommonDialogConfirm).performClick();
        // The clear completes through queued work, so the size text is awaited.
        idleUntil(() -> "0K".equals(size.getText().toString()));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!cached.exists());
    }

    /**
     * The version check offers the server's 2.0.0 in an update dialog that closes on its close
     * button. After the server's list is reduced to 1.0.0, the same check only toasts that the app
     * is up to date.
     */
    @Test
    public void aboutUsOffersTheServersNewerVersionElseSaysItIsTheLatest() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rv_setting_aboutus).performClick();
        Intent toAbout = shadowOf(setting).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, toAbout).setup().get();
        assertEquals("当前版本 V1.0.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());

        about.findViewById(R.id.rv_about_check_version).performClick();
        // Waits until the latest dialog is an UpdateVersionDialog, which appears only after the
        // check returns.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        android.app.Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("最新版本： V2.0.0", ((TextView) update.findViewById(R.id.tv_update_version_code)).getText().toString());
        update.findViewById(R.id.imgv_update_version_close).performClick();
        assertTrue(!update.isShowing());

        // Replaces the start map's versions with one entry named 1.0.0, matching the current
        // version shown, so the next check finds nothing newer.
        server.state.map("start").put("versions", new JsonParser().parse(
                "[{\"type\":\"1\",\"versionCode\":1,\"versionName\":\"1.0.0\",\"isForce\":0,\"message\":\"\",\"appAddress\":\"" + server.baseUrl() + "download/lovegomall-1.0.0.apk\"}]"));
        about.findViewById(R.id.rv_about_check_version).performClick();
        idleUntil(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
