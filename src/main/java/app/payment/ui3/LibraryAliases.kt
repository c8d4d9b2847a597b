package app.payment.ui3

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow.compareAndSet under its R8 name, as paymentsScreen calls it. */
fun <T> MutableStateFlow<T>.j(expect: T, update: T): Boolean = compareAndSet(expect, update)
