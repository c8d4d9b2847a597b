/*
 * Mirrors the manager's touch exploration state into an observable flag that stays false until the
 * first callback after registration.
 */
package app.compose.lambdas;

import android.view.accessibility.AccessibilityManager;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final MutableState enabled = ComposerUtils.mutableStateOf(false);

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        this.enabled.setValue(enabled);
    }
}
