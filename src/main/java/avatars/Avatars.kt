package avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage
import runtime.compose

/** SheetScreenContent's profile picture, declared nowhere, written from its call (compiled form: sizes as Dp values). */
object Avatars {
    fun ProfileAvatar(
        modifier: Modifier?, size: Float, padding: Float, background: Color, border: Color, imageUrl: String?,
        p6: Boolean, p7: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Box((modifier ?: Modifier).size(Dp(size)).clip(CircleShape).background(background).border(1f.let { Dp(it) }, border, CircleShape)) {
            if (imageUrl != null) AsyncImage(imageUrl, null, Modifier.size(Dp(size)))
        }
    }
}
