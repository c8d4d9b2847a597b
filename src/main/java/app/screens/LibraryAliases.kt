@file:OptIn(KoinInternalApi::class)
package app.screens

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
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

    /** j: the family manage page's confirmation of a member change (AppUtils.FamilyContent): app.family.FamilyMemberConfirm. */
    @JvmStatic fun j(viewModel: app.raldetia.RaldeTiaViewModel, composer: Composer, changed: Int) =
        runtime.compose(composer) { app.family.FamilyMemberConfirm(viewModel) }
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

/** Stdlib's listOf under the name R8 gave its copy in ScreenHelpersKt (see ScreenHelpersKtLibraryMembers.kt). */
fun <T> listOfArgs(vararg elements: T): List<T> = listOf(*elements)

/**
 * Foundation's LazyColumn (reverseLayout false) under the name R8 gave its copy in ScreenHelpersKt. Callers in compiled
 * form pass null for a slot they leave at its default, so a null contentPadding, arrangement, alignment or fling
 * behavior takes LazyColumn's default.
 */
@Composable
fun renderStyledTextField(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues? = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical? = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal? = Alignment.Start,
    flingBehavior: FlingBehavior? = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) = LazyColumn(modifier, state, contentPadding ?: PaddingValues(0.dp), false, verticalArrangement ?: Arrangement.Top,
    horizontalAlignment ?: Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(), userScrollEnabled,
    overscrollEffect, content)

/** Foundation's LazyRow (reverseLayout false) under the name R8 gave its copy in ScreenHelpersKt; nulls as above. */
@Composable
fun renderOutlinedField(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues? = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal? = Arrangement.Start,
    verticalAlignment: Alignment.Vertical? = Alignment.Top,
    flingBehavior: FlingBehavior? = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) = LazyRow(modifier, state, contentPadding ?: PaddingValues(0.dp), false, horizontalArrangement ?: Arrangement.Start,
    verticalAlignment ?: Alignment.Top, flingBehavior ?: ScrollableDefaults.flingBehavior(), userScrollEnabled,
    overscrollEffect, content)
