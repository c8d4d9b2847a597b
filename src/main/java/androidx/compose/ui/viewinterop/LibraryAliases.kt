package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Compose ui's view interop under its R8 names.

/**
 * AndroidView_androidKt: a = AndroidView(factory, modifier, update) in compiled form (the Composer, the changed
 * flags and the defaults mask follow; mask bit 2 leaves the modifier, bit 4 the update at their defaults).
 */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        runtime.compose(composer) {
            AndroidView(factory as (Context) -> View, if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0 || update == null) NoOpUpdate else update as (View) -> Unit)
        }
}
