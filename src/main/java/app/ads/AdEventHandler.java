/*
 * Receives ad lifecycle callbacks and turns each one into a single call on a collaborator supplied
 * at construction. Load and click go to the presenter, leaving the app goes to the loader, and
 * open and close go to the playback tracker. Impression, completion and readiness go to the
 * callbacks object. Load failure, dismissal, request and error events are accepted and ignored.
 */
package app.ads;

public final class AdEventHandler extends AdEventCallback {
    /**
     * Public so that AdEventRelay can call these collaborators directly, which it does for most
     * events.
     */
    public final AdPresenter presenter;
    public final AdLoader loader;
    public final PlaybackTracker playback;
    public final AdCallbacks callbacks;

    public AdEventHandler(AdapterRegistry owningObject, AdPresenter presenter, AdLoader loader, PlaybackTracker playback, AdCallbacks callbacks) {
        this.presenter = presenter;
        this.loader = loader;
        this.playback = playback;
        this.callbacks = callbacks;
    }

    @Override
    public final void onAdFailedToLoad(remote.RemoteObject responseInfo, int errorCode) {
    }

    @Override
    public final void onAdLoaded(remote.RemoteObject responseInfo) {
        presenter.notifyLoaded();
    }

    @Override
    public final void onAdImpression(remote.RemoteObject responseInfo, AdItem baseAd) {
        // The impression's item is passed on here, while onAdCompleted passes null to the same
        // method.
        callbacks.updateItem(baseAd);
    }

    @Override
    public final void onAdClicked(remote.RemoteObject responseInfo) {
        // A click is always reported with the argument 4.
        presenter.notifyClicked(4);
    }

    @Override
    public final void onAdLeftApp(remote.RemoteObject responseInfo) {
        loader.notifyLeftApplication();
    }

    @Override
    public final void onAdOpened(remote.RemoteObject responseInfo) {
        playback.notifyOpened(EventTypes.OPENED);
    }

    @Override
    public final void onAdClosed(remote.RemoteObject responseInfo) {
        playback.notifyClosed();
    }

    @Override
    public final void onAdDismissed(remote.RemoteObject responseInfo) {
    }

    @Override
    public final void onAdRequested(remote.RemoteObject responseInfo) {
    }


    @Override
    public final void onAdCompleted(remote.RemoteObject responseInfo) {
        callbacks.updateItem(null);
    }

    @Override
    public final void onAdError(remote.RemoteObject responseInfo, int errorCode) {
    }

    @Override
    public final void onAdReady(remote.RemoteObject responseInfo) {
        callbacks.notifyReady();
    }
}
