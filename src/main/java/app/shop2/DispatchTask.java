/*
 * Deferred action that, when invoked, passes the stored event to the callback and then sets the
 * MutableIntState to the stored slot. Both switch branches do the same thing, so kind does not
 * change the outcome.
 */
package app.shop2;

import androidx.compose.runtime.MutableIntState;

import listing.AddonListItemBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchTask implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final AddonListItemBase event;
    public final int slot;
    public final MutableIntState dispatcher;

    public DispatchTask(Function1 callback, AddonListItemBase event, int slot, MutableIntState dispatcher, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = event;
        this.slot = slot;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // The callback runs before setIntValue, so it still sees the state's previous int
                // value; if the callback throws, the state is not updated.
                this.callback.invoke(this.event);
                int index = this.slot;
                this.dispatcher.setIntValue(index);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.event);
                int index = this.slot;
                this.dispatcher.setIntValue(index);
                return Unit.INSTANCE;
            }
        }
    }
}
