package app.ui.screens2;

import runtime.IntRequestState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This is a Function1 whose argument is ignored apart from the cast.
 */
public final class ThrowableReceiver implements Function1 {

    public final IntRequestState state;

    public final int value;

    public ThrowableReceiver(int value, IntRequestState state) {
        this.value = value;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // A null argument casts without error, so the state is still set when no throwable is
        // given.
        Throwable cause = (Throwable) argument;
        // The same stored value is written on every call, whatever throwable arrives.
        this.state.setIntValue(this.value);
        return Unit.INSTANCE;
    }
}
