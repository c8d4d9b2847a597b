/*
 * Stores the full argument list of one TextFieldCore call and repeats the call whenever invoke
 * runs. invoke casts the incoming change value, then forwards the thirty-four fields in
 * declaration order and the composer. It adds three change words adjusted by updateChangedFlags
 * and two defaults words unchanged. Nothing is recomputed or validated here, so each repeat draws
 * with exactly the values captured at construction. Any change to TextFieldCore's signature must
 * be mirrored in the fields, the constructor and the call.
 */
package app.forms;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/** Recompose lambda that calls TextFieldCore again with the captured arguments. */
public final class TextFieldLambda implements Function2 {
  public final Modifier modifier;
  public final String value;
  public final Function1 onValueChange;
  /**
   * minLines and maxLines are plain ints passed through as given. Nothing here keeps minLines at
   * or below maxLines.
   */
  public final int minLines;
  public final int maxLines;
  /**
   * Nine long values follow one another from color to borderColor. Because they share a type, any
   * reordering here, in the constructor or in the call compiles and shows only as wrong colours.
   */
  public final long color;
  public final long focusedColor;
  public final long unfocusedColor;
  public final long disabledColor;
  public final long errorColor;
  public final long cursorColor;
  public final long placeholderColor;
  public final long labelColor;
  public final long borderColor;
  public final TextIndent letterSpacing;
  public final long backgroundColor;
  public final TextStyle textStyle;
  public final TextStyle placeholderStyle;
  public final String placeholder;
  public final boolean singleLine;
  /**
   * Three Function0 callbacks sit side by side, so their order against TextFieldCore's parameters
   * has to be kept by hand.
   */
  public final Function0 onLeadingClick;
  public final Function0 onTrailingClick;
  public final Function0 onDone;
  /**
   * minSize and maxSize are boxed and may be null. They are forwarded without unboxing.
   */
  public final Integer minSize;
  public final Integer maxSize;
  public final boolean readOnly;
  public final boolean isError;
  public final Brush brush;
  /**
   * startPadding and endPadding are both long and sit next to each other, so a swap between them
   * goes unnoticed by the compiler.
   */
  public final long startPadding;
  public final long endPadding;
  public final Regex pattern;
  public final int maxChars;
  public final int maxWidth;
  public final int innerMargin;
  /**
   * The three change words and two defaults words match TextFieldCore's trailing parameters in
   * this order.
   */
  public final int changedBits1;
  public final int changedBits2;
  public final int changedBits3;
  public final int defaultBits1;
  public final int defaultBits2;

  public TextFieldLambda(
      Modifier modifier,
      String value,
      Function1 onValueChange,
      int minLines,
      int maxLines,
      long color,
      long focusedColor,
      long unfocusedColor,
      long disabledColor,
      long errorColor,
      long cursorColor,
      long placeholderColor,
      long labelColor,
      long borderColor,
      TextIndent letterSpacing,
      long backgroundColor,
      TextStyle textStyle,
      TextStyle placeholderStyle,
      String placeholder,
      boolean singleLine,
      Function0 onLeadingClick,
      Function0 onTrailingClick,
      Function0 onDone,
      Integer minSize,
      Integer maxSize,
      boolean readOnly,
      boolean isError,
      Brush brush,
      long startPadding,
      long endPadding,
      Regex pattern,
      int maxChars,
      int maxWidth,
      int innerMargin,
      int changedBits1,
      int changedBits2,
      int changedBits3,
      int defaultBits1,
      int defaultBits2) {
    this.modifier = modifier;
    this.value = value;
    this.onValueChange = onValueChange;
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.color = color;
    this.focusedColor = focusedColor;
    this.unfocusedColor = unfocusedColor;
    this.disabledColor = disabledColor;
    this.errorColor = errorColor;
    this.cursorColor = cursorColor;
    this.placeholderColor = placeholderColor;
    this.labelColor = labelColor;
    this.borderColor = borderColor;
    this.letterSpacing = letterSpacing;
    this.backgroundColor = backgroundColor;
    this.textStyle = textStyle;
    this.placeholderStyle = placeholderStyle;
    this.placeholder = placeholder;
    this.singleLine = singleLine;
    this.onLeadingClick = onLeadingClick;
    this.onTrailingClick = onTrailingClick;
    this.onDone = onDone;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.readOnly = readOnly;
    this.isError = isError;
    this.brush = brush;
    this.startPadding = startPadding;
    this.endPadding = endPadding;
    this.pattern = pattern;
    this.maxChars = maxChars;
    this.maxWidth = maxWidth;
    this.innerMargin = innerMargin;
    this.changedBits1 = changedBits1;
    this.changedBits2 = changedBits2;
    this.changedBits3 = changedBits3;
    this.defaultBits1 = defaultBits1;
    this.defaultBits2 = defaultBits2;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    Composer composer = (Composer) composerObj;
    ((Integer) changed).getClass();
    // Only changedBits1 gets bit 0 set before updateChangedFlags; for example, 6 becomes 7.
    // changedBits2 and changedBits3 go through updateChangedFlags as captured, and both defaults
    // words are passed unchanged.
    TextComposables.TextFieldCore(
      modifier, value, onValueChange, minLines, maxLines,
      color, focusedColor, unfocusedColor, disabledColor, errorColor,
      cursorColor, placeholderColor, labelColor, borderColor,
      letterSpacing, backgroundColor, textStyle, placeholderStyle,
      placeholder, singleLine, onLeadingClick, onTrailingClick, onDone,
      minSize, maxSize, readOnly, isError, brush, startPadding, endPadding,
      pattern, maxChars, maxWidth, innerMargin, composer,
      ComposerUtils.updateChangedFlags(changedBits1 | 1), ComposerUtils.updateChangedFlags(changedBits2),
      ComposerUtils.updateChangedFlags(changedBits3), defaultBits1, defaultBits2
    );
    return Unit.INSTANCE;
  }
}
