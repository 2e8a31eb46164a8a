package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubserver.Accounts.User;

/**
 * The stand-in server's payments of transfers: the ways to pay each sending country offers
 * (seed.json "paymentMethods", told apart by their code: CARD, BANK, WALLET, PAYID), the cards
 * customers saved ("savedCards") and the payment of a transfer (initiatepayment). A payment stores
 * its transfer (Transfers) and, by the way chosen, takes the total from the wallet (Wallet), hands
 * out PayID instructions, or sends the app to the card processor's card page, the bank page of the
 * bank chosen (through a form the app posts) or, for a saved card, straight to the charge (Billing).
 * The processor's one-time token comes back to /paymentcharge, which charges it, moves the transfer
 * on and sends the page to the app's return URL. Payments are found by their guid; a PayID payment
 * can be cancelled.
 */
final class Payments {
    private final JsonObject seed;
    private final Lookups lookups;
    private final Transfers transfers;
    private final Wallet wallet;
    private final Billing billing;
    private final String base;
    /** The payments started: their guid to the user, the order and what the app sent. */
    private final Map<String, Pay> byGuid = new HashMap<>();
    private final Map<Integer, JsonArray> savedCards = new HashMap<>();
    private int nextCardId = 3101;

    private static final class Pay {
        User user;
        String orderNumber;
        String code;
        boolean saveCard;
        String formSubmitted;
    }

    Payments(JsonObject seed, Lookups lookups, Transfers transfers, Wallet wallet, Billing billing, String base) {
        this.seed = seed;
        this.lookups = lookups;
        this.transfers = transfers;
        this.wallet = wallet;
        this.billing = billing;
        this.base = base;
        for (JsonElement e : arr(seed, "savedCards")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            savedCards.computeIfAbsent(num(c, "userId"), k -> new JsonArray()).add(c);
        }
    }

    /** The active ways to pay of the user's sending country, with a new guid for the payment. */
    JsonObject methods(User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(seed, "paymentMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "countryId") == u.countryId && num(m, "isActive") == 1) list.add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("guid", UUID.randomUUID().toString());
        o.add("paymentMethodsList", Json.GSON.fromJson(lookups.url(Json.GSON.toJson(list)), JsonArray.class));
        return o;
    }

    JsonArray cards(User u) {
        return Json.GSON.fromJson(lookups.url(Json.GSON.toJson(savedCards.getOrDefault(u.userId, new JsonArray()))), JsonArray.class);
    }

    /** Stores the transfer of the request and starts its payment the way the request chose. */
    JsonObject initiate(User u, JsonObject d) {
        if (!d.has("remittances")) return payStored(u, str(d, "guid"));
        if (arr(d, "remittances").size() != 1) throw ApiError.badRequest("Pay for one transfer at a time.");
        JsonObject r = arr(d, "remittances").get(0).getAsJsonObject();
        JsonElement first = arr(r, "payment").size() == 1 ? arr(r, "payment").get(0) : null;
        if (first == null || !first.isJsonObject()) throw ApiError.invalid("Choose how to pay.");
        JsonObject p = first.getAsJsonObject();
        JsonObject method = null;
        JsonObject card = null;
        for (JsonElement e : arr(seed, "paymentMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "countryId") == u.countryId && num(m, "paymentMethodId") == num(p, "type") && num(m, "isActive") == 1) method = m;
        }
        for (JsonElement e : savedCards.getOrDefault(u.userId, new JsonArray())) {
            if (num(e.getAsJsonObject(), "cardId") == num(p, "cardId") && p.has("cardId")) card = e.getAsJsonObject();
        }
        if (method == null && card == null) throw ApiError.invalid("This way of paying is not offered to you.");
        String code = card != null ? "SAVED" : str(method, "paymentMethodCode");
        JsonObject bank = null;
        if (code.equals("BANK")) {
            for (JsonElement e : arr(method, "availableBanks")) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "bankCode").equals(str(p, "bankCode")) && num(b, "isActive") > 0) bank = b;
            }
            if (bank == null) throw ApiError.invalid("Choose the bank you pay from.");
        }

