package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.num;
import static stubserver.Json.obj;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import stubserver.Accounts.Session;
import stubserver.Accounts.User;

/**
 * The stand-in server's sender details and identity documents, held in memory: the details form's
 * fields and choices (seed.json "senderDetails"), the document types a sender of each country may
 * give (seed.json "documentTypes": "p" primary, "s" secondary, "avenu" for the wallet's
 * onboarding), each sender's two document sets (and the set "profile-<userId>" of the profile
 * photo) with the images uploaded into them, the capture SDK tokens, and the documents put on
 * file. A document on file sets the customer's document flags (getcustbyuserid) and ends a
 * migration that waited for it.
 */
final class Documents {
    static final int MAX_FILE_BYTES = 5_000_000;

    /** A sender's document sets, the images uploaded and not yet part of a document, the sets being captured. */
    private static final class Sender {
        final String pSet = UUID.randomUUID().toString();
        final String sSet = UUID.randomUUID().toString();
        final Map<String, List<String>> uploads = new HashMap<>();
        final Set<String> capturing = new HashSet<>();
        boolean livePhotoTaken;
    }

    private final JsonArray types;
    private final JsonObject details;
    private final Lookups lookups;
    private final Map<Integer, Sender> senders = new HashMap<>();
    private int nextDocumentId = 1;
    private int nextFileId = 1;

    Documents(JsonObject seed, Lookups lookups) {
        types = arr(seed, "documentTypes");
        details = obj(seed, "senderDetails");
        this.lookups = lookups;
    }

    private Sender sender(User u) {
        return senders.computeIfAbsent(u.userId, id -> new Sender());
    }

