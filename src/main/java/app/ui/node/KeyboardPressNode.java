/*
 * Click node that tracks keyboard presses in two hash sets keyed by KeyEvents.keyOf: keyDownEvents
 * holds Jobs and keyUpEvents holds PendingPress values. Pointer input runs a tap gesture block. A
 * key-up checks its key-down entry to decide whether onClick fires. Both onReset and onCancelInput
 * go through cancelPendingPresses, which cancels the stored Jobs and empties both sets.
 */
package app.ui.node;

import android.view.KeyEvent;

import app.collections.CollectionDefaults;
import app.collections.ObjectSet;
import app.coroutines.CoroutineScopes;
import kotlinx.coroutines.Job;
import app.flow.EventChannelHolder;
import app.gestures.GestureSettings;
import app.gestures.TapGestureBlock;
import app.gestures.TapGestures;
import app.input.KeyEvents;
import app.interaction.DispatchHelper;
import app.node.ConsumerNode;
import app.pointer.PointerScope;
import app.semantics.SemanticsReceiver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class KeyboardPressNode extends SearchScreenState implements ConsumerNode {
    public final ObjectSet keyDownEvents;
    public final ObjectSet keyUpEvents;

    public KeyboardPressNode(EventChannelHolder eventChannelHolder, Function0 onClick) {
        // Passes enabled=true to the base, with null for the indicator factory, the label and the
        // role.
        super(eventChannelHolder, null, true, null, null, onClick);
        int capacity = CollectionDefaults.CAPACITY;
        this.keyDownEvents = new ObjectSet(6);
        this.keyUpEvents = new ObjectSet(6);
    }

    @Override
    public final void applyExtraSemantics(SemanticsReceiver receiver) {
    }

    @Override
    public final Object handlePointerInput(PointerScope pointerScope, Continuation continuation) {
        ClickHandler clickHandler = new ClickHandler(this, null, 1);
        DispatchHelper dispatchHelper = new DispatchHelper(this, 5);
        GestureSettings settings = TapGestures.SETTINGS;
        // runScoped may return the suspension marker, which is passed up unchanged; any other
        // result is replaced by Unit.
        Object result = CoroutineScopes.runScoped(new TapGestureBlock(pointerScope, clickHandler, null, null, dispatchHelper, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = Unit.INSTANCE;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        long key = KeyEvents.keyOf(keyEvent);
        PendingPress pendingPress = (PendingPress) this.keyUpEvents.get(key);
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent) {
        // Outcome by case: a key with no stored entry fires onClick. An active Job is cancelled,
        // its entry is removed, and onClick still fires. A finished Job has its entry removed and
        // onClick is skipped.
        long key = KeyEvents.keyOf(keyEvent);
        ObjectSet objectSet = this.keyDownEvents;
        Object pending = objectSet.get(key);
        boolean consumed = false;
        if (pending != null) {
            Job job = (Job) objectSet.get(key);
            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null);
                } else {
                    // The job already finished, so this key press counts as handled.
                    consumed = true;
                }
            }
            // The entry is removed in both Job cases, so a later key-up of the same key starts
            // fresh.
            objectSet.remove(key);
        }
        if (!consumed) {
            onClick.invoke();
        }
    }

    @Override
    public final void onReset() {
        cancelPendingPresses();
    }

    @Override
    public final void onCancelInput() {
        cancelPendingPresses();
    }

    public final void cancelPendingPresses() {
        // Walks the occupied slots of each map's metadata words.
        ObjectSet downEvents = this.keyDownEvents;
        Object[] downValues = downEvents.values;
        long[] downMetadata = downEvents.metadata;
        // Each metadata word packs eight one-byte slots, and a slot is occupied when its byte is
        // below 128. lastGroup is metadata.length - 2, so a three-word array walks groups 0 and 1.
        int lastGroup = downMetadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = downMetadata[group];
                // When the masked word equals the constant, the slot loop is skipped for this
                // group.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before the last give 8 slots and the last group gives 7, because
                    // group - lastGroup is negative before it and 0 at it. With lastGroup 1, group
                    // 0 yields 8 and group 1 yields 7.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // The value index is group*8 + slot, and shifting the word right by 8
                        // brings the next slot's byte down to the low end.
                        if ((word & 0xffL) < 128L) {
                            ((Job) downValues[(group << 3) + slot]).cancel(null);
                        }
                        word >>= 8;
                    }
                    // A count of seven slots means the last group was just processed, so the walk
                    // stops here.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // The set is cleared only after the walk, so each stored Job is cancelled before its entry
        // is dropped.
        downEvents.clear();
        // The key-up set is walked with the same group and slot arithmetic, then cleared.
        ObjectSet upEvents = this.keyUpEvents;
        Object[] upValues = upEvents.values;
        long[] upMetadata = upEvents.metadata;
        int lastUpGroup = upMetadata.length - 2;
        if (lastUpGroup >= 0) {
            int group = 0;
            while (true) {
                long word = upMetadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - (~(group - lastUpGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xffL) < 128L) {
                            ((PendingPress) upValues[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastUpGroup) {
                    break;
                }
                group++;
            }
        }
        upEvents.clear();
    }
}
