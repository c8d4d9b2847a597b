package app.coroutines.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** DefaultIoScheduler (Dispatchers.IO): instance = INSTANCE. */
object SchedulerHolder {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.IO
}
