/*
 * Flow collector that keeps a list of open UI events and publishes into a Compose MutableState
 * whether any remain. Kind 0 tracks BeginEvent entries and removes the begin that each EndEvent or
 * AbortEvent refers to; any other kind tracks ClearEvent entries, which RemoveItemEvent removes.
 * After every event, even one it ignores, the state is set to true exactly when the list is
 * non-empty.
 */
package app.flow;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListUpdater implements FlowCollector {
    public final int kind;
    public final ArrayList events;
    public final MutableState state;

    public ListUpdater(ArrayList events, MutableState state, int kind) {
        this.kind = kind;
        this.events = events;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                UiEvent event = (UiEvent) obj;
                boolean begins = event instanceof BeginEvent;
                ArrayList list = this.events;
                if (begins) {
                    list.add(event);
                } else if (event instanceof EndEvent) {
                    // Removal by equality drops one matching entry. An end whose begin is absent
                    // leaves the list unchanged, so a lone EndEvent keeps the state false.
                    list.remove(((EndEvent) event).begin);
                } else if (event instanceof AbortEvent) {
                    list.remove(((AbortEvent) event).begin);
                }
                Boolean active = Boolean.valueOf(!list.isEmpty());
                MutableState mutableState = this.state;
                mutableState.setValue(active);
                return Unit.INSTANCE;
            }
            default: {
                UiEvent event = (UiEvent) obj;
                boolean adds = event instanceof ClearEvent;
                ArrayList list = this.events;
                if (adds) {
                    list.add(event);
                } else if (event instanceof RemoveItemEvent) {
                    list.remove(((RemoveItemEvent) event).item);
                }
                Boolean active = Boolean.valueOf(!list.isEmpty());
                MutableState mutableState = this.state;
                mutableState.setValue(active);
                return Unit.INSTANCE;
            }
        }
    }
}
