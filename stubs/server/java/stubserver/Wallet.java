package stubserver;

import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Accounts.User;

/**
 * The stand-in server's wallet, held in memory: each customer's wallet account (onboarding state,
 * bank customer id, account number), its payments (top-ups by bank transfer and by debit card,
 * cash-outs, transfers paid from it), the balances worked out from those payments, the customer's external bank
 * accounts, month statements as PDF files, disputes of payments and complaints. Wallets start
 * from seed.json "wallets" (types from "walletDisputeTypes", "walletServiceTypes" and
 * "walletComplaintTypes"); a bank transfer settles after three days.
 */
final class Wallet {
    static final long ACH_SETTLE_MS = 3 * 24 * 60 * 60_000L;
    /** A payment can be disputed this long after it was made, as the error-resolution notice says. */
    static final int DISPUTE_DAYS = 60;
    private static final long DAY_MS = 24 * 60 * 60_000L;

    static final class Account {
        String state;
        String bankCustomerId;
        String number;
        final List<Payment> payments = new ArrayList<>();
        final List<JsonObject> externalAccounts = new ArrayList<>();
    }

    static final class Payment {
        int id;
        String type;
        String status;
        double amount;
        String name;
        String firstName = "";
        String middleInitial = "";
        String lastName = "";
        String memo = "";
        long created;
        long updated;
        Dispute dispute;
    }

    static final class Dispute {
        String code;
        String type;
        String reason;
        String status;
        long created;
        long updated;
        Payment payment;
    }

    private final Lookups lookups;
    private final Billing billing;
    private final JsonArray fundMethods;
    private final JsonObject seed;
    private final Map<String, byte[]> statements = new HashMap<>();
    private final Map<String, Dispute> disputes = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final Map<Integer, Account> accounts = new HashMap<>();
    private int nextPaymentId = 70001;

    Wallet(JsonObject seed, Lookups lookups, Billing billing) {
        this.lookups = lookups;
        this.billing = billing;
        this.fundMethods = Json.arr(seed, "walletFundMethods");
        this.seed = seed;
        long now = System.currentTimeMillis();
        for (JsonElement e : Json.arr(seed, "wallets")) {
            JsonObject w = e.getAsJsonObject();
            Account a = account(num(w, "userId"));
            a.state = str(w, "state");
            a.bankCustomerId = str(w, "bankCustomerId").isEmpty() ? null : str(w, "bankCustomerId");
            a.number = str(w, "accountNumber").isEmpty() ? null : str(w, "accountNumber");
            for (JsonElement x : Json.arr(w, "externalAccounts")) a.externalAccounts.add(x.getAsJsonObject());
            for (JsonElement x : Json.arr(w, "payments")) {
                JsonObject p = x.getAsJsonObject();
                Payment pay = add(a, str(p, "paymentType"), p.get("amount").getAsDouble(), str(p, "status"), str(p, "recipientName"));
                pay.memo = str(p, "memo");
                pay.created = now - (long) (p.get("daysAgo").getAsDouble() * DAY_MS);
                pay.updated = pay.created;
                JsonObject dispute = Json.obj(p, "dispute");
                if (dispute.size() > 0) {
                    dispute(pay, str(dispute, "type"), str(dispute, "reason")).status = str(dispute, "status");
                    pay.dispute.created = now - (long) (dispute.get("daysAgo").getAsDouble() * DAY_MS);
                    pay.dispute.updated = pay.dispute.created;
                }
            }
        }
    }

    private Account account(int userId) {
        return accounts.computeIfAbsent(userId, id -> new Account());
    }

    /** The wallet's state and bank customer id on the Customer the app reads. */
    JsonObject addTo(User u, JsonObject customer) {
        Account a = accounts.get(u.userId);
        if (a != null && a.state != null && !a.state.isEmpty()) customer.addProperty("bankAccountState", a.state);
        if (a != null && a.bankCustomerId != null) customer.addProperty("bankCustomerId", a.bankCustomerId);
        return customer;
    }

    // ---- onboarding and balance

