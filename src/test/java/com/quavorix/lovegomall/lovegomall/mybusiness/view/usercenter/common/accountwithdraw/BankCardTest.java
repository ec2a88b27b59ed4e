/*
 * Covers the bank-card screens against a fresh stub server whose user 101 starts with one card
 * ending in 6222. One path goes from the withdraw screen to the card list and to adding a card,
 * with its bank picked from the bank list and a card photo uploaded; the new card is then chosen
 * for withdrawing. A role-4 user adds a company account whose bank is found by searching the local
 * bank cache. Deleting a card goes through a confirm dialog, and the server's card array is
 * checked after each change. fillHolderBankAndPhoto is shared by the tests that add a card.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.back;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.pickPhoto;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account.AddAccountActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/**
 * User centre, bank cards: a card added (its bank from the list, a photo) and picked for withdrawing; a role-4 user's
 * company account (its bank searched in the banks' local cache); the bound card deleted after the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BankCardTest {

    @Test
    public void cardAddedWithBankFromTheListAndPhotoIsPickedForWithdrawing() throws Exception {
        // A fresh server for each test, so the card counts asserted below start from the one
        // seeded card.
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        // the points home opens withdrawing with jumpType 1; its card row opens the list of cards
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AccountWithDrawActivity.class).putExtra("jumpType", 1);
        AccountWithDrawActivity draw = Robolectric.buildActivity(AccountWithDrawActivity.class, in).setup().get();
        // The withdraw screen shows the bound card's last four digits in brackets.
        waitFor(draw, "(6222)");
        click(draw.findViewById(R.id.rl_bank_user_info));
        SelectBankListActivity cards = next(draw, SelectBankListActivity.class);
        waitFor(cards, "(尾号6222)");
        assertTrue(cards.imgv_add_bank.isShown()); // the list came with the intent: no fetch
        click(cards.imgv_add_bank);
        // next takes the add screen that the add button started.
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);

        // Fills the form and returns only once the photo upload is recorded on the server.
        fillHolderBankAndPhoto(add, server);
        assertEquals("招商银行", add.tv_select_bank_list.getText().toString());
        // the list is kept in the local cache for the search
        TestSupport.idleUntil(() -> GreenDBHelper.getInstance().getSession().getBankInfoDao().count() == 5);
        add.et_collections_user.setText("1234");
        // Polled, so the test does not depend on when the screen enables the save button.
        TestSupport.idleUntil(add.btn_save::isEnabled);
        click(add.btn_save);
        // A four-digit account number is refused on the form with a toast, so the screen stays
        // open.
        assertEquals("收款银行账号不合法", toast());
        // This number is accepted; its last four digits, 5658, then label the new card.
        add.et_collections_user.setText("6225880112345658");
        click(add.btn_save);
        // The add screen finishes once the save goes through; back then returns to the list, which
        // must show the new card.
        TestSupport.idleUntil(add::isFinishing);
        back(cards, add);
        waitFor(cards, "(尾号5658)");

        click(cards, "(尾号5658)");
        // In pick mode a card click closes the list at once, and the withdraw screen then shows
        // the chosen card.
        assertTrue(cards.isFinishing());
        back(draw, cards);
        waitFor(draw, "(5658)");
        assertTrue(shown(draw).contains("招商银行"));
        // The original card plus the one just added.
        assertEquals(2, ((JsonObject) server.state.map("accounts").get("101")).getAsJsonArray("cards").size());
    }

    @Test
    public void role4CompanyAccountWithASearchedBank() {
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        // The role and distributor record are written after login, so these are the values in
        // place when the list opens.
        SharedPreferenceHandler.getInstance().setString("role", "4");
        SharedPreferenceHandler.getInstance().setString("distributor", "{\"company_type\":\"1\",\"company_name\":\"爱购科技有限公司\"}");
        // isSettingComing opens the list in settings mode, not as a picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBankListActivity.class).putExtra("isSettingComing", true);
        SelectBankListActivity cards = Robolectric.buildActivity(SelectBankListActivity.class, intent).setup().get();
        waitFor(cards, "(尾号6222)");
        click(cards.imgv_add_bank);
        // For this role, the add button offers a company account, chosen by its text.
        click(cards, "对公账户");
        AddAccountActivity account = next(cards, AddAccountActivity.class);

        // the company: type and name from the distributor record, locked
        assertEquals("有限责任公司", text(account, R.id.et_company_type));
        assertTrue(!account.findViewById(R.id.et_account_company_name).isEnabled());
        type(account, R.id.et_account_company_tax, "91110105MA01234567");
        type(account, R.id.et_account_company_address, "北京市朝阳区建国路88号");
        // "12345" is refused as a company phone, and the screen stays on the company part.
        type(account, R.id.et_account_company_phone, "12345");
        click(account.findViewById(R.id.btn_next));
        assertEquals("公司电话不合法!", toast());
        type(account, R.id.et_account_company_phone, "13900000000");
        // The second btn_next, with a valid mobile number, moves on to the bank fields in the same
        // activity.
        click(account.findViewById(R.id.btn_next));

        // the bank: searched in the cache the bank list fills
        type(account, R.id.et_account_get_cash, "6222020200112233445");
        type(account, R.id.et_account_bank_full_name, "招商银行北京朝阳支行");
        click(account.findViewById(R.id.ll_account_select));
        BankListActivity banks = next(account, BankListActivity.class);
        waitFor(banks, "招商银行");
        // The search reads the local cache, so the test waits until the bank list has stored all 5
        // banks.
        TestSupport.idleUntil(() -> GreenDBHelper.getInstance().getSession().getBankInfoDao().count() == 5);
        // Focusing the search field opens a separate search screen instead of filtering in place.
        banks.findViewById(R.id.mysearch_top).findViewById(R.id.et_search).requestFocus();
        SearchBankResultActivity search = next(banks, SearchBankResultActivity.class);
        ((EditText) search.findViewById(R.id.mysearch_top).findViewById(R.id.et_search)).setText("招商");
        // Typing "招商" matches exactly one cached bank.
        waitFor(search, "搜索到1个");
        click(UserCentreUi.rowOf(search, "招商银行"));
        // Two backs carry the picked bank from the search screen through the bank list to the
        // account form.
        back(banks, search);
        back(account, banks);
        assertEquals("招商银行", text(account, R.id.tv_account_open_bank));

        click(account.findViewById(R.id.btn_save));
        TestSupport.idleUntil(account::isFinishing);
        back(cards, account);
        waitFor(cards, "(尾号3445)");
        // get(1): the new account follows the seeded card in the server's array.
        JsonObject card = ((JsonObject) server.state.map("accounts").get("101")).getAsJsonArray("cards").get(1).getAsJsonObject();
        // The owner comes from the distributor's company name, not from a field typed by the test.
        assertEquals("爱购科技有限公司", card.get("owner").getAsString());
        // The server stores the searched bank's id, not its name.
        assertEquals(3, card.get("bankId").getAsInt());
    }

    /** The add-card form: the holder, the bank's full name, 招商银行 picked from the bank list, and the card photo uploaded. */
    private static void fillHolderBankAndPhoto(AddBankCardActivity add, StubServer server) throws Exception {
        // The holder and the branch name are typed directly; the bank itself must be picked from
        // the list.
        add.et_collections_people.setText("小明");
        add.et_collections_bank_full_name.setText("招商银行北京分行");
        click(add.rl_add_bank);
        BankListActivity banks = next(add, BankListActivity.class);
        waitFor(banks, "招商银行");
        click(banks, "招商银行");
        // back returns the picked bank to the add screen, whose bank field the first test checks.
        back(add, banks);
        click(add.imgv_id_card);
        // The photo is picked after the image button opens the chooser, and the upload appears
        // under its file name in the server's "qiniuFiles" map.
        pickPhoto(add, "card.jpg");
        TestSupport.idleUntil(() -> server.state.map("qiniuFiles").containsKey("card.jpg"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void deleteBoundCard() {
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        // SettingActivity opens the list with isSettingComing
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBankListActivity.class).putExtra("isSettingComing", true);
        SelectBankListActivity cards = Robolectric.buildActivity(SelectBankListActivity.class, intent).setup().get();
        waitFor(cards, "(尾号6222)");

        // The delete button is looked up inside the row showing 6222, not anywhere on the screen.
        click(UserCentreUi.rowOf(cards, "(尾号6222)").findViewById(R.id.tv_cart_delete));
        // The confirm dialog must show before anything is deleted.
        waitFor(cards, cards.getString(R.string.dialog_delete_account_content));
        // The dialog's confirm button reuses the address_delete string, so it is clicked by that
        // text.
        click(cards, cards.getString(R.string.address_delete));
        TestSupport.idleUntil(() -> !shown(cards).contains("(尾号6222)"));
        JsonObject account = (JsonObject) server.state.map("accounts").get("101");
        // The server's card array is empty after the only card is deleted.
        assertTrue(account.getAsJsonArray("cards").size() == 0);

        // without a card, withdrawing is refused
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AccountWithDrawActivity.class).putExtra("jumpType", 1);
        AccountWithDrawActivity draw = Robolectric.buildActivity(AccountWithDrawActivity.class, in).setup().get();
        // With no card, the withdraw screen shows the select_account prompt where the card would
        // be.
        waitFor(draw, draw.getString(R.string.select_account));
        ((EditText) draw.findViewById(R.id.et_can_get_cash)).setText("10");
        click(draw.findViewById(R.id.btn_apply_application));
        // Even with a valid amount, applying without a card is refused with a toast.
        assertEquals("银行卡信息不正确!", toast());
    }

    @Test
    public void olderCardDeletedAfterAddingOne() throws Exception {
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBankListActivity.class).putExtra("isSettingComing", true);
        SelectBankListActivity cards = Robolectric.buildActivity(SelectBankListActivity.class, intent).setup().get();
        waitFor(cards, "(尾号6222)");
        click(cards.imgv_add_bank);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        fillHolderBankAndPhoto(add, server);
        add.et_collections_user.setText("6225880112345658");
        // Same save sequence as the first test, but without the invalid number first.
        TestSupport.idleUntil(add.btn_save::isEnabled);
        click(add.btn_save);
        TestSupport.idleUntil(add::isFinishing);
        back(cards, add);
        waitFor(cards, "(尾号5658)");

        // the older card, now second in the list
        click(UserCentreUi.rowOf(cards, "(尾号6222)").findViewById(R.id.tv_cart_delete));
        click(cards, cards.getString(R.string.address_delete));
        TestSupport.idleUntil(() -> !shown(cards).contains("(尾号6222)"));
        // Only the older card goes; the newly added one is still listed.
        assertTrue(shown(cards).contains("(尾号5658)"));
    }
}
