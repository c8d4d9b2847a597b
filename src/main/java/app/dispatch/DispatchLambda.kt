/*
 * Implements one two-argument function type whose behaviour is chosen by caseId, with a single
 * captured object supplying the state that each case needs. invoke casts its two arguments and the
 * captured value to the types of the selected case and returns that case's result. Many cases are
 * composable content wrappers that take a Composer and a changed-flags int. Others are layout
 * helpers (alignment offsets, grid columns, sheet anchors), snapshot change observers, a state
 * saver, a modifier fold step and a rectangle predicate. The caller must pair each caseId with a
 * captured object and arguments of the matching types, or the casts throw ClassCastException.
 */
package app.dispatch

import anchors.AnchorMap
import app.collections.ListUtils
import app.screens.ScreenHelpersKt
import arrangement.ScopeInstance
import arrangement.SpacedArrangement
import callbacks.CallbackLambda
import channels.ChangeChannel
import checks.Preconditions
import components.ComponentBlock
import components.DragHandler
import components.LabelSpec
import components.ScreenContent
import content.ContentBlock
import conversion.Matrices
import drawing.DrawTarget
import geometry.Point
import gestures.ScrollNode
import gestures.ScrollTask
import grid.ColumnLayout
import grid.GridColumns
import helpers.ComposeNodes
import input.PointerChange
import jobs.Launcher
import jobs.PendingContinuation
import kotlin.jvm.internal.Lambda
import layout.BoxAlignment
import layout.ComposedElement
import layout.EmptyModifier
import layout.HorizontalAlignment
import layout.Materializer
import layout.ModifierChain
import layout.ModifierElement
import app.rewards.model.VerticalAlignment
import layouts.LayoutBlock
import model.ScreenState
import navigation.RouteEntry
import nodes.NodeSetters
import observed.ObservedSet
import predicates.RectPredicate
import res.ResourceAccess
import runtime.ChangedFlags
import androidx.compose.runtime.Composer
import runtime.MutableStateValue
import runtime.MutationPolicy
import runtime.PolicyMutableState
import runtime.RecompositionLoop
import runtime.RunState
import runtime.RuntimeErrors
import runtime.StateValue
import saveable.SaveScope
import saveable.Saver
import screens.RouteContent
import sheet.ScrimStyle
import sheet.SheetBlock
import sheet.SheetDrawing
import sheet.SheetLayout
import sheet.SheetPosition
import snapshots.ReadObservable
import snapshots.SnapshotHandle
import snapshots.SnapshotState
import snapshots.StateObserver
import ui.density.Density
import ui.density.LayoutDirection
import ui.density.PixelOffset
import ui.density.PixelSize
import ui.density.SizeConstraints
import android.graphics.RectF

/**
 * Holds the captured object and the case number; both are fixed at construction and read on every
 * call, so one instance always behaves as the same case.
 */
