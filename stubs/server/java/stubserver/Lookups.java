package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's look-ups (countries, states, corridors, remittance types and sub types,
 * currencies, web pages), all worked out from its own data set, seed.json. A corridor is a paying
 * country whose "from" list holds the sending country; its "products" say which sub types it pays
 * out and in which currencies.
 */
final class Lookups {
    private final JsonObject seed;
    private final String base;
    private final Map<Integer, JsonObject> countries;
    private final Map<Integer, JsonObject> currencies;
    private final Map<Integer, JsonObject> sending;
    private final Map<Integer, JsonObject> paying;
    private final Map<Integer, JsonObject> types;
    private final Map<Integer, JsonObject> subTypes;

    Lookups(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        countries = index(seed, "countries", "countryId");
        currencies = index(seed, "currencies", "currencyId");
        sending = index(seed, "sendingCountries", "countryId");
        paying = index(seed, "payingCountries", "countryId");
        types = index(seed, "remittanceTypes", "remittanceTypeId");
        subTypes = index(seed, "remittanceSubTypes", "remittanceSubTypeId");
    }

    private static Map<Integer, JsonObject> index(JsonObject seed, String list, String idKey) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : arr(seed, list)) map.put(num(e.getAsJsonObject(), idKey), e.getAsJsonObject());
        return map;
    }

    String url(String text) {
        return text.replace("{base}", base);
    }

    /** The web page file as JSON text, or null when there is no such page. */
    String page(String name) {
        JsonElement page = Json.obj(seed, "pages").get(name);
        return page == null ? null : url(Json.GSON.toJson(page));
    }

    // ---- countries and states

    JsonObject country(int id) {
        JsonObject c = countries.get(id);
        if (c == null) throw ApiError.notFound("There is no country with id " + id + ".");
        return c;
    }

    /** The country of a two-letter code (iso2), or null when there is none. */
    JsonObject countryByCode(String iso2) {
        for (JsonObject c : countries.values()) {
            if (str(c, "iso2").equalsIgnoreCase(iso2)) return c;
        }
        return null;
    }

    /** The seed entry of a sending country (branch and currency settings). */
    JsonObject sendingCountry(int id) {
        JsonObject s = sending.get(id);
        if (s == null) {
            throw ApiError.notFound(countries.containsKey(id)
                    ? "Sending money from " + str(country(id), "countryName") + " is not supported."
                    : "There is no sending country with id " + id + ".");
        }
        return s;
    }

    boolean requiresState(int sendingCountryId) {
        return sendingCountry(sendingCountryId).get("requiresState").getAsBoolean();
    }

    /** The seed entry of a paying country that can be paid from the sending country. */
    JsonObject corridor(int sCountryId, int pCountryId) {
        sendingCountry(sCountryId);
        JsonObject p = paying.get(pCountryId);
        if (p == null) throw ApiError.notFound("There is no paying country with id " + pCountryId + ".");
        if (!contains(arr(p, "from"), sCountryId)) {
            throw new ApiError("2003", "Not available", "Sending from " + name(sCountryId) + " to "
                    + name(pCountryId) + " is not available.");
        }
        return p;
    }

    private String name(int countryId) {
        return str(country(countryId), "countryName");
    }

    /** A country as the app's Country model reads it. */
    JsonObject countryJson(int id) {
        JsonObject c = country(id);
        JsonObject o = new JsonObject();
        o.addProperty("countryId", id);
        o.addProperty("countryName", str(c, "countryName"));
        o.addProperty("countryCode", str(c, "iso2"));
        o.addProperty("sendingCountryCallingCode", str(c, "callingCode"));
        o.addProperty("payingCountryCallingCode", str(c, "callingCode"));
        o.addProperty("flagUrl", flag(c));
        o.addProperty("mobileMinLength", num(c, "mobileMinLength"));
        o.addProperty("mobileMaxLength", num(c, "mobileMaxLength"));
        o.addProperty("isNewSendMoneyFlow", sending.containsKey(id) && !"false".equals(str(sending.get(id), "newSendMoneyFlow")));
        o.addProperty("requireState", sending.containsKey(id) && "true".equals(str(sending.get(id), "requiresState")));
        o.addProperty("requirePersonalId", id == SenderDetails.SWEDEN);
        return o;
    }

    private String flag(JsonObject c) {
        return base + "/assets/images/flag_" + str(c, "iso2").toLowerCase() + ".png";
    }

    JsonArray sendingCountries() {
        JsonArray a = new JsonArray();
        for (int id : sending.keySet()) a.add(countryJson(id));
        return a;
    }

    JsonArray allCountries() {
        JsonArray a = new JsonArray();
        for (int id : countries.keySet()) a.add(countryJson(id));
        return a;
    }

    JsonArray states(int countryId) {
        country(countryId);
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(seed, "states")) {
            if (num(e.getAsJsonObject(), "countryId") == countryId) a.add(e.deepCopy());
        }
        return a;
    }

    /** The state if it belongs to the country, else null. */
    JsonObject state(int countryId, int countryStateId) {
        for (JsonElement e : states(countryId)) {
            if (num(e.getAsJsonObject(), "countryStateId") == countryStateId) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject instantPayingCountries() {
        JsonArray ids = new JsonArray();
        for (JsonObject p : paying.values()) {
            if (p.has("instant") && p.get("instant").getAsBoolean()) ids.add(num(p, "countryId"));
        }
        JsonObject o = new JsonObject();
        o.add("instant_paying_countries", ids);
        return o;
    }

    /** The seed entry of a remittance sub type. */
    JsonObject subType(int id) {
        JsonObject st = subTypes.get(id);
        if (st == null) throw ApiError.notFound("There is no remittance sub type with id " + id + ".");
        return st;
    }

    /** The seed entry of a currency (code, name, units per US dollar). */
    JsonObject currency(int id) {
        JsonObject c = currencies.get(id);
        if (c == null) throw new IllegalStateException("seed.json: no currency " + id);
        return c;
    }

    // ---- corridors and products

    JsonObject sendingCountryConfig(int sCountryId, int pCountryId) {
        JsonObject s = sendingCountry(sCountryId);
        JsonObject o = countryJson(sCountryId);
        o.remove("payingCountryCallingCode");
        o.remove("isNewSendMoneyFlow");
        // The sending currencies come first (lowest display order, the one the app picks to
        // send in); the currencies paid out from here follow, so past transfers can be matched.
        JsonArray currencyList = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        int order = 1;
        for (JsonElement id : arr(s, "currencyIds")) {
            if (seen.add(id.getAsInt())) currencyList.add(currencyJson(id.getAsInt(), 0, 0, order++));
        }
        JsonArray payingCountries = new JsonArray();
        order = 100;
        for (JsonObject p : paying.values()) {
            if (!contains(arr(p, "from"), sCountryId)) continue;
            payingCountries.add(countryJson(num(p, "countryId")));
            for (JsonElement product : arr(p, "products")) {
                for (JsonElement id : arr(product.getAsJsonObject(), "currencyIds")) {
                    if (seen.add(id.getAsInt())) currencyList.add(currencyJson(id.getAsInt(), 0, 0, order++));
                }
            }
        }
        o.add("currencies", currencyList);
        o.add("payingCountries", payingCountries);
        if (pCountryId != 0) {
            corridor(sCountryId, pCountryId);
            o.add("selectedPayingCountry", countryJson(pCountryId));
        }
        return o;
    }

    /** The remittance types offered from a sending country to any paying country. */
    JsonArray sendingCountryRemittanceTypes(int sCountryId) {
        sendingCountry(sCountryId);
        JsonArray a = new JsonArray();
        for (int typeId : types.keySet()) {
            if (!offered(sCountryId, 0, typeId).isEmpty()) a.add(typeJson(typeId));
        }
        if (a.size() == 0) throw notOffered("Nothing", sCountryId);
        return a;
    }

    /** One remittance type with its sub types offered from the sending country. A cash pickup sub
     *  type (type 2, whose screen lets the user pick the country) comes once with all the paying
     *  countries that pay it out; any other comes once per paying country, named after it and the
     *  sub type, with that country's wallets or banks. */
    JsonArray sendingCountryRemittanceSubTypes(int sCountryId, int typeId) {
        sendingCountry(sCountryId);
        if (!types.containsKey(typeId)) throw ApiError.notFound("There is no remittance type with id " + typeId + ".");
        List<Integer> subs = offered(sCountryId, 0, typeId);
        if (subs.isEmpty()) throw notOffered(str(types.get(typeId), "remittanceType"), sCountryId);
        JsonObject type = typeJson(typeId);
        JsonArray subList = new JsonArray();
        for (int subId : subs) {
            List<JsonObject> to = new ArrayList<>();
            for (JsonObject p : paying.values()) {
                if (offers(p, sCountryId, subId)) to.add(p);
            }
            if (typeId == 2) {
                subList.add(subTypeJson(subId, sCountryId, to));
                continue;
            }
            for (JsonObject p : to) {
                JsonObject one = subTypeJson(subId, sCountryId, List.of(p));
                one.addProperty("remittanceSubTypeLabel", name(num(p, "countryId")) + " " + str(subTypes.get(subId), "remittanceSubType"));
                subList.add(one);
            }
        }
        type.add("remittanceSubTypes", subList);
        return Json.of(type);
    }

    /** The paying country with the remittance types and sub types of one corridor. */
    JsonObject payingCountryRemittanceTypes(int sCountryId, int pCountryId, int typeId) {
        JsonObject p = corridor(sCountryId, pCountryId);
        if (typeId != 0 && !types.containsKey(typeId)) {
            throw ApiError.notFound("There is no remittance type with id " + typeId + ".");
        }
        JsonArray typeList = new JsonArray();
        for (int t : types.keySet()) {
            if (typeId != 0 && t != typeId) continue;
            List<Integer> subs = offered(sCountryId, pCountryId, t);
            if (subs.isEmpty()) continue;
            JsonObject type = typeJson(t);
            JsonArray subList = new JsonArray();
            for (int subId : subs) subList.add(subTypeJson(subId, sCountryId, List.of(p)));
            type.add("remittanceSubTypes", subList);
            typeList.add(type);
        }
        if (typeList.size() == 0) {
            throw new ApiError("2003", "Not available", "No transfer of this kind from " + name(sCountryId)
                    + " to " + name(pCountryId) + " is available.");
        }
        JsonObject o = payingCountryJson(p, sCountryId);
        o.add("remittanceTypes", typeList);
        return o;
    }

    private ApiError notOffered(String what, int sCountryId) {
        return new ApiError("2003", "Not available", what + " can be sent from " + name(sCountryId) + " at the moment.");
    }

    /** Sub type ids of a type offered from sCountryId (to pCountryId, or to any when 0). */
    private List<Integer> offered(int sCountryId, int pCountryId, int typeId) {
        List<Integer> subs = new ArrayList<>();
        for (JsonObject st : subTypes.values()) {
            if (num(st, "remittanceTypeId") != typeId) continue;
            int subId = num(st, "remittanceSubTypeId");
            for (JsonObject p : paying.values()) {
                if ((pCountryId == 0 || num(p, "countryId") == pCountryId) && offers(p, sCountryId, subId)) {
                    subs.add(subId);
                    break;
                }
            }
        }
        return subs;
    }

    private static boolean offers(JsonObject payingCountry, int sCountryId, int subTypeId) {
        if (!contains(arr(payingCountry, "from"), sCountryId)) return false;
        for (JsonElement product : arr(payingCountry, "products")) {
            if (num(product.getAsJsonObject(), "remittanceSubTypeId") == subTypeId) return true;
        }
        return false;
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    private JsonObject typeJson(int typeId) {
        JsonObject t = types.get(typeId).deepCopy();
        t.addProperty("iconUrl", url(str(t, "iconUrl")));
        return t;
    }

    private JsonObject subTypeJson(int subId, int sCountryId, List<JsonObject> to) {
        JsonObject st = subTypes.get(subId);
        JsonObject s = sendingCountry(sCountryId);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"remittanceTypeId", "remittanceSubTypeId", "remittanceSubType",
                "remittanceSubTypeLabel", "remittanceSubTypeDisplayOrder", "isVerificationRequired"}) {
            o.add(key, st.get(key));
        }
        o.addProperty("iconUrl", url(str(st, "iconUrl")));
        o.add("minAmount", amount(st.get("minAmountUsd")));
        o.add("maxAmount", amount(st.get("maxAmountUsd")));
        o.addProperty("ormDefaultSBranchId", num(s, "ormDefaultSBranchId"));
        o.addProperty("ormDefaultSRegionalBranchId", num(s, "ormDefaultSRegionalBranchId"));
        if (to.size() == 1) {
            o.addProperty("ormDefaultPBranchId", num(to.get(0), "ormDefaultPBranchId"));
            addDefaultPartner(o, num(to.get(0), "countryId"), subId);
        }
        JsonArray labels = new JsonArray();
        JsonArray payingCountries = new JsonArray();
        for (JsonObject p : to) {
            payingCountries.add(payingCountryJson(p, sCountryId));
            for (JsonObject partner : partners(num(p, "countryId"), subId)) labels.add(partnerJson(partner));
        }
        o.add("additionalRemitSubTypeLabels", labels);
        o.add("payingCountries", payingCountries);
        return o;
    }

    private static JsonObject amount(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("default", value);
        return o;
    }

    private List<JsonObject> partners(int countryId, int subId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(seed, "partners")) {
            JsonObject partner = e.getAsJsonObject();
            if (num(partner, "countryId") == countryId && (subId == 0 || num(partner, "remittanceSubTypeId") == subId)) {
                list.add(partner);
            }
        }
        return list;
    }

    private void addDefaultPartner(JsonObject o, int countryId, int subId) {
        List<JsonObject> list = partners(countryId, subId);
        if (list.isEmpty()) return;
        o.addProperty("ormDefaultPPartnerBranchId", num(list.get(0), "partnerBranchId"));
        o.addProperty("ormDefaultPPartnerBranchName", str(list.get(0), "branchName"));
        o.addProperty("ormDefaultPPartnerBranchCode", str(list.get(0), "branchCode"));
    }

    private JsonObject partnerJson(JsonObject partner) {
        JsonObject o = partner.deepCopy();
        o.addProperty("countryName", name(num(partner, "countryId")));
        JsonObject currency = currencies.get(num(partner, "payingCurrencyId"));
        if (currency != null) o.add("exchangeRateUsd", currency.get("exchangeRateUsd"));
        return o;
    }

    private JsonObject payingCountryJson(JsonObject p, int sCountryId) {
        int id = num(p, "countryId");
        JsonObject s = sendingCountry(sCountryId);
        JsonObject o = countryJson(id);
        o.remove("sendingCountryCallingCode");
        o.remove("isNewSendMoneyFlow");
        o.addProperty("ormDefaultPBranchId", num(p, "ormDefaultPBranchId"));
        o.addProperty("ormDefaultSBranchId", num(s, "ormDefaultSBranchId"));
        o.addProperty("ormDefaultSRegionalBranchId", num(s, "ormDefaultSRegionalBranchId"));
        addDefaultPartner(o, id, 0);
        JsonArray currencyList = new JsonArray();
        int order = 1;
        for (JsonElement e : arr(p, "products")) {
            JsonObject product = e.getAsJsonObject();
            int subId = num(product, "remittanceSubTypeId");
            int typeId = num(subTypes.get(subId), "remittanceTypeId");
            for (JsonElement c : arr(product, "currencyIds")) {
                currencyList.add(currencyJson(c.getAsInt(), typeId, subId, order++));
            }
        }
        o.add("currencies", currencyList);
        return o;
    }

    private JsonObject currencyJson(int currencyId, int typeId, int subTypeId, int displayOrder) {
        JsonObject c = currencies.get(currencyId);
        if (c == null) throw new IllegalStateException("seed.json: no currency " + currencyId);
        JsonObject o = new JsonObject();
        o.addProperty("currencyId", currencyId);
        o.addProperty("currencyCode", str(c, "currencyCode"));
        o.addProperty("currencyName", str(c, "currencyName"));
        o.add("exchangeRateUsd", c.get("exchangeRateUsd"));
        o.addProperty("remittanceTypeId", typeId);
        o.addProperty("remittanceSubTypeId", subTypeId);
        o.addProperty("displayOrder", displayOrder);
        return o;
    }
}
