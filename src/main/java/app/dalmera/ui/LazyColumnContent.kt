/*
 * Fills a lazy list from a snapshot of screen state. When invoked with the LazyListScope, it
 * passes four wrapped builders to h7.a_2.j in a fixed order: ItemContent, FiscalYearPickers,
 * DalmeRaEmailField, then ItemSection. DalmeRaContent builds a new instance whenever any captured
 * input changes, so the fields never change after construction.
 */
package app.dalmera.ui

import ad.mob.dto.NativeAdResponse
import app.tax.DalmeRaViewModel
import app.ads3.NativeAdState
import kotlin.jvm.functions.Function1
import androidx.compose.foundation.lazy.LazyListScope

@Suppress("UNCHECKED_CAST")
class LazyColumnContent(
    val isLoading: Boolean,
    val stringProvider: kotlin.Lazy<*>?,
    val viewModel: DalmeRaViewModel,
    val showEmailHint: Boolean,
    val certificate: NativeAdResponse?,
    val actionState: NativeAdState,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // p1 must be the LazyListScope receiver. Anything else throws ClassCastException.
        val lazyListScope = p1 as LazyListScope
        // ItemContent receives stringProvider cast to Lazy<LocalizedLabels>; because of generic
        // erasure, a wrong element type would fail only when the value is used.
        h7.a_2.j(
            lazyListScope,
            null,
            k1.b_2(
                ItemContent(
                    isLoading,
                    stringProvider as kotlin.Lazy<app.language.LocalizedLabels>,
                    0
                ),
                true,
                880272118
            ),
            3
        )
        // The pickers get the same isLoading and showEmailHint snapshot that the first entry sees,
        // plus the view model they write to.
        h7.a_2.j(
            lazyListScope,
            null,
            k1.b_2(
                FiscalYearPickers(
                    isLoading,
                    viewModel,
                    showEmailHint,
                    stringProvider
                ),
                true,
                -1774182113
            ),
            3
        )
        h7.a_2.j(
            lazyListScope,
            null,
            k1.b_2(
                DalmeRaEmailField(
                    viewModel,
                    stringProvider
                ),
                true,
                2093515454
            ),
            3
        )
        // Only this entry receives the chosen native ad and its state; certificate may be null
        // when no ad matched.
        h7.a_2.j(
            lazyListScope,
            null,
            k1.b_2(
                // ItemSection is a composable invoke over the item scope, run here in the compiled shape.
                { item: Any?, composer: Any?, _: Any? ->
                    runtime.compose(composer as androidx.compose.runtime.Composer) {
                        ItemSection(
                            certificate,
                            actionState,
                            0
                        )(item as androidx.compose.foundation.lazy.LazyItemScope)
                    }
                },
                true,
                1666245725
            ),
            3
        )
        return Unit
    }
}
