// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private View headlineView, bodyView, callToActionView, iconView, advertiserView, starRatingView;
  private MediaView mediaView; private NativeAd nativeAd;
  public NativeAdView(Context context) { super(context); }
  public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
  public View getHeadlineView() { return headlineView; }
  public void setHeadlineView(View v) { headlineView = v; }
  public View getBodyView() { return bodyView; }
  public void setBodyView(View v) { bodyView = v; }
  public View getCallToActionView() { return callToActionView; }
  public void setCallToActionView(View v) { callToActionView = v; }
  public View getIconView() { return iconView; }
  public void setIconView(View v) { iconView = v; }
  public View getAdvertiserView() { return advertiserView; }
  public void setAdvertiserView(View v) { advertiserView = v; }
  public View getStarRatingView() { return starRatingView; }
  public void setStarRatingView(View v) { starRatingView = v; }
  public MediaView getMediaView() { return mediaView; }
  public void setMediaView(MediaView v) { mediaView = v; }
  public void setNativeAd(NativeAd ad) { nativeAd = ad; }
  public void destroy() { nativeAd = null; }
}
