package app.draw

import android.graphics.Picture
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache

/** Records what the modified content draws into [picture] (PictureDrawLambda), then draws it on screen as well. */
fun Modifier.drawToPicture(picture: Picture): Modifier = drawWithCache {
    onDrawWithContent(PictureDrawLambda(picture, size.width.toInt(), size.height.toInt()))
}
