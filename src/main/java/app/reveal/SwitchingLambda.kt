package app.reveal

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorTokens

/** The (masked) number an OTP was sent to, as the OTP screen shows it. */
@Composable
fun SwitchingLambda(number: String) {
    Text(number, style = MaterialTheme.typography.titleLarge, color = ColorTokens.primaryText)
}
