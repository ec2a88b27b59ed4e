package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.pickInDialog;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.rowOf;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.util.List;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** Part 7, addresses: the list, adding one with the region picker, a wrong phone, the default one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Part7AddressTest {

    private ActivityController<ManageAddressActivity> list;

    @Before
    public void openList() {
        TestSupport.freshServer();
        TestSupport.login();
        // AccountSettingActivity opens the list with a plain intent
        list = Robolectric.buildActivity(ManageAddressActivity.class).setup();
        waitFor(list.get(), "建国路88号");
    }

    @Test
    public void addAddressWithRegionPickerShowsInList() {
        click(list.get().findViewById(R.id.btn_submit));
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        TestSupport.idleUntil(() -> add.dialog != null);

        add.etUserName.setText("李四");
        add.etPhoneNum.setText("1391234");
        add.etDetailAddress.setText("漕溪北路1号");
        click(add.et_province_city_county);
        pickInDialog("上海市");
        pickInDialog("上海市");
        pickInDialog("徐汇区");
        TestSupport.idleUntil(() -> "上海市上海市徐汇区".equals(add.et_province_city_county.getText().toString()));

        click(add.btn_save);
        assertEquals("联系电话不合法", toast());
        assertFalse(add.isFinishing());

        add.etPhoneNum.setText("13912345678");
        click(add.btn_save);
        TestSupport.idleUntil(add::isFinishing);
        assertEquals("保存地址成功", toast());

        list.pause().resume();
        // the list comes again with the new address (below the two others, out of the small screen)
        TestSupport.idleUntil(() -> addresses().size() == 3);
        ShopAddressBean added = addresses().get(2);
        assertEquals("李四", added.getUserName());
        assertEquals("上海市上海市徐汇区漕溪北路1号", added.getFullAddress());
    }

    @SuppressWarnings("unchecked")
    private List<ShopAddressBean> addresses() {
        return ((BaseQuickAdapter<ShopAddressBean, ?>) list.get().mRecyclerView.getAdapter()).getData();
    }

    @Test
    public void defaultAddressStaysAndAnotherCanBecomeDefaultAndTheOldOneDeleted() {
        click(rowOf(list.get(), "建国路88号"), "删除");
        assertEquals("默认地址不能删除", toast());

        click(rowOf(list.get(), "科技园1栋"), "设为默认");
        TestSupport.idleUntil(() -> "设置默认成功".equals(toast()));
        // the list comes again with the new default first
        TestSupport.idleUntil(() -> shown(list.get()).indexOf("科技园1栋") < shown(list.get()).indexOf("建国路88号"));

        click(rowOf(list.get(), "建国路88号"), "删除");
        click(list.get(), list.get().getString(R.string.confirm));
        TestSupport.idleUntil(() -> "删除地址成功".equals(toast()));
        assertFalse(shown(list.get()).contains("建国路88号"));
    }
}
