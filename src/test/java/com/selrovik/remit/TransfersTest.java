/*
 * Runs the transfer screens end to end under Robolectric against one StubServer started for the
 * class. The dashboard helper logs a seeded user in and creates a PIN to reach the dashboard, and
 * the transfers helper goes on from there to the full transfers list. Each test then reads the
 * visible texts, or follows a row into the receipt, its PDF and the share intent, or into the
 * send-money flow. Biometrics are switched off before each test, so the screen after the PIN is
 * the dashboard rather than the biometric offer.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.PdfViewActivity;
import com.selrovik.ui.activities.SendMoneyEnterAmountActivity;
import com.selrovik.ui.activities.SendMoneySelectRecipientAndReasonActivity;
import com.selrovik.ui.activities.TransactionReceiptActivity;

import java.io.File;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import app.bank.MyTransfersFragment;
import stubserver.StubServer;

/**
 * Transfer history, receipts and sending again against the stand-in server: the transfers list
 * by period, a transfer's receipt with its PDF, and a recent transfer repeated through the
 * send-money flow.
 */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    /**
     * Shared by all tests in the class; it is started once and stopped after the last test.
     */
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
     * The biometric shadow's state carries over between tests, so each test resets it here.
     */
    @Before
    public void noBiometrics() {
        ((ShadowBiometricManager) Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
    }

    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /**
     * Every login creates the PIN 2580, typed once to create it and once to confirm it; settle
     * then brings the screen after the PIN to rest on the dashboard.
     */
    private static Activity dashboard(String email, String password) {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        type(login.findViewById(R.id.edit_email), email);
        type(login.findViewById(R.id.edit_password), password);
        login.findViewById(R.id.btn_login).performClick();
        Activity create = AppDriver.awaitNext();
        type(create.findViewById(R.id.pin), "2580");
        Activity confirm = AppDriver.next();
        type(confirm.findViewById(R.id.pin), "2580");
        return AppDriver.settle(AppDriver.awaitNext());
    }

    private static Activity transfers(String email, String password) {
        Activity dashboard = dashboard(email, password);
        // The transfers list opens inside the same activity, so settle returns the dashboard
        // itself, and later lookups and the MyTransfersFragment search go through it.
        dashboard.findViewById(R.id.view_all_transfers).performClick();
        return AppDriver.settle(dashboard);
    }

    /**
     * Casts the view to TextView, so the id must name one.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses a button of the recent transfer to that receiver on the Send money tab. */
    private static void pressOnRecentTransfer(Activity dashboard, String receiver, int button) {
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        // clickRow is called first with the receiver's name; the loop then looks among the
        // laid-out children for the row whose receiver-name text equals it exactly and clicks the
        // given button inside that row.
        AppDriver.clickRow(list, receiver);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.text_receiver_name)).getText().toString().equals(receiver)) {
                list.getChildAt(i).findViewById(button).performClick();
                // Stops at the first match; when no child matches, nothing is clicked and the
                // caller's next assertion fails.
                return;
            }
        }
    }

    @Test
    public void transfersListShowsTheStoredTransfersByPeriodRefreshesAndGoesBackToSendMoney() {
        Activity dashboard = transfers("idil.hersi@example.com", "Lantern2024");
        List<String> texts = AppDriver.visibleTexts(dashboard);
        // The default period shows the 200.00 and 120.00 transfers but not the 50.00 one, which
        // appears only once the period is widened.
        assertTrue(texts.toString(), texts.contains("GBP 200.00") && texts.contains("GBP 120.00"));
        assertFalse(texts.contains("GBP 50.00"));

        dashboard.findViewById(R.id.icon_right).performClick();
        // The right icon opens a period dialog; picking All transfers reloads the list.
        AppDriver.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), "All transfers");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(dashboard).contains("GBP 50.00"));

        // A pull to refresh loads the list again for the period chosen.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) dashboard).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTransfersFragment) ((MyTransfersFragment) f).onRefresh();
        }
        AppDriver.settle(dashboard);
        assertTrue(AppDriver.visibleTexts(dashboard).contains("GBP 50.00"));

        // The back icon leaves the list for the Send money tab, which is recognised by its
        // send-to-new-recipient button.
        dashboard.findViewById(R.id.image_back_icon).performClick();
        AppDriver.settle(dashboard);
        assertTrue(dashboard.findViewById(R.id.btn_send_to_new_recipient).isShown());
    }

    @Test
    public void receiptShowsTheTransferAndItsPdfIsDownloadedShownAndShared() throws Exception {
        Activity dashboard = transfers("idil.hersi@example.com", "Lantern2024");
        AppDriver.clickRow(dashboard.findViewById(R.id.recycler_view), "Sagal Mohamed");
        Activity receipt = AppDriver.settle(dashboard);
        assertEquals(TransactionReceiptActivity.class, receipt.getClass());
        List<String> texts = AppDriver.visibleTexts(receipt);
        String order = text(receipt, R.id.text_order_number);
        // Order numbers begin with SR; the same number names the PDF file and must appear inside
        // it.
        assertTrue(texts.toString(), order.startsWith("SR") && texts.contains("Paid") && texts.contains("Bank transfer"));
        assertTrue(texts.toString(), receipt.findViewById(R.id.text_verification_code).isShown());
        // Amounts are shown as the currency code followed by two decimals.
        assertEquals("GBP 0.79", text(receipt, R.id.text_tax_amount));
        assertEquals("GBP 124.73", text(receipt, R.id.text_total_amount));

        assertTrue(receipt.findViewById(R.id.view_receipt).isShown());
        receipt.findViewById(R.id.view_receipt).performClick();
        Activity pdf = AppDriver.awaitNext();
        assertEquals(PdfViewActivity.class, pdf.getClass());
        // The PDF is written to the app's external files directory under the order number plus
        // _receipt.pdf, and the test reads it back from there.
        File file = new File(pdf.getExternalFilesDir(null), order + "_receipt.pdf");
        // The file is saved in the background; the screen shows it once it is whole.
        ViewGroup pages = (ViewGroup) ((ViewGroup) pdf.findViewById(R.id.pdf_view)).getChildAt(0);
        AppDriver.idleUntil(() -> pages.getChildCount() > 0);
        // Only the first page is read; it must carry the order number, the receiver, the total and
        // the verification code shown on the receipt.
        String page = new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(1);
        assertTrue(page, page.contains(order) && page.contains("Sagal Mohamed") && page.contains("GBP 124.73")
                && page.contains(text(receipt, R.id.text_verification_code)));

        // Registers a mail activity for ACTION_SEND of application/pdf in the shadow package
        // manager, so the share intent has an activity to resolve to.
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf");
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(pdf.getPackageManager()).addResolveInfoForIntent(share, mail);
        pdf.findViewById(R.id.icon_right).performClick();
        // getNextStartedActivity returns the intent that the share icon started; its stream is a
        // content Uri from the app's file provider, whose path ends in the same file name.
        Intent sent = shadowOf(pdf).getNextStartedActivity();
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.selrovik.remit.fileprovider", stream.getAuthority());
        assertTrue(stream.toString(), stream.getPath().endsWith(order + "_receipt.pdf"));
    }

    @Test
    public void aPendingTransferOpenedFromTheSendMoneyTabHasNoReceiptToView() {
        Activity dashboard = dashboard("amina.warsame@example.com", "Sunrise2024");
        // btn_details on the recent transfer opens its receipt straight from the Send money tab.
        pressOnRecentTransfer(dashboard, "Hodan Warsame", R.id.btn_details);
        Activity receipt = AppDriver.settle(dashboard);
        assertEquals(TransactionReceiptActivity.class, receipt.getClass());
        assertTrue(AppDriver.visibleTexts(receipt).contains("Pending"));
        assertEquals("USD 102.99", text(receipt, R.id.text_total_amount));
        // A pending transfer has no receipt yet, so the view-receipt link stays hidden.
        assertFalse(receipt.findViewById(R.id.view_receipt).isShown());
    }

    @Test
    public void sendingAgainCarriesTheTransferThroughTheAmountToTheReview() {
        Activity dashboard = dashboard("amina.warsame@example.com", "Sunrise2024");
        // btn_resend starts the send-money flow filled in from that transfer.
        pressOnRecentTransfer(dashboard, "Farah Abdi", R.id.btn_resend);
        Activity amount = AppDriver.settle(dashboard);
        assertEquals(SendMoneyEnterAmountActivity.class, amount.getClass());
        // The total fills in once the quote arrives: 304.99, which is 4.99 above the 300.00 amount
        // that the review later shows.
        AppDriver.idleUntil(() -> text(amount, R.id.text_total_amount).equals("304.99"));

        amount.findViewById(R.id.btn_continue).performClick();
        Activity review = AppDriver.settle(amount);
        assertEquals(SendMoneySelectRecipientAndReasonActivity.class, review.getClass());
        List<String> texts = AppDriver.visibleTexts(review);
        // The review carries over the transfer's amount, receiver, mobile number and cash-pickup
        // method without any retyping.
        assertTrue(texts.toString(), texts.contains("300.00") && texts.contains("Farah Abdi")
                && texts.contains("252615550202") && texts.contains("Cash collected at an agent"));
    }
}
