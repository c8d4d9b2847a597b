/*
 * Draws one promotion as a white rounded card: a full-width image loaded from the response's main
 * image URL, then the title, an optional description and a right-aligned underlined "Learn More"
 * link. The composable keeps no state of its own; it reads the response on each recomposition and
 * passes only taps on the link to the caller's onClick.
 */
package work.space.superapp.presentation.activities.user.offerspromotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import images.rememberUrlPainter

import promotions.PromotionItemResponse
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.iconsColor
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.bridavexTheme

/**
 * Only the link text is clickable, so taps on the image, title or description do nothing; a null
 * title still renders an empty text row, and the spacer below it stays.
 */
@Composable
fun OffersPromotionItemView(
    response: PromotionItemResponse,
    onClick: () -> Unit
) {
    // The card fills the parent's width, while its height follows the content, so it grows with
    // the description; the white container color replaces the theme's default card color.
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // 1. Header Image
        Image(
            painter = rememberUrlPainter(
                response.mainImage
            ),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().height(143.sdp),
            contentScale = ContentScale.FillWidth
        )

        Spacer(height = 10)

        // 2. Text Content
        Column(
            modifier = Modifier.padding(start = 10.sdp, end = 15.sdp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            CustomText(
                text = response.title ?: "",
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.fillMaxWidth(),
                color = mainGrayColor,
                textAlign = TextAlign.Start
            )

            // This gap stays even when no description follows, so it is the only space between the
            // title and the link in that case.
            Spacer(height = 10)

            // Description (only shown if not null or blank); read once into a local, since the
            // response's var cannot be smart cast.
            val description = response.description
            // A description made only of whitespace is treated like null, which also drops the 20
            // spacer, so the link then sits just 10 below the title.
            if (description != null && description.isNotBlank()) {
                CustomText(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.fillMaxWidth(),
                    color = iconsColor,
                    textAlign = TextAlign.Start
                )
                Spacer(height = 20) // Space before the Link
            }

            // Learn More Link
            CustomText(
                text = "Learn More",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable { onClick() },
                color = bridavexTheme,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.End
            )
            // This gap closes the column under the link, and the card's height ends after it.
            Spacer(15) // Bottom spacing
        }
    }
}
