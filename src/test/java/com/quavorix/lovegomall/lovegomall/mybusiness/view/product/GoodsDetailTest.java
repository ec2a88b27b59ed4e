/*
 * Drives the product detail screen end to end under Robolectric: each test starts from a fresh
 * StubServer state with a logged-in user, opens the activity with a product id, waits for the
 * server data to reach the views, then taps views or popups and checks the text, visibility,
 * toasts, preferences or started intents that follow. The open, text, choose, find and position
 * helpers are shared across tests, and open and product are static so SeeBigPicTest can reuse
 * them. Popups are reached through the application shadow's latest popup window, so each popup
 * lookup must come after the click that opens it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The product detail (GoodsDetailActivity) as the home page opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Kept only so collected() can read the server's stored state; each setUp replaces it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server is reset before login so every test starts with the same products,
        // collections and addresses; tests needing a logged-out user call logout afterwards.
        server = TestSupport.freshServer();
        TestSupport.login();
    }

    /** Lets ButterKnife's click debouncing (re-enabled through the main looper) settle before the next test. */
    @After
    public void tearDown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the detail as its callers do: a ProductBean with the product id, then waits for the detail. */
    static GoodsDetailActivity open(String productId) {
        // Only the product id is filled in the bean; the activity is expected to fetch everything
        // else from the server.
        LGProductBean bean = new LGProductBean();
        bean.setProId(productId);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("ProductBean", bean);
        // setup() drives create, start and resume, so loading has started by the time idleUntil
        // begins polling.
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The description text is the signal that the detail response has been applied; other
        // fields such as the evaluation count may still be empty when this returns.
        idleUntil(() -> text(activity, R.id.tv_goods_detail).length() > 0);
        return activity;
    }

    static String text(android.app.Activity a, int id) {
        TextView v = (TextView) a.findViewById(id);
        // Yields "" for a missing view or null text, so idleUntil predicates can compare strings
        // before the view is filled without throwing.
        return v == null || v.getText() == null ? "" : v.getText().toString();
    }

    private List<Object> collected() {
        // The product ids the server holds under the "collect:101" key; collect and uncollect
        // tests read it to see what the taps changed on the server side.
        return server.state.list("collect:101");
    }

    @Test
    public void showsTheProductTheServerDescribes() {
        GoodsDetailActivity a = open("2001");
        // open only waits for the description, so the evaluation count "(4)" is awaited separately
        // before any assertion reads it.
        idleUntil(() -> "(4)".equals(text(a, R.id.tv_evaluate_total)));

        assertTrue(text(a, R.id.tv_goods_name).contains("不锈钢保温杯"));
        assertEquals("316不锈钢内胆，12小时长效保温", text(a, R.id.tv_goods_detail));
        assertTrue(text(a, R.id.tv_current_price).contains("89"));
        assertTrue(text(a, R.id.tv_product_param).contains("银色"));
        assertEquals("(4)", text(a, R.id.tv_evaluate_total));
        assertEquals("好评 2", text(a, R.id.tv_evaluate_good));
        assertTrue(text(a, R.id.tv_product_activity_dis).length() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_pay).getVisibility());

        // the detail page below: the product's description in the web view
        android.webkit.WebView below = (android.webkit.WebView) a.findViewById(R.id.wv_product_detail);
        // The shadow reports null until the page calls loadDataWithBaseURL, so the wait ends once
        // the description HTML has been handed to the web view.
        idleUntil(() -> shadowOf(below).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(below).getLastLoadDataWithBaseURL().data.contains("不锈钢保温杯：双层真空，316不锈钢内胆。"));

        // a combined product (组合商品): its parts under it, its SKUs as the specs to choose
        GoodsDetailActivity combined = open("2201");
        // Opening a second activity in the same test works because open builds a fresh instance;
        // the first stays alive but is no longer used.
        View parts = combined.findViewById(R.id.line_goods_detail_child_good);
        idleUntil(() -> parts.getVisibility() == View.VISIBLE);
        assertEquals(java.util.Arrays.asList("组合商品", "蓝牙耳机 白色", "不锈钢保温杯 银色 500ml"),
                UserCentreUi.texts(parts));
        combined.findViewById(R.id.layout_product_param).performClick();
        // This is the spec popup opened by the click just above; its RecyclerView holds one row
        // per spec, and row 0 here lists the combined product's SKUs.
        android.support.v7.widget.RecyclerView specs = (android.support.v7.widget.RecyclerView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.recy_param);
        idleUntil(() -> specs.findViewHolderForAdapterPosition(0) != null);
        View skus = specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_flowlayout);
        assertEquals(java.util.Arrays.asList("白色耳机+保温杯", "黑色耳机+两只保温杯"), UserCentreUi.texts(skus));
        UserCentreUi.click(skus, "黑色耳机+两只保温杯");
        // startsWith leaves room for the count suffix the label appends after the chosen spec, as
        // in "白色+M x 1" elsewhere.
        assertTrue(text(combined, R.id.tv_product_param).startsWith("黑色耳机+两只保温杯"));
    }

    @Test
    public void collectsAndUncollects() {
        GoodsDetailActivity a = open("2001");

        // The first tap collects and the second, after the success toast, uncollects; the order
        // matters because the same view toggles.
        a.findViewById(R.id.tv_collect).performClick();
        idleUntil(() -> "收藏商品成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected().contains("2001"));

        a.findViewById(R.id.tv_collect).performClick();
        // Success is judged by the server's stored list emptying, not by a toast.
        idleUntil(() -> collected().isEmpty());
    }

    @Test
    public void addsToTheCartTheCountFollowsAndTheCartButtonOpensIt() {
        GoodsDetailActivity a = open("2002");
        // Resetting the stored cart count after open makes the badge start from zero, so a single
        // add shows exactly "1".
        SharedPreferenceHandler.getInstance().setString("cartProNum", "0");

        a.findViewById(R.id.btn_add).performClick();

        idleUntil(() -> "1".equals(text(a, R.id.imgv_shop_cart_num)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgv_shop_cart_num).getVisibility());

        // Clearing earlier intents ensures getNextStartedActivity returns the one started by the
        // cart tap.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.tv_shop_cart).performClick(); // the cart button opens the cart
        assertEquals(com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart.ShopCartActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOffShelfProductOffersNoBuying() {
        GoodsDetailActivity a = open("2004");

        // The btn_inform label replaces the buy buttons, whose container must then be GONE.
        idleUntil(() -> "已下架".equals(text(a, R.id.btn_inform)));
        assertEquals(View.GONE, a.findViewById(R.id.ll_add_pay).getVisibility());
    }

    @Test
    public void aProductNotSoldInTheChosenAreaSaysSo() {
        // the user's last chosen address is in Beijing; product 2003 sells in Guangdong only
        SharedPreferenceHandler.getInstance().setString("addLastSelected",
                "{\"id\":\"1\",\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"countyCode\":\"110105\",\"detailAddress\":\"建国路88号\"}");
        // The address preference is written before open so the activity reads it while loading;
        // its county code 110105 lies outside the area product 2003 sells in.
        GoodsDetailActivity a = open("2003");

        idleUntil(() -> "该区域暂不销售".equals(text(a, R.id.btn_inform)));
    }

    @Test
    public void collectingWithoutLoginOpensTheLogin() {
        TestSupport.logout();
        GoodsDetailActivity a = open("2001");

        a.findViewById(R.id.tv_collect).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(collected().isEmpty());
    }

    @Test
    public void anUnknownProductShowsTheServersRefusal() {
        LGProductBean bean = new LGProductBean();
        bean.setProId("9999");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("ProductBean", bean);
        // open is not used because it waits for description text that an unknown product never
        // fills.
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();

        // String.valueOf turns a still-missing toast into "null", so the predicate keeps polling
        // instead of failing.
        idleUntil(() -> "商品不存在或已下架".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void choosingASoldOutSkuInTheSpecPopupShowsItSoldOut() {
        GoodsDetailActivity a = open("2001");
        a.findViewById(R.id.layout_product_param).performClick();
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.support.v7.widget.RecyclerView specs = (android.support.v7.widget.RecyclerView) pop.getContentView().findViewById(R.id.recy_param);
        idleUntil(() -> specs.findViewHolderForAdapterPosition(0) != null);
        // Row 0 of the spec popup holds the colour values; child 1 of its flow layout is the
        // out-of-stock colour.
        android.view.ViewGroup colours = (android.view.ViewGroup) specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_flowlayout);

        colours.getChildAt(1).performClick(); // 黑色: no stock

        // Picking a sold-out SKU still updates the chosen-spec label but swaps the buy buttons for
        // the btn_inform label.
        idleUntil(() -> "已售罄".equals(text(a, R.id.btn_inform)));
        assertEquals(View.GONE, a.findViewById(R.id.ll_add_pay).getVisibility());
        assertTrue(text(a, R.id.tv_product_param).contains("黑色"));
    }

    @Test
    public void aFullSelectionWithNoSkuIsRefusedAndASoldOneIsStillChosen() {
        GoodsDetailActivity a = open("2007");
        a.findViewById(R.id.layout_product_param).performClick();

        // Each choose call re-reads the latest popup and idles the looper after the tap, so both
        // selections are applied before the label is read.
        choose(0, 1); // 黑色: sold neither in S nor in M
        choose(1, 1); // M, with 白色 still chosen

        // The label keeps the first colour with M and a count of 1, so the colour tap whose
        // pairing with M matches no SKU did not stick.
        assertEquals("白色+M x 1", text(a, R.id.tv_product_param));
    }

    @Test
    public void buyNowGoesOnToTheOrder() {
        GoodsDetailActivity a = open("2002");
        // The activity's buy button only opens the spec popup; the purchase itself starts from the
        // popup's own btn_by.
        a.findViewById(R.id.btn_by).performClick();
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Idling lets the popup finish laying out and loading before its button is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        pop.getContentView().findViewById(R.id.btn_by).performClick();

        idleUntil(() -> {
            // peek leaves the intent queue untouched, so repeated polling does not consume the
            // intent it is waiting for.
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("OrderSubmitActivity");
        });
    }

    @Test
    public void theTreasureRedPacketAProductOffersPopsUpOnce() {
        GoodsDetailActivity a = open("2001");
        idleUntil(() -> text(a, R.id.tv_display_content2).contains("1.88"));

        // The second open of the same product must show no red packet text, which only holds if
        // the first showing is remembered between openings.
        GoodsDetailActivity again = open("2001");
        idleUntil(() -> "(4)".equals(text(again, R.id.tv_evaluate_total)));
        // A final idle flushes any late work so an empty field means the packet was not shown, not
        // merely not yet shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(again, R.id.tv_display_content2));
    }

    @Test
    public void theDeliveryFeeToTheChosenAddressIsShown() {
        SharedPreferenceHandler.getInstance().setString("addLastSelected",
                "{\"id\":\"1\",\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"countyCode\":\"110105\",\"detailAddress\":\"建国路88号\"}");
        // Product 2001 at 89 shows a fee of ¥10 while product 2002 at 199 shows free delivery, so
        // the fee depends on the price against a threshold.
        GoodsDetailActivity cheap = open("2001"); // 89 yuan: below the free-delivery amount
        idleUntil(() -> text(cheap, R.id.tv_freight).startsWith("¥10"));

        GoodsDetailActivity dear = open("2002"); // 199 yuan: delivered free
        idleUntil(() -> "包邮".equals(text(dear, R.id.tv_freight)));
    }

    @Test
    public void theVideoOfAProductPlaysFullScreen() {
        GoodsDetailActivity a = open("2003");
        View play = a.findViewById(R.id.imgv_banner_video);
        // The play button appears only after the product's video data arrives.
        idleUntil(() -> play.getVisibility() == View.VISIBLE);
        shadowOf(a).clearNextStartedActivities();

        play.performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(com.quavorix.lovegomall.lovegomall.mybusiness.view.common.FullScreenVideoActivity.class.getName(), next.getComponent().getClassName());
        // The video path is passed as the server returned it, without a host prefix.
        assertEquals("/video/p2003.mp4", next.getStringExtra("VideoUrl"));
    }

    @Test
    public void customerServiceAndShare() {
        GoodsDetailActivity a = open("2001");

        a.findViewById(R.id.tv_customer).performClick(); // the chat service stand-in: not available
        // The toast is asserted without idling, so the customer service tap must post it
        // synchronously.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.imgv_prodetail_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("title_key").contains("不锈钢保温杯"));
        // The share URL carries the product id and exchange type of the product shown.
        assertTrue(share.getStringExtra("url_key").contains("detail/?id=2001&exchangeType=0&mobRefer="));
    }

    @Test
    public void choosingADeliveryAddressOrAnAreaDecidesWhetherItSells() {
        SharedPreferenceHandler.getInstance().setString("addLastSelected",
                "{\"id\":\"1\",\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"countyCode\":\"110105\",\"detailAddress\":\"建国路88号\"}");
        GoodsDetailActivity a = open("2003"); // sold in Guangdong only
        idleUntil(() -> "该区域暂不销售".equals(text(a, R.id.btn_inform)));

        // the user's saved addresses: the second is in Shenzhen
        a.findViewById(R.id.layout_address).performClick();
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.support.v7.widget.RecyclerView addresses = (android.support.v7.widget.RecyclerView) pop.getContentView().findViewById(R.id.recy_address);
        // Three items are the two saved addresses plus a footer; index 1 is the second address, in
        // area 440305.
        idleUntil(() -> addresses.getAdapter().getItemCount() == 3 && addresses.findViewHolderForAdapterPosition(1) != null);
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> a.findViewById(R.id.ll_add_pay).getVisibility() == View.VISIBLE);
        assertTrue(text(a, R.id.tv_product_address).contains("科技园1栋"));
        // Choosing an address also rewrites the stored last selection, so later opens start from
        // it.
        assertTrue(SharedPreferenceHandler.getInstance().getString("addLastSelected").contains("\"countyCode\":\"440305\""));

        // another area: province, city, county
        a.findViewById(R.id.layout_address).performClick();
        idleUntil(() -> addresses.findViewHolderForAdapterPosition(2) != null);
        ((android.view.ViewGroup) addresses.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick(); // the footer
        android.app.Dialog areas = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (String name : new String[]{"北京市", "北京市", "朝阳区"}) {
            // The ListView is looked up again at each level because the dialog's contents change
            // after every pick; find returns the first ListView in a depth-first walk.
            android.widget.ListView list = find(areas.getWindow().getDecorView(), android.widget.ListView.class);
            idleUntil(() -> position(list, name) >= 0);
            int at = position(list, name);
            // The child index is used as the adapter position, which holds while the list shows
            // from its first item.
            list.performItemClick(list.getChildAt(at), at, at);
            // Idling after each pick lets the dialog load the next level before the loop searches
            // it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        idleUntil(() -> a.findViewById(R.id.ll_add_pay).getVisibility() == View.GONE);
        assertEquals("该区域暂不销售", text(a, R.id.btn_inform));
        assertEquals("北京市北京市朝阳区", text(a, R.id.tv_product_address));
        assertTrue(SharedPreferenceHandler.getInstance().getString("addLastSelected").contains("\"countyCode\":\"110105\""));
    }

    @Test
    public void theCountInTheSpecPopupStaysWithinStockAndGoesIntoTheCart() {
        // Product 2002 has 5 in stock and a minimum of 1, so the count starts at 1 and five plus
        // taps would reach 6.
        GoodsDetailActivity a = open("2002"); // 5 in stock, from 1 piece
        SharedPreferenceHandler.getInstance().setString("cartProNum", "0");
        a.findViewById(R.id.layout_product_param).performClick();
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("1", ((TextView) pop.findViewById(R.id.edit_num)).getText().toString());

        for (int i = 0; i < 5; i++) {
            pop.findViewById(R.id.text_jia).performClick();
        }
        // The sixth would exceed stock, so the count stays at 5 and the stock-short toast appears.
        assertEquals("库存不足啦~", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) pop.findViewById(R.id.edit_num)).getText().toString());

        // the cart holds one already: four more fill the stock
        pop.findViewById(R.id.text_jian).performClick();
        // One tap down leaves 4, which with the one already in the cart fills the stock of 5; the
        // badge shows 4 because the stored count was reset to "0".
        pop.findViewById(R.id.btn_add).performClick();
        idleUntil(() -> "4".equals(text(a, R.id.imgv_shop_cart_num)));
        assertEquals("添加商品到购物车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingSkusShowsOnlyTheChosenSkusActivityTags() throws Exception {
        GoodsDetailActivity a = open("2001");
        LGActivityTag tag = new LGActivityTag();
        tag.setTopRightImag("/img/corner.png");
        tag.setPriceRightImag("/img/price.png");
        tag.setBeforeTitleImag("/img/title.png");
        // The tag is injected after loading, into SKU 0 only, so the views change only when a SKU
        // switch re-reads it; that is why black is picked before silver.
        product(a).getProSkuBeanList().get(0).getProductActList().setActivityTagList(Collections.singletonList(tag)); // 银色 only
        ViewGroup corner = (ViewGroup) a.findViewById(R.id.fl_greet_good);
        RecyclerView priceTags = (RecyclerView) a.findViewById(R.id.rcy_tag_price_list);
        a.findViewById(R.id.layout_product_param).performClick();

        choose(0, 1); // 黑色: no tags
        choose(0, 0); // 银色: its tags
        // The corner frame and the price tag list should each hold exactly the injected tag while
        // silver is chosen, and be emptied on switching away.
        assertEquals(1, corner.getChildCount());
        assertEquals(1, priceTags.getAdapter().getItemCount());
        choose(0, 1);
        assertEquals(0, corner.getChildCount());
        assertEquals(0, priceTags.getAdapter().getItemCount());
        // Switching SKUs must not change the product name.
        assertEquals("不锈钢保温杯", text(a, R.id.tv_goods_name));
        choose(0, 0);
        assertEquals(1, corner.getChildCount());
    }

    /** The product the detail shows (its SKUs are those the spec popup chooses from). */
    static LGProductDetailBean product(GoodsDetailActivity a) throws Exception {
        // Reads the private productBean field by reflection; renaming that field makes this throw
        // NoSuchFieldException.
        Field f = GoodsDetailActivity.class.getDeclaredField("productBean");
        f.setAccessible(true);
        return (LGProductDetailBean) f.get(a);
    }

    /** Taps the value at {@code position} in spec row {@code row} of the open spec popup. */
    private static void choose(int row, int position) {
        // The popup is looked up on every call, so choose only works while the spec popup is the
        // most recently shown one.
        RecyclerView specs = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.recy_param);
        idleUntil(() -> specs.findViewHolderForAdapterPosition(row) != null);
        ((ViewGroup) specs.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.id_flowlayout)).getChildAt(position).performClick();
        // Idling after the tap applies the selection before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first pre-order search returning the first view of the given type, including the root
     * itself, or null when none is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int position(android.widget.ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView, so a list with other row types would throw here.
            if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return i;
            }
        }
        // -1 means the name is not among the current children yet; callers wait on it through
        // idleUntil.
        return -1;
    }
}
