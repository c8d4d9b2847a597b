@file:OptIn(KoinInternalApi::class)
package app.screens

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * Koin's view-model lookup and compose-ui's sp, merged by R8 into one class under its R8 name:
 * S = resolveViewModel(class, store, extras, scope) with no key, qualifier or parameters; C / B = Int.sp / Double.sp.
 */
object p_2 {
    @JvmStatic fun <T : ViewModel> S(vmClass: KClass<T>, viewModelStore: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(vmClass, viewModelStore, extras = extras, scope = scope)
    @JvmStatic @JvmName("C") fun C(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("B") fun B(value: Double): TextUnit = value.sp
}

/** Foundation's LazyColumn in compiled form under this package's R8 name; the same as fa.i_2.e. */
object i_2 {
    @JvmStatic fun e(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?,
                     verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
                     flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?, content: Any,
                     composer: Composer, changed: Int, defaults: Int) =
        fa.i_2.e(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout,
            unused, content, composer, changed, defaults)
}
