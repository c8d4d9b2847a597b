/*
 * Renders one of two parts of the favorites screen, chosen by switchId. 0 draws a top bar titled
 * with the localized MAF_Screen_Title label and a back action. Any other value draws a
 * horizontally padded, centered column holding the Save as Favorite button and a loading
 * indicator. Both click handlers are FavoritesActionFunction instances for the same view model, so
 * back runs its branch 0 and save runs its branch 1.
 */
package app.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose2.TopBar
import app.config2.LayoutUtils
import app.dashboard.api.FavoritesViewModel
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.util4.AppHelpers

class FavoritesScreenContent(
    private val viewModel: FavoritesViewModel,
    private val stringResources: Lazy<LocalizedLabels>,
    private val switchId: Int
) {
    @Composable
    operator fun invoke() {
        when (switchId) {
            0 -> {
                val topCardTitle =
                    stringResources.value.getLabel("MAF_Screen_Title")
                // remember keyed on viewModel keeps the same handler across recompositions and
                // builds a new one only when the view model changes.
                val onBackClick = remember(viewModel) {
                    FavoritesActionFunction(viewModel, switchId = 0)
                }
                TopBar.showTopBar(
                    title = topCardTitle,
                    onBackClick = onBackClick
                )
            }
            else -> {
                // Converts 17 sdp to dp through AppHelpers for the column's horizontal padding.
                val padding = AppHelpers.sdpToDp(17)
                Column(
                    modifier = Modifier
                        .padding(horizontal = padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val onSaveClick = remember(viewModel) {
                        FavoritesActionFunction(viewModel, switchId = 1)
                    }
                    TextComposables.ActionButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        labelKey = "MAF_Screen_Save_as_Favorite",
                        onClick = onSaveClick,
                        label = {
                            Text(stringResources.value.getLabel("MAF_Screen_Save_as_Favorite"))
                        }
                    )
                    LayoutUtils.LoadingIndicator(40)
                }
            }
        }
    }
}
