package ho

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines.flow's top-level functions under their minified names (ho = kotlinx.coroutines.flow). */
object w0 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
