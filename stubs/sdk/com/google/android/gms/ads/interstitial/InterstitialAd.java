// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
  public abstract String getAdUnitId();
  public abstract FullScreenContentCallback getFullScreenContentCallback();
  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
  public abstract void show(Activity activity);
  /** Never fills: the callback gets onAdFailedToLoad. */
  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) { AdLoadCallback.failLater(callback); }
}
