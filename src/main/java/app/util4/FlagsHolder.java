/*
 * Defines one boolean flag under the key "measurement.overlapping_bundles_fix" with a default of
 * false. It is built at class load through a BiometricAuthHelper on the flag base URI, with both
 * options on.
 */
package app.util4;

import android.net.Uri;

import app.biometric2.BiometricAuthHelper;

public final class FlagsHolder implements FlagSource {
    public static final BooleanFlag OVERLAPPING_BUNDLES_FIX;

    static {
        Uri base = FlagUris.baseUri();
        BiometricAuthHelper helper = new BiometricAuthHelper(base, true, true);
        OVERLAPPING_BUNDLES_FIX = helper.newBooleanField("measurement.overlapping_bundles_fix", false);
    }
}
