/*
 * Stand-in for the app's server: a small working replacement of the API host and the assets host
 * that the start command and the app's tests run in-process on 127.0.0.1. It speaks the app's
 * envelope and crypto (encrypted endpoint names, encrypted bodies, the session key handed out in
 * the "token" cookie) and does the real work in memory, one area a file (Accounts, Lookups,
 * Transfers, Payments, Quotes, Compliance, Recipients, Documents, Notifications, Complaints, Wallet,
 * Billing, BankIds...), from its own data set (seed.json).
 */
package stubserver;

import static stubserver.Json.num;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import stubserver.Accounts.Session;
import stubserver.Accounts.SignIn;

public final class StubServer {
    /** The key the app encrypts the names of its createToken, login and OTP endpoints with. */
    static final String ENDPOINT_KEY = "KwYCDAEEexBVFoAwQLhIIUg";
    private static final Set<String> ENCRYPTED_NAMES = Set.of("createToken", "login", "loginotpverification");
    private static final String JSON = "application/json; charset=utf-8";
    private static final long MAINTENANCE_MS = 2 * 60 * 60_000L;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Lookups lookups;
    private final Accounts accounts;
    private final Transfers transfers;
    private final Receipts receipts;
    private final Notifications notifications;
    private final Billing billing = new Billing();
    private final BankIds bankIds;
    private final Wallet wallet;
    private final Documents documents;
    private final Complaints complaints;
    private final Quotes quotes;
    private final Compliance compliance;
    private final Recipients recipients;
    private final SenderDetails senderDetails;
    private final Payments payments;
    private long maintenanceUntil;
    /** The start of an announced maintenance, or 0 when none is planned. */
    private long maintenancePlanned;
    private volatile boolean log;

    /** One request: its JSON body (null for a multipart upload, kept raw) and the session its "token" cookie names. */
    private record Call(JsonElement body, byte[] raw, Session session, boolean unknownToken) {
    }

    /** One answer: status, type, bytes and, for a log-in, the new session key for the cookie. */
    private record Reply(int status, String type, byte[] body, String sessionKey) {
        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        JsonObject seed = loadSeed();
        lookups = new Lookups(seed, "http://127.0.0.1:" + http.getAddress().getPort());
        accounts = new Accounts(seed, lookups);
        transfers = new Transfers(seed, lookups, accounts);
        receipts = new Receipts(transfers);
        notifications = new Notifications(seed);
        wallet = new Wallet(seed, lookups, billing);
        documents = new Documents(seed, lookups);
        complaints = new Complaints(seed);
        quotes = new Quotes(seed, lookups);
        compliance = new Compliance(seed, lookups);
        recipients = new Recipients(seed, lookups);
        senderDetails = new SenderDetails(seed, lookups);
        payments = new Payments(seed, lookups, transfers, wallet, billing, baseUrl());
        bankIds = new BankIds(seed, "http://127.0.0.1:" + http.getAddress().getPort());
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized String otpFor(String email) {
        return accounts.otpFor(email);
    }

    /** The token of the verification link last emailed to this user (the link ends in it). */
    public synchronized String verificationTokenFor(String email) {
        return accounts.verificationTokenFor(email);
    }

    /** The id of the password reset link last emailed to this user (the link ends in it). */
    public synchronized String passwordResetIdFor(String email) {
        return accounts.passwordResetIdFor(email);
    }

    public synchronized void setMaintenance(boolean on) {
        maintenanceUntil = on ? System.currentTimeMillis() + MAINTENANCE_MS : 0;
    }

    /** Announces a maintenance that starts in a day; the app's maintenance check warns of it. */
    public synchronized void announceMaintenance(boolean on) {
        maintenancePlanned = on ? System.currentTimeMillis() + 24 * 60 * 60_000L : 0;
    }

    public synchronized void expireSessions() {
        accounts.expireSessions();
    }

    public synchronized void askToMigrate(String email, boolean ask) {
        accounts.askToMigrate(email, ask);
    }

    /** Log-ins from an app older than this version are refused with the update error (132). */
    public synchronized void setMinAppVersion(String version) {
        accounts.setMinAppVersion(version);
    }

    /** The card processor's answer to charges: declined (unpaid) until a test approves them. */
    public void setCardPaymentsApproved(boolean approve) {
        billing.setApprove(approve);
    }

