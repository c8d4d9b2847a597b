/*
 * Draws one round, clickable page chip whose border, fill and text colours follow isSelected. It
 * keeps no selection state of its own: a tap only calls onClick, and the caller passes the new
 * flag back in.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.connection_main_content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import ripple.getTransparentRippleStyle

import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.SelectedBorderColor
import work.space.superapp.theme.BackgroundGrey
import work.space.superapp.theme.IconsColor
import work.space.superapp.theme.CardBorderColor

@Composable
fun PageNumberUi(text: String?, isSelected: Boolean, onClick: () -> Unit) {
    // The unselected border is White, the same as the unselected fill, so an outline shows only on
    // the selected chip.
    val borderColor = if (isSelected) SelectedBorderColor else Color.White

    val backgroundColor = if (isSelected) {
        BackgroundGrey
    } else {
        Color.White
    }
    val textColor = if (isSelected) IconsColor else CardBorderColor
    val borderWidth = 1.dp
    val roundShape = CircleShape
    // Clickables inside this provider use the ripple configuration returned by
    // getTransparentRippleStyle instead of the theme default.
    CompositionLocalProvider(LocalRippleConfiguration provides getTransparentRippleStyle()) {
        // Modifier order matters. The outer 3.sdp padding sits outside the clip and acts as the
        // gap between chips. Clipping before clickable keeps the press indication inside the
        // circle, and the inner padding sets the chip size around the text.
        Box(
            modifier = Modifier
                .padding(horizontal = 3.sdp)
                .clip(roundShape)
                .border(border = BorderStroke(width = borderWidth, color = borderColor), shape = roundShape)
                .background(color = backgroundColor, shape = roundShape)
                .clickable(onClick = { onClick() })
                .padding(horizontal = 14.dp, vertical = 9.sdp),
            contentAlignment = Alignment.TopStart
        ) {
            // A null text leaves an empty circle that can still be clicked. When present, the text
            // is centred by align, overriding the Box's TopStart alignment.
            text?.let {
                CustomText(
                    it,
                    textStyle = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.align(Alignment.Center),
                    textColor = textColor,
                )
            }
        }
    }
}
