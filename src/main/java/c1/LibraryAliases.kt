@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)
package c1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import runtime.ComposerUtils
import runtime.composeValue
import androidx.compose.runtime.MutableLongState

// Compose runtime under its R8 names (c1 = androidx.compose.runtime). The Composer's minified members are
// extensions here, so a caller that uses them imports c1.*.

/** MutableIntState's accessors: h = intValue, k = set intValue. */
inline fun MutableIntState.h(): Int = intValue
inline fun MutableIntState.k(value: Int) { intValue = value }

/** Compose runtime's effects (EffectsKt): d = LaunchedEffect(key), b = DisposableEffect(key), h = the scope that
 *  rememberCoroutineScope remembers (the composition's coroutine context plus [context]). */
object m0_2 {
    @JvmStatic fun d(composer: Composer, key: Any?, block: Any) =
        runtime.compose(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun b(key: Any?, effect: Any, composer: Composer) =
        runtime.compose(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    @JvmStatic fun h(context: CoroutineContext, composer: Composer): CoroutineScope =
        CoroutineScope(composer.applyCoroutineContext + context)
}

/** Composer.Companion: a = Composer.Empty, the "nothing remembered yet" marker. */
object m_2 {
    @JvmField val a: Any = Composer.Empty
}

inline fun Composer.b0(key: Int): Composer = startRestartGroup(key)
inline fun Composer.u(): ScopeUpdateScope? = endRestartGroup()
inline fun Composer.Z(key: Int) = startReplaceGroup(key)
inline fun Composer.a0(key: Int) = startReplaceGroup(key)
inline fun Composer.X(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
/** end(isNode): false closes the current group, true the node that d0() opened. */
inline fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.t() = endReplaceGroup()
inline fun Composer.s() = endNode()
inline fun Composer.T() = skipToGroupEnd()
inline fun Composer.Q(parametersChanged: Int, changed: Boolean): Boolean = shouldExecute(changed, parametersChanged)
inline fun Composer.h(value: Any?): Boolean = changed(value)
inline fun Composer.j(value: Any?): Boolean = changedInstance(value)
inline fun Composer.i(value: Boolean): Boolean = changed(value)
inline fun Composer.e(value: Float): Boolean = changed(value)
inline fun Composer.g(value: Long): Boolean = changed(value)
inline fun Composer.N(): Any? = rememberedValue()
inline fun Composer.k0(value: Any?) = updateRememberedValue(value)
inline fun <T> Composer.l(key: CompositionLocal<T>): T = consume(key)
inline fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.z(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.d0() = startReusableNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
inline fun Composer.n0() = useNode()
inline fun Composer.y(): Applier<*> = applier
inline fun Composer.C(): Boolean = inserting
inline fun Composer.D(): Boolean = skipping
inline fun Composer.V() = startDefaults()
inline fun Composer.B(): Boolean = defaultsInvalid
inline fun Composer.r() = endDefaults()
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash

// Names that other compiled-form callers give the same Composer operations.
inline fun Composer.startGroup(key: Int) = startReplaceGroup(key)
inline fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.shouldExecute(parametersChanged: Int, changed: Boolean): Boolean = shouldExecute(changed, parametersChanged)
inline fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.materializeModifier(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = p1.a_2.c(this, modifier)

/** The restart block of a scope ended with u(): ScopeUpdateScope.updateScope. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) { if (block != null) updateScope(block) }

/** Compose runtime's top-level functions, merged by R8 into one class. */
object c_2 {
    /** Updater.set: writes value into the node being emitted. */
    @JvmStatic fun <T, V> q(composer: Composer, value: V, block: Function2<T, V, Unit>) = Updater<T>(composer).set(value, block)
    /** The same for a setter held under a type without its arguments (o2.i_2). */
    @JvmStatic @JvmName("qUntyped") fun q(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Function2<Any?, Any?, Unit>)
    @JvmStatic fun u(flags: Int): Int = ComposerUtils.updateChangedFlags(flags)
    @JvmStatic fun <T> m(value: T): MutableState<T> = mutableStateOf(value)
    @JvmStatic fun <T> e(flow: StateFlow<T>, composer: Composer): State<T> = composeValue(composer) { flow.collectAsState() }
    @JvmStatic fun <T> p(value: T, composer: Composer): State<T> = composeValue(composer) { rememberUpdatedState(value) }
    @JvmStatic fun <T> h(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(policy, calculation)
    @JvmStatic fun <T> i(calculation: () -> T): State<T> = derivedStateOf(calculation)
    /** currentCompositeKeyHash. */
    @JvmStatic fun j(composer: Composer): Int = composer.compoundKeyHash
    /** invalidApplier: the node is emitted into a tree of another kind. */
    @JvmStatic fun k(): Nothing = throw IllegalStateException("Invalid applier")
    /** CompositionLocalProvider(value) { content }. */
    @JvmStatic fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) =
        runtime.compose(composer) { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }
    @JvmStatic fun a(values: Array<out ProvidedValue<*>>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) =
        runtime.compose(composer) { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }
}

// More runtime types under their R8 names and the names other callers import from c1.
/** The type of Composer.Empty (m_2.a), which the library declares as Any. */
typealias g1_2 = Any
typealias f3_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
typealias IntRequestState = runtime.IntRequestState
typealias ComposerUtils = runtime.ComposerUtils

/** ProvidableCompositionLocal.provides under its R8 name. */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.runtime.ProvidableCompositionLocal<*>.a(value: Any?): ProvidedValue<*> =
    (this as androidx.compose.runtime.ProvidableCompositionLocal<Any?>).provides(value)
/** MutableLongState's setter: k = set longValue. */
inline fun androidx.compose.runtime.MutableLongState.k(value: Long) { longValue = value }
fun updateChangedFlags(flags: Int): Int = ComposerUtils.updateChangedFlags(flags)

/** Composer.changed(Int) under its R8 name (beside e = Float, g = Long, h = Any?, i = Boolean). */
inline fun Composer.f(value: Int): Boolean = changed(value)
