/*
 * Holds a coroutine scope, sheet state, Lazy, int state and two MutableState values from the OTP
 * dialog, and when called with one argument passes them all to OTPDialogKt.otpLambda. It keeps
 * only final references, so each call sees the same state holders.
 */
package work.space.superapp.presentation.activities.user.guest;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import o.OTPDialogKt;

public final class OTPDialogKt$$ExternalSyntheticLambda9 implements Function1 {
    public final Lazy lazy;
    public final MutableState mutableState;
    public final SheetState sheetState;
    public final MutableIntState mutableIntState;
    public final CoroutineScope coroutineScope;
    public final MutableState mutableState2;

    public OTPDialogKt$$ExternalSyntheticLambda9(CoroutineScope coroutineScope, MutableState mutableState, SheetState sheetState, Lazy lazy, MutableIntState mutableIntState, MutableState mutableState2) {
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
        this.sheetState = sheetState;
        this.lazy = lazy;
        this.mutableIntState = mutableIntState;
        this.mutableState2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is cast to Boolean; any non-Boolean value throws ClassCastException,
        // and null passes through. mutableState goes second and mutableState2 last, so their
        // positions decide which one otpLambda treats as which.
        return OTPDialogKt.otpLambda(this.coroutineScope, this.mutableState, this.sheetState, this.lazy, this.mutableIntState, this.mutableState2, (Boolean) obj);
    }
}
