package com.telmetec.backendstub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The link service that resolves the deep link the app was opened with (https://deeplinks.example/<link>); it is not
 * behind the 3scale gateway. The app's RequestFetcher posts plain JSON {@code {"msisdn"}} to
 * {@code <endpoint.deepLink>/<link>}; this answers the link's parameters as the app's DeeplinkResponse
 * ({@code responseCode}, {@code responseMessage}, {@code data.parameters}: type 1 "open a screen", its identifier, and
 * the network and subscriber type of the number asking). The links it keeps are the setting deeplink.links
 * ({@code link=identifier,...}); an unknown link or number is answered 404. Its path is the setting endpoint.deepLink
 * (the app reads the same name); empty = not served.
 */
public final class DeepLinks {
    private final Map<String, String> links = new LinkedHashMap<>();
    private final Server.Settings settings;
    private final Store store;

    DeepLinks(Server.Settings settings, Store store) {
        this.settings = settings;
        this.store = store;
        for (String pair : Server.Settings.get("deeplink.links", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && !kv[0].isBlank() && !kv[1].isBlank()) links.put(kv[0].trim(), kv[1].trim());
        }
    }

    private String base() {
        return settings.deepLinkPath.replaceAll("^/+|/+$", "");
    }

    /** Whether the request path is a link under the link service's path. */
    boolean serves(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return !base().isEmpty() && p.startsWith(base() + "/");
    }

    /** The answer to one request: its status and JSON body. */
    Object[] resolve(String method, String path, String body) {
        if (!"POST".equalsIgnoreCase(method)) return new Object[] {405, Json.obj("responseCode", "405", "responseMessage", "Use POST")};
        String link = path.replaceAll("^/+|/+$", "").substring(base().length() + 1);
        Map<String, Object> request = Json.parseObject(body);
        String identifier = links.get(link);
        Store.Sub sub;
        synchronized (store) {
            sub = request == null || !(request.get("msisdn") instanceof String msisdn) ? null : store.find(msisdn);
        }
        if (identifier == null || sub == null) {
            return new Object[] {404, Json.obj("responseCode", "404", "responseMessage", identifier == null ? "No such link" : "Unknown number")};
        }
        List<Object> parameters = List.of(param("type", "1"), param("identifier", identifier), param("network", sub.network),
                param("subscriberType", sub.type));
        return new Object[] {200, Json.obj("responseCode", "200", "responseMessage", "Success",
                "data", Json.obj("identifier", link, "parameters", parameters, "status", "1"))};
    }

    private static Map<String, Object> param(String key, String value) {
        return Json.obj("parameterKey", key, "parameterValue", value);
    }
}
