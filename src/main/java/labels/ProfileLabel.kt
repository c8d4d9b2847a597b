package labels

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forms.AppText
import app.language.LocalizedLabels
import app.theme.ColorTokens
import sizing.scaledDp
import sizing.scaledSp

/**
 * The profile card's fixed labels, as app.account.ui.ScreenLambda draws them: [kind] 2 the badge's "primary"
 * text, 3 the "last login" caption; any other kind draws nothing.
 */
@Composable
fun ProfileLabel(strings: Lazy<LocalizedLabels>, kind: Int) {
    when (kind) {
        2 -> AppText(
            text = strings.value.getLabel("COMMON_SCREEN_lbl_primary"),
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = scaledSp(10)),
            modifier = Modifier.padding(horizontal = scaledDp(10), vertical = scaledDp(4)),
            color = ColorTokens.secondaryText,
        )
        3 -> AppText(
            text = strings.value.getLabel("PROFILE_DETAILS_SCREEN_lbl_last_login"),
            style = MaterialTheme.typography.bodyMedium,
            color = ColorTokens.secondaryText,
        )
    }
}
