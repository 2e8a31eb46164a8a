/*
 * Keeps every account, pending sign-in token and open session in three in-memory maps that all
 * endpoint methods read and change, so each call sees the others' effects at once. A log-in begins
 * with createToken; openWithToken then spends that one-time token to decrypt the log-in body,
 * which goes to login or loginWithPin, and these answer with a SignIn holding a new Session. A
 * password log-in for an account with an unchecked mobile, or with a forced password change, gets
 * an unverified session; verifyLoginOtp or resetPassword then drops that session. Ids the app
 * hands back (user id, user name, mobile, forced-reset id) are encrypted with this instance's
 * random secret, and are matched again by decrypting them.
 */
package stubserver;

import static stubserver.Json.num;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The stand-in server's accounts, held in memory: sign-up, sign-in tokens, password, OTP and PIN
 * log-ins, sessions, the customer profile, forgotten, forced and changed passwords, email
 * verification links. Users start from seed.json; codes, tokens and session
 * keys are random.
 */
final class Accounts {
    /**
     * A createToken token can open a log-in body for 10 minutes (600,000 ms); dropOldTokens
     * removes it once that expiry has passed.
     */
    static final long TOKEN_TTL_MS = 10 * 60_000L;
    /**
     * A session unused for more than 30 minutes is removed by the next session(key) lookup, and
     * each lookup that succeeds restarts this clock.
     */
    static final long SESSION_IDLE_MS = 30 * 60_000L;
    /**
     * An OTP lives 5 minutes; verifyLoginOtp clears a code it finds expired, so the user has to
     * log in again.
     */
    static final long OTP_TTL_MS = 5 * 60_000L;
    /**
     * resendOtp refuses the fourth resend; the counter goes back to 0 only at a password log-in
     * that needs an OTP.
     */
    static final int MAX_OTP_RESENDS = 3;
    /**
     * The fifth wrong code clears the pending OTP, so the user has to log in again for a new one.
     */
    static final int MAX_OTP_TRIES = 5;
    /**
     * After 5 wrong PINs loginWithPin refuses every try, biometric ones included, until setPin or
     * a correct log-in resets pinFailures.
     */
    static final int MAX_PIN_TRIES = 5;
    private static final String EMAIL = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
    /**
     * At least 8 characters with an upper-case letter, a lower-case letter and a digit: "Passw0rd"
     * passes, "password1" fails for lacking an upper-case letter.
     */
    private static final String PASSWORD = "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9]).{8,}$";
    /**
     * Shared by randomKey and newOtp for every code, token, session key and secret.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * One account, stored in users under its lower-cased email. otp is the code still waiting to
     * be checked, while lastOtp keeps the last code sent even after otp is cleared, for otpFor.
     */
    static final class User {
        int userId;
        int customerId;
        int countryId;
        int countryStateId;
        String email;
        String password;
        String firstName;
        String middleName;
        String lastName;
        String mobile;
        String state;
        String referralCode;
        Integer migrationState;
        boolean forcePwdChange;
        long createdAt;
        JsonObject profile;
        String pin;
        String pinDeviceId;
        int pinFailures;
        Otp otp;
        String lastOtp;
        int otpResends;
        String passwordResetId;
        /** A new account's email is verified through the link of its verification email. */
        boolean emailVerified = true;
        String verificationToken;
        /** A new account's mobile number is checked by an OTP at its first password log-in. */
        boolean mobileVerified;
        /** Deleted by its owner (deactivateormuseraccount): it can no longer log in. */
        boolean closed;
    }

    /**
     * A pending log-in code; id comes from the counter shared by all users, and wrongTries counts
     * the misses against MAX_OTP_TRIES.
     */
    static final class Otp {
        final String code;
        final long expiresAt;
        final int id;
        int wrongTries;

        Otp(String code, long expiresAt, int id) {
            this.code = code;
            this.expiresAt = expiresAt;
            this.id = id;
        }
    }

    /** A signed-in device. "verified" is false between a password log-in and its OTP check. */
    static final class Session {
        final String key;
        final User user;
        final boolean verified;
        /**
         * Set at creation and refreshed by each session(key) lookup; the idle limit is measured
         * from it.
         */
        long lastUsed = System.currentTimeMillis();

        Session(String key, User user, boolean verified) {
            this.key = key;
            this.user = user;
            this.verified = verified;
        }
    }

