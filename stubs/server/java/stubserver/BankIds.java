package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubserver.Accounts.User;

/**
 * The stand-in server's bank ID verification: the e-identification providers a sender can verify
 * with (seed.json "bankIds"), a verification session per start, and the provider's page
 * (/bankid?session=...) where the sender approves or cancels; an approval clears the customer's
 * "bank ID unverified" flag. The page then sends the sender on to /bankid/result with the outcome.
 */
final class BankIds {
    private final JsonArray providers;
    private final String base;
    private final Map<String, User> sessions = new HashMap<>();

    BankIds(JsonObject seed, String base) {
        providers = arr(seed, "bankIds");
        this.base = base;
    }

    JsonArray providers() {
        return providers.deepCopy();
    }

    /** A session with the chosen provider; its page's address. */
    synchronized JsonObject start(User u, JsonObject d) {
        JsonObject provider = null;
        for (JsonElement p : providers) if (num(p.getAsJsonObject(), "id") == num(d, "id")) provider = p.getAsJsonObject();
        if (provider == null) throw ApiError.invalid("Choose your bank.");
        String session = Accounts.randomKey(20);
        sessions.put(session, u);
        JsonObject o = new JsonObject();
        o.addProperty("verificationUrl", base + "/bankid?session=" + session + "&provider=" + num(provider, "id"));
        return o;
    }

    /** GET shows the approval page; POST approves or cancels the session and sends on to the result. */
    void serve(HttpExchange ex) throws IOException {
        Map<String, String> form = Billing.form(ex.getRequestURI().getRawQuery());
        if (ex.getRequestMethod().equals("POST")) {
            form.putAll(Billing.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            User u;
            synchronized (this) {
                u = sessions.remove(form.getOrDefault("session", ""));
            }
            boolean approved = u != null && "approve".equals(form.get("answer"));
            if (approved) u.profile.addProperty("isBankIdUnVerified", 0);
            ex.getResponseHeaders().set("Location", base + "/bankid/result?status=" + (approved ? "success" : "failure"));
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        String session = form.getOrDefault("session", "").replace("\"", "");
        byte[] page = ("<html><body><h2>Bank ID</h2><p>Approve the identification in your bank's app.</p>"
                + "<form method=\"post\" action=\"bankid\"><input type=\"hidden\" name=\"session\" value=\"" + session + "\"/>"
                + "<button name=\"answer\" value=\"approve\">Approve</button><button name=\"answer\" value=\"cancel\">Cancel</button>"
                + "</form></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, page.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page);
        }
    }
}
