/*
 * Drives the shipping-address screens through Robolectric against a freshly prepared server with a
 * logged-in user, and checks toasts, list contents and activity results. Every test starts from
 * the list activity built in openList, which waits for the seeded default address "建国路88号". So
 * each test assumes the server holds two addresses, that one being the default. Child screens are
 * reached by a click followed by taking the next started activity. Because the looper is paused,
 * each asynchronous step is awaited with idleUntil or waitFor rather than assumed. PhoneBook
 * answers the contact lookup for the edit test.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.pickInDialog;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.rowOf;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.util.List;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.CommonUsageManageActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** User centre, addresses: the list, adding one with the region picker, a wrong phone, the default one, editing with a contact, picking one for the order. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressTest {

    /**
     * Rebuilt before each test; pause().resume() on it re-runs the lifecycle so the list reloads
     * after a child screen finishes.
     */
    private ActivityController<ManageAddressActivity> list;

    @Before
    public void openList() {
        // Order matters: the server is prepared first and the user logged in after it, so the
        // list's first request is answered for that user.
        TestSupport.freshServer();
        TestSupport.login();
        // AccountSettingActivity opens the list with a plain intent
        list = Robolectric.buildActivity(ManageAddressActivity.class).setup();
        // setup() only starts the load, and with the looper paused the rows appear later, so no
        // test clicks before the default address is drawn.
        waitFor(list.get(), "建国路88号");
    }

    @Test
    public void addAddressWithRegionPickerShowsInList() {
        click(list.get().findViewById(R.id.btn_submit));
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        // The region dialog is built after the screen opens; clicking the region field before it
        // exists would have nothing to show.
        TestSupport.idleUntil(() -> add.dialog != null);

        add.etUserName.setText("李四");
        // Seven digits, so the first save must be refused with the phone toast and the screen must
        // stay open.
        add.etPhoneNum.setText("1391234");
        add.etDetailAddress.setText("漕溪北路1号");
        // The dialog takes three picks in order: province, city, district. For Shanghai the first
        // two are both "上海市", so the field ends as the three names joined, "上海市上海市徐汇区".
        click(add.et_province_city_county);
        pickInDialog("上海市");
        pickInDialog("上海市");
        pickInDialog("徐汇区");
        TestSupport.idleUntil(() -> "上海市上海市徐汇区".equals(add.et_province_city_county.getText().toString()));

        click(add.btn_save);
        assertEquals("联系电话不合法", toast());
        assertFalse(add.isFinishing());

        // With eleven digits the same form passes the check; save finishes the screen, and the
        // success toast is read after that.
        add.etPhoneNum.setText("13912345678");
        click(add.btn_save);
        TestSupport.idleUntil(add::isFinishing);
        assertEquals("保存地址成功", toast());

        list.pause().resume();
        // the list comes again with the new address (below the two others, out of the small screen)
        TestSupport.idleUntil(() -> addresses().size() == 3);
        // Index 2 because the two seeded addresses come first; the full address is the region text
        // followed by the detail line.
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
        // Deleting the current default only shows a toast; no confirm dialog is involved.
        click(rowOf(list.get(), "建国路88号"), "删除");
        assertEquals("默认地址不能删除", toast());

        // Making "科技园1栋" the default moves it first in the reloaded list, after which the old
        // default is no longer protected.
        click(rowOf(list.get(), "科技园1栋"), "设为默认");
        TestSupport.idleUntil(() -> "设置默认成功".equals(toast()));
        // the list comes again with the new default first
        TestSupport.idleUntil(() -> shown(list.get()).indexOf("科技园1栋") < shown(list.get()).indexOf("建国路88号"));

        // Deleting a non-default row asks for confirmation, so the dialog's confirm button must be
        // clicked before the success toast can appear.
        click(rowOf(list.get(), "建国路88号"), "删除");
        click(list.get(), list.get().getString(R.string.confirm));
        TestSupport.idleUntil(() -> "删除地址成功".equals(toast()));
        assertFalse(shown(list.get()).contains("建国路88号"));
    }

    @Test
    public void addressEditedWithAPhoneBookContactThenPickedForTheOrder() {
        click(rowOf(list.get(), "科技园1栋"), "编辑");
        AddAddressActivity edit = next(list.get(), AddAddressActivity.class);
        // The editor is prefilled from the tapped row, here the seeded name "小明公司".
        assertEquals("小明公司", edit.etUserName.getText().toString());

        // the phone book answers the picked contact (its +86 and dashes dropped)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered under the contacts authority so the screen's lookup of the returned URI
        // reaches PhoneBook; READ_CONTACTS is granted first so the read is allowed.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        click(edit.findViewById(R.id.ll_select_contract));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries a phone data URI with id 7. PhoneBook ignores the id and answers its
        // one row, so the name becomes "张三" and "+86 139-1234-5678" becomes "13912345678".
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("张三", edit.etUserName.getText().toString());
        assertEquals("13912345678", edit.etPhoneNum.getText().toString());
        click(edit.btn_save);
        TestSupport.idleUntil(edit::isFinishing);
        list.pause().resume();
        waitFor(list.get(), "张三");

        // order submit opens the list with needFeedBack: a tapped address goes back to it
        Intent forOrder = new Intent(RuntimeEnvironment.getApplication(), ManageAddressActivity.class).putExtra("needFeedBack", true);
        // A second list built with needFeedBack true, the way the order screen opens it; the first
        // list stays alive but is not used again.
        ManageAddressActivity chooser = Robolectric.buildActivity(ManageAddressActivity.class, forOrder).setup().get();
        waitFor(chooser, "张三");
        // The row is found by its detail line and tapped on the name, which the edit changed to
        // "张三".
        click(rowOf(chooser, "科技园1栋"), "张三");
        // 2002 is the result code the chooser sets; the bean rides in the result intent under the
        // key "ShopAddressBean".
        assertEquals(2002, shadowOf(chooser).getResultCode());
        ShopAddressBean chosen = (ShopAddressBean) shadowOf(chooser).getResultIntent().getSerializableExtra("ShopAddressBean");
        // The phone taken from the contact went to the server on save and comes back in the chosen
        // bean.
        assertEquals("13912345678", chosen.getUserPhone());
    }

    @Test
    public void commonUsageScreenListsAndAddsAddresses() {
        // the mine tab's common-usage entry opens it with a plain intent; its first tab is the addresses
        CommonUsageManageActivity usage = Robolectric.buildActivity(CommonUsageManageActivity.class).setup().get();
        waitFor(usage, "建国路88号");
        // Clicks the view showing that text inside the address tab's fragment.
        click(usage, "新增收货地址");
        // the fragment opens the settings' add screen (the common-usage one of its package is opened by nothing)
        AddAddressActivity add = next(usage, AddAddressActivity.class);
        // Same wait for the region dialog as in the list test, before the region field is clicked.
        TestSupport.idleUntil(() -> add.dialog != null);
        add.etUserName.setText("韩梅梅");
        add.etPhoneNum.setText("13811112222");
        add.etDetailAddress.setText("漕溪北路2号");
        click(add.et_province_city_county);
        pickInDialog("上海市");
        pickInDialog("上海市");
        pickInDialog("徐汇区");
        click(add.btn_save);
        TestSupport.idleUntil(add::isFinishing);
        // Fragment 0 is the address tab. Its onResume is called by hand because the activity is
        // not cycled, and that call makes the fragment reload.
        android.support.v4.app.Fragment addresses = usage.getSupportFragmentManager().getFragments().get(0);
        addresses.onResume();
        // the list comes again, the new address last (scrolled to)
        RecyclerView rv = (RecyclerView) addresses.getView().findViewById(R.id.recy_address);
        // Waits for four rows, then scrolls to the last position, 3, so the new row is laid out
        // and its name can be found on screen.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        rv.scrollToPosition(3);
        waitFor(usage, "韩梅梅");
    }

    /** The phone book's provider: one contact row for any query. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns use the contacts display-name and phone-number keys; the number keeps the
            // country code, spaces and dashes so the screen's clean-up is exercised.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"张三", "+86 139-1234-5678"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
