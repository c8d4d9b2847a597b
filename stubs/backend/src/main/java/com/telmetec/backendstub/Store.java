package com.telmetec.backendstub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The stub's in-memory state: subscribers by number (each with balance, resources, bill,
 * subscriptions, wallets, loyalty points, favourites, family and friends, linked numbers,
 * notifications, complaints, cart and orders), sessions, OTPs, and the offer catalogue.
 * A number that has never been seen gets a subscriber whose starting values follow from the number.
 */
public final class Store {
    public enum Kind { MOBILE, FIXED, INVALID }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a");
    private static final String[] NAMES = {"Ali Raza", "Ayesha Khan", "Bilal Ahmed", "Fatima Malik", "Hamza Qureshi",
            "Sana Iqbal", "Usman Tariq", "Zainab Hussain", "Imran Shah", "Hira Butt"};
    private static final String[] CITIES = {"Lahore", "Karachi", "Islamabad", "Rawalpindi", "Faisalabad", "Multan", "Peshawar", "Quetta"};
    /** Latitude and longitude of the CITIES, in the same order (stores and fibre coverage). */
    static final String[][] COORDS = {{"31.5204", "74.3587"}, {"24.8607", "67.0011"}, {"33.6844", "73.0479"}, {"33.5651", "73.0169"},
            {"31.4504", "73.1350"}, {"30.1575", "71.5249"}, {"34.0151", "71.5249"}, {"30.1798", "66.9750"}};

    final Server.Settings settings;
    final Map<String, Sub> subs = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, Otp> otps = new ConcurrentHashMap<>();
    final Map<String, Long> verified = new ConcurrentHashMap<>();
    /** The account whose identity (CNIC, account id and question) a device answered, by the request's deviceId header. */
    final Map<String, String> identityByDevice = new ConcurrentHashMap<>();
    final Map<String, String> usedScratchCards = new ConcurrentHashMap<>();
    final List<Offer> offers = new ArrayList<>();
    private final AtomicLong seq = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();
    private volatile List<String> translationKeys;

