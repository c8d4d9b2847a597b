package app.offers.usage

import androidx.compose.runtime.Composable
import app.calvivo.screen.MyobListItem
import app.calvivo.screen.OfferViewModel
import app.forms.LifecycleAwareStyle
import app.language.LocalizedLabels
import androidx.compose.material3.MaterialTheme
import app.theme.ColorTokens

/*
 * Written from renderHeader's and renderUsageItem's calls (OfferUsageComponents.kt); no file declares them.
 */

/** The row's picked value and its unit, right of the title. */
@Composable
fun SelectedUsageValue(selectedIndex: Int, item: MyobListItem) =
    LifecycleAwareStyle(text = "$selectedIndex ${item.unit}", textStyle = MaterialTheme.typography.headlineSmall, textColor = ColorTokens.title)

/** The header card's content: the picks so far (renderUsageSummary, the file's stat row). */
@Composable
fun OfferHeaderContent(viewModel: OfferViewModel, translations: LocalizedLabels, isVisible: Boolean) = renderUsageSummary(viewModel)
