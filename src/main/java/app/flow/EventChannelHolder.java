/*
 * Wraps a shared flow of UI events built with FlowBuilder.create(16, 1, DROP_OLDEST); send emits
 * with suspension and trySend emits without it.
 */
package app.flow;

import app.overflow.StringResolver;
import flows.FlagStateFlow;
import flows.FlowBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventChannelHolder {

    public final FlagStateFlow channel = FlowBuilder.create(16, 1, StringResolver.DROP_OLDEST);

    public final Object send(UiEvent event, Continuation continuation) {
        Object result = this.channel.emit(event, continuation);
        // The suspension marker is passed back unchanged so the caller suspends; otherwise the
        // result is Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void trySend(UiEvent event) {
        this.channel.tryEmit(event);
    }
}
