package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Runs a library composable from compiled-form code, which holds the Composer explicitly: the composable
 * lambda is invoked in its compiled shape, (Composer, changed) -> Unit, and its result handed back.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T {
    var result: Any? = null
    val body: @Composable () -> Unit = { result = content() }
    (body as (Composer, Int) -> Unit)(composer, 1)
    return result as T
}

/** The same for a composable that emits UI and gives nothing back. */
@Suppress("UNCHECKED_CAST")
fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}

// Compose runtime helpers under the names compiled-form callers give them (ComposerUtils, ComposerEmpty).
typealias RuntimeHelpers = ComposerUtils
typealias NodeUpdater = ComposerUtils
typealias ComposeRuntime = ComposerUtils
typealias Updater = ComposerUtils
typealias ComposeUtil = ComposerUtils
typealias Composers = ComposerEmpty
typealias Sentinels = ComposerEmpty
typealias ComposerConstants = ComposerEmpty
typealias ComposerCompanion = ComposerEmpty
typealias ComposerDefaults = ComposerEmpty
typealias MutableValue = MutableState<Any?>
typealias Effects = EffectRunner
typealias EffectsHelpers = EffectRunner

/**
 * Compose runtime's effects (EffectsKt) under the names the callers use: launchedEffect = LaunchedEffect(key),
 * disposableEffect = DisposableEffect(keys), createCoroutineScope = the scope that rememberCoroutineScope remembers.
 */
object EffectRunner {
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Any) = c1.m0_2.d(composer, key, block)
    @JvmStatic fun launched(composer: Composer, key: Any?, block: Any) = c1.m0_2.d(composer, key, block)
    @JvmStatic fun runEffect(composer: Composer, key: Any?, block: Any) = c1.m0_2.d(composer, key, block)
    @JvmStatic fun disposableEffect(key: Any?, effect: Any, composer: Composer) = c1.m0_2.b(key, effect, composer)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun disposableEffect(key1: Any?, key2: Any?, effect: Any, composer: Composer) = compose(composer) {
        androidx.compose.runtime.DisposableEffect(key1, key2,
            effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
    }
    @JvmStatic fun createCoroutineScope(context: kotlin.coroutines.CoroutineContext, composer: Composer) = c1.m0_2.h(context, composer)
    @JvmStatic fun rememberCoroutineScope(context: kotlin.coroutines.CoroutineContext, composer: Composer) = c1.m0_2.h(context, composer)
    @JvmStatic fun createCompositionScope(context: kotlin.coroutines.CoroutineContext, composer: Composer) = c1.m0_2.h(context, composer)
    @JvmStatic fun createCompositionCoroutineScope(context: kotlin.coroutines.CoroutineContext, composer: Composer) =
        c1.m0_2.h(context, composer)
}

/** The restart block of a scope ended with endRestartGroup(), under the name compiled-form callers set it by:
 *  ScopeUpdateScope.updateScope. */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: Function2<*, *, *>?
    get() = null
    set(block) { if (block != null) updateScope(block as (Composer, Int) -> Unit) }
