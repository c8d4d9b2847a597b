package com.telmetec.backendstub;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The card payment page (the payment gateway the app's web view opens). The app's web view loads a
 * self-submitting form (app.recharge2.PaymentFormBuilder and its twins) that posts the payment's fields to the
 * gateway URL (the app's setting payment.gatewayUrl); this serves that page at the path endpoint.paymentGateway:
 * <ul>
 * <li>POST {@code <path>} with the form's fields: the card page (amount and number, a form asking the card
 * number, expiry MM/YY and CVV, the payment's reference hidden);</li>
 * <li>POST {@code <path>/pay} with the reference and the card: the payment is made (a recharge adds the amount to
 * payCellNo's balance, a bill payment lowers its bill, a productType CreditLimitIncrease raises its credit limit) and the page redirects (302) to {@code <path>/result?resCode=200
 * &payMode&transId&date&time&productName&amount&totalAmount&status&paymentMode}, the query the app's recharge screen
 * reads; a card that fails its check redirects to {@code resCode=0001&msg=<text>}.</li>
 * <li>An offer's form (the subscribe chooser's card payment: app.billpay.ui.ReportLambda, planType "bundle", the offer's
 * id in lastTransactionId and the number in defaultPhoneNumber, as encoding.RequestEncoder names the fields) is paid
 * the offer's own price: the offer is subscribed on that number (its resources added, listed in its subscriptions) and
 * the result carries {@code resCode=200&payMode&transId&cardBrand&amount}, the order the chooser reads. Its wallet
 * form (payment mode "Digital Wallet") asks the wallet number and its owner's CNIC instead of a card, as the wallet's
 * one-time payment without OTP does.</li>
 * </ul>
 * Empty path = not served.
 */
public final class Gateway {
    private final Server.Settings settings;
    private final Store store;
    private final Map<String, Map<String, String>> pending = new ConcurrentHashMap<>();

    Gateway(Server.Settings settings, Store store) {
        this.settings = settings;
        this.store = store;
    }

    private String base() {
        return settings.paymentGatewayPath.replaceAll("^/+|/+$", "");
    }

    /** Whether the request path is the gateway's page or one under it. */
    boolean serves(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return !base().isEmpty() && (p.equals(base()) || p.startsWith(base() + "/"));
    }

    /** The answer to one request: status, content type, body and (for a redirect) the Location. */
    Object[] handle(String method, String path, String body) {
        String p = path.replaceAll("^/+|/+$", "");
        Map<String, String> form = form(body);
        if (p.equals(base()) && "POST".equalsIgnoreCase(method)) return page(form);
        if (p.equals(base() + "/pay") && "POST".equalsIgnoreCase(method)) return pay(form);
        if (p.equals(base() + "/result")) return html(200, "<html><body>Payment done.</body></html>");
        return html(405, "<html><body>Use POST.</body></html>");
    }

    /** The offer an offer's form pays for (planType "bundle"); null for another payment. */
    private Store.Offer bundle(Map<String, String> f) {
        return "bundle".equals(f.get("planType")) ? store.offer(f.getOrDefault("lastTransactionId", "")) : null;
    }

    private Object[] page(Map<String, String> f) {
        Store.Offer offer = bundle(f);
        double amount = offer != null ? offer.price : "bundle".equals(f.get("planType")) ? 0 : amount(f);
        String number = Store.normalize(f.getOrDefault(offer != null ? "defaultPhoneNumber" : "payCellNo", ""));
        synchronized (store) {
            if (amount <= 0 || store.sub(number) == null) return html(400, "<html><body>This payment cannot be made.</body></html>");
        }
        String ref = "PG" + (System.nanoTime() % 10_000_000_000L);
        pending.put(ref, f);
        String action = "/" + base() + "/pay";
        if (offer != null && wallet(f))
            return html(200, "<!DOCTYPE html><html><body><h3>Wallet payment</h3><p>Rs. " + Store.fmt(amount) + " for " + esc(number) + "</p>"
                    + "<form id=\"walletForm\" action=\"" + action + "\" method=\"post\">"
                    + "<input type=\"hidden\" name=\"ref\" value=\"" + ref + "\">"
                    + "<input type=\"text\" name=\"walletNumber\" placeholder=\"Wallet number\">"
                    + "<input type=\"text\" name=\"cnic\" placeholder=\"CNIC of the wallet's owner\">"
                    + "<button type=\"submit\">Pay</button></form></body></html>");
        return html(200, "<!DOCTYPE html><html><body><h3>Card payment</h3><p>Rs. " + Store.fmt(amount) + " for " + esc(number) + "</p>"
                + "<form id=\"cardForm\" action=\"" + action + "\" method=\"post\">"
                + "<input type=\"hidden\" name=\"ref\" value=\"" + ref + "\">"
                + "<input type=\"text\" name=\"cardNumber\" placeholder=\"Card number\">"
                + "<input type=\"text\" name=\"expiry\" placeholder=\"MM/YY\">"
                + "<input type=\"password\" name=\"cvv\" placeholder=\"CVV\">"
                + "<button type=\"submit\">Pay</button></form></body></html>");
    }

    private Object[] pay(Map<String, String> card) {
        Map<String, String> f = pending.remove(card.getOrDefault("ref", ""));
        if (f == null) return fail("This payment has expired. Please try again.");
        Store.Offer offer = bundle(f);
        if (offer != null && wallet(f)) {
            // As the wallet's one-time payment without OTP: the CNIC of the wallet number's owner.
            synchronized (store) {
                Store.Sub owner = store.sub(Store.normalize(card.getOrDefault("walletNumber", "")));
                if (owner == null || !owner.cnic.equals(card.getOrDefault("cnic", "").replace("-", "")))
                    return fail("Please enter the CNIC of the wallet's owner.");
            }
            return payBundle(f, offer, "DigitalWallet", "");
        }
        String number = card.getOrDefault("cardNumber", "").replaceAll("[ -]", "");
        if (!number.matches("\\d{16}") || !luhn(number)) return fail("Please enter a valid card number.");
        if (!expiryValid(card.getOrDefault("expiry", ""))) return fail("The card has expired.");
        if (!card.getOrDefault("cvv", "").matches("\\d{3,4}")) return fail("Please enter the card's CVV.");
        if (offer != null) return payBundle(f, offer, "CreditCard", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : "Card");
        double amount = amount(f);
        String product;
        String tx = "TX" + (System.nanoTime() % 10_000_000_000L);
        synchronized (store) {
            Store.Sub s = store.sub(Store.normalize(f.getOrDefault("payCellNo", "")));
            Store.Sub me = store.sub(Store.normalize(f.getOrDefault("primarymsisdn", f.getOrDefault("cellNo", ""))));
            if (s == null) return fail("Please enter a valid number.");
            String op = (f.getOrDefault("operationType", "") + " " + f.getOrDefault("rechargeType", "") + " "
                    + f.getOrDefault("product", "")).toLowerCase(Locale.ROOT);
            if ("CreditLimitIncrease".equalsIgnoreCase(f.getOrDefault("productType", ""))) {
                // The credit limit upgrade (the app's ResetFormState): the postpaid number's limit grows by the amount.
                if (s.prepaid()) return fail("A prepaid number has no credit limit.");
                s.creditLimit += amount;
                s.addTransaction("CreditLimitIncrease", "CreditCard", amount, s.msisdn, null);
                s.notify("Credit limit", "Your credit limit is now Rs. " + Store.fmt(s.creditLimit) + ".");
                if (me != null && me != s) me.addTransaction("CreditLimitIncrease", "CreditCard", amount, s.msisdn, null);
                product = "Credit limit";
            } else if (op.contains("bill") || op.startsWith("3") || !s.prepaid()) {
                if (s.bill <= 0) return fail("There is no bill due on this number.");
                s.bill = Math.max(0, s.bill - amount);
                s.addTransaction("bill", "CreditCard", amount, s.msisdn, null);
                s.notify("Bill payment", "Rs. " + Store.fmt(amount) + " paid for " + s.msisdn + ".");
                if (me != null && me != s) me.addTransaction("bill", "CreditCard", amount, s.msisdn, null);
                product = "Bill payment";
            } else {
                if (amount > 5000) return fail("The maximum recharge is Rs. 5000.");
                s.balance += amount;
                s.addTransaction("recharge", "CreditCard", amount, s.msisdn, null);
                s.notify("Recharge", "Rs. " + Store.fmt(amount) + " has been added to " + s.msisdn + ".");
                if (me != null && me != s) me.addTransaction("recharge", "CreditCard", amount, s.msisdn, null);
                product = "Recharge";
            }
        }
        LocalDateTime now = LocalDateTime.now();
        // The payment method's type as the payment methods list names it (the app shows payMode as it comes).
        String query = "resCode=200&payMode=CreditCard&transId=" + tx
                + "&date=" + enc(now.format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH)))
                + "&time=" + enc(now.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)))
                + "&productName=" + enc(product) + "&amount=" + Store.fmt(amount) + "&totalAmount=" + Store.fmt(amount)
                + "&status=Success&paymentMode=" + enc(f.getOrDefault("paymentmode", "Onetime"));
        return redirect(query);
    }

    /** Whether an offer's form is paid from a wallet (ReportLambda's payment mode). */
    private static boolean wallet(Map<String, String> f) {
        return "Digital Wallet".equals(f.get("lastPaymentDate"));
    }

    /** Subscribes [offer] on the form's number, paid by card or wallet ([mode]): its resources, its subscription and the transaction. */
    private Object[] payBundle(Map<String, String> f, Store.Offer offer, String mode, String brand) {
        String tx;
        synchronized (store) {
            Store.Sub s = store.sub(Store.normalize(f.getOrDefault("defaultPhoneNumber", "")));
            if (s == null) return fail("Please enter a valid number.");
            tx = store.nextId("TRX");
            s.activate(offer.id, offer.name, offer.price, offer.days, offer.res, offer.kind, tx, mode);
            s.notify("Subscription successful", offer.name + " has been activated on " + s.msisdn + ".");
        }
        return redirect("resCode=200&payMode=" + mode + "&transId=" + tx + "&cardBrand=" + brand + "&amount=" + Store.fmt(offer.price)
                + "&productName=" + enc(offer.name) + "&status=Success");
    }

    private Object[] fail(String message) {
        return redirect("resCode=0001&msg=" + enc(message));
    }

    private Object[] redirect(String query) {
        return new Object[] {302, "text/html", "", "/" + base() + "/result?" + query};
    }

    private static Object[] html(int status, String body) {
        return new Object[] {status, "text/html; charset=utf-8", body, null};
    }

    private static double amount(Map<String, String> f) {
        for (String k : new String[] {"amount", "total_amount"}) {
            try {
                double v = Double.parseDouble(f.getOrDefault(k, "").trim());
                if (v > 0) return v;
            } catch (NumberFormatException ignored) {
                // the next field
            }
        }
        return 0;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean expiryValid(String mmyy) {
        if (!mmyy.matches("(0[1-9]|1[0-2])/\\d{2}")) return false;
        YearMonth at = YearMonth.of(2000 + Integer.parseInt(mmyy.substring(3)), Integer.parseInt(mmyy.substring(0, 2)));
        return !at.isBefore(YearMonth.now());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body == null) return out;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
