// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
  enum State { NOT_READY, READY }
  State getInitializationState();
  String getDescription();
  int getLatency();
}
