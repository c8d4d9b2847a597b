// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads;

/** The only error this stand-in gives: code 3, no fill. */
public final class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) { super(code, message, domain); }
  static LoadAdError noFill() { return new LoadAdError(3, "No fill.", "com.google.android.gms.ads"); }
}
