/*
 * Lays out one titled text block with a small image pinned to its bottom end corner, and is used
 * once per login-ID banner. The Box stacks the text column and the image, so the image overlays
 * the column instead of taking its own row. LoginInfoRow adds nothing and only forwards its
 * arguments to renderInfoBanner.
 */
package app.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import coil3.compose.AsyncImage
import components.AppText
import app.util4.sdpToDp

@Composable
fun renderInfoBanner(
    iconResId: Int,
    iconHeightDp: Int,
    iconWidthDp: Int,
    iconRes: String,
    title: String,
    description: String
) {
    Box {
        Column(
            modifier = Modifier
                .padding(horizontal = sdpToDp(17))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // Both texts use start alignment, which follows whatever layout direction the caller
            // provides.
            AppText(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                color = Color.Black,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(sdpToDp(6)))
            AppText(
                text = description,
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.textColor,
                textAlign = TextAlign.Start
            )
        }
        // The drawable painter is resolved first so it can serve as the placeholder shown while
        // Coil loads the string model. With ContentScale.FillHeight, the loaded image is scaled to
        // the iconHeightDp box height with its aspect ratio kept, inside a box iconWidthDp wide.
        val iconPainter = painterResource(iconResId)
        // Image call: the image string serves as both model and description, with the drawable's painter
        AsyncImage(
            model = iconRes,
            contentDescription = iconRes,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = sdpToDp(2))
                .height(sdpToDp(iconHeightDp))
                .width(sdpToDp(iconWidthDp)),
            placeholder = iconPainter,
            contentScale = ContentScale.FillHeight
        )
    }
}

@Composable
fun LoginInfoRow(
    title: String,
    description: String,
    iconRes: String,
    iconResId: Int,
    iconHeightDp: Int,
    iconWidthDp: Int
) {
    // Named arguments keep the forwarding correct even though the two functions declare their
    // parameters in different orders.
    renderInfoBanner(
        title = title,
        description = description,
        iconRes = iconRes,
        iconResId = iconResId,
        iconHeightDp = iconHeightDp,
        iconWidthDp = iconWidthDp
    )
}
