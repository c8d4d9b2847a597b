/*
 * Captures the arguments of one ConfirmSheet call and repeats it from invoke with the same title,
 * message, result callback and two flags. The first change word gets bit 0 set before
 * updateChangedFlags, and the defaults word passes through unchanged.
 */
package app.forms;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose lambda that calls ConfirmSheet again with the captured arguments. */
public final class TextLambda implements Function2 {
  public final String title;
  public final String message;
  public final Function1 onResult;
  /**
   * cancelable and dismissible are both boolean, so the compiler does not check their order
   * against ConfirmSheet's parameters.
   */
  public final boolean cancelable;
  public final boolean dismissible;
  public final int changedBits;
  public final int defaultBits;

  public TextLambda(
      String title,
      String message,
      Function1 onResult,
      boolean cancelable,
      boolean dismissible,
      int changedBits,
      int defaultBits) {
    this.title = title;
    this.message = message;
    this.onResult = onResult;
    this.cancelable = cancelable;
    this.dismissible = dismissible;
    this.changedBits = changedBits;
    this.defaultBits = defaultBits;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    Composer composer = (Composer) composerObj;
    ((Integer) changed).getClass();
    ScreenStateKt.ConfirmSheet(title, message, onResult, cancelable,
      dismissible, composer, ComposerUtils.updateChangedFlags(changedBits | 1), defaultBits);
    return Unit.INSTANCE;
  }
}