        JsonObject given = new JsonObject();
        JsonObject recipient = recipient(u, num(r, "receiverId"));
        String fullName = str(r, "receiverFullName");
        given.addProperty("receiverId", num(r, "receiverId"));
        given.addProperty("receiverFirstName", recipient != null ? str(recipient, "receiverFirstName") : fullName);
        given.addProperty("receiverMiddleName", recipient != null ? str(recipient, "receiverMiddleName") : "");
        given.addProperty("receiverLastName", recipient != null ? str(recipient, "receiverLastName") : "");
        given.addProperty("receiverMobile", str(r, "receiverMobile"));
        given.addProperty("receiverCountryId", num(r, "pBranchCountryId"));
        given.addProperty("remittanceSubTypeId", num(r, "remittanceSubTypeId"));
        given.addProperty("remittancePurposeId", num(r, "remittancePurposeId"));
        given.addProperty("payingCurrencyCode", str(r, "pCurrencyCode"));
        given.addProperty("sendingLocalAmount", r.get("transferAmount").getAsDouble());
        given.addProperty("sendingLocalFee", r.get("serviceCharge").getAsDouble());
        if (r.get("taxCharge").getAsDouble() > 0) given.addProperty("sendingLocalTaxCharge", r.get("taxCharge").getAsDouble());
        given.addProperty("paymentMethod", card != null ? str(card, "cardBrand") + " " + last4(card) : str(method, "description"));
        double total = round(r.get("transferAmount").getAsDouble() + r.get("serviceCharge").getAsDouble() + r.get("taxCharge").getAsDouble());
        if (total <= 0) throw ApiError.invalid("Enter an amount above zero.");
        String currency = str(r, "sCurrencyCode");

