// Stand-in for Google Analytics v4 (play-services-analytics), not served here. Builds hits as parameter maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() { set("&t", "event"); }

        public EventBuilder setCategory(String category) { return set("&ec", category); }

        public EventBuilder setAction(String action) { return set("&ea", action); }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() { set("&t", "timing"); }

        public TimingBuilder setCategory(String category) { return set("&utc", category); }

        public TimingBuilder setVariable(String variable) { return set("&utv", variable); }

        public TimingBuilder setValue(long value) { return set("&utt", Long.toString(value)); }
    }
}
