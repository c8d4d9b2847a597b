package app.logger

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.offers5.IdentityFormContent
import app.contactinfo.FormStateHolder
import app.forms.TextComposables
import app.identity.ui.IdentityScreenLogger
import app.language.LocalizedLabels
import com.telmetec.R
import dimens.Dimens
import navigation.dto.OTPDataForDetailsScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Written from its caller (NavComposableContent body 6, `TypedBase.OptionsScreen`; no file holds it): the identity
 * verification screen's frame, a bar (back, title) over its first-commit body (IdentityFormContent) for the OTP screen's [info]; it logs
 * the screen view (IdentityScreenLogger) when it starts.
 */
@Composable
fun OptionsScreen(info: OTPDataForDetailsScreen) {
    val labels = koinInject<LocalizedLabels>()
    val formState = koinViewModel<FormStateHolder>()
    LaunchedEffect(Unit) { IdentityScreenLogger()(this) }
    Scaffold(topBar = { IdentityTopBar(labels, formState) }) { padding ->
        // The first commit's body (PaymentScreenContent kind 1): the progress dots over the identification form.
        IdentityFormContent(info, lazyOf(labels), lazyOf(formState))(padding, currentComposer, 0)
    }
}

/** The identity screens' bar (OptionsScreen, the question's SubscriptionScreen): back, then the title. */
@Composable
fun IdentityTopBar(labels: LocalizedLabels, formState: FormStateHolder) {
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
}
