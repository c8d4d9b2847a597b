// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
  private AdManagerAdRequest() {}
  public static final class Builder extends AdRequest.Builder {
    @Override public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
  }
}
