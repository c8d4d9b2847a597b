/*
 * Action that passes the stored long, boxed, to onValue and only afterwards runs onDone, so the
 * value is delivered before the completion callback.
 */
package app.checkout2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongValueCallback implements Function0 {
   public final Function1 onValue;
   public final long value;
   public final Function0 onDone;

   public LongValueCallback(Function1 onValue, long value, Function0 onDone) {
      this.onValue = onValue;
      this.value = value;
      this.onDone = onDone;
   }

   public final Object invoke() {
      Long boxed = this.value;
      this.onValue.invoke(boxed);
      this.onDone.invoke();
      return Unit.INSTANCE;
   }
}
