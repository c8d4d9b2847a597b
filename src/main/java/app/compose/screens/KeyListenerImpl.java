/*
 * Compose modifier node that forwards each key event, wrapped in a new KeyEventWrapper, to one of
 * two settable callbacks and reports their Boolean result.
 */
package app.compose.screens;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class KeyListenerImpl extends Modifier.Node implements KeyListener {
    public Function1 onKeyListener;
    public Function1 onPreKeyListener;

    @Override
    public final boolean onKey(KeyEvent keyEvent) {
        Function1 function1 = this.onKeyListener;
        // A null callback yields false, and a callback returning a non-Boolean fails with
        // ClassCastException.
        return function1 != null && ((Boolean) function1.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }

    @Override
    public final boolean onPreKey(KeyEvent keyEvent) {
        Function1 function1 = this.onPreKeyListener;
        return function1 != null && ((Boolean) function1.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
}