    /** A log-in that succeeded: the new session and the UserInfo to send. */
    record SignIn(Session session, JsonObject user) {
    }

    private final Lookups lookups;
    /**
     * Volatile because setMinAppVersion can change it while checkAppVersion reads it on another
     * thread.
     */
    private volatile String minAppVersion;
    /**
     * Template profile for new sign-ups; addUser deep-copies it, so changes to one account's
     * profile never reach another.
     */
    private final JsonObject newCustomer;
    /** Encrypts the ids the app hands back opaquely (Customer.encrypted*). */
    private final String secret = randomKey(32);
    /**
     * Keyed by lower-cased email, so look-ups ignore case; a LinkedHashMap iterates in
     * seed-then-sign-up order, so the loops that keep the last match (resetPassword, loginWithPin
     * by device) pick the account added latest.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Token to its expiry time in milliseconds; insertion order also sets the order openWithToken
     * tries them in.
     */
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /**
     * Raised past every seeded userId, so sign-ups never reuse one: seeds 1001 and 1005 leave it
     * at 1006.
     */
    private int nextUserId = 1001;
    /**
     * Counter shared by all users, so each new code gets an id that no other code has had.
     */
    private int nextOtpId = 1;

    Accounts(JsonObject seed, Lookups lookups) {
        this.lookups = lookups;
        this.minAppVersion = str(seed, "minAppVersion");
        this.newCustomer = Json.obj(seed, "newCustomerProfile");
        for (JsonElement e : Json.arr(seed, "users")) {
            JsonObject s = e.getAsJsonObject();
            User u = new User();
            u.userId = num(s, "userId");
            u.customerId = num(s, "customerId");
            u.email = str(s, "email");
            u.password = str(s, "password");
            u.firstName = str(s, "firstName");
            u.middleName = str(s, "middleName");
            u.lastName = str(s, "lastName");
            u.mobile = str(s, "mobile");
            u.countryId = num(s, "countryId");
            u.countryStateId = num(s, "countryStateId");
            // A seeded user whose country and state Lookups does not know gets an empty state
            // code.
            JsonObject state = lookups.state(u.countryId, u.countryStateId);
            u.state = state == null ? "" : str(state, "stateCode");
            u.referralCode = str(s, "referralCode");
            // An empty ormMigrationStateId gives null, which means no migration is pending.
            u.migrationState = str(s, "ormMigrationStateId").isEmpty() ? null : num(s, "ormMigrationStateId");
            // Absent forcePwdChange means false.
            u.forcePwdChange = s.has("forcePwdChange") && s.get("forcePwdChange").getAsBoolean();
            // Seeded users count as having checked their mobile, so their password log-ins skip
            // the OTP step.
            u.mobileVerified = true;
            // Verified unless the seed says false; an unverified seed user gets a token at once,
            // so its link can be opened.
            u.emailVerified = !s.has("emailVerified") || s.get("emailVerified").getAsBoolean();
            if (!u.emailVerified) u.verificationToken = randomKey(20);
            u.createdAt = parseDate(str(s, "createdAt"));
            u.profile = Json.obj(s, "customer");
            // Seeded documents expire so many days from the server's start.
            for (JsonElement doc : Json.arr(u.profile, "documents")) {
                JsonObject d = doc.getAsJsonObject();
                if (d.has("expiresInDays")) {
                    // The relative expiresInDays is removed and replaced by an absolute day: 30
                    // gives the UTC day of now plus 30 × 86,400,000 ms, as yyyy-MM-dd.
                    d.addProperty("dateExpiry", day(System.currentTimeMillis() + d.remove("expiresInDays").getAsLong() * 86_400_000L));
                }
            }
            // A later seed entry with the same email, in any case, replaces the earlier one.
            users.put(u.email.toLowerCase(Locale.ROOT), u);
            nextUserId = Math.max(nextUserId, u.userId + 1);
        }
    }

    // ---- for the tests

    void setMinAppVersion(String version) {
        minAppVersion = version;
    }

    /**
     * Trims and lower-cases like the other look-ups; it returns lastOtp, which survives the
     * clearing of otp, so a test can read the code even after it expired.
     */
    String otpFor(String email) {
        User u = email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
        return u == null ? null : u.lastOtp;
    }

