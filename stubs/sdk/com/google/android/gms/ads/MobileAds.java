// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

/** Initialization reports no adapters. */
public final class MobileAds {
  private MobileAds() {}
  public static void initialize(Context context) { initialize(context, null); }
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    if (listener != null) listener.onInitializationComplete(new InitializationStatus(Collections.emptyMap()));
  }
}
