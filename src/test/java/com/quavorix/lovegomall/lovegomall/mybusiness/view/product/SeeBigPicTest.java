/*
 * Checks the big picture viewer reached from the detail's banner: tapping a banner picture must
 * start SeeBigPicActivity with the product's picture list, which the test then launches with that
 * same intent. Tapping a page there opens a popup whose save action ends in a success toast, and a
 * picture stored under a relative path must reach the viewer prefixed with the image host. Product
 * data and the detail screen come from GoodsDetailTest.open and GoodsDetailTest.product.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The big pictures of a product, opened from the detail's pictures, and saving one. */
@RunWith(RobolectricTestRunner.class)
public class SeeBigPicTest {

    @Before
    public void setUp() {
        // The server handle is not kept because no test here reads the server state directly.
        TestSupport.freshServer();
        TestSupport.login();
    }

    /** Lets ButterKnife's click debouncing (re-enabled through the main looper) settle before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ViewPager under the given view, the view itself included,
     * since the ViewPager inside banner_goods is not reached by an id.
     */
    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    @Test
    public void thePicturesOpenBigAndOneIsSaved() {
        GoodsDetailActivity detail = GoodsDetailTest.open("2001");
        RecyclerView banner = (RecyclerView) detail.findViewById(R.id.rcy_googs_banner);
        idleUntil(() -> banner.findViewHolderForAdapterPosition(0) != null);
        banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_banner).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SeeBigPicActivity.class.getName(), intent.getComponent().getClassName());
        // Product 2001 carries three pictures, passed as a serializable list under
        // "ProductBanners".
        assertEquals(3, ((List<?>) intent.getSerializableExtra("ProductBanners")).size());

        // The viewer is built from the captured intent itself, so it sees exactly the extras the
        // detail sent.
        SeeBigPicActivity a = Robolectric.buildActivity(SeeBigPicActivity.class, intent).setup().get();
        assertEquals("不锈钢保温杯", ((TextView) a.findViewById(R.id.tv_introduce)).getText().toString());
        ViewPager pages = pager(a.findViewById(R.id.banner_goods));
        // Pages are added after layout, so the test waits for the first child before tapping it.
        idleUntil(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());

        pop.getContentView().findViewById(R.id.tv_save_pic).performClick();

        // Saving is waited for rather than asserted at once, and startsWith allows text after the
        // success message.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存成功"));
    }

    @Test
    public void aPictureInASubfolderOpensBigWithTheImageHost() throws Exception {
        GoodsDetailActivity detail = GoodsDetailTest.open("2001");
        RecyclerView banner = (RecyclerView) detail.findViewById(R.id.rcy_googs_banner);
        idleUntil(() -> banner.findViewHolderForAdapterPosition(0) != null);
        // The URL is changed after the banner is bound, so the intent shows how the picture list
        // is read when the tap happens.
        GoodsDetailTest.product(detail).getProductPicList().get(0).setPicUrl("images/p2001.jpg");

        banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_banner).performClick();

        List<?> pictures = (List<?>) shadowOf(detail).getNextStartedActivity().getSerializableExtra("ProductBanners");
        // The relative path "images/p2001.jpg" is expected back with the image host prepended, not
        // passed unchanged.
        assertEquals("https://images.shop.example/images/p2001.jpg", pictures.get(0));
    }
}
