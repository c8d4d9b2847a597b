/*
 * Static wrappers that register and unregister an AccessibilityManager services-state listener,
 * such as the ServicesStateListener held by AccessibilityState. Removal must pass the same
 * listener instance that was added. A listener gets no callbacks until it is added here.
 */
package app.compose.lambdas;

import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.JvmStatic;

public abstract class AccessibilityListeners {
    @JvmStatic
    public static final void addServicesStateListener(AccessibilityManager manager,
                                                      AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        manager.addAccessibilityServicesStateChangeListener(listener);
    }


    @JvmStatic
    public static final void removeServicesStateListener(AccessibilityManager accessibilityManager,
                                                         AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(listener);
    }

}
