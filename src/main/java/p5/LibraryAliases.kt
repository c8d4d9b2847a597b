package p5

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import runtime.composeValue

/** androidx's LocalViewModelStoreOwner, read from compiled-form code that holds the Composer. */
object LocalViewModelStoreOwnerProvider {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = composeValue(composer) { LocalViewModelStoreOwner.current }
}

/** LocalViewModelStoreOwner.current under its R8 name (a), as compiled-form view-model lookups read it. */
object b_2 {
    @JvmStatic fun a(composer: Composer): ViewModelStoreOwner? = LocalViewModelStoreOwnerProvider.current(composer)
}