    public static void main(String[] a) throws Exception {
        StubServer server = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        server.log = true;
        System.out.println("Stand-in server listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("/stubserver/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        if (path.equals("/debitcardpage") || path.equals("/bankpage")) {
            billing.serve(ex);
            return;
        }
        if (path.equals("/paymentcharge")) {
            String to;
            synchronized (this) {
                to = payments.charge(ex.getRequestURI().getRawQuery());
            }
            ex.getResponseHeaders().set("Location", to);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        if (path.equals("/bankid")) {
            bankIds.serve(ex);
            return;
        }
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            synchronized (this) {
                reply = route(path, raw, cookies);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, new ApiError("500", "Server error", "Something went wrong on our side."));
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.status());
        ex.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.sessionKey() != null) {
            ex.getResponseHeaders().add("Set-Cookie", "token=" + reply.sessionKey() + "; Path=/; HttpOnly");
        }
        ex.sendResponseHeaders(reply.status(), reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(String path, byte[] raw, List<String> cookies) {
        if (path.startsWith("/assets/images/") && path.endsWith(".png")) {
            return new Reply(200, "image/png", png(path), null);
        }
        if (path.startsWith("/walletstatements/")) {
            byte[] pdf = wallet.statementFile(path.substring("/walletstatements/".length()));
            return pdf == null ? error(404, ApiError.notFound("There is no statement " + path + "."))
                    : new Reply(200, "application/pdf", pdf, null);
        }
        if (path.startsWith("/assets/content/") && path.endsWith(".json")) {
            String page = lookups.page(path.substring("/assets/content/".length(), path.length() - ".json".length()));
            return page == null
                    ? error(404, new ApiError("404", "Not found", "There is no page " + path + "."))
                    : new Reply(200, JSON, page);
        }
        if (maintenanceUntil != 0 && System.currentTimeMillis() < maintenanceUntil) return maintenance();
        if (path.startsWith("/receipts/")) {
            byte[] pdf = receipts.download(path.substring("/receipts/".length()));
            return pdf == null ? error(404, new ApiError("404", "Not found", "There is no receipt " + path + "."))
                    : new Reply(200, "application/pdf", pdf, null);
        }
        String name = path.startsWith("/") ? path.substring(1) : path;
        try {
            JsonElement body = raw.length == 0 || raw[0] == '-' ? JsonNull.INSTANCE
                    : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            Call call = callFor(body, raw, cookies);
            // createToken, login and loginotpverification are reached only under their encrypted
            // names; any other path that is no plain endpoint is tried as one of those.
            Reply reply = ENCRYPTED_NAMES.contains(name) ? null : dispatch(name, call);
            String decrypted = reply == null ? Crypto.decrypt(ENDPOINT_KEY, name) : null;
            if (decrypted != null && ENCRYPTED_NAMES.contains(decrypted)) reply = dispatch(decrypted, call);
            return reply != null ? reply
                    : error(404, new ApiError("404", "Not found", "There is no endpoint /" + name + "."));
        } catch (ApiError e) {
            return error(200, e);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return error(200, ApiError.badRequest("The request body could not be read."));
        }
    }

    private Call callFor(JsonElement body, byte[] raw, List<String> cookies) {
        boolean sawToken = false;
        if (cookies != null) {
            for (String header : cookies) {
                for (String part : header.split(";")) {
                    part = part.trim();
                    if (!part.startsWith("token=")) continue;
                    sawToken = true;
                    Session s = accounts.session(part.substring("token=".length()));
                    if (s != null) return new Call(body, raw, s, false);
                }
            }
        }
        return new Call(body, raw, null, sawToken);
    }

    // ---- endpoints

    private Reply dispatch(String name, Call c) {
        switch (name) {
            // accounts
            case "createToken":
                return plain(accounts.createToken(plainData(c)));
            case "login":
                return signedIn(accounts.login(loginData(c)));
            case "loginotpverification":
                return signedIn(accounts.verifyLoginOtp(plainData(c)));
            case "orm/usermanagement/loginwithpin":
                return signedIn(accounts.loginWithPin(loginData(c), false));
            case "orm/usermanagement/loginwithbiometrics":
                return signedIn(accounts.loginWithPin(loginData(c), true));
            case "sendsmsotptoenableappauth":
                return plain(accounts.resendOtp(plainData(c)));
            case "orm/usermanagement/checkemailisregistered":
                return plain(accounts.checkEmail(plainData(c)));
            case "orm/usermanagement/adduser":
                return plain(accounts.addUser(plainData(c)));
            case "orm/usermanagement/forgotpassword":
                return plain(accounts.forgotPassword(plainData(c)));
            case "orm/usermanagement/verifyemail":
                return plain(accounts.verifyEmail(plainData(c)));
            case "orm/usermanagement/resendverificationemail":
                return plain(accounts.resendVerificationEmail(plainData(c)));
            case "orm/usermanagement/resetpassword":
                return plain(accounts.resetPassword(plainData(c)));
            case "orm/usermanagement/updatepassword": {
                Session s = session(c);
                return encrypted(s, accounts.updatePassword(s, sessionData(c, s)));
            }
            case "orm/usermanagement/setpin": {
                Session s = session(c);
                return encrypted(s, accounts.setPin(s, sessionData(c, s)));
            }
            case "orm/usermanagement/migrateormuser": {
                Session s = session(c);
                sessionData(c, s);
                return plain(accounts.migrate(s));
            }
            case "logout": {
                Session s = session(c);
                sessionData(c, s);
                return plain(accounts.logout(s));
            }
            case "orm/usermanagement/getcustbyuserid": {
                Session s = session(c);
                return encrypted(s, wallet.addTo(s.user, accounts.customer(s, sessionData(c, s))));
            }
            case "orm/usermanagement/deactivateormuseraccount": {
                Session s = session(c);
                plainData(c);
                return plain(new JsonPrimitive(accounts.deactivate(s)));
            }
            // notices and maintenance
            case "orm/usermanagement/getcustnotifications": {
                Session s = session(c);
                return encrypted(s, notifications.list(s.user, sessionData(c, s)));
            }
            case "systemnotificationsmanagement/action/updateSystemNotificationByAlert": {
                Session s = session(c);
                return encrypted(s, notifications.markRead(s.user, sessionData(c, s)));
            }
            case "orm/usermanagement/checkdocumentexpiry": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, notifications.documentExpiry(s.user));
            }
            case "systemnotificationsmanagement/action/checkmaintenancemode": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, maintenanceCheck());
            }
            // wallet
            case "getcustomerbankbalance": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, wallet.balance(s.user));
            }
            // bank ID verification
            case "orm/remittancemanagement/getbankids": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, bankIds.providers());
            }
            case "orm/remittancemanagement/initiatebankidverification": {
                Session s = session(c);
                return encrypted(s, bankIds.start(s.user, sessionData(c, s)));
            }
            // complaints
            case "orm/complaints/getcomplainttypes": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, complaints.types());
            }
            case "orm/complaints/getcomplaints": {
                Session s = session(c);
                return encrypted(s, complaints.list(s.user, sessionData(c, s)));
            }
            case "orm/complaints/addcomplaint": {
                Session s = session(c);
                return encrypted(s, complaints.add(s.user, sessionData(c, s)));
            }
            case "orm/complaints/getcomplaintmessages": {
                Session s = session(c);
                return encrypted(s, complaints.messages(s.user, sessionData(c, s)));
            }
            case "orm/complaints/addcomplaintmessage": {
                Session s = session(c);
                return encrypted(s, complaints.reply(s.user, sessionData(c, s)));
            }
            case "initiatecustomeronboarding": {
                Session s = session(c);
                return encrypted(s, wallet.onboard(s.user, sessionData(c, s)));
            }
            case "uploadcustomerdocforidscan": {
                Session s = session(c);
                return encrypted(s, wallet.idScan(s.user, sessionData(c, s)));
            }
            case "getcustomerbankfundmethods":
                return encrypted(session(c), wallet.fundMethods());
            case "getcustomerexternalbankaccounts": {
                Session s = session(c);
                return encrypted(s, wallet.externalAccounts(s.user));
            }
            case "getlistofbankpayments": {
                Session s = session(c);
                return encrypted(s, wallet.payments(s.user, sessionData(c, s)));
            }
            case "initiatecustomerachtopup": {
                Session s = session(c);
                return encrypted(s, wallet.achTopUp(s.user, sessionData(c, s)));
            }
            case "initiatecustomerdebittopup": {
                Session s = session(c);
                return encrypted(s, wallet.debitTopUp(s.user, sessionData(c, s)));
            }
            case "initiatecustomerachcashout": {
                Session s = session(c);
                return encrypted(s, wallet.achCashOut(s.user, sessionData(c, s)));
            }
            case "customerbankstatements": {
                Session s = session(c);
                return encrypted(s, wallet.statement(s.user, sessionData(c, s)));
            }
            case "getcustbankpaymentdetails": {
                Session s = session(c);
                return encrypted(s, wallet.paymentDetails(s.user, sessionData(c, s)));
            }
            case "getcustomerbankdisputetypes": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, wallet.disputeTypes());
            }
            case "addcustomerbankdispute": {
                Session s = session(c);
                return encrypted(s, wallet.addDispute(s.user, sessionData(c, s)));
            }
            case "getcustomerbankdispute": {
                Session s = session(c);
                return encrypted(s, wallet.dispute(s.user, sessionData(c, s)));
            }
            case "getcustomerbankservicetypes":
                return encrypted(session(c), wallet.serviceTypes());
            case "getcustomerbankcomplainttypes":
                return encrypted(session(c), wallet.complaintTypes());
            case "addcustomerbankcomplaint": {
                Session s = session(c);
                return encrypted(s, wallet.addComplaint(s.user, sessionData(c, s)));
            }
            // look-ups
            case "orm/lookups/getsendingcountries":
                return lookup(c, lookups::sendingCountries);
            case "orm/lookups/getcountries":
                return lookup(c, lookups::allCountries);
            case "orm/lookups/getinstantpayingcountries":
                return lookup(c, lookups::instantPayingCountries);
            case "orm/lookups/getsendingcountryconfig": {
                JsonObject d = plainData(c);
                return lookup(c, () -> lookups.sendingCountryConfig(num(d, "sCountryId"), num(d, "pCountryId")));
            }
            case "orm/lookups/getsendingcountryremittancetypes": {
                JsonObject d = plainData(c);
                return lookup(c, () -> lookups.sendingCountryRemittanceTypes(num(d, "sCountryId")));
            }
            case "orm/lookups/getsendingcountryremittancesubtypes": {
                JsonObject d = plainData(c);
                if (num(d, "remittanceTypeId") == 0) throw ApiError.badRequest("Choose a remittance type first.");
                return lookup(c, () -> lookups.sendingCountryRemittanceSubTypes(num(d, "sCountryId"), num(d, "remittanceTypeId")));
            }
            case "orm/lookups/getpayingcountryremittancetypes": {
                JsonObject d = plainData(c);
                return lookup(c, () -> lookups.payingCountryRemittanceTypes(
                        num(d, "sCountryId"), num(d, "pCountryId"), num(d, "remittanceTypeId")));
            }
            case "orm/lookups/getcountrystates":
                return plain(lookups.states(num(plainData(c), "sCountryId")));
            case "lookups/action/getcountrystates": {
                Session s = session(c);
                return encrypted(s, lookups.states(num(sessionData(c, s), "sCountryId")));
            }
            // transfers
            case "orm/remittancemanagement/getormtransactions": {
                Session s = session(c);
                return encrypted(s, transfers.list(s.user, sessionData(c, s)));
            }
            case "orm/remittancemanagement/getormcustomerlimits": {
                Session s = session(c);
                return encrypted(s, transfers.limits(s.user, sessionData(c, s)));
            }
            // receipts
            case "orm/remittancemanagement/viewreceipt": {
                Session s = session(c);
                return encrypted(s, receipts.view(s.user, sessionData(c, s)));
            }
            case "orm/remittancemanagement/generatetransferreceipt": {
                Session s = session(c);
                return encrypted(s, receipts.generate(s.user, sessionData(c, s)));
            }
            // payments
            case "orm/remittancemanagement/getpaymentmethodsview": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, payments.methods(s.user));
            }
            case "orm/remittancemanagement/getcustomersavedcards": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, payments.cards(s.user));
            }
            case "orm/payments/initiatepayment": {
                Session s = session(c);
                return encrypted(s, payments.initiate(s.user, sessionData(c, s)));
            }
            case "orm/remittancemanagement/getormremittancebyguid": {
                Session s = session(c);
                return encrypted(s, payments.byGuid(s.user, sessionData(c, s)));
            }
            case "orm/payments/cancelpayidpaymentrequest": {
                Session s = session(c);
                return encrypted(s, payments.cancelPayId(s.user, sessionData(c, s)));
            }
            case "orm/remittancemanagement/addormpaymentformsubmitted": {
                Session s = session(c);
                return encrypted(s, payments.formSubmitted(s.user, sessionData(c, s)));
            }
            case "orm/lookups/getpaysiiwalletservicefee": {
                JsonObject d = plainData(c);
                return lookup(c, () -> quotes.walletFee(d));
            }
            // sender details and identity documents
            case "orm/remittancemanagement/getsenderaddinfoview": {
                Session s = session(c);
                sessionData(c, s);
                JsonObject view = documents.view(s);
                senderDetails.addressSearch(s.user, view);
                return encrypted(s, view);
            }
            case "fileManagement/action/uploadfiles":
                return new Reply(200, JSON, Json.GSON.toJson(documents.upload(session(c), c.raw())));
            case "orm/remittancemanagement/getidverisdktokenfrompartner": {
                Session s = session(c);
                return encrypted(s, documents.token(s, sessionData(c, s)));
            }
            case "orm/remittancemanagement/verifydocuments": {
                Session s = session(c);
                return encrypted(s, documents.verify(s, sessionData(c, s)));
            }
            case "orm/remittancemanagement/updatesenderverificationinfo":
            case "orm/remittancemanagement/updatesenderdocinfoforavenu": {
                Session s = session(c);
                return encrypted(s, documents.update(s, sessionData(c, s), name.endsWith("avenu")));
            }
            // quotes and checks before a transfer
            case "orm/lookups/getcalculatedamountandfees": {
                JsonObject d = plainData(c);
                return lookup(c, () -> quotes.calculate(d));
            }
            case "orm/lookups/validateminandmaxamount": {
                JsonObject d = plainData(c);
                return lookup(c, () -> quotes.validate(d));
            }
            case "orm/lookups/getservicenotifications": {
                JsonObject d = plainData(c);
                return lookup(c, () -> quotes.serviceNotification(d));
            }
            case "orm/lookups/checklocation": {
                Session s = session(c);
                return encrypted(s, compliance.checkLocation(s, sessionData(c, s)));
            }
            case "orm/usermanagement/checkblacklistcustomer": {
                Session s = session(c);
                return encrypted(s, compliance.checkBlockList(sessionData(c, s)));
            }
            case "orm/remittancemanagement/ormaccountverification": {
                Session s = session(c);
                JsonObject d = sessionData(c, s);
                JsonObject topUps = quotes.topUps(s.user.countryId, d);
                return encrypted(s, topUps != null ? topUps : compliance.verifyAccount(d));
            }
            case "orm/remittancemanagement/customersanctioned": {
                Session s = session(c);
                return encrypted(s, compliance.sanctioned(sessionData(c, s)));
            }
            // recipients, purposes and the sender's additional details
            case "orm/remittancemanagement/getaddrecipientview": {
                Session s = session(c);
                return encrypted(s, recipients.view(s.user, sessionData(c, s)));
            }
            case "orm/remittancemanagement/addrecipient": {
                Session s = session(c);
                return encrypted(s, recipients.add(s.user, sessionData(c, s)));
            }
            case "orm/remittancemanagement/getremittancepurposes": {
                Session s = session(c);
                sessionData(c, s);
                return encrypted(s, recipients.purposes());
            }
            case "orm/remittancemanagement/getaddresses": {
                Session s = session(c);
                return encrypted(s, senderDetails.addresses(s.user, sessionData(c, s)));
            }
            case "orm/remittancemanagement/validatecustomernationalid": {
                Session s = session(c);
                return encrypted(s, senderDetails.validateNationalId(sessionData(c, s)));
            }
            case "orm/remittancemanagement/updatesenderadditionalinfo": {
                Session s = session(c);
                return encrypted(s, senderDetails.update(s.user, sessionData(c, s)));
            }
            default:
                return null;
        }
    }

    /** No maintenance planned, or the warning (1004) of one that is. */
    private JsonObject maintenanceCheck() {
        if (maintenancePlanned == 0) {
            JsonObject o = new JsonObject();
            o.addProperty("maintenanceMode", false);
            return o;
        }
        SimpleDateFormat f = new SimpleDateFormat("d MMMM yyyy 'at' HH:mm 'UTC'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        throw new ApiError("1004", "Planned maintenance", "Our service will be unavailable for "
                + MAINTENANCE_MS / 3_600_000 + " hours from " + f.format(new Date(maintenancePlanned)) + " for planned maintenance.");
    }

    /** A look-up with a plain and an encrypted twin: a live session gets the encrypted reply. */
    private Reply lookup(Call c, Supplier<JsonElement> result) {
        if (c.session() != null) return encrypted(c.session(), result.get());
        if (c.unknownToken()) throw sessionExpired();
        return plain(result.get());
    }

    private Session session(Call c) {
        if (c.session() == null) throw sessionExpired();
        return c.session();
    }

    private static ApiError sessionExpired() {
        return new ApiError("6002", "Session expired", "Your session has expired");
    }

    /** The T of a plain Request<T>: {"data": T}. */
    private static JsonObject plainData(Call c) {
        JsonElement data = c.body().isJsonObject() ? c.body().getAsJsonObject().get("data") : null;
        if (data == null || !data.isJsonObject()) {
            throw ApiError.badRequest(data != null && data.isJsonPrimitive()
                    ? "This request must not be encrypted." : "The request has no data.");
        }
        return data.getAsJsonObject();
    }

    /** The T of a session request: {"data": encrypt(S, T)}, or a plain {"data": T}. */
    private static JsonObject sessionData(Call c, Session s) {
        JsonElement data = c.body().isJsonObject() ? c.body().getAsJsonObject().get("data") : null;
        if (data == null || data.isJsonNull()) return new JsonObject();
        if (data.isJsonObject()) return data.getAsJsonObject();
        String plain = Crypto.decrypt(s.key, data.getAsString());
        if (plain == null) throw ApiError.badRequest("The request could not be read with your session key.");
        return JsonParser.parseString(plain).getAsJsonObject();
    }

    /** The User of a log-in: encrypted with a createToken token, or plain. */
    private JsonObject loginData(Call c) {
        JsonElement data = c.body().isJsonObject() ? c.body().getAsJsonObject().get("data") : null;
        if (data != null && data.isJsonPrimitive()) return accounts.openWithToken(data.getAsString());
        return plainData(c);
    }

    // ---- envelopes

    /** Response<T>: {"payload":{"result":[T...]},"err":null}. */
    private static Reply plain(JsonElement result) {
        JsonObject payload = new JsonObject();
        payload.add("result", result.isJsonArray() ? result : Json.of(result));
        return envelope(payload);
    }

    /** SimpleResponse: {"payload":"encrypt(S, {\"result\":[T...]})","err":null}. */
    private static Reply encrypted(Session s, JsonElement result) {
        JsonObject inner = new JsonObject();
        inner.add("result", result.isJsonArray() ? result : Json.of(result));
        return envelope(new JsonPrimitive(Crypto.encrypt(s.key, Json.GSON.toJson(inner))));
    }

    private static Reply envelope(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.add("payload", payload);
        o.add("err", JsonNull.INSTANCE);
        return new Reply(200, JSON, Json.GSON.toJson(o));
    }

    /** A log-in reply: the session key in the cookie, {"user": UserInfo} encrypted with it. */
    private static Reply signedIn(SignIn in) {
        JsonObject user = new JsonObject();
        user.add("user", in.user());
        Reply r = encrypted(in.session(), user);
        return new Reply(r.status(), r.type(), r.body(), in.session().key);
    }

    private static Reply error(int status, ApiError e) {
        return new Reply(status, JSON, Json.GSON.toJson(errorBody(e, null)));
    }

    private static JsonObject errorBody(ApiError e, JsonObject extra) {
        JsonObject err = new JsonObject();
        err.addProperty("code", e.code);
        err.addProperty("message", e.getMessage());
        err.addProperty("title", e.title);
        if (extra != null) extra.entrySet().forEach(x -> err.add(x.getKey(), x.getValue()));
        JsonObject o = new JsonObject();
        o.add("payload", JsonNull.INSTANCE);
        o.add("err", Json.of(err));
        return o;
    }

    private Reply maintenance() {
        long s = Math.max(0, (maintenanceUntil - System.currentTimeMillis()) / 1000);
        JsonObject period = new JsonObject();
        period.addProperty("nrOfDays", s / 86400);
        period.addProperty("nrOfHours", s % 86400 / 3600);
        period.addProperty("nrOfMinutes", s % 3600 / 60);
        period.addProperty("nrOfSeconds", s % 60);
        JsonObject extra = new JsonObject();
        extra.add("remainingPeriod", period);
        ApiError e = new ApiError("1003", "Under maintenance",
                "We are improving our service. Please try again when the maintenance is over.");
        return new Reply(200, JSON, Json.GSON.toJson(errorBody(e, extra)));
    }

    // ---- images

    /** A 16x16 PNG in one colour picked from the file name. */
    private static byte[] png(String name) {
        int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[1024];
        int zipped = deflater.deflate(buffer);
        deflater.end();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", Arrays.copyOf(buffer, zipped));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
