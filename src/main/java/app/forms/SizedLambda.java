/*
 * Compose restart lambda that re-runs SnackbarMessages.ToastPanel with a stored size and content
 * lambda.
 */
package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedLambda implements Function2 {
    public final float size;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    /**
     * defaultFlag is accepted but not kept. Only size and content reach invoke.
     */
    public SizedLambda(float size, androidx.compose.runtime.internal.ComposableLambda content, int defaultFlag) {
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        // The mask is the constant 49, so every re-run passes identical bits to c1.c_2.u.
        int changed = 49;
        changed = c1.c_2.u(changed);
        SnackbarMessages.ToastPanel(size, content, composer, changed);
        return Unit.INSTANCE;
    }
}
