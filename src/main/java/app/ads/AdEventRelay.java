/*
 * Sits between the ad source and the handler. Every callback is synchronized on the relay instance
 * and is forwarded only when its target has been set. Most events go to the delegate handler's
 * collaborators and match AdEventHandler's mapping. Dismissal and error go to the full-screen
 * listener. Load failure and request use the adapter init context to log or schedule work. An
 * event that arrives while its target field is null is dropped without error, so targets can be
 * attached or cleared between calls.
 */
package app.ads;

import logging.AppLogger;

public final class AdEventRelay extends AdEventCallback implements FullScreenListenerHost {
    /**
     * Null until assigned. Each callback copies it to a local before the null check, so the check
     * and the call use the same reference.
     */
    public AdEventHandler delegate_;
    public listeners.FullScreenListener listener;
    /**
     * Supplies the adapter's info, config, status and registry, which are cast to concrete types
     * where they are used.
     */
    public AdapterInitContext adapterHolder_;

    @Override
    public final synchronized void onAdFailedToLoad(remote.RemoteObject responseInfo, int errorCode) {
        AdapterInitContext holder = this.adapterHolder_;
        if (holder != null) {
            // Only the adapter name is logged; the error code is not part of the message.
            AppLogger.warn("Fail to initialize adapter ".concat(String.valueOf(((AdapterInfo) holder.info).name)));
        }
    }

    @Override
    public final synchronized void onAdLoaded(remote.RemoteObject responseInfo) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            adEventHandler.presenter.notifyLoaded();
        }
    }

    @Override
    public final synchronized void setFullScreenListener(listeners.FullScreenListener fullScreenListener) {
        this.listener = fullScreenListener;
    }

    @Override
    public final synchronized void onAdImpression(remote.RemoteObject responseInfo, AdItem item) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            adEventHandler.callbacks.updateItem(item);
        }
    }

    @Override
    public final synchronized void onAdClicked(remote.RemoteObject responseInfo) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            // Unlike the other events, this one goes through the handler's own method, which
            // reports the click to the presenter with argument 4.
            adEventHandler.onAdClicked(responseInfo);
        }
    }

    @Override
    public final synchronized void onAdLeftApp(remote.RemoteObject responseInfo) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            adEventHandler.loader.notifyLeftApplication();
        }
    }

    @Override
    public final synchronized void onAdOpened(remote.RemoteObject responseInfo) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            adEventHandler.playback.notifyOpened(EventTypes.OPENED);
        }
    }

    @Override
    public final synchronized void onAdClosed(remote.RemoteObject responseInfo) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            adEventHandler.playback.notifyClosed();
        }
    }

    @Override
    public final synchronized void onAdDismissed(remote.RemoteObject responseInfo) {
        listeners.FullScreenListener current = this.listener;
        if (current != null) {
            current.onDismissed();
        }
    }

    @Override
    public final synchronized void onAdRequested(remote.RemoteObject responseInfo) {
        AdapterInitContext holder = this.adapterHolder_;
        if (holder != null) {
            AdapterInfo info = (AdapterInfo) holder.info;
            AdapterConfig config = (AdapterConfig) holder.config;
            AdapterStatus status = (AdapterStatus) holder.status;
            ((AdapterRegistry) holder.registry).executor.execute(new HttpMethodConstants(status, config, info, 8));
        }
    }

    @Override
    public final synchronized void onAdCompleted(remote.RemoteObject responseInfo) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            adEventHandler.callbacks.updateItem(null);
        }
    }

    @Override
    public final synchronized void onAdError(remote.RemoteObject responseInfo, int errorCode) {
        listeners.FullScreenListener current = this.listener;
        if (current != null) {
            // The error code is forwarded unchanged to the listener.
            current.onError(errorCode);
        }
    }

    @Override
    public final synchronized void onAdReady(remote.RemoteObject responseInfo) {
        AdEventHandler adEventHandler = this.delegate_;
        if (adEventHandler != null) {
            adEventHandler.callbacks.notifyReady();
        }
    }
}
