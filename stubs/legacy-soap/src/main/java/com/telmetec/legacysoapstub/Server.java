package com.telmetec.legacysoapstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stands in for the operator's SOAP self-care web service that the legacy View/XML app
 * (com/telmetec/Activities, app/core/network) calls through ksoap2: one .NET-style SOAP 1.1 service
 * whose namespace is its base URL, each method posted to base URL + method name with
 * SOAPAction = namespace + method name, parameters as child elements of the method element, and the
 * answer as a JSON text in &lt;MethodResult&gt; of &lt;MethodResponse&gt;. The real service can't be
 * had; this one keeps its own state in memory (see SelfCare) and computes every answer from the
 * request. It listens on 127.0.0.1 only.
 *
 * <p>Use: {@code Server s = Server.start(0); System.setProperty("legacy.soap.url", s.url()); ...
 * s.selfCare().lastSmsCode("03001234567"); s.stop();} or {@code java -jar legacy-soap-stub-1.0.0.jar
 * [port]} (0 or nothing = a free port), which prints the base URL.
 */
public final class Server {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String PATH = "/selfcare/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final SelfCare selfCare = new SelfCare();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "legacy-soap-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext(PATH, this::handle);
        http.start();
    }

    /** Starts a server on the given port of 127.0.0.1 (0 = a free one). */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException("legacy SOAP stub could not start on port " + port, e);
        }
    }

    /** The base URL (and SOAP namespace) to give the app as legacy.soap.url; ends with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    /** The service's state: subscribers, accounts, sessions and the SMS it sent. */
    public SelfCare selfCare() {
        return selfCare;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST a SOAP 1.1 envelope");
                return;
            }
            Element call;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                factory.setExpandEntityReferences(false);
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Node body = factory.newDocumentBuilder().parse(ex.getRequestBody()).getElementsByTagNameNS(ENV, "Body").item(0);
                call = firstElement(body);
                if (call == null) throw new IllegalArgumentException("no SOAP Body");
            } catch (Exception e) {
                fault(ex, "soap:Client", "Server was unable to read request. " + e.getMessage());
                return;
            }
            String method = call.getLocalName();
            String namespace = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
            String action = String.valueOf(ex.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
            String path = ex.getRequestURI().getPath().substring(PATH.length());
            if (!action.equals(namespace + method) || !namespace.endsWith(PATH) || !(path.isEmpty() || path.equals(method))
                    || !SelfCare.METHODS.contains(method)) {
                fault(ex, "soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: " + action + ".");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) params.put(n.getLocalName(), n.getTextContent().trim());
            }
            String result = selfCare.call(method, params);
            send(ex, 200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\"" + xml(namespace) + "\"><"
                    + method + "Result>" + xml(result) + "</" + method + "Result></" + method + "Response>"));
        }
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }

    private static void fault(HttpExchange ex, String code, String text) throws IOException {
        send(ex, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>"
                + xml(text) + "</faultstring></soap:Fault>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>";
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void main(String[] args) throws InterruptedException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
