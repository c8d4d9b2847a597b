/*
 * Draws an optional clickable icon inside a composition. invoke reads the change word and skips
 * the whole body when the composer allows it. Otherwise it draws an Icon whose painter is built
 * from count and whose click handler is a ClickLambda cached in the composer's remembered slot.
 * Mode 0 and every other mode draw the same result but arrange their replace groups differently,
 * so each mode must keep its own group structure stable across recompositions.
 */
package app.forms;

import app.rewards.model.ModifierCompanion;
import app.ui5.ClickLambda;
import material.IconComposables;
import androidx.compose.ui.graphics.painter.Painter;
import resources.PainterResources;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable lambda that shows a clickable icon when visible; the mode selects the variant. */
public final class BadgeLambda implements Function2 {
  public final int mode;
  public final boolean visible;
  public final Integer count;
  public final Function0 onClick;
  public final long tint;

  public BadgeLambda(boolean visible, Integer count, Function0 onClick, long tint, int mode) {
    this.mode = mode;
    this.visible = visible;
    this.count = count;
    this.onClick = onClick;
    this.tint = tint;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    switch (mode) {
      case 0: {
        Composer composer = (Composer) composerObj;
        int flags = ((Integer) changed).intValue();
        // The low two bits of the change word decide skipping. For flags 2, (2 & 3) == 2, so false
        // is passed and the composer may skip. For flags 0 or 3 the body runs. Bit 0 is passed as
        // the second argument.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1))
          composer.skipToGroupEnd();
        else {
          // When visible, the group opened here is closed by the last endReplaceGroup below, after
          // the inner painter group closes. When hidden, the else branch opens its own group,
          // which that same last call closes, so both paths stay balanced.
          if (visible) {
            composer.startReplaceGroup(-1203375556);
            Painter painter;
            // A null count gives no painter and therefore no icon. This branch still opens and
            // closes an empty group, so the group layout matches the non-null branch.
            if (count == null) {
              composer.startReplaceGroup(1350084974);
              composer.endReplaceGroup();
              painter = null;
            } else {
              composer.startReplaceGroup(1350084975);
              painter = PainterResources.rememberImagePainter(count.intValue(), composer, 0);
              composer.endReplaceGroup();
            }
            if (painter == null) {
              composer.startReplaceGroup(1350126421);
            } else {
              composer.startReplaceGroup(1350126422);
              // The click wrapper is rebuilt only when onClick differs from the previous
              // composition or nothing has been remembered yet. Otherwise the cached instance is
              // reused, so Icon's modifier receives the same lambda each time.
              boolean changedOnClick = composer.changed(onClick);
              Object rememberedValue = composer.rememberedValue();
              if (changedOnClick || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ClickLambda(onClick, 8);
                composer.updateRememberedValue(rememberedValue);
              }
              Function0 localOnClick = (Function0) rememberedValue;
              // The empty string is passed as the content description.
              IconComposables.Icon(painter, "",
                androidx.compose.foundation.d_2.b(ModifierCompanion.INSTANCE, null, localOnClick,
                  7), tint, composer, 3 << 4, 0);
            }
            composer.endReplaceGroup();
          } else composer.startReplaceGroup(1344427599);
          composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerObj;
        int flags = ((Integer) changed).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
          // Unlike mode 0, visibility and a non-null count are checked together here, so a hidden
          // badge and a missing count share one empty group.
          if (visible && count != null) {
            composer.startReplaceGroup(-1341613210);
            Painter painter = PainterResources.rememberImagePainter(count, composer, 0);
            boolean changedOnClick = composer.changed(onClick);
            Object rememberedValue = composer.rememberedValue();
            if (changedOnClick || rememberedValue == ComposerEmpty.EMPTY) {
              // This mode builds its wrapper with 10 instead of 8, under the same remember rule as
              // mode 0.
              rememberedValue = new ClickLambda(onClick, 10);
              composer.updateRememberedValue(rememberedValue);
            }
            Function0 localOnClick = (Function0) rememberedValue;
            IconComposables.Icon(painter, "",
              androidx.compose.foundation.d_2.b(ModifierCompanion.INSTANCE, null, localOnClick,
                7), tint, composer, 48, 0);
          } else {
            composer.startReplaceGroup(-1355774692);
          }
          composer.endReplaceGroup();
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
