package com.telmetec.backendstub;

import com.telmetec.backendstub.Store.Bucket;
import com.telmetec.backendstub.Store.Kind;
import com.telmetec.backendstub.Store.Offer;
import com.telmetec.backendstub.Store.Otp;
import com.telmetec.backendstub.Store.Sub;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints: each handler reads the decrypted request (body fields and the "requestHeaders"
 * the app adds), works on the {@link Store} and returns the DTO the app decodes from
 * responseString. Field names follow the app's @Serializable DTOs.
 */
final class Api {
    private static final String OK = "200";

    /** What a handler produced: the code and text for the envelope and the DTO (null on failure). */
    static final class Result {
        final String code, desc;
        final Object data;

        Result(String code, String desc, Object data) {
            this.code = code;
            this.desc = desc;
            this.data = data;
        }
    }

    /** A decrypted request. */
    static final class Req {
        final String endpoint, base;
        final Map<String, Object> body, headers;

        Req(String endpoint, Map<String, Object> body, Map<String, Object> headers, String base) {
            this.endpoint = endpoint;
            this.body = body;
            this.headers = headers;
            this.base = base;
        }

        /** The first non-blank body field among the names. */
        String s(String... names) {
            for (String n : names) {
                Object v = body.get(n);
                if (v != null && !String.valueOf(v).isBlank()) return String.valueOf(v).trim();
            }
            return "";
        }

        String h(String name) {
            Object v = headers.get(name);
            return v == null ? "" : String.valueOf(v).trim();
        }

        boolean ur() {
            return "2".equals(h("language")) || "ur".equalsIgnoreCase(h("language"));
        }

        String t(String en, String ur) {
            return ur() ? ur : en;
        }

        double d(String... names) {
            try {
                return Double.parseDouble(s(names).replace(",", ""));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String name) {
            return body.get(name) instanceof List<?> l ? (List<Object>) l : List.of();
        }
    }

    /** A failure the app shows: responseCode and responseDesc, no data. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private final Store store;
    private final Server.Settings settings;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    Api(Store store, Server.Settings settings) {
        this.store = store;
        this.settings = settings;
        registerStart();
        registerDashboard();
        registerOffers();
        registerAccount();
        registerPayments();
        registerLoyalty();
        registerCare();
        registerShop();
        registerTroubleshoot();
        registerFnf();
        registerFavourites();
        registerSession();
        registerNotificationStatus();
        registerRecommendedOffers();
        registerRewards();
        registerBiometricLogin();
        registerCoverage();
        registerExclusiveOffers();
        registerSpinWheel();
        registerVasSubscription();
        registerPointsHistory();
        registerSaveBanner();
        registerLogout();
        registerMyobPrice();
    }

    boolean knows(String endpoint) {
        return routes.containsKey(endpoint);
    }

    Result call(String endpoint, Req r) {
        synchronized (store) {
            try {
                Object data = routes.get(endpoint).handle(r);
                // A handler that words its own answer returns the whole Result.
                if (data instanceof Result own) return own;
                return new Result(OK, r.t("Success", "کامیابی"), data);
            } catch (Fail f) {
                return new Result(f.code, f.getMessage(), null);
            }
        }
    }

    private void on(String endpoint, Handler h) {
        routes.put(endpoint, h);
    }

    private static Map<String, Object> m(Object... kv) {
        return Json.obj(kv);
    }

    private static Map<String, Object> status(boolean ok) {
        return m("status", ok ? "true" : "false");
    }

    private static String img(Req r, String name) {
        return r.base + "_stub/img/" + name + ".png";
    }

    private static String fmt(double v) {
        return Store.fmt(v);
    }

    // ---------------------------------------------------------------- who is calling

    /** The logged-in subscriber: by session token, else by the primaryMsisdn header. */
    private Sub user(Req r) {
        String token = r.h("token");
        String n = token.isEmpty() ? null : store.sessions.get(token);
        if (n == null && !r.h("primaryMsisdn").isEmpty()) n = r.h("primaryMsisdn");
        return n == null ? null : store.find(n);
    }

    private Sub me(Req r) {
        Sub s = user(r);
        if (s == null) throw new Fail("401", r.t("Your session has expired. Please log in again.", "آپ کا سیشن ختم ہو گیا ہے۔ دوبارہ لاگ ان کریں۔"));
        return s;
    }

    /** The selected account (secondaryMsisdn) when it is the user or linked to the user, else the user. */
    private Sub current(Req r) {
        Sub me = me(r);
        return owned(me, r.h("secondaryMsisdn"), me);
    }

    private Sub owned(Sub me, String number, Sub fallback) {
        if (number == null || number.isBlank()) return fallback;
        String n = Store.normalize(Server.Crypto.decryptField(settings, number));
        if (n.equals(me.msisdn)) return me;
        for (Map<String, Object> l : me.linked) if (n.equals(l.get("msisdn"))) return store.sub(n);
        return fallback;
    }

    /** A number named in the body (msisdn etc.) that belongs to the user, else the selected account. */
    private Sub target(Req r, String... names) {
        Sub me = me(r);
        return owned(me, r.s(names), current(r));
    }

    // ---------------------------------------------------------------- start: version, translations, login

