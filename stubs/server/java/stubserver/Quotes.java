package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.obj;
import static stubserver.Json.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The stand-in server's quotes: what a transfer costs and pays out, worked out from its own rate
 * table (seed.json "currencies", units per US dollar), its fee bands ("fees", in US dollars by the
 * amount sent, or a paying country's own for a product) with the tax some sending countries charge
 * on the fee ("feeTaxPercent"), the promotion codes it knows ("promotions") and the lower fee of a
 * transfer paid from the wallet; the minimum and maximum of each sub type; the service notices
 * shown for a corridor ("serviceNotifications"); and the amounts a phone of a paying country can be
 * topped up with (its airtime product's "topUpAmounts", in the paying currency).
 */
final class Quotes {
    private final JsonObject seed;
    private final Lookups lookups;

    Quotes(JsonObject seed, Lookups lookups) {
        this.seed = seed;
        this.lookups = lookups;
    }

    /** A quote in both directions: "send" takes the amount sent, "pay" the amount paid out. */
    JsonObject calculate(JsonObject d) {
        return calculate(d, false);
    }

    /** The quote of a transfer paid from the wallet: the fee less the wallet's share off ("fees" walletPercentOff). */
    JsonObject walletFee(JsonObject d) {
        return calculate(d, true);
    }

    private JsonObject calculate(JsonObject d, boolean wallet) {
        Amounts a = amounts(d);
        double feeUsd = fee(a.product, a.subTypeId, a.sendUsd);
        JsonObject o = new JsonObject();
        String code = str(d, "ormPromotionCode");
        if (wallet) {
            o.addProperty("oldServiceFeeUSD", round(feeUsd));
            o.addProperty("oldServiceFeeLocalCurrency", round(feeUsd * a.sRate));
            feeUsd = feeUsd * (100 - obj(seed, "fees").get("walletPercentOff").getAsDouble()) / 100;
        } else if (!code.isEmpty()) {
            JsonObject promo = promotion(code, num(d, "sCountryId"));
            double percent = promo.get("percentOff").getAsDouble();
            o.addProperty("oldServiceFeeUSD", round(feeUsd));
            o.addProperty("oldServiceFeeLocalCurrency", round(feeUsd * a.sRate));
            o.addProperty("promotionDiscount", percent);
            o.addProperty("percentageDiscount", percent);
            o.addProperty("ormPromotionConfigId", num(promo, "ormPromotionConfigId"));
            feeUsd = feeUsd * (100 - percent) / 100;
        }
        JsonElement taxPercent = lookups.sendingCountry(num(d, "sCountryId")).get("feeTaxPercent");
        double taxUsd = taxPercent == null ? 0 : feeUsd * taxPercent.getAsDouble() / 100;
        double sendLocal = round(a.sendUsd * a.sRate);
        double feeLocal = round(feeUsd * a.sRate);
        double taxLocal = round(taxUsd * a.sRate);
        o.addProperty("sendAmountUSD", round(a.sendUsd));
        o.addProperty("sendAmountLocalCurrency", sendLocal);
        o.addProperty("payAmountUSD", round(a.sendUsd));
        o.addProperty("payAmountLocalCurrency", round(a.sendUsd * a.pRate));
        o.addProperty("serviceFeeUSD", round(feeUsd));
        o.addProperty("serviceFeeLocalCurrency", feeLocal);
        if (taxUsd > 0) {
            o.addProperty("taxAmountUSD", round(taxUsd));
            o.addProperty("taxAmountLocalCurrency", taxLocal);
        }
        o.addProperty("totalAmountLocalCurrency", round(sendLocal + feeLocal + taxLocal));
        return o;
    }

    /** Whether the amount lies within the sub type's minimum and maximum (in US dollars). */
    JsonObject validate(JsonObject d) {
        Amounts a = amounts(d);
        JsonObject st = lookups.subType(a.subTypeId);
        double min = st.get("minAmountUsd").getAsDouble();
        double max = st.get("maxAmountUsd").getAsDouble();
        String sCode = str(obj(d, "sCurrency"), "currencyCode");
        if (round(a.sendUsd) < min) {
            throw ApiError.invalid("The least you can send this way is " + money(min * a.sRate, sCode) + ".");
        }
        if (round(a.sendUsd) > max) {
            throw ApiError.invalid("The most you can send this way is " + money(max * a.sRate, sCode) + ".");
        }
        JsonObject o = new JsonObject();
        o.addProperty("isValidAmount", true);
        return o;
    }

    /** The first enabled notice whose corridor matches (0 matches any); none is a disabled one. */
    JsonObject serviceNotification(JsonObject d) {
        for (JsonElement e : arr(seed, "serviceNotifications")) {
            JsonObject n = e.getAsJsonObject();
            if (matches(n, d, "sCountryId") && matches(n, d, "pCountryId") && matches(n, d, "remittanceTypeId")
                    && matches(n, d, "remittanceSubTypeId")) {
                JsonObject o = new JsonObject();
                o.addProperty("headerText", str(n, "headerText"));
                o.addProperty("descriptionText", str(n, "descriptionText"));
                o.addProperty("isEnable", true);
                return o;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("isEnable", false);
        return none;
    }

    private static boolean matches(JsonObject notice, JsonObject d, String key) {
        return num(notice, key) == 0 || num(notice, key) == num(d, key);
    }

    /** The amounts of a request in US dollars, with the two currencies' rates. */
    private record Amounts(JsonObject product, int subTypeId, double sendUsd, double sRate, double pRate) {
    }

    /**
     * The number check of a top-up: a number with the paying country's calling code and length
     * gets the amounts its airtime product offers; null when the sub type asked about has none.
     */
    JsonObject topUps(int sCountryId, JsonObject d) {
        JsonObject country = lookups.countryByCode(str(d, "countryCode"));
        if (country == null) return null;
        JsonObject product = product(lookups.corridor(sCountryId, num(country, "countryId")), num(d, "remittanceSubTypeId"));
        if (product == null || !product.has("topUpAmounts")) return null;
        String mobile = str(d, "receiverMobile").replaceAll("[^0-9]", "");
        if (!mobile.startsWith(str(country, "callingCode")) || mobile.length() < num(country, "mobileMinLength")
                || mobile.length() > num(country, "mobileMaxLength")) {
            throw ApiError.invalid("+" + mobile + " is not a mobile number of " + str(country, "countryName") + ".");
        }
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "200");
        o.addProperty("statusMessage", "Number found");
        o.addProperty("accountNumber", "+" + mobile);
        o.addProperty("allowRemittance", true);
        o.addProperty("destinationCurrency", str(lookups.currency(arr(product, "currencyIds").get(0).getAsInt()), "currencyCode"));
        o.add("productList", arr(product, "topUpAmounts").deepCopy());
        return o;
    }

    private static JsonObject product(JsonObject corridor, int subTypeId) {
        for (JsonElement p : arr(corridor, "products")) {
            if (num(p.getAsJsonObject(), "remittanceSubTypeId") == subTypeId) return p.getAsJsonObject();
        }
        return null;
    }

    private Amounts amounts(JsonObject d) {
        JsonObject corridor = lookups.corridor(num(d, "sCountryId"), num(d, "pCountryId"));
        int subTypeId = num(d, "remittanceSubTypeId");
        JsonObject product = product(corridor, subTypeId);
        if (product == null) throw new ApiError("2003", "Not available", "This kind of transfer is not paid out there.");
        double sRate = rate(str(obj(d, "sCurrency"), "currencyCode"));
        double pRate = rate(str(obj(d, "pCurrency"), "currencyCode"));
        double amount = d.get("amount") == null ? 0 : d.get("amount").getAsDouble();
        if (amount <= 0) throw ApiError.invalid("Enter an amount above zero.");
        boolean pay = "pay".equals(str(d, "direction"));
        if (!pay && !"send".equals(str(d, "direction"))) throw ApiError.badRequest("The direction must be send or pay.");
        return new Amounts(product, subTypeId, pay ? amount / pRate : amount / sRate, sRate, pRate);
    }

    private double rate(String currencyCode) {
        for (JsonElement e : arr(seed, "currencies")) {
            if (str(e.getAsJsonObject(), "currencyCode").equals(currencyCode)) {
                return e.getAsJsonObject().get("exchangeRateUsd").getAsDouble();
            }
        }
        throw ApiError.badRequest("There is no currency " + currencyCode + ".");
    }

    /**
     * The fee of the first band the amount fits in: the paying country's bands for the product,
     * else the sub type's own, else the default.
     */
    private double fee(JsonObject product, int subTypeId, double sendUsd) {
        JsonObject fees = obj(seed, "fees");
        JsonElement own = product.has("fees") ? product.get("fees") : obj(fees, "bySubType").get(String.valueOf(subTypeId));
        JsonElement last = null;
        for (JsonElement band : own != null ? own.getAsJsonArray() : arr(fees, "default")) {
            last = band;
            if (sendUsd <= band.getAsJsonObject().get("upToUsd").getAsDouble()) break;
        }
        return last.getAsJsonObject().get("feeUsd").getAsDouble();
    }

    private JsonObject promotion(String code, int sCountryId) {
        for (JsonElement e : arr(seed, "promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "code").equalsIgnoreCase(code)) continue;
            boolean here = !p.has("sendingCountryIds");
            for (JsonElement id : arr(p, "sendingCountryIds")) here |= id.getAsInt() == sCountryId;
            if (here) return p;
        }
        throw ApiError.invalid("The promotion code " + code + " is not valid.");
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value, String code) {
        return code + " " + String.format(Locale.ROOT, "%,.2f", value);
    }
}
