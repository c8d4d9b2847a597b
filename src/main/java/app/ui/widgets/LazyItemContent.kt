package app.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.customize.DashboardMenuState
import app.ui.cards.UiHelpers
import app.ui.offers.OffersScreenUtils
import app.logger.TypedBase

/**
 * Composable content tied to a shared [DashboardMenuState], chosen by [mode]:
 *
 * - **Mode 0** ([render]): receives the content padding and renders
 *   [OffersScreenUtils.DetailsContent] padded by its top and bottom values.
 *
 * - **Mode 1** ([renderCards]): a lazy list item showing
 *   [UiHelpers.StyledCardContent].
 *
 * - **Other modes** ([renderFooter]): a lazy list item showing
 *   [TypedBase.ProgressContent] with `enabled = true`.
 */
class LazyItemContent(private val model : DashboardMenuState, private val mode : Int) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope : Any) {
        // The scope is cast according to mode. Mode 0 needs PaddingValues and every other mode
        // needs a LazyItemScope. A scope of the wrong type throws ClassCastException.
        when (mode) {
            0 -> (scope as PaddingValues).render()
            1 -> (scope as LazyItemScope).renderCards()
            else -> (scope as LazyItemScope).renderFooter()
        }
    }

    @Composable
    fun PaddingValues.render() {
        // Only the top and bottom insets are applied to the footer; the start and end insets are
        // ignored.
        val paddingRead = calculateTopPadding()
        val paddingSub = calculateBottomPadding()
        OffersScreenUtils.DetailsContent(
            Modifier.padding(top = paddingRead, bottom = paddingSub), model, currentComposer, 0
        )
    }

    @Composable
    fun LazyItemScope.renderCards() {
        UiHelpers.StyledCardContent(dashboardMenuState = model)
    }

    @Composable
    fun LazyItemScope.renderFooter() {
        TypedBase.ProgressContent(model = model, enabled = true)
    }

}
