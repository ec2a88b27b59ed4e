package com.quavorix.lovegomall.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.LoginBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserInfoBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpNetConfig;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBaseResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Shared support for the Robolectric tests: the stand-in server (once per JVM, on the port the app's
 * settings name), idling the paused main looper until a condition holds, and a logged-in user stored the
 * way LoginModel stores one. Use from a test running under RobolectricTestRunner.
 */
public final class TestSupport {

    /** Seed users of the stand-in server (stubs/server/data/seed.json, "login"). */
    public static final String USER_PHONE = "13800000001";
    public static final String USER2_PHONE = "13800000002";
    public static final String FROZEN_PHONE = "13800000003";
    public static final String PASSWORD = "abc12345";

    /**
     * The wait used by idleUntil(condition).
     */
    private static final long DEFAULT_TIMEOUT_MS = 10_000;

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once per JVM on the port of the app's setting (R.integer.http_server_port,
     * 18089) and returns it. Call from a test (the application must exist).
     */
    public static StubServer server() {
        // The port comes from the app's own resources, so the server and the URLs the app calls
        // agree.
        int port = BaseApplication.getInstance().getResources().getInteger(R.integer.http_server_port);
        // A port given as a system property is kept; the check below then reports any mismatch.
        if (System.getProperty("stubserver.port") == null) {
            System.setProperty("stubserver.port", String.valueOf(port));
        }
        StubServer server = StubServer.start();
        if (server.port() != port) {
            throw new IllegalStateException("stand-in server on " + server.port() + ", the app calls " + port);
        }
        return server;
    }

    /** Starts the server if needed and forgets every change made by earlier tests (users, carts, ...). */
    public static StubServer freshServer() {
        StubServer server = server();
        // reset returns users, carts and the rest to the seed data; this is what keeps the tests
        // independent of each other.
        server.reset();
        return server;
    }

    /** Idles the main looper until {@code condition} holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, DEFAULT_TIMEOUT_MS);
    }

    /**
     * Idles the paused main looper (running what background threads posted to it, e.g. RxJava's
     * observeOn(mainThread)) until {@code condition} holds; throws AssertionError after {@code timeoutMs}.
     */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        // nanoTime is monotonic, so a clock change cannot stretch or cut the deadline.
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (true) {
            // Idling comes before the check, so a result posted just before the deadline still
            // counts.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so the wait can run over by one idle pass plus the 10
            // ms sleep.
            if (System.nanoTime() > deadline) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                // The short sleep gives background threads time to post, instead of spinning the
                // loop.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so callers can still see it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the first seed user in (see {@link #login(String, String)}). */
    public static LoginBean login() {
        return login(USER_PHONE, PASSWORD);
    }

    /**
     * Logs a user in at the stand-in server (password login, through the app's OkHttpInterceptor) and
     * stores the session and profile in SharedPreferenceHandler under the keys LoginModel writes, so
     * BaseApplication.isUserLogin() holds and later requests carry the token. Returns the server's answer.
     */
    public static LoginBean login(String phone, String password) {
        StubServer server = server();
        // Uses the app's client builder, so this login passes through OkHttpInterceptor and is
        // signed like the app's own requests.
        OkHttpClient client = HttpNetConfig.getOKHttpClientBuilder(new ArrayList<InputStream>()).build();
        Request request = new Request.Builder()
                .url(server.baseUrl() + "user/users/login/password")
                .post(new FormBody.Builder().add("accoutNo", phone).add("password", password).build())
                .build();
        OKHttpBaseResult<LoginBean> result;
        // try-with-resources closes the response and frees its connection.
        try (Response response = client.newCall(request).execute()) {
            result = new Gson().fromJson(response.body().string(),
                    new TypeToken<OKHttpBaseResult<LoginBean>>() {
                    }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("login at the stand-in server failed", e);
        }
        // A refusal comes back as an envelope without data, whose errCode and errMsg go into the
        // message.
        if (result == null || result.getData() == null) {
            throw new IllegalStateException("login refused: " + (result == null ? null : result.getErrCode() + " " + result.getErrMsg()));
        }
        store(result.getData());
        return result.getData();
    }

    /** Stores a login answer as LoginModel does (session, token and the user's profile keys). */
    public static void store(LoginBean o) {
        SharedPreferenceHandler sp = SharedPreferenceHandler.getInstance();
        // Keys must match the ones LoginModel writes, because isUserLogin and the request headers
        // read them.
        sp.setString("sessionId", o.getSessionId());
        sp.setString("token", o.getToken());
        UserInfoBean u = o.getUserInfoBean();
        // A login answer without a profile stores only the session and token.
        if (u != null) {
            sp.setString("lovegoId", u.getLoveId());
            sp.setString("name", u.getUiName());
            sp.setString("nickName", u.getUiNickname());
            sp.setString("phone", u.getUiCellphone());
            sp.setString("sex", u.getUiSex());
            sp.setString("birthDate", u.getUiBirthdate());
            sp.setString("userhead", u.getUeHeadimageurl());
            sp.setString("weixinCode", u.getBindWeChatId());
            sp.setString("role", u.getRoleType());
            sp.setString("email", u.getUiEmail());
            sp.setString("authstate", u.getAuthState());
            // defaultAdd is written only when there is an address; an earlier value is left as it
            // was.
            if (u.getShopAddressBean() != null) {
                sp.setString("defaultAdd", new Gson().toJson(u.getShopAddressBean()));
            }
        }
    }

    /** Forgets the stored login (token and session), as after a logout. */
    public static void logout() {
        // Values are set to empty rather than removed. The other profile keys written by store()
        // stay.
        SharedPreferenceHandler.getInstance().setString("token", "");
        SharedPreferenceHandler.getInstance().setString("sessionId", "");
        SharedPreferenceHandler.getInstance().setString("lovegoId", "");
    }
}
