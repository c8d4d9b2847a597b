/*
 * Runs optional callbacks when the hosting lifecycle emits create, start, resume, pause, stop or
 * destroy events. The composable wraps each callback in updated State and registers an observer
 * through observeLifecycle, keyed on the current LifecycleOwner. That observer forwards each event
 * to handleLifecycleEvent, which reads the newest callback and invokes it only if non-null.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun DisposableEffectWithLifeCycle(
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null,
) {
    val local = LocalLifecycleOwner.current
    // Callbacks are kept as State so the observer always runs the latest ones.
    val rememberOnCreate = rememberUpdatedState(onCreate)
    val rememberOnStart = rememberUpdatedState(onStart)
    val rememberOnResume = rememberUpdatedState(onResume)
    val rememberOnPause = rememberUpdatedState(onPause)
    val rememberOnStop = rememberUpdatedState(onStop)
    val rememberOnDestroy = rememberUpdatedState(onDestroy)

    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one;
    // changed callbacks do not restart the effect because they are read through State.
    DisposableEffect(local) {
        observeLifecycle(
            local,
            rememberOnCreate,
            rememberOnStart,
            rememberOnResume,
            rememberOnPause,
            rememberOnStop,
            rememberOnDestroy,
            this
        )
    }
}

private fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    onCreate: State<(() -> Unit)?>,
    onStart: State<(() -> Unit)?>,
    onResume: State<(() -> Unit)?>,
    onPause: State<(() -> Unit)?>,
    onStop: State<(() -> Unit)?>,
    onDestroy: State<(() -> Unit)?>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    val lifecycleEventObserver = LifecycleEventObserver { source, event ->
        handleLifecycleEvent(
            onCreate,
            onStart,
            onResume,
            onPause,
            onStop,
            onDestroy,
            source,
            event
        )
    }

    // An observer added to an owner that is already resumed is brought up to date first, so it
    // receives ON_CREATE, ON_START and ON_RESUME right away.
    lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

    // Removing the observer on dispose stops callbacks after the composable leaves composition.
    return scope.onDispose {
        lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
    }
}

private fun handleLifecycleEvent(
    onCreate: State<(() -> Unit)?>,
    onStart: State<(() -> Unit)?>,
    onResume: State<(() -> Unit)?>,
    onPause: State<(() -> Unit)?>,
    onStop: State<(() -> Unit)?>,
    onDestroy: State<(() -> Unit)?>,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event
) {
    // The source is not used; ON_ANY falls to the else branch and does nothing.
    when (event) {
        Lifecycle.Event.ON_CREATE -> onCreate.value?.invoke()
        Lifecycle.Event.ON_START -> onStart.value?.invoke()
        Lifecycle.Event.ON_RESUME -> onResume.value?.invoke()
        Lifecycle.Event.ON_PAUSE -> onPause.value?.invoke()
        Lifecycle.Event.ON_STOP -> onStop.value?.invoke()
        Lifecycle.Event.ON_DESTROY -> onDestroy.value?.invoke()
        else -> Unit
    }
}
