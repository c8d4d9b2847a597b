package a

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass
import runtime.composeValue

/**
 * lifecycle-viewmodel-compose under its R8 name (a.a_2): F = viewModel(modelClass, viewModelStoreOwner,
 * extras = extras) in compiled form, the view model of that class in the owner's store (key and factory at their
 * defaults).
 */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun F(modelClass: KClass<*>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): ViewModel =
        composeValue(composer) { viewModel(modelClass as KClass<ViewModel>, owner, extras = extras) }
}