    private void registerStart() {
        on("3scale_customercare/customercare/verifyAppVersion", r -> {
            String v = r.s("appversion", "appVersion");
            if (v.isEmpty()) v = r.h("appVersion");
            String link = "https://play.google.com/store/apps/details?id=com.examplecarrierselfcare";
            // Code 9 is the app's UpdateApplication: this version may no longer be used.
            if (compareVersions(v, settings.minAppVersion) < 0)
                throw new Fail("9", r.t("Please update the app to continue.", "جاری رکھنے کے لیے ایپ اپ ڈیٹ کریں۔"));
            if (compareVersions(v, settings.latestAppVersion) < 0)
                return new Result(OK, r.t("A newer version " + settings.latestAppVersion + " of the app is available.",
                        "ایپ کا نیا ورژن " + settings.latestAppVersion + " دستیاب ہے۔"), m("appLink", link));
            return m("appLink", null);
        });
        on("3scale_general/general/languagecontent", r -> m("configurations", translations(r.ur())));
        on("3scale_general/general/logincontent", r -> m(
                "bannerImage", img(r, "login_banner"),
                "biometricDisplay", "true",
                "appIcon", img(r, "app_icon"),
                "loginVideo", "",
                "guestButtonDisplay", "true",
                "showHelpAndSupport", "true",
                "redirectionUrl", "",
                "loginIdDetails", m(
                        "charji", r.t("Enter your Charji number, e.g. 03xxxxxxxxx", "اپنا چارجی نمبر درج کریں"),
                        "bridavex", r.t("Enter your mobile number, e.g. 03xxxxxxxxx", "اپنا موبائل نمبر درج کریں"),
                        "ptcl", r.t("Enter your landline number or account ID", "اپنا لینڈ لائن نمبر یا اکاؤنٹ آئی ڈی درج کریں"))));
        on("3scale_onboarding/onboarding/login/generateOtpV2", this::generateOtp);
        on("3scale_onboarding/onboarding/login/verifyOtpV2", this::verifyOtp);
        if (!settings.guestLoginPath.isBlank()) on(settings.guestLoginPath.trim(), this::guestLogin);
        if (!settings.usageHistoryFiltersPath.isBlank()) on(settings.usageHistoryFiltersPath.trim(), r -> {
            List<Object> filters = new ArrayList<>();
            for (int days : USAGE_DAYS) filters.add(m("identifier", String.valueOf(days), "key", r.t("Last " + days + " days", "پچھلے " + days + " دن"), "value", String.valueOf(days)));
            return m("filter", filters);
        });
        if (!settings.usageHistoryPath.isBlank()) on(settings.usageHistoryPath.trim(), this::usageHistory);
        if (!settings.callSummaryPath.isBlank()) on(settings.callSummaryPath.trim(), this::callSummary);
        if (!settings.taxCertificateFiltersPath.isBlank()) on(settings.taxCertificateFiltersPath.trim(), this::taxCertificateFilters);
        if (!settings.taxCertificatePath.isBlank()) on(settings.taxCertificatePath.trim(), this::taxCertificate);
        on("3scale_onboarding/onboarding/validate/cnicAndAccId", r -> {
            String cnic = r.s("cnic").replaceAll("[^0-9]", "");
            String acc = r.s("accountId");
            Sub s = null;
            // the form sends an account id only where it shows that field (ScreenUtils.identificationForm): the CNIC alone then
            for (Sub x : store.subs.values()) if (x.cnic.equals(cnic) && (acc.isEmpty() || x.accountId.equals(acc) || x.msisdn.equals(Store.normalize(acc)))) s = x;
            if (s == null && Store.classify(acc) != Kind.INVALID) {
                Sub x = store.sub(acc);
                if (x.cnic.equals(cnic)) s = x;
            }
            // 400, not 404: the app shows an answer's message for any code but its listed ones (PaymentErrors; 404 shows none)
            if (s == null) throw new Fail("400", r.t("The CNIC and account ID do not match our records.", "شناختی کارڈ اور اکاؤنٹ آئی ڈی ہمارے ریکارڈ سے مطابقت نہیں رکھتے۔"));
            String right = Store.city(s.h);
            s.pendingQuestionAnswer = right;
            List<Object> answers = new ArrayList<>();
            for (int i = 0; i < 4; i++) answers.add(Store.city(s.h + i * 3));
            int seed = s.h;
            answers.sort((a, b) -> Integer.compare(a.hashCode() ^ seed, b.hashCode() ^ seed));
            return m("question", r.t("In which city is your connection installed?", "آپ کا کنکشن کس شہر میں ہے؟"), "answer", answers);
        });
        on("3scale_onboarding/onboarding/validate/answers", r -> {
            String answer = r.s("answer");
            for (Sub s : store.subs.values()) {
                if (s.pendingQuestionAnswer != null && s.pendingQuestionAnswer.equalsIgnoreCase(answer)) {
                    s.pendingQuestionAnswer = null;
                    store.verified.put("identity|" + s.msisdn, System.currentTimeMillis());
                    if (!r.h("deviceId").isEmpty()) store.identityByDevice.put(r.h("deviceId"), s.msisdn);
                    return m("status", "true");
                }
            }
            throw new Fail("400", r.t("The answer is not correct.", "جواب درست نہیں ہے۔"));
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** Every key the app names, in the asked language: a text made from the key unless a fixed one exists. */
    private Map<String, Object> translations(boolean ur) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : store.translationKeys()) out.put(k, label(k, ur));
        for (String k : FIXED_LABELS.keySet()) out.put(k, label(k, ur));
        return out;
    }

    private static final Map<String, String[]> FIXED_LABELS = new LinkedHashMap<>();

    static {
        String[][] t = {
                {"btn_yes", "Yes", "ہاں"}, {"btn_no", "No", "نہیں"}, {"btn_update", "Update", "اپ ڈیٹ"},
                {"btn_skip_for_now", "Skip for now", "ابھی نہیں"}, {"COMMON_SCREEN_btn_no_thanks", "No thanks", "نہیں شکریہ"},
                {"lbl_select_language", "Select language", "زبان منتخب کریں"},
                {"COMMON_SCREEN_lbl_something_wrong", "Something went wrong. Please try again.", "کچھ غلط ہو گیا۔ دوبارہ کوشش کریں۔"},
                {"Please Check your Internet", "Please check your internet connection.", "براہ کرم اپنا انٹرنیٹ کنکشن چیک کریں۔"},
                {"COMMON_SCREEN_lbl_time_dashboard_redirect", "60", "60"},
                {"FIRST_LOGIN_SCREEN_lbl_welcome_to", "Welcome to", "خوش آمدید"}, {"FIRST_LOGIN_SCREEN_btn_help", "Help", "مدد"},
                {"COMMON_SCREEN_lbl_login_id", "Login ID", "لاگ ان آئی ڈی"}, {"COMMON_SCREEN_btn_continue", "Continue", "جاری رکھیں"},
                {"COMMON_SCREEN_txtfield_enter_your_login_id", "Enter your login ID", "اپنی لاگ ان آئی ڈی درج کریں"},
                {"FIRST_LOGIN_SCREEN_btn_continue_as_guest", "Continue as guest", "بطور مہمان جاری رکھیں"},
        };
        for (String[] row : t) FIXED_LABELS.put(row[0], new String[]{row[1], row[2]});
    }

    static {
        // the price plan screen's labels (PricingPlanScreenKt), which no constant of the app names
        String[][] t = {
                {"PROVISIONING_SETTINGS_SCREEN_lbl_price_plans", "Price plans", "پرائس پلانز"},
                {"PROVISIONING_SETTINGS_SCREEN_lbl_more_details", "More details", "مزید تفصیلات"},
                {"PROVISIONING_SETTINGS_SCREEN_lbl_how_your_account_works", "Change your plan", "اپنا پلان تبدیل کریں"},
                {"PROVISIONING_SETTINGS_SCREEN_lbl_continue_as", "Continue with this plan", "اس پلان کے ساتھ جاری رکھیں"},
        };
        for (String[] row : t) FIXED_LABELS.put(row[0], new String[]{row[1], row[2]});
    }

    static String label(String key, boolean ur) {
        String[] fixed = FIXED_LABELS.get(key);
        if (fixed != null) return ur ? fixed[1] : fixed[0];
        if (key.toLowerCase(Locale.ROOT).endsWith("timestamp")) return "60";
        String[] parts = key.split("_");
        int from = 0;
        for (int i = 0; i < parts.length; i++) if (parts[i].equalsIgnoreCase("SCREEN")) from = i + 1;
        if (from == 0) while (from < parts.length - 1 && parts[from].matches("[A-Z0-9]+") && parts[from].length() > 1) from++;
        if (from < parts.length - 1 && parts[from].toLowerCase(Locale.ROOT).matches("lbl|btn|txt|title|placeholder|hint|msg|err|error|label"))
            from++;
        if (from >= parts.length) from = 0;
        StringBuilder b = new StringBuilder();
        for (int i = from; i < parts.length; i++) {
            if (parts[i].isEmpty()) continue;
            if (b.length() > 0) b.append(' ');
            String w = parts[i].toLowerCase(Locale.ROOT);
            b.append(parts[i].matches("[A-Z0-9]{2,5}") || w.matches("otp|pin|puk|idd|sms|id|cnic|faqs?|ptcl|mbps|gb|mb") ? parts[i].toUpperCase(Locale.ROOT) : w);
        }
        if (b.length() == 0) return key;
        b.setCharAt(0, Character.toUpperCase(b.charAt(0)));
        return b.toString();
    }

    private static String baseUsecase(String usecase) {
        String u = usecase == null || usecase.isBlank() ? "login" : usecase.trim();
        return u.endsWith("_resend") ? u.substring(0, u.length() - 7) : u;
    }

    private Object generateOtp(Req r) {
        String usecase = baseUsecase(r.s("usecase", "useCase"));
        String id = r.s("ixviVanMsisdn").isEmpty() || !usecase.toLowerCase(Locale.ROOT).contains("ixvivan") ? r.s("loginId") : r.s("ixviVanMsisdn");
        if (usecase.equals("updateContactDetails")) return contactOtp(r, usecase, id.trim());
        if (id.isEmpty() && !usecase.startsWith("login")) id = user(r) == null ? "" : user(r).msisdn;
        if (Store.classify(id) == Kind.INVALID)
            throw new Fail("400", r.t("Please enter a valid mobile number or account ID.", "براہ کرم درست موبائل نمبر یا اکاؤنٹ آئی ڈی درج کریں۔"));
        Sub s = store.sub(id);
        if ("0".equals(s.userStatus) && usecase.startsWith("login"))
            throw new Fail("403", r.t("This number is blocked. Please contact customer care.", "یہ نمبر بند ہے۔ کسٹمر کیئر سے رابطہ کریں۔"));
        String key = usecase + "|" + s.msisdn;
        long now = System.currentTimeMillis();
        Otp o = store.otps.computeIfAbsent(key, k -> new Otp());
        o.sent.removeIf(t -> now - t > 10 * 60_000);
        if (o.sent.size() >= 5)
            throw new Fail("429", r.t("Too many OTP requests. Please try again in a few minutes.", "بہت زیادہ درخواستیں۔ چند منٹ بعد کوشش کریں۔"));
        o.sent.add(now);
        o.msisdn = s.msisdn;
        o.usecase = usecase;
        o.value = store.otpValue();
        o.issuedAt = now;
        o.expiresAt = now + 5 * 60_000;
        o.wrong = 0;
        Server.recordOtp(s.msisdn, o.value);
        String masked = s.email.replaceAll("(?<=^.).*(?=.@)", "***");
        return m("email", enc(masked), "msisdn", enc(s.msisdn), "otp", settings.exposeOtp ? o.value : null,
                "otpLength", enc(String.valueOf(o.value.length())), "username", s.name, "countdownTimeSec", "60",
                "showUpdateContactDetails", enc(s.contactNumber.isEmpty() ? "true" : "false"), "network", s.network,
                "subscriberType", enc(s.type), "duplicateCnic", "false");
    }

    /**
     * The OTP that confirms a new contact e-mail or number (updateContactDetails with the new contact as loginId, as the
     * contact details' forms send it): kept under that contact, which it is sent to, for the account that asks it: the
     * logged-in one, else the one whose identity this device answered (validate/answers). Verifying it makes the
     * contact that account's.
     */
    private Object contactOtp(Req r, String usecase, String contact) {
        boolean email = contact.contains("@");
        if (email && !contact.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Fail("400", r.t("Please enter a valid email address.", "براہ کرم درست ای میل درج کریں۔"));
        if (!email && Store.classify(contact) != Kind.MOBILE)
            throw new Fail("400", r.t("Please enter a valid mobile number.", "براہ کرم درست موبائل نمبر درج کریں۔"));
        String id = email ? contact : Store.normalize(contact);
        Sub owner = user(r);
        if (owner == null) owner = store.find(store.identityByDevice.get(r.h("deviceId")));
        if (owner == null)
            throw new Fail("403", r.t("Please verify your identity first.", "براہ کرم پہلے اپنی شناخت کی تصدیق کریں۔"));
        long now = System.currentTimeMillis();
        Otp o = store.otps.computeIfAbsent(usecase + "|" + id, k -> new Otp());
        o.sent.removeIf(t -> now - t > 10 * 60_000);
        if (o.sent.size() >= 5)
            throw new Fail("429", r.t("Too many OTP requests. Please try again in a few minutes.", "بہت زیادہ درخواستیں۔ چند منٹ بعد کوشش کریں۔"));
        o.sent.add(now);
        o.msisdn = id;
        o.account = owner.msisdn;
        o.usecase = usecase;
        o.value = store.otpValue();
        o.issuedAt = now;
        o.expiresAt = now + 5 * 60_000;
        o.wrong = 0;
        Server.recordOtp(id, o.value);
        return m("email", enc(email ? id : ""), "msisdn", enc(email ? "" : id), "otp", settings.exposeOtp ? o.value : null,
                "otpLength", enc(String.valueOf(o.value.length())), "username", owner.name, "countdownTimeSec", "60",
                "showUpdateContactDetails", enc("false"), "network", owner.network, "subscriberType", enc(owner.type), "duplicateCnic", "false");
    }

    private String enc(String v) {
        return Server.Crypto.encryptField(settings, v);
    }

    private Object verifyOtp(Req r) {
        String usecase = baseUsecase(r.s("usecase", "useCase"));
        String id = r.s("loginId").contains("@") ? r.s("loginId").trim() : Store.normalize(r.s("loginId"));
        Otp o = store.otps.get(usecase + "|" + id);
        if (o == null)
            throw new Fail("404", r.t("No OTP was sent to this number. Please request a new OTP.", "اس نمبر پر کوئی او ٹی پی نہیں بھیجا گیا۔"));
        if (o.value == null)
            throw new Fail("410", r.t("This OTP is no longer valid. Please request a new one.", "یہ او ٹی پی اب درست نہیں۔ نیا او ٹی پی حاصل کریں۔"));
        if (System.currentTimeMillis() > o.expiresAt) {
            o.value = null;
            throw new Fail("410", r.t("The OTP has expired. Please request a new one.", "او ٹی پی کی میعاد ختم ہو گئی ہے۔ نیا او ٹی پی حاصل کریں۔"));
        }
        if (!o.value.equals(r.s("otp"))) {
            o.wrong++;
            if (o.wrong >= 3) {
                o.value = null;
                throw new Fail("403", r.t("Too many wrong attempts. Please request a new OTP.", "بہت زیادہ غلط کوششیں۔ نیا او ٹی پی حاصل کریں۔"));
            }
            throw new Fail("401", r.t("Invalid OTP. " + (3 - o.wrong) + " attempt(s) left.", "غلط او ٹی پی۔ " + (3 - o.wrong) + " کوششیں باقی ہیں۔"));
        }
        o.value = null;
        if (o.account != null) {
            // a new contact e-mail or number: it becomes the account's
            Sub a = store.find(o.account);
            if (id.contains("@")) {
                a.email = id;
                a.emailVerified = true;
            } else {
                a.contactNumber = id;
            }
            return m("customerDetails", customerDetails(a));
        }
        Sub s = store.sub(id);
        store.verified.put(usecase + "|" + s.msisdn, System.currentTimeMillis());
        if (usecase.startsWith("login")) {
            s.token = store.token();
            s.subToken = store.token().substring(0, 16);
            store.sessions.put(s.token, s.msisdn);
            Map<String, Object> details = customerDetails(s);
            s.firstLogin = false;
            return m("customerDetails", details);
        }
        Sub me = user(r);
        if ("unlockProfile".equals(usecase) && me != null)
            for (Map<String, Object> l : me.linked) if (s.msisdn.equals(l.get("msisdn"))) l.put("isLocked", "false");
        return m("customerDetails", customerDetails(me != null ? me : s));
    }

    /** A guest session: a fresh token that names no subscriber, so calls that need an account answer as logged out. */
    private Object guestLogin(Req r) {
        String token = store.token();
        store.sessions.put(token, "");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isFirstTimeLogin", "true");
        d.put("name", r.t("Guest", "مہمان"));
        d.put("primaryMsisdn", "");
        d.put("userAccountLists", new ArrayList<>());
        d.put("token", token);
        d.put("subToken", token.substring(0, 16));
        return m("customerDetails", d);
    }

    private Map<String, Object> customerDetails(Sub s) {
        List<Object> accounts = new ArrayList<>();
        // The primary is listed first but not pinned: the app's top bar and super view add it from primaryMsisdn, then the listed pinned numbers (DashboardRepository.buildDashboardItems, PlanRepository).
        accounts.add(account(s, m("nickname", s.nickname.isEmpty() ? s.name : s.nickname, "isPinned", "0", "sortOrder", "0", "isLocked", "0")));
        int pinned = 1;
        for (Map<String, Object> l : s.linked) {
            Sub x = store.sub((String) l.get("msisdn"));
            accounts.add(account(x, l));
            if ("1".equals(l.get("isPinned"))) pinned++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("address", s.address);
        d.put("pinnedAccountsCount", String.valueOf(pinned));
        d.put("associatedMsisdn", s.contactNumber);
        d.put("isFirstTimeLogin", s.firstLogin ? "true" : "false");
        d.put("cnic", s.cnic);
        d.put("dob", s.dob);
        d.put("email", s.email);
        d.put("name", s.name);
        d.put("network", s.network);
        d.put("primaryMsisdn", s.msisdn);
        d.put("subscriberType", s.type);
        d.put("userAccountLists", accounts);
        d.put("verifiedAssociatedMsisdn", s.contactNumber.isEmpty() ? "false" : "true");
        d.put("verifiedEmail", s.emailVerified ? "1" : "0");
        d.put("segmentIds", segments(s));
        d.put("csvSegmentIds", segments(s));
        d.put("token", s.token);
        d.put("subToken", s.subToken);
        d.put("avatar", s.avatar);
        d.put("bannerLink", s.bannerLink);
        d.put("billingAccountId", s.accountId);
        d.put("superAppId", s.superAppId);
        d.put("ownerName", s.name);
        return d;
    }

    private static String segments(Sub s) {
        return s.network.toLowerCase(Locale.ROOT) + "," + s.type;
    }

    private Map<String, Object> account(Sub x, Map<String, Object> link) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("msisdn", x.msisdn);
        a.put("network", x.network);
        a.put("address", x.address);
        a.put("isPinned", link.getOrDefault("isPinned", "0"));
        a.put("subscriberType", x.type);
        a.put("cnic", x.cnic);
        a.put("token", x.token);
        a.put("dob", x.dob);
        a.put("sortOrder", link.getOrDefault("sortOrder", "0"));
        a.put("isLocked", link.getOrDefault("isLocked", "0"));
        a.put("email", x.email);
        a.put("verifiedEmail", x.emailVerified ? "1" : "0");
        a.put("avatar", link.getOrDefault("avatar", x.avatar));
        a.put("csvSegmentIds", segments(x));
        a.put("nickname", link.getOrDefault("nickname", x.name));
        a.put("segmentIds", segments(x));
        a.put("associateNumber", x.contactNumber);
        a.put("ownerName", x.name);
        a.put("bannerLink", x.bannerLink);
        a.put("billingAccountId", x.accountId);
        a.put("customerId", x.superAppId);
        return a;
    }

    // ---------------------------------------------------------------- dashboard

    private static final String[][] HOME_WIDGETS = {
            {"1", "topProfile", "Profile"}, {"2", "balance", "Balance"}, {"3", "remaining_usage_dials", "Remaining usage"},
            {"4", "Specific widget for transactions", "Frequent transactions"}, {"5", "Specific widget for selfcare", "Self care"},
            {"6", "Generic carousel vas-categories", "Categories"}, {"7", "Generic carousel widget-Banner", "Promotions"}};
    private static final String[][] VAS_WIDGETS = {
            {"7", "Generic carousel widget-Banner", "Promotions"}, {"8", "Generic carousel widget-Games", "Games"},
            {"9", "Specific widget for Packages", "Packages"}, {"10", "Generic carousel widget-packages-vas", "Value added services"}};
    // The VAS main screen's page (showingOption "VAS", VasComposables' load): the page's widgets and its services.
    private static final String[][] VAS_PAGE_WIDGETS = {
            {"7", "Generic carousel widget-Banner", "Promotions"}, {"8", "Generic carousel widget-Games", "Games"},
            {"11", "Specific widget for service", "Services"}, {"10", "Generic carousel widget-packages-vas", "Value added services"}};

    private void registerDashboard() {
        on("3scale_widgets/widgets/getWidgets", r -> {
            boolean guest = "true".equalsIgnoreCase(r.h("isGuest")) || user(r) == null;
            String option = r.s("showingOption").toLowerCase(Locale.ROOT);
            Sub s = guest ? null : current(r);
            List<Object> list = new ArrayList<>();
            for (String[] w : option.isEmpty() || option.contains("home") || option.contains("dashboard") ? HOME_WIDGETS
                    : option.equals("vas") ? VAS_PAGE_WIDGETS : VAS_WIDGETS) {
                if (guest && (w[1].equals("topProfile") || w[1].equals("balance") || w[1].equals("remaining_usage_dials") || w[1].contains("transactions")))
                    continue;
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("id", w[0]);
                x.put("widgetType", w[1]);
                x.put("widgetTitle", r.t(w[2], w[2]));
                x.put("widgetHeading", w[1].equals("balance") && s != null && !s.prepaid() ? "Bill" : w[2]);
                x.put("pageTitle", r.t(w[2], w[2]));
                x.put("sortOrder", String.valueOf(list.size() + 1));
                x.put("priority", String.valueOf(list.size() + 1));
                x.put("isActive", "1");
                x.put("showGuest", guest ? "1" : "0");
                x.put("isDefault", "1");
                x.put("widgetsFor", s == null ? "all" : s.network);
                x.put("childNetwork", s == null ? "" : s.network);
                x.put("childType", s == null ? "" : s.type);
                x.put("apiUrl", w[1].startsWith("Generic carousel") ? "3scale_widgets/widgets/getWidgetCarousel" : "");
                x.put("isViewMore", w[1].startsWith("Generic carousel") ? "1" : "0");
                x.put("autoScrollTime", "5");
                x.put("redirectionType", "");
                x.put("deeplinkIdentifier", w[1].contains("Packages") ? "packages" : "");
                x.put("isZeroRated", "0");
                x.put("isBolton", w[1].contains("packages-vas") ? "0" : null);
                x.put("description", w[2]);
                list.add(x);
            }
            return m("widgets", list);
        });
        on("3scale_widgets/widgets/getWidgetCarousel", r -> {
            Sub s = user(r) == null ? null : current(r);
            List<Object> out = new ArrayList<>();
            for (String id : r.s("widgetId").split(",")) {
                if (id.isBlank()) continue;
                out.add(m("widgetId", id.trim(), "widgetDataList", carousel(r, id.trim(), s)));
            }
            return m("genericCarousalList", out);
        });
        on("3scale_widgets/widgets/getWidgetMenu", r -> m("list", menu(r)));
        on("3scale_widgets/widgets/getSelfHelpData", r -> {
            String[][] issues = {{"slow_internet", "Slow internet"}, {"no_signal", "No signal"}, {"balance_deducted", "Balance deducted"}, {"call_drop", "Calls dropping"}};
            List<Object> list = new ArrayList<>();
            for (String[] i : issues)
                list.add(m("identifier", i[0], "name", i[1], "sortOrder", String.valueOf(list.size() + 1), "subCategory", List.of(
                        m("identifier", i[0] + "_restart", "name", "Restart your device", "sortOrder", "1", "subCategory", List.of(
                                m("identifier", i[0] + "_still", "name", "Still not solved after the restart", "sortOrder", "1", "subCategory", List.of(
                                        m("identifier", i[0] + "_data", "name", "Mobile data is on", "sortOrder", "1", "subCategory", List.of(
                                                m("identifier", i[0] + "_reset", "name", "Reset the network settings", "sortOrder", "1", "subCategory", List.of()))))))),
                        m("identifier", i[0] + "_check", "name", "Check your settings", "sortOrder", "2", "subCategory", List.of()))));
            return m("list", list);
        });
        on("3scale_super_overview/superoverview/get", r -> {
            Sub me = me(r);
            List<String> numbers = new ArrayList<>();
            for (Object o : r.list("details")) if (o instanceof Map<?, ?> d && d.get("msisdn") != null) numbers.add(String.valueOf(d.get("msisdn")));
            if (numbers.isEmpty()) {
                numbers.add(me.msisdn);
                for (Map<String, Object> l : me.linked) numbers.add((String) l.get("msisdn"));
            }
            List<Object> list = new ArrayList<>();
            for (String n : numbers) {
                Sub x = owned(me, n, null);
                if (x == null) continue;
                boolean pre = x.prepaid();
                list.add(m("amount", fmt(pre ? x.balance : x.bill), "amountLbl", pre ? r.t("Balance", "بیلنس") : r.t("Bill", "بل"),
                        "dueDate", pre ? "" : x.billDueDate, "dueDateLbl", pre ? "" : r.t("Due date", "آخری تاریخ"),
                        "message", pre ? (x.balance < 50 ? r.t("Low balance", "کم بیلنس") : "") : (x.bill <= 0 ? r.t("Bill paid", "بل ادا ہو گیا") : ""),
                        "msisdn", x.msisdn, "network", x.network, "subscriberType", x.type,
                        "billPaidLbl", !pre && x.bill <= 0 ? r.t("Paid", "ادا شدہ") : ""));
            }
            return m("list", list);
        });
        on("3scale_notification/notification/notificationCount", r -> m("notificationCount", String.valueOf(current(r).unread())));
        on("3scale_notification/notification/notificationHistory", r -> {
            Sub s = current(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : s.notifications) list.add(new LinkedHashMap<>(n));
            for (Map<String, Object> n : s.notifications) n.put("status", "r");
            return m("notificationHistoryLists", list, "list", list);
        });
        for (String op : new String[]{"bridavex", "acmetel", "alphanet", "betacell"})
            on("3scale_dashboard/dashboard/get/" + op, r -> mobileUsage(r, kind(r, current(r), Kind.MOBILE)));
        on("3scale_dashboard/dashboard/get/ptcl", r -> fixedUsage(r, kind(r, target(r, "billingAccountId", "accountId"), Kind.FIXED)));
        on("3scale_general/general/screenOverlay", r -> {
            Sub s = user(r) == null ? null : current(r);
            if (s == null || s.overlaySeen) return m("screenOverlay", null);
            s.overlaySeen = true;
            Offer o = bestOffer(s);
            if (o == null) return m("screenOverlay", null);
            return m("screenOverlay", m("identifier", "overlay_" + o.id, "name", o.name, "offerId", o.id,
                    "headingText", r.t("Special offer", "خصوصی پیشکش"), "descriptionText", o.name + " - Rs. " + fmt(o.price),
                    "buttonText", r.t("Subscribe", "سبسکرائب"), "image", img(r, "overlay_" + o.id), "deeplinkIdentifier", "packages",
                    "redirectionType", "1", "maxAppVisits", "1", "maxPageVisits", "1", "priority", "1", "status", "1",
                    "screenType", "dashboard", "screenOverlayFor", r.s("identifier").isEmpty() ? "dashboard" : r.s("identifier"), "visibleToGuest", "0", "childNetwork", s.network,
                    "childSubscriberType", s.type, "buttonBackgroundColor", "#0A7CFF", "buttonTextColor", "#FFFFFF",
                    "headingTextColor", "#000000", "descriptionTextColor", "#333333", "isZeroRated", "0"));
        });
        on("3scale_general/general/get/adMobContent", r -> {
            List<Object> ads = new ArrayList<>();
            // The help screen's native slot is on (its unit named after the screen); the others are off.
            for (String screen : new String[]{"dashboard", "offers", "rewards", "help_and_support"}) {
                String on = String.valueOf(screen.equals("help_and_support"));
                ads.add(m("screenName", screen, "native", List.of(m("isEnabled", on, "sortOrder", "1", "id", on.equals("true") ? "native_" + screen : "", "type", "small")),
                        "interstitial", m("isEnabled", "false", "id", ""), "banner", m("isEnabled", "false", "id", "", "position", "bottom", "height", "50")));
            }
            return m("ads", ads);
        });
        on("3scale_general/general/customizeDashboardWallpapers", r -> {
            String id = r.s("identifier");
            if (id.isEmpty()) id = "dashboard";
            List<Object> images = new ArrayList<>();
            for (int i = 1; i <= 4; i++) images.add(img(r, "wallpaper_" + id + "_" + i));
            return m("inAppTutorials", m("identifier", id, "images", images));
        });
    }

    private static Sub kind(Req r, Sub s, Kind k) {
        if (s.kind != k) throw new Fail("400", k == Kind.FIXED ? r.t("This is not a fixed-line account.", "یہ فکسڈ لائن اکاؤنٹ نہیں ہے۔")
                : r.t("This is not a mobile number.", "یہ موبائل نمبر نہیں ہے۔"));
        return s;
    }

    private List<Object> carousel(Req r, String widgetId, Sub s) {
        List<Object> items = new ArrayList<>();
        switch (widgetId) {
            case "6" -> {
                List<String> seen = new ArrayList<>();
                for (Offer o : store.offers) {
                    if (o.kind.equals("plan") || o.kind.equals("lbs") || seen.contains(o.category) || (s != null && !o.network.equals(s.network))) continue;
                    seen.add(o.category);
                    items.add(carouselItem(r, "category_" + o.category, o.category, "", "packages", items.size()));
                }
            }
            case "11" -> {
                // The subscriber's network's value-added services; redirection 10 opens the offer named (its details and Subscribe).
                for (Offer o : store.offers) {
                    if (!o.kind.equals("vas") || (s != null && !o.network.equals(s.network))) continue;
                    Map<String, Object> it = carouselItem(r, "offer_" + o.id, o.name, o.category + ": Rs. " + fmt(o.price) + " / " + o.days + " days",
                            o.id, items.size());
                    it.put("redirectionType", "10");
                    items.add(it);
                }
            }
            case "8" -> {
                for (String g : new String[]{"Cricket Run", "Puzzle Quest", "Spin the Wheel"})
                    items.add(carouselItem(r, "game_" + g.hashCode(), g, "Play and win rewards", "spin_wheel", items.size()));
            }
            default -> {
                for (Offer o : store.offers) {
                    if (!o.kind.equals("bundle") && !o.kind.equals("bolton") || (s != null && !o.network.equals(s.network))) continue;
                    Map<String, Object> it = carouselItem(r, "offer_" + o.id, o.name, "Rs. " + fmt(o.price) + " / " + o.days + " days", "packages", items.size());
                    it.put("deeplinkParams", o.id);
                    it.put("validity", o.days + " days");
                    items.add(it);
                    if (items.size() == 4) break;
                }
            }
        }
        return items;
    }

    private static Map<String, Object> carouselItem(Req r, String image, String title, String description, String deeplink, int i) {
        return m("title", title, "description", description, "mainImage", img(r, image), "smallImage", img(r, image + "_s"),
                "deeplinkIdentifier", deeplink, "deeplinkParams", "", "deeplinkUrl", "", "redirectionType", "1",
                "webUrl", "", "buttonText", r.t("View", "دیکھیں"), "sortOrder", String.valueOf(i + 1), "priority", String.valueOf(i + 1),
                "isZeroRated", "0", "pageTitle", title, "pageDescription", description, "partnerId", "", "dialerCode", "",
                "vasType", "", "vasLabel", "", "validity", "", "adType", "",
                "buttonSelectColor", "#0A7CFF", "buttonUnselectColor", "#FFFFFF", "buttonSelectTextColor", "#FFFFFF",
                "buttonUnselectTextColor", "#0A7CFF", "buttonSelectBorderColor", "#0A7CFF", "buttonUnselectBorderColor", "#0A7CFF");
    }

    private static final String[][] MENU = {
            {"packages", "Packages"}, {"recharge", "Recharge"}, {"paybill", "Pay bill"}, {"usagehistory", "Usage history"},
            {"mysubscriptions", "My subscriptions"}, {"rewards", "Rewards"}, {"daily_reward", "Daily reward"}, {"shop", "Shop"},
            {"managefavourites", "Favourites"}, {"fnf", "Friends and family"}, {"complaints", "Complaints"}, {"storelocator", "Store locator"},
            {"provision_settings", "Provisioning settings"}, {"help", "Help and support"}, {"settings", "Settings"}};

    private List<Object> menu(Req r) {
        Sub s = user(r) == null ? null : current(r);
        String userType = r.s("userType");
        List<Object> list = new ArrayList<>();
        for (String[] e : MENU) {
            if (s != null && s.kind == Kind.FIXED && (e[0].equals("recharge") || e[0].equals("fnf"))) continue;
            if (s != null && s.kind == Kind.MOBILE && s.prepaid() && e[0].equals("paybill")) continue;
            if (s == null && (e[0].equals("usagehistory") || e[0].equals("mysubscriptions") || e[0].equals("fnf"))) continue;
            Map<String, Object> x = menuEntry();
            x.put("identifier", e[0]);
            x.put("deeplinkIdentifier", e[0]);
            x.put("tileName", e[1]);
            x.put("tileIcon", img(r, "menu_" + e[0]));
            x.put("sideMenuIcon", img(r, "side_" + e[0]));
            x.put("sortOrder", String.valueOf(list.size() + 1));
            x.put("showingOption", "home");
            x.put("userType", userType.isEmpty() ? (s == null ? "guest" : s.type) : userType);
            x.put("redirectionType", "deeplink");
            x.put("isNew", "0");
            x.put("isPaid", "0");
            x.put("isZeroRated", "0");
            x.put("isDisclaimerShow", "0");
            x.put("showNotificationsCount", e[0].equals("complaints") ? "1" : "0");
            x.put("notificationCount", s == null || !e[0].equals("complaints") ? "0" : String.valueOf(s.complaints.size()));
            x.put("parentMenu", "");
            x.put("childMenu", e[0].equals("settings") && s != null && s.kind == Kind.MOBILE ? settingsMenu() : e[0].equals("shop") ? shopMenu() : List.of());
            list.add(x);
        }
        // The bottom bar's tabs (showingOption "7"); the Menu tab holds the entries above as its children.
        List<Object> children = new ArrayList<>(list);
        for (String[] t : TABS) {
            Map<String, Object> x = menuEntry();
            x.put("identifier", t[0]);
            x.put("tileName", t[1]);
            x.put("tileIcon", img(r, "tab_" + t[0]));
            x.put("sortOrder", String.valueOf(list.size() + 1));
            x.put("showingOption", "7");
            x.put("childMenu", t[0].equals("menu") ? children : List.of());
            list.add(x);
        }
        return list;
    }

    /** The settings entry's children: the provisioning settings, whose children are its options (access level, PIN/PUK codes), then the app and privacy settings. */
    /** The shop entry's children: the cities (menuCategory "11") and areas ("12") the shop delivers to, in sort order. */
    private static List<Object> shopMenu() {
        List<Object> list = new ArrayList<>();
        for (String[] o : new String[][]{{"Islamabad", "11"}, {"Lahore", "11"}, {"Karachi", "11"}, {"F-7 Markaz", "12"}, {"Gulberg", "12"}}) {
            Map<String, Object> x = menuEntry();
            x.put("identifier", o[0].toLowerCase().replace(' ', '_'));
            x.put("tileName", o[0]);
            x.put("menuCategory", o[1]);
            x.put("sortOrder", String.valueOf(list.size() + 1));
            x.put("showingOption", "shop");
            list.add(x);
        }
        return list;
    }

    private static List<Object> settingsMenu() {
        List<Object> options = new ArrayList<>();
        for (String[] o : new String[][]{{"accesslevel", "Access level"}, {"pinpukcode", "PIN/PUK code"}, {"priceplan", "Price plan"}, {"creditlmit", "Credit limit"}}) {
            Map<String, Object> x = menuEntry();
            x.put("identifier", o[0]);
            x.put("tileName", o[1]);
            x.put("sortOrder", String.valueOf(options.size() + 1));
            x.put("showingOption", "settings");
            options.add(x);
        }
        Map<String, Object> provision = menuEntry();
        provision.put("identifier", "provisionsettings");
        provision.put("tileName", "Provisioning settings");
        provision.put("sortOrder", "1");
        provision.put("showingOption", "settings");
        provision.put("childMenu", options);
        List<Object> list = new ArrayList<>(List.of(provision));
        for (String[] o : new String[][]{{"applanguage", "App language"}, {"notificationsettings", "Notifications"}, {"biometriclogin", "Biometric log-in"},
                {"privacypolicy", "Privacy policy"}, {"termsandconditions", "Terms and conditions"}, {"customizedashboard", "Customize dashboard"}}) {
            Map<String, Object> x = menuEntry();
            x.put("identifier", o[0]);
            x.put("tileName", o[1]);
            x.put("sortOrder", String.valueOf(list.size() + 1));
            x.put("showingOption", "settings");
            list.add(x);
        }
        return list;
    }

    private static final String[][] TABS = {{"home", "Home"}, {"payments", "Payments"}, {"shop", "Shop"}, {"help", "Help"}, {"menu", "Menu"}};

    /** A menu entry with every key the app's ChildMenuResponse requires, each null until set. */
    private static Map<String, Object> menuEntry() {
        Map<String, Object> x = new LinkedHashMap<>();
        for (String k : ("childMenu sideMenuIcon parentMenu zeroRatedPageTitle disclaimerTitle disclaimerNegativeButton isDisclaimerShow "
                + "tileNameTextColor dialerCode isZeroRated identifier id disclaimerPositiveButton showingOption whatsNewIcon notificationCount "
                + "redirectionType featureDescription zeroRatedPageDescription sideMenuWhatsNewIcon isNew showNotificationsCount additionalIcon "
                + "tileName isPaid tileIcon sideMenuIconAdditional webUrl sortOrder featureDescriptionTextColor userType disclaimerDescription "
                + "loa deeplinkIdentifier deeplinkParams menuCategory").split(" ")) x.put(k, null);
        return x;
    }

    private static Map<String, Object> bucket(String type, String title, Bucket b, int order) {
        return m("type", type, "title", title, "total", fmt(b.total), "totalUnit", b.unit, "remaining", fmt(Math.max(0, b.remaining)),
                "remainingUnit", b.unit, "isUnlimited", "false", "sortOrder", String.valueOf(order), "tvInstalmentLabel", "", "tvInstalmentCount", "");
    }

    private static final String[][] BUCKET_TITLES = {{"data", "Data"}, {"onnet", "On-net minutes"}, {"offnet", "Off-net minutes"}, {"sms", "SMS"}, {"social", "Social data"}};

    private Object mobileUsage(Req r, Sub s) {
        List<Object> usage = new ArrayList<>();
        for (String[] t : BUCKET_TITLES) if (s.buckets.containsKey(t[0])) usage.add(bucket(t[0], t[1], s.buckets.get(t[0]), usage.size() + 1));
        String expiry = LocalDate.now().plusDays(30).format(Store.DAY);
        for (Map<String, Object> sub : s.subscriptions) expiry = String.valueOf(sub.get("expiry"));
        return m("cumulativeUsage", usage, "usageTitle", r.t("Remaining usage", "باقی استعمال"),
                "balanceDetails", s.prepaid()
                        ? m("balance", fmt(s.balance), "expiry", expiry, "expiryLabel", r.t("Valid till", "میعاد"))
                        : m("balance", fmt(s.bill), "expiry", s.billDueDate, "expiryLabel", r.t("Due date", "آخری تاریخ")),
                "packageName", s.packageName, "uadvanceThresholdLimit", "50", "isLoyaltyPoints", s.loyaltyPoints > 0 ? "true" : "false");
    }

    private Object fixedUsage(Req r, Sub s) {
        List<Object> internet = new ArrayList<>(), voice = new ArrayList<>();
        if (s.buckets.containsKey("data")) internet.add(bucket("data", "Internet", s.buckets.get("data"), 1));
        if (s.buckets.containsKey("onnet")) voice.add(bucket("onnet", "Local calls", s.buckets.get("onnet"), 1));
        return m("usageTitle", r.t("Remaining usage", "باقی استعمال"),
                "usageTabs", List.of(m("tabTitle", "Internet", "tabId", "1", "cumulativeUsage", internet, "sortOrder", "1"),
                        m("tabTitle", "Voice", "tabId", "2", "cumulativeUsage", voice, "sortOrder", "2")),
                "balanceDetails", m("balance", fmt(s.bill), "expiry", s.billDueDate, "expiryLabel", r.t("Due date", "آخری تاریخ")),
                "packageName", s.packageName, "speedValue", s.packageName.replaceAll("[^0-9]", "") + " Mbps",
                "isLoyaltyPoints", s.loyaltyPoints > 0 ? "true" : "false");
    }

    // ---------------------------------------------------------------- usage history

    private static final int[] USAGE_DAYS = {7, 15, 30};

    /**
     * The usage history of the number asked for, over the days its filter identifier names (7 when none): the calls
     * made in that window (on-net and off-net, as callSummary dates them), what its SMS and data buckets have used, and what it paid in that window (bundles and services
     * subscribed, the rest of its payments from balance). A fixed line gets its bill split by what is subscribed.
     */
    private Object usageHistory(Req r) {
        Sub s = target(r, "msisdn");
        int days = USAGE_DAYS[0];
        for (int d : USAGE_DAYS) if (String.valueOf(d).equals(r.s("identifier"))) days = d;
        long from = LocalDate.now().minusDays(days - 1).toEpochDay();
        List<Object> offers = new ArrayList<>();
        double offersAmount = 0, vas = 0, bolton = 0, other = 0;
        for (Map<String, Object> t : s.transactions) {
            if (((Number) t.get("epochDay")).longValue() < from || !s.msisdn.equals(t.get("msisdn"))) continue;
            double a = Double.parseDouble(String.valueOf(t.get("amount")));
            if ("bundle".equals(t.get("category"))) {
                offersAmount += a;
                Offer o = null;
                for (Offer x : store.offers) if (x.id.equals(t.get("offerId"))) o = x;
                if (o != null && o.kind.equals("vas")) vas += a;
                else if (o != null && o.kind.equals("bolton")) bolton += a;
                offers.add(record(String.valueOf(t.get("date")), o == null ? String.valueOf(t.get("offerId")) : o.name, fmt(a), "offer"));
            } else if ("balance".equals(t.get("transactionMode"))) other += a;
        }
        double onnet = calledSince(s, "onnet", from), offnet = calledSince(s, "offnet", from), sms = used(s, "sms"), data = used(s, "data") + used(s, "social");
        Map<String, Object> calls = m("totalCalls", m("records", new ArrayList<>(), "details", detail(r.t("Total calls", "کل کالز"), onnet + offnet, "Mins"), "label", r.t("Calls", "کالز")),
                "onNet", detail(r.t("On-net", "آن نیٹ"), onnet, "Mins"), "offNet", detail(r.t("Off-net", "آف نیٹ"), offnet, "Mins"), "label", r.t("Calls", "کالز"));
        if (s.kind == Kind.FIXED) {
            double telephone = Math.max(0, s.bill - vas - bolton);
            return m("ptclUsageHistory", m("billDetails", m("totalBillValue", fmt(s.bill), "aditionalChargesValue", "0", "bundleLabel", r.t("Bundles", "بنڈلز"),
                            "vasValue", fmt(vas), "bundleValue", fmt(bolton), "vasLabel", r.t("Services", "سروسز"), "totalBillLabel", r.t("Total bill", "کل بل"),
                            "telephoneLabel", r.t("Telephone", "ٹیلیفون"), "telephoneValue", fmt(telephone), "aditionalChargesLabel", r.t("Additional charges", "اضافی چارجز"),
                            "tvValue", "0", "discountLabel", r.t("Discount", "رعایت"), "tvLabel", r.t("TV", "ٹی وی"), "discountValue", "0", "billDetailLabel", r.t("Bill details", "بل کی تفصیل")),
                    "calls", calls), "bridavexUsageHistory", null);
        }
        return m("ptclUsageHistory", null, "bridavexUsageHistory", m(
                "offers", m("totalDetails", m("records", offers, "details", detail(r.t("Offers", "آفرز"), offers.size(), ""), "label", r.t("Offers", "آفرز")), "label", r.t("Offers", "آفرز")),
                "sms", m("totalDetails", m("records", new ArrayList<>(), "details", detail(r.t("SMS", "ایس ایم ایس"), sms, "SMS"), "label", r.t("SMS", "ایس ایم ایس")), "label", r.t("SMS", "ایس ایم ایس")),
                "data", m("totalDetails", m("records", new ArrayList<>(), "details", detail(r.t("Data", "ڈیٹا"), data, "MB"), "label", r.t("Data", "ڈیٹا")), "label", r.t("Data", "ڈیٹا")),
                "calls", calls,
                "all", m("smsTotalAmountLabel", r.t("SMS", "ایس ایم ایس"), "callTotalAmountLabel", r.t("Calls", "کالز"), "offersTotalAmountLabel", r.t("Offers", "آفرز"),
                        "dataTotalAmount", "0", "offersTotalAmount", fmt(offersAmount), "dataTotalAmountLabel", r.t("Data", "ڈیٹا"),
                        "balanceUsedLabel", r.t("Balance used", "استعمال شدہ بیلنس"), "balanceUsedTax", "0", "smsTotalAmount", "0", "callTotalAmount", "0",
                        "balanceUsed", fmt(offersAmount + other), "label", r.t("Last " + days + " days", "پچھلے " + days + " دن"))));
    }

    /**
     * The call summary of the number asked for: its calls, newest first, the minutes its on-net and off-net buckets
     * have used split into calls of up to 9 minutes, to parties and on days derived from the number.
     */
    private Object callSummary(Req r) {
        Sub s = target(r, "msisdn");
        List<Object> items = new ArrayList<>();
        calls(s, (bucket, i, minutes) -> {
            String party = String.format(Locale.ROOT, "03%09d", (s.h + 7919L * (i % 5)) % 1_000_000_000L);
            items.add(m("number", party, "dateTime", LocalDate.now().minusDays(i % 30).toString(), "duration", String.valueOf(minutes),
                    "type", bucket.equals("onnet") ? r.t("On-net", "آن نیٹ") : r.t("Off-net", "آف نیٹ")));
        });
        items.sort((a, b) -> String.valueOf(((Map<?, ?>) b).get("dateTime")).compareTo(String.valueOf(((Map<?, ?>) a).get("dateTime"))));
        return m("items", items);
    }

    /** Minutes of the bucket's calls made on or after the given day, the calls as callSummary lists and dates them. */
    private static double calledSince(Sub s, String bucket, long fromEpochDay) {
        double[] minutesSince = {0};
        calls(s, (b, i, minutes) -> {
            if (b.equals(bucket) && LocalDate.now().minusDays(i % 30).toEpochDay() >= fromEpochDay) minutesSince[0] += minutes;
        });
        return minutesSince[0];
    }

    private interface CallSink { void call(String bucket, int i, long minutes); }

    /** The number's calls: each of its on-net and off-net buckets' used minutes split into calls of up to 9 minutes; i counts them (call i is dated i % 30 days back). */
    private static void calls(Sub s, CallSink sink) {
        int i = 0;
        for (String bucket : new String[]{"onnet", "offnet"}) {
            long left = Math.round(used(s, bucket));
            while (left > 0) {
                long minutes = Math.min(left, 1 + (s.h + i * 7) % 9);
                left -= minutes;
                sink.call(bucket, i++, minutes);
            }
        }
    }

    private static double used(Sub s, String bucket) {
        Store.Bucket b = s.buckets.get(bucket);
        return b == null ? 0 : b.total - b.remaining;
    }

    private static Map<String, Object> detail(String label, double value, String unit) {
        return m("unit", unit, "label", label, "value", fmt(value));
    }

    private static Map<String, Object> record(String date, String name, String cost, String type) {
        return m("dateTime", date, "duration", null, "cost", cost, "name", name, "type", type, "data", null, "sms", null,
                "callTime", null, "callRecordTime", null, "smsRecordTime", null, "dataRecordTime", null);
    }

    // ---------------------------------------------------------------- tax certificate

    /** First day of the fiscal year (July to June) that holds the given day. */
    private static LocalDate fiscalStart(LocalDate d) {
        return LocalDate.of(d.getMonthValue() >= 7 ? d.getYear() : d.getYear() - 1, 7, 1);
    }

    private static String fiscalName(LocalDate start) {
        return start.getYear() + "-" + (start.getYear() + 1);
    }

    /**
     * The tax certificate's filters: the months of a fiscal year (July first) and, per fiscal year from the one two
     * years before the current one up to the current one, the months of it that have begun.
     */
    private Object taxCertificateFilters(Req r) {
        LocalDate now = LocalDate.now(), current = fiscalStart(now);
        List<Object> months = new ArrayList<>(), years = new ArrayList<>();
        for (int i = 0; i < 12; i++) months.add(monthItem(r, current.plusMonths(i)));
        for (int y = 2; y >= 0; y--) {
            LocalDate start = current.minusYears(y);
            List<Object> begun = new ArrayList<>();
            for (int i = 0; i < 12 && !start.plusMonths(i).isAfter(now); i++) begun.add(monthItem(r, start.plusMonths(i)));
            years.add(m("years", fiscalName(start), "months", begun));
        }
        return m("years", fiscalName(current), "fiscalYears", fiscalName(current.minusYears(2)) + " - " + fiscalName(current),
                "identifier", null, "months", months, "list", years);
    }

    private static Map<String, Object> monthItem(Req r, LocalDate d) {
        String en = d.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH);
        return m("identifier", String.format("%02d", d.getMonthValue()), "value", r.ur() ? d.getMonth().getDisplayName(java.time.format.TextStyle.FULL, new Locale("ur")) : en);
    }

    /**
     * The tax certificate of the number in use over the fiscal year and months asked for (a whole fiscal year when
     * no months are given): its payments in that window and the withholding tax they carry
     * ({@code backend.withholdingTaxPercent} of the amount before tax), as a one-page PDF (Base64).
     */
    private Object taxCertificate(Req r) {
        Sub s = current(r);
        String year = r.s("year");
        if (!year.matches("\\d{4}-\\d{4}")) throw new Fail("508", r.t("Please choose a fiscal year.", "مالی سال منتخب کریں۔"));
        LocalDate fy = LocalDate.of(Integer.parseInt(year.substring(0, 4)), 7, 1);
        LocalDate from = r.s("startMonth").isEmpty() ? fy : fiscalMonth(fy, Integer.parseInt(r.s("startMonth")));
        LocalDate to = (r.s("endMonth").isEmpty() ? fy.plusMonths(11) : fiscalMonth(fy, Integer.parseInt(r.s("endMonth")))).plusMonths(1).minusDays(1);
        if (to.isBefore(from)) throw new Fail("508", r.t("The end month comes before the start month.", "آخری مہینہ پہلے مہینے سے پہلے ہے۔"));
        double paid = 0, rate = settings.withholdingTaxPercent;
        int count = 0;
        for (Map<String, Object> t : s.transactions) {
            LocalDate d = LocalDate.ofEpochDay(((Number) t.get("epochDay")).longValue());
            if (d.isBefore(from) || d.isAfter(to)) continue;
            paid += Double.parseDouble(String.valueOf(t.get("amount")));
            count++;
        }
        double tax = paid * rate / (100 + rate);
        return m("dalmeRaPdf", pdf("Withholding tax certificate, number " + s.msisdn + ", " + from + " to " + to + " (fiscal year " + year + "): "
                + count + " payments, total " + fmt(paid) + ", tax withheld (" + fmt(rate) + "%) " + fmt(Math.round(tax * 100) / 100.0)));
    }

    private static LocalDate fiscalMonth(LocalDate fy, int month) {
        return LocalDate.of(month >= 7 ? fy.getYear() : fy.getYear() + 1, month, 1);
    }

    // ---------------------------------------------------------------- offers and subscriptions

    private Offer bestOffer(Sub s) {
        Offer best = null;
        for (Offer o : store.offers)
            if (o.network.equals(s.network) && o.kind.equals("bundle") && (!s.prepaid() || o.price <= s.balance) && (best == null || o.price > best.price))
                best = o;
        return best;
    }

    private static final String[][] RES = {{"data", "Data", "MB"}, {"onnet", "On-net", "Mins"}, {"offnet", "Off-net", "Mins"}, {"sms", "SMS", "SMS"}, {"social", "Social", "MB"}};

    private Map<String, Object> offerJson(Req r, Offer o, int order) {
        List<Object> res = new ArrayList<>();
        for (String[] k : RES) {
            double v = o.res.getOrDefault(k[0], 0.0);
            if (v > 0) res.add(m("key", k[0], "label", k[1], "value", fmt(v), "unit", k[2], "sortOrder", String.valueOf(res.size() + 1)));
        }
        res.add(m("key", "validity", "label", r.t("Validity", "میعاد"), "value", String.valueOf(o.days), "unit", "Days", "sortOrder", String.valueOf(res.size() + 1)));
        Map<String, Object> x = new LinkedHashMap<>();
        x.put("id", o.id);
        x.put("sku", "SKU-" + o.id);
        x.put("name", o.name);
        x.put("price", fmt(o.price));
        x.put("service", o.kind);
        x.put("categoryIds", categoryId(o.category));
        x.put("sortOrder", String.valueOf(order));
        x.put("details", o.name + ": Rs. " + fmt(o.price) + (o.days > 0 ? ", valid for " + o.days + " days" : ""));
        x.put("iconImages", List.of(m("key", "small", "label", o.name, "value", img(null == r ? null : r, "offer_" + o.id))));
        x.put("resources", res);
        x.put("attributes", m("paidOffer", "0", "pointsBasedOffer", "0", "currencyAmount", fmt(o.price), "balancePrice", fmt(o.price), "validity", o.days > 0 ? o.days + " Days" : ""));
        if (o.kind.equals("unica")) ((Map<String, Object>) x.get("attributes")).putAll(unicaCodes(o));
        if (o.kind.equals("unica")) x.put("exclusiveTag", m("tagText", r.t("Only for you", "صرف آپ کے لیے"), "tagColor", "#E4007C"));
        if (o.kind.equals("vas")) ((Map<String, Object>) x.get("attributes")).putAll(m("identifier", o.id, "ecareNameEn", o.name, "ecareNameUr", o.name));
        // A device's shop category (accountOwner), which its details' Add to cart sends as the cart line's category and the
        // cart's Checkout keys on (Telephone, handsets, blaze, wifiextenders).
        if (o.kind.equals("device")) ((Map<String, Object>) x.get("attributes")).put("accountOwner", o.name.startsWith("Wi-Fi") ? "wifiextenders" : "handsets");
        x.put("addons", List.of());
        x.put("vasOffersList", List.of());
        return x;
    }

    /**
     * The price plans of a postpaid number's network (identifier "priceplan"): each plan's attributes hold its rental
     * and allowances as "title:amount:unit" (planInfo's columns) and, in accountName, the SKUs a number on it may change to.
     */
    private Object pricePlans(Req r, Sub s) {
        if (s.prepaid()) throw new Fail("400", r.t("Price plans are for postpaid numbers.", "پرائس پلان پوسٹ پیڈ نمبروں کے لیے ہیں۔"));
        Map<String, Object> listing = (Map<String, Object>) listing(r, s, o -> o.kind.equals("plan"));
        StringBuilder skus = new StringBuilder();
        for (Offer o : store.offers) if (o.kind.equals("plan") && o.network.equals(s.network)) skus.append(skus.length() == 0 ? "" : ",").append("SKU-").append(o.id);
        for (Object l : (List<Object>) listing.get("offersListings"))
            for (Object x : (List<Object>) ((Map<String, Object>) l).get("offers")) {
                Map<String, Object> a = (Map<String, Object>) ((Map<String, Object>) x).get("attributes");
                Offer o = store.offer((String) ((Map<String, Object>) x).get("id"));
                a.put("accountName", skus.toString());
                // the rental, then the call, SMS and data rates beyond the allowances: a dearer plan charges less per unit
                double cut = o.price / 3000;
                a.put("wholesale1", "Monthly rental:" + fmt(o.price) + ":/month");
                a.put("retail1", "On-net:" + fmt(1.0 - cut) + ":/min");
                a.put("onFarm1", "Off-net:" + fmt(2.0 - cut) + ":/min");
                a.put("wholesale2", "SMS:" + fmt(1.0 - cut) + ":/SMS");
                a.put("retail2", "Data:" + fmt(0.5 - cut / 4) + ":/MB");
                a.put("onFarm2", "Credit limit:" + fmt(o.price * 3) + ":");
            }
        return listing;
    }

    private static String categoryId(String category) {
        return String.valueOf(Math.abs(category.hashCode()) % 1000);
    }

    /** Offers of the caller's network grouped into categories (GetOfferListingResponse). */
    private Object listing(Req r, Sub s, java.util.function.Predicate<Offer> which) {
        Map<String, List<Object>> byCat = new LinkedHashMap<>();
        for (Offer o : store.offers)
            if ((s == null || o.network.equals(s.network)) && which.test(o))
                byCat.computeIfAbsent(o.category, k -> new ArrayList<>()).add(offerJson(r, o, byCat.getOrDefault(o.category, List.of()).size() + 1));
        List<Object> cats = new ArrayList<>(), listings = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCat.entrySet()) {
            String order = String.valueOf(cats.size() + 1);
            cats.add(m("sortOrder", order, "categoryName", e.getKey(), "categoryId", categoryId(e.getKey())));
            listings.add(m("sortOrder", order, "categoryName", e.getKey(), "categoryId", categoryId(e.getKey()), "visible", "1",
                    "offers", e.getValue(), "offerListing", List.of(), "countryListing", List.of()));
        }
        return m("categorySortOrder", cats, "offersListings", listings);
    }

