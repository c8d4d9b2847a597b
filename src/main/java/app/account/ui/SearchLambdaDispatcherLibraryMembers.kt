@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.account.ui

import android.view.FocusFinder
import android.view.KeyCharacterMap
import app.refresh.PullRefreshController
import e3.z_2
import eo.i0_2
import eo.r1_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import p2.w_2
import r0.y1_2
import r0.z1_2
import v0.m0_2
import graphics.matrix.h0_2
import z2.l0_2

/**
 * The function references R8 had merged into SearchLambdaDispatcher from library internals: case 1 is a Compose
 * node's pending-launch walk over its scatter map (c0.k_2), case 2 a kotlinx.coroutines completion with a throwable
 * (eo.r1_2), case 3 material's PullRefreshState.onPull with its indicator tension curve, cases 6 and 7
 * AndroidComposeView's (p2.w_2) listener registration and focus search, case 8 Compose text's hardware-key handler
 * (r0.z1_2). Nothing in the app constructs SearchLambdaDispatcher with these cases, so this file stays out of the
 * build (build/left-out.txt).
 */
class SearchLambdaDispatcherLibraryMembers(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        1 -> {
        val isClosed = p1 as Boolean
        val screenState = receiver as c0.k_2
        val pending = screenState.a0
        if (isClosed) {
            screenState.E0()
        } else {
            if (screenState.P != null) {
                // Walk the occupied slots of the hash map and launch a coroutine for each stored value.
                val values = pending.c
                val metadata = pending.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        // A group is skipped only when all eight control bytes read as 0x80 with
                        // bit 6 clear; any other byte means a slot may hold a value.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Earlier groups scan 8 slots and the final group scans 7. For
                            // example, with lastGroup 2, groups 0 and 1 give 8 and group 2 gives
                            // 7.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (j in 0 until count) {
                                // A control byte below 128 has its high bit clear and marks an
                                // occupied slot.
                                if ((0xffL and slot) < 128L) {
                                    val item = values[(group shl 3) + j] as g0.o_2
                                    i0_2.p(screenState.k0(), null, c0.e_2(screenState, item, null), 3)
                                }
                                slot = slot shr 8
                            }
                            // A short count only happens on the final group, so the walk stops
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // Pending entries are cleared after every stored value has been launched, and also
            // when P is null.
            pending.c()
            screenState.F0()
        }
        Unit
    }
        2 -> {
        val throwable = p1 as Throwable
        (receiver as r1_2).l(throwable)
        Unit
    }
        3 -> {
        val displacement = (p1 as Number).toFloat()
        val state = receiver as PullRefreshController
        val refreshing = state.isRefreshing()
        val pulled = state.pulledDistance
        var consumed = 0f
        // While refreshing, no pull is consumed and 0 is returned.
        if (!refreshing) {
            var newValue = (pulled.value as Number).toFloat() + displacement
            if (newValue < 0f) {
                newValue = 0f
            }
            // Consumed is the change actually applied after clamping. For example, pulled 10 with
            // displacement -25 gives 0, so consumed is -10.
            consumed = newValue - (pulled.value as Number).toFloat()
            pulled.value = newValue
            val easedOffset = if (state.adjustedPull() <= state.threshold()) {
                state.adjustedPull()
            } else {
                // Pulling past the threshold is damped by a quadratic tension curve.
                val tension = (Math.abs(state.adjustedPull() / state.threshold()) - 1.0f).coerceIn(0f, 2f)
                // For example, adjustedPull at 1.5× threshold gives tension 0.5 and percent 0.5 -
                // 0.0625 = 0.4375, so the offset is 1.4375× threshold. From 3× upward, tension is
                // 2 and the offset caps at 2× threshold.
                val tensionPercent = tension - Math.pow(tension.toDouble(), 2.0).toFloat() / 4
                val extra = state.threshold() * tensionPercent
                state.threshold() + extra
            }
            state.indicatorOffset.value = easedOffset
        }
        consumed
    }
        6 -> {
        val key = p1 as Function0<Unit>
        val listener = (receiver as w_2).T0
        // The key is added only when c reports it absent, so repeated calls never register it
        // twice.
        if (listener.c(key) < 0) {
            listener.g(key)
        }
        Unit
    }
        7 -> {
        val direction = (p1 as u1.d_2).a
        val view = receiver as w_2
        // Directions 7 and 8 return false without any focus search.
        if (direction == 7 || direction == 8) {
            false
        } else {
            val androidDirection = checkNotNull(u1.f_2.i(direction)) {
                "Invalid focus direction"
            }.toInt()

            val result: Boolean
            // With a known rect the search starts from it; otherwise it starts from the currently
            // focused view.
            val rect = view.v()?.let { h0_2.y(it) }
            val nextFocus = if (rect == null) {
                val current = view.findFocus()
                FocusFinder.getInstance().findNextFocus(view, current, androidDirection)
            } else {
                FocusFinder.getInstance().findNextFocusFromRect(view, rect, androidDirection)
            }

            if (nextFocus == null) {
                false
            } else {
                result = u1.f_2.g(nextFocus, androidDirection, rect)

                result
            }
        }
    }
        8 -> {
        val keyEvent = (p1 as g2.b_2).a
        val processor = receiver as z1_2
        val state = processor.f
        val editable = processor.d
        // Action 0 is ACTION_DOWN. Control characters fall through to the key-command path below.
        val consumed = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
            val combiner = processor.i
            val unicodeVal = keyEvent.getUnicodeChar()
            // A dead key is remembered and combined with the next typed character.
            val ch: Int? = if ((KeyCharacterMap.COMBINING_ACCENT and unicodeVal) != 0) {
                combiner.a = unicodeVal and KeyCharacterMap.COMBINING_ACCENT_MASK
                null
            } else {
                val accent = combiner.a
                if (accent != null) {
                    combiner.a = null
                    // getDeadChar returns 0 when the accent cannot combine; the typed character is
                    // then used alone and the accent is dropped.
                    KeyCharacterMap.getDeadChar(accent, unicodeVal).takeIf { it != 0 } ?: unicodeVal
                } else {
                    unicodeVal
                }
            }
            ch?.let { e3.a_2(String(Character.toChars(it)), 1) }
        } else {
            null
        }
        when {
            consumed != null -> {
                if (editable) {
                    // A printable character is consumed only when editable; otherwise false lets
                    // the key propagate.
                    processor.a(fa.i_2.G(consumed))
                    state.a = null
                    true
                } else {
                    false
                }
            }
            g2.c_2.E(keyEvent) != 2 -> {
                false
            }
            else -> {
                val action = processor.j.a(keyEvent)
                if (action != null && (action.z.not() || editable)) {
                    val didSelection = Ref.BooleanRef()
                    // didSelection starts true, and the key change may clear it to report the key
                    // as unhandled.
                    didSelection.element = true
                    val keyChange = y1_2(action, processor, didSelection)
                    val range = processor.c
                    val context = m0_2(range, processor.g, processor.a.d(), state)
                    keyChange.invoke(context)
                    // The update is sent only when context.f or context.g differs from the range,
                    // so a key that changes nothing produces no callback.
                    if (!l0_2.a(context.f, range.b) || context.g != range.a) {
                        processor.k.invoke(z_2.a(range, context.g, context.f, 4))
                    }
                    processor.h?.e = true
                    didSelection.element
                } else {
                    false
                }
            }
        }
    }
        else -> Unit
    } as Any
}
