/*
 * Turns a placement provider and a callback into a no-argument action that asks the provider for
 * its next placement and passes it to the callback. Both caseIndex branches do the same thing, so
 * the index does not change the behaviour.
 */
package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function0 {
   public final Function1 callback;
   public final int caseIndex;
   public final FrontPlacement provider;

   public ResultForwarder(Function1 callback, FrontPlacement provider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.callback = callback;
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      case 0:
         // next() is called on each invoke, so repeated calls move through successive placements,
         // and a null provider throws NullPointerException.
         FrontPlacement next = this.provider.next();
         this.callback.invoke(next);
         return Unit.INSTANCE;
      default:
         FrontPlacement nextPlacement = this.provider.next();
         this.callback.invoke(nextPlacement);
         return Unit.INSTANCE;
      }
   }
}
