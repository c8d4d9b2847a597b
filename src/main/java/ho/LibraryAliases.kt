package ho

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** kotlinx.coroutines.flow's top-level functions under their minified names (ho = kotlinx.coroutines.flow). */
object w0 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** ReadonlyStateFlow: the read-only view of [flow]. */
fun <T> r0_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
