package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the card processor, a billing service, behind the app's payment pages. It serves the
 * card page (/debitcardpage), checks the card entered there, keeps a one-time token for it and
 * sends the page on to its return URL with that token; the bank page (/bankpage) does the same for
 * a payment the customer approves at their bank, and a saved card gets a token at once. Like any
 * billing stand-in it answers unpaid: each charge of a token is declined unless a test's own call
 * has set it to approve.
 */
final class Billing {
    private final Map<String, String> cards = new HashMap<>();
    private boolean approve;

    synchronized void setApprove(boolean approve) {
        this.approve = approve;
    }

    /** The card a token stands for ("VISA ....1111"), or null for an unknown or used token. */
    synchronized String card(String token) {
        return cards.get(token);
    }

    /** A one-time token for a card the processor already holds (a saved card). */
    synchronized String token(String card) {
        String token = Accounts.randomKey(24);
        cards.put(token, card);
        return token;
    }

    /** Charges the card once; true only when the processor is set to approve. */
    synchronized boolean charge(String token) {
        cards.remove(token);
        return approve;
    }

    /**
     * GET shows the card page; POST takes the card and redirects to the return URL with its token.
     * The bank page shows the payment the posted form asks for; its Approve redirects the same way.
     */
    void serve(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex.getRequestURI().getRawQuery());
        boolean bank = ex.getRequestURI().getPath().equals("/bankpage");
        String error = null;
        if (ex.getRequestMethod().equals("POST")) {
            form.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            error = bank ? null : check(form);
            if (bank ? form.containsKey("approve") : error == null) {
                String number = form.getOrDefault("cardNumber", "").replace(" ", "");
                String token = token(bank ? form.getOrDefault("bank", "Bank") + " account"
                        : (number.startsWith("4") ? "VISA" : "CARD") + " ...." + number.substring(number.length() - 4));
                String back = form.getOrDefault("returnUrl", "");
                ex.getResponseHeaders().set("Location", back + (back.contains("?") ? "&" : "?") + "token=" + token);
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
        }
        byte[] page = (bank ? bankPage(form) : page(form, error)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, page.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page);
        }
    }

    private static String check(Map<String, String> form) {
        String number = form.getOrDefault("cardNumber", "").replace(" ", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) return "Check the card number.";
        String expiry = form.getOrDefault("expiry", "");
        if (!expiry.matches("(0[1-9]|1[0-2])/\\d\\d")) return "Enter the expiry date as MM/YY.";
        Calendar now = Calendar.getInstance();
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        if (year < now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1) return "The card has expired.";
        if (!form.getOrDefault("cvv", "").matches("\\d{3,4}")) return "Enter the 3 or 4 digit security code.";
        return null;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String page(Map<String, String> form, String error) {
        return "<html><body><h2>Pay by card</h2><p>Amount: " + html(form.getOrDefault("amount", "") + " " + form.getOrDefault("currency", "USD")) + "</p>"
                + (error == null ? "" : "<p class=\"error\">" + html(error) + "</p>")
                + "<form method=\"post\" action=\"debitcardpage\">"
                + "<input type=\"hidden\" name=\"amount\" value=\"" + html(form.getOrDefault("amount", "")) + "\"/>"
                + "<input type=\"hidden\" name=\"returnUrl\" value=\"" + html(form.getOrDefault("returnUrl", "")) + "\"/>"
                + "<input name=\"cardNumber\" placeholder=\"Card number\"/><input name=\"expiry\" placeholder=\"MM/YY\"/>"
                + "<input name=\"cvv\" placeholder=\"CVV\"/><button type=\"submit\">Pay</button></form></body></html>";
    }

    private static String bankPage(Map<String, String> form) {
        StringBuilder b = new StringBuilder("<html><body><h2>" + html(form.getOrDefault("bank", "")) + "</h2><p>Pay "
                + html(form.getOrDefault("amount", "") + " " + form.getOrDefault("currency", "")) + " for order "
                + html(form.getOrDefault("orderNumber", "")) + "</p><form method=\"post\" action=\"bankpage\">");
        for (String key : new String[] {"orderNumber", "amount", "currency", "bank", "returnUrl"}) {
            b.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(html(form.getOrDefault(key, ""))).append("\"/>");
        }
        return b.append("<button type=\"submit\" name=\"approve\" value=\"1\">Approve</button></form></body></html>").toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
