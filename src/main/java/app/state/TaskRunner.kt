/*
 * Bundles many unrelated zero-argument actions into one callable. invoke switches on kind, casts
 * target to the type that branch expects, and runs it. Several branches change state held by the
 * target, such as flags, counters and pending lists, and return Unit; others build or look up a
 * value and return it. Two branches walk grouped hash-slot metadata to reach every occupied slot.
 * Kind 23 hands off to notifyObservers, which repeats notification rounds until the notifier
 * reports no further changes.
 */
package app.state

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import animation.AnimatedValue
import async.AwaiterImpl
import async.CancellationErrors
import async.ContextOwner
import async.CoroutineScopeFactory
import channels.FailedResult
import channels.ResultChannel
import containers.GrowableList
import containers.HashingMap
import drawing.DrawHolder
import drawing.DrawNode
import effects.EffectAction
import effects.EffectHost
import files.FileSource
import foundation.ModelSupport
import foundation.TimedLayoutState
import geometry.Bounds
import geometry.PackedSize
import imaging.ShaderSource
import input.EditorHost
import interaction.ActionNode
import interaction.SourceNode
import interaction.StyleLocals
import interaction.StyleSnapshot
import interaction.StyleSpec
import interaction.StyledNode
import java.io.File
import layout.SlotInfo
import layout.SubcomposeHost
import modifiers.LocalKey
import modifiers.LocalManager
import navigation.StoreOwner
import navigation.StoreUtils
import nodes.CompatNode
import nodes.NodeLocals
import nodes.TreeNode
import platform.CallbackSlot
import platform.ScopedHandle
import runtime.CompositionOwner
import runtime.CompositionPart
import runtime.EntryKey
import runtime.LoopState
import runtime.PendingEntries
import runtime.PendingEntry
import runtime.RecompositionLoop
import saveable.SaveableHolder
import scroll.RequestTracker
import snapshots.ChangeNotifier
import snapshots.ObserverEntry
import styles.TextStyleSpec
import textinput.InputEvent
import textinput.InputSession
import toggle.ToggleNode
import ui.ModifierNodeBase
import util.Converters
import vectors.GroupedEntries
import vectors.VectorView
import views.ViewHolder

