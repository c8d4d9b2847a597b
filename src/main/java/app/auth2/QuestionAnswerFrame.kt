package app.auth2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.contactinfo.FormStateHolder
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.remote.LoginVerification
import com.telmetec.R
import dimens.Dimens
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
    Scaffold(topBar = {
        Row(Modifier.fillMaxWidth().height(Dimens.sdp(50)), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { formState.navigator.value.popBackStackTo() }, modifier = Modifier.padding(start = Dimens.sdp(15)).size(Dimens.sdp(30))) {
                Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(Dimens.sdp(15)))
            }
            TextComposables.AppText(
                text = labels.getLabel("COMMON_SCREEN_lbl_identity_verification"),
                modifier = Modifier.padding(start = Dimens.sdp(10)),
                textStyle = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
            )
        }
    }) { padding ->
        Column(Modifier.padding(top = padding.calculateTopPadding())) {
            LoginVerification.loginVerificationScreen(labels, formState, info, question, currentComposer, 0)
        }
    }
}
