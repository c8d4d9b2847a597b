package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls SnackbarMessages.ToastPanel again with the stored size and content, and always passes the
 * mask 49.
 */
public final class SizedLambda implements Function2 {
    public final float size;
    public final k1.b_2 content;

    public SizedLambda(float size, k1.b_2 content, int defaultFlag) {
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        int changed = 49;
        changed = c1.c_2.u(changed);
        SnackbarMessages.ToastPanel(size, content, composer, changed);
        return Unit.INSTANCE;
    }
}
