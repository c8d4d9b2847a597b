package jo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

// kotlinx.coroutines.internal under its R8 and invented names (jo = kotlinx.coroutines.internal).

/** MainDispatcherLoader: a = dispatcher (Dispatchers.Main). */
object p_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}

/** The same MainDispatcherLoader under its invented name. */
object Flow {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
