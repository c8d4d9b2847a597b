package app.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ColorTokens
import coil3.compose.AsyncImage

/**
 * Written from its one caller (the dashboard's title bar, `app/dashboard/ui/DashboardScreenKt2.kt`); no file declares it:
 * the profile's avatar, a [size] square with rounded corners showing the picture at [imageUrl], or the initials of
 * [firstName] and [lastName] when there is no picture.
 */
@Composable
fun NetworkAvatarItem(size: Dp, cornerRadius: Dp, imageUrl: String, firstName: String, lastName: String) {
    Box(Modifier.size(size).clip(RoundedCornerShape(cornerRadius)).background(ColorTokens.PrimaryColor), contentAlignment = Alignment.Center) {
        if (imageUrl.isNotBlank()) AsyncImage(imageUrl, "$firstName $lastName", Modifier.size(size))
        else Text("${firstName.take(1)}${lastName.take(1)}".uppercase(), color = Color.White)
    }
}
