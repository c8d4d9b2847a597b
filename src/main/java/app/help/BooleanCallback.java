/*
 * Action that passes the stored boolean to the callback, negated when kind is 0 and unchanged for
 * any other kind.
 */
package app.help;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final boolean value;

   public BooleanCallback(Function1 callback, boolean value, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.value = value;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // E.g. a stored true reaches the callback as false for kind 0.
            Boolean toggled = this.value ^ true;
            this.callback.invoke(toggled);
            return Unit.INSTANCE;
         case 1:
         default:
            Boolean current = this.value;
            this.callback.invoke(current);
            return Unit.INSTANCE;
      }
   }
}
