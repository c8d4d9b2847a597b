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
