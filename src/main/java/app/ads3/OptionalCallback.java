/*
 * Function0 wrapper that forwards to a captured callback and returns Unit. Variants 0 and 1 skip a
 * null callback. Any other variant calls it directly, so a null callback there throws
 * NullPointerException.
 */
package app.ads3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallback implements Function0 {
  public final int variant;
  public final Function0 callback;

  public OptionalCallback(Function0 callback, int variant) {
    this.variant = variant;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        Function0 callback = this.callback;
        if (callback != null) {
          callback.invoke();
        }
        return Unit.INSTANCE;
      case 1:
        Function0 optionalCallback = this.callback;
        if (optionalCallback != null) {
          optionalCallback.invoke();
        }
        return Unit.INSTANCE;
      case 2:
        this.callback.invoke();
        return Unit.INSTANCE;
      default:
        this.callback.invoke();
        return Unit.INSTANCE;
    }
  }
}
