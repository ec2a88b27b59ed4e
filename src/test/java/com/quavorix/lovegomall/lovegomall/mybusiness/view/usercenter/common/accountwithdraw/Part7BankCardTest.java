package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** Part 7, the bank cards of the settings: the bound card, deleted after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Part7BankCardTest {

    @Test
    public void deleteBoundCard() {
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        // SettingActivity opens the list with isSettingComing
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBankListActivity.class).putExtra("isSettingComing", true);
        SelectBankListActivity cards = Robolectric.buildActivity(SelectBankListActivity.class, intent).setup().get();
        waitFor(cards, "(尾号6222)");

        click(Part7Ui.rowOf(cards, "(尾号6222)").findViewById(R.id.tv_cart_delete));
        waitFor(cards, cards.getString(R.string.dialog_delete_account_content));
        click(cards, cards.getString(R.string.address_delete));
        TestSupport.idleUntil(() -> !shown(cards).contains("(尾号6222)"));
        JsonObject account = (JsonObject) server.state.map("p7accounts").get("101");
        assertTrue(account.getAsJsonArray("cards").size() == 0);
    }
}
