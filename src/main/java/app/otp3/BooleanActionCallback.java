/*
 * Routes a Boolean callback argument to sheet or validation work. Mode 0 passes the raw argument
 * to a new GuestOtpSheetCallback and returns its result. Every other mode launches a
 * ValidationStateCoroutine in the captured scope with the unboxed value and returns Unit. Both
 * paths receive the same enabled state, sheet state, lazy dependency, pending action and error
 * state, and this class neither reads nor changes them itself.
 */
package app.otp3;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

import runtime.IntRequestState;
import androidx.compose.runtime.MutableState;

import app.ixrorix.account.ValidationStateCoroutine;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanActionCallback implements Function1 {
    public final MutableState enabledState;
    public final int mode;
    public final IntRequestState pendingAction;
    public final MutableState errorState;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Object lazyDependency;

    public BooleanActionCallback(CoroutineScope scope, MutableState mutableState, SheetState repository, Lazy lazy, IntRequestState intRequestState, MutableState mutableState2, int i) {
        this.mode = i;
        this.scope = scope;
        this.enabledState = mutableState;
        this.sheetState = repository;
        this.lazyDependency = lazy;
        this.pendingAction = intRequestState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing runs before the switch, so a null or non-Boolean argument throws here even in
        // mode 0, which only forwards the raw object.
        boolean booleanValue = (Boolean) obj;
        switch (this.mode) {
            case 0:
                // Moved whole into GuestOtpSheetCallback (GuestOtpSheetParts.kt).
                return new GuestOtpSheetCallback(this.scope, this.enabledState, this.sheetState, (Lazy) this.lazyDependency, this.pendingAction, this.errorState).invoke(obj);
            default:
                // Returns Unit as soon as the coroutine is handed to the launcher, without waiting
                // for it to finish.
                CoroutineLauncher.launch(this.scope, null, new ValidationStateCoroutine(this.enabledState, booleanValue, this.sheetState, (Lazy) this.lazyDependency, this.pendingAction, this.errorState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
