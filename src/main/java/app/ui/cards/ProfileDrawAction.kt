package app.ui.cards

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorTokens
import navigation.savable.UserProfileDetails

/**
 * The number row's background drawing (CardContent's kind 1, drawBehind with kind 5), written from that caller (no
 * file holds it): a line along the row's foot that separates it from the next.
 */
class ProfileDrawAction(private val state: UserProfileDetails?, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawLine(ColorTokens.defaultBorder, Offset(0f, size.height), Offset(size.width, size.height), 1f)
    }
}
