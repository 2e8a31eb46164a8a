package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.obj;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;

import stubserver.Accounts.User;

/**
 * The stand-in server's work on a sender's additional details: the address search over its own
 * small address book (seed.json "addresses"; United States addresses in the US form, the others
 * in the international one), the check of a Swedish personal number (date of birth and the Luhn
 * check digit), and the update that puts the details into the customer's profile (with the
 * names, gender and profile photo the profile screen edits).
 */
final class SenderDetails {
    static final int US = 246;
    static final int SWEDEN = 182;

    private final JsonObject seed;
    private final Lookups lookups;

    SenderDetails(JsonObject seed, Lookups lookups) {
        this.seed = seed;
        this.lookups = lookups;
    }

    /** Which address search the sender's country uses, added to the sender's view. */
    void addressSearch(User u, JsonObject view) {
        view.addProperty("enableUsAddressAutoComplete", u.countryId == US);
        view.addProperty("enableInternationalAddressAutoComplete", u.countryId != US);
    }

    /** The addresses of the sender's country holding every word searched for. */
    JsonObject addresses(User u, JsonObject d) {
        String search = str(d, "address").toLowerCase(Locale.ROOT);
        if (search.isBlank()) throw ApiError.invalid("Type a part of your address.");
        JsonArray found = new JsonArray();
        for (JsonElement e : arr(seed, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "countryId") != u.countryId) continue;
            String text = String.join(" ", a.entrySet().stream().map(x -> x.getValue().getAsString()).toList()).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : search.split("[\\s,]+")) all &= text.contains(word);
            if (!all) continue;
            JsonObject o = a.deepCopy();
            o.remove("countryId");
            found.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("search", str(d, "address"));
        o.add("result", found);
        return o;
    }

    /** Only a Swedish personal number is checked: YYMMDD (or YYYYMMDD), four digits, the last a Luhn digit. */
    JsonObject validateNationalId(JsonObject d) {
        String id = str(d, "senderNationalId").replaceAll("[-+ ]", "");
        boolean valid = num(d, "senderNationalityId") != SWEDEN || swedish(id.length() == 12 ? id.substring(2) : id);
        JsonObject o = new JsonObject();
        o.addProperty("isValidNationalId", valid ? 1 : 0);
        return o;
    }

    private static boolean swedish(String id) {
        if (!id.matches("\\d{10}")) return false;
        int month = Integer.parseInt(id.substring(2, 4));
        int day = Integer.parseInt(id.substring(4, 6));
        if (month < 1 || month > 12 || day < 1 || day > 31) return false;
        return Billing.luhn(id);
    }

    /** Checks the details and keeps them in the customer's profile, with the details marked given. */
    JsonObject update(User u, JsonObject d) {
        LocalDate born;
        try {
            born = LocalDate.parse(str(d, "dateOfBirth"));
        } catch (DateTimeParseException e) {
            throw ApiError.invalid("Choose your date of birth.");
        }
        if (born.plusYears(18).isAfter(LocalDate.now())) throw ApiError.invalid("You must be 18 or older to send money.");
        lookups.country(num(d, "nationalityId"));
        JsonObject details = obj(seed, "senderDetails");
        known(details, "occupations", "occupationId", num(d, "occupationId"), "occupation");
        known(details, "sourceOfFunds", "sourceOfFundId", num(d, "sourceOfFundId"), "source of funds");
        known(details, "senderRelationships", "relationshipId", num(d, "relationshipId"), "relationship");
        if (str(d, "address").isEmpty() || str(d, "city").isEmpty()) throw ApiError.invalid("Enter your street and city.");
        if (num(d, "nationalityId") == SWEDEN && validateNationalId(nationalId(d)).get("isValidNationalId").getAsInt() != 1) {
            throw ApiError.invalid("Enter a valid personal number.");
        }
        JsonObject p = u.profile;
        for (String key : new String[]{"dateOfBirth", "placeOfBirth", "nationalId", "address", "buildingNo", "postCode",
                "city", "state"}) {
            p.addProperty(key, str(d, key));
        }
        for (String key : new String[]{"nationalityId", "occupationId", "sourceOfFundId", "relationshipId",
                "customerResidentialStatusId"}) {
            p.addProperty(key, num(d, key));
        }
        for (String key : new String[]{"gender", "profileImage"}) {
            if (!str(d, key).isEmpty()) p.addProperty(key, str(d, key));
        }
        if (!str(d, "firstName").isEmpty() && !str(d, "lastName").isEmpty()) {
            u.firstName = str(d, "firstName");
            u.middleName = str(d, "middleName");
            u.lastName = str(d, "lastName");
        }
        p.addProperty("isSenderAddInfoAvailable", 1);
        return Accounts.success("Details saved", "Your details have been saved.");
    }

    private static JsonObject nationalId(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("senderNationalId", str(d, "nationalId"));
        o.addProperty("senderNationalityId", num(d, "nationalityId"));
        return o;
    }

    /** A given id must be in the seed's list; one not given (0) is left as it is. */
    private static void known(JsonObject details, String list, String idKey, int id, String what) {
        if (id == 0) return;
        for (JsonElement e : arr(details, list)) if (num(e.getAsJsonObject(), idKey) == id) return;
        throw ApiError.invalid("Choose your " + what + ".");
    }
}
