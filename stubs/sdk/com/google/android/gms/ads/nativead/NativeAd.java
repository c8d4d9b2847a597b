// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
  public abstract String getHeadline();
  public abstract String getBody();
  public abstract String getCallToAction();
  public abstract String getAdvertiser();
  public abstract Double getStarRating();
  public abstract Image getIcon();
  public abstract MediaContent getMediaContent();
  public abstract void destroy();
  public abstract static class Image {
    public abstract Drawable getDrawable();
    public abstract Uri getUri();
  }
  public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }
}
