package app.forms;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recompose lambda that calls AppButton (components/AppButton.kt) again with the captured arguments. */
public final class SurfaceLambda implements Function2 {
  /**
   * Each field is one argument of the earlier AppButton call, passed back in declaration order. Five
   * long color values sit next to each other, so swapping two of them still compiles and only
   * shows up as wrong colors.
   */
  public final Modifier modifier;
  public final String label;
  public final Function0 onClick;
  public final Shape shape;
  public final BorderStroke border;
  public final float minWidth;
  public final float minHeight;
  public final boolean enabled;
  public final ButtonElevation elevation;
  public final PaddingValues contentPadding;
  public final long backgroundColor;
  public final long contentColor;
  public final long disabledBackground;
  public final long disabledContent;
  public final long rippleColor;
  public final Function3 content;
  /**
   * The two change-flag words and the defaults word match AppButton's trailing parameters and must
   * keep that order.
   */
  public final int changedBits;
  public final int changedBits2;
  public final int defaultBits;

  public SurfaceLambda(
      Modifier modifier,
      String label,
      Function0 onClick,
      Shape shape,
      BorderStroke border,
      float minWidth,
      float minHeight,
      boolean enabled,
      ButtonElevation elevation,
      PaddingValues contentPadding,
      long backgroundColor,
      long contentColor,
      long disabledBackground,
      long disabledContent,
      long rippleColor,
      Function3 content,
      int changedBits,
      int changedBits2,
      int defaultBits) {
    this.modifier = modifier;
    this.label = label;
    this.onClick = onClick;
    this.shape = shape;
    this.border = border;
    this.minWidth = minWidth;
    this.minHeight = minHeight;
    this.enabled = enabled;
    this.elevation = elevation;
    this.contentPadding = contentPadding;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.disabledBackground = disabledBackground;
    this.disabledContent = disabledContent;
    this.rippleColor = rippleColor;
    this.content = content;
    this.changedBits = changedBits;
    this.changedBits2 = changedBits2;
    this.defaultBits = defaultBits;
  }

  /**
   * changed is cast to Integer only to check it for null. A null argument throws
   * NullPointerException, and its value is never used.
   */
  @Override
  public final Object invoke(Object composerObj, Object changed) {
    Composer composer = (Composer) composerObj;
    ((Integer) changed).getClass();
    // The low bit is set only on changedBits. changedBits2 goes through updateChangedFlags without
    // it, and defaultBits is passed unchanged.
    components.AppButtonKt.AppButton(
      modifier, label, onClick, shape, border, minWidth, minHeight,
      enabled, elevation, contentPadding, backgroundColor, contentColor,
      disabledBackground, disabledContent, rippleColor, (ComposableLambda) content,
      composer, ComposerUtils.updateChangedFlags(changedBits | 1),
      ComposerUtils.updateChangedFlags(changedBits2), defaultBits
    );
    return Unit.INSTANCE;
  }
}
