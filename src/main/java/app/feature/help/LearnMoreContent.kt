package app.feature.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import components.AppText
import dimens.scaledDp
import images.rememberUrlPainter
import promotions.PromotionItemResponse
import spacing.AppSpacer
import spacing.Gap
import theme.AppColors

/**
 * The promotion card's content (HelpPages' LearnMoreCard calls it under this name, which no file declares): the first
 * commit's app/dalmera/ui/ScreenContentLambda kind 3, moved here whole (that kind forwards here), as that file's other
 * kinds stay out of the build.
 */
@Composable
fun LearnMoreContent(promotion: PromotionItemResponse, onLearnMore: () -> Unit) {
    Image(
        painter = rememberUrlPainter(promotion.mainImage),
        contentDescription = "",
        modifier = Modifier.fillMaxWidth(1f).height(scaledDp(143)),
        contentScale = ContentScale.FillWidth
    )
    AppSpacer(height = 10)
    Column(Modifier.padding(start = scaledDp(10), end = scaledDp(15))) {
        AppText(
            promotion.title ?: "",
            MaterialTheme.typography.headlineSmall,
            modifier = Modifier.fillMaxWidth(1f),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Start
        )
        AppSpacer(height = 10)
        // A null or blank description skips both the text and its 20-unit spacer.
        promotion.description?.let { description ->
            if (!description.isBlank()) {
                AppText(
                    description,
                    MaterialTheme.typography.bodySmall,
                    modifier = Modifier.fillMaxWidth(1f),
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Start
                )
                AppSpacer(height = 20)
            }
        }
        AppText(
            "Learn More",
            MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
            modifier = Modifier.align(Alignment.End).clickable { onLearnMore() },
            color = AppColors.link,
            textAlign = TextAlign.End
        )
        Gap(15)
    }
}
