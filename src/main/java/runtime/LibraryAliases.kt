package runtime

import androidx.compose.runtime.Composable

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias State<T> = androidx.compose.runtime.State<T>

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
