/*
 * Runs one of many small zero-argument actions chosen by kind. Each branch casts first and second
 * to the types that branch expects, then returns Unit or a computed value. kind, first and second
 * are vals, so one instance always repeats the same action. Any kind above 21 falls to the last
 * branch, which opens a preferences file. Branches share no state with each other, but many change
 * the objects they were given. The caller must pass objects of exactly the types the chosen branch
 * casts to, or a ClassCastException is thrown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.compose.lambdas

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange
import p2.b3_2
import p2.z2_2
import z0.a7_2
import z0.da_2
import z0.ha_2
import z0.y4_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import z0.*

class AddNumberClickHandler(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val source = first
        val target = second
        when (kind) {
            0 -> {
                val listener = source as AccessibilityStateListener
                val manager = target as AccessibilityManager
                // Unregisters the accessibility state listener first, then the touch exploration
                // listener held by the same object, but only if that one was set.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.touchExplorationListener
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The services state listener API exists only from API 33, so on older devices
                // that listener is left registered.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.servicesStateListener
                    if (servicesListener != null) {
                        AccessibilityApi33.removeServicesStateListener(manager, AccessibilityCasts.asServicesStateListener(servicesListener))
                    }
                }
                return Unit
            }

            1 -> {
                (source as go.g_2).c(target)
                return Unit
            }

            2 -> {
                val node = source as c0.r_2
                val measurer = node.Q
                val scope = target as o2.n0_2
                // Recomputes V from the measurer Q using the scope's value, the scope itself and
                // its layout direction; the result replaces any earlier V.
                node.V = measurer.k(scope.z.A.d(), scope, scope.layoutDirection)
                return Unit
            }

            3 -> {
                val set: y.c1_2 = source as y.q0_2
                val consumer = target as c1.e0_2
                val elements = set.b
                val metadata = set.a
                // Each metadata word covers eight slots, one byte per slot, and the element for
                // slot j of word i sits at i*8 + j; only slots whose byte is below 128 are passed
                // to the consumer.
                val lastIndex = metadata.size - 2
                // With fewer than two metadata words there is nothing to visit.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // a group holds at least one occupied slot
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 at lastIndex: with
                            // i = 3 and lastIndex = 3, (0).inv() ushr 31 is 1, giving 7, and the
                            // scan then stops.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (consumer as c1.x_2).z(element)
                                }
                                // Shifting moves the next slot's byte into the low eight bits.
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        // A word skipped because the group test found nothing still needs this
                        // check to end the scan.
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }

            4 -> {
                (source as i2.d_2).g(target as p1.q_2)
                return Unit
            }

            5 -> {
                val content = (source as c1.h0_2).value as l0.i_2
                val state = target as l0.e0_2
                // Builds a mapping from the range held in state and the content, then returns a
                // new object from state, content and mapping; branch 7 does the same with other
                // types.
                val mapping = bd.g1_2(state.d.f.value as IntRange, content)
                return l0.k_2(state, content, mapping)
            }

            6 -> return m0.y0_2(source as m1.j_2, gn.g_2.z, target as m1.c_2)
            7 -> {
                val content = (source as c1.h0_2).value as n0.s_2
                val state = target as n0.f0_2
                val mapping = bd.g1_2((state.d.E as m0.e0_2).value as IntRange, content)
                return n0.t_2(state, content, mapping)
            }

            8 -> {
                // The function is optional; when it is absent the branch does nothing.
                val function1 = (source as o2.v1_2).z.d() as Function1<Any?, Any?>?
                if (function1 != null) {
                    function1.invoke(o2.r0_2(target as o2.s0_2))
                }
                return Unit
            }

            9 -> {
                val passDelegate = source as o2.w0
                val layoutDelegate = passDelegate.E
                // For every child, H is saved into G and set to Int.MAX_VALUE before the call on
                // target, so the later pass can tell which children got no new H.
                layoutDelegate.h = 0
                val children = layoutDelegate.a.z()
                val childArray = children.z
                val childCount = children.B
                var i = 0
                while (i < childCount) {
                    val child = (childArray[i] as o2.l0_2).f0.q!!
                    child.G = child.H
                    child.H = Int.MAX_VALUE
                    // Children marked InLayoutBlock are reset to NotUsed before the call.
                    if (child.I == o2.i0_2.InLayoutBlock) {
                        child.I = o2.i0_2.NotUsed
                    }
                    i++
                }
                val node = layoutDelegate.a
                val layoutNode = layoutDelegate.a
                val resetChildren = node.z()
                val resetArray = resetChildren.z
                val resetCount = resetChildren.B
                var r = 0
                while (r < resetCount) {
                    val child = (resetArray[r] as o2.l0_2).f0.q!!
                    // Clears Q.d on every child; the last loop copies Q.d into Q.e once the call
                    // has run.
                    child.Q.d = false
                    r++
                }
                // When a lookahead exists, each node's delegate G takes the lookahead's G only
                // while the call below runs, and is forced back to false after it.
                val lookahead = passDelegate.g().l0
                if (lookahead != null) {
                    val flag = lookahead.G
                    val nodes = layoutNode.o() as e1.b_2<*>
                    val nodeCount = nodes.z.B
                    var k = 0
                    while (k < nodeCount) {
                        val delegate = (nodes.get(k) as o2.l0_2).e0.c.E0()
                        if (delegate != null) {
                            delegate.G = flag
                        }
                        k++
                    }
                }
                (target as o2.t0_2).p0().c()
                // The lookahead is read again here, so if it became null during the call the
                // delegates keep the flag.
                if (passDelegate.g().l0 != null) {
                    val nodes = layoutNode.o() as e1.b_2<*>
                    val nodeCount = nodes.z.B
                    var k = 0
                    while (k < nodeCount) {
                        val delegate = (nodes.get(k) as o2.l0_2).e0.c.E0()
                        if (delegate != null) {
                            delegate.G = false
                        }
                        k++
                    }
                }
                val placedChildren = layoutNode.z()
                val placedArray = placedChildren.z
                val placedCount = placedChildren.B
                var p = 0
                while (p < placedCount) {
                    val child = (placedArray[p] as o2.l0_2).f0.q!!
                    // A child whose H was reset and not reassigned, yet whose old value differed,
                    // gets j0(true); a child whose H was already Int.MAX_VALUE before is skipped.
                    if (child.G != child.H && child.H == Int.MAX_VALUE) {
                        child.j0(true)
                    }
                    p++
                }
                val finalChildren = layoutNode.z()
                val finalArray = finalChildren.z
                val finalCount = finalChildren.B
                var f = 0
                while (f < finalCount) {
                    val child = (finalArray[f] as o2.l0_2).f0.q!!
                    val alignment = child.Q
                    alignment.e = alignment.d
                    f++
                }
                return Unit
            }

            10 -> return p2.w_2.b(source as p2.w_2, target as KeyEvent)
            11 -> {
                val composeView = source as p2.w_2
                val viewGroup = composeView.`getAndroidViewsHandler$ui_release`()
                val view: View = target as o3.r_2
                // Removes the view, then drops both map entries: removing the holder entry yields
                // the layout node, which is then removed from the other map.
                viewGroup.removeViewInLayout(view)
                composeView.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                    .remove(composeView.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode().remove(view))
                // 0 is the auto value for importantForAccessibility.
                view.importantForAccessibility = 0
                return Unit
            }

            12 -> {
                val accessibility = target as p2.d0_2
                val scope = source as z2_2
                val horizontalRange = scope.D
                val verticalRange = scope.E
                val oldX = scope.B
                val oldY = scope.C
                // Each delta is the range's current value minus the value stored last time; for
                // example, 25f now and 10f stored give 15f. A missing range or stored value counts
                // as no change.
                val deltaX = if (horizontalRange != null && oldX != null) {
                    ((horizontalRange.a as Function0<*>).invoke() as Number).toFloat() - oldX.toFloat()
                } else 0.0f
                val deltaY = if (verticalRange != null && oldY != null) {
                    ((verticalRange.a as Function0<*>).invoke() as Number).toFloat() - oldY.toFloat()
                } else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val virtualId = accessibility.z(scope.z)
                    val startInfo = accessibility.s().b(accessibility.n) as b3_2?
                    if (startInfo != null) {
                        // The bounds update for each handle is skipped if it throws
                        // IllegalStateException, so a failure on the start handle does not stop
                        // the end handle.
                        try {
                            val startHandle = accessibility.p
                            if (startHandle != null) {
                                startHandle.a.setBoundsInScreen(accessibility.k(startInfo))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val endInfo = accessibility.s().b(accessibility.o) as b3_2?
                    if (endInfo != null) {
                        try {
                            val endHandle = accessibility.q
                            if (endHandle != null) {
                                endHandle.a.setBoundsInScreen(accessibility.k(endInfo))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    // Invalidates view d. The ranges are recorded for the node id and v is called
                    // on its layout node only if the node info, semantics node and layout node all
                    // exist.
                    accessibility.d.invalidate()
                    val nodeInfo = accessibility.s().b(virtualId) as b3_2?
                    if (nodeInfo != null) {
                        val semanticsNode = nodeInfo.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    accessibility.s.h(virtualId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    accessibility.t.h(virtualId, verticalRange)
                                }
                                accessibility.v(layoutNode)
                            }
                        }
                    }
                }
                // Stored values are refreshed even when nothing changed, so the next call measures
                // its delta from the current values.
                if (horizontalRange != null) {
                    scope.B = (horizontalRange.a as Function0<*>).invoke() as Float?
                }
                if (verticalRange != null) {
                    scope.C = (verticalRange.a as Function0<*>).invoke() as Float?
                }
                return Unit
            }

            13 -> {
                val style = source as e3.z_2
                val packed = style.b
                val state = target as androidx.compose.runtime.MutableState
                // The state is written only when the packed b or c differs, which avoids a
                // redundant write for an equal style.
                if (!z2.l0_2.a(packed, (state.value as e3.z_2).b) || style.c != (state.value as e3.z_2).c) {
                    state.value = style
                }
                return Unit
            }

            14 -> {
                val holder = source as r0.n2_2?
                if (holder != null) {
                    val transforms = holder.c
                    // With no transforms the current b is used as it is. Otherwise each transform
                    // edits a builder seeded with b, in list order, and the builder's b becomes
                    // the result.
                    val annotated: z2.g_2? = if (transforms.isEmpty()) {
                        holder.b
                    } else {
                        val builder = r0.p1_2(holder.b)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms.get(i) as Function1<Any?, Any?>).invoke(builder)
                        }
                        builder.b
                    }
                    // The result is written back into holder.b, replacing the text the transforms
                    // were applied to.
                    holder.b = annotated

                    if (annotated != null) {
                        return annotated
                    }
                }
                // A null holder or a null result falls back to target.
                return target as z2.g_2?
            }

            15 -> {
                (source as t1.b_2).Q.invoke(target as t1.c_2)
                return Unit
            }

            16 -> {
                // The provider's value wins when it is non-null. Otherwise bounds come from the
                // coordinates, but only when G0().M is true; if not, the result is null.
                val provider = source as Function0<*>?
                if (provider != null) {
                    val bounds = provider.invoke() as v1.b_2?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val coordinates = target as o2.i1_2
                val attached = if (!coordinates.G0().M) null else coordinates
                return if (attached != null) {
                    ha.b_2.m(0L, fa.l.q0(attached.B))
                } else {
                    null
                }
            }

            17 -> {
                val manager = source as v0.x0
                val size = ((target as androidx.compose.runtime.MutableState).value as l3.l).a
                val start = manager.g()
                // unspecified offset unless a position can be computed
                var result = 9205357640488583168L
                // The unspecified result is kept when there is no start, no text, empty text, a
                // null r value or a failed layout lookup.
                if (start != null) {
                    val position = start.a
                    val state = manager.d
                    val text = if (state != null) state.a.a else null
                    if (text != null && text.A.length != 0) {
                        val value = manager.r.value as r0.q0_2?
                        val mode = if (value == null) -1 else v0.z0_2.`$SwitchMap$r0$q0_2`[value.ordinal]
                        if (mode != -1) {
                            // Modes 1 and 2 take the high 32 bits of k().b and mode 3 takes the
                            // low 32 bits; any other mapped mode throws
                            // NoWhenBranchMatchedException.
                            val offset = if (mode != 1 && mode != 2) {
                                if (mode != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                manager.k().b and 0xffffffffL
                            } else {
                                manager.k().b shr 32
                            }
                            val index = offset.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layout = layoutState.d()
                                if (layout != null) {
                                    val textState = manager.d
                                    if (textState != null) {
                                        val layoutText = textState.a.a
                                        if (layoutText != null) {
                                            // The index is mapped by b.s and clamped to 0..length,
                                            // so it may point one past the last character.
                                            val transformed = manager.b.s(index).coerceIn(0, layoutText.A.length)
                                            // x is the float whose bits are the high 32 bits of
                                            // layout.d(position).
                                            val x = java.lang.Float.intBitsToFloat((layout.d(position) shr 32).toInt())
                                            val layoutResult = layout.a
                                            val paragraphs = layoutResult.b
                                            val line = paragraphs.d(transformed)
                                            val left = layoutResult.d(line)
                                            val right = layoutResult.e(line)
                                            // x is clamped to the line's horizontal extent; for
                                            // example, left 10, right 50 and x 60 give 50.
                                            val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                            // The position is kept if size equals 0L, or if x lies
                                            // no more than half the width from the clamped x. The
                                            // width is the high 32 bits of size, halved with
                                            // integer division, so a width of 31 gives 15 and the
                                            // distance of 10 above passes.
                                            if (l3.l.a(size, 0L) || !(Math.abs(x - clampedX) > ((size shr 32).toInt() / 2).toFloat())) {
                                                val top = paragraphs.f(line)
                                                val centerY = (paragraphs.b(line) - top) / 2 + top
                                                // Packs clampedX into the high 32 bits and the
                                                // line's vertical middle into the low 32 bits; for
                                                // example, top 20 and b 40 give 30.
                                                result = (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or (
                                                    java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return v1.a_2(result)
            }

            18 -> {
                (source as v5.o_2).e(target as androidx.navigation.NavBackStackEntry, false)
                return Unit
            }

            19 -> {
                val context = source as Context
                // Mode 0 opens the file as private to the app.
                return context.getSharedPreferences(target as String, 0)
            }

            20 -> {
                val sheetState = source as SheetState
                // A coroutine is launched only if the sheet's check accepts PartiallyExpanded; the
                // branch returns true either way.
                if (sheetState.b.d.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    eo.i0_2.p(target as kotlinx.coroutines.CoroutineScope, null, a7_2(sheetState, null), 3)
                }
                return true
            }

            21 -> {
                val sheetValue = source as ha_2
                val holder = target as y4_2
                // Nothing happens when the value equals holder.a. Otherwise b is updated, and if a
                // pending continuation and its owner exist, the owner is called with the
                // continuation and null.
                if (sheetValue != holder.a) {
                    gn.c_2.Y(holder.b, da_2(sheetValue, 1))
                    val continuation = holder.c
                    if (continuation != null) {
                        val owner = continuation.b
                        if (owner != null) {
                            owner.c(continuation, null)
                        }
                    }
                }
                return Unit
            }

            else -> {
                val context = source as Context
                val name = (target as z4.a_2).z
                // The file name is z followed by the preferences_pb suffix.
                return nv.a_2.x(context, "$name.preferences_pb")
            }
        }
    }
}