    Store(Server.Settings settings) {
        this.settings = settings;
        // id, name, category, price, validity days, network, kind, resources (data MB, onnet, offnet, sms, social MB)
        // A recommended (UniCa) offer: listed first, with its campaign codes, taken through recommended/unica/v2/subscribe.
        offer("901", "Just For You 10 GB", "For You", 45, 7, "Bridavex", "unica", 10240, 0, 0, 0, 0);
        offer("101", "Daily Data Max", "Data", 25, 1, "Bridavex", "bundle", 1024, 0, 0, 0, 0);
        offer("102", "Weekly Super Data", "Data", 199, 7, "Bridavex", "bundle", 8192, 0, 0, 0, 2048);
        offer("103", "Monthly Mega Data", "Data", 699, 30, "Bridavex", "bundle", 30720, 0, 0, 0, 5120);
        offer("201", "Weekly All Network", "Voice", 150, 7, "Bridavex", "bundle", 0, 1000, 100, 0, 0);
        offer("202", "Monthly Talk Time", "Voice", 450, 30, "Bridavex", "bundle", 0, 5000, 300, 0, 0);
        offer("301", "Weekly SMS", "SMS", 30, 7, "Bridavex", "bundle", 0, 0, 0, 1200, 0);
        offer("401", "Monthly Hybrid Plus", "Hybrid", 999, 30, "Bridavex", "bundle", 20480, 3000, 250, 3000, 5120);
        offer("402", "Weekly Social Pack", "Social", 99, 7, "Bridavex", "bundle", 0, 0, 0, 0, 6144);
        offer("501", "Caller Tunes", "Entertainment", 5, 1, "Bridavex", "vas", 0, 0, 0, 0, 0);
        offer("502", "Cricket Alerts", "Sports", 3, 1, "Bridavex", "vas", 0, 0, 0, 0, 0);
        offer("agriculture", "Bakhabar Kisaan", "Agriculture", 2, 30, "Bridavex", "vas", 0, 0, 0, 0, 0);
        offer("601", "Family Share 50GB", "Family", 1500, 30, "Bridavex", "ixvezo", 51200, 2000, 200, 2000, 0);
        offer("701", "Speed Boost 50 Mbps", "Boltons", 500, 30, "PTCL", "bolton", 0, 0, 0, 0, 0);
        offer("702", "Extra 100 GB", "Boltons", 800, 30, "PTCL", "bolton", 102400, 0, 0, 0, 0);
        offer("703", "Smart TV", "vas", 400, 30, "PTCL", "vas", 0, 0, 0, 0, 0);
        offer("801", "Flash Fiber 20 Mbps", "Internet", 3499, 30, "PTCL", "shop", 0, 0, 0, 0, 0);
        offer("802", "Flash Fiber 50 Mbps", "Internet", 5499, 30, "PTCL", "shop", 0, 0, 0, 0, 0);
        offer("803", "Wi-Fi Router AX3000", "Devices", 12999, 0, "PTCL", "device", 0, 0, 0, 0, 0);
        offer("804", "4G Wingle", "Devices", 4999, 0, "Bridavex", "device", 0, 0, 0, 0, 0);
        // Blaze mobile broadband (kind "blaze"): its devices, listed by the catalogue's identifier "blaze", each sold with
        // one of the Blaze packages (kind "blazepack") as its add-on.
        offer("851", "Blaze 4G Wingle", "Blaze", 5499, 0, "PTCL", "blaze", 0, 0, 0, 0, 0);
        offer("852", "Blaze 4G MiFi", "Blaze", 7999, 0, "PTCL", "blaze", 0, 0, 0, 0, 0);
        offer("861", "Blaze 30 GB Monthly", "Blaze packages", 1500, 30, "PTCL", "blazepack", 30720, 0, 0, 0, 0);
        offer("862", "Blaze 100 GB Monthly", "Blaze packages", 2999, 30, "PTCL", "blazepack", 102400, 0, 0, 0, 0);
        // Postpaid price plans (kind "plan"): a monthly rental with its allowances; the settings' price plan option lists them.
        offer("1001", "Postpaid 500", "Price plans", 500, 30, "Bridavex", "plan", 5120, 500, 50, 500, 0);
        offer("1002", "Postpaid 1000", "Price plans", 1000, 30, "Bridavex", "plan", 15360, 1500, 150, 1500, 0);
        offer("1003", "Postpaid 1500", "Price plans", 1500, 30, "Bridavex", "plan", 30720, 3000, 300, 3000, 0);
        // Location-based offers (kind "lbs"): by province, each for one city (getOffersListing, identifier "lbs").
        lbsOffer("1101", "Lahore Data Fest 6 GB", "Punjab", "Lahore", 120, 7, 6144, 300);
        lbsOffer("1102", "Faisalabad Weekly Mix", "Punjab", "Faisalabad", 90, 7, 3072, 500);
        lbsOffer("1103", "Karachi Nights 10 GB", "Sindh", "Karachi", 150, 7, 10240, 0);
        lbsOffer("1104", "Peshawar Talk 1000", "Khyber Pakhtunkhwa", "Peshawar", 80, 7, 0, 1000);
    }

    private void lbsOffer(String id, String name, String province, String city, double price, int days, long data, long onnet) {
        offer(id, name, province, price, days, "Bridavex", "lbs", data, onnet, 0, 0, 0);
        offers.get(offers.size() - 1).city = city;
    }

    private void offer(String id, String name, String category, double price, int days, String network, String kind,
                       long data, long onnet, long offnet, long sms, long social) {
        Offer o = new Offer();
        o.id = id;
        o.name = name;
        o.category = category;
        o.price = price;
        o.days = days;
        o.network = network;
        o.kind = kind;
        o.res.put("data", (double) data);
        o.res.put("onnet", (double) onnet);
        o.res.put("offnet", (double) offnet);
        o.res.put("sms", (double) sms);
        o.res.put("social", (double) social);
        offers.add(o);
    }

    // ---------------------------------------------------------------- numbers

    /** "+92 300 1234567", "923001234567", "3001234567" all become "03001234567"; other ids keep their digits. */
    public static String normalize(String id) {
        if (id == null) return "";
        String d = id.replaceAll("[^0-9]", "");
        if (d.startsWith("0092")) d = d.substring(4);
        if (d.startsWith("92") && d.length() == 12) d = "0" + d.substring(2);
        if (d.length() == 10 && d.startsWith("3")) d = "0" + d;
        return d.isEmpty() ? id.trim() : d;
    }

