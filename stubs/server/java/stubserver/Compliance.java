package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Accounts.Session;

/**
 * The stand-in server's checks before a transfer: the block list (seed.json "blockList": people
 * whose transfers are refused, "block", or held for a review, "review") matched against the
 * details a request gives, the sanctions list ("sanctionsList") matched by name, the location
 * check of the device that sends, and the check of a receiver's wallet or bank account with the
 * payout partners' accounts ("payoutAccounts").
 */
final class Compliance {
    private static final String[] NAME = {"firstName", "middleName", "lastName"};

    private final JsonObject seed;
    private final Lookups lookups;

    Compliance(JsonObject seed, Lookups lookups) {
        this.seed = seed;
        this.lookups = lookups;
    }

    /**
     * The block-list entries that match every detail the request gives (mobile, names, country),
     * each as {blocked, approvalRequired}, with the message for a refused sender.
     */
    JsonObject checkBlockList(JsonObject d) {
        boolean byName = !str(d, "firstName").isEmpty() || !str(d, "lastName").isEmpty();
        if (str(d, "mobile").isEmpty() && !byName) throw ApiError.badRequest("Give a mobile number or a name to check.");
        JsonArray found = new JsonArray();
        for (JsonElement e : arr(seed, "blockList")) {
            JsonObject entry = e.getAsJsonObject();
            boolean match = str(d, "mobile").isEmpty() || digits(str(d, "mobile")).equals(digits(str(entry, "mobile")));
            if (byName) {
                for (String key : NAME) match &= str(d, key).equalsIgnoreCase(str(entry, key));
            }
            if (num(d, "countryId") != 0) match &= num(d, "countryId") == num(entry, "countryId");
            if (!match) continue;
            JsonObject hit = new JsonObject();
            hit.addProperty("blocked", "block".equals(str(entry, "action")));
            hit.addProperty("approvalRequired", "review".equals(str(entry, "action")));
            found.add(hit);
        }
        JsonObject error = new JsonObject();
        error.addProperty("message", "We cannot accept transfers from you at the moment. Please contact our support.");
        JsonObject o = new JsonObject();
        o.add("blackListedCustomer", found);
        o.add("blackListedCustomerError", error);
        return o;
    }

    /** Whether the person named is on the sanctions list: "isSanctioned" is "1" or "0". */
    JsonObject sanctioned(JsonObject d) {
        if (str(d, "firstName").isEmpty() || str(d, "lastName").isEmpty()) throw ApiError.badRequest("Give the name to check.");
        JsonObject o = new JsonObject();
        o.addProperty("firstName", str(d, "firstName"));
        o.addProperty("lastName", str(d, "lastName"));
        o.addProperty("isSanctioned", "0");
        for (JsonElement e : arr(seed, "sanctionsList")) {
            JsonObject entry = e.getAsJsonObject();
            if (str(entry, "firstName").equalsIgnoreCase(str(d, "firstName"))
                    && str(entry, "lastName").equalsIgnoreCase(str(d, "lastName"))) {
                o.addProperty("isSanctioned", "1");
                o.addProperty("listReference", str(entry, "reference"));
            }
        }
        return o;
    }

    /** A transfer may be sent only from the customer's own country and not through a VPN. */
    JsonObject checkLocation(Session s, JsonObject d) {
        JsonObject o = new JsonObject();
        if (Boolean.parseBoolean(str(d, "isVpnEnabled"))) {
            o.addProperty("success", false);
            o.addProperty("msg", "Please turn off your VPN to send money.");
        } else if (num(d, "countryId") != s.user.countryId) {
            o.addProperty("success", false);
            o.addProperty("msg", "You can send money only from "
                    + str(lookups.country(s.user.countryId), "countryName") + ".");
        } else {
            o.addProperty("success", true);
            o.addProperty("msg", "");
        }
        return o;
    }

    /**
     * The holder of a wallet or bank account by its number in the paying country the request
     * names (a wallet at the provider the request names, if any); an account no partner holds is
     * refused.
     */
    JsonObject verifyAccount(JsonObject d) {
        String account = digits(str(d, "defaultValue"));
        if (account.isEmpty()) throw ApiError.invalid("Enter the account or wallet number.");
        for (JsonElement e : arr(seed, "payoutAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(lookups.country(num(a, "countryId")), "iso2").equalsIgnoreCase(str(d, "countryCode"))) continue;
            if (!digits(str(a, "account")).equals(account)) continue;
            boolean wallet = str(a, "kind").equals("wallet");
            if (wallet && !str(d, "bankCode").isEmpty() && !str(d, "bankCode").equals(str(a, "provider"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", "200");
            o.addProperty("statusMessage", "Account found");
            o.addProperty("accountNumber", str(a, "account"));
            o.addProperty("allowRemittance", true);
            o.addProperty("destinationCurrency", str(a, "currencyCode"));
            if (wallet) {
                o.addProperty("name", str(a, "name"));
            } else {
                JsonObject info = new JsonObject();
                info.addProperty("bankAccount", str(a, "account"));
                info.addProperty("bankAccountTitle", str(a, "name"));
                info.addProperty("bankAccountStatus", "active");
                info.addProperty("currency", str(a, "currencyCode"));
                o.addProperty("bankAccountNumber", str(a, "account"));
                o.add("accountInformation", info);
            }
            return o;
        }
        throw ApiError.notFound("No account " + str(d, "defaultValue") + " was found with the payout partner.");
    }

    private static String digits(String mobile) {
        return mobile.replaceAll("[^0-9]", "");
    }
}
