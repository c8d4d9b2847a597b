/*
 * Holds the arguments for PlacementEditor so that Compose can invoke it later as a two-argument
 * function with only a composer. Every field is copied straight into the call, and the changed
 * flags are rebuilt from the stored flags.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.executor2.ScreenComposablesKt;

import app.catalog.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Binder2 implements Function2 {
   public final FrontPlacement provider;
   public final Function1 onA;
   public final Function1 onB;
   public final Function1 onC;
   public final Axis axis;
   public final Item value;
   public final boolean enabled;
   public final int flags;

   public Binder2(FrontPlacement provider, Function1 onA, Function1 onB, Function1 onC, Axis axis, Item value, boolean enabled, int flags) {
      this.provider = provider;
      this.onA = onA;
      this.onB = onB;
      this.onC = onC;
      this.axis = axis;
      this.value = value;
      this.enabled = enabled;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // OR-ing in 1 keeps bit 0 set whatever flags holds, so flags 0 gives updateChangedFlags(1).
      // The incoming changedArg is ignored.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ScreenComposablesKt.PlacementEditor(this.provider, this.onA, this.onB, this.onC, this.axis, this.value, this.enabled, composer, changed);
      return Unit.INSTANCE;
   }
}
