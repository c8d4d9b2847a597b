// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {}
  public void onAdFailedToLoad(LoadAdError error) {}
  /** Posts the no-fill answer to the main thread, as a real load answers asynchronously. */
  public static void failLater(AdLoadCallback<?> callback) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
  }
}
