package manage

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.analytics4.AnalyticsTracker
import app.contactinfo.ContactDetailsViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/** Below the login ID: the way in without logging in, as a guest. */
@Composable
fun ManageScreen(modifier: Modifier) {
    val viewModel = koinViewModel<ContactDetailsViewModel>()
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    TextButton(modifier = modifier, onClick = {
        AnalyticsTracker.logEvent("Continue_as_a_guest_clicked")
        viewModel.onSwitchNumberClicked()
    }) {
        Text(labels.getLabel("FIRST_LOGIN_SCREEN_btn_continue_as_guest"), style = MaterialTheme.typography.bodyMedium,
            color = ColorTokens.textPrimary)
    }
}
