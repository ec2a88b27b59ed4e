/*
 * Calls OKHttpBSHandler request methods against the server prepared in setUp, then idles the main
 * looper until an HttpObserver has received a value or an error. The three AtomicReference fields
 * record what arrived and on which thread; JUnit builds a new instance per test, so they start
 * empty each time. A success envelope delivers only its data object, on the main thread. An error
 * envelope reaches onError as an HttpRequestException carrying the server's code and message. A
 * session replaced by another login also ends the app's session and starts the main screen.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserAccountInfoBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;
import stubserver.StubServer;

/** OKHttpBSHandler against the stand-in server: envelopes unwrapped on the main thread, failures as HttpRequestException. */
@RunWith(RobolectricTestRunner.class)
public class OKHttpBSHandlerTest {

    /**
     * Value from onNext; a null payload is stored as the string "null" so a successful empty
     * answer still ends the wait.
     */
    private final AtomicReference<Object> next = new AtomicReference<>();
    private final AtomicReference<HttpRequestException> error = new AtomicReference<>();
    /**
     * Thread that ran the last callback, compared with the main looper's thread.
     */
    private final AtomicReference<Thread> deliveredOn = new AtomicReference<>();

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /**
     * Subscribes and pumps the looper until one callback has fired. onError already receives the
     * mapped HttpRequestException, and onCompleted is ignored because onNext alone ends the wait.
     */
    private <T> void await(Observable<T> observable) {
        observable.subscribe(new HttpObserver<T>() {
            @Override
            protected void onError(HttpRequestException ex) {
                deliveredOn.set(Thread.currentThread());
                error.set(ex);
            }

            @Override
            public void onNext(T t) {
                deliveredOn.set(Thread.currentThread());
                next.set(t == null ? "null" : t);
            }

            @Override
            public void onCompleted() {
            }
        });
        TestSupport.idleUntil(() -> next.get() != null || error.get() != null);
    }

    @Test
    public void successEnvelopeDeliversItsDataOnTheMainThread() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");

        await(OKHttpBSHandler.getInstance().getAppLatestVersion(map));

        assertNull(error.get());
        assertTrue(next.get() instanceof AppVersionBean);
        // assertSame on the thread checks that delivery was moved to the main thread, not left on
        // the thread that ran the request.
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get());
    }

    @Test
    public void errorEnvelopeBecomesHttpRequestExceptionWithServerCodeAndMessage() {
        Map<String, String> map = new HashMap<>();
        // The registered phone with a wrong password makes the server answer with an error
        // envelope, code 20005.
        map.put("accoutNo", TestSupport.USER_PHONE);
        map.put("password", "wrong-password");

        await(OKHttpBSHandler.getInstance().loginByPhonePwd(map));

        assertNull(next.get());
        assertEquals("20005", error.get().getErrcode());
        assertEquals("账号或密码错误", error.get().getDisplayMessage());
    }

    @Test
    public void loginReplacedElsewhereEndsTheSessionInTheApp() {
        TestSupport.login();
        StubServer server = TestSupport.server();
        // Logging the same user in again on the server leaves the app's stored token outdated, so
        // the next user-info call is answered with 30013.
        server.state.login(server.state.user(TestSupport.USER_PHONE)); // the same account logs in on another device

        await(OKHttpBSHandler.getInstance().usercenterGetUserInfo());

        assertEquals("30013", error.get().getErrcode());
        assertFalse(BaseApplication.getInstance().isUserLogin());
        Intent main = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("isErrorLogin", false));
    }

    @Test
    public void loggedInRequestCarriesTheStoredToken() {
        TestSupport.login();

        await(OKHttpBSHandler.getInstance().usercenterGetUserInfo());

        assertNull(error.get());
        // The cast fails the test if the delivered data is not a UserAccountInfoBean.
        assertNotNull((UserAccountInfoBean) next.get());
    }
}
