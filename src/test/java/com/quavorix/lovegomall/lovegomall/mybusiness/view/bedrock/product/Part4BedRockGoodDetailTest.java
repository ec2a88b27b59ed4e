package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A virtual product (BedRockGoodDetailActivity): its detail, the choosing popup and its list. */
@RunWith(RobolectricTestRunner.class)
public class Part4BedRockGoodDetailTest {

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

    @Test
    public void anEmptyListIsRefusedAndAChosenTicketGoesIntoTheList() {
        LGProductBean bean = new LGProductBean();
        bean.setProId("3002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BedRockGoodDetailActivity.class);
        intent.putExtra("ProductBean", bean);
        BedRockGoodDetailActivity a = Robolectric.buildActivity(BedRockGoodDetailActivity.class, intent).setup().get();
        idleUntil(() -> "面值120元，全国门店通用".equals(((TextView) a.findViewById(R.id.tv_goods_detail)).getText().toString()));

        a.findViewById(R.id.btn_virsual_buy).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();

        pop.getContentView().findViewById(R.id.btn_virtual_buy).performClick();
        assertEquals("您的清单中没有有效商品，请添加", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // the ticket count starts at what the price buys (one 120-yuan ticket); adding puts it in the list
        pop.getContentView().findViewById(R.id.btn_virtual_add).performClick();
        RecyclerView selected = (RecyclerView) pop.getContentView().findViewById(R.id.recy_param_selected_list);
        assertEquals(1, selected.getAdapter().getItemCount());
        assertEquals("共1件商品", ((TextView) pop.getContentView().findViewById(R.id.tv_virtual_total_num)).getText().toString());
    }
}
