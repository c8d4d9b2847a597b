/*
 * Renders one help widget of the VAS listing screen from the view model's left-side items. The
 * items of the left-side entry whose id equals selectedLeftItem are sorted once. The same sorted
 * list feeds both the horizontal list and the view-all click action, so both see the same order.
 * Each entry is drawn by HelpSection with a height that depends on the active language.
 */
package app.ui.vas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.dimens.scaledDp
import app.dimens.scaledSp
import app.dto.dashboard.GetWidgetListItemResponse
import app.lists.LazyRowHelper
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.sort2.OrderComparator
import spacing.SpacerHelpers
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import app.ui2.Ui2Text
import app.vasactions.ViewAllClickAction
import z0.qc_2
import z0.e
import z0.k

/**
 * Help section: a title row with a "view all" link, followed by a horizontal list
 * of the entries of the left-side item whose id matches [selectedLeftItem].
 */
@Composable
fun renderVasHelp(
    vasViewModel: VasListingViewModel,
    selectedLeftItem: String?,
    getWidgetsItemEntity: GetWidgetListItemResponse,
    translations: LocalizedLabels,
) {
    // Recomputed on each recomposition from the collected state; the value is null when nothing is
    // loaded, when no id matches, or when the match has no items, and the list then shows no
    // entries.
    val selectedLeftSideItem =
        vasViewModel.leftSideItems.collectAsState().value
            ?.firstOrNull { it.id == selectedLeftItem }?.items
            ?.sortedWith(OrderComparator(28))
    // The background covers the whole section, spacers included.
    Column(
        modifier = Modifier
            .background(color = ColorTokens.sectionBackground, shape = RectangleShape),
        content = {
            SpacerHelpers(20)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(17)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Ui2Text(
                        text = getWidgetsItemEntity.title ?: "",
                        style = qc_2.a.current.e.copy(fontSize = scaledSp(16)),
                    )
                    Ui2Text(
                        text = translations.getLabel("HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_view_all"),
                        style = qc_2.a.current.k.copy(fontSize = scaledSp(11)),
                        modifier = Modifier.clickable(onClick =
                            remember(selectedLeftSideItem, vasViewModel, getWidgetsItemEntity) {
                                // Remembered, so the click handler is rebuilt only when the items,
                                // the view model or the widget change, not on every recomposition.
                                ViewAllClickAction(selectedLeftSideItem, vasViewModel, getWidgetsItemEntity)
                            }),
                        color = ColorTokens.linkColor,
                    )
                }
            )
            SpacerHelpers(15)
            var mHeight = scaledDp(100)
            if (LanguageManager.isAlternateLanguage()) {
                // The alternate language gets 115 instead of 100 scaled dp per card, and this
                // height is passed to every HelpSection.
                mHeight = scaledDp(115)
            }
            LazyRowHelper(
                contentPadding = PaddingValues(horizontal = scaledDp(15)),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(12)),
                content = {
                    items(selectedLeftSideItem ?: emptyList()) { item ->
                        HelpSection(item, mHeight)
                    }
                })
            SpacerHelpers(15)
        }
    )
}
