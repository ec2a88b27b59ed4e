/*
 * Passes one failure at a time to HttpExceptionEngine.handleException and checks the error code
 * and display message of the HttpRequestException it returns. HTTP status failures map to "1003"
 * with a message per status. A JSON parse failure maps to "1001", a refused connection to "1002",
 * and an IllegalArgumentException to "1003". An unlisted exception maps to "1000" with its own
 * message appended. Server HttpExceptions keep their code and message, except session codes
 * "30013" and "20014" and frozen code "33150", which blank the message; when a session exists they
 * also log out and start MainActivity with a marker extra.
 */
package com.quavorix.lovegomall.lovegomall.mycore.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParseException;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

/** HttpExceptionEngine: how each failure becomes the code and message the screens show. */
@RunWith(RobolectricTestRunner.class)
public class HttpExceptionEngineTest {

    /**
     * Wraps a retrofit HttpException built from an error response with the given status and a
     * throwaway text body.
     */
    private static HttpRequestException status(int code) {
        return HttpExceptionEngine.handleException(new retrofit2.adapter.rxjava.HttpException(
                Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "x"))));
    }

    /**
     * Activities started from the application context queue on the application's shadow, not on an
     * activity's.
     */
    private static Intent nextStarted() {
        return shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
    }

    /**
     * Stores a token, an id and a cart count so there is a session for the engine to clear.
     * Afterwards lovegoId must read "" and cartProNum "0".
     */
    private static void loggedIn() {
        SharedPreferenceHandler.getInstance().setString("token", "tk");
        SharedPreferenceHandler.getInstance().setString("lovegoId", "LG101");
        SharedPreferenceHandler.getInstance().setString("cartProNum", "3");
    }

    @Test
    public void httpStatusesMapTo1003WithTheirMessages() {
        assertEquals("1003", status(403).getErrcode());
        assertEquals("没有获取到网络请求权限", status(401).getDisplayMessage());
        assertEquals("连接超时，请重试", status(404).getDisplayMessage());
        assertEquals("网络异常，请重试", status(504).getDisplayMessage());
        assertEquals("网络异常，连接服务器失败，请重试（502)", status(502).getDisplayMessage());
    }

    @Test
    public void sessionExpiredWhileLoggedInClearsTheUserAndReopensMain() {
        // Both codes take the same path; loggedIn runs again each round because the first round
        // clears the session.
        for (String code : new String[]{"30013", "20014"}) {
            loggedIn();
            HttpRequestException ex = HttpExceptionEngine.handleException(new HttpException(code, "请重新登录"));

            assertEquals(code, ex.getErrcode());
            assertEquals("", ex.getDisplayMessage());
            assertTrue(!BaseApplication.getInstance().isUserLogin());
            assertEquals("", SharedPreferenceHandler.getInstance().getString("lovegoId"));
            assertEquals("0", SharedPreferenceHandler.getInstance().getString("cartProNum"));
            Intent intent = nextStarted();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("isErrorLogin", false));
            // The new-task flag is required because the start comes from the application context
            // rather than an activity.
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void frozenAccountReopensMainMarkedFrozen() {
        loggedIn();
        HttpRequestException ex = HttpExceptionEngine.handleException(new HttpException("33150", "您的账号已被冻结"));

        assertEquals("33150", ex.getErrcode());
        assertEquals("", ex.getDisplayMessage());
        assertTrue(nextStarted().getBooleanExtra("isAccountFrozen", false));
        assertTrue(!BaseApplication.getInstance().isUserLogin());
    }

    @Test
    public void sessionCodesWhenLoggedOutOnlyBlankTheMessage() {
        // Without loggedIn there is no session, so the message is blanked but no activity is
        // started.
        HttpRequestException ex = HttpExceptionEngine.handleException(new HttpException("20014", "登录已失效"));

        assertEquals("", ex.getDisplayMessage());
        assertNull(nextStarted());
    }

    @Test
    public void otherServerCodesKeepCodeAndMessage() {
        HttpRequestException ex = HttpExceptionEngine.handleException(new HttpException("20005", "账号或密码错误"));

        assertEquals("20005", ex.getErrcode());
        assertEquals("账号或密码错误", ex.getDisplayMessage());
    }

    @Test
    public void parseNetworkAndUnknownErrors() {
        HttpRequestException parse = HttpExceptionEngine.handleException(new JsonParseException("bad"));
        assertEquals("1001", parse.getErrcode());
        assertEquals("数据解析错误", parse.getDisplayMessage());

        HttpRequestException down = HttpExceptionEngine.handleException(new ConnectException("refused"));
        assertEquals("1002", down.getErrcode());
        assertEquals("网络中断，请检查您的网络状态", down.getDisplayMessage());

        assertEquals("连接超时，请检查您的网络状态",
                HttpExceptionEngine.handleException(new SocketTimeoutException()).getDisplayMessage());
        assertEquals("1003", HttpExceptionEngine.handleException(new IllegalArgumentException()).getErrcode());

        // IllegalStateException is not one of the mapped types, so it lands in the 1000 branch:
        // the fixed text, a newline, then "boom".
        HttpRequestException other = HttpExceptionEngine.handleException(new IllegalStateException("boom"));
        assertEquals("1000", other.getErrcode());
        assertEquals("请求数据失败，请稍后重试\nboom", other.getDisplayMessage());
    }
}
