/*
 * Renders one of three blocks of the account flow inside a lazy list item, picked by an integer
 * variant. Variant 0 shows a localized welcome heading followed by the view model's description
 * lines. Variant 1 hands off to the account screen composable. Any other value shows a province
 * picker whose text and colour follow the view model's selected-province state flow.
 */
package app.ui.composables

import app.config2.LoadingIndicator
import work.space.superapp.theme.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.layout.arrangement.Dimens
import app.theme.ColorTokens
import app.ixrorix.account.ixrorixAccountScreen
import app.forms.TextComposables

@Composable
fun LazyItemScope.AccountItems(
    localizedLabels: LocalizedLabels,
    ixrorixAccountViewModel: IxrorixAccountViewModel,
    variant: Int
) {
    // The variant is matched only against 0 and 1, so every other number, for example 2 or -1,
    // falls through to the province picker.
    when (variant) {
        0 -> {
            LoadingIndicator(20)
            TextComposables.renderText(
                text = localizedLabels.getLabel("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_welcome_text"),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(horizontal = Dimens.sdpToDp(50))
            )
            LoadingIndicator(7)
            val descriptionsLabels = ixrorixAccountViewModel.openAccountDescriptions
            // Each description label gets its own padded, full-width column, so an empty list
            // renders nothing after the heading.
            descriptionsLabels.forEach { label ->
                Column(modifier = Modifier.padding(horizontal = Dimens.sdpToDp(17)).fillMaxWidth(1f)) {
                    renderTextLine(label)
                }
            }
        }

        1 -> {
            LoadingIndicator(20)
            ixrorixAccountScreen(localizedLabels, ixrorixAccountViewModel)
        }

        else -> {
            Column(modifier = Modifier.padding(horizontal = Dimens.sdpToDp(17))) {
                // Collecting the flow as state makes this block recompose whenever the view model
                // publishes a new province, which refreshes both the placeholder and the colour
                // below.
                val province = ixrorixAccountViewModel.selectedProvinceState.collectAsState()
                Spacer(height = 20)
                val textStyle = MaterialTheme.typography.bodyMedium
                TextComposables.renderText(
                    text = localizedLabels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_choose_province"),
                    style = textStyle
                )

                Spacer(height = 8)

                // Selecting an item passes only the callback's second argument to
                // setProvinceValue. The placeholder shows the collected state, and the text keeps
                // the hint colour while that value still equals the localized select-dropdown
                // label, switching to the primary colour once another province is chosen.
                SelectionDropdown(
                    modifier = Modifier
                        .fillMaxWidth(0.89f),
                    selectItems = ixrorixAccountViewModel.provinces,
                    onItemSelected = { _, selectedProvince -> ixrorixAccountViewModel.setProvinceValue(selectedProvince) },
                    placeholder = province.value,
                    selectionBoxColor = ColorTokens.background,
                    textColor = if (province.value == localizedLabels.getLabel("SHOP_CONNECTION_SCREEN_lbl_select_dropdown"))
                        ColorTokens.hintText
                    else
                        ColorTokens.primaryText,
                    value = ixrorixAccountViewModel.selectedProvince,
                    paddingBottom = Dimens.sdpToDp(44)
                )
            }
        }
    }
}
