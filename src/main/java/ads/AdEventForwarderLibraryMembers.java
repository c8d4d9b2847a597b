package ads;

import android.os.RemoteException;

import adutil.AppLogger;

/**
 * Mode 0 of AdEventForwarder, which R8 had merged into it from the Mobile Ads SDK's internals: the ad view's own
 * listener that forwards each event to a delegate under a lock and, on load results, hands the ad manager's video
 * status to its VideoController ("#007 Could not call remote method." is the SDK's log line). Nothing in the app
 * constructs AdEventForwarder with mode 0, so this file stays out of the build (build/left-out.txt);
 * AdEventForwarder keeps the app's modes 1-3.
 */
public final class AdEventForwarderLibraryMembers extends com.google.android.gms.ads.AdListener {
	public final Object primary;
	public Object secondary;
	public final Object target;

	public AdEventForwarderLibraryMembers(AdHost host) {
		super();
		this.target = host;
		// A fresh object used only as the lock for secondary. secondary starts null, so mode 0
		// forwards nothing until a delegate is set.
		this.primary = new Object();
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdClosed() {
		Object primary = this.primary;
		// secondary is read under the lock on primary, so code that sets the delegate must
		// hold the same lock. A null delegate drops the event.
		synchronized (primary) {
			com.google.android.gms.ads.AdListener delegate = (com.google.android.gms.ads.AdListener) this.secondary;
			if (delegate != null) {
				delegate.onAdClosed();
			}
		}
		return;
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
		Object primary = this.primary;
		AdHost host = (AdHost) this.target;
		adsdk.StatusController controller = host.controller;
		FavoritesViewModel favoritesViewModel = host.service;
		// A RemoteException is logged and leaves the status null, so setStatus still runs
		// before the delegate hears of the failure.
		RemoteStatus remoteStatus = null;
		if (favoritesViewModel != null) {
			try {
				remoteStatus = favoritesViewModel.getStatus();
			} catch (RemoteException e) {
				AppLogger.logError("#007 Could not call remote method.", e);
			}
		}
		controller.setStatus(remoteStatus);
		synchronized (primary) {
			com.google.android.gms.ads.AdListener delegate = (com.google.android.gms.ads.AdListener) this.secondary;
			if (delegate != null) {
				delegate.onAdFailedToLoad(loadAdError);
			}
		}
		return;
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdImpression() {
		Object primary = this.primary;
		synchronized (primary) {
			com.google.android.gms.ads.AdListener delegate = (com.google.android.gms.ads.AdListener) this.secondary;
			if (delegate != null) {
				delegate.onAdImpression();
			}
		}
		return;
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdLoaded() {
		Object primary = this.primary;
		AdHost host = (AdHost) this.target;
		adsdk.StatusController controller = host.controller;
		FavoritesViewModel favoritesViewModel = host.service;
		RemoteStatus remoteStatus = null;
		if (favoritesViewModel != null) {
			try {
				remoteStatus = favoritesViewModel.getStatus();
			} catch (RemoteException e) {
				AppLogger.logError("#007 Could not call remote method.", e);
			}
		}
		controller.setStatus(remoteStatus);
		synchronized (primary) {
			com.google.android.gms.ads.AdListener delegate = (com.google.android.gms.ads.AdListener) this.secondary;
			if (delegate != null) {
				delegate.onAdLoaded();
			}
		}
		return;
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdClicked() {
		Object primary = this.primary;
		synchronized (primary) {
			com.google.android.gms.ads.AdListener delegate = (com.google.android.gms.ads.AdListener) this.secondary;
			if (delegate != null) {
				delegate.onAdClicked();
			}
		}
		return;
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdOpened() {
		Object primary = this.primary;
		synchronized (primary) {
			com.google.android.gms.ads.AdListener delegate = (com.google.android.gms.ads.AdListener) this.secondary;
			if (delegate != null) {
				delegate.onAdOpened();
			}
		}
		return;
	}
}
