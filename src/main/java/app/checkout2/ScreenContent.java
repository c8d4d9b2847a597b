/*
 * Compose content that places a loading indicator, then passes a remembered LongValueCallback and
 * a ScreenLambda label lambda to k8_2.h, then places another loading indicator.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.checkout.ScreenLambda;
import app.config2.LibraryAliasesKt;
import z0.k8_2;
import lambdas.ComposableLambdaFactory;

public final class ScreenContent implements Function2 {
   public final Function1 onChange;
   public final long timeMillis;
   public final Function0 onClick;
   public final Object lazyLabel;

   public ScreenContent(Function1 onChange, long timeMillis, Function0 onClick, Lazy lazyLabel) {
      this.onChange = onChange;
      this.timeMillis = timeMillis;
      this.onClick = onClick;
      this.lazyLabel = lazyLabel;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Integer)changedArg).intValue();
      // The composer decides from the low two changed bits whether the body runs; when it does
      // not, the group is skipped.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         LibraryAliasesKt.LoadingIndicatorCompiled(2, composer, 6);
         Function1 onChange = this.onChange;
         // The callback is rebuilt when onChange, timeMillis or onClick changed, so it always
         // carries the current values, e.g. a new time gives a new callback; otherwise the
         // remembered one is reused.
         boolean invalid = composer.changed(onChange);
         long timeMillis = this.timeMillis;
         invalid |= composer.changed(timeMillis);
         Function0 onClick = this.onClick;
         invalid |= composer.changed(onClick);
         Object callback = composer.rememberedValue();
         if (invalid || callback == ComposerEmpty.EMPTY) {
            callback = new LongValueCallback(onChange, timeMillis, onClick);
            composer.updateRememberedValue(callback);
         }

         // The callback, when run, passes timeMillis to onChange and then runs onClick; the label
         // lambda uses ScreenLambda kind 17.
         k8_2.h((Function0)callback, null, false, null, null, null, null, ComposableLambdaFactory.composableLambda(1619420166, new ScreenLambda((Lazy)this.lazyLabel, 17), composer), composer, 805306368);
         LibraryAliasesKt.LoadingIndicatorCompiled(2, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
