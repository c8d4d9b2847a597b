/*
 * Keeps the arguments of one Slider call and repeats that call from invoke. The fields go back to
 * TextComposables.Slider in declaration order, followed by the composer and one change word. The
 * incoming change value is only checked by the cast, and the forwarded change word is built from
 * the constant 1 each time, not from the incoming value.
 */
package app.forms;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/** Recompose lambda that calls Slider again with the captured arguments. */
public final class SliderLambda implements Function2 {
  /**
   * Field order mirrors Slider's parameters. color, thumbColor and thumbSize are all long; width
   * and height are both float; steps, maxSteps and flags are all int. A swapped pair therefore
   * compiles and shows up only at runtime.
   */
  public final long color;
  public final float width;
  public final Brush activeBrush;
  public final boolean enabled;
  public final float height;
  public final Modifier modifier;
  public final TextFieldValue value;
  public final String label;
  public final Function1 onValueChange;
  public final boolean readOnly;
  public final Brush inactiveBrush;
  public final String description;
  public final int steps;
  public final int maxSteps;
  public final long thumbColor;
  public final Regex pattern;
  public final int flags;
  public final long thumbSize;
  public final Function0 onClick;
  public final TextStyle textStyle;
  public final TextFieldColors colors;
  public final TextStyle labelStyle;

  public SliderLambda(
      long color,
      float width,
      Brush activeBrush,
      boolean enabled,
      float height,
      Modifier modifier,
      TextFieldValue value,
      String label,
      Function1 onValueChange,
      boolean readOnly,
      Brush inactiveBrush,
      String description,
      int steps,
      int maxSteps,
      long thumbColor,
      Regex pattern,
      int flags,
      long thumbSize,
      Function0 onClick,
      TextStyle textStyle,
      TextFieldColors colors,
      TextStyle labelStyle,
      int changedBits) {
    this.color = color;
    this.width = width;
    this.activeBrush = activeBrush;
    this.enabled = enabled;
    this.height = height;
    this.modifier = modifier;
    this.value = value;
    this.label = label;
    this.onValueChange = onValueChange;
    this.readOnly = readOnly;
    this.inactiveBrush = inactiveBrush;
    this.description = description;
    this.steps = steps;
    this.maxSteps = maxSteps;
    this.thumbColor = thumbColor;
    this.pattern = pattern;
    this.flags = flags;
    this.thumbSize = thumbSize;
    this.onClick = onClick;
    this.textStyle = textStyle;
    this.colors = colors;
    this.labelStyle = labelStyle;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    // The cast throws ClassCastException for a non-Integer change value, and getClass throws
    // NullPointerException for null.
    Composer composer = (Composer) composerObj;
    ((Integer) changed).getClass();
    // updateChangedFlags(1) receives a word with only bit 0 set, so no captured change bits reach
    // Slider.
    TextComposables.Slider(
      color, width, activeBrush, enabled, height, modifier, value, label,
      onValueChange, readOnly, inactiveBrush, description, steps, maxSteps,
      thumbColor, pattern, flags, thumbSize, onClick, textStyle, colors,
      labelStyle, composer, ComposerUtils.updateChangedFlags(1)
    );
    return Unit.INSTANCE;
  }
}
