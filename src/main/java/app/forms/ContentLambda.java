/*
 * Wraps a ComposableLambda and chooses by mode how to show it. Mode 0 hands it to
 * TextComposables.Content, mode 1 to ContentContainer.Container, and any other mode invokes it
 * directly. The one-argument constructor picks the direct path.
 */
package app.forms;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Adapter lambda for content composables; the mode selects which one is called. */
public final class ContentLambda implements Function2 {
  public final int mode;
  public final ComposableLambda content;

  public ContentLambda(ComposableLambda content) {
    this.mode = 2;
    this.content = content;
  }

  @Override
  public final Object invoke(Object composerObj, Object changed) {
    int mode = this.mode;
    Composer composer = (Composer) composerObj;
    Integer flags = (Integer) changed;
    switch (mode) {
      case 0: {
        flags.getClass();
        // The first two modes pass a fixed change word of 7 through updateChangedFlags. They
        // ignore the incoming flags beyond the null check made by getClass.
        TextComposables.Content(content, composer, ComposerUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
      }
      case 1: {
        flags.getClass();
        ContentContainer.Container(content, composer, ComposerUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
      }
      default: {
        int flagValue = flags;
        if (composer.shouldExecute((flagValue & 3) != 2, flagValue & 1)) {
          // Content is called with a change word of 0 rather than with the incoming flags.
          Integer noChanges = 0;
          content.invoke(composer, noChanges);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }

  public ContentLambda(ComposableLambda content, int flags, int mode) {
    this.mode = mode;
    this.content = content;
  }
}
