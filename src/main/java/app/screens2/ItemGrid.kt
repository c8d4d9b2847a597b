package app.screens2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contact.HelpItemRow
import app.theme.ColorTokens
import dimens.Dimens
import runtime.compose
import z0.k8_2

// The help screen's category card (PredictionItemContent kind 4), moved here whole out of app/screens2/ComposeScreens.kt,
// which stays out of the build; its content is app.contact.ScreenContentLambda variant 0, now HelpItemRow.

@Composable
fun ItemGrid(
    item: app.helpsupport.videodetail.ListDetailItemResponse?,
    clickListener: (Any?, Any?) -> Unit
) {
    val colors = k8_2.r(ColorTokens.cardBackground)

    val btnBorderColor = u7.g_2.d(0.3.dp, ColorTokens.outline)

    k8_2.d(
        modifier = Modifier.height(Dimens.dp(56)),
        colors = colors,
        elevation = k8_2.s(2.dp),
        border = btnBorderColor,
        content = {
            HelpItemRow(item, clickListener).invoke(this, currentComposer, 0)
        }
    )
}

/** The compiled form PredictionItemContent's kind 4 calls (composer and changed flags). */
@JvmName("ItemGridCompiled")
fun ItemGrid(item: app.helpsupport.videodetail.ListDetailItemResponse?, clickListener: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    compose(composer) { ItemGrid(item, clickListener) }
