/*
 * Binder interface for playback, pause, start, stop and error-registration calls.
 */
package app.ads;

import android.os.IInterface;

import ads.ErrorDetail;

public interface RemoteCallback extends IInterface {
    void onPlayback();
    void registerCallback(ErrorDetail errorDetail);
    void onPaused();
    void onStarted();
    void onStopped();
}
