/*
 * Starts the recipient and bank account screens directly, with intents built from hand-made
 * models, after logging in through the account test's logIn helper. It then checks what the server
 * accepts and what it refuses. The receiver helper wraps a Country with fixed mobile length bounds
 * in a Receiver, and the method helper builds a DeliveryMethod. The wallet tests share
 * walletRecipient, which opens an edit form prefilled for an existing recipient. The bank tests
 * either go from the recipient form on to the account list or start the account list alone. Typing
 * here does not idle the looper, so each step relies on settle or idleUntil afterwards.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.selrovik.api.models.Account;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.Receiver;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AddBankAccountActivity;
import com.selrovik.ui.activities.MyRecipientsActivity;
import com.selrovik.ui.activities.UpdateBankAccountActivity;
import com.selrovik.ui.activities.UpdateRecipientActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The older recipient and bank account screens against the stand-in server. Nothing in the
 * program opens them, so the host starts them for the signed-in seeded user
 * layla.hassan@example.com, whose recipient Ayaan Hassan has a Somali wallet; the payout partner
 * knows the wallets and bank accounts of seed.json "payoutAccounts".
 */
@RunWith(RobolectricTestRunner.class)
public class OlderRecipientScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The receiverId is 246000 plus the country id, for example 246211 for id 211. The callers
     * multiply it by 100 and add an operator number to build the delivery_operator_id extra. Every
     * country built here allows mobile numbers of 11 to 12 digits.
     */
    private static Receiver receiver(int countryId, String name, String iso2, String callingCode) {
        Country country = new Country();
        country.setCountryId(countryId);
        country.setCountryName(name);
        country.setCountryCode(iso2);
        country.setPayingCountryCallingCode(callingCode);
        country.setMobileMinLength(11);
        country.setMobileMaxLength(12);
        Receiver receiver = new Receiver();
        receiver.setCountry(country);
        receiver.setReceiverId(246000 + countryId);
        return receiver;
    }

    /**
     * serverTypeId goes to id and kind goes to typeId. The wallet form passes 1 and 1; the bank
     * form passes 4 and 2.
     */
    private static DeliveryMethod method(int serverTypeId, int kind, String name) {
        DeliveryMethod method = new DeliveryMethod();
        method.setId(serverTypeId);
        method.setTypeId(kind);
        method.setTypeName(name);
        return method;
    }

    /** The wallet recipient's form, for the mobile wallet of Somalia. */
    private static Activity walletRecipient(Activity dashboard) {
        Recipient ayaan = new Recipient();
        ayaan.setReceiverId(6601);
        ayaan.setReceiverFirstName("Ayaan");
        ayaan.setReceiverLastName("Hassan");
        // The mobile is stored with its calling code, and the wallet test expects the form to show
        // it without the leading 252.
        ayaan.setReceiverMobile("252615550661");
        ayaan.setReceiverCity("Hargeisa");
        Receiver somalia = receiver(211, "Somalia", "SO", "252");
        // The operator id works out to 246211 × 100 + 1 = 24621101. settle returns the form once
        // its startup work has run.
        return AppDriver.settle(AppDriver.start(new Intent(dashboard, UpdateRecipientActivity.class)
                .putExtra("receiver_country", somalia).putExtra("delivery_method", method(1, 1, "Mobile Money"))
                .putExtra("delivery_operator_id", somalia.getReceiverId() * 100 + 1).putExtra("delivery_operator_name", "EVC")
                .putExtra("recipient", ayaan)));
    }

    /**
     * Unlike the PIN test's helper, this one does not idle the looper, so callers settle or poll
     * afterwards.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aRecipientsNewWalletTakesItsHoldersNameAndIsStored() {
        Activity dashboard = OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024");
        Activity form = walletRecipient(dashboard);
        assertEquals("615550661", ((EditText) form.findViewById(R.id.edit_mobile_account_number)).getText().toString());
        type(form, R.id.edit_mobile_account_number, "615550707");
        form.findViewById(R.id.btn_done).performClick();
        // After the number is changed and Done is pressed, the form must finish with RESULT_OK
        // once the server has stored the wallet.
        AppDriver.idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        Activity recipients = AppDriver.settle(AppDriver.start(new Intent(dashboard, MyRecipientsActivity.class)));
        // The recipient list then shows the holder name the partner gives for the new wallet, and
        // the recipient's former name must be gone, so the stored name was replaced.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(recipients).contains("Ikran Yusuf Ali"));
        assertTrue(!AppDriver.visibleTexts(recipients).contains("Ayaan Hassan"));
    }

    @Test
    public void aWalletThePartnerDoesNotKnowIsRefused() {
        Activity form = walletRecipient(OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024"));
        type(form, R.id.edit_mobile_account_number, "615559999");
        form.findViewById(R.id.btn_done).performClick();
        // An unknown wallet number is refused on the form itself rather than in a dialog, and the
        // form must stay open.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("This number has no EVC wallet."));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aBankRecipientGoesOnToItsAccountWhichThePartnerNamesBeforeItIsChosen() {
        Activity dashboard = OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024");
        Receiver kenya = receiver(116, "Kenya", "KE", "254");
        // With no recipient extra the form starts empty. The operator id works out to 246116 × 100
        // + 11 = 24611611.
        Activity form = AppDriver.settle(AppDriver.start(new Intent(dashboard, UpdateRecipientActivity.class)
                .putExtra("receiver_country", kenya).putExtra("delivery_method", method(4, 2, "Bank Deposit"))
                .putExtra("delivery_operator_id", kenya.getReceiverId() * 100 + 11).putExtra("delivery_operator_name", "KCB Bank")));
        type(form, R.id.edit_first_name, "Kevin");
        type(form, R.id.edit_last_name, "Njoroge");
        type(form, R.id.edit_mobile_account_number, "722550505");
        form.findViewById(R.id.btn_next).performClick();
        // btn_next opens the account screen, which settle returns in place of the form. Its bank
        // field is filled from the delivery_operator_name extra.
        Activity accounts = AppDriver.settle(form);
        assertEquals(UpdateBankAccountActivity.class, accounts.getClass());
        assertEquals("KCB Bank", ((EditText) accounts.findViewById(R.id.edit_recipients_bank)).getText().toString());

        accounts.findViewById(R.id.btn_save).performClick();
        AppDriver.settle(accounts);
        // Saving before any account is chosen is refused with a dialog. The order must therefore
        // be: add the account, confirm the name the partner returns, then save.
        assertTrue(AppDriver.dialogTexts().contains("Choose the recipient's account."));
        accounts.findViewById(R.id.btn_add_account).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_account_number)).setText("1102255088");
        ((EditText) add.findViewById(R.id.edit_branch)).setText("Moi Avenue");
        add.findViewById(R.id.btn_add).performClick();
        // The add dialog sends the account number and the branch. The next dialog shows the holder
        // name from the partner, and only after its confirm button does the branch appear on the
        // account screen.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Kevin Mutua Njoroge"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppDriver.settle(accounts);
        assertTrue(AppDriver.visibleTexts(accounts).contains("Moi Avenue"));
        accounts.findViewById(R.id.btn_save).performClick();
        assertTrue(accounts.isFinishing());
        // The chosen Account travels back in the result intent as selected_account. returnResult
        // then hands that result to the form, which finishes with RESULT_OK itself.
        Account chosen = (Account) shadowOf(accounts).getResultIntent().getSerializableExtra("selected_account");
        assertEquals("1102255088", chosen.getValue());
        AppDriver.returnResult(form, accounts);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anAccountThePartnerDoesNotHoldIsNotAdded() {
        Activity dashboard = OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024");
        Recipient recipient = new Recipient();
        recipient.setReceiverCountryId(116);
        // The account screen reads the country, method and operator ids from this Recipient: the
        // remittance type is set as a string, the subtype as an int.
        recipient.setRemittanceTypeId("4");
        recipient.setRemittanceSubTypeId(11);
        Activity accounts = AppDriver.settle(AppDriver.start(new Intent(dashboard, AddBankAccountActivity.class)
                .putExtra("recipient", recipient).putExtra("delivery_operator_name", "KCB Bank")));
        accounts.findViewById(R.id.btn_add_account).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_account_number)).setText("5550001111");
        add.findViewById(R.id.btn_add).performClick();
        // A number the partner does not hold is refused in a dialog that names it, and after OK
        // the list must still not show it.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("No account 5550001111 was found with the payout partner."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(!AppDriver.visibleTexts(accounts).contains("5550001111"));
    }
}
