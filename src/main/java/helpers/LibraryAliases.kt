package helpers

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Koin's defaultExtras(viewModelStoreOwner) (fa.l.f0) under the holder name its callers import. */
object ViewModelExtras {
    @JvmStatic fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras = fa.l.f0(owner)
}
