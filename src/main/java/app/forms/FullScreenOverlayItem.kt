package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.analytics4.AnalyticsTracker
import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import app.model.items.OverLayItemResponse
import app.theme.ColorTokens
import coil3.compose.AsyncImage
import dimens.scaledDp
import spacer.VerticalSpacer

/**
 * The body of the full-screen overlay (the dashboard's "screenOverlay" item): image, heading,
 * description and an optional button, with a close icon in the corner. Colours come from the item
 * as "#RRGGBB" text; a missing or malformed one keeps the theme colour.
 */
@Composable
fun FullScreenOverlayItem(item: OverLayItemResponse?) {
    Box(Modifier.fillMaxWidth().background(ColorTokens.dialogBackground, RoundedCornerShape(scaledDp(10)))) {
        Column(Modifier.fillMaxWidth().padding(scaledDp(17)), horizontalAlignment = Alignment.CenterHorizontally) {
            if (!item?.image.isNullOrEmpty()) {
                AsyncImage(model = item?.image, contentDescription = item?.name, modifier = Modifier.fillMaxWidth())
                VerticalSpacer(10)
            }
            Text(item?.headingText.orEmpty(), style = MaterialTheme.typography.headlineSmall, color = overlayColor(item?.headingTextColor, ColorTokens.primaryText))
            VerticalSpacer(10)
            Text(item?.descriptionText.orEmpty(), style = MaterialTheme.typography.bodyMedium, color = overlayColor(item?.descriptionTextColor, ColorTokens.secondaryText))
            if (item != null && !item.buttonText.isNullOrEmpty()) {
                VerticalSpacer(20)
                Button(
                    onClick = { openOverlayItem(item) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = overlayColor(item.buttonBackgroundColor, ColorTokens.accent),
                        contentColor = overlayColor(item.buttonTextColor, ColorTokens.buttonTextColor),
                    ),
                ) { Text(item.buttonText) }
            }
        }
        IconButton(onClick = { closeOverlay() }, modifier = Modifier.align(Alignment.TopEnd)) {
            if (item?.closeButtonIcon.isNullOrEmpty()) {
                Icon(Icons.Outlined.Close, contentDescription = "close")
            } else {
                AsyncImage(model = item?.closeButtonIcon, contentDescription = "close", modifier = Modifier.size(scaledDp(20)))
            }
        }
    }
}

/** The close icon: logs the click, then hides the overlay. */
fun closeOverlay() {
    AnalyticsTracker.instance.trackAction("Fulloverlay_clicked", "close clicked")
    overlayVisible.value = false
}

/** The button: logs the click, hides the overlay and routes the item's link like any other promoted item (ClickToRouteNavigator). */
fun openOverlayItem(item: OverLayItemResponse) {
    AnalyticsTracker.instance.trackAction("Fulloverlay_clicked", item.buttonText.orEmpty())
    overlayVisible.value = false
    ClickToRouteNavigator.routeClick(
        ClickToRouteModel(
            item.redirectionType, item.isZeroRated, item.zeroRatedPageTitle, item.webUrl,
            item.headingText, item.deeplinkIdentifier, item.dialerCode, null,
        )
    )
}

private fun overlayColor(hex: String?, default: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex!!.trim())) }.getOrDefault(default)
