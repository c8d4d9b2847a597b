/*
 * Renders one of five composable list pieces, picked by the kind given at construction: a title
 * header, a country search field, a spin-wheel segment, a guest header or a banner header. invoke
 * casts the single stored argument to the type the chosen variant expects, so callers must pair
 * each kind with a matching argument. Index only matters for the spin-wheel variant. All sizes go
 * through sdpToDp and sdpToSp.
 */
package app.availability

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.banner.BannerContent
import app.country.CountryFieldActions
import app.country.CountryFieldCallbacks
import app.country.CountryFieldSlots
import app.details.DetailsState
import app.ext.ExtBase
import app.functional.ArgHolder
import app.offers2.OffersViewModel2
import app.spinwheel.WheelState
import app.theme.AppColors
import app.util4.AppHelpers.sdpToDp
import app.util4.AppHelpers.sdpToSp
import app.ui.shared.ComposeUiHelpers.rememberImagePainter
import spinwheel2.SpinTheWheelResponse
import spinwheel2.SpinWheelChildResponse
import app.forms.TextComposables.AppText
import app.forms.TextComposables.AppTextField
import com.telmetec.R

/**
 * Header and item content for lists. Kind selects the variant.
 */
class StickyHeaderContent(
    private val arg: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // Kinds 0 to 3 map to fixed variants, and every other value, including negative ones,
        // falls through to the banner header.
        when (kind) {
            0 -> renderHeaderText(arg as String)
            1 -> renderSearchCountryField(arg as OffersViewModel2)
            2 -> renderSpinWheelItem(arg as WheelState?, index)
            3 -> renderGuestHeader(arg as ExtBase?)
            else -> renderBannerHeader(arg as ArgHolder?)
        }
    }

    @Composable
    private fun renderHeaderText(title: String) {
        // A full-width white strip with 10 sdp of vertical padding holds the title, which is 18 sp
        // and inset 17 sdp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = sdpToDp(10)),
        ) {
            AppText(
                title,
                MaterialTheme.typography.headlineLarge.copy(fontSize = sdpToSp(18)),
                Modifier.padding(horizontal = sdpToDp(17)),
            )
        }
    }

    @Composable
    private fun renderSearchCountryField(viewModel: OffersViewModel2) {
        val color = AppColors.Surface
        // The same surface color fills all seven positional color slots, so those field states
        // look alike.
        val colors = TextFieldDefaults.colors(color, color, color, color, color, color, color)
        // Keyed on the view model, this value-change handler is rebuilt when a different view
        // model arrives, while the focus and search callbacks are created once per composition.
        val onValueChange = remember(viewModel) { CountryFieldActions(viewModel, 2) }
        val onFocusChange = remember { CountryFieldCallbacks(0) }
        val onSearch = remember { CountryFieldCallbacks(1) }
        AppTextField(
            placeholder = "search country",
            value = "",
            textColor = color,
            onValueChange = onValueChange,
            onFocusChange = onFocusChange,
            onSearch = onSearch,
            icon = CountryFieldSlots.icon,
            colors = colors,
        )
        // The divider sits directly under the field, separating it from the rows that follow.
        HorizontalDivider()
    }

    @Composable
    private fun renderSpinWheelItem(
        response: WheelState?,
        index: Int,
    ) {
        // The label and the child both come from the same model entry at index. A null response or
        // model gives an empty label and a null child.
        val label = (response as SpinTheWheelResponse?)?.model?.get(index)?.value ?: ""
        val child: SpinWheelChildResponse? = (response as SpinTheWheelResponse?)?.model?.get(index)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val image = child?.emoji
            // An emoji that is null, empty or only whitespace falls back to the text label; for
            // example, "  " shows the label instead of an image.
            if (image != null && !image.isBlank()) {
                // The emoji is already known to be non-blank here, so url equals the emoji, and
                // the circle logo drawable is passed to the painter helper alongside it.
                val url = child?.emoji?.takeIf { it.isNotEmpty() } ?: ""
                Image(
                    rememberImagePainter(url, R.drawable.uptcl_circle_logo),
                    "",
                    Modifier.size(sdpToDp(46)),
                )
            } else {
                // The text fallback uses the surface color on the headline-small style.
                AppText(label, MaterialTheme.typography.headlineSmall, color = AppColors.Surface)
            }
        }
    }

    @Composable
    private fun renderGuestHeader(account: ExtBase?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Surface),
        ) {
            // A null account, or a missing header or title, yields an empty title.
            val title = (account as DetailsState?)?.header?.title ?: ""
            AppText(
                title,
                MaterialTheme.typography.headlineMedium,
                Modifier.padding(start = sdpToDp(17)),
            )
            // This adds 10 sdp of space below the title at the bottom of the surface-colored
            // column.
            Spacer(Modifier.size(sdpToDp(10)))
        }
    }

    @Composable
    private fun renderBannerHeader(holder: ArgHolder?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Surface)
                .padding(start = sdpToDp(17), top = sdpToDp(20)),
        ) {
            // Banner content is built from the holder with kind 3, inside a column padded 17 sdp
            // at the start and 20 sdp at the top.
            val content = BannerContent(holder, 3)
            // The content is always laid out left to right.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                content()
            }
        }
    }
}
