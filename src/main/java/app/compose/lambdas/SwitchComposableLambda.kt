/*
 * Packs twenty-four different two-argument callbacks into one class: caseIndex selects the branch
 * of invoke, and firstArg and secondArg are cast to whatever that branch needs. Most branches take
 * a composer and a changed int, then either emit a layout node, forward to another composable, or
 * call composer.T() instead. Cases 4, 6, 9 and 12 take other pairs: a node and an offset, a
 * measure scope and constraints, a canvas and a layer, or an index and a node. Several branches
 * keep a value across invocations by reading composer.N(), comparing it with c1.m_2.a and storing
 * a fresh one with composer.k0.
 */
package app.compose.lambdas

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import e0.y2_2
import kotlin.jvm.internal.Lambda
import p2.a3_2
import z0.e3_2
import z0.g3_2
import z0.gc_2
import z0.ha_2
import z0.pc
import z0.xb_2
import z0.j
import androidx.compose.foundation.layout.PaddingValues

/**
 * firstArg and secondArg are untyped and every branch casts them, so a mismatch between caseIndex
 * and the stored values surfaces as a ClassCastException at invoke time.
 */
class SwitchComposableLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments into the primary constructor's order; flags is not kept.
     */
    constructor(firstArg: Any?, secondArg: Any?, flags: Int, caseIndex: Int) :
        this(caseIndex, firstArg, secondArg)

    /**
     * Stores content as secondArg, the slot that the composable branches cast to k1.b_2 or invoke.
     */
    constructor(content: k1.b_2, firstArg: Any?, caseIndex: Int) :
        this(caseIndex, firstArg, content)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // alignment, emptyModifier, empty and fallback are read once here and shared by several
        // branches; empty is the value compared with composer.N() to decide whether to build and
        // store a new one.
        val alignment = p1.c_2.a
        val emptyModifier = p1.o_2.b
        val empty = c1.m_2.a
        val fallback = false
        val second = secondArg
        val first = firstArg
        // Any caseIndex outside 0 to 22, negatives included, falls to the else branch.
        when (caseIndex) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                val contentDescription = first as String
                // When the low two bits of changed equal 2 and composer.D() is true, only
                // composer.T() runs and nothing below is emitted. For example, changed 6 gives 6
                // and 3 = 2, while changed 7 gives 3 and always takes the else path.
                if ((changed and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    // The semantics function is rebuilt only when composer.h reports
                    // contentDescription as changed or the slot still holds empty. Otherwise the
                    // stored ProfileStateSink is reused, so the element keeps the same function
                    // across invocations with the same description.
                    val changedDescription = composer.h(contentDescription)
                    var semantics = composer.N()
                    if (changedDescription || semantics === empty) {
                        semantics = ProfileStateSink(contentDescription, 0)
                        composer.k0(semantics)
                    }
                    val element = AppendedSemanticsElement(semantics as Function1<*, *>, false)
                    val content = second as k1.b_2
                    val measurePolicy = i0.m_2.d(alignment, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, element)
                    val nodeFactory = o2.k_2.b
                    // Emits a layout node and sets its measure policy, locals, key hash and modifier.
                    composer.d0()
                    // composer.O chooses between m, which receives the node factory, and n0; the
                    // setters below run on both paths.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompositeKeyHash = o2.k_2.g
                    // The key hash is written when O is true or when the value returned by N
                    // differs from composer.P.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        unnamed.d_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    // content runs after every setter and before q(true), so it is invoked between
                    // d0 and the closing call.
                    content.invoke(composer, 0)
                    composer.q(true)
                }
                return Unit
            }
            1 -> {
                // Forwards first as d0.j_2 with second as d0.d_2; the received changed value is
                // replaced by c1.c_2.u(1).
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                (first as d0.j_2).a(second as d0.d_2, composer, c1.c_2.u(1))
                return Unit
            }
            2 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                // Passes first and second to d0.p_2.a with c1.c_2.u(385) instead of the received
                // changed value.
                d0.p_2.a(first as d0.d_2, second as k1.b_2, composer, c1.c_2.u(385))
                return Unit
            }
            3 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                // fallback is always false, so the second argument is simply whether the low two
                // bits of changed differ from 2. Changed 2 gives Q(0, false), and changed 3 gives
                // Q(1, true).
                if (composer.Q(changed and 1, if ((changed and 3) != 2) true else fallback)) {
                    val state = first as d0.d_2
                    // Wraps second and state in c0.e1_2 with tag 2, passes the result through
                    // k1.h_2.d with a fixed integer, then calls d0.p_2.a with state.
                    d0.p_2.a(state, k1.h_2.d(1156688164, c0.e1_2(2, second as a0.j_2, state), composer), composer, 384)
                } else {
                    composer.T()
                }
                return Unit
            }
            4 -> {
                val node = arg1 as i2.v_2
                // arg2 is unwrapped to its a value here and is rewrapped in e0.s_2 only if there
                // is a channel.
                val offset = (arg2 as v1.a_2).a
                j2.e_2.a(first as aa.o_2, node)
                val channel = (second as e0.p0_2).T
                // When second's T is null nothing is sent, but j2.e_2.a above has still run.
                if (channel != null) {
                    channel.c(e0.s_2(offset))
                }
                return Unit
            }
            5 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                val itemFactory = first as m0.w_2
                val cachedContent = second as m0.v_2
                // Same Q test as case 3, without the fallback indirection.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val items = itemFactory.b.invoke() as m0.y_2
                    var index = cachedContent.c
                    val key = cachedContent.a
                    // Looks the key up again when the remembered index no longer points at it.
                    if (index >= items.a() || !items.b(index).equals(key)) {
                        // If items.e returns -1, the cached index is left as it was and no item
                        // call is made below. For example, a cached c of 5 with items.a() of 5
                        // fails the bounds test, so e(key) decides; a result of 2 is stored back
                        // into cachedContent.c.
                        index = items.e(key)
                        if (index != -1) {
                            cachedContent.c = index
                        }
                    }
                    // Both branches open with Z and close with q(false); only the found branch
                    // calls m0.c0_2.d with the resolved index.
                    if (index != -1) {
                        composer.Z(-660404355)
                        m0.c0_2.d(items, itemFactory.a, index, cachedContent.a, composer, 0)
                        composer.q(false)
                    } else {
                        composer.Z(-660169871)
                        composer.q(false)
                    }
                    // The function from a0.i0_2 is rebuilt when composer.j reports cachedContent
                    // as changed or the slot holds empty, then handed with key to c1.m0_2.b.
                    val changedContent = composer.j(cachedContent)
                    var onDispose = composer.N()
                    if (changedContent || onDispose === empty) {
                        onDispose = a0.i0_2(cachedContent, 26)
                        composer.k0(onDispose)
                    }
                    c1.m0_2.b(key, onDispose as Function1<*, *>, composer)
                } else {
                    composer.T()
                }
                return Unit
            }
            6 -> {
                val scope = arg1 as m2.h1_2
                val constraints = (arg2 as l3.a_2).a
                // Wraps first and the measure scope in m0.a0_2, passes the constraints again as a
                // new l3.a_2, and returns second's result cast to m2.l0_2. This is the only branch
                // that returns something other than Unit.
                val measureScope = m0.a0_2(first as m0.w_2, scope)
                return (second as Function2<Any?, Any?, Any?>).invoke(measureScope, l3.a_2(constraints)) as m2.l0_2
            }
            7 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    (second as k1.b_2).c(first as m0.y0_2, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }
            8 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // active is read from first.f on each invocation, so the branch follows that
                    // state's current value.
                    val active = (first as m2.z_2).f.value as Boolean
                    val content = second as Function2<Any?, Any?, Any?>
                    // c0 and i both receive active; i's boolean result decides below whether the
                    // inactive path calls S or runs the deactivation steps.
                    composer.c0(active)
                    val activeChanged = composer.i(active)
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        if (composer.k != 0) {
                            c1.s_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // Nothing further happens on the inactive path when composer.O is true.
                        if (!composer.O) {
                            if (!activeChanged) {
                                composer.S()
                            } else {
                                // Deactivates the groups up to the end of the current group.
                                val reader = composer.F
                                val group = reader.g
                                val end = reader.h
                                val changeListWriter = composer.L
                                changeListWriter.d(false)
                                changeListWriter.b.C.R(d1.i_2.c)
                                // c1.s_2.a receives the reader's g and h as the range, together
                                // with composer.r, before the reader's q is called.
                                c1.s_2.a(group, end, composer.r)
                                composer.F.q()
                            }
                        }
                    }
                    // When x is set and the reader's i has reached y_3, y_3 goes back to -1 and x
                    // to false, before q(false) closes.
                    if (composer.x && composer.F.i == composer.y_3) {
                        composer.y_3 = -1
                        composer.x = false
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
                return Unit
            }
            9 -> {
                val canvas = arg1 as w1.o_2
                val layer = arg2 as z1.b_2
                val coordinator = first as o2.i1_2
                val layoutNode = coordinator.K
                // When layoutNode.I() is false, only d0 is set to true and the observer is not
                // run. Otherwise, canvas and layer are stored on the coordinator before the
                // observer call, and d0 is cleared after it.
                if (layoutNode.I()) {
                    coordinator.a0 = canvas
                    coordinator.Z = layer
                    val snapshotObserver = (o2.o0_2.a(layoutNode) as p2.w_2).snapshotObserver
                    val layerScope = o2.i1_2.f0
                    // The observer runs with the coordinator, o2.f_2.D and second, so second must
                    // be an o2.g1_2.
                    snapshotObserver.a(coordinator, o2.f_2.D, second as o2.g1_2)
                    coordinator.d0 = false
                } else {
                    coordinator.d0 = true
                }
                return Unit
            }
            10 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                // Forwards first and second to AndroidCompositionLocals_androidKt.a with
                // c1.c_2.u(1) as the changed value.
                AndroidCompositionLocals_androidKt.a(first as p2.w_2, second as Function2<*, *, *>, composer, c1.c_2.u(1))
                return Unit
            }
            11 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                val popupLayout = first as p3.s_2
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val properties = p3.b_2.E
                    val element = AppendedSemanticsElement(properties, false)
                    // The positioned callback from p3.h_2 is rebuilt when composer.j reports
                    // popupLayout as changed or the slot holds empty.
                    val changedLayout = composer.j(popupLayout)
                    var onPositioned = composer.N()
                    if (changedLayout || onPositioned === empty) {
                        onPositioned = p3.h_2(popupLayout, 1)
                        composer.k0(onPositioned)
                    }
                    // The alpha argument is 1.0 when popupLayout.canCalculatePosition is true and
                    // 0.0 otherwise, as read on this invocation.
                    val alphaModifier = bv.a_2.q(
                        androidx.compose.ui.layout.a_2.e(element, onPositioned as Function1<*, *>),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    )
                    // content is taken from the MutableState's value each time, so whatever value
                    // is stored there at this moment is what gets invoked.
                    val content = (second as androidx.compose.runtime.MutableState).value as Function2<Any?, Any?, Any?>
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, alphaModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    // Unlike case 0 and the else branch, the measure policy here is the fixed
                    // p3.i_2.a.
                    c1.c_2.q(composer, p3.i_2.a, setMeasurePolicy)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompositeKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        unnamed.d_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            12 -> {
                val index = (arg1 as Number).toInt()
                val node = arg2 as w2.p_2
                val owner = second as r1.c_2
                // owner.h and owner.G.c(Unit) run only when first.b.a(node.g) returns false; index
                // is passed through unchanged.
                if (!(first as a3_2).b.a(node.g)) {
                    owner.h(index, node)
                    owner.G.c(Unit)
                }
                return Unit
            }
            13 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                // Unless the low-bits test takes the T path, second is forwarded as a
                // NavBackStackEntry to first.J.c.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    (first as v5.n_2).J.c(second as androidx.navigation.NavBackStackEntry, composer, 0)
                }
                return Unit
            }
            14 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                qp.a_2.m(first as List<*>, second as Collection<*>, composer, c1.c_2.u(1))
                return Unit
            }
            15 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    ra.d_2.p(first as m1.c_2, second as k1.b_2, composer, 0)
                }
                return Unit
            }
            16 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                val entry = first as androidx.navigation.NavBackStackEntry
                if ((changed and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    val destination = entry.A
                    (destination as v5.h_2).I.e(second as a0.q_2, entry, composer, 0)
                }
                return Unit
            }
            17 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    // Pads a modifier built from emptyModifier and the two z0.u_2 values, using
                    // first as PaddingValues.
                    val rowModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.a(emptyModifier, z0.u_2.c, z0.u_2.d),
                        first as PaddingValues
                    )
                    val arrangement = i0.h_2.e
                    val content = second as Function3<Any?, Any?, Any?, Any?>
                    // The row policy comes from i0.k1_2.a with arrangement i0.h_2.e and p1.c_2.k;
                    // content is later invoked as a three-argument function with i0.n1_2.a first.
                    val rowMeasurePolicy = i0.k1_2.a(arrangement, p1.c_2.k, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, rowModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowMeasurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompositeKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        unnamed.d_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    content.invoke(i0.n1_2.a, composer, 6)
                    composer.q(true)
                }
                return Unit
            }
            18 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = (arg2 as Number).toInt()
                val colors = first as g3_2
                if ((changed and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    // colors.c() and colors.b() are read at call time and passed along with second
                    // and a padded modifier.
                    z0.u1_2.a.a(
                        colors.c(), colors.b(), second as z0.a2_2,
                        androidx.compose.foundation.layout.b_2.j(emptyModifier, e3_2.f), composer, 27648
                    )
                }
                return Unit
            }
            19 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    (second as k1.b_2).c(first as gc_2, composer, 6)
                }
                return Unit
            }
            20 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    // Passes first's j, not first itself, to xb_2.a.
                    xb_2.a((first as pc).j, second as k1.b_2, composer, 0)
                }
                return Unit
            }
            21 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    val content = second as k1.b_2
                    // A null first makes scope!! throw NullPointerException before content runs.
                    val scope = first as ha_2?
                    content.c(scope!!, composer, 0)
                }
                return Unit
            }
            22 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    (second as k1.b_2).c(first as ArrayList<*>, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    val state = first as androidx.compose.runtime.MutableState
                    // The function from y2_2 is built only when N returns empty; there is no
                    // changed check here, so a stored one is reused on later invocations.
                    var onPlaced = composer.N()
                    if (onPlaced === empty) {
                        onPlaced = y2_2(state, 8)
                        composer.k0(onPlaced)
                    }
                    val placedModifier = androidx.compose.ui.layout.a_2.d(emptyModifier, onPlaced as Function1<*, *>)
                    val content = second as k1.b_2
                    // From here on, it emits the same node sequence as case 0, with placedModifier
                    // in place of the semantics element.
                    val measurePolicy = i0.m_2.d(alignment, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, placedModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompositeKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        unnamed.d_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    content.invoke(composer, 0)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
