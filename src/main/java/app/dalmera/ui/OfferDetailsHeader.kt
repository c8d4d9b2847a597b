package app.dalmera.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.language.LocalizedLabels
import app.request.BaseDetailItem as OfferBundle
import com.telmetec.R
import components.AppText
import dimens.scaledDp
import images.rememberUrlPainter
import offers.promotion.serializer.ItemDetails
import spacing.AppSpacer
import spacing.Gap
import theme.AppColors

/**
 * The offer details' head (image, title, valid till, overview) of the offer promotion details list (HelpPages'
 * helpSectionItems, SwitchLambda kind 1): the first commit's dalmera ScreenContentLambda kind 2, moved here whole as
 * that file's other kinds stay out of the build (ScreenContentLambda forwards its kind 2 here).
 */
class OfferDetailsHeader(val capturedA: Any?, val capturedB: Any?) : Function3<Any?, Composer, Int, Unit> {

    // Runs the body with the composer the list item hands over.
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) = runtime.compose(composer) { Content() }

    @Composable
    fun Content() {
        val offer = capturedA as OfferBundle?
        val labels = capturedB as LocalizedLabels
        // A null offer stays null, and every field below then falls back to an empty
        // string. A non-null offer that is not an `ItemDetails` throws here.
        val details = offer as ItemDetails?
        Image(
            painter = rememberUrlPainter(
                details?.imageUrl ?: "",
                placeholder = R.drawable.applify_logo_sample
            ),
            contentDescription = "",
            modifier = Modifier.clip(RoundedCornerShape(scaledDp(7))).height(scaledDp(143)).fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )
        Gap(15)
        AppText(
            details?.title ?: "",
            MaterialTheme.typography.headlineSmall,
            modifier = Modifier.fillMaxWidth(1f).padding(start = scaledDp(17), end = scaledDp(17)),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Start
        )
        AppSpacer(height = 5)
        // The prefix is shown even when `validTill` is null, which leaves just "Valid
        // till: ".
        AppText(
            "Valid till: " + (details?.validTill ?: ""),
            MaterialTheme.typography.bodySmall,
            modifier = Modifier.fillMaxWidth(1f).padding(start = scaledDp(17), end = scaledDp(17)),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Start
        )
        // When an overview exists, the spacer inside the `if` adds another 15, so the gap
        // before the overview heading is 15 + 15 = 30. Without an overview, only this 15
        // remains.
        AppSpacer(height = 15)
        val overview = details?.overview
        if (!overview.isNullOrEmpty()) {
            AppSpacer(height = 15)
            AppText(
                labels.getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_overview"),
                MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(start = scaledDp(17), end = scaledDp(17)),
                textAlign = TextAlign.Start
            )
            Gap(10)
            AppText(
                overview,
                MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(start = scaledDp(17), end = scaledDp(17)),
                textAlign = TextAlign.Start
            )
            AppSpacer(height = 10)
        }
    }
}
