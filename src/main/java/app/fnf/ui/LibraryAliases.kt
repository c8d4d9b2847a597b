package app.fnf.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow.compareAndSet under its R8 name. */
fun <T> MutableStateFlow<T>.j(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** StateFlowImpl.updateState under its R8 name: a null [expect] sets the value as setValue does, else compareAndSet. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.l(expect: Any?, update: T): Boolean =
    if (expect == null) {
        value = update
        true
    } else {
        compareAndSet(expect as T, update)
    }