    /** The token of the last verification link emailed to this user, or null. */
    String verificationTokenFor(String email) {
        User u = email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
        return u == null ? null : u.verificationToken;
    }

    /** The id of the last password reset link emailed to this user, or null. */
    String passwordResetIdFor(String email) {
        User u = email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
        return u == null ? null : u.passwordResetId;
    }

    /**
     * Drops every session at once, as if each had sat idle too long.
     */
    void expireSessions() {
        sessions.clear();
    }

    /** Asks the user to accept new terms (migration state 1), as the back office would, or not. */
    void askToMigrate(String email, boolean ask) {
        // An email with no account makes this throw a NullPointerException.
        users.get(email.trim().toLowerCase(Locale.ROOT)).migrationState = ask ? 1 : null;
    }

    /** The user with this id, or null. */
    User user(int userId) {
        // Linear scan, since users is keyed by email, not id.
        for (User u : users.values()) if (u.userId == userId) return u;
        return null;
    }

    /** The live session with this key, or null (unknown, logged out or idle too long). */
    Session session(String key) {
        // The idle check comes before the refresh: a session last used 31 minutes ago is removed
        // and gives null, while one used 29 minutes ago gets lastUsed set to now.
        Session s = sessions.get(key);
        long now = System.currentTimeMillis();
        if (s != null && now - s.lastUsed > SESSION_IDLE_MS) {
            sessions.remove(key);
            return null;
        }
        if (s != null) s.lastUsed = now;
        return s;
    }

    // ---- sign-up

    JsonObject checkEmail(JsonObject d) {
        String email = str(d, "userName");
        if (email.isEmpty()) throw ApiError.invalid("Enter your email address.");
        JsonObject o = new JsonObject();
        // 1 if an account exists under this email in any case, else 0.
        o.addProperty("emailregistered", users.containsKey(email.toLowerCase(Locale.ROOT)) ? 1 : 0);
        return o;
    }

    JsonObject addUser(JsonObject d) {
        // email falls back to userName when absent; a userName that is given must be the same
        // address, ignoring case.
        String email = str(d, "email").isEmpty() ? str(d, "userName") : str(d, "email");
        String userName = str(d, "userName");
        if (!email.matches(EMAIL)) throw ApiError.invalid("Enter a valid email address.");
        if (!userName.isEmpty() && !userName.equalsIgnoreCase(email)) {
            throw ApiError.invalid("Your user name must be your email address.");
        }
        if (users.containsKey(email.toLowerCase(Locale.ROOT))) {
            throw new ApiError("1009", "Email already registered", "An account with " + email
                    + " already exists. Log in or reset your password.");
        }
        checkNewPassword(str(d, "password"));
        if (str(d, "firstName").isEmpty() || str(d, "lastName").isEmpty()) {
            throw ApiError.invalid("Enter your first and last name.");
        }
        int countryId = num(d, "countryId");
        lookups.sendingCountry(countryId);
        JsonObject country = lookups.country(countryId);
        // Strips spaces, parentheses, plus signs and hyphens, so "+44 (7700) 900-123" becomes
        // "447700900123"; the length limits then count the calling code's digits too.
        String mobile = str(d, "mobile").replaceAll("[\\s()+-]", "");
        String callingCode = str(country, "callingCode");
        int min = num(country, "mobileMinLength");
        int max = num(country, "mobileMaxLength");
        int length = mobile.length();
        if (!mobile.matches("\\d+") || !mobile.startsWith(callingCode) || length < min || length > max) {
            // Names one length when min equals max ("12 digits"), otherwise a range ("10 to 12
            // digits").
            throw ApiError.invalid("A mobile number in " + str(country, "countryName") + " has "
                    + (min == max ? String.valueOf(min) : min + " to " + max) + " digits with its country code " + callingCode + ".");
        }
        // Compared with every account, closed ones included, on the cleaned number.
        for (User other : users.values()) {
            if (other.mobile.equals(mobile)) throw ApiError.invalid("This mobile number is already registered.");
        }
        User u = new User();
        // Only countries that need a state check it; elsewhere countryStateId stays 0 and the
        // state code is empty.
        if (lookups.requiresState(countryId)) {
            JsonObject state = lookups.state(countryId, num(d, "countryStateId"));
            if (state == null) throw ApiError.invalid("Select your state in " + str(country, "countryName") + ".");
            u.countryStateId = num(state, "countryStateId");
            u.state = str(state, "stateCode");
        } else {
            u.state = "";
        }
        u.userId = nextUserId++;
        // customerId is always userId plus 4000, e.g. 1006 gives 5006.
        u.customerId = u.userId + 4000;
        u.email = email;
        u.password = str(d, "password");
        u.firstName = str(d, "firstName");
        u.middleName = str(d, "middleName");
        u.lastName = str(d, "lastName");
        u.mobile = mobile;
        u.countryId = countryId;
        u.referralCode = str(d, "referralCode");
        u.createdAt = System.currentTimeMillis();
        u.profile = newCustomer.deepCopy();
        // A new account starts with its email unverified and a fresh link token; mobileVerified
        // stays false, so its first password log-in asks for an OTP.
        u.emailVerified = false;
        u.verificationToken = randomKey(20);
        users.put(email.toLowerCase(Locale.ROOT), u);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("customerId", u.customerId);
        o.addProperty("userName", u.email);
        return o;
    }

