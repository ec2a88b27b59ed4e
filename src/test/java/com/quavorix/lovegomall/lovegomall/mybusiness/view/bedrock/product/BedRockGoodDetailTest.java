/*
 * Robolectric tests of the virtual product detail screen, logged in against a fresh stub server.
 * open() starts BedRockGoodDetailActivity with a product bean holding only the product id and
 * waits until the loaded subtitle is shown. Ticket tests open the buy popup and work its spec
 * tags, ticket counters and selected list. orderStarted() checks that a BRSubmitActivity was
 * started and returns the LGBRSubmitData it was given. Other tests cover suites, sale areas,
 * customer service, sharing and the collect toggle, which is checked in the stub server's state.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.order.BRSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A virtual product (BedRockGoodDetailActivity): choosing tickets or a suite, on to the order; collect, customer service, share. */
@RunWith(RobolectricTestRunner.class)
public class BedRockGoodDetailTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login();
    }

    /** Lets ButterKnife's click debouncing (re-enabled through the main looper) settle before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Product "3002" is opened with its expected subtitle, and open() uses that text as the sign
     * that loading is done.
     */
    private static BedRockGoodDetailActivity open(String productId) {
        return open(productId, "面值120元，全国门店通用");
    }

    /**
     * Only the id is set on the bean, so everything the screen shows has to come from the server.
     * The wait ends once the detail text matches the given subtitle.
     */
    private static BedRockGoodDetailActivity open(String productId, String subtitle) {
        LGProductBean bean = new LGProductBean();
        bean.setProId(productId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BedRockGoodDetailActivity.class);
        intent.putExtra("ProductBean", bean);
        BedRockGoodDetailActivity a = Robolectric.buildActivity(BedRockGoodDetailActivity.class, intent).setup().get();
        idleUntil(() -> subtitle.equals(((TextView) a.findViewById(R.id.tv_goods_detail)).getText().toString()));
        return a;
    }

    /**
     * The popup is taken before idling, then the looper runs so its lists are bound before the
     * test touches them.
     */
    private static PopupWindow openTickets(BedRockGoodDetailActivity a) {
        a.findViewById(R.id.btn_virsual_buy).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        return pop;
    }

    /** Waits until the detail has started the virtual order (BRSubmitActivity) and returns what it hands on. */
    private static LGBRSubmitData orderStarted(BedRockGoodDetailActivity a) {
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BRSubmitActivity.class.getName(), next.getComponent().getClassName());
        // The order data travels as a Serializable extra under "LGBRSubmitData".
        return (LGBRSubmitData) next.getSerializableExtra("LGBRSubmitData");
    }

    @Test
    public void anEmptyListIsRefusedAndTheChosenTicketsGoOnToTheOrder() {
        BedRockGoodDetailActivity a = open("3002");
        PopupWindow pop = openTickets(a);

        pop.getContentView().findViewById(R.id.btn_virtual_buy).performClick();
        assertEquals("您的清单中没有有效商品，请添加", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        // the ticket count starts at what the price buys (one 120-yuan ticket); adding puts it in the list
        pop.getContentView().findViewById(R.id.btn_virtual_add).performClick();
        RecyclerView selected = (RecyclerView) pop.getContentView().findViewById(R.id.recy_param_selected_list);
        assertEquals(1, selected.getAdapter().getItemCount());
        assertEquals("共1件商品", ((TextView) pop.getContentView().findViewById(R.id.tv_virtual_total_num)).getText().toString());

        pop.getContentView().findViewById(R.id.btn_virtual_buy).performClick();
        LGBRSubmitData order = orderStarted(a);
        // The ticket line carries the product's own id as its SKU id, and its inventory type is 0.
        assertEquals("3002", order.getRockOrderSkuDtos().get(0).getSkuId());
        assertEquals(0, order.getRockOrderSkuDtos().get(0).getHasInventoryType());
    }

    @Test
    public void aCombinationWithNoSkuIsRefusedAndASoldOneIsStillChosen() {
        BedRockGoodDetailActivity a = open("3004", "50元日场、夜场，100元午夜场");
        PopupWindow pop = openTickets(a);
        RecyclerView specs = (RecyclerView) pop.getContentView().findViewById(R.id.recy_param_spec);
        // Row 1 of the spec list must be laid out before its tags can be clicked.
        idleUntil(() -> specs.findViewHolderForAdapterPosition(1) != null);

        tag(specs, 0, 1).performClick(); // 100元: sold neither with 日场 nor with 夜场
        tag(specs, 1, 1).performClick(); // 夜场, with the 50元 still chosen
        shadowOf(Looper.getMainLooper()).idle();

        // The product name reflects the combination that ended up selected: the 50元 tag with 夜场.
        assertEquals("电影兑换券 50元 夜场", ((TextView) pop.getContentView().findViewById(R.id.tv_virtual_pro_name)).getText().toString());
    }

    /** The tag at {@code position} in spec row {@code row} of the popup. */
    private static View tag(RecyclerView specs, int row, int position) {
        return ((android.view.ViewGroup) specs.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.id_flowlayout)).getChildAt(position);
    }

    @Test
    public void aTicketCountOfNoneCannotBeAdded() {
        BedRockGoodDetailActivity a = open("3002");
        PopupWindow pop = openTickets(a);
        RecyclerView tickets = (RecyclerView) pop.getContentView().findViewById(R.id.recy_param_ticket);
        idleUntil(() -> tickets.findViewHolderForAdapterPosition(0) != null);
        // With the starting count of one ticket, the add button is enabled.
        assertTrue(pop.getContentView().findViewById(R.id.btn_virtual_add).isEnabled());

        tickets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_jian).performClick(); // 1 -> 0
        shadowOf(Looper.getMainLooper()).idle();

        // At a count of 0 the add button is disabled, so an empty ticket line cannot be put in the
        // list.
        assertFalse(pop.getContentView().findViewById(R.id.btn_virtual_add).isEnabled());
    }

    @Test
    public void choosingASuiteGoesOnToItsOrder() {
        BedRockGoodDetailActivity a = open("3002");
        a.findViewById(R.id.layout_product_component).performClick();
        // The wait checks for the suite list inside the popup, since the latest popup is not the
        // suite popup until its content is shown.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recy_suite_goods) != null);
        RecyclerView suites = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recy_suite_goods);
        idleUntil(() -> suites.findViewHolderForAdapterPosition(0) != null);

        suites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_suite_pay).performClick();

        LGBRSubmitData order = orderStarted(a);
        // The order line carries the chosen suite's activity id.
        assertEquals("901", order.getRockOrderSkuDtos().get(0).getSuitActivity());

        // folded, the suite shows the picture of each SKU, three to a row (the seed's one in the first column)
        suites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_suite_house_spread).performClick();
        // The holder is checked for null on every pass, because spreading the suite rebinds the
        // list and the holder can be briefly missing.
        idleUntil(() -> {
            View pic = suites.findViewHolderForAdapterPosition(0) == null ? null
                    : suites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgv_goods_pic_left);
            return pic != null && pic.isShown();
        });
    }

    @Test
    public void theSaleAreasListTheProvincesAndTheirCities() {
        BedRockGoodDetailActivity a = open("3002");
        TextView area = (TextView) a.findViewById(R.id.tv_product_area);
        assertEquals("查看可售的区域", area.getText().toString());

        a.findViewById(R.id.layout_product_sale_area).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idleUntil(() -> row(pop, "广东省") != null);
        row(pop, "广东省").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pop.findViewById(R.id.tv_sure).performClick();

        // The area line joins the chosen province's cities with "；" inside full-width brackets.
        assertEquals("广东省（广州市；深圳市）", area.getText().toString());
    }

    /** The top of the sale-area row named {@code name} in the popup's index list. */
    private static View row(View v, String name) {
        if (v.getId() == R.id.rv_sale_area_top
                && name.equals(((TextView) v.findViewById(R.id.tv_name)).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void customerServiceAndShare() {
        BedRockGoodDetailActivity a = open("3002");

        a.findViewById(R.id.tv_customer).performClick(); // the chat service stand-in: not available
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.imgv_prodetail_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(LGShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("自助餐代金券", share.getStringExtra("title_key"));
        // Only the id and exchange type are checked in the share URL; the part after mobRefer= is
        // not.
        assertTrue(share.getStringExtra("url_key").contains("detail/?id=3002&exchangeType=2&mobRefer="));
    }

    @Test
    public void collectsAndUncollects() {
        BedRockGoodDetailActivity a = open("3002");
        // The list the stub server keeps for user 101's collections. The test relies on it
        // changing as requests arrive, and waits on it rather than on the screen.
        java.util.List<Object> collected = TestSupport.server().state.list("collect:101");

        // The same button toggles, so the first click adds "3002" and the second removes it,
        // leaving the list empty.
        a.findViewById(R.id.tv_collect).performClick();
        idleUntil(() -> collected.contains("3002"));
        a.findViewById(R.id.tv_collect).performClick();
        idleUntil(collected::isEmpty);
    }
}
