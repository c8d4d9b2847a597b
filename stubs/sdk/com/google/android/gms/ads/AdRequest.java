// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {
  protected AdRequest() {}
  public static class Builder {
    public Builder addKeyword(String keyword) { return this; }
    public AdRequest build() { return new AdRequest(); }
  }
}
