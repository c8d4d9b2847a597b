/*
 * Contract for key events in two passes, pre-key and main, each returning a boolean.
 */
package app.compose.screens;

import android.view.KeyEvent;

import o2.n_2;

public interface KeyListener extends n_2 {
    boolean onKey(KeyEvent keyEvent);

    boolean onPreKey(KeyEvent keyEvent);
}
