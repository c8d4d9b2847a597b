package app.auth2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.contactinfo.FormStateHolder
import app.language.LocalizedLabels
import app.logger.IdentityTopBar
import app.remote.LoginVerification
import dto.login.verification.CnicVerificationResponse
import navigation.dto.OTPDataForDetailsScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Written from its caller (NavComposableContent body 7, `ComposeHelpers.SubscriptionScreen(details, options)`; no
 * file holds this form of it): the identity question's frame, a bar (back, title) over the question screen
 * (LoginVerification.loginVerificationScreen) for the OTP screen's [info] and the backend's [question].
 */
@Composable
fun SubscriptionScreen(info: OTPDataForDetailsScreen, question: CnicVerificationResponse) {
    val labels = koinInject<LocalizedLabels>()
    val formState = koinViewModel<FormStateHolder>()
    Scaffold(topBar = { IdentityTopBar(labels, formState) }) { padding ->
        Column(Modifier.padding(top = padding.calculateTopPadding())) {
            LoginVerification.loginVerificationScreen(labels, formState, info, question, currentComposer, 0)
        }
    }
}
