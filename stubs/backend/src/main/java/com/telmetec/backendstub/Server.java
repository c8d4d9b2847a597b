package com.telmetec.backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the mobile operator's backend (the "3scale" API gateway and the services behind
 * it) that the self-care app talks to. The real backend can't be had; this one keeps its own
 * in-memory state (subscribers, OTPs, balances, usage, bills, offers, wallets, loyalty points,
 * carts, orders, complaints, favourites, family and friends, notifications, translations) and
 * computes every answer from the request. It listens on 127.0.0.1 only.
 *
 * <h2>Wire format (as built by app/biometric3/ApiHelper.kt and the request classes)</h2>
 * <pre>
 * POST &lt;base&gt;3scale_&lt;service&gt;/...          header  user_key: &lt;backend.userKey&gt;
 * body  {"requestConfig": sig, "requestString": payload, "timeStamp": t}   (BaseRequest)
 *   t       = System.currentTimeMillis() as text
 *   plain   = request JSON with the RequestHeaders JSON added under "requestHeaders"
 *             (ApiHelper.buildRequestBody)
 *   payload = ApiHelper.encrypt(plain, backend.aesKey):
 *             key   = MessageDigest(backend.keyDigest)(K + backend.keySeparator + K), K = the key text
 *                     (MiscUtils.wrapWithSeparators + CryptoUtil.algorithmName), used as an AES key
 *             AES/GCM/NoPadding, 12 zero bytes IV, 128-bit tag; Base64 (no wrap) applied twice
 *   sig     = lowercase hex SHA-256(payload + backend.secret + t)   (ApiHelper.computeSignature)
 * response 200 {"responseString": data, "execTime", "timeStamp", "responseCode", "responseDesc",
 *               "responseConfig"}   (WrappedResultResponse)
 *   data           = the DTO as plain JSON text ("null" when the call failed)
 *   responseConfig = lowercase hex SHA-256(data + backend.secret + t), t = the request's timeStamp
 *   responseCode   = "200" on success, otherwise an error code with the text to show in responseDesc
 * </pre>
 * The server also accepts, for the request classes that differ, a payload encrypted with the
 * request's timeStamp as key text (ApiHelper.checksum(plain, t) = encrypt(plain, t), signed over
 * plain), a payload encrypted twice (first with backend.aesKey, then with the timeStamp), a
 * signature over any of these layers, and a plain JSON payload.
 *
 * <h2>Settings (system property, else environment variable, else default)</h2>
 * <pre>
 * backend.aesKey        BACKEND_AES_KEY        key text given to ApiHelper.encrypt     default "stub-aes-key"
 * backend.keySeparator  BACKEND_KEY_SEPARATOR  text wrapWithSeparators puts between
 *                                              the two copies of the key               default "" (empty)
 * backend.keyDigest     BACKEND_KEY_DIGEST     digest that turns it into the AES key   default "SHA-256"
 * backend.secret        BACKEND_SECRET         signing secret of computeSignature       default "stub-secret"
 * backend.userKey       BACKEND_USER_KEY       expected user_key header; empty = any    default ""
 * backend.fieldKey      BACKEND_FIELD_KEY      key of CryptoUtil.encryptGcm/decryptGcm
 *                                              fields; empty = those fields are plain  default ""
 *                                              (AES/GCM/NoPadding, key = SHA-256(text),
 *                                              12 zero bytes IV, 128-bit tag, Base64 once)
 * backend.checkSignature BACKEND_CHECK_SIGNATURE  reject bad request signatures         default "true"
 * backend.fixedOtp      BACKEND_FIXED_OTP      OTP to hand out instead of a random one default ""
 * backend.exposeOtp     BACKEND_EXPOSE_OTP     put the OTP in GenerateOtpResponse.otp  default "true"
 * backend.lockedNumbers BACKEND_LOCKED_NUMBERS numbers the operator keeps locked (comma-separated): linked
 *                                              to an account, one stays locked there until
 *                                              its unlockProfile OTP                   default ""
 * backend.minAppVersion BACKEND_MIN_APP_VERSION  older app versions must update (code 9)  default "0"
 * backend.latestAppVersion BACKEND_LATEST_APP_VERSION  newest app version; older ones get its
 *                                              appLink and a "newer version" text     default "11.0.39"
 * backend.validateSessionPath BACKEND_VALIDATE_SESSION_PATH  path of the session check (the
 *                                              app reads the same setting); empty = not served default ""
 * backend.translationSources BACKEND_TRANSLATION_SOURCES  files or folders whose
 *                                              "const val X = \"KEY\"" lines name the
 *                                              translation keys; default: the app's
 *                                              work/space/superapp/data/common/languages
 *                                              found above the working directory
 * backend.guestLoginPath BACKEND_GUEST_LOGIN_PATH  path of the guest log-in (the app
 *                                              reads the same setting); empty = not served default ""
 * endpoint.usageHistory ENDPOINT_USAGE_HISTORY  path of the usage history (the app reads the
 *                                              same setting); empty = not served      default ""
 * endpoint.usageHistoryFilters ENDPOINT_USAGE_HISTORY_FILTERS  path of its date filters
 *                                              (the app reads the same setting)       default ""
 * endpoint.callSummary ENDPOINT_CALL_SUMMARY   path of a number's call summary (the app
 *                                              reads the same setting)                default ""
 * endpoint.taxCertificate ENDPOINT_TAX_CERTIFICATE  path of the tax certificate (the app
 *                                              reads the same setting)                default ""
 * endpoint.taxCertificateFilters ENDPOINT_TAX_CERTIFICATE_FILTERS  path of its fiscal-year
 *                                              filters (the app reads the same setting) default ""
 * endpoint.fnfList ENDPOINT_FNF_LIST           path of the friends-and-family list (the app
 *                                              reads the same setting); empty = not served default ""
 * endpoint.removeFavourite ENDPOINT_REMOVE_FAVOURITE  path of a favourite's removal (the app
 *                                              reads the same setting); empty = not served default ""
 * endpoint.removeCart ENDPOINT_REMOVE_CART     path of a cart item's removal (the app's
 *                                              ShopRepo.removeCart); empty = not served default ""
 * endpoint.checkoutCities ENDPOINT_CHECKOUT_CITIES  path of the checkout's city list (the app
 *                                              reads the same setting); empty = not served default ""
 * endpoint.blazeDevice ENDPOINT_BLAZE_DEVICE   path of the Blaze screen's number (the app reads
 *                                              the same setting); empty = not served   default ""
 * endpoint.buySim ENDPOINT_BUY_SIM           path of the new SIM's numbers on sale (the app's
 *                                              ShopRepo.buySim); empty = not served      default ""
 * endpoint.cdpEvents ENDPOINT_CDP_EVENTS       path of the CDP events (CdpEvents; the app reads
 *                                              the same setting); empty = not served  default ""
 * endpoint.cdpEventsFallback ENDPOINT_CDP_EVENTS_FALLBACK  their fallback path   default endpoint.cdpEvents
 * endpoint.changeNotificationStatus ENDPOINT_CHANGE_NOTIFICATION_STATUS  path of the settings'
 *                                              notifications switch (the app reads the same
 *                                              setting); empty = not served           default ""
 * endpoint.deepLink ENDPOINT_DEEP_LINK          path of the link service (DeepLinks; the app reads
 *                                              the same setting); empty = not served  default ""
 * deeplink.links DEEPLINK_LINKS                the links it resolves: link=identifier,... default ""
 * endpoint.biometricLogin ENDPOINT_BIOMETRIC_LOGIN  path of the biometric log-in (the app reads the
 *                                              same setting); empty = not served      default ""
 * endpoint.paymentGateway ENDPOINT_PAYMENT_GATEWAY  path of the card payment page (Gateway; the app's
 *                                              payment.gatewayUrl is this server's URL + the path) default ""
 * backend.withholdingTaxPercent BACKEND_WITHHOLDING_TAX_PERCENT  withholding tax in payments default 15
 * </pre>
 *
 * <h2>Use</h2>
 * {@code Server s = Server.start(0); String base = s.url(); ... Server.lastOtp("03001234567"); s.stop();}
 * or {@code java -jar backend-stub-1.0.0.jar [port]} (0 or nothing = a free port); it prints the
 * base URL. Test hooks over HTTP: {@code GET /_stub/otp?msisdn=...}, {@code GET /_stub/health}.
 */
public final class Server {
    private static final Map<String, String> LAST_OTP = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Settings settings;
    private final Store store;
    private final Api api;
    private final CdpEvents cdp;
    private final DeepLinks links;
    private final Gateway gateway;

    private Server(int port, Settings settings) throws IOException {
        this.settings = settings;
        this.store = new Store(settings);
        this.api = new Api(store, settings);
        this.cdp = new CdpEvents(settings);
        this.links = new DeepLinks(settings, store);
        this.gateway = new Gateway(settings, store);
        InetSocketAddress at = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (settings.tls) {
            HttpsServer https = HttpsServer.create(at, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            http = https;
        } else {
            http = HttpServer.create(at, 0);
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. Settings come from the environment. */
    public static Server start(int port) {
        return start(port, Settings.fromEnvironment());
    }

    public static Server start(int port, Settings settings) {
        try {
            return new Server(port, settings);
        } catch (IOException e) {
            throw new IllegalStateException("backend stub: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with a trailing slash, as Environment2.resolveUrl expects (base + path). */
    public String url() {
        return (settings.tls ? "https" : "http") + "://127.0.0.1:" + port() + "/";
    }

    /**
     * The app's requests go over https (they force the scheme): with backend.tls (default true) the stub serves TLS
     * with a fresh self-signed certificate for 127.0.0.1, made by the JDK's keytool. {@link #trustStore()} is a
     * PKCS12 trust store (password "changeit") holding that certificate, for the client's javax.net.ssl.trustStore.
     */
    private static File trustStore;
    private static javax.net.ssl.SSLContext tls;

    // One certificate per JVM: a JVM reads its default trust store once, so later servers must keep presenting it.
    private static synchronized javax.net.ssl.SSLContext tlsContext() throws IOException {
        if (tls != null) return tls;
        try {
            File dir = java.nio.file.Files.createTempDirectory("backend-stub").toFile();
            File keys = new File(dir, "server.p12");
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-dname", "CN=127.0.0.1",
                    "-ext", "SAN=ip:127.0.0.1", "-validity", "7", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                    "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(keys)) { store.load(in, "changeit".toCharArray()); }
            java.security.KeyStore trust = java.security.KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stub", store.getCertificate("stub"));
            trustStore = new File(dir, "trust.p12");
            try (java.io.OutputStream out = new java.io.FileOutputStream(trustStore)) { trust.store(out, "changeit".toCharArray()); }
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, "changeit".toCharArray());
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return tls = context;
        } catch (InterruptedException | java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public File trustStore() {
        return trustStore;
    }

    /** Points this JVM's default trust store (javax.net.ssl.trustStore*) at the stub's certificate. */
    public Server trustedByThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    public Store store() {
        return store;
    }

    /** The CDP events service (endpoint.cdpEvents) and the events it received. */
    public CdpEvents cdpEvents() {
        return cdp;
    }

    /** The city ids whose coverage polygons the app asked for (endpoint.coverageMap), in order. */
    public java.util.List<String> coverageLookups() {
        return api.coverageLookups;
    }

    public Settings settings() {
        return settings;
    }

    /** The last OTP handed out for this number (login OTPs and wallet OTPs), or null. */
    public static String lastOtp(String msisdn) {
        return LAST_OTP.get(Store.normalize(msisdn));
    }

    static void recordOtp(String msisdn, String otp) {
        LAST_OTP.put(Store.normalize(msisdn), otp);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Server s = start(port);
        System.out.println(s.url());
        if (s.trustStore != null) System.out.println("trust store (PKCS12, password changeit): " + s.trustStore);
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/_stub/")) {
                hook(ex, path.substring(7));
                return;
            }
            if (links.serves(path)) {
                Object[] answer = links.resolve(ex.getRequestMethod(), path, read(ex.getRequestBody()));
                send(ex, (Integer) answer[0], "application/json", Json.write(answer[1]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (gateway.serves(path)) {
                Object[] answer = gateway.handle(ex.getRequestMethod(), path, read(ex.getRequestBody()));
                if (answer[3] != null) ex.getResponseHeaders().set("Location", (String) answer[3]);
                send(ex, (Integer) answer[0], (String) answer[1], ((String) answer[2]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (cdp.serves(path)) {
                Object[] answer = cdp.receive(ex.getRequestMethod(), read(ex.getRequestBody()));
                send(ex, (Integer) answer[0], "application/json", Json.write(answer[1]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            int at = path.indexOf("3scale_");
            if (at < 0) {
                error(ex, 404, "Not Found", path, "No such endpoint");
                return;
            }
            String endpoint = path.substring(at).replaceAll("/+$", "");
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                error(ex, 405, "Method Not Allowed", path, "Use POST");
                return;
            }
            if (!api.knows(endpoint)) {
                error(ex, 404, "Not Found", path, "No such endpoint");
                return;
            }
            String userKey = ex.getRequestHeaders().getFirst("user_key");
            if (!settings.userKey.isEmpty() && !settings.userKey.equals(userKey)) {
                error(ex, 403, "Forbidden", path, "Authentication failed");
                return;
            }
            Map<String, Object> envelope = Json.parseObject(read(ex.getRequestBody()));
            if (envelope == null || !(envelope.get("requestString") instanceof String payload)) {
                error(ex, 400, "Bad Request", path, "Malformed request");
                return;
            }
            String time = envelope.get("timeStamp") == null ? "" : String.valueOf(envelope.get("timeStamp"));
            String sig = envelope.get("requestConfig") == null ? "" : String.valueOf(envelope.get("requestConfig"));
            Crypto.Opened opened = Crypto.open(settings, payload, time);
            if (opened == null) {
                error(ex, 400, "Bad Request", path, "Cannot decrypt the request");
                return;
            }
            if (settings.checkSignature && opened.layers.stream().noneMatch(l -> sig.equalsIgnoreCase(Crypto.sign(settings, time, l)))) {
                error(ex, 400, "Bad Request", path, "Invalid request signature");
                return;
            }
            long started = System.currentTimeMillis();
            Map<String, Object> body = opened.json;
            Map<String, Object> headers = body.remove("requestHeaders") instanceof Map<?, ?> h ? cast(h) : new LinkedHashMap<>();
            Api.Result result = api.call(endpoint, new Api.Req(endpoint, body, headers, baseUrl(ex)));
            String data = result.data == null ? "null" : Json.write(result.data);
            Map<String, Object> out = Json.obj(
                    "responseString", data,
                    "execTime", String.valueOf(System.currentTimeMillis() - started),
                    "timeStamp", String.valueOf(System.currentTimeMillis()),
                    "responseCode", result.code,
                    "responseDesc", result.desc,
                    "responseConfig", Crypto.sign(settings, time, data));
            send(ex, 200, "application/json", Json.write(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            error(ex, 500, "Internal Server Error", ex.getRequestURI().getPath(), String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void hook(HttpExchange ex, String what) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        switch (what) {
            case "health" -> send(ex, 200, "application/json", "{\"status\":\"up\"}".getBytes(StandardCharsets.UTF_8));
            case "otp" -> {
                String otp = lastOtp(q.getOrDefault("msisdn", ""));
                send(ex, otp == null ? 404 : 200, "application/json", Json.write(Json.obj("msisdn", Store.normalize(q.getOrDefault("msisdn", "")), "otp", otp)).getBytes(StandardCharsets.UTF_8));
            }
            default -> {
                if (what.startsWith("img/")) send(ex, 200, "image/png", image(what.substring(4)));
                else error(ex, 404, "Not Found", "/_stub/" + what, "No such hook");
            }
        }
        ex.close();
    }

    /** A plain coloured PNG whose colour follows the name, for the image URLs in the answers. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    private static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isBlank()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    private static void error(HttpExchange ex, int status, String error, String path, String message) throws IOException {
        Map<String, Object> m = Json.obj("timestamp", String.valueOf(System.currentTimeMillis()), "status", (long) status,
                "error", error, "path", path, "message", message);
        send(ex, status, "application/json", Json.write(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Map<?, ?> m) {
        return (Map<String, Object>) m;
    }

    // ---------------------------------------------------------------- settings

    /** The stub's settings; see the class comment for names and defaults. */
    public static final class Settings {
        public String aesKey = "stub-aes-key";
        public String keySeparator = "";
        public String keyDigest = "SHA-256";
        public String secret = "stub-secret";
        public String userKey = "";
        public String fieldKey = "";
        public boolean checkSignature = true;
        public String fixedOtp = "";
        public boolean exposeOtp = true;
        public String lockedNumbers = "";
        public String minAppVersion = "0";
        public String latestAppVersion = "11.0.39";
        public String translationSources = "";
        public String guestLoginPath = "";
        public String validateSessionPath = "";
        public String usageHistoryPath = "";
        public String usageHistoryFiltersPath = "";
        public String taxCertificatePath = "";
        public String taxCertificateFiltersPath = "";
        public String troubleShootListPath = "";
        public String troubleShootExecutePath = "";
        public String fnfListPath = "";
        public String removeFavouritePath = "";
        public String removeCartPath = "";
        public String updateSchedulePaymentPath = "";
        public String checkoutCitiesPath = "";
        public String blazeDevicePath = "";
        public String buySimPath = "";
        public String cdpEventsPath = "";
        public String cdpEventsFallbackPath = "";
        public String changeNotificationStatusPath = "";
        public String dailyRewardsPath = "";
        public String biometricLoginPath = "";
        public String coverageCitiesPath = "";
        public String coverageMapPath = "";
        public String exclusiveOffersPath = "";
        public String spinWheelPath = "";
        public String deepLinkPath = "";
        public String claimSpinWheelPath = "";
        public String callSummaryPath = "";
        public String subscribeVasPath = "";
        public String loyaltyPointsHistoryPath = "";
        public String saveBannerPath = "";
        public String logoutPath = "";
        public String leadGenerationPath = "";
        public String paymentGatewayPath = "";
        public String myobPricePath = "";
        public double withholdingTaxPercent = 15;
        public boolean tls = true;

        public static Settings fromEnvironment() {
            Settings s = new Settings();
            s.aesKey = get("backend.aesKey", s.aesKey);
            s.keySeparator = get("backend.keySeparator", s.keySeparator);
            s.keyDigest = get("backend.keyDigest", s.keyDigest);
            s.secret = get("backend.secret", s.secret);
            s.userKey = get("backend.userKey", s.userKey);
            s.fieldKey = get("backend.fieldKey", s.fieldKey);
            s.checkSignature = Boolean.parseBoolean(get("backend.checkSignature", "true"));
            s.fixedOtp = get("backend.fixedOtp", s.fixedOtp);
            s.exposeOtp = Boolean.parseBoolean(get("backend.exposeOtp", "true"));
            s.lockedNumbers = get("backend.lockedNumbers", s.lockedNumbers);
            s.minAppVersion = get("backend.minAppVersion", s.minAppVersion);
            s.latestAppVersion = get("backend.latestAppVersion", s.latestAppVersion);
            s.translationSources = get("backend.translationSources", s.translationSources);
            s.guestLoginPath = get("backend.guestLoginPath", s.guestLoginPath);
            s.validateSessionPath = get("backend.validateSessionPath", s.validateSessionPath);
            s.usageHistoryPath = get("endpoint.usageHistory", s.usageHistoryPath);
            s.usageHistoryFiltersPath = get("endpoint.usageHistoryFilters", s.usageHistoryFiltersPath);
            s.callSummaryPath = get("endpoint.callSummary", s.callSummaryPath);
            s.taxCertificatePath = get("endpoint.taxCertificate", s.taxCertificatePath);
            s.taxCertificateFiltersPath = get("endpoint.taxCertificateFilters", s.taxCertificateFiltersPath);
            s.troubleShootListPath = get("endpoint.troubleShootList", s.troubleShootListPath);
            s.troubleShootExecutePath = get("endpoint.troubleShootExecute", s.troubleShootExecutePath);
            s.fnfListPath = get("endpoint.fnfList", s.fnfListPath);
            s.removeFavouritePath = get("endpoint.removeFavourite", s.removeFavouritePath);
            s.removeCartPath = get("endpoint.removeCart", s.removeCartPath);
            s.updateSchedulePaymentPath = get("endpoint.updateSchedulePayment", s.updateSchedulePaymentPath);
            s.checkoutCitiesPath = get("endpoint.checkoutCities", s.checkoutCitiesPath);
            s.blazeDevicePath = get("endpoint.blazeDevice", s.blazeDevicePath);
            s.buySimPath = get("endpoint.buySim", s.buySimPath);
            s.cdpEventsPath = get("endpoint.cdpEvents", s.cdpEventsPath);
            s.cdpEventsFallbackPath = get("endpoint.cdpEventsFallback", s.cdpEventsPath);
            s.changeNotificationStatusPath = get("endpoint.changeNotificationStatus", s.changeNotificationStatusPath);
            s.dailyRewardsPath = get("endpoint.dailyRewards", s.dailyRewardsPath);
            s.biometricLoginPath = get("endpoint.biometricLogin", s.biometricLoginPath);
            s.coverageCitiesPath = get("endpoint.coverageCities", s.coverageCitiesPath);
            s.coverageMapPath = get("endpoint.coverageMap", s.coverageMapPath);
            s.exclusiveOffersPath = get("endpoint.exclusiveOffers", s.exclusiveOffersPath);
            s.spinWheelPath = get("endpoint.spinWheel", s.spinWheelPath);
            s.deepLinkPath = get("endpoint.deepLink", s.deepLinkPath);
            s.claimSpinWheelPath = get("endpoint.claimSpinWheel", s.claimSpinWheelPath);
            s.subscribeVasPath = get("endpoint.subscribeVas", s.subscribeVasPath);
            s.loyaltyPointsHistoryPath = get("endpoint.loyaltyPointsHistory", s.loyaltyPointsHistoryPath);
            s.saveBannerPath = get("endpoint.saveBanner", s.saveBannerPath);
            s.logoutPath = get("endpoint.logout", s.logoutPath);
            s.leadGenerationPath = get("backend.leadGenerationPath", s.leadGenerationPath);
            s.paymentGatewayPath = get("endpoint.paymentGateway", s.paymentGatewayPath);
            s.myobPricePath = get("endpoint.myobPrice", s.myobPricePath);
            s.withholdingTaxPercent = Double.parseDouble(get("backend.withholdingTaxPercent", String.valueOf(s.withholdingTaxPercent)));
            s.tls = Boolean.parseBoolean(get("backend.tls", "true"));
            return s;
        }

        /** System property {@code backend.xY}, else environment variable {@code BACKEND_X_Y}, else the default. */
        public static String get(String name, String def) {
            String v = System.getProperty(name);
            if (v == null) v = System.getenv(name.replace('.', '_').replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase());
            return v == null ? def : v;
        }
    }

    // ---------------------------------------------------------------- crypto

    /** The app's encryption and signing, seen from the server side. */
    public static final class Crypto {
        private Crypto() {
        }

        static final class Opened {
            final Map<String, Object> json;
            final List<String> layers;

            Opened(Map<String, Object> json, List<String> layers) {
                this.json = json;
                this.layers = layers;
            }
        }

        /** SHA-256 hex of value + secret + time (ApiHelper.computeSignature). */
        public static String sign(Settings s, String time, String value) {
            return hex(digest("SHA-256", (value + s.secret + time).getBytes(StandardCharsets.UTF_8)));
        }

        /** ApiHelper.encrypt: AES/GCM with a key derived from keyText, Base64 applied twice. */
        public static String encrypt(Settings s, String plain, String keyText) {
            try {
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.ENCRYPT_MODE, payloadKey(s, keyText), new GCMParameterSpec(128, new byte[12]));
                String once = Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
                return Base64.getEncoder().encodeToString(once.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** Reverses {@link #encrypt}; null when the text was not made with this key. */
        public static String decrypt(Settings s, String payload, String keyText) {
            try {
                Base64.Decoder d = Base64.getMimeDecoder();
                byte[] once = d.decode(d.decode(payload.trim()));
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.DECRYPT_MODE, payloadKey(s, keyText), new GCMParameterSpec(128, new byte[12]));
                return new String(c.doFinal(once), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }

        /** CryptoUtil.encryptGcm as the stub defines it; plain when backend.fieldKey is empty. */
        public static String encryptField(Settings s, String value) {
            if (value == null || s.fieldKey.isEmpty()) return value;
            try {
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.ENCRYPT_MODE, fieldKey(s), new GCMParameterSpec(128, new byte[12]));
                return Base64.getEncoder().encodeToString(c.doFinal(value.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** CryptoUtil.decryptGcm as the stub defines it; returns the text itself when it is not encrypted. */
        public static String decryptField(Settings s, String value) {
            if (value == null || value.isEmpty() || s.fieldKey.isEmpty()) return value;
            try {
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.DECRYPT_MODE, fieldKey(s), new GCMParameterSpec(128, new byte[12]));
                return new String(c.doFinal(Base64.getMimeDecoder().decode(value.trim())), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return value;
            }
        }

        /** Finds the JSON inside a requestString: plain, with backend.aesKey, with the timeStamp, or both. */
        static Opened open(Settings s, String payload, String time) {
            java.util.ArrayList<String> layers = new java.util.ArrayList<>();
            String cur = payload;
            for (int depth = 0; depth < 3 && cur != null; depth++) {
                layers.add(cur);
                Map<String, Object> json = Json.parseObject(cur.trim());
                if (json != null) return new Opened(json, layers);
                String next = decrypt(s, cur, s.aesKey);
                if (next == null && !time.isEmpty()) next = decrypt(s, cur, time);
                cur = next;
            }
            return null;
        }

        private static SecretKeySpec payloadKey(Settings s, String keyText) {
            String wrapped = keyText + s.keySeparator + keyText;
            return new SecretKeySpec(digest(s.keyDigest, wrapped.getBytes(StandardCharsets.UTF_8)), "AES");
        }

        private static SecretKeySpec fieldKey(Settings s) {
            return new SecretKeySpec(digest("SHA-256", s.fieldKey.getBytes(StandardCharsets.UTF_8)), "AES");
        }

        private static byte[] digest(String alg, byte[] in) {
            try {
                return MessageDigest.getInstance(alg).digest(in);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private static String hex(byte[] b) {
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        }
    }

    // ---------------------------------------------------------------- client side (for tests)

    /**
     * Builds requests the way the app does and opens the answers, for smoke tests against the stub.
     * {@code call("3scale_onboarding/onboarding/login/generateOtpV2", "{\"usecase\":\"login\",...}", headersJson)}
     * returns the WrappedResultResponse as a map, with the parsed responseString under "data" and
     * "verified" telling whether responseConfig checks out.
     */
    public Map<String, Object> call(String endpoint, String requestJson, String headersJson) {
        try {
            Map<String, Object> body = Json.parseObject(requestJson);
            body.put("requestHeaders", Json.parseObject(headersJson == null ? "{}" : headersJson));
            String time = String.valueOf(System.currentTimeMillis());
            String payload = Crypto.encrypt(settings, Json.write(body), settings.aesKey);
            String envelope = Json.write(Json.obj("requestConfig", Crypto.sign(settings, time, payload), "requestString", payload, "timeStamp", time));
            java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(url() + endpoint))
                    .header("user_key", settings.userKey).header("Content-Type", "application/json")
                    .POST(java.net.http.HttpRequest.BodyPublishers.ofString(envelope)).build();
            String text = java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body();
            Map<String, Object> out = Json.parseObject(text);
            if (out != null && out.get("responseString") instanceof String data) {
                out.put("verified", Crypto.sign(settings, time, data).equalsIgnoreCase(String.valueOf(out.get("responseConfig"))));
                out.put("data", Json.parse(data));
            }
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
