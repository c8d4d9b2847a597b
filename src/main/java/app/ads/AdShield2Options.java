/*
 * Holds five immutable options for query-signal collection (client version, advertising-id and
 * Play-services flags, a timeout in milliseconds and a cache lifetime in seconds) and gives them
 * value semantics through equals, hashCode and toString. All three methods dereference
 * clientVersion, so it must not be null. The text form also prints two enable flags that are
 * always false and are not stored as fields.
 */
package app.ads;

public final class AdShield2Options {
    public final String clientVersion;
    public final boolean isGooglePlayServicesAvailable;
    public final long querySignalsCacheTtlSeconds;
    public final long querySignalsTimeoutMs;
    public final boolean shouldGetAdvertisingId;

    public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable, long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
        this.clientVersion = clientVersion;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
        this.querySignalsTimeoutMs = querySignalsTimeoutMs;
        this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdShield2Options) {
            AdShield2Options adShield2Options = (AdShield2Options) obj;
            // Equality compares all five fields, clientVersion by content and the rest by value,
            // so two instances built from the same arguments are equal.
            if (this.clientVersion.equals(adShield2Options.clientVersion) && this.shouldGetAdvertisingId == adShield2Options.shouldGetAdvertisingId && this.isGooglePlayServicesAvailable == adShield2Options.isGooglePlayServicesAvailable && this.querySignalsTimeoutMs == adShield2Options.querySignalsTimeoutMs && this.querySignalsCacheTtlSeconds == adShield2Options.querySignalsCacheTtlSeconds) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 1000003, coding each boolean as 1231 for true or
        // 1237 for false and folding in 1237 twice as constant false slots; the long fields are
        // cast to int, so only their low 32 bits count, e.g. timeouts 5 and 4294967301 hash alike.
        return ((((((((((((this.clientVersion.hashCode() ^ 1000003) * 1000003) ^ (true != this.shouldGetAdvertisingId ? 1237 : 1231)) * 1000003) ^ (true == this.isGooglePlayServicesAvailable ? 1231 : 1237)) * 1000003) ^ 1237) * 1000003) ^ ((int) this.querySignalsTimeoutMs)) * 1000003) ^ 1237) * 1000003) ^ ((int) this.querySignalsCacheTtlSeconds);
    }

    @Override
    public final String toString() {
        boolean advertisingId = this.shouldGetAdvertisingId;
        boolean playServicesAvailable = this.isGooglePlayServicesAvailable;
        long timeoutMs = this.querySignalsTimeoutMs;
        long cacheTtlSeconds = this.querySignalsCacheTtlSeconds;
        String str = this.clientVersion;
        boolean timeoutEnabled = false;
        int length = str.length();
        // The builder is presized from the clientVersion length plus each printed value's length
        // and fixed allowances for the labels.
        StringBuilder sbAppend = new StringBuilder(length + 56 + String.valueOf(advertisingId).length() + 32 + String.valueOf(playServicesAvailable).length() + 57 + String.valueOf(timeoutMs).length() + 61 + String.valueOf(cacheTtlSeconds).length() + 1).append("AdShield2Options{clientVersion=").append(str).append(", shouldGetAdvertisingId=").append(advertisingId).append(", isGooglePlayServicesAvailable=").append(playServicesAvailable).append(", enableQuerySignalsTimeout=");
        sbAppend.append(timeoutEnabled).append(", querySignalsTimeoutMs=").append(timeoutMs).append(", enableQuerySignalsCache=").append(false).append(", querySignalsCacheTtlSeconds=").append(cacheTtlSeconds).append("}");
        return sbAppend.toString();
    }
}
