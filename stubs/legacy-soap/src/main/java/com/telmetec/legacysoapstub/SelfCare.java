package com.telmetec.legacysoapstub;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The self-care service's state and methods. Subscribers are the operator's SIMs: a valid number
 * (03xxxxxxxxx, also given as 923xxxxxxxxx or "Bridavex.03xxxxxxxxx") that the service has never
 * seen gets one whose values come from the number: an even last digit makes it prepaid (Super Card
 * bundle), an odd one postpaid; its owner's CNIC is "42101" + the number's last 8 digits.
 * Self-care accounts are made by RegisterUser_01 + ActivateUser_01 (a 4-digit PIN sent by SMS) or
 * by addAccount; UserLogin opens a session (sessionid + saleid) that the account and balance
 * methods check. ForgotPassword sends a PIN by SMS to a number whose owner's CNIC is given, and
 * ForgotPasswordReset sets the new password with it. Three wrong PINs discard a request. The background refresh's
 * CustomerInformation answers from the session's subscriber and ConfigurableText from the service's texts; recharge
 * (the host's or a test's) raises a prepaid balance that the next balance call reports.
 * Every answer is the JSON text {"data":[{"status":"Success"|"Failure","message":..,...}]}.
 */
public final class SelfCare {
    static final Set<String> METHODS = Set.of("UserLogin", "CheckSubscriberTypeSession", "TokenIDMapping",
            "MyBridavexWidgetAN", "MyBridavexWidget", "PrePaidBucketsAN", "QueryUnbilledBalance",
            "OutageAndDisableScreenShots", "RegisterUser_01", "ActivateUser_01", "GetSuperCardTypes_02",
            "ForgotPassword", "ForgotPasswordReset", "Logout", "CustomerInformation", "ConfigurableText");
    static final String WRONG_PIN = "Verification code Error: error verification code.";
    static final String DISCARDED = "Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request.";
    static final long PENDING_MS = 5 * 60 * 1000;
    static final long MB = 1048576;

    static final class Subscriber {
        final String msisdn, name, cnic;
        final boolean prepaid;
        double balance, creditLimit, outstanding;
        long dataTotal, dataLeft;                     // prepaid: bytes; postpaid: MB
        int onNetTotal, onNetLeft, offNetTotal, offNetLeft, smsTotal, smsLeft;
        LocalDate expiry;

        Subscriber(String msisdn) {
            this.msisdn = msisdn;
            int tail = Integer.parseInt(msisdn.substring(7));
            name = "Customer " + msisdn.substring(7);
            cnic = "42101" + msisdn.substring(3);
            prepaid = tail % 2 == 0;
            expiry = LocalDate.now().plusDays(1 + tail % 30);
            if (prepaid) {
                balance = 50 + tail % 450;
                dataTotal = 5120 * MB;
                dataLeft = (5120 - tail % 2048) * MB;
                onNetTotal = 1000;
                onNetLeft = 1000 - tail % 400;
                offNetTotal = 100;
                offNetLeft = 100 - tail % 60;
                smsTotal = 1000;
                smsLeft = 1000 - tail % 500;
            } else {
                creditLimit = 3000;
                outstanding = tail % 2500;
                dataTotal = 10240;
                dataLeft = 10240 - tail % 6000;
                onNetTotal = 500;
                onNetLeft = 500 - tail % 300;
                offNetTotal = 200;
                offNetLeft = 200 - tail % 150;
                smsTotal = 500;
                smsLeft = 500 - tail % 250;
            }
        }

        String type() { return prepaid ? "Pre-paid" : "Post-paid"; }
    }

    static final class Account {
        final String username, msisdn, userCode, email;
        String password;

        Account(String username, String msisdn, String password, String userCode, String email) {
            this.username = username;
            this.msisdn = msisdn;
            this.password = password;
            this.userCode = userCode;
            this.email = email;
        }
    }

    /** A registration or password reset waiting for its SMS PIN. */
    static final class Pending {
        final String msisdn, username, password, email, pin;
        final long since = System.currentTimeMillis();
        int wrong;

        Pending(String msisdn, String username, String password, String email, String pin) {
            this.msisdn = msisdn;
            this.username = username;
            this.password = password;
            this.email = email;
            this.pin = pin;
        }
    }