    JsonObject forgotPassword(JsonObject d) {
        String email = str(d, "userName");
        if (email.isEmpty()) throw ApiError.invalid("Enter your email address.");
        User u = users.get(email.toLowerCase(Locale.ROOT));
        if (u == null) throw new ApiError("1007", "Account not found", "No account is registered with " + email + ".");
        // A new reset id replaces the previous one, so only the newest emailed link works.
        u.passwordResetId = randomKey(16);
        return success("Check your email", "We have sent password reset instructions to " + u.email + ".");
    }

    /**
     * A new password for the id a forced reset hands out at log-in (resetPasswordEncryptedData) or
     * for the id of an emailed reset link (forgotpassword); each id works once.
     */
    JsonObject resetPassword(JsonObject d) {
        String id = str(d, "id");
        // id is either an encrypted "reset:<userId>" from a forced-change log-in or a plain id
        // from an emailed link; only the first kind gets decrypted.
        String opened = id.isEmpty() ? null : Crypto.decrypt(secret, id);
        User u = null;
        for (User each : users.values()) {
            // && binds tighter than ||: a user matches when it has a forced change and the
            // decrypted text names its id, or when id equals its reset id; the last match in users
            // wins.
            if (each.forcePwdChange && ("reset:" + each.userId).equals(opened) || id.equals(each.passwordResetId)) u = each;
        }
        if (u == null) {
            throw new ApiError("1013", "Reset link not valid",
                    "This password reset link is not valid any more. Please ask for a new one.");
        }
        String password = str(d, "newPassword");
        checkNewPassword(password);
        if (password.equals(u.password)) throw ApiError.invalid("Your new password must differ from your old one.");
        u.password = password;
        // Clearing both flags is what makes each id single-use: the forced id only matches while
        // forcePwdChange is set, and the link id is gone.
        u.forcePwdChange = false;
        u.passwordResetId = null;
        User user = u;
        // Drops only this user's unverified sessions, such as the one a forced-change log-in
        // opened; verified sessions on other devices stay.
        sessions.values().removeIf(s -> s.user == user && !s.verified);
        return success("Password changed", "Your password has been changed. Log in with your new password.");
    }

    /** The signed-in user's own change: the current password must match and the new one differ. */
    JsonObject updatePassword(Session s, JsonObject d) {
        // Checks run in order: the current password first, then the password rule, then that the
        // new one differs.
        if (!s.user.password.equals(str(d, "oldPassword"))) {
            throw new ApiError("1014", "Password not changed", "Your current password is incorrect.");
        }
        String password = str(d, "newPassword");
        checkNewPassword(password);
        if (password.equals(s.user.password)) throw ApiError.invalid("Your new password must differ from your current one.");
        s.user.password = password;
        return success("Password changed", "Your password has been changed.");
    }

    private static void checkNewPassword(String password) {
        if (!password.matches(PASSWORD)) {
            throw ApiError.invalid("Your password needs at least 8 characters with an upper-case letter, "
                    + "a lower-case letter and a digit.");
        }
    }

    /** Verifies the email of the account whose verification link carried this token. */
    JsonObject verifyEmail(JsonObject d) {
        // An empty token matches nobody, and a matching token is cleared, so each link verifies
        // once.
        String token = str(d, "token");
        for (User u : users.values()) {
            if (!token.isEmpty() && token.equals(u.verificationToken)) {
                u.emailVerified = true;
                u.verificationToken = null;
                return success("Email verified", "Your email address " + u.email + " is verified.");
            }
        }
        throw new ApiError("1015", "Link not valid",
                "This verification link is not valid any more. Ask for a new verification email.");
    }

