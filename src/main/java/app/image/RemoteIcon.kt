package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** An icon from the app's drawables. */
@Composable
fun RemoteIcon(resId: Int, contentDescription: String, modifier: Modifier = Modifier) =
    Image(painterResource(resId), contentDescription, modifier)