        if (code.equals("WALLET")) {
            // Checked against the balance before the transfer is stored: a refused payment stores none.
            wallet.payTransfer(u, total, currency, fullName);
            given.addProperty("ormRemittanceState", "processing");
        }
        JsonObject t = transfers.add(u, given);
        Pay pay = new Pay();
        pay.user = u;
        pay.orderNumber = str(t, "orderNumber");
        pay.code = code;
        pay.saveCard = p.has("saveCard") && !p.get("saveCard").isJsonNull() && p.get("saveCard").getAsBoolean();
        String guid = str(d, "guid").isEmpty() || byGuid.containsKey(str(d, "guid")) ? UUID.randomUUID().toString() : str(d, "guid");
        byGuid.put(guid, pay);

        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", pay.orderNumber);
        o.addProperty("amount", total);
        o.addProperty("currency", currency);
        o.addProperty("error", false);
        String charge = base + "paymentcharge?guid=" + guid;
        switch (code) {
            case "WALLET": {
                // The app shows and looks up the wallet payment by this value as its order number.
                JsonObject data = new JsonObject();
                data.addProperty("guid", pay.orderNumber);
                o.add("data", data);
                break;
            }
            case "PAYID": {
                JsonObject info = new JsonObject();
                info.addProperty("amount", total);
                info.addProperty("guid", guid);
                info.addProperty("orderNumber", pay.orderNumber);
                info.addProperty("payID", str(method, "payId"));
                info.addProperty("paymentRefNo", "PR" + pay.orderNumber.replaceAll("\\D", ""));
                o.addProperty("isPayIDPayment", true);
                o.add("paymentInfo", info);
                break;
            }
            case "BANK": {
                JsonObject form = new JsonObject();
                form.addProperty("method", "POST");
                form.addProperty("action", base + "bankpage");
                JsonObject fields = new JsonObject();
                fields.addProperty("orderNumber", pay.orderNumber);
                fields.addProperty("amount", money(total));
                fields.addProperty("currency", currency);
                fields.addProperty("bank", str(bank, "bankName"));
                fields.addProperty("returnUrl", charge);
                form.add("data", fields);
                o.add("form", form);
                o.addProperty("returnUrl", base + "paymentreturn");
                break;
            }
            case "SAVED":
                o.addProperty("terminalUrl", charge + "&token=" + billing.token(str(card, "cardBrand") + " ...." + last4(card)));
                o.addProperty("returnUrl", base + "paymentreturn");
                break;
            default:
                o.addProperty("terminalUrl", base + "debitcardpage?amount=" + money(total) + "&currency=" + currency
                        + "&returnUrl=" + URLEncoder.encode(charge, StandardCharsets.UTF_8));
                o.addProperty("returnUrl", base + "paymentreturn");
        }
        return o;
    }

    /**
     * The payment of a stored transfer that still awaits it, named by its order number (the older
     * screens' request): on the card page.
     */
    private JsonObject payStored(User u, String orderNumber) {
        if (orderNumber.isEmpty()) throw ApiError.invalid("Choose the transfer to pay.");
        JsonObject t = transfers.find(u, "orderNumber", orderNumber);
        if (!str(t, "ormRemittanceState").equals("pending")) throw ApiError.invalid("Transfer " + orderNumber + " is not awaiting its payment.");
        double total = round(t.get("sendingLocalAmount").getAsDouble() + t.get("sendingLocalFee").getAsDouble()
                + (t.has("sendingLocalTaxCharge") ? t.get("sendingLocalTaxCharge").getAsDouble() : 0));
        Pay pay = new Pay();
        pay.user = u;
        pay.orderNumber = orderNumber;
        pay.code = "CARD";
        String guid = UUID.randomUUID().toString();
        byGuid.put(guid, pay);
        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", orderNumber);
        o.addProperty("amount", total);
        o.addProperty("currency", str(t, "sendingCurrencyCode"));
        o.addProperty("error", false);
        o.addProperty("terminalUrl", base + "debitcardpage?amount=" + money(total) + "&currency=" + str(t, "sendingCurrencyCode")
                + "&returnUrl=" + URLEncoder.encode(base + "paymentcharge?guid=" + guid, StandardCharsets.UTF_8));
        o.addProperty("returnUrl", base + "paymentreturn");
        return o;
    }

    /**
     * The processor hands its token back here (the query of /paymentcharge): the charge moves the
     * transfer on to processing, or to failed when declined; answers the app's return URL to go to.
     */
    String charge(String query) {
        Map<String, String> q = Billing.form(query);
        Pay pay = byGuid.get(q.getOrDefault("guid", ""));
        if (pay == null) return base + "paymentreturn?status=failed";
        String token = q.getOrDefault("token", "");
        String card = billing.card(token);
        boolean paid = card != null && billing.charge(token);
        transfers.setState(pay.user, pay.orderNumber, paid ? "processing" : "failed");
        if (paid && pay.saveCard && card.contains(" ....")) save(pay.user, card);
        return base + "paymentreturn?guid=" + q.get("guid") + (paid ? "" : "&status=failed");
    }

    /** The order number of the user's payment with that guid (getormremittancebyguid). */
    JsonObject byGuid(User u, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", payment(u, "guid", str(d, "guid")).orderNumber);
        return o;
    }

    /** Cancels a PayID payment whose money has not come: its transfer is cancelled. */
    JsonObject cancelPayId(User u, JsonObject d) {
        Pay pay = payment(u, "orderNumber", str(d, "orderNumber"));
        if (!pay.code.equals("PAYID")) throw ApiError.invalid("Only a PayID payment can be cancelled here.");
        if (!str(transfers.find(u, "orderNumber", pay.orderNumber), "ormRemittanceState").equals("pending")) {
            throw ApiError.invalid("Transfer " + pay.orderNumber + " can no longer be cancelled.");
        }
        transfers.setState(u, pay.orderNumber, "cancelled");
        return Accounts.success("Payment cancelled", "Your transfer " + pay.orderNumber + " is cancelled.");
    }

    /** Records the payment form the app posts to the bank page for the order. */
    JsonObject formSubmitted(User u, JsonObject d) {
        Pay pay = payment(u, "orderNumber", str(d, "orderNumber"));
        if (str(d, "formSubmitted").isEmpty()) throw ApiError.badRequest("The form is missing.");
        pay.formSubmitted = str(d, "formSubmitted");
        return Accounts.success("Form recorded", "The payment form of " + pay.orderNumber + " is recorded.");
    }

    private Pay payment(User u, String key, String value) {
        for (Map.Entry<String, Pay> e : byGuid.entrySet()) {
            Pay p = e.getValue();
            if (p.user == u && (key.equals("guid") ? e.getKey() : p.orderNumber).equals(value)) return p;
        }
        throw ApiError.notFound("You have no payment " + value + ".");
    }

    private static JsonObject recipient(User u, int receiverId) {
        for (JsonElement e : arr(u.profile, "recipients")) {
            if (num(e.getAsJsonObject(), "receiverId") == receiverId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Saves a charged card ("VISA ....1111") unless the user has it already. */
    private void save(User u, String label) {
        String brand = label.substring(0, label.indexOf(' '));
        String number = "XXXXXXXXXXXX" + label.substring(label.length() - 4);
        JsonArray list = savedCards.computeIfAbsent(u.userId, k -> new JsonArray());
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "cardNumber").equals(number)) return;
        JsonObject c = new JsonObject();
        c.addProperty("cardId", nextCardId++);
        c.addProperty("cardBrand", brand);
        c.addProperty("cardNumber", number);
        c.addProperty("imageUrl", "{base}/assets/images/card_" + brand.toLowerCase(Locale.ROOT) + ".png");
        list.add(c);
    }

    private static String last4(JsonObject card) {
        String n = str(card, "cardNumber");
        return n.substring(n.length() - 4);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