    record Session(Account account, String saleId) {}

    private final Map<String, Subscriber> subscribers = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();          // by msisdn
    private final Map<String, Pending> registrations = new HashMap<>();     // by msisdn
    private final Map<String, Pending> resets = new HashMap<>();            // by msisdn
    private final Map<String, Session> sessions = new HashMap<>();          // by session id
    private final Map<String, String> pushTokens = new HashMap<>();         // user code -> token
    private final Map<String, List<String>> sms = new HashMap<>();          // msisdn -> texts sent
    private final SecureRandom random = new SecureRandom();
    private int nextUserCode = 1001;
    /** The texts ConfigurableText hands out, by name. */
    private final Map<String, String> configurableTexts = new LinkedHashMap<>(Map.of(
            "Shop", "Shop", "RechargeBillPayment", "Recharge / Bill payment", "BMN", "Buy a new number"));

    /** 03xxxxxxxxx for a mobile number in any of the forms the app sends, else null. */
    public static String msisdn(String value) {
        String v = value == null ? "" : value.trim();
        if (v.regionMatches(true, 0, "Bridavex.", 0, 9)) v = v.substring(9);
        if (v.startsWith("+")) v = v.substring(1);
        if (v.matches("923\\d{9}")) v = "0" + v.substring(2);
        else if (v.matches("3\\d{9}")) v = "0" + v;
        return v.matches("03\\d{9}") ? v : null;
    }

    static String international(String msisdn) {
        return "92" + msisdn.substring(1);
    }

    /** Makes an activated account for a number, as RegisterUser_01 + ActivateUser_01 would. */
    public synchronized void addAccount(String number, String password) {
        String m = msisdn(number);
        if (m == null) throw new IllegalArgumentException("not a mobile number: " + number);
        subscriber(m);
        accounts.put(m, new Account("Bridavex." + m, m, password, "UC" + nextUserCode++, ""));
    }

    /** Adds an amount to a prepaid number's balance, as a recharge would. */
    public synchronized void recharge(String number, double amount) {
        subscriber(msisdn(number)).balance += amount;
    }

    /** Whether a session (UserLogin, not yet Logout) is open for a number's account. */
    public synchronized boolean hasSession(String number) {
        String m = msisdn(number);
        return sessions.values().stream().anyMatch(s -> s.account().msisdn.equals(m));
    }

    /** The CNIC of the owner of a number's SIM. */
    public synchronized String cnic(String number) {
        return subscriber(msisdn(number)).cnic;
    }

