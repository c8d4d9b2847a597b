/*
 * Bundles many unrelated single-argument callbacks into one Function1. The kind fixed at
 * construction picks a branch of invoke, and the captured object is cast to whatever type that
 * branch needs. Each branch also casts its argument, so a value of the wrong type for the chosen
 * kind fails with an exception rather than producing a result. Most branches change the captured
 * or passed object and return Unit. Others return a computed value such as a flag, an encoded
 * query pair, a consumed scroll amount, a navigation entry or a state holder. Kind 12 builds fresh
 * instances of itself to walk nested nodes, and any kind without its own branch falls through to
 * the drawing branch at the end.
 */
package app.functional

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import java.io.File
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import org.json.JSONObject
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density

/**
 * Lambda(1) records an arity of one, matching Function1. Because kind never changes, one instance
 * always runs the same branch.
 */
class ActionLambda( private val captured:Any?,private val kind: Int) : Lambda<Any?>(1), Function1<Any?,Any?> {
    /**
     * Secondary constructor that takes kind first. The extra argument is accepted but not stored,
     * so it has no effect on invoke.
     */
    constructor(kind: Int, captured: Any?, extra:Any?): this(captured, kind)
    override fun invoke(p: Any?): Any? {
        return when(kind) {
            // With no parent registry the value is accepted. The result is false only when a
            // parent registry exists and its canSave returns false.
            0-> {
                val map = captured as MapHolder
                (map.parentRegistry)?.canSave(p)?:true
            }
            1-> {
                val key = p as String
                captured as JSONObject
                // JSONObject.opt returns null for a missing key, so an absent key yields null
                // instead of a pair.
                val v = captured.opt(key) ?: return null
                try {
                    // Key and value are both URL-encoded as UTF-8 and joined as key=value; key "a
                    // b" with value 1 gives "a+b=1". Any encoding failure gives null.
                    URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(v.toString(), "UTF-8")
                } catch (e: Exception) {
                    null
                }
            }
            2 -> {
                val tx = (p as Number).toFloat()
                val seekBar = captured as n0.m0_2
                val track = seekBar.b

                val maxVal = track.n()
                // The argument is divided by n() and rounded, then added to j(). A zero n() adds
                // nothing instead of dividing by zero. For example, 150 with n() = 100 gives 1.5,
                // which roundToInt turns into 2, so next is j() + 2.
                val next = track.j() + (if (maxVal != 0) tx / maxVal else 0F).roundToInt()
                track.s.k(track.i(next))
                Unit
            }
            3->{
                captured as n1.x_2
                // All work runs while holding the lock on captured.g, so the lazy creation and the
                // c call below cannot interleave with other code locking the same object. Both i
                // and b must already be non-null, or the !! throws.
                synchronized(captured.g) {
                    val scopeMap = captured.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    // The reads object is created once per scope map and handed to f.l together
                    // with the scope only at that moment. Later calls reuse the stored one.
                    if (reads == null) {
                        reads = y.j0_2()
                        scopeMap.c = reads
                        scopeMap.f.l(scope, reads)
                    }
                    scopeMap.c(p, token, scope, reads)
                }
                Unit
            }
            4 -> {
                val destination = p as Density
                captured as o2.l0_2
                captured.Z(destination)
                Unit
            }
            5 -> {
                // The argument is only type-checked here; the result of a1.g0_2 on the captured
                // object is returned as is.
                p as c1.k0_2
                captured as p2.v1_2
                a1.g0_2(captured, 9)
            }
            6->{
                // compareAndSet lets just one call flip the flag from false to true. Only that
                // call invokes c(Unit); any later call that finds the flag already true does
                // nothing.
                if(p2.z1_2.b.compareAndSet(false, true))
                    (captured as go.c_2).c(Unit)
                Unit
            }

            7 -> {
                val g1 = p as y1.e_2
                captured as p2.a2_2
                val canvas = g1.V().a()
                val block = captured.C
                // When C is null nothing is drawn and Unit is still returned.
                if (block != null) {
                    block.invoke(canvas, g1.V().B as z1.b_2)
                }
                Unit
            }
            8 -> {
                val outcome = p as e3.n_2
                val innerFuture = outcome.b
                // A pending b is passed to a and then cleared, so a second call with the same
                // outcome does not pass it again.
                innerFuture?.let { outcome.a(it); outcome.b = null }


                captured as p2.c2_2

                val vector = captured.d
                val content = vector.z
                val size = vector.B
                var index = 0
                // Linear search with == over the first B slots of z, leaving index at -1 when the
                // outcome is absent. With B = 3 and the outcome in slot 1, l(1) removes it and B
                // becomes 2.
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if (content[index] == outcome) break
                    index++
                }
                if (index >= 0) vector.l(index)

                // The emptiness check runs even when nothing was removed. captured.b therefore
                // fires whenever the vector is empty after this call, including when it was
                // already empty.
                if(vector.B==0)captured.b.invoke()
                Unit
            }

            9 -> {
                val lazyListScope = p as SemanticsPropertyReceiver
                val key = v0.b0_2.c
                val position = (captured as v0.m_2).a()
                (lazyListScope as w2.k_2).n(key, v0.a0_2(r0.q0_2.Cursor, position, v0.z_2.Middle, true))
                Unit
            }

            10->{
                val matrix = (p as w1.b0_2).a
                val node = captured as m2.u_2
                // Nothing happens unless node.k() returns true.
                if (node.k()) m2.d1_2.f(node).e(node, matrix)
                Unit
            }
            11-> {
                val blockFullScrolledDown = (p as Number).toFloat()
                captured as r0.j2_2
                val scroll = captured.a
                // The delta is clamped so the stored value stays between 0 and captured.b.h(), and
                // the part actually applied is returned. With h() at 80, a limit of 100 and a
                // delta of 30, the sum 110 overshoots, so 20 is applied and returned. A delta of
                // -90 gives -10, so -80 is applied and the value lands on 0.
                val х2 = scroll.h() + blockFullScrolledDown
                val scrollingDown = х2 > captured.b.h()
                val currentPlaying =
                    if (!scrollingDown) {
                        if (х2 < 0F) -scroll.h() else blockFullScrolledDown
                    } else captured.b.h() - scroll.h()

                scroll.k(scroll.h() + currentPlaying)
                currentPlaying
            }

            12-> {
                p as s1.g_2
                // When p.z.M is false the subtree under p is skipped and O and N are left
                // untouched.
                if (!p.z.M) o2.b2_2.SkipSubtreeAndContinueTraversal
                else {
                    p.O?.let {
                        val node = it as s1.g_2
                        // A fresh instance sharing the same captured object visits p.O first. Only
                        // if that visit returns ContinueTraversal does o2.g_2.t run on the node
                        // with the same visitor.
                        val visitor = ActionLambda(captured, 12)
                        if (visitor.invoke(node) == o2.b2_2.ContinueTraversal) {
                            o2.g_2.t(node, visitor)
                        }
                    }
                    // O and N are cleared after the walk, so a later visit of the same node finds
                    // no O to descend into.
                    p.O = null
                    p.N = null
                    o2.b2_2.ContinueTraversal
                }
            }
            13->{
                p as e3.g_2
                captured as t0.z_2
                captured.a(p)
                Unit
            }
            14->{
                p as o2.n0_2
                captured as a0.e_2
                captured.invoke(p)
                // The captured callback sees p before p.b() is called on it.
                p.b()
                Unit
            }


            15 -> {
                val holder = p as w1.i0_2
                captured as ShadowGraphicsLayerElement
                val x = captured.b
                val baseOffset = holder.a()
                // Only m is derived: the current a() is multiplied by captured.b, so 4 times 0.5
                // sets 2. The other four properties are copied directly.
                holder.m(baseOffset * x)
                holder.n(captured.c)
                holder.f(captured.d)
                holder.d(captured.e)
                holder.o(captured.f)
                Unit
            }

            16->{
                val dest = p as androidx.navigation.NavBackStackEntry

                captured as u5.m0_2
                val cursor = dest.A

                // Returns null when A is null or captured.c finds nothing for it. Returns dest
                // itself when the found value equals A. Otherwise it builds a new entry from the
                // found value and the arguments that j.c derives from dest.a().
                return  cursor?.let{ y->
                    dest.a()
                    captured.c(y)?.let{ j->
                        if(j==cursor)dest
                        else{
                            val h = captured.b()
                            val i = h.h

                            val arguments = j.c(dest.a())

                            ge.a0_2.p(
                                i.a,j,arguments,
                                i.k(),
                                i.p
                            )
                        }
                    }
                }
            }
            17->{
                // A null throwable leaves the signal alone; any non-null throwable cancels it.
                val canceled = p as Throwable?
                canceled?.let { (captured as CancellationSignal).cancel() }
                Unit
            }
            18->{
                val context = p as Bundle?
                captured as Context
                val navMap = u7.g_2.n(captured)
                val nav = navMap.n

                // A null bundle returns navMap exactly as u7.g_2.n produced it.
                if (context != null) {
                        // The class loader is set before any parcelable is read, so that stored
                        // values of app classes can be unmarshalled.
                        context.setClassLoader(navMap.a.classLoader)
                        navMap.d = context.getBundle("android-support-nav:controller:navigatorState")
                        navMap.e = context.getParcelableArray("android-support-nav:controller:backStack")
                        // Back stacks already held in n are dropped before the stored ones are
                        // loaded.
                        nav.clear()
                        val backStackDestIds = context.getIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackIds = context.getStringArrayList("android-support-nav:controller:backStackIds")
                        // Ids are paired by position: the n-th destination id maps to the n-th
                        // string id in m. Nothing is recorded unless both arrays are present.
                        if (backStackDestIds != null && backStackIds != null) {
                            var index = 0
                            for (id in backStackDestIds) {
                                navMap.m.put(id, backStackIds[index++])
                            }
                        }
                        val backStackStates =
                            context.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStates != null) {
                            for (key in backStackStates) {
                                val savedState =
                                    context.getParcelableArray("android-support-nav:controller:backStackStates:" + key)
                                if (savedState != null) {
                                    // Each listed key gets its own ArrayDeque holding the stored
                                    // entries in order. Keys whose array is missing are skipped.
                                    val backStack = ArrayDeque<u5.i_2>(savedState.size)
                                    for (parcelable in savedState) {
                                        backStack.addLast(parcelable as u5.i_2)
                                    }
                                    nav[key] = backStack
                                }
                            }
                        }
                        navMap.f = context.getBoolean(
                            "android-support-nav:controller:deepLinkHandled")
                    }
                navMap
            }
            19->{
                val layerBlock = p as w1.i0_2
                captured as w1.m0_2

                layerBlock.j(captured.N)
                layerBlock.k(captured.O)
                layerBlock.b(captured.P)
                // s, g and h are reset to 0 on every call, whatever the captured values are.
                layerBlock.s(0F)
                layerBlock.m(captured.Q)
                layerBlock.g(0F)
                layerBlock.h(0F)
                val floatProperty = captured.R
                // J and O are written only when they differ, and each change also sets its own bit
                // in z. As a result, z marks a change for these two values only when they actually
                // change, while the other properties are set unconditionally.
                if (layerBlock.J != floatProperty) {
                    layerBlock.z = layerBlock.z or 0x400
                    layerBlock.J = floatProperty
                }
                layerBlock.e(captured.S)
                layerBlock.p(captured.T)
                layerBlock.n(captured.U)
                layerBlock.f(captured.V)
                layerBlock.d(captured.W)
                layerBlock.o(captured.X)
                val intProperty = captured.Y
                if (layerBlock.O != intProperty) {
                    layerBlock.z = layerBlock.z or 0x8000
                    layerBlock.O = intProperty
                }
                Unit
            }

