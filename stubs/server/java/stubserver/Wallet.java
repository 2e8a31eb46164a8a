package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubserver.Accounts.User;

/**
 * The stand-in server's wallet accounts, held in memory: one account per customer who has one
 * (seed.json "wallets"), with its number, currency and balances (getcustomerbankbalance).
 */
final class Wallet {
    private final Map<Integer, JsonObject> byUser = new HashMap<>();

    Wallet(JsonObject seed) {
        for (JsonElement e : arr(seed, "wallets")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            byUser.put(num(w, "userId"), w);
        }
    }

    /** The user's wallet balance as the app's BankBalance reads it. */
    JsonObject balance(User u) {
        JsonObject w = byUser.get(u.userId);
        if (w == null) throw ApiError.notFound("You have no wallet account yet.");
        JsonObject o = w.deepCopy();
        o.remove("userId");
        return o;
    }
}
