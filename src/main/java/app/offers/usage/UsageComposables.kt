package app.offers.usage

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.calvivo.screen.MyobListItem
import app.calvivo.screen.OfferViewModel
import app.theme.ColorTokens

/** The MYOB rows' pieces under the names their compiled callers use (UsageCardsContent, DataSlider). */
object UsageComposables {
    /** One row (renderUsageItem) in compiled form. */
    @JvmStatic
    fun MyobItemCard(item: MyobListItem, viewModel: OfferViewModel, composer: Composer, changed: Int) =
        runtime.compose(composer) { renderUsageItem(item, viewModel) }

    /** DataSlider's thumb: the library's thumb in the slider's thumb colour. */
    @JvmField
    val sliderThumb: @Composable (SliderState) -> Unit = {
        SliderDefaults.Thumb(remember { MutableInteractionSource() }, colors = SliderDefaults.colors(thumbColor = ColorTokens.thumbColor))
    }
}