    /** Emails a new verification link, which replaces the last one, to an account not yet verified. */
    JsonObject resendVerificationEmail(JsonObject d) {
        String email = str(d, "userName");
        if (email.isEmpty()) throw ApiError.invalid("Enter your email address.");
        User u = users.get(email.toLowerCase(Locale.ROOT));
        if (u == null) throw new ApiError("1007", "Account not found", "No account is registered with " + email + ".");
        if (u.emailVerified) throw new ApiError("1016", "Already verified", "The email address " + u.email + " is already verified.");
        // The new token replaces the old one, so earlier links stop working.
        u.verificationToken = randomKey(20);
        return success("Check your email", "We have sent a new verification link to " + u.email + ".");
    }

    // ---- sign-in

    JsonObject createToken(JsonObject d) {
        // Neither value is kept: the token is tied to no user, only to its expiry.
        if (str(d, "userName").isEmpty() && str(d, "deviceId").isEmpty()) {
            throw ApiError.badRequest("A user name or a device id is needed to sign in.");
        }
        // Expired tokens are pruned before a new one is added, so the map holds only live ones.
        dropOldTokens();
        String token = randomKey(24);
        tokens.put(token, System.currentTimeMillis() + TOKEN_TTL_MS);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("encrypt", true);
        return o;
    }

    /** Opens a log-in body encrypted with one of the createToken tokens; each token opens one. */
    JsonObject openWithToken(String cipherText) {
        dropOldTokens();
        // Tokens are tried oldest first; the first that decrypts to JSON is removed, so replaying
        // the same cipher text later fails with 1002.
        for (Iterator<String> it = tokens.keySet().iterator(); it.hasNext(); ) {
            String plain = Crypto.decrypt(it.next(), cipherText);
            if (plain == null) continue;
            try {
                JsonObject body = JsonParser.parseString(plain).getAsJsonObject();
                it.remove();
                return body;
            } catch (RuntimeException notJson) {
                // a wrong token can by chance pass the padding check; keep trying
            }
        }
        throw new ApiError("1002", "Sign-in expired", "Your sign-in request has expired. Please try again.");
    }

    private void dropOldTokens() {
        long now = System.currentTimeMillis();
        tokens.values().removeIf(expiry -> expiry < now);
    }

    SignIn login(JsonObject d) {
        checkAppVersion(d);
        // An unknown user and a wrong password give the same 1001 error, and the closed check runs
        // only after the password matched.
        User u = users.get(str(d, "userName").toLowerCase(Locale.ROOT));
        if (u == null || !u.password.equals(str(d, "password"))) {
            throw new ApiError("1001", "Login failed", "Invalid email or password");
        }
        if (u.closed) throw closed();
        // A forced password change gets an unverified session and no OTP, leaving resetPassword as
        // the way on; an unchecked mobile resets the resend count and sends a fresh code with
        // isOrmOtpRequired true.
        if (u.forcePwdChange) return new SignIn(newSession(u, false), userInfo(u, false));
        if (u.mobileVerified) return new SignIn(newSession(u, true), userInfo(u, false));
        u.otpResends = 0;
        newOtp(u);
        return new SignIn(newSession(u, false), userInfo(u, true));
    }

    SignIn verifyLoginOtp(JsonObject d) {
        // Both userId and userName arrive encrypted with this instance's secret, as customer hands
        // them out, and must name the same account.
        User u = userFromSecret(str(d, "userId"));
        String name = Crypto.decrypt(secret, str(d, "userName"));
        if (u == null || name == null || !name.equalsIgnoreCase(u.email)) {
            throw ApiError.badRequest("This verification request does not belong to an account.");
        }
        Otp otp = u.otp;
        if (otp == null) throw otpError("There is no code waiting to be verified. Please log in again.");
        if (System.currentTimeMillis() > otp.expiresAt) {
            u.otp = null;
            throw otpError("The code has expired. Please log in again.");
        }
        if (!otp.code.equals(str(d, "loginOTP"))) {
            // The miss is counted before the error: with wrongTries at 4 a fifth miss makes it 5,
            // clears the code, and the next try finds none.
            if (++otp.wrongTries >= MAX_OTP_TRIES) u.otp = null;
            throw otpError("The code you entered is incorrect.");
        }
        u.otp = null;
        // A right code clears it and marks the mobile checked, so later password log-ins skip the
        // OTP; the unverified sessions are swapped for one verified session.
        u.mobileVerified = true;
        sessions.values().removeIf(s -> s.user == u && !s.verified);
        return new SignIn(newSession(u, true), userInfo(u, false));
    }

