// Stand-in for Google Mobile Ads (play-services-ads; not served here: its play-services-ads-api is missing). Plain: no ad ever loads.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
  private MediaContent mediaContent;
  public MediaView(Context context) { super(context); }
  public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
  public MediaContent getMediaContent() { return mediaContent; }
  public void setMediaContent(MediaContent content) { mediaContent = content; }
}