    /** Opens the wallet of a customer who has done every onboarding step; answers a BankBalance. */
    JsonObject onboard(User u, JsonObject d) {
        Account a = account(u.userId);
        if (a.bankCustomerId != null) return balance(a);
        if (!lookups.sendingCountry(u.countryId).has("wallet")) {
            throw new ApiError("2101", "Wallet not offered", "The wallet is not offered in your country.");
        }
        JsonObject p = u.profile;
        if (!u.emailVerified || num(p, "isSenderAddInfoAvailable") == 0 || num(p, "isSenderDocOnBoardedAvailable") == 0
                || num(p, "isSenderSsnOnBoardedAvailable") == 0 || num(p, "customerStateId") != 2) {
            throw new ApiError("2102", "Steps missing", "Complete the required steps before you open a wallet.");
        }
        a.bankCustomerId = "BC" + u.customerId;
        // A device that hides behind Tor is opened for the bank's review, any other at once.
        if ("Y".equals(str(Json.obj(d, "deviceIdentity"), "deviceTorEnabled"))) {
            a.state = "pending";
        } else {
            a.state = "enabled";
            a.number = "781" + String.format(Locale.ROOT, "%07d", u.customerId);
        }
        return balance(a);
    }

    JsonObject balance(User u) {
        Account a = accounts.get(u.userId);
        if (a == null || a.number == null) throw new ApiError("2103", "No wallet", "You have no wallet account yet.");
        return balance(a);
    }

    /** The BankBalance: the ledger counts pending payments, the available balance only settled ones and holds. */
    private JsonObject balance(Account a) {
        settle(a);
        double current = 0;
        double available = 0;
        for (Payment p : a.payments) {
            if (p.status.equals("declined")) continue;
            current += p.amount;
            if (p.status.equals("completed") || p.amount < 0) available += p.amount;
        }
        JsonObject o = new JsonObject();
        o.addProperty("customerAccountNumber", a.number);
        o.addProperty("status", a.state);
        o.addProperty("availableBalance", round(available));
        o.addProperty("currentBalance", round(current));
        o.addProperty("currency", "USD");
        return o;
    }

    private static void settle(Account a) {
        long now = System.currentTimeMillis();
        for (Payment p : a.payments) {
            if (p.status.equals("pending") && now - p.created >= ACH_SETTLE_MS) {
                p.status = "completed";
                p.updated = p.created + ACH_SETTLE_MS;
            }
        }
    }

    /** An ID scan the bank asked for moves the wallet on to its review. */
    JsonObject idScan(User u, JsonObject d) {
        Account a = accounts.get(u.userId);
        if (a == null || !"id_scan".equals(a.state)) throw ApiError.badRequest("No ID scan is needed for your wallet.");
        if (str(d, "imageFront").isEmpty()) throw ApiError.invalid("Scan the front of your document.");
        a.state = "pending";
        return balance(a);
    }

    JsonArray fundMethods() {
        return Json.GSON.fromJson(lookups.url(Json.GSON.toJson(fundMethods)), JsonArray.class);
    }

    JsonArray externalAccounts(User u) {
        JsonArray list = new JsonArray();
        Account a = accounts.get(u.userId);
        if (a != null) a.externalAccounts.forEach(list::add);
        return list;
    }

    // ---- money in and out

    /** A top-up by bank transfer from the customer's account elsewhere, which is linked on the way. */
    JsonObject achTopUp(User u, JsonObject d) {
        Account a = open(u);
        double amount = amount(d);
        JsonObject from = Json.obj(d, "recipientAccount");
        String number = str(from, "achAccountNumber");
        String routing = str(from, "achRoutingNumber");
        if (!number.matches("\\d{4,17}")) throw ApiError.invalid("An account number has 4 to 17 digits.");
        if (!validRouting(routing)) throw ApiError.invalid("The routing number " + routing + " is not a valid ABA routing number.");
        String name = (str(d, "firstName") + " " + str(d, "middleInitial") + " " + str(d, "lastName")).replaceAll(" +", " ").trim();
        if (str(d, "firstName").isEmpty() || str(d, "lastName").isEmpty()) throw ApiError.invalid("Enter the account holder's first and last name.");
        if (external(a, number, routing) == null) {
            JsonObject x = new JsonObject();
            x.addProperty("customerBankAccountId", 900 + a.externalAccounts.size() + 1);
            x.addProperty("achAccountNumber", number);
            x.addProperty("achRoutingNumber", routing);
            x.addProperty("fullName", name);
            a.externalAccounts.add(x);
        }
        Payment p = add(a, "ACH", amount, "pending", name);
        p.firstName = str(d, "firstName");
        p.middleInitial = str(d, "middleInitial");
        p.lastName = str(d, "lastName");
        p.memo = str(d, "memo");
        return status(p);
    }

    /** A cash-out to one of the customer's external accounts, held from the available balance at once. */
    JsonObject achCashOut(User u, JsonObject d) {
        Account a = open(u);
        double amount = amount(d);
        JsonObject to = Json.obj(d, "recipientAccount");
        JsonObject x = external(a, str(to, "achAccountNumber"), str(to, "achRoutingNumber"));
        if (x == null) throw ApiError.invalid("Cash out only to a bank account linked to your wallet.");
        if (amount > balance(a).get("availableBalance").getAsDouble()) {
            throw new ApiError("2104", "Insufficient funds", "The amount is more than your available balance.");
        }
        return status(add(a, "CASH OUT", -amount, "pending", str(x, "fullName")));
    }