    JsonObject resendOtp(JsonObject d) {
        User u = userFromSecret(str(d, "userId"));
        if (u == null) throw ApiError.badRequest("This request does not belong to an account.");
        String mobile = Crypto.decrypt(secret, str(d, "encryptedMobile"));
        // encryptedMobile is optional; when given it must decrypt to this account's mobile.
        if (!str(d, "encryptedMobile").isEmpty() && !u.mobile.equals(mobile)) {
            throw ApiError.badRequest("The mobile number does not belong to this account.");
        }
        if (u.otp == null) throw otpError("There is no code waiting to be verified. Please log in again.");
        if (u.otpResends >= MAX_OTP_RESENDS) {
            throw new ApiError("1008", "Limit reached", "You have asked for " + MAX_OTP_RESENDS
                    + " new codes already. Please log in again later.");
        }
        // After the third resend canResendOtp turns false and a fourth call fails with 1008; each
        // resend makes a new Otp, so the tries start at 0 and the 5 minutes start again.
        u.otpResends++;
        newOtp(u);
        JsonObject o = new JsonObject();
        o.addProperty("canResendOtp", u.otpResends < MAX_OTP_RESENDS);
        o.addProperty("ormResendMobileVeriOtpCounter", u.otpResends);
        o.addProperty("userOtpId", u.otp.id);
        return o;
    }

    JsonObject setPin(Session s, JsonObject d) {
        // Only a verified session can set a PIN, so an account still waiting on its OTP cannot.
        if (!s.verified) {
            throw new ApiError("1010", "Verification needed", "Verify the code sent to your phone before setting a PIN.");
        }
        String pin = str(d, "pin");
        if (!pin.matches("\\d{4}")) throw ApiError.invalid("Your PIN must be 4 digits.");
        if (str(d, "deviceId").isEmpty()) throw ApiError.badRequest("The device id is missing.");
        // The PIN binds to a single device: setting it on a new device replaces the old one, and
        // the failure count starts again.
        s.user.pin = pin;
        s.user.pinDeviceId = str(d, "deviceId");
        s.user.pinFailures = 0;
        return success("PIN saved", "Your PIN is set. Use it to log in on this device.");
    }

    /** PIN or biometric log-in of a device on which the user set a PIN. */
    SignIn loginWithPin(JsonObject d, boolean biometric) {
        checkAppVersion(d);
        String deviceId = str(d, "deviceId");
        User u = null;
        // Without a userName the device alone picks the account, the last one in users whose PIN
        // is bound to it.
        if (!str(d, "userName").isEmpty()) {
            u = users.get(str(d, "userName").toLowerCase(Locale.ROOT));
        } else {
            for (User each : users.values()) if (deviceId.equals(each.pinDeviceId)) u = each;
        }
        // No account, no PIN, an empty device id and another device all give the same 1011 error.
        if (u == null || u.pin == null || deviceId.isEmpty() || !deviceId.equals(u.pinDeviceId)) {
            throw new ApiError("1011", "PIN not set up",
                    "No PIN is set up for this account on this device. Log in with your email and password.");
        }
        if (u.closed) throw closed();
        // The lock is checked before the PIN and before the biometric skip, so a locked PIN blocks
        // biometric log-in too.
        if (u.pinFailures >= MAX_PIN_TRIES) {
            throw new ApiError("1012", "PIN locked",
                    "Your PIN is locked after too many wrong tries. Log in with your email and password to set a new one.");
        }
        if (!biometric && !u.pin.equals(str(d, "pin"))) {
            // With 3 failures a wrong PIN makes 4 and says "1 try left"; the next makes 5, says
            // the PIN is locked, and any later try meets the lock.
            int left = MAX_PIN_TRIES - ++u.pinFailures;
            throw new ApiError("1005", "Incorrect PIN", left > 0
                    ? "Incorrect PIN. You have " + left + (left == 1 ? " try" : " tries") + " left."
                    : "Incorrect PIN. Your PIN is now locked; log in with your email and password.");
        }
        u.pinFailures = 0;
        return new SignIn(newSession(u, true), userInfo(u, false));
    }

