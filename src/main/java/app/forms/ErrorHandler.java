/*
 * Adapts a one-argument handler into a Function1 whose own argument is discarded. Every mode calls
 * handler with the stored KeyboardActionScope and returns Unit, so mode does not change the
 * behaviour.
 */
package app.forms;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Adapter lambda that passes the stored arguments to the handler, ignoring the throwable. */
public final class ErrorHandler implements Function1 {
  public final int mode;
  public final Function1 handler;
  public final KeyboardActionScope args;

  public ErrorHandler(Function1 handler, KeyboardActionScope args, int mode) {
    this.mode = mode;
    this.handler = handler;
    this.args = args;
  }

  @Override
  public final Object invoke(Object throwable) {
    switch (mode) {
      case 0: {
        handler.invoke(args);
        return Unit.INSTANCE;
      }
      default: {
        handler.invoke(args);
        return Unit.INSTANCE;
      }
    }
  }
}
