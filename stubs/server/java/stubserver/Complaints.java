package stubserver;

import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Accounts.User;

/**
 * The stand-in server's complaints, as the older complaint screens use them: the complaint types
 * and each user's complaints with their message threads, held in memory and started from
 * seed.json. Lists come newest first, PAGE_SIZE to a page; a thread starts with the complaint
 * itself, and customer care's messages carry the author id 0.
 */
final class Complaints {
    static final int PAGE_SIZE = 10;
    private static final String CARE = "Customer care";

    private record Message(int authorId, String body, long at) {
    }

    private static final class Complaint {
        int id;
        int userId;
        int typeId;
        int transactionId;
        String title;
        String body;
        long createdAt;
        final List<Message> messages = new ArrayList<>();
    }

    private final JsonArray types;
    private final List<Complaint> complaints = new ArrayList<>();
    private int nextId = 1;

    Complaints(JsonObject seed) {
        types = Json.arr(seed, "complaintTypes");
        for (JsonElement e : Json.arr(seed, "complaints")) {
            JsonObject s = e.getAsJsonObject();
            long at = System.currentTimeMillis() - num(s, "daysAgo") * 86_400_000L;
            Complaint c = open(num(s, "userId"), num(s, "typeId"), 0, str(s, "title"), str(s, "body"), at);
            for (JsonElement m : Json.arr(s, "replies")) {
                at += 3_600_000L;
                c.messages.add(new Message(0, m.getAsString(), at));
            }
        }
    }

    JsonArray types() {
        return types;
    }

    /** A page (from 1) of the user's complaints, newest first. */
    JsonArray list(User u, JsonObject d) {
        List<Complaint> own = new ArrayList<>();
        for (Complaint c : complaints) if (c.userId == u.userId) own.add(0, c);
        int from = (Math.max(1, num(d, "page")) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(own.size(), from + PAGE_SIZE); i++) {
            Complaint c = own.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("title", c.title);
            o.addProperty("body", c.body);
            o.addProperty("created_at", Accounts.formatDate(c.createdAt));
            page.add(o);
        }
        return page;
    }

    JsonObject add(User u, JsonObject d) {
        String title = str(d, "title");
        String body = str(d, "body");
        if (title.isEmpty() || body.isEmpty()) throw ApiError.invalid("Give your complaint a title and describe the problem.");
        int typeId = num(d, "type_id");
        boolean known = false;
        for (JsonElement t : types) known |= num(t.getAsJsonObject(), "id") == typeId;
        if (!known) throw ApiError.invalid("Choose a complaint type.");
        Complaint c = open(u.userId, typeId, Math.max(0, num(d, "transaction_id")), title, body, System.currentTimeMillis());
        return Accounts.success("Complaint sent", "Your complaint number is " + c.id + ".");
    }

    /** The thread of one of the user's complaints, oldest message first. */
    JsonArray messages(User u, JsonObject d) {
        JsonArray thread = new JsonArray();
        for (Message m : own(u, d).messages) {
            JsonObject author = new JsonObject();
            author.addProperty("id", m.authorId());
            author.addProperty("name", m.authorId() == 0 ? CARE : (u.firstName + " " + u.lastName).trim());
            JsonObject o = new JsonObject();
            o.addProperty("body", m.body());
            o.addProperty("created_at", Accounts.formatDate(m.at()));
            o.add("user", author);
            thread.add(o);
        }
        return thread;
    }

    JsonObject reply(User u, JsonObject d) {
        Complaint c = own(u, d);
        String body = str(d, "body");
        if (body.isEmpty()) throw ApiError.invalid("Write your reply first.");
        c.messages.add(new Message(u.userId, body, System.currentTimeMillis()));
        return Accounts.success("Reply sent", "Your reply was added to complaint " + c.id + ".");
    }

    private Complaint own(User u, JsonObject d) {
        int id = num(d, "complaint_id");
        for (Complaint c : complaints) if (c.id == id && c.userId == u.userId) return c;
        throw ApiError.notFound("You have no complaint number " + id + ".");
    }

    private Complaint open(int userId, int typeId, int transactionId, String title, String body, long at) {
        Complaint c = new Complaint();
        c.id = nextId++;
        c.userId = userId;
        c.typeId = typeId;
        c.transactionId = transactionId;
        c.title = title;
        c.body = body;
        c.createdAt = at;
        c.messages.add(new Message(userId, body, at));
        complaints.add(c);
        return c;
    }
}