    JsonObject logout(Session s) {
        // Only the session is removed; the Session object still supplies the user id for the
        // reply.
        sessions.remove(s.key);
        JsonObject o = new JsonObject();
        o.addProperty("loggedOut", true);
        o.addProperty("userId", s.user.userId);
        return o;
    }

    /** Deletes the session's account: it can no longer log in; this session stays for the logout. */
    String deactivate(Session s) {
        if (!s.verified) throw new ApiError("1010", "Verification needed", "Verify the code sent to your phone first.");
        // login and loginWithPin now throw the 1013 closed error for this account; every other
        // session of it is dropped, and the calling one is kept for its logout.
        s.user.closed = true;
        sessions.values().removeIf(other -> other.user == s.user && other != s);
        return "Your account has been deleted.";
    }

    JsonObject migrate(Session s) {
        // State 1 (new terms to accept) is cleared by this call; state 2 waits for ID verification.
        Integer state = s.user.migrationState;
        // Any state but 2 counts as migrated and is cleared, so 3 gives 1 and null; null also
        // gives 1, while 2 gives 0 and stays.
        boolean migrated = state == null || state != 2;
        if (migrated) s.user.migrationState = null;
        JsonObject o = new JsonObject();
        o.addProperty("isOrmUserMigrated", migrated ? 1 : 0);
        return o;
    }

    /** The Customer the app reads (getcustbyuserid), only for the session's own user. */
    JsonObject customer(Session s, JsonObject d) {
        User u = s.user;
        // An empty userId means the caller's own; any other must equal the session user's id.
        if (!str(d, "userId").isEmpty() && !str(d, "userId").equals(String.valueOf(u.userId))) {
            throw new ApiError("1010", "Not allowed", "You can only see your own profile.");
        }
        // Built on a deep copy, so the properties added below never stick to the stored profile;
        // they replace any profile values of the same names.
        JsonObject o = u.profile.deepCopy();
        o.addProperty("customerId", u.customerId);
        o.addProperty("countryId", u.countryId);
        o.addProperty("firstName", u.firstName);
        o.addProperty("middleName", u.middleName);
        o.addProperty("lastName", u.lastName);
        // Blank parts collapse: "Ann", "" and "Lee" give "Ann  Lee", which becomes "Ann Lee".
        o.addProperty("FULLNAME", (u.firstName + " " + u.middleName + " " + u.lastName).replaceAll(" +", " ").trim());
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("state", u.state);
        o.addProperty("isActive", "1");
        o.addProperty("isEmailVerified", u.emailVerified ? 1 : 0);
        o.addProperty("accountCreatedDate", formatDate(u.createdAt));
        // These ciphertexts are what verifyLoginOtp and resendOtp decrypt again with the same
        // secret.
        o.addProperty("encryptedUserId", Crypto.encrypt(secret, String.valueOf(u.userId)));
        o.addProperty("encryptedUserName", Crypto.encrypt(secret, u.email));
        o.addProperty("encryptedMobile", Crypto.encrypt(secret, u.mobile));
        o.addProperty("encryptedCountryId", Crypto.encrypt(secret, String.valueOf(u.countryId)));
        // True only while a code is pending and fewer than 3 resends were used.
        o.addProperty("canResendOtp", u.otp != null && u.otpResends < MAX_OTP_RESENDS);
        o.addProperty("ormResendMobileVeriOtpCounter", u.otpResends);
        if (u.migrationState != null) o.addProperty("ormMigrationStateId", u.migrationState);
        // 1 when this country's sending-country record has a "wallet" entry.
        o.addProperty("userCanSeeBankingTab", lookups.sendingCountry(u.countryId).has("wallet") ? 1 : 0);
        // The profile's own documents and recipients stay; empty arrays are added only where it
        // has none.
        if (!o.has("documents")) o.add("documents", new JsonArray());
        if (!o.has("recipients")) o.add("recipients", new JsonArray());
        return o;
    }

    // ---- helpers

