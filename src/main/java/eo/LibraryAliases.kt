package eo

/** kotlinx.coroutines' CoroutineScope under its R8 name (eo = kotlinx.coroutines). */
typealias e0_2 = kotlinx.coroutines.CoroutineScope
