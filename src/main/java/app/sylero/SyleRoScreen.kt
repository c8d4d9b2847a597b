package app.sylero

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.analytics4.AnalyticsTracker
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.provisioning.ProvisioningTopBar
import app.theme.ColorTokens
import app.util4.AppHelpers
import di.lazyInject
import dimens.Dimens
import provisionvm.CalteTiaViewModel

/**
 * The PIN/PUK code screen (route pin_puck_code): the selected number's PIN and PUK codes beside the SIM image, each
 * with a copy icon (SyleRoCardContent), read from the provisioning settings.
 */
@Composable
fun SyleRoScreen() {
    val provisionVM: CalteTiaViewModel by lazyInject<CalteTiaViewModel>()
    val labels: LocalizedLabels by lazyInject<LocalizedLabels>()

    LaunchedEffect(Unit) { AnalyticsTracker.trackScreen("Pin/Puk Code Screen") }

    Scaffold(
        topBar = { ProvisioningTopBar(labels, "PROVISIONING_SETTINGS_SCREEN_lbl_pin_puk_code") },
        containerColor = Color.White,
        content = { innerPadding ->
            val provision by provisionVM.provisionData.collectAsState()
            val activity = LocalContext.current as Activity
            Column(modifier = Modifier.padding(innerPadding)) {
                AppHelpers.spacer(height = 20)
                TextComposables.AppText(
                    text = labels.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_here_are_pin_puk_code_number"),
                    textStyle = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sdp(17)),
                )
                Card(
                    modifier = Modifier.padding(horizontal = Dimens.sdp(19), vertical = Dimens.sdp(20)),
                    shape = RoundedCornerShape(Dimens.sdp(20)),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    border = BorderStroke(Dimens.sdp(1), ColorTokens.borderGray),
                ) { SyleRoCardContent(activity, provision, 0)(this, currentComposer, 0) }
            }
        }
    )
}
