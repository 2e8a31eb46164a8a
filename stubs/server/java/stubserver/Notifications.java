package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stubserver.Accounts.User;

/**
 * The stand-in server's notices to a signed-in customer: the system notifications addressed to
 * them (seed.json "notifications", dated from the server's start), each read by each user on its
 * own (getcustnotifications, updateSystemNotificationByAlert), and the notice that an identity
 * document of the stored profile expires within EXPIRY_NOTICE_DAYS (checkdocumentexpiry).
 */
final class Notifications {
    private static final long DAY_MS = 24 * 60 * 60_000L;
    static final int EXPIRY_NOTICE_DAYS = 30;

    private final List<JsonObject> all = new ArrayList<>();
    private final Map<Integer, Set<Integer>> recipients = new HashMap<>();
    /** Per notification id: the users who have read it, with the time. */
    private final Map<Integer, Map<Integer, Long>> readAt = new HashMap<>();

    Notifications(JsonObject seed) {
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(seed, "notifications")) {
            JsonObject s = e.getAsJsonObject();
            int id = num(s, "systemNotificationId");
            long created = now - (long) (s.get("createdDaysAgo").getAsDouble() * DAY_MS);
            JsonObject n = new JsonObject();
            n.addProperty("systemNotificationId", id);
            n.addProperty("type", str(s, "type"));
            n.addProperty("subject", str(s, "subject"));
            n.addProperty("message", str(s, "message"));
            n.addProperty("stickToDashboard", str(s, "stickToDashboard"));
            n.addProperty("created", Accounts.formatDate(created));
            n.addProperty("expiry", Accounts.formatDate(now + (long) (s.get("expiresInDays").getAsDouble() * DAY_MS)));
            all.add(n);
            Set<Integer> to = new HashSet<>();
            for (JsonElement u : arr(s, "users")) to.add(u.getAsInt());
            recipients.put(id, to);
            Map<Integer, Long> read = new HashMap<>();
            for (JsonElement u : arr(s, "readBy")) read.put(u.getAsInt(), created + DAY_MS);
            readAt.put(id, read);
        }
    }

    /** The notifications addressed to the user, newest first, with the user's own read time. */
    JsonArray list(User u, JsonObject d) {
        if (!str(d, "userId").isEmpty() && !str(d, "userId").equals(String.valueOf(u.userId))) {
            throw new ApiError("1010", "Not allowed", "You can only see your own notifications.");
        }
        long now = System.currentTimeMillis();
        JsonArray a = new JsonArray();
        List<JsonObject> newestFirst = new ArrayList<>(all);
        newestFirst.sort((x, y) -> str(y, "created").compareTo(str(x, "created")));
        for (JsonObject n : newestFirst) {
            int id = num(n, "systemNotificationId");
            if (!recipients.get(id).contains(u.userId)) continue;
            JsonObject o = n.deepCopy();
            Long read = readAt.get(id).get(u.userId);
            if (read != null) o.addProperty("readAt", Accounts.formatDate(read));
            o.addProperty("expired", parse(str(n, "expiry")) < now);
            a.add(o);
        }
        return a;
    }

    /** Marks one of the user's notifications as received (read) now. */
    JsonObject markRead(User u, JsonObject d) {
        int id = num(d, "systemNotificationId");
        if (!recipients.containsKey(id) || !recipients.get(id).contains(u.userId)) {
            throw ApiError.notFound("There is no notification " + id + " for you.");
        }
        if (!str(d, "type").equals("RECEIVED")) throw ApiError.badRequest("Only RECEIVED can be reported.");
        readAt.get(id).putIfAbsent(u.userId, System.currentTimeMillis());
        return Accounts.success("Notification read", "Marked as read.");
    }

    /** Whether an active identity document of the user's profile expires soon (or has expired). */
    JsonObject documentExpiry(User u) {
        JsonObject o = new JsonObject();
        long soon = System.currentTimeMillis() + EXPIRY_NOTICE_DAYS * DAY_MS;
        for (JsonElement e : arr(u.profile, "documents")) {
            JsonObject doc = e.getAsJsonObject();
            if (str(doc, "dateExpiry").isEmpty() || str(doc, "isActive").equals("0")) continue;
            long expiry = parseDay(str(doc, "dateExpiry"));
            if (expiry > soon) continue;
            SimpleDateFormat f = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            String when = f.format(new Date(expiry));
            o.addProperty("isDocumentExpiring", true);
            o.addProperty("message", "Your " + str(doc, "documentType") + (expiry < System.currentTimeMillis()
                    ? " expired on " : " expires on ") + when
                    + ". Please upload a new document so that you can keep sending money.");
            return o;
        }
        o.addProperty("isDocumentExpiring", false);
        return o;
    }

    private static long parse(String date) {
        try {
            return Accounts.dateFormat().parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("A bad date: " + date);
        }
    }

    private static long parseDay(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("A document with a bad expiry date: " + day);
        }
    }
}
