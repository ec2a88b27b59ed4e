/*
 * Checks the request signing and common headers that the app's OkHttp client builder applies, one
 * test per request kind: a GET with a query, a form POST and a JSON POST. Each test sends through
 * send(), which appends a capturing interceptor after the builder's own, so the request is seen
 * after they have changed it and no network call is made. The expected signValue is rebuilt with
 * md5Upper from the parameters as the test expects them to be signed, followed by "&key=" and
 * RequestMapUtils.SIGN_KEY.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signValue and common headers that OkHttpInterceptor adds to each kind of request. */
@RunWith(RobolectricTestRunner.class)
public class RequestSignatureTest {

    /**
     * The last request caught by send(); each call overwrites it.
     */
    private Request sent;

    /** Sends through the app's client builder; the request is caught after the interceptor, not sent. */
    private Request send(Request request) throws Exception {
        OkHttpClient client = HttpNetConfig.getOKHttpClientBuilder(new ArrayList<InputStream>())
                .addInterceptor(chain -> {
                    // Application interceptors run in the order they were added, so this one sees
                    // the headers the builder's interceptors already set. Returning a response
                    // without calling chain.proceed means nothing ever connects to port 1.
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                })
                .build();
        // execute() runs the chain on this thread, so sent is set when it returns; close()
        // releases the fake body.
        client.newCall(request).execute().close();
        return sent;
    }

    private static String md5Upper(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, d) reads the digest as a positive number. %032X pads it to 32 uppercase
        // hex digits, so a digest starting with byte 0x0A still gives "0A…" rather than dropping
        // the zero.
        return String.format("%032X", new BigInteger(1, d));
    }

    @Test
    public void getSignsSortedDecodedQueryAndCarriesSessionHeaders() throws Exception {
        // Stored so the interceptor can copy them into the token and sessionId headers asserted
        // below.
        SharedPreferenceHandler.getInstance().setString("token", "tk1");
        SharedPreferenceHandler.getInstance().setString("sessionId", "sid1");

        Request r = send(new Request.Builder().url("http://127.0.0.1:1/search/search/goods?keyword=%E6%89%8B%E6%9C%BA&currentPage=1").build());

        // The expected input has the parameters sorted by name (currentPage before keyword), with
        // keyword percent-decoded to 手机.
        assertEquals(md5Upper("currentPage=1&keyword=手机&key=" + RequestMapUtils.SIGN_KEY), r.header("signValue"));
        assertEquals("2", r.header("platform"));
        assertEquals("tk1", r.header("token"));
        assertEquals("sid1", r.header("sessionId"));
        assertEquals("com.quavorix.lovegomall", r.header("appName"));
        // The timestamp differs on every run, so only its presence is checked.
        assertFalse(r.header("timestamp").isEmpty());

        // without query parameters a GET is not signed
        assertEquals("", send(new Request.Builder().url("http://127.0.0.1:1/user/users").build()).header("signValue"));
    }

    @Test
    public void formPostSignsSortedEncodedFields() throws Exception {
        RequestBody form = new FormBody.Builder().add("password", "a b").add("accoutNo", "13800000001").build();

        Request r = send(new Request.Builder().url("http://127.0.0.1:1/user/users/login/password").post(form).build());

        // The fields are again sorted by name, but the password keeps its encoded form "a%20b",
        // unlike the decoded GET value.
        assertEquals(md5Upper("accoutNo=13800000001&password=a%20b&key=" + RequestMapUtils.SIGN_KEY), r.header("signValue"));
    }

    @Test
    public void jsonPostSignsTheWholeBodyAndLeavesItIntact() throws Exception {
        String json = "{\"mobile\":\"13800000001\",\"password\":\"x\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Request r = send(new Request.Builder().url("http://127.0.0.1:1/user/users/regis/mobile").post(body).build());

        // A JSON body is signed as its raw text, with no sorting or splitting into fields.
        assertEquals(md5Upper(json + "&key=" + RequestMapUtils.SIGN_KEY), r.header("signValue"));
        okio.Buffer buffer = new okio.Buffer();
        // Reads the sent body back to show that the interceptor's reading of it left the same
        // bytes in the request.
        r.body().writeTo(buffer);
        assertEquals(json, buffer.readUtf8());
    }
}
