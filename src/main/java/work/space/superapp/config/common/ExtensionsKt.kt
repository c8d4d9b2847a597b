package work.space.superapp.config.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun String?.isNotZeroOrBlank(): Boolean {
    return this != "0" && !this.isNullOrBlank()
}

fun launchOnMain(block: suspend () -> Unit, onCompletion: (() -> Unit)? = null) {
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }.apply {
        invokeOnCompletion {
            // The cause is null on normal completion and logged on failure or cancellation;
            // onCompletion always runs.
            it?.let { logE("Error\n$it", "throwable_Main") }
            onCompletion?.invoke()
        }
    }
}

fun launchOnIO(block: suspend () -> Unit, onCompletion: (() -> Unit)? = null) {
    CoroutineScope(Dispatchers.IO).launch {
        block()
    }.apply {
        invokeOnCompletion {
            it?.let { logE("Error\n$it", "throwable_Main") }
            onCompletion?.invoke()
        }
    }
}

// For callers that pass the work as a trailing lambda, with nothing to run on completion.
fun launchOnIO(block: suspend () -> Unit) = launchOnIO(block, null)

fun launchOnMain(block: suspend () -> Unit) = launchOnMain(block, null)

// The main-thread launcher under the name the W tree's collectors, view models and nav host import.
fun invoke(block: suspend () -> Unit, onCompletion: (() -> Unit)?) = launchOnMain(block, onCompletion)

fun invoke(block: suspend () -> Unit) = launchOnMain(block, null)

// Runs ioBlock on the IO dispatcher, then mainBlock on the main dispatcher even if ioBlock failed.
fun launchOnIOWithMainCompletion(ioBlock: suspend () -> Unit, mainBlock: (suspend () -> Unit)? = null) {
    CoroutineScope(Dispatchers.IO).launch {
        ioBlock()
    }.apply {
        invokeOnCompletion {
            it?.let { logE("Error\n$it", "throwable_IO") }
            // The handler may run on a worker thread, so mainBlock is relaunched on Main, after
            // cancellation too.
            CoroutineScope(Dispatchers.Main).launch { mainBlock?.invoke() }
        }
    }
}

/**
 * Blank input such as "  " yields ""; "abc" gives "Abc".
 */
fun String?.toCapitalized() = if (isNullOrBlank()) "" else substring(0, 1).uppercase() + substring(1)

fun String?.toCapitalizedFirst() = if (isNullOrEmpty()) "" else replaceFirst(get(0), get(0).uppercaseChar(), ignoreCase = true)