    /** The location-based offers (getOffersListing, identifier "lbs"): the caller's network's, by province, each with its city. */
    @SuppressWarnings("unchecked")
    private Object lbsListing(Req r) {
        Map<String, Object> out = (Map<String, Object>) listing(r, optionalCurrent(r), o -> o.kind.equals("lbs"));
        for (Object l : (List<Object>) out.get("offersListings"))
            for (Object x : (List<Object>) ((Map<String, Object>) l).get("offers"))
                ((Map<String, Object>) ((Map<String, Object>) x).get("attributes")).put("city", store.offer((String) ((Map<String, Object>) x).get("id")).city);
        return out;
    }

    /** The family offers; the one the caller's family has carries selectionFlag and manageFlag "1" (the app then offers to manage it). */
    @SuppressWarnings("unchecked")
    private Object familyListing(Req r) {
        Map<String, Object> out = (Map<String, Object>) listing(r, null, o -> o.kind.equals("ixvezo"));
        Sub s = optionalCurrent(r);
        if (s == null) return out;
        for (Object l : (List<Object>) out.get("offersListings"))
            for (Object x : (List<Object>) ((Map<String, Object>) l).get("offers")) {
                Object id = ((Map<String, Object>) x).get("id");
                if (s.subscriptions.stream().anyMatch(y -> id.equals(y.get("id")))) {
                    Map<String, Object> a = (Map<String, Object>) ((Map<String, Object>) x).get("attributes");
                    a.put("selectionFlag", "1");
                    a.put("manageFlag", "1");
                }
            }
        return out;
    }

