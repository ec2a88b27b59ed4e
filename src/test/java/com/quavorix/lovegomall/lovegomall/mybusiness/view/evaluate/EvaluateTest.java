/*
 * Drives the product review tabs and the order review screen under Robolectric, against a fresh
 * stub server with a logged-in user. Each test builds a real activity and polls the main looper
 * with idleUntil until the adapter counts, toasts or finishing state it waits for appear. It then
 * asserts on the screen and on the "reviews" list in the stub server's state, which is where
 * written reviews are stored and where the paging test seeds extra ones. The three review-writing
 * tests share openReport, which first asks the server for a finished order through the app's own
 * HTTP client.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.RedpMallTest;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpNetConfig;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.io.InputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The reviews of a product (from the detail's review summary) and writing the reviews of an order. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    /**
     * Replaced for every test; its state lists are both seeded and inspected by the tests.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server is replaced before logging in, so each test starts from the seed data with an
        // empty "reviews" list, as the tests that assert its size rely on.
        server = TestSupport.freshServer();
        TestSupport.login();
    }

    /** Lets ButterKnife's click debouncing (re-enabled through the main looper) settle before the next test. */
    @After
    public void tearDown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts rows through the adapter rather than the laid-out children, so rows not yet bound
     * still count. A list with no adapter yet counts as zero, so idleUntil can poll it before any
     * data has arrived.
     */
    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void theReviewTabsOfAProductListWhatTheServerHas() {
        // The detail screen takes its product through the "ProductBean" extra; only the id is set
        // here, and product 2001 is one the stub server answers for.
        LGProductBean bean = new LGProductBean();
        bean.setProId("2001");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("ProductBean", bean);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        View top = a.findViewById(R.id.fview_product_top);
        // Waiting for the middle tab's label with a count of 1 in the top fragment means the
        // review summary has arrived and been bound.
        idleUntil(() -> "中评 1".equals(((TextView) top.findViewById(R.id.tv_evaluate_middle)).getText().toString()));

        // Clicking the summary's middle tab shows the review fragment, filtered down to the single
        // middle review.
        top.findViewById(R.id.tv_evaluate_middle).performClick();
        View evaluate = a.findViewById(R.id.fview_product_evaluate);
        View list = evaluate.findViewById(R.id.recy_goodlist);
        idleUntil(() -> evaluate.getVisibility() == View.VISIBLE && count(list) == 1);

        // the middle tab again goes back to all reviews
        evaluate.findViewById(R.id.tv_evaluate_middle).performClick();
        // Clicking the already chosen tab drops the filter, and the count of 4 is every review of
        // this product in the seed data.
        idleUntil(() -> count(list) == 4);
        // The navigate tab filters the list down to one row again.
        evaluate.findViewById(R.id.tv_evaluate_navigate).performClick();
        idleUntil(() -> count(list) == 1);
    }

    @Test
    public void pullingUpTheReviewListLoadsTheNextPage() {
        // seven more reviews of product 2001 (spu 201) written by users: eleven in all, two pages of ten
        java.util.List<Object> written = server.state.list("reviews");
        // Each seeded review carries the same spuId, score 5, a user nick, a creation time and
        // content.
        for (int i = 1; i <= 7; i++) {
            JsonObject review = new JsonObject();
            review.addProperty("spuId", "201");
            review.addProperty("userNick", "用户" + i);
            review.addProperty("score", 5);
            review.addProperty("createTime", "2026-12-0" + i);
            review.addProperty("content", "第" + i + "条评价");
            written.add(review);
        }
        LGProductBean bean = new LGProductBean();
        bean.setProId("2001");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("ProductBean", bean);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        View top = a.findViewById(R.id.fview_product_top);
        // A total of 11 is the four seeded reviews plus the seven added above, which proves the
        // added ones are counted.
        idleUntil(() -> "(11)".equals(((TextView) top.findViewById(R.id.tv_evaluate_total)).getText().toString()));

        top.findViewById(R.id.line_evaluate_to_more).performClick();
        View evaluate = a.findViewById(R.id.fview_product_evaluate);
        RecyclerView list = (RecyclerView) evaluate.findViewById(R.id.recy_goodlist);
        // The first page holds ten of the eleven reviews.
        idleUntil(() -> count(list) == 10);
        // The scroll is repeated inside the poll because rows lay out as the list moves; polling
        // stops once the list can't scroll further down, so the pull-up below acts at the list's
        // end.
        idleUntil(() -> {
            list.scrollBy(0, 1000); // to the end of the list
            return !list.canScrollVertically(1);
        });

        // Reuses RedpMallTest's pull-up gesture on the review fragment's refresh layout.
        RedpMallTest.pullUp(evaluate.findViewById(R.id.sr_filter_refresh));

        // The second page brings the last review: 10 + 1 = 11.
        idleUntil(() -> count(list) == 11);
    }

    /** The id of the user's finished order, as the order list hands it to the review screen. */
    private String finishedOrderId() throws Exception {
        // through the app's client, which adds the stored login's token
        OkHttpClient client = HttpNetConfig.getOKHttpClientBuilder(new ArrayList<InputStream>()).build();
        // Posts the same form the order list sends: state 0, first page, up to 20 orders.
        Request request = new Request.Builder().url(server.baseUrl() + "order/orders/queryOrderByPage")
                .post(new FormBody.Builder().add("state", "0").add("currentPage", "1").add("pageSize", "20").build()).build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = client.newCall(request).execute()) {
            JsonObject data = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            for (JsonElement e : data.getAsJsonArray("records")) {
                JsonObject o = e.getAsJsonObject();
                // Takes the first record whose orderStatus is 4; if none of the first 20 orders
                // has it, the loop ends and the method throws.
                if (o.get("orderStatus").getAsInt() == 4) {
                    return o.get("id").getAsString();
                }
            }
        }
        throw new AssertionError("no finished order");
    }

    /**
     * Opens the review screen for that order. The wait requires the adapter row and a laid-out
     * child view, because the tests read the row through getChildAt(0).
     */
    private ReportEvaluateAvtivity openReport() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReportEvaluateAvtivity.class);
        intent.putExtra("orderId", finishedOrderId());
        ReportEvaluateAvtivity a = Robolectric.buildActivity(ReportEvaluateAvtivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_report_evaluate);
        idleUntil(() -> count(list) == 1 && list.getChildCount() == 1);
        return a;
    }

    @Test
    public void writesTheReviewOfAFinishedOrder() throws Exception {
        ReportEvaluateAvtivity a = openReport();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_report_evaluate);
        View row = list.getChildAt(0);
        assertEquals("蓝牙耳机", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());

        ((EditText) row.findViewById(R.id.edit_report_evaluate_msg)).setText("降噪很好，戴着舒服");
        // The title bar's right text submits the reviews.
        a.findViewById(R.id.tv_right).performClick();

        // The screen finishing marks a successful submit; only then are the toast and the stored
        // record checked.
        idleUntil(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        java.util.List<Object> written = server.state.list("reviews");
        assertEquals(1, written.size());
        JsonObject review = (JsonObject) written.get(0);
        assertEquals("降噪很好，戴着舒服", review.get("content").getAsString());
        // The stars were never touched, so 5 is the score the screen sends by default.
        assertEquals(5, review.get("score").getAsInt());
        // Without the anonymous option, the stored nickname is the logged-in user's.
        assertEquals("小明", review.get("userNick").getAsString());
    }

    @Test
    public void threeStarsWrittenAnonymously() throws Exception {
        ReportEvaluateAvtivity a = openReport();
        View row = ((RecyclerView) a.findViewById(R.id.recy_report_evaluate)).getChildAt(0);
        View stars = row.findViewById(R.id.rb_goods_evaluate);
        // The stars split the width into five equal parts, so 2.5/5 of it is the middle of the
        // third part. For example, a width of 500 gives x = 250, inside 200 to 300. y is the
        // vertical middle.
        float x = stars.getWidth() * 2.5f / 5, y = stars.getHeight() / 2f; // on the third star
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap, which the rating bar turns
        // into a rating of 3.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Turning the anonymous option on makes the stored nickname the anonymous label instead of
        // the user's.
        row.findViewById(R.id.rel_is_anonymous_eval).performClick();
        ((EditText) row.findViewById(R.id.edit_report_evaluate_msg)).setText("音质一般");

        a.findViewById(R.id.tv_right).performClick();

        idleUntil(a::isFinishing);
        JsonObject review = (JsonObject) server.state.list("reviews").get(0);
        assertEquals(3, review.get("score").getAsInt());
        assertEquals("匿名用户", review.get("userNick").getAsString());
    }

    @Test
    public void anEmptyReviewIsRefusedAndTheScreenStays() throws Exception {
        ReportEvaluateAvtivity a = openReport();

        // Submits with the message field left empty.
        a.findViewById(R.id.tv_right).performClick();

        idleUntil(() -> "评价内容不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused submit leaves the screen open and stores nothing.
        assertTrue(!a.isFinishing());
        assertTrue(server.state.list("reviews").isEmpty());
    }
}
