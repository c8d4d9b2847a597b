/*
 * Keeps an observable flag that is false until the first callback. Each services-state change
 * recomputes it by rescanning the manager for an enabled switch access service.
 */
package app.compose.lambdas;

import android.view.accessibility.AccessibilityManager;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

public final class ServicesStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    public final MutableState enabled = ComposerUtils.mutableStateOf(false);

    public ServicesStateListener(AccessibilityState owner) {
    }

    @Override
    public final void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
        enabled.setValue(AccessibilityState.isSwitchAccessEnabled(manager));
    }
}
