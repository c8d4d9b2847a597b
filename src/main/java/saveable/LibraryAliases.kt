package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver

/** rememberSaveable(inputs, saver, init) in compiled form (u7.g_2.F) under the holder name its callers import. */
object Saveables {
    @JvmStatic fun rememberSaveable(inputs: Array<*>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int,
                                    defaults: Int): Any? = u7.g_2.F(inputs, saver, init, composer, changed, defaults)
}
