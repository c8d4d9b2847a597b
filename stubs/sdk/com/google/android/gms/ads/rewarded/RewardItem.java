// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
  int getAmount();
  String getType();
}
