/*
 * Runnable that records a new device volume in the session manager's volume state and pushes it to
 * every registered ad session's WebView as a setDeviceVolume script call.
 */
package app.ads;

import java.util.Collections;

public final class VolumeUpdater implements Runnable {
    public final float volume;
    public final TargetHolder owner;

    public VolumeUpdater(TargetHolder owner, float volume) {
        this.volume = volume;
        this.owner = owner;
    }

    @Override
    public final void run() {
        VolumeState volumeState = ((SessionManager) this.owner.target).volumeState;
        float deviceVolume = volumeState.volume = this.volume;
        if (volumeState.registry == null) {
            // The registry is filled lazily from the shared instance on first use.
            volumeState.registry = SessionRegistry.instance;
        }
        for (Object session : Collections.unmodifiableCollection(volumeState.registry.sessions)) {
            SessionBridge bridge = ((AdSession) session).bridge;
            // Each call carries the volume and that session's id.
            ScriptDispatcher.INSTANCE.invoke(bridge.getWebView(), "setDeviceVolume", Float.valueOf(deviceVolume), bridge.sessionId);
        }
    }
}
