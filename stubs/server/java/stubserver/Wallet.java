package stubserver;

import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubserver.Accounts.User;

/**
 * The stand-in server's wallet, held in memory: each customer's wallet account (onboarding state,
 * bank customer id, account number), its payments (top-ups by bank transfer and by debit card,
 * cash-outs), the balances worked out from those payments, and the customer's external bank
 * accounts. Wallets start from seed.json "wallets"; a bank transfer settles after three days.
 */
final class Wallet {
    static final long ACH_SETTLE_MS = 3 * 24 * 60 * 60_000L;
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
    }

    private final Lookups lookups;
    private final Billing billing;
    private final JsonArray fundMethods;
    private final Map<Integer, Account> accounts = new HashMap<>();
    private int nextPaymentId = 70001;

    Wallet(JsonObject seed, Lookups lookups, Billing billing) {
        this.lookups = lookups;
        this.billing = billing;
        this.fundMethods = Json.arr(seed, "walletFundMethods");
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
        if (num(p, "isEmailVerified") == 0 || num(p, "isSenderAddInfoAvailable") == 0 || num(p, "isSenderDocOnBoardedAvailable") == 0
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
        o.addProperty("dateCreated", date(p.created));
        return o;
    }

    // ---- payments

    /** A page of the wallet's payments, newest first; "pagination" is there while more pages follow. */
    JsonObject payments(User u, JsonObject d) {
        Account a = accounts.get(u.userId);
        if (a == null || a.number == null) throw new ApiError("2103", "No wallet", "You have no wallet account yet.");
        settle(a);
        List<Payment> all = new ArrayList<>(a.payments);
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
        o.addProperty("dateCreated", date(p.created));
        o.addProperty("dateUpdated", date(p.updated));
        return o;
    }

    private static String paymentId(Payment p) {
        return "BP" + (p.id + 300000);
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static String date(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }
}
