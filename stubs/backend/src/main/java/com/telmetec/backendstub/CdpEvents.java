package com.telmetec.backendstub;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The CDP events service, which is not behind the 3scale gateway: the app's CDPEventsAndroid posts plain JSON
 * {@code {"events": [{"eventName", "sourceName", "dateTime", "eventAttributes": {...}}]}} (one event, or a batch it
 * kept after failed posts) to its primary path, else to its fallback path. This keeps every event it receives and
 * answers {@code {"received": <events in this request>, "total": <events kept>}}. Its paths are the settings
 * endpoint.cdpEvents and endpoint.cdpEventsFallback (the app reads the same names); empty = not served.
 */
public final class CdpEvents {
    private final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    private final Server.Settings settings;

    CdpEvents(Server.Settings settings) {
        this.settings = settings;
    }

    /** Whether the request path is one of the CDP paths. */
    boolean serves(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return !p.isEmpty() && (p.equals(settings.cdpEventsPath.replaceAll("^/+|/+$", ""))
                || p.equals(settings.cdpEventsFallbackPath.replaceAll("^/+|/+$", "")));
    }

    /** The answer to one request: its status and JSON body. An event without a name or attributes is refused. */
    Object[] receive(String method, String body) {
        if (!"POST".equalsIgnoreCase(method)) return new Object[] {405, Json.obj("error", "Use POST")};
        Map<String, Object> request = Json.parseObject(body);
        if (request == null || !(request.get("events") instanceof List<?> list) || list.isEmpty()) {
            return new Object[] {400, Json.obj("error", "No events")};
        }
        for (Object e : list) {
            if (!(e instanceof Map<?, ?> m) || !(m.get("eventName") instanceof String name) || name.isBlank()
                    || !(m.get("eventAttributes") instanceof Map)) {
                return new Object[] {400, Json.obj("error", "Malformed event")};
            }
        }
        for (Object e : list) events.add(Server.cast((Map<?, ?>) e));
        return new Object[] {200, Json.obj("received", (long) list.size(), "total", (long) events.size())};
    }

    /** The events received so far, oldest first. */
    public List<Map<String, Object>> received() {
        return List.copyOf(events);
    }
}
