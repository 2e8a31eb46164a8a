/*
 * Serves receipts from the user's stored transfers, which it finds through Transfers.find by
 * remittance id or order number. view copies a fixed set of the transfer's keys and renames
 * others, and gives the exchange rate as the paid-out amount over the sent amount, rounded to five
 * decimals. generate first looks up the order number for that user, then files a random UUID in
 * the in-memory links map. download strips ".pdf" from the file name, resolves the link and
 * renders the transfer as it stands at that moment. A collection code and a verification code are
 * added to the PDF only when remittanceTypeId is 2.
 */
package stubserver;

import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonObject;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import stubserver.Accounts.User;

/**
 * The stand-in server's receipts of the transfers it stores (Transfers), for any stored transfer
 * of the signed-in user: the receipt's details (viewreceipt, by remittance id), a download link
 * for the receipt (generatetransferreceipt, by order number) and the receipt itself, a one-page
 * PDF made with OpenPDF from the transfer as it stands when the link is fetched.
 */
final class Receipts {
    private final Transfers transfers;
    /** The download links handed out: the link's id to its user and order number. */
    private final Map<String, Link> links = new HashMap<>();

    private record Link(User user, String orderNumber) {
    }

    Receipts(Transfers transfers) {
        this.transfers = transfers;
    }

    /** The receipt of the user's transfer with the remittanceId asked for, as TransactionReceipt reads it. */
    JsonObject view(User u, JsonObject d) {
        JsonObject t = transfers.find(u, "remittanceId", required(d, "remittanceId"));
        JsonObject r = new JsonObject();
        for (String key : List.of("remittanceId", "orderNumber", "userId", "amount", "paymentMethod", "remittanceCode",
                "remittanceTypeId", "remittanceSubTypeId", "remittanceSubTypeLabel", "remittanceStateId",
                "sendingCurrencyCode", "sendingLocalAmount", "receiverFirstName", "receiverMiddleName",
                "receiverLastName", "receiverFullName", "receiverMobile", "senderFirstName", "senderMiddleName",
                "senderLastName", "senderMobile")) {
            if (t.has(key)) r.add(key, t.get(key));
        }
        r.add("sendingLocalServiceCharge", t.get("sendingLocalFee"));
        r.add("receivingCurrencyCode", t.get("payingCurrencyCode"));
        r.add("receivingLocalAmount", t.get("payingLocalAmount"));
        r.add("receiverCountryName", t.get("receiverCountry"));
        r.add("sDate", t.get("dateCreated"));
        r.addProperty("currencyToCurrencyExRate", rate(t));
        if (t.has("verificationCode")) r.add("senderVerificationCode", t.get("verificationCode"));
        return r;
    }

    /** A new download link, relative to the host, for the receipt of the user's transfer with that order number. */
    JsonObject generate(User u, JsonObject d) {
        String orderNumber = required(d, "orderNumber");
        transfers.find(u, "orderNumber", orderNumber);
        String id = UUID.randomUUID().toString();
        links.put(id, new Link(u, orderNumber));
        JsonObject o = new JsonObject();
        o.addProperty("downloadUrl", "/receipts/" + id + ".pdf");
        return o;
    }

    /** The PDF behind a link's file name ("id.pdf"), or null for a link never handed out. */
    byte[] download(String fileName) {
        Link link = links.get(fileName.replaceFirst("\\.pdf$", ""));
        return link == null ? null : pdf(transfers.find(link.user(), "orderNumber", link.orderNumber()));
    }

    private static String required(JsonObject d, String key) {
        if (str(d, key).isEmpty()) throw ApiError.badRequest("Which transfer? \"" + key + "\" is missing.");
        return str(d, key);
    }

    /** Units of the paying currency one unit of the sending currency bought. */
    private static double rate(JsonObject t) {
        return Math.round(t.get("payingLocalAmount").getAsDouble() / t.get("sendingLocalAmount").getAsDouble() * 1e5) / 1e5;
    }

    private static byte[] pdf(JsonObject t) {
        String sending = str(t, "sendingCurrencyCode");
        double amount = t.get("sendingLocalAmount").getAsDouble();
        double fee = t.get("sendingLocalFee").getAsDouble();
        double tax = t.has("sendingLocalTaxCharge") ? t.get("sendingLocalTaxCharge").getAsDouble() : 0;
        SimpleDateFormat date = new SimpleDateFormat("d MMM yyyy, HH:mm 'UTC'", Locale.ENGLISH);
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        String state = str(t, "ormRemittanceState");

        List<String[]> rows = new ArrayList<>();
        rows.add(new String[] {"Order number", str(t, "orderNumber")});
        rows.add(new String[] {"Status", state.substring(0, 1).toUpperCase(Locale.ROOT) + state.substring(1)});
        rows.add(new String[] {"Date", date.format(new Date(Transfers.time(t)))});
        rows.add(new String[] {"Sender", (str(t, "senderFirstName") + " " + str(t, "senderMiddleName") + " "
                + str(t, "senderLastName")).replaceAll(" +", " ").trim() + ", " + str(t, "senderMobile")});
        rows.add(new String[] {"Recipient", str(t, "receiverFullName") + ", " + str(t, "receiverMobile")});
        rows.add(new String[] {"Country", str(t, "receiverCountry")});
        rows.add(new String[] {"Service", str(t, "remittanceSubTypeLabel")});
        rows.add(new String[] {"You send", money(sending, amount)});
        rows.add(new String[] {"Fee", money(sending, fee)});
        if (tax > 0) rows.add(new String[] {"Tax", money(sending, tax)});
        rows.add(new String[] {"Total paid", money(sending, amount + fee + tax)});
        rows.add(new String[] {"Exchange rate", "1 " + sending + " = " + rate(t) + " " + str(t, "payingCurrencyCode")});
        rows.add(new String[] {"They receive", money(str(t, "payingCurrencyCode"), t.get("payingLocalAmount").getAsDouble())});
        if (!str(t, "paymentMethod").isEmpty()) rows.add(new String[] {"Payment method", str(t, "paymentMethod")});
        if (num(t, "remittanceTypeId") == 2) {
            rows.add(new String[] {"Collection code", str(t, "remittanceCode")});
            rows.add(new String[] {"Verification code", str(t, "verificationCode")});
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4, 48, 48, 56, 56);
        PdfWriter.getInstance(document, out);
        document.addTitle("Receipt " + str(t, "orderNumber"));
        document.open();
        document.add(new Paragraph("Transfer receipt", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 18)));
        PdfPTable table = new PdfPTable(new float[] {2, 3});
        table.setWidthPercentage(100);
        table.setSpacingBefore(18);
        Font label = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 11);
        Font value = FontFactory.getFont(FontFactory.HELVETICA, 11);
        for (String[] row : rows) {
            table.addCell(cell(row[0], label));
            table.addCell(cell(row[1], value));
        }
        document.add(table);
        document.close();
        return out.toByteArray();
    }

    private static PdfPCell cell(String text, Font font) {
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setPadding(6);
        return cell;
    }

    private static String money(String code, double value) {
        return String.format(Locale.ROOT, "%s %,.2f", code, value);
    }
}