            20->{
                val configureLazyListScope = p as SemanticsPropertyReceiver
                captured as w2.h_2
                w2.u_2.k(configureLazyListScope,  captured.a)
                Unit
            }

            21->{
                p as MutableList<Any?>
                captured as m0.t0_2
                val x = captured.invoke()
                p.add(x)
                true
            }

            22->{
                val throwable = p as Throwable?

                captured as w4.o0_2
                val currentValue = captured.j
                // The throwable is reported to h before the value is closed. Closing happens on
                // both success and failure whenever j.a() is true.
                if (throwable != null) {
                    captured.h.w(w4.y0_2(throwable))
                }
                if (currentValue.a()) {
                    (currentValue.value as w4.v0_2).close()
                }
                Unit
            }

            23->{
                val imageFile = p as File
                val sp = (captured as mm.a_2).A

                w4.i1_2(sp, imageFile)
            }




            24->{
                p as SemanticsPropertyReceiver
                captured as Pair<String, *>
                w2.u_2.f(p, captured.first)
                Unit
            }

            25->{
                p as w1.i0_2
                captured as b0.d_2<Float>
                val d = captured.d()
                val height = z0.f7_2.d(p, d)
                val totalHeight = z0.f7_2.e(p, d)
                // A zero total gives scale 1 instead of dividing by zero; otherwise the ratio is
                // used, so 30 over 120 gives 0.25.
                val scale = if (totalHeight == 0F) 1F else height / totalHeight
                p.k(scale)
                p.p(z0.f7_2.c)
                Unit
            }
            26->{
                val halfHeight = (p as Number).toFloat()
                captured as Density
                captured.T(56)
            }

            else->{
                val canvasDrawScope = p as y1.e_2
                captured as z1.b_2
                val reRecord = captured.l_2
                // The recording path is taken only when n and w are both true and l_2 is set;
                // otherwise c draws directly.
                if (captured.n && captured.w && reRecord != null) {
                    val span = canvasDrawScope.V()
                    // The value from span.d() is kept so that the finally block restores the draw
                    // context even if m or c throws.
                    val oldTime = span.d()
                    span.a().f()
                    try {
                        ((span.A as y1.c_2).z as u6.u_2).a().m(reRecord)
                        captured.c(canvasDrawScope)
                    } finally {
                        unnamed.RuntimeUtils.restoreDrawContext(span, oldTime)
                    }
                } else captured.c(canvasDrawScope)
                Unit
            }
        }
    }
}