    /**
     * The Blaze catalogue (shop/catalogue, identifier "blaze"): the Blaze devices, each with the Blaze packages as its
     * add-ons (AddonListItemResponse's keys) and "blaze" as its shop category (accountOwner).
     */
    @SuppressWarnings("unchecked")
    private Object blazeListing(Req r) {
        Map<String, Object> out = (Map<String, Object>) listing(r, null, o -> o.kind.equals("blaze"));
        List<Object> addons = new ArrayList<>();
        for (Offer o : store.offers)
            if (o.kind.equals("blazepack")) {
                Map<String, Object> a = offerJson(r, o, addons.size() + 1);
                a.put("iconImages", List.of(img(r, "offer_" + o.id)));
                a.put("resources", List.of(fmt(o.res.getOrDefault("data", 0.0) / 1024) + " GB", o.days + " Days"));
                a.remove("addons");
                a.remove("vasOffersList");
                addons.add(a);
            }
        for (Object l : (List<Object>) out.get("offersListings"))
            for (Object x : (List<Object>) ((Map<String, Object>) l).get("offers")) {
                ((Map<String, Object>) ((Map<String, Object>) x).get("attributes")).put("accountOwner", "blaze");
                ((Map<String, Object>) x).put("addons", addons);
            }
        return out;
    }

    /** The fixed-line connection's packages (shop/catalogue, identifier "fiber" or "copper"): the shop's Flash Fiber offers, each with the PTCL boltons as its add-ons. */
    @SuppressWarnings("unchecked")
    private Object connectionListing(Req r) {
        Map<String, Object> out = (Map<String, Object>) listing(r, null, o -> o.kind.equals("shop"));
        List<Object> addons = new ArrayList<>();
        for (Offer o : store.offers)
            if (o.kind.equals("bolton") && o.network.equals("PTCL")) {
                Map<String, Object> a = offerJson(r, o, addons.size() + 1);
                a.put("iconImages", List.of(img(r, "offer_" + o.id)));
                a.put("resources", List.of(o.days + " Days"));
                a.remove("addons");
                a.remove("vasOffersList");
                addons.add(a);
            }
        for (Object l : (List<Object>) out.get("offersListings"))
            for (Object x : (List<Object>) ((Map<String, Object>) l).get("offers")) ((Map<String, Object>) x).put("addons", addons);
        return out;
    }

    private Sub optionalCurrent(Req r) {
        return user(r) == null ? null : current(r);
    }

    private Offer offerFrom(Req r) {
        String id = r.s("offerId", "productId", "apId", "vasId", "id", "identifier", "offerUssdId", "partNumber", "name", "bundleName");
        Offer o = store.offer(id);
        if (o == null) throw new Fail("404", r.t("This offer is not available.", "یہ پیشکش دستیاب نہیں ہے۔"));
        return o;
    }

    /** Charges the account (balance for prepaid, bill otherwise), adds the resources and records it. */
    private Map<String, Object> subscribe(Req r, Sub s, String name, double price, int days, Map<String, Double> res, String offerId, String kind) {
        if (s.prepaid() && s.balance < price)
            throw new Fail("402", r.t("Insufficient balance. Please recharge and try again.", "ناکافی بیلنس۔ ری چارج کر کے دوبارہ کوشش کریں۔"));
        if (s.prepaid()) s.balance -= price;
        else s.bill += price;
        String tx = store.nextId("TRX");
        s.activate(offerId, name, price, days, res, kind, tx, s.prepaid() ? "balance" : "bill");
        s.loyaltyPoints += (int) (price / 10);
        s.pointsHistory.add(m("kind", "earned", "time", pointsTime(), "desc", name, "points", String.valueOf((int) (price / 10))));
        s.notify(r.t("Subscription successful", "سبسکرپشن کامیاب"), name + " has been activated on " + s.msisdn + ".");
        List<Object> receipt = new ArrayList<>();
        receipt.add(m("name", name, "price", fmt(price), "order", "1"));
        return m("status", "true", "transactionId", tx, "time", Store.now(), "date", Store.today(),
                "receiptProductResponses", receipt, "productName", name, "productPrice", fmt(price), "totalAmount", fmt(price));
    }

    private Object unsubscribe(Req r, Sub s, String id) {
        boolean removed = s.subscriptions.removeIf(x -> id.equals(x.get("id")) || id.equals(x.get("transactionId")));
        if (!removed) throw new Fail("404", r.t("You are not subscribed to this offer.", "آپ نے یہ پیشکش سبسکرائب نہیں کی۔"));
        s.notify(r.t("Unsubscribed", "ان سبسکرائب"), "Your subscription has been removed from " + s.msisdn + ".");
        return m("status", "true", "data", null);
    }

    private List<Object> subscribedOffers(Req r, Sub s, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : s.subscriptions) {
            if (kind != null && !kind.equals(x.get("kind"))) continue;
            Offer o = store.offer(String.valueOf(x.get("id")));
            Map<String, Object> j = o != null ? offerJson(r, o, out.size() + 1) : m("id", x.get("id"), "name", x.get("name"), "price", x.get("price"));
            j.put("details", "Subscribed on " + x.get("subscribedOn") + ", valid till " + x.get("expiry"));
            out.add(j);
        }
        return out;
    }

    /** A mobile subscriber's subscriptions (SubscriptionResponseBridavex): offers and bolt-ons, then the VAS. */
    private Map<String, Object> subscribedPackages(Req r, Sub s) {
        List<Object> offers = new ArrayList<>(), vas = new ArrayList<>();
        for (Map<String, Object> x : s.subscriptions) {
            String id = String.valueOf(x.get("id"));
            Offer o = store.offer(id);
            if ("vas".equals(x.get("kind"))) {
                vas.add(m("id", id, "name", x.get("name"), "description", o == null ? "" : o.name + ": Rs. " + fmt(o.price),
                        "subscribable", "0", "unsubscribable", "1"));
                continue;
            }
            offers.add(m("offerId", id, "offerName", x.get("name"), "price", x.get("price"), "priceUnit", "Rs.",
                    "validity", o == null ? "" : o.days + " Days", "validityLabel", r.t("Validity", "میعاد"),
                    "expiry", x.get("expiry"), "expiryLabel", r.t("Expires on", "ختم ہونے کی تاریخ"),
                    "subscribable", "0", "unsubscribable", "1", "re_subscribable", "0", "buyAgain", "1", "service", x.get("kind")));
        }
        return m("subscribedPackages", m("subscribedOffers", m("subscribedOffersLabel", r.t("Subscribed offers", "سبسکرائب شدہ پیشکشیں"), "subscribedPackages", offers)),
                "vasListing", vas);
    }

    private void registerOffers() {
        on("3scale_offersservice/offers_service/getOffersListing", r -> "priceplan".equals(r.s("identifier")) ? pricePlans(r, current(r))
                : "lbs".equals(r.s("identifier")) ? lbsListing(r)
                : "bolton".equals(r.s("identifier")) ? listing(r, optionalCurrent(r), o -> o.kind.equals("bolton"))
                : listing(r, optionalCurrent(r), o -> o.kind.equals("bundle") || o.kind.equals("unica")));
        // A covered place's type (coverage/check: "fiber" or "copper") asks the fixed-line connection's packages.
        on("3scale_offersservice/offers_service/shop/catalogue", r -> "blaze".equals(r.s("identifier")) ? blazeListing(r)
                : "fiber".equals(r.s("identifier")) || "copper".equals(r.s("identifier")) ? connectionListing(r)
                : listing(r, null, o -> o.kind.equals("shop") || o.kind.equals("device")));
        on("3scale_offersservice/offers_service/shop/getdevices", r -> listing(r, null, o -> o.kind.equals("device")));
        on("3scale_ixvezo/ixvezo/getOffersListing", r -> familyListing(r));
        on("3scale_offersservice/offers_service/getOfferDetails", r -> m("offerAttributes", offerJson(r, offerFrom(r), 1)));
        on("3scale_offersservice/offers_service/getSearchOfferDetails", r -> {
            String q = r.s("offerId", "name", "identifier", "type").toLowerCase(Locale.ROOT);
            for (Offer o : store.offers)
                if (o.id.equals(q) || o.name.toLowerCase(Locale.ROOT).contains(q)) return m("offerAttributes", offerJson(r, o, 1));
            throw new Fail("404", r.t("No offer matches your search.", "آپ کی تلاش سے کوئی پیشکش نہیں ملی۔"));
        });
        Handler sub = r -> {
            Sub s = target(r, "msisdn");
            Offer o = offerFrom(r);
            if (!o.network.equals(s.network)) throw new Fail("400", r.t("This offer is not available for your number.", "یہ پیشکش آپ کے نمبر کے لیے دستیاب نہیں۔"));
            return subscribe(r, s, o.name, o.price, o.days, o.res, o.id, o.kind);
        };
        on("3scale_offersservice/offers_service/subscribeOffers", sub);
        on("3scale_ixvezo/ixvezo/subscribe", r -> {
            Object out = sub.handle(r);
            Sub s = target(r, "msisdn");
            if (!s.members.contains(s.msisdn)) s.members.add(0, s.msisdn);
            return out;
        });
        on("3scale_offersservice/offers_service/subscribeMyob", r -> {
            Sub s = target(r, "msisdn");
            Map<String, Double> res = new LinkedHashMap<>();
            double price = myobPrice(r, res);
            int days = (int) Math.max(1, r.d("validity"));
            String name = r.s("offerName").isEmpty() ? "My Own Bundle" : r.s("offerName");
            // MyobSubscribePriceResponse: the balance left and the receipt.
            Map<String, Object> receipt = subscribe(r, s, name, price, days, res, "myob-" + store.nextId(""), "bundle");
            return m("balance", fmt(s.balance), "receiptModel", receipt);
        });
        on("3scale_offersservice/offers_service/myobBundleMapping", r -> {
            List<Object> list = new ArrayList<>();
            for (String days : new String[]{"1", "7", "30"})
                list.add(m("validity", days, "data", List.of("512", "1024", "5120", "10240"), "onnet", List.of("100", "500", "1000"),
                        "offnet", List.of("50", "100", "300"), "sms", List.of("100", "500", "1000"), "social", List.of("512", "1024", "2048")));
            return m("validityList", list);
        });
        on("3scale_offersservice/offers_service/unSubscribeOffer", r -> unsubscribe(r, target(r, "msisdn"), r.s("apId", "offerId")));
        on("3scale_offersservice/offers_service/ptcl/subscriptions", r -> subscriptions(r, target(r, "msisdn", "billingAccountId")));
        on("3scale_offersservice/offers_service/acmetel/subscribedOffers", r -> subscribedPackages(r, target(r, "msisdn")));
        on("3scale_offersservice/offers_service/recommended/bandOffers", r -> {
            Sub s = optionalCurrent(r);
            double amount = r.d("amount", "rechargeAmount", "band");
            List<Object> bands = new ArrayList<>();
            for (int[] band : new int[][]{{0, 100}, {100, 500}, {500, 100000}}) {
                if (amount > 0 && (amount < band[0] || amount >= band[1])) continue;
                List<Object> offers = new ArrayList<>();
                for (Offer o : store.offers)
                    if (o.kind.equals("bundle") && o.price >= band[0] && o.price < band[1] && (s == null || o.network.equals(s.network)))
                        offers.add(offerJson(r, o, offers.size() + 1));
                bands.add(m("band", band[0] + "-" + band[1], "offers", offers));
            }
            return m("recommendedListing", bands);
        });
        on("3scale_offersservice/offers_service/telco/bolton/subUnSub", r -> {
            Sub s = target(r, "msisdn");
            Offer o = offerFrom(r);
            if (!o.network.equals(s.network) || !o.kind.equals("bolton") && !o.kind.equals("vas"))
                throw new Fail("400", r.t("This offer is not available for your number.", "یہ پیشکش آپ کے نمبر کے لیے دستیاب نہیں۔"));
            boolean on = s.subscriptions.stream().anyMatch(x -> o.id.equals(x.get("id")));
            if (on) unsubscribe(r, s, o.id);
            else subscribe(r, s, o.name, o.price, o.days, o.res, o.id, o.kind);
            return m("status", on ? "unsubscribed" : "subscribed");
        });
        on("3scale_offersservice/offers_service/widgets/getPackagewidgets", r -> {
            Sub s = optionalCurrent(r);
            List<Object> list = new ArrayList<>();
            for (String id : (r.s("widgetId").isEmpty() ? "9" : r.s("widgetId")).split(",")) {
                List<Object> offers = new ArrayList<>();
                for (Offer o : store.offers)
                    if ((o.kind.equals("bundle") || o.kind.equals("vas")) && (s == null || o.network.equals(s.network))) offers.add(offerJson(r, o, offers.size() + 1));
                list.add(m("widgetId", id.trim(), "offerList", offers));
            }
            return m("list", list);
        });
        on("3scale_ixvezo/ixvezo/manage/members", r -> {
            // The app reads a list of family groups: the one this owner heads (view "owner"), else the one the caller is a
            // member of (view "member"), else none.
            Sub s = target(r, "owner", "msisdn");
            if (!s.members.isEmpty()) return List.of(members(r, s));
            for (Sub o : store.subs.values())
                if (o != s && o.members.contains(s.msisdn)) return List.of(members(r, o, s));
            return List.of();
        });
        on("3scale_ixvezo/ixvezo/valleNor", r -> {
            Sub s = target(r, "owner", "msisdn");
            String add = Store.normalize(r.s("toAdd")), remove = Store.normalize(r.s("toRemove"));
            if (s.members.isEmpty() && "1".equals(r.s("isSelf")) && remove.equals(s.msisdn)) {
                // A member leaves the family it belongs to.
                for (Sub o : store.subs.values())
                    if (o != s && o.members.remove(s.msisdn)) return m("status", "true");
            }
            if (s.members.isEmpty()) throw new Fail("404", r.t("Subscribe to a family offer first.", "پہلے فیملی آفر سبسکرائب کریں۔"));
            if (remove.equals(s.msisdn)) throw new Fail("400", r.t("The owner cannot be removed.", "مالک کو نہیں ہٹایا جا سکتا۔"));
            if (!remove.isEmpty() && !s.members.remove(remove)) throw new Fail("404", r.t("This number is not a member.", "یہ نمبر ممبر نہیں ہے۔"));
            if (!add.isEmpty()) {
                if (Store.classify(add) != Kind.MOBILE) throw new Fail("400", r.t("Please enter a valid mobile number.", "درست موبائل نمبر درج کریں۔"));
                if (s.members.size() >= 5) throw new Fail("409", r.t("You can add up to 4 members.", "آپ زیادہ سے زیادہ 4 ممبر شامل کر سکتے ہیں۔"));
                if (!s.members.contains(add)) s.members.add(add);
            }
            Map<String, Object> out = members(r, s);
            out.put("status", "true");
            return out;
        });
        on("3scale_ixvezo/ixvezo/unSub", r -> {
            Sub s = target(r, "owner", "msisdn");
            String member = Store.normalize(r.s("memberMsisdn", "toRemove", "msisdn"));
            if (member.isEmpty() || member.equals(s.msisdn)) {
                s.members.clear();
                s.subscriptions.removeIf(x -> "ixvezo".equals(x.get("kind")));
            } else if (!s.members.remove(member)) throw new Fail("404", r.t("This number is not a member.", "یہ نمبر ممبر نہیں ہے۔"));
            return m("status", "true");
        });
    }

    private Map<String, Object> subscriptions(Req r, Sub s) {
        List<Object> usage = new ArrayList<>();
        for (String[] t : BUCKET_TITLES)
            if (s.buckets.containsKey(t[0])) usage.add(m("tabTitle", t[1], "tabId", t[0], "sortOrder", String.valueOf(usage.size() + 1),
                    "cumulativeUsage", List.of(bucket(t[0], t[1], s.buckets.get(t[0]), 1))));
        List<Object> incentives = new ArrayList<>();
        for (Map.Entry<String, Bucket> e : s.buckets.entrySet())
            incentives.add(m("id", e.getKey(), "name", e.getKey(), "total", fmt(e.getValue().total), "consumed", fmt(e.getValue().total - e.getValue().remaining),
                    "unit", e.getValue().unit, "isUnlimited", "false"));
        return m("usageDetails", usage,
                "packageDetails", m("packageLabel", r.t("Your package", "آپ کا پیکج"), "packageName", s.packageName,
                        "price", fmt(s.kind == Kind.FIXED ? 3499 : 0), "category", List.of(m("name", "Included", "sortOrder", "1", "type", "included", "incentiveDetails", incentives))),
                "vasOffers", subscribedOffers(r, s, "vas"), "boltons", subscribedOffers(r, s, "bolton"));
    }

    private Map<String, Object> members(Req r, Sub s) {
        return members(r, s, s);
    }

    /** The family group [s] heads, as [caller] sees it: its own row is "you", the owner sees the group's "owner" view. */
    private Map<String, Object> members(Req r, Sub s, Sub caller) {
        List<Object> list = new ArrayList<>();
        for (String n : s.members)
            list.add(m("msisdn", n, "owner", n.equals(s.msisdn) ? "1" : "0", "status", "active", "you", n.equals(caller.msisdn) ? "1" : "0"));
        Offer o = null;
        for (Map<String, Object> x : s.subscriptions) if ("ixvezo".equals(x.get("kind"))) o = store.offer(String.valueOf(x.get("id")));
        return m("offer", o == null ? null : offerJson(r, o, 1), "totalMembers", "5", "engagedMembers", String.valueOf(s.members.size()),
                "membersList", list, "view", s.members.isEmpty() ? "subscribe" : s == caller ? "owner" : "member", "remainingAttempts", String.valueOf(Math.max(0, 5 - s.members.size())));
    }

    // ---------------------------------------------------------------- profile, linked numbers, favourites, FnF, provisioning

    /** Whether the operator keeps [msisdn] locked (backend.lockedNumbers): linked, it waits for its owner's unlockProfile OTP. */
    private boolean locked(String msisdn) {
        for (String n : settings.lockedNumbers.split(",")) if (!n.isBlank() && Store.normalize(n.trim()).equals(msisdn)) return true;
        return false;
    }