    /**
     * A saved wallet's walletId: the provider code that the app names wallets by (AppUtils.getWalletName) for the
     * wallet type that a payment sends (the app's providers; none or "DigitalWallet" is the app's own wallet, its
     * default); any other type keeps [id], the saved entry's own id.
     */
    public static String walletCode(String type, String id) {
        switch (type == null ? "" : type.toLowerCase(Locale.ROOT)) {
            case "": case "digitalwallet": case "ixrorix": return "190001";
            case "easypaisa": return "190002";
            case "jazzcash": return "190003";
            default: return id;
        }
    }

    /** Mobile numbers are 03xxxxxxxxx; fixed-line numbers and account ids are other 8 to 12 digit ids. */
    public static Kind classify(String id) {
        String n = normalize(id);
        if (n.matches("03\\d{9}")) return Kind.MOBILE;
        if (n.matches("\\d{8,12}") && !n.startsWith("03")) return Kind.FIXED;
        return Kind.INVALID;
    }

    /** Test hook: whether token is a session that the guest log-in handed out (one that names no subscriber). */
    public boolean isGuestSession(String token) {
        return "".equals(sessions.get(token));
    }

    /** Test hook: whether token still opens a session. */
    public boolean hasSession(String token) {
        return sessions.containsKey(token);
    }

