/*
 * Composable body that forwards a stored modifier, success action, error handler and message to
 * one of two composables: SearchFilterBar for tag 0 and showVasInputField for any other tag. The
 * Composer comes from the first argument. The second argument is cast to Number and its int value
 * dropped, so a non-Number throws ClassCastException.
 */
package app.account.ui;

import actions.VasComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenCallback implements Function2 {
    public final int tag;
    /**
     * Passed first, followed by onSuccess, onError and message in that order, the same for both
     * targets.
     */
    public final androidx.compose.ui.Modifier host;
    public final Function0 onSuccess;
    public final Function1 onError;
    public final String message;

    public ScreenCallback(androidx.compose.ui.Modifier modifier, Function0 onSuccess, Function1 onError, String message, int changed, int tag) {
        this.tag = tag;
        this.host = modifier;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tag = this.tag;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Only tag 0 is distinguished; every other value, including negatives, takes the default
        // branch.
        switch (tag) {
            case 0: {
                // The flag value comes from c1.c_2.u with the constant 49 in both branches, not
                // from the incoming int.
                int flags = c1.c_2.u(49);
                ShopScreenKt.SearchFilterBar(
                        this.host,
                        this.onSuccess,
                        this.onError,
                        this.message,
                        composer,
                        flags
                );
                return Unit.INSTANCE;
            }
            default: {
                int flags = c1.c_2.u(49);
                VasComposables.showVasInputField(
                        this.host,
                        this.onSuccess,
                        this.onError,
                        this.message,
                        composer,
                        flags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