    private void registerAccount() {
        on("3scale_onboarding/onboarding/addNumber", r -> {
            Sub me = me(r);
            String n = Store.normalize(r.s("loginId", "msisdn"));
            if (Store.classify(n) == Kind.INVALID) throw new Fail("400", r.t("Please enter a valid number.", "درست نمبر درج کریں۔"));
            if (n.equals(me.msisdn) || me.linked.stream().anyMatch(l -> n.equals(l.get("msisdn"))))
                throw new Fail("409", r.t("This number is already linked.", "یہ نمبر پہلے سے منسلک ہے۔"));
            Long at = store.verified.remove(baseUsecase(r.s("usecase").isEmpty() ? "addNumber" : r.s("usecase")) + "|" + n);
            if (at == null) at = store.verified.remove("addNumber|" + n);
            if (at == null || System.currentTimeMillis() - at > 15 * 60_000)
                throw new Fail("403", r.t("Please verify the number with an OTP first.", "پہلے او ٹی پی سے نمبر کی تصدیق کریں۔"));
            Sub x = store.sub(n);
            me.linked.add(m("msisdn", x.msisdn, "nickname", r.s("nickname").isEmpty() ? x.name : r.s("nickname"), "avatar", r.s("avatar"),
                    "isPinned", "0", "sortOrder", String.valueOf(me.linked.size() + 1), "isLocked", locked(x.msisdn) ? "1" : "0"));
            return m("customerDetails", customerDetails(me));
        });
        on("3scale_onboarding/onboarding/unlinkNumber", r -> {
            Sub me = me(r);
            String n = Store.normalize(r.s("loginId", "msisdn"));
            if (!me.linked.removeIf(l -> n.equals(l.get("msisdn"))))
                throw new Fail("404", r.t("This number is not linked to your account.", "یہ نمبر آپ کے اکاؤنٹ سے منسلک نہیں ہے۔"));
            return m("customerDetails", customerDetails(me));
        });
        on("3scale_onboarding/onboarding/manageProfiles", r -> {
            Sub me = me(r);
            for (Object o : r.list("manageProfilesRequests")) {
                if (!(o instanceof Map<?, ?> q)) continue;
                String n = Store.normalize(String.valueOf(q.get("msisdn")));
                for (Map<String, Object> l : me.linked)
                    if (n.equals(l.get("msisdn"))) {
                        if (q.get("sortOrder") != null) l.put("sortOrder", String.valueOf(q.get("sortOrder")));
                        if (q.get("isPinned") != null) l.put("isPinned", String.valueOf(q.get("isPinned")));
                    }
            }
            me.linked.sort((a, b) -> Integer.compare(parseInt(a.get("sortOrder")), parseInt(b.get("sortOrder"))));
            return m("customerDetails", customerDetails(me));
        });
        on("3scale_onboarding/onboarding/updateProfile", r -> {
            Sub me = me(r);
            Sub s = owned(me, r.s("loginId"), me);
            String email = r.s("email"), contact = r.s("contactNumber");
            if (!email.isEmpty()) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("400", r.t("Please enter a valid e-mail address.", "درست ای میل درج کریں۔"));
                // A new address stays unverified, so the dashboard asks the user to verify it.
                if (!email.equals(s.email)) s.emailVerified = false;
                s.email = email;
            }
            if (!contact.isEmpty()) {
                if (Store.classify(contact) != Kind.MOBILE) throw new Fail("400", r.t("Please enter a valid mobile number.", "درست موبائل نمبر درج کریں۔"));
                s.contactNumber = Store.normalize(contact);
            }
            if (!r.s("avatar").isEmpty()) {
                s.avatar = r.s("avatar");
                for (Map<String, Object> l : me.linked) if (s.msisdn.equals(l.get("msisdn"))) l.put("avatar", s.avatar);
            }
            if (!r.s("nickname").isEmpty()) {
                s.nickname = r.s("nickname");
                for (Map<String, Object> l : me.linked) if (s.msisdn.equals(l.get("msisdn"))) l.put("nickname", s.nickname);
            }
            if (!r.s("location").isEmpty()) s.address = r.s("location");
            return m("customerDetails", customerDetails(me));
        });
        on("3scale_onboarding/onboarding/listFavorites", r -> favourites(r, current(r)));
        on("3scale_onboarding/onboarding/addFavorite", r -> {
            Sub s = current(r);
            String n = Store.normalize(r.s("fnfNumber", "favoriteMsisdn", "favouriteMsisdn", "favoriteNumber", "favouriteNumber", "number", "msisdn"));
            if (Store.classify(n) == Kind.INVALID) throw new Fail("400", r.t("Please enter a valid number.", "درست نمبر درج کریں۔"));
            if (n.equals(s.msisdn)) throw new Fail("400", r.t("You cannot add your own number.", "آپ اپنا نمبر شامل نہیں کر سکتے۔"));
            if (s.favourites.size() >= 10) throw new Fail("409", r.t("You can save up to 10 favourites.", "آپ زیادہ سے زیادہ 10 پسندیدہ نمبر محفوظ کر سکتے ہیں۔"));
            s.favourites.removeIf(f -> n.equals(f.get("msisdn")));
            Sub x = store.sub(n);
            s.favourites.add(m("msisdn", n, "nickname", r.s("nickname", "name").isEmpty() ? x.name : r.s("nickname", "name"), "network", x.network,
                    "subscriberType", x.type, "isPinned", r.s("isPinned").isEmpty() ? "false" : r.s("isPinned"), "avatar", r.s("avatar")));
            return favourites(r, s);
        });
        on("3scale_onboarding/onboarding/daldaRix", r -> {
            Sub s = current(r);
            String n = Store.normalize(r.s("fnfNumber", "number", "fnfMsisdn", "msisdn"));
            if (Store.classify(n) != Kind.MOBILE || n.equals(s.msisdn)) throw new Fail("400", r.t("Please enter a valid mobile number.", "درست موبائل نمبر درج کریں۔"));
            if (s.fnf.stream().anyMatch(f -> n.equals(f.get("msisdn")))) throw new Fail("409", r.t("This number is already in your list.", "یہ نمبر پہلے سے فہرست میں ہے۔"));
            if (s.fnf.size() >= 5) throw new Fail("409", r.t("You can add up to 5 numbers.", "آپ زیادہ سے زیادہ 5 نمبر شامل کر سکتے ہیں۔"));
            Sub x = store.sub(n);
            s.fnf.add(m("msisdn", n, "nickname", r.s("nickname").isEmpty() ? x.name : r.s("nickname"), "network", x.network, "subscriberType", x.type, "isPinned", "false", "avatar", ""));
            return m("fnfList", s.fnf);
        });
        on("3scale_onboarding/onboarding/deleteFnf", r -> {
            Sub s = current(r);
            String n = Store.normalize(r.s("fnfNumber", "number", "fnfMsisdn"));
            if (!s.fnf.removeIf(f -> n.equals(f.get("msisdn")))) throw new Fail("404", r.t("This number is not in your list.", "یہ نمبر فہرست میں نہیں ہے۔"));
            return m("fnfList", s.fnf);
        });
        on("3scale_onboarding/onboarding/rating/fetch", r -> {
            Sub s = optionalCurrent(r);
            if (s != null && !r.s("experience").isEmpty()) {
                s.rated = true;
                s.feedback.add(m("experience", r.s("experience"), "comment", r.s("comment"), "activityName", r.s("activityName"), "date", Store.today()));
            }
            boolean ask = s != null && !s.rated && !s.transactions.isEmpty();
            List<Object> survey = new ArrayList<>();
            String[] levels = {"Poor", "Fair", "Good", "Very good", "Excellent"};
            for (int i = 0; i < levels.length; i++) survey.add(m("label", levels[i], "title", levels[i], "value", String.valueOf(i + 1)));
            // The moments after which the app asks for a review (its receipts check these names): those the customer has
            // not yet given feedback after.
            List<String> moments = new ArrayList<>(List.of("rechargeSuccess", "subscribeOfferSuccess", "rewardClaimed", "updateAvatar"));
            if (s != null) for (Map<String, Object> f : s.feedback) moments.remove(String.valueOf(f.get("activityName")));
            return m("identifiers", String.join(",", moments), "doRating", ask, "inAppSurveyList", survey, "playstoreRatingPriority", "4");
        });
        on("3scale_provisioningsettings/provisioning_settings/get/userMetaData", r -> {
            Sub s = current(r);
            return m("userStatus", s.userStatus, "pin", s.pin, "puk", s.puk, "creditLimit", fmt(s.creditLimit), "packageName", s.packageName,
                    "iddStatus", s.iddStatus, "minCreditLimit", s.prepaid() ? "0" : "1000", "blockedPackageNames", s.prepaid() ? "" : "Postpaid 500");
        });
        on("3scale_provisioningsettings/provisioning_settings/switch/idd", r -> {
            Sub s = current(r);
            String v = r.s("iddStatus");
            if (!v.matches("[01]|true|false")) throw new Fail("400", r.t("Unknown IDD status.", "نامعلوم آئی ڈی ڈی اسٹیٹس۔"));
            s.iddStatus = v.equals("true") ? "1" : v.equals("false") ? "0" : v;
            s.notify("IDD", "International dialling is now " + ("1".equals(s.iddStatus) ? "on" : "off") + ".");
            return status(true);
        });
        on("3scale_provisioningsettings/provisioning_settings/switch/barring", r -> {
            Sub s = current(r);
            String v = r.s("userStatus");
            if (v.isEmpty()) throw new Fail("400", r.t("Unknown access level.", "نامعلوم رسائی کی سطح۔"));
            s.userStatus = v;
            return status(true);
        });
        on("3scale_provisioningsettings/provisioning_settings/package/change", r -> {
            Sub s = current(r);
            String p = r.s("packageName", "packageId");
            if (s.prepaid()) throw new Fail("400", r.t("Package change is for postpaid numbers.", "پیکج کی تبدیلی پوسٹ پیڈ نمبروں کے لیے ہے۔"));
            if (p.isEmpty() || p.equalsIgnoreCase(s.packageName)) throw new Fail("409", r.t("You are already on this package.", "آپ پہلے سے اس پیکج پر ہیں۔"));
            s.packageName = p;
            s.notify("Package", "Your package has been changed to " + p + ".");
            return status(true);
        });
    }

    private static int parseInt(Object o) {
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object favourites(Req r, Sub s) {
        List<Object> list = new ArrayList<>(s.favourites);
        list.sort((a, b) -> String.valueOf(((Map<?, ?>) b).get("isPinned")).compareTo(String.valueOf(((Map<?, ?>) a).get("isPinned"))));
        return m("favoriteAccounts", list, "parentMsisdn", s.msisdn, "parentId", s.superAppId);
    }

    // ---------------------------------------------------------------- payments and wallets

    private void registerPayments() {
        on("3scale_payment/payment/billDetails", r -> {
            // The number named in the body, whoever's it is (a bill or recharge for another number, a family member's check).
            String n = r.s("msisdn");
            Sub named = n.isBlank() ? null : store.sub(Server.Crypto.decryptField(settings, n));
            Sub s = named != null ? named : current(r);
            return m("totalAmount", fmt(s.bill), "dueDate", s.billDueDate, "minimumAmount", s.bill > 0 ? "100" : "0", "maximunAmount", fmt(Math.max(s.bill, 50000)),
                    "network", s.network, "subscriberType", s.type, "accountId", s.accountId, "invoiceNumber", "INV" + s.accountId + YearMonth.now().toString().replace("-", ""));
        });
        on("3scale_payment/payment/getAmountList", r -> m("amountList", "100,200,300,500,1000,1500"));
        on("3scale_payment/payment/getFrequentTransactions", r -> {
            Sub s = target(r, "msisdn");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : s.transactions) if (list.size() < 5) list.add(pick(t, "amount", "txnType", "msisdn", "orderId", "category", "transactionMode", "offerId", "attributesList"));
            return m("list", list);
        });
        on("3scale_payment/payment/transactionFilters", r -> m(
                "overview", List.of(m("type", "all", "value", "All"), m("type", "recharge", "value", "Recharge"), m("type", "bill", "value", "Bill payment"), m("type", "bundle", "value", "Bundles")),
                "paymentMethod", List.of(m("type", "balance", "value", "Balance"), m("type", "DigitalWallet", "value", "Wallet"), m("type", "CreditCard", "value", "Card"), m("type", "ScratchCard", "value", "Scratch card")),
                "category", List.of(m("type", "recharge", "value", "Recharge"), m("type", "bill", "value", "Bill"), m("type", "bundle", "value", "Bundle")),
                "scheduleCategory", List.of(m("type", "weekly", "value", "Weekly"), m("type", "monthly", "value", "Monthly"))));
        on("3scale_payment/payment/transactionOverview", r -> {
            Sub s = target(r, "msisdn");
            List<Object> graph = new ArrayList<>();
            YearMonth now = YearMonth.now();
            double first = 0, last = 0;
            for (int i = 5; i >= 0; i--) {
                YearMonth ym = now.minusMonths(i);
                double mine = 0, other = 0;
                for (Map<String, Object> t : s.transactions) {
                    LocalDate d = LocalDate.ofEpochDay(((Number) t.get("epochDay")).longValue());
                    if (!YearMonth.from(d).equals(ym)) continue;
                    double a = Double.parseDouble(String.valueOf(t.get("amount")));
                    if (s.msisdn.equals(t.get("msisdn"))) mine += a;
                    else other += a;
                }
                if (i == 5) first = mine + other;
                if (i == 0) last = mine + other;
                graph.add(m("monthName", ym.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH), "myNumberAmount", fmt(mine), "otherNumberAmount", fmt(other)));
            }
            return m("start amount", fmt(first), "startMonth", ((Map<?, ?>) graph.get(0)).get("monthName"), "endAmount", fmt(last),
                    "endMonth", ((Map<?, ?>) graph.get(graph.size() - 1)).get("monthName"), "graphData", graph);
        });
        on("3scale_payment/payment/voucher/recharge", r -> {
            Sub s = owned(me(r), r.s("subscriberMsisdn", "msisdn"), current(r));
            String card = r.s("scratchCardNumber", "voucherNumber").replaceAll("\\s", "");
            if (!card.matches("\\d{12,16}")) throw new Fail("400", r.t("Please enter a valid scratch card number.", "درست اسکریچ کارڈ نمبر درج کریں۔"));
            if (store.usedScratchCards.containsKey(card)) throw new Fail("409", r.t("This card has already been used.", "یہ کارڈ پہلے استعمال ہو چکا ہے۔"));
            if (!s.prepaid()) throw new Fail("400", r.t("Scratch cards are for prepaid numbers.", "اسکریچ کارڈ پری پیڈ نمبروں کے لیے ہیں۔"));
            double amount = new double[]{100, 200, 300, 500, 1000}[(card.charAt(0) - '0') % 5];
            store.usedScratchCards.put(card, s.msisdn);
            s.balance += amount;
            s.addTransaction("recharge", "ScratchCard", amount, s.msisdn, null);
            s.notify("Recharge", "Rs. " + fmt(amount) + " has been added to " + s.msisdn + ".");
            return receipt("Scratch card recharge", amount);
        });
        on("3scale_payment/payment/epayment/generate/otp", r -> {
            String wallet = Store.normalize(r.s("walletMsisdn"));
            if (Store.classify(wallet) != Kind.MOBILE) throw new Fail("400", r.t("Please enter a valid wallet number.", "درست والیٹ نمبر درج کریں۔"));
            if (!"1".equals(r.s("termsCond")) && !"true".equalsIgnoreCase(r.s("termsCond")))
                throw new Fail("400", r.t("Please accept the terms and conditions.", "شرائط و ضوابط قبول کریں۔"));
            Otp o = new Otp();
            o.msisdn = wallet;
            o.usecase = "wallet";
            o.value = store.otpValue();
            o.issuedAt = System.currentTimeMillis();
            o.expiresAt = o.issuedAt + 120_000;
            store.otps.put("wallet|" + wallet, o);
            Server.recordOtp(wallet, o.value);
            return m("otpExpiryTimeSeconds", "120", "otpLength", String.valueOf(o.value.length()));
        });
        on("3scale_payment/payment/epayment/wallet/listing", r -> {
            Sub me = me(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : me.cards)
                list.add(m("walletId", c.get("walletId"), "savedWalletId", c.get("savedWalletId"), "walletMsisdn", enc((String) c.get("walletMsisdn")),
                        "name", enc((String) c.get("name")), "token", enc((String) c.get("token")), "isPrimary", enc((String) c.get("isPrimary")),
                        "profileStatus", "active", "saveDate", c.get("saveDate"), "msisdn", me.msisdn, "status", "1", "cnic", me.cnic));
            return m("list", list);
        });
        on("3scale_payment/payment/epayment/wallet/payment", this::walletPayment);
        on("3scale_payment/payment/epayment/wallet/delink", r -> {
            Sub me = me(r);
            String id = r.s("savedCardId", "tokenNumber"), wallet = Store.normalize(r.s("walletMsisdn"));
            boolean removed = me.cards.removeIf(c -> id.equals(c.get("savedWalletId")) || id.equals(c.get("token")) || (!wallet.isEmpty() && wallet.equals(c.get("walletMsisdn"))));
            if (!removed) throw new Fail("404", r.t("This wallet is not saved.", "یہ والیٹ محفوظ نہیں ہے۔"));
            return status(true);
        });
        on("3scale_payment/payment/changePrimaryCardStatus", r -> {
            Sub me = me(r);
            String id = r.s("cardId");
            Map<String, Object> card = null;
            for (Map<String, Object> c : me.cards) if (id.equals(c.get("savedWalletId")) || id.equals(c.get("walletId"))) card = c;
            if (card == null) throw new Fail("404", r.t("This wallet is not saved.", "یہ والیٹ محفوظ نہیں ہے۔"));
            boolean primary = "1".equals(r.s("isPrimary")) || "true".equalsIgnoreCase(r.s("isPrimary"));
            if (primary) for (Map<String, Object> c : me.cards) c.put("isPrimary", "0");
            card.put("isPrimary", primary ? "1" : "0");
            return m("status", "true", "data", null);
        });
        on("3scale_payment/payment/epayment/scheduler/add", r -> {
            Sub me = me(r);
            double amount = r.d("schedularAmount", "schedulerAmount", "amount", "totalAmount");
            if (amount <= 0) throw new Fail("400", r.t("Please enter an amount.", "رقم درج کریں۔"));
            String wallet = Store.normalize(r.s("walletMsisdn"));
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("schedulerId", store.nextId("SCH"));
            x.put("schedularId", x.get("schedulerId"));
            x.put("scheduleName", r.s("scheduleName", "schedulerName").isEmpty() ? "Scheduled payment" : r.s("scheduleName", "schedulerName"));
            x.put("scheduleType", r.s("schedulerType", "scheduleType"));
            x.put("frequency", frequencyName(r.s("frequency", "schedulerType").isEmpty() ? "30" : r.s("frequency", "schedulerType")));
            x.put("amount", fmt(amount));
            x.put("productNo", Store.normalize(r.s("productNo", "payCellNo", "msisdn", "ptclNo")));
            x.put("productType", r.s("product", "operationType"));
            x.put("product", r.s("product", "operationType"));
            x.put("walletMsisdn", wallet);
            String savedId = r.s("savedWalletId", "savedCardId");
            x.put("walletId", me.cards.stream().filter(c -> savedId.equals(c.get("savedWalletId"))).map(c -> c.get("walletId")).findFirst().orElse(savedId));
            x.put("savedCardId", r.s("savedCardId"));
            x.put("savedWalletId", r.s("savedWalletId"));
            x.put("executionDate", r.s("executionDate", "nextExecutionDelay").isEmpty() ? LocalDate.now().plusDays(30).format(Store.DAY) : r.s("executionDate", "nextExecutionDelay"));
            x.put("nextExecutionDate", x.get("executionDate"));
            x.put("nextPaymentOn", x.get("executionDate"));
            x.put("expiryDate", r.s("expiryDate", "scheduleExpiryDate"));
            x.put("schedularExpiryDate", x.get("expiryDate"));
            x.put("scheduledOn", Store.today());
            x.put("scheduledFor", x.get("productNo"));
            x.put("status", "1");
            x.put("mask", wallet.length() > 4 ? "*******" + wallet.substring(wallet.length() - 4) : wallet);
            x.put("txnType", typeName(r.s("schedulerType", "scheduleType")));
            x.put("offerName", r.s("ecareNameEn"));
            me.schedules.add(x);
            return status(true);
        });
        on("3scale_payment/payment/epayment/scheduler/delete", r -> {
            Sub me = me(r);
            String id = r.s("schedulerId", "schedularId");
            if (!me.schedules.removeIf(x -> id.equals(x.get("schedulerId")))) throw new Fail("404", r.t("This schedule does not exist.", "یہ شیڈول موجود نہیں ہے۔"));
            return status(true);
        });
        on("3scale_payment/payment/epayment/scheduler/listing", r -> {
            Sub me = me(r);
            String n = Store.normalize(r.s("msisdn"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> x : me.schedules) if (n.isEmpty() || n.equals(x.get("productNo")) || n.equals(me.msisdn)) list.add(x);
            return m("data", list, "schedulers", list);
        });
        // The scheduler's update (SchedulePaymentRepo.updateSchedulePayment: BuildReportLambda's request), whose path no file
        // of the app holds: the setting endpoint.updateSchedulePayment. The account's schedule takes the sent name, amount,
        // dates, frequency and status (an empty field keeps its value); the wallet only when it is one the account saved.
        if (!settings.updateSchedulePaymentPath.isBlank()) on(settings.updateSchedulePaymentPath.trim(), r -> {
            Sub me = me(r);
            String id = r.s("schedulerId", "schedularId");
            Map<String, Object> x = null;
            for (Map<String, Object> s : me.schedules) if (id.equals(s.get("schedulerId"))) x = s;
            if (x == null) throw new Fail("404", r.t("This schedule does not exist.", "یہ شیڈول موجود نہیں ہے۔"));
            if (!r.s("schedularAmount").isEmpty()) {
                double amount = r.d("schedularAmount");
                if (amount <= 0) throw new Fail("400", r.t("Please enter an amount.", "رقم درج کریں۔"));
                x.put("amount", fmt(amount));
            }
            if (!r.s("scheduleName").isEmpty()) x.put("scheduleName", r.s("scheduleName"));
            String start = r.s("executionDate"), end = r.s("expiryDate");
            if (!start.isEmpty()) { x.put("executionDate", start); x.put("nextExecutionDate", start); x.put("nextPaymentOn", start); }
            if (!end.isEmpty()) { x.put("expiryDate", end); x.put("schedularExpiryDate", end); }
            if (!r.s("frequency").isEmpty()) x.put("frequency", frequencyName(r.s("frequency")));
            if (!r.s("status").isEmpty()) x.put("status", r.s("status"));
            String wallet = Store.normalize(r.s("walletMsisdn"));
            for (Map<String, Object> c : me.cards)
                if (!wallet.isEmpty() && wallet.equals(c.get("walletMsisdn"))) {
                    x.put("walletMsisdn", wallet);
                    x.put("mask", wallet.length() > 4 ? "*******" + wallet.substring(wallet.length() - 4) : wallet);
                }
            return status(true);
        });
        on("3scale_wallet_ixrorix/walletupaisa/get/area", r -> {
            List<Object> list = new ArrayList<>();
            for (String c : Store.cities()) list.add(m("areaName", c, "name", c, "id", String.valueOf(list.size() + 1), "selectedValue", String.valueOf(list.size() + 1)));
            return m("cities", list, "areas", list, "list", list, "areaDetails", list);
        });
        on("3scale_wallet_ixrorix/walletupaisa/account/open", r -> {
            Sub me = me(r);
            String n = Store.normalize(r.s("mobileNumber"));
            if (Store.classify(n) != Kind.MOBILE) throw new Fail("400", r.t("Please enter a valid mobile number.", "درست موبائل نمبر درج کریں۔"));
            if (r.s("cnicIssuanceDate").isEmpty() || r.s("areaName").isEmpty()) throw new Fail("400", r.t("Please fill in all fields.", "تمام خانے پُر کریں۔"));
            if (me.cards.stream().anyMatch(c -> n.equals(c.get("walletMsisdn")))) throw new Fail("409", r.t("A wallet already exists for this number.", "اس نمبر کا والیٹ پہلے سے موجود ہے۔"));
            me.cards.add(card(me, n, "DigitalWallet"));
            me.notify("Wallet", "Your wallet account for " + n + " is open.");
            return m("status", "true", "accountNumber", n);
        });
    }

    private Map<String, Object> card(Sub me, String wallet, String type) {
        String id = store.nextId("W");
        return new LinkedHashMap<>(m("walletId", Store.walletCode(type, id), "savedWalletId", id, "walletMsisdn", wallet, "name", type.equals("CreditCard") ? "Card " + wallet.substring(Math.max(0, wallet.length() - 4)) : "Wallet " + wallet,
                "token", store.token(), "isPrimary", me.cards.isEmpty() ? "1" : "0", "type", type, "saveDate", Store.today()));
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, from.get(k));
        return out;
    }

    private static Map<String, Object> receipt(String name, double amount) {
        return m("status", "true", "transactionId", "TX" + (System.nanoTime() % 10_000_000_000L), "time", Store.now(), "date", Store.today(),
                "receiptProductResponses", List.of(m("name", name, "price", fmt(amount), "order", "1")), "productName", name,
                "productPrice", fmt(amount), "totalAmount", fmt(amount));
    }

    /** A schedule's frequency as the list's cards show it: the app sends its repeat interval in days (1, 7, 30). */
    private static String frequencyName(String days) {
        switch (days) {
            case "1": return "Daily";
            case "7": return "Weekly";
            case "30": return "Monthly";
            default: return days;
        }
    }

    /** A schedule's transaction type as the list's cards show it, for the type the app sends (recharge, bill, bundle). */
    private static String typeName(String type) {
        switch (type.toLowerCase(Locale.ROOT)) {
            case "recharge": return "Recharge";
            case "bill": return "Postpaid Bill";
            case "bundle": return "Bundle Subscription";
            default: return type;
        }
    }

    /** A wallet payment's receipt: the receipt with the method and wallet it was paid from (the success sheets' payment mode). */
    private static Map<String, Object> walletReceipt(String name, double amount, String mode, String wallet) {
        Map<String, Object> out = receipt(name, amount);
        out.put("paymentMode", mode);
        out.put("paymentWallet", wallet);
        return out;
    }

    /** Pays from a wallet (a saved one, a one-time payment with its owner's CNIC, or checked against the wallet OTP): recharge, bill or bundle. */
    private Object walletPayment(Req r) {
        Sub me = me(r);
        String wallet = Store.normalize(r.s("walletMsisdn"));
        Otp o = store.otps.get("wallet|" + wallet);
        String savedId = r.s("savedWalletId", "savedCardId", "token");
        boolean saved = !savedId.isEmpty() && me.cards.stream().anyMatch(c -> savedId.equals(c.get("savedWalletId")) || savedId.equals(c.get("token")));
        if (!saved && "onetimepaymentwithoutotp".equals(r.s("packetType"))) {
            // A one-time payment without an OTP: the CNIC of the wallet number's owner.
            Sub owner = store.sub(wallet);
            if (owner == null || !owner.cnic.equals(r.s("cnic"))) throw new Fail("400", r.t("Please enter the CNIC of the wallet's owner.", "والیٹ کے مالک کا شناختی کارڈ نمبر درج کریں۔"));
        } else if (!saved) {
            if (o == null || o.value == null) throw new Fail("400", r.t("Please request a wallet OTP first.", "پہلے والیٹ او ٹی پی حاصل کریں۔"));
            if (System.currentTimeMillis() > o.expiresAt) throw new Fail("410", r.t("The OTP has expired.", "او ٹی پی کی میعاد ختم ہو گئی ہے۔"));
            if (!o.value.equals(r.s("walletOtp", "otp"))) throw new Fail("401", r.t("Invalid OTP.", "غلط او ٹی پی۔"));
            o.value = null;
            if (me.cards.stream().noneMatch(c -> wallet.equals(c.get("walletMsisdn")))) me.cards.add(card(me, wallet, r.s("walletType").isEmpty() ? "DigitalWallet" : r.s("walletType")));
        }
        double amount = r.d("totalAmount", "amount", "schedularAmount");
        if (amount <= 0) throw new Fail("400", r.t("Please enter an amount.", "رقم درج کریں۔"));
        String targetNo = r.s("payCellNo", "productNo", "ptclNo", "ptclAccountId", "msisdn", "subscriberMsisdn");
        Sub s = targetNo.isEmpty() ? current(r) : store.sub(targetNo);
        if (s == null) throw new Fail("400", r.t("Please enter a valid number.", "درست نمبر درج کریں۔"));
        String op = (r.s("operationType", "product", "rechargeType", "subtype") + " " + r.s("vasId", "offerId")).toLowerCase(Locale.ROOT);
        String mode = r.s("walletType").isEmpty() ? "DigitalWallet" : r.s("walletType");
        Offer offer = store.offer(r.s("vasId", "offerId"));
        if (offer != null) {
            double was = s.balance;
            s.balance += offer.price;
            try {
                return subscribe(r, s, offer.name, offer.price, offer.days, offer.res, offer.id, offer.kind);
            } catch (Fail f) {
                s.balance = was;
                throw f;
            }
        }
        if (op.contains("bill") || !s.prepaid()) {
            if (s.bill <= 0) throw new Fail("409", r.t("There is no bill due on this number.", "اس نمبر پر کوئی بل واجب الادا نہیں۔"));
            s.bill = Math.max(0, s.bill - amount);
            s.addTransaction("bill", mode, amount, s.msisdn, null);
            s.notify("Bill payment", "Rs. " + fmt(amount) + " paid for " + s.msisdn + ".");
            if (s != me) me.addTransaction("bill", mode, amount, s.msisdn, null);
            return walletReceipt("Bill payment", amount, mode, wallet);
        }
        if (amount > 5000) throw new Fail("400", r.t("The maximum recharge is Rs. 5000.", "زیادہ سے زیادہ ری چارج 5000 روپے ہے۔"));
        s.balance += amount;
        s.addTransaction("recharge", mode, amount, s.msisdn, null);
        s.notify("Recharge", "Rs. " + fmt(amount) + " has been added to " + s.msisdn + ".");
        if (s != me) me.addTransaction("recharge", mode, amount, s.msisdn, null);
        return walletReceipt("Recharge", amount, mode, wallet);
    }

    // ---------------------------------------------------------------- loyalty, rewards, u-advance

    private static final String[][] DEALS = {{"1", "Burger Hub", "20% off on all burgers", "Lahore", "1000", "800"},
            {"2", "Pizza Point", "Buy one get one free", "Karachi", "1500", "750"}, {"3", "Coffee Corner", "Free coffee on Rs. 500", "Islamabad", "500", "400"},
            {"4", "Fashion Street", "15% off", "Lahore", "3000", "2550"}};
    private static final String[][] LOYALTY_OFFERS = {{"L1", "1 GB data", "200", "1", "data", "1024"}, {"L2", "100 on-net minutes", "150", "1", "onnet", "100"},
            {"L3", "5 GB weekly data", "800", "7", "data", "5120"}};

    private void registerLoyalty() {
        on("3scale_loyalty_points/loyaltyPoints/points/get", r -> {
            Sub s = target(r, "msisdn");
            if (s.loyaltySession.isEmpty()) s.loyaltySession = store.token();
            return m("sessionId", s.loyaltySession, "points", String.valueOf(s.loyaltyPoints));
        });
        on("3scale_loyalty_points/loyaltyPoints/rewardApp/subscribe", r -> {
            Sub s = target(r, "msisdn");
            s.loyaltySession = store.token();
            return m("sessionId", s.loyaltySession);
        });
        on("3scale_loyalty_points/loyaltyPoints/points/getOffers", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] o : LOYALTY_OFFERS)
                list.add(m("id", o[0], "title", o[1], "desc", o[1] + " for " + o[2] + " points", "points", o[2], "validityDays", o[3],
                        "thumbnail", img(r, "loyalty_" + o[0]), "popup", img(r, "loyalty_popup_" + o[0]), "learnMore", ""));
            return m("offers", list);
        });
        on("3scale_loyalty_points/loyaltyPoints/points/redeemOffer", r -> {
            Sub s = target(r, "msisdn");
            String id = r.s("dealId");
            String[] offer = null;
            for (String[] o : LOYALTY_OFFERS) if (o[0].equals(id) || o[1].equalsIgnoreCase(r.s("bundleName"))) offer = o;
            String[] deal = null;
            for (String[] d : DEALS) if (d[0].equals(id)) deal = d;
            int cost = offer != null ? Integer.parseInt(offer[2]) : deal != null ? 100 : (int) r.d("bundlePoints");
            if (offer == null && deal == null) throw new Fail("404", r.t("This offer is not available.", "یہ پیشکش دستیاب نہیں ہے۔"));
            if (s.loyaltyPoints < cost) throw new Fail("402", r.t("You do not have enough points.", "آپ کے پاس کافی پوائنٹس نہیں ہیں۔"));
            s.loyaltyPoints -= cost;
            s.pointsHistory.add(m("kind", "redeemed", "time", pointsTime(), "desc", offer != null ? offer[1] : deal[2], "points", String.valueOf(cost)));
            if (offer != null) {
                Bucket b = s.buckets.computeIfAbsent(offer[4], k -> new Bucket(0, 0, k.equals("data") ? "MB" : "Mins"));
                b.total += Double.parseDouble(offer[5]);
                b.remaining += Double.parseDouble(offer[5]);
            }
            String title = offer != null ? offer[1] : deal[2];
            double saving = deal != null ? Double.parseDouble(deal[4]) - Double.parseDouble(deal[5]) : 0;
            s.redemptions.add(0, m("id", (long) (s.redemptions.size() + 1), "title", title, "businessName", deal != null ? deal[1] : "Bridavex",
                    "businessLogo", img(r, "deal_" + id), "saving", fmt(saving), "status", "redeemed", "redeem_date", Store.today(),
                    "redeemTime", Store.now(), "redeemedOn", (long) LocalDate.now().getDayOfMonth(), "endDate", LocalDate.now().plusDays(30).toString(),
                    "images", m("web", img(r, "deal_" + id), "promotional", img(r, "deal_p_" + id), "grid", img(r, "deal_g_" + id))));
            s.notify("Rewards", title + " redeemed for " + cost + " points.");
            return m("status", "true");
        });
        on("3scale_loyalty_points/loyaltyPoints/vouchers/getDeals", r -> {
            String city = r.s("cityName");
            List<Object> list = new ArrayList<>();
            for (String[] d : DEALS) {
                if (!city.isEmpty() && !city.equalsIgnoreCase(d[3])) continue;
                list.add(m("id", d[0], "title", d[2], "businessName", d[1], "businessId", "B" + d[0], "businessMainId", "B" + d[0], "restaurantId", "R" + d[0],
                        "description", d[2], "dealDetail", d[2] + " at " + d[1] + ", " + d[3], "location", d[3], "actualPrice", d[4], "discountedPrice", d[5],
                        "save", fmt(Double.parseDouble(d[4]) - Double.parseDouble(d[5])), "endDate", LocalDate.now().plusDays(30).format(Store.DAY),
                        "latitude", "31.5204", "longitude", "74.3587", "distance", "2 km", "businessLogo", img(r, "deal_" + d[0]), "popupLogo", img(r, "deal_" + d[0]),
                        "popupHeader", d[1], "popupChargingInfo", "100 points", "isCoinsDeals", "1", "isBogo", d[2].contains("one free") ? "1" : "0",
                        "isVouch", "1", "isDelivery", "0", "isPremium", "0", "premiumText", "", "isEcommerce", "0", "webStore", "",
                        "images", m("web", img(r, "deal_" + d[0]), "promotional", img(r, "deal_p_" + d[0]), "grid", img(r, "deal_g_" + d[0]))));
            }
            return m("deals", list);
        });
        on("3scale_loyalty_points/loyaltyPoints/vouchers/getHistoryAndSavings", r -> {
            Sub s = target(r, "msisdn");
            long total = 0;
            for (Map<String, Object> x : s.redemptions) total += Math.round(Double.parseDouble(String.valueOf(x.get("saving"))));
            return m("results", m("totalSaving", total, "detail", s.redemptions));
        });
        on("3scale_gamification/gamification/claim/dailyRewardV2", r -> {
            Sub s = target(r, "msisdn");
            String today = Store.today();
            if (s.rewardClaims.stream().anyMatch(c -> today.equals(c.get("date"))))
                throw new Fail("409", r.t("You have already claimed today's reward.", "آپ آج کا انعام پہلے ہی حاصل کر چکے ہیں۔"));
            String type = r.s("type", "rewardType").isEmpty() ? "data" : r.s("type", "rewardType").toLowerCase(Locale.ROOT);
            double value = r.d("value");
            if (value <= 0) value = type.contains("data") || type.contains("internet") ? 100 : 10;
            String key = type.contains("voice") || type.contains("min") ? "onnet" : type.contains("cash") ? "cash" : "data";
            if (key.equals("cash")) s.balance += value;
            else {
                Bucket b = s.buckets.computeIfAbsent(key, k -> new Bucket(0, 0, k.equals("data") ? "MB" : "Mins"));
                b.total += value;
                b.remaining += value;
            }
            String unit = key.equals("data") ? "MB" : key.equals("cash") ? "Rs" : "Mins";
            s.rewardClaims.add(0, m("date", today, "title", "Day " + (s.rewardClaims.size() + 1) + " reward", "claimType", r.s("claimType").isEmpty() ? "daily" : r.s("claimType"),
                    "createdAt", today + " " + Store.now(), "claimedRewardValue", fmt(value), "claimedRewardValueUnit", unit, "msisdn", s.msisdn, "claimedStatus", "claimed", "kind", key));
            return m("status", "true", "data", m("day", String.valueOf(s.rewardClaims.size()), "dayIdentifier", r.s("dayIdentifier"), "value", fmt(value),
                    "rewardType", type, "apId", r.s("apId"), "price", r.s("price"), "tileColor", "#0A7CFF", "campaignImage", img(r, "reward"),
                    "google", m("link", ""), "local", m("image", img(r, "reward"), "timer", "0", "video", "")));
        });
        on("3scale_gamification/gamification/get/dailyRewardHistory", r -> {
            Sub s = target(r, "msisdn");
            double voice = 0, cash = 0, internet = 0;
            String filter = r.s("identifier").toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : s.rewardClaims) {
                double v = Double.parseDouble(String.valueOf(c.get("claimedRewardValue")));
                switch (String.valueOf(c.get("kind"))) {
                    case "onnet" -> voice += v;
                    case "cash" -> cash += v;
                    default -> internet += v;
                }
                if (filter.isEmpty() || filter.equals("all") || filter.equals(c.get("kind"))) list.add(pick(c, "title", "claimType", "createdAt", "claimedRewardValue", "claimedRewardValueUnit", "msisdn", "claimedStatus"));
            }
            return m("voiceLabel", "Voice", "voiceAmount", fmt(voice), "voiceUnit", "Mins", "cashLabel", "Cash", "cashAmount", fmt(cash), "cashUnit", "Rs",
                    "internetLabel", "Internet", "internetAmount", fmt(internet), "internetUnit", "MB",
                    "filters", List.of(m("identifier", "all", "value", "All"), m("identifier", "data", "value", "Internet"), m("identifier", "onnet", "value", "Voice"), m("identifier", "cash", "value", "Cash")),
                    "claimedRewardHistory", list);
        });
        on("3scale_gamification/gamification/get/scoreBoard", r -> {
            List<Sub> all = new ArrayList<>(store.subs.values());
            all.sort((a, b) -> Integer.compare(b.rewardClaims.size(), a.rewardClaims.size()));
            List<Object> board = new ArrayList<>();
            for (Sub s : all) {
                if (board.size() == 10 || s.rewardClaims.isEmpty()) break;
                double gb = 0;
                for (Map<String, Object> c : s.rewardClaims) if ("data".equals(c.get("kind"))) gb += Double.parseDouble(String.valueOf(c.get("claimedRewardValue"))) / 1024;
                board.add(m("index", String.valueOf(board.size() + 1), "name", s.name, "claimedRewardGB", String.format(Locale.ROOT, "%.2f", gb), "totalRuns", String.valueOf(s.rewardClaims.size())));
            }
            return m("backgroundImage", img(r, "scoreboard"), "scoreBoard", board);
        });
        on("3scale_uadvance/uadvance/checkEligibility", r -> eligibility(r, current(r)));
        on("3scale_uadvance/uadvance/process", r -> {
            Sub s = current(r);
            Map<String, Object> e = eligibility(r, s);
            if (!"eligible".equals(e.get("status"))) throw new Fail("403", r.t("You are not eligible for an advance right now.", "آپ اس وقت ایڈوانس کے اہل نہیں ہیں۔"));
            double loan = r.d("loanAmount");
            if (loan <= 0 || loan > Double.parseDouble(String.valueOf(e.get("loanAmount")))) loan = Double.parseDouble(String.valueOf(e.get("loanAmount")));
            double fee = Math.ceil(loan * 0.1);
            s.balance += loan;
            s.loanOutstanding = loan + fee;
            s.addTransaction("uadvance", "advance", loan, s.msisdn, null);
            s.notify("Advance", "Rs. " + fmt(loan) + " advance added. Rs. " + fmt(loan + fee) + " will be recovered on your next recharge.");
            Map<String, Object> out = eligibility(r, s);
            out.put("loanAmount", fmt(loan));
            out.put("serviceAmount", fmt(fee));
            out.put("status", "processed");
            return out;
        });
    }

    private Map<String, Object> eligibility(Req r, Sub s) {
        boolean ok = s.prepaid() && s.loanOutstanding <= 0 && s.balance < 50;
        double loan = ok ? 50 + (s.h % 3) * 25 : 0;
        return m("qualifiedAmount", fmt(loan), "loanAmount", fmt(loan), "serviceAmount", fmt(Math.ceil(loan * 0.1)), "productId", ok ? "UADV" + (int) loan : "",
                "profileTierId", String.valueOf(1 + s.h % 3), "status", ok ? "eligible" : s.loanOutstanding > 0 ? "outstanding" : "not_eligible");
    }

    // ---------------------------------------------------------------- customer care and general content

    private static final String[][] COMPLAINTS = {{"NET", "Internet", "Slow internet,No internet,Frequent disconnection"},
            {"VOI", "Calls", "Call drop,No signal,Cannot make calls"}, {"BIL", "Billing", "Wrong deduction,Bill not received,Package not activated"}};

    private void registerCare() {
        on("3scale_customercare/customercare/appComplaints", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : COMPLAINTS) {
                List<Object> subs = new ArrayList<>();
                for (String sc : c[2].split(","))
                    subs.add(m("code", c[0] + (subs.size() + 1), "id", c[0] + (subs.size() + 1), "title", sc, "sortOrder", String.valueOf(subs.size() + 1), "subcategory", List.of(), "srType", c[1], "srSubarea", sc));
                list.add(m("code", c[0], "id", c[0], "title", c[1], "sortOrder", String.valueOf(list.size() + 1), "subcategory", subs, "srType", c[1], "srSubarea", ""));
            }
            return m("complaintsListing", list);
        });
        on("3scale_customercare/customercare/lodgeComplaint", r -> {
            Sub me = me(r);
            String number = Store.normalize(r.s("mobileNumber", "initiatorMsisdn"));
            if (Store.classify(number) == Kind.INVALID) throw new Fail("400", r.t("Please enter a valid number.", "درست نمبر درج کریں۔"));
            String cat = r.s("complaintCategory"), sub1 = r.s("subCategory1"), sub2 = r.s("subCategory2");
            if (cat.isEmpty()) throw new Fail("400", r.t("Please choose a category.", "زمرہ منتخب کریں۔"));
            for (Map<String, Object> c : me.complaints)
                if (number.equals(c.get("number")) && cat.equals(c.get("category")) && sub1.equals(c.get("subCategory1")) && !"closed".equals(complaintState(c)))
                    throw new Fail("409", r.t("A complaint of this kind is already open: " + c.get("complaintId"), "اس قسم کی شکایت پہلے سے درج ہے: " + c.get("complaintId")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("complaintId", store.nextId("CMP"));
            c.put("number", number);
            c.put("category", cat);
            c.put("subCategory1", sub1);
            c.put("subCategory2", sub2);
            c.put("date", Store.today());
            c.put("time", Store.now());
            c.put("systemName", "CRM");
            c.put("city", r.s("city"));
            c.put("lodgedAt", System.currentTimeMillis());
            me.complaints.add(0, c);
            me.notify("Complaint", "Your complaint " + c.get("complaintId") + " has been registered.");
            return complaintJson(r, c);
        });
        on("3scale_customercare/customercare/complaintHistory", r -> {
            Sub me = me(r);
            String n = Store.normalize(r.s("initiatorMsisdn"));
            List<Object> active = new ArrayList<>(), closed = new ArrayList<>();
            for (Map<String, Object> c : me.complaints) {
                if (!n.isEmpty() && !n.equals(me.msisdn) && !n.equals(c.get("number"))) continue;
                ("closed".equals(complaintState(c)) ? closed : active).add(complaintJson(r, c));
            }
            return m("activeComplaints", active, "closedComplaints", closed);
        });
        on("3scale_customercare/customercare/bill/downloadAndCdr", r -> {
            Sub s = current(r);
            String month = r.s("billingMonth").isEmpty() ? YearMonth.now().minusMonths(1).toString() : r.s("billingMonth");
            String pdf = pdf("Bill for " + s.msisdn + " (" + s.name + "), " + month + ": Rs. " + fmt(s.prepaid() ? 0 : s.bill) + ", due " + s.billDueDate);
            return m("BillInfo", pdf, "ResultMsg", "Success", "ResultCode", "0");
        });
        on("3scale_general/general/get/feedback", r -> m("questions", m("text", r.t("How was your experience?", "آپ کا تجربہ کیسا رہا؟"), "answer", List.of(
                m("text", r.t("Good", "اچھا"), "question", m("text", r.t("What did you like?", "آپ کو کیا پسند آیا؟"), "answer", List.of("Speed", "Ease of use", "Offers"))),
                m("text", r.t("Average", "ٹھیک"), "question", m("text", r.t("What could be better?", "کیا بہتر ہو سکتا ہے؟"), "answer", List.of("Speed", "Offers", "Support"))),
                m("text", r.t("Bad", "برا"), "question", m("text", r.t("What went wrong?", "کیا غلط ہوا؟"), "answer", List.of("Slow", "Errors", "Hard to use")))))));
        on("3scale_general/general/submit/feedback", r -> {
            if (r.s("answer").isEmpty()) throw new Fail("400", r.t("Please choose an answer.", "جواب منتخب کریں۔"));
            Sub s = optionalCurrent(r);
            if (s != null) s.feedback.add(m("answer", r.s("answer"), "subAnswer", r.s("subAnswer"), "date", Store.today()));
            return m("status", "true", "data", null);
        });
        on("3scale_general/general/getAppFaqs", r -> {
            String id = r.s("identifier", "identifer");
            List<Object> list = new ArrayList<>();
            String[][] faqs = {{"How do I recharge?", "Open Recharge, enter the amount and pay from your wallet or card."},
                    {"How do I check my balance?", "Your balance is on the dashboard."}, {"How do I subscribe to a bundle?", "Open Packages, choose a bundle and tap Subscribe."},
                    {"How do I lodge a complaint?", "Open Complaints and tap New complaint."}};
            for (String[] f : faqs) list.add(m("question", f[0], "answer", f[1], "category", id.isEmpty() ? "general" : id, "sort_order", String.valueOf(list.size() + 1)));
            return m("list", list);
        });
        on("3scale_general/general/getHelpAndSupport", r -> {
            List<Object> list = new ArrayList<>();
            // The help entries the app acts on; showingOption "5" puts helpforchat in the contact section instead.
            String[][] items = {{"faq", "FAQs"}, {"videotutorials", "Video tutorials"}, {"locateus", "Store locator"}, {"livechat", "Live chat"}, {"callus", "Call us"}, {"helpforchat", "Chat with us"}};
            for (String[] i : items)
                list.add(m("id", String.valueOf(list.size() + 1), "identifier", i[0], "deeplinkIdentifier", i[0], "featureName", i[1], "tileName", i[1],
                        "tileIcon", img(r, "help_" + i[0]), "menuIconAndroid", img(r, "help_" + i[0]), "sideMenuIconAndroid", img(r, "help_" + i[0]),
                        "isActive", "1", "sortOrder", String.valueOf(list.size() + 1), "redirectionType", "deeplink", "isPaid", "0", "showDisclaimer", "0",
                        "menuCategory", "help", "showingOption", i[0].equals("helpforchat") ? "5" : "1", "dialerCode", i[0].equals("callus") ? "111" : "",
                        "webUrl", i[0].equals("helpforchat") ? "https://webchat.example/webchat/?msisdn={countryCodeSecondaryMSISDN}" : ""));
            return m("list", list, "tutorialList", videos(r, "login"));
        });
        on("3scale_general/general/getSettingContent", r -> {
            String id = r.s("identifier");
            String title = id.toLowerCase(Locale.ROOT).contains("privacy") ? "Privacy policy" : id.toLowerCase(Locale.ROOT).contains("term") ? "Terms and conditions" : "About";
            return m("staticContent", m("title", title, "content", "<p>" + title + " of the self-care app. Version " + settings.latestAppVersion + ".</p>"));
        });
        on("3scale_general/general/getappstorelocator", r -> {
            String city = r.s("city", "cityName");
            List<Object> stores = new ArrayList<>();
            int i = 0;
            for (String c : Store.cities()) {
                i++;
                if (!city.isEmpty() && !city.equalsIgnoreCase(c)) continue;
                stores.add(m("id", String.valueOf(i), "storeName", c + " Customer Service Centre", "address", "Main Boulevard, " + c, "city", c,
                        "contactNumbers", List.of("111-000-" + String.format("%03d", i)), "latitude", Store.COORDS[i - 1][0], "longitude", Store.COORDS[i - 1][1],
                        "type", i % 2 == 0 ? "CarrierA" : "CarrierB", "timing", List.of(m("day", "Mon-Sat", "timings", "09:00-21:00"), m("day", "Sun", "timings", "Closed"))));
            }
            return m("stores", stores);
        });
        on("3scale_general/general/inAppVideoTutorial", r -> {
            String id = r.s("identifier");
            return m("videoTutorials", List.of(m("tutorialCategory", id.isEmpty() ? "general" : id, "sortOrder", "1", "videoTutorialDetail", videos(r, id))));
        });
    }

    private static List<Object> videos(Req r, String category) {
        List<Object> list = new ArrayList<>();
        String[] titles = {"How to log in", "How to recharge", "How to subscribe to a bundle"};
        for (String t : titles)
            list.add(m("tutorialId", String.valueOf(list.size() + 1), "title", t, "description", t + " in the app", "image", img(r, "video_" + list.size()),
                    "videoPath", "", "videoCategory", category, "storeId", "1", "isFeatured", list.isEmpty() ? "1" : "0", "sortOrder", String.valueOf(list.size() + 1),
                    "androidCategoryIcon", img(r, "video_cat")));
        return list;
    }

    /** Complaints move on with time: open, then in progress after an hour, closed after two days. */
    private static String complaintState(Map<String, Object> c) {
        long age = System.currentTimeMillis() - ((Number) c.get("lodgedAt")).longValue();
        return age > 2 * 86_400_000L ? "closed" : age > 3_600_000L ? "in progress" : "open";
    }

    private static Map<String, Object> complaintJson(Req r, Map<String, Object> c) {
        String st = complaintState(c);
        Map<String, Object> j = pick(c, "date", "number", "subCategory2", "complaintId", "subCategory1", "systemName", "time", "category");
        j.put("status", st);
        j.put("statusLevel", st.equals("open") ? "1" : st.equals("in progress") ? "2" : "3");
        j.put("statusDescription", st.equals("open") ? r.t("Your complaint has been registered.", "آپ کی شکایت درج ہو گئی ہے۔")
                : st.equals("in progress") ? r.t("Our team is working on it.", "ہماری ٹیم اس پر کام کر رہی ہے۔") : r.t("Resolved.", "حل ہو گئی۔"));
        return j;
    }

    /** A one-page PDF with the text, Base64-encoded. */
    static String pdf(String text) {
        String t = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 12 Tf 40 780 Td (" + t + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offs.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(b.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---------------------------------------------------------------- shop: cart, coverage, orders

    private void registerShop() {
        on("3scale_shop/shop/cart/add", r -> {
            Sub me = me(r);
            String product = r.s("productId");
            if (product.isEmpty()) throw new Fail("400", r.t("Please choose a product.", "پروڈکٹ منتخب کریں۔"));
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : new String[]{"productId", "productName", "productPrice", "totalAmount", "cartId", "deliveryCharges", "deliveryType", "category",
                    "installationCharges", "billingType", "latitude", "longitude", "address", "ecareNameEn", "ecareNameUr", "deviceCompany", "deviceModal"})
                item.put(k, r.s(k));
            Offer o = store.offer(product);
            if (item.get("productName").toString().isEmpty() && o != null) item.put("productName", o.name);
            double price = r.d("productPrice") > 0 ? r.d("productPrice") : o != null ? o.price : 0;
            List<Object> addons = new ArrayList<>();
            double addonTotal = 0;
            for (Object a : r.list("cartItems"))
                if (a instanceof Map<?, ?> am) {
                    addons.add(new LinkedHashMap<>(am));
                    try {
                        addonTotal += Double.parseDouble(String.valueOf(am.get("addonPrice")));
                    } catch (NumberFormatException e) {
                        // an add-on without a price costs nothing
                    }
                }
            double total = price + addonTotal + r.d("deliveryCharges") + r.d("installationCharges");
            item.put("productPrice", fmt(price));
            item.put("totalAmount", fmt(total));
            item.put("addonItems", addons);
            item.put("categoryLabel", item.get("category"));
            item.put("cartId", store.nextId("CART"));
            me.cart.add(item);
            return m("cartId", item.get("cartId"));
        });
        on("3scale_shop/shop/cart/get", r -> m("list", me(r).cart));
        // The cart removal (ShopRepo.removeCart, RemoveCartRequest's cartId), whose path no file of the app holds: the
        // setting endpoint.removeCart. It answers the cart that is left, the data type the cart fetch answers.
        if (!settings.removeCartPath.isBlank()) on(settings.removeCartPath.trim(), r -> {
            Sub me = me(r);
            String cartId = r.s("cartId");
            if (!me.cart.removeIf(c -> cartId.equals(c.get("cartId"))))
                throw new Fail("404", r.t("This item is not in your cart.", "یہ آئٹم آپ کے کارٹ میں نہیں ہے۔"));
            return m("list", me.cart);
        });
        // The checkout's city list (ShopRepo.bridavexGetCityList), whose path no file of the app holds: the setting
        // endpoint.checkoutCities. The cities the shop has stores in, each delivered to its door ("1", the flag the SIM
        // checkout's address row reads) or picked up there.
        if (!settings.checkoutCitiesPath.isBlank()) on(settings.checkoutCitiesPath.trim(), r -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (String city : Store.cities())
                cities.add(m("city", city, "cityAbbreviation", city.substring(0, 3).toUpperCase(Locale.ROOT), "isSelfPickup", "true",
                        "isDeliverable", "1", "deliveryCharges", "0", "areas", List.of()));
            return m("listing", cities);
        });
        // The Blaze screen's number (ApiService.fetchDeviceModel, LoadBlazeLambda), whose path no file of the app holds: the
        // setting endpoint.blazeDevice. The caller's package and balance, under the identifier asked for.
        if (!settings.blazeDevicePath.isBlank()) on(settings.blazeDevicePath.trim(), r -> {
            Sub s = current(r);
            Map<String, Object> inner = m("userData", m("currentBalance", fmt(s.balance)));
            if (s.packageName != null) inner.put("packageName", s.packageName);
            return m("offerResponse", r.s("identifier"), "offersInner", inner);
        });
        // The numbers on sale for a new SIM (ShopRepo.buySim), whose path no file of the app holds: the setting
        // endpoint.buySim. The pool is one fixed sequence of distinct 0333 numbers; the request's digits must stand at the start
        // (option 1), the end (2) or anywhere (3) of the seven after 0333 (4: none), its category is the number's
        // pattern (2 standard, 3 golden: a digit three times in a row, 4 platinum: four times; 1 all), its price that
        // category's, within minCharges..maxCharges; ten a page.
        if (!settings.buySimPath.isBlank()) on(settings.buySimPath.trim(), r -> {
            String digits = r.s("choice").replaceAll("[^0-9]", ""), option = r.s("option"), category = r.s("category");
            double min = r.s("minCharges").isEmpty() ? 0 : Double.parseDouble(r.s("minCharges"));
            double max = r.s("maxCharges").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.s("maxCharges"));
            int page = Math.max(1, r.s("pageNumber").isEmpty() ? 1 : Integer.parseInt(r.s("pageNumber")));
            List<Map<String, Object>> found = new ArrayList<>();
            for (long i = 0; i < 100_000; i++) {
                String tail = String.format("%07d", (i * 7_919_113L + 1_234_567L) % 10_000_000L);
                boolean match = digits.isEmpty() || "4".equals(option) || switch (option) {
                    case "1" -> tail.startsWith(digits);
                    case "2" -> tail.endsWith(digits);
                    default -> tail.contains(digits);
                };
                if (!match) continue;
                int run = 1, best = 1;
                for (int k = 1; k < tail.length(); k++) { run = tail.charAt(k) == tail.charAt(k - 1) ? run + 1 : 1; best = Math.max(best, run); }
                String kind = best >= 4 ? "4" : best == 3 ? "3" : "2";
                if (!category.isEmpty() && !"1".equals(category) && !category.equals(kind)) continue;
                int price = "4".equals(kind) ? 5000 : "3".equals(kind) ? 1500 : 300;
                if (price < min || price > max) continue;
                found.add(m("isDiscounted", false, "msisdn", "0333" + tail, "actualPrice", String.valueOf(price),
                        "discountedPrice", "", "discountLblText", "", "discountLblColour", ""));
            }
            int pages = (found.size() + 9) / 10;
            List<Map<String, Object>> shown = found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10));
            return m("items", new ArrayList<>(shown), "numberOfPages", String.valueOf(pages));
        });
        on("3scale_shop/shop/filters/coverage/check", r -> {
            double lat = r.d("latitude"), lon = r.d("longitude");
            double best = Double.MAX_VALUE;
            for (String[] c : Store.COORDS) best = Math.min(best, Math.hypot(lat - Double.parseDouble(c[0]), lon - Double.parseDouble(c[1])));
            boolean fiber = best < 0.15, copper = best < 0.5;
            return m("status", fiber || copper ? "true" : "false", "type", fiber ? "fiber" : copper ? "copper" : "none");
        });
        on("3scale_shop/shop/filters/get", r -> {
            LocalDate start = LocalDate.now().plusDays(1);
            return m("startData", start.format(Store.DAY), "endData", start.plusDays(13).format(Store.DAY), "timeList", List.of("09:00 AM - 12:00 PM", "12:00 PM - 03:00 PM", "03:00 PM - 06:00 PM"));
        });
        // The checkout's lead (SwipeCheckAction: name, mobile, account number, e-mail, delivery type), whose path no
        // file of the app holds: the setting backend.leadGenerationPath. Kept with the account; a second lead for the
        // same account number is refused while the first is open.
        if (!settings.leadGenerationPath.isBlank()) on(settings.leadGenerationPath.trim(), r -> {
            Sub me = me(r);
            if (r.s("name").isEmpty() || r.s("mobile").isEmpty())
                throw new Fail("400", r.t("Please fill in all required fields.", "تمام ضروری خانے پُر کریں۔"));
            if (Store.classify(r.s("mobile")) != Kind.MOBILE) throw new Fail("400", r.t("Please enter a valid contact number.", "درست رابطہ نمبر درج کریں۔"));
            String account = r.s("accountNumber");
            for (Map<String, Object> l : me.leads)
                if (!account.isEmpty() && account.equals(l.get("accountNumber")))
                    throw new Fail("409", r.t("A request for this account is already in progress.", "اس اکاؤنٹ کی درخواست پہلے سے جاری ہے۔"));
            String id = store.nextId("LD");
            me.leads.add(m("leadId", id, "name", r.s("name"), "mobile", r.s("mobile"), "accountNumber", account, "email", r.s("email"),
                    "deliveryType", r.s("deliveryType")));
            me.notify("Order", "Your request " + id + " has been received.");
            return new Result(OK, r.t("Your request " + id + " has been received.", "آپ کی درخواست " + id + " موصول ہو گئی ہے۔"), m("leadId", id));
        });
        on("3scale_shop/shop/order/place", r -> {
            Sub me = me(r);
            for (String k : new String[]{"fullName", "contactNumber", "cnic", "city", "shippingAddress"})
                if (r.s(k).isEmpty()) throw new Fail("400", r.t("Please fill in all required fields.", "تمام ضروری خانے پُر کریں۔"));
            if (Store.classify(r.s("contactNumber")) != Kind.MOBILE) throw new Fail("400", r.t("Please enter a valid contact number.", "درست رابطہ نمبر درج کریں۔"));
            Map<String, Object> product = r.body.get("product") instanceof Map<?, ?> p ? new LinkedHashMap<>(Server.cast(p)) : new LinkedHashMap<>();
            Object cartId = product.get("cartId");
            Map<String, Object> fromCart = null;
            for (Map<String, Object> c : me.cart) if (c.get("cartId").equals(cartId)) fromCart = c;
            if (fromCart == null && product.get("productId") == null) {
                if (me.cart.isEmpty()) throw new Fail("400", r.t("Your cart is empty.", "آپ کا کارٹ خالی ہے۔"));
                fromCart = me.cart.get(me.cart.size() - 1);
            }
            if (fromCart != null) {
                product.putAll(fromCart);
                me.cart.remove(fromCart);
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", store.nextId("ORD"));
            order.put("orderTrackingId", store.nextId("TRK"));
            order.put("category", product.getOrDefault("category", r.s("categoryName")));
            order.put("categoryLabel", order.get("category"));
            order.put("orderDate", Store.today());
            order.put("placedAt", System.currentTimeMillis());
            order.put("estimatedDelivery", r.s("preferredDate").isEmpty() ? LocalDate.now().plusDays(3).format(Store.DAY) : r.s("preferredDate"));
            order.put("totalAmount", product.getOrDefault("totalAmount", "0"));
            order.put("paymentStatus", "pending");
            order.put("customer", m("fullName", r.s("fullName"), "contactNumber", r.s("contactNumber"), "email", r.s("email"), "cnic", r.s("cnic")));
            product.remove("addonItems");
            order.put("product", pick(product, "productId", "productName", "productPrice", "totalAmount", "deliveryCharges", "installationCharges", "billingType", "cartId", "deliveryType", "category"));
            ((Map<String, Object>) order.get("product")).put("addonItems", List.of());
            me.orders.add(0, order);
            me.notify("Order", "Your order " + order.get("orderId") + " has been placed.");
            return m("orderId", order.get("orderId"), "trackingId", order.get("orderTrackingId"), "orderTrackingId", order.get("orderTrackingId"), "status", "true",
                    "totalAmount", order.get("totalAmount"), "estimatedDelivery", order.get("estimatedDelivery"));
        });
        on("3scale_shop/shop/order/history", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : me(r).orders) list.add(orderJson(o));
            return m("list", list);
        });
        on("3scale_shop/shop/order/trackById", r -> {
            String id = r.s("trackingId", "orderId");
            // a guest (track_order_guest_screen) tracks any order by its id; a user, his own orders
            boolean guest = "true".equalsIgnoreCase(r.h("isGuest")) || user(r) == null;
            for (Sub s : guest ? store.subs.values() : List.of(me(r)))
                for (Map<String, Object> o : s.orders)
                    if (id.equals(o.get("orderTrackingId")) || id.equals(o.get("orderId"))) return m("list", List.of(orderJson(o)));
            throw new Fail("404", r.t("No order with this tracking ID.", "اس ٹریکنگ آئی ڈی کا کوئی آرڈر نہیں۔"));
        });
        on("3scale_shop/shop/upgrade/package", r -> {
            Sub s = current(r);
            if (s.kind != Kind.FIXED) throw new Fail("400", r.t("Package upgrades are for fixed-line accounts.", "پیکج اپ گریڈ فکسڈ لائن اکاؤنٹس کے لیے ہے۔"));
            String p = r.s("packageName");
            if (p.isEmpty() || p.equalsIgnoreCase(s.packageName)) throw new Fail("409", r.t("You are already on this package.", "آپ پہلے سے اس پیکج پر ہیں۔"));
            s.packageName = p;
            String order = store.nextId("ORD"), sr = store.nextId("SR");
            s.notify("Upgrade", "Your upgrade to " + p + " is in progress (" + sr + ").");
            return m("orderId", order, "srNumber", sr);
        });
    }

    /** Orders move on with time: placed, dispatched after an hour, delivered after a day. */
    private static Map<String, Object> orderJson(Map<String, Object> o) {
        long age = System.currentTimeMillis() - ((Number) o.get("placedAt")).longValue();
        String st = age > 86_400_000L ? "delivered" : age > 3_600_000L ? "dispatched" : "placed";
        Map<String, Object> j = pick(o, "orderId", "orderTrackingId", "category", "orderDate", "estimatedDelivery", "totalAmount", "product", "paymentStatus", "categoryLabel", "customer");
        j.put("status", st);
        j.put("orderStatus", st);
        return j;
    }

    // ---------------------------------------------------------------- troubleshooting (paths are settings)

    /** The checks a troubleshooting run goes through, in order; after the last one the run is done. */
    private static final String[][] TROUBLESHOOT_STEPS = {
            {"step-two", "Line check", "Checking the line of %s"},
            {"step-three", "Broadband check", "Checking the broadband service of %s"},
    };

    /** Runs in progress, by instanceId: pstn, jsessionid and the index of the current step. */
    private final Map<String, Map<String, Object>> troubleshootRuns = new LinkedHashMap<>();

    private void registerTroubleshoot() {
        if (!settings.troubleShootListPath.isBlank()) on(settings.troubleShootListPath.trim(), r -> {
            me(r);
            String pstn = r.s("pstn").replaceAll("[^0-9]", "");
            if (pstn.startsWith("03") || pstn.length() < 7 || pstn.length() > 14)
                throw new Fail("400", r.t("Enter a valid PTCL number.", "درست پی ٹی سی ایل نمبر درج کریں۔"));
            Map<String, Object> run = m("pstn", pstn, "jsessionid", store.nextId("JS"), "index", 0);
            String id = store.nextId("TS");
            troubleshootRuns.put(id, run);
            return troubleshootStep(id, run);
        });
        if (!settings.troubleShootExecutePath.isBlank()) on(settings.troubleShootExecutePath.trim(), r -> {
            me(r);
            Map<String, Object> run = troubleshootRuns.get(r.s("instanceId"));
            if (run == null || !run.get("jsessionid").equals(r.s("jsessionid")) || !run.get("pstn").equals(r.s("pstn")))
                throw new Fail("404", r.t("This troubleshooting has ended. Please start again.", "یہ ٹربل شوٹنگ ختم ہو چکی ہے۔ دوبارہ شروع کریں۔"));
            if (!"next".equals(r.s("signal")) || !String.valueOf(run.get("index")).equals(r.s("stepId")))
                throw new Fail("400", r.t("This step has already been run.", "یہ مرحلہ پہلے ہی چل چکا ہے۔"));
            run.put("index", (Integer) run.get("index") + 1);
            return troubleshootStep(r.s("instanceId"), run);
        });
    }

    /** The answer for the run's current step, or its result once every step has passed. */
    private static Map<String, Object> troubleshootStep(String id, Map<String, Object> run) {
        int index = (Integer) run.get("index");
        String pstn = (String) run.get("pstn");
        Map<String, Object> a = m("instanceId", id, "jsessionid", run.get("jsessionid"), "pstn", pstn, "stepId", String.valueOf(index),
                "percentage", String.valueOf(index * 100 / TROUBLESHOOT_STEPS.length), "hasSignal", false, "hasInput", false, "hasOption", false);
        if (index >= TROUBLESHOOT_STEPS.length) {
            a.put("step", "done");
            a.put("isDone", true);
            a.put("completedTitle", "No fault found on " + pstn);
            a.put("completedDetails", "The line and the broadband service of " + pstn + " passed " + TROUBLESHOOT_STEPS.length + " checks.");
        } else {
            a.put("step", TROUBLESHOOT_STEPS[index][0]);
            a.put("isDone", false);
            a.put("stepTitle", TROUBLESHOOT_STEPS[index][1]);
            a.put("healthCheckMessage", String.format(TROUBLESHOOT_STEPS[index][2], pstn));
        }
        return a;
    }
    // ---------------------------------------------------------------- friends and family list (setting path)
    private void registerFnf() {
        if (!settings.fnfListPath.isBlank()) on(settings.fnfListPath.trim(), r -> m("fnfList", current(r).fnf));
    }

    // ---------------------------------------------------------------- a favourite's removal (setting path)
    private void registerFavourites() {
        if (!settings.removeFavouritePath.isBlank()) on(settings.removeFavouritePath.trim(), r -> {
            Sub s = current(r);
            String n = Store.normalize(r.s("fnfNumber", "favoriteMsisdn", "favouriteMsisdn", "msisdn"));
            if (!s.favourites.removeIf(f -> n.equals(f.get("msisdn")))) throw new Fail("404", r.t("This number is not in your favourites.", "یہ نمبر آپ کے پسندیدہ نمبروں میں نہیں ہے۔"));
            return favourites(r, s);
        });
    }

    // ---------------------------------------------------------------- session check (backend.validateSessionPath)

    /**
     * The splash's session check of a logged-in user: valid while the token it sends is a session this
     * replacement handed out (log-in) for the number it names as primary.
     */
    private void registerSession() {
        if (settings.validateSessionPath.isBlank()) return;
        on(settings.validateSessionPath.trim(), r -> {
            String owner = store.sessions.get(r.h("token"));
            String primary = Store.normalize(Server.Crypto.decryptField(settings, r.h("primaryMsisdn")));
            boolean valid = owner != null && !owner.isEmpty() && owner.equals(primary);
            return m("isUserValid", String.valueOf(valid));
        });
    }

    // ---------------------------------------------------------------- notifications on/off (endpoint.changeNotificationStatus)

    /** The settings switch's notification status of the logged-in subscriber: kept as sent, answered back. */
    private void registerNotificationStatus() {
        if (settings.changeNotificationStatusPath.isBlank()) return;
        on(settings.changeNotificationStatusPath.trim(), r -> {
            Sub s = me(r);
            s.notificationStatus = r.s("status");
            return m("status", s.notificationStatus);
        });
    }

    // ---------------------------------------------------------------- recommended (UniCa) offers

    /** The campaign codes a recommended offer is listed with; its subscription must carry the offer code back. */
    private static Map<String, Object> unicaCodes(Offer o) {
        return m("campaignCode", "CMP-" + o.id, "offerCode", "OFR-" + o.id, "treatmentCode", "TRT-" + o.id, "cellCode", "CEL-" + o.id, "interactionPoint", "offers");
    }

    private void registerRecommendedOffers() {
        // Takes a recommended offer: only a UniCa offer of the caller's network, with the offer code it was listed with
        // (the app sends it as uacIOfferTrackingCode); the subscription keeps that code.
        on("3scale_offersservice/offers_service/recommended/unica/v2/subscribe", r -> {
            Sub s = target(r, "msisdn");
            Offer o = offerFrom(r);
            if (!o.kind.equals("unica") || !o.network.equals(s.network))
                throw new Fail("400", r.t("This offer is not available for your number.", "یہ پیشکش آپ کے نمبر کے لیے دستیاب نہیں۔"));
            String code = r.s("uacIOfferTrackingCode");
            if (!code.equals(unicaCodes(o).get("offerCode")))
                throw new Fail("400", r.t("This recommendation is no longer valid.", "یہ سفارش اب درست نہیں رہی۔"));
            Map<String, Object> out = subscribe(r, s, o.name, o.price, o.days, o.res, o.id, o.kind);
            s.subscriptions.get(s.subscriptions.size() - 1).put("trackingCode", code);
            return out;
        });
    }

    // ---------------------------------------------------------------- rewards

    /**
     * The daily reward week (PageViewModel.checkConsent, path from the setting endpoint.dailyRewards, which no file of
     * the app holds): seven days, each with the value the claim endpoint adds; the days already claimed come from the
     * subscriber's claims (dayCount: how many), and today counts as claimed once a claim was made today (todayLimit,
     * the claims left today, is then 0).
     */
    private void registerRewards() {
        if (settings.dailyRewardsPath.isBlank()) return;
        on(settings.dailyRewardsPath.trim(), r -> {
            Sub s = current(r);
            boolean claimedToday = s.rewardClaims.stream().anyMatch(c -> Store.today().equals(c.get("date")));
            List<Object> days = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                boolean data = d % 2 == 1;
                days.add(m("day", String.valueOf(d), "dayIdentifier", "day_" + d, "value", String.valueOf(data ? 100 * d : 10 * d),
                        "rewardType", data ? "data" : "voice", "apId", "DR" + d, "price", "0", "tileColor", d <= s.rewardClaims.size() ? "#9E9E9E" : "#0A7CFF",
                        "campaignImage", img(r, "reward_" + d), "google", m("link", ""), "local", m("image", img(r, "reward_" + d), "timer", "0", "video", "")));
            }
            return m("identifier", "daily_reward", "type", "local", "dayCount", String.valueOf(Math.min(s.rewardClaims.size(), 7)), "todayLimit", claimedToday ? "0" : "1",
                    "todayClaimedStatus", claimedToday ? "1" : "0", "dayList", days, "isCampaign", "0", "backgroundImage", img(r, "rewards_bg"),
                    "adIdentifier", "local", "localAdIdentifier", "local", "timerGradientColorOne", "#0A7CFF", "timerGradientColorTwo", "#64B5F6", "watchAdFlag", "0");
        });
    }

    // ---------------------------------------------------------------- biometric log-in (endpoint.biometricLogin)

    /**
     * The returning user's biometric log-in: the token of the session this replacement last handed out to the number
     * (identifier) and that number (msisdn) open a new session, answered as an accepted log-in OTP is; any other pair
     * is refused.
     */
    private void registerBiometricLogin() {
        if (settings.biometricLoginPath.isBlank()) return;
        on(settings.biometricLoginPath.trim(), r -> {
            Sub s = store.find(r.s("msisdn"));
            if (s == null || s.token == null || !s.token.equals(r.s("identifier")) || !s.msisdn.equals(store.sessions.get(s.token)))
                throw new Fail("401", r.t("Please log in with your login ID and OTP.", "براہ کرم اپنی لاگ ان آئی ڈی اور او ٹی پی سے لاگ ان کریں۔"));
            s.token = store.token();
            s.subToken = store.token().substring(0, 16);
            store.sessions.put(s.token, s.msisdn);
            return m("customerDetails", customerDetails(s));
        });
    }

    // ---------------------------------------------------------------- coverage map (endpoint.coverageCities, endpoint.coverageMap)

    /** The networks of the coverage map: key, name, coverage radius in km, and the cities each covers. */
    private static final Object[][] COVERAGE_NETWORKS = {
            {"bridavex", "Bridavex 4G", 12.0, new String[] {"ISB", "LHE", "KHI"}},
            {"flash", "Flash Fiber", 6.0, new String[] {"ISB", "LHE"}},
            {"broad", "Broadband", 9.0, new String[] {"ISB", "LHE", "KHI"}},
            {"charji", "Charji", 8.0, new String[] {"LHE", "KHI"}},
    };
    /** City code, name, centre latitude and longitude. */
    private static final Object[][] COVERAGE_CITIES = {
            {"ISB", "Islamabad", 33.6844, 73.0479}, {"LHE", "Lahore", 31.5204, 74.3587}, {"KHI", "Karachi", 24.8607, 67.0011},
    };
    /** The city ids whose coverage was asked for, in order (a city id is the network's key and the city's code). */
    final List<String> coverageLookups = new java.util.concurrent.CopyOnWriteArrayList<>();

    private void registerCoverage() {
        if (!settings.coverageCitiesPath.isBlank()) on(settings.coverageCitiesPath.trim(), r -> {
            me(r);
            List<Object> list = new ArrayList<>();
            for (Object[] n : COVERAGE_NETWORKS) {
                List<Object> cities = new ArrayList<>();
                for (String code : (String[]) n[3]) cities.add(m("id", n[0] + "-" + code, "city", coverageCity(code)[1]));
                list.add(m("category", n[1], "key", n[0], "coverageCities", cities));
            }
            return m("list", list);
        });
        if (!settings.coverageMapPath.isBlank()) on(settings.coverageMapPath.trim(), r -> {
            me(r);
            String id = r.s("id");
            String[] parts = id.split("-", 2);
            for (Object[] n : COVERAGE_NETWORKS) {
                if (parts.length < 2 || !n[0].equals(parts[0]) || !java.util.Arrays.asList((String[]) n[3]).contains(parts[1])) continue;
                coverageLookups.add(id);
                Object[] c = coverageCity(parts[1]);
                return m("coverageList", List.of(hexagon((Double) c[2], (Double) c[3], (Double) n[2])));
            }
            throw new Fail("404", r.t("No coverage is known for this city.", "اس شہر کی کوریج معلوم نہیں۔"));
        });
    }

    private static Object[] coverageCity(String code) {
        for (Object[] c : COVERAGE_CITIES) if (c[0].equals(code)) return c;
        throw new IllegalArgumentException(code);
    }

    /** A six-cornered outline of the given radius (km) around a centre, as latitude/longitude strings. */
    private static List<Object> hexagon(double lat, double lng, double km) {
        List<Object> points = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            double a = Math.toRadians(60 * i);
            double dLat = km / 111.0 * Math.sin(a), dLng = km / (111.0 * Math.cos(Math.toRadians(lat))) * Math.cos(a);
            points.add(m("latitude", String.format(java.util.Locale.ROOT, "%.5f", lat + dLat), "longitude", String.format(java.util.Locale.ROOT, "%.5f", lng + dLng)));
        }
        return points;
    }

    /**
     * Exclusive offers (the path comes from the setting endpoint.exclusiveOffers, since no file of the app holds
     * it): the caller's network's bundles that it has not subscribed to, by category as getOffersListing lists them,
     * each with its ribbon (exclusiveTag).
     */
    @SuppressWarnings("unchecked")
    private void registerExclusiveOffers() {
        if (settings.exclusiveOffersPath.isBlank()) return;
        on(settings.exclusiveOffersPath.trim(), r -> {
            Sub s = current(r);
            // a fixed-line account's are its network's packages, its own marked: another one is taken by
            // upgrading to it (shop/upgrade/package)
            Map<String, Object> out = (Map<String, Object>) (s.kind == Kind.FIXED
                    ? listing(r, s, o -> o.kind.equals("shop") && o.category.equals("Internet"))
                    : listing(r, s, o -> o.kind.equals("bundle") && s.subscriptions.stream().noneMatch(x -> o.id.equals(x.get("id")))));
            for (Object cat : (List<Object>) out.get("offersListings"))
                for (Object o : (List<Object>) ((Map<String, Object>) cat).get("offers")) {
                    Map<String, Object> x = (Map<String, Object>) o;
                    x.put("exclusiveTag", x.get("name").equals(s.packageName)
                            ? m("tagText", r.t("Your package", "آپ کا پیکج"), "tagColor", "#00A651")
                            : m("tagText", r.t("Only for you", "صرف آپ کے لیے"), "tagColor", "#E4007C"));
                    // a package's lines on the upgrade sheet's cards: its speed (the last words of its name) and validity
                    if (s.kind == Kind.FIXED) x.put("offers", m("internetOffer", ((String) x.get("name")).replaceAll("^.*?(\\d+ Mbps)$", "$1"),
                            "otherOffer", ((Map<String, Object>) x.get("attributes")).get("validity")));
                }
            return out;
        });
    }

    // ---------------------------------------------------------------- spin the wheel (endpoint.spinWheel, endpoint.claimSpinWheel)

    private static final String[][] WHEEL = {{"SW1", "100", "data"}, {"SW2", "10", "voice"}, {"SW3", "5", "cash"}, {"SW4", "250", "data"},
            {"SW5", "20", "voice"}, {"SW6", "10", "cash"}, {"SW7", "500", "data"}, {"SW8", "50", "voice"}};

    /**
     * Spin the wheel (no file of the app holds either path, so the settings endpoint.spinWheel and
     * endpoint.claimSpinWheel name them): the wheel's eight slices and whether the subscriber spun today; a claim names
     * the slice the wheel stopped on (apId), adds that slice's prize as the daily reward claim does, and is refused once
     * a spin was claimed today.
     */
    private void registerSpinWheel() {
        if (!settings.spinWheelPath.isBlank()) on(settings.spinWheelPath.trim(), r -> {
            Sub s = current(r);
            List<Object> slices = new ArrayList<>();
            for (String[] w : WHEEL)
                slices.add(m("value", w[1], "price", "0", "rewardType", w[2], "apId", w[0], "incentiveValue", w[1], "emoji", "", "tileColor", "#0A7CFF"));
            return m("identifier", "spin_wheel", "todayClaimedStatus", spunToday(s) ? "1" : "0", "type", "local", "model", slices, "adVideo", "",
                    "adIdentifier", "local", "adImage", img(r, "spin_ad"), "adImageTimer", "0", "localAdIdentifier", "local", "googleLink", "",
                    "isCompaign", "0", "backgroundImage", img(r, "spin_bg"), "arcColor", "#a6ce3a");
        });
        if (!settings.claimSpinWheelPath.isBlank()) on(settings.claimSpinWheelPath.trim(), r -> {
            Sub s = current(r);
            String[] slice = null;
            for (String[] w : WHEEL) if (w[0].equals(r.s("apId"))) slice = w;
            if (slice == null) throw new Fail("404", r.t("This prize is not on the wheel.", "یہ انعام پہیے پر نہیں ہے۔"));
            if (spunToday(s)) throw new Fail("409", r.t("You have already spun the wheel today.", "آپ آج پہیہ پہلے ہی گھما چکے ہیں۔"));
            double value = Double.parseDouble(slice[1]);
            String key = slice[2].equals("voice") ? "onnet" : slice[2];
            if (key.equals("cash")) s.balance += value;
            else {
                Bucket b = s.buckets.computeIfAbsent(key, k -> new Bucket(0, 0, k.equals("data") ? "MB" : "Mins"));
                b.total += value;
                b.remaining += value;
            }
            s.spinClaims.add(0, m("date", Store.today(), "apId", slice[0], "value", slice[1], "rewardType", slice[2]));
            return m("status", "true", "data", m("price", "0", "apId", slice[0], "google", m("link", ""), "day", String.valueOf(s.spinClaims.size()),
                    "value", slice[1], "local", m("image", img(r, "spin_prize"), "timer", "0", "video", ""), "dayIdentifier", "", "campaignImage", img(r, "spin_prize"),
                    "tileColor", "#0A7CFF", "rewardType", slice[2]));
        });
    }

    private static boolean spunToday(Sub s) {
        return s.spinClaims.stream().anyMatch(c -> Store.today().equals(c.get("date")));
    }

    // ---------------------------------------------------------------- value-added services (endpoint.subscribeVas)

    /**
     * A made bundle's price (offerLoader, OfferApi.getSubmitOfferData; no file of the app holds the path, so the
     * setting endpoint.myobPrice names it): the picks priced as subscribeMyob charges them, the price as the answer's
     * balance.
     */
    private void registerMyobPrice() {
        if (settings.myobPricePath.isBlank()) return;
        on(settings.myobPricePath.trim(), r -> m("balance", fmt(myobPrice(r, new LinkedHashMap<>())), "receiptModel", null));
    }

    /**
     * The price of a bundle made of the request's picks (validity in days, each resource of RES; [res] gets the picks):
     * 30 a GB of data or social, 0.05 an SMS, 0.3 a minute, for a week or less, rounded up; nothing picked is refused.
     */
    private static double myobPrice(Req r, Map<String, Double> res) {
        double price = 0;
        for (String[] k : RES) {
            double v = r.d(k[0]);
            res.put(k[0], v);
            price += k[0].equals("data") || k[0].equals("social") ? v / 1024 * 30 : k[0].equals("sms") ? v * 0.05 : v * 0.3;
        }
        int days = (int) Math.max(1, r.d("validity"));
        price = Math.ceil(price * Math.max(1, days / 7.0));
        if (price <= 0) throw new Fail("400", r.t("Please choose at least one resource.", "کم از کم ایک چیز منتخب کریں۔"));
        return price;
    }

    /**
     * Log-out (app.dashboard.usage.LogoutFlowLambda; no file of the app holds the path, so the setting
     * endpoint.logout names it): the caller's session token no longer opens a session.
     */
    private void registerLogout() {
        if (settings.logoutPath.isBlank()) return;
        on(settings.logoutPath.trim(), r -> {
            me(r);
            store.sessions.remove(r.h("token"));
            return m("status", "true", "data", null);
        });
    }

    /**
     * The dashboard banner (no file of the app holds the path, so the setting endpoint.saveBanner names it):
     * the wallpaper link chosen on the banner screen becomes the subscriber's bannerLink (customer details carry it);
     * a request with no link is refused.
     */
    private void registerSaveBanner() {
        if (settings.saveBannerPath.isBlank()) return;
        on(settings.saveBannerPath.trim(), r -> {
            Sub s = current(r);
            String link = r.s("bannerLink");
            if (link.isBlank()) throw new Fail("400", r.t("Please select a wallpaper.", "براہ کرم وال پیپر منتخب کریں۔"));
            s.bannerLink = link;
            return m("bannerLink", link);
        });
    }

    /**
     * A VAS subscription (AddService.subscribe, VASRepo.subscribeVasOffer; no file of the app holds the
     * path, so endpoint.subscribeVas names it). The request's identifier says what to do ("subscribeVas", or
     * "unSubscribeVas"); the service is the one of the subscriber's network whose id one of vasId, ecareNameEn and
     * ecareNameUr carries (the app's callers fill them in different orders). A subscription is charged as a bundle's is and
     * kept with the subscriber's others (kind "vas"); a second one, or the removal of one not held, is refused.
     */
    private void registerVasSubscription() {
        if (settings.subscribeVasPath.isBlank()) return;
        on(settings.subscribeVasPath.trim(), r -> {
            Sub s = current(r);
            Offer o = null;
            for (String k : new String[]{"vasId", "ecareNameEn", "ecareNameUr"}) {
                Offer x = store.offer(r.s(k));
                if (o == null && x != null && x.kind.equals("vas") && x.network.equals(s.network)) o = x;
            }
            if (o == null) throw new Fail("404", r.t("This service is not available for your number.", "یہ سروس آپ کے نمبر کے لیے دستیاب نہیں۔"));
            String id = o.id;
            if (r.s("identifier").equalsIgnoreCase("unSubscribeVas")) {
                unsubscribe(r, s, id);
                return null;
            }
            if (s.subscriptions.stream().anyMatch(x -> id.equals(x.get("id"))))
                throw new Fail("400", r.t("You are already subscribed to this service.", "آپ نے یہ سروس پہلے ہی سبسکرائب کی ہوئی ہے۔"));
            subscribe(r, s, o.name, o.price, o.days, o.res, id, o.kind);
            return null;
        });
    }

    // ---------------------------------------------------------------- loyalty points history (endpoint.loyaltyPointsHistory)

    /**
     * The points history (no file of the app holds its path, so the setting endpoint.loyaltyPointsHistory names
     * it): the points the number earned (a tenth of each bundle's price) and redeemed from startDate to endDate
     * (yyyy-MM-dd HH:mm:ss), each kind grouped by day, newest first; nothing expires here.
     */
    private static String pointsTime() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private void registerPointsHistory() {
        if (settings.loyaltyPointsHistoryPath.isBlank()) return;
        on(settings.loyaltyPointsHistoryPath.trim(), r -> {
            Sub s = target(r, "msisdn");
            String from = r.s("startDate"), to = r.s("endDate");
            Map<String, Map<String, List<Object>>> byKind = new LinkedHashMap<>();
            for (String k : new String[]{"earned", "redeemed"}) byKind.put(k, new LinkedHashMap<>());
            for (int i = s.pointsHistory.size() - 1; i >= 0; i--) {
                Map<String, Object> x = s.pointsHistory.get(i);
                String time = String.valueOf(x.get("time"));
                if ((!from.isEmpty() && time.compareTo(from) < 0) || (!to.isEmpty() && time.compareTo(to) > 0)) continue;
                byKind.get(x.get("kind")).computeIfAbsent(time.substring(0, 10), d -> new ArrayList<>()).add(m("desc", x.get("desc"), "points", x.get("points")));
            }
            Map<String, Object> out = m("expired", new ArrayList<>());
            byKind.forEach((k, days) -> {
                List<Object> list = new ArrayList<>();
                days.forEach((day, items) -> list.add(m("date", day + " 00:00:00", "pointsData", items)));
                out.put(k.equals("redeemed") ? "reedemed" : k, list);
            });
            return out;
        });
    }
}
