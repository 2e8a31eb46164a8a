/*
 * Exercises the wallet payment screens end to end under Robolectric against one StubServer started
 * for the class, reusing WalletTest's static helpers for login, typing, reading text and waiting.
 * Each test starts from the wallet dashboard with its recent payments loaded, then opens the
 * payments list, the statement dialog, a payment's details or the account hub. pickDate, choose
 * and filter drive the app's dialogs through ShadowDialog.getLatestDialog, so each one assumes
 * that the dialog it wants is the one shown most recently.
 */
package com.selrovik.remit;

import static com.selrovik.remit.WalletTest.text;
import static com.selrovik.remit.WalletTest.type;
import static com.selrovik.remit.WalletTest.waitFor;
import static com.selrovik.remit.WalletTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.BankComplaintActivity;
import com.selrovik.ui.activities.BankPaymentDetailsActivity;
import com.selrovik.ui.activities.BankPaymentDisputeActivity;
import com.selrovik.ui.activities.BankPaymentListActivity;
import com.selrovik.ui.activities.PdfViewActivity;
import com.selrovik.ui.activities.SuccessActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

import stubserver.StubServer;

/**
 * The wallet's payments against the stand-in server: the list in pages of ten with its search and
 * filter sheet, the month statement as a PDF, a payment's details and its dispute, and a complaint
 * from the account hub. amina.warsame@example.com has thirteen seeded wallet payments.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPaymentsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void noBiometrics() {
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
    }

    /**
     * Logs the seeded user in to the wallet dashboard and waits for a seeded payment's text, so
     * callers find the recent list loaded.
     */
    private static Activity amina() {
        Activity dashboard = wallet("amina.warsame@example.com", "Sunrise2024");
        waitFor(dashboard, "Cedar Health Payroll");
        return dashboard;
    }

    /**
     * Counts adapter items rather than laid-out children, so rows beyond the screen count too.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** Sets the date picker the field opens to the day and confirms it. */
    private static void pickDate(View field, Calendar day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and DatePicker months are both zero-based, so the month passes through
        // unchanged.
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the picker has closed, so the field holds the new date before the caller
        // goes on.
        AppDriver.idleUntil(() -> !picker.isShowing());
    }

    /** Opens the screen's option sheet once its options have loaded and picks the option. */
    private static void choose(Activity screen, int field, String option) {
        // The click is repeated on every poll: while the options are still loading, the field
        // opens no sheet with a list, and the wait ends once it does.
        AppDriver.idleUntil(() -> {
            screen.findViewById(field).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet != null && sheet.isShowing() && sheet.findViewById(R.id.recycler_view) != null;
        });
        AppDriver.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), option);
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        // A negative count moves forward: daysAgo(-3) is three days from now, which is used to try
        // a future date.
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /** Applies the filter sheet with the status and, when given, the first day. */
    private static void filter(Activity list, String status, Calendar from) {
        list.findViewById(R.id.icon_filter).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.spinner_status).performClick();
        ListView statuses = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Looks the status up in the same string array the spinner shows, so its index is the list
        // position to click.
        int position = java.util.Arrays.asList(list.getResources().getStringArray(R.array.bank_payment_statuses)).indexOf(status);
        statuses.performItemClick(statuses, position, position);
        // With a null day the start-date field keeps whatever it held before, and the list test
        // relies on that.
        if (from != null) {
            pickDate(sheet.findViewById(R.id.edit_start_date), from);
        }
        sheet.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void listLoadsPagesOfTenSearchesAndEachFilterStartsAtTheFirstPage() {
        Activity dashboard = amina();
        dashboard.findViewById(R.id.txt_view_all).performClick();
        Activity list = AppDriver.awaitNext();
        assertEquals(BankPaymentListActivity.class, list.getClass());
        // Thirteen seeded payments in pages of ten: the first page holds 10, and load more adds
        // the remaining 3 to make 13, then disables itself.
        AppDriver.idleUntil(() -> rows(list) == 10);
        list.findViewById(R.id.btn_load_more).performClick();
        AppDriver.idleUntil(() -> rows(list) == 13);
        assertFalse(list.findViewById(R.id.btn_load_more).isEnabled());

        // The search narrows the payments to the 3 that match deposit; clearing it brings the full
        // list back.
        type(list, R.id.edit_search, "deposit");
        AppDriver.idleUntil(() -> rows(list) == 3);
        type(list, R.id.edit_search, "");

        // Completed payments of the last fifty days: one page.
        filter(list, "Completed", daysAgo(50));
        // Completed payments from fifty days back fit on one page: 8 rows.
        AppDriver.idleUntil(() -> rows(list) == 8);
        // Every status since then: the first page, and "load more" brings page 2, not page 3.
        filter(list, "All", null);
        // Each filter restarts paging: the earlier load more had reached page 2, yet the new
        // filter shows 10 rows with load more enabled, and one press adds the 11th.
        AppDriver.idleUntil(() -> rows(list) == 10 && list.findViewById(R.id.btn_load_more).isEnabled());
        list.findViewById(R.id.btn_load_more).performClick();
        AppDriver.idleUntil(() -> rows(list) == 11);
    }

    @Test
    public void theMonthStatementOpensAsAPdfOfThatMonthsPayments() throws Exception {
        Activity dashboard = amina();
        dashboard.findViewById(R.id.btn_detail).performClick();
        // The detail dialog's statement section opens the payments list in statement mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.section_statement).performClick();
        Activity list = AppDriver.awaitNext();
        // Opened for a statement, the list asks for the month at once.
        Dialog month = ShadowDialog.getLatestDialog();
        assertTrue(month.isShowing());
        // Any day forty days back selects its month; search then builds the statement for it.
        pickDate(month.findViewById(R.id.edit_start_date), daysAgo(40));
        month.findViewById(R.id.btn_search).performClick();

        Activity pdf = AppDriver.awaitNext();
        assertEquals(PdfViewActivity.class, pdf.getClass());
        // The viewer's file_uri extra holds the file name relative to the external files
        // directory, where the statement is saved.
        File file = new File(pdf.getExternalFilesDir(null), pdf.getIntent().getStringExtra("file_uri"));
        AppDriver.idleUntil(file::exists);
        // Waits for content as well as existence, because the file can exist before it is written;
        // the viewer must also still be open.
        AppDriver.idleUntil(() -> file.length() > 0 && !pdf.isFinishing());
        String text = new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(1);
        // The first page must name the wallet account and contain a closing balance line.
        assertTrue(text, text.contains("Account 7810005001"));
        assertTrue(text, text.contains("Closing balance:"));
    }

    @Test
    public void aPaymentsDetailsReportADisputeThenShowItsStatus() {
        Activity dashboard = amina();
        RecyclerView recent = dashboard.findViewById(R.id.recycler_view);
        // Recent rows are found by their amount text.
        AppDriver.clickRow(recent, "-200.00 USD");
        Activity details = AppDriver.awaitNext();
        assertEquals(BankPaymentDetailsActivity.class, details.getClass());
        // The layout already reads "Report Dispute": wait for the loaded payment.
        AppDriver.idleUntil(() -> "-200.00 USD".equals(text(details, R.id.text_amount)));
        // Once loaded, a payment with no dispute offers to report one.
        assertEquals(details.getString(R.string.report_dispute), text(details, R.id.btn_dispute));

        details.findViewById(R.id.btn_dispute).performClick();
        Activity dispute = AppDriver.awaitNext();
        assertEquals(BankPaymentDisputeActivity.class, dispute.getClass());
        // The host grants the location permission the dispute form asks for.
        Activity permission = AppDriver.awaitNext();
        // The permission request comes from the activity started after the dispute form; the test
        // grants the requested permissions in the shadow application and delivers the result by
        // hand.
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED; the array holds one entry for each of two
        // requested permissions.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});

        dispute.findViewById(R.id.btn_submit).performClick();
        // Submitting without a dispute type is refused locally with a dialog, which is dismissed
        // before choose opens the type sheet.
        assertTrue(AppDriver.dialogTexts().contains("Please select dispute type"));
        ShadowDialog.getLatestDialog().dismiss();
        choose(dispute, R.id.spinner_select_dispute_type, "Wrong amount");
        type(dispute, R.id.edit_comment, "I sent 20, not 200.");
        dispute.findViewById(R.id.btn_submit).performClick();
        // After a successful submit the form shows the new dispute with status Open and a code
        // that starts with DSP.
        waitFor(dispute, "Open");
        String code = text(dispute, R.id.text_dispute_code);
        assertTrue(code, code.startsWith("DSP"));
        // A second press on submit ends the form; returnResult hands its result back to the
        // details screen, which then finishes.
        dispute.findViewById(R.id.btn_submit).performClick();
        AppDriver.returnResult(details, dispute);
        assertTrue(details.isFinishing());

        AppDriver.clickRow(recent, "-200.00 USD");
        Activity again = AppDriver.awaitNext();
        // Opened again, the same payment now offers to check the dispute status instead of
        // reporting one.
        waitFor(again, again.getString(R.string.check_dispute_status));
        again.findViewById(R.id.btn_dispute).performClick();
        Activity status = AppDriver.awaitNext();
        waitFor(status, code);
        assertEquals("Open", text(status, R.id.text_status));
        // The status screen shows the chosen type and the comment joined by a colon and a space.
        assertEquals("Wrong amount: I sent 20, not 200.", text(status, R.id.text_comment));
    }

    @Test
    public void aComplaintFromTheAccountHubRefusesAFutureIssueDateAndIsConfirmed() {
        Activity dashboard = amina();
        dashboard.findViewById(R.id.icon_profile).performClick();
        // The profile view is filled in asynchronously, so the wait is for the wallet entry to
        // exist before clicking it.
        AppDriver.idleUntil(() -> dashboard.findViewById(R.id.section_wallet) != null);
        dashboard.findViewById(R.id.section_wallet).performClick();
        Activity hub = AppDriver.next();
        hub.findViewById(R.id.section_complaints).performClick();
        Activity complaint = AppDriver.awaitNext();
        assertEquals(BankComplaintActivity.class, complaint.getClass());

        choose(complaint, R.id.spinner_service_type, "Cash out");
        choose(complaint, R.id.spinner_complaint_type, "Money not received");
        type(complaint, R.id.edit_comment, "My cash out of 400 has not arrived.");

        // The picker stops at today; a later day, as a picker that let it through would give, is refused.
        complaint.findViewById(R.id.edit_issue_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum date is at or before now, so a future day cannot be picked by hand.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        picker.dismiss();
        // updateDate gets past the picker's limit and gives the submit a date three days ahead,
        // which the form must refuse with its own message.
        pickDate(complaint.findViewById(R.id.edit_issue_date), daysAgo(-3));
        complaint.findViewById(R.id.btn_submit).performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("The issue date can't be in the future."));
        ShadowDialog.getLatestDialog().dismiss();

        // A day five days back is accepted and leads to the success screen.
        pickDate(complaint.findViewById(R.id.edit_issue_date), daysAgo(5));
        complaint.findViewById(R.id.btn_submit).performClick();
        Activity success = AppDriver.awaitNext();
        assertEquals(SuccessActivity.class, success.getClass());
        waitFor(success, "Complaint received");
        success.findViewById(R.id.btn_continue).performClick();
        // Continue on the success screen returns to the complaint form, which then finishes.
        AppDriver.returnResult(complaint, success);
        assertTrue(complaint.isFinishing());
    }
}
