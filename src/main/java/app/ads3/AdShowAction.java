/*
 * Compose content lambda that renders a native ad item from two captured strings and a Function0,
 * using NativeAdItem for variant 0 and NativeAdItemAlt for any other value. Every invocation calls
 * the composable again with the captured changed and defaults values and returns Unit.
 */
package app.ads3;

import androidx.compose.runtime.Composer;

import runtime.ComposerUtils;

import app.motion.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdShowAction implements Function2 {
  public final int variant;
  public final String primaryText;
  public final String secondaryText;
  public final Function0 action;
  /**
   * Changed-flags bits from the original call, reused on every invocation.
   */
  public final int changed;
  public final int defaults;

  public AdShowAction(String primaryText, String secondaryText, Function0 action, int changed, int defaults, int variant) {
    this.variant = variant;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.action = action;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit before updateChangedFlags transforms it; for example
        // changed 6 becomes 7, while 7 stays 7.
        ScreenHelpers.NativeAdItem(ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.primaryText, this.secondaryText, this.action);
        return Unit.INSTANCE;
      default:
        Composer altComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        ScreenHelpers.NativeAdItemAlt(ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults, altComposer, this.primaryText, this.secondaryText, this.action);
        return Unit.INSTANCE;
    }
  }
}
