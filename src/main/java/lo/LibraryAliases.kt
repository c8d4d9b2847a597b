package lo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// kotlinx.coroutines.scheduling's dispatchers under their R8 and invented names (lo = kotlinx.coroutines.scheduling).

/** DefaultIoScheduler (Dispatchers.IO): B = INSTANCE. */
object d_2 {
    @JvmField
    val B: CoroutineDispatcher = Dispatchers.IO
}

object IoDispatcher {
    @JvmField
    val B: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val INSTANCE: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val Instance: CoroutineDispatcher = Dispatchers.IO
}

/** DefaultScheduler (Dispatchers.Default). */
object DefaultDispatcher {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.Default
}