/** A zero-argument action; [kind] selects what it does with [target]. */
class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Keeps owner as the target with kind 6; part is not stored.
     */
    constructor(owner: CompositionOwner, part: CompositionPart) : this(owner, 6)

    /**
     * Runs rounds of notification on the ChangeNotifier target until processChanges returns false.
     * Within each round, while holding the notifier's lock, each observer's onChanged receives
     * every element of that observer's pending set, and the set is then cleared. Returns Unit so
     * that invoke can yield it as kind 23's result.
     */
    private fun notifyObservers(): Any {
        do {
            val notifier = target as ChangeNotifier
            synchronized(notifier.lock) {
                // The sendingNotifications flag stops a nested call on the same thread from
                // starting a second delivery over the same observers; such a call skips straight
                // to processChanges.
                if (!notifier.sendingNotifications) {
                    notifier.sendingNotifications = true
                    try {
                        val observers = notifier.observers
                        val items = observers.items
                        val count = observers.size
                        for (index in 0 until count) {
                            val entry = items[index] as ObserverEntry
                            val pending = entry.pending
                            val onChanged = entry.onChanged
                            val elements = pending.elements
                            val metadata = pending.metadata
                            // Visit every occupied slot, eight metadata bytes per group.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // Every group before the last has 8 slots and the last has
                                        // 7. For lastIndex 1, group 0 gives (-1).inv() ushr 31 =
                                        // 0, so 8 slots; group 1 gives (0).inv() ushr 31 = 1, so
                                        // 7, and the walk then stops.
                                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A low byte below 128 marks an occupied slot;
                                            // shifting the word right by 8 brings the next slot's
                                            // byte into place.
                                            if ((word and 0xffL) < 128L) {
                                                // Slot s of group g maps to element g * 8 + s; for
                                                // example, group 1, slot 2 is element 10.
                                                onChanged.invoke(elements[(group shl 3) + slot])
                                            }
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                            // Clearing after delivery means each pending element is reported once
                            // in this round.
                            pending.clear()
                        }
                    } finally {
                        // Reset in finally even when a callback throws, so later calls can deliver
                        // again.
                        notifier.sendingNotifications = false
                    }
                }
            }
        } while (ChangeNotifier.processChanges(target as ChangeNotifier))
        return Unit
    }

    override fun invoke(): Any? {
        // Dispatches on kinds 0 to 28. Any other value, including a negative one, falls to the
        // else branch, which clears the CallbackSlot's callback. The target is cast inside each
        // branch, so a target of the wrong type throws ClassCastException.
        return when (kind) {
            0 -> {
                val file = (target as FileSource).invoke() as File
                // Takes the text after the last dot, or an empty string when the name has no dot.
                // settings.preferences_pb passes and yields its absolute file; settings or
                // settings.txt reaches error, which throws IllegalStateException.
                val extension = file.name.substringAfterLast('.', "")
                if (extension == "preferences_pb") file.absoluteFile
                else error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            1 -> ModelSupport.fromContext((target as ContextOwner).currentContext())
            2 -> {
                val state = target as TimedLayoutState
                val tracker = state.tracker
                // Without a tracker, the recorded elapsed time resets to 0.
                state.lastElapsed = if (tracker != null) (tracker.elapsed.value as Number).toLong() else 0L
                Unit
            }
            3 -> {
                (target as ActionNode).action.invoke()
                // The action runs only for its side effect; this branch always returns true.
                true
            }
            4 -> Converters.convert((target as SourceNode).source)
            5 -> {
                // Reads the style from the node's locals and stores it, then rebuilds the snapshot
                // from the style's four components. When no style is provided, both the style and
                // the snapshot are stored as null.
                val node = target as StyledNode
                val style = NodeLocals.currentValueOf(node, StyleLocals.local) as StyleSpec?
                node.style = style
                var snapshot: StyleSnapshot? = null
                if (style != null) {
                    snapshot = StyleSnapshot(style.first, style.second, style.third, style.fourth)
                }
                node.snapshot = snapshot
                Unit
            }
            // Kind 6 has no action and always fails.
            6 -> throw NullPointerException()
            7 -> {
                // Groups entries by key into a GroupedEntries. The key is EntryKey(id, tag) when
                // the entry has a tag, and the id alone otherwise.
                val entries = (target as PendingEntries).entries
                val size = entries.size
                val map = HashingMap(size)
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as PendingEntry
                    var value: Any = entry
                    val tag = entry.tag
                    val id = entry.id
                    val key: Any = if (tag != null) EntryKey(id, entry.tag) else id
                    // findSlot returns the slot of an existing key, or a negative value whose
                    // inverse is the free slot to insert into.
                    val slot = map.findSlot(key)
                    val isNew = slot < 0
                    val existing: Any? = if (isNew) null else map.values[slot]
                    // The first entry for a key is stored bare; the second turns the value into a
                    // GrowableList holding both; later entries are appended. Three tagless entries
                    // with id 5 end up as key 5 mapped to a list of all three in arrival order.
                    if (existing != null) {
                        if (existing is GrowableList) {
                            existing.add(value)
                            value = existing
                        } else {
                            val list = GrowableList(2)
                            list.add(existing)
                            list.add(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        val freeSlot = slot.inv()
                        map.keys[freeSlot] = key
                        map.values[freeSlot] = value
                    } else {
                        map.values[slot] = value
                    }
                }
                GroupedEntries(map)
            }
            8 -> {
                val loop = target as RecompositionLoop
                // The awaiter is taken and the loop state checked under stateLock. At ShuttingDown
                // or below, a cancellation error carrying closeCause is thrown instead of
                // resuming.
                val awaiter = synchronized(loop.stateLock) {
                    val pending = loop.takeAwaiterLocked()
                    if ((loop.state.value as LoopState) <= LoopState.ShuttingDown) {
                        throw CancellationErrors.create(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            loop.closeCause
                        )
                    }
                    pending
                }
                // Resuming happens after the lock is released; when no awaiter was waiting, this
                // branch does nothing more.
                if (awaiter != null) {
                    (awaiter as AwaiterImpl).resumeWith(Result.success(Unit))
                }
                Unit
            }
            9 -> {
                val tracker = target as RequestTracker
                val requestId = tracker.requestId
                val counter = tracker.requestCounter
                // Only a request whose id matches the counter advances it. With requestId 3 and
                // counter 3, the counter becomes 4; a later request still holding 3 then changes
                // nothing.
                if (requestId == counter.read()) {
                    counter.write(counter.read() + 1)
                }
                Unit
            }
            10 -> {
                // A FailedResult from the poll becomes null; any other result is cast to
                // InputEvent?.
                val result = (target as ResultChannel).poll()
                (if (result !is FailedResult) result else null) as InputEvent?
            }
            11 -> (target as InputSession).content
            // input_method is the service name that Context.INPUT_METHOD_SERVICE holds; the
            // returned service is cast to InputMethodManager.
            12 -> ((target as ViewHolder).view as View).context
                .getSystemService("input_method") as InputMethodManager
            // Passing false creates the connection as a non-full editor.
            13 -> BaseInputConnection((target as EditorHost).view, false)
            14 -> EffectAction(target as EffectHost, 0)
            15 -> (target as DrawHolder).content
            16 -> (target as DrawNode).resolve()
            17 -> {
                val source = target as ShaderSource
                // Returns null unless the packed size is specified and not empty; otherwise the
                // factory creates the shader for that packed size.
                val sizeState = source.size
                // 9205357640488583168L packs two NaN floats: the size is not specified.
                if ((sizeState.value as PackedSize).packed != 9205357640488583168L &&
                    !PackedSize.isEmpty((sizeState.value as PackedSize).packed)
                ) source.factory.create((sizeState.value as PackedSize).packed) else null
            }
            18 -> ((target as AnimatedValue).value as Number).toFloat()
            19 -> target as TextStyleSpec
            20 -> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                // A holder with no value fails with IllegalArgumentException before the saver
                // runs.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            21 -> {
                // Work happens only when the root's child count differs from knownChildCount;
                // equal counts return Unit with nothing changed.
                val state = (target as SubcomposeHost).state()
                val root = state.root
                val childCount = (root.children() as VectorView).vector.size
                if (state.knownChildCount != childCount) {
                    val slots = state.slots
                    val values = slots.values
                    val metadata = slots.metadata
                    // Mark every occupied slot, eight metadata bytes per group.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Same group walk as notifyObservers: 8 slots per group and 7 in
                                // the last group, after which the walk stops.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Each occupied slot's SlotInfo, found at index g * 8 + s, is
                                    // flagged stale.
                                    if ((0xffL and word) < 128L) {
                                        (values[(group shl 3) + slot] as SlotInfo).stale = true
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // An update is requested only when the root is not already pending; a pending
                    // root is left as it is.
                    if (!root.isPending()) {
                        TreeNode.requestUpdate(root, false, 7)
                    }
                }
                Unit
            }
            22 -> StoreUtils.createFor(target as StoreOwner)
            23 -> notifyObservers()
            24 -> {
                val manager = target as LocalManager
                val insertedKeys = manager.insertedKeys
                val insertedNodes = manager.insertedNodes
                val removedKeys = manager.removedKeys
                // Clearing scheduled before processing means anything that sets it again during
                // this pass is not overwritten afterwards.
                manager.scheduled = false
                // The set holds each affected node once, even when several keys reach it, so each
                // node is refreshed once per pass.
                val affected = HashSet<CompatNode>()
                val removedNodes = manager.removedNodes
                val removedItems = removedNodes.items
                val removedCount = removedNodes.size
                // removedNodes and removedKeys are parallel lists matched by index. A removed node
                // counts only while the head of its chain is still attached.
                for (index in 0 until removedCount) {
                    val node = removedItems[index] as TreeNode
                    val key = removedKeys.items[index] as LocalKey
                    val head = node.chain.head
                    if (head.attached) {
                        LocalManager.collectAffected(head, key, affected)
                    }
                }
                // Both parallel lists are cleared together, so their indices stay aligned for the
                // next pass.
                removedNodes.clear()
                removedKeys.clear()
                val insertedItems = insertedNodes.items
                val insertedCount = insertedNodes.size
                // Inserted nodes pair with insertedKeys by index in the same way and count only
                // while attached.
                for (index in 0 until insertedCount) {
                    val node: ModifierNodeBase = insertedItems[index] as CompatNode
                    val key = insertedKeys.items[index] as LocalKey
                    if (node.attached) {
                        LocalManager.collectAffected(node, key, affected)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                for (node in affected) {
                    node.refresh()
                }
                Unit
            }
            25 -> target as Bounds
            26 -> {
                val delegate = (target as TreeNode).layoutDelegate
                // Invalidates the measure pass, and also the lookahead pass when the node has one.
                delegate.measurePass.invalidated = true
                val lookahead = delegate.lookaheadPass
                if (lookahead != null) {
                    lookahead.invalidated = true
                }
                Unit
            }
            27 -> {
                val node = target as ToggleNode
                // The callback receives the opposite of the current checked value; this branch
                // does not change checked itself.
                node.onToggle.invoke(!node.checked)
                Unit
            }
            28 -> {
                // Cancels the handle's coroutine context with a null cause.
                CoroutineScopeFactory.cancel((target as ScopedHandle).context, null)
                Unit
            }
            else -> {
                (target as CallbackSlot).callback = null
                Unit
            }
        }
    }
}
