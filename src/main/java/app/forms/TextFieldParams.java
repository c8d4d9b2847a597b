/*
 * Captures the arguments of one TextField call and replays it from invoke. The fields are
 * forwarded in declaration order, followed by the composer, two change words and one defaults
 * word. The incoming change value is only type-checked by the cast.
 */
package app.forms;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose lambda that calls TextField again with the captured arguments. */
public final class TextFieldParams implements Function2 {
  public final Modifier modifier;
  public final String value;
  public final String label;
  public final TextStyle textStyle;
  /**
   * maxLength and count are boxed Integers that may be null. They are passed on as they are.
   */
  public final Integer maxLength;
  /**
   * onClick and onDismiss are both Function0, so swapping them compiles and would run the wrong
   * action.
   */
  public final Function0 onClick;
  public final Function0 onDismiss;
  public final boolean enabled;
  /**
   * Four adjacent long colours (focused, unfocused, disabled and error) share one type, so their
   * order must match TextField's parameters by hand.
   */
  public final long focusedColor;
  public final long unfocusedColor;
  public final long disabledColor;
  public final long errorColor;
  public final Integer count;
  public final boolean readOnly;
  public final int changedBits;
  public final int changedBits2;
  public final int defaultBits;

  public TextFieldParams(
      Modifier modifier,
      String value,
      String label,
      TextStyle textStyle,
      Integer maxLength,
      Function0 onClick,
      Function0 onDismiss,
      boolean enabled,
      long focusedColor,
      long unfocusedColor,
      long disabledColor,
      long errorColor,
      Integer count,
      boolean readOnly,
      int changedBits,
      int changedBits2,
      int defaultBits) {
    this.modifier = modifier;
    this.value = value;
    this.label = label;
    this.textStyle = textStyle;
    this.maxLength = maxLength;
    this.onClick = onClick;
    this.onDismiss = onDismiss;
    this.enabled = enabled;
    this.focusedColor = focusedColor;
    this.unfocusedColor = unfocusedColor;
    this.disabledColor = disabledColor;
    this.errorColor = errorColor;
    this.count = count;
    this.readOnly = readOnly;
    this.changedBits = changedBits;
    this.changedBits2 = changedBits2;
    this.defaultBits = defaultBits;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    Composer composer = (Composer) composerObj;
    ((Integer) changed).getClass();
    // Bit 0 is set on the first change word only (for example, 0 becomes 1) before both words go
    // through updateChangedFlags. defaultBits is passed unchanged.
    TextComposables.TextField(
      modifier, value, label, textStyle, maxLength, onClick, onDismiss,
      enabled, focusedColor, unfocusedColor, disabledColor, errorColor,
      count, readOnly, composer, ComposerUtils.updateChangedFlags(changedBits | 1),
      ComposerUtils.updateChangedFlags(changedBits2), defaultBits
    );
    return Unit.INSTANCE;
  }
}