    /** The document types of one list that the user's sending country accepts, as the app reads them. */
    private JsonArray types(User u, String list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : types) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "list").equals(list)) continue;
            boolean accepted = false;
            for (JsonElement c : arr(t, "countries")) accepted |= c.getAsInt() == u.countryId;
            if (!accepted) continue;
            JsonObject o = t.deepCopy();
            o.remove("list");
            o.remove("countries");
            o.addProperty("countryId", u.countryId);
            a.add(o);
        }
        return a;
    }

    /** The accepted type whose key has the value, from the first list that holds it, or null. */
    private JsonObject find(User u, String key, int value, String... lists) {
        for (String list : lists) {
            for (JsonElement e : types(u, list)) {
                JsonObject t = e.getAsJsonObject();
                if (num(t, key) != value) continue;
                t.addProperty("list", list);
                return t;
            }
        }
        return null;
    }

    /**
     * The sender's view (getsenderaddinfoview): the details form's fields and choices
     * (seed.json "senderDetails", nationalities from the countries), document types, document sets
     * and limits.
     */
    JsonObject view(Session s) {
        User u = s.user;
        Sender d = sender(u);
        JsonObject o = details.deepCopy();
        JsonArray nationalities = new JsonArray();
        for (JsonElement e : lookups.allCountries()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject n = new JsonObject();
            n.addProperty("countryId", num(c, "countryId"));
            n.addProperty("countryName", str(c, "countryName"));
            n.addProperty("callingCode", str(c, "sendingCountryCallingCode"));
            n.addProperty("FLAGURL", str(c, "flagUrl"));
            nationalities.add(n);
        }
        o.add("nationalities", nationalities);
        o.add("pDocTypes", types(u, "p"));
        o.add("sDocTypes", types(u, "s"));
        o.add("avenuDocTypes", types(u, "avenu"));
        o.addProperty("pDocumentSetGUID", d.pSet);
        o.addProperty("sDocumentSetGUID", d.sSet);
        o.addProperty("maxFileSizeInBytes", MAX_FILE_BYTES);
        o.addProperty("enableIxsafenLivePhotos", true);
        o.addProperty("livePhotoIsAlreadyTaken", d.livePhotoTaken);
        return o;
    }

    private void checkSet(User u, String guid) {
        if (guid.equals("profile-" + u.userId)) return;
        Sender d = sender(u);
        if (!guid.equals(d.pSet) && !guid.equals(d.sSet)) {
            throw ApiError.badRequest("This document set does not belong to your account.");
        }
    }

    /** Stores the image of a multipart upload (fileManagement/action/uploadfiles) in its document set. */
    JsonObject upload(Session s, byte[] raw) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) throw ApiError.badRequest("The upload is not multipart form data.");
        String boundary = body.substring(0, eol);
        String guid = null;
        byte[] file = null;
        for (String part : body.split("\r\n" + Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) continue;
            String headers = part.substring(0, start);
            String content = part.substring(start + 4);
            if (headers.contains("name=\"documentSetGUID\"")) guid = content.trim();
            if (headers.contains("name=\"files[]\"")) file = content.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (guid == null || file == null) throw ApiError.badRequest("Send a document set and one image.");
        checkSet(s.user, guid);
        if (file.length > MAX_FILE_BYTES) throw ApiError.invalid("The image is larger than 5 MB.");
        if (!isImage(file)) throw ApiError.invalid("The file is not a JPEG or PNG image.");
        String fileId = "F" + nextFileId++;
        sender(s.user).uploads.computeIfAbsent(guid, g -> new ArrayList<>()).add(fileId);
        JsonObject f = new JsonObject();
        f.addProperty("fileId", fileId);
        f.addProperty("documentSetGUID", guid);
        f.addProperty("size", file.length);
        JsonObject o = new JsonObject();
        o.add("files", Json.of(f));
        return o;
    }

    private static boolean isImage(byte[] b) {
        return b.length > 4 && ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8
                || (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }

    /** A token for the capture SDK (getidverisdktokenfrompartner), once the sender's details are in. */
    JsonObject token(Session s, JsonObject d) {
        User u = s.user;
        checkSet(u, str(d, "documentSetGUID"));
        if (str(d, "application_id").isEmpty()) throw ApiError.badRequest("The application id is missing.");
        if (num(u.profile, "isSenderAddInfoRequired") == 1 && num(u.profile, "isSenderAddInfoAvailable") != 1) {
            throw new ApiError("4011", "Details needed", "Complete your details before you verify your identity document.");
        }
        sender(u).capturing.add(str(d, "documentSetGUID"));
        JsonObject o = new JsonObject();
        o.addProperty("sdkToken", Accounts.randomKey(40));
        return o;
    }

    /** Puts a document on file from the capture SDK's uploads (verifydocuments). */
    JsonObject verify(Session s, JsonObject d) {
        User u = s.user;
        Sender sender = sender(u);
        checkCustomer(u, d);
        String guid = str(d, "documentSetGUID");
        checkSet(u, guid);
        if (!sender.capturing.contains(guid)) throw ApiError.badRequest("Start the document capture again.");
        JsonObject type = find(u, "partnerDocTypeId", num(d, "partnerDocTypeId"), "p", "s");
        if (type == null || !type.get("enableIxsafenVerification").getAsBoolean()) {
            throw ApiError.invalid("This document cannot be verified by capture.");
        }
        JsonObject captured = obj(d, "partnerDocument");
        checkSide(type, obj(captured, "document_front"), "front");
        if (num(type, "nrOfSidesRequired") == 2) checkSide(type, obj(captured, "document_back"), "back");
        if (!sender.livePhotoTaken && str(obj(captured, "face"), "id").isEmpty()) {
            throw ApiError.invalid("Take a photo of your face as well.");
        }
        sender.livePhotoTaken = true;
        sender.capturing.remove(guid);
        JsonObject document = new JsonObject();
        document.addProperty("documentTypeId", num(type, "countryDocTypeId"));
        document.addProperty("primaryIsDefault", String.valueOf(num(d, "primaryIsDefault")));
        document.addProperty("secondaryIsDefault", String.valueOf(num(d, "secondaryIsDefault")));
        document.addProperty("attachmentsExists", "1");
        if (num(d, "updateSenderVerificationInfo") == 1) putOnFile(u, type, document, false, false);
        return Accounts.success("Document verified", "Your " + str(type, "documentType") + " is on file.");
    }

    private static void checkSide(JsonObject type, JsonObject side, String name) {
        if (str(side, "id").isEmpty() || !str(side, "side").equals(name)
                || !str(side, "type").equals(str(type, "partnerDocType"))) {
            throw ApiError.invalid("The " + name + " of your " + str(type, "documentType") + " was not captured.");
        }
    }

    /**
     * Puts the document of the form on file (updatesenderverificationinfo, or
     * updatesenderdocinfoforavenu for the wallet's onboarding document and SSN, whose images come
     * inside the request).
     */
    JsonObject update(Session s, JsonObject d, boolean onboarding) {
        User u = s.user;
        checkCustomer(u, d);
        JsonArray documents = arr(d, "senderDocuments");
        if (documents.isEmpty()) throw ApiError.badRequest("The request has no document.");
        JsonObject doc = documents.get(0).getAsJsonObject();
        JsonObject type = onboarding ? find(u, "countryDocTypeId", num(doc, "documentTypeId"), "avenu", "s")
                : find(u, "countryDocTypeId", num(doc, "documentTypeId"), "p", "s");
        if (type == null) throw ApiError.invalid("This document type is not accepted for your account.");
        String name = str(type, "documentType");
        String number = str(doc, "documentNumber");
        if (number.isEmpty() || !str(type, "docNumberRegex").isEmpty() && !number.matches(str(type, "docNumberRegex"))) {
            throw ApiError.invalid("Enter the number as it is printed on your " + name + ".");
        }
        if (str(doc, "issuedBy").isEmpty()) throw ApiError.invalid("Enter who issued your " + name + ".");
        Date now = new Date();
        Date issued = date(doc, "dateIssue");
        Date expires = date(doc, "dateExpiry");
        if (str(type, "hasIssueDate").equals("1") && (issued == null || issued.after(now))) {
            throw ApiError.invalid("Enter the date your " + name + " was issued; it cannot be in the future.");
        }
        if (str(type, "hasExpiringDate").equals("1") && (expires == null || !expires.after(now))) {
            throw ApiError.invalid("Your " + name + " has expired or has no expiry date. Please give a valid document.");
        }
        int sides = num(type, "nrOfSidesRequired");
        if (onboarding) {
            if (sides > 0 && !isImage(base64(doc, "image"))) throw ApiError.invalid("Add a photo of your " + name + ".");
        } else if (sides > 0) {
            List<String> uploaded = sender(u).uploads.getOrDefault(str(doc, "documentSetGUID"), new ArrayList<>());
            if (uploaded.size() < sides) {
                throw ApiError.invalid((sides == 1 ? "Upload a photo of your " : "Upload both sides of your ") + name + ".");
            }
            uploaded.clear();
        }
        JsonObject document = new JsonObject();
        document.addProperty("documentTypeId", num(type, "countryDocTypeId"));
        document.addProperty("documentNumber", number);
        document.addProperty("issuedBy", str(doc, "issuedBy"));
        if (issued != null) document.addProperty("dateIssue", day(issued));
        if (expires != null) document.addProperty("dateExpiry", day(expires));
        document.addProperty("primaryIsDefault", str(doc, "primaryIsDefault"));
        document.addProperty("secondaryIsDefault", str(doc, "secondaryIsDefault"));
        document.addProperty("attachmentsExists", sides > 0 ? "1" : "0");
        putOnFile(u, type, document, num(d, "isSenderDocOnBoardedAvailable") == 1 && str(type, "list").equals("avenu"),
                num(d, "isSenderSsnOnBoardedAvailable") == 1 && num(type, "documentTypeId") == 11);
        return Accounts.success("Document received", "We are checking your " + name + ".");
    }

    private void putOnFile(User u, JsonObject type, JsonObject document, boolean onboarded, boolean ssn) {
        document.addProperty("customerDocumentId", nextDocumentId++);
        document.addProperty("customerId", u.customerId);
        document.addProperty("documentType", str(type, "documentType"));
        document.addProperty("isActive", "1");
        JsonArray onFile = arr(u.profile, "documents");
        JsonArray kept = new JsonArray();
        for (JsonElement e : onFile) {
            if (num(e.getAsJsonObject(), "documentTypeId") != num(type, "countryDocTypeId")) kept.add(e);
        }
        kept.add(document);
        u.profile.add("documents", kept);
        u.profile.addProperty("isSenderDocInfoAvailable", 1);
        if (num(type, "documentCategoryId") == 1) u.profile.addProperty("documentType", str(type, "documentType"));
        else u.profile.addProperty("isSecondaryDocAvailable", 1);
        if (onboarded) u.profile.addProperty("isSenderDocOnBoardedAvailable", 1);
        if (ssn) u.profile.addProperty("isSenderSsnOnBoardedAvailable", 1);
        if (u.migrationState != null && u.migrationState == 2) u.migrationState = null;
    }

    private static void checkCustomer(User u, JsonObject d) {
        if (num(d, "customerId") != 0 && num(d, "customerId") != u.customerId) {
            throw new ApiError("1010", "Not allowed", "You can only update your own documents.");
        }
    }

    private static byte[] base64(JsonObject o, String key) {
        try {
            return Base64.getMimeDecoder().decode(str(o, key));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** A date as the app's Gson writes it ("2024-05-01T09:00:00.000+0000"), or null. */
    private static Date date(JsonObject o, String key) {
        if (str(o, key).isEmpty()) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).parse(str(o, key));
        } catch (ParseException e) {
            throw ApiError.badRequest("\"" + key + "\" is not a date.");
        }
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
    }
}
