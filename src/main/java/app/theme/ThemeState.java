/*
 * Holds app-wide state in static fields: a snapshot state for the layout direction, starting at
 * left-to-right and compared by equality, and a theme flow. The writable form of that flow is
 * mutableTheme and its read-only view is theme. currentLayoutDirection reads the snapshot value,
 * and updateTheme replaces the stored theme.
 */
package app.theme;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ThemeState {
    public static final MutableState<LayoutDirection> layoutDirectionState;
    public static final MutableStateFlow<AppTheme> mutableTheme;
    public static final StateFlow<AppTheme> theme;

    static {
        layoutDirectionState = SnapshotStateKt.mutableStateOf(LayoutDirection.Ltr, SnapshotStateKt.structuralEqualityPolicy());
        // Starts on BridavexTheme; theme wraps this same flow.
        MutableStateFlow<AppTheme> themeFlow = StateFlowKt.MutableStateFlow(AppTheme.BridavexTheme);
        mutableTheme = themeFlow;
        theme = FlowKt.asStateFlow(themeFlow);
    }

    public static final LayoutDirection currentLayoutDirection() {
        return ThemeState.layoutDirectionState.getValue();
    }

    public static final void updateTheme(AppTheme newTheme) {
        // Retry the compare-and-set until the new theme is stored.
        while(true) {
            MutableStateFlow<AppTheme> themeFlow = ThemeState.mutableTheme;
            Object current = themeFlow.getValue();
            // The value is reread on every pass, so a concurrent change between the read and the
            // compare-and-set only costs another pass. Storing the theme that is already current
            // succeeds on the first pass, and StateFlow does not re-emit an equal value.
            if(themeFlow.compareAndSet((AppTheme) current, newTheme)) {
                break;
            }
        }
    }
}
