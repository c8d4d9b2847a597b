/*
 * Compose content lambda that draws a captured NativeAd, via NativeAdPreview when variant is 0 and
 * NativeAdView for any other value. Each invocation casts its first argument to Composer and
 * returns Unit.
 */
package app.ads3;

import androidx.compose.runtime.Composer;

import runtime.ComposerUtils;

import app.motion.ScreenHelpers;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdAction implements Function2 {
  public final int variant;
  public final NativeAd nativeAd;

  public NativeAdAction(NativeAd nativeAd, int flags, int variant) {
    this.variant = variant;
    this.nativeAd = nativeAd;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the constant 1 rather than from the Integer argument, so every call
        // forwards the same value.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
        ScreenHelpers.NativeAdPreview(this.nativeAd, composer, updateChangedFlags);
        return Unit.INSTANCE;
      default:
        Composer viewComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        int viewFlags = ComposerUtils.updateChangedFlags(1);
        ScreenHelpers.NativeAdView(this.nativeAd, viewComposer, viewFlags);
        return Unit.INSTANCE;
    }
  }
}
