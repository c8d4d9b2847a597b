// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner that never fills: loadAd answers onAdFailedToLoad. */
public class AdView extends FrameLayout {
  private String adUnitId = ""; private AdSize adSize; private AdListener adListener;
  public AdView(Context context) { super(context); }
  public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
  public String getAdUnitId() { return adUnitId; }
  public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
  public AdSize getAdSize() { return adSize; }
  public void setAdSize(AdSize adSize) { this.adSize = adSize; }
  public AdListener getAdListener() { return adListener; }
  public void setAdListener(AdListener adListener) { this.adListener = adListener; }
  public void loadAd(AdRequest request) { post(() -> { if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill()); }); }
  public void destroy() {}
  public void pause() {}
  public void resume() {}
}
