package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage

/**
 * A number's round picture, written from its one caller (the duplicate SIM number menu's SelectableAddressItem; no file
 * holds it): the number's avatar image, else its placeholder drawable. [number] and [textSize] are what the caller
 * hands it; the picture shows neither.
 */
@Composable
fun ProfileAvatar(size: Dp, textSize: Dp, number: String, image: String, placeholder: Int) {
    Box(Modifier.size(size).clip(CircleShape), contentAlignment = Alignment.Center) {
        if (image.isNotEmpty()) AsyncImage(image, number, Modifier.size(size))
        else Image(painterResource(placeholder), number, Modifier.size(size))
    }
}
