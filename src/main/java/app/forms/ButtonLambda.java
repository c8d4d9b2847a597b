/*
 * Holds every argument of one Button call so the call can be repeated when its scope recomposes.
 * invoke casts the incoming change value and otherwise ignores it. It then passes the stored
 * fields back to TextComposables.Button in the order they were captured, followed by the composer,
 * three change words and one defaults word. The fields are final, so each repeat draws with the
 * values of the call that created this object.
 */
package app.forms;

import androidx.compose.ui.Modifier;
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

/** Recompose lambda that calls Button again with the captured arguments. */
public final class ButtonLambda implements Function2 {
  /**
   * Fields follow Button's parameter order exactly. width and height are both float, and several
   * neighbours share a type (two Brush, several String, several long), so a swapped pair still
   * compiles and shows up only as wrong layout or styling.
   */
  public final long color;
  public final float width;
  public final Brush activeBrush;
  public final boolean enabled;
  public final float height;
  public final Modifier modifier;
  public final String text;
  public final String label;
  public final Function1 onClick;
  public final boolean selected;
  public final Brush inactiveBrush;
  public final String contentDescription;
  public final int minWidth;
  public final int minHeight;
  public final long padding;
  public final Regex pattern;
  public final int flags;
  public final Integer count;
  public final long textSize;
  public final boolean loading;
  public final Function0 action;
  public final TextStyle textStyle;
  public final TextFieldColors colors;
  public final TextStyle labelStyle;
  public final boolean visible;
  /**
   * The three change words and the defaults word belong to Button's trailing parameters and must
   * stay in this order.
   */
  public final int changedBits1;
  public final int changedBits2;
  public final int changedBits3;
  public final int defaultBits;

  public ButtonLambda(
      long color,
      float width,
      Brush activeBrush,
      boolean enabled,
      float height,
      Modifier modifier,
      String text,
      String label,
      Function1 onClick,
      boolean selected,
      Brush inactiveBrush,
      String contentDescription,
      int minWidth,
      int minHeight,
      long padding,
      Regex pattern,
      int flags,
      Integer count,
      long textSize,
      boolean loading,
      Function0 action,
      TextStyle textStyle,
      TextFieldColors colors,
      TextStyle labelStyle,
      boolean visible,
      int changedBits1,
      int changedBits2,
      int changedBits3,
      int defaultBits) {
    this.color = color;
    this.width = width;
    this.activeBrush = activeBrush;
    this.enabled = enabled;
    this.height = height;
    this.modifier = modifier;
    this.text = text;
    this.label = label;
    this.onClick = onClick;
    this.selected = selected;
    this.inactiveBrush = inactiveBrush;
    this.contentDescription = contentDescription;
    this.minWidth = minWidth;
    this.minHeight = minHeight;
    this.padding = padding;
    this.pattern = pattern;
    this.flags = flags;
    this.count = count;
    this.textSize = textSize;
    this.loading = loading;
    this.action = action;
    this.textStyle = textStyle;
    this.colors = colors;
    this.labelStyle = labelStyle;
    this.visible = visible;
    this.changedBits1 = changedBits1;
    this.changedBits2 = changedBits2;
    this.changedBits3 = changedBits3;
    this.defaultBits = defaultBits;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    // A non-Integer change value throws ClassCastException, and a null one throws
    // NullPointerException from the getClass call. The value is not used otherwise.
    Composer composer = (Composer) composerObj;
    ((Integer) changed).getClass();
    // Only the first change word gets bit 0 set before updateChangedFlags; for example, 4 becomes
    // 5. The second and third words go through updateChangedFlags as captured, and defaultBits is
    // passed unchanged.
    TextComposables.Button(
      color, width, activeBrush, enabled, height, modifier, text, label,
      onClick, selected, inactiveBrush, contentDescription, minWidth, minHeight,
      padding, pattern, flags, count, textSize, loading, action,
      textStyle, colors, labelStyle, visible, composer,
      ComposerUtils.updateChangedFlags(changedBits1 | 1), ComposerUtils.updateChangedFlags(changedBits2),
      ComposerUtils.updateChangedFlags(changedBits3), defaultBits
    );
    return Unit.INSTANCE;
  }
}