    /** The last SMS the service sent to a number, or null. */
    public synchronized String lastSms(String number) {
        List<String> texts = sms.get(msisdn(number));
        return texts == null || texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /** The PIN in the last SMS sent to a number, or null. */
    public synchronized String lastSmsCode(String number) {
        String text = lastSms(number);
        return text == null ? null : text.replaceAll(".*\\b(\\d{4})\\b.*", "$1");
    }

    synchronized String call(String method, Map<String, String> p) {
        return switch (method) {
            case "UserLogin" -> userLogin(p.get("username"), p.getOrDefault("password", ""));
            case "RegisterUser_01" -> register(p);
            case "ActivateUser_01" -> activate(p);
            case "ForgotPassword" -> forgotPassword(p.get("username"), p.getOrDefault("cnic", ""));
            case "ForgotPasswordReset" -> resetPassword(p.get("username"), p.getOrDefault("verificationcode", ""), p.getOrDefault("password", ""));
            case "GetSuperCardTypes_02" -> superCardTypes();
            case "OutageAndDisableScreenShots" -> outages();
            case "ConfigurableText" -> configurableText();
            default -> sessionCall(method, p);
        };
    }

    private String userLogin(String username, String password) {
        String m = msisdn(username);
        Account a = m == null ? null : accounts.get(m);
        if (a == null || !a.password.equals(password)) return failure("Invalid username or password.");
        String sessionId = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        String saleId = String.valueOf(100000 + random.nextInt(900000));
        sessions.put(sessionId, new Session(a, saleId));
        Map<String, Object> r = success("Login successful.");
        r.put("saleid", saleId);
        r.put("sessionid", sessionId);
        r.put("defaultmsisdn", international(a.msisdn));
        r.put("USER_CODE", a.userCode);
        r.put("usernamenew", a.username);
        r.put("email", a.email);
        r.put("AssociatedArray", international(a.msisdn));
        return data(r);
    }

    private String register(Map<String, String> p) {
        String m = msisdn(p.get("msisdn"));
        if (m == null) m = msisdn(p.get("name"));
        String username = p.getOrDefault("username", "").trim();
        String password = p.getOrDefault("password", "");
        if (m == null) return failure("Please enter a valid Bridavex mobile number e.g 03xxxxxxxxx");
        if (username.isEmpty()) return failure("Username Error: Kindly enter a username.");
        if (password.length() < 8) return failure("Password Error: Minimum length of password should be 8 characters.");
        Account existing = accounts.get(m);
        if (existing != null && !"1".equals(p.get("IsConsent"))) {
            return failure("Add Number Error: Number already associated with an existing Self Care Account.");
        }
        for (Account a : accounts.values()) {
            if (a.username.equalsIgnoreCase(username) && !a.msisdn.equals(m)) {
                return failure("Username Error:  Username not available. Try another username.");
            }
        }
        Pending earlier = registrations.get(m);
        if (earlier != null && System.currentTimeMillis() - earlier.since < PENDING_MS && existing == null) {
            return failure("Your previous request is not expired, please re-try in next 5 minutes");
        }
        subscriber(m);
        Pending pending = new Pending(m, username, password, p.getOrDefault("email", ""), pin());
        registrations.put(m, pending);
        sendSms(m, "Dear Customer, your Bridavex Self Care verification code is " + pending.pin + ". Do not share it with anyone.");
        return data(success("Dear Customer, a verification code has been sent to " + m + " via SMS. Kindly enter it to activate your account."));
    }

    private String activate(Map<String, String> p) {
        String m = msisdn(p.get("username"));
        if (m == null) m = msisdn(p.get("MSISDN"));
        Pending pending = m == null ? null : registrations.get(m);
        if (pending == null) return failure("Activation Error: No pending registration found. Kindly register again.");
        String code = p.getOrDefault("verificationcode2", "");
        if (code.isEmpty()) code = p.getOrDefault("verificationcode", "");
        String wrong = checkPin(pending, code, registrations);
        if (wrong != null) return failure(wrong);
        registrations.remove(m);
        Account old = accounts.get(m);
        if (old != null) sessions.values().removeIf(s -> s.account() == old);
        accounts.put(m, new Account(pending.username, m, pending.password, "UC" + nextUserCode++, pending.email));
        return data(success("Dear customer, your account has been activated successfully. Thank you"));
    }

    private String forgotPassword(String username, String cnic) {
        String m = msisdn(username);
        if (m == null) return failure("Please enter a valid Bridavex mobile number e.g 03xxxxxxxxx");
        if (!accounts.containsKey(m)) return failure("No Self Care account is registered against " + m + ".");
        if (!subscriber(m).cnic.equals(cnic.replace("-", "").trim())) {
            return failure("CNIC Error: The CNIC number does not match the owner of " + m + ".");
        }
        Pending pending = new Pending(m, accounts.get(m).username, null, null, pin());
        resets.put(m, pending);
        sendSms(m, "Dear Customer, your Bridavex Self Care password reset code is " + pending.pin + ". Do not share it with anyone.");
        return data(success("A verification code has been sent to " + m + " via SMS."));
    }

    private String resetPassword(String username, String code, String password) {
        String m = msisdn(username);
        Pending pending = m == null ? null : resets.get(m);
        if (pending == null) return failure("No password reset request found. Kindly initiate a fresh request.");
        if (password.length() < 6) return failure("Password Error: Minimum length of password should be 6 characters.");
        String wrong = checkPin(pending, code, resets);
        if (wrong != null) return failure(wrong);
        resets.remove(m);
        Account a = accounts.get(m);
        a.password = password;
        sessions.values().removeIf(s -> s.account() == a);
        return data(success("Dear Customer, your password has been reset successfully. Kindly login with your new password."));
    }

    private static String checkPin(Pending pending, String code, Map<String, Pending> from) {
        if (pending.pin.equals(code.trim())) return null;
        if (++pending.wrong >= 3) {
            from.remove(pending.msisdn);
            return DISCARDED;
        }
        return WRONG_PIN;
    }

    private String sessionCall(String method, Map<String, String> p) {
        Session s = sessions.get(first(p, "SessionID", "SessionId", "sessionid"));
        String m = msisdn(first(p, "MSISDN", "msisdn"));
        if (s == null) return failure("Session expired. Kindly login again.");
        if (method.equals("Logout")) {
            sessions.values().remove(s);
            return data(success("Logged out successfully."));
        }
        if (method.equals("CheckSubscriberTypeSession") || method.equals("TokenIDMapping")) {
            if (!s.account().userCode.equals(p.get("UserCode"))) return failure("Session expired. Kindly login again.");
        } else if (!s.saleId().equals(first(p, "SaleID", "SalesId", "saleid"))) {
            return failure("Session expired. Kindly login again.");
        }
        if (m == null || !m.equals(s.account().msisdn)) return failure("This number is not associated with your Self Care account.");
        Subscriber sub = subscriber(m);
        switch (method) {
            case "CheckSubscriberTypeSession": {
                Map<String, Object> r = success("Subscriber type found.");
                r.put("SubscriptionType", sub.type());
                return data(r);
            }
            case "TokenIDMapping":
                pushTokens.put(s.account().userCode, p.getOrDefault("TokenID", ""));
                return data(success("Token mapped successfully."));
            case "PrePaidBucketsAN":
                return sub.prepaid ? data(buckets(sub)) : failure("This service is available for prepaid customers only.");
            case "QueryUnbilledBalance":
                return sub.prepaid ? failure("This service is available for postpaid customers only.") : data(unbilled(sub));
            case "CustomerInformation":
                return data(customerInformation(sub));
            default:
                return data(widget(sub));
        }
    }

    private static Map<String, Object> widget(Subscriber sub) {
        Map<String, Object> r = success("Record found.");
        r.put("AlternateNumberStatus", "Failure");
        r.put("CustomerName", sub.name);
        r.put("ConnectionType", sub.type());
        r.put("CustomerPackage", sub.prepaid ? "Bridavex Super Card" : "Bridavex Postpaid 999");
        r.put("CreditLimit", money(sub.creditLimit));
        r.put("TotalOutstanding", money(sub.outstanding));
        r.put("BalanceAMT", money(sub.balance));
        r.put("ExpiryTime", sub.expiry.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH)));
        return r;
    }

    private static Map<String, Object> buckets(Subscriber sub) {
        String expiry = sub.expiry.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        String days = String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), sub.expiry));
        Map<String, Object> r = success("Record found.");
        r.put("datapremarketingname", "Super Data");
        r.put("datapretotal", String.valueOf(sub.dataTotal));
        r.put("dataprebalance", String.valueOf(sub.dataLeft));
        r.put("datapreexptime", expiry);
        r.put("datapreremainingdays", days);
        r.put("voicepremarketingname", "Super On-Net Minutes,Super Off-Net Minutes");
        r.put("voicepretotal", sub.onNetTotal + "," + sub.offNetTotal);
        r.put("voiceprebalance", sub.onNetLeft + "," + sub.offNetLeft);
        r.put("smsprebucketname", "Super SMS");
        r.put("smsprebalance", String.valueOf(sub.smsLeft));
        r.put("smspreexptime", expiry);
        r.put("smspreremainingdays", days);
        r.put("expirytime", expiry);
        r.put("expNotif", days.equals("0") || days.equals("1") ? "Your Super Card expires on " + expiry + "." : "");
        return r;
    }

    private static Map<String, Object> unbilled(Subscriber sub) {
        Map<String, Object> r = success("Record found.");
        String used = String.valueOf((float) (sub.dataTotal - sub.dataLeft));
        r.put("useddata", used);
        r.put("remainingdata", String.valueOf((float) sub.dataLeft));
        r.put("databucketname", "Monthly Data");
        r.put("databucketexpiredate", sub.expiry.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        r.put("databucketremainingdays", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), sub.expiry)));
        r.put("totalpackagedata", String.valueOf((float) sub.dataTotal));
        r.put("availablepackagedata", String.valueOf((float) sub.dataLeft));
        r.put("utilizedcreditlimit", money(sub.outstanding));
        r.put("RemainingMixMin", String.valueOf(sub.onNetLeft + sub.offNetLeft));
        r.put("totalfreeminmixed", String.valueOf(sub.onNetTotal + sub.offNetTotal));
        r.put("availablefreemints", String.valueOf(sub.onNetLeft + sub.offNetLeft));
        r.put("onnetmints", String.valueOf(sub.onNetLeft));
        r.put("offnetmints", String.valueOf(sub.offNetLeft));
        r.put("totalsms", String.valueOf(sub.smsTotal));
        r.put("smscount", String.valueOf(sub.smsLeft));
        return r;
    }

    /** The Super Card offers and their terms; each card's allowances are those a prepaid subscriber starts with. */
    private static String superCardTypes() {
        String[][] cards = {{"Super Card", "699", "5 GB", "1000", "100", "1000"},
                {"Super Card Plus", "999", "10 GB", "2000", "200", "2000"}};
        StringBuilder terms = new StringBuilder();
        for (String[] c : cards) {
            terms.append(c[0]).append(": Rs. ").append(c[1]).append(" for 30 days, ").append(c[2]).append(" Super Data, ")
                    .append(c[3]).append(" on-net minutes, ").append(c[4]).append(" off-net minutes and ").append(c[5])
                    .append(" SMS.\n");
        }
        terms.append("Prices include taxes. Unused allowances expire with the card.");
        Map<String, Object> r = success("Record found.");
        r.put("TCDesc", terms.toString());
        return data(r);
    }

    /** The subscriber's owner, plan and SIM codes (PIN and PUK from the number). */
    private static Map<String, Object> customerInformation(Subscriber sub) {
        Map<String, Object> r = success("Record found.");
        r.put("customername", sub.name);
        r.put("servicestatus", "Active");
        r.put("paydesc", sub.type());
        r.put("tarrifplandesc", sub.prepaid ? "Bridavex Super Card" : "Bridavex Postpaid 999");
        r.put("frenchiseLocationArray", "[]");
        r.put("ServiceCentreLocationArray", "[]");
        r.put("VTMLocationArray", "[]");
        r.put("imagetype", "");
        r.put("tcdesc", "");
        r.put("pincode1", sub.msisdn.substring(7));
        r.put("pukcode1", sub.msisdn.substring(3));
        return r;
    }

    /** The configurable texts; "data" is one object here, not a list. */
    private String configurableText() {
        Map<String, Object> r = success("Success");
        r.put("ConfigurableTextList", new LinkedHashMap<String, Object>(configurableTexts));
        return json(Map.of("data", r));
    }

    /** No module is under outage and no screen blocks screenshots. */
    private static String outages() {
        Map<String, Object> prompts = new LinkedHashMap<>();
        prompts.put("Modules", "");
        prompts.put("Messages", "");
        Map<String, Object> r = success("Success");
        r.put("OutagePrompts", prompts);
        r.put("ScreenshotDisabledScreens", new ArrayList<>());
        return json(Map.of("data", r));
    }

    private Subscriber subscriber(String msisdn) {
        return subscribers.computeIfAbsent(msisdn, Subscriber::new);
    }

    private String pin() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private void sendSms(String msisdn, String text) {
        sms.computeIfAbsent(msisdn, k -> new ArrayList<>()).add(text);
    }

    private static String first(Map<String, String> p, String... names) {
        for (String n : names) if (p.containsKey(n)) return p.get(n);
        return null;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static Map<String, Object> success(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", "Success");
        r.put("message", message);
        return r;
    }

    private static String failure(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", "Failure");
        r.put("message", message);
        return data(r);
    }

    private static String data(Map<String, Object> row) {
        return json(Map.of("data", List.of(row)));
    }

    static String json(Object v) {
        if (v instanceof Map<?, ?> map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (b.length() > 1) b.append(',');
                b.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (v instanceof List<?> list) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : list) b.append(b.length() > 1 ? "," : "").append(json(o));
            return b.append(']').toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : String.valueOf(v).toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
