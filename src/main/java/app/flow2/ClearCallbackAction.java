/*
 * Notifies one of the owner's two Boolean callbacks with false and then sets the shared flag to
 * false; id 0 picks onPrimaryToggle, and any other id picks onSecondaryToggle.
 */
package app.flow2;

import app.offers2.ScreenCallbacksLite;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearCallbackAction implements Function0 {
    public final MutableState flag;
    public final ScreenCallbacksLite owner;
    public final int id;

    public ClearCallbackAction(ScreenCallbacksLite screenCallbacksLite, MutableState mutableState, int id) {
        this.id = id;
        this.owner = screenCallbacksLite;
        this.flag = mutableState;
    }

   
    @Override
    public final Object invoke() {

        switch (this.id) {
            case 0:
            // The callback is read from the owner at call time, so one assigned after construction
            // is still used; a null callback is skipped, but the flag is cleared either way, and
            // only after the callback returns.
            Function1<Boolean, Unit> function1 = this.owner.onPrimaryToggle;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            Boolean valueOf = Boolean.FALSE;
            this.flag.setValue(valueOf);
            return Unit.INSTANCE;

            default:
            function1 = this.owner.onSecondaryToggle;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            this.flag.setValue(Boolean.FALSE);
            return (Object) Unit.INSTANCE;
        }
    }
}
