/*
 * Compose function object that, given a composer, calls CheckoutScreenKt.showDatePicker again with
 * the stored callbacks, three colors and flags, and returns Unit.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import runtime.RuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
   public final Function1 onValueChange;
   public final Function0 onDismiss;
   public final long startColor;
   public final long endColor;
   public final long borderColor;
   public final int changedBits;
   public final int defaultFlags;

   public ContentWrapper(Function1 onValueChange, Function0 onDismiss, long startColor, long endColor, long borderColor, int changedBits, int defaultFlags) {
      this.onValueChange = onValueChange;
      this.onDismiss = onDismiss;
      this.startColor = startColor;
      this.endColor = endColor;
      this.borderColor = borderColor;
      this.changedBits = changedBits;
      this.defaultFlags = defaultFlags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The stored changed bits get their lowest bit set before updateChangedFlags turns them into
      // the flags passed on; defaultFlags is passed as stored.
      int flags = RuntimeUtils.updateChangedFlags(this.changedBits | 1);
      CheckoutScreenKt.showDatePicker(this.onValueChange, this.onDismiss, this.startColor, this.endColor, this.borderColor, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
