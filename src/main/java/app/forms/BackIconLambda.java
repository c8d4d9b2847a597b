package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util4.AppHelpers;

public final class BackIconLambda implements Function2 {
    public final long color;

    public BackIconLambda(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        // The icon is drawn only when composer.shouldExecute returns true for bit 0 and the test that the two
        // low bits are not 2. Otherwise only composer.skipToGroupEnd runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.compose.ui.graphics.painter.Painter painter = yp.c_2.G(com.telmetec.R.drawable.arrow_back, composer, 0);
            // The icon size is 15 sdp, converted to dp through the current composer.
            float dp = AppHelpers.INSTANCE.sdpToDp(15, composer);
            z0.n5_2.a(painter, "", androidx.compose.foundation.layout.c_2.n(androidx.compose.ui.Modifier.Companion, dp), color, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
