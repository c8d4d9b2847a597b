package app.signals

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide signals; the splash's device checks publish "extend" (root) and "ltrs" (su binary) on [events]. */
object Schedulers {
    val events = MutableSharedFlow<String>(replay = 1)
}