    /** Test hook: the notification status the subscriber last sent from settings ("" before any). */
    public String notificationStatus(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            return s == null ? "" : s.notificationStatus;
        }
    }

    /** Test hook: the dashboard banner the subscriber saved ("" before any). */
    public String bannerLink(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            return s == null ? "" : s.bannerLink;
        }
    }

    /** Test hook: a copy of the subscriber's subscription to offer [offerId], or null. */
    public Map<String, Object> subscription(String msisdn, String offerId) {
        synchronized (this) {
            Sub s = find(msisdn);
            if (s != null) for (Map<String, Object> x : s.subscriptions) if (offerId.equals(x.get("id"))) return new LinkedHashMap<>(x);
            return null;
        }
    }

    /** Test hook: keeps [schedule] as one of the subscriber's scheduled payments (as scheduler/add keeps them). */
    public void addSchedule(String msisdn, Map<String, Object> schedule) {
        synchronized (this) {
            sub(msisdn).schedules.add(new LinkedHashMap<>(schedule));
        }
    }

    /** Test hook: keeps [wallet] as one of the subscriber's saved wallets (as walletupaisa/account/open keeps them). */
    public void addWallet(String msisdn, String wallet) {
        synchronized (this) {
            Sub s = sub(msisdn);
            String id = nextId("W");
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("walletId", walletCode("ixrorix", id)); card.put("savedWalletId", id); card.put("walletMsisdn", normalize(wallet));
            card.put("name", "Wallet " + normalize(wallet)); card.put("token", token());
            card.put("isPrimary", s.cards.isEmpty() ? "1" : "0"); card.put("type", "DigitalWallet"); card.put("saveDate", today());
            s.cards.add(card);
        }
    }

    /** Test hook: the titles of the daily rewards the subscriber claimed, newest first (none before any). */
    public List<String> rewardClaims(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            List<String> out = new ArrayList<>();
            if (s != null) for (Map<String, Object> c : s.rewardClaims) out.add(String.valueOf(c.get("title")));
            return out;
        }
    }

    /** Test hook: the prizes (apId) of the subscriber's spins of the wheel, newest first (none before any). */
    public List<String> spinClaims(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            List<String> out = new ArrayList<>();
            if (s != null) for (Map<String, Object> c : s.spinClaims) out.add(String.valueOf(c.get("apId")));
            return out;
        }
    }

    /** Test hook: the subscriber's loyalty points and the titles of the offers redeemed with them, newest first. */
    public int loyaltyPoints(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            return s == null ? 0 : s.loyaltyPoints;
        }
    }

    public List<String> redemptions(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            List<String> out = new ArrayList<>();
            if (s != null) for (Map<String, Object> r : s.redemptions) out.add(String.valueOf(r.get("title")));
            return out;
        }
    }

    /** The wallet numbers saved on [msisdn]'s account (its wallets and cards), for tests. */
    public List<String> walletNumbers(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            List<String> out = new ArrayList<>();
            if (s != null) for (Map<String, Object> c : s.cards) out.add(String.valueOf(c.get("walletMsisdn")));
            return out;
        }
    }

    /** Test hook: the feedback answers this account submitted, as "answer/subAnswer". */
    public List<String> feedbackAnswers(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            List<String> out = new ArrayList<>();
            if (s != null) for (Map<String, Object> f : s.feedback) if (f.containsKey("answer")) out.add(f.get("answer") + "/" + f.get("subAnswer"));
            return out;
        }
    }

    /** Test hook: the numbers linked to this account, in their kept order, as "msisdn:isPinned" (none before any). */
    public List<String> linkedNumbers(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            List<String> out = new ArrayList<>();
            if (s != null) for (Map<String, Object> l : s.linked) out.add(l.get("msisdn") + ":" + l.get("isPinned"));
            return out;
        }
    }

    /** Test hook: the subscriber's CNIC and the answer its identity question waits for (null before one is asked). */
    public String[] identity(String msisdn) {
        synchronized (this) {
            Sub s = sub(msisdn);
            return new String[] {s.cnic, s.pendingQuestionAnswer};
        }
    }

    /** Test hook: the account's registered e-mail and contact number. */
    public String[] contact(String msisdn) {
        synchronized (this) {
            Sub s = sub(msisdn);
            return new String[] {s.email, s.contactNumber};
        }
    }

    /** Test hook: marks a number linked to this account locked ("1"), as the operator keeps a number whose owner must confirm it with an OTP. */
    public void lockLinked(String msisdn, String linked) {
        synchronized (this) {
            Sub s = find(msisdn);
            if (s != null) for (Map<String, Object> l : s.linked) if (normalize(linked).equals(l.get("msisdn"))) l.put("isLocked", "1");
        }
    }

    /** Test hook: a prepaid subscriber who has spent his balance down to [balance] (an advance is offered below 50). */
    public void spendTo(String msisdn, double balance) {
        synchronized (this) {
            Sub s = sub(msisdn);
            if (s != null) s.balance = balance;
        }
    }

    /** Test hook: the subscriber's balance and the advance he owes, as "balance/outstanding". */
    public String loan(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            return s == null ? "" : Math.round(s.balance) + "/" + Math.round(s.loanOutstanding);
        }
    }

    /** Test hook: the lock each number linked to this account carries, as "msisdn:isLocked". */
    public List<String> linkedLocks(String msisdn) {
        synchronized (this) {
            Sub s = find(msisdn);
            List<String> out = new ArrayList<>();
            if (s != null) for (Map<String, Object> l : s.linked) out.add(l.get("msisdn") + ":" + l.getOrDefault("isLocked", "0"));
            return out;
        }
    }

    Sub find(String id) {
        return id == null ? null : subs.get(normalize(id));
    }

    /** The subscriber for this number, created on first use. */
    Sub sub(String id) {
        String n = normalize(id);
        Kind k = classify(n);
        if (k == Kind.INVALID) return null;
        return subs.computeIfAbsent(n, x -> new Sub(x, k, this));
    }

    String nextId(String prefix) {
        return prefix + seq.incrementAndGet();
    }

    String otpValue() {
        if (!settings.fixedOtp.isEmpty()) return settings.fixedOtp;
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    Offer offer(String id) {
        for (Offer o : offers) if (o.id.equals(id) || o.name.equalsIgnoreCase(id)) return o;
        return null;
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String city(int h) {
        return CITIES[Math.floorMod(h, CITIES.length)];
    }

    static List<String> cities() {
        return List.of(CITIES);
    }

    // ---------------------------------------------------------------- translations

    /** Translation keys named by the app's Translations classes (see backend.translationSources). */
    List<String> translationKeys() {
        List<String> k = translationKeys;
        if (k != null) return k;
        TreeSet<String> keys = new TreeSet<>();
        Pattern p = Pattern.compile("const\\s+val\\s+\\w+\\s*(?::\\s*String\\s*)?=\\s*\"([A-Za-z][A-Za-z0-9_]*)\"");
        for (Path src : translationSources()) {
            try (Stream<Path> files = Files.isDirectory(src) ? Files.walk(src) : Stream.of(src)) {
                for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".kt"))::iterator) {
                    Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) keys.add(m.group(1));
                }
            } catch (IOException e) {
                // an unreadable source only means fewer keys
            }
        }
        translationKeys = k = List.copyOf(keys);
        return k;
    }

    private List<Path> translationSources() {
        List<Path> out = new ArrayList<>();
        if (!settings.translationSources.isBlank()) {
            for (String s : settings.translationSources.split(java.io.File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
            return out;
        }
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (int up = 0; up < 6 && dir != null; up++, dir = dir.getParent()) {
            Path p = dir.resolve("src/main/java/work/space/superapp/data/common/languages");
            if (Files.isDirectory(p)) {
                out.add(p);
                break;
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- model

    /** One offer of the catalogue. */
    static final class Offer {
        String id, name, category, network, kind;
        /** The city a location-based offer is for; null for the others. */
        String city;
        double price;
        int days;
        final Map<String, Double> res = new LinkedHashMap<>();
    }

    /** A pending OTP. */
    static final class Otp {
        String msisdn, usecase, value;
        /** For a new contact's OTP (updateContactDetails): the account whose contact it becomes once verified. */
        String account;
        long issuedAt, expiresAt;
        int wrong;
        final List<Long> sent = new ArrayList<>();
    }

    /** One resource bucket (data in MB, minutes, SMS). */
    static final class Bucket {
        double total, remaining;
        String unit;

        Bucket(double total, double remaining, String unit) {
            this.total = total;
            this.remaining = remaining;
            this.unit = unit;
        }
    }

    /** One subscriber (a mobile number or a fixed-line account). */
    static final class Sub {
        final String msisdn;
        final Kind kind;
        final int h;
        String network, type, name, email, cnic, accountId, address, dob, avatar = "", nickname = "", superAppId, packageName;
        String pin, puk, userStatus = "1", iddStatus = "0", contactNumber, token = "", subToken = "";
        /** The dashboard banner the subscriber saved (a wallpaper link); "" until one is saved. */
        String bannerLink = "";
        double balance, bill, creditLimit, loanOutstanding;
        String billDueDate;
        boolean firstLogin = true, overlaySeen, rated, emailVerified = true;
        int loyaltyPoints;
        String loyaltySession = "";
        final Map<String, Bucket> buckets = new LinkedHashMap<>();
        final List<Map<String, Object>> subscriptions = new ArrayList<>();
        final List<Map<String, Object>> linked = new ArrayList<>();
        final List<Map<String, Object>> favourites = new ArrayList<>();
        final List<Map<String, Object>> fnf = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final List<Map<String, Object>> complaints = new ArrayList<>();
        final List<Map<String, Object>> cart = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        /** Leads the checkout submitted (backend.leadGenerationPath): name, mobile, accountNumber, email, deliveryType, leadId. */
        final List<Map<String, Object>> leads = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> schedules = new ArrayList<>();
        final List<Map<String, Object>> transactions = new ArrayList<>();
        final List<Map<String, Object>> rewardClaims = new ArrayList<>();
        final List<Map<String, Object>> redemptions = new ArrayList<>();
        /** Points earned and spent: kind ("earned"/"redeemed"), time (yyyy-MM-dd HH:mm:ss), desc, points. */
        final List<Map<String, Object>> pointsHistory = new ArrayList<>();
        final List<Map<String, Object>> spinClaims = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<String> members = new ArrayList<>();
        String pendingQuestionAnswer;
        String notificationStatus = "";

        Sub(String msisdn, Kind kind, Store store) {
            this.msisdn = msisdn;
            this.kind = kind;
            this.h = Math.abs(msisdn.hashCode() % 1_000_000_007);
            String last4 = msisdn.substring(Math.max(0, msisdn.length() - 4));
            name = NAMES[h % NAMES.length];
            email = name.toLowerCase().replace(' ', '.') + last4 + "@example.com";
            cnic = "35202" + String.format("%07d", h % 10_000_000) + (h % 10);
            dob = String.format("%02d-%02d-%d", 1 + h % 28, 1 + h % 12, 1970 + h % 30);
            address = "House " + (1 + h % 200) + ", Street " + (1 + h % 40) + ", " + city(h);
            superAppId = "SA" + String.format("%09d", h % 1_000_000_000);
            pin = String.format("%04d", h % 10_000);
            puk = String.format("%08d", (h * 7L) % 100_000_000);
            contactNumber = kind == Kind.MOBILE ? msisdn : "";
            billDueDate = LocalDate.now().plusDays(10 + h % 10).format(DAY);
            if (kind == Kind.FIXED) {
                network = "PTCL";
                type = "broadband";
                accountId = msisdn;
                packageName = "Flash Fiber 20 Mbps";
                bill = 3499 + h % 1500;
                buckets.put("data", new Bucket(204800, 204800 - h % 150000, "MB"));
                buckets.put("onnet", new Bucket(1000, 1000 - h % 800, "Mins"));
            } else {
                network = "Bridavex";
                type = (msisdn.charAt(msisdn.length() - 1) - '0') % 2 == 0 ? "prepaid" : "postpaid";
                accountId = "1" + String.format("%09d", h % 1_000_000_000);
                packageName = "prepaid".equals(type) ? "Super Card Plus" : "Postpaid 1000";
                balance = "prepaid".equals(type) ? 50 + h % 450 : 0;
                bill = "prepaid".equals(type) ? 0 : 500 + h % 2500;
                creditLimit = "prepaid".equals(type) ? 0 : 3000;
                buckets.put("data", new Bucket(10240, 10240 - h % 8000, "MB"));
                buckets.put("onnet", new Bucket(1000, 1000 - h % 900, "Mins"));
                buckets.put("offnet", new Bucket(100, 100 - h % 90, "Mins"));
                buckets.put("sms", new Bucket(1000, 1000 - h % 700, "SMS"));
                buckets.put("social", new Bucket(2048, 2048 - h % 1500, "MB"));
            }
            loyaltyPoints = 100 + h % 900;
            notify("Welcome", "Welcome to the app, " + name + "!");
            notify("Your bill", kind == Kind.FIXED || "postpaid".equals(type)
                    ? "Your bill of Rs. " + Math.round(bill) + " is due on " + billDueDate + "."
                    : "Your balance is Rs. " + Math.round(balance) + ".");
        }

        boolean prepaid() {
            return "prepaid".equals(type);
        }

        void notify(String title, String text) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("notificationId", String.valueOf(notifications.size() + 1));
            n.put("title", title);
            n.put("description", text);
            n.put("msisdn", msisdn);
            n.put("status", "u");
            n.put("sendTime", today() + " " + now());
            n.put("redirectionType", "");
            n.put("bannerImage", "");
            n.put("smallImage", "");
            n.put("fcmId", "");
            n.put("language", "1");
            notifications.add(0, n);
        }

        int unread() {
            int c = 0;
            for (Map<String, Object> n : notifications) if ("u".equals(n.get("status"))) c++;
            return c;
        }

        /**
         * An offer taken on this number and paid by [mode]: its resources added, listed in its subscriptions (in place of
         * an earlier one) under transaction [tx], and the payment recorded.
         */
        void activate(String offerId, String name, double price, int days, Map<String, Double> res, String kind, String tx, String mode) {
            for (Map.Entry<String, Double> e : res.entrySet()) {
                if (e.getValue() <= 0) continue;
                Bucket b = buckets.computeIfAbsent(e.getKey(), k -> new Bucket(0, 0, k.equals("sms") ? "SMS" : k.endsWith("net") ? "Mins" : "MB"));
                b.total += e.getValue();
                b.remaining += e.getValue();
            }
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("id", offerId);
            sub.put("name", name);
            sub.put("price", fmt(price));
            sub.put("kind", kind);
            sub.put("transactionId", tx);
            sub.put("subscribedOn", today());
            sub.put("expiry", LocalDate.now().plusDays(Math.max(days, 1)).format(DAY));
            subscriptions.removeIf(x -> offerId.equals(x.get("id")));
            subscriptions.add(sub);
            addTransaction("bundle", mode, price, msisdn, offerId);
        }

        void addTransaction(String category, String mode, double amount, String target, String offerId) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("orderId", "TX" + (System.nanoTime() % 10_000_000_000L));
            t.put("amount", fmt(amount));
            t.put("txnType", category);
            t.put("msisdn", target);
            t.put("category", category);
            t.put("transactionMode", mode);
            t.put("offerId", offerId == null ? "" : offerId);
            t.put("date", today());
            t.put("time", now());
            t.put("epochDay", LocalDate.now().toEpochDay());
            t.put("attributesList", Collections.emptyList());
            transactions.add(0, t);
        }
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}
