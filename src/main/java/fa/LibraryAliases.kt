@file:Suppress("UNCHECKED_CAST")
package fa

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.compose

/**
 * Kotlin collections and foundation's lazy lists, merged by R8 into one class under its R8 name.
 * G = listOf(element), H = listOf(elements) / asList, I = mutableListOf(elements), R = throwIndexOverflow,
 * e / g = LazyColumn / LazyRow in compiled form: modifier, state, contentPadding, arrangement, alignment,
 * flingBehavior, reverseLayout and one more argument the callers always leave at its default, then the content,
 * the Composer, the changed flags and the defaults mask (bit 3 = reverseLayout); a defaulted argument arrives as null.
 * Idiomatic callers name the library's parameters.
 */
object i_2 {
    @JvmStatic fun <T> G(element: T): List<T> = listOf(element)
    @JvmStatic fun <T> H(elements: Array<out T>): List<T> = elements.asList()
    @JvmStatic @JvmName("HVararg") fun <T> H(vararg elements: T): List<T> = elements.asList()
    @JvmStatic fun <T> I(elements: Array<out T>): MutableList<T> = mutableListOf(*elements)
    @JvmStatic fun R() { throw ArithmeticException("Index overflow has happened.") }

    @JvmStatic fun e(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?,
                     verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
                     flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?, content: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        val reverse = defaults and 8 == 0 && reverseLayout
        LazyColumn(modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), reverse,
            verticalArrangement ?: if (reverse) Arrangement.Bottom else Arrangement.Top, horizontalAlignment ?: Alignment.Start,
            flingBehavior ?: ScrollableDefaults.flingBehavior(), content = content as LazyListScope.() -> Unit)
    }

    @JvmStatic fun g(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?,
                     horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
                     flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?, content: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        val reverse = defaults and 8 == 0 && reverseLayout
        LazyRow(modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), reverse,
            horizontalArrangement ?: if (reverse) Arrangement.End else Arrangement.Start, verticalAlignment ?: Alignment.Top,
            flingBehavior ?: ScrollableDefaults.flingBehavior(), content = content as LazyListScope.() -> Unit)
    }

    @Composable fun e(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(),
                      contentPadding: PaddingValues = PaddingValues(0.dp), verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                      horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: LazyListScope.() -> Unit) =
        LazyColumn(modifier, state, contentPadding, verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment, content = content)

    @Composable fun g(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(),
                      contentPadding: PaddingValues = PaddingValues(0.dp), horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
                      verticalAlignment: Alignment.Vertical = Alignment.Top, content: LazyListScope.() -> Unit) =
        LazyRow(modifier, state, contentPadding, horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment, content = content)
}

/** Koin's view-model helpers merged by R8 into fa.l: f0 = defaultExtras(viewModelStoreOwner). */
object l {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @JvmStatic fun f0(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        org.koin.viewmodel.defaultExtras(owner)

    /** G: not a library member but the recharge screen's form (ScreenComposable mode 0), which R8 merged here. */
    @JvmStatic fun G(labels: app.language.LocalizedLabels, viewModel: app.recharge2.RechargeViewModel, composer: Composer, changed: Int) =
        compose(composer) { app.payment.ui4.RechargeForm(labels, viewModel) }

    /** P: the family manage page's number entry (AppUtils.FamilyContent), merged here too: app.family.FamilyMemberEntry. */
    @JvmStatic fun P(viewModel: app.raldetia.RaldeTiaViewModel, composer: Composer, changed: Int) =
        compose(composer) { app.family.FamilyMemberEntry(viewModel) }
}
