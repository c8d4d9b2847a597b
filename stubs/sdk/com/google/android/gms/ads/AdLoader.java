// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad loader that never fills: loadAd answers the ad listener's onAdFailedToLoad on the main thread. */
public class AdLoader {
  private final AdListener adListener;
  private AdLoader(AdListener adListener) { this.adListener = adListener; }
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> { if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill()); });
  }
  public static class Builder {
    private AdListener adListener;
    public Builder(Context context, String adUnitId) {}
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }
    public Builder withAdListener(AdListener listener) { this.adListener = listener; return this; }
    public AdLoader build() { return new AdLoader(adListener); }
  }
}
