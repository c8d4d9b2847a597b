/*
 * Compose restart lambda that replays SnackbarMessages.snackbarVisible with eleven captured
 * arguments. The Function2 call supplies only the composer, so every re-run reuses the values
 * fixed at construction.
 */
package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;

public final class ActionLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final String actionText;
    public final int variant;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final SnackbarHostState colors;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final boolean visible;
    public final long duration;

    /**
     * defaultFlag is accepted but not stored. The other eleven arguments become fields, and invoke
     * passes them on in this order.
     */
    public ActionLambda(androidx.compose.ui.Modifier modifier, String text, String actionText, int variant,
                         Function0 onClick, Function0 onDismiss, boolean enabled, SnackbarHostState colors,
                         kotlinx.coroutines.CoroutineScope scope, boolean visible, long duration, int defaultFlag) {
        this.modifier = modifier;
        this.text = text;
        this.actionText = actionText;
        this.variant = variant;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.colors = colors;
        this.scope = scope;
        this.visible = visible;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        // The changed mask is the constant 196609, not a stored value, so every re-run sends the
        // same bits through c1.c_2.u regardless of the incoming int.
        int changed = 196609;
        changed = c1.c_2.u(changed);
        // The composer and mask come after duration, matching snackbarVisible's parameter order.
        // Reordering fields would misroute values wherever types match, such as the two Function0
        // callbacks.
        SnackbarMessages.snackbarVisible(
            modifier, text, actionText, variant, onClick, onDismiss,
            enabled, colors, scope, visible, duration, composer, changed
        );
        return Unit.INSTANCE;
    }
}
