package app.coroutines.dispatch

/** The IO dispatcher's type (DefaultIoScheduler is internal to kotlinx.coroutines: its CoroutineDispatcher). */
typealias IoDispatcher = kotlinx.coroutines.CoroutineDispatcher
