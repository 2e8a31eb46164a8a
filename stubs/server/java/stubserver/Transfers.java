package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Accounts.User;

/**
 * The stand-in server's store of transfers, held in memory per user in the shape the app's
 * TransactionDetail reads: the customer's transfer list (getormtransactions, newest first, within
 * the number of days asked for) and the limits worked out from it (getormcustomerlimits). Seeded
 * from seed.json "transfers" (dated so many days back); a payment stores its transfer with add and
 * moves it on with setState, and receipts read one with find.
 */
final class Transfers {
    private static final long DAY_MS = 24 * 60 * 60_000L;
    /** Transfers in these states moved no money, so they count toward no total or limit. */
    private static final List<String> VOID = List.of("failed", "cancelled");
    private static final List<String> STATES = List.of("pending", "processing", "paid", "failed", "cancelled");

    private final Lookups lookups;
    private final Map<Integer, List<JsonObject>> byUser = new HashMap<>();
    private final double dayLimitUsd;
    private final double monthLimitUsd;
    private int nextRemittanceId = 70001;

    Transfers(JsonObject seed, Lookups lookups, Accounts accounts) {
        this.lookups = lookups;
        JsonObject limits = Json.obj(seed, "transferLimits");
        dayLimitUsd = limits.get("dayUsd").getAsDouble();
        monthLimitUsd = limits.get("monthUsd").getAsDouble();
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(seed, "transfers")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            User u = accounts.user(num(t, "userId"));
            if (u == null) throw new IllegalStateException("seed.json: a transfer of an unknown user " + num(t, "userId"));
            t.addProperty("dateCreated", Accounts.formatDate(now - (long) (t.remove("daysAgo").getAsDouble() * DAY_MS)));
            add(u, t);
        }
    }

    /**
     * Stores a transfer of the user and returns it as the app reads it. The caller gives the
     * receiver (receiverId, receiverFirstName, receiverMiddleName, receiverLastName, receiverMobile,
     * receiverCountryId), remittanceSubTypeId, remittancePurposeId, the amounts in the user's
     * sending currency (sendingLocalAmount, sendingLocalFee, optionally sendingLocalTaxCharge) and
     * optionally payingCurrencyCode, ormRemittanceState (default "pending") and dateCreated (default
     * now). The store adds the ids, the order number, the type and label, the currencies, the USD
     * and paid-out amounts and the sender.
     */
    JsonObject add(User u, JsonObject given) {
        JsonObject t = given.deepCopy();
        int payingCountryId = num(t, "receiverCountryId");
        int subTypeId = num(t, "remittanceSubTypeId");
        JsonObject corridor = lookups.corridor(u.countryId, payingCountryId);
        JsonObject product = null;
        for (JsonElement p : arr(corridor, "products")) {
            if (num(p.getAsJsonObject(), "remittanceSubTypeId") == subTypeId) product = p.getAsJsonObject();
        }
        if (product == null) throw new ApiError("2003", "Not available", "This way of sending is not offered to "
                + str(lookups.country(payingCountryId), "countryName") + ".");
        JsonObject subType = lookups.subType(subTypeId);
        JsonObject sending = lookups.currency(arr(lookups.sendingCountry(u.countryId), "currencyIds").get(0).getAsInt());
        JsonObject paying = null;
        for (JsonElement id : arr(product, "currencyIds")) {
            JsonObject c = lookups.currency(id.getAsInt());
            if (paying == null || str(c, "currencyCode").equals(str(t, "payingCurrencyCode"))) paying = c;
        }
        String state = str(t, "ormRemittanceState").isEmpty() ? "pending" : str(t, "ormRemittanceState");
        if (!STATES.contains(state)) throw new IllegalArgumentException("Unknown transfer state " + state);
        double local = t.get("sendingLocalAmount").getAsDouble();
        double usd = round(local / rate(sending));

        int id = nextRemittanceId++;
        t.addProperty("remittanceId", id);
        t.addProperty("orderNumber", String.format(Locale.ROOT, "SR%08d", id));
        t.addProperty("userId", u.userId);
        if (str(t, "dateCreated").isEmpty()) t.addProperty("dateCreated", Accounts.formatDate(System.currentTimeMillis()));
        t.addProperty("senderFirstName", u.firstName);
        t.addProperty("senderMiddleName", u.middleName);
        t.addProperty("senderLastName", u.lastName);
        t.addProperty("senderMobile", u.mobile);
        t.addProperty("receiverFullName", (str(t, "receiverFirstName") + " " + str(t, "receiverMiddleName") + " "
                + str(t, "receiverLastName")).replaceAll(" +", " ").trim());
        t.addProperty("receiverCountry", str(lookups.country(payingCountryId), "countryName"));
        t.addProperty("remittanceTypeId", num(subType, "remittanceTypeId"));
        t.addProperty("remittanceSubTypeLabel", str(subType, "remittanceSubTypeLabel"));
        t.addProperty("sendingCurrencyCode", str(sending, "currencyCode"));
        t.addProperty("payingCurrencyCode", str(paying, "currencyCode"));
        t.addProperty("amount", usd);
        t.addProperty("exchangeRateUsd", rate(paying));
        t.addProperty("payingLocalAmount", round(usd * rate(paying)));
        if (!t.has("sendingLocalFee")) t.addProperty("sendingLocalFee", 0);
        if (num(subType, "remittanceTypeId") == 2) {
            t.addProperty("remittanceCode", String.format(Locale.ROOT, "%010d", 4_100_000_000L + id));
            t.addProperty("verificationCode", String.format(Locale.ROOT, "%04d", id * 7919 % 10_000));
        }
        if (num(subType, "remittanceTypeId") == 1) t.addProperty("receiverEMoneyAccount", str(t, "receiverMobile"));
        state(t, state);
        byUser.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(t);
        return t.deepCopy();
    }

    /** Moves the user's transfer with that order number on to a new state (a payment's outcome). */
    void setState(User u, String orderNumber, String state) {
        for (JsonObject t : byUser.getOrDefault(u.userId, List.of())) if (str(t, "orderNumber").equals(orderNumber)) state(t, state);
    }

    private static void state(JsonObject t, String state) {
        t.addProperty("ormRemittanceState", state);
        t.addProperty("remittanceStateId", STATES.indexOf(state) + 1);
        t.addProperty("transferReceiptAvailable", state.equals("paid"));
    }

    /** The user's transfers, newest first; with numberOfDays only those of that many last days. */
    JsonArray list(User u, JsonObject d) {
        checkOwn(u, d);
        String days = str(d, "numberOfDays");
        if (!days.isEmpty() && !days.matches("\\d+")) throw ApiError.badRequest("\"numberOfDays\" must be a whole number of days.");
        long since = days.isEmpty() ? Long.MIN_VALUE : System.currentTimeMillis() - Long.parseLong(days) * DAY_MS;
        JsonArray a = new JsonArray();
        for (JsonObject t : newestFirst(u)) if (time(t) >= since) a.add(t.deepCopy());
        return a;
    }

    /**
     * What the user may still send today and this calendar month (in the sending currency, whole
     * units), the totals sent in the last 30 and 90 days and the date of the last transfer in the
     * last 90 days. Failed and cancelled transfers count toward none of them.
     */
    JsonObject limits(User u, JsonObject d) {
        checkOwn(u, d);
        JsonObject sending = lookups.currency(arr(lookups.sendingCountry(u.countryId), "currencyIds").get(0).getAsInt());
        long now = System.currentTimeMillis();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long today = start.getTimeInMillis();
        start.set(Calendar.DAY_OF_MONTH, 1);
        long month = start.getTimeInMillis();
        double todayUsd = 0, monthUsd = 0, last30 = 0, last90 = 0;
        String lastDate = null;
        for (JsonObject t : newestFirst(u)) {
            if (VOID.contains(str(t, "ormRemittanceState"))) continue;
            long at = time(t);
            double usd = t.get("amount").getAsDouble();
            if (at >= today) todayUsd += usd;
            if (at >= month) monthUsd += usd;
            if (at >= now - 30 * DAY_MS) last30 += usd;
            if (at >= now - 90 * DAY_MS) {
                last90 += usd;
                if (lastDate == null) lastDate = str(t, "dateCreated");
            }
        }
        String code = str(sending, "currencyCode");
        JsonObject o = new JsonObject();
        o.addProperty("availableTransferToday", (int) Math.floor(Math.max(0, dayLimitUsd - todayUsd) * rate(sending)));
        o.addProperty("availableTransferThisMonth", (int) Math.floor(Math.max(0, monthLimitUsd - monthUsd) * rate(sending)));
        o.addProperty("lastThirtyDaysAmount", String.format(Locale.ROOT, "%s %.2f", code, last30 * rate(sending)));
        o.addProperty("lastNinetyDaysAmount", String.format(Locale.ROOT, "%s %.2f", code, last90 * rate(sending)));
        if (lastDate != null) o.addProperty("lastTransferDate", lastDate);
        return o;
    }

    /** The user's stored transfer whose member key has the given value; another's is not found. */
    JsonObject find(User u, String key, String value) {
        for (JsonObject t : byUser.getOrDefault(u.userId, List.of())) if (str(t, key).equals(value)) return t.deepCopy();
        throw ApiError.notFound("You have no transfer " + value + ".");
    }

    private static void checkOwn(User u, JsonObject d) {
        if (!str(d, "userId").isEmpty() && !str(d, "userId").equals(String.valueOf(u.userId))) {
            throw new ApiError("1010", "Not allowed", "You can only see your own transfers.");
        }
    }

    private List<JsonObject> newestFirst(User u) {
        List<JsonObject> list = new ArrayList<>(byUser.getOrDefault(u.userId, List.of()));
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    private static double rate(JsonObject currency) {
        return currency.get("exchangeRateUsd").getAsDouble();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static long time(JsonObject t) {
        try {
            return Accounts.dateFormat().parse(str(t, "dateCreated")).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("A transfer with a bad date: " + str(t, "dateCreated"));
        }
    }
}
