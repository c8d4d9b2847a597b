/*
 * Wraps a one-argument callback and a value into a no-argument function that calls the callback
 * with that value. The two constructors differ only in parameter order, and caseIndex sets how
 * null is handled.
 */
package app.actions2;

import app.catalog.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackRunner implements Function0 {
   public final Function1 callback;
   public final Item value;
   public final int caseIndex;

   public CallbackRunner(Function1 callback, Item value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.callback = callback;
      this.value = value;
   }

   /**
    * Same as the other constructor with the first two parameters swapped, so call sites can pass
    * either order.
    */
   public CallbackRunner(Item value, Function1 callback, int caseIndex) {
      this.caseIndex = caseIndex;
      this.value = value;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Cases 0 to 5 and any unlisted index call the callback even if value is null, and a null
      // callback throws NullPointerException.
      switch(this.caseIndex) {
      case 0:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      case 1:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      case 2:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      case 3:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      case 4:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      case 5:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      case 6:
         Object current = this.value;
         Function1 action = this.callback;
         // Case 6 does nothing when either the value or the callback is null.
         if (current != null && action != null) {
            action.invoke(current);
            return Unit.INSTANCE;
         }

         return Unit.INSTANCE;
      case 7:
         Object present = this.value;
         // Case 7 skips only a null value; the callback must still be non-null when value is
         // present.
         if (present != null) {
            this.callback.invoke(present);
            return Unit.INSTANCE;
         }

         return Unit.INSTANCE;
      default:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      }
   }
}
