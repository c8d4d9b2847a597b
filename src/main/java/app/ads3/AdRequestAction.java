/*
 * Compose content lambda that draws one of two views of a captured NativeAdState, chosen by
 * variant: 0 renders NativeAdPreviewState and any other value renders NativeAdStateView. Each
 * invocation casts its first argument to Composer and returns Unit.
 */
package app.ads3;

import androidx.compose.runtime.Composer;

import runtime.ComposerUtils;

import app.motion.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdRequestAction implements Function2 {
  public final int variant;
  public final NativeAdState state;

  public AdRequestAction(NativeAdState state, int flags, int variant) {
    this.variant = variant;
    this.state = state;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on come from the constant 1 rather than from the Integer argument, so
        // every call forwards the same value.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
        ScreenHelpers.NativeAdPreviewState(this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
      default:
        Composer stateComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        int stateFlags = ComposerUtils.updateChangedFlags(1);
        ScreenHelpers.NativeAdStateView(this.state, stateComposer, stateFlags);
        return Unit.INSTANCE;
    }
  }
}
