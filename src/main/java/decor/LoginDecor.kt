package decor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.language.LocalizedLabels
import app.theme.ColorTokens
import com.telmetec.R
import dimens.vdp
import org.koin.java.KoinJavaComponent.inject

/** The picture behind the first log-in screen's header, across the top of the screen. */
@Composable
fun LoginBackdrop() {
    Image(painterResource(R.drawable.uptcl_login_regular), contentDescription = null,
        modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
}

/** The caption above the login ID field. */
@Composable
fun LoginSubtitle() {
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    Text(labels.getLabel("COMMON_SCREEN_lbl_login_id"), modifier = Modifier.padding(top = 20.vdp, bottom = 10.vdp),
        style = MaterialTheme.typography.bodySmall, color = ColorTokens.textPrimary)
}
