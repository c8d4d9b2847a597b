/*
 * Turns Mobile Ads SDK listener callbacks into app actions: the mode fixed at construction picks
 * the branch in every override and decides how primary, secondary and target are read. Only the
 * two load-result callbacks touch target; closed, clicked, impression and opened events just log,
 * and only in modes 2 and 3. Each callback rereads the fields, so a later write to secondary shows
 * up in later calls.
 */
package ads;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import app.ads.AdLoadCallbackBridge;
import app.util3.CoreUtils;
import app.analytics4.AnalyticsTracker;
import androidx.compose.runtime.MutableState;

/**
 * Routes ad callbacks by mode (mode 0, the Mobile Ads SDK's own forwarder that R8 had merged in,
 * is in AdEventForwarderLibraryMembers). Mode 1 hands load results to an AdLoadCallbackBridge.
 * Modes 2 and 3 log banner or native events; on load results, 2 also sets a MutableState and 3
 * calls a Function0 on failure. target must match mode or the casts throw ClassCastException.
 */
public final class AdEventForwarder extends com.google.android.gms.ads.AdListener {
	public final int mode;
	/**
	 * In mode 1 this is the key handed to the bridge with the ad; in modes 2 and 3 it is the
	 * second argument to trackAdEvent, cast to String at each use.
	 */
	public final Object primary;
	/**
	 * A String label in modes 2 and 3, but the AdView to deliver in mode 1.
	 */
	public Object secondary;
	public final Object target;

	/**
	 * This constructor has no null checks, unlike the mode-1 constructor; a null target in mode 2
	 * throws NullPointerException only when a load result arrives.
	 */
	public AdEventForwarder(int mode, Object target, String primary, String secondary) {
		super();
		this.mode = mode;
		this.primary = primary;
		this.secondary = secondary;
		this.target = target;
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdClosed() {
		int mode = this.mode;
		Object primary = this.primary;
		switch (mode) {
			case 2:
				AnalyticsTracker.instance.trackAdEvent("Banner", (String) primary, "onAdClosed", (String) this.secondary);
				return;
			case 3:
				AnalyticsTracker.instance.trackAdEvent("Native", (String) primary, "onAdClosed", (String) this.secondary);
				return;
			default:
				return;
		}
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
		int mode = this.mode;
		Object primary = this.primary;
		switch (mode) {
			// Mode 1 logs nothing; describeError turns the SDK error into the value onLoadFailed
			// accepts.
			case 1:
				((AdLoadCallbackBridge) this.target).onLoadFailed(AdLoadCallbackBridge.describeError(loadAdError));
				return;
			case 2:
				AnalyticsTracker.instance.trackAdEvent("Banner", (String) primary, "onAdFailedToLoad", (String) this.secondary);
				((MutableState) this.target).setValue(Boolean.FALSE);
				return;
			// Every mode other than 1 and 2 reaches this branch, not only mode 3, and each one
			// casts target to Function0.
			default:
				// Unlike the banner branch, the event name is built from a prefix and the SDK
				// error message rather than the bare callback name.
				AnalyticsTracker.instance.trackAdEvent("Native", (String) primary, CoreUtils.INSTANCE.concat2("onAdFailedToLoad-", loadAdError.getMessage()), (String) this.secondary);
				((Function0) this.target).invoke();
				return;
		}
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdImpression() {
		int mode = this.mode;
		Object primary = this.primary;
		switch (mode) {
			case 2:
				AnalyticsTracker.instance.trackAdEvent("Banner", (String) primary, "onAdImpression", (String) this.secondary);
				return;
			case 3:
				AnalyticsTracker.instance.trackAdEvent("Native", (String) primary, "onAdImpression", (String) this.secondary);
				return;
			default:
				return;
		}
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdLoaded() {
		int mode = this.mode;
		Object primary = this.primary;
		switch (mode) {
			case 1:
				AdLoadCallbackBridge bridge = (AdLoadCallbackBridge) this.target;
				String key = (String) primary;
				// secondary holds the AdView given at construction, delivered together with key.
				bridge.deliverAd((com.google.android.gms.ads.AdView) this.secondary, key);
				return;
			case 2:
				AnalyticsTracker.instance.trackAdEvent("Banner", (String) primary, "onAdLoaded", (String) this.secondary);
				((MutableState) this.target).setValue(Boolean.TRUE);
				return;
			// Native loads only log; target is used only when a load fails.
			default:
				AnalyticsTracker.instance.trackAdEvent("Native", (String) primary, "onAdLoaded", (String) this.secondary);
				return;
		}
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdClicked() {
		int mode = this.mode;
		Object primary = this.primary;
		switch (mode) {
			case 2:
				AnalyticsTracker.instance.trackAdEvent("Banner", (String) primary, "onAdClicked", (String) this.secondary);
				return;
			case 3:
				AnalyticsTracker.instance.trackAdEvent("Native", (String) primary, "onAdClicked", (String) this.secondary);
				return;
			default:
				return;
		}
	}

	@Override // com.google.android.gms.ads.AdListener
	public void onAdOpened() {
		int mode = this.mode;
		Object primary = this.primary;
		switch (mode) {
			case 2:
				AnalyticsTracker.instance.trackAdEvent("Banner", (String) primary, "onAdOpened", (String) this.secondary);
				return;
			case 3:
				AnalyticsTracker.instance.trackAdEvent("Native", (String) primary, "onAdOpened", (String) this.secondary);
				return;
			default:
				return;
		}
	}

	/**
	 * Mode-1 constructor: the key and the loaded AdView wait in primary and secondary until
	 * onAdLoaded delivers them.
	 */
	public AdEventForwarder(AdLoadCallbackBridge bridge, String key, com.google.android.gms.ads.AdView result) {
		super();
		this.mode = 1;
		this.primary = key;
		this.secondary = result;
		// A null bridge fails here, not at the first load callback.
		Objects.requireNonNull(bridge);
		this.target = bridge;
	}
}