    private JsonObject userInfo(User u, boolean otpRequired) {
        // The branch fields come from the user's sending-country record, and branchCountryId is
        // simply the user's country.
        JsonObject branch = lookups.sendingCountry(u.countryId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("customerId", u.customerId);
        o.addProperty("username", u.email);
        o.addProperty("firstName", u.firstName);
        o.addProperty("middleName", u.middleName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("mobile", u.mobile);
        o.addProperty("countryId", u.countryId);
        o.addProperty("branchCountryId", u.countryId);
        o.addProperty("branchDefaultCashAccountId", num(branch, "branchDefaultCashAccountId"));
        o.addProperty("branchDefaultCashAccountTypeId", num(branch, "branchDefaultCashAccountTypeId"));
        o.addProperty("branchDefaultCashAccountName", str(branch, "branchDefaultCashAccountName"));
        o.addProperty("isForcePwdChange", u.forcePwdChange ? 1 : 0);
        if (u.forcePwdChange) {
            // Sent only for a forced change: the URL-encoded ciphertext of "reset:<userId>", which
            // resetPassword accepts once.
            o.addProperty("resetPasswordEncryptedData", URLEncoder.encode(
                    Crypto.encrypt(secret, "reset:" + u.userId), StandardCharsets.UTF_8));
        }
        if (u.migrationState != null) o.addProperty("ormMigrationStateId", u.migrationState);
        o.addProperty("isOrmOtpRequired", otpRequired);
        o.addProperty("encrypt", true);
        return o;
    }

    private Session newSession(User u, boolean verified) {
        // Each log-in gets a new 32-character key, so a user can hold several sessions at once.
        Session s = new Session(randomKey(32), u, verified);
        sessions.put(s.key, s);
        return s;
    }

    private void newOtp(User u) {
        // Zero-padded to six digits, so 4821 becomes "004821".
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        // The new Otp replaces any earlier one, so only the newest code works.
        u.otp = new Otp(code, System.currentTimeMillis() + OTP_TTL_MS, nextOtpId++);
        u.lastOtp = code;
    }

    private static ApiError closed() {
        return new ApiError("1013", "Account deleted", "This account has been deleted.");
    }

    private static ApiError otpError(String message) {
        return new ApiError("1006", "Verification failed", message);
    }

    private User userFromSecret(String encryptedUserId) {
        // Gives null when the id does not decrypt; otherwise the account whose id has the same
        // decimal string.
        String id = Crypto.decrypt(secret, encryptedUserId);
        if (id == null) return null;
        for (User u : users.values()) if (String.valueOf(u.userId).equals(id)) return u;
        return null;
    }

    private void checkAppVersion(JsonObject d) {
        String version = str(d, "appVersion");
        // A request without appVersion passes; a lower version fails with 132 naming the minimum.
        if (!version.isEmpty() && compareVersions(version, minAppVersion) < 0) {
            throw new ApiError("132", "Update required",
                    "This version of the app is no longer supported. Please update to version " + minAppVersion + " or later.");
        }
    }

    /**
     * Compares numerically part by part, missing parts counting as 0: "2.10" is above "2.9", and
     * "2" equals "2.0".
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOr0(x[i]) : 0;
            int q = i < y.length ? parseOr0(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOr0(String s) {
        try {
            // Non-digits are stripped first, so "1-beta" reads as 1; an empty part or one too
            // large for an int gives 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The common success reply with a title, a message and responseCode "ok".
     */
    static JsonObject success(String title, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("title", title);
        o.addProperty("message", message);
        o.addProperty("responseCode", "ok");
        return o;
    }

    static String randomKey(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder(length);
        // Each character is drawn uniformly from the 62 letters and digits.
        for (int i = 0; i < length; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    static SimpleDateFormat dateFormat() {
        // A new formatter on every call, so no SimpleDateFormat is shared between callers; it
        // writes milliseconds and a numeric offset such as "+0000".
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String formatDate(long time) {
        return dateFormat().format(new Date(time));
    }

    private static String day(long time) {
        // Date only, in UTC, for seeded document expiries.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    private static long parseDate(String day) {
        try {
            // An empty createdAt means now; a seeded yyyy-MM-dd day becomes 09:00 UTC of that day,
            // and a malformed one stops start-up with an IllegalStateException naming seed.json.
            return day.isEmpty() ? System.currentTimeMillis() : dateFormat().parse(day + "T09:00:00.000+0000").getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("seed.json: bad createdAt " + day);
        }
    }
}
