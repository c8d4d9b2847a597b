package mainthread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx.coroutines' main dispatcher under the holder name its callers import. */
object MainDispatchers {
    @JvmField val Main: MainCoroutineDispatcher = Dispatchers.Main
}
