/*
 * Video controller whose playback commands and state queries all throw RemoteException, so callers
 * must handle failure on every call; only the lifecycle callback can be stored and read back.
 */
package app.ads;

import android.os.RemoteException;

import client.VideoControllerBase;
import client.VideoLifecycleCallbacks;

public final class VideoControllerStub extends VideoControllerBase {
    public final Object lock = new Object();
    /**
     * Volatile and also read and written under lock, so a getCallback on any thread sees the
     * latest setCallback.
     */
    public volatile VideoLifecycleCallbacks callback;

    @Override
    public final void play() throws RemoteException {
        // Each command and query, this one included, fails unconditionally with RemoteException
        // rather than returning a default.
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setMuted(boolean z) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isReady() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isLooping() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getVolume() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getProgress() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setCallback(VideoLifecycleCallbacks callbacks) {
        // Null is accepted and clears the stored callback, after which getCallback returns null.
        synchronized (this.lock) {
            this.callback = callbacks;
        }
    }

    @Override
    public final VideoLifecycleCallbacks getCallback() {
        VideoLifecycleCallbacks current;
        synchronized (this.lock) {
            current = this.callback;
        }
        return current;
    }
}
