/*
 * Serves the add-recipient form and the customer's stored recipients. view checks that the
 * corridor exists, then shows, hides, locks and requires each field by remittanceTypeId: 1 is a
 * wallet, 2 requires a city, 3 is airtime and 4 is a bank. add checks the names and the mobile
 * number against the paying country's calling code and lengths. It then updates the last stored
 * recipient that matches by receiverId, or by the same sub type and country with the same account
 * or mobile; if none matches, it adds a new one. New recipients take ids from a counter that
 * starts at 901, shared by all users of this instance.
 */
package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.obj;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Accounts.User;

/**
 * The stand-in server's recipients: the add-recipient form it configures for each way of paying
 * out (a wallet number, a bank account, a cash pickup or the phone a top-up goes to, with the
 * paying country's mobile lengths), the recipients it stores in each customer's profile (the "recipients" the customer
 * answer lists, seeded in seed.json "users"), and the purposes of a transfer
 * ("remittancePurposes").
 */
final class Recipients {
    private static final String NAME = "^[A-Za-z][A-Za-z' -]*$";
    private static final String DIGITS = "^[0-9]+$";

    private final JsonObject seed;
    private final Lookups lookups;
    private int nextReceiverId = 901;

    Recipients(JsonObject seed, Lookups lookups) {
        this.seed = seed;
        this.lookups = lookups;
    }

    /** The form's fields for a sub type: which show, which the account check fills, their rules. */
    JsonObject view(User u, JsonObject d) {
        lookups.corridor(u.countryId, num(d, "payingCountryId"));
        JsonObject country = lookups.country(num(d, "payingCountryId"));
        int type = num(d, "remittanceTypeId");
        boolean wallet = type == 1;
        boolean airtime = type == 3;
        boolean bank = type == 4;
        int minMobile = num(country, "mobileMinLength");
        int maxMobile = num(country, "mobileMaxLength");
        JsonObject f = new JsonObject();
        f.add("mmtAccountNumber", field(!wallet, false, rule(wallet, minMobile, maxMobile, DIGITS)));
        f.add("bankAccountNumber", field(!bank, false, rule(bank, 6, 20, DIGITS)));
        f.add("bankCode", field(true, false, rule(false, 0, 0, null)));
        f.add("firstName", field(false, wallet || bank, rule(true, 2, 35, NAME)));
        f.add("middleName", field(false, wallet || bank, rule(false, 0, 35, NAME)));
        f.add("lastName", field(false, wallet || bank, rule(true, 2, 35, NAME)));
        f.add("city", field(wallet || bank || airtime, false, rule(type == 2, 2, 40, NAME)));
        f.add("country", field(false, true, rule(false, 0, 0, null)));
        f.add("mobile", field(wallet, false, rule(true, minMobile, maxMobile, DIGITS)));
        JsonObject relationship = field(false, false, rule(true, 0, 0, null));
        JsonArray relationships = new JsonArray();
        for (JsonElement e : arr(obj(seed, "senderDetails"), "senderRelationships")) {
            JsonObject r = new JsonObject();
            r.addProperty("id", num(e.getAsJsonObject(), "relationshipId"));
            r.addProperty("description", str(e.getAsJsonObject(), "description"));
            relationships.add(r);
        }
        relationship.add("data", relationships);
        f.add("relationship", relationship);
        f.add("remittancePurposes", field(true, false, rule(false, 0, 0, null)));
        JsonObject o = new JsonObject();
        o.add("fieldConfigs", f);
        return o;
    }

    private static JsonObject field(boolean hidden, boolean readOnly, JsonObject rule) {
        JsonObject o = new JsonObject();
        o.addProperty("isHidden", hidden);
        o.addProperty("isReadOnly", readOnly);
        o.addProperty("isSalaamBankDirectVerifyByMobileEnabled", false);
        o.add("validationRule", rule);
        return o;
    }

    private static JsonObject rule(boolean required, int min, int max, String regExp) {
        JsonObject o = new JsonObject();
        o.addProperty("isRequired", required);
        o.addProperty("minLength", min);
        o.addProperty("maxLength", max);
        if (regExp != null) o.addProperty("regExp", regExp);
        return o;
    }

    /**
     * Stores a recipient in the customer's profile, or updates the one named by receiverId or the
     * one with the same sub type and wallet, account or mobile; answers its id as "customerId".
     */
    JsonObject add(User u, JsonObject d) {
        int countryId = num(d, "countryId");
        JsonObject country = lookups.country(countryId);
        lookups.corridor(u.countryId, countryId);
        int subTypeId = num(d, "remittanceSubTypeId");
        String first = str(d, "firstName");
        String last = str(d, "lastName");
        String mobile = str(d, "mobileNo").replaceAll("[^0-9]", "");
        if (!first.matches(NAME) || !last.matches(NAME)) throw ApiError.invalid("Enter the recipient's first and last name.");
        if (mobile.length() < num(country, "mobileMinLength") || mobile.length() > num(country, "mobileMaxLength")
                || !mobile.startsWith(str(country, "callingCode"))) {
            throw ApiError.invalid("Enter a mobile number of " + str(country, "countryName") + ".");
        }
        JsonArray list = recipients(u);
        JsonObject r = null;
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            boolean sameId = str(d, "receiverId").equals(String.valueOf(num(x, "receiverId")));
            boolean sameAccount = num(x, "remittanceSubTypeId") == subTypeId && num(x, "receiverCountryId") == countryId
                    && (str(d, "receiverEMoneyAccount").isEmpty() ? mobile.equals(str(x, "receiverMobile"))
                    : str(d, "receiverEMoneyAccount").equals(str(x, "pBankAccountNumber")));
            if (sameId || sameAccount) r = x;
        }
        if (r == null) {
            r = new JsonObject();
            r.addProperty("receiverId", nextReceiverId++);
            list.add(r);
        }
        JsonObject subType = lookups.subType(subTypeId);
        r.addProperty("senderId", u.customerId);
        r.addProperty("receiverName", (first + " " + str(d, "middleName") + " " + last).replaceAll(" +", " ").trim());
        r.addProperty("receiverFirstName", first);
        r.addProperty("receiverMiddleName", str(d, "middleName"));
        r.addProperty("receiverLastName", last);
        r.addProperty("receiverMobile", mobile);
        r.addProperty("receiverCity", str(d, "city"));
        r.addProperty("receiverCountryId", countryId);
        r.addProperty("receiverCountry", str(country, "countryName"));
        r.addProperty("remittanceTypeId", String.valueOf(num(subType, "remittanceTypeId")));
        r.addProperty("remittanceSubTypeId", subTypeId);
        r.addProperty("remittanceSubTypeLabel", str(subType, "remittanceSubTypeLabel"));
        r.addProperty("CUSTOMERRELATIONSHIPID", num(d, "customerRelationshipId"));
        r.addProperty("receiverStatus", 1);
        if (num(subType, "remittanceTypeId") == 4) {
            r.addProperty("pBankAccountNumber", str(d, "receiverEMoneyAccount"));
            r.addProperty("pBankBranchCode", str(d, "bankCode"));
            r.addProperty("pBankName", str(d, "bankName"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("customerId", num(r, "receiverId"));
        return o;
    }

    private static JsonArray recipients(User u) {
        if (!u.profile.has("recipients")) u.profile.add("recipients", new JsonArray());
        return u.profile.getAsJsonArray("recipients");
    }

    JsonArray purposes() {
        return arr(seed, "remittancePurposes").deepCopy();
    }
}
