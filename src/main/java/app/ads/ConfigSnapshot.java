/*
 * Copies a builder's settings into an immutable snapshot, turning the builder's start and end
 * times into a duration while keeping only the start time.
 */
package app.ads;

public final class ConfigSnapshot {
    public final int maxRetries;
    public final long durationMillis;
    public final boolean enabled;
    public final int timeoutMs;
    public final int cacheTtl;
    public final int mode;
    public final String endpoint;
    public final String token;
    public final String region;
    public final String locale;
    public final int priority;
    public final String userAgent;
    public final String sessionId;
    public final String campaignId;
    public final long startTimeMillis;

    public ConfigSnapshot(ConfigSnapshotBuilder builder) {
        this.maxRetries = builder.maxRetries;
        // Duration is end minus start, e.g. start 1000 and end 4500 give 3500; an end earlier than
        // the start gives a negative value, and the end time itself is not kept.
        this.durationMillis = builder.endTimeMillis - builder.startTimeMillis;
        this.enabled = builder.enabled;
        this.timeoutMs = builder.timeoutMs;
        this.cacheTtl = builder.cacheTtl;
        this.mode = builder.mode;
        this.endpoint = builder.endpoint;
        this.token = builder.token;
        this.region = builder.region;
        this.locale = builder.locale;
        this.priority = builder.priority;
        this.userAgent = builder.userAgent;
        this.sessionId = builder.sessionId;
        this.campaignId = builder.campaignId;
        this.startTimeMillis = builder.startTimeMillis;
    }
}
