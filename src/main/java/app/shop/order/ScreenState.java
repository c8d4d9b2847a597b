/*
 * Immutable holder for three collaborators set once in the constructor: screen holds the
 * ApiHelper, session the PreferenceStore and clock the Json instance.
 */
package app.shop.order;

import app.biometric3.ApiHelper;

import app.remote2.PreferenceStore;

import kotlinx.serialization.json.Json;

public final class ScreenState {
    public final ApiHelper screen;
    public final PreferenceStore session;
    public final Json clock;

    public ScreenState(ApiHelper apiHelper, PreferenceStore preferenceStore, Json jsonCodec) {
        this.screen = apiHelper;
        this.session = preferenceStore;
        this.clock = jsonCodec;
    }
}