class DispatchLambda(val captured: Any?, val caseId: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Drops the leading int and keeps only the case number and captured object.
     */
    constructor(unused: Int, caseId: Int, captured: Any?) : this(captured, caseId)

    /**
     * Builds the grid-column case (9) from a spacing arrangement; the columns argument is not
     * stored.
     */
    constructor(columns: GridColumns?, arrangement: SpacedArrangement) : this(arrangement, 9)

    /**
     * Every branch returns a value, and Unit is used where the case has nothing to report. The
     * else branch handles any caseId above 23 as well as negative ones.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (caseId) {
            0 -> {
                val screenLoading = first as ScreenPresenter
                val baseUrl = second as ScreenPresenter
                // True only when both presenters equal PostExit and the captured job's state is
                // not active.
                return screenLoading == ScreenPresenter.PostExit && baseUrl == ScreenPresenter.PostExit && !(captured as SearchJob).state.active
            }
            1 -> {
                val typeCache = first as Composer
                val refreshToken = second as Number
                refreshToken.toInt()
                val block = captured as LayoutBlock
                // The flags value comes from ChangedFlags.update(1), not from the incoming int,
                // which is read but not used.
                val tag = ChangedFlags.update(1)
                block.render(tag, typeCache)
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val intValue = (second as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }
            3 -> {
                val set = first as Set<*>
                val type = second as SnapshotHandle
                // Collects the changed objects under stateLock, then resumes any waiting
                // continuation once the lock is released, so the resumed work does not run while
                // stateLock is held.
                val recomposer = captured as RecompositionLoop
                var continuation: PendingContinuation<Unit>? = null
                synchronized(recomposer.stateLock) {
                    // Changes are recorded only when the run state is Idle or later; otherwise the
                    // set is dropped and no continuation is resumed.
                    if ((recomposer.runState.value as RunState) >= RunState.Idle) {
                        val changes = recomposer.changedObjects
                        if (set is ObservedSet) {
                            val backing = set.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // With metadata of size 4, lastIndex is 2, so words 0 to 2 are scanned
                            // and element slots are addressed as word index times 8 plus byte
                            // index.
                            val lastIndex = metadata.size - 2
                            // walk the occupied slots of the backing hash set, eight per metadata word
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // A word that fails this mask test is skipped whole, without
                                    // reading its bytes.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // For i below lastIndex, i - lastIndex is negative, its
                                        // inverse is non-negative and the shift yields 0, giving 8
                                        // slots. At i == lastIndex the inverse of 0 is -1, the
                                        // shift yields 1, and only 7 slots are read.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only a low byte below 128 marks a slot whose element
                                            // is read; the word is then shifted so the next byte
                                            // becomes the low byte.
                                            if ((slot and 0xffL) < 128L) {
                                                val value = elements[(i shl 3) + j]
                                                // ReadObservable values are kept only if they were
                                                // read in context 1; every other value is added
                                                // unconditionally.
                                                if (value !is ReadObservable || value.isReadIn(1)) {
                                                    changes.add(value)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A partial word is the last word, so the scan stops
                                        // there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Fallback for plain sets, applying the same filter by iteration.
                            for (value2 in set) {
                                if (value2 is ReadObservable && !value2.isReadIn(1)) {
                                    continue
                                }
                                changes.add(value2)
                            }
                        }
                        // Obtained inside the lock so the work hand-off sees the updated
                        // changedObjects.
                        continuation = recomposer.nextWorkContinuation()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            4 -> {
                val set2 = first as Set<*>
                val i2 = second as SnapshotHandle
                // Emits the whole set to the captured channel at most once, as soon as one element
                // qualifies; the scan then returns at once.
                if (set2 is ObservedSet) {
                    val backing = set2.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    // walk the occupied slots of the backing hash set, eight per metadata word
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val value = elements[(i shl 3) + j]
                                        // The qualifying test uses read context 4, while case 3
                                        // uses context 1.
                                        if (value !is ReadObservable || value.isReadIn(4)) {
                                            (captured as ChangeChannel).emit(set2)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Same early-exit rule for sets without hash metadata; an empty set emits nothing.
                for (value in set2 as Iterable<*>) {
                    if (value is ReadObservable && !value.isReadIn(4)) {
                        continue
                    }
                    (captured as ChangeChannel).emit(set2)
                    return Unit
                }
                return Unit
            }
            5 -> {
                val fl = (first as Number).toFloat()
                val offset = (second as Number).toFloat()
                val node = captured as ScrollNode
                // Starts the scroll work asynchronously in the node's scope and reports true at
                // once, without waiting for the scroll to finish.
                val continuation = ScrollTask(node, fl, offset, null)
                Launcher.launch(node.nodeScope(), null, continuation, 3)
                return true
            }
            6 -> {
                val initialConstraints = (first as PixelSize).packed
                val direction = second as LayoutDirection
                // Offsets pack x in the high 32 bits and y in the low 32. Only the vertical
                // position is aligned here, from the height held in the low bits of the size, and
                // x stays 0.
                val packed = (0L shl 32) or ((captured as VerticalAlignment).align(0, (initialConstraints and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return PixelOffset(packed)
            }
            7 -> {
                val initialConstraints = (first as PixelSize).packed
                val direction = second as LayoutDirection
                // Box alignment computes both axes itself, taking the layout direction into
                // account.
                val packed = (captured as BoxAlignment).align(0L, initialConstraints, direction)
                return PixelOffset(packed)
            }
            8 -> {
                val initialConstraints = (first as PixelSize).packed
                val direction = second as LayoutDirection
                // Aligns only horizontally, using the width from the high 32 bits and the layout
                // direction; y is left at 0.
                val packed = ((captured as HorizontalAlignment).align(0, (initialConstraints shr 32).toInt(), direction).toLong() shl 32) or (0L and 0xffffffffL)
                return PixelOffset(packed)
            }
            9 -> {
                val density = first as Density
                val kType = (second as SizeConstraints).packed
                // An unbounded maximum width (Int.MAX_VALUE) cannot be split into columns, so the
                // precondition fails before any measuring.
                if (SizeConstraints.maxWidth(kType) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = SizeConstraints.maxWidth(kType)
                val arrangement = captured as SpacedArrangement
                // Two spacing gaps separate three columns. For example, width 1001 with 20 px
                // spacing leaves 961, so cellWidth is 320 with remainder 1, and the widths become
                // 321, 320 and 320.
                val measureHelper = width - density.toPx(arrangement.spacing()) * 2
                val cellWidth = measureHelper / 3
                val remainder = measureHelper % 3
                val simpleArrayMap = ArrayList<Int>(3)
                for (index in 0 until 3) {
                    // the first columns take one extra pixel each until the remainder is spent
                    simpleArrayMap.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val intArray = ListUtils.toIntArray(simpleArrayMap)
                val content = IntArray(intArray.size)
                // Fills content with each column's start position, always left to right.
                arrangement.arrange(density, width, intArray, LayoutDirection.Ltr, content)
                return ColumnLayout(intArray, content)
            }
            10 -> {
                val anonymousClassType = first as SaveScope
                val state: StateValue = second as MutableStateValue
                // Only snapshot-backed states can be saved, because the policy must be read back
                // from the state.
                if (state !is SnapshotState) {
                    throw IllegalArgumentException(
                        "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()"
                    )
                }
                // Saves the inner value with the captured saver and rewraps it with the original
                // mutation policy; a null save result yields null instead of a state.
                val value = (captured as Saver<Any?, Any?>).save(anonymousClassType, state.value)
                if (value != null) {
                    val policy = state.policy() as MutationPolicy<Any?>
                    return PolicyMutableState(value, policy)
                }
                return null
            }
            11 -> {
                val composer = first as Composer
                val intValue2 = (second as Number).toInt()
                // Bit 0 of the flags is passed as the changed bit, and the second argument is
                // false only when the low two bits equal 2.
                if (composer.shouldExecute(intValue2 and 1, (intValue2 and 3) != 2)) {
                    val list = captured as List<*>
                    val size = list.size
                    // Each content lambda gets its own reusable node, so the list order fixes the
                    // node order.
                    for (index in 0 until size) {
                        val function = list[index] as Function2<Any?, Any?, Any?>
                        val keyHash = composer.compoundKeyHash
                        val factory = NodeSetters.CONSTRUCTOR
                        composer.startReusableNode()
                        // A fresh node is created while inserting; otherwise the existing node at
                        // this position is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setKeyHash = NodeSetters.SET_KEY_HASH
                        // The key hash is written on insertion or whenever the remembered value
                        // differs from the current compound key hash, which avoids redundant
                        // updates.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeNodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        function.invoke(composer, 0)
                        // Closes the node opened by startReusableNode before the next lambda
                        // starts.
                        composer.end(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val source = first as Set<*>
                val newState = second as SnapshotHandle
                val observer = captured as StateObserver
                val pending = observer.pendingChanges
                // Lock-free merge of change sets into pendingChanges. Null becomes the set itself,
                // a set becomes a list of both sets, and a list gets the new set appended. Any
                // other stored type fails.
                while (true) {
                    val currentValue = pending.get()
                    val newValue = if (currentValue == null) {
                        source
                    } else if (currentValue is Set<*>) {
                        ScreenHelpersKt.listOfArgs(currentValue, source)
                    } else if (currentValue !is List<*>) {
                        RuntimeErrors.fail("Unexpected notification")
                    } else {
                        ListUtils.plus(currentValue, ScreenHelpersKt.singletonListOf(source))
                    }
                    do {
                        // On a successful swap the observer drains its changes; when drainChanges
                        // returns true, the executor is handed a callback for the observer.
                        if (pending.compareAndSet(currentValue, newValue)) {
                            if (StateObserver.drainChanges(observer)) {
                                (observer.onChangedExecutor as Function1<Any?, Any?>).invoke(CallbackLambda(observer, 23))
                            }
                            return Unit
                        }
                    } while (pending.get() === currentValue)
                }
            }
            13 -> {
                val inner = first as ModifierChain
                var ifNotEmpty: ModifierChain = second as ModifierElement
                val wrapped = captured as Composer
                // Composed elements are expanded by calling their factory with the empty modifier
                // and this composer, then materializing the result. Plain elements are chained
                // unchanged.
                if (ifNotEmpty is ComposedElement) {
                    val factory = ifNotEmpty.factory as Function3<Any?, Any?, Any?, Any?>
                    ifNotEmpty = Materializer.materialize(wrapped, factory.invoke(EmptyModifier.INSTANCE, wrapped, 0) as ModifierChain)
                }
                return inner.then(ifNotEmpty)
            }
            14 -> {
                val composer = first as Composer
                val intValue3 = (second as Number).toInt()
                if (composer.shouldExecute(1 and intValue3, (intValue3 and 3) != 2)) {
                    (captured as ContentBlock).render(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = first as Composer
                (second as Number).toInt()
                // The replace group surrounds the resource lookup and is closed before the string
                // is returned, so groups stay balanced.
                composer.startReplaceGroup(-1744780674)
                val anonymousClassType3 = captured as LabelSpec
                val stringRes = anonymousClassType3.stringRes
                val formats = ResourceAccess.resources(composer).getString(stringRes)
                composer.end(false)
                return formats
            }
            16 -> {
                val hasPaid = first as Composer
                (second as Number).toInt()
                val entitlements = captured as ScreenState
                val tag2 = ChangedFlags.update(1)
                ScreenContent.show(entitlements, hasPaid, tag2)
                return Unit
            }
            17 -> {
                // Only the drag amount is forwarded; the pointer change itself is not passed to
                // the handler.
                val c = first as PointerChange
                val borderColor = (second as Point).packed
                val anonymousClassType4 = captured as DragHandler
                anonymousClassType4.onDrag(borderColor)
                return Unit
            }
            18 -> {
                val composer = first as Composer
                (second as Number).toInt()
                val amount = captured as ComponentBlock
                val units = ChangedFlags.update(1)
                amount.render(units, composer)
                return Unit
            }
            19 -> {
                val composer = first as Composer
                (second as Number).toInt()
                val subtitle = captured as RouteEntry
                val causes = ChangedFlags.update(1)
                RouteContent.render(subtitle, composer, causes)
                return Unit
            }
            20 -> {
                val normal = first as Composer
                // Content runs unless the flags' low bits equal 2 and the composer is skipping;
                // this is the usual test for skipping unchanged content.
                if ((((second as Number).toInt() and 3) != 2) || !normal.isSkipping()) {
                    val start = captured as Function3<Any?, Any?, Any?, Any?>
                    start.invoke(ScopeInstance.INSTANCE, normal, 0)
                } else {
                    normal.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = first as Composer
                (second as Number).toInt()
                val handler = captured as SheetBlock
                val block = ChangedFlags.update(1)
                handler.render(block, composer)
                return Unit
            }
            22 -> {
                val initialConstraints = (first as PixelSize).packed
                val constraints = (second as SizeConstraints).packed
                var expanded = SheetPosition.Expanded
                val partiallyExpanded = SheetPosition.PartiallyExpanded
                val enter = SizeConstraints.maxHeight(constraints).toFloat()
                val preset = captured as SheetLayout
                val sizeTree = LinkedHashMap<SheetPosition, Float>()
                var hidden = SheetPosition.Hidden
                // Anchors are offsets from the top of the space. Hidden sits at the full maximum
                // height, so the sheet is pushed entirely below.
                sizeTree[hidden] = enter
                val height = (initialConstraints and 0xffffffffL).toInt()
                val relic = height.toFloat()
                // The half-open anchor exists only when the sheet is taller than half the space
                // and partial expansion is allowed. With maxHeight 1000 and a sheet height of 800,
                // the anchors are Hidden 1000, PartiallyExpanded 500 and Expanded 200.
                if (relic > enter / 2 && !preset.skipPartial) {
                    sizeTree[partiallyExpanded] = enter / 2.0f
                }
                // A zero-height sheet gets no expanded anchor; the value is clamped at 0 when the
                // sheet is taller than the space.
                if (height != 0) {
                    sizeTree[expanded] = maxOf(0.0f, enter - relic)
                }
                val name = AnchorMap(sizeTree)
                // Chooses the target anchor from the current position. Ordinal 0 returns Hidden,
                // ordinals 1 and 2 pick an open anchor, and any other ordinal throws.
                val ordinal = (preset.state.currentPosition.value as SheetPosition).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // prefer the half-open anchor, then the fully open one, else stay hidden
                    if (sizeTree.containsKey(partiallyExpanded)) {
                        expanded = partiallyExpanded
                    } else if (!sizeTree.containsKey(expanded)) {
                        expanded = hidden
                    }
                    hidden = expanded
                }
                // Returns the anchor map paired with the chosen target position.
                return Pair(name, hidden)
            }
            23 -> {
                val value = first as DrawTarget
                val visible = (second as Point).packed
                val selection = (captured as ScrimStyle).tint
                // Draws the scrim over the target at the given point, using the fixed sheet style
                // and the captured tint.
                SheetDrawing.draw(value, visible, SheetDrawing.style, selection)
                return Unit
            }
            else -> {
                val r = first as RectF
                val hierarchy = second as RectF
                val homographies = captured as RectPredicate
                val wrapper = Matrices.toBounds(r)
                val row = Matrices.toBounds(hierarchy)
                // Variant 13 accepts any overlap between the two bounds; every other variant
                // requires the second rectangle to contain the first one's center.
                val result = when (homographies.variant) {
                    13 -> wrapper.overlaps(row)
                    else -> row.contains(wrapper.center())
                }
                return result
            }
        }
    }
}
