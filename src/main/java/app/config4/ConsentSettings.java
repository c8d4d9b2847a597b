/*
 * Mutable consent record with a static slot for the current one. Its consent string is handed out
 * only after feature flags are initialized and the privacy check passes.
 */
package app.config4;

import app.core.FeatureFlags;
import app.core.PrivacyChecker;

public final class ConsentSettings {
    public String consentString;
    public String version;
    public boolean enabled;
    public long timestamp;
    public String region;
    public static ConsentSettings current = null;

    public String getConsentValue() {
        if (FeatureFlags.initialized.get() && PrivacyChecker.isAllowed()) {
            return this.consentString;
        }
        // Null is returned when either gate fails, so callers must handle null.
        return null;
    }
}
