/*
 * Combines three observable flags into one State that tells whether accessibility use needing
 * special handling is active. onAccessibilityStateChanged updates the overall flag.
 * TouchExplorationListener updates the touch exploration flag. ServicesStateListener updates the
 * switch access flag and exists only on Android 13 (Tiramisu) and later. Each flag starts false
 * and changes only after its listener is registered with an AccessibilityManager and called back.
 */
package app.compose.lambdas;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import text.StringUtils2;

import java.util.List;

public final class AccessibilityState implements AccessibilityManager.AccessibilityStateChangeListener, State {


    /**
     * The master flag: getValue returns false whenever this is false, whatever the other two flags
     * hold.
     */
    public final MutableState accessibilityEnabled = ComposerUtils.mutableStateOf(false);


    public final TouchExplorationListener touchExplorationListener = new TouchExplorationListener();

    /**
     * Null below Tiramisu, so there getValue skips the services check and only touch exploration
     * can make it true.
     */
    public final ServicesStateListener servicesStateListener =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new ServicesStateListener(this) : null;


    /**
     * Scans the services enabled with generic feedback and returns true on the first settings
     * activity name that contains SwitchAccess. Services with no settings activity are skipped. An
     * empty list gives false.
     */
    public static boolean isSwitchAccessEnabled(AccessibilityManager manager) {
        List<AccessibilityServiceInfo> enabledServices = manager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (int i = 0, size = enabledServices.size(); i < size; i++) {
            String settings = enabledServices.get(i).getSettingsActivityName();
            if (settings != null && StringUtils2.contains(settings, "SwitchAccess", false)) {
                return true;
            }
        }
        return false;
    }

    // True when accessibility is on and either touch exploration or a switch access service is active.
    @Override
    public Object getValue() {

        // The flags are MutableState values, so a snapshot-aware reader of getValue is told when
        // any of them changes.
        if (!((Boolean) accessibilityEnabled.getValue())) {
            return false;
        }

        if (touchExplorationListener != null && (Boolean) touchExplorationListener.enabled.getValue()) {
            return true;
        }

        if (servicesStateListener != null && (Boolean) servicesStateListener.enabled.getValue()) {
            return true;
        }

        return false;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        accessibilityEnabled.setValue(enabled);
    }
}
