package app.auth2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.config2.UpdateContactDetailsContent
import navigation.dto.OTPDataForDetailsScreen

/**
 * Written from its caller (NavComposableContent body 9, `ComposeHelpers.NavigationScreen(details)`; app/auth2/
 * ComposeHelpers.kt holds another version's drawer code under that name): the contact details screen after the
 * identity check, the first commit's UpdateContactDetailsContent for the OTP screen's [details].
 */
@Composable
fun NavigationScreen(details: OTPDataForDetailsScreen) {
    UpdateContactDetailsContent(Modifier.fillMaxSize().background(Color.White), details, currentComposer, 0)
}
