/*
 * Cleanup run when a Compose DisposableEffect leaves composition. It sets a flag state to true,
 * destroys any NativeAd held in adState, and then empties that state. Both variant branches
 * perform the same steps in the same order.
 */
package app.ads3;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdDisposer implements DisposableEffectResult {
  public final int variant;
  public final MutableState flagState;
  public final MutableState adState;

  public NativeAdDisposer(MutableState flagState, MutableState adState, int variant) {
    this.variant = variant;
    this.flagState = flagState;
    this.adState = adState;
  }

  @Override
  public final void dispose() {
    int i = this.variant;
    MutableState adState = this.adState;
    MutableState flagState = this.flagState;
    switch (i) {
      case 0:
        flagState.setValue(Boolean.TRUE);
        NativeAd nativeAd = (NativeAd) adState.getValue();
        // A null state means there is no ad to release, so destroy is skipped. Setting the state
        // to null afterwards stops a later dispose from destroying the same ad twice.
        if (nativeAd != null) {
          nativeAd.destroy();
        }
        adState.setValue(null);
        return;
      default:
        flagState.setValue(Boolean.TRUE);
        NativeAd currentAd = (NativeAd) adState.getValue();
        if (currentAd != null) {
          currentAd.destroy();
        }
        adState.setValue(null);
        return;
    }
  }
}
