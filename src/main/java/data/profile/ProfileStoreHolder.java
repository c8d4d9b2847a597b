/*
 * Returns the WebView ProfileStore. It fails with FeatureGuard's exception when the profile
 * feature is unsupported; otherwise it wraps the provider delegate's store in a
 * ProfileStoreWrapper kept in a static field.
 */
package data.profile;

import androidx.webkit.ProfileStore;

import app.bridge.FeatureGuard;
import app.bridge.ProfileStoreProvider;
import app.bridge.ProfileStoreWrapper;

public abstract class ProfileStoreHolder {
    public static ProfileStore getProfileStore() {
        // The support check runs on every call, before the cached wrapper is looked at.
        if (!FeatureGuard.profileFeature.isSupported()) {
            throw FeatureGuard.unsupportedException();
        }
        // The wrapper is created once and reused.
        if (ProfileStoreWrapper.instance == null) {
            ProfileStoreWrapper.instance = new ProfileStoreWrapper(ProfileStoreProvider.delegate.getProfileStore());
        }
        return ProfileStoreWrapper.instance;
    }
}
