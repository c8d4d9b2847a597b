/*
 * Reacts to audio routing changes by handing the new routing to a background executor, but only
 * while the audio output still holds a routing listener.
 */
package app.ads;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioOutput audioTrack;

    public RoutingChangeListener(AudioOutput audioTrack) {
        this.audioTrack = audioTrack;
    }

    public final void onRoutingChanged(AudioRouting audioRouting) {
        if (((RoutingChangeListener) this.audioTrack.routingListener) == null) {
        } else {
            BackgroundExecutors.getExecutor().execute(new SwitchingRunnable(25, this.audioTrack, audioRouting));
        }
    }
}