    /** A top-up by debit card: the card processor charges the card the card page stored. */
    JsonObject debitTopUp(User u, JsonObject d) {
        Account a = open(u);
        double amount = amount(d);
        String card = billing.card(str(d, "paymentToken"));
        if (card == null) throw ApiError.invalid("The card details have expired. Please enter your card again.");
        boolean paid = billing.charge(str(d, "paymentToken"));
        Payment p = add(a, "DEBIT", amount, paid ? "completed" : "declined", card);
        return status(p);
    }

    /** Pays a transfer from the available balance; the payment lists the recipient's name. */
    void payTransfer(User u, double amount, String currency, String recipientName) {
        Account a = open(u);
        if (!"USD".equals(currency)) throw ApiError.invalid("The wallet holds US dollars only.");
        if (amount > balance(a).get("availableBalance").getAsDouble()) {
            throw new ApiError("2104", "Insufficient funds", "The amount is more than your available balance.");
        }
        add(a, "REMITTANCE", -amount, "completed", recipientName);
    }

    private Account open(User u) {
        Account a = accounts.get(u.userId);
        if (a == null || a.number == null) throw new ApiError("2103", "No wallet", "You have no wallet account yet.");
        if (!"enabled".equals(a.state)) throw new ApiError("2105", "Wallet " + a.state, "Your wallet is " + a.state + "; money can't be moved.");
        return a;
    }

    private static double amount(JsonObject d) {
        double amount = d.has("amount") && !d.get("amount").isJsonNull() ? d.get("amount").getAsDouble() : 0;
        if (amount <= 0) throw ApiError.invalid("Enter an amount above zero.");
        if (!"USD".equals(str(d, "currency"))) throw ApiError.invalid("The wallet holds US dollars only.");
        return round(amount);
    }

    private static JsonObject external(Account a, String number, String routing) {
        for (JsonObject x : a.externalAccounts) {
            if (str(x, "achAccountNumber").equals(number) && str(x, "achRoutingNumber").equals(routing)) return x;
        }
        return null;
    }

    /** The ABA check: 3, 7 and 1 times the nine digits in turn add up to a multiple of ten. */
    static boolean validRouting(String routing) {
        if (!routing.matches("\\d{9}")) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (routing.charAt(i) - '0') * new int[]{3, 7, 1}[i % 3];
        return sum % 10 == 0;
    }

    private Payment add(Account a, String type, double amount, String status, String name) {
        Payment p = new Payment();
        p.id = nextPaymentId++;
        p.type = type;
        p.amount = round(amount);
        p.status = status;
        p.name = name;
        p.created = System.currentTimeMillis();
        p.updated = p.created;
        a.payments.add(p);
        return p;
    }

    private static JsonObject status(Payment p) {
        JsonObject o = new JsonObject();
        o.addProperty("bankPaymentId", paymentId(p));
        o.addProperty("bankPaymentState", p.status.toUpperCase(Locale.ROOT));
        o.addProperty("customerBankPaymentId", String.valueOf(p.id));
        o.addProperty("dateCreated", Accounts.formatDate(p.created));
        return o;
    }

    // ---- payments

