/*
 * Binder interface through which overlay ad events are delivered: status, clicks, data frames,
 * showing, closing, failure, impression, load start, reward, pause, resume and progress, each
 * naming the overlay object.
 */
package app.ads;

import android.os.IInterface;

public interface OverlayCallbacks extends IInterface
{
	void onAdStatus(kd.WrappedObject overlay, int status);

	void onAdClicked(kd.WrappedObject overlay);

	void onAdData(kd.WrappedObject overlay, DataFrame frame);

	void onAdShown(kd.WrappedObject overlay);

	void onAdClosed(kd.WrappedObject overlay);

	void onAdFailed(kd.WrappedObject overlay);

	void onAdImpression(kd.WrappedObject overlay);

	void onAdLoadStarted(kd.WrappedObject overlay);

	void onAdReward(kd.WrappedObject overlay);

	void onAdPaused(kd.WrappedObject overlay);

	void onAdProgress(kd.WrappedObject overlay, int progress);

	void onAdResumed(kd.WrappedObject overlay);
}