    /** A page of the wallet's payments, newest first; "pagination" is there while more pages follow. */
    JsonObject payments(User u, JsonObject d) {
        Account a = accounts.get(u.userId);
        if (a == null || a.number == null) throw new ApiError("2103", "No wallet", "You have no wallet account yet.");
        settle(a);
        long after = day(str(d, "after"), 0);
        long before = day(str(d, "before"), 1);
        String status = str(d, "status");
        List<Payment> all = new ArrayList<>();
        for (Payment p : a.payments) {
            if (p.created >= after && p.created < before
                    && (status.isEmpty() || status.equalsIgnoreCase("all") || status.equalsIgnoreCase(p.status))) all.add(p);
        }
        all.sort((x, y) -> Long.compare(y.created, x.created));
        int limit = Math.max(1, num(d, "limit"));
        int page = Math.max(1, num(d, "page"));
        int from = (page - 1) * limit;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) list.add(json(all.get(i)));
        JsonObject o = new JsonObject();
        if (all.size() > from + limit) {
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", page);
            pagination.addProperty("limit", limit);
            pagination.addProperty("total", all.size());
            o.add("pagination", pagination);
        } else {
            o.add("pagination", JsonNull.INSTANCE);
        }
        o.add("payments", list);
        return o;
    }

    private static JsonObject json(Payment p) {
        JsonObject o = new JsonObject();
        o.addProperty("customerBankPaymentId", p.id);
        o.addProperty("paymentId", paymentId(p));
        o.addProperty("paymentCode", "WP" + p.id);
        o.addProperty("paymentType", p.type);
        o.addProperty("amount", p.amount);
        o.addProperty("currency", "USD");
        o.addProperty("status", p.status);
        o.addProperty("recipientName", p.name);
        o.addProperty("firstName", p.firstName);
        o.addProperty("middleInitial", p.middleInitial);
        o.addProperty("lastName", p.lastName);
        o.addProperty("memo", p.memo);
        o.addProperty("dateCreated", Accounts.formatDate(p.created));
        o.addProperty("dateUpdated", Accounts.formatDate(p.updated));
        return o;
    }

    private static String paymentId(Payment p) {
        return "BP" + (p.id + 300000);
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** The start of a "dd-MM-yyyy" day as the app's filters send it, moved on by days; open when blank. */
    private static long day(String text, int days) {
        if (text.isEmpty()) return days == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).parse(text).getTime() + days * DAY_MS;
        } catch (java.text.ParseException e) {
            throw ApiError.invalid("Dates are written as dd-MM-yyyy, not " + text + ".");
        }
    }

    // ---- statements

    /** Writes the PDF statement of the period's payments; answers where to download it. */
    JsonObject statement(User u, JsonObject d) {
        Account a = accounts.get(u.userId);
        if (a == null || a.number == null || !a.number.equals(str(d, "bankAccountNumber"))) {
            throw ApiError.notFound("There is no wallet account " + str(d, "bankAccountNumber") + " of yours.");
        }
        settle(a);
        long from = day(str(d, "after"), 0);
        long to = day(str(d, "before"), 1);
        if (from == Long.MIN_VALUE) throw ApiError.invalid("Choose the month of the statement.");
        List<Payment> in = new ArrayList<>();
        double opening = 0;
        for (Payment p : a.payments) {
            if (p.status.equals("declined")) continue;
            if (p.created < from) opening += p.amount;
            else if (p.created < to) in.add(p);
        }
        in.sort((x, y) -> Long.compare(x.created, y.created));
        SimpleDateFormat f = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        List<String> lines = new ArrayList<>();
        lines.add("Account " + a.number + "   " + u.firstName + " " + u.lastName);
        lines.add("Period " + f.format(new Date(from)) + " to " + f.format(new Date(Math.min(to, System.currentTimeMillis()) - 1)));
        lines.add("");
        lines.add("Opening balance: " + money(opening) + " USD");
        double balance = opening;
        for (Payment p : in) {
            balance += p.amount;
            lines.add(f.format(new Date(p.created)) + "  " + p.type + "  " + p.name + "  (" + p.status + ")  " + money(p.amount));
        }
        if (in.isEmpty()) lines.add("No payments in this period.");
        lines.add("Closing balance: " + money(balance) + " USD");
        String name = Accounts.randomKey(20);
        statements.put(name, statementPdf(lines));
        JsonObject o = new JsonObject();
        o.addProperty("downloadUrl", "/walletstatements/" + name + ".pdf");
        return o;
    }

    /** The statement as a PDF: its title and one paragraph a line. */
    private static byte[] statementPdf(List<String> lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4, 48, 48, 56, 56);
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph("Wallet statement", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 10);
        for (String line : lines) document.add(new Paragraph(line.isEmpty() ? " " : line, font));
        document.close();
        return out.toByteArray();
    }

    /** The statement PDF written under this file name, or null. */
    byte[] statementFile(String file) {
        return statements.get(file.replace(".pdf", ""));
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    // ---- payment details and disputes

    JsonObject paymentDetails(User u, JsonObject d) {
        Payment p = payment(u, str(d, "paymentCode"));
        JsonObject o = new JsonObject();
        o.addProperty("paymentId", paymentId(p));
        o.addProperty("paymentCode", "WP" + p.id);
        o.addProperty("status", p.status);
        o.addProperty("amount", p.amount);
        o.addProperty("currencyType", "USD");
        o.addProperty("memo", p.memo);
        o.addProperty("dateCreated", Accounts.formatDate(p.created));
        o.addProperty("dateUpdated", Accounts.formatDate(p.updated));
        o.addProperty("publicTraceNumber", String.format(Locale.ROOT, "0910000%08d", p.id));
        if (p.dispute != null) {
            o.addProperty("customerBankDisputeCode", p.dispute.code);
            o.addProperty("disputeID", p.dispute.code);
        }
        o.add("payment", json(p));
        return o;
    }

    private Payment payment(User u, String code) {
        Account a = accounts.get(u.userId);
        if (a != null) {
            for (Payment p : a.payments) if (("WP" + p.id).equals(code)) return p;
        }
        throw ApiError.notFound("There is no wallet payment " + code + " of yours.");
    }

    JsonArray disputeTypes() {
        return Json.arr(seed, "walletDisputeTypes");
    }

    JsonObject addDispute(User u, JsonObject d) {
        Payment p = payment(u, str(d, "paymentCode"));
        String type = str(d, "customerBankDisputeType");
        boolean known = false;
        for (JsonElement t : disputeTypes()) known |= str(t.getAsJsonObject(), "customerBankDisputeType").equals(type);
        if (!known) throw ApiError.invalid("Choose a dispute type.");
        if (str(d, "disputeReason").isEmpty()) throw ApiError.invalid("Tell us what is wrong with the payment.");
        if (p.dispute != null) throw ApiError.invalid("This payment is already disputed (" + p.dispute.code + ").");
        if (System.currentTimeMillis() - p.created > DISPUTE_DAYS * DAY_MS) {
            throw ApiError.invalid("A payment can be disputed within " + DISPUTE_DAYS + " days; please contact us about this one.");
        }
        return dispute(dispute(p, type, str(d, "disputeReason")));
    }

    private Dispute dispute(Payment p, String type, String reason) {
        Dispute x = new Dispute();
        x.code = "DSP" + (1000 + disputes.size() + 1);
        x.type = type;
        x.reason = reason;
        x.status = "Open";
        x.created = System.currentTimeMillis();
        x.updated = x.created;
        x.payment = p;
        p.dispute = x;
        disputes.put(x.code, x);
        return x;
    }

    JsonObject dispute(User u, JsonObject d) {
        Dispute x = disputes.get(str(d, "customerBankDisputeCode"));
        if (x == null || accounts.get(u.userId) == null || !accounts.get(u.userId).payments.contains(x.payment)) {
            throw ApiError.notFound("There is no dispute " + str(d, "customerBankDisputeCode") + " of yours.");
        }
        return dispute(x);
    }

    private static JsonObject dispute(Dispute x) {
        JsonObject o = new JsonObject();
        o.addProperty("customerBankDisputeCode", x.code);
        o.addProperty("disputeID", x.code);
        o.addProperty("status", x.status);
        o.addProperty("dateCreated", Accounts.formatDate(x.created));
        o.addProperty("dateUpdated", Accounts.formatDate(x.updated));
        o.addProperty("amount", x.payment.amount);
        o.addProperty("currencyType", "USD");
        o.addProperty("memo", x.type + ": " + x.reason);
        o.addProperty("paymentCode", "WP" + x.payment.id);
        o.addProperty("paymentId", paymentId(x.payment));
        return o;
    }

    // ---- complaints

    JsonArray serviceTypes() {
        return Json.arr(seed, "walletServiceTypes");
    }

    JsonArray complaintTypes() {
        return Json.arr(seed, "walletComplaintTypes");
    }

    JsonObject addComplaint(User u, JsonObject d) {
        JsonObject type = null;
        for (JsonElement t : complaintTypes()) {
            if (num(t.getAsJsonObject(), "customerBankComplaintTypeId") == num(d, "customerBankComplaintTypeId")) type = t.getAsJsonObject();
        }
        if (type == null) throw ApiError.invalid("Choose a complaint type.");
        boolean service = false;
        for (JsonElement t : serviceTypes()) service |= str(t.getAsJsonObject(), "description").equals(str(d, "serviceType"));
        if (!service) throw ApiError.invalid("Choose the service your complaint is about.");
        if (day(str(d, "dateEventOccurred"), 0) == Long.MIN_VALUE || day(str(d, "dateEventOccurred"), 0) > System.currentTimeMillis()) {
            throw ApiError.invalid("The issue date can't be in the future.");
        }
        if (str(d, "detailsOfIssue").isEmpty()) throw ApiError.invalid("Tell us about the issue.");
        JsonObject c = d.deepCopy();
        String reference = "CMP" + (5000 + complaints.size() + 1);
        c.addProperty("reference", reference);
        c.addProperty("userId", u.userId);
        complaints.add(c);
        return Accounts.success("Complaint received", "Your complaint " + reference + " about " + str(type, "name").toLowerCase(Locale.ROOT)
                + " is with our team. We answer within 15 business days.");
    }
}
